/*
 * An error code and response text, both set only by the constructor; toString prints the two
 * fields.
 */
package com.symetia.common;

/**
 * 设备接口的应答：错误码（0 表示成功）和设备返回的 JSON 文本
 */
public class STResponseData {

    private int error;

    private String responseStr;

    public STResponseData(int error, String responseStr) {
        this.error = error;
        this.responseStr = responseStr;
    }

    public int getError() {
        return error;
    }

    public String getResponseStr() {
        return responseStr;
    }

    @Override
    public String toString() {
        return "STResponseData{error=" + error + ", responseStr=" + responseStr + "}";
    }
}
