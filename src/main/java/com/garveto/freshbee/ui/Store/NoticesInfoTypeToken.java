/*
 * Subclassing TypeToken keeps ApiResponse<NoticesInfo> available at runtime, so the announcement
 * reply parses into typed objects.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.modle.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.NoticesInfo;

class NoticesInfoTypeToken extends
		TypeToken<ApiResponse<NoticesInfo>> {
	final AnnouncementLoadCallback callback;

	NoticesInfoTypeToken(AnnouncementLoadCallback callback) {
		this.callback = callback;
	}

}
