/*
 * Fixed build values for the library plus one package name string.
 */
package com.tencent.gaya.foundation.internal;

public final class GayaConstants {

    public static final boolean DEBUG;
    public static final String  BUILD_TYPE;
    public static final String  VERSION_NAME;
    public static final String  SIGNATURE_HASH;
    public static final String  MONITOR_PACKAGE = "com.tencent.gaya.foundation.monitor.beacon";

    static {
        DEBUG = false;
        BUILD_TYPE = "release";
        VERSION_NAME = "0.9.1";
        SIGNATURE_HASH = "6875646";
    }
}
