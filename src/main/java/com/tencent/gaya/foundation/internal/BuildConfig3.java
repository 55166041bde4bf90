/*
 * Holds fixed build constants: the files package name, build identifier, build type, a debug flag
 * set to false, and the version name.
 */
package com.tencent.gaya.foundation.internal;

public final class BuildConfig3 {

    public static final String FILES_PACKAGE = "com.tencent.gaya.foundation.files";

    public static final String BUILD_ID = "6875646";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG_ENABLED = false;

    public static final String VERSION_NAME = "0.9.1";

}
