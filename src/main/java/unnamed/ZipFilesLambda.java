/*
 * Binds a zip source and three value holders into a two-argument callback that takes an int and a
 * long, and passes all six values to one of two okio zip helpers. Mode 0, from the constructor
 * that lists centralEntry first, calls ZipFilesKt.c. Mode 1, from the constructor that lists
 * source first, calls ZipFilesKt.a. Both constructors fill the same fields and differ only in
 * parameter order.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import okio.BufferedSource;
import okio.internal.ZipFilesKt;

public final class ZipFilesLambda implements Function2 {
    public final int mode;
    public final BufferedSource source;
    public final ValueHolder centralEntry;
    public final ValueHolder localEntry;
    public final ValueHolder endEntry;

    public ZipFilesLambda(ValueHolder centralEntry, BufferedSource source, ValueHolder localEntry, ValueHolder endEntry) {
        this.mode = 0;
        this.centralEntry = centralEntry;
        this.source = source;
        this.localEntry = localEntry;
        this.endEntry = endEntry;
    }

    public ZipFilesLambda(BufferedSource source, ValueHolder centralEntry, ValueHolder localEntry, ValueHolder endEntry) {
        this.mode = 1;
        this.source = source;
        this.centralEntry = centralEntry;
        this.localEntry = localEntry;
        this.endEntry = endEntry;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int mode = this.mode;
        // Both arguments are unboxed before the switch, so a null int or long argument throws
        // NullPointerException in either mode.
        int intValue = (Integer)arg1;
        long longValue = (Long)arg2;
        switch (mode) {
            default: {
                return ZipFilesKt.a(this.centralEntry, this.source, this.localEntry, this.endEntry, intValue, longValue);
            }
            case 0: 
        }
        return ZipFilesKt.c(this.centralEntry, this.source, this.localEntry, this.endEntry, intValue, longValue);
    }
}
