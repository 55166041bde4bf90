/*
 * Wraps thirty stateless one-argument calls behind Function1, with the target chosen only by
 * variant. invoke casts its single argument to the type the selected function takes and returns
 * that function's result. The only thing an instance holds is its variant number. As a result, any
 * two instances with the same variant behave identically and can stand in for one another.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.foundation.OverscrollKt;
import androidx.compose.foundation.ProgressSemanticsKt;
import androidx.compose.foundation.gestures.OffsetSmoother;
import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.Navigation;
import androidx.navigation.Navigator;
import androidx.navigation.PopUpToBuilder;
import androidx.navigation.compose.NavHostKt;
import androidx.sqlite.SQLiteConnection;

import com.ixrilia.android.core.data.database.dao.ObservationDao_Impl;
import com.ixrilia.android.core.di.NetworkModule;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.internal.format.parser.ParseError;
import kotlinx.datetime.internal.format.parser.ParserKt;
import kotlinx.serialization.json.JsonBuilder;

public final class ComposeUtilityFunction implements Function1 {
    // Selects which wrapped call invoke() forwards to.
    public final int variant;

    /**
     * Nothing but the variant is captured. For example, new
     * ComposeUtilityFunction(13).invoke(connection) calls
     * ObservationDao_Impl.readAllTimeStats(connection).
     */
    public ComposeUtilityFunction(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any variant outside 0 to 28 reaches default and calls PullToRefreshDefaults.c, so an
        // out-of-range number still casts its argument to ContentDrawScope.
        switch (this.variant) {
            case 0:
                // Variants 0 to 3 all take an AnimatedContentTransitionScope and differ only in
                // which NavHostKt function runs.
                return NavHostKt.p((AnimatedContentTransitionScope) obj);
            case 1:
                return NavHostKt.a((AnimatedContentTransitionScope) obj);
            case 2:
                return NavHostKt.B((AnimatedContentTransitionScope) obj);
            case 3:
                return NavHostKt.o((AnimatedContentTransitionScope) obj);
            case 4:
                // Variants 4 to 6 each pass a PopUpToBuilder to a different NavOptionsBuilder
                // function.
                return NavOptionsBuilder.c((PopUpToBuilder) obj);
            case 5:
                return NavOptionsBuilder.b((PopUpToBuilder) obj);
            case 6:
                return NavOptionsBuilder.a((PopUpToBuilder) obj);
            case 7:
                // Variants 7 and 8 both take a View and call Navigation.a and Navigation.b
                // respectively.
                return Navigation.a((View) obj);
            case 8:
                return Navigation.b((View) obj);
            case 9:
                return NavigationDrawerKt.u((SemanticsPropertyReceiver) obj);
            case 10:
                return NavigationDrawerKt.b((DrawerValue) obj);
            case 11:
                return Navigator.a((NavOptionsBuilder) obj);
            case 12:
                // The JsonBuilder argument matches the receiver of a kotlinx.serialization Json
                // builder block, so this variant can be used as that block.
                return NetworkModule.configureJson((JsonBuilder) obj);
            case 13:
                // Variants 13 to 15 each run one ObservationDao_Impl read against the
                // SQLiteConnection they are given.
                return ObservationDao_Impl.readAllTimeStats((SQLiteConnection) obj);
            case 14:
                return ObservationDao_Impl.readLifeList((SQLiteConnection) obj);
            case 15:
                return ObservationDao_Impl.readPreviouslyObservedSpeciesIds((SQLiteConnection) obj);
            case 16:
                // Variants 16 and 17 receive their value as a boxed Long.
                return OffsetSmoother.b((Long) obj);
            case 17:
                return OffsetSmoother.a((Long) obj);
            case 18:
                return OverscrollKt.a((CompositionLocalAccessorScope) obj);
            case 19:
                return PagerMeasureKt.a((Placeable.PlacementScope) obj);
            case 20:
                return ParserKt.a((ParseError) obj);
            case 21:
                return ProcessTextApi23Impl.a((Context) obj);
            case 22:
                // Variants 22 to 27 each pass a KeyframesSpecConfig to a different
                // ProgressIndicatorKt function.
                return ProgressIndicatorKt.f((KeyframesSpec.KeyframesSpecConfig) obj);
            case 23:
                return ProgressIndicatorKt.j((KeyframesSpec.KeyframesSpecConfig) obj);
            case 24:
                return ProgressIndicatorKt.p((KeyframesSpec.KeyframesSpecConfig) obj);
            case 25:
                return ProgressIndicatorKt.D((KeyframesSpec.KeyframesSpecConfig) obj);
            case 26:
                return ProgressIndicatorKt.C((KeyframesSpec.KeyframesSpecConfig) obj);
            case 27:
                return ProgressIndicatorKt.q((KeyframesSpec.KeyframesSpecConfig) obj);
            case 28:
                return ProgressSemanticsKt.b((SemanticsPropertyReceiver) obj);
            default:
                return PullToRefreshDefaults.c((ContentDrawScope) obj);
        }
    }
}
