/*
 * Adds nothing to ViewSwitchListener, so implementers receive the same onSwitched callback.
 */
package com.garveto.freshbee.view;

public interface ViewSwitchObserver extends ViewSwitchListener{

}
