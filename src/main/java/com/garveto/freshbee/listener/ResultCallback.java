/*
 * Callback pair for an operation's outcome; each method is handed a view helper and a model
 * result.
 */
package com.garveto.freshbee.listener;

import cn.melvono.framework.adapter.base.ViewHelper;
import cn.melvono.framework.modle.BaseModle;

public interface ResultCallback<H extends ViewHelper, T extends BaseModle> {
	public abstract void onSuccess(H viewHelper, T result);
	public abstract void onFailure(H viewHelper, T result);
}
