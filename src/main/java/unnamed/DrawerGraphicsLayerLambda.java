/*
 * Supplies a graphics-layer block for a navigation drawer. It captures the predictive back state
 * and a right-to-left flag, and on invoke passes both, together with the layer scope, to one of
 * two drawer functions.
 */
package unnamed;

import androidx.compose.material3.DrawerPredictiveBackState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

public final class DrawerGraphicsLayerLambda implements Function1 {
   // Selects which graphics layer block is applied
   public final int variant;
   public final DrawerPredictiveBackState drawerState;
   /**
    * The layout direction is fixed at construction, so a later change of direction needs a new
    * instance.
    */
   public final boolean isRtl;

   public DrawerGraphicsLayerLambda(DrawerPredictiveBackState drawerState, boolean isRtl, int variant) {
      this.variant = variant;
      this.drawerState = drawerState;
      this.isRtl = isRtl;
   }

   @Override
   public final Object invoke(Object scope) {
      switch (this.variant) {
         case 0:
            return NavigationDrawerKt.F(this.drawerState, this.isRtl, (GraphicsLayerScope)scope);
         default:
            return NavigationDrawerKt.G(this.drawerState, this.isRtl, (GraphicsLayerScope)scope);
      }
   }
}
