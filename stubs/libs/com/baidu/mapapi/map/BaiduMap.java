/*
 * Stand-in for the Baidu map SDK, which no registry here serves: only the members that the app
 * calls. It keeps the centre and the markers that it is given.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private MapStatus mapStatus;
    private final List<MarkerOptions> markers = new ArrayList<>();

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = new MapStatus(update.target);
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void addOverlay(MarkerOptions marker) {
        markers.add(marker);
    }

    public List<MarkerOptions> getMarkers() {
        return markers;
    }
}
