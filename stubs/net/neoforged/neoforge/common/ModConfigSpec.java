// Stand-in for NeoForge's ModConfigSpec: values take the file's value, corrected as the spec defines.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.mojang.logging.LogUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import org.slf4j.Logger;

public class ModConfigSpec {
   private static final Logger LOGGER = LogUtils.getLogger();
   private final List<ConfigValue<?>> values;

   private ModConfigSpec(List<ConfigValue<?>> values) {
      this.values = values;
   }

   public void load(UnmodifiableConfig file) {
      values.forEach(value -> value.load(file));
   }

   public static class Builder {
      private final List<ConfigValue<?>> values = new ArrayList<>();

      /**
       * The comment is ignored in this stub; NeoForge attaches it to the next defined value.
       */
      public Builder comment(String... comment) {
         return this;
      }

      @SuppressWarnings("unchecked")
      public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue, Supplier<T> newElementSupplier, Predicate<Object> elementValidator) {
         return define(new ConfigValue<>(path, defaultValue, raw -> raw instanceof List<?> list
                 ? (List<? extends T>) list.stream().filter(element -> elementValidator.test(element) || dropped(path, element)).toList()
                 : defaultValue));
      }

      public IntValue defineInRange(String path, int defaultValue, int min, int max) {
         // An out-of-range number gives the default in this stub, unlike NeoForge, which clamps it
         // to the nearer bound.
         return define(new IntValue(path, defaultValue, raw -> raw instanceof Number number && number.longValue() >= min && number.longValue() <= max
                 ? number.intValue()
                 : defaultValue));
      }

      public ModConfigSpec build() {
         return new ModConfigSpec(values);
      }

      private <V extends ConfigValue<?>> V define(V value) {
         values.add(value);
         return value;
      }

      private static boolean dropped(String path, Object element) {
         LOGGER.warn("Invalid entry {} in {} dropped.", element, path);
         return false;
      }
   }

   public static class ConfigValue<T> {
      private final String path;
      private final T defaultValue;
      private final Function<Object, T> correct;
      private T value;

      ConfigValue(String path, T defaultValue, Function<Object, T> correct) {
         this.path = path;
         this.defaultValue = defaultValue;
         this.correct = correct;
         this.value = defaultValue;
      }

      private void load(UnmodifiableConfig file) {
         value = file.contains(path) ? correct.apply(file.get(path)) : defaultValue;
      }

      /**
       * Before load this stub returns the default, whereas NeoForge throws IllegalStateException.
       */
      public T get() {
         return value;
      }
   }

   public static class IntValue extends ConfigValue<Integer> {
      IntValue(String path, int defaultValue, Function<Object, Integer> correct) {
         super(path, defaultValue, correct);
      }
   }
}
