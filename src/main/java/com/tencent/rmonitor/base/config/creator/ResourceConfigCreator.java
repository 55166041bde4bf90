/*
 * Supplies configs for traffic, network-quality and battery plugins: createPluginConfig builds a
 * new object for each recognised key, so callers never share one instance. Other keys and
 * createConfig return null.
 */
package com.tencent.rmonitor.base.config.creator;

import com.tencent.bugly.proguard.NetQualityConfig;
import com.tencent.gaya.foundation.internal.ConfigCreator;
import com.tencent.gaya.foundation.internal.ConfigEntry;
import com.tencent.gaya.foundation.internal.ConfigValue;
import com.tencent.gaya.foundation.internal.BatteryElementConfig;
import com.tencent.gaya.foundation.internal.TrafficDetailConfig;

/**
 * 流量、网络质量及电量相关插件配置的创建
 */
public class ResourceConfigCreator implements ConfigCreator {
    @Override
    public ConfigValue createConfig(String key) {
        return null;
    }

    @Override
    public ConfigEntry createPluginConfig(String pluginKey) {
        if ("traffic_detail".equals(pluginKey)) {
            return new TrafficDetailConfig();
        } else if ("net_quality".equals(pluginKey)) {
            // The network-quality config comes from a different package than the other config
            // types this creator returns.
            return new NetQualityConfig();
        } else if ("battery_element".equals(pluginKey)) {
            return new BatteryElementConfig();
        } else {
            return null;
        }
    }
}
