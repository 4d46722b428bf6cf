package cn.melvono.framework.view;

/**
 * Runs when an {@link ExpandableLayoutItem}'s opening animation has had its time: the item
 * takes show and hide calls again.
 */
class ShowRunnable implements Runnable {

    private final ExpandableLayoutItem item;

    ShowRunnable(ExpandableLayoutItem item) {
        this.item = item;
    }

    @Override
    public void run() {
        item.isAnimationRunning = false;
    }
}
