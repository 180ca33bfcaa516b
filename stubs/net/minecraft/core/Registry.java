// Stand-in for Minecraft's Registry: entries by key.
package net.minecraft.core;

import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public record Registry<T>(Map<ResourceKey<T>, T> entries) implements HolderLookup.RegistryLookup<T> {
   public Holder<T> getHolderOrThrow(ResourceKey<T> key) {
      // Throws NoSuchElementException where the game throws IllegalStateException.
      return new Holder<>(key, Optional.ofNullable(entries.get(key)).orElseThrow());
   }
}
