/*
 * Receives a map id as a Long and passes it to one of three handleMapId methods chosen by kind: 0
 * for BirdTencentMap, 1 for DraggableMap, anything else for TrackMapView.
 */
package com.ixrilia.android.core.map;

import kotlin.jvm.functions.Function1;

public final class MapIdHandler implements Function1 {
    public final int kind;

    public MapIdHandler(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast runs before the switch, so a non-Long argument fails for every kind.
        Long l = (Long) obj;
        switch (this.kind) {
            case 0:
                return BirdTencentMapKt$BirdTencentMap$4$1.handleMapId(l);
            case 1:
                return DraggableMapKt$DraggableMap$5$1.handleMapId(l);
            default:
                return TrackMapViewKt$TrackMapView$4$1.handleMapId(l);
        }
    }
}
