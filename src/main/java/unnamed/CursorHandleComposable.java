/*
 * Holds a cursor-handle colour and a modifier so they can be passed later as a two-argument
 * composable callback. invoke casts its arguments to a Composer and an Integer and forwards all
 * four values to AndroidCursorHandle_androidKt.b.
 */
package unnamed;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class CursorHandleComposable implements Function2 {
    public final long color;
    public final Modifier modifier;

    public CursorHandleComposable(Modifier modifier, long color) {
        this.color = color;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The Integer is unboxed here, so a null second argument throws NullPointerException.
        int intValue = ((Integer) obj2).intValue();
        return AndroidCursorHandle_androidKt.b(this.color, this.modifier, composer, intValue);
    }
}
