/*
 * Holds every argument for either a date picker month grid or a date range picker, and passes them
 * to the matching Material 3 function when invoked with a Composer and change flags. The
 * constructor that takes a CalendarMonth sets mode 0, which calls the month function in
 * DatePickerKt. The constructor that takes a content lambda sets mode 1, which calls
 * DateRangePickerKt. Three Object fields are shared by both modes and hold different types in
 * each, so their meaning depends on which constructor ran.
 */
package unnamed;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.SelectedRangeInfo;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.CalendarMonth;
import androidx.compose.runtime.Composer;

import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class DatePickerLambda implements Function2 {
    public final int mode;
    /**
     * Holds a CalendarMonth in mode 0 and the content Function2 in mode 1.
     */
    public final Object month;
    public final Function1 dateValidator;
    /**
     * Passed unchanged as a primitive long in both modes.
     */
    public final long initialDate;
    /**
     * Boxed, so this value and selectedEndMillis can be null; both are passed through without any
     * check.
     */
    public final Long selectedStartMillis;
    public final Long selectedEndMillis;
    /**
     * Holds a SelectedRangeInfo in mode 0 and a CalendarModel in mode 1.
     */
    public final Object selectedRange;
    public final DatePickerFormatter formatter;
    public final SelectableDates selectableDates;
    public final DatePickerColors colors;
    /**
     * Holds a Locale in mode 0 and an IntRange in mode 1.
     */
    public final Object locale;
    public final int firstDayOfWeek;

    /**
     * Mode 1 stores the content lambda in month, the calendar model in selectedRange and the
     * IntRange in locale; the fallthrough path of invoke casts them back to these types.
     */
    public DatePickerLambda(Long selectedStartMillis, Long selectedEndMillis, long initialDate, Function2 content, Function1 dateValidator, CalendarModel calendarModel, IntRange intRange, DatePickerFormatter datePickerFormatter, SelectableDates selectableDates, DatePickerColors datePickerColors, int firstDayOfWeek) {
        this.mode = 1;
        this.selectedStartMillis = selectedStartMillis;
        this.selectedEndMillis = selectedEndMillis;
        this.initialDate = initialDate;
        this.month = content;
        this.dateValidator = dateValidator;
        this.selectedRange = calendarModel;
        this.locale = intRange;
        this.formatter = datePickerFormatter;
        this.selectableDates = selectableDates;
        this.colors = datePickerColors;
        this.firstDayOfWeek = firstDayOfWeek;
    }

    public DatePickerLambda(CalendarMonth calendarMonth, Function1 dateValidator, long initialDate, Long selectedStartMillis, Long selectedEndMillis, SelectedRangeInfo selectedRangeInfo, DatePickerFormatter datePickerFormatter, SelectableDates selectableDates, DatePickerColors datePickerColors, Locale locale, int firstDayOfWeek) {
        this.mode = 0;
        this.month = calendarMonth;
        this.dateValidator = dateValidator;
        this.initialDate = initialDate;
        this.selectedStartMillis = selectedStartMillis;
        this.selectedEndMillis = selectedEndMillis;
        this.selectedRange = selectedRangeInfo;
        this.formatter = datePickerFormatter;
        this.selectableDates = selectableDates;
        this.colors = datePickerColors;
        this.locale = locale;
        this.firstDayOfWeek = firstDayOfWeek;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.mode) {
            case 0: {
                CalendarMonth calendarMonth = (CalendarMonth)this.month;
                SelectedRangeInfo selectedRangeInfo = (SelectedRangeInfo)this.selectedRange;
                Locale locale = (Locale)this.locale;
                return DatePickerKt.C(calendarMonth, this.dateValidator, this.initialDate, this.selectedStartMillis, this.selectedEndMillis, selectedRangeInfo, this.formatter, this.selectableDates, this.colors, locale, this.firstDayOfWeek, (Composer)arg1, (Integer)arg2);
            }
        }
        // Because the constructors only ever set mode 0 or 1, this path always runs with fields
        // written by the mode 1 constructor.
        Function2 content = (Function2)this.month;
        CalendarModel calendarModel = (CalendarModel)this.selectedRange;
        IntRange intRange = (IntRange)this.locale;
        return DateRangePickerKt.a(this.selectedStartMillis, this.selectedEndMillis, this.initialDate, content, this.dateValidator, calendarModel, intRange, this.formatter, this.selectableDates, this.colors, this.firstDayOfWeek, (Composer)arg1, (Integer)arg2);
    }
}
