/*
 * Gives Gson the full generic type ProfitData<List<EarningRecordInfo>> for earnings replies, so
 * the profit total and the record list parse together.
 */
package com.garveto.freshbee.ui.Store;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.EarningRecordInfo;
import com.garveto.freshbee.info.res.ProfitData;

import java.util.List;

class EarningRecordResultType extends TypeToken<ProfitData<List<EarningRecordInfo>>> {

    final EarningRecordCallback callback;

    EarningRecordResultType(EarningRecordCallback callback) {
        this.callback = callback;
    }
}
