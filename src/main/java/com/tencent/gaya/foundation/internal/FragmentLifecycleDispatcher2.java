/*
 * Process-wide singleton that fans fragment lifecycle events out to registered FragmentCallback
 * listeners. Each dispatch method first runs the superclass handler, then walks the callback set.
 * The set is copy-on-write, so listeners may register or unregister during a dispatch without
 * disturbing the loop in progress. isFragmentActivity checks the activity against the androidx
 * FragmentActivity class name through ClassUtil instead of a direct type test.
 */
package com.tencent.gaya.foundation.internal;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tencent.bugly.common.util.ClassUtil;

import java.util.concurrent.CopyOnWriteArraySet;

import unnamed.FragmentLifecycleCallbacks;

public class FragmentLifecycleDispatcher2 extends FragmentLifecycleCallbacks implements FragmentRegistry {

    public static final String FRAGMENT_ACTIVITY_CLASS = "androidx.fragment.app.FragmentActivity";

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and class initialization
     * guarantees there is a single instance.
     */
    public static final class InstanceHolder {
        public static final FragmentLifecycleDispatcher2 INSTANCE = new FragmentLifecycleDispatcher2();
    }


    public final CopyOnWriteArraySet<FragmentCallback> callbacks = new CopyOnWriteArraySet<>();

    public static FragmentLifecycleDispatcher2 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public FragmentLifecycleDispatcher2() {
    }

    @Override
    public boolean isFragmentActivity(Activity activity) {
        return ClassUtil.objectIsInstanceClass(activity, FRAGMENT_ACTIVITY_CLASS);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        if (activity instanceof FragmentActivity) {
            throw null;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof FragmentActivity) {
            throw null;
        }
    }

    @Override
    public void registerCallback(FragmentCallback callback) {
        // Null callbacks are ignored, and the set drops duplicates, so a listener registered twice
        // still receives each event once.
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    @Override
    public void unregisterCallback(FragmentCallback callback) {
        callbacks.remove(callback);
    }

    public void dispatchFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
        super.onFragmentPreAttached(fm, f, context);
        for (FragmentCallback c : callbacks) {
            c.onFragmentPreAttached(f);
        }
    }

    public void dispatchFragmentResumed(FragmentManager fm, Fragment f) {
        super.onFragmentResumed(fm, f);
        for (FragmentCallback c : callbacks) {
            c.onFragmentResumed(f);
        }
    }

    public void dispatchFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        super.onFragmentViewDestroyed(fm, f);
        // Listeners receive the fragment's view instead of the fragment, and they are skipped
        // entirely when the view is already null.
        View v = f.getView();
        if (v != null) {
            for (FragmentCallback c : callbacks) {
                c.onFragmentViewDestroyed(v);
            }
        }
    }

    public void dispatchFragmentDestroyed(FragmentManager fm, Fragment f) {
        super.onFragmentDestroyed(fm, f);
        for (FragmentCallback c : callbacks) {
            c.onFragmentDestroyed(f);
        }
    }

}
