/*
 * Defers a density-dependent computation until it is called. The object keeps one Density and a
 * variant, and invoke hands that density to one of seven static or companion functions from
 * anchored dragging, the wide navigation rail, sheet state and swipe-to-dismiss.
 */
package unnamed;

import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.material3.ModalWideNavigationRailState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class DensityMeasureLambda implements Function0 {
   // Selects which density-based value is computed
   public final int variant;
   public final Density density;

   public DensityMeasureLambda(Density density, int variant) {
      this.variant = variant;
      this.density = density;
   }

   @Override
   public final Object invoke() {
      // Variants 0 to 5 each choose a specific target; any other value reaches the
      // swipe-to-dismiss branch.
      switch (this.variant) {
         case 0:
            return AnchoredDraggableKt.d(this.density);
         case 1:
            return ModalWideNavigationRailState.c(this.density);
         case 2:
            return SheetState.f(this.density);
         case 3:
            return SheetState.d(this.density);
         case 4:
            return ((SheetState.Companion)null).b(this.density);
         case 5:
            return ((SheetState.Companion)null).d(this.density);
         default:
            return SwipeToDismissBoxState.b(this.density);
      }
   }
}
