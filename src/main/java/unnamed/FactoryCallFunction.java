/*
 * Provides one Function0 class for thirty no-argument calls, choosing the call by the integer case
 * stored at construction, and invoke returns whatever that static call returns. The case number is
 * the only state, so instances with the same number behave identically. This class keeps no
 * result, so every invoke reaches the target again.
 */
package unnamed;

import androidx.activity.compose.ReportDrawnKt;
import androidx.compose.foundation.OverscrollConfiguration_androidKt;
import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.RippleKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistryKt;
import androidx.navigationevent.compose.NavigationEventHandlerKt;

import coil3.RealImageLoaderKt;
import coil3.network.NetworkFetcher;
import coil3.network.okhttp.OkHttpNetworkFetcher;

import com.ixrilia.android.core.network.dto.ProvinceMonthlyResponseDto;
import com.ixrilia.android.core.network.dto.ProvinceMonthlySpeciesDto;
import com.ixrilia.android.core.network.dto.QWeatherDailyResponse;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.ProduceKt;

public final class FactoryCallFunction implements Function0 {
    /**
     * Case number: 0 to 28 select the listed targets, and anything else, negatives included,
     * reaches the RippleKt default.
     */
    public final int d;

    public FactoryCallFunction(int i) {
        this.d = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.d) {
            // Cases 0 to 6 all call into NavigationEventHandlerKt, each through a different
            // function.
            case 0:
                return NavigationEventHandlerKt.a();
            case 1:
                return NavigationEventHandlerKt.l();
            case 2:
                return NavigationEventHandlerKt.m();
            case 3:
                return NavigationEventHandlerKt.e();
            case 4:
                return NavigationEventHandlerKt.n();
            case 5:
                return NavigationEventHandlerKt.h();
            case 6:
                return NavigationEventHandlerKt.i();
            case 7:
                return NavigationRailKt.d();
            case 8:
                // Cases 8 to 16 call helpers on the network fetcher classes of the coil image
                // loading library.
                return NetworkFetcher.Factory.e();
            case 9:
                return NetworkFetcher.Factory.c();
            case 10:
                return NetworkFetcher.Factory.b();
            case 11:
                return NetworkFetcher.Factory.d();
            case 12:
                return OkHttpNetworkFetcher.g();
            case 13:
                return OkHttpNetworkFetcher.b();
            case 14:
                return OkHttpNetworkFetcher.c();
            case 15:
                return OkHttpNetworkFetcher.a();
            case 16:
                return OkHttpNetworkFetcher.j();
            case 17:
                return OverscrollConfiguration_androidKt.a();
            case 18:
                return PlatformSelectionBehaviors_androidKt.a();
            case 19:
                return ProduceKt.a();
            case 20:
                // Cases 20, 21 and 23 reach the app's own network response classes rather than a
                // library.
                return ProvinceMonthlyResponseDto.speciesSerializer();
            case 21:
                return ProvinceMonthlySpeciesDto.createLazyValue();
            case 22:
                return PullToRefreshKt.b();
            case 23:
                return QWeatherDailyResponse.createLazyValue();
            case 24:
                return RealImageLoaderKt.a();
            case 25:
                return RealImageLoaderKt.b();
            case 26:
                return ReceiveContentConfigurationKt.a();
            case 27:
                return ReportDrawnKt.e();
            case 28:
                return RetainedValuesStoreRegistryKt.a();
            // Case 29 and any unexpected value return RippleKt's result, so a wrong case number
            // yields an unrelated object instead of failing.
            default:
                return RippleKt.a();
        }
    }
}
