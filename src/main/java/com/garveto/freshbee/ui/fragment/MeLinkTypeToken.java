/*
 * Lets Gson read the response as ApiResponse<String>. The callback field holds its creator.
 */
package com.garveto.freshbee.ui.fragment;

import com.google.gson.reflect.TypeToken;

import cn.melvono.framework.modle.ApiResponse;

class MeLinkTypeToken extends TypeToken<ApiResponse<String>> {

    final MeLinkCallback callback;

    MeLinkTypeToken(MeLinkCallback meLinkCallback) {
        this.callback = meLinkCallback;
    }
}
