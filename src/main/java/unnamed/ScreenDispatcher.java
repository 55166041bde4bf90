/*
 * Packs many one-argument callbacks into a single Function1. The constructor's id picks a switch
 * branch, which casts the argument where the target helper needs a type, forwards it and returns
 * the helper's result. Targets include the about screen list content, accessibility and lifecycle
 * listeners, anchored dragging, external surfaces, animation helpers, image painter state,
 * auto-closing database access and badge layout. No state is kept beyond the id.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.compose.animation.core.AnimationKt;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.foundation.AndroidExternalSurface_androidKt;
import androidx.compose.foundation.gestures.AnchoredDraggableDefaults;
import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.material3.internal.AnchoredDraggableState;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.layout.RulerScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.AnnotatedStringKt;
import androidx.core.animation.AnimatorKt;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.ActivityNavigator;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import coil3.compose.AsyncImagePainter;

import com.ixrilia.android.feature.home.AboutScreenKt;

import kotlin.jvm.functions.Function1;

public final class ScreenDispatcher implements Function1 {
    /**
     * Branch selector. Ids 0 to 28 each have their own case, and any other value runs the BadgeKt
     * branch.
     */
    public final int classId;

    public ScreenDispatcher(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Typed branches throw ClassCastException on a mismatched argument. Ids 6, 7 and 10 to 16
        // forward the argument uncast, so any object reaches those helpers.
        switch (this.classId) {
            case 0:
                return AboutScreenKt.aboutListContent((LazyListScope) obj);
            case 1:
                return AccessibilityServiceStateProvider_androidKt.c((Lifecycle.Event) obj);
            case 2:
                return AccessibilityUtilKt.c((SemanticsPropertyReceiver) obj);
            case 3:
                return AccessibilityUtilKt.a((SemanticsPropertyReceiver) obj);
            case 4:
                // Ids 4 and 18 both accept a Context but reach different helpers, so the two ids
                // are not interchangeable.
                return ActivityNavigator.c((Context) obj);
            case 5:
                return AnchoredDraggableDefaults.a((Float) obj);
            case 6:
                return AnchoredDraggableKt.c(obj);
            case 7:
                return AnchoredDraggableKt.e(obj);
            case 8:
                return AnchoredDraggableKt.b((PointerType) obj);
            case 9:
                return AnchoredDraggableKt.a((Integer) obj);
            case 10:
                // Two AnchoredDraggableState classes are involved. Ids 10 and 12 call the
                // material3 internal one, ids 11 and 13 the foundation one, and ids 14 to 16 the
                // foundation one's companion.
                return AnchoredDraggableState.b(obj);
            case 11:
                return androidx.compose.foundation.gestures.AnchoredDraggableState.c(obj);
            case 12:
                return AnchoredDraggableState.d(obj);
            case 13:
                return androidx.compose.foundation.gestures.AnchoredDraggableState.b(obj);
            case 14:
                return ((androidx.compose.foundation.gestures.AnchoredDraggableState.Companion) null).f(obj);
            case 15:
                return ((androidx.compose.foundation.gestures.AnchoredDraggableState.Companion) null).e(obj);
            case 16:
                return ((androidx.compose.foundation.gestures.AnchoredDraggableState.Companion) null).c(obj);
            case 17:
                // Ids 17 to 19 serve the external surface code, with SurfaceView and TextureView
                // going to separate helpers.
                return AndroidExternalSurface_androidKt.f((SurfaceView) obj);
            case 18:
                return AndroidExternalSurface_androidKt.c((Context) obj);
            case 19:
                return AndroidExternalSurface_androidKt.a((TextureView) obj);
            case 20:
                // Ids 20 and 21 take an AnimationVector and ids 22 and 23 take an Animator, each
                // pair calling two different helpers.
                return AnimationKt.b((AnimationVector) obj);
            case 21:
                return AnimationKt.a((AnimationVector) obj);
            case 22:
                return AnimatorKt.b((Animator) obj);
            case 23:
                return AnimatorKt.a((Animator) obj);
            case 24:
                return AnnotatedStringKt.e((AnnotatedString.Annotation) obj);
            case 25:
                return AppBarKt.E((SemanticsPropertyReceiver) obj);
            case 26:
                return AppBarKt.v((SemanticsPropertyReceiver) obj);
            case 27:
                return AsyncImagePainter.a((AsyncImagePainter.State) obj);
            case 28:
                // Id 28 runs its helper on the open SupportSQLiteDatabase supplied by the caller.
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.a((SupportSQLiteDatabase) obj);
            default:
                return BadgeKt.e((RulerScope) obj);
        }
    }
}
