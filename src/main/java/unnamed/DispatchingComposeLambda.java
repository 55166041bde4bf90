/*
 * A two-argument Compose callback that stores a label, a flags value and a selector, and on each
 * call forwards the label and flags with the composer and an int to one of five screen update
 * functions.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.ixrilia.android.feature.explore.HotspotDetailScreenKt;
import com.ixrilia.android.feature.session.SessionScreenKt;
import com.ixrilia.android.shared.ui.component.SpeciesPickerKt;

import kotlin.jvm.functions.Function2;

public final class DispatchingComposeLambda implements Function2 {
    public final String label;
    public final int value;
    public final int flags;
    /**
     * The parameter order (label, flags, value) differs from the field order, so callers pass the
     * selector last.
     */
    public DispatchingComposeLambda(String label, int flags, int value) {
        this.value = value;
        this.label = label;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument must be a Composer and the second a non-null Integer, because it is
        // unboxed. Selector 0 falls through to the icon-stat update, 1 to month label, 2 to
        // session header and 3 to session footer. Any other value goes to the species picker
        // empty-text update.
        switch (this.value) {
            default: {
                return SpeciesPickerKt.updateSpeciesPickerEmptyText(this.label, this.flags, (Composer) object, ((Integer) object2).intValue());
            }
            case 3: {
                return SessionScreenKt.sessionFooterUpdate(this.label, this.flags, (Composer) object, ((Integer) object2).intValue());
            }
            case 2: {
                return SessionScreenKt.sessionHeaderUpdate(this.label, this.flags, (Composer) object, ((Integer) object2).intValue());
            }
            case 1: {
                return HotspotDetailScreenKt.monthLabelUpdate(this.label, this.flags, (Composer) object, ((Integer) object2).intValue());
            }
            case 0: 
        }
        return HotspotDetailScreenKt.iconStatUpdate(this.label, this.flags, (Composer) object, ((Integer) object2).intValue());
    }
}
