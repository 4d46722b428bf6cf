/*
 * Gives Gson the full generic type ApiResponse<List<FundRevenueInfo>> needed to parse funds
 * revenue pages, and holds the callback that creates it.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.modle.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.FundRevenueInfo;

import java.util.List;

class FundsRevenueResultType extends TypeToken<ApiResponse<List<FundRevenueInfo>>> {

    final FundsRevenueCallback callback;

    FundsRevenueResultType(FundsRevenueCallback callback) {
        this.callback = callback;
    }
}
