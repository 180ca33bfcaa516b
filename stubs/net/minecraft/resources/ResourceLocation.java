// Stand-in for Minecraft's ResourceLocation: namespace:path ids, namespace minecraft when none is given.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
   public static ResourceLocation tryParse(String id) {
      // Unlike the game, ":x" gives null.
      int colon = id.indexOf(':');
      String namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
      String path = id.substring(colon + 1);
      return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]+") ? new ResourceLocation(namespace, path) : null;
   }

   @Override
   public String toString() {
      return namespace + ":" + path;
   }
}
