/*
 * Maps a plugin key to a new lag-detection config: "looper_stack" and "work_thread_lag" each get
 * their own config type, while other keys and every createConfig call return null.
 */
package com.tencent.rmonitor.base.config.creator;

import com.tencent.gaya.foundation.internal.ConfigCreator;
import com.tencent.gaya.foundation.internal.ConfigEntry;
import com.tencent.gaya.foundation.internal.ConfigValue;
import com.tencent.gaya.foundation.internal.LooperStackConfig;
import com.tencent.gaya.foundation.internal.SamplingConfig;

/**
 * 卡顿检测配置文件的创建
 */
public class LagConfigCreator implements ConfigCreator {
    @Override
    public ConfigValue createConfig(String key) {
        return null;
    }

    @Override
    public ConfigEntry createPluginConfig(String pluginKey) {
        // Comparing against the literal first means a null key cannot throw; it simply ends in the
        // null branch.
        if ("looper_stack".equals(pluginKey)) {
            return new LooperStackConfig();
        } else if ("work_thread_lag".equals(pluginKey)) {
            return new SamplingConfig();
        } else {
            return null;
        }
    }
}
