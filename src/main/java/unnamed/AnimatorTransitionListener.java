/*
 * Listens to an animator in one of two modes set by the constructor used: mode 0 adds the animator
 * to an AnimatorHolder's running list on start and removes it from that list and from an
 * ArrayMapWrapper on end, while mode 1 finishes a transition on end and dispatches the end for a
 * view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorTransitionListener extends AnimatorListenerAdapter {
    /**
     * In mode 0 this holds the ArrayMapWrapper and declaringClass holds the AnimatorHolder; in
     * mode 1 they hold the TransitionHolder and the View, so every cast below depends on the mode.
     */
    public final Object target;
    public final Object declaringClass;
    public final int kind;

    public AnimatorTransitionListener(AnimatorHolder animatorHolder, ArrayMapWrapper arrayMapWrapper) {
        kind = 0;
        declaringClass = animatorHolder;
        target = arrayMapWrapper;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (kind) {
            case 0:
                ((AnimatorHolder) declaringClass).currentAnimators.add(animator);
                break;
            default:
                // Mode 1 does nothing on start, because the adapter's method is empty.
                super.onAnimationStart(animator);
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                ((ArrayMapWrapper) this.target).remove(animator);
                ((AnimatorHolder) this.declaringClass).currentAnimators.remove(animator);
                break;
            default:
                TransitionHolder holder = (TransitionHolder) this.target;
                // The fraction is pinned to 1.0 before the end is dispatched, so the end is sent
                // with the transition at its final fraction.
                holder.impl.setFraction(1.0f);
                TransitionUtils.dispatchEnd(holder, (View) this.declaringClass);
                break;
        }
    }

    public AnimatorTransitionListener(TransitionHolder transitionHolder, View view) {
        kind = 1;
        target = transitionHolder;
        declaringClass = view;
    }
}
