/*
 * Runnable that holds a kind and two objects, and in run performs one of five actions: delivering
 * a Typeface to a font callback, getting a view's bounds on screen, completing a fragment
 * transition with optional verbose logging, passing the argument to a CallbackDispatcher, or
 * removing a fragment operation from two collections of a controller. Each constructor fixes kind:
 * the controller one uses 4, the view-and-bounds one uses 1, and the general one takes kind as
 * given.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

public final class DeferredActionRunnable implements java.lang.Runnable {
    public final int kind;
    public final Object argument;
    public final Object target;

    /**
     * The controller goes into argument and the operation into target, which is the pairing the
     * default branch of run reads back.
     */
    public DeferredActionRunnable(androidx.fragment.app.e controller, androidx.fragment.app.o operation) {
        this.kind = 4;
        this.argument = controller;
        this.target = operation;
    }

    public DeferredActionRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public DeferredActionRunnable(ServiceFactory impl, View view, Rect bounds) {
        this.kind = 1;
        this.target = view;
        this.argument = bounds;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        java.lang.Object target = this.target;
        java.lang.Object argument = this.argument;
        switch (kind) {
            case 0:
                // Case 0 does nothing when the holder's callback is null, so a cleared callback is
                // skipped rather than failing.
                p30 callback = ((FontCallbackHolder) target).callback;
                if (callback != null) {
                    callback.onFontRetrieved((Typeface) argument);
                }
                break;
            case 1:
                ServiceFactory.getBoundsOnScreen((View) target, (Rect) argument);
                break;
            case 2:
                ((FragmentTransitionInfo) target).a();
                // The message is built and logged only when androidx.fragment.app.j.m(2) returns
                // true, after the transition's a() has already run.
                if (androidx.fragment.app.j.m(2)) {
                    Log.v("FragmentManager", "Transition for operation " + ((androidx.fragment.app.o) argument) + "has completed");
                }
                break;
            case 3:
                ((CallbackDispatcher) target).accept(argument);
                break;
            // Kind 4 and any other unmatched kind come here; the operation is removed from both
            // controller.b and controller.c.
            default:
                androidx.fragment.app.e controller = (androidx.fragment.app.e) argument;
                androidx.fragment.app.o operation = (androidx.fragment.app.o) target;
                controller.b.remove(operation);
                controller.c.remove(operation);
        }
    }
}
