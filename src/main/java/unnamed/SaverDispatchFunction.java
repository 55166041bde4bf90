/*
 * Maps a kind code to one single-argument static call, forwards the argument to it and returns the
 * call's result. Kinds 0 to 13 pass the argument uncast, so any type reaches the SaversKt and
 * Savers_androidKt targets. Kinds 14 and up cast it first and throw ClassCastException on a
 * mismatch. No state besides kind is kept, so two instances with the same kind behave identically.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.ScrollableKt;
import androidx.compose.foundation.selection.SelectableGroupKt;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.Savers_androidKt;

import com.ixrilia.android.core.data.model.Species;
import com.ixrilia.android.feature.history.ObservationSort;
import com.ixrilia.android.feature.history.SessionDetailScreenKt;
import com.ixrilia.android.feature.session.SessionScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

/**
 * Forwards its argument to one of several calls chosen by {@link #kind}.
 */
public final class SaverDispatchFunction implements Function1 {

    /** Selects which call {@link #invoke} forwards to. */
    public final int kind;

    /**
     * Kind is not range-checked; values outside 0 to 28 select the default branch.
     */
    public SaverDispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        // The cases are grouped by target class: SaversKt at 0 to 8 and Savers_androidKt at 9 to
        // 13.
        switch (this.kind) {
            case 0:
                return SaversKt.z(p1);
            case 1:
                return SaversKt.F(p1);
            case 2:
                return SaversKt.P(p1);
            case 3:
                return SaversKt.A(p1);
            case 4:
                return SaversKt.E(p1);
            case 5:
                return SaversKt.a(p1);
            case 6:
                return SaversKt.y(p1);
            case 7:
                return SaversKt.d0(p1);
            case 8:
                return SaversKt.U(p1);
            case 9:
                return Savers_androidKt.f(p1);
            case 10:
                return Savers_androidKt.b(p1);
            case 11:
                return Savers_androidKt.j(p1);
            case 12:
                return Savers_androidKt.a(p1);
            case 13:
                return Savers_androidKt.h(p1);
            case 14:
                // Casts to the boxed type, so a Long or another boxed number here throws
                // ClassCastException; kind 20 behaves the same way for Long.
                return ScrollState.d((Integer) p1);
            case 15:
                return ScrollableKt.a((PointerType) p1);
            case 16:
                return SegmentedButtonKt.j((SemanticsPropertyReceiver) p1);
            case 17:
                return SelectableGroupKt.a((SemanticsPropertyReceiver) p1);
            case 18:
                return SelectionMagnifierKt.b((Offset) p1);
            case 19:
                return SelectionMagnifierKt.d((AnimationVector2D) p1);
            case 20:
                return SelectionRegistrarImpl.c((Long) p1);
            case 21:
                return SerialDescriptorsKt.b((ClassSerialDescriptorBuilder) p1);
            case 22:
                return SerialDescriptorsKt.a((ClassSerialDescriptorBuilder) p1);
            case 23:
                return SerializersCacheKt.a((KClass) p1);
            case 24:
                return SerializersCacheKt.c((KClass) p1);
            case 25:
                // Cases 25 to 28 and the default reach app screen functions, each with its own
                // argument type: ObservationSort, ContentDrawScope, Species, Species and Boolean.
                return SessionDetailScreenKt.o((ObservationSort) p1);
            case 26:
                return SessionScreenKt.c((ContentDrawScope) p1);
            case 27:
                return SessionScreenKt.c0((Species) p1);
            case 28:
                return SessionScreenKt.a0((Species) p1);
            default:
                // Reached for kind 29 and for any kind outside 0 to 28, so the argument must then
                // be a Boolean.
                return SessionScreenKt.y0((Boolean) p1);
        }
    }
}
