/*
 * Stand-in for the Baidu map SDK, which no registry here serves: only the members that the app
 * calls. Makes the changes of the map's centre.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newLatLng(LatLng target) {
        return new MapStatusUpdate(target);
    }
}
