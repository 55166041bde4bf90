/*
 * Supplies route serializers on demand: invoke calls createSerializer on one of ten route types
 * picked by kind. Kinds 0 through 8 follow the alphabetical order of the route names.
 */
package com.ixrilia.android.shared.ui.navigation;

import kotlin.jvm.functions.Function0;

public final class RouteFactory implements Function0 {
    public final int kind;

    public RouteFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> AboutRoute.createSerializer();
            case 1 -> CatalogRoute.createSerializer();
            case 2 -> EndSessionRoute.createSerializer();
            case 3 -> ExploreRoute.createSerializer();
            case 4 -> FavoritesListRoute.createSerializer();
            case 5 -> HistoryRoute.createSerializer();
            case 6 -> HomeRoute.createSerializer();
            case 7 -> LifeListRoute.createSerializer();
            case 8 -> MyHotspotsRoute.createSerializer();
            // Kind 9 and every out-of-range value, including negatives, land here, so an
            // unexpected kind quietly yields the SessionRoute serializer.
            default -> SessionRoute.createSerializer();
        };
    }
}
