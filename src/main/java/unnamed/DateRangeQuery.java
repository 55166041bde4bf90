/*
 * Captures two strings and applies them to an argument supplied later: kind 0 passes them with a
 * SemanticsPropertyReceiver to DateRangePickerDefaults.d, and any other kind passes them with a
 * SQLiteConnection to ObservationDao_Impl.queryObservations.
 */
package unnamed;

import androidx.compose.material3.DateRangePickerDefaults;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.sqlite.SQLiteConnection;

import com.ixrilia.android.core.data.database.dao.ObservationDao_Impl;

import kotlin.jvm.functions.Function1;

public final class DateRangeQuery implements Function1 {
    public final int kind;
    public final String first;
    public final String second;

    public DateRangeQuery(String first, String second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        int kind = this.kind;
        String second = this.second;
        String first = this.first;
        // Both branches pass first before second, so swapping the constructor arguments swaps them
        // in the call too.
        switch (kind) {
            case 0:
                return DateRangePickerDefaults.d(first, second, (SemanticsPropertyReceiver) p1);
            default:
                return ObservationDao_Impl.queryObservations(first, second, (SQLiteConnection) p1);
        }
    }
}
