/*
 * Adapts a content color, a text style and inner content into a Function2 that takes a Composer
 * and an Integer. It forwards all of these to a ProvideContentColorTextStyleKt or TextFieldImplKt
 * function, chosen by variant.
 */
package unnamed;

import androidx.compose.material3.internal.ProvideContentColorTextStyleKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

public final class ContentColorTextStyleFunction implements Function2 {
    // Selects which wrapped call invoke() forwards to.
    public final int variant;
    /**
     * The color is held as a long and passed through unchanged to whichever target runs.
     */
    public final long contentColor;
    public final TextStyle textStyle;
    public final Function2 content;
    /**
     * The flags are fixed at construction and passed alongside the Integer that the caller
     * supplies on each invoke.
     */
    public final int changedFlags;

    public ContentColorTextStyleFunction(long contentColor, TextStyle textStyle, Function2 content, int changedFlags, int variant) {
        this.variant = variant;
        this.contentColor = contentColor;
        this.textStyle = textStyle;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The second argument must be an Integer. Because it is unboxed, a null there
                // throws a NullPointerException.
                return ProvideContentColorTextStyleKt.a(this.contentColor, this.textStyle, this.content, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Every variant other than 0, including negative values, routes here.
                return TextFieldImplKt.e(this.contentColor, this.textStyle, this.content, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
