/*
 * Defers a call on a SelectionRegistrar: invoking it returns BasicTextKt.f for kind 0 and
 * BasicTextKt.r for any other kind, with the registrar as the only argument.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.selection.SelectionRegistrar;

import kotlin.jvm.functions.Function0;

public final class SelectionRegistrarThunk implements Function0 {
    public final SelectionRegistrar registrar;
    public final int kind;

    public SelectionRegistrarThunk(SelectionRegistrar registrar, int kind) {
        this.kind = kind;
        this.registrar = registrar;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return BasicTextKt.f(this.registrar);
            default:
                return BasicTextKt.r(this.registrar);
        }
    }
}
