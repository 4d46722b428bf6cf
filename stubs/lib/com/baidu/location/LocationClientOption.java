/* Stand-in for Baidu location's LocationClientOption (no registry serves the Baidu SDK): holds the settings a LocationClient runs with. */
package com.baidu.location;

/** Settings for a {@link LocationClient}; it uses only the scan span. */
public class LocationClientOption {

    public enum LocationMode {
        Battery_Saving
    }

    int scanSpan;

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    /** Milliseconds between fixes; below 1000 the client reports once per start. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
    }
}
