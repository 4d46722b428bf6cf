/*
 * Handles the order submission reply from the confirm order page. When the server accepts the
 * order and returns it, the local cart table is dropped, and a broadcast on action_shop_note with
 * note_type clear tells receivers to reset the cart. PayWayActivity then opens with the order. A
 * refused request shows the server error; an accepted reply without order data, and a network
 * failure, do nothing.
 */
package com.garveto.freshbee.ui;

import android.content.Intent;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.info.CartGoodInfo;
import com.garveto.freshbee.info.OrderInfo;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

class PayOrderCallback extends RequestCallBack<String> {
    final ConfirmOrderActivity activity;

    PayOrderCallback(ConfirmOrderActivity activity) {
        super();
        this.activity = activity;
    }

    /* (非 Javadoc)
     * <p>Title: onFailure</p>
     * <p>Description: onFailure</p>
     * @param exception
     * @param msg
     * @see com.lidroid.xutils.http.callback.RequestCallBack#onFailure(com.lidroid.xutils.exception.HttpException, java.lang.String)
     */
    @Override
    public void onFailure(HttpException exception, String msg) {
    }

    /* (非 Javadoc)
     * <p>Title: onSuccess</p>
     * <p>Description: onSuccess</p>
     * @param result
     * @see com.lidroid.xutils.http.callback.RequestCallBack#onSuccess(com.lidroid.xutils.http.ResponseInfo)
     */
    @Override
    public void onSuccess(ResponseInfo<String> result) {
        LogUtils.logError(activity.className, result.result);
        if (activity.isSuccess(result.result)) {
            ApiResponse<OrderInfo> response = GsonUtils.parseTyped(result.result, new OrderInfoTypeToken(this));

            if (response.getData() != null) {
                DbUtils db = activity.getDbUtils();
                try {
                    // Dropping the table removes every saved cart row; a DbException is only
                    // printed, and the flow still continues to payment.
                    db.dropTable(CartGoodInfo.class);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                // close sits outside the try, so the handle is released even when the drop throws.
                db.close();

                Intent intent = new Intent();
                intent.setAction("action_shop_note");
                intent.putExtra("note_type", "clear");
                activity.activity.sendBroadcast(intent);

                Intent payIntent = new Intent(activity.activity, PayWayActivity.class);
                // The order travels as the object extra, which relies on OrderInfo implementing
                // Serializable or Parcelable for putExtra.
                payIntent.putExtra("object", response.getData());
                activity.startActivity(payIntent);
            }
        } else {
            activity.showError(result.result);
        }
    }
}
