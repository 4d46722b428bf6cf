/* Stand-in for xUtils' RequestCallBack (no registry serves xUtils): what HttpUtils calls back on
   the main thread. */
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

    /** Called with the body of a reply whose status is 2xx. */
    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    /** Called on an I/O error or a status outside 2xx. */
    public abstract void onFailure(HttpException error, String msg);
}
