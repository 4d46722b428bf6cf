/*
 * Counts milliseconds on a background thread until the indicator's fadeOutTime is reached, then
 * loads and starts a fade-out animation on the indicator from the UI thread. The counter and the
 * running flag are shared between the loop and outside callers, so resetting the counter delays
 * the fade and clearing the flag ends the wait early.
 */
package com.garveto.freshbee.view;

import android.os.AsyncTask;
import android.view.animation.AnimationUtils;

class FadeOutTask extends AsyncTask<Void, Void, Void> {
    final ViewFlowCircleIndicator indicator;
    private int elapsedTicks = 0;
    boolean running = true;

    FadeOutTask(ViewFlowCircleIndicator indicator) {
        this.indicator = indicator;
    }

    /**
     * Each pass sleeps about one millisecond and adds one tick, so a fadeOutTime of 500 ends the
     * loop after roughly 500 passes. The exit test is an exact equality.
     */
    protected Void runFadeTimer(Void... params) {
        while (running) {
            try {
                // wait 1 millisecond before updating the counter.
                Thread.sleep(1);
                this.elapsedTicks += 1;
                if (elapsedTicks == this.indicator.fadeOutTime) {
                    running = false; // This will cause fade out animation to begin.
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Zeroing the ticks while the loop runs restarts the countdown, which keeps the indicator
     * visible longer.
     */
    public void resetTimer() {
        this.elapsedTicks = 0;
    }

    /**
     * Called from onPostExecute, so it runs on the UI thread. The new animation is stored on the
     * indicator and given its listener before it starts.
     */
    protected void startFadeAnimation(Void result) {
        indicator.animation = AnimationUtils.loadAnimation(this.indicator.getContext(), android.R.anim.fade_out);
        indicator.animation.setAnimationListener(indicator.animationListener);
        indicator.startAnimation(indicator.animation);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return this.runFadeTimer(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        this.startFadeAnimation(result);
    }
}
