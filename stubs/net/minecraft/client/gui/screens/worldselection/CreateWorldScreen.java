// Stand-in for Minecraft's CreateWorldScreen: onCreate starts the integrated server with the UI state's settings.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.registries.VanillaRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.levelgen.WorldDimensions;
import net.minecraft.world.level.levelgen.WorldOptions;
import net.minecraft.world.level.storage.PrimaryLevelData;

public class CreateWorldScreen {
   private final WorldCreationUiState uiState;

   /**
    * Builds its own context with a random seed, while the game's constructor receives its context
    * from the caller.
    */
   public CreateWorldScreen() {
      RegistryAccess registries = VanillaRegistries.createLookup();
      uiState = new WorldCreationUiState(new WorldCreationContext(
              new WorldOptions(WorldOptions.randomSeed()), new WorldDimensions(registries.registryOrThrow(Registries.LEVEL_STEM)), registries));
   }

   public WorldCreationUiState getUiState() {
      return uiState;
   }

   public void onCreate() {
      WorldCreationContext settings = uiState.getSettings();
      Minecraft.getInstance().doWorldLoad(new MinecraftServer(new PrimaryLevelData(settings.options()), settings.worldgenLoadContext()));
   }
}
