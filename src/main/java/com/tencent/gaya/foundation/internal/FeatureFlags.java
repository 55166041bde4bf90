/*
 * Feature switch that is fixed on: isEnabled returns true unconditionally.
 */
package com.tencent.gaya.foundation.internal;

public class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
