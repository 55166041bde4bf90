/*
 * Bundles the arguments of one of three composable calls so the call can be replayed later as a
 * two-argument function: an import-preview screen (kind 0), a date-input field (kind 1) or a
 * navigation host (kind 2). Each constructor fixes kind and fills the same generic slots with
 * different types. invoke casts each slot back to what its branch needs before forwarding it,
 * along with the Composer and int it receives. A mismatch between kind and slot contents would
 * surface only as a cast failure inside invoke.
 */
package unnamed;

import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DateInputValidator;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.DateInputFormat;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.ixrilia.android.feature.history.CbrImportPreviewScreenKt;
import com.ixrilia.android.feature.history.CbrImportPreviewUiState;

import java.util.Locale;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DatePickerLambda2 implements Function2 {
    /**
     * kind is never a constructor parameter; each constructor sets it, so it agrees with the types
     * that constructor stored.
     */
    public final int kind;
    public final Modifier modifier;
    /**
     * Generic slots: first and second hold a UI state and a Function0 for kind 0, a Long and a
     * CalendarModel for kind 1, and a NavHostController and a String for kind 2.
     */
    public final Object first;
    public final Function1 callback;
    public final Object second;
    /**
     * third and fourth are typed as Function so they can hold a Function1 for kinds 0 and 2 or a
     * Function2 for kind 1.
     */
    public final Function third;
    public final Function fourth;
    /**
     * flags sits at a different argument position in each branch, so moving it in one forwarded
     * call does not carry over to the others.
     */
    public final int flags;
    /**
     * fifth to ninth are plain Object: kind 1 puts the validator, format, locale, colors and focus
     * requester here, while kind 2 stores Function1 values in fifth to seventh, an Alignment in
     * eighth and a String in ninth.
     */
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Kind 2 constructor; eighth and ninth come right after modifier here, the same order in which
     * NavHostKt.n receives them in invoke.
     */
    public DatePickerLambda2(NavHostController first, String second, Modifier modifier, Alignment eighth, String ninth, Function1 callback, Function1 third, Function1 fourth, Function1 fifth, Function1 sixth, Function1 seventh, int flags, int changedFlags, int defaultFlags) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.eighth = eighth;
        this.ninth = ninth;
        this.callback = callback;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.flags = flags;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Each branch declares locals that shadow the fields with narrowed types; only the
        // constructors tie those types to kind.
        switch (kind) {
            case 0:
                {
                    CbrImportPreviewUiState first = (CbrImportPreviewUiState) this.first;
                    Function0 second = (Function0) this.second;
                    Function1 third = (Function1) this.third;
                    Function1 fourth = (Function1) this.fourth;
                    Function1 fifth = (Function1) this.fifth;
                    Function1 sixth = (Function1) this.sixth;
                    Function1 seventh = (Function1) this.seventh;
                    Function1 eighth = (Function1) this.eighth;
                    Function1 ninth = (Function1) this.ninth;
                    Composer composer = (Composer) p1;
                    int intValue = ((Integer) p2).intValue();
                    return CbrImportPreviewScreenKt.recomposeContent(first, second, callback, third, fourth, fifth, sixth, seventh, eighth, ninth, modifier, flags, changedFlags, defaultFlags, composer, intValue);
                }
            case 1:
                {
                    // A null first passes this cast because Long is a reference type, and it
                    // reaches DateInputKt.e unchanged.
                    Long first = (Long) this.first;
                    CalendarModel second = (CalendarModel) this.second;
                    Function2 third = (Function2) this.third;
                    Function2 fourth = (Function2) this.fourth;
                    DateInputValidator fifth = (DateInputValidator) this.fifth;
                    DateInputFormat sixth = (DateInputFormat) this.sixth;
                    Locale seventh = (Locale) this.seventh;
                    DatePickerColors eighth = (DatePickerColors) this.eighth;
                    FocusRequester ninth = (FocusRequester) this.ninth;
                    Composer composer = (Composer) p1;
                    int intValue = ((Integer) p2).intValue();
                    return DateInputKt.e(modifier, first, callback, second, third, fourth, flags, fifth, sixth, seventh, eighth, ninth, changedFlags, defaultFlags, composer, intValue);
                }
            default:
                {
                    NavHostController first = (NavHostController) this.first;
                    String second = (String) this.second;
                    Alignment eighth = (Alignment) this.eighth;
                    String ninth = (String) this.ninth;
                    Function1 third = (Function1) this.third;
                    Function1 fourth = (Function1) this.fourth;
                    Function1 fifth = (Function1) this.fifth;
                    Function1 sixth = (Function1) this.sixth;
                    Function1 seventh = (Function1) this.seventh;
                    Composer composer = (Composer) p1;
                    int intValue = ((Integer) p2).intValue();
                    return NavHostKt.n(first, second, modifier, eighth, ninth, callback, third, fourth, fifth, sixth, seventh, flags, changedFlags, defaultFlags, composer, intValue);
                }
        }
    }

    /**
     * Kind 1 constructor; its two Function2 parameters go into the Function-typed third and fourth
     * slots.
     */
    public DatePickerLambda2(Modifier modifier, Long first, Function1 callback, CalendarModel second, Function2 third, Function2 fourth, int flags, DateInputValidator fifth, DateInputFormat sixth, Locale seventh, DatePickerColors eighth, FocusRequester ninth, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.first = first;
        this.callback = callback;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 0 constructor; modifier comes after all the function slots, matching the
     * recomposeContent argument order.
     */
    public DatePickerLambda2(CbrImportPreviewUiState first, Function0 second, Function1 callback, Function1 third, Function1 fourth, Function1 fifth, Function1 sixth, Function1 seventh, Function1 eighth, Function1 ninth, Modifier modifier, int flags, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.modifier = modifier;
        this.flags = flags;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
