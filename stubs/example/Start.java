// Example start: loads GalriVan on the stand-in host as NeoForge would, then creates a world on the client or a dedicated server.
package example;

import com.galrivan.GalriVan;
import com.galrivan.GalriVanClient;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.data.registries.VanillaRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.levelgen.WorldOptions;
import net.minecraft.world.level.storage.PrimaryLevelData;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.loading.MixinService;
import net.neoforged.neoforge.common.NeoForge;

public final class Start {
   /** Usage: client [SEEDTEXT] | server [SEED] */
   public static void main(String[] args) throws Exception {
      boolean client = args[0].equals("client");
      String seed = args.length > 1 ? args[1] : "";
      load(client ? Dist.CLIENT : Dist.DEDICATED_SERVER);
      MinecraftServer server;
      if (client) {
         CreateWorldScreen screen = new CreateWorldScreen();
         screen.getUiState().setSeed(seed);
         screen.onCreate();
         Minecraft.getInstance().tick();
         server = Minecraft.getInstance().getSingleplayerServer();
      } else {
         server = new MinecraftServer(new PrimaryLevelData(new WorldOptions(seed.isEmpty() ? WorldOptions.randomSeed() : Long.parseLong(seed))),
                 VanillaRegistries.createLookup());
         server.createLevels(null);
      }
      System.out.println("Overworld created with seed " + server.overworld().getSeed());
   }

   /** Applies the mixins for the side, constructs the mod and registers its event bus subscribers for the side. */
   public static void load(Dist dist) throws Exception {
      MixinService.start(dist == Dist.CLIENT ? "CLIENT" : "SERVER");
      new GalriVan(BusBuilder.builder().build(), new ModContainer());
      if (List.of(GalriVanClient.class.getAnnotation(EventBusSubscriber.class).value()).contains(dist)) {
         NeoForge.EVENT_BUS.register(GalriVanClient.class);
      }
   }
}
