/*
 * Captures the settings of a clickable element; when it is invoked with a Modifier, a Composer and
 * an int, it forwards all of them to ClickableKt.d and returns that result.
 */
package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ClickableComposable implements Function3 {
    public final Role role;
    public final boolean hasLongClick;
    public final String onClickLabel;
    public final Function0 onLongClick;
    public final Function0 onClick;
    public final String label;
    public final boolean enabled;
    public final Function0 onDoubleClick;

    public ClickableComposable(boolean enabled, String label, Role role, Function0 onClick, Function0 onLongClick, Function0 onDoubleClick, String onClickLabel, boolean hasLongClick) {
        this.enabled = enabled;
        this.label = label;
        this.role = role;
        this.onClickLabel = onClickLabel;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.hasLongClick = hasLongClick;
        this.onDoubleClick = onDoubleClick;
    }

    @Override
    public Object invoke(Object modifier, Object composer, Object integer) {
        // The arguments reach ClickableKt.d in a different order from the constructor's:
        // onClickLabel comes before the callbacks, and hasLongClick sits between onLongClick and
        // onDoubleClick. The third argument is unboxed, so it must be a non-null Integer.
        return ClickableKt.d(enabled, label, role, onClickLabel, onClick, onLongClick, hasLongClick, onDoubleClick, (Modifier) modifier, (Composer) composer, ((Integer) integer).intValue());
    }
}
