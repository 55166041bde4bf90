/*
 * Composable lambda that serves two unrelated targets, a carousel and a search bar, by reusing the
 * same loosely typed fields. Each constructor fixes kind: the CarouselState one sets 0 and the
 * SearchBarState one sets 1. invoke uses kind to cast the shared Object fields back to the types
 * that constructor stored, then calls CarouselKt.j or SearchBarKt.g.
 */
package unnamed;

import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.carousel.CarouselKt;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ComposableLambdaAdapter implements Function2 {
    public final int kind;

    public final Object state;

    public final Modifier modifier;

    /**
     * Holds PaddingValues for kind 0 and a Shape for kind 1. colors and content also change type
     * with kind: Function4 or SearchBarColors, and TargetedFlingBehavior or Function2.
     */
    public final Object shape;

    public final Object colors;

    public final float minWidth;

    public final float maxWidth;

    public final int startIndex;

    public final int endIndex;

    public final Object content;

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                // The carousel call passes minWidth before modifier and maxWidth after it,
                // matching its constructor's order, unlike the search-bar call.
                return CarouselKt.j((CarouselState) state, minWidth, modifier, maxWidth, (TargetedFlingBehavior) content, (PaddingValues) shape, (Function4) colors, startIndex, endIndex, (Composer) p1, (Integer) p2);
            // kind is final and set only by the constructors, so this branch is reached only by
            // instances built with a SearchBarState.
            default:
                return SearchBarKt.g((SearchBarState) state, (Function2) content, modifier, (Shape) shape, (SearchBarColors) colors, minWidth, maxWidth, startIndex, endIndex, (Composer) p1, (Integer) p2);
        }
    }

    public ComposableLambdaAdapter(SearchBarState state, Function2 content, Modifier modifier, Shape shape, SearchBarColors colors, float minWidth, float maxWidth, int startIndex, int endIndex) {
        kind = 1;
        this.state = state;
        this.content = content;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = colors;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public ComposableLambdaAdapter(CarouselState state, float minWidth, Modifier modifier, float maxWidth, TargetedFlingBehavior content, PaddingValues shape, Function4 colors, int startIndex, int endIndex) {
        kind = 0;
        this.state = state;
        this.minWidth = minWidth;
        this.modifier = modifier;
        this.maxWidth = maxWidth;
        this.content = content;
        this.shape = shape;
        this.colors = colors;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }
}
