/*
 * Two callbacks that tell an implementer when a flow state starts and when it stops.
 */
package com.garveto.freshbee.view;

public interface FlowStateListener {
    void onStateStart();
    void onStateStop();
}
