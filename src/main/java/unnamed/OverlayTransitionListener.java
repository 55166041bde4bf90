/*
 * Ties a view's time in the scene root's overlay to both the animator and the transition. A
 * reverse start tags the original view with the overlay view and hands the overlay view to
 * ViewCompatHelper.inflateCompatible. A forward end, or a cancel while pending, goes through
 * clearOverlay, which clears the tag and removes the view from the overlay. A pause also removes
 * the view; a resume hands it back if it has no parent, or otherwise cancels the owning
 * transition.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ixrilia.android.R;

// Keeps a view in the scene root's overlay while the owning transition animates it.
public final class OverlayTransitionListener extends AnimatorListenerAdapter implements TransitionEventListener {
    public final CancelableTransition owner;
    /**
     * pending starts true and is reset by clearOverlay, so a cancel that arrives after the cleanup
     * does not repeat it.
     */
    public boolean pending = true;
    public final ViewGroup sceneRoot;
    public final View overlayView;
    public final View originalView;

    public OverlayTransitionListener(CancelableTransition owner, ViewGroup sceneRoot, View overlayView, View originalView) {
        super();
        this.owner = owner;
        this.sceneRoot = sceneRoot;
        this.overlayView = overlayView;
        this.originalView = originalView;
    }

    @Override // unnamed.TransitionEventListener
    public final void onTransitionStart(ViewTransition transition) {
    }

    @Override // unnamed.TransitionEventListener
    public final void onTransitionPause() {
    }

    @Override // unnamed.TransitionEventListener
    public final void onTransitionEnd(ViewTransition transition) {
        // The listener detaches itself when the transition ends, so it receives no further calls
        // from that transition.
        transition.removeListener(this);
    }

    @Override // unnamed.TransitionEventListener
    public final void onTransitionResume() {
    }

    @Override // unnamed.TransitionEventListener
    public final void onTransitionCancel(ViewTransition transition) {
        // A cancel cleans up only if the overlay has not already been cleared; otherwise it does
        // nothing.
        if (this.pending) {
            clearOverlay();
        }
    }

    /**
     * Undoes both steps of the reverse-start setup, the tag on the original view and the overlay
     * entry, then marks the listener as no longer pending.
     */
    public final void clearOverlay() {
        this.originalView.setTag(R.id.save_overlay_view, null);
        this.sceneRoot.getOverlay().remove(this.overlayView);
        this.pending = false;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        clearOverlay();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationPause(Animator animator) {
        this.sceneRoot.getOverlay().remove(this.overlayView);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationResume(Animator animator) {
        View overlayView = this.overlayView;
        // A view with no parent was detached on pause and is handed back to the scene root; one
        // that already has a parent leads to cancelling the owner instead.
        if (overlayView.getParent() == null) {
            ViewCompatHelper.inflateCompatible(this.sceneRoot, overlayView);
            return;
        }
        this.owner.cancel();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        // Only a forward end clears the overlay; a reverse end returns early.
        if (isReverse) {
            return;
        }
        clearOverlay();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator, boolean isReverse) {
        if (isReverse) {
            this.originalView.setTag(R.id.save_overlay_view, this.overlayView);
            ViewCompatHelper.inflateCompatible(this.sceneRoot, this.overlayView);
            this.pending = true;
        }
    }
}
