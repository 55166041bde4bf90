/*
 * Stateless eight-argument function that casts its arguments by position to Modifier, String,
 * Boolean, ContextMenuColors, Function3, Function0, Composer and Integer. It forwards them to
 * ComposableSingletons$ContextMenuUiKt.b and returns that result.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ComposableSingletons$ContextMenuUiKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function8;

public final class ContextMenuItemLambda implements Function8 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8) {
        // Any argument of the wrong type fails its cast with ClassCastException.
        return ComposableSingletons$ContextMenuUiKt.b((Modifier) p1, (String) p2, (Boolean) p3, (ContextMenuColors) p4, (Function3) p5, (Function0) p6, (Composer) p7, (Integer) p8);
    }
}
