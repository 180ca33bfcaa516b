// Stand-in for Minecraft's VanillaRegistries: the vanilla overworld over a few biomes, and the noise registry.
package net.minecraft.data.registries;

import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;

public final class VanillaRegistries {
   /**
    * Noise is an empty registry here and the overworld has seven biomes, while the game's lookup
    * registers every vanilla noise and many more biomes.
    */
   public static RegistryAccess createLookup() {
      List<Holder<Biome>> biomes = Stream.of("ocean", "deep_ocean", "warm_ocean", "frozen_ocean", "plains", "forest", "desert")
              .map(name -> new Holder<>(new ResourceKey<Biome>(ResourceLocation.tryParse(name)), new Biome()))
              .toList();
      LevelStem overworld = new LevelStem(new NoiseBasedChunkGenerator(
              MultiNoiseBiomeSource.createFromList(new Climate.ParameterList<>(biomes)),
              new Holder<>(null, new NoiseGeneratorSettings(63))));
      return new RegistryAccess(Map.of(
              Registries.LEVEL_STEM, new Registry<>(Map.of(LevelStem.OVERWORLD, overworld)),
              Registries.NOISE, new Registry<>(Map.of())));
   }
}
