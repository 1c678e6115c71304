// Stand-in for xUtils 2 (com.lidroid.xutils, not served by Maven Central): the part of HttpRequest
// the app uses, its method enum.
package com.lidroid.xutils.http.client;

/** An HTTP request; here only the methods the app sends with. */
public class HttpRequest {

    /** The HTTP request methods. */
    public enum HttpMethod {
        GET("GET"),
        POST("POST");

        private final String value;

        HttpMethod(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }
}
