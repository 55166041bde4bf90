/*
 * Binds an InvalidationTracker to a no-argument function. classId picks which of three static
 * tracker helpers runs: ids 0 and 1 have their own cases, and any other id falls to the default.
 */
package unnamed;

import androidx.room.InvalidationTracker;

import kotlin.jvm.functions.Function0;

public final class InvalidationTrackerLambda implements Function0 {
    public final int classId;
    public final InvalidationTracker tracker;

    public InvalidationTrackerLambda(InvalidationTracker invalidationTracker, int i) {
        this.classId = i;
        this.tracker = invalidationTracker;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return InvalidationTracker.c(this.tracker);
            case 1:
                return InvalidationTracker.a(this.tracker);
            default:
                return InvalidationTracker.b(this.tracker);
        }
    }
}
