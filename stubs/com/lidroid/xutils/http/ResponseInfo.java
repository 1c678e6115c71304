// Stand-in for xUtils 2 (com.lidroid.xutils, not served by Maven Central): the members the app uses.
package com.lidroid.xutils.http;

/** A successful response: its status code and its body. */
public final class ResponseInfo<T> {

    public final T result;
    public final int statusCode;

    public ResponseInfo(T result, int statusCode) {
        this.result = result;
        this.statusCode = statusCode;
    }
}
