/*
 * Mixin accessor interface that reads and replaces PrimaryLevelData's worldOptions field; @Mutable
 * lets the setter write that field even though it is final.
 */
package com.galrivan.mixin;

import net.minecraft.world.level.levelgen.WorldOptions;
import net.minecraft.world.level.storage.PrimaryLevelData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(PrimaryLevelData.class)
public interface PrimaryLevelDataAccessor {
   @Accessor("worldOptions")
   WorldOptions galrivan$getWorldOptions();

   @Mutable
   @Accessor("worldOptions")
   void galrivan$setWorldOptions(WorldOptions worldOptions);
}
