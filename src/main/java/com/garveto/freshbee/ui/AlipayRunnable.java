/*
 * Calls the Alipay SDK's blocking pay with the order string, then posts the raw result to the
 * activity's handler as message what 1, where AlipayResultHandler reads it.
 */
package com.garveto.freshbee.ui;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayRunnable implements Runnable {
	final PayWayActivity activity;
	final String orderInfo;

	AlipayRunnable(PayWayActivity activity, String orderInfo) {
		this.activity = activity;
		this.orderInfo = orderInfo;
	}

	@Override
	public void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask(activity);
		// 调用支付接口，获取支付结果
		String result = alipay.pay(orderInfo, true);

		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
