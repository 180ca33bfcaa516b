// Stand-in for Minecraft's PrimaryLevelData.
package net.minecraft.world.level.storage;

import net.minecraft.world.level.levelgen.WorldOptions;

public class PrimaryLevelData implements WorldData {
   private final WorldOptions worldOptions;
   private boolean initialized;

   /**
    * Takes only the options, unlike the game's multi-argument constructor.
    */
   public PrimaryLevelData(WorldOptions worldOptions) {
      this.worldOptions = worldOptions;
   }

   public WorldOptions worldGenOptions() {
      return worldOptions;
   }

   public boolean isInitialized() {
      return initialized;
   }

   public void setInitialized(boolean initialized) {
      this.initialized = initialized;
   }
}
