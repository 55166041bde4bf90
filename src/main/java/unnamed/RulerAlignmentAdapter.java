/*
 * Wraps a RectRulers as a three-argument measure function. Its invoke casts the arguments to
 * MeasureScope, Measurable and Constraints and forwards them, with the rulers, to a
 * RulerAlignmentKt helper. $switching_field 0 selects e, and any other value, such as 1 or -1,
 * selects a.
 */
package unnamed;

import androidx.compose.foundation.layout.RulerAlignmentKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.RectRulers;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function3;

public final class RulerAlignmentAdapter implements Function3 {
    public final int $switching_field;
    public final RectRulers rulers;

    /**
     * Parameter order is rulers and then the selector, the reverse of the field declarations.
     */
    public RulerAlignmentAdapter(RectRulers rulers, int i) {
        this.$switching_field = i;
        this.rulers = rulers;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object measurableArg, Object constraintsArg) {
        int i = this.$switching_field;
        MeasureScope measureScope = (MeasureScope) scope;
        Measurable measurable = (Measurable) measurableArg;
        Constraints constraints = (Constraints) constraintsArg;
        RectRulers rectRulers = this.rulers;
        switch (i) {
            case 0:
                return RulerAlignmentKt.e(rectRulers, measureScope, measurable, constraints);
            default:
                return RulerAlignmentKt.a(rectRulers, measureScope, measurable, constraints);
        }
    }
}
