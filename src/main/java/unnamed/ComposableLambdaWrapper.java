/*
 * Captures the arguments of one composable call so that the call can be replayed later as a
 * Function2 that receives only a Composer and an Integer. Each constructor stores its values into
 * the same six generic slots and sets the kind, except the first constructor, which takes the kind
 * from its caller. invoke then reads the slots back in the order that kind's target expects. The
 * two ints captured at construction are passed through unchanged, followed by the two values
 * supplied at invoke time. A slot's meaning depends entirely on the kind, so the constructor used
 * and the kind must agree.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.RadioButtonColors;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicEdgeToEdgeDialog_androidKt;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import com.ixrilia.android.core.data.model.Hotspot;
import com.ixrilia.android.core.data.model.Species;
import com.ixrilia.android.core.network.WeatherData;
import com.ixrilia.android.feature.home.HomeScreenKt;
import com.ixrilia.android.feature.session.SessionScreenKt;
import com.ixrilia.android.feature.speciesdetail.SpeciesDetailWebScreenKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambdaWrapper implements Function2 {
    /**
     * Selects the target in invoke. Values 0 to 7 have explicit cases. Kind 8, and any value
     * outside 0 to 7, reaches the text-field default branch.
     */
    public final int kind;
    /**
     * Holds, by kind: the dismiss callback (0), the tooltip state (1), the checkbox or radio
     * callback (2, 4), the hotspot action (3), the first action (5, 6, 7) or the TextFieldDefaults
     * receiver (8).
     */
    public final Object firstValue;
    /**
     * Holds, by kind: dialog properties (0), a MutableState (1), colors (2, 4, 8), the Hotspot
     * (3), the Species (5), the Function1 change handler (6) or the second action (7).
     */
    public final Object secondValue;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * Holds, by kind: the content lambda (0, 1), the interaction source (2, 4), weather data (3),
     * the last action (5, 6, 7) or the Shape (8).
     */
    public final Object thirdValue;
    /**
     * Holds a Modifier for every kind except 8, where it holds the InteractionSource instead. This
     * is why its type is Object.
     */
    public final Object modifierOrSource;
    /**
     * This value and defaultFlags are stored as given and passed to the target as its two int
     * parameters, just before the Composer.
     */
    public final int changed;
    public final int defaultFlags;

    /**
     * Shared by the checkbox (kind 2, whose target must be a Function1) and the radio button (kind
     * 4, whose target must be a Function0). Only those two kinds match this slot layout. A kind
     * whose target has the wrong arity fails the cast in invoke.
     */
    public ComposableLambdaWrapper(boolean checked, Function target, Modifier modifier, boolean enabled, Object colors, MutableInteractionSource interactionSource, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.firstFlag = checked;
        this.firstValue = target;
        this.modifierOrSource = modifier;
        this.secondFlag = enabled;
        this.secondValue = colors;
        this.thirdValue = interactionSource;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Always kind 3. The hotspot goes into secondValue and the action into firstValue, which
     * differs from the parameter order. Case 3 in invoke reads them back from those same slots.
     */
    public ComposableLambdaWrapper(Hotspot hotspot, boolean firstFlag, boolean secondFlag, WeatherData weather, Function0 action, Modifier modifier, int changed, int defaultFlags) {
        this.kind = 3;
        this.secondValue = hotspot;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdValue = weather;
        this.firstValue = action;
        this.modifierOrSource = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Always kind 0. The content lambda is a Function3, and invoke casts it back to that type.
     */
    public ComposableLambdaWrapper(Function0 onDismissRequest, Modifier modifier, DialogProperties properties, boolean firstFlag, boolean secondFlag, Function3 content, int changed, int defaultFlags) {
        this.kind = 0;
        this.firstValue = onDismissRequest;
        this.modifierOrSource = modifier;
        this.secondValue = properties;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdValue = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Always kind 1. Several overloads have the same parameter count, so the overload, and with it
     * the kind, is chosen at compile time from the static argument types.
     */
    public ComposableLambdaWrapper(boolean firstFlag, TooltipState state, MutableState mutableState, boolean secondFlag, Modifier modifier, Function2 content, int changed, int defaultFlags) {
        this.kind = 1;
        this.firstFlag = firstFlag;
        this.firstValue = state;
        this.secondValue = mutableState;
        this.secondFlag = secondFlag;
        this.modifierOrSource = modifier;
        this.thirdValue = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Always kind 5. The first action goes into firstValue and the second action into thirdValue,
     * leaving secondValue for the Species.
     */
    public ComposableLambdaWrapper(Species species, boolean firstFlag, boolean secondFlag, Function0 firstAction, Function0 secondAction, Modifier modifier, int changed, int defaultFlags) {
        this.kind = 5;
        this.secondValue = species;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstValue = firstAction;
        this.thirdValue = secondAction;
        this.modifierOrSource = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Always kind 7. Its signature differs from the kind 6 constructor only in the third parameter
     * (Function0 here, Function1 there), so a null literal in that position would be ambiguous.
     */
    public ComposableLambdaWrapper(boolean firstFlag, boolean secondFlag, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Modifier modifier, int changed, int defaultFlags) {
        this.kind = 7;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstValue = firstAction;
        this.secondValue = secondAction;
        this.thirdValue = thirdAction;
        this.modifierOrSource = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Always kind 6. The Function1 handler is stored in secondValue, between the two Function0
     * actions.
     */
    public ComposableLambdaWrapper(boolean firstFlag, boolean secondFlag, Function1 onChange, Function0 firstAction, Function0 secondAction, Modifier modifier, int changed, int defaultFlags) {
        this.kind = 6;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.secondValue = onChange;
        this.firstValue = firstAction;
        this.thirdValue = secondAction;
        this.modifierOrSource = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Always kind 8. The InteractionSource takes the Modifier slot, since this call has no
     * Modifier argument.
     */
    public ComposableLambdaWrapper(TextFieldDefaults defaults, boolean firstFlag, boolean secondFlag, InteractionSource interactionSource, TextFieldColors colors, Shape shape, int changed, int defaultFlags) {
        this.kind = 8;
        this.firstValue = defaults;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.modifierOrSource = interactionSource;
        this.secondValue = colors;
        this.thirdValue = shape;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        switch (this.kind) {
            case 0:
                return BasicEdgeToEdgeDialog_androidKt.c((Function0) this.firstValue, (Modifier) this.modifierOrSource, (DialogProperties) this.secondValue, this.firstFlag, this.secondFlag, (Function3) this.thirdValue, this.changed, this.defaultFlags, (Composer) composer, (Integer) changedArg);
            case 1:
                return BasicTooltipKt.h(this.firstFlag, (TooltipState) this.firstValue, (MutableState) this.secondValue, this.secondFlag, (Modifier) this.modifierOrSource, (Function2) this.thirdValue, this.changed, this.defaultFlags, (Composer) composer, (Integer) changedArg);
            case 2:
                return CheckboxKt.f(this.firstFlag, (Function1) this.firstValue, (Modifier) this.modifierOrSource, this.secondFlag, (CheckboxColors) this.secondValue, (MutableInteractionSource) this.thirdValue, this.changed, this.defaultFlags, (Composer) composer, (Integer) changedArg);
            case 3:
                // The stored slots are passed in the parameter order of the kind 3 constructor,
                // which undoes the reordering done there.
                return HomeScreenKt.restartHotspotCard((Hotspot) this.secondValue, this.firstFlag, this.secondFlag, (WeatherData) this.thirdValue, (Function0) this.firstValue, (Modifier) this.modifierOrSource, this.changed, this.defaultFlags, (Composer) composer, (Integer) changedArg);
            case 4:
                return RadioButtonKt.b(this.firstFlag, (Function0) this.firstValue, (Modifier) this.modifierOrSource, this.secondFlag, (RadioButtonColors) this.secondValue, (MutableInteractionSource) this.thirdValue, this.changed, this.defaultFlags, (Composer) composer, (Integer) changedArg);
            case 5:
                return SessionScreenKt.restartSpeciesRow((Species) this.secondValue, this.firstFlag, this.secondFlag, (Function0) this.firstValue, (Function0) this.thirdValue, (Modifier) this.modifierOrSource, this.changed, this.defaultFlags, (Composer) composer, (Integer) changedArg);
            case 6:
                return SessionScreenKt.restartSessionControls(this.firstFlag, this.secondFlag, (Function1) this.secondValue, (Function0) this.firstValue, (Function0) this.thirdValue, (Modifier) this.modifierOrSource, this.changed, this.defaultFlags, (Composer) composer, (Integer) changedArg);
            case 7:
                return SpeciesDetailWebScreenKt.restartWebControls(this.firstFlag, this.secondFlag, (Function0) this.firstValue, (Function0) this.secondValue, (Function0) this.thirdValue, (Modifier) this.modifierOrSource, this.changed, this.defaultFlags, (Composer) composer, (Integer) changedArg);
            default:
                // Handles kind 8, and any kind not matched above. The stored TextFieldDefaults
                // instance is passed as the first argument.
                return TextFieldDefaults.c((TextFieldDefaults) this.firstValue, this.firstFlag, this.secondFlag, (InteractionSource) this.modifierOrSource, (TextFieldColors) this.secondValue, (Shape) this.thirdValue, this.changed, this.defaultFlags, (Composer) composer, (Integer) changedArg);
        }
    }
}
