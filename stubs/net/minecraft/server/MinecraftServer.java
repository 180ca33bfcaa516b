// Stand-in for Minecraft's MinecraftServer: createLevels creates the overworld with the world's seed.
package net.minecraft.server;

import net.minecraft.core.LayeredRegistryAccess;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.progress.ChunkProgressListener;
import net.minecraft.world.level.storage.PrimaryLevelData;
import net.minecraft.world.level.storage.WorldData;

public class MinecraftServer {
   private final PrimaryLevelData worldData;
   private final LayeredRegistryAccess registries;
   private ServerLevel overworld;

   public MinecraftServer(PrimaryLevelData worldData, RegistryAccess registries) {
      this.worldData = worldData;
      this.registries = new LayeredRegistryAccess(registries);
   }

   public WorldData getWorldData() {
      return worldData;
   }

   public LayeredRegistryAccess registries() {
      return registries;
   }

   public ServerLevel overworld() {
      return overworld;
   }

   /**
    * Builds only the overworld from the stored seed, while the game also builds the other
    * dimensions and sets the spawn.
    */
   public void createLevels(ChunkProgressListener listener) {
      overworld = new ServerLevel(worldData.worldGenOptions().seed());
      worldData.setInitialized(true);
   }
}
