/*
 * Shows a P2 host's parameter web pages inside a WebView, logging in through a URL built from the
 * IP, the credentials and the configured web port. newInstance stores the connection values in the
 * arguments only when an IP is given. onCreateView reads them back, configures the WebView and
 * starts the load. MyWebChromeClient drives a progress overlay. MyWebViewClient keeps navigation
 * inside the view and, on a load error, swaps in a page built by showErrorPage.
 */
package com.prirotor.mdvr.direct.p2common;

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

public class FragmentP2Param extends Fragment {

	private WebView mWebView;
	private LinearLayout mParamLinearLayout;
	private ProgressBar mParamSeekBar;
	private TextView mParamTextView;
	private String mP2Ip;
	private int mP2Port;
	private String username;
	private String pwd;

	public static FragmentP2Param newInstance(String ip, int port, String username, String pwd){
		FragmentP2Param mFragmentP2Param = new FragmentP2Param();
		// With a null or empty IP no arguments are attached, and onCreateView leaves the
		// connection fields at their defaults.
		if (ip != null && !"".equals(ip)) {
			Bundle bundle = new Bundle();
			
			bundle.putString(P2Global.P2_IP, ip);
			bundle.putInt(P2Global.P2_PORT, port);
			bundle.putString(P2Global.P2_USER, username);
			bundle.putString(P2Global.P2_PWD, pwd);
			mFragmentP2Param.setArguments(bundle);
		}
		return mFragmentP2Param;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View mBaseView = inflater.inflate(R.layout.p2_fragment_param, container, false);
		if(getArguments() != null){
			Bundle bundle  = getArguments();
			mP2Ip = bundle.getString(P2Global.P2_IP);
			mP2Port = bundle.getInt(P2Global.P2_PORT);
			username = bundle.getString(P2Global.P2_USER);
			pwd = bundle.getString(P2Global.P2_PWD);
		}
		mWebView = (WebView)mBaseView.findViewById(R.id.p2_param_webview);
		mParamLinearLayout = (LinearLayout)mBaseView.findViewById(R.id.p2_param_linearlayout);
		mParamSeekBar = (ProgressBar)mBaseView.findViewById(R.id.p2_param_seekbar);
		mParamTextView = (TextView)mBaseView.findViewById(R.id.p2_param_percentage_textview);
		mWebView.setDrawingCacheEnabled(true);
		mWebView.setDrawingCacheBackgroundColor(0x00000000);
		mWebView.buildDrawingCache();
		
		// JavaScript, zoom, and wide-viewport with overview mode let the host's pages render
		// zoomed out to fit the screen width.
		WebSettings mSet = mWebView.getSettings();
		mSet.setJavaScriptEnabled(true); 
		mSet.setSupportZoom(true);
		mSet.setBuiltInZoomControls(true);
		mSet.setUseWideViewPort(true);
		mSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL); 
		mSet.setLoadWithOverviewMode(true);  
		mSet.setDefaultTextEncodingName("utf-8");

		mWebView.setBackgroundColor(0);
		
		mWebView.setWebChromeClient(new MyWebChromeClient());
		mWebView.setWebViewClient(new MyWebViewClient());

		String language = PreferenceConstant.getLanguage();
		// The login request carries user name, password, the page to open after login and the UI
		// language as query parameters; the port comes from BaseBiz, not from the port argument.
		mWebView.loadUrl("http://"+mP2Ip+":" + BaseBiz.getP2WebPort() + "/logincheck.rsp?username="+username+"&userpwd="+pwd+"&url=/WAP/mobileTelephone_left.rsp&language=" + language);

		return mBaseView;
	}
	
	private class MyWebChromeClient extends WebChromeClient{

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// The overlay with percentage shows while progress is below 100 and hides at 100, e.g.
			// 42 displays 42% with the overlay visible.
			mParamSeekBar.setProgress(newProgress);
			mParamTextView.setText(String.valueOf(newProgress+"%"));
			if (newProgress < 100){
				mParamLinearLayout.setVisibility(View.VISIBLE);
				}else{
					mParamLinearLayout.setVisibility(View.GONE);
				}
			super.onProgressChanged(view, newProgress);
		}

		
	}
	private class MyWebViewClient extends WebViewClient{

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every link is loaded in this same WebView instead of being handed to another app.
			view.loadUrl(url);
			return false;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Codes without a matching case keep their numeric string, which then appears as the
			// error text on the page.
			String error = String.valueOf(errorCode);
			switch (errorCode){
				case ERROR_AUTHENTICATION:
					//服务器身份验证失败
					error = "ERROR_AUTHENTICATION";
					break;
				case ERROR_BAD_URL:
					//URL格式错误
					error = "ERROR_BAD_URL";
					break;
				case ERROR_CONNECT:
					//失败连接到服务器
					error = "ERROR_CONNECT";
					break;
				case ERROR_FILE:
				case ERROR_FAILED_SSL_HANDSHAKE:
					//ssl握手失败
					error = "ERROR_FAILED_SSL_HANDSHAKE";
					break;
				case ERROR_FILE_NOT_FOUND:
					//文件未找到
					error = "ERROR_FILE_NOT_FOUND";
					break;
				case ERROR_HOST_LOOKUP:
					//服务器或代理主机名查找失败
					error = "ERROR_HOST_LOOKUP";
					break;
				case ERROR_IO:
					//发送或读取时，通信失败
					error = "ERROR_IO";
					break;
				case ERROR_PROXY_AUTHENTICATION:
					//代理身份验证失败
					error = "ERROR_PROXY_AUTHENTICATION";
					break;
				case ERROR_REDIRECT_LOOP:
					//重定向过多
					error = "ERROR_REDIRECT_LOOP";
					break;
				case ERROR_TIMEOUT:
					//连接超时
					error = "ERROR_TIMEOUT";
					break;
				case ERROR_TOO_MANY_REQUESTS:
					//页面加载期间请求过多
					error = "ERROR_TOO_MANY_REQUESTS";
					break;
				case ERROR_UNKNOWN:
					//一般错误
					error = "ERROR_UNKNOWN";
					break;
				case ERROR_UNSUPPORTED_AUTH_SCHEME:
					//不支持的身份验证方案
					error = "ERROR_UNSUPPORTED_AUTH_SCHEME";
					break;
				case ERROR_UNSUPPORTED_SCHEME:
					//不支持的URI方案
					error = "ERROR_UNSUPPORTED_SCHEME";
					break;
				default:
					break;
			}
			if (mWebView != null)
			{
				// Replaces the failed content with the locally built error page.
				mWebView.loadDataWithBaseURL(null, showErrorPage(error, failingUrl), "text/html", "UTF-8", null);
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}
		
		
	}
	
	public String showErrorPage(String errorCode, String errorUrl)
	{
		String paramNetError = "<html><body ><table align=\"center\" style=\"color:white;font-size:" ;

		// Mask the password value in the failing URL before showing it
		String[] tempStrArr = errorUrl.split("&");
		String tempUrl;
		for (int i = 0; i < tempStrArr.length; i++)
		{
			if (tempStrArr[i] != null && tempStrArr[i].contains("userpwd="))
			{
				// The segment includes the 8-character prefix userpwd=, so pwdLength - 8 stars
				// give one per password character, e.g. userpwd=abc1 becomes userpwd=****; an
				// empty password gets two stars.
				int pwdLength = tempStrArr[i].length();
				StringBuilder pwds = new StringBuilder("userpwd=");
				if (pwdLength > 8)
				{
					for (int j = 0; j < pwdLength - 8; j++)
					{
						pwds.append("*");
					}
				}
				else
				{
					pwds.append("**");
				}
				
				// String.replace swaps every occurrence of the segment anywhere in the URL, and
				// the updated URL carries into later iterations.
				tempUrl = errorUrl.replace(tempStrArr[i], pwds);
				errorUrl = tempUrl;
			}
		}
		
		Context context = MyApp.newInstance().getApplicationContext();
		// Without an application context an empty page is returned.
		if (context == null)
		{
			return "";
		}
		
		// HTML-encoding keeps characters in the URL from breaking the markup, in both the link
		// target and its visible text.
		String htmlUrl = TextUtils.htmlEncode(errorUrl);
		// Font size in pixels from the webview_text_size dimension, converted by the resources for
		// the current display.
		int dip2px = context.getResources().getDimensionPixelSize(R.dimen.webview_text_size);
		TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, getDip(R.dimen.webview_text_size), context.getResources().getDisplayMetrics());
		paramNetError = paramNetError + dip2px + "px;\"><tr><td><a href=\"" + htmlUrl + "\" style=\"color:white;\">" + htmlUrl + "</a></td></tr><tr><td>"
				+ context.getResources().getString(R.string.error_code) +  errorCode + "</td></tr></table></body></html>";

		return paramNetError;
	}


	/**
	 * Returns a dimension resource's number in its own unit, e.g. 14 for 14sp, or -1 when the
	 * resource is not a dimension.
	 */
	public float getDip(int resId)
	{
		TypedValue value = new TypedValue();
		MyApp.newInstance().getApplicationContext().getResources().getValue(resId, value, true);
		if (value.type == TypedValue.TYPE_DIMENSION)
		{
			return TypedValue.complexToFloat(value.data);
		}
		else
		{
			return -1;
		}
	}
}
