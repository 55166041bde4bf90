/*
 * Stores the arguments for one of six composable calls in a single Function2, to be run later with
 * a Composer and a changed-flags integer. Each constructor records a kind code and puts its
 * arguments into shared generic slots. invoke reads that code and casts the slots back to the
 * types that constructor stored. Because each kind gives the slots a different meaning, the kind
 * and the slot contents must come from the same constructor; otherwise invoke fails with a
 * ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.state.ToggleableState;

import com.ixrilia.android.core.data.model.Hotspot;
import com.ixrilia.android.core.location.DeviceLocation;
import com.ixrilia.android.feature.explore.HotspotUiKt;
import com.ixrilia.android.shared.ui.component.HotspotPickerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambdaWrapper3 implements Function2 {
    /**
     * Only the constructors set this. 0 is the ToggleableState constructor, 1 the String-label
     * one, 2 the dropdown-scope one, 3 and 4 the two Hotspot constructors, and 5 the
     * IconButtonColors one.
     */
    public final int kind;
    /**
     * Holds the leading argument for kinds 0 to 4 (toggle state, label, dropdown scope or
     * Hotspot), but holds the IconButtonColors for kind 5.
     */
    public final Object primary;
    public final boolean enabled;
    public final Function0 onClick;
    /**
     * Holds a Modifier for every kind except kind 3, which stores its DeviceLocation here.
     */
    public final Object modifier;
    /**
     * Despite its name, this slot holds colors only for kinds 0 and 1. Kind 2 keeps a ScrollState
     * here, kind 3 its second Function0, kind 4 the DeviceLocation and kind 5 the icon content
     * Function2.
     */
    public final Object colors;
    /**
     * Holds an interaction source for kinds 0 and 5, a content Function3 for kinds 1 and 2, the
     * third Function0 for kind 3, and the label String for kind 4.
     */
    public final Object source;
    /**
     * flags and changed are forwarded unchanged. In kind 3, flags goes between the DeviceLocation
     * and the click callback instead of just before changed.
     */
    public final int flags;
    public final int changed;

    public ComposableLambdaWrapper3(ExposedDropdownMenuBoxScope exposedDropdownMenuBoxScope, boolean enabled, Function0 onClick, Modifier modifier, ScrollState scrollState, Function3 content, int flags, int changed) {
        this.kind = 2;
        this.primary = exposedDropdownMenuBoxScope;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.colors = scrollState;
        this.source = content;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Reads every slot into a local once. The chosen branch then casts the locals, unboxes
        // changedArg from Integer, and returns whatever the target call returns.
        int kind = this.kind;
        Object primaryValue = this.primary;
        Object colorsValue = this.colors;
        Object sourceValue = this.source;
        Object modifierValue = this.modifier;
        switch (kind) {
            case 0:
                ToggleableState toggleableState = (ToggleableState) primaryValue;
                Modifier modifier = (Modifier) modifierValue;
                CheckboxColors checkboxColors = (CheckboxColors) colorsValue;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) sourceValue;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return CheckboxKt.b(toggleableState, this.onClick, modifier, this.enabled, checkboxColors, mutableInteractionSource, this.flags, this.changed, composer, intValue);
            case 1:
                String label = (String) primaryValue;
                ContextMenuColors contextMenuColors = (ContextMenuColors) colorsValue;
                Modifier itemModifier = (Modifier) modifierValue;
                Function3 itemContent = (Function3) sourceValue;
                Composer itemComposer = (Composer) composerArg;
                int itemChanged = ((Integer) changedArg).intValue();
                return ContextMenuUiKt.h(label, this.enabled, contextMenuColors, itemModifier, itemContent, this.onClick, this.flags, this.changed, itemComposer, itemChanged);
            case 2:
                ExposedDropdownMenuBoxScope exposedDropdownMenuBoxScope = (ExposedDropdownMenuBoxScope) primaryValue;
                Modifier menuModifier = (Modifier) modifierValue;
                ScrollState scrollState = (ScrollState) colorsValue;
                Function3 menuContent = (Function3) sourceValue;
                Composer menuComposer = (Composer) composerArg;
                int menuChanged = ((Integer) changedArg).intValue();
                return ExposedDropdownMenuBoxScope.a(exposedDropdownMenuBoxScope, this.enabled, this.onClick, menuModifier, scrollState, menuContent, this.flags, this.changed, menuComposer, menuChanged);
            case 3:
                Hotspot hotspot = (Hotspot) primaryValue;
                DeviceLocation deviceLocation = (DeviceLocation) modifierValue;
                Function0 onSecondaryAction = (Function0) colorsValue;
                Function0 onTertiaryAction = (Function0) sourceValue;
                Composer pickerComposer = (Composer) composerArg;
                int pickerChanged = ((Integer) changedArg).intValue();
                // The kind-3 call reads its DeviceLocation from modifier and its extra callbacks
                // from colors and source, matching where the kind-3 constructor put them.
                return HotspotPickerKt.customHotspotRowComposable(hotspot, this.enabled, deviceLocation, this.flags, this.onClick, onSecondaryAction, onTertiaryAction, this.changed, pickerComposer, pickerChanged);
            case 4:
                Hotspot rowHotspot = (Hotspot) primaryValue;
                DeviceLocation rowLocation = (DeviceLocation) colorsValue;
                Modifier rowModifier = (Modifier) modifierValue;
                String rowLabel = (String) sourceValue;
                Composer rowComposer = (Composer) composerArg;
                int rowChanged = ((Integer) changedArg).intValue();
                // Unlike kind 3, kind 4 reads its DeviceLocation from colors, because that is
                // where the kind-4 constructor stored it.
                return HotspotUiKt.hotspotRowUpdate(rowHotspot, rowLocation, this.enabled, this.onClick, rowModifier, rowLabel, this.flags, this.changed, rowComposer, rowChanged);
            // Reached for kind 5 and for any other kind value. Here primary is cast to
            // IconButtonColors and colors to the icon content Function2.
            default:
                Modifier buttonModifier = (Modifier) modifierValue;
                IconButtonColors iconButtonColors = (IconButtonColors) primaryValue;
                MutableInteractionSource buttonInteractionSource = (MutableInteractionSource) sourceValue;
                Function2 iconContent = (Function2) colorsValue;
                Composer buttonComposer = (Composer) composerArg;
                int buttonChanged = ((Integer) changedArg).intValue();
                return IconButtonKt.d(this.onClick, buttonModifier, this.enabled, iconButtonColors, buttonInteractionSource, iconContent, this.flags, this.changed, buttonComposer, buttonChanged);
        }
    }

    /**
     * Kind 0 puts CheckboxColors in colors and the interaction source in source.
     */
    public ComposableLambdaWrapper3(ToggleableState toggleableState, Function0 onClick, Modifier modifier, boolean enabled, CheckboxColors checkboxColors, MutableInteractionSource mutableInteractionSource, int flags, int changed) {
        this.kind = 0;
        this.primary = toggleableState;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = checkboxColors;
        this.source = mutableInteractionSource;
        this.flags = flags;
        this.changed = changed;
    }

    public ComposableLambdaWrapper3(Hotspot hotspot, DeviceLocation deviceLocation, boolean enabled, Function0 onClick, Modifier modifier, String label, int flags, int changed) {
        this.kind = 4;
        this.primary = hotspot;
        this.colors = deviceLocation;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.source = label;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * Kind 3 has no Modifier, so modifier holds the DeviceLocation, and the secondary and tertiary
     * callbacks take the colors and source slots.
     */
    public ComposableLambdaWrapper3(Hotspot hotspot, boolean enabled, DeviceLocation deviceLocation, int flags, Function0 onClick, Function0 onSecondaryAction, Function0 onTertiaryAction, int changed) {
        this.kind = 3;
        this.primary = hotspot;
        this.enabled = enabled;
        this.modifier = deviceLocation;
        this.flags = flags;
        this.onClick = onClick;
        this.colors = onSecondaryAction;
        this.source = onTertiaryAction;
        this.changed = changed;
    }

    public ComposableLambdaWrapper3(String label, boolean enabled, ContextMenuColors contextMenuColors, Modifier modifier, Function3 itemContent, Function0 onClick, int flags, int changed) {
        this.kind = 1;
        this.primary = label;
        this.enabled = enabled;
        this.colors = contextMenuColors;
        this.modifier = modifier;
        this.source = itemContent;
        this.onClick = onClick;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * Kind 5 swaps the usual slots: the colors object goes in primary and the icon content goes in
     * colors.
     */
    public ComposableLambdaWrapper3(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors iconButtonColors, MutableInteractionSource mutableInteractionSource, Function2 iconContent, int flags, int changed) {
        this.kind = 5;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.primary = iconButtonColors;
        this.source = mutableInteractionSource;
        this.colors = iconContent;
        this.flags = flags;
        this.changed = changed;
    }
}
