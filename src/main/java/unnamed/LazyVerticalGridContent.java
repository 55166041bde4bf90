/*
 * Stores every argument of a lazy grid composable so the call can be replayed as a Function2 of
 * Composer and Integer. Both constructors fill the same fields and differ only in kind and in the
 * order of the two arrangement parameters. kind 0 takes the vertical arrangement first, and kind 1
 * takes the horizontal one first. invoke passes the fields in one fixed order to LazyGridDslKt.b
 * for kind 0 and to LazyGridDslKt.d otherwise.
 */
package unnamed;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyVerticalGridContent implements Function2 {
    public final int kind;

    /**
     * Each field is set once by a constructor and passed unchanged on every invoke.
     */
    public final GridCells columns;
    public final Modifier modifier;
    public final LazyGridState gridState;
    public final PaddingValues contentPadding;
    public final boolean reverseLayout;
    public final Arrangement.Horizontal horizontalArrangement;
    public final Arrangement.Vertical verticalArrangement;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final Function1 content;
    /**
     * changedBits and defaultBits go to the target as they are, next to the Composer and Integer
     * given to invoke.
     */
    public final int changedBits;
    public final int defaultBits;

    /**
     * The kind 0 constructor. Its parameter list puts the vertical arrangement before the
     * horizontal one, but the fields are assigned by type, so invoke still passes horizontal then
     * vertical.
     */
    public LazyVerticalGridContent(GridCells gridCells, Modifier modifier, LazyGridState lazyGridState, PaddingValues paddingValues, boolean reverseLayout, Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement, FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 content, int changedBits, int defaultBits) {
        this.kind = 0;
        this.columns = gridCells;
        this.modifier = modifier;
        this.gridState = lazyGridState;
        this.contentPadding = paddingValues;
        this.reverseLayout = reverseLayout;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * The kind 1 constructor. Java tells it apart from the kind 0 constructor only by the order of
     * the two arrangement types, so swapping them at a call site changes which target invoke
     * reaches.
     */
    public LazyVerticalGridContent(GridCells columns, Modifier modifier, LazyGridState gridState, PaddingValues paddingValues, boolean reverseLayout, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 content, int changedBits, int defaultBits) {
        this.kind = 1;
        this.columns = columns;
        this.modifier = modifier;
        this.gridState = gridState;
        this.contentPadding = paddingValues;
        this.reverseLayout = reverseLayout;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only the two constructors set kind, so it is 0 or 1, and the default branch handles kind
        // 1.
        switch (this.kind) {
            case 0:
                // Both branches pass the same arguments in the same order; only the target
                // function differs.
                return LazyGridDslKt.b(this.columns, this.modifier, this.gridState, this.contentPadding, this.reverseLayout, this.horizontalArrangement, this.verticalArrangement, this.flingBehavior, this.userScrollEnabled, this.content, this.changedBits, this.defaultBits, (Composer) composer, (Integer) changed);
            default:
                return LazyGridDslKt.d(this.columns, this.modifier, this.gridState, this.contentPadding, this.reverseLayout, this.horizontalArrangement, this.verticalArrangement, this.flingBehavior, this.userScrollEnabled, this.content, this.changedBits, this.defaultBits, (Composer) composer, (Integer) changed);
        }
    }
}
