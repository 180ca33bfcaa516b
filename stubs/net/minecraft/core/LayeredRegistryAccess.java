// Stand-in for Minecraft's LayeredRegistryAccess.
package net.minecraft.core;

public record LayeredRegistryAccess(RegistryAccess compositeAccess) {
}
