/*
 * Adapts one clickable node into a no-argument function, so that a caller holding only a Function0
 * can run either of two static node operations, chosen by the variant given at construction.
 */
package unnamed;

import androidx.compose.foundation.AbstractClickableNode;

import kotlin.jvm.functions.Function0;

public final class ClickableNodeLambda implements Function0 {
   // Selects which node action is run
   public final int variant;
   public final AbstractClickableNode node;

   public ClickableNodeLambda(AbstractClickableNode node, int variant) {
      this.variant = variant;
      this.node = node;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            return AbstractClickableNode.a(this.node);
         // Any variant other than 0 falls through to the second operation.
         default:
            return AbstractClickableNode.b(this.node);
      }
   }
}
