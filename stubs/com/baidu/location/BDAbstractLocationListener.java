// Stand-in for the Baidu Location SDK's BDAbstractLocationListener (not served by any registry
// here).
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    /**
     * Called on the main thread with each position, or with a location error.
     */
    public abstract void onReceiveLocation(BDLocation location);
}
