/*
 * Stand-in for the Baidu map SDK, which no registry here serves: only the members that the app
 * calls. The stand-in map needs no set-up, so there is nothing to initialise.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
