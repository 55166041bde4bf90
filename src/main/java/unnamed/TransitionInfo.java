/*
 * Plain mutable holder of an offset, two view groups and two flags.
 */
package unnamed;

import android.view.ViewGroup;

public final class TransitionInfo {
    public int left;
    public int top;
    public ViewGroup sceneRoot;
    public ViewGroup parent;
    public boolean visible;
    public boolean changed;
}
