/*
 * Contract for a configuration source: it reports a version, applies its settings to a RuleSet and
 * exposes its data as a SettingSet, alongside apply flags, a log tag and the local-or-server
 * origin enum.
 */
package com.tencent.gaya.foundation.internal;

/**
 * 配置数据的来源一般情况下分为 本地默认数据和 在线数据。
 */
public interface ConfigSource {

    int getVersion();

    void applyConfig(RuleSet ruleSet);

    SettingSet getConfigData();



    interface ApplyFlags {
        int FLAG_FIRST = 1;

        int FLAG_SECOND = 2;

        int FLAG_THIRD = 3;
    }

    String TAG = "RMonitor_config_Apply";

    enum ApplySource {
        /**
         * 来自于本地
         */
        FROM_LOCAL,
        /**
         * 来自于服务器
         */
        FROM_SERVICE
    }
}
