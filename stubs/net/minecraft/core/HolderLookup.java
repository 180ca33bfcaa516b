// Stand-in for Minecraft's HolderLookup.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

/**
 * Lacks the game's lookup methods.
 */
public interface HolderLookup<T> {
   interface Provider {
      <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey);
   }

   interface RegistryLookup<T> extends HolderLookup<T> {
   }
}
