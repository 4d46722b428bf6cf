/*
 * Stand-in for the wheel picker library's list adapter (no registry serves com.wheel.widget): shows
 * each item of a list by its toString().
 */
package com.wheel.widget.adapter;

import android.content.Context;

import java.util.List;

public class ArrayWheelAdapter<T> extends TextWheelAdapter {

    private final List<T> items;

    public ArrayWheelAdapter(Context context, List<T> items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        return index >= 0 && index < items.size() ? String.valueOf(items.get(index)) : null;
    }
}
