/*
 * A three-argument function that takes a parameter, a Composer and an int of flags and forwards
 * them, after the stored MovableContent, to MovableContentKt: kind 0 calls b, and any other kind
 * calls g. The parameter is passed through as a plain Object.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentKt;

import kotlin.jvm.functions.Function3;

public final class MovableContentLambda implements Function3 {
    // Selects which wrapped call is made.
    public final int kind;
    public final MovableContent content;

    public MovableContentLambda(MovableContent movableContent, int kind) {
        this.kind = kind;
        this.content = movableContent;
    }

    @Override
    public final Object invoke(Object parameter, Object composerArg, Object flagsArg) {
        Composer composer;
        int flags;
        switch (this.kind) {
            case 0: {
                composer = (Composer)composerArg;
                flags = (Integer)flagsArg;
                return MovableContentKt.b(this.content, parameter, composer, flags);
            }
        }
        // Every kind except 0 lands here.
        composer = (Composer)composerArg;
        flags = (Integer)flagsArg;
        return MovableContentKt.g(this.content, parameter, composer, flags);
    }
}
