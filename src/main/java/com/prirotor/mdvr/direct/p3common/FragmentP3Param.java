/*
 * Shows the device's parameter pages in a WebView by logging in over HTTP with the given address,
 * credentials and channel, and shows a progress row while pages load. newInstance stores the
 * connection data in arguments. onCreateView reads them back, configures the WebView and loads a
 * login URL that also carries the channel page and the language as query parameters.
 * MyWebChromeClient drives the progress row. When a load fails, MyWebViewClient replaces the page
 * with a local one built by showErrorPage, with the password in the failing URL masked.
 */
package com.prirotor.mdvr.direct.p3common;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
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
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.constants.PreferenceConstant;
import com.prirotor.mdvr.direct.p2common.P2Global;

import java.util.Locale;

public class FragmentP3Param extends Fragment {

  /**
   * Connection values read from the arguments in onCreateView. They stay null, or 0 for the
   * channel, when no arguments were set.
   */
  private String mP2Ip;
  private String username;
  private String pwd;
  private int mChannel;

  private WebView mWebView;
  private LinearLayout mParamLinearLayout;
  private ProgressBar mParamSeekBar;
  private TextView mParamTextView;

  public FragmentP3Param() {
  }

  public static FragmentP3Param newInstance(String ip, int port, String user, String pwd,
      int handle) {
    FragmentP3Param fragment = new FragmentP3Param();
    // Arguments are attached only when ip is non-null and non-empty. Otherwise the fragment has no
    // arguments and the URL is built from the unset fields.
    if (ip != null && !"".equals(ip)) {
      Bundle args = new Bundle();
      args.putString(P2Global.P2_IP, ip);
      args.putInt(P2Global.P2_PORT, port);
      args.putString(P2Global.P2_USER, user);
      args.putString(P2Global.P2_PWD, pwd);
      args.putInt(P2Global.P2_CHN, handle);
      fragment.setArguments(args);
    }
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.p2_fragment_param, container, false);
    if (getArguments() != null) {
      Bundle bundle = getArguments();
      mP2Ip = bundle.getString(P2Global.P2_IP);
      // The port is read and then discarded. The URL below takes its port from
      // BaseBiz.getP2WebPort() instead.
      bundle.getInt(P2Global.P2_PORT);
      username = bundle.getString(P2Global.P2_USER);
      pwd = bundle.getString(P2Global.P2_PWD);
      mChannel = bundle.getInt(P2Global.P2_CHN);
    }
    mWebView = view.findViewById(R.id.p2_param_webview);
    mParamLinearLayout = view.findViewById(R.id.p2_param_linearlayout);
    mParamSeekBar = view.findViewById(R.id.p2_param_seekbar);
    mParamTextView = view.findViewById(R.id.p2_param_percentage_textview);
    mWebView.clearFormData();
    mWebView.setDrawingCacheEnabled(true);
    mWebView.setDrawingCacheBackgroundColor(0);
    mWebView.buildDrawingCache();
    WebSettings webSetting = mWebView.getSettings();
    webSetting.setJavaScriptEnabled(true);
    //设置支持缩放
    webSetting.setSupportZoom(true);
    webSetting.setBuiltInZoomControls(true);
    webSetting.setUseWideViewPort(true);       //将图片调整到适合webView的大小
    webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);        //适应内容大小
    webSetting.setLoadWithOverviewMode(true);
    webSetting.setDefaultTextEncodingName("utf-8");     //设置编码格式
    mWebView.setBackgroundColor(0); // 设置背景色
    mWebView.setWebChromeClient(new MyWebChromeClient());
    mWebView.setWebViewClient(new MyWebViewClient());
    String pageLanguage = PreferenceConstant.getLanguage();
    // The userpwd parameter placed here is the one showErrorPage masks if this URL fails to load.
    String string =
        "http://" + mP2Ip + ":" + BaseBiz.getP2WebPort() + "/logincheck.rsp?username="
            + username + "&userpwd=" + pwd + "&url=/WAP/mobileTelephone_left.rsp?ch=" + mChannel
            + "&language="
            + pageLanguage;
    mWebView.loadUrl(string);
    return view;
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  private class MyWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Every link is loaded in this same WebView, so navigation stays inside the fragment rather
      // than opening another app.
      view.loadUrl(url);
      return false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);
      // Codes not matched below keep their number as text, so an unknown code still appears on the
      // error page.
      String errorName = String.valueOf(errorCode);
      switch (errorCode) {
        case WebViewClient.ERROR_TIMEOUT:
          errorName = "ERROR_TIMEOUT";
          break;
        case WebViewClient.ERROR_FILE_NOT_FOUND:
          errorName = "ERROR_FILE_NOT_FOUND";
          break;
        case WebViewClient.ERROR_FILE:
          errorName = "ERROR_FILE";
          break;
        case WebViewClient.ERROR_AUTHENTICATION:
          errorName = "ERROR_AUTHENTICATION";
          break;
        case WebViewClient.ERROR_BAD_URL:
          errorName = "ERROR_BAD_URL";
          break;
        case WebViewClient.ERROR_CONNECT:
          errorName = "ERROR_CONNECT";
          break;
        case WebViewClient.ERROR_HOST_LOOKUP:
          errorName = "ERROR_HOST_LOOKUP";
          break;
        case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE:
          errorName = "ERROR_FAILED_SSL_HANDSHAKE";
          break;
        case WebViewClient.ERROR_IO:
          errorName = "ERROR_IO";
          break;
        case WebViewClient.ERROR_PROXY_AUTHENTICATION:
          errorName = "ERROR_PROXY_AUTHENTICATION";
          break;
        case WebViewClient.ERROR_REDIRECT_LOOP:
          errorName = "ERROR_REDIRECT_LOOP";
          break;
        case WebViewClient.ERROR_TOO_MANY_REQUESTS:
          errorName = "ERROR_TOO_MANY_REQUESTS";
          break;
        case WebViewClient.ERROR_UNKNOWN:
          errorName = "ERROR_UNKNOWN";
          break;
        case WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME:
          errorName = "ERROR_UNSUPPORTED_AUTH_SCHEME";
          break;
        case WebViewClient.ERROR_UNSUPPORTED_SCHEME:
          errorName = "ERROR_UNSUPPORTED_SCHEME";
          break;
      }
      // loadDataWithBaseURL with a null base renders the error HTML directly, without another
      // network request.
      if (mWebView != null) {
        mWebView.loadDataWithBaseURL(null, showErrorPage(errorName, failingUrl), "text/html",
            "UTF-8", null);
      }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
    }

    /**
     * 加载结束
     */
    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
    }
  }

  private class MyWebChromeClient extends WebChromeClient {

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      // For example, progress 42 sets the bar to 42 and the text to "42%". The whole row hides
      // only once progress reaches 100.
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

  public String showErrorPage(String errorCode, String url) {
    // The URL is split on & so each query parameter can be checked on its own, and any parameter
    // containing userpwd= has its value replaced by stars.
    String[] split = url.split("&");
    for (String item : split) {
      if (item != null && item.contains("userpwd=")) {
        StringBuilder passwd = new StringBuilder("userpwd=");
        // One star per character after the 8-character "userpwd=" prefix: "userpwd=abc" (length
        // 11) becomes "userpwd=***". An empty value gives "userpwd=**".
        if (item.length() > 8) {
          for (int i = 0; i < item.length() - 8; i++) {
            passwd.append("*");
          }
        } else {
          passwd.append("**");
        }
        url = url.replace(item, passwd);
      }

    }

    Context context = MyApp.newInstance().getApplicationContext();

    // Without an application context there are no resources to build the page from, so the WebView
    // is handed an empty string and shows a blank page.
    if (context == null) {
      return "";
    }

    // The font size is the dimension resolved to whole pixels, and it fills the first placeholder
    // of the template.
    int size = context.getResources().getDimensionPixelSize(R.dimen.webview_text_size);
    float textSize = getDip(R.dimen.webview_text_size);
    float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
        context.getResources().getDisplayMetrics());
    // The four placeholders take, in order, the font size, the link target, the link text and the
    // error label followed by the error name. The target and the text are both the masked, escaped
    // URL.
    String data = "<html><body ><table align=\"center\" style=\"color:white;font-size:%spx;\">"
        + "<tr><td><a href=\"%s\" style=\"color:white;\">%s</a></td></tr>"
        + "<tr><td>%s</td></tr></table></body></html>";
    String string = context.getResources().getString(R.string.error_code);
    // the URL comes from the page and is placed into HTML, so escape it
    String safeUrl = TextUtils.htmlEncode(url);
    return String.format(data, size, safeUrl, safeUrl, string + errorCode);
  }

  /**
   * 获取dimens中指定的尺寸数值
   */
  public float getDip(int resId) {
    // Reads the raw dimension value without converting units, so a resource declared as 14sp gives
    // 14. Any resource that is not a dimension gives -1.
    TypedValue value = new TypedValue();
    Context context = MyApp.newInstance().getApplicationContext();
    context.getResources().getValue(resId, value, true);
    if (value.type == TypedValue.TYPE_DIMENSION) {
      return TypedValue.complexToFloat(value.data);
    }
    return -1.0F;
  }
}
