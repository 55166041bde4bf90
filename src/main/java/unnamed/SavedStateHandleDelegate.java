/*
 * Provides a property delegate backed by a SavedStateHandle. It captures the handle, a Saver and
 * an initializer, and when a property is declared, passes them together with the owner and the
 * property to one of two functions in the saved-state saver file.
 */
package unnamed;

import androidx.compose.runtime.saveable.Saver;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt;

import kotlin.jvm.functions.Function0;
import kotlin.properties.PropertyDelegateProvider;
import kotlin.reflect.KProperty;

public final class SavedStateHandleDelegate implements PropertyDelegateProvider {
   // Selects which saveable delegate is provided
   public final int variant;
   public final SavedStateHandle handle;
   public final Saver saver;
   /**
    * The initializer is passed along without being called; whether it runs is up to the chosen
    * function.
    */
   public final Function0 initializer;

   public SavedStateHandleDelegate(SavedStateHandle handle, Saver saver, Function0 initializer, int variant) {
      this.variant = variant;
      this.handle = handle;
      this.saver = saver;
      this.initializer = initializer;
   }

   @Override
   public final Object provideDelegate(Object thisRef, KProperty property) {
      switch (this.variant) {
         case 0:
            return SavedStateHandleSaverKt.c(this.handle, this.saver, this.initializer, thisRef, property);
         default:
            return SavedStateHandleSaverKt.b(this.handle, this.saver, this.initializer, thisRef, property);
      }
   }
}
