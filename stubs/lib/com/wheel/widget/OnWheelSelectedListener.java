/*
 * Stand-in for the wheel picker library's OnWheelSelectedListener (no registry serves
 * com.wheel.widget): a one-wheel result callback whose own method gets the picked text.
 */
package com.wheel.widget;

public interface OnWheelSelectedListener extends OnWheelResultListener {

    void onSelected(String text);

    @Override
    default void onResult(String text) {
        onSelected(text);
    }
}
