// Stand-in for Minecraft's NoiseBasedChunkGenerator.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class NoiseBasedChunkGenerator extends ChunkGenerator {
   private final BiomeSource biomeSource;
   private final Holder<NoiseGeneratorSettings> settings;

   public NoiseBasedChunkGenerator(BiomeSource biomeSource, Holder<NoiseGeneratorSettings> settings) {
      this.biomeSource = biomeSource;
      this.settings = settings;
   }

   /**
    * Declared on this class, not on ChunkGenerator as in the game.
    */
   public BiomeSource getBiomeSource() {
      return biomeSource;
   }

   public Holder<NoiseGeneratorSettings> generatorSettings() {
      return settings;
   }

   public int getSeaLevel() {
      return settings.value().seaLevel();
   }
}
