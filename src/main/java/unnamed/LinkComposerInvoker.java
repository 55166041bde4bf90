/*
 * Wraps one LinkComposer in a no-argument Function0. invoke calls LinkComposer.f when kind is 0
 * and LinkComposer.b for every other kind, and returns the result unchanged.
 */
package unnamed;

import androidx.compose.runtime.LinkComposer;

import kotlin.jvm.functions.Function0;

public final class LinkComposerInvoker implements Function0 {
    public final int kind;
    public final LinkComposer composer;

    public LinkComposerInvoker(LinkComposer composer, int kind) {
        this.kind = kind;
        this.composer = composer;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final LinkComposer composer = this.composer;
        //@formatter:off
        return switch (kind) {
            case 0 -> LinkComposer.f(composer);
            default -> LinkComposer.b(composer);
        };
        //@formatter:on
    }
}
