/*
 * Adapts five composable calls to Function2 through five constructors, each of which fixes its own
 * kind and arranges its arguments differently across the same five slots. invoke reads the slots
 * back for that kind, casts them to the target's parameter types and appends the Composer and the
 * unboxed int. Since no constructor accepts a kind from the caller, the layout a constructor
 * writes always matches the case that reads it. The slot names carry no role: for kind 2 the state
 * slot holds a Function1, and for kind 1 payload holds a callback.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.ixrilia.android.feature.history.AddHistoricalSessionScreenKt;
import com.ixrilia.android.feature.history.AddHistoricalSessionUiState;
import com.ixrilia.android.feature.history.CbrImportPreviewScreenKt;
import com.ixrilia.android.feature.history.CbrImportPreviewUiState;
import com.ixrilia.android.feature.session.SessionScreenKt;
import com.ixrilia.android.feature.session.VoiceConfirmationUiState;
import com.ixrilia.android.shared.ui.theme.BMSpacingValues;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchComposable2 implements Function2 {
    public final int kind;
    public final Object payload;
    /**
     * Holds a UI state object for kinds 0, 1 and 4, a MutableState for kind 3, and a Function1 for
     * kind 2.
     */
    public final Object state;
    public final Function function;
    public final Object argument;
    public final Function callback;

    /**
     * Kind 1 spreads the four callbacks over function, argument, payload and callback, and case 1
     * passes them after the state in constructor order.
     */
    public SwitchComposable2(AddHistoricalSessionUiState state,
                             Function1 onDateChanged,
                             Function1 onTimeChanged,
                             Function1 onDurationChanged,
                             Function1 onSpeciesIndexClear) {
        kind = 1;
        this.state = state;
        function = onDateChanged;
        argument = onTimeChanged;
        payload = onDurationChanged;
        callback = onSpeciesIndexClear;
    }

    /**
     * Kind 0 puts the spacing in payload and the no-argument callback in callback; case 0 passes
     * them as spacing, state, callback, function, argument.
     */
    public SwitchComposable2(BMSpacingValues bMSpacingValues,
                             AddHistoricalSessionUiState addHistoricalSessionUiState,
                             Function0 function0,
                             Function1 function1,
                             Function1 function12) {
        kind = 0;
        payload = bMSpacingValues;
        state = addHistoricalSessionUiState;
        callback = function0;
        function = function1;
        argument = function12;
    }

    /**
     * Kind 4 keeps its two Function0 callbacks in callback and argument. The default case
     * preserves their order, passing the first before the state and the second after it.
     */
    public SwitchComposable2(BMSpacingValues bMSpacingValues,
                             Function0 function0,
                             VoiceConfirmationUiState voiceConfirmationUiState,
                             Function0 function02,
                             Function1 function1) {
        kind = 4;
        payload = bMSpacingValues;
        callback = function0;
        state = voiceConfirmationUiState;
        argument = function02;
        function = function1;
    }

    /**
     * Kind 3 is the only layout whose function slot holds a Function2, and it pairs that with a
     * context-menu provider in argument.
     */
    public SwitchComposable2(Modifier modifier,
                             MutableState mutableState,
                             Function2 function2,
                             BasicTextContextMenuProvider basicTextContextMenuProvider,
                             Function0 function0) {
        kind = 3;
        payload = modifier;
        state = mutableState;
        function = function2;
        argument = basicTextContextMenuProvider;
        callback = function0;
    }

    /**
     * In kind 2 all four callbacks are Function1, with the third stored in state and the fourth in
     * callback.
     */
    public SwitchComposable2(CbrImportPreviewUiState cbrImportPreviewUiState,
                             Function1 function1,
                             Function1 function12,
                             Function1 function13,
                             Function1 function14) {
        kind = 2;
        payload = cbrImportPreviewUiState;
        function = function1;
        argument = function12;
        state = function13;
        callback = function14;
    }

    /**
     * changed must be a non-null Integer, or unboxing throws before any target runs.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        final int kind = this.kind;
        final Object state = this.state;
        final Function callback = this.callback;
        final Object payload = this.payload;
        final Function function = this.function;
        final Object argument = this.argument;
        //@formatter:off
        return switch (kind) {
            case 0 -> AddHistoricalSessionScreenKt.historicalSessionContent((BMSpacingValues)payload, (AddHistoricalSessionUiState)state,
                (Function0)callback, (Function1)function, (Function1)argument,
                (Composer)composer, ((Integer)changed).intValue());
            case 1 -> AddHistoricalSessionScreenKt.historicalSessionFields((AddHistoricalSessionUiState)state, (Function1)function,
                (Function1)argument, (Function1)payload, (Function1)callback, (Composer)composer,
                ((Integer)changed).intValue());
            case 2 -> CbrImportPreviewScreenKt.dateTimeFields((CbrImportPreviewUiState) payload, (Function1)function,
                (Function1)argument, (Function1)state, (Function1)callback, (Composer)composer,
                ((Integer)changed).intValue());
            case 3 -> PlatformDefaultTextContextMenuProviders_androidKt.e((Modifier)payload,
                (MutableState)state, (Function2)function, (BasicTextContextMenuProvider)argument,
                (Function0)callback, (Composer)composer, ((Integer)changed).intValue());
            // Kind 4 lands here, as the only constructor-set kind without a case of its own.
            default -> SessionScreenKt.voiceConfirmationContent((BMSpacingValues)payload, (Function0)callback,
                (VoiceConfirmationUiState)state, (Function0)argument, (Function1)function,
                (Composer)composer, ((Integer)changed).intValue());
        };
        //@formatter:on
    }
}
