/*
 * Lets one Function2 class carry either of two composable calls along with all their arguments.
 * One constructor stores the dropdown menu arguments under variant 0, the other stores the slider
 * arguments under variant 1, and invoke adds the Composer and Integer that the caller supplies.
 * The generic fields are shared, so their meaning depends on the variant, and each branch casts
 * them back to the types its constructor stored.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SliderMenuLambda implements Function2 {
   // 0 renders the dropdown menu content, 1 renders the slider part
   public final int variant;
   /**
    * Holds the dismiss callback under variant 0 and the SliderDefaults instance under variant 1.
    */
   public final Object first;
   /**
    * Holds the scroll state under variant 0 and the interaction source under variant 1.
    */
   public final Object second;
   /**
    * Holds the popup properties under variant 0 and the slider state under variant 1.
    */
   public final Object third;
   public final Modifier modifier;
   /**
    * Holds the content lambda under variant 0 and the slider colors under variant 1.
    */
   public final Object fourth;
   public final boolean flag;
   /**
    * A primitive long stored by both constructors and passed through unchanged, so it is never
    * boxed in this class.
    */
   public final long packedValue;
   public final int changedFlags;
   public final int defaultFlags;

   public SliderMenuLambda(boolean flag, Function0 onDismiss, Modifier modifier, long packedValue, ScrollState scrollState, PopupProperties properties, Function3 content, int changedFlags, int defaultFlags) {
      this.variant = 0;
      this.flag = flag;
      this.first = onDismiss;
      this.modifier = modifier;
      this.packedValue = packedValue;
      this.second = scrollState;
      this.third = properties;
      this.fourth = content;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   public SliderMenuLambda(SliderDefaults defaults, MutableInteractionSource interactionSource, SliderState sliderState, Modifier modifier, SliderColors colors, boolean flag, long packedValue, int changedFlags, int defaultFlags) {
      this.variant = 1;
      this.first = defaults;
      this.second = interactionSource;
      this.third = sliderState;
      this.modifier = modifier;
      this.fourth = colors;
      this.flag = flag;
      this.packedValue = packedValue;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Any variant other than 0 takes the slider branch; the two constructors set only 0 or 1.
      switch (this.variant) {
         case 0:
            return AndroidMenu_androidKt.b(this.flag, (Function0)this.first, this.modifier, this.packedValue, (ScrollState)this.second, (PopupProperties)this.third, (Function3)this.fourth, this.changedFlags, this.defaultFlags, (Composer)composer, (Integer)changed);
         default:
            return SliderDefaults.l((SliderDefaults)this.first, (MutableInteractionSource)this.second, (SliderState)this.third, this.modifier, (SliderColors)this.fourth, this.flag, this.packedValue, this.changedFlags, this.defaultFlags, (Composer)composer, (Integer)changed);
      }
   }
}
