/*
 * Defers one of seven static calls on SafeWindowLayoutComponentProvider, each given the stored
 * provider, until invoked, then returns that call's result.
 */
package unnamed;

import androidx.window.layout.SafeWindowLayoutComponentProvider;

import kotlin.jvm.functions.Function0;

public final class WindowLayoutCheck implements Function0 {
    public final SafeWindowLayoutComponentProvider provider;
    public final int kind;
    public WindowLayoutCheck(SafeWindowLayoutComponentProvider provider, int kind) { this.kind = kind; this.provider = provider; }
    @Override
    public final Object invoke() {
        // The kind-to-method map is not alphabetical: 0 is c, 1 d, 2 g, 3 e, 4 a, 5 b, and any
        // other value f.
        return switch (this.kind) {
            case 0 -> SafeWindowLayoutComponentProvider.c(this.provider);
            case 1 -> SafeWindowLayoutComponentProvider.d(this.provider);
            case 2 -> SafeWindowLayoutComponentProvider.g(this.provider);
            case 3 -> SafeWindowLayoutComponentProvider.e(this.provider);
            case 4 -> SafeWindowLayoutComponentProvider.a(this.provider);
            case 5 -> SafeWindowLayoutComponentProvider.b(this.provider);
            default -> SafeWindowLayoutComponentProvider.f(this.provider);
        };
    }
}
