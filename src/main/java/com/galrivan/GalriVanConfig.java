/*
 * Builds the mod's common config: a list of biome IDs forbidden at block 0, 64, 0, and a cap on
 * how many candidate seeds the world-creation filter tries. The builder records each value in
 * field order, so SPEC has to be built last, after both values are defined. isBiomeBlacklisted
 * checks a biome ID against each configured entry and parses every entry again on each call.
 */
package com.galrivan;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.ModConfigSpec;

public final class GalriVanConfig {
   private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
   /**
    * Each entry must parse as a resource location, and an empty list is allowed, in which case no
    * biome is rejected.
    */
   public static final ModConfigSpec.ConfigValue<List<? extends String>> BLACKLISTED_BIOMES = BUILDER
           .comment(
                   "Biomes which are not allowed at block coordinate 0, 64, 0.",
                   "Use biome IDs in namespace:path format."
           )
           .defineListAllowEmpty(
                   "blacklisted_biomes",
                   List.of(
                           "minecraft:ocean",
                           "minecraft:deep_ocean",
                           "minecraft:cold_ocean",
                           "minecraft:deep_cold_ocean",
                           "minecraft:frozen_ocean",
                           "minecraft:deep_frozen_ocean",
                           "minecraft:lukewarm_ocean",
                           "minecraft:deep_lukewarm_ocean",
                           "minecraft:warm_ocean"
                   ),
                   () -> "",
                   GalriVanConfig::isValidResourceLocation
           );
   /**
    * Defaults to 100, within the range 1 to 100000; the lower bound means the seed loop always
    * runs at least once.
    */
   public static final ModConfigSpec.IntValue MAX_SEED_ATTEMPTS = BUILDER
           .comment("Maximum number of candidate seeds tested when creating a new world.")
           .defineInRange("max_seed_attempts", 100, 1, 100000);
   public static final ModConfigSpec SPEC = BUILDER.build();

   private GalriVanConfig() {
   }

   /**
    * Validates list entries: values that are not Strings fail, and a string passes only when
    * ResourceLocation.tryParse returns non-null.
    */
   private static boolean isValidResourceLocation(Object value) {
      if (value instanceof String string) {
         return ResourceLocation.tryParse(string) != null;
      } else {
         return false;
      }
   }

   /**
    * Scans the list one entry at a time. An entry that fails to parse becomes null, and
    * equals(null) is false, so that entry never matches. With the default list, minecraft:ocean
    * returns true and minecraft:plains returns false.
    */
   public static boolean isBiomeBlacklisted(ResourceLocation biomeId) {
      for (String configuredBiome : BLACKLISTED_BIOMES.get()) {
         ResourceLocation configuredId = ResourceLocation.tryParse(configuredBiome);
         if (biomeId.equals(configuredId)) {
            return true;
         }
      }

      return false;
   }
}
