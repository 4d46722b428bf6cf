/*
 * Sends a click on any view it is attached to straight to goBack on the title-bar activity it
 * holds.
 */
package com.garveto.freshbee.ui;

import android.view.View;

class BackClickListener implements View.OnClickListener
{
    final  BaseTitleBarActivity activity;

    BackClickListener(BaseTitleBarActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.goBack();
    }
}
