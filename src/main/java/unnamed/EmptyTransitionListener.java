/*
 * Gives TransitionEventListener empty start, pause, resume and cancel callbacks, so a subclass
 * writes only the callbacks it needs plus any this class leaves unimplemented.
 */
package unnamed;

public abstract class EmptyTransitionListener implements TransitionEventListener {
    @Override // unnamed.TransitionEventListener
    public void onTransitionStart(ViewTransition transition) {
    }

    @Override // unnamed.TransitionEventListener
    public void onTransitionPause() {
    }

    @Override // unnamed.TransitionEventListener
    public void onTransitionResume() {
    }

    @Override // unnamed.TransitionEventListener
    public void onTransitionCancel(ViewTransition transition) {
    }
}
