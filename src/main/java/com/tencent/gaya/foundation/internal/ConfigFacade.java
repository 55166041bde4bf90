/*
 * Forwards listener registration, the enable switch and config clearing, each to one method of the
 * config object from ConfigProxy, and holds no state of its own; every call fetches that object
 * again through getConfig.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.rmonitor.base.config.ConfigProxy;

public class ConfigFacade implements ConfigFacadeApi {

    public ConfigFacade() {

    }

    @Override
    public void addListener(ConfigListener listener) {
        ConfigProxy.INSTANCE.getConfig().b(listener);
    }

    @Override
    public void removeListener(ConfigListener listener) {
        ConfigProxy.INSTANCE.getConfig().a(listener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        ConfigProxy.INSTANCE.getConfig().a(enabled);
    }

    @Override
    public void clearConfig() {
        ConfigProxy.INSTANCE.getConfig().g();
    }
}
