// Stand-in for TerraBlender's mixin that makes Climate.ParameterList an IExtendedParameterList.
package terrablender.mixin;

import java.util.List;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.biome.Climate;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import terrablender.api.RegionType;
import terrablender.worldgen.IExtendedParameterList;

@Mixin(Climate.ParameterList.class)
public abstract class MixinParameterList<T> implements IExtendedParameterList<T> {
   @Shadow
   @Final
   private List<T> values;
   private boolean initialized;

   @Override
   public Climate.ParameterList<T> clone() {
      return new Climate.ParameterList<>(values);
   }

   @Override
   public void initializeForTerraBlender(RegistryAccess registryAccess, RegionType regionType, long seed) {
      // This stub ignores its arguments and only sets the flag, unlike TerraBlender, which builds
      // its biome search data from them.
      initialized = true;
   }

   @Override
   public boolean isInitialized() {
      return initialized;
   }
}
