/*
 * Wraps one zero-argument action and, when invoked, hands it to one of fourteen static targets
 * selected by mode, returning that target's result. Every branch receives the same action; only
 * the receiver changes. The receivers span a screen helper, the Material top bar, bottom sheet,
 * drawer and progress indicators, navigation, Coil's OkHttp fetcher and OkHttp's Handshake.
 */
package unnamed;

import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.navigation.internal.NavControllerImpl;

import coil3.network.okhttp.OkHttpNetworkFetcher;

import com.ixrilia.android.feature.history.AddHistoricalSessionScreenKt;

import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

public final class ZeroArgActionLambda implements Function0 {
    public final int mode;

    public final Function0 action;

    public ZeroArgActionLambda(int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Modes 0 to 12 map one-to-one onto targets. Mode 13 and any unmatched value, including
        // negative ones, reach ProgressIndicatorKt.a, so an out-of-range mode still runs that
        // branch.
        switch (this.mode) {
            case 0:
                return AddHistoricalSessionScreenKt.runAction(this.action);
            case 1:
                return DefaultTwoRowsTopAppBarOverride.f(this.action);
            case 2:
                return DefaultTwoRowsTopAppBarOverride.i(this.action);
            case 3:
                return DefaultTwoRowsTopAppBarOverride.c(this.action);
            case 4:
                return Handshake.a(this.action);
            case 5:
                return ModalBottomSheetKt.s(this.action);
            case 6:
                return NavControllerImpl.h(this.action);
            case 7:
                return NavigationDrawerKt.z(this.action);
            // Modes 8 to 11 all target OkHttpNetworkFetcher with the same action and differ only
            // in which method is called.
            case 8:
                return OkHttpNetworkFetcher.e(this.action);
            case 9:
                return OkHttpNetworkFetcher.d(this.action);
            case 10:
                return OkHttpNetworkFetcher.f(this.action);
            case 11:
                return OkHttpNetworkFetcher.h(this.action);
            case 12:
                return ProgressIndicatorKt.c(this.action);
            default:
                return ProgressIndicatorKt.a(this.action);
        }
    }
}
