/*
 * Gives Gson the full generic type ApiResponse<List<MessageInfo>>, so each announcement page
 * parses into a typed list of MessageInfo items.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.modle.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.MessageInfo;

import java.util.List;

class PlatformAnnouncementResultType extends TypeToken<ApiResponse<List<MessageInfo>>> {

    final PlatformAnnouncementCallback callback;

    PlatformAnnouncementResultType(PlatformAnnouncementCallback callback) {
        this.callback = callback;
    }
}
