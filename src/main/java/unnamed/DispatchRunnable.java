/*
 * Packs several unrelated deferred actions into one Runnable. classId chooses the action, and
 * target supplies the object it acts on, cast to the type that action expects.
 */
package unnamed;

import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;

import java.util.ArrayList;

public final class DispatchRunnable implements Runnable {
    public final int classId;
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        Object target = this.target;
        // The target is not checked before the cast, so a target of the wrong type for the chosen
        // id throws ClassCastException.
        switch (i) {
            case 0:
                PendingTransition transition = (PendingTransition) target;
                transition.container.endViewTransition(transition.view);
                transition.animationInfo.complete();
                return;
            case 1:
                ViewUtils.setViewsVisibility((ArrayList) target, 4);
                return;
            case 2:
                ((SupportMapFragment) target).startPostponedEnterTransition();
                return;
            default:
                ((androidx.fragment.app.j) target).i();
                throw null;
        }
    }
}
