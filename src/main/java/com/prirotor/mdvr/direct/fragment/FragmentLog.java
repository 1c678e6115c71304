/*
 * Shows a device's log search page in an embedded WebView, or a permission-denied panel when the
 * logged-in user is not an admin. onCreateView inflates the layout once, sets up the WebView and,
 * for admins, loads a login-check URL on the device's web port. That URL carries the stored
 * username and password, and the log page path as its url parameter. Two inner clients drive the
 * screen: the chrome client mirrors load progress into a progress row, and the view client logs
 * navigation with the password masked and swaps in a generated HTML error page when loading fails.
 * onDetach drops the WebView reference, and the error callback checks for it before use.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.utils.GlobalDataUtils;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.constants.PreferenceConstant;

import java.lang.reflect.Field;

/**
 * Log Fragment
 */
public class FragmentLog extends BaseFragment {

    /**
     * Gates every Log.d call in the inner clients.
     */
    private static boolean DEBUG = true;
    private static final String	TAG = "FragmentLog";

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /*
    * 声明控件
    * */

    View contentView;
    /**
     * Row holding the progress bar and percentage text; it is visible while a page loads and
     * hidden once progress reaches 100.
     */
    private LinearLayout mLogLinearLayout;
    private TextView mLogTextView;
    private ProgressBar mLogSeekBar;
    /**
     * Panel shown in place of the WebView when the login result is not an admin.
     */
    private LinearLayout mPermissionDeniedFrameLayout;
    private WebView mWebView;

    //static instance
    public static FragmentLog newInstance(){
        // The argument bundle stays empty, so no parameters reach the fragment.
        FragmentLog fragment = new FragmentLog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public FragmentLog() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view is built only on the first call; later calls return the cached contentView, so
        // WebView setup and the URL load happen once per fragment instance.
        if(contentView == null) {
            contentView = inflater.inflate(R.layout.device_log, container, false);
            mLogLinearLayout=(LinearLayout) contentView.findViewById(R.id.log_linearlayout);
            mLogTextView=(TextView)contentView.findViewById(R.id.log_percentage_textview);
            mLogSeekBar=(ProgressBar)contentView.findViewById(R.id.log_seekbar);
            mLogLinearLayout.setVisibility(View.VISIBLE);
            mPermissionDeniedFrameLayout=(LinearLayout)contentView.findViewById(R.id.permission_denied_framelayout);

            // Find the webview in the layout
            mWebView = (WebView) contentView.findViewById(R.id.device_log_webview);

            mWebView.setDrawingCacheEnabled(true);
            mWebView.setDrawingCacheBackgroundColor(0x00000000);
            mWebView.buildDrawingCache();

            WebSettings settings = mWebView.getSettings();
            // JavaScript is on, wide viewport plus overview mode fit the page to the screen width,
            // and built-in zoom lets the user enlarge it.
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setUseWideViewPort(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            settings.setLoadWithOverviewMode(true);
            settings.setDefaultTextEncodingName("utf-8");

            // Set background color as of Transparency
            mWebView.setBackgroundColor(0x00000000);

            // Set WebChromeClient
            mWebView.setWebChromeClient(new MyWebChromeClient());

            // Set WebViewClient
            mWebView.setWebViewClient(new MyWebViewClient());

            MyApp app = (MyApp) getActivity().getApplication();
            String lang = PreferenceConstant.getLanguage();
            // Only admins load the page; Uri.encode escapes the username and password so
            // characters such as & or = in them cannot split the query string.
            if (GlobalDataUtils.getInstance().getLoginResult().isAdmin()) {
                mWebView.loadUrl("http://" + app.getIp()
                        + ":" + BaseBiz.getWebPort() + "/logincheck.rsp"
                        + "?username=" + Uri.encode(app.getUserName()) +
                        "&userpwd=" + Uri.encode(app.getPassword()) +
                        "&url=/WAP/LogSearchPhone.rsp&" + "language=" + lang);
            }else{
                // Non-admins see only the permission panel; the progress row, made visible above,
                // is hidden again along with the WebView.
                mPermissionDeniedFrameLayout.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
                mLogLinearLayout.setVisibility(View.GONE);
            }
        }

        return contentView;
    }




    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With this null, onReceivedError no longer loads an error page after the fragment is
        // detached.
        mWebView = null;
        try {
            // Resets the support Fragment's private mChildFragmentManager field by reflection; if
            // the field is absent or inaccessible, the checked exception is rethrown unchecked and
            // detaching fails.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * show error page
     *
     * @param error
     * @param url
     * @return
     */
    public String showErrorPage(String error,String url) {
        //mask userpwd
        String[] values = url.split("&");
        // Splits at & and replaces each segment containing userpwd= with userpwd= plus one star
        // per value character, because the prefix is 8 characters: userpwd=abc (11 characters)
        // becomes userpwd=***. A segment of 8 characters or fewer, such as a bare userpwd=, gets
        // four stars instead.
        for(int index=0;index<values.length;index++){
            if(values[index]!=null && values[index].contains("userpwd=")){
                StringBuilder maskValues=new StringBuilder("userpwd=");
                if(values[index].length()>8){
                    for(int i=0;i<values[index].length()-8;i++){
                        maskValues.append("*");
                    }
                }else{
                    maskValues.append("****");
                }
                url=url.replace(values[index], maskValues);
            }
        }

        //get size
        int size=getResources().getDimensionPixelSize(R.dimen.webview_text_size);

        //set size
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, getDip(R.dimen.webview_text_size), getResources().getDisplayMetrics());

        //escape the url before placing it into the html
        String escapedUrl = TextUtils.htmlEncode(url);

        //set showing content
        StringBuilder sb=new StringBuilder();
        // The URL is HTML-escaped before it goes into both the href and the link text, and size is
        // the dimension in pixels. The error row is the error_code resource string followed
        // directly by the error name or number.
        sb.append("<html><body >")
                .append("<table align=\"center\" style=\"color:white;font-size:"+size+"px;\">")
                .append("<tr>").append("<td><a href=\""+escapedUrl+"\" style=\"color:white;\">").append(escapedUrl).append("</a>").append("</td>").append("</tr>")
                .append("<tr>").append("<td>").append(getResources().getString(R.string.error_code)).append(error).append("</td>").append("</tr>")
                .append("</table>")
                .append("</body></html>");
        return sb.toString();
    }

    /**
     * Get size of dip
     * @param resId
     * @return
     */
    public float getDip(int resId)
    {
        // Reads the raw resource value without scaling, so a dimension declared as 14sp gives 14.0
        // whatever its unit; a resource that is not a dimension gives -1.
        TypedValue dimen = new TypedValue();
        getResources().getValue(resId, dimen, true);
        return dimen.type == TypedValue.TYPE_DIMENSION ? TypedValue.complexToFloat(dimen.data) : -1;
    }

    // Hides the password value of a url before it is logged
    private static String maskPassword(String url) {
        // Replaces the whole password value, up to the next & or the end, with exactly four stars:
        // a=1&userpwd=secret&b=2 becomes a=1&userpwd=****&b=2. A null url returns null.
        return url == null ? null : url.replaceAll("userpwd=[^&]*", "userpwd=****");
    }

    /*****************************************************
     * class：WebViewClient
     *
     *****************************************************/
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The URL is masked before logging because the login URL carries the password in its
            // query.
            if(DEBUG)Log.d(TAG,"shouldOverrideUrlLoading("+view+", "+maskPassword(url)+")");
            view.loadUrl(url); // when clicking a link, don't open it. This method will load the url in current browser instead of system-default browser
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if(DEBUG)Log.d(TAG,"onReceivedError("+view+", "+errorCode+",description, "+maskPassword(failingUrl)+")");
            super.onReceivedError(view, errorCode, description, failingUrl);

            // Starts from the numeric code, so a code that no case matches is shown as its decimal
            // number.
            String error=String.valueOf(errorCode);
            switch(errorCode) {
                case WebViewClient.ERROR_AUTHENTICATION:
                    error="ERROR_AUTHENTICATION";
                    break;
                case WebViewClient.ERROR_BAD_URL:
                    error="ERROR_BAD_URL";
                    break;
                case WebViewClient.ERROR_CONNECT:
                    error="ERROR_CONNECT";
                    break;
                case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE:
                case WebViewClient.ERROR_FILE:
                    error="ERROR_FAILED_SSL_HANDSHAKE";
                    break;
                case WebViewClient.ERROR_FILE_NOT_FOUND:
                    error="ERROR_FILE_NOT_FOUND";
                    break;
                case WebViewClient.ERROR_HOST_LOOKUP:
                    error="ERROR_HOST_LOOKUP";
                    break;
                case WebViewClient.ERROR_IO:
                    error="ERROR_IO";
                    break;
                case WebViewClient.ERROR_PROXY_AUTHENTICATION:
                    error="ERROR_PROXY_AUTHENTICATION";
                    break;
                case WebViewClient.ERROR_REDIRECT_LOOP:
                    error="ERROR_REDIRECT_LOOP";
                    break;
                case WebViewClient.ERROR_TIMEOUT:
                    error="ERROR_TIMEOUT";
                    break;
                case WebViewClient.ERROR_TOO_MANY_REQUESTS:
                    error="ERROR_TOO_MANY_REQUESTS";
                    break;
                case WebViewClient.ERROR_UNKNOWN:
                    error="ERROR_UNKNOWN";
                    break;
                case WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME:
                    error="ERROR_UNSUPPORTED_AUTH_SCHEME";
                    break;
                case WebViewClient.ERROR_UNSUPPORTED_SCHEME:
                    error="ERROR_UNSUPPORTED_SCHEME";
                    break;
            }
            // mWebView is null after onDetach; otherwise the error page is loaded as inline HTML
            // with no base URL, replacing the failed page.
            if (mWebView != null) {
                String srt = showErrorPage( error, failingUrl);
                mWebView.loadDataWithBaseURL(null, srt, "text/html", "UTF-8", null);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if(DEBUG)Log.d(TAG,"onPageStarted("+maskPassword(url)+")'");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if(DEBUG)Log.d(TAG,"onPageFinished("+maskPassword(url)+")'");
        }
    }

    /*******************************************************
     * class：WebChromeClient
     *
     *******************************************************/
    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            if(DEBUG)Log.d(TAG,"onProgressChanged("+progress+")");
            // Progress runs from 0 to 100: at 42 the bar sits at 42, the text reads 42% and the
            // row stays visible; at 100 the row is hidden.
            mLogSeekBar.setProgress(progress);
            mLogTextView.setText(String.valueOf(progress + "%"));
            if(progress<100){
                mLogLinearLayout.setVisibility(View.VISIBLE);

            }else{
                mLogLinearLayout.setVisibility(View.GONE);
            }
            super.onProgressChanged(webView, progress);
        }
    }

}
