package cn.melvono.framework.adapter.base;

import android.view.View;

import cn.melvono.framework.log.LogUtils;

/**
 * Base helper that looks up typed child views of a root layout.
 */
public abstract class ViewHelper {

  /** The log tag used by this class. */
    protected String tag = this.getClass().getSimpleName();

    /**
     * Looks up the helper's child views in the given root layout.
     */
    public abstract void bindViews(View view);

    /**
     * Find View for a specific View ID.
     *
     * @param <E> The View class.
     * @param id View ID.
     * @return The View.
     */
    public <E extends View> E findView(final View parentView, final int id) {
        try {
            // Unchecked cast; E is taken from the caller's target type, and an id that is not
            // found yields null.
            return (E) parentView.findViewById(id);
        } catch (final ClassCastException e) {
            LogUtils.logErrorWithCause(tag, "Could not cast View to concrete class.", e);
            throw e;
        }
    }
}
