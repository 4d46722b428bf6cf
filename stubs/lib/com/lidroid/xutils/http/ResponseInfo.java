/* Stand-in for xUtils' ResponseInfo (no registry serves xUtils): the body of a successful reply. */
package com.lidroid.xutils.http;

public class ResponseInfo<T> {
    /** The response body. */
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
