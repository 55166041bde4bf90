/*
 * Holds every argument of one text-field call so Compose can run it again: the constructor
 * captures the value, callbacks, styling, flags and the changed and default bitmasks, and invoke,
 * called with a Composer and an int, forwards them unchanged to one of two BasicTextFieldKt
 * functions. kind picks the target, and it also decides whether value is read as a TextFieldValue
 * or as a String.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BasicTextFieldLambda implements Function2 {
    /**
     * kind must match the runtime type of value: 0 needs a TextFieldValue and any other value
     * needs a String, or the cast in invoke throws ClassCastException.
     */
    public final int kind;
    /**
     * Typed as Object so one class serves both targets; only invoke narrows it.
     */
    public final Object value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean thirdFlag;
    public final int limit;
    public final VisualTransformation visualTransformation;
    public final Function1 layoutCallback;
    public final MutableInteractionSource interactionSource;
    public final Brush brush;
    public final Function3 decoration;
    /**
     * changed, changedHigh and defaultFlags are passed through untouched, and because they are
     * final, every invoke forwards the masks captured at construction.
     */
    public final int changed;
    public final int changedHigh;
    public final int defaultFlags;

    public BasicTextFieldLambda(Object value, Function1 onValueChange, Modifier modifier, boolean firstFlag, boolean secondFlag, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean thirdFlag, int limit, VisualTransformation visualTransformation, Function1 layoutCallback, MutableInteractionSource interactionSource, Brush brush, Function3 decoration, int changed, int changedHigh, int defaultFlags, int kind) {
        this.kind = kind;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.thirdFlag = thirdFlag;
        this.limit = limit;
        this.visualTransformation = visualTransformation;
        this.layoutCallback = layoutCallback;
        this.interactionSource = interactionSource;
        this.brush = brush;
        this.decoration = decoration;
        this.changed = changed;
        this.changedHigh = changedHigh;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Both branches read p1 as the Composer and p2 as a boxed Integer; a null p2 would throw
        // NullPointerException when unboxed.
        switch (kind) {
            case 0:
                {
                    TextFieldValue textFieldValue = (TextFieldValue) this.value;
                    Composer composer = (Composer) p1;
                    int intValue = ((Integer) p2).intValue();
                    // The arguments follow the constructor's field order, with the composer and
                    // the unboxed int appended last.
                    return BasicTextFieldKt.q(textFieldValue, onValueChange, modifier, firstFlag, secondFlag, textStyle, keyboardOptions, keyboardActions, thirdFlag, limit, visualTransformation, layoutCallback, interactionSource, brush, decoration, changed, changedHigh, defaultFlags, composer, intValue);
                }
            default:
                {
                    String str = (String) this.value;
                    Composer composer = (Composer) p1;
                    int intValue = ((Integer) p2).intValue();
                    return BasicTextFieldKt.m(str, onValueChange, modifier, firstFlag, secondFlag, textStyle, keyboardOptions, keyboardActions, thirdFlag, limit, visualTransformation, layoutCallback, interactionSource, brush, decoration, changed, changedHigh, defaultFlags, composer, intValue);
                }
        }
    }
}
