/*
 * Stand-in for the wheel picker library's OnTimeSelectedListener (no registry serves
 * com.wheel.widget): a two-wheel result callback whose own method gets the two picked
 * texts.
 */
package com.wheel.widget;

public interface OnTimeSelectedListener extends OnWheelPairResultListener {

    void onTimeSelected(String first, String second);

    @Override
    default void onResult(String first, String second) {
        onTimeSelected(first, second);
    }
}
