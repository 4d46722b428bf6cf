/*
 * Gives Gson the generic type ApiResponse of UserInfo at runtime so that LoginResponseCallBack can
 * parse the login body.
 */
package com.garveto.freshbee.ui;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.UserInfo;

import cn.melvono.framework.modle.ApiResponse;

class LoginUserTypeToken extends TypeToken<ApiResponse<UserInfo>> {
	final LoginResponseCallBack callback;

	LoginUserTypeToken(LoginResponseCallBack callback) {
		this.callback = callback;
	}
}
