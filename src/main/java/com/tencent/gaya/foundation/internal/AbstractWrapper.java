/*
 * Base for Switchable wrappers that hold one WrapTarget and stay enabled unless a subclass
 * overrides isEnabled.
 */
package com.tencent.gaya.foundation.internal;

public abstract class AbstractWrapper implements Switchable {

    public final WrapTarget wrapped;

    public AbstractWrapper(WrapTarget wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
