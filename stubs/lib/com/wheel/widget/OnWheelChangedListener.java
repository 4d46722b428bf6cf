/*
 * Stand-in for the wheel picker library's change listener (no registry serves com.wheel.widget):
 * told each time a WheelView's current item changes.
 */
package com.wheel.widget;

public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
