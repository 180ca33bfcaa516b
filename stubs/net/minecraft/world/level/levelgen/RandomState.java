// Stand-in for Minecraft's RandomState: the climate sampler of a seed.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public record RandomState(Climate.Sampler sampler) {
   /**
    * Settings and noises are ignored here, unlike the game.
    */
   public static RandomState create(NoiseGeneratorSettings settings, HolderLookup.RegistryLookup<NormalNoise.NoiseParameters> noises, long seed) {
      return new RandomState(new Climate.Sampler(seed));
   }
}
