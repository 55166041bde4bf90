/*
 * Binds one session UI state and its view model to one of two session-screen functions, behind a
 * single Function3 interface.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import com.ixrilia.android.feature.session.SessionScreenKt;
import com.ixrilia.android.feature.session.SessionUiState;
import com.ixrilia.android.feature.session.SessionViewModel;

import kotlin.jvm.functions.Function3;

public final class SessionStateLambda implements Function3 {
    public final int kind;
    public final SessionUiState uiState;
    /**
     * Both references are fixed at construction. Using a newer state object requires a new
     * instance.
     */
    public final SessionViewModel viewModel;

    public SessionStateLambda(SessionUiState uiState, SessionViewModel viewModel, int kind) {
        this.kind = kind;
        this.uiState = uiState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Any non-zero kind, not only 1, takes this branch. The three arguments are read as a
        // String and two Doubles, so other types fail the casts.
        if (this.kind != 0) {
            return SessionScreenKt.submitCustomHotspot(this.uiState, this.viewModel, (String) first, (Double) second, (Double) third);
        } else {
            // Kind 0 renders the scaffold body. The arguments are cast to PaddingValues, Composer
            // and Integer.
            return SessionScreenKt.sessionScaffoldContent(this.uiState, this.viewModel, (PaddingValues) first, (Composer) second, (Integer) third);
        }
    }
}
