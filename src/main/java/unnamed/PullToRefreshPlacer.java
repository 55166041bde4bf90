/*
 * Captures a measured Placeable, the pull-to-refresh state and its settings so they can be applied
 * later as a one-argument placement callback. invoke receives the Placeable.PlacementScope and
 * passes it, together with the six captured values, to PullToRefreshDefaults.d, returning that
 * call's result. Any other argument type fails the cast with ClassCastException.
 */
package unnamed;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PullToRefreshPlacer implements Function1 {
    public final Placeable placeable;
    public final PullToRefreshState state;
    public final boolean isRefreshing;
    public final float distance;
    public final float elevation;
    public final Shape shape;

    public PullToRefreshPlacer(Placeable placeable, PullToRefreshState pullToRefreshState, boolean isRefreshing, float distance, float elevation, Shape shape) {
        this.placeable = placeable;
        this.state = pullToRefreshState;
        this.isRefreshing = isRefreshing;
        this.distance = distance;
        this.elevation = elevation;
        this.shape = shape;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Shape shape = this.shape;
        return PullToRefreshDefaults.d(this.placeable, this.state, this.isRefreshing, this.distance, this.elevation, shape, (Placeable.PlacementScope) obj);
    }
}
