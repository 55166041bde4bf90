/*
 * Captures the arguments of one composable call and replays that call when invoked as a
 * two-argument function with a Composer and an Integer. Five constructors fill the untyped slots
 * arg0 to arg3 plus enabled and two int values, and each either sets kind or takes it from the
 * caller. invoke uses kind to cast the slots back and pick one of eight target functions. The slot
 * a constructor writes a value into must match the cast in the matching invoke branch, or invoke
 * fails with a ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.LabelKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderPositions;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.ixrilia.android.core.data.model.Hotspot;
import com.ixrilia.android.feature.history.AddHistoricalSessionScreenKt;
import com.ixrilia.android.feature.home.HomeScreenKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambdaWrapper2 implements Function2 {
    /**
     * Untyped slots whose meaning depends on kind: arg3, for instance, holds a Function0 onClick
     * for kinds 0 and 1 but SliderColors for kinds 5 and up.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final boolean enabled;
    /**
     * Passed through unchanged to the target call; for kind 2, changed1 goes in second position,
     * ahead of enabled.
     */
    public final int changed1;
    public final int changed2;
    public final int kind;
    /**
     * Takes kind from the caller. invoke casts state to SliderState for kind 5, to SliderPositions
     * for kind 6 and to RangeSliderState for any kind outside 0 to 6, so passing a SliderState
     * with kind 6 ends in a ClassCastException.
     */
    public ComposableLambdaWrapper2(SliderDefaults defaults, Object state, Modifier modifier, SliderColors colors, boolean enabled, int changed1, int changed2, int kind) {
        this.kind = kind;
        this.arg0 = defaults;
        this.arg1 = state;
        this.arg2 = modifier;
        this.arg3 = colors;
        this.enabled = enabled;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }
    /**
     * Fixes kind 0. onClick goes to arg3 and modifier to arg2, not in parameter order, which
     * matches the casts in case 0.
     */
    public ComposableLambdaWrapper2(final String text, String label, Function0 onClick, Modifier modifier, boolean enabled, int changed1, int changed2) { this.kind = 0; this.arg0 = text; this.arg1 = label; this.arg3 = onClick; this.arg2 = modifier; this.enabled = enabled; this.changed1 = changed1; this.changed2 = changed2; }
    /**
     * Takes kind from the caller and suits kinds 3 and 4. There pContent becomes a Function3 of
     * icons or a Function2 drawer content, and pState becomes a MutableInteractionSource or a
     * DrawerState.
     */
    public ComposableLambdaWrapper2(Function pContent, Modifier pModifier, Object pState, boolean pEnabled, Function2 pInnerContent, int pChanged, int pChanged1, int kind) {
        this.kind = kind;
        this.arg0 = pContent;
        this.arg2 = pModifier;
        this.arg1 = pState;
        this.enabled = pEnabled;
        this.arg3 = pInnerContent;
        this.changed1 = pChanged;
        this.changed2 = pChanged1;
    }
    /**
     * Fixes kind 2; onUploadPhoto lands in arg3 and onThumbnailClick in arg2, the reverse of their
     * parameter order.
     */
    public ComposableLambdaWrapper2(List recentPhotos, int changed1, boolean enabled, Hotspot hotspot, Function1 onUploadPhoto, Function1 onThumbnailClick, int changed2) {
        this.kind = 2;
        this.arg0 = recentPhotos;
        this.changed1 = changed1;
        this.enabled = enabled;
        this.arg1 = hotspot;
        this.arg3 = onUploadPhoto;
        this.arg2 = onThumbnailClick;
        this.changed2 = changed2;
    }
    /**
     * Fixes kind 1; contentDescription is stored in arg0 and imageVector in arg1, the reverse of
     * their parameter order.
     */
    public ComposableLambdaWrapper2(Function0 onClick, ImageVector imageVector, String contentDescription, Modifier modifier, boolean enabled, int changed1, int changed2) { this.kind = 1; this.arg3 = onClick; this.arg1 = imageVector; this.arg0 = contentDescription; this.arg2 = modifier; this.enabled = enabled; this.changed1 = changed1; this.changed2 = changed2; }
    /**
     * p0 must be a Composer and p1 a non-null Integer, which is unboxed; the target's return value
     * is handed back unchanged.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                String it = (String) this.arg0;
                Function0 onClick = (Function0) this.arg3;
                String label = (String) this.arg1;
                Modifier modifier = (Modifier) this.arg2;
                Composer composer = (Composer) p0;
                int i = ((Integer) p1).intValue();
                return AddHistoricalSessionScreenKt.pickerField(it, label, onClick, modifier, this.enabled, this.changed1, this.changed2, composer, i);
            }
            case 1: {
                Function0 onClick = (Function0) this.arg3;
                ImageVector imageVector = (ImageVector) this.arg1;
                String contentDescription = (String) this.arg0;
                Modifier modifier = (Modifier) this.arg2;
                Composer composer = (Composer) p0;
                int i = ((Integer) p1).intValue();
                return DatePickerKt.e(onClick, imageVector, contentDescription, modifier, this.enabled, this.changed1, this.changed2, composer, i);
            }
            case 2: {
                List recentPhotos = (List) this.arg0;
                Hotspot hotspot = (Hotspot) this.arg1;
                Function1 onUploadPhoto = (Function1) this.arg3;
                Function1 onThumbnailClick = (Function1) this.arg2;
                Composer composer = (Composer) p0;
                int i = ((Integer) p1).intValue();
                // Arguments follow the order the target takes, which interleaves the int and
                // boolean fields with the slots: recentPhotos, changed1, enabled, then hotspot.
                return HomeScreenKt.renderCarouselThumbnailRow(recentPhotos, this.changed1, this.enabled, hotspot, onUploadPhoto, onThumbnailClick, this.changed2, composer, i);
            }
            case 3: {
                Function3 icons = (Function3) this.arg0;
                Modifier modifier = (Modifier) this.arg2;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.arg1;
                Function2 text = (Function2) this.arg3;
                Composer composer = (Composer) p0;
                int i = ((Integer) p1).intValue();
                return LabelKt.a(icons, modifier, interactionSource, this.enabled, text, this.changed1, this.changed2, composer, i);
            }
            case 4: {
                Function2 drawerContent = (Function2) this.arg0;
                Modifier modifier = (Modifier) this.arg2;
                DrawerState drawerState = (DrawerState) this.arg1;
                Function2 content = (Function2) this.arg3;
                Composer composer = (Composer) p0;
                int i = ((Integer) p1).intValue();
                return NavigationDrawerKt.g(drawerContent, modifier, drawerState, this.enabled, content, this.changed1, this.changed2, composer, i);
            }
            // Kinds 5 and 6 and the default share one shape (a SliderDefaults receiver, a state
            // object, modifier and colors); only the state's type and the target differ.
            case 5: {
                SliderDefaults defaults = (SliderDefaults) this.arg0;
                SliderState sliderState = (SliderState) this.arg1;
                Modifier modifier = (Modifier) this.arg2;
                SliderColors colors = (SliderColors) this.arg3;
                Composer composer = (Composer) p0;
                int i = ((Integer) p1).intValue();
                return SliderDefaults.f(defaults, sliderState, modifier, colors, this.enabled, this.changed1, this.changed2, composer, i);
            }
            case 6: {
                SliderDefaults defaults = (SliderDefaults) this.arg0;
                SliderPositions sliderPositions = (SliderPositions) this.arg1;
                Modifier modifier = (Modifier) this.arg2;
                SliderColors colors = (SliderColors) this.arg3;
                Composer composer = (Composer) p0;
                int i = ((Integer) p1).intValue();
                return SliderDefaults.w(defaults, sliderPositions, modifier, colors, this.enabled, this.changed1, this.changed2, composer, i);
            }
            // Reached by kind 7 and by any other value outside 0 to 6, and always treats arg1 as a
            // RangeSliderState.
            default:
                SliderDefaults defaults = (SliderDefaults) this.arg0;
                RangeSliderState sliderState = (RangeSliderState) this.arg1;
                Modifier modifier = (Modifier) this.arg2;
                SliderColors colors = (SliderColors) this.arg3;
                Composer composer = (Composer) p0;
                int i = ((Integer) p1).intValue();
                return SliderDefaults.u(defaults, sliderState, modifier, colors, this.enabled, this.changed1, this.changed2, composer, i);
        }
    }
}
