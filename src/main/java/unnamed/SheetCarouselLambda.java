package unnamed;

import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.carousel.CarouselKt;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function2;

/**
 * Forwards its two arguments, together with a captured receiver and float,
 * to one of two calls chosen by {@link #kind}.
 */
public final class SheetCarouselLambda implements Function2 {

    /** Selects which call {@link #invoke} forwards to. */
    public final int kind;

    public final Object receiver;

    public final float value;

    /**
     * The parameter order differs from the order invoke passes them. receiver must be a Density
     * for any nonzero kind and a SheetState for kind 0.
     */
    public SheetCarouselLambda(float value, int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The carousel call needs two Floats, and the sheet call needs an IntSize and a
        // Constraints. Arguments of other types throw ClassCastException.
        if (this.kind != 0) {
            return CarouselKt.l((Density) this.receiver, this.value, (Float) p1, (Float) p2);
        } else {
            return BottomSheetScaffoldKt.j((SheetState) this.receiver, this.value, (IntSize) p1, (Constraints) p2);
        }
    }
}
