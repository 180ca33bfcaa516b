/*
 * Registers the mod's common config file when the mod loads and keeps one static selected seed
 * shared by all callers; a null value means no seed is selected, and clearSeedState returns it to
 * that state.
 */
package com.galrivan;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;

@Mod(GalriVan.MOD_ID)
public final class GalriVan {
   public static final String MOD_ID = "galrivan";
   public static final Logger LOGGER = LogUtils.getLogger();
   /**
    * Boxed so that null can mean no seed is selected; being static, one value is shared until it
    * is cleared.
    */
   private static Long selectedSeed;

   public GalriVan(IEventBus modEventBus, ModContainer modContainer) {
      LOGGER.info("[GalriVan] ========================================");
      LOGGER.info("[GalriVan] GalriVan is loading.");
      // Registering the spec here is what loads galrivan.toml and makes the GalriVanConfig values
      // readable.
      modContainer.registerConfig(ModConfig.Type.COMMON, GalriVanConfig.SPEC, "galrivan.toml");
      LOGGER.info("[GalriVan] Config registered: config/galrivan.toml");
      LOGGER.info("[GalriVan] ========================================");
   }

   public static void setSelectedSeed(long seed, boolean changed) {
      selectedSeed = seed;
   }

   public static boolean hasSelectedSeed() {
      return selectedSeed != null;
   }

   public static Long getSelectedSeed() {
      return selectedSeed;
   }

   public static void clearSeedState() {
      selectedSeed = null;
   }
}
