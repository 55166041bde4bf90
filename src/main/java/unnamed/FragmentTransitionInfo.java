/*
 * For one fragment operation, reads from the fragment at construction time which transition,
 * overlap flag and shared-element transition apply, based on the operation's state and the
 * isReturn and hasSharedElements flags. wrapTransition then picks the implementation able to run a
 * given transition object, or rejects it with IllegalArgumentException.
 */
package unnamed;

import android.transition.Transition;

import androidx.fragment.app.Fragment;

public final class FragmentTransitionInfo extends androidx.fragment.app.d {
    public final Object transition;
    public final boolean allowOverlap;
    public final Object sharedTransition;

    public FragmentTransitionInfo(androidx.fragment.app.o operation, CancelableHolder cancelHolder, boolean isReturn, boolean hasSharedElements) {
        super(operation, cancelHolder);
        // A state of 2 selects the enter side: the reenter transition when isReturn is true,
        // otherwise the enter transition, each with its matching overlap setting. Any other state
        // takes the return or exit transition and always allows overlap.
        int lifecycleState = operation.a;
        boolean overlap = true;
        Fragment fragment = operation.c;
        if(lifecycleState == 2) {
            Object enterTransition = isReturn ? fragment.getReenterTransition() : fragment.getEnterTransition();
            this.transition = enterTransition;
            if(isReturn) {
                overlap = fragment.getAllowReturnTransitionOverlap();
            }
            else {
                overlap = fragment.getAllowEnterTransitionOverlap();
            }
            this.allowOverlap = overlap;
        }
        else {
            this.transition = isReturn ? fragment.getReturnTransition() : fragment.getExitTransition();
            this.allowOverlap = true;
        }
        // Without shared elements this is null; otherwise isReturn chooses between the fragment's
        // shared-element return transition and its shared-element enter transition.
        if(!hasSharedElements) {
            this.sharedTransition = null;
        }
        else if(isReturn) {
            this.sharedTransition = fragment.getSharedElementReturnTransition();
        }
        else {
            this.sharedTransition = fragment.getSharedElementEnterTransition();
        }
    }

    /**
     * Returns null for null, dn.a for an android.transition.Transition, and dn.b when it exists
     * and its canHandle accepts the object; anything else throws.
     */
    public final ServiceFactory wrapTransition(Object transition) {
        if(transition == null) {
            return null;
        }
        ComponentRegistry2 frameworkImpl = dn.a;
        if(transition instanceof Transition) {
            return frameworkImpl;
        }
        ServiceFactory supportImpl = dn.b;
        if(supportImpl != null && supportImpl.canHandle(transition)) {
            return supportImpl;
        }
        StringBuilder message = new StringBuilder("Transition ");
        message.append(transition);
        message.append(" for fragment ");
        // The message names both the transition and the operation's fragment.
        String text = message + this.a.c + " is not a valid framework Transition or AndroidX Transition";
        throw new IllegalArgumentException(text);
    }
}
