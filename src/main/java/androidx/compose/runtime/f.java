/*
 * Routes a callback that takes a Set and a Snapshot to one of three static handlers, chosen by the
 * int d. The captured object e is passed as the owner.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.snapshots.Snapshot;

import java.util.Set;

import kotlin.jvm.functions.Function2;

public final class f implements Function2 {
    public final int d;
    public final Object e;

    public f(Object obj, int i) {
        this.d = i;
        this.e = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return switch (this.d) {
            case 0 -> MultiSubscriptionSnapshotFlowManager.b((MultiSubscriptionSnapshotFlowManager) this.e, (Set) obj, (Snapshot) obj2);
            case 1 -> Recomposer$recompositionRunner$2.a((Recomposer) this.e, (Set) obj, (Snapshot) obj2);
            // Every d other than 0 and 1 lands here, so e must then be a
            // SingleSubscriptionSnapshotFlowManager or the cast fails.
            default -> SingleSubscriptionSnapshotFlowManager.a((SingleSubscriptionSnapshotFlowManager) this.e, (Set) obj, (Snapshot) obj2);
        };
    }
}
