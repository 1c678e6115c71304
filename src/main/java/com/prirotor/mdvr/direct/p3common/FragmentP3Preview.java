/*
 * Shows the live video of one device channel with passenger counts and door status, and lets the
 * user calibrate the counting area either by typed parameters or by drawing rectangles on a
 * captured still. Startup runs through the shared view model: doBusiness asks for the device mode,
 * that observer requests the stored parameters, and the parameter observer draws the saved
 * rectangles and starts a two-second poll of the on-board counts. Captures are fetched over HTTP
 * on an io thread, edited in a dialog and written back through doSaveP3Data. The stream opens when
 * a surface event arrives, and lifecycle callbacks pause or cancel the background work.
 */
package com.prirotor.mdvr.direct.p3common;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.utils.GlobalDataUtils;
import com.seldetor.video.view.IconView;
import com.seldetor.video.view.VideoSurfaceView;
import com.socks.library.KLog;
import com.symetia.common.STEnumType;
import com.symetia.ibase.IPreview;
import com.symetia.ibase.LogManager;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.rmmiddleware.RMNetSDK;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.PreviewImpl;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.constants.PreferenceConstant;
import com.prirotor.mdvr.direct.fragment.BaseFragment;
import com.prirotor.mdvr.direct.p2common.DensityUtil;
import com.prirotor.mdvr.direct.p2common.P2Global;
import com.prirotor.mdvr.direct.p2common.P2PreviewBizImpl;
import com.prirotor.mdvr.direct.util.DateUtils;
import com.prirotor.mdvr.direct.util.SharedPreferencesUtil;
import com.prirotor.mdvr.direct.util.ToastUtils;
import com.prirotor.mdvr.direct.util.XDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实时预览界面
 */
public class FragmentP3Preview extends BaseFragment implements STNetDeviceCallback {
    /**
     * Poll period in milliseconds for the count timer: the first request fires at once, the next
     * ones at 2 s, 4 s and so on.
     */
    private static final int UPDATE_DELAYED_TIME = 2 * 1000;
    private static final String TAG = FragmentP3Preview.class.getSimpleName();
    VideoSurfaceView mSurfaceView;
    Button mCaptureBtn;
    Button mSaveBtn;
    Button mBtnInputParam;
    TextView mP3ChannelText;
    ImageButton mBtnSpinner;
    ImageButton mBtnModeSpinner;
    IconView mP3IconView;
    TextView mP3PreviewTipText, mP3DoorPositionText;
    TextView mOnBoradNum, mOffBoradNum, mDoorStatusText;
    Spinner mCalibrationSpinner, mModeSpinner;
    CheckBox checkbox_calibration_line, checkbox_detection_rectangle;
    P3EditImageView mP3CaptureImageView;
    WebView mWebView;

    /**
     * Stream controller, chosen in the first onResume: the direct-connection implementation sized
     * by the logged-in channel count, otherwise the P2PreviewBizImpl singleton. It is null until
     * then, so onPause and closeVideo check it first.
     */
    private IPreview mP3PreviewBiz;
    /**
     * Current polling task. It is non-null once startGetPassengerCount has run, and onResume uses
     * that to restart polling.
     */
    private TimerTask mTimerTask;

    private XDialog mXDialog;

    /**
     * Zero-based channel from the arguments. It is shown to the user and sent in the capture URL
     * as mChannel + 1, while the web page URL and the view model calls take it as is.
     */
    private int mChannel;
    private String mP3Ip;
    private String mUserName, pwd;

    private P3InputParamViewModel mViewModel;

    /**
     * Image handed to the edit dialog. It starts as the bundled default picture and is replaced by
     * each successful capture.
     */
    private Bitmap mImgBitmap;
    private P3DataEntity mP3DataEntity;
    private DialogFragmentP3Param dialogFragmentP3Param;

    /**
     * Count and detect rectangles in view pixels, set through setSData so they can be redrawn
     * after mode changes and converted back for saving.
     */
    private RectangleEntity mCountEntity;
    private RectangleEntity mDetectEntity;

    private Timer mLoadImgTimer;

    private Unbinder unbinder;
    /**
     * Direction value passed to the edit dialog and taken back from its dismiss callback; starts
     * at 1.
     */
    private int mDir = 1;


    /**
     * Puts the connection details into the arguments. When p3Ip is empty no arguments are set, so
     * initViews leaves address, user, password and channel at their defaults (channel 0). The port
     * is stored but not read back here.
     */
    public static FragmentP3Preview newInstance(String p3Ip, int p3Port, String user, String pwd, int channel) {
        Bundle args = new Bundle();
        FragmentP3Preview fragment = new FragmentP3Preview();
        if (!TextUtils.isEmpty(p3Ip)) {
            args.putString(P2Global.P2_IP, p3Ip);
            args.putInt(P2Global.P2_PORT, p3Port);
            args.putString(P2Global.P2_USER, user);
            args.putString(P2Global.P2_PWD, pwd);
            args.putInt(P2Global.P2_CHN, channel);
            fragment.setArguments(args);

        }

        return fragment;
    }

    /**
     * Decodes the default edit image and registers the event bus, the view model observers and the
     * device message callback before any view exists; onDestroy undoes the bus and callback
     * registrations.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.edit_default_image);
        mXDialog = new XDialog(getActivity());
        registerEventBus();
        initViewModel();
        RMNetSDK.registerDevMsgCallback(this);

    }

    /**
     * Reads the connection arguments, wires the capture-image touch editor, both spinners and the
     * web view, then loads the device web page. It returns without touching any view when the
     * activity is missing or finishing, or the fragment is not added.
     */
    @Override
    public void initViews(View... view) {

        super.initViews(view);
        if (null == getActivity() || getActivity().isFinishing() || !isAdded() || isDetached()) {
            return;
        }

        Bundle bundle = getArguments();
        if (null != bundle) {
            mP3Ip = bundle.getString(P2Global.P2_IP);
            mUserName = bundle.getString(P2Global.P2_USER);
            pwd = bundle.getString(P2Global.P2_PWD);
            mChannel = bundle.getInt(P2Global.P2_CHN);
        }

        // The surface view needs the channel before its surface event arrives.
        mSurfaceView.setChannel(mChannel);

        // Channel 0 is displayed as "1".
        mP3ChannelText.setText(String.valueOf(mChannel + 1));
        mP3CaptureImageView.isShowLine = false;
        mP3CaptureImageView.isHasSqure = false;
        // Every touch is consumed. Before a capture exists, a touch only shows a prompt. The
        // editor opens only on a finger lift while visual detection (calibration spinner position
        // 1) is selected and an edit image exists.
        mP3CaptureImageView.setOnTouchListener((v, event) -> {
            if (!isCapture) {
                ToastUtils.getInstance().showToast(getContext(), getString(R.string.p2_preview_capture_promot));
                return true;
            }
            SharedPreferencesUtil.getInstance(getActivity()).setDrawText(false);
            //编辑模式时的操作
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (mCalibrationSpinner.getSelectedItemPosition() == 1) {
                    if (mImgBitmap == null) {
                        return true;
                    }
                    FragmentP3EditImageDialog dialog = FragmentP3EditImageDialog.newInstance(
                            mImgBitmap,
                            mP3CaptureImageView.getCountRectangle(),
                            mP3CaptureImageView.getDetectRectangle(),
                            mP3CaptureImageView.getLinePaddingTop(),
                            mP3CaptureImageView.isHasSqure(),
                            mP3CaptureImageView.getViewWidth(),
                            mP3CaptureImageView.getViewHeight(),
                            mDir, false,
                            mP3CaptureImageView.isCenter());
                    dialog.setOnEditListener(enable -> {
                        mSaveBtn.setEnabled(enable);
                        SharedPreferencesUtil.getInstance(getActivity()).setCenter(false);
                    });
                    // On dismiss, the edited rectangles replace the drawn ones and are stored
                    // through setSData, so a later save converts these values. Saving is allowed
                    // only when a detect frame was drawn; otherwise the draw-a-frame hint comes
                    // back.
                    dialog.setOnDismissListener((countRectangle, detectRectangle,
                                                 linePaddingTop, hasSqure, width, height, d) -> {
                        mP3CaptureImageView.setCenter(false);
                        mP3CaptureImageView.setSave(false);
                        mP3CaptureImageView.setShowText(false, "");
                        mP3CaptureImageView.setDrawData(countRectangle, detectRectangle, hasSqure, width, height);
                        mP3CaptureImageView.postInvalidate();
                        mSaveBtn.setEnabled(hasSqure);
                        if (!hasSqure) {
                            mP3CaptureImageView.setShowText(true, getString(R.string.p3_draw_detect_frame));
                            mP3CaptureImageView.postInvalidate();
                        }
                        Log.d(TAG, "isHasSqure is " + hasSqure);
                        setSData(countRectangle, detectRectangle);
                        mDir = d;
                    });
                    if (!dialog.isAdded() && !dialog.isResumed()) {
                        dialog.show(getChildFragmentManager(), TAG);
                    }
                }

            }
            return true;
        });
        // Save stays disabled until the edit dialog reports a drawn frame.
        mSaveBtn.setEnabled(false);

        // The checkbox and the icon overlay both take the per-channel cross-line setting, which is
        // off when nothing is stored.
        checkbox_calibration_line.setChecked(getCrossLineStatus());
        mP3IconView.setCrossLineStatus(getCrossLineStatus());
        mP3CaptureImageView.setIsShowSqureStatus();

        unbinder = ButterKnife.bind(this, view[0]);

        // Position 0 is typed input parameters and position 1 is visual detection; the other code
        // checks these two indexes.
        String[] strings = {getString(R.string.p2_calibration_mode_item1), getString(R.string.p2_calibration_mode_item2)};
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_textview, strings);
        mCalibrationSpinner.setAdapter(arrayAdapter);
        mCalibrationSpinner.setSelection(0, true);
        mCalibrationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // Position 0 hides the drawing surface and its buttons, and shows the input button
            // only in calibration mode (mode spinner position 1). Position 1 hides the input
            // button, shows the drawing surface in calibration mode and redraws the stored
            // rectangles.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (0 == position) {// 输入参数
                    if (mModeSpinner.getSelectedItemPosition() == 1) {
                        mBtnInputParam.setVisibility(View.VISIBLE);
                    }
                    mP3CaptureImageView.setFocusable(false);
                    //告诉上层,不画识别框
                    mP3CaptureImageView.isHasSqure = false;
                    mP3CaptureImageView.isShowLine = false;
                    mP3CaptureImageView.postInvalidate();
                    //显示门的提示中心提示语
                    mP3IconView.setShowCenterText(true);
                    mP3IconView.postInvalidate();
                    //隐藏绘制界面
                    mP3CaptureImageView.setVisibility(View.GONE);
                    mCaptureBtn.setVisibility(View.GONE);
                    mSaveBtn.setVisibility(View.GONE);
                    mP3PreviewTipText.setText(getString(R.string.p3_paramcalibration_tip));
                } else {// 可视化检测
                    mBtnInputParam.setVisibility(View.GONE);
                    mP3CaptureImageView.setFocusable(true);
                    KLog.e("ai", "FragmentP3Preview.onItemSelected() " + SharedPreferencesUtil.getInstance(getActivity()).isDrawText());
                    //告诉上层,要画识别框
                    mP3CaptureImageView.isHasSqure = true;
                    mP3CaptureImageView.isShowLine = false;
                    mP3CaptureImageView.postInvalidate();
                    //不显示门的提示中心提示语
                    mP3IconView.setShowCenterText(false);
                    mP3IconView.postInvalidate();
                    if (mModeSpinner.getSelectedItemPosition() == 1) {
                        mP3CaptureImageView.setVisibility(View.VISIBLE);
                        mCaptureBtn.setVisibility(View.VISIBLE);
                        mSaveBtn.setVisibility(View.VISIBLE);
                    }
                    mP3PreviewTipText.setText(getString(R.string.p3_checkframe_tip));
                    // The redraw is posted to the decor view and then again to a main-thread
                    // handler, so it runs after the work already queued, including the visibility
                    // change above. The draw area is a fixed 320 by 180 dp, converted to pixels.
                    getActivity().getWindow().getDecorView().post(() -> {
                        Handler handler = new Handler();
                        handler.post(() -> mP3CaptureImageView.setDrawData(mCountEntity,
                                mDetectEntity,
                                mCalibrationSpinner.getSelectedItemPosition() == 1,
                                DensityUtil.dip2px(getActivity(), 320),
                                DensityUtil.dip2px(getActivity(), 180)));
                    });
                }

                // The new calibration type is sent to the device only when the view model already
                // holds parameters loaded from it; otherwise the selection changes only the
                // screen.
                if (null == mViewModel.mP3dataEntity) {
                    return;
                }

                // The progress dialog is closed by the save success or save failure observer.
                showProgressDialog();
                mViewModel.mP3dataEntity.setCalibrationType(position);
                mViewModel.saveP3ImgData(
                        mViewModel.mP3Ip,
                        mViewModel.mP3dataEntity, mChannel);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Mode spinner: position 0 is normal mode and position 1 is calibration mode.
        String[] strings1 = {getString(R.string.p3_mode_status_item1), getString(R.string.p3_mode_status_item2)};
        ArrayAdapter<String> arr1Adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_textview, strings1);
        mModeSpinner.setAdapter(arr1Adapter);
        setModeSpinnerListener();

        mWebView.setWebViewClient(new MyWebViewClient());
        loadWebView();
    }

    /**
     * Loads the device's web login page. The URL carries the address, user name, password, the
     * target page advance.rsp with the channel, and the app language; the port comes from
     * getWebPort.
     */
    private void loadWebView() {
        String language = PreferenceConstant.getLanguage();
        int port = getWebPort();
        final String p3WebUrl = "http://" + mP3Ip + ":" + port + "/logincheck.rsp?" +
                "username=" + mUserName + "&userpwd=" + pwd + "&url=" + "advance.rsp?ch=" + mChannel + "&language=" + language;
        mWebView.loadUrl(p3WebUrl);
    }

    /**
     * Direct connections use one web port and all others use the P2 web port; both come from
     * BaseBiz.
     */
    private int getWebPort() {
        return isDirectConnectedP3 ? BaseBiz.getWebPort() : BaseBiz.getP2WebPort();
    }

    /**
     * After each page load, gives the view model the cookie string stored for that URL.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            CookieManager cookieManager = CookieManager.getInstance();
            String cookieStr = cookieManager.getCookie(url);
            mViewModel.setCookieStr(cookieStr);
        }
    }


    /**
     * Position 1 sends device mode 2 (calibration) and position 0 sends mode 0 (normal). The
     * layout switches at once, and the progress dialog stays up until livedata_setmodelstatus
     * answers.
     */
    private void setModeSpinnerListener() {
        mModeSpinner.setSelection(0, true);
        mModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showProgressDialog();
                int mode = 0;
                if (position == 1) {
                    mode = 2;
                    setCalibrationModeStatus();
                } else {
                    setNormalModeStatus();
                }

                LogManager.d("setOnItemSelectedListener", "mode = " + mode);
                mViewModel.setModelStatus(mP3Ip, mChannel, mode);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Starts the load chain. getModelStatus is answered by its observer, which calls getP3Param,
     * whose observer in turn calls loadNumOnBoard. The progress dialog opened here is closed by
     * the parameter observer.
     */
    @Override
    public void doBusiness(Context mContext) {
        showProgressDialog();
        // 初始化视频标记
        initOpenStreamTags();
        mViewModel.getModelStatus(mP3Ip, mChannel);

    }

    // 标识视频为已打开状态
    private boolean[] isOpenStreamTags;

    /**
     * Reuses the global flag array that pauseVideo may have stored. Otherwise it allocates one
     * entry per logged-in channel, all false.
     */
    private void initOpenStreamTags() {
        // P2暂时不需要该视频标记
        if (!isDirectConnectedP3) {
            return;
        }
        isOpenStreamTags = GlobalDataUtils.getInstance().getIsOpenStreamTag();
        if (isOpenStreamTags == null) {
            isOpenStreamTags = new boolean[GlobalDataUtils.getInstance().getLoginResult().getChannel()];
        }
    }


    /**
     * The view model is scoped to the activity and can outlive this fragment. Most result fields
     * get fresh MutableLiveData instances, so their observers start empty and do not receive a
     * value left by an earlier fragment; livedata_p3ParamGetted is observed as it stands. Every
     * observer is bound to this fragment's lifecycle.
     */
    private void initViewModel() {
        KLog.e("ai", "FragmentP3Preview.initViewModel() ");
        mViewModel = ViewModelProviders.of(getActivity()).get(P3InputParamViewModel.class);

        mViewModel.livedata_saveP3dataFailed = new MutableLiveData<>();

        mViewModel.livedata_loadNumOnBoard = new MutableLiveData<>();

        mViewModel.livedata_clearNumOnBoard = new MutableLiveData<>();

        mViewModel.livedata_saveP3dataFailed.observe(this, s -> {
            KLog.e("ai", "FragmentP3Preview.initViewModel()  livedata_saveP2dataFailed");
            dismissProgressDialog();
            ToastUtils.getInstance().showToast(getActivity(), getString(R.string.setting_serverparam_prompt_fail));
        });

        //p3Param获取成功后,根据p3Param绘制检测区域及车门状态
        mViewModel.livedata_p3ParamGetted.observe(this, p3Bean -> {
            // When the parameter dialog is showing, or the bean is null, only the counts are
            // refreshed and the drawing is left unchanged.
            dismissProgressDialog();
            if ((null != dialogFragmentP3Param && dialogFragmentP3Param.isAdded()) || null == p3Bean) {
                KLog.e("ai", "FragmentP3Preview.initViewModel() loadNumOnBoard after get p3 data");
                mViewModel.loadNumOnBoard(mP3Ip, mChannel);//输入参数提交保存后, 重新获取p3的数据,刷新计数
                LogManager.d("livedata_p3ParamGetted", "null == p3Bean");
                return;
            }
            LogManager.d("livedata_p3ParamGetted", p3Bean.toString());
            mP3DataEntity = p3Bean;
            // Any calibration type other than 0 or 1 falls back to 0. A stored 5, for example,
            // selects input parameters.
            int calibrationType = p3Bean.getCalibrationType();
            if (calibrationType != 0 &&
                    calibrationType != 1) {
                calibrationType = 0;
            }
            mCalibrationSpinner.setSelection(calibrationType);
            // Door position is zero-based in the data, so 0 shows as 1.
            mP3DoorPositionText.setText(String.format(getString(R.string.p3_door_position), String.valueOf(mP3DataEntity.getDoorPosition() + 1)));
            // Rectangles are rebuilt only when all eight corner values exist and none is
            // "unknown"; each value must then parse with Integer.parseInt.
            if (p3Bean.getDlux() != null && !"unknown".equals(p3Bean.getDlux())
                    && p3Bean.getDluy() != null && !"unknown".equals(p3Bean.getDluy())
                    && p3Bean.getDrdx() != null && !"unknown".equals(p3Bean.getDrdx())
                    && p3Bean.getDrdy() != null && !"unknown".equals(p3Bean.getDrdy())
                    && p3Bean.getFlux() != null && !"unknown".equals(p3Bean.getFlux())
                    && p3Bean.getFluy() != null && !"unknown".equals(p3Bean.getFluy())
                    && p3Bean.getFrdx() != null && !"unknown".equals(p3Bean.getFrdx())
                    && p3Bean.getFrdy() != null && !"unknown".equals(p3Bean.getFrdy())) {

                // Device coordinates are divided by P2Global.ORIGINAL_RATIO to get dp and then
                // converted to pixels; doSaveP3Data does the reverse. The f values form the count
                // rectangle and the d values the detect rectangle, each from its upper-left and
                // lower-right corners.
                float dlux = Integer.parseInt(p3Bean.getDlux()) / P2Global.ORIGINAL_RATIO;
                float dluy = Integer.parseInt(p3Bean.getDluy()) / P2Global.ORIGINAL_RATIO;
                float drdx = Integer.parseInt(p3Bean.getDrdx()) / P2Global.ORIGINAL_RATIO;
                float drdy = Integer.parseInt(p3Bean.getDrdy()) / P2Global.ORIGINAL_RATIO;

                float flux = Integer.parseInt(p3Bean.getFlux()) / P2Global.ORIGINAL_RATIO;
                float fluy = Integer.parseInt(p3Bean.getFluy()) / P2Global.ORIGINAL_RATIO;
                float frdx = Integer.parseInt(p3Bean.getFrdx()) / P2Global.ORIGINAL_RATIO;
                float frdy = Integer.parseInt(p3Bean.getFrdy()) / P2Global.ORIGINAL_RATIO;

                RectangleEntity countEntity = new RectangleEntity(
                        new RectangleEntity.Point(DensityUtil.dip2px(getActivity(), flux),
                                DensityUtil.dip2px(getActivity(), fluy)),
                        new RectangleEntity.Point(DensityUtil.dip2px(getActivity(), frdx),
                                DensityUtil.dip2px(getActivity(), frdy)));

                RectangleEntity detectEntity = new RectangleEntity(
                        new RectangleEntity.Point(DensityUtil.dip2px(getActivity(), dlux),
                                DensityUtil.dip2px(getActivity(), dluy)),
                        new RectangleEntity.Point(DensityUtil.dip2px(getActivity(), drdx),
                                DensityUtil.dip2px(getActivity(), drdy)));

                getActivity().getWindow().getDecorView().post(() -> {
                    Handler handler = new Handler();
                    handler.post(() -> mP3CaptureImageView.setDrawData(countEntity,
                            detectEntity,
                            mCalibrationSpinner.getSelectedItemPosition() == 1,
                            DensityUtil.dip2px(getActivity(), 320),
                            DensityUtil.dip2px(getActivity(), 180)));
                });
                // The rectangles are also stored so that switching spinners or saving uses them.
                setSData(countEntity, detectEntity);
                KLog.e("ai", "FragmentP3Preview.initViewModel() loadNumOnBoard after get p3 data  定时");
                // With a complete saved frame, the image is marked as saved and the periodic count
                // poll starts.
                mP3CaptureImageView.setSave(true);
                startGetPassengerCount();
            } else {
                // Without a complete stored frame, empty rectangles are drawn. The draw-a-frame
                // hint appears when the calibration spinner is at position 0.
                RectangleEntity countEntity = new RectangleEntity();
                RectangleEntity detectEntity = new RectangleEntity();
                mP3CaptureImageView.setDrawData(countEntity, detectEntity, false,
                        DensityUtil.dip2px(getActivity(), 320),
                        DensityUtil.dip2px(getActivity(), 180));
                setSData(countEntity, detectEntity);
                if (mCalibrationSpinner.getSelectedItemPosition() == 0) {
                    mP3CaptureImageView.setShowText(true,
                            getString(R.string.p3_draw_detect_frame));
                }
                mP3CaptureImageView.postInvalidate();
            }
            KLog.e("ai", "FragmentP3Preview.initViewModel() loadNumOnBoard after get p3 data 2");
            // Runs on every path past the early return, so the counts load once even when polling
            // did not start.
            mViewModel.loadNumOnBoard(mP3Ip, mChannel);
        });

        // isLoadFinish is set before parsing, so the poll goes on even after an empty or bad
        // reply. A missing key gives a count of "0" or a closed door. doorStatus 1 means open and
        // any other number means closed. A JSON error leaves the shown values as they were.
        mViewModel.livedata_loadNumOnBoard.observe(this, s -> {
            LogManager.d("loadNumOnBoard", "result = " + s);
            isLoadFinish = true;
            if (TextUtils.isEmpty(s)) {
                return;
            }
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(s);
                String getonNum = jsonObject.has("getonNum") ? String.valueOf(jsonObject.getInt("getonNum")) : "0";
                String getoffNum = jsonObject.has("getoffNum") ? String.valueOf(jsonObject.getInt("getoffNum")) : "0";
                int doorIsOpen = jsonObject.has("doorStatus") ? jsonObject.getInt("doorStatus") : 0;

                mOnBoradNum.setText(getonNum);
                mOffBoradNum.setText(getoffNum);
                isDoorOpened = doorIsOpen == 1;
                mDoorStatusText.setText(isDoorOpened ? getString(R.string.door_status_open) : getString(R.string.door_status_close));

            } catch (JSONException e) {
                ExceptionHandler.INSTANCE.handle(e);
            }
        });

        // The counters are reset to 0 only when the reply holds result 0; any other reply or a
        // parse error leaves them.
        mViewModel.livedata_clearNumOnBoard.observe(this, s -> {
            dismissProgressDialog();
            if (TextUtils.isEmpty(s)) {
                return;
            }

            try {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.has("result") && jsonObject.getInt("result") == 0) {
                    mOnBoradNum.setText("0");
                    mOffBoradNum.setText("0");

                }
            } catch (JSONException e) {
                ExceptionHandler.INSTANCE.handle(e);
            }
        });


        mViewModel.livedata_saveP3dataSuccess = new MutableLiveData<>();

        // Save success closes the progress dialog and redraws the image view.
        mViewModel.livedata_saveP3dataSuccess.observe(this, s -> {
            dismissProgressDialog();
            mP3CaptureImageView.invalidate();
        });

        mViewModel.livedata_getmodelstatus = new MutableLiveData<>();
        // Device mode 2 selects mode spinner position 1 and the calibration layout; null or any
        // other mode selects normal. The parameter request follows in both cases.
        mViewModel.livedata_getmodelstatus.observe(this, mode -> {
            LogManager.d("livedata_getmodelstatus", "mode = " + mode);
            int position = 0;
            if (null != mode && mode == 2) {
                position = 1;
                setCalibrationModeStatus();
            } else {
                setNormalModeStatus();
            }
            mModeSpinner.setSelection(position);
            KLog.e("ai", "FragmentP3Preview.initViewModel() loadNumOnBoard to get p3 param after get calibrate mode");
            mViewModel.getP3Param(mP3Ip, mChannel); //根据当前校准模式,获获取对应的p3Param
        });

        mViewModel.livedata_setmodelstatus = new MutableLiveData<>();
        mViewModel.livedata_setmodelstatus.observe(this, result -> {
            LogManager.d("livedata_setmodelstatus", "result == " + result);
            dismissProgressDialog();
        });


    }

    /**
     * Normal mode hides every calibration control and the cross line, leaving the live video and
     * the counters.
     */
    private void setNormalModeStatus() {
        mCalibrationSpinner.setVisibility(View.GONE);
        mBtnSpinner.setVisibility(View.GONE);
        checkbox_calibration_line.setVisibility(View.GONE);
        mBtnInputParam.setVisibility(View.GONE);
        mP3CaptureImageView.setVisibility(View.GONE);
        mCaptureBtn.setVisibility(View.GONE);
        mSaveBtn.setVisibility(View.GONE);
        mP3PreviewTipText.setVisibility(View.GONE);
        mP3IconView.setCrossLineStatus(false);
    }

    /**
     * Calibration mode shows the calibration spinner and the line checkbox. It then shows the
     * input button for position 0, or for position 1 the drawing surface with capture and save,
     * redrawing the stored rectangles as the spinner listener does. The cross line follows the
     * saved channel setting.
     */
    private void setCalibrationModeStatus() {
        mCalibrationSpinner.setVisibility(View.VISIBLE);
        checkbox_calibration_line.setVisibility(View.VISIBLE);
        mBtnSpinner.setVisibility(View.VISIBLE);
        mP3PreviewTipText.setVisibility(View.VISIBLE);
        if (mCalibrationSpinner.getSelectedItemPosition() == 0) {
            mBtnInputParam.setVisibility(View.VISIBLE);
        } else {
            mP3CaptureImageView.setVisibility(View.VISIBLE);
            mCaptureBtn.setVisibility(View.VISIBLE);
            mSaveBtn.setVisibility(View.VISIBLE);
            getActivity().getWindow().getDecorView().post(() -> {
                Handler handler = new Handler();
                handler.post(() -> {
                    mP3CaptureImageView.setDrawData(mCountEntity,
                            mDetectEntity,
                            mCalibrationSpinner.getSelectedItemPosition() == 1,
                            DensityUtil.dip2px(getActivity(), 320),
                            DensityUtil.dip2px(getActivity(), 180));
                });
            });
        }
        mP3IconView.setCrossLineStatus(getCrossLineStatus());
    }


    //return true 代表显示横线,false不显示
    private boolean getCrossLineStatus() {
        // A missing map and a missing entry for this channel both give false.
        Map<Integer, Boolean> map = SharedPreferencesUtil.getInstance(getActivity()).getCrossLineMapOfChannel();
        if (map == null) {
            return false;
        }
        Boolean b = map.get(mChannel);
        if (b == null) {
            return false;
        }
        return b;
    }

    //保存数据,用于保存页面
    private void setSData(RectangleEntity count, RectangleEntity detect) {
        // Only stores the rectangles for later redraws and saves; it does not redraw anything.
        mCountEntity = count;
        mDetectEntity = detect;
    }


    /**
     * Running capture subscription. onStop disposes it and sets isCaptureInterrupted, so onResume
     * starts the capture again.
     */
    Disposable captureDisposable;
    boolean isCaptureInterrupted = false;

    /**
     * 抓拍
     * 抓完拍, 可以编辑绘制区域颜色, 在 onTouch 方法中
     *
     * @param view
     */
    public void capture(View view) {
        // Marks that a capture exists and clears isSave, so the bitmap consumer shows the new
        // image instead of treating the result as a save. The request runs on an io thread and its
        // result comes back on the main thread.
        mP3CaptureImageView.setSave(true);
        isCapture = true;
        isSave = false;
        SharedPreferencesUtil.getInstance(getActivity()).setSave(true);
        showProgressDialog();
        captureDisposable = getImageToShowObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBitmapConsumer, mThrowableConsumer);
    }


    Disposable savedDisposable;
    /**
     * Set by save and cleared by the bitmap consumer; capture resets it to false.
     */
    private boolean isSave = false;
    /**
     * Disables the button against repeat taps until the next edit enables it again, sets isSave,
     * and sends the current rectangles through actionSave.
     */
    public void save(View view) {
        SharedPreferencesUtil.getInstance(getActivity()).setDrawText(false);
        mSaveBtn.setEnabled(false);
        isSave = true;
        mP3CaptureImageView.setSave(true);
        actionSave();
    }

    /**
     * Asks the device to reset its counters; livedata_clearNumOnBoard closes the dialog and zeroes
     * the display.
     */
    public void clear(final View view) {
        showProgressDialog();
        mViewModel.clearNumOnBorad(mP3Ip, mChannel);
    }

    /**
     * 显示 隐藏校准线
     *
     * @param view
     */
    public void calibrationLine(View view) {

        // The checkbox has already changed state when its click handler runs, so the value applied
        // to the overlay and stored for this channel is its current checked state.
        boolean isCalibrationLine = !checkbox_calibration_line.isChecked();

        checkbox_calibration_line.setChecked(!isCalibrationLine);
        mP3IconView.setCrossLineStatus(!isCalibrationLine);

        // The stored map is read, changed for this channel only, and written back whole.
        Map<Integer, Boolean> map = SharedPreferencesUtil.getInstance(getActivity()).getCrossLineMapOfChannel();
        map.put(mChannel, !isCalibrationLine);
        SharedPreferencesUtil.getInstance(getActivity()).putCrossLineMapOfChannel(map);
    }

    /**
     * 显示或隐藏 彩色检测框
     *
     * @param view
     */
    public void detectionRectangle(View view) {

        // Stores the checkbox's current state as the detection-rectangle setting, refreshes the
        // image view from it, and saves the current rectangles to the device.
        boolean isDetectionRectangle = !checkbox_detection_rectangle.isChecked();

        SharedPreferencesUtil.getInstance(getActivity()).setDetectionRectangleStatus(!isDetectionRectangle);
        mP3CaptureImageView.setIsShowSqureStatus();

        doSaveP3Data();

    }

    public void selectCalibrationSpinner(View view) {
        mCalibrationSpinner.performClick();
    }

    /**
     * Opens the parameter dialog with address and channel. While it is showing, the parameter
     * observer skips the redraw and only reloads counts.
     */
    public void inputParam(View view) {
        dialogFragmentP3Param = new DialogFragmentP3Param();
        Bundle bundle = new Bundle();
        bundle.putString(P2Global.P2_IP, mP3Ip);
        bundle.putInt(P2Global.P2_CHN, mChannel);
        dialogFragmentP3Param.setArguments(bundle);
        dialogFragmentP3Param.show(getChildFragmentManager(), "dialog");
    }

    public void selectModeSpinner(View view) {
        mModeSpinner.performClick();
    }


    /**
     * doSaveP3Data returns early when no rectangles are set; in that case this dialog stays open
     * until another result closes it.
     */
    private void actionSave() {
        showProgressDialog();
        doSaveP3Data();
    }

    /**
     * A new capture replaces the image and clears both rectangles, so the user has to draw a new
     * frame, and the hint text asks for one. Nothing happens when the views are not set.
     */
    private void showCapturedBitmap(Bitmap bitmap) {
        if (null != mP3CaptureImageView && null != mCalibrationSpinner) {
            mP3CaptureImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            mP3CaptureImageView.setImageBitmap(bitmap);

            setSData(new RectangleEntity(), new RectangleEntity());
            mP3CaptureImageView.setDrawData(mCountEntity,
                    mDetectEntity,
                    mCalibrationSpinner.getSelectedItemPosition() == 1,
                    DensityUtil.dip2px(getActivity(), 320),
                    DensityUtil.dip2px(getActivity(), 180));
            mP3CaptureImageView.setShowText(true, getString(R.string.p3_draw_detect_frame));
        }

    }


    /**
     * Handles a capture result on the main thread. When isSave is set, the image is not kept: a
     * success toast shows, polling restarts if a detect frame is drawn, and isSave is cleared.
     * Otherwise the bitmap becomes the edit image and is shown, unless the activity is gone.
     */
    Consumer<Bitmap> mBitmapConsumer = new Consumer<Bitmap>() {
        @Override
        public void accept(Bitmap bitmap) {
            KLog.e("ai", "FragmentP3Preview.抓拍图片获取成功() ");
            dismissProgressDialog();
            if (isCapture) {
                ToastUtils.getInstance().showToast(getActivity(), getString(R.string.p2_preview_capture_success));
            }

            if (isSave) {
                ToastUtils.getInstance().showToast(getActivity(),
                        getString(R.string.setting_serverparam_prompt_success));
                // 保存时再次开启计数功能
                if (mP3CaptureImageView.isHasSqure) {
                    startGetPassengerCount();
                }
                isSave = false;
                return;
            }

            //如果要保存,则不显示图片
            mImgBitmap = bitmap;
            if (null == getActivity() || getActivity().isFinishing()) {
                return;
            }
            showCapturedBitmap(bitmap);
        }
    };

    /**
     * Closes the dialog and shows the error message as a toast while the fragment is still
     * attached.
     */
    Consumer<Throwable> mThrowableConsumer = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
            dismissProgressDialog();
            String error = throwable.getMessage();
            if (null == getActivity() || !isAdded() || isDetached() || null == getActivity()) {
                return;
            }
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Builds a capture URL for the one-based channel (channel 2 requests ch=3), with a random v
     * value so each request has a distinct URL. The fetch runs on the io scheduler.
     */
    private Observable<Bitmap> getImageToShowObservable() {
        return Observable.fromCallable(() -> {
            int port = getWebPort();
            String imgUrl = "http://" + mP3Ip + ":" + port + "/device.rsp?opt=capture&cmd=onvif&ch=" + (mChannel + 1) + "&rst=6&v=" + Math.random();
            LogManager.d("getImageToShowObservable", "start loadimg");
            Bitmap bitmap = loadImage(imgUrl);
            if (null == bitmap) {
                Observable.error(new NullPointerException(getString(R.string.p2_preview_capture_get_img_faile)));
            }
            LogManager.d("getImageToShowObservable", "end loadimg");
            return bitmap;

        }).subscribeOn(Schedulers.io());

    }

    /**
     * Pauses this channel's stream on a new thread when the screen is left. The result is ignored
     * and errors go to the exception handler.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (null == mP3PreviewBiz) {
            return;
        }

        Observable.fromCallable(() -> mP3PreviewBiz.pauseStream(mChannel, true))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {

                }, e -> ExceptionHandler.INSTANCE.handle(e));
    }

    /**
     * Stops the background work: the capture (remembered for onResume), the save subscription, the
     * image timer and the count poll. mTimerTask keeps its reference, so onResume can restart
     * polling.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (null != captureDisposable && !captureDisposable.isDisposed()) {
            captureDisposable.dispose();
            isCaptureInterrupted = true;
        }


        if (null != savedDisposable && !savedDisposable.isDisposed()) {
            savedDisposable.dispose();
        }


        if (null != mLoadImgTimer) {
            mLoadImgTimer.cancel();
            mLoadImgTimer = null;
        }

        if (null != mTimerTask) {
            mTimerTask.cancel();
        }

        if (null != timer) {
            timer.cancel();
        }
    }

    /**
     * Pauses channel 0 and stores the open-stream flags globally, so initOpenStreamTags in a later
     * instance finds them.
     */
    public void pauseVideo() {
        mP3PreviewBiz.pauseStream(0, true);
        if (isOpenStreamTags == null) {
            return;
        }
        GlobalDataUtils.getInstance().setIsOpenStreamTag(isOpenStreamTags);
    }

    public void closeVideo() {
        if (null == mP3PreviewBiz) {
            return;
        }

        mP3PreviewBiz.closeVideo(mChannel);


    }

    /**
     * On the first resume, picks the stream controller. It then reruns a capture that onStop cut
     * off and resumes count polling if polling had started.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (null == mP3PreviewBiz) {
            if (isDirectConnectedP3) {
                mP3PreviewBiz = PreviewImpl.getInstance(
                        GlobalDataUtils.getInstance().getLoginResult().getChannel()
                );
            } else {
                mP3PreviewBiz = P2PreviewBizImpl.getInstance();
            }

        }
        if (isCaptureInterrupted) {
            isCaptureInterrupted = false;
            captureDisposable = getImageToShowObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mBitmapConsumer, mThrowableConsumer);
        }
        if (null != mTimerTask) {
            startGetPassengerCount();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        unRegisterEventBus();
        RMNetSDK.unregisterDevMsgCallback(this);
    }

    /**
     * Shows the shared dialog at most once, so nested show calls do not stack and a single dismiss
     * closes it.
     */
    private void showProgressDialog() {
        if (null == getActivity()) {
            return;
        }
        if (mXDialog.isShowing()) {
            return;
        }
        mXDialog.showDialog();
    }

    /**
     * Skips the dismiss when no activity is attached.
     */
    private void dismissProgressDialog() {
        if (null == getActivity()) {
            return;
        }

        if (null != mXDialog && mXDialog.isShowing()) {
            mXDialog.dismissDialog();
        }
    }

    /**
     * Works on the channel carried by the event, not on mChannel. The open or switch runs on a new
     * thread. A channel already flagged as open is moved onto this surface; otherwise its main
     * stream is opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void surfaceCreated(final MessageEvent.ChannelMsgEvent msgEvent) {
        final int channel = msgEvent.getChannel();

        Observable.fromCallable(() -> {
            if (null != isOpenStreamTags && isOpenStreamTags[channel]) {
                return mP3PreviewBiz.switchSurface(channel,
                        mSurfaceView,
                        STEnumType.STStreamType.MAIN,
                        0,
                        false);
            }

            return mP3PreviewBiz.openVideo(
                    channel,
                    STEnumType.STStreamType.MAIN,
                    mSurfaceView,
                    0,
                    false);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    // After the call the stream is unpaused. On a direct connection, result 0
                    // marks the channel as open.
                    mP3PreviewBiz.pauseStream(channel, false);
                    if (isDirectConnectedP3 && integer == 0) {
                        isOpenStreamTags[channel] = true;
                    }

                    KLog.e("ai", "FragmentP3Preview.surfaceCreated() " + String.valueOf(integer));
                }, e -> ExceptionHandler.INSTANCE.handle(e));


    }


    /**
     * Fetches and decodes an image over HTTP with a 5 s connect timeout. A null or empty URL, any
     * exception, or data that does not decode gives null.
     */
    private Bitmap loadImage(String url) {

        if (null == url || "".equals(url)) {
            return null;
        }

        try {
            URL picUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) picUrl.openConnection();
            conn.setDoInput(true);
            conn.setConnectTimeout(5000);
            conn.connect();
            InputStream input = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            return bitmap;
        } catch (Exception e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
        return null;
    }

    /**
     * Converts the current rectangles from pixels back to dp and multiplies by ORIGINAL_RATIO, the
     * inverse of the load path. The values go into a new entity as strings, count corners first
     * and then detect corners. Nothing happens when either rectangle is unset.
     */
    private void doSaveP3Data() {
        if (null == mCountEntity || null == mDetectEntity) {
            return;
        }

        mP3DataEntity = new P3DataEntity(
                String.valueOf(DensityUtil.px2dip(getActivity(),
                        mCountEntity.getStartPoint().getX()) * P2Global.ORIGINAL_RATIO),
                String.valueOf(DensityUtil.px2dip(getActivity(),
                        mCountEntity.getStartPoint().getY()) * P2Global.ORIGINAL_RATIO),
                String.valueOf(DensityUtil.px2dip(getActivity(),
                        mCountEntity.getEndPoint().getX()) * P2Global.ORIGINAL_RATIO),
                String.valueOf(DensityUtil.px2dip(getActivity(),
                        mCountEntity.getEndPoint().getY()) * P2Global.ORIGINAL_RATIO),

                String.valueOf(DensityUtil.px2dip(getActivity(),
                        mDetectEntity.getStartPoint().getX()) * P2Global.ORIGINAL_RATIO),
                String.valueOf(DensityUtil.px2dip(getActivity(),
                        mDetectEntity.getStartPoint().getY()) * P2Global.ORIGINAL_RATIO),
                String.valueOf(DensityUtil.px2dip(getActivity(),
                        mDetectEntity.getEndPoint().getX()) * P2Global.ORIGINAL_RATIO),
                String.valueOf(DensityUtil.px2dip(getActivity(),
                        mDetectEntity.getEndPoint().getY()) * P2Global.ORIGINAL_RATIO)
        );

        // The calibration type comes from the spinner. Installation values are copied from the
        // view model's entity when it exists, so saving a frame keeps the typed parameters.
        mP3DataEntity.setCalibrationType(mCalibrationSpinner.getSelectedItemPosition());
        if (mViewModel.mP3dataEntity != null) {
            mP3DataEntity.setDistanceToDoorEdge(mViewModel.mP3dataEntity.getDistanceToDoorEdge());
            mP3DataEntity.setDistanceToImageCenter(mViewModel.mP3dataEntity.getDistanceToImageCenter());
            mP3DataEntity.setDistanceToLeftDoor(mViewModel.mP3dataEntity.getDistanceToLeftDoor());
            mP3DataEntity.setDistanceToRightDoor(mViewModel.mP3dataEntity.getDistanceToRightDoor());
            mP3DataEntity.setSetupDirection(mViewModel.mP3dataEntity.getSetupDirection());
            mP3DataEntity.setSetupHeight(mViewModel.mP3dataEntity.getSetupHeight());
        }
        // The save result reaches the livedata_saveP3dataSuccess or livedata_saveP3dataFailed
        // observer.
        mViewModel.saveP3ImgData(mP3Ip, mP3DataEntity, mChannel);
        setSData(mCountEntity, mDetectEntity);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public int bindLayout() {
        return R.layout.p3_fragment_preview;
    }

    /**
     * Tells the host whether leaving needs a confirmation. It returns true only in calibration
     * mode with visual detection, after a capture, while the frame is incomplete or not yet saved.
     * It returns false when the activity is missing or finishing, or the fragment is detached.
     */
    public boolean isNeedSure() {
        if (null == getActivity() || getActivity().isFinishing() || isDetached()) {
            return false;
        }

        if (null != mCalibrationSpinner && mCalibrationSpinner.getSelectedItemPosition() == 0) {
            return false;
        }

        if (null != mModeSpinner && mModeSpinner.getSelectedItemPosition() == 0) {
            return false;
        }

        return isCapture && (!mP3CaptureImageView.isDrawCompleted() || !isSave);
    }

    /**
     * Set by the first capture and never cleared here; it unlocks editing on the capture image.
     */
    private boolean isCapture = false;
    private boolean isDoorOpened = false;
    /**
     * Read once when the fragment is constructed; it decides ports, the stream controller and
     * open-stream tracking.
     */
    private final boolean isDirectConnectedP3 = GlobalDataUtils.getInstance().isDirectConnectedP3();

    /////////////////////////////////////乘客计数////////////////////////////////
    private boolean isLoadFinish = true;

    private Timer timer = new Timer();

    /**
     * Replaces any running poll. A cancelled Timer cannot take new tasks, so a fresh Timer is
     * created each time. The task runs at once and then every UPDATE_DELAYED_TIME ms on the
     * timer's own thread.
     */
    private void startGetPassengerCount() {
        if (null != mTimerTask) {
            mTimerTask.cancel();
        }

        if (null != timer) {
            timer.cancel();
        }
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (isLoadFinish) {
                    //定时获取数据,loadNumOnBoard取完数据会把 isLoadFinish 置为 true.
                    Log.e(TAG, "== refreshing, time is " + DateUtils.getGMTDate(System.currentTimeMillis()));
                    KLog.e("ai", "FragmentP3Preview.initViewModel() loadNumOnBoard schedual");
                    // 请求上车数据
                    mViewModel.loadNumOnBoard(mP3Ip, mChannel);
                }

            }
        };
        timer = new Timer();
        //定时,每隔2s执行一次
        timer.schedule(mTimerTask, 0, UPDATE_DELAYED_TIME);
    }

    private void cancelGetPassengerCount() {
        timer.cancel();
    }

    //////////////////////////////////////////////eventbus接收//////////////////////////////////////////
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onP2InputParamSaved(MessageEvent.P2DialogInputParamSaved event) {
        //1,关闭倒计时
        mP3IconView.setCenterText("");
        mP3IconView.setShowCenterText(false);
        mP3IconView.postInvalidate();

        //2,弹吐司
        ToastUtils.getInstance().showToast(getActivity(), getString(R.string.setting_serverparam_prompt_success));
        //3,开启自动刷新
        startGetPassengerCount();

    }

    /**
     * Save confirmation from the event bus: closes the dialog and redraws, like the view model's
     * save success observer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setParaSuccess(MessageEvent.SetParaSuccess setParaSuccess) {
        dismissProgressDialog();
        mP3CaptureImageView.invalidate();
    }

    /**
     * Only decodes the message bytes as UTF-8 and logs them. The type and the two int arguments
     * are not used, and null bytes are ignored.
     */
    @Override
    public void deviceMsgCallback(STNetDevMsgType type, byte[] bytes, int i, int i1) {
        if (null == bytes) {
            return;
        }

        String json = new String(bytes, 0, bytes.length, Charset.forName("utf-8"));
        LogManager.d("FragmentP3Preview.deviceMsgCallback",
                "json == " + json);
    }
}
