/*
 * Serves as a MigrationListener and as a Streams.ReturnCallback whose behavior depends on mode,
 * and hosts static helpers that each build a message and always throw. callback casts its argument
 * to an android.util.Pair and hands it to one of six ti methods. migrationNotify ignores mode and
 * passes the list and string to d5.a.
 */
package unnamed;

import android.util.Pair;

import com.tencent.gaya.foundation.api.comps.tools.files.MigrationListener;
import com.tencent.gaya.framework.tools.Streams;

import java.util.List;

public final class MigrationCallbackHandler implements MigrationListener, Streams.ReturnCallback {
    public final int mode;

    public MigrationCallbackHandler(int mode) {
        this.mode = mode;
    }

    /**
     * Joins the three values without separators after "Thread ": "a", 1 and "b" give "Thread a1b".
     */
    public static void throwThreadAssertion(Object first, Object second, Object third) {
        throw new AssertionError("Thread " + first + second + third);
    }

    public static void throwConstructError(Object type, Object detail, Throwable th) {
        throw new Error("The " + type + " must have a empty construct. #" + detail, th);
    }

    public static void throwRuntime(String str) {
        throw new RuntimeException(str);
    }

    public static void throwIllegalState(String str, Object first, Object second, Object third) {
        throw new IllegalStateException(new StringBuilder(str).append(first).append(second).append(third).toString());
    }

    /**
     * Appends obj to the caller's builder before throwing, so the builder stays modified.
     */
    public static void throwIllegalArgument(StringBuilder sb, Object obj) {
        sb.append(obj);
        throw new IllegalArgumentException(sb.toString().toString());
    }

    public static void throwBuglyError(String str) {
        throw new com.tencent.bugly.proguard.v2(str);
    }

    @Override // com.tencent.gaya.framework.tools.Streams.ReturnCallback
    public Object callback(Object obj) {
        int mode = this.mode;
        Pair pair = (Pair) obj;
        // Modes 7 through 11 pick h, k, l, n and g in turn; every other mode, including 0, uses m.
        switch (mode) {
            case 7:
                return com.tencent.mapsdk.internal.ti.h(pair);
            case 8:
                return com.tencent.mapsdk.internal.ti.k(pair);
            case 9:
                return com.tencent.mapsdk.internal.ti.l(pair);
            case 10:
                return com.tencent.mapsdk.internal.ti.n(pair);
            case 11:
                return com.tencent.mapsdk.internal.ti.g(pair);
            default:
                return com.tencent.mapsdk.internal.ti.m(pair);
        }
    }

    @Override // com.tencent.gaya.foundation.api.comps.tools.files.MigrationListener
    public void migrationNotify(List list, String str) {
        com.tencent.gaya.foundation.internal.d5.a(list, str);
    }
}
