// Stand-in for Minecraft's WorldDimensions.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.Registry;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.LevelStem;

public record WorldDimensions(Registry<LevelStem> dimensions) {
   public ChunkGenerator overworld() {
      return dimensions.getHolderOrThrow(LevelStem.OVERWORLD).value().generator();
   }
}
