/*
 * Turns two stored Function0 callbacks into a one-argument function over a TextContextMenuSession.
 * It forwards both callbacks and the session to a selection helper picked by $switching_field: 0
 * uses SelectionManager_androidKt.k, and every other value uses
 * TextFieldSelectionManager_androidKt.a.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SessionActionHandler implements Function1 {
    public final int $switching_field;
    public final Function0 callbackA;
    public final Function0 callbackB;

    /**
     * The callbacks keep their positions: firstCallback becomes callbackA and is passed first to
     * whichever helper is chosen.
     */
    public SessionActionHandler(Function0 firstCallback, Function0 secondCallback, int i) {
        this.$switching_field = i;
        this.callbackA = firstCallback;
        this.callbackB = secondCallback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.$switching_field) {
            case 0:
                Function0 selectionFirst = this.callbackA;
                Function0 selectionSecond = this.callbackB;
                TextContextMenuSession selectionSession = (TextContextMenuSession) value;
                return SelectionManager_androidKt.k(selectionFirst, selectionSecond, selectionSession);
            default:
                Function0 fieldFirst = this.callbackA;
                Function0 fieldSecond = this.callbackB;
                TextContextMenuSession fieldSession = (TextContextMenuSession) value;
                return TextFieldSelectionManager_androidKt.a(fieldFirst, fieldSecond, fieldSession);
        }
    }
}
