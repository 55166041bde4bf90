/*
 * Keeps a list of loopers to watch and attaches a LooperMonitor2 to each while the
 * "work_thread_lag" plugin is running, each attach gated by the sampling rule found for the
 * looper's name. Callers add loopers with monitorLooper and drop them with unmonitorLooper; plugin
 * start and stop results flip the running flag, which either starts every listed entry or stops
 * them all and empties the list. The list is guarded by its own lock, while startMonitor
 * synchronizes on this object so an entry cannot get two monitors.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Looper;

import com.tencent.rmonitor.base.config.ConfigProxy;
import com.tencent.rmonitor.base.plugin.listener.IPluginStateListener;
import com.tencent.rmonitor.base.plugin.listener.ListenerManager;
import com.tencent.rmonitor.common.logger.Logger;
import com.tencent.rmonitor.looper.WorkThreadMonitor;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作线程 Looper 卡顿监控器
 */
public class LooperWorkThreadMonitor implements IPluginStateListener {

    public final static String TAG = "RMonitor_looper_WorkThread";

    public volatile boolean running = false;

    /**
     * Registers for plugin results before reading the current state, then seeds running from the
     * WorkThreadMonitor returned by b() when that is non-null.
     */
    public LooperWorkThreadMonitor() {
        ListenerManager.pluginStateListener.addListener(this);
        WorkThreadMonitor threadMonitor = WorkThreadMonitor.b();
        if (threadMonitor != null) {
            running = threadMonitor.isRunning();
        }
        Logger.INSTANCE.i(TAG, "init isMonitorRunning: " + running);
    }

    public static class MonitoredLooper {
        public final Looper looper;
        public final String name;
        /**
         * Volatile because startMonitor sets it under the instance lock while stopEntry reads it
         * without one; null means nothing attached, either not sampled or not yet running.
         */
        public volatile LooperMonitor2 monitor = null;

        public MonitoredLooper(Looper looper, String name) {
            this.looper = looper;
            this.name = name;
        }
    }

    /**
     * Guarded by synchronizing on the list itself; findEntry must only be called while holding
     * that lock.
     */
    public final ArrayList<MonitoredLooper> monitoredLoopers = new ArrayList<>();

    @Override
    public void onStartResult(String pluginName, int retCode, String reason) {
        if ("work_thread_lag".equals(pluginName) && retCode == 0) {
            setRunning(true);
        }
    }

    @Override
    public void onStopResult(String pluginName, int retCode, String reason) {
        if ("work_thread_lag".equals(pluginName) && retCode == 0) {
            setRunning(false);
        }
    }

    /**
     * Linear scan comparing loopers by identity.
     */
    public final MonitoredLooper findEntry(Looper looper) {
        for (MonitoredLooper m : monitoredLoopers) {
            if (m.looper == looper) {
                return m;
            }
        }
        return null;
    }

    /**
     * A looper already listed keeps its first name; the name passed here is then ignored.
     */
    public final MonitoredLooper getOrCreateEntry(Looper looper, String name) {
        synchronized (monitoredLoopers) {
            MonitoredLooper m = findEntry(looper);
            if (m == null) {
                m = new MonitoredLooper(looper, name);
                monitoredLoopers.add(m);
            }
            return m;
        }
    }

    public final MonitoredLooper removeEntry(Looper looper) {
        MonitoredLooper m;
        synchronized (monitoredLoopers) {
            m = findEntry(looper);
            if (m != null) {
                monitoredLoopers.remove(m);
            }
        }
        return m;
    }

    /**
     * Returns early for null, for an entry that already has a monitor, and for a name with no
     * sampling rule.
     */
    public synchronized void startMonitor(MonitoredLooper entry) {
        if (entry == null || entry.monitor != null) {
            return;
        }
        SamplingConfig.SamplingRule config = getSamplingConfig(entry.name);

        if (config == null) {
            return;
        }

        // With sampleRate 0.3, about three in ten calls attach a monitor; a rejected entry stays
        // listed with a null monitor and may be retried by a later monitorLooper for the same
        // looper.
        if (Math.random() < config.sampleRate) {
            LooperMonitor2 lm = new LooperMonitor2(entry.looper, toMonitorConfig(config));
            lm.start();
            entry.monitor = lm;
            Logger.INSTANCE.i(TAG, "start monitor looper[" + entry.looper + "]");
        } else {
            Logger.INSTANCE.i(TAG, "start monitor looper[" + entry.looper + "] fail for not hit sampling.");
        }
    }

    /**
     * Leaves entry.monitor set; both callers have already removed the entry from the list.
     */
    public void stopEntry(MonitoredLooper entry) {
        final LooperMonitor2 lm = (entry == null) ? null : entry.monitor;
        if (lm != null) {
            lm.stop();
            Logger.INSTANCE.i(TAG, "stop monitor looper[" + ((entry == null) ? "" : entry.looper) + "]");
        }
    }

    /**
     * Works on a snapshot so startMonitor, which takes the instance lock and reads config, runs
     * outside the list lock.
     */
    public void startAll() {
        final List<MonitoredLooper> entries;
        synchronized (monitoredLoopers) {
            entries = new ArrayList<>(monitoredLoopers);
        }
        for (MonitoredLooper m : entries) {
            startMonitor(m);
        }
    }

    /**
     * Clears the list while taking the snapshot, so after a stop each looper must be registered
     * again through monitorLooper.
     */
    public void stopAll() {
        final List<MonitoredLooper> entries;
        synchronized (monitoredLoopers) {
            entries = new ArrayList<>(monitoredLoopers);
            monitoredLoopers.clear();
        }
        for (MonitoredLooper m : entries) {
            stopEntry(m);
        }
    }
    public void unmonitorLooper(Looper looper) {
        if (looper == null) {
            return;
        }
        MonitoredLooper m = removeEntry(looper);
        stopEntry(m);
    }

    /**
     * The rule is checked before the entry is added, so names without a rule are never listed;
     * while not running the entry waits for the next startAll.
     */
    public void monitorLooper(Looper looper, String name) {
        if (looper == null) {
            Logger.INSTANCE.e(TAG, "monitor fail for looper is null");
            return;
        }
        SamplingConfig.SamplingRule samplingConfig = getSamplingConfig(name);
        if (samplingConfig == null) {
            Logger.INSTANCE.e(TAG, com.tencent.bugly.proguard.u4.a("monitor fail for ", name, " invalid."));
            return;
        }
        MonitoredLooper entry = getOrCreateEntry(looper, name);

        if (running) {
            startMonitor(entry);
        } else {
            Logger.INSTANCE.i(TAG, "startMonitor looper[" + looper + "] wait monitor to run.");
        }
    }

    public MonitorConfig toMonitorConfig(SamplingConfig.SamplingRule config) {
        MonitorConfig c = new MonitorConfig();
        c.lagThreshold = config.lagThreshold;
        c.collectDelay = config.collectDelay;
        c.quickTrace = config.quickTrace;
        c.collectInterval = config.collectInterval;
        return c;
    }

    /**
     * Reads c("work_thread_lag").config and returns null unless that object is a SamplingConfig,
     * otherwise whatever getRule gives for the name.
     */
    public SamplingConfig.SamplingRule getSamplingConfig(String name) {
        Object config = ConfigProxy.INSTANCE.getConfig().c("work_thread_lag").config;
        SamplingConfig parent = (config instanceof SamplingConfig) ? (SamplingConfig) config : null;
        return (parent == null) ? null : parent.getRule(name);
    }

    /**
     * A repeated result for the current state is ignored, so a second start does not rerun
     * startAll.
     */
    public void setRunning(boolean running) {
        if (this.running == running) {
            return;
        }
        Logger.INSTANCE.d(TAG, "changeRunningState, from [" + this.running + "] to [" + running + "]");
        this.running = running;
        if (running) {
            startAll();
        } else {
            stopAll();
        }
    }

    /**
     * The constructor, which registers with ListenerManager, runs on the first call here.
     */
    public static LooperWorkThreadMonitor getInstance() {
        return LooperWorkThreadMonitor.InstanceHolder.instance;
    }

    public static class InstanceHolder {
        public static final LooperWorkThreadMonitor instance = new LooperWorkThreadMonitor();
    }
}
