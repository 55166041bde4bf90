/*
 * Lazy-list item lambda for the CBR import preview screen. invoke casts the item to LazyItemScope
 * and, based on kind, composes the header (0), the summary (1) or the footer (any other kind),
 * passing the captured uiState and spacing.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.ixrilia.android.feature.history.CbrImportPreviewScreenKt;
import com.ixrilia.android.feature.history.CbrImportPreviewUiState;
import com.ixrilia.android.shared.ui.theme.BMSpacingValues;

import kotlin.jvm.functions.Function3;

public final class ImportPreviewItemLambda implements Function3 {
    public final int kind;
    public final CbrImportPreviewUiState uiState;
    public final BMSpacingValues spacing;

    public ImportPreviewItemLambda(int kind, CbrImportPreviewUiState uiState, BMSpacingValues spacing) {
        this.kind = kind;
        this.uiState = uiState;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object item, Object composer, Object changed) {
        int kind = this.kind;
        BMSpacingValues spacing = this.spacing;
        CbrImportPreviewUiState uiState = this.uiState;
        LazyItemScope scope = (LazyItemScope) item;
        // The composer and changed arguments are passed through untouched, apart from casts, in
        // the same order for all three items.
        switch (kind) {
            case 0:
                // The cast unboxes changed to int, so the argument must be a non-null Integer or a
                // ClassCastException or NullPointerException results.
                return CbrImportPreviewScreenKt.importHeaderItem(uiState, spacing, scope, (Composer) composer, ((int) changed));
            case 1:
                return CbrImportPreviewScreenKt.importSummaryItem(uiState, spacing, scope, (Composer) composer, ((int) changed));
            default:
                return CbrImportPreviewScreenKt.importFooterItem(uiState, spacing, scope, (Composer) composer, ((int) changed));
        }
    }
}
