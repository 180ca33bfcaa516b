/*
 * Mixin invoker interface that lets code call MultiNoiseBiomeSource's parameters() method by
 * casting a biome source to this type.
 */
package com.galrivan.mixin;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(MultiNoiseBiomeSource.class)
public interface MultiNoiseBiomeSourceAccessor {
   @Invoker("parameters")
   Climate.ParameterList<Holder<Biome>> galrivan$getParameters();
}
