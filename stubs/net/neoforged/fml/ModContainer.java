// Stand-in for NeoForge's ModContainer: registerConfig loads config/<fileName> from the working folder.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import java.nio.file.Path;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
   /**
    * Loads at once; NeoForge loads registered configs later.
    */
   public void registerConfig(ModConfig.Type type, ModConfigSpec spec, String fileName) {
      spec.load(new TomlParser().parse(Path.of("config", fileName), FileNotFoundAction.READ_NOTHING));
   }
}
