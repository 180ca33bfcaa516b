// Stand-in for NeoForge's transforming class loader: defines the class-path folders' classes through Mixin.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class MixinClassLoader extends ClassLoader {
   static IMixinTransformer transformer;

   static {
      registerAsParallelCapable();
   }

   public MixinClassLoader(ClassLoader parent) {
      super(parent);
   }

   @Override
   protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
      synchronized (getClassLoadingLock(name)) {
         if (findLoadedClass(name) != null || name.startsWith(getClass().getPackageName() + ".")) {
            return super.loadClass(name, resolve);
         }
         URL url = getParent().getResource(name.replace('.', '/') + ".class");
         byte[] bytes = null;
         if (url != null && url.getProtocol().equals("file")) {
            try (InputStream in = url.openStream()) {
               bytes = in.readAllBytes();
            } catch (IOException exception) {
               throw new ClassNotFoundException(name, exception);
            }
            bytes = transformer == null ? bytes : transformer.transformClassBytes(name, name, bytes);
         } else if (url == null && transformer != null) {
            bytes = transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), name);
         }
         return bytes == null ? super.loadClass(name, resolve) : defineClass(name, bytes, 0, bytes.length);
      }
   }
}
