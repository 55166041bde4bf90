/*
 * Adapts one dialog call to a Function2 that runs later with a Composer and an int of flags. The
 * constructor captures a dismiss callback, a modifier, dialog properties, a content lambda and two
 * ints. invoke unboxes its second argument and forwards everything, in a fixed order, to
 * AlertDialogKt.a when kind is 0 or to AlertDialogKt.c otherwise. All fields are final, so one
 * instance always makes the same call.
 */
package unnamed;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogComposable implements Function2 {
    /**
     * Selects the target: 0 picks a, and any other value (1, 2 or -1) picks c.
     */
    public final int kind;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final DialogProperties properties;
    public final Function2 content;
    /**
     * changed and changed2 pass through untouched as the fifth and sixth arguments, ahead of the
     * Composer.
     */
    public final int changed;
    public final int changed2;

    public AlertDialogComposable(Function0 function0,
                                 Modifier modifier,
                                 DialogProperties dialogProperties,
                                 Function2 function2,
                                 int i,
                                 int i2,
                                 int id) {
        kind = id;
        onDismiss = function0;
        this.modifier = modifier;
        properties = dialogProperties;
        content = function2;
        changed = i;
        changed2 = i2;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        final int kind = this.kind;
        final Function0 onDismiss = this.onDismiss;
        final Modifier modifier = this.modifier;
        final DialogProperties properties = this.properties;
        final Function2 content = this.content;
        final int changed = this.changed;
        final int changed2 = this.changed2;
        //@formatter:off
        return switch (kind) {
            // flags must be a non-null Integer; a null throws NullPointerException on unboxing,
            // and any other type throws ClassCastException.
            case 0 -> AlertDialogKt.a(onDismiss, modifier, properties,
                content, changed, changed2,
                (Composer) composer, ((Integer)flags).intValue());
            default -> AlertDialogKt.c(onDismiss, modifier, properties,
                content, changed, changed2,
                (Composer) composer, ((Integer)flags).intValue());
        };
        //@formatter:on
    }
}
