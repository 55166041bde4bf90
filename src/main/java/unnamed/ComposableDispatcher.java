/*
 * Routes one Function3 call to one of fifteen fixed targets, chosen by the kind given at
 * construction, so a single class can stand in for many three-argument lambdas. Kinds 0 to 9 and
 * the default pass a receiver, the Composer and an Integer to composable content functions. Kind
 * 10 handles pointer input, kinds 11 and 12 run change-list test operations, and kind 13 measures
 * slider content. Each branch casts the untyped arguments to what its target expects, so a caller
 * that passes the wrong types gets a ClassCastException only when invoke runs.
 */
package unnamed;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.WindowInsetsConnection_androidKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.composer.RememberManager;
import androidx.compose.runtime.composer.gapbuffer.SlotWriter;
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditor;
import androidx.compose.runtime.composer.linkbuffer.changelist.Operation;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import coil3.compose.ComposableSingletons$SubcomposeAsyncImageKt;
import coil3.compose.SubcomposeAsyncImageScope;

import com.ixrilia.android.feature.history.ComposableSingletons$SessionDetailScreenKt;
import com.ixrilia.android.feature.session.ComposableSingletons$SessionScreenKt;
import com.ixrilia.android.shared.ui.component.ComposableSingletons$SortSheetKt;

import kotlin.jvm.functions.Function3;

public final class ComposableDispatcher implements Function3 {
    /**
     * Fixed after construction and read on every invoke. Values 0 to 13 select an explicit case.
     * Any other value, including a negative one, falls to the window-insets modifier target.
     */
    public final int kind;

    public ComposableDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Nothing is cached between calls, so the same instance can be invoked repeatedly, for
        // example on each recomposition.
        switch (this.kind) {
            case 0:
                // Cases 0, 1 and 6 to 8 take a RowScope receiver, and cases 2 to 5 take a
                // LazyItemScope. The caller must match the receiver type to the kind, or the cast
                // fails.
                return ComposableSingletons$SessionDetailScreenKt.sessionDetailRowContent((RowScope) first, (Composer) second, (Integer) third);
            case 1:
                return ComposableSingletons$SessionScreenKt.actionRowContent((RowScope) first, (Composer) second, (Integer) third);
            case 2:
                return ComposableSingletons$SessionScreenKt.headerItemContent((LazyItemScope) first, (Composer) second, (Integer) third);
            case 3:
                return ComposableSingletons$SessionScreenKt.footerItemContent((LazyItemScope) first, (Composer) second, (Integer) third);
            case 4:
                return ComposableSingletons$SessionScreenKt.spacerItemContent((LazyItemScope) first, (Composer) second, (Integer) third);
            case 5:
                return ComposableSingletons$SessionScreenKt.dividerItemContent((LazyItemScope) first, (Composer) second, (Integer) third);
            case 6:
                return ComposableSingletons$SessionScreenKt.buttonRowContent((RowScope) first, (Composer) second, (Integer) third);
            case 7:
                return ComposableSingletons$SessionScreenKt.toolbarRowContent((RowScope) first, (Composer) second, (Integer) third);
            case 8:
                return ComposableSingletons$SortSheetKt.sortSheetRowContent((RowScope) first, (Composer) second, (Integer) third);
            case 9:
                return ComposableSingletons$SubcomposeAsyncImageKt.a((SubcomposeAsyncImageScope) first, (Composer) second, (Integer) third);
            case 10:
                // The only case whose arguments are pointer input: two PointerInputChange values
                // and an Offset, with no Composer involved.
                return DragGestureDetectorKt.p((PointerInputChange) first, (PointerInputChange) second, (Offset) third);
            case 11:
                // Cases 11 and 12 call members of the same name on two different change-list
                // packages. The second argument is a SlotTableEditor here and a SlotWriter in case
                // 12, so the two kinds are not interchangeable.
                return Operation.TestOperation.a((Applier) first, (SlotTableEditor) second, (RememberManager) third);
            case 12:
                return androidx.compose.runtime.composer.gapbuffer.changelist.Operation.TestOperation.a((Applier) first, (SlotWriter) second, (RememberManager) third);
            case 13:
                // Takes a MeasureScope, a Measurable and Constraints, and returns whatever that
                // measuring call returns.
                return SliderDefaults.b((MeasureScope) first, (Measurable) second, (Constraints) third);
            default:
                // Reached by any kind outside 0 to 13. Its receiver is a Modifier rather than a
                // layout scope.
                return WindowInsetsConnection_androidKt.b((Modifier) first, (Composer) second, (Integer) third);
        }
    }
}
