// Stand-in for the Baidu Location SDK's LocationClient (a device, not served by any registry
// here): reports the position that the Java system property pay.location gives.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * start() reports once, on the main thread, the position in pay.location
 * ("latitude,longitude,address"), or a TypeCriteriaException location (no valid basis for a
 * position) when it is not set. stop() before the report cancels it.
 */
public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Runnable report = this::report;
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        handler.post(report);
    }

    public void stop() {
        handler.removeCallbacks(report);
    }

    private void report() {
        String setting = System.getProperty("pay.location");
        BDLocation location;
        if (setting == null) {
            location = new BDLocation(BDLocation.TypeCriteriaException, 0, 0, null, option.coorType);
        } else {
            String[] parts = setting.split(",", 3);
            String address = option.isNeedAddress && parts.length > 2 ? parts[2] : null;
            location = new BDLocation(BDLocation.TypeGpsLocation, Double.parseDouble(parts[0].trim()),
                    Double.parseDouble(parts[1].trim()), address, option.coorType);
        }
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
