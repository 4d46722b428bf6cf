package com.garveto.freshbee.listener;

import cn.melvono.framework.adapter.base.a;
import cn.melvono.framework.modle.BaseModle;

/**
 * Both outcomes receive the same helper and the BaseModle result.
 */
public interface ResultCallback {
	public abstract void onSuccess(a viewHelper, BaseModle result);
	public abstract void onFailure(a viewHelper, BaseModle result);
}
