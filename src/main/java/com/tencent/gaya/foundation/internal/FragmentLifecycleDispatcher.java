/*
 * Fans out framework fragment lifecycle events to a set of observers through one process-wide
 * instance. An activity's fragment manager is hooked with registerOn and unhooked with
 * unregisterFrom, and each lifecycle callback runs the superclass first and then notifies every
 * observer in turn.
 */
package com.tencent.gaya.foundation.internal;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.view.View;

import com.tencent.bugly.common.utils.AndroidVersion;

import java.util.concurrent.CopyOnWriteArraySet;

public class FragmentLifecycleDispatcher extends FragmentManager.FragmentLifecycleCallbacks
    implements FragmentRegistry{

    /**
     * Lazy holder: the instance is built the first time getInstance touches this class.
     */
    public static final class DispatcherHolder {
        public static final FragmentLifecycleDispatcher instance = new FragmentLifecycleDispatcher();
    }

    /**
     * Copy-on-write lets observers be added or removed while a callback is iterating, with no
     * lock, and the set ignores a duplicate registration.
     */
    public final CopyOnWriteArraySet<FragmentCallback> observers = new CopyOnWriteArraySet<>();

    public FragmentLifecycleDispatcher() {
    }

    @Override
    public void addObserver(FragmentCallback observer) {
        if (observer != null) {
            observers.add(observer);
        }
    }

    @Override
    public void removeObserver(FragmentCallback observer) {
        observers.remove(observer);
    }

    /**
     * Ignores the activity and answers only from AndroidVersion.isOverO.
     */
    @Override
    public boolean supportsFragmentCallbacks(Activity activity) {
        return AndroidVersion.isOverO();
    }

    @Override
    public void registerOn(Activity activity) {
        if (activity != null) {
            // Passing true also delivers callbacks for child fragments nested inside this
            // manager's fragments.
            activity.getFragmentManager().registerFragmentLifecycleCallbacks(this, true);
        }
    }

    @Override
    public void unregisterFrom(Activity activity) {
        if (activity != null) {
            activity.getFragmentManager().unregisterFragmentLifecycleCallbacks(this);
        }
    }

    @Override
    public void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
        super.onFragmentPreAttached(fm, f, context);

        for (FragmentCallback o : observers) {
            o.onFragmentPreAttached(f);
        }
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        super.onFragmentResumed(fm, f);
        for (FragmentCallback o : observers) {
            o.onFragmentResumed(f);
        }
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        super.onFragmentViewDestroyed(fm, f);

        // Observers get the fragment's view, not the fragment, and are skipped entirely when the
        // view is already null.
        View v = f.getView();
        if (v != null) {
            for (FragmentCallback o : observers) {
                o.onFragmentViewDestroyed(v);
            }
        }
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        super.onFragmentDestroyed(fm, f);
        for (FragmentCallback o : observers) {
            o.onFragmentDestroyed(f);
        }
    }

    public static FragmentLifecycleDispatcher getInstance() {
        return DispatcherHolder.instance;
    }
}
