/*
 * Static accessors that look up memory-leak plugin configs by name from the ConfigProxy singleton
 * and cast each plugin's config to its expected type.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.rmonitor.base.config.ConfigProxy;
import com.tencent.rmonitor.base.config.DefaultPluginConfig;

/**
 * 内存泄漏相关插件配置
 */
public class MemoryLeakConfigs {

    public static final float PERCENT_BASE = 100.0f;

    /**
     * 获得hprof文件生成插件的插件配置
     */
    public static DefaultPluginConfig getHprofCeilingPlugin() {
        return ConfigProxy.INSTANCE.getConfig().c("java_memory_ceiling_hprof");
    }

    /**
     * 获取hprof文件生成阈值
     */
    public static float getHprofCeilingThreshold() {
        // The threshold is stored as a percentage, so a stored value of 80 returns 0.8.
        return getHprofCeilingConfig().threshold / PERCENT_BASE;
    }

    /**
     * 获得hprof文件生成阈值配置
     */
    public static HprofCeilingConfig getHprofCeilingConfig() {
        // If the plugin holds a config of another type, this cast throws ClassCastException.
        return ((HprofCeilingConfig) getHprofCeilingPlugin().config);
    }

    /**
     * 获得activity泄露检测插件的插件配置
     */
    public static DefaultPluginConfig getActivityLeakPlugin() {
        return ConfigProxy.INSTANCE.getConfig().c("activity_leak");
    }

    /**
     * 获得activity泄露检测插件的检测阈值配置
     */
    public static ActivityLeakConfig getActivityLeakConfig() {
        return (ActivityLeakConfig) getActivityLeakPlugin().config;
    }
}
