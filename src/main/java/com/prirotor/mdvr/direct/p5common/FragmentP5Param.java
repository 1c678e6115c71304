/*
 * Shows the device's web configuration page inside a WebView, with a progress indicator above it.
 * newInstance stores the address, port and credentials in the arguments, and onCreate reads the
 * address and credentials back. initViews then calls addWebView, which configures the WebView and
 * loads a login URL that forwards to a mobile page in the app's language. Two inner clients keep
 * link navigation inside the same WebView, replace failed loads with a locally built error page,
 * and drive the progress bar and percentage text. onDestroy tears the WebView down.
 */
package com.prirotor.mdvr.direct.p5common;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seldetor.video.biz.BaseBiz;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.constants.PreferenceConstant;
import com.prirotor.mdvr.direct.fragment.BaseFragment;
import com.prirotor.mdvr.direct.p2common.P2Global;

import java.util.Locale;

public class FragmentP5Param extends BaseFragment {

    /**
     * FragmentP5Param_ViewBinding assigns these four views from the p2_fragment_param layout.
     */
    ProgressBar mParamSeekBar;
    LinearLayout mParamLinearLayout;
    TextView mParamTextView;
    WebView mWebView;

    private String mP5Ip;
    private String mUserName;
    private String mPassWord;

    public static FragmentP5Param newInstance(String ip, int port, String userName, String passWord) {
        FragmentP5Param p2Param = new FragmentP5Param();
        Bundle bundle = new Bundle();
        bundle.putString(P2Global.P2_IP, ip);
        bundle.putInt(P2Global.P2_PORT, port);
        bundle.putString(P2Global.P2_USER, userName);
        bundle.putString(P2Global.P2_PWD, passWord);
        p2Param.setArguments(bundle);
        return p2Param;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the address and credentials stay null, and string concatenation later
        // writes them into the URL as the text null.
        if (getArguments() == null) {
            return;
        }
        Bundle bundle = getArguments();
        mP5Ip = bundle.getString(P2Global.P2_IP);
        mUserName = bundle.getString(P2Global.P2_USER);
        mPassWord = bundle.getString(P2Global.P2_PWD);
    }

    @Override
    public void initViews(View... view) {
        super.initViews(view);
        // addWebView dereferences mWebView, so the view must already be bound when this runs.
        addWebView();
    }

    private void addWebView() {
        mWebView.clearFormData();
        mWebView.setDrawingCacheEnabled(true);
        mWebView.setDrawingCacheBackgroundColor(0x0000);
        mWebView.buildDrawingCache();
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript is enabled here for the device pages and switched off again in
        // recycleWebView.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true); // 设置可以支持缩放
        webSettings.setBuiltInZoomControls(false);// 隐藏原生的缩放控件
        webSettings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setDefaultTextEncodingName("utf-8");
        // A background colour of 0 is fully transparent, so the layout behind shows through until
        // the page paints.
        mWebView.setBackgroundColor(0);
        mWebView.setWebChromeClient(new P5WebChromeClient());
        mWebView.setWebViewClient(new P5WebViewClient());

        String lan = PreferenceConstant.getLanguage();

        // The login request carries the user name and password as query parameters, and the page
        // to open next goes in url together with the language from preferences. The port comes
        // from BaseBiz.getP2WebPort(). showErrorPage relies on this layout, with userpwd as its
        // own &-separated parameter.
        mWebView.loadUrl("http://" + mP5Ip + ":" + BaseBiz.getP2WebPort()
                + "/logincheck.rsp?username=" + mUserName
                + "&userpwd=" + mPassWord
                + "&url=/WAP/mobileTelephone_left.rsp?language=" + lan);

    }

    private class P5WebViewClient extends WebViewClient {
        /**
         * Returning false after calling loadUrl keeps the navigation in this WebView instead of
         * handing the URL to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);//强制在当前 WebView 中加载 url 。
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Replaces whatever the WebView shows with the HTML from showErrorPage, built from the
            // error description and the failing URL.
            mWebView.loadDataWithBaseURL(null, showErrorPage(description, failingUrl), "text/html", "UTF-8", null);
        }

    }

    private class P5WebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Example: a progress of 45 sets the bar to 45, sets the text to 45% and keeps the
            // bar's row visible. Only 100 hides the row.
            mParamSeekBar.setProgress(newProgress);
            mParamTextView.setText(String.format(Locale.getDefault(), "%d%%", newProgress));
            if (newProgress < 100) {
                mParamLinearLayout.setVisibility(View.VISIBLE);
            } else {
                mParamLinearLayout.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    // Escapes text before it is placed into the generated error page
    private static String escapeHtml(String s) {
        // A null input stays null, and string concatenation then writes it as null.
        return s == null ? null : TextUtils.htmlEncode(s);
    }

    public String showErrorPage(String description, String failingUrl) {
        String content = failingUrl;
        // Masks the password in the link text. Each &-separated piece containing userpwd= becomes
        // userpwd= followed by one star per character beyond the first eight. Example:
        // userpwd=abc12 (13 characters) becomes userpwd=*****, and a bare userpwd= (8 characters)
        // becomes userpwd=**. The star count equals the password length only when the piece starts
        // with userpwd=.
        String[] urlStrArray = failingUrl.split("&");
        for (String urlStr : urlStrArray) {
            if (null != urlStr && urlStr.contains("userpwd=")) {
                StringBuilder sb = new StringBuilder();
                sb.append("userpwd=");
                if (urlStr.length() > 8) {
                    for (int i = 0; i < (urlStr.length() - 8); i++) {
                        sb.append("*");
                    }
                } else {
                    sb.append("**");
                }
                // replace swaps every occurrence of the piece in content, not only the first.
                content = content.replace(urlStr, sb);
            }
        }
        Context context = MyApp.newInstance().getApplicationContext();
        // Without an application context, the error page is an empty string.
        if (context == null) return "";
        // The size is read in whole pixels from webview_text_size and written with a px unit into
        // the inline style.
        int textSize = context.getResources().getDimensionPixelSize(R.dimen.webview_text_size);
        // The description and both URLs are HTML-escaped before insertion, while the error_code
        // label from resources is inserted as it is.
        return "<html><body ><table align=\"center\" style=\"color:white;font-size:" + textSize + "px;\">"
                + "<tr><td><a href=\"" + escapeHtml(failingUrl) + "\" style=\"color:white;\">"
                + escapeHtml(content) + "</a></td></tr>"
                + "<tr><td>" + context.getResources().getString(R.string.error_code)
                + escapeHtml(description) + "</td></tr>" + "</table></body></html>";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recycleWebView();
    }

    private void recycleWebView() {
        // Returns early when no WebView was ever bound.
        if (null == mWebView) {
            return;
        }
        // The WebView is removed from its parent before destroy, since destroy is meant for a view
        // that is no longer in the hierarchy.
        ViewParent parent = mWebView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(mWebView);
        }
        // Loading is stopped, JavaScript turned off, and history and content cleared before
        // destroy releases the WebView.
        mWebView.stopLoading();
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.clearHistory();
        mWebView.clearView();
        mWebView.removeAllViews();
        mWebView.destroy();
    }

    @Override
    public int bindLayout() {
        // This layout must contain all four ids that FragmentP5Param_ViewBinding looks up.
        return R.layout.p2_fragment_param;
    }
}
