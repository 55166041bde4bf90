/*
 * Forwards a (Composer, Integer) call, together with a stored Function2 and an int, to one of five
 * static helpers chosen by $switching_field. Values 0 to 3 each pick a fixed helper, and every
 * other value, negative ones included, reaches SelectionContainerKt.j. The stored values are fixed
 * at construction and passed on unchanged.
 */
package unnamed;

import androidx.compose.foundation.text.BasicSecureTextFieldKt;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import com.ixrilia.android.shared.ui.theme.IxriLiaThemeKt;

import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final int $switching_field;
    public final Function2 call;
    public final int changedFlags;

    /**
     * The selector is the second parameter, between changedFlags and call. Passing the two ints in
     * the other order still compiles but picks a different helper.
     */
    public ComposableWrapper(int changedFlags, int i, Function2 call) {
        this.$switching_field = i;
        this.call = call;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int i = this.$switching_field;
        int flags = this.changedFlags;
        Function2 content = this.call;
        Composer composer = (Composer) first;
        // A null second argument fails here with NullPointerException, and a non-Integer fails
        // with ClassCastException, before any helper runs.
        int intValue = ((Integer) second).intValue();
        switch (i) {
            case 0:
                return BasicSecureTextFieldKt.d(content, flags, composer, intValue);
            case 1:
                return IxriLiaThemeKt.rerenderTheme(content, flags, composer, intValue);
            case 2:
                return DefaultTextContextMenuDropdownProvider_androidKt.h(content, flags, composer, intValue);
            case 3:
                return EffectsKt.a(content, flags, composer, intValue);
            default:
                return SelectionContainerKt.j(content, flags, composer, intValue);
        }
    }
}
