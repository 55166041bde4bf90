/*
 * Placement callback for Compose layouts: it holds one measured Placeable and, when invoked with a
 * PlacementScope, passes both to one of seventeen static placement helpers selected by kind. The
 * helpers span foundation text, Material 3 components, lazy layout and image-loading nodes, so a
 * single class serves many layouts.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsProviderModifierNode;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.TextFieldSizeKt;
import androidx.compose.foundation.text.input.internal.TextFieldTextLayoutModifierNode;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.ClockFaceSizeModifier;
import androidx.compose.material3.DragHandleKt;
import androidx.compose.material3.ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.ui.layout.Placeable;

import coil3.compose.ConstraintsSizeResolver;
import coil3.compose.internal.AbstractContentPainterNode;

import kotlin.jvm.functions.Function1;

public final class PlacementAction implements Function1 {
    /**
     * Fixed at construction; numbering is positional, so inserting a case shifts every later kind
     * and sends existing callers to the wrong helper.
     */
    public final int kind;
    /**
     * The same Placeable is placed on every invocation; the final field is never replaced.
     */
    public final Placeable placeable;

    public PlacementAction(int kind, Placeable placeable) {
        this.kind = kind;
        this.placeable = placeable;
    }

    @Override
    public Object invoke(Object param1) {
        // Each case casts the argument to Placeable.PlacementScope, so any non-null argument of
        // another type throws ClassCastException before the helper runs.
        switch (kind) {
            case 0:
                return AbstractContentPainterNode.a(placeable, (Placeable.PlacementScope) param1);
            case 1:
                return AppBarKt.y(placeable, (Placeable.PlacementScope) param1);
            case 2:
                return BadgeKt.d(placeable, (Placeable.PlacementScope) param1);
            case 3:
                return BasicTextFieldKt.v(placeable, (Placeable.PlacementScope) param1);
            case 4:
                return ClockFaceSizeModifier.a(placeable, (Placeable.PlacementScope) param1);
            case 5:
                return ConstraintsSizeResolver.a(placeable, (Placeable.PlacementScope) param1);
            case 6:
                return DragHandleKt.c(placeable, (Placeable.PlacementScope) param1);
            case 7:
                return ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1.g(placeable, (Placeable.PlacementScope) param1);
            case 8:
                return LazyLayoutBeyondBoundsProviderModifierNode.a(placeable, (Placeable.PlacementScope) param1);
            case 9:
                // Kinds 9 and 10 reach two different SliderDefaults helpers, o and p, on the same
                // Placeable.
                return SliderDefaults.o(placeable, (Placeable.PlacementScope) param1);
            case 10:
                return SliderDefaults.p(placeable, (Placeable.PlacementScope) param1);
            case 11:
                return TextAnnotatedStringNode.b(placeable, (Placeable.PlacementScope) param1);
            case 12:
                return TextFieldImplKt.b(placeable, (Placeable.PlacementScope) param1);
            case 13:
                return TextFieldSizeKt.c(placeable, (Placeable.PlacementScope) param1);
            case 14:
                return TextFieldTextLayoutModifierNode.a(placeable, (Placeable.PlacementScope) param1);
            case 15:
                return TextStringSimpleNode.c(placeable, (Placeable.PlacementScope) param1);
            // Kind 16 and any value outside 0 to 15, negative included, end up in TooltipKt.d.
            default:
                return TooltipKt.d(placeable, (Placeable.PlacementScope) param1);
        }
    }
}
