/*
 * Wraps one of two text context menu provider calls as a Compose Function2 taking a Composer and
 * an Integer. Mode 0 forwards the modifier, content, flags and incoming int to
 * DefaultTextContextMenuDropdownProvider_androidKt.i. Any other mode sends the same arguments to
 * PlatformDefaultTextContextMenuProviders_androidKt.a.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ContextMenuProviderLambda implements Function2 {
    public final int mode;
    public final Modifier modifier;
    public final Function2 content;
    public final int flags;

    public ContextMenuProviderLambda(Modifier modifier, Function2 content, int flags, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        int mode = this.mode;
        Modifier modifier = this.modifier;
        Function2 content = this.content;
        Composer composer = (Composer) obj;
        // A non-Integer second argument, or a non-Composer first one, throws ClassCastException
        // before either provider is reached.
        int intValue = ((Integer) changed).intValue();
        switch (mode) {
            case 0:
                return DefaultTextContextMenuDropdownProvider_androidKt.i(modifier, content, this.flags, composer, intValue);
            default:
                return PlatformDefaultTextContextMenuProviders_androidKt.a(modifier, content, this.flags, composer, intValue);
        }
    }
}
