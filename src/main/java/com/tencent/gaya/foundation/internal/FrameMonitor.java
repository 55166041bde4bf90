/*
 * Measures frame intervals from per-frame callbacks of the imported frame manager and marks each
 * one precise when a FrameScheduler tick arrived since the previous frame. It then passes the
 * updated FrameInfo to notifyFrame. Locking unregisters it from the frame manager; unlocking
 * resets the baseline and registers it again.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.bugly.common.looper.FrameManager;
import com.tencent.bugly.common.looper.IFrame;

/**
 * 具备精准帧事件捕获能力的帧率监控类
 */
public final class FrameMonitor extends FrameTask implements IFrame, FrameScheduler.FrameListener {

    // 帧定时器
    public FrameScheduler scheduler = null;
    /**
     * Set by onFrameTick and read and cleared by the next measured frame.
     */
    public boolean pendingFlag = false;

    // 帧事件相关数据
    public long lastFrameTime = 0;
    /**
     * A single instance is updated on each frame, so listeners receive the same object every time.
     */
    public FrameInfo frameInfo = new FrameInfo();

    public FrameMonitor() {
        scheduler = FrameScheduler.getInstance();
    }

    @Override
    public boolean init(String container, long intervalMs) {
        boolean success = super.init(container, intervalMs);
        if (success) {
            lastFrameTime = 0;
            if (null != scheduler) {
                scheduler.addListener(this);
            }
            FrameManager.Companion.register(this);
        }
        return success;
    }

    @Override
    public void doFrame(long frameTimeNanos) {

        // The first frame after init, unlock or unInit, when the baseline is 0, and any timestamp
        // that goes backwards only set a new baseline; no interval is reported for them.
        if (frameTimeNanos < lastFrameTime || 0 == lastFrameTime) {
            lastFrameTime = frameTimeNanos;
            return;
        }

        // 判断是否是精准帧事件数据
        boolean isPrecised;
        if (null != scheduler) {
            // Reading and then clearing the flag keeps one scheduler tick from marking two frames
            // as precise.
            isPrecised = pendingFlag;
            pendingFlag = false;
        } else {
            isPrecised = true;
        }

        // 记录帧事件信息
        long lastTime = lastFrameTime;
        lastFrameTime = frameTimeNanos;
        // The interval is the difference of successive timestamps; for example, 1000 followed by
        // 1016 reports 16.
        frameInfo.update(lastFrameTime, frameTimeNanos - lastTime, isPrecised);

        notifyFrame(frameInfo);
    }

    @Override
    public boolean lock() {
        boolean locked = super.lock();
        if (locked) {
            FrameManager.Companion.unRegister(this);
        }
        return locked;
    }

    @Override
    public boolean unlock() {
        boolean released = super.unlock();
        if (released) {
            // Clearing the baseline makes the first frame after unlocking start a new measurement
            // instead of reporting the whole locked gap.
            lastFrameTime = 0;
            FrameManager.Companion.register(this);
        }
        return released;
    }

    @Override
    public boolean unInit() {
        boolean unInit = super.unInit();
        if (unInit) {
            lastFrameTime = 0;
            if (null != scheduler) {
                scheduler.removeListener(this);
            }
            FrameManager.Companion.unRegister(this);
        }
        return unInit;
    }

    @Override
    public boolean isOpen() {
        return isInitialized() && !isLocked();
    }

    @Override
    public void onFrameTick() {
        pendingFlag = true;
    }
}
