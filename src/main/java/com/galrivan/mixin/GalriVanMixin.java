/*
 * Runs at the start of CreateWorldScreen.onCreate, before the world is built, to make the seed
 * pass SeedFinder's biome blacklist. It reads the seed text, generating a random seed when the
 * text yields no number, asks SeedFinder for a valid seed using the current overworld generator
 * and worldgen registries, writes the result into the screen's WorldCreationContext, and records
 * it through GalriVan.setSelectedSeed, passing true only when the seed was replaced.
 * GalriVanClient later compares that recorded seed with the running world.
 */
package com.galrivan.mixin;

import com.galrivan.GalriVan;
import com.galrivan.SeedFinder;

import java.util.OptionalLong;

import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.client.gui.screens.worldselection.WorldCreationContext;
import net.minecraft.client.gui.screens.worldselection.WorldCreationUiState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.WorldOptions;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin that checks and, if needed, replaces the seed when a new world is created.
 */
@Mixin(CreateWorldScreen.class)
public abstract class GalriVanMixin {
    /**
     * Injects into the onCreate in the CreateWorldScreen
     * Adjusting the seed before the creation of the world.
     */
    @Inject(method = "onCreate", at = @At("HEAD"))
    private void galrivan$checkSeed(CallbackInfo ci) {
        // The double cast gives access to the CreateWorldScreen instance this mixin is applied to.
        CreateWorldScreen screen = (CreateWorldScreen) (Object) this;

        WorldCreationUiState uiState = screen.getUiState();
        String seedText = uiState.getSeed();

        WorldCreationContext settings = uiState.getSettings();

        // When parseSeed yields no value, a random seed is made and written back to the text
        // field, so the UI shows the seed that is actually checked.
        OptionalLong parsedSeed = WorldOptions.parseSeed(seedText);
        long startingSeed;
        if (parsedSeed.isPresent()) {
            startingSeed = parsedSeed.getAsLong();
        } else {
            startingSeed = WorldOptions.randomSeed();
            System.out.println("[GalriVan] No Seed inserted.");
            System.out.println("[GalriVan] New Seed created: " + startingSeed);
            uiState.setSeed(Long.toString(startingSeed));
        }

        System.out.println("[GalriVan] Stating-Seed: " + startingSeed);

        // Only the overworld generator is passed, matching the biome lookup SeedFinder performs.
        ChunkGenerator generator = settings.selectedDimensions().overworld();

        // worldgenLoadContext supplies the registries with the noise parameters SeedFinder needs
        // to build a RandomState.
        long validSeed = SeedFinder.findValidSeed(
                startingSeed,
                generator,
                settings.worldgenLoadContext()
        );

        // Equality also covers the cases where SeedFinder fell back to the starting seed, so those
        // are recorded with the unchanged flag.
        if (validSeed == startingSeed) {
            // The seed is allowed, no need for changing.
            System.out.println("[GalriVan] Seed accepted: " + validSeed);
            GalriVan.setSelectedSeed(validSeed, false);

            // The options are rewritten even for an unchanged seed, so the settings carry the
            // exact number that was checked, including one generated above.
            WorldOptions newOptions = settings.options().withSeed(
                    OptionalLong.of(validSeed)
            );

            WorldCreationContext newSettings = settings.withSettings(
                    newOptions,
                    settings.selectedDimensions()
            );

            uiState.setSettings(newSettings);
            return;
        }


        System.out.println(
                "[GalriVan] Seed needs to be changed: "
                        + startingSeed
                        + " -> "
                        + validSeed
        );

        WorldOptions newOptions = settings.options().withSeed(
                OptionalLong.of(validSeed)
        );

        WorldCreationContext newSettings = settings.withSettings(
                newOptions,
                settings.selectedDimensions()
        );

        // Both the creation context and the text field are updated, so the settings and the
        // displayed seed agree.
        uiState.setSettings(newSettings);
        uiState.setSeed(Long.toString(validSeed));

        GalriVan.setSelectedSeed(validSeed, true);

        System.out.println("[GalriVan] NEW SEED: " + validSeed);
        System.out.println("[GalriVan] WorldCreationContext was reloaded.");
    }
}
