/*
 * Hosts the live preview and calibration screen for a passenger-counting camera. It opens the sub
 * stream of channel 0 on a VideoSurfaceView, loads the device web page in an embedded WebView, and
 * lets the user capture a still and draw a count rectangle and a detection rectangle over it. Data
 * moves through the activity-scoped P5InputParamViewModel: this fragment calls its request methods
 * and reacts in LiveData observers, so startup runs doBusiness, then getModelStatus, then
 * getP5Param, then p5ParamGetted. The mode spinner switches between a normal view, showing door
 * state and on/off counts polled every two seconds once the web page yields a new cookie, and two
 * calibration views with capture and drawing controls. Rectangles are kept in view pixels and
 * converted to and from the device's integer units through dp and P2Global.P5_ORIGINAL_RATIO,
 * while stream, polling and pause jobs run as RxJava disposables.
 */
package com.prirotor.mdvr.direct.p5common;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.utils.GlobalDataUtils;
import com.seldetor.video.view.IconView;
import com.seldetor.video.view.VideoSurfaceView;
import com.socks.library.KLog;
import com.symetia.common.STEnumType;
import com.symetia.ibase.IPreview;
import com.symetia.ibase.LogManager;
import com.symetia.ibase.entity.LoginResult;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.PreviewImpl;
import com.prirotor.mdvr.direct.MyApp;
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
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the spinner listener for the mode selector and the touch listener for the capture image,
 * so both events route back into this fragment's mode and drawing logic.
 */
public class FragmentP5Preview extends BaseFragment implements
        AdapterView.OnItemSelectedListener, View.OnTouchListener {

    private static final String TAG = FragmentP5Preview.class.getSimpleName();

    /**
     * Mode codes sent to and read from the view model: NORMAL for the plain preview, and
     * DETECTION_FRAME for both calibration spinner positions.
     */
    private static final int DETECTION_FRAME = 2; //检测框
    private static final int INPUT_PARA = 1; //输入参数
    private static final int NORMAL = 0;//正常
    /**
     * Used as both the first delay and the period of the passenger-count poll, because
     * Observable.interval with a single period value applies it to both.
     */
    private static final int UPDATE_DELAYED_TIME = 2000;//上下车人数更新ms
    /**
     * Each holds the running subscription of one background job. dispose runs before each
     * reassignment, so a restart never leaves two copies of the same job alive.
     */
    private Disposable mTimerDisposable, mOpenVideoDisposable, mPauseStreamDisposable;
    /**
     * Starts as the bundled default image and is replaced by each successful capture. Its width
     * and height size the drawing area.
     */
    private Bitmap mImgBitmap;
    /**
     * isCapture gates touch editing and redraws until a still exists. isSave records that the user
     * pressed save. isDoorOpened comes from the last polled door status and gates capture.
     */
    private boolean isCapture = false, isSave = false, isDoorOpened = false;

    private String mP5Ip;

    private String mUserName, mUserPwd;

    private XDialog mXDialog;

    //绘制框数据
    private P5RectangleEntity mCountEntity, mDetectEntity;

    /**
     * Kept so p5ParamGetted can ignore parameter results while this input dialog is on screen.
     */
    private DialogFragmentP5Param mDialogFragmentP5Param;

    /**
     * The port goes into the arguments, but initArguments does not read it; the web page port
     * comes from getWebPort instead.
     */
    public static FragmentP5Preview newInstance(String ip, int port, String user, String pwd) {
        FragmentP5Preview fragmentPreview = new FragmentP5Preview();
        Bundle bundle = new Bundle();
        bundle.putString(P2Global.P2_IP, ip);
        bundle.putInt(P2Global.P2_PORT, port);
        bundle.putString(P2Global.P2_USER, user);
        bundle.putString(P2Global.P2_PWD, pwd);
        fragmentPreview.setArguments(bundle);
        return fragmentPreview;
    }

    /**
     * Both are read once at construction, before onCreate, so a later change in GlobalDataUtils
     * does not change the backend chosen by an existing fragment.
     */
    private final boolean isDirectConnectedP5 = GlobalDataUtils.getInstance().isDirectConnectedP5();
    private final LoginResult loginResult = GlobalDataUtils.getInstance().getLoginResult();
    private IPreview mP5PreviewBiz;
    /**
     * Counts completed page loads seen by P5WebChromeClient, capped at one.
     */
    private int mReWebHeightCount = 0;
    /**
     * Per-channel open-stream flags read from and written back to GlobalDataUtils. Only index 0 is
     * used here, and the array is filled only for a direct connection.
     */
    private boolean[] isOpenStreamTags;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.edit_default_image);
        mXDialog = new XDialog(getActivity());
        registerEventBus();
        // The view model must exist before any observer can fire. The arguments read next supply
        // the IP, user and password later used by doBusiness and loadWebView.
        initViewModel();
        initP5Preview();
        initArguments();
    }

    private void initArguments() {
        // Without arguments the IP and credentials stay null and appear as the text null in the
        // web URL.
        if (getArguments() == null) return;
        Bundle arguments = getArguments();
        mP5Ip = arguments.getString(P2Global.P2_IP);
        mUserName = arguments.getString(P2Global.P2_USER);
        mUserPwd = arguments.getString(P2Global.P2_PWD);
    }

    /**
     * Chooses the SDK preview for a direct connection, passing the login result's channel count,
     * or the P2 preview singleton otherwise. Every stream call below goes through this one object.
     */
    private void initP5Preview() {
        if (isDirectConnectedP5)
            mP5PreviewBiz = PreviewImpl.getInstance(loginResult.getChannel());
        else
            mP5PreviewBiz = P2PreviewBizImpl.getInstance();
    }

    @Override
    public void initViews(View... v) {
        super.initViews(v);
        // Views may be bound after the host is gone, so setup stops if the activity is finishing
        // or the fragment is not attached.
        if (null == getActivity() || getActivity().isFinishing())
            return;
        if (!isAdded() || isDetached()) return;
        mP5CaptureImageView.setOnTouchListener(this);
        // Save and download stay off until the edit dialog reports a drawn rectangle.
        mSaveBtn.setEnabled(false);
        mDownLoadBtn.setEnabled(false);
        //配置 & 生效
        checkbox_calibration_line.setChecked(getCrossLineStatus());
        mP5IconView.setCrossLineStatus(getCrossLineStatus());
        mP5CaptureImageView.setIsShowSqureStatus();
        setModeSpinnerListener();
        initWebView();
    }

    private void showFragmentP5EditImageDialog() {
        // The dialog receives the current bitmap, both rectangles and the view size, so drawing
        // resumes from the existing frames.
        final FragmentP5EditImageDialog fragmentP5EditImageDialog = FragmentP5EditImageDialog.newInstance(mImgBitmap, mP5CaptureImageView.getCountRectangle(), mP5CaptureImageView.getDetectRectangle(), mP5CaptureImageView.isHasSqure(), mP5CaptureImageView.getViewWidth(), mP5CaptureImageView.getViewHeight(), mP5CaptureImageView.isCenter());
        // Lets the dialog toggle save and download while the user draws.
        fragmentP5EditImageDialog.setOnEditListener(enableSaveBtnStatus -> {
            mSaveBtn.setEnabled(enableSaveBtnStatus);
            mDownLoadBtn.setEnabled(enableSaveBtnStatus);
        });
        // On dismiss, the dialog's rectangles are copied back into the capture view and the
        // fields.
        fragmentP5EditImageDialog.setOnDismissListener(this::saveP5EditImageDialogOfDismiss);
        if (!fragmentP5EditImageDialog.isAdded() && !fragmentP5EditImageDialog.isResumed())
            fragmentP5EditImageDialog.show(getChildFragmentManager(), TAG);
    }

    /**
     * Applies the edited rectangles to the capture view and clears its centre and save flags. Save
     * and download are enabled only when a rectangle exists; with none, the prompt to draw a
     * detection frame is shown again.
     */
    private void saveP5EditImageDialogOfDismiss(final P5RectangleEntity countEntity, final P5RectangleEntity detectEntity, boolean isHasSqure, int viewWidth, int viewHeight) {
        mP5CaptureImageView.setCenter(false);
        mP5CaptureImageView.setSave(false);
        mP5CaptureImageView.setShowText(false, "");
        mP5CaptureImageView.setDrawData(countEntity, detectEntity, isHasSqure, viewWidth, viewHeight);
        mP5CaptureImageView.postInvalidate();
        mSaveBtn.setEnabled(isHasSqure);
        mDownLoadBtn.setEnabled(isHasSqure);
        if (!isHasSqure) {
            mP5CaptureImageView.setShowText(true, getString(R.string.p3_draw_detect_frame));
            mP5CaptureImageView.postInvalidate();
        }
        LogManager.d(TAG, "isHasSqure is " + isHasSqure);
        // Keeps the fields in step with the view, so doSaveP5Data and later redraws use the edited
        // frames.
        setSData(countEntity, detectEntity);
    }

    private void setModeSpinnerListener() {
        // Spinner positions: 0 is normal mode, and 1 and 2 are the two calibration types.
        String[] modeArray = new String[]{getString(R.string.p5_calibration_mode_item1),
                getString(R.string.p5_calibration_mode_item2),
                getString(R.string.p5_calibration_mode_item3)};
        ArrayAdapter<String> modeArrayAdapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()), R.layout.spinner_textview, modeArray);
        mModeSpinner.setAdapter(modeArrayAdapter);
        // The initial selection is made before the listener is attached.
        mModeSpinner.setSelection(0,true);
        mModeSpinner.setOnItemSelectedListener(this);
    }

    /**
     * Position 0 switches to the normal layout and requests the door position; positions 1 and 2
     * both map to DETECTION_FRAME. The mode is always sent to the view model. For a calibration
     * position, the calibration type is saved as position minus one, so position 1 stores 0 and
     * position 2 stores 1, and the progress dialog closes when livedata_saveP5dataSuccess fires.
     */
    private void onItemSelectedOfMode(int position) {
        int mode = NORMAL;
        if (position == 0) {
            mode = NORMAL;
            setNormalModeStatus();
            mViewModel.getDoorPosition();
        } else if (position == 1 || position == 2) {
            mode = DETECTION_FRAME;
            setCalibrationModeStatus();
        }
        LogManager.d("setOnItemSelectedListener", "mode = " + mode);
        mViewModel.setModelStatus(mode);
        // Without loaded parameters there is nothing to update, so only the mode is sent.
        if (position != 0 && mViewModel.mP5dataEntity != null) {
            showProgressDialog();
            mViewModel.mP5dataEntity.setCalibrationType(position - 1);
            mViewModel.saveP5ImgData(mViewModel.mP5dataEntity);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        initOpenStreamTags();
        showProgressDialog();
        mViewModel.setP5WebIp(mP5Ip);
        mViewModel.getModelStatus();
    }

    private P5InputParamViewModel mViewModel;

    /**
     * The view model is scoped to the activity, so it outlives this fragment. Six streams get
     * fresh MutableLiveData objects on each call, so no stale value reaches the new observers.
     * livedata_download, livedata_getdoor_position and livedata_get_captureimage keep their
     * existing objects.
     */
    private void initViewModel() {
        KLog.e("ai", "FragmentP5Preview.initViewModel() ");
        mViewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity())).get(P5InputParamViewModel.class);
        mViewModel.livedata_loadNumOnBoard = new MutableLiveData<>();
        mViewModel.livedata_clearNumOnBoard = new MutableLiveData<>();
        mViewModel.livedata_p5ParamGetted = new MutableLiveData<>();
        mViewModel.livedata_saveP5dataSuccess = new MutableLiveData<>();
        mViewModel.livedata_getmodelstatus = new MutableLiveData<>();
        mViewModel.livedata_setmodelstatus = new MutableLiveData<>();
        mViewModel.livedata_p5ParamGetted.observe(this, this::p5ParamGetted);
        mViewModel.livedata_loadNumOnBoard.observe(this, this::loadNumOnBoard);
        //{"result":0}
        mViewModel.livedata_clearNumOnBoard.observe(this, this::clearNumOnBoard);
        // A finished save closes the progress dialog and redraws the capture view.
        mViewModel.livedata_saveP5dataSuccess.observe(this, result -> {
            dismissProgressDialog();
            mP5CaptureImageView.invalidate();
        });
        mViewModel.livedata_getmodelstatus.observe(this, this::getModelStatus);
        mViewModel.livedata_setmodelstatus.observe(this, integer -> LogManager.d(TAG, "setmodelstatus success"));
        mViewModel.livedata_download.observe(this, result -> {
            LogManager.d("livedata_download", "result == " + result);
            dismissProgressDialog();
        });
        // The door position is formatted into the localized template.
        mViewModel.livedata_getdoor_position.observe(this, doorState -> mP5DoorPositionText.setText(String.format(getString(R.string.p3_door_position), doorState)));
        mViewModel.livedata_get_captureimage.observe(this, this::captureImageSuccess);
    }

    /**
     * DETECTION_FRAME shows the calibration controls and leaves the spinner position to
     * p5ParamGetted, which picks 1 or 2 from the saved calibration type. Any other value,
     * including null, resets the spinner to normal. Either way, parameters are requested next.
     */
    private void getModelStatus(Integer modelStatus) {
        LogManager.d(TAG, "getModelStatus mode = " + modelStatus);
        if (modelStatus != null && modelStatus == DETECTION_FRAME) {
            setCalibrationModeStatus();
        } else {
            mModeSpinner.setSelection(0);
            setNormalModeStatus();
        }
        mViewModel.getP5Param();
    }

    private void p5ParamGetted(P5DataEntity p5Bean) {
        // Closes the startup progress dialog and refreshes the door position even when the result
        // is then skipped.
        dismissProgressDialog();
        mViewModel.getDoorPosition();
        // Results are ignored while the parameter input dialog is shown, or when nothing came
        // back.
        if ((mDialogFragmentP5Param != null && mDialogFragmentP5Param.isAdded()) || p5Bean == null) {
            LogManager.d(TAG, "p5ParamGetted null == p5Bean");
            return;
        }
        LogManager.d(TAG, "livedata_p5ParamGetted " + p5Bean.toString());
        int calibrationType = p5Bean.getCalibrationType();
        // Only 0 and 1 are valid; anything else counts as 0, so a stored 5 selects spinner
        // position 1.
        if (calibrationType != 0 && calibrationType != 1)  calibrationType = 0;

        // Without the model config and its controller array, the spinner and frames are left
        // unchanged.
        if (!(mViewModel.mP5ModelConfig != null && mViewModel.mP5ModelConfig.getP5Mdvr() != null && mViewModel.mP5ModelConfig.getP5Mdvr().getIpcctrArr() != null))
            return;
        // When the first controller is in calibration mode, the spinner moves to type plus one, so
        // type 1 selects position 2. Otherwise the uncalibrated hint is refreshed.
        if (mViewModel.mP5ModelConfig.getP5Mdvr().getIpcctrArr()[0].getOptionModel() == DETECTION_FRAME) {
            mModeSpinner.setSelection(calibrationType + 1);
        } else {
            setIconViewCenterText();
        }
        // Any missing or unknown value among the eight coordinates replaces both frames with empty
        // defaults; only a complete set is converted.
        if (p5Bean.getDlux() == null
                || "unknown".equals(p5Bean.getDlux())
                || p5Bean.getDluy() == null
                || "unknown".equals(p5Bean.getDluy())
                || p5Bean.getDrdx() == null
                || "unknown".equals(p5Bean.getDrdx())
                || p5Bean.getDrdy() == null
                || "unknown".equals(p5Bean.getDrdy())
                || p5Bean.getFlux() == null
                || "unknown".equals(p5Bean.getFlux())
                || p5Bean.getFluy() == null
                || "unknown".equals(p5Bean.getFluy())
                || p5Bean.getFrdx() == null
                || "unknown".equals(p5Bean.getFrdx())
                || p5Bean.getFrdy() == null
                || "unknown".equals(p5Bean.getFrdy())
        ) setP5DefaultData();
        else setP5NormalData(p5Bean);
    }

    /**
     * The body is JSON like the sample above. Result 0 resets both counters to zero; any other
     * value, or a body without result, leaves them as they are, and bad JSON goes to the exception
     * handler.
     */
    private void clearNumOnBoard(String result) {
        dismissProgressDialog();
        if (TextUtils.isEmpty(result)) return;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("result")) {
                int firstChar = jsonObject.getInt("result");
                if (firstChar == 0) {
                    mOnBoradNum.setText("0");
                    mOffBoradNum.setText("0");
                }
            }
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
    }

    /**
     * Gates the poll so a new request starts only after the previous answer arrived;
     * loadNumOnBoard sets it back to true.
     */
    private boolean isLoadFinish = true;

    private void loadNumOnBoard(OnOffNumber onOffNumber) {
        LogManager.d("loadNumOnBoard", "result = " + onOffNumber);
        // Reset before the null check, so an empty answer does not stop the polling.
        isLoadFinish = true;
        if (onOffNumber == null) return;
        String strOnNum = String.valueOf(onOffNumber.getOnNum());
        String strOffNum = String.valueOf(onOffNumber.getOffNum());
        int doorStatus = onOffNumber.getDoorStatus();
        mOnBoradNum.setText(strOnNum);
        mOffBoradNum.setText(strOffNum);
        // Door status 1 means open; capture checks this flag.
        isDoorOpened = doorStatus == 1;
        mDoorStatusText.setText(isDoorOpened ? getString(R.string.door_status_open) : getString(R.string.door_status_close));
    }

    /**
     * Draws empty rectangles on the capture view. In spinner position 1 it also shows the prompt
     * to draw a detection frame.
     */
    private void setP5DefaultData() {
        if (getActivity() == null) return;
        P5RectangleEntity countRectangle = new P5RectangleEntity();
        P5RectangleEntity detectRectangle = new P5RectangleEntity();
        mP5CaptureImageView.setDrawData(countRectangle, detectRectangle, false, mImgBitmap.getWidth(), DensityUtil.dip2px(getActivity(), mImgBitmap.getWidth()));
        setSData(countRectangle, detectRectangle);
        if (mModeSpinner.getSelectedItemPosition() == 1) {
            mP5CaptureImageView.setShowText(true, getString(R.string.p3_draw_detect_frame));
        }
        mP5CaptureImageView.postInvalidate();
    }

    /**
     * Each stored value is an integer string in device units. Dividing by
     * P2Global.P5_ORIGINAL_RATIO gives dp, and dip2px gives view pixels; this is the inverse of
     * the px2dip and multiply steps in doSaveP5Data. The d values build the detection rectangle
     * and the f values the count rectangle, with start points from the lu pairs and end points
     * from the rd pairs. Values other than null or unknown must parse as integers, or
     * Integer.parseInt throws.
     */
    private void setP5NormalData(P5DataEntity p5Bean) {
        float dlux = (Integer.parseInt(p5Bean.getDlux())) / P2Global.P5_ORIGINAL_RATIO;
        float dluy = (Integer.parseInt(p5Bean.getDluy())) / P2Global.P5_ORIGINAL_RATIO;
        float drdx = (Integer.parseInt(p5Bean.getDrdx())) / P2Global.P5_ORIGINAL_RATIO;
        float drdy = (Integer.parseInt(p5Bean.getDrdy())) / P2Global.P5_ORIGINAL_RATIO;

        float flux = (Integer.parseInt(p5Bean.getFlux())) / P2Global.P5_ORIGINAL_RATIO;
        float fluy = (Integer.parseInt(p5Bean.getFluy())) / P2Global.P5_ORIGINAL_RATIO;
        float frdx = (Integer.parseInt(p5Bean.getFrdx())) / P2Global.P5_ORIGINAL_RATIO;
        float frdy = (Integer.parseInt(p5Bean.getFrdy())) / P2Global.P5_ORIGINAL_RATIO;

        if (getActivity() == null) return;
        P5RectangleEntity countRectangle = new P5RectangleEntity();
        countRectangle.setStartPoint(new P5RectangleEntity.Point(DensityUtil.dip2px(getActivity(), flux), DensityUtil.dip2px(getActivity(), fluy)));
        countRectangle.setEndPoint(new P5RectangleEntity.Point(DensityUtil.dip2px(getActivity(), frdx), DensityUtil.dip2px(getActivity(), frdy)));

        P5RectangleEntity detectRectangle = new P5RectangleEntity();
        detectRectangle.setStartPoint(new P5RectangleEntity.Point(DensityUtil.dip2px(getActivity(), dlux), DensityUtil.dip2px(getActivity(), dluy)));
        detectRectangle.setEndPoint(new P5RectangleEntity.Point(DensityUtil.dip2px(getActivity(), drdx), DensityUtil.dip2px(getActivity(), drdy)));

        setSData(countRectangle, detectRectangle);
        // Marks the view as saved, since these frames came from the device.
        mP5CaptureImageView.setSave(true);
    }

    /**
     * Hides every calibration control and the WebView, shows the door group, and turns the
     * calibration line off on the preview.
     */
    private void setNormalModeStatus() {
        mWebView.setVisibility(View.GONE);
        checkbox_calibration_line.setVisibility(View.GONE);
        mP5InputParamBtn.setVisibility(View.GONE);
        mP5CaptureImageView.setVisibility(View.GONE);
        mCaptureBtn.setVisibility(View.GONE);
        mSaveBtn.setVisibility(View.GONE);
        mDownLoadBtn.setVisibility(View.GONE);
        mP5PreviewTipText.setVisibility(View.GONE);
        mP5DoorGroup.setVisibility(View.VISIBLE);
        mP5IconView.setCrossLineStatus(false);
        setIconViewCenterText();
    }

    /**
     * Shows the uncalibrated hint only when parameters are loaded and the detection draw flag is
     * not 1. With no parameters yet, the text is cleared.
     */
    private void setIconViewCenterText() {
        if (mViewModel.mP5dataEntity != null && 1 != mViewModel.mP5dataEntity.getDetectionDrawEnable()) {//未完成标定
            mP5IconView.setCenterText(getString(R.string.p5_uncalibrated_tip));
        } else {
            mP5IconView.setCenterText("");
        }
    }

    /**
     * Reverse of setNormalModeStatus. The input parameter button appears only for spinner position
     * 1, and the calibration line follows the stored preference.
     */
    private void setCalibrationModeStatus() {
        mWebView.setVisibility(View.VISIBLE);
        checkbox_calibration_line.setVisibility(View.VISIBLE);
        mP5PreviewTipText.setVisibility(View.VISIBLE);
        mP5InputParamBtn.setVisibility(mModeSpinner.getSelectedItemPosition() == 1 ? View.VISIBLE : View.GONE);
        mP5CaptureImageView.setVisibility(View.VISIBLE);
        mCaptureBtn.setVisibility(View.VISIBLE);
        mSaveBtn.setVisibility(View.VISIBLE);
        mDownLoadBtn.setVisibility(View.VISIBLE);
        mP5DoorGroup.setVisibility(View.GONE);
        mP5IconView.setCenterText("");
        mP5IconView.setCrossLineStatus(getCrossLineStatus());
        mP5IconView.postInvalidate();
        // Before any capture there is no image to draw on, so the frames are only reapplied after
        // one.
        if (!isCapture) return;
        setP5CaptureDrawData();
        mP5CaptureImageView.setFocusable(true);
        mP5CaptureImageView.postInvalidate();
    }

    /**
     * The decor view post runs on the main thread, and the Handler created there posts once more,
     * so the draw data is applied after the messages already queued. Position 2 is passed as the
     * has-square flag, and the bitmap's size sets the drawing area.
     */
    private void setP5CaptureDrawData() {
        Objects.requireNonNull(getActivity()).getWindow().getDecorView().post(() -> {
            Handler handler = new Handler();
            handler.post(() -> mP5CaptureImageView.setDrawData(mCountEntity, mDetectEntity, mModeSpinner.getSelectedItemPosition() == 2, mImgBitmap.getWidth(), mImgBitmap.getHeight()));
        });
    }

    /**
     * The calibration line setting is stored per channel; this screen uses key 0, and a missing
     * map or entry counts as off.
     */
    private boolean getCrossLineStatus() {
        Map<Integer, Boolean> statusMap = SharedPreferencesUtil.getInstance(getActivity()).getCrossLineMapOfChannel();
        if (statusMap == null) return false;
        Boolean status = statusMap.get(0);
        if (status == null) return false;
        return status;
    }

    /**
     * The only place the two rectangle fields are assigned.
     */
    private void setSData(P5RectangleEntity countEntity, P5RectangleEntity detectEntity) {
        mCountEntity = countEntity;
        mDetectEntity = detectEntity;
    }

    Button mCaptureBtn;

    /**
     * Capturing needs an open door, as reported by the last poll. The bitmap arrives through
     * livedata_get_captureimage in captureImageSuccess.
     */
    public void capture(View v) {
        if (!isDoorOpened) {
            ToastUtils.getInstance().showToast(getContext(), getString(R.string.p2_capture_when_door_closed));
            return;
        }
        mP5CaptureImageView.setSave(true);
        showProgressDialog();
        mViewModel.getCaptureImage();
    }

    Button mSaveBtn;

    public void save(View v) {
        // Disabled at once so it cannot start a second save. It is enabled again only by the edit
        // dialog's listener or its dismiss.
        mSaveBtn.setEnabled(false);
        isSave = true;
        mP5CaptureImageView.setSave(true);
        doSaveP5Data();
    }

    Button mDownLoadBtn;

    public void downLoad(View v) {
        // The progress dialog closes when livedata_download fires, whatever the result.
        showProgressDialog();
        mViewModel.download();
    }

    public void clear(View v) {//清空数据
        showProgressDialog();
        // The counters reset only when clearNumOnBoard gets result 0.
        mViewModel.clearNumOnBorad();
    }

    CheckBox checkbox_calibration_line;

    CheckBox checkbox_detection_rectangle;

    public void calibrationLine(View v) {//标定线
        // The double negation writes the box's current checked state. For example, checked true
        // gives channelContains false, so true is set back, shown on the preview and stored under
        // channel key 0.
        boolean channelContains = !checkbox_calibration_line.isChecked();
        checkbox_calibration_line.setChecked(!channelContains);
        mP5IconView.setCrossLineStatus(!channelContains);
        Map<Integer, Boolean> crossLineMapOfChannel = SharedPreferencesUtil.getInstance(getActivity()).getCrossLineMapOfChannel();
        crossLineMapOfChannel.put(0, !channelContains);
        SharedPreferencesUtil.getInstance(getActivity()).putCrossLineMapOfChannel(crossLineMapOfChannel);
    }

    Button mP5InputParamBtn;

    public void inputParam(View v) {
        // A new dialog is made on each click; p5ParamGetted checks this reference to skip results
        // while it is added.
        mDialogFragmentP5Param = new DialogFragmentP5Param();
        mDialogFragmentP5Param.show(getChildFragmentManager(), "dialog");
    }

    Spinner mModeSpinner;

    ImageButton mModeSpinnerBtn;

    public void selectModeSpinner(View v) {
        // The image button only opens the spinner's dropdown.
        mModeSpinner.performClick();
    }

    P5EditImageView mP5CaptureImageView;

    TextView mP5PreviewTipText;

    //detecting area
    IconView mP5IconView;

    TextView mP5DoorPositionText;

    TextView mOnBoradNum;

    TextView mOffBoradNum;

    TextView mDoorStatusText;

    VideoSurfaceView mP5SurfaceView;

    View mP5DoorGroup;

    TWebView mWebView;

    /**
     * A null bitmap means the capture failed and leaves the previous image and isCapture
     * unchanged. Otherwise the capture is kept and shown with empty frames.
     */
    private void captureImageSuccess(Bitmap bmp) {
        KLog.e("ai", "FragmentP5Preview.抓拍图片获取成功() ");
        dismissProgressDialog();
        if (bmp == null) {
            ToastUtils.getInstance().showToast(getActivity(), getString(R.string.p2_preview_capture_fail));
            return;
        }
        isCapture = true;
        ToastUtils.getInstance().showToast(getActivity(), getString(R.string.p2_preview_capture_success));
        mImgBitmap = bmp;
        if (getActivity() == null || getActivity().isFinishing()) return;
        showCapturedBitmap(mImgBitmap);
    }

    /**
     * Starts a fresh drawing: both frames are emptied, the prompt is shown, and the empty frames
     * are applied after pending UI work.
     */
    private void showCapturedBitmap(final Bitmap mImgBitmap) {
        if (mP5CaptureImageView == null || mModeSpinner == null) return;
        mP5CaptureImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        mP5CaptureImageView.setImageBitmap(mImgBitmap);
        setSData(new P5RectangleEntity(), new P5RectangleEntity());
        mP5CaptureImageView.setShowText(true, getString(R.string.p3_draw_detect_frame));
        setP5CaptureDrawData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses channel 0 off the main thread, then writes the stream flags back to
        // GlobalDataUtils.
        dispose(mPauseStreamDisposable);
        mPauseStreamDisposable = Observable.fromCallable(() -> mP5PreviewBiz.pauseStream(0, true))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> LogManager.d(TAG, "onPause pauseStream"), ExceptionHandler.INSTANCE::handle);
        if (isOpenStreamTags == null) return;
        GlobalDataUtils.getInstance().setIsOpenStreamTag(isOpenStreamTags);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any pause job still subscribed is disposed before the resume job starts.
        dispose(mPauseStreamDisposable);
        mPauseStreamDisposable = Observable.fromCallable(() -> mP5PreviewBiz.pauseStream(0, false))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> LogManager.d(TAG, "onResume pauseStream"), ExceptionHandler.INSTANCE::handle);
    }

    /**
     * Only a direct connection tracks open streams. The stored flags are reused; otherwise a fresh
     * array sized to the login's channel count is made, with every entry false.
     */
    private void initOpenStreamTags() {
        if (!isDirectConnectedP5) return;
        isOpenStreamTags = GlobalDataUtils.getInstance().getIsOpenStreamTag();
        if (isOpenStreamTags == null) isOpenStreamTags = new boolean[loginResult.getChannel()];
    }

    /**
     * Clears the open flag before closing, so the next surfaceCreated opens channel 0 instead of
     * switching surfaces. Returns the preview backend's result.
     */
    public int closeVideo() {
        if (isDirectConnectedP5)
            if (isOpenStreamTags != null) isOpenStreamTags[0] = false;
        return mP5PreviewBiz.closeVideo(0);
    }

    /**
     * Runs on the caller's thread, unlike the pause in onPause.
     */
    public void pauseVideo() {
        mP5PreviewBiz.pauseStream(0, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        unRegisterEventBus();
        // The WebView is detached and destroyed here.
        recycleWebView();
        // Don't forget to unsubscribe
        dispose(mTimerDisposable);
        dispose(mOpenVideoDisposable);
        dispose(mPauseStreamDisposable);
    }


    private void showProgressDialog() {
        // Checks isShowing so repeated calls keep a single dialog.
        if (getActivity() != null && !mXDialog.isShowing())
            mXDialog.showDialog();
    }

    private void dismissProgressDialog() {
        if (getActivity() != null && mXDialog != null && mXDialog.isShowing())
            mXDialog.dismissDialog();
    }

    /**
     * Runs on the main thread for each ChannelMsgEvent, while the open or switch runs on a new
     * thread. If channel 0 is already flagged open, the existing stream is moved onto
     * mP5SurfaceView; otherwise the sub stream is opened. Result 0 on a direct connection marks it
     * open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void surfaceCreated(MessageEvent.ChannelMsgEvent event) {
        final int channel = event.getChannel();
        dispose(mOpenVideoDisposable);
        mOpenVideoDisposable = Observable.fromCallable(() -> {
                    if (isOpenStreamTags != null && isOpenStreamTags[0])
                        return mP5PreviewBiz.switchSurface(channel, mP5SurfaceView, STEnumType.STStreamType.SUB, 0, false);
                    else
                        return mP5PreviewBiz.openVideo(channel, STEnumType.STStreamType.SUB, mP5SurfaceView, 0, false);
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (isDirectConnectedP5 && result == 0)
                        isOpenStreamTags[0] = true;
                }, ExceptionHandler.INSTANCE::handle);
    }

    private void doSaveP5Data() {
        // Needs the loaded parameters and both rectangles; otherwise nothing is saved and no
        // dialog is shown.
        if (getActivity() != null && mViewModel.mP5dataEntity != null && mCountEntity != null && mDetectEntity != null) {
            showProgressDialog();
            // Each corner goes from view pixels to dp with px2dip and is multiplied by
            // P2Global.P5_ORIGINAL_RATIO, the inverse of setP5NormalData, so a saved frame reloads
            // in the same place. The count rectangle is stored as the prohibited area.
            mViewModel.mP5dataEntity.setProhibitedArea(String.valueOf(DensityUtil.px2dip(getActivity(), mCountEntity.getStartPoint().getX()) * P2Global.P5_ORIGINAL_RATIO),
                    String.valueOf(DensityUtil.px2dip(getActivity(), mCountEntity.getStartPoint().getY()) * P2Global.P5_ORIGINAL_RATIO),
                    String.valueOf(DensityUtil.px2dip(getActivity(), mCountEntity.getEndPoint().getX()) * P2Global.P5_ORIGINAL_RATIO),
                    String.valueOf(DensityUtil.px2dip(getActivity(), mCountEntity.getEndPoint().getY()) * P2Global.P5_ORIGINAL_RATIO));
            mViewModel.mP5dataEntity.setDetectionArea(String.valueOf(DensityUtil.px2dip(getActivity(), mDetectEntity.getStartPoint().getX()) * P2Global.P5_ORIGINAL_RATIO),
                    String.valueOf(DensityUtil.px2dip(getActivity(), mDetectEntity.getStartPoint().getY()) * P2Global.P5_ORIGINAL_RATIO),
                    String.valueOf(DensityUtil.px2dip(getActivity(), mDetectEntity.getEndPoint().getX()) * P2Global.P5_ORIGINAL_RATIO),
                    String.valueOf(DensityUtil.px2dip(getActivity(), mDetectEntity.getEndPoint().getY()) * P2Global.P5_ORIGINAL_RATIO));
            // DETECTION_FRAME minus one is type 1, the value that p5ParamGetted maps to spinner
            // position 2.
            mViewModel.mP5dataEntity.setCalibrationType(DETECTION_FRAME - 1);
            mViewModel.mP5dataEntity.setDetectionDrawEnable(1);//已完成标定
            mViewModel.saveP5ImgData(mViewModel.mP5dataEntity);
            setSData(mCountEntity, mDetectEntity);
        }
    }

    /**
     * Answers false when the fragment is leaving, or when the spinner is on any position but 2.
     * Otherwise it is true only when a capture exists and the drawing is incomplete or not yet
     * saved.
     */
    public boolean isNeedSure() {
        if (getActivity() == null || getActivity().isFinishing() || isDetached())
            return false;
        if (mModeSpinner != null && mModeSpinner.getSelectedItemPosition() != DETECTION_FRAME)
            return false;
        return isCapture && (!mP5CaptureImageView.isDrawCompleted() || !isSave);
    }

    @Override
    public int bindLayout() {
        return R.layout.p5_fragment_preview;
    }

    /**
     * Polls the counts every UPDATE_DELAYED_TIME ms on RxJava's computation scheduler. Ticks do
     * nothing while isLoadFinish is false, until loadNumOnBoard sets it back.
     */
    private void startGetPassengerCount() {
        dispose(mTimerDisposable);
        mTimerDisposable = Observable.interval(UPDATE_DELAYED_TIME, TimeUnit.MILLISECONDS)
                .subscribe(i -> {
                    if (isLoadFinish) {
                        LogManager.e(TAG, "== refreshing, time is " + DateUtils.getCurrentTime());
                        isLoadFinish = false;
                        mViewModel.loadNumOnBoard();
                    }
                }, ExceptionHandler.INSTANCE::handle);
    }

    /**
     * Null or already disposed subscriptions are skipped.
     */
    private void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    /**
     * Rebuilds the view model links after the input dialog saves, then confirms success with a
     * toast; a failed save shows nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onP5InputParamSaved(MessageEvent.P5DialogInputParamSaved event) {
        initViewModel();
        if (event.isSavedParamSuccess()) {
            ToastUtils.getInstance().showToast(getActivity(), getString(R.string.setting_serverparam_prompt_success));
        }
    }

    /**
     * Enables JavaScript, zoom and a wide viewport for the device page, and gives the WebView a
     * transparent background. The two clients handle errors, cookies and load progress.
     */
    private void initWebView() {
        mWebView.clearFormData();
        mWebView.setDrawingCacheEnabled(true);
        mWebView.setDrawingCacheBackgroundColor(0);
        mWebView.buildDrawingCache();
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        mWebView.setBackgroundColor(0);
        mWebView.setWebViewClient(new P5WebViewClient());
        mWebView.setWebChromeClient(new P5WebChromeClient());
        loadWebView();
    }

    private void loadWebView() {
        int webPort = getWebPort();
        String preLanguage = PreferenceConstant.getLanguage();
        // Opens the login page with the user name, password and app language, and asks it to
        // forward to ywbAdvanceSet.rsp.
        String previewWebUrl = "http://" + mP5Ip + ":" + webPort + "/logincheck.rsp?username=" + mUserName + "&userpwd=" + mUserPwd + "&url=ywbAdvanceSet.rsp&language=" + preLanguage;
        // the URL carries the password, so only the host is logged
        LogManager.d("loadWebView", "previewWebUrl = http://" + mP5Ip + ":" + webPort);
        mWebView.loadUrl(previewWebUrl);
    }

    /**
     * Direct and P2 connections read the web port from different settings.
     */
    private int getWebPort() {
        return isDirectConnectedP5 ? BaseBiz.getWebPort() : BaseBiz.getP2WebPort();
    }

    /**
     * The last cookie handed to the view model; it starts empty.
     */
    private String mCookieStr = "";

    private final class P5WebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded in this same WebView rather than in an outside browser.
            view.loadUrl(url);
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The failed page is replaced with the HTML built by showErrorPage.
            mWebView.loadDataWithBaseURL(null, showErrorPage(description, failingUrl), "text/html", "UTF-8", null);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String cookieStr = CookieManager.getInstance().getCookie(url);
            if (cookieStr == null) return;
            LogManager.d("onPageFinished", cookieStr);
            if (mCookieStr.equals(cookieStr)) return;
            mCookieStr = cookieStr;
            mViewModel.setCookieStr(cookieStr);
            startGetPassengerCount();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        onItemSelectedOfMode(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!isCapture) {
            ToastUtils.getInstance().showToast(getContext(), getString(R.string.p2_preview_capture_promot));
            return true;
        }
        // Turns off the stored draw-text flag once the user touches the capture image.
        SharedPreferencesUtil.getInstance(getActivity()).setDrawText(false);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mModeSpinner.getSelectedItemPosition() == 0) return true;
            if (mImgBitmap == null) return false;
            showFragmentP5EditImageDialog();
        }
        return true;
    }

    /**
     * Sets the WebView to half the screen height, for example 960 px on a display 1920 px tall.
     */
    private void resetWebViewSize() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mWebView.getLayoutParams();
        lp.height = (int) (Objects.requireNonNull(getContext()).getResources().getDisplayMetrics().heightPixels * 0.5);
        mWebView.setLayoutParams(lp);
        LogManager.e("onProgressChanged", "webView ContentHeight = " + lp.height + ", height == " + mWebView.getHeight());
    }

    /**
     * Prefix searched for when hiding the password in error pages.
     */
    private static final String FORMAT_PWD = "userpwd=";

    /**
     * Splits the URL on ampersands. In the shown text, each part holding userpwd= becomes the
     * prefix plus one star for each character beyond the first eight, so userpwd=abc becomes
     * userpwd=***, and a part of eight characters or fewer gets two stars. All text is
     * HTML-escaped, and a missing application context yields an empty page.
     */
    private String showErrorPage(String description, String failingUrl) {
        String[] split = failingUrl.split("&");
        String failingUrlFormat = failingUrl;
        int splitLength = split.length;
        for (int i = 0; i < splitLength; i++) {
            String urlStr = split[i];
            String pwdEnable;
            if (urlStr != null && urlStr.contains(FORMAT_PWD)) {
                StringBuilder pwdTemp = new StringBuilder(FORMAT_PWD);
                if (urlStr.length() > 8) {
                    for (int j = 0; j < urlStr.length() - 8; j++) {
                        pwdTemp.append("*");
                    }
                } else pwdTemp.append("**");
                pwdEnable = pwdTemp.toString();
                failingUrlFormat = failingUrlFormat.replace(urlStr, pwdEnable);
            }

        }
        Context applicationContext = MyApp.newInstance().getApplicationContext();
        if (applicationContext == null) return "";
        return "<html><body><table align=\"center\" style=\"color:white;font-size:"
                + applicationContext.getResources().getDimensionPixelSize(R.dimen.webview_text_size)
                + "px;\"><tr><td><a href=\""
                + TextUtils.htmlEncode(failingUrl)
                + "\" style=\"color:white;\">"
                + TextUtils.htmlEncode(failingUrlFormat)
                + "</a></td></tr><tr><td>"
                + applicationContext.getResources().getString(R.string.error_code)
                + TextUtils.htmlEncode(String.valueOf(description))
                + "</td></tr></table></body></html>";
    }

    /**
     * Counts only the first full load: mReWebHeightCount goes from 0 to 1 and no further.
     */
    private class P5WebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached())
                return;
            LogManager.d("onProgressChanged", "newProgress == " + newProgress);
            if (newProgress >= 100 && mReWebHeightCount < 1) {
                mReWebHeightCount++;
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * WebView.destroy is meant for a view already removed from the view hierarchy, so the WebView
     * is detached first, then stopped and stripped of JavaScript, history and child views.
     */
    private void recycleWebView() {
        if (mWebView == null) return;
        ViewParent parent = mWebView.getParent();
        if (parent != null)
            ((ViewGroup) parent).removeView(mWebView);
        mWebView.stopLoading();
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.clearHistory();
        mWebView.clearView();
        mWebView.removeAllViews();
        mWebView.destroy();
    }
}
