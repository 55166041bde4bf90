/*
 * Replays one of three Material3 composable calls with arguments captured at construction: a
 * SearchBarKt call (kind 0), a SliderDefaults call on a RangeSliderState (kind 1) or a
 * SliderDefaults call on a SliderState (any other kind). The Object fields receiver, shapeOrState
 * and colors change type by kind and are cast back in invoke. modifier, flag, content,
 * slotContent, the two floats and the two bitmasks are shared by all branches. invoke appends the
 * Composer and int it receives to the forwarded arguments.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchBarLambda2 implements Function2 {
    /**
     * The search-bar constructor fixes kind at 0, while the slider constructor takes it from the
     * caller, who must pass 1 with a RangeSliderState or another non-zero value with a
     * SliderState; passing 0 there would make invoke cast a SliderDefaults to Function1 and throw.
     */
    public final int kind;
    public final Object receiver;
    public final Object shapeOrState;
    public final Modifier modifier;
    public final boolean flag;
    public final Object colors;
    public final Function2 content;
    public final Function3 slotContent;
    public final float firstFloat;
    public final float secondFloat;
    public final int changed;
    public final int defaultFlags;

    public SearchBarLambda2(Function2 content, boolean flag, Function1 onChange, Modifier modifier, Shape shape, SearchBarColors searchBarColors, float firstFloat, float secondFloat, Function3 slotContent, int changed, int defaultFlags) {
        this.kind = 0;
        this.content = content;
        this.flag = flag;
        // The change callback is kept in the generic receiver slot, which the slider branches use
        // for the SliderDefaults instance.
        this.receiver = onChange;
        this.modifier = modifier;
        this.shapeOrState = shape;
        this.colors = searchBarColors;
        this.firstFloat = firstFloat;
        this.secondFloat = secondFloat;
        this.slotContent = slotContent;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Object colors = this.colors;
        Object shapeOrState = this.shapeOrState;
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                {
                    Function1 function1 = (Function1) receiver;
                    Shape shape = (Shape) shapeOrState;
                    SearchBarColors searchBarColors = (SearchBarColors) colors;
                    Composer composer = (Composer) p1;
                    int intValue = ((Integer) p2).intValue();
                    // The argument order differs from the slider calls: content and flag lead
                    // here, while the slider calls start with the receiver and the state.
                    return SearchBarKt.e(content, flag, function1, modifier, shape, searchBarColors, firstFloat, secondFloat, slotContent, changed, defaultFlags, composer, intValue);
                }
            case 1:
                {
                    SliderDefaults sliderDefaults = (SliderDefaults) receiver;
                    RangeSliderState rangeSliderState = (RangeSliderState) shapeOrState;
                    SliderColors sliderColors = (SliderColors) colors;
                    Composer composer = (Composer) p1;
                    int intValue = ((Integer) p2).intValue();
                    return SliderDefaults.m(sliderDefaults, rangeSliderState, modifier, flag, sliderColors, content, slotContent, firstFloat, secondFloat, changed, defaultFlags, composer, intValue);
                }
            default:
                {
                    SliderDefaults sliderDefaults = (SliderDefaults) receiver;
                    SliderState sliderState = (SliderState) shapeOrState;
                    SliderColors sliderColors = (SliderColors) colors;
                    Composer composer = (Composer) p1;
                    int intValue = ((Integer) p2).intValue();
                    return SliderDefaults.r(sliderDefaults, sliderState, modifier, flag, sliderColors, content, slotContent, firstFloat, secondFloat, changed, defaultFlags, composer, intValue);
                }
        }
    }

    /**
     * Shared slider constructor; state is left as Object and is narrowed to RangeSliderState or
     * SliderState only inside invoke, according to kind.
     */
    public SearchBarLambda2(SliderDefaults sliderDefaults, Object state, Modifier modifier, boolean flag, SliderColors sliderColors, Function2 content, Function3 slotContent, float firstFloat, float secondFloat, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.receiver = sliderDefaults;
        this.shapeOrState = state;
        this.modifier = modifier;
        this.flag = flag;
        this.colors = sliderColors;
        this.content = content;
        this.slotContent = slotContent;
        this.firstFloat = firstFloat;
        this.secondFloat = secondFloat;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}
