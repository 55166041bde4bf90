/*
 * Packages one of four floating action button calls as a two-argument function that is invoked
 * with a Composer and an int of flags. All ten stored values go to the chosen call in the same
 * order: click action, modifier, shape, the two colours, elevation, interaction source, content
 * and the two changed values, followed by the composer and flags. Kinds 0, 1 and 2 pick c, h and
 * d, and any other kind picks a.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.FloatingActionButtonElevation;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FloatingActionButtonLambda implements Function2 {
    // Selects which floating action button variant is recomposed.
    public final int kind;
    public final Function0 onClick;
    public final Modifier modifier;
    public final Shape shape;
    /**
     * Both colours are kept and forwarded as raw long values; invoke never converts them.
     */
    public final long containerColor;
    public final long contentColor;
    public final FloatingActionButtonElevation elevation;
    public final MutableInteractionSource interactionSource;
    /**
     * Held as the common Function supertype because kinds 0 to 2 cast it to Function2 while the
     * default branch casts it to Function3; content of the wrong arity throws ClassCastException
     * when invoke runs.
     */
    public final Function content;
    public final int changed;
    public final int changed2;

    /**
     * kind is the last parameter, after changed and changed2, so swapping those three ints
     * compiles and silently selects a different variant.
     */
    public FloatingActionButtonLambda(Function0 onClick, Modifier modifier, Shape shape, long containerColor,
                                                     long contentColor, FloatingActionButtonElevation elevation,
                                                     MutableInteractionSource interactionSource, Function function, int changed, int changed2, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.interactionSource = interactionSource;
        this.content = function;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer;
        int flags;
        switch (this.kind) {
            case 0: {
                composer = (Composer)composerArg;
                flags = (Integer)flagsArg;
                return FloatingActionButtonKt.c(this.onClick, this.modifier, this.shape, this.containerColor, this.contentColor, this.elevation, this.interactionSource, (Function2)this.content, this.changed, this.changed2, composer, flags);
            }
            case 1: {
                composer = (Composer)composerArg;
                flags = (Integer)flagsArg;
                return FloatingActionButtonKt.h(this.onClick, this.modifier, this.shape, this.containerColor, this.contentColor, this.elevation, this.interactionSource, (Function2)this.content, this.changed, this.changed2, composer, flags);
            }
            case 2: {
                composer = (Composer)composerArg;
                flags = (Integer)flagsArg;
                return FloatingActionButtonKt.d(this.onClick, this.modifier, this.shape, this.containerColor, this.contentColor, this.elevation, this.interactionSource, (Function2)this.content, this.changed, this.changed2, composer, flags);
            }
        }
        // Every kind other than 0, 1 and 2 ends here, the only branch that treats content as
        // taking three arguments.
        composer = (Composer)composerArg;
        flags = (Integer)flagsArg;
        return FloatingActionButtonKt.a(this.onClick, this.modifier, this.shape, this.containerColor, this.contentColor, this.elevation, this.interactionSource, (Function3)this.content, this.changed, this.changed2, composer, flags);
    }
}
