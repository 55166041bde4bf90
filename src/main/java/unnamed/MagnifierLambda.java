/*
 * One-argument callback bound to a text field magnifier node; invoke casts its argument by variant
 * and passes it, with the node, to a static method on that node class.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;

import kotlin.jvm.functions.Function1;

public final class MagnifierLambda implements Function1 {
    public final int variant;
    public final TextFieldMagnifierNodeImpl28 node;

    public MagnifierLambda(TextFieldMagnifierNodeImpl28 textFieldMagnifierNodeImpl28, int i) {
        this.variant = i;
        this.node = textFieldMagnifierNodeImpl28;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        TextFieldMagnifierNodeImpl28 textFieldMagnifierNodeImpl28 = this.node;
        // Variant 0 expects a Density; every other value expects a DpSize, and a mismatched
        // argument fails the cast.
        switch (i) {
            case 0:
                return TextFieldMagnifierNodeImpl28.b(textFieldMagnifierNodeImpl28, (Density) obj);
            default:
                return TextFieldMagnifierNodeImpl28.a(textFieldMagnifierNodeImpl28, (DpSize) obj);
        }
    }
}
