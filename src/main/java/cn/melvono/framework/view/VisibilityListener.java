package cn.melvono.framework.view;

/**
 * Told by a {@link ToggleButton} when the user switches it: onToggle, which by default passes the
 * new state on to onVisibilityChanged. Implement either one.
 */
public interface VisibilityListener {

    default void onToggle(boolean on) {
        onVisibilityChanged(on);
    }

    default void onVisibilityChanged(boolean show) {
    }
}
