/*
 * Stand-in for the wheel picker library's OnOptionSelectedListener (no registry serves
 * com.wheel.widget): a two-wheel result callback whose own method gets the two picked
 * texts.
 */
package com.wheel.widget;

public interface OnOptionSelectedListener extends OnWheelPairResultListener {

    void onOptionSelected(String title, String text);

    @Override
    default void onResult(String first, String second) {
        onOptionSelected(first, second);
    }
}
