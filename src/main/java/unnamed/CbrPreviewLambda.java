/*
 * Packs a preview view model and its UI state into one three-argument function whose behaviour
 * depends on a mode number fixed at construction. Invoking it passes the two captured objects and
 * the three call arguments to one of three preview screen functions. Mode 1 renders the screen
 * body inside padding. Mode 0 submits a custom hotspot from a name and two doubles. Every other
 * mode renders the save button inside a row.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.ixrilia.android.feature.history.CbrImportPreviewScreenKt;
import com.ixrilia.android.feature.history.CbrImportPreviewUiState;
import com.ixrilia.android.feature.history.CbrImportPreviewViewModel;

import kotlin.jvm.functions.Function3;

public final class CbrPreviewLambda implements Function3 {
    public final int mode;
    public final CbrImportPreviewUiState uiState;
    public final CbrImportPreviewViewModel viewModel;

    /**
     * This constructor always sets mode 2, which has no case of its own, so it falls to the
     * default branch and renders the save button.
     */
    public CbrPreviewLambda(CbrImportPreviewViewModel viewModel, CbrImportPreviewUiState uiState) {
        this.mode = 2;
        this.viewModel = viewModel;
        this.uiState = uiState;
    }

    public CbrPreviewLambda(CbrImportPreviewUiState uiState, CbrImportPreviewViewModel viewModel, int mode) {
        this.mode = mode;
        this.uiState = uiState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int mode = this.mode;
        CbrImportPreviewUiState uiState = this.uiState;
        CbrImportPreviewViewModel viewModel = this.viewModel;
        // The argument types must match the mode; a mismatched argument throws ClassCastException
        // in the cast.
        switch (mode) {
            default: {
                return CbrImportPreviewScreenKt.saveButton(viewModel, uiState, (RowScope)arg1, (Composer)arg2, (Integer)arg3);
            }
            case 1: {
                return CbrImportPreviewScreenKt.screenBody(uiState, viewModel, (PaddingValues)arg1, (Composer)arg2, (Integer)arg3);
            }
            case 0: {
                String name = (String)arg1;
                // Both doubles are unboxed here, so a null second or third argument throws
                // NullPointerException in mode 0.
                double first = (Double)arg2;
                double second = (Double)arg3;
                return CbrImportPreviewScreenKt.submitCustomHotspot(uiState, viewModel, name, first, second);
            }
        }
    }
}
