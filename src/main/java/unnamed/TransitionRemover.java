/*
 * Transition listener that, on end, drops the finished transition from the list kept for its scene
 * root and then unregisters itself.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

public final class TransitionRemover extends EmptyTransitionListener {
    public final SceneRoot transition;
    public final ArrayMapWrapper runningTransitions;

    public TransitionRemover(SceneRoot sceneRoot, ArrayMapWrapper runningTransitions) {
        this.transition = sceneRoot;
        this.runningTransitions = runningTransitions;
    }

    @Override
    public final void onTransitionEnd(AnimatorHolder transition) {
        ViewGroup root = this.transition.sceneRoot;
        ArrayList running = (ArrayList)this.runningTransitions.get(root);
        running.remove(transition);
        // Removing itself keeps the ended transition from calling this listener again.
        transition.removeListener(this);
    }
}
