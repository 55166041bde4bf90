/*
 * Reports frame information from a FrameTimer driven by a main-looper Handler rather than from
 * real frame callbacks. The timer is created on the first successful init, started on each init
 * and stopped on unInit.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Handler;
import android.os.Looper;

/**
 * 不具备精准帧事件捕获能力的帧率监控类
 */
public final class HandlerFrameMonitor extends FrameTask implements FrameTimer.TimerListener {

    // 在主线程回调帧信息的定时器
    public FrameTimer ticker;

    @Override
    public boolean init(String container, long intervalMs) {
        boolean success = super.init(container, intervalMs);
        if (success) {
            // The timer is kept across init and unInit cycles, so a repeated init restarts the
            // same timer.
            if (null == ticker) {
                ticker = new FrameTimer(this, new Handler(Looper.getMainLooper()));
            }

            ticker.start();
        }
        return success;
    }

    @Override
    public boolean unInit() {
        boolean unInit = super.unInit();
        if (unInit) {
            if (null != ticker) {
                ticker.stop();
            }
        }
        return unInit;
    }

    @Override
    public void onFrameInfo(FrameInfo frameInfo) {
        // Callbacks that arrive after unInit, or that carry null info, are dropped.
        if (isInitialized() && null != frameInfo) {
            notifyFrame(frameInfo);
        }
    }
}
