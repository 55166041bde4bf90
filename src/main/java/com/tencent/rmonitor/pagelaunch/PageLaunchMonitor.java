/*
 * Measures page launch timing for activities and fragments, keyed by each page's hashCode.
 * Lifecycle listeners create a LaunchSpan at activity onCreate or fragment pre-attach and record
 * its uptime and wall-clock start. They then record the first focus time, which comes from a
 * window focus listener for activities and from the first resume for fragments. When the app goes
 * to background, all spans are snapshotted, cleared and handed to LaunchReporter. The public span
 * and naming methods act only while the monitoring flag set by startMonitor is true.
 */
package com.tencent.rmonitor.pagelaunch;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.ViewTreeObserver;

import com.tencent.gaya.foundation.internal.ActivityLifecycleCallback;
import com.tencent.gaya.foundation.internal.FragmentCallback;
import com.tencent.gaya.foundation.internal.FragmentCallbackManager;
import com.tencent.gaya.foundation.internal.LaunchReporter;
import com.tencent.rmonitor.common.lifecycle.LifecycleCallback;
import com.tencent.rmonitor.common.logger.Logger;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class PageLaunchMonitor {

    public static final String TAG = "PageLaunchMonitor";

    /**
     * Capacity of customNames; once 100 pages have names, the least recently used entry is
     * evicted.
     */
    public static final int MAX_CUSTOM_ACTIVITY_NAME = 100;

    /**
     * Live spans keyed by page hashCode: the listeners fill it, the public span methods read it,
     * and onBackground empties it.
     */
    public ConcurrentHashMap<Integer, LaunchSpan> spans = new ConcurrentHashMap<>();

    public ActivityLifecycleListener lifecycleListener = new ActivityLifecycleListener();
    public FragmentLifecycleListener fragmentListener = new FragmentLifecycleListener();

    /**
     * Every read and write in this class happens inside synchronized(customNames), so a lookup and
     * its empty check run as one step.
     */
    public final LruCache<Integer, String> customNames = new LruCache<>(MAX_CUSTOM_ACTIVITY_NAME);

    /**
     * Gates the public API only; the listeners record spans whether or not this flag is set.
     */
    public AtomicBoolean monitoring = new AtomicBoolean(false);

    public static final class InstanceHolder {
        public static final PageLaunchMonitor instance = new PageLaunchMonitor();
    }

    public static PageLaunchMonitor getInstance() {
        return InstanceHolder.instance;
    }

    public PageLaunchMonitor() {

    }

    public void startMonitor() {
        LifecycleCallback.register(lifecycleListener);
        FragmentCallbackManager.getInstance().addObserver(fragmentListener);
        // The flag is set after both listeners are registered, so callbacks may arrive before
        // public calls are accepted.
        monitoring.compareAndSet(false, true);
    }

    public void stopMonitor() {
        // The flag is cleared before unregistering so public calls are refused first; existing
        // spans stay in the map.
        monitoring.compareAndSet(true, false);
        LifecycleCallback.unRegister(lifecycleListener);
        FragmentCallbackManager.getInstance().removeObserver(fragmentListener);
    }

    /**
     * Returns false when not monitoring or page is null; otherwise a later call for the same hash
     * overwrites the earlier name.
     */
    public boolean addOrUpdateCustomName(Object page, String name) {
        if (!monitoring.get()) {
            return false;
        }
        if (page == null) {
            Logger.INSTANCE.e(TAG, "activity param is null");
            return false;
        }
        synchronized (customNames) {
            customNames.put(page.hashCode(), name);
            return true;
        }
    }

    /**
     * Falls back to className when no name is stored for this hash or the stored name is null or
     * empty.
     */
    public String customActivityName(int activityHash, String className) {
        synchronized (customNames) {
            String customName = customNames.get(activityHash);
            if (TextUtils.isEmpty(customName)) {
                return className;
            }
            return customName;
        }
    }

    public void startSpan(Object page, String spanName, String tag) {
        if (!monitoring.get() || page == null) {
            Logger.INSTANCE.d(TAG, "startSpan, please check param");
            return;
        }
        // Pages created before startMonitor have no span, so the call does nothing and logs
        // nothing.
        LaunchSpan span = this.spans.get(page.hashCode());
        if (span != null) {
            span.beginSpan(spanName, tag);
        }
    }

    public void endSpan(Object page, String spanName) {
        if (!monitoring.get() || page == null) {
            Logger.INSTANCE.d(TAG, "endSpan, please check param");
            return;
        }
        LaunchSpan span = this.spans.get(page.hashCode());
        if (span != null) {
            span.endSpan2(spanName);
        }
    }

    public void reportActivityFullLaunch(Object page) {
        if (!monitoring.get() || page == null) {
            Logger.INSTANCE.d(TAG, "reportActivityFullLaunch, please check param");
            return;
        }
        LaunchSpan span = this.spans.get(page.hashCode());
        if (span != null) {
            // 主动上报全启动
            span.reportFullLaunch();
        }

    }

    /**
     * 监听Activity生命周期。
     */
    public class ActivityLifecycleListener extends ActivityLifecycleCallback {

        @Override
        public void onCreate(Activity activity) {
            // A new span is put under this hash, replacing any span an earlier page with the same
            // hash left behind.
            Integer activityHash = activity.hashCode();
            if (spans.contains(activityHash)) {
                // 删除旧的,然后新建
                spans.remove(activityHash);
            }
            LaunchSpan span = new LaunchSpan(activity.hashCode(), activity.getClass().getName());
            // Uptime is the base for durations such as firstFocusTime; wall time gives the
            // absolute start.
            span.startUptime = SystemClock.uptimeMillis();
            span.startWallTime = System.currentTimeMillis();
            spans.put(activityHash, span);
        }

        @Override
        public void onPostCreate(Activity activity) {
            // If the decor view cannot be reached, the failure is only logged and the span never
            // gets a window focus time.
            try {
                Integer activityHash = activity.hashCode();
                LaunchSpan span = spans.get(activityHash);
                if (span != null) {
                    // The listener keeps only the hash, not the activity, and finds the span again
                    // on each focus change.
                    span.focusListener = new WindowFocusListener(activityHash);
                    ViewTreeObserver viewTreeObserver = activity.getWindow().getDecorView().getViewTreeObserver();
                    viewTreeObserver.addOnWindowFocusChangeListener(span.focusListener);
                }
            } catch (Throwable t) {
                Logger.INSTANCE.exception(TAG, "addOnWindowFocusChangeListener", t);
            }
        }

        @Override
        public void onBackground() {
            // LaunchReporter gets the copy, and the live map starts empty for pages created
            // afterwards.
            ConcurrentHashMap<Integer, LaunchSpan> t = new ConcurrentHashMap<>(spans);
            spans.clear();
            LaunchReporter.reportSpans(t);
        }

        @Override
        public void onStop(Activity activity) {
            // Detaches the focus listener at stop; the span itself stays in the map until the next
            // onBackground.
            Integer activityHash = activity.hashCode();
            LaunchSpan span = spans.get(activityHash);
            if (span != null && span.focusListener != null) {
                try {
                    ViewTreeObserver viewTreeObserver = activity.getWindow().getDecorView().getViewTreeObserver();
                    viewTreeObserver.removeOnWindowFocusChangeListener(span.focusListener);
                    span.focusListener = null;
                } catch (Throwable t) {
                    Logger.INSTANCE.exception(TAG, "removeOnWindowFocusChangeListener", t);
                }
            }
        }
    }

    public class FragmentLifecycleListener implements FragmentCallback {

        @Override
        public void onFragmentPreAttached(Object fragment) {
            Integer fragmentHash = fragment.hashCode();
            // Fragment spans go into the singleton's map through getInstance(), not into the
            // enclosing instance's.
            if (getInstance().spans.contains(fragmentHash)) {
                // 删除旧的,然后新建
                getInstance().spans.remove(fragmentHash);
            }
            LaunchSpan span = new LaunchSpan(fragment.hashCode(), fragment.getClass().getName());
            span.startUptime = SystemClock.uptimeMillis();
            span.startWallTime = System.currentTimeMillis();
            getInstance().spans.put(fragmentHash, span);
        }

        @Override
        public void onFragmentResumed(Object fragment) {
            LaunchSpan span = getInstance().spans.get(fragment.hashCode());
            // Zero marks an unset time, so only the first resume is recorded and later resumes
            // leave it unchanged.
            if (span != null && span.firstFocusTime == 0) {
                span.firstFocusTime = SystemClock.uptimeMillis();
            }
        }

        @Override
        public void onFragmentViewDestroyed(Object fragment) {

        }

        @Override
        public void onFragmentDestroyed(Object fragment) {

        }
    }

    public class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {

        public final int activityHash;

        public WindowFocusListener(int activityHash) {
            this.activityHash = activityHash;
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            // Focus losses are ignored; only the first focus gain sets firstFocusTime, and a span
            // that is missing or already reported is skipped.
            LaunchSpan span = spans.get(activityHash);
            if (hasFocus) {
                if (span != null && span.firstFocusTime == 0) {
                    //first time
                    span.firstFocusTime = SystemClock.uptimeMillis();
                }
            }
        }
    }

}
