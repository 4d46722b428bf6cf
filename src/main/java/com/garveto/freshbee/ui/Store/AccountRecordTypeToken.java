/*
 * Captures the full generic type ApiResponse<List<AccountRecordInfo>> in a TypeToken subclass, so
 * GsonUtils.parseTyped can deserialize the account-record reply with its element type intact.
 */
package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.modle.ApiResponse;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.AccountRecordInfo;

import java.util.List;

class AccountRecordTypeToken extends TypeToken<ApiResponse<List<AccountRecordInfo>>> {
    final AccountRecordCallBack accountRecordCallBack;

    AccountRecordTypeToken(AccountRecordCallBack accountRecordCallBack) {
        this.accountRecordCallBack= accountRecordCallBack;
    }
}
