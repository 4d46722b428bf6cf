package cn.melvono.framework.view;

import android.view.View;

/**
 * An image button for a {@link TitleBar} whose click goes to {@link #onViewClick(View)}.
 */
public abstract class ViewClickListener extends TitleBarAction {

    public ViewClickListener(int drawable) {
        super(drawable);
    }

    @Override
    public void performAction(View view) {
        onViewClick(view);
    }

    public abstract void onViewClick(View view);
}
