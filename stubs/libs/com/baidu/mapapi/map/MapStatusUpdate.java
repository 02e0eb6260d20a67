/*
 * Stand-in for the Baidu map SDK, which no registry here serves: only the members that the app
 * calls. A change of the map's centre.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
    final LatLng target;

    MapStatusUpdate(LatLng target) {
        this.target = target;
    }
}
