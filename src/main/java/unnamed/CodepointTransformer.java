/*
 * Transforms each codepoint of a secure text field by forwarding it to one of two helpers, chosen
 * by the kind fixed at construction. Kind 0 casts the stored state to State, and any other kind
 * casts it to SecureTextFieldController.
 */
package unnamed;

import androidx.compose.foundation.text.BasicSecureTextFieldKt;
import androidx.compose.foundation.text.SecureTextFieldController;
import androidx.compose.foundation.text.input.internal.CodepointTransformation;
import androidx.compose.runtime.State;

public final class CodepointTransformer implements CodepointTransformation {
    public final int kind;
    /**
     * The state is cast on every call to the type its kind requires. A mismatch therefore throws
     * ClassCastException inside transform, not at construction.
     */
    public final Object state;

    public CodepointTransformer(Object state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final int transform(int codepoint, int orderInString) {
        int kind = this.kind;
        Object state = this.state;
        switch (kind) {
            case 0: {
                return BasicSecureTextFieldKt.g((State) state, codepoint, orderInString);
            }
            default: {
                return SecureTextFieldController.b((SecureTextFieldController) state, codepoint, orderInString);
            }
        }
    }
}
