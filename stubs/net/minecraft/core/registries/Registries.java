// Stand-in for Minecraft's Registries: the registry keys the mod reads.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

/**
 * Holds just two of the game's registry keys.
 */
public final class Registries {
   public static final ResourceKey<Registry<NormalNoise.NoiseParameters>> NOISE = new ResourceKey<>(ResourceLocation.tryParse("worldgen/noise"));
   public static final ResourceKey<Registry<LevelStem>> LEVEL_STEM = new ResourceKey<>(ResourceLocation.tryParse("dimension"));
}
