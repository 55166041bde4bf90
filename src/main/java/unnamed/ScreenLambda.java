/*
 * Holds one boolean and passes it, with a Composer and change flags, to one of five composables
 * chosen by mode. Mode 1 renders the explore header icon, 2 the hotspot ranking info, 3 the
 * session flag content, and 0 the custom hotspot editor flag. Any other value renders the session
 * flag icon.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.ixrilia.android.feature.explore.ExploreScreenKt;
import com.ixrilia.android.feature.explore.HotspotDetailScreenKt;
import com.ixrilia.android.feature.session.SessionScreenKt;
import com.ixrilia.android.shared.ui.component.CustomHotspotEditorKt;

import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final int mode;
    public final boolean enabled;

    public ScreenLambda(boolean enabled, int mode) {
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int mode = this.mode;
        Composer composer = (Composer)arg1;
        // This unboxing runs before the switch, so a null second argument fails in every mode.
        int changed = (Integer)arg2;
        boolean enabled = this.enabled;
        switch (mode) {
            default: {
                return SessionScreenKt.sessionFlagIcon(enabled, composer, changed);
            }
            case 1: {
                return ExploreScreenKt.headerToggleIcon(enabled, composer, changed);
            }
            case 3: {
                return SessionScreenKt.sessionFlagContent(enabled, composer, changed);
            }
            case 2: {
                return HotspotDetailScreenKt.rankingInfoBody(enabled, composer, changed);
            }
            // Case 0 has no body, so it leaves the switch and reaches the editor call below.
            case 0: 
        }
        return CustomHotspotEditorKt.editorFlagContent(enabled, composer, changed);
    }
}
