/*
 * On client ticks after a seed has been selected, compares the seed the integrated server's
 * overworld actually uses with GalriVan.getSelectedSeed and prints whether they match, then calls
 * GalriVan.clearSeedState once a world and player exist, whether or not a comparison took place.
 */
package com.galrivan;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

/**
 * Client-side verification for changed seeds.
 */
@EventBusSubscriber(modid = GalriVan.MOD_ID, value = Dist.CLIENT)
public final class GalriVanClient {
    private GalriVanClient() {
    }

    /**
     * Checks, whether the seed in Usage of the Server is identical with the seed chosen by the mod.
     */
    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        if (!GalriVan.hasSelectedSeed()) {
            return;
        }

        Minecraft minecraft = Minecraft.getInstance();
        // Ticks before a world is loaded and joined return here without clearing, so the stored
        // seed waits until the world exists.
        if (minecraft.level == null || minecraft.player == null) {
            return;
        }

        Long expectedSeed = GalriVan.getSelectedSeed();

        if (expectedSeed == null) {
            return;
        }

        // Only an integrated server exposes the overworld seed here; when it is absent no
        // comparison is printed, but the state is still cleared below.
        if (minecraft.getSingleplayerServer() != null) {
            long actualSeed = minecraft.getSingleplayerServer().overworld().getSeed();
            System.out.println("[GalriVan] Checked Seed: " + expectedSeed);
            System.out.println("[GalriVan] Real Seed in use: " + actualSeed);

            // expectedSeed is unboxed for this comparison, so it compares values rather than
            // object identity.
            if (actualSeed == expectedSeed) {
                System.out.println("[GalriVan] OK: Checked Seed and real World-Seed are identical.");
            } else {
                System.err.println("[GalriVan] ERROR: checked Seed and real World-Seed are NOT identical!");
            }
        }

        GalriVan.clearSeedState();
    }
}
