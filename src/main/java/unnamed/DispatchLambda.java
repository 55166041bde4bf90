/*
 * A single Function1 class serves as many unrelated one-argument callbacks. invoke switches on the
 * kind fixed at construction, hands its argument to one target and returns that target's result
 * unchanged. The class holds no other state, so one instance always routes to the same target. The
 * argument type each target expects is enforced only by casts inside invoke.
 */
package unnamed;

import androidx.compose.foundation.content.internal.ReceiveContentDragAndDropNode_androidKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.text.SaversKt;
import androidx.room.RoomRawQuery;
import androidx.savedstate.serialization.SavedStateConfigurationKt;
import androidx.savedstate.serialization.SavedStateConfiguration_androidKt;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

import kotlin.jvm.functions.Function1;

import okio.internal.ResourceFileSystem;
import okio.internal.ZipEntry;

public final class DispatchLambda implements Function1 {
    public final int kind;

    public DispatchLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 2 and 4 to 6 cast the argument first, so passing the wrong type throws
        // ClassCastException before the target runs. A null argument passes these casts and
        // reaches the target as null.
        switch (this.kind) {
            case 0:
                return PullToRefreshStateImpl.b((Float) obj);
            case 1:
                return ReceiveContentDragAndDropNode_androidKt.a((DragAndDropEvent) obj);
            case 2:
                return ResourceFileSystem.a((ZipEntry) obj);
            case 3:
                // This kind and kinds 7 to 28 pass the argument through as a plain Object, leaving
                // any type checking to the target.
                return RetainedValuesStoreRegistry.a(obj);
            case 4:
                return RoomRawQuery.a((SQLiteStatement) obj);
            case 5:
                return SavedStateConfigurationKt.a((List) obj);
            case 6:
                return SavedStateConfiguration_androidKt.a((List) obj);
            case 7:
                return SaverKt.b(obj);
            case 8:
                return SaversKt.x(obj);
            case 9:
                return SaversKt.k(obj);
            case 10:
                return SaversKt.G(obj);
            case 11:
                return SaversKt.j0(obj);
            case 12:
                return SaversKt.D(obj);
            case 13:
                return SaversKt.B(obj);
            case 14:
                return SaversKt.c0(obj);
            case 15:
                return SaversKt.w(obj);
            case 16:
                return SaversKt.L(obj);
            case 17:
                return SaversKt.h(obj);
            case 18:
                return SaversKt.J(obj);
            case 19:
                return SaversKt.b0(obj);
            case 20:
                return SaversKt.I(obj);
            case 21:
                return SaversKt.f0(obj);
            case 22:
                return SaversKt.b(obj);
            case 23:
                return SaversKt.d(obj);
            case 24:
                return SaversKt.S(obj);
            case 25:
                return SaversKt.T(obj);
            case 26:
                return SaversKt.q(obj);
            case 27:
                return SaversKt.o(obj);
            case 28:
                return SaversKt.f(obj);
            // Every kind outside 0 to 28, including negative values, falls through to SaversKt.i0,
            // so an unexpected kind is not reported as an error.
            default:
                return SaversKt.i0(obj);
        }
    }
}
