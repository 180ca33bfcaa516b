// Stand-in for Minecraft's NormalNoise.
package net.minecraft.world.level.levelgen.synth;

public final class NormalNoise {
   public static final class NoiseParameters {
   }
}
