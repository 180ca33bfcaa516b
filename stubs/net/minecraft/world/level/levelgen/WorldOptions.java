// Stand-in for Minecraft's WorldOptions: the world seed.
package net.minecraft.world.level.levelgen;

import java.util.OptionalLong;
import java.util.Random;

/**
 * Keeps only the seed out of the game's several option fields.
 */
public record WorldOptions(long seed) {
   public static OptionalLong parseSeed(String seed) {
      seed = seed.trim();
      if (seed.isEmpty()) {
         return OptionalLong.empty();
      }
      try {
         return OptionalLong.of(Long.parseLong(seed));
      } catch (NumberFormatException exception) {
         return OptionalLong.of(seed.hashCode());
      }
   }

   public static long randomSeed() {
      return new Random().nextLong();
   }

   public WorldOptions withSeed(OptionalLong seed) {
      return new WorldOptions(seed.orElseGet(WorldOptions::randomSeed));
   }
}
