// Stand-in for xUtils 2 (com.lidroid.xutils, not served by Maven Central): the members the app calls.
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What goes with a request: headers, and a body given either as form parameters or as one entity.
 */
public class RequestParams {

    private static final String CHARSET = "UTF-8";

    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<String[]> bodyParams = new ArrayList<>();
    private HttpEntity bodyEntity;
    private String contentType;

    public void addHeader(String name, String value) {
        // If the same header name is added twice, only the last value is kept here. xUtils 2 keeps
        // both headers and sends both.
        headers.put(name, value);
    }

    /** Adds a form field; the fields are sent url-encoded in UTF-8. */
    public void addBodyParameter(String name, String value) {
        bodyParams.add(new String[]{name, value});
    }

    /** Sends this entity as the body instead of the form fields. */
    public void setBodyEntity(HttpEntity bodyEntity) {
        this.bodyEntity = bodyEntity;
    }

    /** The Content-Type sent with the body entity, in place of the entity's own. */
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /** The body: the entity set, else the form fields url-encoded. */
    public HttpEntity getEntity() throws UnsupportedEncodingException {
        if (bodyEntity != null) {
            return bodyEntity;
        }
        StringBuilder sb = new StringBuilder();
        for (String[] pair : bodyParams) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(pair[0], CHARSET)).append('=')
                    .append(pair[1] == null ? "" : URLEncoder.encode(pair[1], CHARSET));
        }
        StringEntity entity = new StringEntity(sb.toString(), CHARSET);
        entity.setContentType("application/x-www-form-urlencoded; charset=" + CHARSET);
        return entity;
    }

    /** The Content-Type set with {@link #setContentType}, or null. */
    public String getContentType() {
        return contentType;
    }
}
