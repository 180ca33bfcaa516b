// Stand-in for Minecraft's MultiNoiseBiomeSource: the parameter list's entry for the sampled climate.
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;

public class MultiNoiseBiomeSource extends BiomeSource {
   private final Climate.ParameterList<Holder<Biome>> parameters;

   private MultiNoiseBiomeSource(Climate.ParameterList<Holder<Biome>> parameters) {
      this.parameters = parameters;
   }

   public static MultiNoiseBiomeSource createFromList(Climate.ParameterList<Holder<Biome>> parameters) {
      return new MultiNoiseBiomeSource(parameters);
   }

   private Climate.ParameterList<Holder<Biome>> parameters() {
      return parameters;
   }

   @Override
   public Holder<Biome> getNoiseBiome(int x, int y, int z, Climate.Sampler sampler) {
      // Indexes the list by a hashed long, not by the game's climate target point.
      return parameters().findValue(sampler.sample(x, y, z));
   }
}
