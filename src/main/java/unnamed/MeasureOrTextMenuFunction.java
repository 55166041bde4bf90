/*
 * Serves as a Function1 for two unrelated targets, with the constructor used deciding which one
 * runs. With variant 0, it forwards a staggered-grid measure context, an item list, a flag, a long
 * value and a measure scope to LazyStaggeredGridMeasureKt.b, together with the PlacementScope
 * argument. With variant 1, it forwards a Context, a ResolveInfo, a flag, text and a long value to
 * ProcessText_androidKt.a, together with the TextContextMenuSession argument.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureContext;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt;
import androidx.compose.foundation.text.contextmenu.ProcessText_androidKt;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class MeasureOrTextMenuFunction implements Function1 {
    // Selects which wrapped call invoke() forwards to.
    public final int variant;
    public final Object first;
    public final Object second;
    /**
     * flag and packedValue are typed fields that both variants use directly, while the Object
     * slots are cast differently in each branch.
     */
    public final boolean flag;
    public final Object third;
    public final long packedValue;

    /**
     * Sets variant 1 and puts the text in third, where the default branch reads it back as a
     * CharSequence.
     */
    public MeasureOrTextMenuFunction(Context context, ResolveInfo resolveInfo, boolean flag, CharSequence text,
            long packedValue) {
        this.variant = 1;
        this.first = context;
        this.second = resolveInfo;
        this.flag = flag;
        this.third = text;
        this.packedValue = packedValue;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Only 0 selects the grid branch. The two constructors set only 0 or 1, so default always
        // means the text-menu target.
        switch (variant) {
            case 0:
                {
                    LazyStaggeredGridMeasureContext measureContext = (LazyStaggeredGridMeasureContext) first;
                    ArrayList items = (ArrayList) second;
                    LazyLayoutMeasureScope measureScope = (LazyLayoutMeasureScope) third;
                    Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                    return LazyStaggeredGridMeasureKt.b(measureContext, items, flag, this.packedValue, measureScope,
                            placementScope);
                }
            default:
                {
                    Context context = (Context) first;
                    ResolveInfo resolveInfo = (ResolveInfo) second;
                    CharSequence text = (CharSequence) third;
                    long packedValue = this.packedValue;
                    TextContextMenuSession session = (TextContextMenuSession) obj;
                    return ProcessText_androidKt.a(context, resolveInfo, flag, text, packedValue, session);
                }
        }
    }

    /**
     * Sets variant 0. Here third holds the measure scope instead of text, and packedValue comes
     * before that scope in the parameter list, unlike the other constructor.
     */
    public MeasureOrTextMenuFunction(LazyStaggeredGridMeasureContext measureContext, ArrayList items, boolean flag,
            long packedValue, LazyLayoutMeasureScope measureScope) {
        this.variant = 0;
        this.first = measureContext;
        this.second = items;
        this.flag = flag;
        this.packedValue = packedValue;
        this.third = measureScope;
    }
}
