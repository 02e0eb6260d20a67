/*
 * Stand-in for the Baidu map SDK, which no registry here serves: only the members that the app
 * calls. The map's state: its centre.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {
    public final LatLng target;

    MapStatus(LatLng target) {
        this.target = target;
    }
}
