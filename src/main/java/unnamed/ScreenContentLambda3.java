/*
 * Stores a label, a Modifier and two ints for a deferred composable call. When invoked with a
 * Composer and a boxed int, it passes the stored values plus those two arguments to one of five
 * screen functions chosen by variant. The variant is the constructor's last argument, after the
 * two ints.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.ixrilia.android.feature.explore.HotspotUiKt;
import com.ixrilia.android.feature.session.SessionScreenKt;
import com.ixrilia.android.feature.speciesdetail.SpeciesDetailWebScreenKt;

import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda3 implements Function2 {
    public final int variant;
    public final String label;
    public final Modifier modifier;
    public final int primaryId;
    public final int secondaryId;

    /**
     * The third and fourth arguments become primaryId and secondaryId and are passed on unchanged
     * in that order.
     */
    public ScreenContentLambda3(String str, Modifier modifier, int i, int i2, int i3) {
        this.variant = i3;
        this.label = str;
        this.modifier = modifier;
        this.primaryId = i;
        this.secondaryId = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0 to 2 go to HotspotUiKt, 3 goes to SessionScreenKt, and every other value goes
        // to SpeciesDetailWebScreenKt; all receive the same argument order.
        switch (this.variant) {
            case 0:
                // Each branch casts its first argument to Composer and unboxes the second as
                // Integer, so a null or wrongly typed argument fails before the target is called.
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                String str = this.label;
                Modifier modifier = this.modifier;
                return HotspotUiKt.sectionTitleUpdate(str, modifier, this.primaryId, this.secondaryId, composer, iIntValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                String str2 = this.label;
                Modifier modifier2 = this.modifier;
                return HotspotUiKt.emptyListTextUpdate(str2, modifier2, this.primaryId, this.secondaryId, composer2, iIntValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                String str3 = this.label;
                Modifier modifier3 = this.modifier;
                return HotspotUiKt.locationMetaUpdate(str3, modifier3, this.primaryId, this.secondaryId, composer3, iIntValue3);
            case 3:
                Composer composer4 = (Composer) obj;
                int iIntValue4 = ((Integer) obj2).intValue();
                String str4 = this.label;
                Modifier modifier4 = this.modifier;
                return SessionScreenKt.sessionLabelUpdate(str4, modifier4, this.primaryId, this.secondaryId, composer4, iIntValue4);
            default:
                Composer composer5 = (Composer) obj;
                int iIntValue5 = ((Integer) obj2).intValue();
                String str5 = this.label;
                Modifier modifier5 = this.modifier;
                return SpeciesDetailWebScreenKt.invokeSpeciesDetailErrorBanner(str5, modifier5, this.primaryId, this.secondaryId, composer5, iIntValue5);
        }
    }
}
