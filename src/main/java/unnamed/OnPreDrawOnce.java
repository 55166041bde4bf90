/*
 * Runs a Runnable once, just before the next draw of a view, then unregisters itself; if the view
 * detaches first, it unregisters without running. attachOnPreDraw creates the listener and
 * registers it on the view both as a pre-draw listener and as an attach-state listener, while the
 * plain constructor registers nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OnPreDrawOnce implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final Runnable action;
    public final View view;
    /**
     * Refreshed on every attach, because a view's ViewTreeObserver can change when the view is
     * attached.
     */
    public ViewTreeObserver observer;

    public OnPreDrawOnce(View view, Runnable action) {
        this.view = view;
        this.observer = view.getViewTreeObserver();
        this.action = action;
    }

    public static OnPreDrawOnce attachOnPreDraw(View view, Runnable action) {
        if (view == null) {
            throw new NullPointerException("view == null");
        }
        OnPreDrawOnce onPreDrawOnce = new OnPreDrawOnce(view, action);
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(onPreDrawOnce);
        view.addOnAttachStateChangeListener(onPreDrawOnce);
        return onPreDrawOnce;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        ViewTreeObserver currentObserver = this.observer;
        View view = this.view;
        // If the stored observer is no longer alive, removal goes through the view's current
        // observer instead, because calling remove on a dead observer throws.
        if (currentObserver.isAlive()) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        view.removeOnAttachStateChangeListener(this);
        this.action.run();
        // Returning true lets the current draw pass proceed.
        return true;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        this.observer = view.getViewTreeObserver();
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        ViewTreeObserver currentObserver = this.observer;
        View targetView = this.view;
        if (currentObserver.isAlive()) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            targetView.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        targetView.removeOnAttachStateChangeListener(this);
    }
}
