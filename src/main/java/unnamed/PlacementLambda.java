/*
 * A placement callback that takes a Placeable.PlacementScope and passes the stored placeable and
 * its two int values to one of three modifier-node placement routines, chosen by kind: 0 for
 * insets padding, 1 for the minimum interactive node, and anything else for the scroll node.
 */
package unnamed;

import androidx.compose.foundation.ScrollNode;
import androidx.compose.foundation.layout.InsetsPaddingModifierNode;
import androidx.compose.material3.MinimumInteractiveModifierNode;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PlacementLambda implements Function1 {
    public final int kind;
    public final int offsetX;
    public final Placeable placeable;
    public final int offsetY;

    /**
     * This three-argument form always sets kind 1, so new PlacementLambda(4, 8, p) calls
     * MinimumInteractiveModifierNode.a(4, p, 8, scope).
     */
    public PlacementLambda(int i, int i2, Placeable placeable) {
        this.kind = 1;
        this.offsetX = i;
        this.placeable = placeable;
        this.offsetY = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        int offsetY = this.offsetY;
        int offsetX = this.offsetX;
        Placeable placeable = this.placeable;
        Placeable.PlacementScope parent = (Placeable.PlacementScope) obj;
        switch (kind) {
            case 0:
                return InsetsPaddingModifierNode.c(offsetX, placeable, offsetY, parent);
            case 1:
                return MinimumInteractiveModifierNode.a(offsetX, placeable, offsetY, parent);
            default:
                return ScrollNode.c(offsetX, placeable, offsetY, parent);
        }
    }

    /**
     * This form takes the kind explicitly as its last argument.
     */
    public PlacementLambda(Placeable placeable, int i, int i2, int i3) {
        this.kind = i3;
        this.placeable = placeable;
        this.offsetX = i;
        this.offsetY = i2;
    }
}
