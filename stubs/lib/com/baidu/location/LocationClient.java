/*
 * Stand-in for Baidu location's LocationClient (no registry serves the Baidu SDK). The device's
 * position is a setting: the Java system properties "location.latitude" and "location.longitude",
 * or 39.9042, 116.4074 when they are unset. Fixes reach the listeners on the main thread.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Reports the device position to its listeners from start() until stop(). */
public class LocationClient {
    /** Location type of a satellite fix. */
    private static final int TYPE_GPS_FIX = 61;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /** Starts reporting: the first fix is posted to the main thread at once. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private static BDLocation currentLocation() {
        double latitude = Double.parseDouble(System.getProperty("location.latitude", "39.9042"));
        double longitude = Double.parseDouble(System.getProperty("location.longitude", "116.4074"));
        return new BDLocation(latitude, longitude, TYPE_GPS_FIX);
    }
}
