/*
 * Stores a search bar's full argument list. When invoked with a Composer and an int, it passes the
 * stored values followed by those two to SearchBarKt.f for any nonzero kind, or to SearchBarKt.o
 * for kind 0. Both targets get exactly the same argument list, so kind alone decides the outcome.
 * Fields are final and set only in the constructor.
 */
package unnamed;

import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupProperties;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Re-invokes one of two search bar composables with the captured
 * arguments, chosen by {@link #kind}.
 */
public final class SearchBarLambda3 implements Function2 {

    /** Selects which composable {@link #invoke} calls. */
    public final int kind;

    public final SearchBarState state;

    public final Function2 inputField;

    public final Modifier modifier;

    public final Shape shape;

    public final SearchBarColors colors;

    public final float tonalElevation;

    public final float shadowElevation;

    public final PopupProperties properties;

    public final Function3 content;

    /**
     * Passed through unchanged, followed by defaults, ahead of the Composer and flags supplied at
     * call time.
     */
    public final int changed;

    public final int defaults;

    /**
     * No argument is checked here; kind is read only when invoke runs.
     */
    public SearchBarLambda3(SearchBarState state, Function2 inputField, Modifier modifier, Shape shape, SearchBarColors colors, float tonalElevation, float shadowElevation, PopupProperties properties, Function3 content, int changed, int defaults, int kind) {
        this.kind = kind;
        this.state = state;
        this.inputField = inputField;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = colors;
        this.tonalElevation = tonalElevation;
        this.shadowElevation = shadowElevation;
        this.properties = properties;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Unboxes the flags; a null throws NullPointerException and a non-Integer throws
        // ClassCastException.
        int flags = (Integer) p2;
        // Negative kinds also take this branch; only 0 selects SearchBarKt.o.
        if (this.kind != 0) {
            return SearchBarKt.f(state, inputField, modifier, shape, colors, tonalElevation, shadowElevation, properties, content, changed, defaults, composer, flags);
        } else {
            return SearchBarKt.o(state, inputField, modifier, shape, colors, tonalElevation, shadowElevation, properties, content, changed, defaults, composer, flags);
        }
    }
}
