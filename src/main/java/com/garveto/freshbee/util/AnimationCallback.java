/*
 * Callback that FlyAnimationListener invokes when a cart fly animation ends.
 */
package com.garveto.freshbee.util;

public interface AnimationCallback {
    void onFinished();
}
