// Stand-in for Minecraft's WorldCreationContext.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.levelgen.WorldDimensions;
import net.minecraft.world.level.levelgen.WorldOptions;

/**
 * Has three fields, fewer than the game's record.
 */
public record WorldCreationContext(WorldOptions options, WorldDimensions selectedDimensions, RegistryAccess worldgenLoadContext) {
   public WorldCreationContext withSettings(WorldOptions options, WorldDimensions dimensions) {
      return new WorldCreationContext(options, dimensions, worldgenLoadContext);
   }
}
