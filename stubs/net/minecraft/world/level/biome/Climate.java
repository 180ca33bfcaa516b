// Stand-in for Minecraft's Climate: a climate value hashed from the seed and the column, no real noise.
package net.minecraft.world.level.biome;

import java.util.List;

public final class Climate {
   public static class ParameterList<T> {
      private final List<T> values;

      public ParameterList(List<T> values) {
         this.values = values;
      }

      public T findValue(long climate) {
         return values.get((int) Math.floorMod(climate, (long) values.size()));
      }
   }

   public record Sampler(long seed) {
      public long sample(int x, int y, int z) {
         long hash = (seed ^ x * 0x9E3779B97F4A7C15L ^ z * 0xC2B2AE3D27D4EB4FL) * 0xFF51AFD7ED558CCDL;
         return hash ^ hash >>> 33;
      }
   }
}
