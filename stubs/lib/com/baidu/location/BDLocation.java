/* Stand-in for Baidu location's BDLocation (no registry serves the Baidu SDK): one position fix. */
package com.baidu.location;

/** One position fix, as {@link LocationClient} reports it. */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final int locType;

    BDLocation(double latitude, double longitude, int locType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The kind of fix; 167 means no position could be found. */
    public int getLocType() {
        return locType;
    }
}
