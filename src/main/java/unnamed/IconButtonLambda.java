/*
 * Stores all the arguments for an IconButtonKt call and forwards them when invoked with a Composer
 * and a boxed int, appending those two values. Both constructors fill the same fields. The first
 * always sets variant 0, the second takes the variant as its last argument, and invoke picks the
 * target function from it.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonLambda implements Function2 {
    public final int changedFlags;
    public final int defaultFlags;
    public final IconButtonColors colors;
    public final boolean enabled;
    public final Function2 content;
    public final Modifier modifier;
    public final Function0 onClick;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final int variant;

    /**
     * Takes colors before shape, unlike the other constructor; the fields end up the same either
     * way, so invoke's argument order does not depend on which constructor was used.
     */
    public IconButtonLambda(Function0 function0, Modifier modifier, boolean z, IconButtonColors iconButtonColors, MutableInteractionSource mutableInteractionSource, Shape shape, Function2 function2, int i, int i2) {
        this.variant = 0;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.colors = iconButtonColors;
        this.interactionSource = mutableInteractionSource;
        this.shape = shape;
        this.content = function2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 calls m, 1 calls g, and every other value, negatives included, calls k; all
        // three receive the stored values in one fixed order.
        switch (this.variant) {
            case 0:
                // The second argument must be an Integer because it is unboxed here, so null or
                // another type fails before the call.
                return IconButtonKt.m(this.onClick, this.modifier, this.enabled, this.colors, this.interactionSource, this.shape, this.content, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return IconButtonKt.g(this.onClick, this.modifier, this.enabled, this.colors, this.interactionSource, this.shape, this.content, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return IconButtonKt.k(this.onClick, this.modifier, this.enabled, this.colors, this.interactionSource, this.shape, this.content, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public IconButtonLambda(Function0 function0, Modifier modifier, boolean z, Shape shape, IconButtonColors iconButtonColors, MutableInteractionSource mutableInteractionSource, Function2 function2, int i, int i2, int i3) {
        this.variant = i3;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.shape = shape;
        this.colors = iconButtonColors;
        this.interactionSource = mutableInteractionSource;
        this.content = function2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }
}
