/*
 * Build-time constants for the logger package: its package name, version name, build token, build
 * type, and a debug switch that is set off.
 */
package com.tencent.gaya.foundation.internal;

public final class LoggerConstants {

    public static final String LOGGER_PACKAGE = "com.tencent.gaya.foundation.logger";

    public static final String VERSION_NAME = "0.9.1";
    public static final String BUILD_TOKEN = "6875646";
    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;
}
