/*
 * Stand-in for Alipay's PayTask (no registry serves the Alipay SDK). A stand-in that never pays:
 * pay() answers at once with resultStatus 6001, the user cancelled, in Alipay's
 * "resultStatus={...};memo={...};result={...}" form. Only a test may set another answer, for the
 * next call alone, with setNextResult.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static final String NOT_PAID = "resultStatus={6001};memo={用户取消};result={}";

    private static volatile String nextResult;

    public PayTask(Activity activity) {
    }

    /** The payment's result string; never a payment made. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        String result = nextResult != null ? nextResult : NOT_PAID;
        nextResult = null;
        return result;
    }

    /** For tests only: the result string of the next pay() call. */
    public static void setNextResult(String result) {
        nextResult = result;
    }
}
