/*
 * Function3 closure over spacing values and a string that renders a lazy-list entry of the hotspot
 * picker: an item for variant 0, a header for any other variant. invoke casts its arguments to
 * LazyItemScope, Composer and Integer and passes them after the captured values.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.ixrilia.android.shared.ui.component.HotspotPickerKt;
import com.ixrilia.android.shared.ui.theme.BMSpacingValues;

import kotlin.jvm.functions.Function3;

public final class HotspotLambda implements Function3 {
    public final int variant;
    public final BMSpacingValues spacing;
    public final String text;

    /**
     * Variant is given by the caller; only 0 selects the item form.
     */
    public HotspotLambda(BMSpacingValues bMSpacingValues, String str, int variant) {
        this.variant = variant;
        this.spacing = bMSpacingValues;
        this.text = str;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.variant) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) p1;
                Composer composer = (Composer) p2;
                int intValue = ((Integer) p3).intValue();
                return HotspotPickerKt.hotspotItemContent(this.spacing, this.text, lazyItemScope, composer, intValue);
            default:
                LazyItemScope lazyItemScope2 = (LazyItemScope) p1;
                Composer composer2 = (Composer) p2;
                int intValue2 = ((Integer) p3).intValue();
                // Header and item take the same arguments; only the target function differs.
                return HotspotPickerKt.hotspotHeaderItemContent(this.spacing, this.text, lazyItemScope2, composer2, intValue2);
        }
    }
}
