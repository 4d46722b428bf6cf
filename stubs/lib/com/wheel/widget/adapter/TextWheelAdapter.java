/*
 * Stand-in for the wheel picker library's text adapter (no registry serves com.wheel.widget): the
 * items a WheelView shows, as a count and a text for each index.
 */
package com.wheel.widget.adapter;

import android.content.Context;

public abstract class TextWheelAdapter {

    protected TextWheelAdapter(Context context) {
    }

    public abstract int getItemsCount();

    /** The text shown for the item at index; null shows nothing. */
    public abstract CharSequence getItemText(int index);
}
