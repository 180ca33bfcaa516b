// Stand-in for Minecraft's WorldCreationUiState: the seed text also sets the settings' seed.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.world.level.levelgen.WorldOptions;

public class WorldCreationUiState {
   private String seed = "";
   private WorldCreationContext settings;

   public WorldCreationUiState(WorldCreationContext settings) {
      this.settings = settings;
   }

   public String getSeed() {
      return seed;
   }

   /**
    * Updates the text and the settings but runs no change listeners, unlike the game.
    */
   public void setSeed(String seed) {
      this.seed = seed;
      settings = settings.withSettings(settings.options().withSeed(WorldOptions.parseSeed(seed)), settings.selectedDimensions());
   }

   public WorldCreationContext getSettings() {
      return settings;
   }

   public void setSettings(WorldCreationContext settings) {
      this.settings = settings;
   }
}
