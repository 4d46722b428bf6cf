/*
 * Callback told which view became current and at which position after a switch.
 */
package com.garveto.freshbee.view;

import android.view.View;

public interface ViewSwitchListener {
    void onSwitched(View view, int position);
}
