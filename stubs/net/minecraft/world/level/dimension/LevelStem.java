// Stand-in for Minecraft's LevelStem.
package net.minecraft.world.level.dimension;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.chunk.ChunkGenerator;

/**
 * Omits the game's dimension type field.
 */
public record LevelStem(ChunkGenerator generator) {
   public static final ResourceKey<LevelStem> OVERWORLD = new ResourceKey<>(ResourceLocation.tryParse("overworld"));
}
