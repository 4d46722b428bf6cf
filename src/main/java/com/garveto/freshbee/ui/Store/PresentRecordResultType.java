/*
 * Gives Gson the full generic type ApiResponse<List<RecordInfo>>, so present-record pages parse
 * into a typed list.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.modle.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.RecordInfo;

import java.util.List;

class PresentRecordResultType extends TypeToken<ApiResponse<List<RecordInfo>>> {
    final PresentRecordCallback callback;

    PresentRecordResultType(PresentRecordCallback callback) {
        this.callback = callback;
    }
}
