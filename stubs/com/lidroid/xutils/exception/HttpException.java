// Stand-in for xUtils 2 (com.lidroid.xutils, not served by Maven Central): the members the app and
// the stand-in HttpUtils use.
package com.lidroid.xutils.exception;

/** A failed HTTP request: a network error, or the server's status code when it is not 2xx. */
public class HttpException extends Exception {

    private int exceptionCode;

    public HttpException(Throwable ex) {
        super(ex);
    }

    public HttpException(int exceptionCode, String detailMessage) {
        super(detailMessage);
        this.exceptionCode = exceptionCode;
    }

    /** The HTTP status code, or 0 for a network error. */
    public int getExceptionCode() {
        return exceptionCode;
    }
}
