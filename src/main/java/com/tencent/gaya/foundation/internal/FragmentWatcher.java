/*
 * Feeds fragments to a wrapped leak watcher. register() adds it as an observer of the shared
 * fragment callback manager, starting that manager if it is stopped, and unregister() removes it.
 * When a fragment's view or the fragment itself is destroyed, the fragment is passed to the
 * wrapped watcher with an empty second argument; attach and resume events are ignored. Whether it
 * runs is read from the activity leak config.
 */
package com.tencent.gaya.foundation.internal;

public class FragmentWatcher extends AbstractWrapper implements FragmentCallback {

    public FragmentWatcher(LeakObjectWatcher wrapped) {
        super(wrapped);
    }

    @Override
    public boolean isEnabled() {
        return MemoryLeakConfigs.getActivityLeakConfig().isFragmentLeakEnabled();
    }

    @Override
    public boolean register() {
        FragmentCallbackManager.getInstance().addObserver(this);

        return true;
    }

    @Override
    public void unregister() {
        FragmentCallbackManager.getInstance().removeObserver(this);
    }

    @Override
    public void onFragmentPreAttached(Object fragment) {

    }

    @Override
    public void onFragmentResumed(Object fragment) {

    }

    @Override
    public void onFragmentViewDestroyed(Object fragment) {
        if (fragment != null) {
            this.wrapped.watch(fragment, "");
        }
    }

    @Override
    public void onFragmentDestroyed(Object fragment) {
        if (fragment != null) {
            this.wrapped.watch(fragment, "");
        }
    }

    public static final String TAG = "RMonitor_memory_FragmentWatcher";
}
