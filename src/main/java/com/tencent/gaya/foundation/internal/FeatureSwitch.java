/*
 * Answers whether a feature named by a key is on, and reports a version number.
 */
package com.tencent.gaya.foundation.internal;

public interface FeatureSwitch {

    boolean isEnabled(String key);

    int getVersion();

}
