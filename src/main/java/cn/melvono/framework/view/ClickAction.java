package cn.melvono.framework.view;

import android.view.View;

/**
 * A text button for a {@link TitleBar}. A click goes onClick, performAction, doClick, onAction in
 * turn, so a subclass overrides whichever of them it handles the click in.
 */
public abstract class ClickAction extends TitleBarAction {

    public ClickAction(String text) {
        super(text);
    }

    @Override
    public void performAction(View view) {
        doClick(view);
    }

    public void doClick(View view) {
        onAction(view);
    }

    public void onAction(View view) {
    }
}
