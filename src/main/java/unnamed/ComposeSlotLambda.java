/*
 * Holds up to three objects and a boolean, and routes them to one of five composable functions
 * chosen by a mode number. It is invoked with a receiver (a modifier, row scope or column scope),
 * a Composer and change flags. The same three Object fields hold different types in each mode, so
 * each typed constructor writes them in the slots its branch later reads. Modes 0 to 3 have their
 * own cases. Any other mode, which only the general constructor can set, falls through to the
 * toggleable call.
 */
package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.selection.ToggleableKt;
import androidx.compose.foundation.text.TextFieldScrollKt;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.state.ToggleableState;

import com.ixrilia.android.feature.session.SessionScreenKt;
import com.ixrilia.android.shared.ui.component.CustomHotspotEditorKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ComposeSlotLambda implements Function3 {
    /**
     * Modes 0, 1 and 2 come from the typed constructors; mode 3 and higher values can only come
     * from the general constructor.
     */
    public final int mode;
    /**
     * Holds the label in mode 0, the first state in mode 1, the action in mode 2, the scroller
     * position in mode 3, and the toggleable state in any other mode.
     */
    public final Object labelOrState;
    public final boolean enabled;
    /**
     * Holds the role in mode 0 and the fallback mode, the content lambda in mode 1, the state in
     * mode 2, and the overscroll effect in mode 3.
     */
    public final Object roleOrContent;
    /**
     * Holds the click callback in modes 0, 2 and the fallback, the second state in mode 1, and the
     * interaction source in mode 3.
     */
    public final Object onClickOrState;

    public ComposeSlotLambda(boolean enabled, String label, Role role, Function0 onClick) {
        this.mode = 0;
        this.enabled = enabled;
        this.labelOrState = label;
        this.roleOrContent = role;
        this.onClickOrState = onClick;
    }

    public ComposeSlotLambda(MutableState state, Function3 content, MutableState secondState, boolean enabled) {
        this.mode = 1;
        this.labelOrState = state;
        this.roleOrContent = content;
        this.onClickOrState = secondState;
        this.enabled = enabled;
    }

    /**
     * onClick goes into onClickOrState and action into labelOrState, which is the slot order case
     * 2 reads them back in.
     */
    public ComposeSlotLambda(boolean enabled, Function0 onClick, Function0 action, MutableState state) {
        this.mode = 2;
        this.enabled = enabled;
        this.onClickOrState = onClick;
        this.labelOrState = action;
        this.roleOrContent = state;
    }

    /**
     * The caller must pass objects of the types the chosen mode casts to; otherwise invoke throws
     * ClassCastException.
     */
    public ComposeSlotLambda(int mode, Object labelOrState, Object roleOrContent, Object onClickOrState, boolean enabled) {
        this.mode = mode;
        this.labelOrState = labelOrState;
        this.enabled = enabled;
        this.roleOrContent = roleOrContent;
        this.onClickOrState = onClickOrState;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Every branch unboxes arg3 into an int, so a null change-flags argument throws
        // NullPointerException in every mode.
        switch (this.mode) {
            case 0: {
                String label = (String)this.labelOrState;
                Role role = (Role)this.roleOrContent;
                Function0 onClick = (Function0)this.onClickOrState;
                Modifier modifier = (Modifier)arg1;
                Composer composer = (Composer)arg2;
                int changed = (Integer)arg3;
                return ClickableKt.c(this.enabled, label, role, onClick, modifier, composer, changed);
            }
            case 1: {
                MutableState state = (MutableState)this.labelOrState;
                Function3 content = (Function3)this.roleOrContent;
                MutableState secondState = (MutableState)this.onClickOrState;
                RowScope rowScope = (RowScope)arg1;
                Composer composer = (Composer)arg2;
                int changed = (Integer)arg3;
                return CustomHotspotEditorKt.editorRowContent(state, content, secondState, this.enabled, rowScope, composer, changed);
            }
            case 2: {
                Function0 onClick = (Function0)this.onClickOrState;
                Function0 action = (Function0)this.labelOrState;
                MutableState state = (MutableState)this.roleOrContent;
                ColumnScope columnScope = (ColumnScope)arg1;
                Composer composer = (Composer)arg2;
                int changed = (Integer)arg3;
                return SessionScreenKt.sessionColumnContent(this.enabled, onClick, action, state, columnScope, composer, changed);
            }
            case 3: {
                TextFieldScrollerPosition textFieldScrollerPosition = (TextFieldScrollerPosition)this.labelOrState;
                OverscrollEffect overscrollEffect = (OverscrollEffect)this.roleOrContent;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource)this.onClickOrState;
                Modifier modifier = (Modifier)arg1;
                Composer composer = (Composer)arg2;
                int changed = (Integer)arg3;
                return TextFieldScrollKt.b(textFieldScrollerPosition, this.enabled, overscrollEffect, mutableInteractionSource, modifier, composer, changed);
            }
        }
        // This point is reached for every mode outside 0 to 3, so an unexpected mode renders a
        // toggleable instead of failing.
        ToggleableState toggleableState = (ToggleableState)this.labelOrState;
        Role role = (Role)this.roleOrContent;
        Function0 onClick = (Function0)this.onClickOrState;
        Modifier modifier = (Modifier)arg1;
        Composer composer = (Composer)arg2;
        int changed = (Integer)arg3;
        return ToggleableKt.a(toggleableState, this.enabled, role, onClick, modifier, composer, changed);
    }
}
