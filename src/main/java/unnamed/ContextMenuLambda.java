/*
 * Defers one of three composable calls, each taking four stored values plus a Composer and a
 * changed-flags Integer. The caller picks kind and passes the four values in the order the chosen
 * target takes them; invoke casts them back by position. Kind 0 needs a Modifier, MutableState,
 * Function2 and BasicTextContextMenuProvider, and kind 1 needs spacing values, import preview
 * state, a Function0 and a Function1. Any other kind renders the session detail body.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.ixrilia.android.core.data.model.BirdingSession;
import com.ixrilia.android.feature.history.CbrImportPreviewScreenKt;
import com.ixrilia.android.feature.history.CbrImportPreviewUiState;
import com.ixrilia.android.feature.history.SessionDetailScreenKt;
import com.ixrilia.android.feature.history.SessionDetailUiState;
import com.ixrilia.android.shared.ui.theme.BMSpacingValues;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContextMenuLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * kind is not checked. Any value other than 0 or 1 goes to the session detail branch, so a
     * wrong kind or wrong argument order shows up only as a ClassCastException when invoke runs.
     */
    public ContextMenuLambda(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                // changedArg is cast to Integer but not unboxed, so the boxed value is passed on
                // as it is.
                return BasicTextContextMenuProviderKt.e((Modifier) this.first, (MutableState) this.second, (Function2) this.third, (BasicTextContextMenuProvider) this.fourth, (Composer) composerArg, (Integer) changedArg);
            case 1:
                return CbrImportPreviewScreenKt.locationContent((BMSpacingValues) this.first, (CbrImportPreviewUiState) this.second, (Function0) this.third, (Function1) this.fourth, (Composer) composerArg, (Integer) changedArg);
            default:
                return SessionDetailScreenKt.sessionDetailBody((BMSpacingValues) this.first, (BirdingSession) this.second, (SessionDetailUiState) this.third, (Function0) this.fourth, (Composer) composerArg, (Integer) changedArg);
        }
    }
}
