package com.garveto.freshbee.ui;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.info.HouseSearchInfo;

import java.util.List;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;
import com.garveto.freshbee.adapter.HouseSearchAdapter;

class HouseSearchCallback extends RequestCallBack<String> {

    final HousingEstateSearchActivity activity;

    HouseSearchCallback(HousingEstateSearchActivity activity) {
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
        // A later page that failed is asked for again at the next scroll.
        if (activity.offset > 0) {
            activity.offset -= 20;
        }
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
            ApiResponse<List<HouseSearchInfo>> infos = GsonUtils.parseTyped(result.result, new HouseSearchTypeToken(
                    this));

            // A first page replaces the list even when empty.
            if (infos.getData().size() > 0 || activity.offset == 0) {
                if (activity.offset == 0) {
                    activity.totalCount = infos.getCount();
                    activity.houseListView.setAdapter(new HouseSearchAdapter(activity.activity, infos.getData()));
                } else {
                    ((HouseSearchAdapter) activity.houseListView.getAdapter()).addAll(infos.getData());
                }
            }
        } else {
            activity.showError(result.result);
            // A refused later page is asked for again at the next scroll.
            if (activity.offset > 0) {
                activity.offset -= 20;
            }
        }
    }
}
