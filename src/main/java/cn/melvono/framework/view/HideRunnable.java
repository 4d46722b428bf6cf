package cn.melvono.framework.view;

/**
 * Runs when an {@link ExpandableLayoutItem}'s closing animation has had its time: the item
 * takes show and hide calls again.
 */
class HideRunnable implements Runnable {

    private final ExpandableLayoutItem item;

    HideRunnable(ExpandableLayoutItem item) {
        this.item = item;
    }

    @Override
    public void run() {
        item.isAnimationRunning = false;
    }
}
