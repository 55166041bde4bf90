/*
 * Packs five composable calls into one Function2 that is invoked with a Composer and an int.
 * Construction fills four Object slots and an int mask. invoke casts each slot to the type the
 * current kind's target needs, then forwards the mask, the Composer and the unboxed int. The slot
 * names do not describe roles; the case that reads a slot fixes what it holds.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.ixrilia.android.feature.history.AddHistoricalSessionScreenKt;
import com.ixrilia.android.feature.home.AboutScreenKt;
import com.ixrilia.android.shared.ui.component.SpeciesPickerKt;

import java.time.LocalTime;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public final class SwitchComposable implements Function2 {
    public final int kind;
    public final int flags;
    public final Object payload;
    public final Object label;
    public final Object handler;
    public final Object action;

    /**
     * Fixes kind at 1 and stores the text in label and the time in payload, which case 1 reads
     * back in that order.
     */
    public SwitchComposable(String text, LocalTime time, Function0 function0, Function1 function1, int mask) {
        kind = 1;
        label = text;
        payload = time;
        action = function0;
        handler = function1;
        flags = mask;
    }

    /**
     * Fixes kind at 4 and puts the Set in handler and the callback in action, which the default
     * case casts back to Set and Function1.
     */
    public SwitchComposable(String text, List values, Set selected,
                            Function1 onConfirm, int mask) {
        kind = 4;
        label = text;
        payload = values;
        handler = selected;
        action = onConfirm;
        flags = mask;
    }

    /**
     * In this generic form the caller picks kind, and the arguments land in payload, label,
     * handler and action in that order. For kind 0 they must therefore be an ImageVector, two
     * Strings and a Function0.
     */
    public SwitchComposable(Object value, Object value2, Object value3, Object value4,
                            int mask, int kind) {
        this.kind = kind;
        payload = value;
        label = value2;
        handler = value3;
        action = value4;
        flags = mask;
    }

    @Override
    public Object invoke(Object value1, Object value2) {
        final int kind = this.kind;
        final int flags = this.flags;
        final Object payload = this.payload;
        final Object label = this.label;
        final Object handler = this.handler;
        final Object action = this.action;
        //@formatter:off
        return switch (kind) {
            case 0 -> AboutScreenKt.aboutItem((ImageVector)payload, (String)label, (String)handler,
                (Function0)action, flags, (Composer)value1, ((Integer)value2).intValue());
            case 1 -> AddHistoricalSessionScreenKt.timeField((String)label, (LocalTime)payload,
                (Function0)action, (Function1)handler, flags, (Composer)value1,
                ((Integer)value2).intValue());
            case 2 -> BasicTextContextMenuProviderKt.a((Modifier)payload, (ProvidableCompositionLocal)label,
                (Function5)handler, (Function2)action, flags, (Composer)value1, ((Integer)value2).intValue());
            // Kind 3 is the only case that forwards label, handler and action uncast, so it
            // accepts objects of any type.
            case 3 -> ComposableLambdaImpl.j((ComposableLambdaImpl)payload, label, handler,
                action, flags, (Composer)value1, ((Integer)value2).intValue());
            // Reached for kind 4 and any unlisted kind. A wrong slot type throws
            // ClassCastException at invoke time, not at construction.
            default -> SpeciesPickerKt.updateSpeciesPickerContent((String)label, (List)payload, (Set)handler,
                (Function1)action, flags, (Composer)value1, ((Integer)value2).intValue());
        };
        //@formatter:on
    }
}
