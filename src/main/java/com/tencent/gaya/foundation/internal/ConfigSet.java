/*
 * Holds one configuration: an enabled flag, the rules an environment must satisfy, and the
 * settings to apply.
 */
package com.tencent.gaya.foundation.internal;

/**
 * 当前配置
 */
public class ConfigSet {

    public final boolean enabled;

    public final RuleSet rules;

    public final SettingSet settings;

    /**
     * Rules and settings are copied into fresh sets, so later changes to the caller's sets do not
     * reach this configuration.
     */
    public ConfigSet(RuleSet rules, SettingSet settings, boolean enabled) {
        this.enabled = enabled;
        this.rules = new RuleSet();
        this.rules.addAll(rules);
        this.settings = new SettingSet();
        this.settings.addAll(settings);
    }

    /**
     * 判断当前配置是否可以运行在该条件下
     * @param envRules 环境条件
     * @return 是否接受该配置
     */
    public boolean accepts(RuleSet envRules) {
        // A null environment means no constraints, so any configuration is accepted.
        if (null == envRules) {
            return true;
        }
        return rules.matches(envRules);
    }

    public SettingSet getSettings() {
        return settings;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public RuleSet getRules() {
        return rules;
    }

    /**
     * Default configuration: enabled, with empty rules and settings.
     */
    public ConfigSet() {
        this.enabled = true;
        rules = new RuleSet();
        settings = new SettingSet();
    }
}
