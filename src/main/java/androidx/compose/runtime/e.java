/*
 * Serves two callbacks tied to a MultiSubscriptionSnapshotFlowManager from one Function1 class.
 * The constructor that runs fixes d, and d picks which static method on that manager gets the
 * captured object and the invoke argument.
 */
package androidx.compose.runtime;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.SendChannel;

public final class e implements Function1 {
    public final int d;
    public final MultiSubscriptionSnapshotFlowManager e;
    /**
     * Holds a SendChannel when d is 0 and a Set when d is 1, matching the constructor that set d.
     */
    public final Object f;

    public e(MultiSubscriptionSnapshotFlowManager multiSubscriptionSnapshotFlowManager, SendChannel sendChannel) {
        this.d = 0;
        this.e = multiSubscriptionSnapshotFlowManager;
        this.f = sendChannel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.d) {
            case 0:
                return MultiSubscriptionSnapshotFlowManager.a(this.e, (SendChannel) this.f, obj);
            default:
                // Argument order differs from case 0: here the Set comes first and the manager
                // second.
                return MultiSubscriptionSnapshotFlowManager.c((Set) this.f, this.e, obj);
        }
    }

    public e(Set set, MultiSubscriptionSnapshotFlowManager multiSubscriptionSnapshotFlowManager) {
        this.d = 1;
        this.f = set;
        this.e = multiSubscriptionSnapshotFlowManager;
    }
}
