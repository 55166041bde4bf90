/*
 * Binds a string to a one-argument callback so the pair can run later as a no-argument function.
 * Mode picks the receiving helper: 0 the hotspot picker, 1 session detail, 2 the session screen,
 * and any other mode the species detail web screen.
 */
package unnamed;

import com.ixrilia.android.feature.history.SessionDetailScreenKt;
import com.ixrilia.android.feature.session.SessionScreenKt;
import com.ixrilia.android.feature.speciesdetail.SpeciesDetailWebScreenKt;
import com.ixrilia.android.shared.ui.component.HotspotPickerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenCallbackLambda implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final String text;

    /**
     * Argument order is mode, string, callback; a negative mode also reaches the species detail
     * branch.
     */
    public ScreenCallbackLambda(int mode, String str, Function1 callback) {
        this.mode = mode;
        this.callback = callback;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return HotspotPickerKt.invokeCallback(this.text, this.callback);
            case 1:
                return SessionDetailScreenKt.onQueryChanged(this.text, this.callback);
            case 2:
                return SessionScreenKt.onTextSelected(this.text, this.callback);
            default:
                return SpeciesDetailWebScreenKt.notifyUrlChanged(this.text, this.callback);
        }
    }
}
