/*
 * One Function3 class used in two shapes for the add-historical-session screen, told apart by
 * kind. Kind 0 is composable row content taking a RowScope, a Composer and a boxed Integer. Kind 1
 * takes a String and two boxed Doubles and forwards them, with the stored UI state and view model,
 * to onLocationSelected.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.ixrilia.android.feature.history.AddHistoricalSessionScreenKt;
import com.ixrilia.android.feature.history.AddHistoricalSessionUiState;
import com.ixrilia.android.feature.history.AddHistoricalSessionViewModel;

import kotlin.jvm.functions.Function3;

public final class HistoricalSessionLambda implements Function3 {
    public final int kind;
    public final AddHistoricalSessionUiState uiState;
    public final AddHistoricalSessionViewModel viewModel;

    /**
     * Which kind you get depends only on parameter order: passing the UI state first makes kind 1,
     * the location callback.
     */
    public HistoricalSessionLambda(AddHistoricalSessionUiState addHistoricalSessionUiState, AddHistoricalSessionViewModel addHistoricalSessionViewModel) {
        this.kind = 1;
        this.uiState = addHistoricalSessionUiState;
        this.viewModel = addHistoricalSessionViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                return AddHistoricalSessionScreenKt.rowContent(this.viewModel, this.uiState, rowScope, composer, ((Integer) obj3).intValue());
            default:
                String locationName = (String) obj;
                // Unboxing throws NullPointerException if either Double argument is null, and a
                // non-Double argument fails the cast.
                double doubleValue = ((Double) obj2).doubleValue();
                double doubleValue2 = ((Double) obj3).doubleValue();
                return AddHistoricalSessionScreenKt.onLocationSelected(this.uiState, this.viewModel, locationName, doubleValue, doubleValue2);
        }
    }

    /**
     * Passing the view model first makes kind 0, the row-content callback.
     */
    public HistoricalSessionLambda(AddHistoricalSessionViewModel addHistoricalSessionViewModel, AddHistoricalSessionUiState addHistoricalSessionUiState) {
        this.kind = 0;
        this.viewModel = addHistoricalSessionViewModel;
        this.uiState = addHistoricalSessionUiState;
    }
}
