/*
 * Stand-in for the Baidu map SDK, which no registry here serves: only the members that the app
 * calls. A marker's icon, taken from a drawable resource.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
