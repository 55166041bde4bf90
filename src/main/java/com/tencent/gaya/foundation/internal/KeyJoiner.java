/*
 * Builds one identity string from the business, module and config keys joined by hyphens; for
 * example, "a", "b" and "c" give "a-b-c".
 */
package com.tencent.gaya.foundation.internal;

public class KeyJoiner {
    public static String join(String businessKey, String moduleKey, String configKey) {
        return new StringBuilder().append(businessKey).append("-").append(moduleKey).append("-").append(configKey)
                .toString();
    }

    public static String joinIdentity(ConfigResponse.ConfigItem item) {
        return join(item.businessKey, item.moduleKey, item.configKey);
    }
}
