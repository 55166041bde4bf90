/*
 * Captures every argument of a tooltip composable so it can run later as a Function2 that takes a
 * Composer and a changed-flags integer. The variant chosen at construction picks one of two
 * targets. Both targets receive the same captured values in the same order, followed by the
 * Composer and the unboxed changed value.
 */
package unnamed;

import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipScope;
import androidx.compose.material3.Tooltip_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

public final class TooltipLambda2 implements Function2 {
    /**
     * 0 selects TooltipKt.k; any other value selects Tooltip_androidKt.d.
     */
    public final int variant;
    public final TooltipScope scope;
    public final Modifier modifier;
    /**
     * Colors are held as packed long values and passed through without conversion.
     */
    public final long containerColor;
    public final float tonalElevation;
    public final Shape shape;
    public final long contentColor;
    public final long arrowColor;
    public final float elevation;
    public final float shadowElevation;
    public final Function2 content;
    /**
     * Both flag words are forwarded unchanged ahead of the Composer.
     */
    public final int flagsA;
    public final int flagsB;

    public TooltipLambda2(TooltipScope tooltipScope, Modifier modifier, long containerColor, float tonalElevation, Shape shape, long contentColor, long arrowColor, float elevation, float shadowElevation, Function2 content, int flagsA, int flagsB, int variant) {
        this.variant = variant;
        this.scope = tooltipScope;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.tonalElevation = tonalElevation;
        this.shape = shape;
        this.contentColor = contentColor;
        this.arrowColor = arrowColor;
        this.elevation = elevation;
        this.shadowElevation = shadowElevation;
        this.content = content;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Nothing is cached between calls; each call rebuilds the target call from the same final
        // fields.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return TooltipKt.k(this.scope, this.modifier, this.containerColor, this.tonalElevation, this.shape, this.contentColor, this.arrowColor, this.elevation, this.shadowElevation, this.content, this.flagsA, this.flagsB, composer, intValue);
            default:
                Composer androidComposer = (Composer) composerArg;
                int androidChanged = ((Integer) changedArg).intValue();
                return Tooltip_androidKt.d(this.scope, this.modifier, this.containerColor, this.tonalElevation, this.shape, this.contentColor, this.arrowColor, this.elevation, this.shadowElevation, this.content, this.flagsA, this.flagsB, androidComposer, androidChanged);
        }
    }
}
