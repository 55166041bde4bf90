/*
 * One Function1 class that stands in for many one-argument callbacks: the kind fixed at
 * construction picks which static function receives the argument, and that function's result is
 * returned unchanged. Kinds 0 to 7 go to the session screen's species and sort handlers, kinds 12
 * and 13 go to the species detail share JSON setup and the picker's key function, and the other
 * kinds go to Compose and Material helpers. Each branch casts the argument to the type it expects,
 * so passing the wrong type for a kind throws ClassCastException.
 */
package unnamed;

import android.content.res.Resources;

import androidx.activity.SystemBarStyle;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.foundation.gestures.TargetedFlingBehaviorKt;
import androidx.compose.foundation.text.TextFieldKeyInput;
import androidx.compose.foundation.text.input.internal.TextFieldKeyEventHandler;
import androidx.compose.foundation.text.input.internal.selection.SelectionMovementDeletionContext;
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.material3.TabIndicatorOffsetNode;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.layout.Placeable;

import com.ixrilia.android.core.data.model.Species;
import com.ixrilia.android.core.data.model.SpeciesListSort;
import com.ixrilia.android.feature.session.SessionScreenKt;
import com.ixrilia.android.feature.speciesdetail.SpeciesDetailWebScreenKt;
import com.ixrilia.android.shared.ui.component.SpeciesPickerKt;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

public final class SpeciesActionDispatcher implements Function1 {
    public final int kind;

    /**
     * The kind is the only state an instance has, and it fixes the one branch that instance will
     * ever take.
     */
    public SpeciesActionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.kind) {
            // Kinds 0 to 6 all take a Species and differ only in which session handler receives
            // it.
            case 0:
                return SessionScreenKt.onSpeciesSelected((Species) obj);
            case 1:
                return SessionScreenKt.onSpeciesAdded((Species) obj);
            case 2:
                return SessionScreenKt.onSpeciesRemoved((Species) obj);
            case 3:
                return SessionScreenKt.onSpeciesIncremented((Species) obj);
            case 4:
                return SessionScreenKt.onSpeciesDecremented((Species) obj);
            case 5:
                return SessionScreenKt.onSpeciesInfoRequested((Species) obj);
            case 6:
                return SessionScreenKt.onSpeciesLongPressed((Species) obj);
            // Kind 7 takes a list sort order instead of a Species.
            case 7:
                return SessionScreenKt.onSortChanged((SpeciesListSort) obj);
            // Kinds 8 to 10 take a SheetValue, and kinds 17 to 20 take a SwipeToDismissBoxValue.
            case 8:
                return SheetDefaultsKt.b((SheetValue) obj);
            case 9:
                return SheetState.a((SheetValue) obj);
            case 10:
                return SheetState.e((SheetValue) obj);
            case 11:
                return SnapshotKt.a((SnapshotIdSet) obj);
            case 12:
                return SpeciesDetailWebScreenKt.configureNativeShareJson((JsonBuilder) obj);
            case 13:
                return SpeciesPickerKt.speciesKey((Species) obj);
            // Kinds 14 to 16 each take an AnimationScope.
            case 14:
                return SuspendAnimationKt.f((AnimationScope) obj);
            case 15:
                return SuspendAnimationKt.i((AnimationScope) obj);
            case 16:
                return SuspendAnimationKt.b((AnimationScope) obj);
            case 17:
                return SwipeToDismissBoxKt.a((SwipeToDismissBoxValue) obj);
            case 18:
                return SwipeToDismissBoxKt.g((SwipeToDismissBoxValue) obj);
            case 19:
                return SwipeToDismissBoxKt.d((SwipeToDismissBoxValue) obj);
            case 20:
                return SwipeToDismissBoxState.a((SwipeToDismissBoxValue) obj);
            case 21:
                return ((SystemBarStyle.Companion) null).b((Resources) obj);
            case 22:
                return ((SystemBarStyle.Companion) null).c((Resources) obj);
            case 23:
                return ((SystemBarStyle.Companion) null).a((Resources) obj);
            case 24:
                return TabIndicatorOffsetNode.a((Placeable.PlacementScope) obj);
            // The Float arrives boxed; a null argument passes the cast and reaches
            // TargetedFlingBehaviorKt.a as null.
            case 25:
                return TargetedFlingBehaviorKt.a((Float) obj);
            case 26:
                return TextFieldKeyEventHandler.b((SelectionMovementDeletionContext) obj);
            case 27:
                return TextFieldKeyEventHandler.a((SelectionMovementDeletionContext) obj);
            case 28:
                return TextFieldKeyInput.a((TextFieldPreparedSelection) obj);
            // Any kind above 28, or any negative kind, lands here and expects a
            // TextFieldPreparedSelection.
            default:
                return TextFieldKeyInput.j((TextFieldPreparedSelection) obj);
        }
    }
}
