/*
 * Stand-in for the wheel picker library's one-wheel result callback (no registry serves
 * com.wheel.widget): a one-wheel dialog hands it the picked text. The app's callers implement it
 * under several names (OnTextSelectedListener, OnWheelSelectedListener, OnValueSelectedListener,
 * OnWheelSelectListener), each of which passes onResult on to its own method.
 */
package com.wheel.widget;

public interface OnWheelResultListener {

    void onResult(String text);
}
