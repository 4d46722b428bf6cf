/*
 * Gson TypeToken subclass for ApiResponse<List<EvaluationStoreInfo>>. StoreEvaluationCallBack uses
 * it so that each parsed page yields a typed list of reviews.
 */
package com.garveto.freshbee.ui;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.EvaluationStoreInfo;
import cn.melvono.framework.modle.ApiResponse;

import java.util.List;

class EvaluationListTypeToken extends
		TypeToken<ApiResponse<List<EvaluationStoreInfo>>> {
	final StoreEvaluationCallBack callback;
	EvaluationListTypeToken(StoreEvaluationCallBack callback){
		this.callback = callback;
	}
}
