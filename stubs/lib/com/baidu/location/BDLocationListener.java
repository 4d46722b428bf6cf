/* Stand-in for Baidu location's BDLocationListener (no registry serves the Baidu SDK). */
package com.baidu.location;

/** Receives the positions a {@link LocationClient} reports. */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
