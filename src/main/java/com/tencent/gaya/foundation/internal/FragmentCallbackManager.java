/*
 * Process-wide singleton that fans fragment lifecycle observers out to the fragment adapters
 * available on the device. Adding the first observer starts it: the adapters are collected and an
 * activity dispatcher is registered. On each activity's create and destroy, the dispatcher
 * registers or unregisters every adapter that supports that activity. Each observer is handed to
 * every current adapter, and removing the last observer stops the manager, dropping the dispatcher
 * and the adapters. The observer set, adapter set and started flag are the state shared between
 * these paths.
 */
package com.tencent.gaya.foundation.internal;

import android.app.Activity;

import com.tencent.bugly.common.utils.AndroidVersion;
import com.tencent.rmonitor.common.lifecycle.LifecycleCallback;
import com.tencent.rmonitor.common.logger.Logger;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

public class FragmentCallbackManager {

    /**
     * activity监听器，会在适当时候dispatch
     */
    public ActivityLifecycleDispatcher activityListener = new ActivityLifecycleDispatcher();

    /**
     * Fragment Adapter 集合
     */
    public CopyOnWriteArraySet<FragmentRegistry> adapters = new CopyOnWriteArraySet<>();

    /**
     * 注册FragmentListenerAdapter
     */
    public void start() {
        // A second start while running returns early, so adapters and the dispatcher are not added
        // twice.
        if (started.get()) {
            return;
        }

        started.compareAndSet(false, true);

        // Each adapter is added in its own try block, so one that fails to load is logged and
        // skipped without stopping the others; the Android O adapter is added only when
        // AndroidVersion.isOverO() holds.
        try {
            if (AndroidVersion.isOverO()) {
                adapters.add(AndroidOFragmentLifecycleAdapter.getInstance());
            }
        } catch (Throwable e) {
            Logger.INSTANCE.w(FragmentCallbackManager.TAG, "AndroidOFragmentLifecycleAdapter start failed");
        }

        try {
            adapters.add(AndroidXFragmentLifecycleAdapter.getInstance());
        } catch (Throwable e) {
            Logger.INSTANCE.w(FragmentCallbackManager.TAG, "AndroidXFragmentLifecycleAdapter start failed");

        }

        try {
            adapters.add(AndroidV4FragmentLifecycleAdapter.getInstance());
        } catch (Throwable e) {
            Logger.INSTANCE.w(FragmentCallbackManager.TAG, "AndroidV4FragmentLifecycleAdapter start failed");

        }

        // The dispatcher is registered last, so activities created from here on find the adapter
        // set already filled.
        LifecycleCallback.register(activityListener);

        Logger.INSTANCE.i(TAG, "start success");
    }

    public final void stop() {
        if (!started.get()) {
            return;
        }

        started.compareAndSet(true, false);

        // The dispatcher is unregistered before the adapters are removed, so no new activity is
        // registered with an adapter that is being dropped.
        LifecycleCallback.unRegister(activityListener);

        try {
            adapters.remove(AndroidOFragmentLifecycleAdapter.getInstance());
        } catch (Throwable e) {
            Logger.INSTANCE.w(FragmentCallbackManager.TAG, "AndroidOFragmentLifecycleAdapter stop failed");

        }
        try {
            adapters.remove(AndroidXFragmentLifecycleAdapter.getInstance());
        } catch (Throwable e) {
            Logger.INSTANCE.w(FragmentCallbackManager.TAG, "AndroidXFragmentLifecycleAdapter stop failed");

        }
        try {
            adapters.remove(AndroidV4FragmentLifecycleAdapter.getInstance());
        } catch (Throwable e) {
            Logger.INSTANCE.w(FragmentCallbackManager.TAG, "AndroidV4FragmentLifecycleAdapter stop failed");
        }

        Logger.INSTANCE.i(TAG, "stop success");
    }

    /**
     * Fragment 生命周期观察者
     */
    public final CopyOnWriteArraySet<FragmentCallback> observers = new CopyOnWriteArraySet<>();

    /**
     * started flag
     */
    public final AtomicBoolean started = new AtomicBoolean(false);

    public void addObserver(FragmentCallback observer) {
        if (observer != null) {
            observers.add(observer);

            // Starting before the loop below ensures the adapter set is filled, so the observer
            // reaches each adapter.
            if (!started.get()) {
                start();
            }
            for (FragmentRegistry p : adapters) {
                p.addCallback(observer);
            }
        }
    }

    public void removeObserver(FragmentCallback observer) {
        // Nothing happens while stopped; when this removal empties the observer set, the manager
        // stops.
        if (observer != null && started.get()) {
            observers.remove(observer);

            for (FragmentRegistry p : adapters) {
                p.removeCallback(observer);
            }
            if (observers.size() == 0) {
                stop();
            }
        }
    }

    public FragmentCallbackManager() {
    }

    public static FragmentCallbackManager getInstance() {
        return FragmentCallbackManager.InstanceHolder.instance;
    }

    public static final class InstanceHolder {
        public static final FragmentCallbackManager instance = new FragmentCallbackManager();
    }

    /**
     * 监听Activity的创建与销毁，分发给支持该Activity的Fragment适配器
     */
    public static class ActivityLifecycleDispatcher extends SimpleLifecycleCallback {

        @Override
        public void onCreate(Activity activity) {
            // Uses the singleton's adapter set rather than an enclosing instance, since this
            // nested class is static.
            for (FragmentRegistry p : FragmentCallbackManager.getInstance().adapters) {

                if (p.isSupported(activity)) {
                    p.register(activity);
                }
            }
        }


        @Override
        public void onDestroy(Activity activity) {
            for (FragmentRegistry p : FragmentCallbackManager.getInstance().adapters) {
                if (p.isSupported(activity)) {
                    p.unregister(activity);
                }
            }
        }
    }

    public static final String TAG = "FragmentCallbackManager";
}
