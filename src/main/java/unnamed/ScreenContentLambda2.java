/*
 * Bundles five captured screen arguments and, when invoked with three more, forwards all eight to
 * one screen-content function chosen by kind. The five fields are untyped slots: each constructor
 * writes its typed arguments into them and the matching invoke case casts them back to the same
 * types, so a constructor and its case must stay in step. Kinds 0 to 5 and the default receive a
 * scope, a Composer and an unboxed int; kind 6 instead receives a Path, a Size and a
 * LayoutDirection for SearchBarKt.y.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import com.ixrilia.android.feature.explore.HotspotDetailScreenKt;
import com.ixrilia.android.feature.explore.HotspotDetailUiState;
import com.ixrilia.android.feature.explore.HotspotDetailViewModel;
import com.ixrilia.android.feature.explore.HotspotListScreenKt;
import com.ixrilia.android.feature.explore.HotspotListUiState;
import com.ixrilia.android.feature.explore.HotspotListViewModel;
import com.ixrilia.android.feature.history.AddHistoricalSessionScreenKt;
import com.ixrilia.android.feature.history.AddHistoricalSessionUiState;
import com.ixrilia.android.feature.history.CbrImportPreviewScreenKt;
import com.ixrilia.android.feature.history.CbrImportPreviewUiState;
import com.ixrilia.android.feature.home.HomeScreenKt;
import com.ixrilia.android.feature.home.HomeUiState;
import com.ixrilia.android.feature.home.HomeViewModel;
import com.ixrilia.android.feature.session.SessionScreenKt;
import com.ixrilia.android.feature.session.SessionUiState;
import com.ixrilia.android.shared.ui.theme.BMSpacingValues;
import com.ixrilia.android.shared.ui.theme.BMTypography;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda2 implements Function3 {
    /**
     * Selects the invoke case; the typed constructors fix it at 1, 2, 3, 4, 5 or 7, while the
     * general constructor takes it as given.
     */
    public final int kind;
    /**
     * spec and arg1 through arg4 are slots, not roles: which object each holds depends on kind.
     */
    public final Object spec;
    public final Object arg1;
    public final Object arg2;
    public final Object arg4;
    public final Object arg3;

    /**
     * The only constructor that yields kind 0 or 6; its parameters arrive in the order the case
     * passes them, e.g. for kind 6 a Shape, a Shape, a Density, a SearchBarState and a
     * MutableState land in arg3, spec, arg4, arg1 and arg2.
     */
    public ScreenContentLambda2(Object arg3, Object spec, Object arg4, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.arg3 = arg3;
        this.spec = spec;
        this.arg4 = arg4;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    public ScreenContentLambda2(AddHistoricalSessionUiState spec, Function1 arg1, Function1 arg2, Function1 arg3, Function1 arg4) {
        kind = 1;
        this.spec = spec;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    /**
     * Each typed constructor takes its parameters in the order its invoke case passes the fields;
     * here the import-preview state lands in arg3 and the third Function1 in spec, matching case
     * 2.
     */
    public ScreenContentLambda2(CbrImportPreviewUiState arg3, Function1 arg1, Function1 arg2, Function1 spec, Function1 arg4) {
        kind = 2;
        this.arg3 = arg3;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.spec = spec;
        this.arg4 = arg4;
    }

    /**
     * Kind 3 captures its one Function0 in arg4 and the view model in spec.
     */
    public ScreenContentLambda2(HomeUiState arg3, Function0 arg4, Function1 arg1, HomeViewModel spec, Function1 arg2) {
        kind = 3;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg1 = arg1;
        this.spec = spec;
        this.arg2 = arg2;
    }

    public ScreenContentLambda2(HotspotDetailUiState spec, Function1 arg1, HotspotDetailViewModel arg2, Function0 arg4, BMSpacingValues arg3) {
        kind = 4;
        this.spec = spec;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg4 = arg4;
        this.arg3 = arg3;
    }

    public ScreenContentLambda2(HotspotListUiState spec, HotspotListViewModel arg4, BMSpacingValues arg3, List arg2, Function1 arg1) {
        kind = 5;
        this.spec = spec;
        this.arg4 = arg4;
        this.arg3 = arg3;
        this.arg2 = arg2;
        this.arg1 = arg1;
    }

    /**
     * Kind 7 reaches the default case, which also handles any unlisted kind from the general
     * constructor.
     */
    public ScreenContentLambda2(BMSpacingValues arg3, BMTypography spec, SessionUiState arg2, Function1 arg1, Function0 arg4) {
        kind = 7;
        this.arg3 = arg3;
        this.spec = spec;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg4 = arg4;
    }

    /**
     * The parameters arg1 and arg2 shadow the fields of the same names, so this.arg1 and this.arg2
     * read captured values while bare arg1 and arg2 are the Composer or Size and the int or
     * LayoutDirection.
     */
    @Override
    public Object invoke(Object arg0, Object arg1, Object arg2) {
        switch (kind) {
            case 0:
                return AddHistoricalSessionScreenKt.b(
                    (BMSpacingValues) this.arg3,
                    (AddHistoricalSessionUiState) this.spec,
                    (Function0) this.arg4,
                    (Function1) this.arg1,
                    (Function1) this.arg2,
                    (LazyItemScope) arg0,
                    (Composer) arg1,
                    (int) (Integer) arg2
                );
            // Case 1 passes the fields in declaration order spec, arg1, arg2, arg3, arg4, the same
            // order its constructor takes them.
            case 1:
                return AddHistoricalSessionScreenKt.P(
                    (AddHistoricalSessionUiState) spec,
                    (Function1) this.arg1,
                    (Function1) this.arg2,
                    (Function1) arg3,
                    (Function1) arg4,
                    (LazyItemScope) arg0,
                    (Composer) arg1,
                    (int) (Integer) arg2
                );
            case 2:
                return CbrImportPreviewScreenKt.c(
                    (CbrImportPreviewUiState) arg3,
                    (Function1) this.arg1,
                    (Function1) this.arg2,
                    (Function1) spec,
                    (Function1) arg4,
                    (LazyItemScope) arg0,
                    (Composer) arg1,
                    (int) (Integer) arg2
                );
            case 3:
                return HomeScreenKt.l(
                    (HomeUiState) arg3,
                    (Function0) arg4,
                    (Function1) this.arg1,
                    (HomeViewModel) spec,
                    (Function1) this.arg2,
                    (LazyItemScope) arg0,
                    (Composer) arg1,
                    (int) (Integer) arg2
                );
            // Cases 4 and 5 receive PaddingValues as first argument rather than a LazyItemScope.
            case 4:
                return HotspotDetailScreenKt.n(
                    (HotspotDetailUiState) spec,
                    (Function1) this.arg1,
                    (HotspotDetailViewModel) this.arg2,
                    (Function0) arg4,
                    (BMSpacingValues) arg3,
                    (PaddingValues) arg0,
                    (Composer) arg1,
                    (int) (Integer) arg2
                );
            case 5:
                return HotspotListScreenKt.b(
                    (HotspotListUiState) spec,
                    (HotspotListViewModel) arg4,
                    (BMSpacingValues) arg3,
                    (List) this.arg2,
                    (Function1) this.arg1,
                    (PaddingValues) arg0,
                    (Composer) arg1,
                    (int) (Integer) arg2
                );
            // Case 6 is the only one whose call arguments are not a scope, Composer and int; the
            // caller must pass a Path, a Size and a LayoutDirection.
            case 6:
                return SearchBarKt.y(
                    (Shape) arg3,
                    (Shape) spec,
                    (Density) arg4,
                    (SearchBarState) this.arg1,
                    (MutableState) this.arg2,
                    (Path) arg0,
                    (Size) arg1,
                    (LayoutDirection) arg2
                );
            // Any kind other than 0 to 6 lands here and expects a ColumnScope, so kind 7 state
            // must hold a BMSpacingValues, BMTypography and SessionUiState in arg3, spec and arg2.
            default:
                return SessionScreenKt.Q(
                    (BMSpacingValues) arg3,
                    (BMTypography) spec,
                    (SessionUiState) this.arg2,
                    (Function1) this.arg1,
                    (Function0) arg4,
                    (ColumnScope) arg0,
                    (Composer) arg1,
                    (int) (Integer) arg2
                );
        }
    }
}
