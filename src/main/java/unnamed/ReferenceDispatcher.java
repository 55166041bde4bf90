/*
 * Single-argument function that stands in for many different one-argument callbacks, chosen by an
 * integer kind fixed at construction. invoke casts its argument to the type the selected target
 * expects and returns whatever that target returns. Kinds 0 to 28 each have their own branch; any
 * other value, including negatives, falls to the drag-gesture target.
 */
package unnamed;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.CoreTextFieldKt$CoreTextField$8$1$1$2;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.lifecycle.viewmodel.CreationExtrasKt;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.debug.internal.DebugProbesImpl;
import kotlinx.datetime.format.DateTimeComponents;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.serializers.DatePeriodComponentSerializer;
import kotlinx.datetime.serializers.DateTimePeriodComponentSerializer;
import kotlinx.datetime.serializers.DayBasedDateTimeUnitSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

public final class ReferenceDispatcher implements Function1 {
    /**
     * The explicit values are 0 through 28. The field is final, so one instance always calls the
     * same target.
     */
    public final int kind;

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                // Kinds 0 and 1 go to text-field helpers, taking a TextLayoutResult and a
                // Placeable.PlacementScope respectively.
                return CoreTextFieldKt.r((TextLayoutResult) p1);
            case 1:
                return CoreTextFieldKt$CoreTextField$8$1$1$2.a((Placeable.PlacementScope) p1);
            case 2:
                return ((CoroutineDispatcher.Key) null).a((CoroutineContext.Element) p1);
            case 3:
                return CreationExtrasKt.a((MutableCreationExtras) p1);
            case 4:
                // Kinds 4, 24 and 25 all take a ClassSerialDescriptorBuilder and reach three
                // different serializer classes.
                return DatePeriodComponentSerializer.a((ClassSerialDescriptorBuilder)p1);
            case 5:
                // Kinds 5 and 6 take an Integer and reach two different DatePickerKt methods.
                return DatePickerKt.a((Integer) p1);
            case 6:
                return DatePickerKt.k((Integer) p1);
            case 7:
                // Kinds 7, 8, 9, 27 and 28 all take a SemanticsPropertyReceiver and are spread
                // across date-picker and top-app-bar classes.
                return DatePickerKt.y((SemanticsPropertyReceiver)p1);
            case 8:
                return DatePickerKt.d((SemanticsPropertyReceiver)p1);
            case 9:
                return DateRangePickerKt.g((SemanticsPropertyReceiver)p1);
            case 10:
                // Kinds 10 through 23, fourteen in all, each call a different
                // DateTimeComponents.Formats method on a WithDateTimeComponents builder. The
                // method letters are not in kind order, so check the exact pairing before
                // renumbering.
                return DateTimeComponents.Formats.f((DateTimeFormatBuilder.WithDateTimeComponents)p1);
            case 11:
                return DateTimeComponents.Formats.m((DateTimeFormatBuilder.WithDateTimeComponents)p1);
            case 12:
                return DateTimeComponents.Formats.b((DateTimeFormatBuilder.WithDateTimeComponents)p1);
            case 13:
                return DateTimeComponents.Formats.c((DateTimeFormatBuilder.WithDateTimeComponents)p1);
            case 14:
                return DateTimeComponents.Formats.n((DateTimeFormatBuilder.WithDateTimeComponents)p1);
            case 15:
                return DateTimeComponents.Formats.e((DateTimeFormatBuilder.WithDateTimeComponents)p1);
            case 16:
                return DateTimeComponents.Formats.g((DateTimeFormatBuilder.WithDateTimeComponents)p1);
            case 17:
                return DateTimeComponents.Formats.i((DateTimeFormatBuilder.WithDateTimeComponents)p1);
            case 18:
                return DateTimeComponents.Formats.k((DateTimeFormatBuilder.WithDateTimeComponents)p1);
            case 19:
                return DateTimeComponents.Formats.h((DateTimeFormatBuilder.WithDateTimeComponents)p1);
            case 20:
                return DateTimeComponents.Formats.a((DateTimeFormatBuilder.WithDateTimeComponents)p1);
            case 21:
                return DateTimeComponents.Formats.l((DateTimeFormatBuilder.WithDateTimeComponents)p1);
            case 22:
                return DateTimeComponents.Formats.d((DateTimeFormatBuilder.WithDateTimeComponents)p1);
            case 23:
                return DateTimeComponents.Formats.j((DateTimeFormatBuilder.WithDateTimeComponents)p1);
            case 24:
                return DateTimePeriodComponentSerializer.a((ClassSerialDescriptorBuilder)p1);
            case 25:
                return DayBasedDateTimeUnitSerializer.a((ClassSerialDescriptorBuilder)p1);
            case 26:
                return DebugProbesImpl.a((DebugProbesImpl.CoroutineOwner)p1);
            case 27:
                return DefaultSingleRowTopAppBarOverride.d((SemanticsPropertyReceiver)p1);
            case 28:
                return DefaultTwoRowsTopAppBarOverride.d((SemanticsPropertyReceiver)p1);
            default:
                // Reached for kind 29 and for every value outside 0 to 28; the argument must be an
                // Offset.
                return DragGestureDetectorKt.r((Offset)p1);
        }
    }

    /**
     * There is no range check, so an out-of-range kind is accepted and only shows up as the
     * drag-gesture branch when invoke runs.
     */
    public ReferenceDispatcher(int kind) {
        this.kind = kind;
    }
}
