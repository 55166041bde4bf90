/*
 * Wraps a deferred call as a Runnable: each constructor fixes kind and stores a target, a list and
 * a flag, and run later hands those saved values to the static method matching kind, so the call
 * can be queued and performed elsewhere.
 */
package unnamed;

import com.tencent.mapsdk.internal.tr;
import com.tencent.rmonitor.sla.AttaEventReporter;

import java.util.List;

public final class AttaEventReportTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final List items;

    public AttaEventReportTask(AttaEventReporter target, List items, boolean flag) {
        this.kind = 0;
        this.target = target;
        this.items = items;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        List items = this.items;
        boolean flag = this.flag;
        Object target = this.target;
        // Kind 0 comes only from the AttaEventReporter constructor; any other value goes to tr.h,
        // which takes the flag before the list.
        switch (kind) {
            case 0:
                AttaEventReporter.b((AttaEventReporter) target, items, flag);
                return;
            default:
                tr.h((tr) target, flag, items);
                return;
        }
    }

    public AttaEventReportTask(tr target, boolean flag, List items) {
        this.kind = 1;
        this.target = target;
        this.flag = flag;
        this.items = items;
    }
}
