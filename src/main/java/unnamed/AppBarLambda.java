/*
 * Packs every argument of one of three composable calls into a single Function2, so the call can
 * be run later with just a Composer and an int. Each constructor fixes kind to 0, 1 or 2 and
 * stores its arguments in shared fields, and several of those fields hold a different type for
 * each kind. invoke switches on kind, casts the shared fields back to the types that constructor
 * took, and forwards them together with the two call arguments. The constructors and the switch
 * must stay in step: a field stored as one type and read as another throws ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.material3.DrawerPredictiveBackState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarLambda implements Function2 {
    /**
     * Selects the branch in invoke. The first two constructors set 0 and 1, and the drawer
     * constructor sets 2, which reaches the default branch.
     */
    public final int kind;
    /**
     * Holds a Function2 for kind 0, an Arrangement.Horizontal for kind 1 and a
     * DrawerPredictiveBackState for kind 2; invoke casts it to match the kind.
     */
    public final Object leading;
    public final WindowInsets windowInsets;
    public final Modifier modifier;
    /**
     * Holds PaddingValues for kinds 0 and 1 and a Shape for kind 2.
     */
    public final Object paddingOrShape;
    public final long containerColor;
    public final long contentColor;
    public final float tonalElevation;
    /**
     * Holds a BottomAppBarScrollBehavior for kinds 0 and 1 and a FloatProducer for kind 2.
     */
    public final Object behavior;
    public final Function3 content;
    /**
     * The caller's two flag ints are passed unchanged to the target, ahead of the int that arrives
     * as the second argument of invoke.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Kind 0 constructor. Its parameter order matches the argument order of the kind-0 call in
     * invoke.
     */
    public AppBarLambda(Function3 content, Modifier modifier, Function2 leading, long containerColor, long contentColor, float tonalElevation, PaddingValues contentPadding, WindowInsets windowInsets, BottomAppBarScrollBehavior scrollBehavior, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.content = content;
        this.modifier = modifier;
        this.leading = leading;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.paddingOrShape = contentPadding;
        this.windowInsets = windowInsets;
        this.behavior = scrollBehavior;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return AppBarKt.p(this.content, this.modifier, (Function2) this.leading, this.containerColor, this.contentColor, this.tonalElevation, (PaddingValues) this.paddingOrShape, this.windowInsets, (BottomAppBarScrollBehavior) this.behavior, this.changedFlags, this.defaultFlags, (Composer) first, ((Integer) second).intValue());
            case 1:
                return AppBarKt.a(this.modifier, this.containerColor, this.contentColor, (PaddingValues) this.paddingOrShape, (Arrangement.Horizontal) this.leading, this.tonalElevation, this.windowInsets, (BottomAppBarScrollBehavior) this.behavior, this.content, this.changedFlags, this.defaultFlags, (Composer) first, ((Integer) second).intValue());
            default:
                // Reached only by objects built with the drawer constructor, since the other two
                // constructors set kind 0 or 1.
                return NavigationDrawerKt.w((DrawerPredictiveBackState) this.leading, this.windowInsets, this.modifier, (Shape) this.paddingOrShape, this.containerColor, this.contentColor, this.tonalElevation, (FloatProducer) this.behavior, this.content, this.changedFlags, this.defaultFlags, (Composer) first, ((Integer) second).intValue());
        }
    }

    /**
     * Kind 1 constructor. horizontalArrangement goes into leading, the same slot that kind 0 uses
     * for its Function2.
     */
    public AppBarLambda(Modifier modifier, long containerColor, long contentColor, PaddingValues contentPadding, Arrangement.Horizontal horizontalArrangement, float tonalElevation, WindowInsets windowInsets, BottomAppBarScrollBehavior scrollBehavior, Function3 content, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.paddingOrShape = contentPadding;
        this.leading = horizontalArrangement;
        this.tonalElevation = tonalElevation;
        this.windowInsets = windowInsets;
        this.behavior = scrollBehavior;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 2 constructor. The drawer state goes into leading, the shape into paddingOrShape and
     * offset into behavior.
     */
    public AppBarLambda(DrawerPredictiveBackState drawerState, WindowInsets windowInsets, Modifier modifier, Shape drawerShape, long containerColor, long contentColor, float tonalElevation, FloatProducer offset, Function3 content, int changedFlags, int defaultFlags) {
        this.kind = 2;
        this.leading = drawerState;
        this.windowInsets = windowInsets;
        this.modifier = modifier;
        this.paddingOrShape = drawerShape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.behavior = offset;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
