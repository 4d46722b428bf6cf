/*
 * Subclassing Gson's TypeToken keeps the generic type ApiResponse<List<BannerInfo>> available at
 * runtime for parsing. The callback field holds the object that created it.
 */
package com.garveto.freshbee.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.BannerInfo;

import java.util.List;

import cn.melvono.framework.modle.ApiResponse;

class HomeBannerTypeToken extends TypeToken<ApiResponse<List<BannerInfo>>> {

    final HomeBannerCallback callback;

    HomeBannerTypeToken(HomeBannerCallback homeBannerCallback) {
        this.callback = homeBannerCallback;
    }
}
