/*
 * Logs in to the device's web interface inside a WebView and shows its quick-setting page between
 * Previous and Next buttons. The login URL carries the IP, user, password and language from app
 * state, and cache and cookies are cleared before it loads. The WebViewClient tracks whether the
 * load succeeded and swaps the progress bar and Next button accordingly. On success, Next runs the
 * page's saveQuickSet script, and quickset, exposed to page scripts as Android, advances on a
 * result of 1. On a load error it shows a local error page with the password masked and moves to
 * the main screen.
 */
package com.prirotor.mdvr.direct;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.socks.library.KLog;
import com.prirotor.mdvr.direct.constants.PreferenceConstant;

public class QuickSettingActivity_backup extends BaseActivity {


    private WebView webview;
    private Button btnNext;
    /**
     * True after onPageFinished and reset by onReceivedError; it decides what Next does.
     */
    private boolean isLoadSuccess;

    private ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_setting_backup);


        mProgressBar = (ProgressBar) findViewById(R.id.progressbar);

        findViewById(R.id.btn_previous).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnNext = (Button) findViewById(R.id.btn_next);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a successful load, Next calls the page's saveQuickSet and moves on only
                // through quickset. If the page did not load, Next goes straight to the self-check
                // result screen.
                if (isLoadSuccess) {
                    webview.loadUrl("javascript:saveQuickSet()");
                } else {
                    toNext();

                }

            }
        });
        webview = (WebView) findViewById(R.id.webview);
        initWebview(webview);

        //登录
        String language = PreferenceConstant.getLanguage();
        // Username and password are URI-encoded so characters such as & or = cannot split the
        // query; the url parameter passes the target page path.
        String url = "http://" + MyApp.newInstance().getIp()
                + "/logincheck.rsp?username="
                + Uri.encode(MyApp.newInstance().getUserName())
                + "&userpwd=" + Uri.encode(MyApp.newInstance().getPassword())
                + "&language=" + language + "&url=/WAP/mobileTelephone_right.rsp";
        webview.loadUrl(url);
        webview.addJavascriptInterface(new WebAppInterface(), "Android");
    }

    private void initWebview(WebView mWebView) {
        clearCache(mWebView);//清除缓存
        // With LOAD_NO_CACHE, every load bypasses the cache and fetches from the device.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        mWebView.setDrawingCacheEnabled(true);
        mWebView.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
        mWebView.buildDrawingCache();
        mWebView.getSettings().setDomStorageEnabled(true);
        // JavaScript must stay enabled, because Next calls saveQuickSet and the page reaches
        // quickset through it.
        WebSettings webSettings = mWebView.getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //开启缩放
        webSettings.setSupportZoom(true);
        //设置是否显示原生缩放控件
        webSettings.setBuiltInZoomControls(true);
        //适应分辨率
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        //适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //读取网页字符编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置背景色透明
        mWebView.setBackgroundColor(0); // 设置背景色

        mWebView.setWebChromeClient(new MyWebChromeClient());
        mWebView.setWebViewClient(new MyWebViewClient());
    }


    /**
     * Runs before the first load so that no stored page, form data or cookie from an earlier
     * session is reused.
     */
    private void clearCache(WebView mWebView) {
        //清除webView  缓存
        mWebView.clearCache(true);
        mWebView.clearFormData();
        //清除本地缓存
        getCacheDir().delete();
        //清除cookie
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }

    /**
     * Does not finish, so Back returns to this screen; toMain, by contrast, finishes this
     * activity.
     */
    private void toNext() {
        startActivity(new Intent(this, SelfCheckResultActivity.class));

    }

    private void toMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //webview 里面显示
            KLog.e("ai", "MyWebViewClient.shouldOverrideUrlLoading() " + url);
            // Loads every navigated URL in this same WebView instead of handing it to an outside
            // browser.
            view.loadUrl(url);
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Defaults to the numeric code as text, so a code with no matching case below, such as
            // -16, shows as "-16". Listed codes are replaced by their constant name.
            String errorDescription = "" + errorCode;
            switch (errorCode) {
                case ERROR_AUTHENTICATION://认证失败
                    errorDescription = "ERROR_AUTHENTICATION";
                    break;
                case ERROR_BAD_URL://无效URL
                    errorDescription = "ERROR_BAD_URL";
                    break;
                case ERROR_CONNECT://连接失败
                    //错误码：-6
                    errorDescription = "ERROR_CONNECT";
                    break;
                case ERROR_FILE:
                    //错误码：-13
                case ERROR_FAILED_SSL_HANDSHAKE://SSL握手失败
                    //错误码：-11
                    errorDescription = "ERROR_FAILED_SSL_HANDSHAKE";
                    break;
                case ERROR_FILE_NOT_FOUND://文件未找到
                    //错误码：-14
                    errorDescription = "ERROR_FILE_NOT_FOUND";
                    break;
                case ERROR_HOST_LOOKUP:
                    //错误码：-2
                    errorDescription = "ERROR_HOST_LOOKUP";
                    break;
                case ERROR_IO://IO错误
                    errorDescription = "ERROR_IO";
                    break;
                case ERROR_PROXY_AUTHENTICATION:
                    //错误码：-5
                    errorDescription = "ERROR_PROXY_AUTHENTICATION";
                    break;
                case ERROR_REDIRECT_LOOP:
                    //错误码：-9
                    errorDescription = "ERROR_REDIRECT_LOOP";
                    break;
                case ERROR_TIMEOUT://连接超时
                    errorDescription = "ERROR_TIMEOUT";
                    break;
                case ERROR_TOO_MANY_REQUESTS://页面过多
                    //错误码：-15
                    errorDescription = "ERROR_TOO_MANY_REQUESTS";
                    break;
                case ERROR_UNKNOWN://未知错误
                    //错误码-1
                    errorDescription = "ERROR_UNKNOWN";
                    break;
                case ERROR_UNSUPPORTED_AUTH_SCHEME://不支持认证方式
                    errorDescription = "ERROR_UNSUPPORTED_AUTH_SCHEME";
                    break;
                case ERROR_UNSUPPORTED_SCHEME://不支持的方案
                    errorDescription = "ERROR_UNSUPPORTED_SCHEME";
                    break;
            }
            // Marks the load as failed so Next would skip the save script, restores the buttons,
            // and replaces the broken page with a local error page.
            isLoadSuccess = false;
            mProgressBar.setVisibility(View.GONE);
            btnNext.setVisibility(View.VISIBLE);

            if (webview != null) {
                webview.loadDataWithBaseURL(null,
                        showErrorPage(errorDescription, failingUrl),
                        "text/html", "UTF-8", null);


            }
            // Opens the main screen and finishes this activity after the error page has been
            // posted.
            toMain();
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Hides Next while a page loads, so it cannot call saveQuickSet on a half-loaded page.
            mProgressBar.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.GONE);
            KLog.e("ai", "MyWebViewClient.onPageStarted() ");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            KLog.e("ai", "MyWebViewClient.onPageFinished() ");
            // Set on every finished load, which enables the save path for Next.
            isLoadSuccess = true;
            mProgressBar.setVisibility(View.GONE);
            btnNext.setVisibility(View.VISIBLE);
        }

        // 错误页中隐藏 URL 里的密码
        public String showErrorPage(String errorDescription, String failingUrl) {
            // The URL is split on &, and any segment containing userpwd= becomes userpwd= plus one
            // * per character after the first eight, or ** if the segment is eight characters or
            // fewer. For userpwd=abc (11 characters) that gives userpwd=***; a bare userpwd= gives
            // userpwd=**.
            String s1 = failingUrl;
            String temp[] = failingUrl.split("&");
            for (int i = 0; i < temp.length; i++) {
                if (temp[i] != null && temp[i].contains("userpwd=")) {
                    StringBuilder pasw = new StringBuilder("userpwd=");
                    if (temp[i].length() > 8) {
                        for (int j = 0; j < temp[i].length() - 8; j++) {
                            pasw.append("*");
                        }
                    } else {
                        pasw.append("**");
                    }
                    // Replaces that segment everywhere in the URL, so both the link target and its
                    // visible text hide the password.
                    s1 = s1.replace(temp[i], pasw);
                }
            }

            StringBuilder sb = new StringBuilder();

            // Font size comes from a dimension resource in pixels; the text and link are drawn in
            // white.
            sb.append("<html><body ><table align=\"center\" style=\"color:white;font-size:");
            sb.append(getResources().getDimensionPixelSize(R.dimen.webview_text_size));
            sb.append("px;\">");

            sb.append("<tr><td><a href=\"");
            sb.append(s1);
            sb.append("\" style=\"color:white;\">");
            sb.append(s1);
            sb.append("</a></td></tr>");
            sb.append("<tr><td>").append(getResources().getString(R.string.error_code)).append(errorDescription).append("</td></tr></table></body></html>");
            return sb.toString();
        }
    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Logs only once loading reaches 100 percent; every value is still passed to the
            // superclass.
            if (newProgress >= 100) {
                KLog.e("ai", "MyWebChromeClient.onProgressChanged() " + newProgress);

            }
            super.onProgressChanged(view, newProgress);
        }
    }

    private class WebAppInterface {
        public WebAppInterface() {

        }

        @JavascriptInterface
        public void quickset(int result) {
            KLog.e("ai", "result = " + result);
            // Only a result of exactly 1 advances to the self-check screen; any other value shows
            // a save-failed toast and stays here.
            if (result == 1) {
                toNext();
            } else {
                Toast.makeText(QuickSettingActivity_backup.this, getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
