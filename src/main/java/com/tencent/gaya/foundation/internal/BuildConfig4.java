/*
 * Compile-time build constants; as static final primitives and strings, they are inlined into code
 * that reads them.
 */
package com.tencent.gaya.foundation.internal;

public final class BuildConfig4 {
    public static final boolean DEBUG = false;
    public static final String BUILD_ID = "6875646";
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.tencent.gaya.foundation.protocol";
    public static final String VERSION_NAME = "0.9.1";
}
