/*
 * Turns the Alipay result string that AlipayRunnable posts into navigation or a toast. The payment
 * activity parses the status from the string, and the status is then compared against fixed codes.
 */
package com.garveto.freshbee.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.melvono.framework.util.PrefsHelper;
import cn.melvono.framework.util.ToastUtils;

class AlipayResultHandler extends Handler {
	final PayWayActivity activity;

	AlipayResultHandler(PayWayActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Only what 1 is handled, which is the value AlipayRunnable sets, so other messages are
		// ignored.
		case 1: {
			String resultInfo = (String) msg.obj;

			String resultStatus = activity.parseResultStatus(resultInfo);
			// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
			if (TextUtils.equals(resultStatus, "9000")) {
				// OrderDetailsActivity is started with no extras, so the paid order's id is
				// written to preferences under order_id first.
				PrefsHelper.getInstance(activity.activity).putString("order_id",
						activity.orderInfo.getOrder_id());
				Intent intent = new Intent(activity.activity, OrderDetailsActivity.class);
				activity.startActivity(intent);
				ToastUtils.show(activity.activity, "支付成功");
			} else {
				// 判断resultStatus 为非“9000”则代表可能支付失败
				// “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
				if (TextUtils.equals(resultStatus, "8000")) {
					ToastUtils.show(activity.activity, "正在处理中");
				} else {
					// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
					if (TextUtils.equals(resultStatus, "4000")) {
						ToastUtils.show(activity.activity, "订单支付失败");
					} else {
						if (TextUtils.equals(resultStatus, "6001")) {
							ToastUtils.show(activity.activity, "取消支付");
						} else {
							if (TextUtils.equals(resultStatus, "6002")) {
								ToastUtils.show(activity.activity, "网络连接错误");
							} else {
								// Any status not matched above shows the same failure toast as
								// 4000, including an empty or unparsed one.
								ToastUtils.show(activity.activity, "订单支付失败");
							}
						}
					}
				}
			}
			break;
		}
		default:
			break;
		}
	}
}
