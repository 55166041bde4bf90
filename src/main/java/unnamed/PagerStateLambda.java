/*
 * Wraps one pager action as a no-argument function. It keeps a pager state and a coroutine scope
 * and, on invoke, passes both to one of four pager functions chosen by variant.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class PagerStateLambda implements Function0 {
   // Selects which pager action is run
   public final int variant;
   public final PagerState pagerState;
   public final CoroutineScope scope;

   public PagerStateLambda(PagerState pagerState, CoroutineScope scope, int variant) {
      this.variant = variant;
      this.pagerState = pagerState;
      this.scope = scope;
   }

   @Override
   public final Object invoke() {
      // Variants 0 to 2 each pick a target; any other number reaches the last one.
      switch (this.variant) {
         case 0:
            return PagerKt.b(this.pagerState, this.scope);
         case 1:
            return PagerKt.e(this.pagerState, this.scope);
         case 2:
            return PagerKt.d(this.pagerState, this.scope);
         default:
            return PagerKt.g(this.pagerState, this.scope);
      }
   }
}
