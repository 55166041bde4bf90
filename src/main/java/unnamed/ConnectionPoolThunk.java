/*
 * Deferred zero-argument call that passes the captured SQLiteDriver and name to one of three
 * ConnectionPoolImpl helpers. Kind 0 selects b, kind 1 selects c and any other kind selects d.
 */
package unnamed;

import androidx.room.coroutines.ConnectionPoolImpl;
import androidx.sqlite.SQLiteDriver;

import kotlin.jvm.functions.Function0;

public final class ConnectionPoolThunk implements Function0 {
    public final int kind;
    public final SQLiteDriver driver;
    public final String name;

    public ConnectionPoolThunk(SQLiteDriver driver, String name, int kind) {
        this.kind = kind;
        this.driver = driver;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached: each invoke calls the chosen helper again with the same driver and
        // name.
        switch(this.kind) {
            case 0: return ConnectionPoolImpl.b(this.driver, this.name);
            case 1: return ConnectionPoolImpl.c(this.driver, this.name);
            default: return ConnectionPoolImpl.d(this.driver, this.name);
        }
    }
}
