/*
 * Holds the arguments of one option row and replays them into a composable when invoked with a
 * Composer and an int. Id 0 renders the explore screen's row and id 1 the export sheet's row. The
 * constructor fixes the id: a String as the first argument selects 0, and a boolean first selects
 * 1.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.ixrilia.android.feature.explore.ExploreScreenKt;
import com.ixrilia.android.feature.history.ExportSheetKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int classId;
    public final boolean enabled;
    public final String label;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    /**
     * Stored int that both branches pass through unchanged, just before the Composer and the int
     * received at invoke time.
     */
    public final int changed;

    public ScreenContentLambda(String str, Function1 function1, boolean z, Function0 function0, int i) {
        this.classId = 0;
        this.label = str;
        this.onSelect = function1;
        this.enabled = z;
        this.onDismiss = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                int i = (Integer) obj2;
                return ExploreScreenKt.optionRowContent(this.label, this.onSelect, this.enabled, this.onDismiss, this.changed, composer, i);
            default:
                Composer composer2 = (Composer) obj;
                int i2 = (Integer) obj2;
                return ExportSheetKt.optionRowContent(this.label, this.onSelect, this.enabled, this.onDismiss, this.changed, composer2, i2);
        }
    }

    public ScreenContentLambda(boolean z, String str, Function1 function1, Function0 function0, int i) {
        this.classId = 1;
        this.enabled = z;
        this.label = str;
        this.onSelect = function1;
        this.onDismiss = function0;
        this.changed = i;
    }
}
