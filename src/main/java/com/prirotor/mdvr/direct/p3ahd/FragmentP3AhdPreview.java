/*
 * Runs the live-video preview and calibration screen for one camera channel: it shows the stream,
 * captures a still frame, lets the user draw a count rectangle and a detection rectangle on it,
 * saves them as device parameters, and shows on/off-board counters and door state. onCreate
 * registers for EventBus and raw device messages, then initViewModel wires LiveData observers and
 * requests the stored parameters and counters; a channel surface event later opens the video.
 * Capture runs an Rx chain on an I/O thread and hands the bitmap to mBitmapConsumer on the main
 * thread. Rectangles edited in FragmentP3EditImageDialog come back through setSData into
 * mCountEntity/mDetectEntity, which doSaveP3Data converts and passes to the activity-scoped view
 * model. Device messages are filtered in deviceMsgCallback and posted into the same LiveData the
 * counter refresh uses.
 */
package com.prirotor.mdvr.direct.p3ahd;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.utils.GlobalDataUtils;
import com.seldetor.video.view.IconView;
import com.seldetor.video.view.VideoSurfaceView;
import com.socks.library.KLog;
import com.symetia.common.STEnumType;
import com.symetia.ibase.IPreview;
import com.symetia.ibase.LogManager;
import com.symetia.ibase.entity.LoginResult;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.rmmiddleware.RMNetSDK;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.PreviewImpl;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.constants.PreferenceConstant;
import com.prirotor.mdvr.direct.fragment.BaseFragment;
import com.prirotor.mdvr.direct.p2common.DensityUtil;
import com.prirotor.mdvr.direct.p2common.P2Global;
import com.prirotor.mdvr.direct.p3common.FragmentP3EditImageDialog;
import com.prirotor.mdvr.direct.p3common.P3EditImageView;
import com.prirotor.mdvr.direct.p3common.RectangleEntity;
import com.prirotor.mdvr.direct.util.CaptureUtils;
import com.prirotor.mdvr.direct.util.SharedPreferencesUtil;
import com.prirotor.mdvr.direct.util.ToastUtils;
import com.prirotor.mdvr.direct.util.XDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives raw device messages through deviceMsgCallback between the register call in onCreate and
 * the unregister call in onDestroy.
 */
public class FragmentP3AhdPreview extends BaseFragment implements STNetDeviceCallback {
    private static final String TAG = FragmentP3AhdPreview.class.getSimpleName();
    private static final int UPDATE_DELAYED_TIME = 2000;
    @BindView(R.id.fragment_preview_ivcount)
    IconView mP3IconView;
    @BindView(R.id.fragment_preview_Surface)
    VideoSurfaceView mSurfaceView;
    @BindView(R.id.preview_pic_show_img)
    P3EditImageView mP3CaptureImageView;
    @BindView(R.id.preview_tv_channel)
    TextView mP3ChannelText;
    @BindView(R.id.p2_preview_tip)
    TextView mP3PreviewTipText;
    @BindView(R.id.p2_preview_di_hight)
    TextView mP3DoorPositionText;
    @BindView(R.id.btn_capture)
    Button mCaptureBtn;
    @BindView(R.id.btn_save)
    Button mSaveBtn;
    @BindView(R.id.fragment_preview_up_num)
    View mLayoutCount;
    @BindView(R.id.fragment_preview_down_num)
    TextView mOffBoradNum;
    @BindView(R.id.fragment_preview_up_status)
    TextView mOnBoradNum;
    @BindView(R.id.fragment_preview_clear_check)
    CheckBox checkbox_calibration_line;
    @BindView(R.id.fragment_show_detection)
    CheckBox checkbox_detection_rectangle;
    @BindView(R.id.calibration_spinner)
    Spinner mCalibrationSpinner;
    @BindView(R.id.spinner)
    ImageButton mBtnSpinner;
    @BindView(R.id.btn_input_param)
    Button mBtnInputParam;
    @BindView(R.id.spinner_mode)
    Spinner mModeSpinner;
    @BindView(R.id.spinner_mode_img)
    ImageButton mBtnModeSpinner;
    @BindView(R.id.fragment_preview_door_status)
    TextView mDoorStatusText;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.text_algorithm)
    TextView mTextAlgorithmInvalid;
    /**
     * Read once at construction; used as the video channel, the capture channel, the save target
     * and the key of the per-channel cross-line map.
     */
    private int mChannel = P3AhdConstant.channel;
    /**
     * Direction value passed into the edit dialog and replaced by the value the dialog returns on
     * dismiss, so each edit starts from the last chosen direction.
     */
    private int mDir = 1;
    /**
     * Set only by the capture button; until then touches on the image only show a prompt, and
     * isNeedSure stays false.
     */
    private boolean isCapture = false;
    /**
     * Set by save and cleared by capture or by mBitmapConsumer; isNeedSure reads it to tell a
     * saved drawing from an unsaved one.
     */
    private boolean isSave = false;
    private boolean isDoorOpened = false;
    private boolean isLoadFinish = true;
    private IPreview mPreviewBiz;
    private String pwd;
    private P3AhdDataEntity mP3DataEntity;
    private Timer timer = new Timer();
    private Unbinder unbinder;
    private RectangleEntity mCountEntity;
    private RectangleEntity mDetectEntity;
    private String mUserName;
    private XDialog mXDialog;
    private Bitmap mImgBitmap;
    private DialogFragmentP3AhdParam dialogFragmentP3Param;
    private TimerTask mTimerTask;
    private Timer mLoadImgTimer;
    private P3AhdInputParamViewModel mViewModel;
    private String mP3Ip;
    /**
     * Disposed in onStop; if it was still running, isCaptureInterrupted makes onResume start the
     * capture again.
     */
    Disposable captureDisposable;
    Disposable savedDisposable;
    boolean isCaptureInterrupted = false;
    /**
     * Starts true so the first onItemSelected call after the adapter is set returns early without
     * rearranging the layout or saving; the parameter observer clears it before making its own
     * selection.
     */
    boolean isCallFromSpinnerInitSelected = true;

    public static FragmentP3AhdPreview newInstance(int channel) {
        return new FragmentP3AhdPreview();
    }
    @OnClick(R.id.btn_save)
    public void save(View view) {
        SharedPreferencesUtil.getInstance(getActivity()).setDrawText(false);
        mSaveBtn.setEnabled(false);
        isSave = true;
        mP3CaptureImageView.setSave(true);
        actionSave();
    }

    @OnClick(R.id.btn_input_param)
    public void inputParam(View view) {
        dialogFragmentP3Param = new DialogFragmentP3AhdParam();
        dialogFragmentP3Param.show(getChildFragmentManager(), "dialog");
    }

    @OnClick(R.id.btn_capture)
    public void capture(View view) {
        mP3CaptureImageView.setSave(true);
        isCapture = true;
        isSave = false;
        SharedPreferencesUtil.getInstance(getActivity()).setSave(true);
        showProgressDialog();
        captureDisposable = getImageToShowObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(mBitmapConsumer, mThrowableConsumer);
    }

    @OnClick(R.id.fragment_preview_clear)
    public void clear(View view) {
        showProgressDialog();
        mViewModel.clearNumOnBorad(P3AhdConstant.doorIndex);
    }

    @OnClick({R.id.fragment_preview_ivcount, R.id.fragment_preview_clear_check})
    public void calibrationLine(View view) {
        boolean isSelect = checkbox_calibration_line.isChecked();
        checkbox_calibration_line.setChecked(!isSelect);
        mP3IconView.setCrossLineStatus(!isSelect);

        Map<Integer, Boolean> map = SharedPreferencesUtil.getInstance(getActivity()).getCrossLineMapOfChannel();
        map.put(mChannel, !isSelect);
        SharedPreferencesUtil.getInstance(getActivity()).putCrossLineMapOfChannel(map);

    }

    @OnClick({R.id.fragment_show_detection, R.id.linlay_detection_rectangle})
    public void detectionRectangle(View view) {
        boolean isSelect = checkbox_detection_rectangle.isChecked();
        SharedPreferencesUtil.getInstance(getActivity()).setDetectionRectangleStatus(!isSelect);
        mP3CaptureImageView.setIsShowSqureStatus();
        doSaveP3Data();
    }

    @Override
    public int bindLayout() {
        return R.layout.p3ahd_fragment_preview;
    }

    @Override
    public void initViews(View... views) {
        super.initViews(views);
        // Returns before touching any view when the fragment is not attached to a live activity.
        if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached()) {
            return;
        }
        mSurfaceView.setChannel(mChannel);
        // The label is one-based: channel 0 is shown as "1".
        mP3ChannelText.setText(String.valueOf(mChannel + 1));

        // Line and square stay hidden until the spinner handler or the parameter observer chooses
        // what to draw for the current mode.
        mP3CaptureImageView.isShowLine = false;
        mP3CaptureImageView.isHasSqure = false;

        // Consumes every touch. Before any capture it only shows a prompt; after a capture, a
        // finger lift in spinner position 1 opens the edit dialog with the current rectangles,
        // padding, view size and mDir.
        mP3CaptureImageView.setOnTouchListener((v, event) -> {
            if (!isCapture) {
                ToastUtils.getInstance().showToast(getContext(), getString(R.string.p2_preview_capture_promot));
                return true;
            }

            SharedPreferencesUtil.getInstance(getActivity()).setDrawText(false);

            if (event.getAction() == MotionEvent.ACTION_UP) {
                int position = mCalibrationSpinner.getSelectedItemPosition();
                if (position == 1) {
                    if (null != mImgBitmap) {
                        FragmentP3EditImageDialog imgDialog = FragmentP3EditImageDialog.newInstance(mImgBitmap, mP3CaptureImageView.getCountRectangle(), mP3CaptureImageView.getDetectRectangle(), mP3CaptureImageView.getLinePaddingTop(),
                                mP3CaptureImageView.isHasSqure(), mP3CaptureImageView.getViewWidth(), mP3CaptureImageView.getViewHeight(), mDir, false, mP3CaptureImageView.isCenter());
                        // The dialog reports whether its edits can be saved; that result drives
                        // the save button directly.
                        imgDialog.setOnEditListener(canSave -> {
                            mSaveBtn.setEnabled(canSave);
                            SharedPreferencesUtil.getInstance(getActivity()).setCenter(false);
                        });

                        // On dismiss the edited rectangles replace the drawn ones. Save stays
                        // enabled only when a detection square exists; without one the draw prompt
                        // is shown. The rectangles are also kept through setSData so doSaveP3Data
                        // can convert them.
                        imgDialog.setOnDismissListener((p2CountRectangle, detectRectangle, linePaddingTop, isHasSquare, width, height, dir) -> {
                            mP3CaptureImageView.setCenter(false);
                            mP3CaptureImageView.setSave(false);
                            mP3CaptureImageView.setShowText(false, "");
                            mP3CaptureImageView.setDrawData(p2CountRectangle, detectRectangle, isHasSquare, width, height);
                            mP3CaptureImageView.postInvalidate();
                            mSaveBtn.setEnabled(isHasSquare);
                            if (!isHasSquare) {
                                mP3CaptureImageView.setShowText(true, getString(R.string.p3_draw_detect_frame));
                                mP3CaptureImageView.postInvalidate();
                            }
                            Log.d(TAG, "isHasSqure is " + isHasSquare);

                            //将数据都保存起来
                            setSData(p2CountRectangle, detectRectangle);
                            mDir = dir;
                        });
                        // Guards against showing the same dialog instance twice when touch events
                        // arrive in quick succession.
                        if (!imgDialog.isAdded() && !imgDialog.isResumed()) {
                            imgDialog.show(getChildFragmentManager(), TAG);
                        }
                    }
                }
            }
            return true;
        });

        // Stays disabled until the edit dialog reports savable changes.
        mSaveBtn.setEnabled(false);
        // Restores the cross-line state saved for this channel, defaulting to hidden.
        checkbox_calibration_line.setChecked(getCrossLineStatus());
        mP3IconView.setCrossLineStatus(getCrossLineStatus());
        mP3CaptureImageView.setIsShowSqureStatus();

        unbinder = ButterKnife.bind(this, views[0]);

        // Two modes: position 0 shows the parameter input button and hides capture, save and the
        // image; position 1 does the reverse and shows the drawn rectangles.
        String[] supportStatus = new String[]{getString(R.string.p2_calibration_mode_item1), getString(R.string.p2_calibration_mode_item2)};
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_textview, supportStatus);
        mCalibrationSpinner.setAdapter(arrayAdapter);
        mCalibrationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                LogManager.d(" apc data got, calibration type set");
                // Swallows the call the spinner makes for its initial selection, so building the
                // view does not send a save to the device.
                if (isCallFromSpinnerInitSelected) {
                    isCallFromSpinnerInitSelected = false;
                    return;
                }
                if (position == 0) {
                    mBtnInputParam.setVisibility(View.VISIBLE);
                    mP3CaptureImageView.setFocusable(false);
                    mP3CaptureImageView.isHasSqure = false;
                    mP3CaptureImageView.isShowLine = false;
                    mP3CaptureImageView.postInvalidate();

                    mP3IconView.setShowCenterText(true);
                    mP3IconView.postInvalidate();

                    mP3CaptureImageView.setVisibility(View.GONE);
                    mCaptureBtn.setVisibility(View.GONE);
                    mSaveBtn.setVisibility(View.GONE);
                    mP3PreviewTipText.setText(getString(R.string.p3_paramcalibration_tip));
                } else {
                    mBtnInputParam.setVisibility(View.GONE);
                    mP3CaptureImageView.setFocusable(true);
                    KLog.e("ai", "FragmentP3Preview.onItemSelected() " + SharedPreferencesUtil.getInstance(getActivity()).isDrawText());
                    mP3CaptureImageView.isHasSqure = true;
                    mP3CaptureImageView.isShowLine = false;
                    mP3CaptureImageView.postInvalidate();

                    mP3IconView.setShowCenterText(false);
                    mP3IconView.postInvalidate();

                    mP3CaptureImageView.setVisibility(View.VISIBLE);
                    mCaptureBtn.setVisibility(View.VISIBLE);
                    mSaveBtn.setVisibility(View.VISIBLE);
                    mP3PreviewTipText.setText(getString(R.string.p3_checkframe_tip));
                    // Posting through the decor view and then a new Handler queues setDrawData
                    // behind pending UI work, so the restored rectangles are applied after the
                    // image view is visible; the 320x180 dp drawing area is passed in pixels.
                    getActivity().getWindow().getDecorView().post(() -> new Handler().post(() -> mP3CaptureImageView.setDrawData(mCountEntity, mDetectEntity,
                            mCalibrationSpinner.getSelectedItemPosition() == 1, DensityUtil.dip2px(getActivity(), 320.0F), DensityUtil.dip2px(getActivity(), 180.0F))));
                }
                // Before the parameters have loaded only the layout changes; afterwards the new
                // calibration type is written back, and the save observers dismiss the progress
                // dialog.
                if (null == mViewModel.mP3dataEntity) {
                    return;
                }
                showProgressDialog();
                mViewModel.mP3dataEntity.setCalibrationType(position);
                mViewModel.saveP3ImgData(mViewModel.mP3dataEntity, mChannel);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // 按语言标红提示文字中的一段
        SpannableString spannableString = new SpannableString(getString(R.string.p3ahd_algorithm_tip));

        int language = Integer.valueOf(PreferenceConstant.getLanguage());
        int start;
        int end;
        // The highlighted range depends on the language code; each start/end pair indexes the
        // localized tip string, so changing that string resource means changing these bounds, and
        // an end past the string length makes setSpan throw.
        switch (language) {
            case 0:
            case 15:
                start = 7;
                end = 11;
                break;
            default:
                start = 0;
                end = 21;
                break;
        }

        spannableString.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mTextAlgorithmInvalid.setText(spannableString);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Scoped to the activity, so any other fragment of the same activity asking for this class
     * gets the same instance and its mP3dataEntity.
     */
    private void initViewModel() {
        KLog.e("ai", "FragmentP3Preview.initViewModel() ");
        mViewModel = ViewModelProviders.of(getActivity()).get(P3AhdInputParamViewModel.class);
        // Fresh LiveData objects replace any left by an earlier instance of this fragment, so only
        // the observers registered below receive later values.
        mViewModel.livedata_saveP3dataFailed = new MutableLiveData<>();
        mViewModel.livedata_loadNumOnBoard = new MutableLiveData<>();
        mViewModel.livedata_clearNumOnBoard = new MutableLiveData<>();

        mViewModel.livedata_saveP3dataFailed.observe(this, s -> {
            KLog.e("ai", "FragmentP3Preview.initViewModel()  livedata_saveP2dataFailed");
            dismissProgressDialog();
            ToastUtils.getInstance().showToast(getActivity(), getString(R.string.setting_serverparam_prompt_fail));
        });


        // livedata_p3ParamGetted is not replaced, so a value it already holds is delivered here as
        // soon as the fragment becomes active. The result is ignored while the parameter dialog is
        // showing or when it is null.
        mViewModel.livedata_p3ParamGetted.observe(this, p3Bean -> {
            dismissProgressDialog();
            if ((dialogFragmentP3Param != null && dialogFragmentP3Param.isAdded()) || p3Bean == null) {
                LogManager.d("livedata_p3ParamGetted", "null == p3Bean");
                return;
            }

            LogManager.d("livedata_p3ParamGetted", p3Bean.toString());

            mP3DataEntity = p3Bean;
            int t = mP3DataEntity.getCalibrationType();
            // Only types 0 and 1 map to a spinner position; any other value, for example 2, falls
            // back to position 0.
            int position = (t == 0 || t == 1) ? t : 0;
            LogManager.d("livedata_p3ParamGetted  apc data got");
            // Cleared first so that any onItemSelected call following this setSelection is handled
            // rather than swallowed.
            isCallFromSpinnerInitSelected = false;
            mCalibrationSpinner.setSelection(position);

            // Door position is shown one-based: a stored 0 appears as 1.
            mP3DoorPositionText.setText(String.format(getString(R.string.p3_door_position), String.valueOf(mP3DataEntity.getDoorPosition() + 1)));


            // If any of the eight coordinates is missing or "unknown", empty rectangles are drawn
            // and held, and the draw prompt is set only when the spinner is at position 0.
            if (mP3DataEntity.getDlux() == null
                    || "unknown".equals(mP3DataEntity.getDlux())
                    || mP3DataEntity.getDluy() == null
                    || "unknown".equals(mP3DataEntity.getDluy())
                    || mP3DataEntity.getDrdx() == null
                    || "unknown".equals(mP3DataEntity.getDrdx())
                    || mP3DataEntity.getDrdy() == null
                    || "unknown".equals(mP3DataEntity.getDrdy())
                    || mP3DataEntity.getFlux() == null
                    || "unknown".equals(mP3DataEntity.getFlux())
                    || mP3DataEntity.getFluy() == null
                    || "unknown".equals(mP3DataEntity.getFluy())
                    || mP3DataEntity.getFrdx() == null
                    || "unknown".equals(mP3DataEntity.getFrdx())
                    || mP3DataEntity.getFrdy() == null
                    || "unknown".equals(mP3DataEntity.getFrdy())) {
                RectangleEntity countEntity = new RectangleEntity();
                RectangleEntity detectEntity = new RectangleEntity();

                mP3CaptureImageView.setDrawData(countEntity, detectEntity, false, DensityUtil.dip2px(getActivity(), 320.0F), DensityUtil.dip2px(getActivity(), 180.0F));
                setSData(countEntity, detectEntity);
                if (mCalibrationSpinner.getSelectedItemPosition() == 0) {
                    mP3CaptureImageView.setShowText(true, getString(R.string.p3_draw_detect_frame));
                }
                mP3CaptureImageView.postInvalidate();
                return;
            }
            // Each stored value v becomes dip2px(v / ORIGINAL_RATIO); doSaveP3Data applies the
            // inverse, px2dip(x) * ORIGINAL_RATIO, so a round trip gives back roughly v, within
            // the rounding of the density helpers.
            float dluxRatio = Integer.parseInt(mP3DataEntity.getDlux()) / P2Global.ORIGINAL_RATIO;
            float dluyRatio = Integer.parseInt(mP3DataEntity.getDluy()) / P2Global.ORIGINAL_RATIO;

            float drdxRatio = Integer.parseInt(mP3DataEntity.getDrdx()) / P2Global.ORIGINAL_RATIO;
            float drdyRatio = Integer.parseInt(mP3DataEntity.getDrdy()) / P2Global.ORIGINAL_RATIO;


            float fluxRatio = Integer.parseInt(mP3DataEntity.getFlux()) / P2Global.ORIGINAL_RATIO;
            float fluyRatio = Integer.parseInt(mP3DataEntity.getFluy()) / P2Global.ORIGINAL_RATIO;

            float frdxRatio = Integer.parseInt(mP3DataEntity.getFrdx()) / P2Global.ORIGINAL_RATIO;
            float frdyRatio = Integer.parseInt(mP3DataEntity.getFrdy()) / P2Global.ORIGINAL_RATIO;

            // The count rectangle is built from the f-prefixed values and the detection rectangle
            // from the d-prefixed ones.
            RectangleEntity.Point fluPoint = new RectangleEntity.Point(DensityUtil.dip2px(getActivity(), fluxRatio), DensityUtil.dip2px(getActivity(), fluyRatio));
            RectangleEntity.Point frdPoint = new RectangleEntity.Point(DensityUtil.dip2px(getActivity(), frdxRatio), DensityUtil.dip2px(getActivity(), frdyRatio));
            RectangleEntity countEntity = new RectangleEntity(fluPoint, frdPoint);


            RectangleEntity.Point ldluPoint = new RectangleEntity.Point(DensityUtil.dip2px(getActivity(), dluxRatio), DensityUtil.dip2px(getActivity(), dluyRatio));
            RectangleEntity.Point ldrdPoint = new RectangleEntity.Point(DensityUtil.dip2px(getActivity(), drdxRatio), DensityUtil.dip2px(getActivity(), drdyRatio));
            RectangleEntity detectEntity = new RectangleEntity(ldluPoint, ldrdPoint);


            // Deferred the same way as in the spinner handler, so the rectangles are drawn after
            // layout; they are held through setSData right away, so a save made before the post
            // runs still uses them.
            getActivity().getWindow().getDecorView().post(() -> new Handler().post(() -> mP3CaptureImageView.setDrawData(countEntity, detectEntity,
                    mCalibrationSpinner.getSelectedItemPosition() == 1, DensityUtil.dip2px(getActivity(), 320.0F), DensityUtil.dip2px(getActivity(), 180.0F))));
            setSData(countEntity, detectEntity);
            mP3CaptureImageView.setSave(true);
        });


        // Fed both by loadNumOnBoard and by deviceMsgCallback. ALGOEN 1 shows the counters and
        // hides the red warning; any other value does the reverse; an absent key leaves visibility
        // unchanged.
        mViewModel.livedata_loadNumOnBoard.observe(this, result -> {
            LogManager.d("loadNumOnBoard", "result = " + result);
            isLoadFinish = true;
            if (TextUtils.isEmpty(result)) {
                return;
            }

            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.has("ALGOEN")) {
                    if (jsonObject.getInt("ALGOEN") == 1) {
                        mLayoutCount.setVisibility(View.VISIBLE);
                        mTextAlgorithmInvalid.setVisibility(View.GONE);

                    } else {
                        mLayoutCount.setVisibility(View.GONE);
                        mTextAlgorithmInvalid.setVisibility(View.VISIBLE);
                    }
                }

                if (!jsonObject.has("P2")) {
                    return;
                }
                JSONObject jObj = jsonObject.getJSONObject("P2");

                // Missing keys default to "0" people and a closed door; only DS equal to 1 counts
                // as open.
                String onBoard = jObj.has("PNI") ? String.valueOf(jObj.getInt("PNI")) : "0";
                String offBoard = jObj.has("PNO") ? String.valueOf(jObj.getInt("PNO")) : "0";
                int state = jObj.has("DS") ? jObj.getInt("DS") : 0;
                mOnBoradNum.setText(onBoard);
                mOffBoradNum.setText(offBoard);
                isDoorOpened = state == 1;
                mDoorStatusText.setText(isDoorOpened ? getString(R.string.door_status_open) : getString(R.string.door_status_close));
            } catch (JSONException e) {
                // Malformed JSON is passed to the shared exception handler and the displayed
                // values stay as they were.
                ExceptionHandler.INSTANCE.handle(e);
            }


        });

        mViewModel.livedata_clearNumOnBoard.observe(this, integer -> {
            dismissProgressDialog();
            try {
                // Only a result of 0 resets both counters; any other result leaves them, and the
                // progress dialog is dismissed either way.
                if (integer == 0) {
                    mOnBoradNum.setText("0");
                    mOffBoradNum.setText("0");
                }
            } catch (Exception e) {
                ExceptionHandler.INSTANCE.handle(e);
            }
        });

        mViewModel.livedata_saveP3dataSuccess = new MutableLiveData<>();
        // Confirms a save from the spinner or from doSaveP3Data: dismisses the progress dialog and
        // redraws the image.
        mViewModel.livedata_saveP3dataSuccess.observe(this, integer -> {
            dismissProgressDialog();
            mP3CaptureImageView.invalidate();
        });

        mViewModel.livedata_setmodelstatus = new MutableLiveData<>();
        mViewModel.livedata_setmodelstatus.observe(this, integer -> {
            LogManager.d("livedata_setmodelstatus", "result == " + integer);
            dismissProgressDialog();
        });

        //获取p3参数和上下车人数
        showProgressDialog();
        // The progress dialog shown here is dismissed by the parameter observer; the counters
        // arrive separately through livedata_loadNumOnBoard.
        mViewModel.getP3Param(mChannel);
        mViewModel.loadNumOnBoard(P3AhdConstant.doorIndex);
    }

    /**
     * A missing map or a channel with no entry both count as hidden.
     */
    private boolean getCrossLineStatus() {
        Map<Integer, Boolean> map = SharedPreferencesUtil.getInstance(getActivity()).getCrossLineMapOfChannel();
        if (map == null) {
            return false;
        }
        Boolean isShow = map.get(mChannel);
        return isShow == null ? false : isShow;
    }

    /**
     * Stores the references as given; these are the rectangles doSaveP3Data converts and the
     * spinner handler redraws.
     */
    private void setSData(RectangleEntity countEntity, RectangleEntity detectEntity) {
        this.mCountEntity = countEntity;
        this.mDetectEntity = detectEntity;
    }

    @OnClick(R.id.spinner)
    public void selectCalibrationSpinner(View view) {
        mCalibrationSpinner.performClick();
    }

    @OnClick(R.id.spinner_mode_img)
    public void selectModeSpinner(View v) {
        mModeSpinner.performClick();
    }

    //执行保存数据操作
    private void actionSave() {
        // The dialog stays up until a save success or failure observer dismisses it; if
        // doSaveP3Data returns early because no rectangles are held, no observer fires.
        showProgressDialog();
        doSaveP3Data();
    }

    /**
     * The lambda parameter shadows the field; the field is replaced only when the result is not
     * treated as a save, and the image is shown only while the activity is alive.
     */
    Consumer<Bitmap> mBitmapConsumer = mImgBitmap -> {
        KLog.e("ai", "FragmentP3Preview.抓拍图片获取成功() ");
        dismissProgressDialog();
        if (isCapture) {
            ToastUtils.getInstance().showToast(getActivity(), getString(R.string.p2_preview_capture_success));
        }
        if (isSave) {
            ToastUtils.getInstance().showToast(getActivity(), getString(R.string.setting_serverparam_prompt_success));
            boolean isEdit = mP3CaptureImageView.isHasSqure;
            isSave = false;
            return;
        }
        this.mImgBitmap = mImgBitmap;
        // Stops before touching views once the activity is finishing; the bitmap is already kept
        // for the edit dialog.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        showCapturedBitmap(mImgBitmap);
    };

    /**
     * Messages from the capture chain are the localized failure text thrown in
     * getImageToShowObservable, so they can be shown to the user as they are.
     */
    Consumer<Throwable> mThrowableConsumer = throwable -> {
        dismissProgressDialog();
        String error = throwable.getMessage();
        if (getActivity() == null || !isAdded() || isDetached() || getActivity() == null) {
            return;
        }

        Toast.makeText(getActivity().getApplicationContext(), error, Toast.LENGTH_SHORT).show();
    };

    //展示抓拍的图片
    private void showCapturedBitmap(Bitmap imgBitmap) {
        // View fields can be null after onDestroyView unbinds them while a capture result is still
        // on its way.
        if (mP3CaptureImageView != null && mCalibrationSpinner != null) {
            mP3CaptureImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            mP3CaptureImageView.setImageBitmap(imgBitmap);
            // A new frame discards earlier rectangles: empty ones are held and drawn, and the
            // prompt asks the user to draw the detection frame.
            RectangleEntity countEntity = new RectangleEntity();
            RectangleEntity detectEntity = new RectangleEntity();
            //将数据都保存起来
            setSData(countEntity, detectEntity);
            mP3CaptureImageView.setDrawData(mCountEntity, mDetectEntity,
                    mCalibrationSpinner.getSelectedItemPosition() == 1, DensityUtil.dip2px(getActivity(), 320.0F), DensityUtil.dip2px(getActivity(), 180.0F));

            mP3CaptureImageView.setShowText(true, getString(R.string.p3_draw_detect_frame));
        }
    }

    private Observable<Bitmap> getImageToShowObservable() {
        // Runs on the I/O scheduler. The capture helper writes the frame under IMAGE_DIR and
        // returns its path; an empty path or a file that cannot be decoded throws with a localized
        // message, which reaches mThrowableConsumer.
        return Observable.fromCallable(
                () -> {
                    String AtnPath = Constant.IMAGE_DIR + File.separator;
                    String result = CaptureUtils.getInstance().doCaptureOne(AtnPath, mChannel);
                    if (TextUtils.isEmpty(result)) {
                        KLog.e("ai", "doCaptureOne:  result empty");
                        throw new NullPointerException(getString(R.string.p2_preview_capture_get_img_faile));
                    }
                    Bitmap imgBitmap = BitmapFactory.decodeFile(result);
                    if (imgBitmap == null) {
                        throw new NullPointerException(getString(R.string.p2_preview_capture_get_img_faile));
                    }
                    LogManager.d("getImageToShowObservable", "end loadimg");
                    return imgBitmap;
                }
        ).subscribeOn(Schedulers.io());
    }


    @Override
    public void onPause() {
        super.onPause();
        if (mPreviewBiz == null) {
            return;
        }
        Observable.fromCallable(() -> mPreviewBiz.pauseStream(mChannel, true)).
                subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(result -> {
                }, throwable -> ExceptionHandler.INSTANCE.handle(throwable));
    }

    @Override
    public void onStop() {
        super.onStop();
        Observable.fromCallable(() -> mPreviewBiz.closeVideo(mChannel)).
                subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(result -> {
                }, throwable -> ExceptionHandler.INSTANCE.handle(throwable));
        if (captureDisposable != null && !captureDisposable.isDisposed()) {
            captureDisposable.dispose();
            isCaptureInterrupted = true;
        }

        if (savedDisposable != null && !savedDisposable.isDisposed()) {
            savedDisposable.dispose();
        }

    }

    /**
     * Closes the video synchronously on the calling thread, unlike onStop.
     */
    public void closeVideo() {
        if (mPreviewBiz == null) {
            return;
        }
        mPreviewBiz.closeVideo(mChannel);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPreviewBiz == null) {
            LoginResult loginResult = GlobalDataUtils.getInstance().getLoginResult();
            if (loginResult != null) {
                mPreviewBiz = PreviewImpl.getInstance(loginResult.getChannel());
            }
        }
        // Restarts a capture that onStop interrupted, with the same consumers as the capture
        // button.
        if (isCaptureInterrupted) {
            isCaptureInterrupted = false;
            captureDisposable = getImageToShowObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(mBitmapConsumer, mThrowableConsumer);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        unRegisterEventBus();
        RMNetSDK.unregisterDevMsgCallback(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads a default image first, so the edit dialog has a bitmap even before the first
        // capture.
        mImgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.edit_default_image);
        // Must come before initViewModel, which calls showProgressDialog and therefore
        // dereferences mXDialog.
        mXDialog = new XDialog(getActivity());
        registerEventBus();
        initViewModel();
        RMNetSDK.registerDevMsgCallback(this);
    }

    private void showProgressDialog() {
        // Skipped when the dialog is already visible, so overlapping requests do not stack
        // dialogs; one dismiss closes it.
        if (getActivity() != null && !mXDialog.isShowing()) {
            mXDialog.showDialog();
        }
    }

    private void dismissProgressDialog() {
        if (getActivity() != null && mXDialog != null && mXDialog.isShowing()) {
            mXDialog.dismissDialog();
        }
    }

    /**
     * Called on the main thread by EventBus; opens the main stream for the event's channel on the
     * single-thread executor shared with configuration calls, so these opens run one after
     * another, in submission order, with that other work.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void surfaceCreated(MessageEvent.ChannelMsgEvent event) {
        int channelMsg = event.getChannel();


        //获取通道,打开媒体图像
        Observable.fromCallable(
                () -> mPreviewBiz.openVideo(channelMsg, STEnumType.STStreamType.MAIN, mSurfaceView, 0, false)
        ).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig)).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            KLog.e("ai", "FragmentP3Preview.surfaceCreated() " + String.valueOf(result));
        }, throwable -> ExceptionHandler.INSTANCE.handle(throwable));
    }

    //保存绘制的方框
    private void doSaveP3Data() {
        // Nothing is saved until rectangles have been set by the parameter observer, a capture or
        // the edit dialog.
        if (mCountEntity == null || mDetectEntity == null) {
            return;
        }
        // Converts screen pixels back to device units, px2dip(x) * ORIGINAL_RATIO, passing the
        // count rectangle's start and end points and then the detection rectangle's, each as x
        // then y.
        mP3DataEntity = new P3AhdDataEntity(
                String.valueOf(DensityUtil.px2dip(getActivity(), mCountEntity.getStartPoint().getX()) * P2Global.ORIGINAL_RATIO),
                String.valueOf(DensityUtil.px2dip(getActivity(), mCountEntity.getStartPoint().getY()) * P2Global.ORIGINAL_RATIO),
                String.valueOf(DensityUtil.px2dip(getActivity(), mCountEntity.getEndPoint().getX()) * P2Global.ORIGINAL_RATIO),
                String.valueOf(DensityUtil.px2dip(getActivity(), mCountEntity.getEndPoint().getY()) * P2Global.ORIGINAL_RATIO),
                String.valueOf(DensityUtil.px2dip(getActivity(), mDetectEntity.getStartPoint().getX()) * P2Global.ORIGINAL_RATIO),
                String.valueOf(DensityUtil.px2dip(getActivity(), mDetectEntity.getStartPoint().getY()) * P2Global.ORIGINAL_RATIO),
                String.valueOf(DensityUtil.px2dip(getActivity(), mDetectEntity.getEndPoint().getX()) * P2Global.ORIGINAL_RATIO),
                String.valueOf(DensityUtil.px2dip(getActivity(), mDetectEntity.getEndPoint().getY()) * P2Global.ORIGINAL_RATIO));

        // Position 0 or 1 is sent as the calibration type, matching the mapping the parameter
        // observer applies when reading.
        mP3DataEntity.setCalibrationType(mCalibrationSpinner.getSelectedItemPosition());

        // Copies the non-rectangle settings from the last loaded entity, so saving the rectangles
        // does not overwrite them; if nothing has loaded yet, they keep whatever the constructor
        // sets.
        if (mViewModel.mP3dataEntity != null) {
            mP3DataEntity.setDistanceToDoorEdge(mViewModel.mP3dataEntity.getDistanceToDoorEdge());
            mP3DataEntity.setDistanceToImageCenter(mViewModel.mP3dataEntity.getDistanceToImageCenter());
            mP3DataEntity.setDistanceToLeftDoor(mViewModel.mP3dataEntity.getDistanceToLeftDoor());
            mP3DataEntity.setDistanceToRightDoor(mViewModel.mP3dataEntity.getDistanceToRightDoor());
            mP3DataEntity.setSetupDirection(mViewModel.mP3dataEntity.getSetupDirection());
            mP3DataEntity.setSetupHeight(mViewModel.mP3dataEntity.getSetupHeight());
            mP3DataEntity.setFileterOfwheelchairs(mViewModel.mP3dataEntity.getFileterOfwheelchairs());
            //汽车熄火时采图计数
            mP3DataEntity.setIfCountWhenAccTurnOf(mViewModel.mP3dataEntity.getIfCountWhenAccTurnOf());
        }

        mViewModel.saveP3ImgData(mP3DataEntity, mChannel);
        setSData(mCountEntity, mDetectEntity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * False when the fragment is detached or the spinner is at position 0; otherwise true only
     * after a capture whose drawing is incomplete or not yet saved, for example capture then no
     * save gives true, capture then save with a complete drawing gives false.
     */
    public boolean isNeedSure() {

        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return false;
        }
        if (mCalibrationSpinner != null && mCalibrationSpinner.getSelectedItemPosition() == 0) {
            return false;
        }
        return isCapture && (!mP3CaptureImageView.isDrawCompleted() || !isSave);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onP2InputParamSaved(MessageEvent.P2DialogInputParamSaved event) {


        mP3IconView.setCenterText("");
        mP3IconView.setShowCenterText(false);
        mP3IconView.postInvalidate();

        ToastUtils.getInstance().showToast(getActivity(), getString(R.string.setting_serverparam_prompt_success));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setParaSuccess(MessageEvent.SetParaSuccess event) {
        dismissProgressDialog();
        mP3CaptureImageView.invalidate();
    }

    @Override
    public void deviceMsgCallback(STNetDevMsgType stNetDevMsgType, byte[] byte1, int i, int i1) {
        if (byte1 == null) {
            return;
        }
        String result = new String(byte1, 0, byte1.length, Charset.forName("utf-8"));
        LogManager.d("FragmentP3Preview.deviceMsgCallback", "json == " + result);

        try {
            JSONObject jsonObject = new JSONObject(result);
            if (!jsonObject.has("KEY")) {
                return;
            }
            if (!"UPLOADSROAD".equals(jsonObject.getString("KEY"))) {
                return;
            }
            JSONObject jObj = jsonObject.getJSONObject("PARAM");
            if (!jObj.has("T")) {
                return;
            }
            if (jObj.getInt("T") == 18 || jObj.getInt("T") == 6 || jObj.getInt("T") == 15) {

                if (!jObj.has("P2")) {
                    return;
                } else {
                    // postValue can be called from any thread and delivers on the main thread; the
                    // observer receives the PARAM object, so ALGOEN is read only when it sits
                    // inside PARAM.
                    mViewModel.livedata_loadNumOnBoard.postValue(jObj.toString());
                }

            } else {
                return;
            }

        } catch (JSONException e) {
            // A malformed message is passed to the shared handler and no value is posted.
            ExceptionHandler.INSTANCE.handle(e);

        }
    }
}
