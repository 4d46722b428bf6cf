/*
 * Stand-in for the wheel picker library's two-wheel result callback (no registry serves
 * com.wheel.widget): a two-wheel dialog hands it the two picked texts. The app's callers implement
 * it under several names (OnOptionSelectedListener, OnTimeSelectedListener, OnWheelSelectListener),
 * each of which passes onResult on to its own method.
 */
package com.wheel.widget;

public interface OnWheelPairResultListener {

    void onResult(String first, String second);
}
