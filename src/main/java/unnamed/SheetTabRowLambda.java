/*
 * Defers a call on a defaults object, either BottomSheetDefaults or TabRowDefaults. It packs the
 * modifier, width, height, shape, colour and two flag ints so the call can be replayed with a
 * Composer and an int. The constructor used fixes kind: the TabRowDefaults one sets 1 and the
 * BottomSheetDefaults one sets 0. The two targets take shape and color in opposite order, and each
 * constructor's parameter order follows its own target.
 */
package unnamed;

import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.material3.TabRowDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

public final class SheetTabRowLambda implements Function2 {
    public final int kind;
    /**
     * Typed as Object because it holds either defaults type; invoke casts it according to kind.
     */
    public final Object defaults;
    public final Modifier modifier;
    public final float width;
    public final float height;
    public final Shape shape;
    public final long color;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Kind 1 constructor. color comes before shape, as in the TabRowDefaults call.
     */
    public SheetTabRowLambda(TabRowDefaults defaults, Modifier modifier, float width, float height, long color, Shape shape, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.defaults = defaults;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.color = color;
        this.shape = shape;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Object defaults = this.defaults;
        long color = this.color;
        switch (kind) {
            case 0:
                // The cast to BottomSheetDefaults succeeds because only the kind-0 constructor
                // sets kind 0, and that constructor takes a BottomSheetDefaults.
                return BottomSheetDefaults.b((BottomSheetDefaults) defaults, this.modifier, this.width, this.height, this.shape, color, this.changedFlags, this.defaultFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                return TabRowDefaults.a((TabRowDefaults) defaults, this.modifier, this.width, this.height, color, this.shape, this.changedFlags, this.defaultFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }

    /**
     * Kind 0 constructor. shape comes before color, matching the BottomSheetDefaults call.
     */
    public SheetTabRowLambda(BottomSheetDefaults defaults, Modifier modifier, float width, float height, Shape shape, long color, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.defaults = defaults;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.shape = shape;
        this.color = color;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
