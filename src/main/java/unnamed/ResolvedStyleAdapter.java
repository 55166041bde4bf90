/*
 * Implements Style by handing the style scope to a single static function from the resolved-style
 * file.
 */
package unnamed;

import androidx.compose.foundation.style.ResolvedStyleKt;
import androidx.compose.foundation.style.Style;
import androidx.compose.foundation.style.StyleScope;

public final class ResolvedStyleAdapter implements Style {
   @Override
   public final void applyStyle(StyleScope scope) {
      ResolvedStyleKt.a(scope);
   }
}
