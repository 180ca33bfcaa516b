/*
 * Picks a world seed by sampling, for each candidate, the overworld biome at X=0, Z=0 at the
 * generator's sea-level quart height, and rejecting candidates whose biome GalriVanConfig
 * blacklists. findValidSeed tries the given seed first, then random ones up to the attempt limit,
 * handing each sample to getBiomeAtZeroZero, which builds a fresh RandomState per seed. When the
 * generator is not noise-based, or no candidate passes, the starting seed is returned unchanged,
 * so a caller can tell whether a replacement happened by comparing with its input.
 */
package com.galrivan;

import java.util.Random;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

/**
 * Searches for a seed whose biome at X=0, Z=0 is not blacklisted.
 */
public final class SeedFinder {
    /**
     * Counts the starting seed as the first attempt, so at most 999 random seeds are drawn.
     */
    private static final int MAX_ATTEMPTS = 1000;
    /**
     * Unseeded, so the sequence of random candidates differs between runs.
     */
    private static final Random RANDOM = new Random();

    private SeedFinder() {
    }

    /**
     * Searches for a valid seed based on the blacklist-configuration.
     */
    public static long findValidSeed(long startingSeed, ChunkGenerator generator, HolderLookup.Provider registries) {
        System.out.println("[GalriVan] Starting Seed-Checker with: " + startingSeed);

        // Building a RandomState below needs noise settings, which only NoiseBasedChunkGenerator
        // offers; any other generator keeps the starting seed.
        if (!(generator instanceof NoiseBasedChunkGenerator noiseGenerator)) {
            System.err.println("[GalriVan] The original Seed is in use.");
            return startingSeed;
        }

        BiomeSource biomeSource = noiseGenerator.getBiomeSource();
        Holder<NoiseGeneratorSettings> generatorSettings = noiseGenerator.generatorSettings();
        HolderLookup.RegistryLookup<NormalNoise.NoiseParameters> noiseRegistry =
                registries.lookupOrThrow(Registries.NOISE);

        // Biomes are addressed in 4-block quarts, so sea level is converted with floorDiv: a sea
        // level of 63 gives quart 15, and -1 rounds down to -1 instead of 0.
        int biomeY = Math.floorDiv(noiseGenerator.getSeaLevel(), 4);

        System.out.println("[GalriVan] Checking Biom at X=0 Z=0 / Quart-Y=" + biomeY);

        for (int attempt = 0; attempt < MAX_ATTEMPTS; attempt++) {
            // Attempt 0 checks the caller's own seed, so an acceptable seed is returned as is and
            // never replaced by a random one.
            long candidateSeed = attempt == 0 ? startingSeed : RANDOM.nextLong();

            String biomeId = getBiomeAtZeroZero(
                    candidateSeed,
                    biomeSource,
                    generatorSettings,
                    noiseRegistry,
                    biomeY
            );

            // A failed lookup still uses up one attempt without accepting or denying the seed.
            if (biomeId == null) {
                System.err.println("[GalriVan] Biom couldnt be found for Seed " + candidateSeed);
                continue;
            }

            System.out.println(
                    "[GalriVan] TRY "
                            + (attempt + 1)
                            + " | Seed="
                            + candidateSeed
                            + " | Biom="
                            + biomeId
            );

            // The id string is parsed back into a ResourceLocation for the blacklist check.
            if (GalriVanConfig.isBiomeBlacklisted(ResourceLocation.tryParse(biomeId))) {
                System.out.println(
                        "[GalriVan] SEED DENIED: "
                                + candidateSeed
                                + " | Blacklist-Biom="
                                + biomeId
                );
                continue;
            }

            System.out.println("[GalriVan] SEED ACCEPTED: " + candidateSeed);
            return candidateSeed;
        }

        System.err.println("[GalriVan] After " + MAX_ATTEMPTS + " attempts there was no valid Seed found.");
        return startingSeed;
    }

    /**
     * Loads the biome at X=0, Z=0 and the given quart height (sea level of the noise generator).
     */
    private static String getBiomeAtZeroZero(
            long seed,
            BiomeSource biomeSource,
            Holder<NoiseGeneratorSettings> generatorSettings,
            HolderLookup.RegistryLookup<NormalNoise.NoiseParameters> noiseRegistry,
            int quartY
    ) {
        try {
            // The sampler depends on the seed, so a new RandomState is created for every
            // candidate.
            RandomState randomState = RandomState.create(
                    generatorSettings.value(),
                    noiseRegistry,
                    seed
            );

            // X and Z are quart coordinates as well, so 0 here covers blocks 0 to 3 on each axis.
            Holder<Biome> biome = biomeSource.getNoiseBiome(
                    0,
                    quartY,
                    0,
                    randomState.sampler()
            );

            // A biome holder without a registry key yields null, which the caller treats like a
            // failed lookup.
            return biome.unwrapKey()
                    .map(ResourceKey::location)
                    .map(ResourceLocation::toString)
                    .orElse(null);
        } catch (Exception exception) {
            // Any exception while sampling is logged and turned into null, so one failing seed
            // does not end the search.
            System.err.println("[GalriVan] ERROR in biomchecking for Seed " + seed);
            exception.printStackTrace();
            return null;
        }
    }
}
