/*
 * Tracks which activity is in front by listening to the monitor's lifecycle callbacks, and passes
 * changes to one ActivityStateListener. Foreground and background events go straight through.
 * onResume records the resumed activity's simple class name as current, and onDestroy clears it
 * only when the destroyed activity has that same name. register must be called before any callback
 * arrives, and unregister stops them.
 */
package com.tencent.gaya.foundation.internal;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.rmonitor.common.lifecycle.IActivityStateCallback;
import com.tencent.rmonitor.common.lifecycle.LifecycleCallback;

public class ActivityLifecycleWatcher implements IActivityStateCallback {
    public final ActivityStateListener listener;
    public String currentActivity = null;

    public ActivityLifecycleWatcher(ActivityStateListener listener) {
        this.listener = listener;
    }

    public final String getActivityName(Activity activity) {
        return activity.getClass().getSimpleName();
    }

    public void register() {
        LifecycleCallback.register(this);
    }

    public void unregister() {
        LifecycleCallback.unRegister(this);
    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onPostCreate(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onForeground() {
        listener.onForeground();
    }

    @Override
    public void onResume(Activity activity) {
        currentActivity = getActivityName(activity);
        listener.onActivityChanged(currentActivity);
    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onBackground() {
        listener.onBackground();
    }

    @Override
    public void onDestroy(Activity activity) {
        // Matching is by simple class name, so destroying an activity with a different name leaves
        // currentActivity unchanged; the listener is still notified with that unchanged value.
        if (TextUtils.equals(getActivityName(activity), currentActivity)) {
            currentActivity = null;
        }
        listener.onActivityChanged(currentActivity);
    }
}
