/* Stand-in for xUtils' HttpRequest (no registry serves xUtils): holds the request methods callers name. */
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        POST
    }
}
