/*
 * Subclassing Gson's TypeToken keeps ApiResponse<List<CategoryInfo>> available at runtime for
 * parsing. The callback field holds the object that created it.
 */
package com.garveto.freshbee.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.CategoryInfo;

import java.util.List;

import cn.melvono.framework.modle.ApiResponse;

class HomeCategoryTypeToken extends TypeToken<ApiResponse<List<CategoryInfo>>> {

    final HomeCategoryCallback callback;

    HomeCategoryTypeToken(HomeCategoryCallback homeCategoryCallback) {
        this.callback = homeCategoryCallback;
    }
}
