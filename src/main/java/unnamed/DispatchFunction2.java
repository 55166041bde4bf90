/*
 * A two-argument function whose invoke passes captured values, plus the Composer and int given at
 * call time, to one of nine composable functions chosen by kind. One constructor takes a Modifier
 * and an explicit kind, for kinds 0 to 7. The other takes a Function0 and fixes kind to 8. Because
 * target is stored as Object and cast only inside invoke, the constructor used must agree with the
 * kind.
 */
package unnamed;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.ixrilia.android.feature.explore.HotspotUiKt;
import com.ixrilia.android.feature.history.FavoritesListScreenKt;
import com.ixrilia.android.feature.history.HistoryScreenKt;
import com.ixrilia.android.feature.session.SessionScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction2 implements Function2 {

    // Selects which lambda body invoke runs
    public final int kind;

    /**
     * Passed through unchanged in every branch, as is flags.
     */
    public final int value;

    // A Modifier, or a Function0 when kind is 8
    public final Object target;

    public final int flags;

    /**
     * Always sets kind 8, so invoke reaches the default branch, which casts target to Function0.
     */
    public DispatchFunction2(int value, Function0 function, int flags) {
        this.kind = 8;
        this.value = value;
        this.target = function;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                // Cases 0 to 7 cast target to Modifier and pass it first, followed by value and
                // flags.
                return AndroidCursorHandle_androidKt.d((Modifier) this.target, this.value, this.flags, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return FavoritesListScreenKt.updateFavoritesEmptyState((Modifier) this.target, this.value, this.flags, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                return FavoritesListScreenKt.updateFavoritesLoadingState((Modifier) this.target, this.value, this.flags, (Composer) p1, ((Integer) p2).intValue());
            case 3:
                return HotspotUiKt.dataAttributionFooterUpdate((Modifier) this.target, this.value, this.flags, (Composer) p1, ((Integer) p2).intValue());
            case 4:
                return HotspotUiKt.loadingRowUpdate((Modifier) this.target, this.value, this.flags, (Composer) p1, ((Integer) p2).intValue());
            case 5:
                return SessionScreenKt.updateSessionHeader((Modifier) this.target, this.value, this.flags, (Composer) p1, ((Integer) p2).intValue());
            case 6:
                return SessionScreenKt.updateObservationList((Modifier) this.target, this.value, this.flags, (Composer) p1, ((Integer) p2).intValue());
            case 7:
                return SessionScreenKt.updateSpeciesCounter((Modifier) this.target, this.value, this.flags, (Composer) p1, ((Integer) p2).intValue());
            default:
                // Covers kind 8 and any other value outside 0 to 7. Here value comes first and
                // target is cast to Function0, unlike the other branches.
                return HistoryScreenKt.updateFavoriteChip(this.value, (Function0) this.target, this.flags, (Composer) p1, ((Integer) p2).intValue());
        }
    }

    /**
     * Kind should be 0 to 7. Any other value reaches the default branch, whose Function0 cast
     * would fail on a Modifier.
     */
    public DispatchFunction2(Modifier modifier, int value, int flags, int kind) {
        this.kind = kind;
        this.target = modifier;
        this.value = value;
        this.flags = flags;
    }
}
