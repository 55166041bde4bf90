/*
 * Deferred call over a captured LazyListState. Kind 0 calls DatePickerKt.f and any other kind
 * calls the LazyLayoutSemanticState helper. Each invoke calls the helper again, so it sees the
 * state as it stands at that moment.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyLayoutSemanticStateKt$LazyLayoutSemanticState$1;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerKt;

import kotlin.jvm.functions.Function0;

public final class ScrollPositionThunk implements Function0 {
    public final int kind;
    public final LazyListState state;

    public ScrollPositionThunk(LazyListState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DatePickerKt.f(this.state);
            default:
                return LazyLayoutSemanticStateKt$LazyLayoutSemanticState$1.a(this.state);
        }
    }
}
