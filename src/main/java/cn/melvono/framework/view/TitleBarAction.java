package cn.melvono.framework.view;

import android.view.View;

/**
 * A button on the right of a {@link TitleBar}: shown as its text or, for an action made from a
 * drawable, as that image. A click runs {@link #performAction(View)}.
 */
public abstract class TitleBarAction implements View.OnClickListener {

    private final String text;
    private final int drawable;

    /**
     * @param drawable the image the button shows
     */
    public TitleBarAction(int drawable) {
        this.text = null;
        this.drawable = drawable;
    }

    /**
     * @param text the text the button shows
     */
    protected TitleBarAction(String text) {
        this.text = text;
        this.drawable = 0;
    }

    /**
     * The button's text, or null for an image button.
     */
    public String getText() {
        return text;
    }

    public int getDrawable() {
        return drawable;
    }

    @Override
    public void onClick(View view) {
        performAction(view);
    }

    public abstract void performAction(View view);
}
