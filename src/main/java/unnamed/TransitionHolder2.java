/*
 * Mutable holder for a View, a name string, a ud0 value, a WindowId, an AnimatorHolder and an
 * Animator. All fields start as null.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class TransitionHolder2 {
    public View view;
    public String name;
    public ud0 values;
    public WindowId windowId;
    public AnimatorHolder listener;
    public Animator animator;
}
