/*
 * Adapts a SelectableDates and Locale pair into a one-argument function whose argument must be a
 * List. Mode 0 passes dates, locale and list to DatePickerStateImpl.Companion's b. Any other mode
 * passes them to DateRangePickerStateImpl.Companion's b and returns that result.
 */
package unnamed;

import androidx.compose.material3.DatePickerStateImpl;
import androidx.compose.material3.DateRangePickerStateImpl;
import androidx.compose.material3.SelectableDates;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class DateStateLambda implements Function1 {
    public final int mode;
    public final SelectableDates dates;
    public final Locale locale;

    public DateStateLambda(SelectableDates selectableDates, Locale locale, int mode) {
        this.mode = mode;
        this.dates = selectableDates;
        this.locale = locale;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                Locale locale = this.locale;
                // A non-List argument fails here with ClassCastException before any picker code
                // runs.
                List list = (List) obj;
                return ((DatePickerStateImpl.Companion) null).b(this.dates, locale, list);
            }
            default: {
                Locale rangeLocale = this.locale;
                List rangeList = (List) obj;
                return ((DateRangePickerStateImpl.Companion) null).b(this.dates, rangeLocale, rangeList);
            }
        }
    }
}
