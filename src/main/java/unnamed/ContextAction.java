/*
 * A no-argument callback holding a context and a selector number; when invoked it runs one of four
 * context-based screen actions picked by that number and returns that action's result.
 */
package unnamed;

import android.content.Context;

import com.ixrilia.android.PrivacyGateScreenKt;
import com.ixrilia.android.feature.home.AboutScreenKt;

import kotlin.jvm.functions.Function0;

public final class ContextAction implements Function0 {
    public final int value;
    public final Context context;
    public ContextAction(Context context, int n) {
        this.value = n;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Selector 0 falls out of the switch to the feedback action, 1 and 2 have their own cases,
        // and any other value, such as 3 or -1, finishes the host activity.
        switch (this.value) {
            default: {
                return PrivacyGateScreenKt.finishHostActivity(this.context);
            }
            case 2: {
                return PrivacyGateScreenKt.privacyPolicyAction(this.context);
            }
            case 1: {
                return AboutScreenKt.openPrivacyPolicy(this.context);
            }
            case 0: 
        }
        return AboutScreenKt.feedbackAction(this.context);
    }
}
