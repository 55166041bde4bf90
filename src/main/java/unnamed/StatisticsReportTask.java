/*
 * Queues one report call as a Runnable: the constructor stores a target, a name, a Serializable
 * payload and an Enum reason with a kind, and run narrows them and passes them to a static method.
 * Kind 0 expects a StatisticsReporter, a String payload and a DiscardReason; any other kind
 * expects an mh target, a byte[] payload and an mi reason.
 */
package unnamed;

import com.tencent.rmonitor.base.reporter.DiscardReason;
import com.tencent.rmonitor.sla.StatisticsReporter;

import java.io.Serializable;

public final class StatisticsReportTask implements Runnable {
    public final int kind;
    public final Object target;
    public final String name;
    public final Serializable payload;
    public final Enum reason;

    public StatisticsReportTask(Object target, String name, Serializable payload, Enum reason, int kind) {
        this.kind = kind;
        this.target = target;
        this.name = name;
        this.payload = payload;
        this.reason = reason;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Enum reason = this.reason;
        Serializable payload = this.payload;
        String name = this.name;
        Object target = this.target;
        switch (kind) {
            case 0:
                StatisticsReporter.c((StatisticsReporter) target, name, (String) payload, (DiscardReason) reason);
                return;
            default:
                com.tencent.mapsdk.internal.mh.a((com.tencent.mapsdk.internal.mh) target, name, (byte[]) payload,
                        (com.tencent.mapsdk.internal.mi) reason);
                return;
        }
    }
}
