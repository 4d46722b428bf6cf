/* Stand-in for xUtils' HttpException (no registry serves xUtils): why an HttpUtils request failed. */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
