/*
 * Pairs one captured int with a kind code. invoke passes that int first and the cast argument
 * second to the chosen static method, then returns its result. Related targets sit in adjacent
 * kinds: 0 to 2 take a SupportSQLiteDatabase, 3 and 4 an Integer, 5 to 7 an ImageRequest, 8 a
 * staggered grid item info, and 9 upward a SQLiteConnection.
 */
package unnamed;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemInfo;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureResultKt;
import androidx.compose.material3.DatePickerKt;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;

import coil3.request.ImageRequest;
import coil3.request.ImageRequests_androidKt;

import com.ixrilia.android.core.data.database.dao.ObservationDao_Impl;
import com.ixrilia.android.core.data.database.dao.SpeciesDao_Impl;
import com.ixrilia.android.core.data.database.dao.SpeciesFrequencyDao_Impl;

import kotlin.jvm.functions.Function1;

/**
 * Forwards its argument, together with a captured int, to one of several
 * calls chosen by {@link #kind}.
 */
public final class IntArgDispatchFunction implements Function1 {

    /** Selects which call {@link #invoke} forwards to. */
    public final int kind;

    /**
     * Captured once and passed as the first argument to every target.
     */
    public final int value;

    public IntArgDispatchFunction(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1) {
        // Kind 11 and every kind outside 0 to 10 reach the default query.
        switch (this.kind) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.h(this.value, (SupportSQLiteDatabase) p1);
            case 1:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.j(this.value, (SupportSQLiteDatabase) p1);
            case 2:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.k(this.value, (SupportSQLiteDatabase) p1);
            case 3:
                // Both the captured int and the Integer argument are handed over; a non-Integer
                // argument throws ClassCastException.
                return DatePickerKt.q(this.value, (Integer) p1);
            case 4:
                return DatePickerKt.u(this.value, (Integer) p1);
            case 5:
                return ImageRequests_androidKt.b(this.value, (ImageRequest) p1);
            case 6:
                return ImageRequests_androidKt.a(this.value, (ImageRequest) p1);
            case 7:
                return ImageRequests_androidKt.c(this.value, (ImageRequest) p1);
            case 8:
                return LazyStaggeredGridMeasureResultKt.a(this.value, (LazyStaggeredGridItemInfo) p1);
            case 9:
                // Cases 9 to 11 all run against the SQLiteConnection given at call time, with
                // value as their int parameter.
                return ObservationDao_Impl.queryRecentSpeciesIds(this.value, (SQLiteConnection) p1);
            case 10:
                return SpeciesDao_Impl.queryTop(this.value, (SQLiteConnection) p1);
            default:
                return SpeciesFrequencyDao_Impl.queryTopSpeciesIds(this.value, (SQLiteConnection) p1);
        }
    }
}
