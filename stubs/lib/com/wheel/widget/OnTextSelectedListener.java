/*
 * Stand-in for the wheel picker library's OnTextSelectedListener (no registry serves
 * com.wheel.widget): a one-wheel result callback whose own method gets the picked text.
 */
package com.wheel.widget;

public interface OnTextSelectedListener extends OnWheelResultListener {

    void onTextSelected(String text);

    @Override
    default void onResult(String text) {
        onTextSelected(text);
    }
}
