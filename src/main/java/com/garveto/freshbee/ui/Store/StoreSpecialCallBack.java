/*
 * Handles the special-topic list for StoreSpecialActivity. When the server accepts, it shows the
 * topics in a new SpecialCategoryAdapter, writes how many more topics may be created (at most 8),
 * makes that text visible and rebuilds the title-bar actions. A refused reply shows the server
 * error. On success, refusal or failure the pull-to-refresh indicator is ended.
 */
package com.garveto.freshbee.ui.Store;

import android.view.View;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.adapter.SpecialCategoryAdapter;
import com.garveto.freshbee.info.CategoryInfo;

import java.util.List;

class StoreSpecialCallBack extends RequestCallBack<String> {
    final StoreSpecialActivity storeSpecialActivity;

    StoreSpecialCallBack(StoreSpecialActivity storeSpecialActivity) {
        this.storeSpecialActivity= storeSpecialActivity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.logErrorMessage(storeSpecialActivity.className, responseInfo.result);
        if (storeSpecialActivity.isSuccess(responseInfo.result)) {
            ApiResponse<List<CategoryInfo>> apiResponse= GsonUtils.parseTyped(responseInfo.result,new StoreSpecialTypeToken(this));
            if (apiResponse.getData().size()>0) {
                storeSpecialActivity.listView.setAdapter(new SpecialCategoryAdapter(storeSpecialActivity.activity,apiResponse.getData()));
                // The remaining count comes from the rows now in the list. For example, 3 topics
                // give 8-3=5, so the text reads "您还可以创建5个特色专题".
                storeSpecialActivity.countView.setText("您还可以创建"+(8-storeSpecialActivity.listView.getCount())+"个特色专题");
            } else {
                // With no topics the full quota of 8 is shown, and the old adapter is kept.
                storeSpecialActivity.countView.setText("您还可以创建8个特色专题");
            }
            storeSpecialActivity.countView.setVisibility(View.VISIBLE);
            // All actions are cleared first, so repeated refreshes never stack more than one add
            // button.
            storeSpecialActivity.titleBar.removeAllActions();
            // The add button is shown only while the server count is below 8, the most a store
            // can have.
            if (apiResponse.getCount()<8) {
                // The action keeps this callback so it can reach the activity to start
                // TreatmentProjectActivity.
                storeSpecialActivity.titleBar.addAction(new StoreSpecialAddAction(this,"添加专题"));
            }
        } else {
            storeSpecialActivity.showError(responseInfo.result);
        }
        // Ending the refresh here covers both the accepted and the refused branch.
        storeSpecialActivity.refreshLayout.refreshComplete();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        storeSpecialActivity.refreshLayout.refreshComplete();
    }
}
