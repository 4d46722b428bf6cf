/*
 * Stand-in for the wheel picker library's OnWheelSelectListener (no registry serves
 * com.wheel.widget): the app uses it both as a one-wheel result (onCategorySelected) and as a
 * two-wheel result (onSelect with a name and an id), so an implementer overrides the one it is
 * given for; the other does nothing.
 */
package com.wheel.widget;

public interface OnWheelSelectListener extends OnWheelResultListener, OnWheelPairResultListener {

    default void onCategorySelected(String category) {
    }

    default void onSelect(String name, String id) {
    }

    @Override
    default void onResult(String text) {
        onCategorySelected(text);
    }

    @Override
    default void onResult(String first, String second) {
        onSelect(first, second);
    }
}
