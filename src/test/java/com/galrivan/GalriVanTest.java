/*
 * Tests that drive the GalriVan mod through a minimal game and check which seed each new overworld
 * receives. Each test writes config/galrivan.toml, then builds the mod again so that file is read,
 * then creates a world on a server or through the create-world screen. All tests share that file
 * and the mod's static state, so every config call overwrites the previous settings. load applies
 * the client-side mixins and registers the client subscriber once, before any test runs.
 */
package com.galrivan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.Start;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.client.gui.screens.worldselection.WorldCreationUiState;
import net.minecraft.data.registries.VanillaRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.levelgen.WorldOptions;
import net.minecraft.world.level.storage.PrimaryLevelData;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GalriVanTest {
   /**
    * The same seven names the vanilla overworld lookup draws its biomes from, so allowOnly leaves
    * exactly one biome allowed.
    */
   private static final List<String> OVERWORLD_BIOMES = List.of("ocean", "deep_ocean", "warm_ocean", "frozen_ocean", "plains", "forest", "desert");

   @BeforeAll
   static void load() throws Exception {
      Start.load(Dist.CLIENT);
   }

   private static void config(String toml) throws Exception {
      Files.createDirectories(Path.of("config"));
      Files.writeString(Path.of("config", "galrivan.toml"), toml);
      new GalriVan(BusBuilder.builder().build(), new ModContainer());
   }

   /** Blacklists every overworld biome but the allowed one. */
   private static void allowOnly(String allowed, int maxSeedAttempts) throws Exception {
      List<String> blacklist = OVERWORLD_BIOMES.stream().filter(biome -> !biome.equals(allowed)).map(biome -> "\"minecraft:" + biome + "\"").toList();
      // allowOnly("plains", 100) writes blacklisted_biomes = ["minecraft:ocean",
      // "minecraft:deep_ocean", "minecraft:warm_ocean", "minecraft:frozen_ocean",
      // "minecraft:forest", "minecraft:desert"] and max_seed_attempts = 100, with List.toString
      // supplying the brackets and commas.
      config("blacklisted_biomes = " + blacklist + "\nmax_seed_attempts = " + maxSeedAttempts + "\n");
   }

   /** Creates a world on a dedicated server and returns the seed its overworld was created with. */
   private static long createWorld(long seed, boolean initialized) {
      PrimaryLevelData worldData = new PrimaryLevelData(new WorldOptions(seed));
      worldData.setInitialized(initialized);
      MinecraftServer server = new MinecraftServer(worldData, VanillaRegistries.createLookup());
      server.createLevels(null);
      // createLevels copies the stored seed into the overworld, so the two differ only if the
      // stored options change after the levels exist.
      assertEquals(worldData.worldGenOptions().seed(), server.overworld().getSeed());
      return server.overworld().getSeed();
   }

   @Test
   void configFileSetsBlacklistAndAttempts() throws Exception {
      // Not A Biome! fails ResourceLocation parsing, and the stored list is expected to drop it.
      config("blacklisted_biomes = [\"minecraft:plains\", \"Not A Biome!\"]\nmax_seed_attempts = 7\n");
      assertTrue(GalriVanConfig.isBiomeBlacklisted(ResourceLocation.tryParse("minecraft:plains")));
      assertFalse(GalriVanConfig.isBiomeBlacklisted(ResourceLocation.tryParse("minecraft:ocean")));
      assertEquals(List.of("minecraft:plains"), GalriVanConfig.BLACKLISTED_BIOMES.get());
      assertEquals(7, GalriVanConfig.MAX_SEED_ATTEMPTS.get());
   }

   @Test
   void serverReplacesBlacklistedSeedBeforeLevelsAreCreated() throws Exception {
      allowOnly("plains", 100);
      // Seed 1 runs through the plains-only check, so the returned seed is one the mod accepts; it
      // is reused below as a plains seed.
      long plains = createWorld(1, false);
      assertEquals(plains, createWorld(plains, false));
      allowOnly("forest", 100);
      // Under forest-only the plains seed is swapped, but the already initialized world below
      // keeps it.
      assertNotEquals(plains, createWorld(plains, false));
      assertEquals(plains, createWorld(plains, true));
      allowOnly("forest", 1);
      // One attempt is not enough here, and the message reports the configured count.
      IllegalStateException exception = assertThrows(IllegalStateException.class, () -> createWorld(plains, false));
      assertEquals("[GalriVan] No acceptable seed found after 1 attempts.", exception.getMessage());
   }

   @Test
   void createWorldScreenReplacesBlacklistedSeed() throws Exception {
      allowOnly("plains", 100);
      long plains = createWorld(1, false);
      allowOnly("forest", 100);
      CreateWorldScreen screen = new CreateWorldScreen();
      WorldCreationUiState uiState = screen.getUiState();
      uiState.setSeed(Long.toString(plains));
      screen.onCreate();
      long chosen = GalriVan.getSelectedSeed();
      assertNotEquals(plains, chosen);
      assertEquals(Long.toString(chosen), uiState.getSeed());
      assertEquals(chosen, uiState.getSettings().options().seed());
   }

   @Test
   void clientTickChecksTheWorldGotTheChosenSeed() {
      CreateWorldScreen screen = new CreateWorldScreen();
      // No seed is typed, so the text starts empty, yet afterwards it holds the mod's chosen seed.
      screen.onCreate();
      long chosen = GalriVan.getSelectedSeed();
      assertEquals(Long.toString(chosen), screen.getUiState().getSeed());
      // tick posts ClientTickEvent.Post to the subscriber registered in load; after that the
      // pending choice must be cleared and the integrated overworld must have that seed.
      Minecraft.getInstance().tick();
      assertFalse(GalriVan.hasSelectedSeed());
      assertEquals(chosen, Minecraft.getInstance().getSingleplayerServer().overworld().getSeed());
   }
}
