/*
 * Build constants; VERSION_NAME is sent as base_sdk_version when CloudControlImpl builds its init
 * parameters.
 */
package com.tencent.gaya.foundation.internal;

public final class BuildConfig2 {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.tencent.gaya.shell.foundation";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pro";
  public static final String BUILD_CODE = "6875646";
  public static final String VERSION_NAME = "0.9.1";
}
