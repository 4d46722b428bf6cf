/*
 * Gives Gson the full generic type ApiResponse<MessageInfo>, so a single announcement's details
 * parse into a MessageInfo rather than a generic map.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.modle.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.MessageInfo;

class PlatformAnnouncementDetailsResultType extends TypeToken<ApiResponse<MessageInfo>> {

    final PlatformAnnouncementDetailsCallback callback;

    PlatformAnnouncementDetailsResultType(PlatformAnnouncementDetailsCallback callback) {
        this.callback = callback;
    }
}
