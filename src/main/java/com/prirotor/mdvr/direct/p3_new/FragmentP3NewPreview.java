/*
 * Shows a device's live video channel next to an embedded web page, with passenger on/off counts
 * and door state, and lets the user switch between a normal mode and a calibration mode in which a
 * snapshot is captured, edited in a dialog and saved back to the device. Device requests go
 * through the shared view model, and its LiveData results drive every view change. When the web
 * page finishes loading, its session cookie is stored on the view model, and the snapshot request
 * later sends that cookie. Count polling is gated by isLoadFinish: the timer asks again only after
 * a count result has set the flag back to true. Polling stops in onStop and restarts in onResume.
 * Video is opened or re-attached when a surface event arrives and paused in onPause.
 */
package com.prirotor.mdvr.direct.p3_new;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.utils.GlobalDataUtils;
import com.seldetor.video.view.VideoSurfaceView;
import com.socks.library.KLog;
import com.symetia.common.STEnumType;
import com.symetia.ibase.IPreview;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.PreviewImpl;
import com.prirotor.mdvr.direct.CommonCalibrateImageView;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.constants.PreferenceConstant;
import com.prirotor.mdvr.direct.fragment.BaseFragment;
import com.prirotor.mdvr.direct.p2common.P2Global;
import com.prirotor.mdvr.direct.p2common.P2PreviewBizImpl;
import com.prirotor.mdvr.direct.util.ToastUtils;
import com.prirotor.mdvr.direct.util.XDialog;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentP3NewPreview extends BaseFragment {

    /**
     * Period in milliseconds of the count poll in startGetPassengerCount, so at most one count
     * request goes out every 2 seconds.
     */
    private static final int UPDATE_DELAYED_TIME = 2000;

    @BindView(R.id.surface_main)
    VideoSurfaceView mSurfaceView;
    @BindView(R.id.iv_capture)
    ImageView iv_capture;
    @BindView(R.id.cb_pic_flip_lr)
    CheckBox checkbox_calibration_line;
    @BindView(R.id.webview_login)
    WebView webView;
    @BindView(R.id.crossP3View)
    CrossP3NewView crossP3NewView;
    @BindView(R.id.rb_normal_status)
    RadioButton rb_normal_status;
    @BindView(R.id.rb_sign_status)
    RadioButton rb_sign_status;

    @BindView(R.id.lay_sign)
    ConstraintLayout lay_sign;

    @BindView(R.id.layout_count)
    LinearLayout layout_count;

    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.webview)
    WebView webview_login;

    @BindView(R.id.tv_tips)
    TextView tv_tips;

    @BindView(R.id.iv_def)
    ImageView iv_def;

    @BindView(R.id.commonCalibrateImageView)
    CommonCalibrateImageView commonCalibrateImageView;

    @BindView(R.id.tv_calibrate_click_action)
    TextView tv_calibrate_click_action;

    @BindView(R.id.v_cover)
    View v_cover;

    @BindView(R.id.tv_onboard_num)
    TextView mOnBoradNum;
    @BindView(R.id.tv_out_num)
    TextView mOffBoradNum;
    @BindView(R.id.p3_preview_clear_btn)
    Button p3_preview_clear_btn;
    @BindView(R.id.p3_icon_view_shi)
    View p3_icon_view_shi;

    @BindView(R.id.tv_door_status)
    TextView mDoorStatusText;


    /**
     * Mirrors the calibration-line checkbox. validateZiJian reads it to draw or clear the ZiJian
     * overlay and its icon, and it starts true, so the overlay shows until the box is unchecked.
     */
    private boolean isShowZiJian=true;
    /**
     * Set by the livedata_p3ParamCBAGetted observer and null until then. While it is null, showDlg
     * does nothing, so the edit dialog cannot open.
     */
    private P3NewCBAEntity p3NewCBAEntity;
    /**
     * Set true when a snapshot is shown and reset to false when calibration mode is entered.
     */
    private boolean haCapture=false;
    private boolean isDoorOpened=false;

    /**
     * Connection values read from the fragment arguments in initViews. They stay null or 0 when
     * newInstance got an empty ip.
     */
    private String mP3Ip;
    private int mChannel;
    private String mUserName;
    private String pwd;
    private XDialog mXDialog;
    private IPreview mP3PreviewBiz;
    private P3InputParamNewViewModel mViewModel;
    /**
     * Per-channel flags indexed by channel number. A true entry makes later surface events switch
     * the surface instead of opening the stream again.
     */
    private boolean[] isOpenStreamTags;
    /**
     * Starts as the default drawable decoded in onCreate and is replaced by each captured
     * snapshot. This bitmap is what the edit dialog receives.
     */
    private Bitmap mImgBitmap;
    /**
     * Device parameters from livedata_p3ParamGetted. Once it is non-null, onResume restarts count
     * polling.
     */
    private P3DataNewEntity p3DataNewEntityData;
    /**
     * Created 200 ms after each capture. The save observer uses it to draw the saved points.
     */
    private P3NewDrawManager baseCalibrationManager;
    /**
     * Evaluated once when the fragment is constructed. It picks the preview implementation in
     * onResume and decides whether a successful open marks the channel as open.
     */
    private final boolean isDirectConnectedP3 = P3Util.isP3NewDirectConnected();

    @Override
    public int bindLayout() {
        return R.layout.p3_fragment_preview_new;
    }

    @Override
    public void doBusiness(Context mContext) {
        super.doBusiness(mContext);
        initOpenStreamTags();
        crossP3NewView.clear();
        mViewModel.getP3Param(mP3Ip,mChannel);
        new Handler().postDelayed(()->mViewModel.getModelStatus(mP3Ip,mChannel),800);
    }

    /**
     * Reuses the flag array saved by pauseVideo if there is one. Otherwise it makes an all-false
     * array sized by the channel count in the login result, so 4 channels give boolean[4], all
     * false.
     */
    private void initOpenStreamTags() {
        isOpenStreamTags = GlobalDataUtils.getInstance().getIsOpenStreamTag();
        if (isOpenStreamTags == null) {
            isOpenStreamTags = new boolean[GlobalDataUtils.getInstance().getLoginResult().getChannel()];
        }
    }

    /**
     * Runs on the main thread because captrue observes there. The lambda parameter has the same
     * name as the field, so the this. prefix is what stores the snapshot. The toast and preview
     * are skipped once the activity is gone or finishing.
     */
    Consumer<Bitmap> mBitmapConsumer = mImgBitmap -> {
        dismissProgressDialog();
        this.mImgBitmap = mImgBitmap;
        KLog.e("新P3逻辑", "抓拍图片获取成功() ");
        KLog.e("新P3逻辑", "抓拍图片宽度 " + this.mImgBitmap.getWidth());
        KLog.e("新P3逻辑", "抓拍图片高度 " + this.mImgBitmap.getHeight());
        if (getActivity() != null && !getActivity().isFinishing()) {
            ToastUtils.getInstance().showToast(getActivity(), getString(R.string.p2_preview_capture_success));
            showCapturedBitmap(mImgBitmap);
        }
    };
    /**
     * Shows the exception message as a toast. For a null bitmap this is the localized
     * capture-failed text set in getImageToShowObservable.
     */
    Consumer<Throwable> mThrowableConsumer = throwable -> {
        dismissProgressDialog();
        String errorStr = throwable.getMessage();
        if (getActivity() == null || !isAdded() || isDetached() || getActivity() == null) {
            return;
        }
        Toast.makeText(getActivity(), errorStr, Toast.LENGTH_SHORT).show();
    };

    @OnClick(R.id.iv_capture)
    public void capture(View v) {
        captrue();
    }

    /**
     * The download runs on an io thread and both consumers run on the main thread, where the
     * progress dialog shown here is dismissed.
     */
    private void captrue() {
        showProgressDialog();
        getImageToShowObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBitmapConsumer, mThrowableConsumer);
    }
    /**
     * Setting needSure makes isNeedSure report an unsaved snapshot until a save succeeds or the
     * mode changes. The snapshot view, the action text and the cover all open the edit dialog.
     */
    private void showCapturedBitmap(Bitmap bitmap) {
        haCapture=true;
        iv_capture.setImageBitmap(bitmap);
        needSure = true;
        iv_capture.setVisibility(View.VISIBLE);

        tv_calibrate_click_action.setVisibility(View.VISIBLE);
        commonCalibrateImageView.setVisibility(View.VISIBLE);
        if(baseCalibrationManager!=null){
            baseCalibrationManager.reset();
        }
        iv_def.setVisibility(View.GONE);

        iv_capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDlg();
            }
        });

        tv_calibrate_click_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDlg();
            }
        });
        v_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDlg();
            }
        });
        // The old manager is reset at once, and 200 ms later it is replaced by one initialised on
        // a blank 1920x1080 ARGB bitmap with tips turned off.
        new Handler().postDelayed(()->{
            baseCalibrationManager = new P3NewDrawManager();
            baseCalibrationManager.init(commonCalibrateImageView, Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_8888), 1920, 1080);
            baseCalibrationManager.needTips(false);
        },200);

    }

    /**
     * Builds the snapshot URL from the current ip, web port and channel. Math.random is appended
     * as the _ parameter so each request URL differs. A null bitmap becomes an error carrying the
     * capture-failed message, which reaches mThrowableConsumer.
     */
    private Observable<Bitmap> getImageToShowObservable() {
        return Observable.fromCallable(() -> {
            int port = getWebPort();
            String urlS = "http://" + mP3Ip + ":" + port + "/devapi/v1/basic/snappicture?chn=" + mChannel + "&_=" + Math.random();

               Bitmap bitmap = loadImage(urlS);
                if (bitmap == null) {
                    throw new NullPointerException(getString(R.string.p2_preview_capture_get_img_faile));
                }
                return bitmap;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sends the cookie stored by onPageFinished and allows 10 seconds to connect. Any exception is
     * logged and passed to ExceptionHandler, and null is returned. BitmapFactory.decodeStream also
     * yields null for data it cannot decode.
     */
    private Bitmap loadImage(String url) {
        if (TextUtils.isEmpty(url))
            return null;

        Bitmap bitmap = null;
        try {
            URL imgUrl = new URL(url);
            HttpURLConnection con = (HttpURLConnection) imgUrl.openConnection();
            con.setRequestProperty("Cookie", this.mViewModel.getCookieStr());

            con.setDoInput(true);
            con.setConnectTimeout(1000 * 10);
            con.connect();

            InputStream is = con.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            Log.d("抓拍连接", "loadImage Exception=" + e.getMessage());
            ExceptionHandler.INSTANCE.handle(e);
        }

        return bitmap;
    }

    /**
     * Arguments are attached only when ip is non-empty. initViews reads the ip, user, password and
     * channel back from them, and the web port comes from getWebPort instead.
     */
    public static FragmentP3NewPreview newInstance(String ip, int port, String user, String pwd, int channel) {
        FragmentP3NewPreview mFragmentPreview = new FragmentP3NewPreview();
        if (!TextUtils.isEmpty(ip)) {
            Bundle mBundle = new Bundle();
            mBundle.putString(P2Global.P2_IP, ip);
            mBundle.putInt(P2Global.P2_PORT, port);
            mBundle.putString(P2Global.P2_USER, user);
            mBundle.putString(P2Global.P2_PWD, pwd);
            mBundle.putInt(P2Global.P2_CHN, channel);
            mFragmentPreview.setArguments(mBundle);
        }
        return mFragmentPreview;
    }

    @Override
    public void initViews(View... view) {
        super.initViews(view);
        // Returns before reading arguments when the fragment is not attached, which leaves the
        // connection fields unset.
        if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached()) {
            return;
        }

        if (getArguments() != null) {
            Bundle mBundle = getArguments();
            mP3Ip = mBundle.getString(P2Global.P2_IP);
            mUserName = mBundle.getString(P2Global.P2_USER);
            pwd = mBundle.getString(P2Global.P2_PWD);
            mChannel = mBundle.getInt(P2Global.P2_CHN);
            // A negative channel is clamped to 0, so it can safely be used as an array index and
            // in URLs.
            if (mChannel < 0) {
                mChannel = 0;
            }
        }

        mSurfaceView.setChannel(mChannel);

        // JavaScript must be enabled for the page to call the Android bridge added in
        // initWebLogin.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        initWebLogin();

        p3_icon_view_shi.setVisibility(View.VISIBLE);
        // Each listener acts only on the button becoming checked, so one toggle calls switchMode
        // once. setChecked in the mode-status observer also fires these listeners when it changes
        // the state.
        rb_normal_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switchMode(true);
                }
            }
        });
        rb_sign_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switchMode(false);
                }
            }
        });


        checkbox_calibration_line.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isShowZiJian=isChecked;
                validateZiJian();
            }
        });

        // The progress dialog shown here is dismissed by the livedata_clearNumOnBoard observer.
        p3_preview_clear_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog();
                mViewModel.clearNumOnBorad(mP3Ip,mChannel);
            }
        });
    }

    /**
     * Passes p3NewCBAEntity as it is, which is still null until the CBA observer has run.
     */
    private void validateZiJian() {
        if(isShowZiJian){
            crossP3NewView.initZiJian(p3NewCBAEntity);
            p3_icon_view_shi.setVisibility(View.VISIBLE);
        }else{
            crossP3NewView.clearZiJian();
            p3_icon_view_shi.setVisibility(View.GONE);
        }
    }

    /**
     * Any mode change clears needSure. Normal mode sends status 0 and calibration mode sends 2,
     * the same values the livedata_getmodelstatus observer maps back to these buttons.
     */
    private void switchMode(boolean isNomalStatus) {
        //切换模式
        needSure=false;
        if (isNomalStatus) {//正常模式
            webView.setVisibility(View.VISIBLE);
            layout_count.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);
            checkbox_calibration_line.setVisibility(View.VISIBLE);
            lay_sign.setVisibility(View.GONE);
            //同步模式到设备
            mViewModel.setModelStatus(mP3Ip,mChannel,0);
            tv_tips.setText("" +getString(R.string.p3_nomal_waring_tip));
            validateZiJian();
        } else {
            //标定模式
            webView.setVisibility(View.GONE);
            lay_sign.setVisibility(View.VISIBLE);
            layout_count.setVisibility(View.INVISIBLE);
            linearLayout.setVisibility(View.INVISIBLE);
            checkbox_calibration_line.setVisibility(View.INVISIBLE);
            tv_tips.setText("" + getString(R.string.p3_calibrate_waring_tip));
            haCapture=false;
            iv_def.setVisibility(View.VISIBLE);
            iv_capture.setVisibility(View.GONE);
            tv_calibrate_click_action.setVisibility(View.GONE);
            commonCalibrateImageView.setVisibility(View.GONE);
            //同步模式到设备
            mViewModel.setModelStatus(mP3Ip,mChannel,2);
            crossP3NewView.clearZiJian();
            p3_icon_view_shi.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the connection type on every call. A direct connection uses BaseBiz.getWebPort,
     * otherwise BaseBiz.getP2WebPort.
     */
    private int getWebPort() {
        int port;
        boolean isTunnelDevice = P3Util.isP3NewDirectConnected();
        if (isTunnelDevice) {
            port = BaseBiz.getWebPort();
        } else {
            port = BaseBiz.getP2WebPort();
        }
        return port;
    }

    private void initWebLogin() {
        String urlS=getSettingUrl();
        // URL carries the password, so only host and channel are logged
        Log.d("新P3逻辑", "设置 ip=" + mP3Ip + " ch=" + mChannel);

        // Cache and form data are cleared before loading the login URL. MyLoginWebViewClient then
        // captures the cookie, and the page can call setP2Data through the object registered as
        // Android.
        webView.clearCache(true);
        webView.clearFormData();
        webView.setWebViewClient(new MyLoginWebViewClient());
        webView.addJavascriptInterface(new WebAppInterface(this.getActivity()), "Android");

        webView.loadUrl(urlS);
    }
    /**
     * The query carries user name, password, app language, the preview page path and the channel.
     * The device serves the key request and then the given page.
     */
    private String getSettingUrl() {
        int port = getWebPort();
        return "http://" + mP3Ip + ":" + port + "/devapi/v1/basic/key?username=" + mUserName + "&userpwd=" + pwd + "&language=" + PreferenceConstant.getLanguage() + "&url=/pages/preview/comments/preview-normal.html&ch=" + mChannel;
    }
    public class WebAppInterface {
        Context mContext;
        WebAppInterface(Context c) {
            mContext = c;
        }
        /**
         * Called by page script, which Android runs off the main thread. An empty string is
         * ignored, only a strNote field produces a toast, and malformed JSON is silently dropped.
         */
        @JavascriptInterface
        public void setP2Data(String p2DataJson) {
            KLog.e("新P3逻辑", "p2DataJson= " + p2DataJson);
            if(TextUtils.isEmpty(p2DataJson)){
                return;
            }
            try {
                JSONObject jsonObject=new JSONObject(p2DataJson);
                if(jsonObject.has("strNote")){
                    ToastUtils.getInstance().showToast(getActivity(),jsonObject.getString("strNote")+"");
                }

            }catch (Exception e){}
        }

    }
    public class MyLoginWebViewClient extends WebViewClient {
        @Override// 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("P3数据观察", "shouldOverrideUrlLoading=" + url);
            // http and https links are loaded in the same WebView. Returning false for other
            // schemes lets the WebView handle them itself.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                view.loadUrl(url);
                return true;
            }
            return false;
        }

        /**
         * Runs on every page finish, including redirects. It stores the cookie for that URL on the
         * view model for loadImage, and fetches counts right away only if no count request is
         * pending.
         */
        @Override
        public void onPageFinished(final WebView view, String url) {
            super.onPageFinished(view, url);
            String cookieStr = CookieManager.getInstance().getCookie(url);
            Log.d("新P3逻辑", "cookieStr present=" + (cookieStr != null));
            mViewModel.setCookieStr(cookieStr);
            if(isLoadFinish){
                mViewModel.loadNumOnBoard(mP3Ip,mChannel);
            }
        }
    }

    /**
     * Same link handling as MyLoginWebViewClient, but without the cookie and count steps.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("P3数据观察", "shouldOverrideUrlLoading=" + url);
            if (url.startsWith("http://") || url.startsWith("https://")) {
                view.loadUrl(url);
                return true;
            }
            return false;
        }
    }
    /**
     * Does nothing until CBA data has arrived. The dialog gets the current bitmap, the CBA y and
     * height, and the device parameters. The save listener records overRange and the entity,
     * because the livedata_saveP3dataSuccess observer reads both when the save result comes back.
     */
    private void  showDlg(){
        if(p3NewCBAEntity==null){
            return;
        }
        int  height=650;
        if(p3NewCBAEntity!=null){
            height= p3NewCBAEntity.getY();
        }
       FragmentP3NewEditImageDialog dialog = FragmentP3NewEditImageDialog.newInstance(mImgBitmap, height,p3NewCBAEntity.getHeight(), p3DataNewEntityData);
        if (!dialog.isAdded() && !dialog.isResumed()){
            dialog.show(getChildFragmentManager(), "FragmentP3NewEditImageDialog");
        }
        dialog.setOnSaveListener(new FragmentP3NewEditImageDialog.OnSaveListener() {
            @Override
            public void onSave(P3DataNewEntity data, boolean overRange) {
                isOverRange=overRange;

                showProgressDialog();
                p3DataEntitySaveCurrent=data;
                mViewModel.saveP3ImgData(mP3Ip,  data,mChannel);

            }
        });

    }

    private P3DataNewEntity p3DataEntitySaveCurrent;
    private boolean isOverRange=false;
    /**
     * EventBus delivers this on the main thread, and the open or switch call runs on a new thread.
     * Afterwards the stream is resumed with pauseStream(channel, false). Only a direct connection
     * with return value 0 marks the channel open. channel must be smaller than the flag array
     * length.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void surfaceCreated(MessageEvent.ChannelMsgEvent event) {
        int channel = event.getChannel();
        Observable.fromCallable(() -> {
            if (isOpenStreamTags != null && isOpenStreamTags[channel]) {
                return mP3PreviewBiz.switchSurface(channel, mSurfaceView, STEnumType.STStreamType.MAIN, 0, false);
            } else {
                return mP3PreviewBiz.openVideo(channel, STEnumType.STStreamType.MAIN, mSurfaceView, 0, false);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    mP3PreviewBiz.pauseStream(channel, false);
                    if (isDirectConnectedP3 && integer == 0) {
                        isOpenStreamTags[channel] = true;
                    }
                    KLog.e("ai", "FragmentP3Preview.surfaceCreated() " + integer);
                }, throwable -> ExceptionHandler.INSTANCE.handle(throwable));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.edit_default_image);
        mXDialog = new XDialog(getActivity());
        initViewModel();
        registerEventBus();
    }

    /**
     * Skips showing when detached, and never stacks a second dialog.
     */
    private void showProgressDialog() {
        if (getActivity() == null) {
            return;
        }
        if (!mXDialog.isShowing())
            mXDialog.showDialog();
    }

    private void dismissProgressDialog() {
        if (getActivity() == null) {
            return;
        }
        if (mXDialog != null && mXDialog.isShowing()) {
            mXDialog.dismissDialog();
        }
    }

    /**
     * The view model is shared across the activity. Each LiveData is replaced with a fresh one
     * before it is observed, and a new MutableLiveData holds no value, so these observers never
     * receive a result left over from an earlier fragment instance.
     */
    private void initViewModel() {
        mViewModel = ViewModelProviders.of(getActivity()).get(P3InputParamNewViewModel.class);
        mViewModel.livedata_getmodelstatus = new MutableLiveData<>();
        mViewModel.livedata_loadNumOnBoard = new MutableLiveData<>();
        mViewModel.livedata_clearNumOnBoard=new MutableLiveData<>();
        mViewModel.livedata_saveP3dataSuccess=new MutableLiveData<>();
        mViewModel.livedata_p3ParamGetted=new MutableLiveData<>();
        mViewModel.livedata_p3ParamCBAGetted=new MutableLiveData<>();

        mViewModel.livedata_clearNumOnBoard.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                dismissProgressDialog();
                Log.d("新P3逻辑", "livedata_clearNumOnBoard result = " + result);
                if(TextUtils.isEmpty(result)){
                    return;
                }
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    // Only errorcode 200 zeroes the two counters. Any other reply just closes the
                    // progress dialog.
                    if(jsonObject.has("errorcode")&&jsonObject.getInt("errorcode")==200){
                        Log.d("新P3逻辑", "livedata_clearNumOnBoard 清零成功 " );
                        mOnBoradNum.setText("0");
                        mOffBoradNum.setText("0");
                    }
                }catch (JSONException e){ExceptionHandler.INSTANCE.handle(e);}
            }
        });
        mViewModel.livedata_getmodelstatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer result) {
                Log.d("新P3逻辑", "livedata_getmodelstatus result = " + result);
                // 0 selects normal mode and 2 selects calibration mode. Any other value leaves the
                // current mode unchanged.
                if(result==0){
                    rb_normal_status.setChecked(true);
                    switchMode(true);
                }else if(result==2){
                    rb_sign_status.setChecked(true);
                    switchMode(false);
                }
            }
        });
        mViewModel.livedata_loadNumOnBoard.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                Log.d("新P3逻辑", "livedata_loadNumOnBoard onChanged result = " + result);
                // The flag is set back to true before parsing, so polling continues even after an
                // empty or unparsable reply.
                isLoadFinish=true;
                if(TextUtils.isEmpty(result)){
                    return;
                }
                try {
                    // Missing fields default to 0 people and a closed door, and doorState 1 means
                    // open. For example, data {onNum:5, offNum:2, doorState:1} shows 5, 2 and
                    // open. A reply without data throws JSONException, which goes to
                    // ExceptionHandler.
                    JSONObject jsonObject=new JSONObject(result);
                    JSONObject dataobject= jsonObject.getJSONObject("data");
                    String onNum="0";
                    String offNum="0";
                    int doorState=0;
                    if(dataobject.has("onNum")){
                        onNum= dataobject.getInt("onNum")+"";
                    }
                    if (dataobject.has("offNum")){
                        offNum=dataobject.getInt("offNum")+"";
                    }
                    if(dataobject.has("doorState")){
                        doorState=dataobject.getInt("doorState");
                    }
                    mOnBoradNum.setText(onNum);
                    mOffBoradNum.setText(offNum);
                    isDoorOpened=doorState==1;

                    mDoorStatusText.setText(isDoorOpened?getString(R.string.door_status_open):getString(R.string.door_status_close));

                }catch (JSONException e) {
                    ExceptionHandler.INSTANCE.handle(e);
                }

            }
        });

        mViewModel.livedata_p3ParamGetted.observe(this, new Observer<P3DataNewEntity>() {
            @Override
            public void onChanged(P3DataNewEntity p3DataNewEntity) {
                if(p3DataNewEntity==null){
                       return;
                }
                Log.d("新P3逻辑", "livedata_p3ParamGetted p3DataNewEntity = " +new Gson().toJson(p3DataNewEntity));
                // Stores the parameters for showDlg and onResume, fetches counts once right away,
                // and then starts periodic polling.
                p3DataNewEntityData=p3DataNewEntity;
                mViewModel.loadNumOnBoard(mP3Ip,mChannel);

                startGetPassengerCount();
            }
        });
        mViewModel.livedata_saveP3dataSuccess.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer result) {
                if(!isAdded()){
                    return;
                }
                dismissProgressDialog();
                // 0 means saved. The saved corner coordinates are parsed to ints and drawn on the
                // calibration view after 200 ms, and an over-range save adds a warning toast 600
                // ms later. Any other result shows the save-failed toast.
                if(result==0){
                    needSure=false;
                    ToastUtils.getInstance().showToast(getContext(), getString(R.string.p2_preview_save_success));
                    //刷新尺子
                    int flux=Integer.valueOf(p3DataEntitySaveCurrent.getFlux());
                    int fluy=Integer.valueOf(p3DataEntitySaveCurrent.getFluy());
                    int frdx=Integer.valueOf(p3DataEntitySaveCurrent.getFrdx());
                    int frdy=Integer.valueOf(p3DataEntitySaveCurrent.getFrdy());

                    commonCalibrateImageView.setVisibility(View.VISIBLE);
                    tv_calibrate_click_action.setVisibility(View.GONE);

                    new Handler().postDelayed(()->{
                        if (baseCalibrationManager != null) {
                            baseCalibrationManager.drawPointsByP3(new Point(flux,fluy), new Point(frdx,frdy));
                        }
                    },200);
                    if(isOverRange){
                        new Handler().postDelayed(()->{
                        ToastUtils.getInstance().showCustomToast(getContext(),""+ getResources().getString(R.string.p3_check_calibrate_result),1);
                        },600);
                    }

                }else{
                    ToastUtils.getInstance().showToast(getContext(), getString(R.string.p2_preview_save_failed));
                }
            }
        });
        mViewModel.livedata_p3ParamCBAGetted.observe(this, new Observer<P3NewCBAEntity>() {
            @Override
            public void onChanged(P3NewCBAEntity p3NewCBA) {
                if(p3NewCBA==null){
                    return;
                }
                Log.d("新P3逻辑", "livedata_p3ParamGetted p3NewCBAEntity = " +new Gson().toJson(p3NewCBAEntity));
                // Stores the CBA data that showDlg and validateZiJian need, and draws the overlay
                // at once.
                p3NewCBAEntity=p3NewCBA;
                crossP3NewView.initZiJian(p3NewCBAEntity);
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mP3PreviewBiz == null) {
            return;
        }
        Observable.fromCallable(() -> mP3PreviewBiz.pauseStream(mChannel, true))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {

                }, throwable -> ExceptionHandler.INSTANCE.handle(throwable));
    }

    /**
     * Returns false once the activity is finishing or the fragment is detached. Otherwise it is
     * true from a capture until a successful save or a mode switch.
     */
    public boolean isNeedSure() {
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return false;
        }
        return needSure;
    }
    public boolean needSure=false;
    /**
     * Expects onResume to have set mP3PreviewBiz. It pauses stream 0 and stores the open-stream
     * flags globally so that initOpenStreamTags can reuse them next time.
     */
    public void pauseVideo() {
        mP3PreviewBiz.pauseStream(0,true);
        if (isOpenStreamTags == null) {
            return;
        }
        GlobalDataUtils.getInstance().setIsOpenStreamTag(isOpenStreamTags);
    }


    public void closeVideo() {
        if (mP3PreviewBiz == null) {
            return;
        }
        mP3PreviewBiz.closeVideo(mChannel);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mP3PreviewBiz == null) {
            if (isDirectConnectedP3) {
                mP3PreviewBiz = PreviewImpl.getInstance(GlobalDataUtils.getInstance().getLoginResult().getChannel());
            } else {
                mP3PreviewBiz = P2PreviewBizImpl.getInstance();
            }
        }
        if (p3DataNewEntityData != null) {
            startGetPassengerCount();
        }
    }

    private TimerTask mTimerTask;
    /**
     * Replaced on every restart because a cancelled java.util.Timer cannot schedule again.
     */
    private Timer timer = new Timer();
    /**
     * Cancels the old task and timer before making new ones. The task runs at once and then every
     * 2000 ms on the timer's own thread, and it sends a count request only when the previous
     * result has reset isLoadFinish.
     */
    private void startGetPassengerCount() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
       if (timer != null) {
            timer.cancel();
        }
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if(isLoadFinish){
                    isLoadFinish=false;
                    mViewModel.loadNumOnBoard(mP3Ip,mChannel);
                }
            }
        };
        timer = new Timer();
        timer.schedule(mTimerTask, 0, UPDATE_DELAYED_TIME);
    }
    /**
     * Starts true so the first timer tick or page finish can request counts.
     */
    private boolean isLoadFinish =true;

    @Override
    public void onStop() {
        super.onStop();
        if(mTimerTask!=null){
            mTimerTask.cancel();
        }
        if(timer!=null){
            timer.cancel();
        }

    }
}
