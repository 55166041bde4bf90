/*
 * Produces a value on demand from one captured object, routed by kind. Kind 0 goes to a
 * TextLinkScope helper over an IntRect, 1 to a TextStringSimpleNode helper, 2 to a window Version
 * helper, and any other kind to a WideNavigationRailStateImpl helper.
 */
package unnamed;

import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.material3.WideNavigationRailStateImpl;
import androidx.compose.ui.unit.IntRect;
import androidx.window.core.Version;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int kind;
    /**
     * Its runtime type must match the cast for the chosen kind in invoke. The object is passed to
     * the helper again on every call.
     */
    public final Object value;

    public ValueSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TextLinkScope.j((IntRect) this.value);
            case 1:
                return TextStringSimpleNode.b((TextStringSimpleNode) this.value);
            case 2:
                return Version.a((Version) this.value);
            default:
                return WideNavigationRailStateImpl.a((WideNavigationRailStateImpl) this.value);
        }
    }
}
