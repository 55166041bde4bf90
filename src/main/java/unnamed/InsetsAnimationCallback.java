/*
 * Base class for insets-animation listeners. Subclasses must supply onStart and onProgress, while
 * onPrepare and onEnd do nothing by default. The dispatch mode is fixed at construction and read
 * back through getDispatchMode.
 */
package unnamed;

import java.util.List;

public abstract class InsetsAnimationCallback {
    public static final int DISPATCH_MODE_CONTINUE_ON_SUBTREE = 1;
    public static final int DISPATCH_MODE_STOP = 0;
    WindowInsetsCompat mDispachedInsets;
    private final int mDispatchMode;

    public InsetsAnimationCallback(int dispatchMode) {
        this.mDispatchMode = dispatchMode;
    }

    public final int getDispatchMode() {
        return this.mDispatchMode;
    }

    public void onEnd(TransitionHolder transitionHolder) {
    }

    public abstract WindowInsetsCompat onProgress(WindowInsetsCompat windowInsetsCompat, List list);

    public void onPrepare(TransitionHolder transitionHolder) {
    }

    public abstract AnimationBounds onStart(TransitionHolder transitionHolder, AnimationBounds bounds);
}
