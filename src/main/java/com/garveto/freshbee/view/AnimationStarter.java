/*
 * Wraps an AnimationDrawable in a Runnable whose run starts that animation, so the start can be
 * posted and carried out later instead of called at once.
 */
package com.garveto.freshbee.view;

import android.graphics.drawable.AnimationDrawable;

class AnimationStarter implements Runnable {

    final PtrFrameUIHandler frameHandler;
    final AnimationDrawable drawable;

    AnimationStarter(PtrFrameUIHandler frameHandler, AnimationDrawable drawable) {
        this.frameHandler = frameHandler;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        drawable.start();
    }
}
