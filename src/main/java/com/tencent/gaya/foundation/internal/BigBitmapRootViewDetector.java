/*
 * Finds large bitmaps under one root view after its layout settles. As a global layout listener,
 * it debounces layout passes through a handler on the monitor thread's looper. Each check walks
 * the view tree depth-first and hands every visible, non-empty view to the collector, which fills
 * a shared result list. A non-empty result goes first to the callback, then to every registered
 * BigBitmapListener. The root is held weakly, so once it is collected, checks do nothing.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.tencent.bugly.common.thread.ThreadManager;
import com.tencent.bugly.common.util.ClassUtil;
import com.tencent.rmonitor.base.plugin.listener.IBaseListener;
import com.tencent.rmonitor.base.plugin.listener.ListenerManager;
import com.tencent.rmonitor.common.logger.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BigBitmapRootViewDetector implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final String TAG = "RMonitor_BigBitmap_RootViewDetectListener";
    public static final int MSG_CHECK = 0;

    /**
     * Quiet period: a check runs only after 1000 ms pass with no further layout pass.
     */
    public static final Long CHECK_DELAY_MS = 1000L;

    // 监控的view的名称
    public final String viewName;
    public final WeakReference<View> viewRef;
    public final ViewBitmapCollector collector;
    public final BigBitmapCallback callback;

    public final Handler handler = new Handler(ThreadManager.getMonitorThreadLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                // The root must still be reachable and must be a ViewGroup; a plain or collected
                // view gives no check. Any throwable from the walk or the listeners is logged, not
                // rethrown.
                if (viewRef != null && viewRef.get() != null && viewRef.get() instanceof ViewGroup) {
                    List<BigBitmapInfo> list = new ArrayList<>();

                    traverseView(list, viewName, ClassUtil.getClassName(viewRef.get(), null), viewRef.get());

                    if (list.size() > 0) {
                        notifyListeners(list);
                    }
                }
            } catch (Throwable e1) {
                Logger.INSTANCE.exception(TAG, e1);
            }
        }
    };

    public BigBitmapRootViewDetector(String viewName, View view, ViewBitmapCollector collector,
                                    BigBitmapCallback callback) {
        this.viewName = viewName;
        viewRef = new WeakReference<>(view);
        this.collector = collector;
        this.callback = callback;
    }

    @Override
    public void onGlobalLayout() {
        // Dropping the pending check before reposting makes a burst of layouts yield one check,
        // one second after the last of them.
        handler.removeMessages(MSG_CHECK);
        handler.sendEmptyMessageDelayed(MSG_CHECK, CHECK_DELAY_MS);
    }

    public final void notifyListeners(List<BigBitmapInfo> list) {
        callback.onDetected(list);

        for (IBaseListener listener : ListenerManager.bigBitmapListener.getListenerList()) {
            if (listener instanceof BigBitmapListener) {
                ((BigBitmapListener) listener).onBigBitmapDetected(list);
            }
        }


    }

    // 遍历整个layout树
    public final void traverseView(List<BigBitmapInfo> list, String rootViewName, String current, View view) {
        // A gone or zero-sized view is skipped along with its whole subtree, before the collector
        // sees it.
        if (view == null || view.getVisibility() == View.GONE || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }

        collector.collect(list, rootViewName, current, view);

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;

            if (viewGroup.getChildCount() <= 0) {
                return;
            }


            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View subView = viewGroup.getChildAt(i);
                if (subView != null) {
                    // Each child's path is the parent's path plus a newline separator and the
                    // child's class name with its index, so the path traces the route from the
                    // root.
                    traverseView(list, rootViewName, current + " \n " + ClassUtil.getClassName(subView, i), subView);
                }
            }
        }
    }
}
