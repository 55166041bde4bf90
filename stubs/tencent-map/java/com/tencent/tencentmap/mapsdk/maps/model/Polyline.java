// Stand-in for the Tencent Map SDK type com.tencent.tencentmap.mapsdk.maps.model.Polyline (an
// interface there): a line the map holds, made by TencentMap.addPolyline from its options.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final String id;
    private final PolylineOptions options;
    private final List<Polyline> owner;

    public Polyline(String id, PolylineOptions options, List<Polyline> owner) {
        this.id = id;
        this.options = options;
        this.owner = owner;
    }

    public String getId() {
        return id;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(options.getPoints());
    }

    public int getColor() {
        return options.getColor();
    }

    public float getWidth() {
        return options.getWidth();
    }

    public void remove() {
        owner.remove(this);
    }
}
