/*
 * Stand-in for the wheel picker library's OnValueSelectedListener (no registry serves
 * com.wheel.widget): a one-wheel result callback whose own method gets the picked text.
 */
package com.wheel.widget;

public interface OnValueSelectedListener extends OnWheelResultListener {

    void onValueSelected(String value);

    @Override
    default void onResult(String text) {
        onValueSelected(text);
    }
}
