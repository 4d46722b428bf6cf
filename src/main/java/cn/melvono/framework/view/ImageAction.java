package cn.melvono.framework.view;

/**
 * An image button for a {@link TitleBar}; the subclass handles the click in performAction.
 */
public abstract class ImageAction extends TitleBarAction {

    public ImageAction(int drawable) {
        super(drawable);
    }
}
