/*
 * Wraps the maintenance platform's HTTP API with xUtils HttpUtils, sending every request
 * asynchronously and returning results through callbacks. loginPlatform builds the server base
 * URL, keeps it in Constant.sConnectUrlFrontString and stores the session Token from the login
 * response in the static TOKEN. Once useSafeMathodLoginPlatform is true, each request method adds
 * that Token as a header, so the header is only sent after a login whose response carried a Token.
 * Searches and task submission answer through an OnResultListener, picture upload through a
 * ResultListener, and login failures as Handler messages built by sendMessage.
 */
package com.prirotor.mdvr.direct.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.symetia.ibase.entity.DeviceFault;
import com.symetia.ibase.entity.DeviceTask;
import com.symetia.ibase.entity.ServerStatus;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.MaintenanceActivity;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.WifiListActivity;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.listener.OnResultListener;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录平台业务类
 */
public class WebService {

    public static final int SEARCH_SERVER_STATUS = 0;
    public static final int SEARCH_DEVICE_FAULT = 1;
    public static final int SEARCH_DEVICE_NO_MORE = 2;
    public static final int SEARCH_DEVICE_NO_DATA = 3;
    public static final int DEVICE_ITEM = 6;

    private static String TAG = WebService.class.getSimpleName();

    public static final int PLATFORM2DEVICE = 7;
    /**
     * Codes placed in Message.what: loginPlatform sends SERVER_ERROR (-3) when its MD5 attempt
     * fails at the transport level, and GET_FAILED (-1) when the server rejects that attempt.
     */
    public static final int CREATE_FAILED = -2;
    public static final int SERVER_ERROR = -3;
    public static final int GET_FAILED = -1;
    /**
     * Session token from the last login response, with CR and LF removed. It is empty until a
     * login returns a Token, and is cleared again by a login response without one.
     */
    public static String TOKEN = "";
    /**
     * Set true only when the last parsed login response carried a Token, and it decides whether
     * the request methods attach the Token header. A transport failure does not reset it, so the
     * previous session's value stays.
     */
    public static boolean useSafeMathodLoginPlatform = false;

    /**
     * Callback for uploadMaintainPicture: isSuccess is the response's Result field and code its
     * Code field, or false and -100 when the request fails.
     */
    public interface ResultListener {
        void onResult(boolean isSuccess, int code);
    }

    /**
     * Logs in at ip:port and, on success, saves the login response and credentials, opens
     * MaintenanceActivity with the ssid and finishes the calling activity, so context must be a
     * WifiListActivity. When useSafeMathod is false, a failed or rejected attempt retries once
     * with it true, which sends the MD5 of the plain password. A failure of that second attempt
     * ends in a Handler message. pgbView is shown while a request is in flight.
     */
    public static void loginPlatform(final Context context, final Handler mEventHandler, final String ip, final String port, final String userNamePre, final String passwordPre, final String ssid, final View pgbView, final boolean isNeed, final boolean rememberPwd, final boolean useSafeMathod) {
        // The user name always goes out in the Base64Utils form; only the password field changes
        // between the two attempts.
        String userName = Base64Utils.base64Encrypt(Base64Utils.urlEncrypt(userNamePre));
        String password = Base64Utils.base64Encrypt(Base64Utils.urlEncrypt(passwordPre));
        final RequestParams params = new RequestParams();

        params.addBodyParameter("UserName", userName);
        if (useSafeMathod) {
            params.addBodyParameter("PassWord", MD5Util.getMD5String(passwordPre));
        } else {
            params.addBodyParameter("PassWord", password);
        }

        StringBuilder sb = new StringBuilder();
        sb.append("http://").append(ip).append(":").append(port);
        if (isNeed) {
            sb.append("/Saffron");
        }
        Constant.sConnectUrlFrontString = sb.toString();

        pgbView.setVisibility(View.VISIBLE);
        Log.e(TAG, Constant.sConnectUrlFrontString + "/api/login");
        new HttpUtils().send(HttpRequest.HttpMethod.POST, Constant.sConnectUrlFrontString + "/api/login", params,
                new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        // 平台登录验证失败
                        Log.e(TAG, arg0.getMessage());
                        // On a transport failure the plain attempt falls back to the MD5 attempt.
                        // Only a failure of that attempt hides the progress view and reports
                        // SERVER_ERROR.
                        if (!useSafeMathod) {
                            loginPlatform(context, mEventHandler, ip, port, userNamePre, passwordPre, ssid, pgbView, isNeed, rememberPwd, true);
                        } else {
                            pgbView.setVisibility(View.GONE);
                            sendMessage(mEventHandler, SERVER_ERROR, 0, null, null, null);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // 响应中含有Token，不输出响应内容
                        Log.e(TAG, "login response received");
                        // This first pass reads only the Token. A response without one clears
                        // TOKEN and turns the header off, so later requests go out without it.
                        try {
                            JSONObject jsonObject = new JSONObject(responseInfo.result);
                            if (jsonObject.has("Token")) {

                                TOKEN = jsonObject.getString("Token");

                                // Line breaks are stripped so the value can be sent as a header
                                // line, e.g. "ab\r\n" becomes "ab".
                                if (TOKEN.contains("\n")) {
                                    TOKEN = TOKEN.replace("\n", "");
                                }
                                if (TOKEN.contains("\r")) {
                                    TOKEN = TOKEN.replace("\r", "");
                                }
                                useSafeMathodLoginPlatform = true;
                            } else {
                                TOKEN = "";
                                useSafeMathodLoginPlatform = false;
                            }
                        } catch (JSONException e) {
                            ExceptionHandler.INSTANCE.handle(e);
                        }
                        // The view is hidden here even when a retry follows; the recursive call
                        // shows it again.
                        pgbView.setVisibility(View.GONE);

                        // This second pass decides success: Code must be 200 and Result true.
                        // Missing fields default to -1 and false, so a body of {"Code":200} alone
                        // counts as rejected.
                        String result = responseInfo.result.toString();//{"Code":200,"Result":true}
                        MyApp app = MyApp.newInstance();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int code = -1;
                            boolean flag = false;
                            if (jsonObject.has("Code")) {
                                code = jsonObject.getInt("Code");
                            }
                            if (jsonObject.has("Result")) {
                                flag = jsonObject.getBoolean("Result");
                            }
                            //校验结果成功
                            if (code == 200 && flag) {
                                // The login response is saved, the next activity started and the
                                // settings stored before the calling activity finishes itself. The
                                // cast throws if context is any other type.
                                GsonUtils.saveLoginMessage((MyApp) context.getApplicationContext(), responseInfo.result.toString());
                                context.startActivity(new Intent(context, MaintenanceActivity.class).putExtra("ssid", ssid));
                                SharedPreferencesUtil.getInstance(app).setMaintainServerIP(ip);
                                SharedPreferencesUtil.getInstance(app).setMaintainServerPort(port);
                                SharedPreferencesUtil.getInstance(app).setMainTainStaffName(userNamePre);
                                SharedPreferencesUtil.getInstance(app).setMainTainStaffPwd(passwordPre);
                                SharedPreferencesUtil.getInstance(app).setMaintainServerRememberPwd(rememberPwd);
                                app.setPlatformLogin(true);
                                WifiListActivity.class.cast(context).finish();
                            } else {
                                // Rejected credentials follow the same fallback as a transport
                                // failure, ending in GET_FAILED.
                                if (!useSafeMathod) {
                                    loginPlatform(context, mEventHandler, ip, port, userNamePre, passwordPre, ssid, pgbView, isNeed, rememberPwd, true);
                                } else {
                                    pgbView.setVisibility(View.GONE);
                                    sendMessage(mEventHandler, GET_FAILED, 0, null, null, null);
                                }
                            }
                        } catch (JSONException e) {
                            // An unparseable body only reaches ExceptionHandler: no Handler
                            // message is sent and no retry runs.
                            ExceptionHandler.INSTANCE.handle(e);
                        }
                    }
                });
    }

    /**
     * Builds a JSON upload of the image at path url and posts it to mUrl with 60 s connect and
     * read timeouts. Nothing runs until the Observable is subscribed, and then on an io thread.
     * Each return emits 0, so the real outcome arrives through onResultListener. The listener is
     * not called when url is empty, the file is missing or the response body is empty.
     */
    public static Observable<Integer> uploadMaintainPicture(String mUrl, String userName, String type,
                                                            String url, final String licensePlate, final String imageFileName, final ResultListener onResultListener) {
        return Observable.fromCallable(() -> {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("username", userName);
            paramMap.put("license", licensePlate);
            paramMap.put("chnnel", "-1");
            paramMap.put("picturename", imageFileName);
            paramMap.put("type", type);

            if (TextUtils.isEmpty(url)) {
                return 0;
            }

            File file = new File(url);

            if (!file.exists()) {
                return 0;
            }

            String imageType = null;
            FileInputStream fileInputStream;
            try {
                fileInputStream = new FileInputStream(file);
                DataInputStream dataInputStream = new DataInputStream(fileInputStream);

                // 图片转换二进制数组
                byte[] buffer = new byte[fileInputStream.available()];
                // On a freshly opened file stream, available() gives the remaining byte count, so
                // readFully fills the buffer with the whole image.
                dataInputStream.readFully(buffer);
                dataInputStream.close();
                fileInputStream.close();

                // The bytes go out as Base64 text that is then URL-encoded, so '+', '/' and '='
                // become percent escapes inside the JSON value.
                imageType = new String(Base64.encodeBase64(buffer));
                imageType = URLEncoder.encode(imageType, "utf-8");
            } catch (IOException e) {
                ExceptionHandler.INSTANCE.handle(e);
            }

            // Keys go out exactly as written in this map, so renaming any of them changes the
            // request body the server receives.
            paramMap.put("imsage", imageType);
            JSONObject json = new JSONObject(paramMap);
            RequestParams params = new RequestParams();
            params.setBodyEntity(new StringEntity(json.toString(), "utf-8"));
            params.setContentType("application/json");

            if (useSafeMathodLoginPlatform) {
                params.addHeader("Token", TOKEN);
            }
            HttpUtils httpUtils = new HttpUtils();
            httpUtils.configTimeout(60000);
            httpUtils.configSoTimeout(60000);

            httpUtils.send(HttpRequest.HttpMethod.POST, mUrl, params, new RequestCallBack<String>() {

                @Override
                public void onFailure(HttpException error, String arg1) {
                    Log.e(TAG, error.getLocalizedMessage());
                    // -100 marks a transport failure, apart from any Code the server returns.
                    onResultListener.onResult(false, -100);
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Log.e(TAG, responseInfo.result.toString());

                    if (TextUtils.isEmpty(responseInfo.result)) {
                        return;
                    }

                    boolean flag = false;
                    int code = 0;
                    try {
                        JSONObject jsonObject = new JSONObject(responseInfo.result);
                        // Result is read before Code. If Code is missing, flag keeps the parsed
                        // value and code stays 0; if Result is missing, both stay false and 0. The
                        // listener is still called in both cases.
                        flag = jsonObject.getBoolean("Result");
                        code = jsonObject.getInt("Code");
                    } catch (JSONException e) {
                        ExceptionHandler.INSTANCE.handle(e);
                    }

                    onResultListener.onResult(flag, code);
                }

            });
            return 0;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Posts the maintenance result for a fault as form fields. The token argument is sent as a
     * body field, alongside the header TOKEN. The raw response body goes to onSubmitListener,
     * while a transport failure is only logged and the listener hears nothing.
     */
    public static void submitMaintainTask(String url, String token, String validate, String remark, String faultId, final OnResultListener onResultListener) {

        RequestParams params = new RequestParams();
        params.addBodyParameter("Token", token);
        params.addBodyParameter("Validate", validate);
        params.addBodyParameter("Remark", remark);
        params.addBodyParameter("FaultId", faultId);
        if (useSafeMathodLoginPlatform) {
            params.addHeader("Token", TOKEN);
        }

        new HttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                Log.e(TAG, arg0.getLocalizedMessage());
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e(TAG, responseInfo.result.toString());
                onResultListener.onSubmitListener(responseInfo.result.toString());
            }

        });

    }

    /**
     * Builds the query by plain concatenation without encoding, e.g. url "u", value "a" and
     * faultType "b" start "u?Value=a&FaultType=b&UserId=...". Values must therefore already be
     * URL-safe, since an '&' or '=' inside one would split it into other parameters.
     */
    public static void searchTask(String url, String value, String faultType, String userId, String repairState, String pageIndex, String pageSize, String validate, final OnResultListener onResultListener) {
        StringBuilder sb = new StringBuilder();
        sb.append(url).append("?")
                .append("Value").append("=").append(value).append("&")
                .append("FaultType").append("=").append(faultType).append("&")
                .append("UserId").append("=").append(userId).append("&")
                .append("RepariState").append("=").append(repairState).append("&")
                .append("PageIndex").append("=").append(pageIndex).append("&")
                .append("PageSize").append("=").append(pageSize).append("&")
                .append("Validate").append("=").append(validate);

        // load is called before sending and unLoad on both outcomes, so the loading state is
        // cleared before the result is handed over. isFirstSearch is always passed as false here.
        onResultListener.load();

        RequestParams params = new RequestParams();
        if (useSafeMathodLoginPlatform) {
            params.addHeader("Token", TOKEN);
        }
        new HttpUtils().send(HttpRequest.HttpMethod.GET, sb.toString(), params,
                new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        Log.e(TAG, arg0.getLocalizedMessage());
                        onResultListener.unLoad();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.e(TAG, responseInfo.result.toString());

                        onResultListener.unLoad();
                        onResultListener.onGetResultListener(responseInfo.result.toString(), false);
                    }
                });
    }

    /**
     * Uses the same query layout as searchTask and passes the response body on with isFirstSearch
     * false.
     */
    public static void searchFaultMessage(String url, String value, String faultType, String userId, String repairState, String pageIndex, String pageSize, String validate, final OnResultListener onResultListener) {
        StringBuilder sb = new StringBuilder();
        sb.append(url).append("?")
                .append("Value").append("=").append(value).append("&")
                .append("FaultType").append("=").append(faultType).append("&")
                .append("UserId").append("=").append(userId).append("&")
                .append("RepariState").append("=").append(repairState).append("&")
                .append("PageIndex").append("=").append(pageIndex).append("&")
                .append("PageSize").append("=").append(pageSize).append("&")
                .append("Validate").append("=").append(validate);

        onResultListener.load();

        RequestParams params = new RequestParams();
        if (useSafeMathodLoginPlatform) {
            params.addHeader("Token", TOKEN);
        }
        new HttpUtils().send(HttpRequest.HttpMethod.GET, sb.toString(), params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                Log.e(TAG, arg0.getLocalizedMessage());
                onResultListener.unLoad();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e(TAG, responseInfo.result.toString());

                onResultListener.onGetResultListener(responseInfo.result.toString(), false);
            }

        });
    }

    /**
     * Packs a result into one Handler message: type goes into what, while count and the three
     * lists go into a Bundle under Count, deviceFaults, deviceTasks and serverStatusList. Lists
     * may be null, but a non-null list must be a Serializable implementation such as ArrayList, or
     * the cast throws.
     */
    public static void sendMessage(final Handler mEventHandler, int type, int count, List<DeviceFault> deviceFaultList, List<DeviceTask> deviceTaskList, List<ServerStatus> serverStatusList) {
        Message msg = mEventHandler.obtainMessage();
        Bundle data = new Bundle();
        data.putInt("Count", count);
        data.putSerializable("deviceFaults", (Serializable) deviceFaultList);
        data.putSerializable("deviceTasks", (Serializable) deviceTaskList);
        data.putSerializable("serverStatusList", (Serializable) serverStatusList);
        msg.setData(data);
        msg.what = type;
        mEventHandler.sendMessage(msg);
    }

    /**
     * Posts Token, Switch and Validate as form fields. The response is logged and parsed for
     * Result and Code, but no callback receives it.
     */
    public static void sendToken(String url, String token, String switchValue, String validate) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("Token", token);
        params.addBodyParameter("Switch", switchValue);
        params.addBodyParameter("Validate", validate);

        if (useSafeMathodLoginPlatform) {
            params.addHeader("Token", TOKEN);
        }

        new HttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                Log.e(TAG, arg0.getLocalizedMessage());
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e(TAG, responseInfo.result.toString());


                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result.toString());
                    boolean flag = false;
                    int code = -1;
                    if (jsonObject.has("Result")) {
                        flag = jsonObject.getBoolean("Result");
                    }
                    if (jsonObject.has("Code")) {
                        code = jsonObject.getInt("Code");
                    }

                } catch (JSONException e) {
                    ExceptionHandler.INSTANCE.handle(e);
                }
            }

        });

    }

    /**
     * Sends only Validate in the query, e.g. url "u" and validate "v" give "u?Validate=v".
     * isFirstSearch is passed on unchanged to onGetResultListener after unLoad.
     */
    public static void searchServerStatus(final Boolean isFirstSearch, String url, String validate, final OnResultListener onResultListener) {
        StringBuilder sb = new StringBuilder();
        sb.append(url).append("?").append("Validate").append("=").append(validate);

        onResultListener.load();

        RequestParams params = new RequestParams();
        if (useSafeMathodLoginPlatform) {
            params.addHeader("Token", TOKEN);
        }
        new HttpUtils().send(HttpRequest.HttpMethod.GET, sb.toString(), params,
                new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        Log.e(TAG, arg0.getLocalizedMessage());
                        onResultListener.unLoad();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.e(TAG, responseInfo.result.toString());

                        onResultListener.unLoad();
                        onResultListener.onGetResultListener(responseInfo.result.toString(), isFirstSearch);
                    }
                });
    }
}
