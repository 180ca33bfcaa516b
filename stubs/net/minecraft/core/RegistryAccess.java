// Stand-in for Minecraft's RegistryAccess: registries by key.
package net.minecraft.core;

import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public record RegistryAccess(Map<ResourceKey<?>, Registry<?>> registries) implements HolderLookup.Provider {
   @SuppressWarnings("unchecked")
   public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
      // A missing registry throws NoSuchElementException, while the game throws
      // IllegalStateException.
      return (Registry<E>) Optional.ofNullable(registries.get(key)).orElseThrow();
   }

   @Override
   public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
      return registryOrThrow(key);
   }
}
