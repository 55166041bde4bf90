/*
 * Exposes PlatformSelectionBehaviors_androidKt.b as a stateless four-argument function, casting
 * its arguments in order to CoroutineContext, Context, SelectedTextType and LocaleList.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.foundation.text.selection.SelectedTextType;
import androidx.compose.ui.text.intl.LocaleList;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function4;

public final class PlatformSelectionLambda implements Function4 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return PlatformSelectionBehaviors_androidKt.b((CoroutineContext) p1, (Context) p2, (SelectedTextType) p3, (LocaleList) p4);
    }
}
