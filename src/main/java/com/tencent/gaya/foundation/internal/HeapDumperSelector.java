/*
 * Tries DUMPERS in order, fork-based first, and returns the first one whose isValid() is true; if
 * none is valid, select() returns a new instance of the second type unchecked. isAvailable()
 * considers only the fork dumper when fork is supported, and any valid dumper otherwise.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.bugly.common.heapdump.ForkJvmHeapDumper;
import com.tencent.bugly.common.heapdump.IHeapDumper;

public class HeapDumperSelector {

    public static final IHeapDumper[] DUMPERS = {
            new ForkJvmHeapDumper(),
            new com.tencent.bugly.common.heapdump.a()
    };

    public static IHeapDumper select() {
        for (IHeapDumper heapDumper : DUMPERS) {
            if (heapDumper.isValid()) {
                return heapDumper;
            }
        }
        return new com.tencent.bugly.common.heapdump.a();
    }

    public static boolean isAvailable() {
        if (RuntimeChecks.isForkSupported()) {
            return DUMPERS[0].isValid();
        }
        for (IHeapDumper d : DUMPERS) {
            if (d.isValid()) {
                return true;
            }
        }
        return false;
    }
}
