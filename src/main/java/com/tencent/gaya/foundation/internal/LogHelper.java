/*
 * Appends the message to the builder and logs the result at debug level, then returns a new
 * builder that starts with the next part's tail.
 */
package com.tencent.gaya.foundation.internal;

import android.util.Log;

public final class LogHelper {

    public static StringBuilder logAndChain(StringBuilder builder, String logMsg, String logTag, String nextPartTail) {
        builder.append(logMsg);
        Log.d(logTag, builder.toString());
        return new StringBuilder().append(nextPartTail);
    }
}
