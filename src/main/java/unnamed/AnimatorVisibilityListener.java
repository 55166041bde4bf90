/*
 * Hides or shows a view around an animation or transition while keeping its parent's layout
 * suppressed for the duration. The constructor captures the parent and suppresses layout at once.
 * End callbacks from either the animator or the transition apply finalVisibility unless a cancel
 * was seen, then lift suppression. Resume and reverse start force the view to VISIBLE (0). Cancel
 * only sets a flag, so a later end still releases layout but leaves visibility untouched.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class AnimatorVisibilityListener extends AnimatorListenerAdapter implements TransitionCallbacks {
    public boolean layoutSuppressed;
    /**
     * Set by onAnimationCancel and never cleared here, so after a cancel no callback changes the
     * view's visibility again.
     */
    public boolean canceled = false;
    public final View view;
    public final int finalVisibility;
    public final ViewGroup parent;
    public final boolean suppressesLayout;

    public AnimatorVisibilityListener(int finalVisibility, View view) {
        this.view = view;
        this.finalVisibility = finalVisibility;
        // Parent is read once at construction; if the view has none, layout suppression and
        // invalidation are skipped.
        this.parent = (ViewGroup) view.getParent();
        this.suppressesLayout = true;
        setLayoutSuppressed(true);
    }

    @Override
    public final void onTransitionCancel(BaseTransition transition) {
    }

    @Override
    public final void onTransitionEnd() {
        // Suppression is lifted before the visibility check, so layout is released even for a
        // canceled run.
        setLayoutSuppressed(false);
        if (!this.canceled) {
            ViewUtilsCompat.setTransitionVisibility(this.finalVisibility, this.view);
        }
    }

    @Override
    public final void removeListener(BaseTransition transition) {
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionResume() {
        setLayoutSuppressed(true);
        if (!this.canceled) {
            ViewUtilsCompat.setTransitionVisibility(0, this.view);
        }
    }

    @Override
    public final void onTransitionStart(BaseTransition transition) {
    }

    public final void setLayoutSuppressed(boolean suppressed) {
        // Does nothing when already in the requested state or when there is no parent;
        // layoutSuppressed changes only when ViewGroupUtilsCompat is actually called.
        if (this.suppressesLayout && this.layoutSuppressed != suppressed) {
            ViewGroup viewGroup = this.parent;
            if (viewGroup != null) {
                this.layoutSuppressed = suppressed;
                ViewGroupUtilsCompat.suppressLayout(viewGroup, suppressed);
            }
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        this.canceled = true;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (!this.canceled) {
            ViewUtilsCompat.setTransitionVisibility(this.finalVisibility, this.view);
            ViewGroup viewGroup = this.parent;
            if (viewGroup != null) {
                viewGroup.invalidate();
            }
        }
        setLayoutSuppressed(false);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        // A reverse run ends at the start state, so final visibility and layout release are
        // applied only for forward ends.
        if (!isReverse) {
            if (!this.canceled) {
                ViewUtilsCompat.setTransitionVisibility(this.finalVisibility, this.view);
                ViewGroup viewGroup = this.parent;
                if (viewGroup != null) {
                    viewGroup.invalidate();
                }
            }
            setLayoutSuppressed(false);
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator, boolean isReverse) {
        if (isReverse) {
            // Playing in reverse starts from the end state, so the view is made VISIBLE first and
            // the parent redrawn.
            ViewUtilsCompat.setTransitionVisibility(0, this.view);
            ViewGroup viewGroup = this.parent;
            if (viewGroup != null) {
                viewGroup.invalidate();
            }
        }
    }
}
