// Stand-in for Minecraft's client: the integrated server, its level and player, and the client tick.
package net.minecraft.client;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
   private static final Minecraft INSTANCE = new Minecraft();
   public ServerLevel level;
   public Object player;
   private MinecraftServer singleplayerServer;

   public static Minecraft getInstance() {
      return INSTANCE;
   }

   public MinecraftServer getSingleplayerServer() {
      return singleplayerServer;
   }

   public void doWorldLoad(MinecraftServer server) {
      singleplayerServer = server;
      server.createLevels(null);
      level = server.overworld();
      player = new Object();
   }

   /**
    * Posts only ClientTickEvent.Post, while the game's tick also posts Pre and runs the game.
    */
   public void tick() {
      NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
   }
}
