/*
 * Runs at the start of MinecraftServer.createLevels and, for a world that is not yet initialized,
 * tests seeds until the overworld biome at block 0, 64, 0 is not blacklisted. It first tests the
 * world's own seed, then random seeds, up to the configured attempt cap. Each test clones the
 * overworld's TerraBlender-extended climate parameter list, initializes the clone for the
 * candidate seed, builds a separate biome source and samples one biome. An accepted seed that
 * differs from the original is written into the level data through the accessor mixin. A failed
 * evaluation, or running out of attempts, throws instead.
 */
package com.galrivan.mixin;

import com.mojang.logging.LogUtils;
import com.galrivan.GalriVanConfig;

import java.util.OptionalLong;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.progress.ChunkProgressListener;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.WorldOptions;
import net.minecraft.world.level.storage.PrimaryLevelData;
import net.minecraft.world.level.storage.WorldData;

import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import terrablender.api.RegionType;
import terrablender.worldgen.IExtendedParameterList;

@Mixin(MinecraftServer.class)
public abstract class MinecraftServerMixin {
   private static final Logger LOGGER = LogUtils.getLogger();

   /**
    * Injected at HEAD so the seed can still be replaced before any level is built from the world
    * options.
    */
   @Inject(
           method = "createLevels",
           at = @At("HEAD")
   )
   private void galrivan$filterSeed(ChunkProgressListener chunkProgressListener, CallbackInfo ci) {
      MinecraftServer server = (MinecraftServer)(Object)this;
      WorldData worldData = server.getWorldData();
      // Only PrimaryLevelData exposes the initialized flag and the worldOptions field rewritten
      // below; other WorldData types are left unchanged.
      if (worldData instanceof PrimaryLevelData primaryLevelData) {
         // Filtering applies only to worlds being created for the first time; an initialized world
         // keeps its seed.
         if (primaryLevelData.isInitialized()) {
            LOGGER.info("[GalriVan] Existing initialized world detected. Seed filtering skipped.");
            return;
         }

         WorldOptions originalWorldOptions = primaryLevelData.worldGenOptions();
         long originalSeed = originalWorldOptions.seed();
         LOGGER.info("[GalriVan] ========================================");
         LOGGER.info("[GalriVan] Starting seed filter before world creation.");
         LOGGER.info("[GalriVan] Original seed: {}", originalSeed);

         // The OrThrow lookups make createLevels fail with an exception if the LevelStem registry
         // or the overworld entry is missing.
         RegistryAccess registryAccess = server.registries().compositeAccess();
         Registry<LevelStem> levelStemRegistry = registryAccess.registryOrThrow(Registries.LEVEL_STEM);
         Holder<LevelStem> overworldHolder = levelStemRegistry.getHolderOrThrow(LevelStem.OVERWORLD);
         LevelStem overworldStem = overworldHolder.value();
         ChunkGenerator chunkGenerator = overworldStem.generator();
         LOGGER.info("[GalriVan] Overworld generator: {}", chunkGenerator.getClass().getName());
         // Only the noise generator provides the generator settings needed to build a RandomState
         // later, so other generators are left unfiltered.
         if (!(chunkGenerator instanceof NoiseBasedChunkGenerator noiseGenerator)) {
            LOGGER.warn("[GalriVan] Overworld generator is not NoiseBasedChunkGenerator. Seed filtering skipped.");
            return;
         }

         BiomeSource biomeSource = noiseGenerator.getBiomeSource();
         LOGGER.info("[GalriVan] Overworld biome source: {}", biomeSource.getClass().getName());
         if (!(biomeSource instanceof MultiNoiseBiomeSource multiNoiseBiomeSource)) {
            LOGGER.warn("[GalriVan] Overworld biome source is not MultiNoiseBiomeSource. Seed filtering skipped.");
            return;
         }

         // The invoker mixin exposes MultiNoiseBiomeSource's parameters() method through this
         // cast.
         MultiNoiseBiomeSourceAccessor biomeSourceAccessor = (MultiNoiseBiomeSourceAccessor)multiNoiseBiomeSource;
         Climate.ParameterList<Holder<Biome>> originalParameters =
                 biomeSourceAccessor.galrivan$getParameters();
         // Without TerraBlender's extension the clone-and-initialize check cannot run, so the
         // method returns without changing the seed.
         if (!(originalParameters instanceof IExtendedParameterList)) {
            LOGGER.warn("[GalriVan] TerraBlender IExtendedParameterList is not available.");
            return;
         }

         int maxAttempts = GalriVanConfig.MAX_SEED_ATTEMPTS.get();
         // The first attempt tests the seed the player chose, so that seed is kept when it already
         // passes.
         long candidateSeed = originalSeed;

         for(int attempt = 1; attempt <= maxAttempts; ++attempt) {
            LOGGER.info("[GalriVan] Testing seed {} ({}/{})", candidateSeed, attempt, maxAttempts);
            SeedCheckResult result = galrivan$checkSeed(registryAccess, noiseGenerator, originalParameters, candidateSeed);
            // A seed that cannot be evaluated stops world creation instead of being skipped, so an
            // error is never treated as a rejection.
            if (!result.success()) {
               LOGGER.error("[GalriVan] Failed to evaluate seed {}: {}", candidateSeed, result.error());
               throw new IllegalStateException("[GalriVan] Unable to evaluate candidate seed " + candidateSeed + ": " + result.error());
            }

            LOGGER.info("[GalriVan] Seed {} produces biome {} at block position (0, 64, 0).", candidateSeed, result.biomeId());
            if (!result.blacklisted()) {
               LOGGER.info("[GalriVan] Seed {} is accepted.", candidateSeed);
               // The options are replaced only when a different seed won; otherwise the original
               // WorldOptions object stays in place.
               if (candidateSeed != originalSeed) {
                  // withSeed returns a new WorldOptions, which the @Mutable setter writes into the
                  // level data's field.
                  WorldOptions newWorldOptions = originalWorldOptions.withSeed(OptionalLong.of(candidateSeed));
                  ((PrimaryLevelDataAccessor)primaryLevelData).galrivan$setWorldOptions(newWorldOptions);
                  LOGGER.warn("[GalriVan] World seed changed from {} to {} before ServerLevel creation.", originalSeed, candidateSeed);
               }

               LOGGER.info("[GalriVan] Seed filtering finished.");
               LOGGER.info("[GalriVan] ========================================");
               return;
            }

            LOGGER.warn("[GalriVan] Seed {} rejected because biome {} is blacklisted.", candidateSeed, result.biomeId());
            // Later candidates are fresh random seeds with no relation to the original or to each
            // other.
            candidateSeed = WorldOptions.randomSeed();
         }

         // Reached only when every attempt, for example all 100 by default, lands on a blacklisted
         // biome.
         throw new IllegalStateException("[GalriVan] No acceptable seed found after " + maxAttempts + " attempts.");
      } else {
         LOGGER.warn("[GalriVan] WorldData is not PrimaryLevelData. Seed filtering skipped.");
      }
   }

   /**
    * Samples the overworld biome at block 0, 64, 0 for one seed and returns either success with
    * the biome ID and blacklist flag, or failure with a message; exceptions become failures, so
    * the caller decides how to react.
    */
   private static SeedCheckResult galrivan$checkSeed(
           RegistryAccess registryAccess,
           NoiseBasedChunkGenerator noiseGenerator,
           Climate.ParameterList<Holder<Biome>> originalParameters,
           long seed
   ) {
      try {
         @SuppressWarnings("unchecked")
         IExtendedParameterList<Holder<Biome>> extendedOriginalParameters =
                 (IExtendedParameterList<Holder<Biome>>) originalParameters;
         // Seed initialization is applied to this copy, so the generator's own list is never
         // initialized with a candidate seed.
         Climate.ParameterList<Holder<Biome>> candidateParameters = extendedOriginalParameters.clone();

         // clone is typed as a plain ParameterList, so the extension is checked again before it is
         // used.
         if (!(candidateParameters instanceof IExtendedParameterList<?> extended)) {
            return SeedCheckResult.failure("Cloned Climate.ParameterList is not an IExtendedParameterList.");
         }

         @SuppressWarnings("unchecked")
         IExtendedParameterList<Holder<Biome>> terraBlenderParameters =
                 (IExtendedParameterList<Holder<Biome>>) extended;

         // Initializes the copy for this candidate seed before a biome source is built from it;
         // the isInitialized check below treats a list that is still uninitialized as a failure.
         terraBlenderParameters.initializeForTerraBlender(registryAccess, RegionType.OVERWORLD, seed);

         if (!terraBlenderParameters.isInitialized()) {
            return SeedCheckResult.failure("TerraBlender parameter list was not initialized.");
         }

         MultiNoiseBiomeSource candidateBiomeSource = MultiNoiseBiomeSource.createFromList(candidateParameters);

         // The real generator's noise settings are combined with the candidate seed, so the
         // sampled climate matches what a world with that seed would use.
         NoiseGeneratorSettings generatorSettings = noiseGenerator.generatorSettings().value();
         RandomState randomState = RandomState.create(
                 generatorSettings,
                 registryAccess.lookupOrThrow(Registries.NOISE),
                 seed
         );
         Climate.Sampler sampler = randomState.sampler();

         // Noise biome coordinates are in quarter-blocks: y 16 is block y 64.
         Holder<Biome> biome = candidateBiomeSource.getNoiseBiome(
                 0,
                 16,
                 0,
                 sampler
         );

         if (biome == null) {
            return SeedCheckResult.failure("BiomeSource returned null.");
         }

         // A holder without a registry key cannot be compared with the configured IDs, so it
         // counts as a failure rather than an acceptance.
         return biome.unwrapKey()
                 .map(key -> {
                    boolean blacklisted = GalriVanConfig.isBiomeBlacklisted(key.location());
                    return SeedCheckResult.success(key.location(), blacklisted);
                 })
                 .orElseGet(() -> SeedCheckResult.failure("Biome holder has no registry key."));
      } catch (Throwable throwable) {
         LOGGER.error("[GalriVan] Exception while evaluating seed {}.", seed, throwable);
         return SeedCheckResult.failure(throwable.getClass().getName() + ": " + throwable.getMessage());
      }
   }

   /**
    * When success is false, biomeId is null and error holds the message; when success is true,
    * error is null.
    */
   private record SeedCheckResult(boolean success, ResourceLocation biomeId, boolean blacklisted, String error) {
      private static SeedCheckResult success(ResourceLocation biomeId, boolean blacklisted) {
         return new SeedCheckResult(true, biomeId, blacklisted, null);
      }

      private static SeedCheckResult failure(String error) {
         return new SeedCheckResult(false, null, false, error);
      }
   }
}
