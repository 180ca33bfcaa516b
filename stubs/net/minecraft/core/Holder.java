// Stand-in for Minecraft's Holder: a value with its registry key, if any.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public record Holder<T>(ResourceKey<T> key, T value) {
   public Optional<ResourceKey<T>> unwrapKey() {
      return Optional.ofNullable(key);
   }
}
