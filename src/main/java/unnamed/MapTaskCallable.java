/*
 * Defers one of four calls until the Callable runs, choosing the call by opcode and casting the
 * three stored objects to that call's parameter types. The roles of key and argument depend on the
 * opcode: key is a String for opcodes 0 and 1, a List for opcode 2, and a Context otherwise.
 */
package unnamed;

import android.content.Context;

import com.tencent.mapsdk.internal.jl;
import com.tencent.mapsdk.internal.jn;
import com.tencent.mapsdk.internal.qk;
import com.tencent.mapsdk.internal.so;
import com.tencent.tencentmap.mapsdk.maps.model.OverSeaSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MapTaskCallable implements Callable {
    public final int opcode;
    public final Object target;
    public final Object key;
    public final Object argument;

    public MapTaskCallable(Object target, Object key, Object argument, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.key = key;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        // Opcodes other than 0 to 2 take the default branch. A type mismatch shows up as a
        // ClassCastException only when call runs, not at construction.
        switch (this.opcode) {
            case 0:
                return jl.c((jl) this.target, (String) this.key, (jn) this.argument);
            case 1:
                return jl.a((jl) this.target, (String) this.key, (Class) this.argument);
            case 2:
                return qk.b((qk) this.target, (List) this.key, (ArrayList) this.argument);
            default:
                return so.a((so) this.target, (Context) this.key, (OverSeaSource) this.argument);
        }
    }
}
