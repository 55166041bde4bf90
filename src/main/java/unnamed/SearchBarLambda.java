/*
 * Stores the full argument list of a search bar composable so it can be called later, as a
 * Function2, with just a Composer and an int. All fields are typed, and both branches of invoke
 * pass the same twelve stored values in the same order; only the target differs. Because kind is a
 * constructor parameter, the caller decides which target runs: 0 picks one, and every other value
 * picks the other.
 */
package unnamed;

import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchBarLambda implements Function2 {
    public final SearchBarState state;
    public final Function2 inputField;
    public final Modifier modifier;
    public final Shape shape;
    public final SearchBarColors colors;
    public final float tonalElevation;
    public final float shadowElevation;
    public final Function2 insetsProvider;
    public final DialogProperties properties;
    public final Function3 content;
    /**
     * Both flag ints come from the caller and are forwarded unchanged. The runtime's own int
     * arrives separately as second in invoke.
     */
    public final int changedFlags;
    public final int defaultFlags;
    public final int kind;

    /**
     * kind is the last parameter, right after the two flag ints. Swapping kind with defaultFlags
     * still compiles but sends the call to the wrong target with wrong flags.
     */
    public SearchBarLambda(SearchBarState state, Function2 inputField, Modifier modifier, Shape shape, SearchBarColors colors, float tonalElevation, float shadowElevation, Function2 insetsProvider, DialogProperties properties, Function3 content, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.state = state;
        this.inputField = inputField;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = colors;
        this.tonalElevation = tonalElevation;
        this.shadowElevation = shadowElevation;
        this.insetsProvider = insetsProvider;
        this.properties = properties;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        SearchBarState state = this.state;
        switch (kind) {
            case 0:
                // second must be a non-null Integer; unboxing null throws NullPointerException.
                return SearchBarKt.b(state, this.inputField, this.modifier, this.shape, this.colors, this.tonalElevation, this.shadowElevation, this.insetsProvider, this.properties, this.content, this.changedFlags, this.defaultFlags, (Composer) first, ((Integer) second).intValue());
            default:
                return SearchBarKt.j(state, this.inputField, this.modifier, this.shape, this.colors, this.tonalElevation, this.shadowElevation, this.insetsProvider, this.properties, this.content, this.changedFlags, this.defaultFlags, (Composer) first, ((Integer) second).intValue());
        }
    }
}
