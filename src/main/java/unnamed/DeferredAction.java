/*
 * Wraps one of three library calls so that it runs only when invoke is called. Each call takes a
 * target, an argument and a boolean flag. Each constructor fixes kind: 0 pairs an HTTP/2 reader
 * runnable with Settings, 1 a navigator state with a back stack entry, and 2 a drawer state with a
 * coroutine scope. invoke returns whatever the chosen call returns.
 */
package unnamed;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

public final class DeferredAction implements Function0 {
    public final int kind;

    public final boolean flag;

    public final Object target;

    public final Object argument;

    @Override
    public final Object invoke() {
        // Only the three constructors set kind, so it is always 0, 1 or 2, and the default branch
        // serves kind 2.
        switch (this.kind) {
            case 0:
                return Http2Connection.ReaderRunnable.d((Http2Connection.ReaderRunnable) this.target, this.flag, (Settings) this.argument);
            case 1:
                return NavController.NavControllerNavigatorState.b((NavController.NavControllerNavigatorState) this.target, (NavBackStackEntry) this.argument, this.flag);
            default:
                return NavigationDrawerKt.a(this.flag, (DrawerState) this.target, (CoroutineScope) this.argument);
        }
    }

    public DeferredAction(NavController.NavControllerNavigatorState navigatorState, NavBackStackEntry entry, boolean flag) {
        this.kind = 1;
        this.target = navigatorState;
        this.argument = entry;
        this.flag = flag;
    }

    public DeferredAction(Http2Connection.ReaderRunnable readerRunnable, boolean flag, Settings settings) {
        this.kind = 0;
        this.target = readerRunnable;
        this.flag = flag;
        this.argument = settings;
    }

    public DeferredAction(boolean flag, DrawerState drawerState, CoroutineScope scope) {
        this.kind = 2;
        this.flag = flag;
        this.target = drawerState;
        this.argument = scope;
    }
}
