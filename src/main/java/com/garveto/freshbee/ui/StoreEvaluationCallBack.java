package com.garveto.freshbee.ui;

import android.widget.HeaderViewListAdapter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.R;
import com.garveto.freshbee.adapter.EvaluationStoreAdapter;
import com.garveto.freshbee.info.EvaluationStoreInfo;
import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

import java.util.List;

/**
 * Shows store evaluations page by page, with offset 0 marking the first page.
 */
class StoreEvaluationCallBack extends RequestCallBack<String> {
	final StoreEvaluationActivity activity;
	StoreEvaluationCallBack(StoreEvaluationActivity activity){
		this.activity = activity;
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		// A later page that failed is asked for again at the next scroll.
		if (activity.offset > 0) {
			activity.offset -= 20;
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		LogUtils.logErrorMessage(activity.className, info.result);
		if (activity.isSuccess(info.result)) {
			ApiResponse<List<EvaluationStoreInfo>> response = GsonUtils
					.parseTyped(info.result, new EvaluationListTypeToken(this));
			// The first page stores the server total, builds a fresh adapter and writes the count
			// into the header. Later pages append to the existing adapter.
			if (activity.offset == 0) {
				// The scroll listener compares totalCount with the adapter count to decide whether
				// more pages remain.
				activity.totalCount = response.getCount();
				EvaluationStoreAdapter adapter = new EvaluationStoreAdapter(
						activity.activity, response.getData());
				activity.evaluationList.setAdapter(adapter);
				activity.evaluationTip.setText(activity.getString(
						R.string.buyer_evaluation, response.getCount()));
			} else {
				// The list has a header, so its adapter wraps the reviews' adapter.
				((EvaluationStoreAdapter) ((HeaderViewListAdapter) activity.evaluationList.getAdapter())
						.getWrappedAdapter()).addAll(response.getData());
			}
		} else {
			activity.showError(info.result);
			// A refused later page is asked for again at the next scroll.
			if (activity.offset > 0) {
				activity.offset -= 20;
			}
		}
	}
}
