/*
 * Subclassing Gson's TypeToken keeps ApiResponse<NoticesInfo> available at runtime for parsing.
 * The callback field holds its creator.
 */
package com.garveto.freshbee.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.NoticesInfo;

import cn.melvono.framework.modle.ApiResponse;

class HomeNoticesTypeToken extends TypeToken<ApiResponse<NoticesInfo>> {

    final HomeNoticesCallback callback;

    HomeNoticesTypeToken(HomeNoticesCallback homeNoticesCallback) {
        this.callback = homeNoticesCallback;
    }
}
