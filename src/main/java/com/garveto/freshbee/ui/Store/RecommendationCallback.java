/*
 * Handles the recommended-goods reply. A non-empty list replaces the adapter, and the count label
 * shows how many of five slots remain, while an empty one shows all five free. A refused reply, a
 * successful one and a network failure all end the pull-to-refresh animation.
 */
package com.garveto.freshbee.ui.Store;

import android.view.View;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.adapter.StoreGoodsAdapter;
import com.garveto.freshbee.info.StoreGoodsInfo;

import java.util.List;

class RecommendationCallback extends RequestCallBack<String> {

    final RecommendationActivity activity;

    RecommendationCallback(RecommendationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        LogUtils.logErrorMessage(activity.className, info.result);
        if (activity.isSuccess(info.result)) {
            ApiResponse<List<StoreGoodsInfo>> response = GsonUtils
                    .parseTyped(info.result, new RecommendationResultType(this));

            // An empty list keeps the old adapter in place, while the label resets to five.
            if (response.getData().size() > 0) {
                activity.goodsList.setAdapter(new StoreGoodsAdapter(activity.activity, response.getData()));
                // The remaining slots are five minus the rows now in the list; for example, three
                // goods give two.
                activity.countView.setText("您还可以创建" + (5 - activity.goodsList.getCount()) + "个热卖单品");
            } else {
                activity.countView.setText("您还可以创建5个热卖单品");
            }
            activity.countView.setVisibility(View.VISIBLE);
        } else {
            activity.showError(info.result);
        }
        activity.refreshLayout.refreshComplete();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.refreshLayout.refreshComplete();
    }
}
