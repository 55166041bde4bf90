package com.tencent.gaya.foundation.internal;

/**
 * Each String and boolean field here is a compile-time constant, so Java copies its value into the
 * classes that use it.
 */
public final class GayaBuildInfo {

    /**
     * The current version of this SDK.
     */
    public static final String versionName = "0.9.1";

    /**
     * Build id of this SDK
     */
    public static final String buildId = "6875646";

    /**
     * Determines whether debug feature is enabled or not on this SDK.
     */
    public static final boolean debugEnabled = false;

    /**
     * The release channel of current build.
     */
    public static final String buildChannel = "release";

    /**
     * Package name of the build info.
     */
    public static final String infoPackageName = "com.tencent.gaya.foundation.info";

}
