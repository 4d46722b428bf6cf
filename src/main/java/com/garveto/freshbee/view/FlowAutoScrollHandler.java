/*
 * Each message moves the flow one screen forward and then posts a new message after timeSpan, so a
 * single first message keeps auto-scrolling going.
 */
package com.garveto.freshbee.view;

import android.os.Handler;
import android.os.Message;

class FlowAutoScrollHandler extends Handler {

    final ViewFlow flow;

    FlowAutoScrollHandler(ViewFlow flow) {
        this.flow = flow;
    }

    @Override
    public void handleMessage(Message msg) {
        // The modulo wraps to the start. With 3 children, screen 2 moves to screen 0.
        flow.snapToScreen((flow.mCurrentScreen + 1) % flow.getChildCount());
        sendMessageDelayed(flow.handler.obtainMessage(0), flow.timeSpan);
    }
}
