/*
 * Function1 that holds two floats and one object and, on invoke, passes them with the argument to
 * one of three helpers selected by caseIndex. Index 0 or 1 calls a KeylinesKt helper that takes an
 * Arrangement and a KeylineListScope, and any other value calls StyleInnerNode.a, which takes a
 * Placeable and a PlacementScope.
 */
package unnamed;

import androidx.compose.foundation.style.StyleInnerNode;
import androidx.compose.material3.carousel.Arrangement;
import androidx.compose.material3.carousel.KeylineListScope;
import androidx.compose.material3.carousel.KeylinesKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class FloatDispatcher1 implements Function1 {
    public final int caseIndex;
    public final float size;
    public final Object operand;
    public final float spacing;

    /**
     * Fixes caseIndex to 2, the Placeable path.
     */
    public FloatDispatcher1(Placeable placeable, float size, float spacing) {
        this.caseIndex = 2;
        this.operand = placeable;
        this.size = size;
        this.spacing = spacing;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        int caseIndex = this.caseIndex;
        float spacing = this.spacing;
        float size = this.size;
        Object operand = this.operand;
        switch (caseIndex) {
            case 0:
                return KeylinesKt.a(size, (Arrangement) operand, spacing, (KeylineListScope) argument);
            case 1:
                return KeylinesKt.b(size, (Arrangement) operand, spacing, (KeylineListScope) argument);
            default:
                return StyleInnerNode.a((Placeable) operand, size, spacing, (Placeable.PlacementScope) argument);
        }
    }

    /**
     * Use this constructor with caseIndex 0 or 1; any other index sends the Arrangement down the
     * Placeable path, where the cast fails for a non-null value.
     */
    public FloatDispatcher1(float size, Arrangement arrangement, float spacing, int caseIndex) {
        this.caseIndex = caseIndex;
        this.size = size;
        this.operand = arrangement;
        this.spacing = spacing;
    }
}
