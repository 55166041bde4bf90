/*
 * One-argument callback whose int d picks between two static handlers and decides how e is cast.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;

public final class g implements Function1 {
    public final int d;
    public final Object e;

    public g(Object obj, int i) {
        this.d = i;
        this.e = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return switch (this.d) {
            case 0 -> NestedContentMap.a((MovableContentStateReference) this.e, (NestedMovableContent) obj);
            // Unlike case 0, the argument is passed through without a cast.
            default -> SingleSubscriptionSnapshotFlowManager.b((SingleSubscriptionSnapshotFlowManager) this.e, obj);
        };
    }
}
