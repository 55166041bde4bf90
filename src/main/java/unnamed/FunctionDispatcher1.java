/*
 * Gives many one-argument lambdas a single Function1 type by mapping an int, chosen at
 * construction, to one of 29 static targets or a default. invoke casts its argument to the type
 * the chosen target takes and returns that target's result unchanged. kind is final, so each
 * instance always reaches the same target. Kinds 0 through 28 each have their own case, and any
 * other value, negative or above 28, lands in the default, which expects a Float.
 */
package unnamed;

import androidx.activity.compose.LocalActivityKt;
import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.ModalWideNavigationRailState;
import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.sqlite.SQLiteConnection;

import com.ixrilia.android.core.data.database.dao.LiferOverrideDao_Impl;
import com.ixrilia.android.feature.history.LifeListScreenKt;
import com.ixrilia.android.feature.history.LifeListSort;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.LocalDateFormatKt;
import kotlinx.datetime.format.LocalDateTimeFormatKt;
import kotlinx.datetime.format.LocalTimeFormatKt;
import kotlinx.datetime.serializers.LocalDateComponentSerializer;
import kotlinx.datetime.serializers.LocalDateTimeComponentSerializer;
import kotlinx.datetime.serializers.LocalTimeComponentSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

public final class FunctionDispatcher1 implements Function1 {
    /**
     * The cases are not in numeric order in the switch, so look up a kind by its case label rather
     * than by its position.
     */
    public final int kind;

    public FunctionDispatcher1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // A mismatched argument fails at the cast with ClassCastException before any target runs;
        // for example, kind 12 given an Integer throws instead of calling sortLabel.
        switch (kind) {
            case 7:
                return LazyStaggeredGridMeasureKt.c((Placeable.PlacementScope)value);
            case 8:
                // Kinds 1, 6, 8 and 10 take a raw List, and the cast checks only that the argument
                // is a List, never what it holds.
                return LazyStaggeredGridState.b((List)value);
            case 9:
                return LegacyTextFieldState.d((TextFieldValue)value);
            case 4:
                return LazyListMeasureKt.c((Placeable.PlacementScope)value);
            case 16:
                // Kinds 16, 19 and 23 each take a kotlinx.serialization
                // ClassSerialDescriptorBuilder, one apiece for the date, date-time and time
                // component serializers.
                return LocalDateComponentSerializer.a((ClassSerialDescriptorBuilder)value);
            case 5:
                // The Integer stays boxed here, so a null argument passes the cast and reaches the
                // target.
                return LazyListScope.a((Integer)value);
            case 6:
                return LazyListState.a((List)value);
            case 1:
                return LazyGridState.d((List)value);
            case 3:
                return LazyGridStateKt.b((Integer)value);
            case 2:
                return LazyGridStateKt.d((Integer)value);
            case 10:
                return LegacyTextInputMethodRequest.c((List)value);
            case 11:
                return LegacyTextInputMethodRequest.b((ImeAction)value);
            case 0:
                return LazyGridMeasureKt.c((Placeable.PlacementScope)value);
            case 12:
                return LifeListScreenKt.sortLabel((LifeListSort)value);
            case 13:
                // Kind 13 is the only case that takes a database connection, and its result comes
                // back as a plain Object.
                return LiferOverrideDao_Impl.selectAllActive((SQLiteConnection)value);
            case 14:
                return ListItemKt.a((SemanticsPropertyReceiver)value);
            case 15:
                return LocalActivityKt.a((CompositionLocalAccessorScope)value);
            case 17:
                // Kinds 17 to 27 take a kotlinx-datetime format builder whose type depends on the
                // group: WithDate for 17 and 18, WithDateTime for 20 to 22, and WithTime for 24 to
                // 27.
                return LocalDateFormatKt.c((DateTimeFormatBuilder.WithDate)value);
            case 18:
                return LocalDateFormatKt.b((DateTimeFormatBuilder.WithDate)value);
            case 19:
                return LocalDateTimeComponentSerializer.a((ClassSerialDescriptorBuilder)value);
            case 20:
                return LocalDateTimeFormatKt.a((DateTimeFormatBuilder.WithDateTime)value);
            case 21:
                return LocalDateTimeFormatKt.d((DateTimeFormatBuilder.WithDateTime)value);
            case 22:
                return LocalDateTimeFormatKt.c((DateTimeFormatBuilder.WithDateTime)value);
            case 23:
                return LocalTimeComponentSerializer.a((ClassSerialDescriptorBuilder)value);
            case 24:
                return LocalTimeFormatKt.c((DateTimeFormatBuilder.WithTime)value);
            case 25:
                return LocalTimeFormatKt.d((DateTimeFormatBuilder.WithTime)value);
            case 26:
                return LocalTimeFormatKt.a((DateTimeFormatBuilder.WithTime)value);
            case 27:
                return LocalTimeFormatKt.b((DateTimeFormatBuilder.WithTime)value);
            case 28:
                return ModalBottomSheetKt.g((SheetValue)value);
            default:
                // Reached for every kind outside 0 to 28, such as 29 or -1. The argument must be a
                // Float, and a null passes the cast.
                return ModalWideNavigationRailState.a((Float)value);
        }
    }
}
