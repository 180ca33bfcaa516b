// Stand-in for TerraBlender's IExtendedParameterList, which its own mixin adds to Climate.ParameterList.
package terrablender.worldgen;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.biome.Climate;
import terrablender.api.RegionType;

public interface IExtendedParameterList<T> {
   Climate.ParameterList<T> clone();

   void initializeForTerraBlender(RegistryAccess registryAccess, RegionType regionType, long seed);

   boolean isInitialized();
}
