/*
 * Holds a complete argument list for a text field call and replays it on demand. invoke takes a
 * Composer and an int flag word, appends them to the stored values, and passes everything to one
 * static method of BasicTextFieldKt. The kind field picks that target and also decides how the
 * stored value is cast: String for kind 0 and TextFieldValue for any other kind. All fields are
 * final and set once in the constructor, so every call on one instance forwards the same
 * arguments.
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

/**
 * Re-invokes one of two basic text field composables with the captured
 * arguments, chosen by {@link #kind}.
 */
public final class BasicTextFieldLambda2 implements Function2 {

    /** Selects which composable {@link #invoke} calls. */
    public final int kind;

    /** A string for kind 0, a {@link TextFieldValue} otherwise. */
    public final Object value;

    /**
     * Callback forwarded unchanged as the second argument of either target.
     */
    public final Function1 onValueChange;

    public final Modifier modifier;

    public final boolean enabled;

    public final boolean readOnly;

    public final TextStyle textStyle;

    public final KeyboardOptions keyboardOptions;

    public final KeyboardActions keyboardActions;

    public final boolean singleLine;

    public final int maxLines;

    public final int minLines;

    public final VisualTransformation visualTransformation;

    public final Function1 onTextLayout;

    public final MutableInteractionSource interactionSource;

    public final Brush cursorBrush;

    public final Function3 decorationBox;

    /**
     * The three ints changedLow, changedHigh and defaults are stored as given and passed straight
     * after decorationBox, ahead of the Composer and flags supplied at call time.
     */
    public final int changedLow;

    public final int changedHigh;

    public final int defaults;

    /**
     * Takes kind last, although it is the first field assigned. Nothing is validated here, so a
     * value whose type does not suit kind only fails later, when invoke casts it.
     */
    public BasicTextFieldLambda2(Object value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, VisualTransformation visualTransformation, Function1 onTextLayout, MutableInteractionSource interactionSource, Brush cursorBrush, Function3 decorationBox, int changedLow, int changedHigh, int defaults, int kind) {
        this.kind = kind;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.decorationBox = decorationBox;
        this.changedLow = changedLow;
        this.changedHigh = changedHigh;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Unboxes the second argument; a null throws NullPointerException and a non-Integer throws
        // ClassCastException before either target runs.
        int flags = (Integer) p2;
        // Any nonzero kind, negative ones included, takes this branch.
        if (this.kind != 0) {
            return BasicTextFieldKt.j((TextFieldValue) this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.decorationBox, this.changedLow, this.changedHigh, this.defaults, composer, flags);
        } else {
            // Kind 0 is the only path that reads value as a String; if a TextFieldValue was
            // stored, this cast throws ClassCastException.
            return BasicTextFieldKt.a((String) this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.decorationBox, this.changedLow, this.changedHigh, this.defaults, composer, flags);
        }
    }
}
