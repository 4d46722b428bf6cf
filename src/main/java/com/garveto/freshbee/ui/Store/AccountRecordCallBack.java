package com.garveto.freshbee.ui.Store;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.info.AccountRecordInfo;

import java.util.List;

/**
 * Loads one page of account records into the list, with offset 0 meaning a fresh load.
 */
class AccountRecordCallBack extends RequestCallBack<String> {
    final AccountRecordActivity accountRecordActivity;

    AccountRecordCallBack(AccountRecordActivity accountRecordActivity) {
        this.accountRecordActivity= accountRecordActivity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.logErrorMessage(accountRecordActivity.className, responseInfo.result);
        if (accountRecordActivity.isSuccess(responseInfo.result)) {
            ApiResponse<List<AccountRecordInfo>> recordApiResponse=GsonUtils.parseTyped(responseInfo.result,new AccountRecordTypeToken(this));
            // A null or empty later page leaves the list as it is, so an empty last page does not
            // wipe loaded rows; an empty first page clears it.
            if (recordApiResponse.getData()!=null&&(recordApiResponse.getData().size()>0||accountRecordActivity.offset==0)) {
                // On the first page the total count is saved and old rows are cleared before the
                // new rows are added; later pages only append.
                if (accountRecordActivity.offset==0) {
                    accountRecordActivity.pageCount=recordApiResponse.getCount();
                    accountRecordActivity.adapter.clear();
                }
                accountRecordActivity.adapter.addAll(recordApiResponse.getData());
            }
        } else {
            accountRecordActivity.showError(responseInfo.result);
        }
        // The refresh spinner is stopped on every path, including an error reply, so it never
        // stays stuck.
        accountRecordActivity.refreshLayout.refreshComplete();
        // Load-more is only ended after a paged request (offset above 0). An error reply to a
        // later page takes the offset back, so the next load-more asks for it again.
        if (accountRecordActivity.offset>0) {
            accountRecordActivity.refreshLayout.loadMoreComplete(true);
            if (!accountRecordActivity.isSuccess(responseInfo.result)) {
                accountRecordActivity.offset-=20;
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Failure clears the same loading states as success does, and a failed later page is
        // asked for again next time.
        accountRecordActivity.refreshLayout.refreshComplete();
        if (accountRecordActivity.offset>0) {
            accountRecordActivity.refreshLayout.loadMoreComplete(true);
            accountRecordActivity.offset-=20;
        }
    }
}
