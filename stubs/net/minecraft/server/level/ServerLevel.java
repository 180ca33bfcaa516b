// Stand-in for Minecraft's ServerLevel: a level and its seed.
package net.minecraft.server.level;

public class ServerLevel {
   private final long seed;

   public ServerLevel(long seed) {
      this.seed = seed;
   }

   public long getSeed() {
      return seed;
   }
}
