/*
 * Detects main-thread UI lag by timing the gap between frame callbacks. Each frame after the first
 * closes the previous detection window with its measured duration and opens a new one. An activity
 * watcher pauses the monitor when the app goes to the background and resumes it in the foreground,
 * and frame registration is removed and added to match. start registers both, and stop removes
 * both before stopping the base monitor.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Looper;
import android.os.SystemClock;

import com.tencent.bugly.common.looper.FrameManager;
import com.tencent.bugly.common.looper.IFrame;
import com.tencent.rmonitor.common.logger.Logger;

/**
 * <p>基于vsync的ui卡顿检测</p>
 */
public class VsyncLagMonitor extends BaseLagMonitor implements IFrame, ActivityStateListener {
    public static final String TAG = "RMonitor_lag_vsync";

    public long lastFrameTime = 0L;
    public final ActivityLifecycleWatcher activityWatcher;

    public VsyncLagMonitor(MonitorConfig config) {
        super(config);
        this.activityWatcher = new ActivityLifecycleWatcher(this);
    }

    public final void endFrame(long currentTime) {
        // A lastFrameTime of zero means no window is open, so the first frame after start or
        // resume only opens one. With the last frame at 1000 ms and now at 1016 ms, the duration
        // passed is 16.
        if (lastFrameTime != 0) {
            endDetection(currentTime, currentTime - lastFrameTime);
        }
        // The reset means a pause leaves no stale start time that would count the paused period as
        // one long frame.
        lastFrameTime = 0L;
    }

    // region IFrame

    @Override
    public void doFrame(long frameTimeNanos) {
        // The vsync timestamp is ignored; uptime in milliseconds is used, the same clock the pause
        // path uses to close a window.
        long timeMills = SystemClock.uptimeMillis();
        endFrame(timeMills);
        lastFrameTime = timeMills;
        beginDetection(timeMills);
    }

    @Override
    public Thread getMonitoredThread() {
        Looper looper = Looper.getMainLooper();
        if (looper == null) {
            return null;
        }
        return looper.getThread();
    }

    @Override
    public boolean isOpen() {
        // VsyncMonitor can always open
        return true;
    }

    // endregion IFrame

    // region ActivityStateListener

    @Override
    public void onActivityChanged(String activity) {

    }

    @Override
    public void onBackground() {
        pause();
    }

    @Override
    public void onForeground() {
        resume();
    }

    // endregion ActivityStateListener

    // region LifeCycle

    @Override
    public void pause() {
        super.pause();
        FrameManager.Companion.unRegister(this);
        long timeMills = SystemClock.uptimeMillis();
        endFrame(timeMills);

        Logger.INSTANCE.d(TAG, "pause");
    }

    @Override
    public void resume() {
        super.resume();
        FrameManager.Companion.register(this);
        Logger.INSTANCE.d(TAG, "resume");
    }

    @Override
    public void start() {
        super.start();
        activityWatcher.register();
        FrameManager.Companion.register(this);
        Logger.INSTANCE.d(TAG, "start");
    }

    @Override
    public void stop() {
        FrameManager.Companion.unRegister(this);
        activityWatcher.unregister();
        super.stop();
        Logger.INSTANCE.d(TAG, "stop");
    }

    // endregion LifeCycle
}
