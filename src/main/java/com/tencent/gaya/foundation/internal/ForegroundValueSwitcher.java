/*
 * Holds a long that follows the app's foreground or background state: start() registers for
 * lifecycle callbacks, which then swap the current value between the two fixed values, and stop()
 * unregisters.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.rmonitor.common.lifecycle.LifecycleCallback;

/**
 * 根据前后台状态切换的值
 */
public class ForegroundValueSwitcher extends SimpleLifecycleCallback {
    public final long foregroundValue;
    public final long backgroundValue;
    /**
     * Keeps the initial value until the first foreground or background callback after start().
     */
    public long currentValue;

    public ForegroundValueSwitcher(long initialValue, long foregroundValue, long backgroundValue) {
        this.currentValue = initialValue;
        this.foregroundValue = foregroundValue;
        this.backgroundValue = backgroundValue;
    }

    // 根据前后台状态切换值
    public long getCurrentValue() {
        return currentValue;
    }

    public void start() {
        LifecycleCallback.register(this);
    }

    public void stop() {
        LifecycleCallback.unRegister(this);
    }

    @Override
    public void onBackground() {
        this.currentValue = backgroundValue;
    }

    @Override
    public void onForeground() {
        this.currentValue = foregroundValue;
    }
}
