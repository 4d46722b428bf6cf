/*
 * Time picker listener that passes the chosen opening and closing times to the fragment's
 * updateTime without changing them.
 */
package com.garveto.freshbee.ui.Store.fragment;

import com.wheel.widget.OnTimeSelectedListener;

class StoreMeTimeChangeListener implements OnTimeSelectedListener {
    final StoreMeFragment meFragment;

    StoreMeTimeChangeListener(StoreMeFragment storeMeFragment) {
        meFragment = storeMeFragment;
    }

    @Override
    public void onTimeSelected(String openTime, String closeTime) {
        meFragment.updateTime(openTime, closeTime);
    }
}
