/*
 * Packs the arguments of one screen composable so it can be rerun as a (Composer, Integer)
 * callback. invoke unboxes the second argument and forwards the stored values in a fixed order.
 * Variant 0 goes to AddHistoricalSessionScreenKt.W and any other variant to EndSessionScreenKt.d.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.ixrilia.android.feature.history.AddHistoricalSessionScreenKt;
import com.ixrilia.android.feature.session.EndSessionScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenComposableLambda implements Function2 {
    public final int variant;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;
    public final int startIndex;

    /**
     * The parameter order differs from the field order: startIndex comes first and variant comes
     * last.
     */
    public ScreenComposableLambda(int startIndex, Function0 onConfirm, Function0 onCancel, Modifier modifier, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.startIndex = startIndex;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                // The second argument must be a boxed Integer. It is passed after the composer,
                // separately from the stored changedFlags and defaultFlags.
                int intValue = ((Integer) changedObject).intValue();
                return AddHistoricalSessionScreenKt.W(this.startIndex, this.onConfirm, this.onCancel, this.modifier, this.changedFlags, this.defaultFlags, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return EndSessionScreenKt.d(this.startIndex, this.onConfirm, this.onCancel, this.modifier, this.changedFlags, this.defaultFlags, composer, intValue);
            }
        }
    }
}
