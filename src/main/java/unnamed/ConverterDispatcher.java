/*
 * Function1 that uses kind to choose among thirty helpers. Case 0 is a Unicode date-time format
 * helper, cases 1 to 13 apply UtcOffsetFormatKt helpers to an offset format builder, and cases 14
 * onward are VectorConvertersKt functions between Compose numeric, geometry and unit types and
 * animation vectors. No state beyond kind is captured.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpOffset;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.UnicodeKt;
import kotlinx.datetime.format.UtcOffsetFormatKt;

public final class ConverterDispatcher implements Function1 {
    /**
     * Values outside 0 to 28 all reach the default Rect case.
     */
    public final int kind;

    public ConverterDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch(this.kind) {
            case 0: return UnicodeKt.a((DateTimeFormatBuilder) arg);
            // Cases 1 to 13 all take DateTimeFormatBuilder.WithUtcOffset, so a wrong kind in this
            // range passes the cast and silently calls a different helper.
            case 1: return UtcOffsetFormatKt.b((DateTimeFormatBuilder.WithUtcOffset) arg);
            case 2: return UtcOffsetFormatKt.l((DateTimeFormatBuilder.WithUtcOffset) arg);
            case 3: return UtcOffsetFormatKt.m((DateTimeFormatBuilder.WithUtcOffset) arg);
            case 4: return UtcOffsetFormatKt.r((DateTimeFormatBuilder.WithUtcOffset) arg);
            case 5: return UtcOffsetFormatKt.e((DateTimeFormatBuilder.WithUtcOffset) arg);
            case 6: return UtcOffsetFormatKt.h((DateTimeFormatBuilder.WithUtcOffset) arg);
            case 7: return UtcOffsetFormatKt.c((DateTimeFormatBuilder.WithUtcOffset) arg);
            case 8: return UtcOffsetFormatKt.q((DateTimeFormatBuilder.WithUtcOffset) arg);
            case 9: return UtcOffsetFormatKt.o((DateTimeFormatBuilder.WithUtcOffset) arg);
            case 10: return UtcOffsetFormatKt.i((DateTimeFormatBuilder.WithUtcOffset) arg);
            case 11: return UtcOffsetFormatKt.d((DateTimeFormatBuilder.WithUtcOffset) arg);
            case 12: return UtcOffsetFormatKt.u((DateTimeFormatBuilder.WithUtcOffset) arg);
            case 13: return UtcOffsetFormatKt.a((DateTimeFormatBuilder.WithUtcOffset) arg);
            // Case 14 takes a Float and case 15 an Integer; a null or differently boxed number
            // fails the cast.
            case 14: return VectorConvertersKt.e((Float) arg);
            case 15: return VectorConvertersKt.l((Integer) arg);
            case 16: return VectorConvertersKt.f((AnimationVector1D) arg);
            // From case 17 on, value types and vector types alternate: odd cases 17 to 27 take Dp,
            // DpOffset, Size, Offset, IntOffset and IntSize, and the even case after each takes an
            // AnimationVector1D or AnimationVector2D.
            case 17: return VectorConvertersKt.b((Dp) arg);
            case 18: return VectorConvertersKt.d((AnimationVector1D) arg);
            case 19: return VectorConvertersKt.g((DpOffset) arg);
            case 20: return VectorConvertersKt.i((AnimationVector2D) arg);
            case 21: return VectorConvertersKt.c((Size) arg);
            case 22: return VectorConvertersKt.o((AnimationVector2D) arg);
            case 23: return VectorConvertersKt.p((Offset) arg);
            case 24: return VectorConvertersKt.n((AnimationVector2D) arg);
            case 25: return VectorConvertersKt.k((IntOffset) arg);
            case 26: return VectorConvertersKt.m((AnimationVector2D) arg);
            case 27: return VectorConvertersKt.a((IntSize) arg);
            case 28: return VectorConvertersKt.h((AnimationVector2D) arg);
            // The default receives every unmatched kind and expects a Rect.
            default: return VectorConvertersKt.r((Rect) arg);
        }
    }
}
