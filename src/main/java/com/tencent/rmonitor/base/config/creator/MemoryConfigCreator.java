/*
 * Builds memory-monitoring plugin configs by key: each of six known keys gets a newly built config
 * on every call, five as dedicated config types and "big_bitmap" as a generic entry. Unknown keys
 * and every createConfig call return null.
 */
package com.tencent.rmonitor.base.config.creator;

import com.tencent.gaya.foundation.internal.ConfigCreator;
import com.tencent.gaya.foundation.internal.ConfigEntry;
import com.tencent.gaya.foundation.internal.ConfigValue;
import com.tencent.gaya.foundation.internal.ActivityLeakConfig;
import com.tencent.gaya.foundation.internal.FdLeakConfig;
import com.tencent.gaya.foundation.internal.JavaMemoryCeilingHprofConfig;
import com.tencent.gaya.foundation.internal.NativeMemoryConfig;
import com.tencent.gaya.foundation.internal.AsanConfig;

/**
 * 内存相关配置类
 *
 */

public class MemoryConfigCreator implements ConfigCreator {
    @Override
    public ConfigValue createConfig(String key) {
        return null;
    }

    @Override
    public ConfigEntry createPluginConfig(String pluginKey) {
        if ("java_memory_ceiling_hprof".equals(pluginKey)) {
            return new JavaMemoryCeilingHprofConfig();
        } else if ("big_bitmap".equals(pluginKey)) {
            // No dedicated type is used here, so a generic entry is built from the key itself plus
            // fixed values passed straight to the constructor.
            return new ConfigEntry(pluginKey, false, 100, 0f, 150);
        } else if ("activity_leak".equals(pluginKey)) {
            return new ActivityLeakConfig();
        } else if ("fd_leak".equals(pluginKey)) {
            return new FdLeakConfig();
        } else if ("native_memory".equals(pluginKey)) {
            return new NativeMemoryConfig();
        } else if ("asan".equals(pluginKey)) {
            return new AsanConfig();
        } else {
            // Any key not matched above, including null, ends here.
            return null;
        }
    }
}
