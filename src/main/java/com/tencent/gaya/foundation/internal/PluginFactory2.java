/*
 * Turns a plugin config into a monitor plugin, chosen by its pluginName. createPlugin tries five
 * name-matching groups in a fixed order (metric, looper, resource, network and battery, page) and
 * stops at the first non-null result. Each group compares the name by exact, case-sensitive
 * equality and returns null when nothing matches. Resource monitors come from their getInstance
 * methods, while the other groups build a new object on every call. An unknown name is logged and
 * gives null.
 */
package com.tencent.gaya.foundation.internal;

import android.text.TextUtils;

import com.tencent.bugly.battery.plugins.BatteryElementMetricPlugin;
import com.tencent.bugly.battery.plugins.BatteryElementPlugin;
import com.tencent.bugly.battery.plugins.BatteryMetricPlugin;
import com.tencent.bugly.network.NetQualityMonitor;
import com.tencent.bugly.traffic.TrafficDetailPlugin;
import com.tencent.bugly.traffic.TrafficPlugin;
import com.tencent.rmonitor.asan.AddressSanitizer;
import com.tencent.rmonitor.base.config.DefaultPluginConfig;
import com.tencent.rmonitor.base.plugin.monitor.QAPMMonitorPlugin;
import com.tencent.rmonitor.bigbitmap.BigBitmapMonitor;
import com.tencent.rmonitor.common.logger.Logger;
import com.tencent.rmonitor.fd.FdLeakMonitor;
import com.tencent.rmonitor.looper.LooperMonitor;
import com.tencent.rmonitor.looper.WorkThreadMonitor;
import com.tencent.rmonitor.memory.ceil.MemoryCeilingMonitor;
import com.tencent.rmonitor.memory.leakdetect.MemoryLeakMonitor;
import com.tencent.rmonitor.metrics.MemoryQuantileMonitor;
import com.tencent.rmonitor.metrics.looper.DropFrameMonitor;
import com.tencent.rmonitor.natmem.NatMemMonitor;
import com.tencent.rmonitor.pagelaunch.PageLaunchPlugin;

public class PluginFactory2 implements PluginFactory {
    public static final String TAG = "RMonitor_init";

    @Override
    public QAPMMonitorPlugin createPlugin(DefaultPluginConfig config) {

        // A null config, or a null or empty name, returns null without logging, so only a
        // non-empty unknown name reaches the failure log.
        if (config == null) {
            return null;
        }

        String pluginName = config.pluginName;

        if (TextUtils.isEmpty(pluginName)) {
            return null;
        }

        // No name appears in more than one group, so the order of these checks changes only how
        // many comparisons run, not which plugin is chosen.
        QAPMMonitorPlugin plugin = createMetricPlugin(pluginName);

        if (plugin == null) {
            plugin = createLooperPlugin(pluginName);
        }

        if (plugin == null) {
            plugin = createResourcePlugin(pluginName);
        }

        if (plugin == null) {
            plugin = createNetworkPlugin(pluginName);
        }

        if (plugin == null) {
            plugin = createPagePlugin(pluginName);
        }

        if (plugin == null) {
            // Logged at info level with the rejected name; the caller still gets null.
            Logger.INSTANCE.i(TAG, com.tencent.bugly.proguard.u4.a("create plugin fail {", pluginName, "}"));
        }

        return plugin;
    }

    public final QAPMMonitorPlugin createMetricPlugin(String pluginName) {

        if ("looper_metric".equals(pluginName)) {
            return new DropFrameMonitor();
        }

        if ("memory_quantile".equals(pluginName)) {
            return new MemoryQuantileMonitor();
        }

        // Both quantile names give a MemoryQuantileMonitor built the same way, since the name is
        // not passed to the constructor.
        if ("sub_memory_quantile".equals(pluginName)) {
            return new MemoryQuantileMonitor();
        }

        return null;
    }

    public final QAPMMonitorPlugin createLooperPlugin(String pluginName) {

        // A new instance on each call, so two configs with this name get two separate monitors.
        if ("looper_stack".equals(pluginName)) {
            return new LooperMonitor();
        }

        if ("work_thread_lag".equals(pluginName)) {
            return new WorkThreadMonitor();
        }

        return null;
    }

    public final QAPMMonitorPlugin createResourcePlugin(String pluginName) {

        // These come from getInstance rather than a constructor, so repeated configs for the same
        // name may get back the same object.
        if ("activity_leak".equals(pluginName)) {
            return MemoryLeakMonitor.getInstance();
        } else if ("big_bitmap".equals(pluginName)) {
            return BigBitmapMonitor.getInstance();
        } else if ("fd_leak".equals(pluginName)) {
            return FdLeakMonitor.getInstance();
        } else if ("native_memory".equals(pluginName)) {
            return NatMemMonitor.getInstance();
        } else if ("java_memory_ceiling_hprof".equals(pluginName)) {
            return MemoryCeilingMonitor.getInstance();
        } else if ("asan".equals(pluginName)) {
            return AddressSanitizer.getInstance();
        }

        return null;
    }

    public final QAPMMonitorPlugin createNetworkPlugin(String pluginName) {
        // Battery plugins are matched in this group as well, after the traffic and net-quality
        // names.
        if ("traffic".equals(pluginName)) {
            return new TrafficPlugin();
        } else if ("traffic_detail".equals(pluginName)) {
            return new TrafficDetailPlugin();
        } else if ("net_quality".equals(pluginName)) {
            return new NetQualityMonitor();
        } else if ("battery_element".equals(pluginName)) {
            return new BatteryElementPlugin();
        } else if ("battery_ele_metric".equals(pluginName)) {
            return new BatteryElementMetricPlugin();
        } else if ("battery_metric".equals(pluginName)) {
            return new BatteryMetricPlugin();
        }
        return null;
    }

    public final QAPMMonitorPlugin createPagePlugin(String pluginName) {

        // The last group tried; a miss here leaves plugin null and triggers the failure log.
        if ("page_launch".equals(pluginName)) {
            return new PageLaunchPlugin();
        }

        return null;
    }
}
