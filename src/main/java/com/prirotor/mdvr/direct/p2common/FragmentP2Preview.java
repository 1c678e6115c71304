/*
 * Shows a live video preview of a P2 device next to a snapshot the user can calibrate, an embedded
 * device web page, and passenger counts that refresh on a timer. initViews wires the widgets and
 * starts the first snapshot download, and doBusiness then calls initViewModel. That method
 * registers live-data observers and requests the stored parameters, whose arrival restores the
 * spinner mode, arrow direction and drawn rectangle and starts polling. Capture, save and edit
 * actions run HTTP requests against the device on RxJava io threads and route the resulting bitmap
 * or error into two shared consumers. The sx1/sy1/sx2/sy2/slineY fields carry the current geometry
 * between the edit dialog, setSData and doSaveP2Data.
 */
package com.prirotor.mdvr.direct.p2common;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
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
import android.widget.Toast;

import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.view.IconView;
import com.seldetor.video.view.VideoSurfaceView;
import com.socks.library.KLog;
import com.symetia.common.STEnumType;
import com.symetia.ibase.IPreview;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.ErrorCode;
import com.prirotor.mdvr.direct.constants.PreferenceConstant;
import com.prirotor.mdvr.direct.fragment.BaseFragment;
import com.prirotor.mdvr.direct.listener.OnEditListener;
import com.prirotor.mdvr.direct.util.DateUtils;
import com.prirotor.mdvr.direct.util.SharedPreferencesUtil;
import com.prirotor.mdvr.direct.util.ToastUtils;
import com.prirotor.mdvr.direct.util.XDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every button and checkbox that uses `this` as listener is handled by the single switch in
 * onClick. The arrow image and the capture image view have their own inline listeners instead.
 */
public class FragmentP2Preview extends BaseFragment implements View.OnClickListener {
    private static final String TAG = FragmentP2Preview.class.getSimpleName();
    private LinearLayout mP2PreviewLeftVoiceLinearLayout;
    private ImageView mP2PreviewLeftVoiceImageView;
    private TextView mP2PreviewLeftVoiceTextView;
    /**
     * This flag is static, so it outlives a single fragment instance. A recreated fragment
     * therefore shows the mute icon and label the user last chose.
     */
    private static boolean isMute = false;
    private VideoSurfaceView mVideoView;
    /**
     * Filled lazily in onResume from a singleton. onPause, closeVideo, the mute toggle and
     * surfaceCreated all act on the stream through this object.
     */
    private IPreview mP2PreviewBiz;
    private IconView mP2IconView;
    private Button mCaptureBtn, mClearOnBoradBtn, mDownLoadBtn;
    Button mSaveBtn;
    private P2EditImageView mP2CaptureImageView;
    private XDialog mXDialog;
    private View progressView;
    private WebView mWebView;
    private Timer mLoadImgTimer;
    private String username;
    private String pwd;
    P2MainActivity mMainActivity;
    Button mBtnInputParam;
    ImageButton mBtnSpinner;
    Spinner mSpinner;
    /**
     * Last known rectangle corners and line offset. Callers of setSData pass them in dp, and
     * doSaveP2Data writes them into the parameter bean before sending them to the device.
     */
    private float sx1, sx2, sy1, sy2, slineY;
    private static final int ITEM_CAPTURE = 1;
    private static final int ITEM_SAVE = 2;
    private static final int ITEM_GET_IMG = 3;
    private static final int UPDATE_DOORDATA = 4;
    /**
     * Period in milliseconds of the passenger-count polling timer, i.e. one request every 2 s
     * after an immediate first run.
     */
    private static final int UPDATE_DELAYED_TIME = 2 * 1000;
    private TextView mOnBoradNum;
    private TextView mOffBoradNum;
    private TextView mDoorStatusText;
    private String mP2Ip;
    private int mP2Port;
    /**
     * Holds the most recent snapshot. It must be non-null before the edit dialog can open, before
     * a save is sent, and before isNeedSure can return true.
     */
    private Bitmap mImgBitmap;
    CheckBox checkbox_calibration_line, checkbox_detection_rectangle;
    /**
     * Set by the capture button and cleared by any touch on the image or after the auto-mode tip
     * is shown. mBitmapConsumer uses it to decide whether to show the capture-success toast.
     */
    private boolean isCapture = false;
    /**
     * True between a save click and the result reaching mBitmapConsumer. While it is set, the
     * consumer shows the save toast and keeps the displayed bitmap instead of replacing it.
     */
    private boolean isSave = false;
    /**
     * Marks a line-only calibration with no rectangle. It is set by capture, by "unknown" corners
     * and by corners of at most 1, and cleared after a save that has a rectangle.
     */
    private boolean isOnlyLine = false;
    private String mRequestResult;
    /**
     * Makes the first snapshot request ask for which=0. getImageToShowObservable then clears it,
     * so every later request asks for which=1.
     */
    private boolean isStartLogin = true;
    /**
     * Mirrors the doorStatus field of the latest polled counts (1 means open). Capture is refused
     * while this is false, which includes the time before the first poll arrives.
     */
    private boolean isDoorOpened = false;
    /**
     * The polling task only issues a count request when this is true. The count observer sets it
     * back to true on every result.
     */
    private boolean isLoadFinish = true;
    DialogFragmentP2Param dialogFragmentP2Param;
    P2InputParamViewModel mViewModel;
    private int getonNum = 0;
    private int getoffNum = 0;
    private int doorStatus = 0;

    /**
     * Arrow direction: 1 or 0. It is toggled by the arrow image, replaced by the edit dialog and
     * by fetched parameters, and sent with saves and downloads.
     */
    private int mDir = 1;
    private ImageView mImageArrowDirection;
    private TextView mDirectionUp, mDirectionDown;

    /**
     * Parameter bean received from the view model. It stays null until the first successful fetch,
     * so doDownload and doSaveP2Data return early before then.
     */
    P2dataEntity.PARAMETERBean.MDVRBean.PISBean.PCP2TBean.P2Bean p2;


    @Override
    public void onAttach(Activity context) {

        // The activity reference is kept only for the expected host type. It is used as the
        // context for the progress dialog, toasts, preferences and density conversions.
        if (context instanceof P2MainActivity) {
            this.mMainActivity = (P2MainActivity) context;
        }
        super.onAttach(context);
    }

    public static FragmentP2Preview newInstance(String ip, int port, String p2User, String p2Pwd) {
        FragmentP2Preview ft2 = new FragmentP2Preview();
        // Arguments are attached only for a non-empty IP. Otherwise initViews finds no bundle and
        // the IP, port, user and password fields keep their defaults (null, 0).
        if (ip != null && !"".equals(ip)) {
            Bundle bundle = new Bundle();
            bundle.putString(P2Global.P2_IP, ip);
            bundle.putInt(P2Global.P2_PORT, port);
            bundle.putString(P2Global.P2_USER, p2User);
            bundle.putString(P2Global.P2_PWD, p2Pwd);
            ft2.setArguments(bundle);
        }
        return ft2;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The progress dialog must exist before initViews and initViewModel run, because
        // showProgressDialog calls isShowing on it without a null check.
        mXDialog = new XDialog(mMainActivity);
        // Registration lets surfaceCreated and onP2InputParamSaved receive events on the main
        // thread. onDestroy undoes it.
        registerEventBus();
    }

    @Override
    public int bindLayout() {
        return R.layout.p2_fragment_preview;
    }


    @Override
    public void initViews(View... views) {
        super.initViews(views);
        // Skips all wiring when the host is gone or finishing, so no view lookups run against a
        // dead activity.
        if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached())
            return;
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            mP2Ip = bundle.getString(P2Global.P2_IP);
            mP2Port = bundle.getInt(P2Global.P2_PORT);
            username = bundle.getString(P2Global.P2_USER);
            pwd = bundle.getString(P2Global.P2_PWD);
        }

        mP2PreviewLeftVoiceLinearLayout = (LinearLayout) views[0].findViewById(R.id.p2_preview_left_voice_on_linearlayout);
        // The tag stores the current mute state as a Boolean. onClick reads it back to decide
        // which way to toggle.
        mP2PreviewLeftVoiceLinearLayout.setTag(isMute);
        mP2PreviewLeftVoiceLinearLayout.setOnClickListener(this);

        mP2PreviewLeftVoiceImageView = (ImageView) views[0].findViewById(R.id.p2_voice_on_imageview);
        mP2PreviewLeftVoiceTextView = (TextView) views[0].findViewById(R.id.p2_left_voice_textview);
        mVideoView = (VideoSurfaceView) views[0].findViewById(R.id.preview_videview);
        mP2IconView = (IconView) views[0].findViewById(R.id.p2_icon_view);
        mOnBoradNum = (TextView) views[0].findViewById(R.id.getonnum);
        mOffBoradNum = (TextView) views[0].findViewById(R.id.getoffnum);
        mDoorStatusText = (TextView) views[0].findViewById(R.id.door_status);

        mImageArrowDirection = (ImageView) views[0].findViewById(R.id.dir);
        mDirectionUp = (TextView) views[0].findViewById(R.id.dirup);
        mDirectionDown = (TextView) views[0].findViewById(R.id.dirdown);

        mImageArrowDirection.setImageResource(mDir == 1 ? R.drawable.p2arrow_yellow : R.drawable.p2arrow_yellow2);
        // Tapping the arrow flips mDir between 1 and 0 and swaps only the image; the up/down
        // labels are left as they are. It then re-evaluates the save button: always enabled at
        // spinner position 0, otherwise only when a rectangle exists.
        mImageArrowDirection.setOnClickListener(v -> {
            mDir = (mDir == 1 ? 0 : 1);
            if (mDir == 1) {
                mImageArrowDirection.setImageResource(R.drawable.p2arrow_yellow);
            } else {
                mImageArrowDirection.setImageResource(R.drawable.p2arrow_yellow2);
            }

            boolean isSelected2 = mSpinner.getSelectedItemPosition() == 0;
            if (isSelected2) {
                mSaveBtn.setEnabled(true);
            } else {
                mSaveBtn.setEnabled(mP2CaptureImageView.isHasSqure);
            }
        });

        if (!isMute) {
            mP2PreviewLeftVoiceImageView.setImageDrawable(getResources().getDrawable(R.drawable.preview_left_icon_voice_on_selector));
            mP2PreviewLeftVoiceTextView.setText(getResources().getString(R.string.preview_left_voice_on));
        } else {
            mP2PreviewLeftVoiceImageView.setImageDrawable(getResources().getDrawable(R.drawable.preview_left_icon_voice_off_selector));
            mP2PreviewLeftVoiceTextView.setText(R.string.preview_left_voice_off);
        }

        mP2CaptureImageView = (P2EditImageView) views[0].findViewById(R.id.p2_capture_imageview);
        mP2CaptureImageView.setShowText(false);
        mP2CaptureImageView.isShowLine = false;
        mP2CaptureImageView.isHasSqure = false;
        // Any touch clears the capture flag and the text overlay and persists drawText=false. Only
        // ACTION_UP at spinner position 1 with a snapshot present opens the edit dialog. Every
        // event is consumed.
        mP2CaptureImageView.setOnTouchListener((v, event) -> {
            isCapture = false;
            mP2CaptureImageView.setShowText(false);
            SharedPreferencesUtil.getInstance(mMainActivity).setDrawText(false);
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                int currentItem = mSpinner.getSelectedItemPosition();
                if (currentItem != 1) {
                    return true;
                }
                if (mImgBitmap != null) {
                    // The dialog receives the snapshot plus the current rectangle paddings, line
                    // offset, view size, arrow direction and centering flag, so editing starts
                    // from what is on screen.
                    FragmentP2EditImageDialog dialog = FragmentP2EditImageDialog.newInstance(mImgBitmap
                            , mP2CaptureImageView.getXpaddingLeft()
                            , mP2CaptureImageView.getYpaddingTop()
                            , mP2CaptureImageView.getXpaddingRight()
                            , mP2CaptureImageView.getYpaddingBottom()
                            , mP2CaptureImageView.getLinePaddingTop()
                            , mP2CaptureImageView.isHasSqure()
                            , mP2CaptureImageView.getViewWidth()
                            , mP2CaptureImageView.getViewHeight()
                            , mDir
                            , false,
                            mP2CaptureImageView.isCenter()

                    );
                    dialog.setOnEditListener(new OnEditListener() {

                        @Override
                        public void onEditComplete(boolean complete) {
                            mSaveBtn.setEnabled(true);
                            SharedPreferencesUtil.getInstance(mMainActivity).setCenter(false);
                        }
                    });
                    // The dialog reports geometry in pixels. The listener redraws the overlay with
                    // those pixels, converts the same values to dp for setSData, and adopts the
                    // direction chosen in the dialog.
                    dialog.setOnDismissListener((x0, y0, x1, y1, liney, isShowSqure, imageViewWidth, imageViewHeight, dir) -> {
                        Log.e("onDismiss", "x1=" + x0 + ",y1=" + y0 + ",x2=" + x1 + ",y2=" + y1 + ",liny=" + liney + " ,isShowSqure=" + isShowSqure);
                        mP2CaptureImageView.setCenter(false);
                        mP2CaptureImageView.setSave(false);
                        mP2CaptureImageView.setDrawData(x0, y0, x1, y1, liney, isShowSqure, imageViewWidth, imageViewHeight);
                        // Saving is allowed only when the edit produced a rectangle. When it did
                        // not, the text overlay is shown instead.
                        mSaveBtn.setEnabled(isShowSqure);

                        if (!isShowSqure) {
                            mP2CaptureImageView.setShowText(true);
                            mP2CaptureImageView.postInvalidate();
                        }
                        Log.d(TAG, "isHasSqure is " + isShowSqure);
                        setSData(DensityUtil.px2dip(mMainActivity, x0), DensityUtil.px2dip(mMainActivity, y0),
                                DensityUtil.px2dip(mMainActivity, x1), DensityUtil.px2dip(mMainActivity, y1),
                                DensityUtil.px2dip(mMainActivity, liney));

                        // Direction 1 puts the inside label below and the outside label above with
                        // the first arrow image. Direction 0 swaps both labels and uses the second
                        // arrow image.
                        mDir = dir;
                        if (mDir == 1) {
                            mDirectionDown.setText(R.string.inside_the_car);
                            mDirectionUp.setText(R.string.outside_the_car);
                            mImageArrowDirection.setImageResource(R.drawable.p2arrow_yellow);
                        } else {
                            mDirectionDown.setText(R.string.outside_the_car);
                            mDirectionUp.setText(R.string.inside_the_car);
                            mImageArrowDirection.setImageResource(R.drawable.p2arrow_yellow2);
                        }
                    });

                    // The checks stop a second ACTION_UP from showing the same dialog again while
                    // it is already attached.
                    if (dialog != null && !dialog.isAdded() && !dialog.isResumed()) {
                        dialog.show(getChildFragmentManager(), TAG);
                    }
                }
            }
            return true;
        });


        mCaptureBtn = (Button) views[0].findViewById(R.id.p2_preview_capture_btn);
        mCaptureBtn.setOnClickListener(this);
        mSaveBtn = (Button) views[0].findViewById(R.id.p2_preview_save_btn);
        mSaveBtn.setOnClickListener(this);
        // Save starts disabled. It is enabled by an edit completion, by the dialog dismissal when
        // a rectangle exists, or by the arrow toggle.
        mSaveBtn.setEnabled(false);
        mClearOnBoradBtn = (Button) views[0].findViewById(R.id.p2_preview_clear_btn);
        mClearOnBoradBtn.setOnClickListener(this);

        // Starts the first snapshot download (which=0) as soon as the views exist. Its bitmap or
        // error ends in the shared consumers, which also dismiss the progress dialog shown next.
        getImageToShowObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(mBitmapConsumer, mThrowableConsumer);
        showProgressDialog();
        checkbox_calibration_line = (CheckBox) views[0].findViewById(R.id.checkbox_calibration_line);
        checkbox_detection_rectangle = (CheckBox) views[0].findViewById(R.id.checkbox_detection_rectangle);


        checkbox_calibration_line.setOnClickListener(this);
        checkbox_detection_rectangle.setOnClickListener(this);
        mDownLoadBtn = (Button) views[0].findViewById(R.id.p2_preview_download_btn);
        mDownLoadBtn.setOnClickListener(this);
        mDownLoadBtn.setEnabled(false);
        // The cross-line checkbox and the icon view are restored from the persisted preference, so
        // the setting survives restarts.
        checkbox_calibration_line.setChecked(SharedPreferencesUtil.getInstance(getActivity()).getCrossLineStatus());
        mP2IconView.setCrossLineStatus(SharedPreferencesUtil.getInstance(getActivity()).getCrossLineStatus());
        mP2CaptureImageView.setIsShowSqureStatus();
        progressView = views[0].findViewById(R.id.p2_progress);
        progressView.setVisibility(View.VISIBLE);
        mWebView = (WebView) views[0].findViewById(R.id.webview);
        initWebView();
        // Spinner position 0 shows the parameter-input button and hides the drawn overlay.
        // Position 1 hides that button and enables drawing on the snapshot. Other code branches on
        // these same two positions.
        String[] items = new String[]{getString(R.string.p2_calibration_mode_item1), getString(R.string.p2_calibration_mode_item2)};
        mSpinner.setAdapter(new ArrayAdapter(getContext(), R.layout.spinner_textview, items));

        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    mBtnInputParam.setVisibility(View.VISIBLE);
                    mP2CaptureImageView.setFocusable(false);
                    mP2CaptureImageView.isHasSqure = false;
                    mP2CaptureImageView.isShowLine = false;
                    mP2CaptureImageView.setShowText(false);
                    mP2CaptureImageView.postInvalidate();
                    mP2IconView.setShowCenterText(true);
                    mP2IconView.postInvalidate();
                } else {
                    mBtnInputParam.setVisibility(View.GONE);
                    mP2CaptureImageView.setFocusable(true);
                    mP2CaptureImageView.setShowText(SharedPreferencesUtil.getInstance(mMainActivity).isDrawText());
                    KLog.e("ai", "FragmentP2Preview.onItemSelected() " + SharedPreferencesUtil.getInstance(mMainActivity).isDrawText());
                    mP2CaptureImageView.isHasSqure = true;
                    mP2CaptureImageView.isShowLine = true;
                    mP2CaptureImageView.postInvalidate();
                    mP2IconView.setShowCenterText(false);
                    mP2IconView.postInvalidate();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mBtnInputParam.setOnClickListener(this);
        mBtnSpinner.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        super.doBusiness(mContext);
        initViewModel();
    }

    private void initViewModel() {
        KLog.e("ai", "FragmentP2Preview.initViewModel() ");

        // The view model is scoped to the host activity. Every live-data field except the
        // fetch-failure one is replaced with a fresh instance here, so values posted to the
        // earlier instances are not seen by the observers below.
        mViewModel = ViewModelProviders.of(getActivity()).get(P2InputParamViewModel.class);
        mViewModel.livedata_p2ParamGetted = new MutableLiveData<>();
        mViewModel.livedata_saveP2dataFailed = new MutableLiveData<>();
        mViewModel.livedata_saveP2dataSuccess = new MutableLiveData<>();
        mViewModel.livedata_loadNumOnBoard = new MutableLiveData<>();
        mViewModel.livedata_clearNumOnBoard = new MutableLiveData<>();
        mViewModel.livedata_download = new MutableLiveData<>();

        // All observers are bound to this fragment's lifecycle, so they stop delivering once it is
        // destroyed.
        mViewModel.livedata_saveP2dataSuccess.observe(this, ignored -> {
            KLog.e("ai", "FragmentP2Preview.livedata_saveP2dataSuccess() ");
            mP2CaptureImageView.invalidate();

        });
        mViewModel.livedata_saveP2dataFailed.observe(this, ignored -> {
            KLog.e("ai", "FragmentP2Preview.initViewModel()  livedata_saveP2dataFailed");
            dismissProgressDialog();
            ToastUtils.getInstance().showToast(mMainActivity, getString(R.string.setting_serverparam_prompt_fail));
        });


        mViewModel.livedata_p2ParamGetted.observe(this, p2 -> {

            dismissProgressDialog();
            if (dialogFragmentP2Param != null && dialogFragmentP2Param.isAdded()) {
                //对话框处于显示状态
                return;
            }
            this.p2 = p2;

            int direction = p2.getArrowDirection();
            int lastCalibrationType = p2.getCalibrationType();
            // Any stored calibration type other than 0 or 1 falls back to 0. For example, a stored
            // 2 selects spinner position 0.
            if (lastCalibrationType != 0 && lastCalibrationType != 1) {
                lastCalibrationType = 0;
            }
            mSpinner.setSelection(lastCalibrationType);
            mDir = direction;
            if (mDir == 0) {
                mDirectionDown.setText(R.string.outside_the_car);
                mDirectionUp.setText(R.string.inside_the_car);
                mImageArrowDirection.setImageResource(R.drawable.p2arrow_yellow2);
            } else {
                mImageArrowDirection.setImageResource(R.drawable.p2arrow_yellow);
                mDirectionUp.setText(R.string.outside_the_car);
                mDirectionDown.setText(R.string.inside_the_car);
            }

            // The stored line offset is in dp and is converted to pixels here for drawing on the
            // image view.
            int liney = DensityUtil.dip2px(mMainActivity, p2.getLineY());
            // Rectangle handling, and the single count request at the end of this block, only run
            // when all four corner strings are non-empty. Otherwise only the spinner and direction
            // are restored.
            if (!TextUtils.isEmpty(p2.getLeftUpX()) && !TextUtils.isEmpty(p2.getLeftUpY())
                    && !TextUtils.isEmpty(p2.getRightDownX()) && !TextUtils.isEmpty(p2.getRightDownY())) {
                // If any corner reads "unknown", the overlay gets a zero rectangle plus the line,
                // against a 320×240 dp reference size, and the fragment enters line-only mode.
                if ("unknown".equals(p2.getLeftUpX()) || "unknown".equals(p2.getLeftUpY())
                        || "unknown".equals(p2.getRightDownX()) || "unknown".equals(p2.getRightDownY())) {
                    isOnlyLine = true;
                    mP2CaptureImageView.setDrawData(0f, 0f, 0f, 0f, liney
                            , false, DensityUtil.dip2px(mMainActivity, 320f), DensityUtil.dip2px(mMainActivity, 240f));
                    setSData(0f, 0f, 0f, 0f, p2.getLineY());
                    if (mSpinner.getSelectedItemPosition() == 0) {
                        mP2CaptureImageView.setShowText(false);
                    } else {
                        mP2CaptureImageView.setShowText(SharedPreferencesUtil.getInstance(mMainActivity).isDrawText());
                        KLog.e("ai", "FragmentP2Preview.initViewModel() " + SharedPreferencesUtil.getInstance(mMainActivity).isDrawText());

                    }
                    mP2CaptureImageView.postInvalidate();
                } else {
                    // Corners are parsed as whole dp values and later converted to pixels for
                    // drawing.
                    final int leftUpX = Integer.parseInt(p2.getLeftUpX());
                    final int leftUpY = Integer.parseInt(p2.getLeftUpY());
                    final int rightDownX = Integer.parseInt(p2.getRightDownX());


                    final int rightDownY = Integer.parseInt(p2.getRightDownY());
                    Log.i(TAG, "initViewModel: " + leftUpX + leftUpY + rightDownX + rightDownY);

                    // Drawing is posted to the decor view and then posted again through a Handler.
                    // This defers it until the main thread has run the work already queued ahead
                    // of it.
                    getActivity().getWindow().getDecorView().post(() -> {
                        new Handler().post(() -> mP2CaptureImageView.setDrawData(DensityUtil.dip2px(mMainActivity, leftUpX)
                                , DensityUtil.dip2px(mMainActivity, leftUpY)
                                , DensityUtil.dip2px(mMainActivity, rightDownX)
                                , DensityUtil.dip2px(mMainActivity, rightDownY)
                                , liney
                                , mSpinner.getSelectedItemPosition() == 1
                                , DensityUtil.dip2px(mMainActivity, 320f), DensityUtil.dip2px(mMainActivity, 240f)));
                    });
                    setSData(leftUpX, leftUpY, rightDownX, rightDownY, p2.getLineY());
                    mP2CaptureImageView.setSave(true);
                    // A rectangle counts as real when any corner exceeds 1. For example, corners
                    // 0,0,1,1 are treated as absent and mark line-only mode. Spinner position 0
                    // starts polling in either case, and a second start simply replaces the first
                    // timer.
                    if (leftUpX > 1 || leftUpY > 1 || rightDownX > 1 || rightDownY > 1) {
                        startGetPassengerCount();
                    } else
                        isOnlyLine = true;
                    if (mSpinner.getSelectedItemPosition() == 0) {
                        startGetPassengerCount();

                    }
                }
                // One immediate count request, so the counters fill in before the first timer
                // tick.
                mViewModel.loadNumOnBoard(mP2Ip);
            }

        });

        mViewModel.livedata_p2ParamGetted_failed.observe(this, ignored -> {
            dismissProgressDialog();
            ToastUtils.getInstance().showToast(mMainActivity, getString(R.string.p2_getparameter_failed));
        });


        // Missing keys default to zero and to a closed door. For example, {"getonNum":3} shows 3
        // boarded, 0 alighted and a closed door. Unparsable JSON leaves the counters untouched.
        mViewModel.livedata_loadNumOnBoard.observe(this, result -> {
            isLoadFinish = true;
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String onNum = "0";
                    String offNum = "0";
                    int doorStatus = 0;
                    if (jsonObject.has("getonNum")) {
                        onNum = String.valueOf(jsonObject.getInt("getonNum"));
                    }
                    if (jsonObject.has("getoffNum")) {
                        offNum = String.valueOf(jsonObject.getInt("getoffNum"));
                    }
                    if (jsonObject.has("doorStatus")) {
                        doorStatus = jsonObject.getInt("doorStatus");
                    }
                    mOnBoradNum.setText(onNum);
                    mOffBoradNum.setText(offNum);
                    mDoorStatusText.setText(doorStatus == 1 ? getString(R.string.door_status_open) : getString(R.string.door_status_close));
                    isDoorOpened = doorStatus == 1;
                } catch (JSONException e) {
                    ExceptionHandler.INSTANCE.handle(e);
                }
            }
        });
        // The counters are reset on screen only when the device answers result 0. Any other
        // result, or a reply without that key, leaves them as they were.
        mViewModel.livedata_clearNumOnBoard.observe(this, result -> {
            dismissProgressDialog();
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("result")) {

                        int success = jsonObject.getInt("result");
                        if (success == 0) {
                            mOnBoradNum.setText("0");
                            mOffBoradNum.setText("0");
                        }
                    }
                } catch (JSONException e) {
                    ExceptionHandler.INSTANCE.handle(e);
                }
            }
        });

        // Result 0 shows the success toast. Other codes are turned into a message by
        // ErrorCode.parseCode. A reply without "result" throws JSONException, which is handled
        // without any toast.
        mViewModel.livedata_download.observe(this, result -> {
            dismissProgressDialog();
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int data = jsonObject.getInt("result");
                    if (data == 0) {
                        ToastUtils.getInstance().showToast(mMainActivity, getString(R.string.p2_preview_download_success));

                    } else {
                        ToastUtils.getInstance().showToast(mMainActivity, getString(ErrorCode.parseCode(data)));
                    }
                } catch (JSONException e) {
                    ExceptionHandler.INSTANCE.handle(e);
                }
            }
        });
        // The parameter request is sent only after every observer is registered, so its answer
        // cannot arrive before anyone listens.
        showProgressDialog();
        mViewModel.getP2Param(mP2Ip);
    }

    /**
     * Builds the HTML error page shown in the web view. Each '&'-separated part containing
     * userpwd= is replaced by userpwd= followed by one star per remaining character. For example,
     * "userpwd=abc" becomes "userpwd=***", and a bare "userpwd=" becomes "userpwd=**". The result
     * is then HTML-escaped.
     */
    public String showErrorPage(String title, String failAddress) {

        String str = failAddress;
        String urlParts[] = failAddress.split("&");

        int i;
        // mask the password in the displayed address
        for (i = 0; i < urlParts.length; i++)
            if (urlParts[i] != null && urlParts[i].contains("userpwd=")) {
                StringBuilder replacePassword = new StringBuilder("userpwd=");
                if (urlParts[i].length() > 8) {
                    for (int j = 0; j < (urlParts[i].length() - 8); j++)
                        replacePassword.append("*");
                } else
                    replacePassword.append("**");
                str = str.replace(urlParts[i], replacePassword);
            }
        failAddress = TextUtils.htmlEncode(str);

        Context context = MyApp.newInstance().getApplicationContext();
        // Without an application context no page can be built, so an empty string is returned.
        if (context == null)
            return "";

        // The font size in the page comes from a dimension resource, already in pixels.
        int textSize = context.getResources().getDimensionPixelSize(R.dimen.webview_text_size);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                getDip(R.dimen.webview_text_size), context.getResources().getDisplayMetrics());
        return "<html><body ><table align=\"center\" style=\"color:white;font-size:" + textSize + "px;\">"

                + "<tr><td><a href=\"" + failAddress + "\" style=\"color:white;\">" + failAddress + "</a></td></tr>"

                + "<tr><td>"
                + context.getResources().getString(R.string.error_code)
                + title
                + "</td></tr></table></body></html>";
    }

    /**
     * Returns the raw number of a dimension resource in its declared unit, e.g. 14 for a 14sp
     * entry. It returns -1 when the resource is not a dimension.
     */
    public float getDip(int id) {
        TypedValue value = new TypedValue();
        MyApp.newInstance().getApplicationContext().getResources().getValue(id, value, true);
        if (value.type == TypedValue.TYPE_DIMENSION) {
            return TypedValue.complexToFloat(value.data);
        }
        return -1f;
    }

    /**
     * This is the only writer of the shared geometry fields apart from doSaveP2Data's zeroing.
     * Callers pass dp values.
     */
    private void setSData(float x1, float y1, float x2, float y2, float liny) {
        sx1 = x1;
        sx2 = x2;
        sy1 = y1;
        sy2 = y2;
        slineY = liny;
        Log.e("~~~~~~~~~~~~~~", "x1=" + x1 + " y1=" + y1 + " x2=" + x2 + " y2=" + y2 + " lineY=" + liny);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_input_param:
                // A fresh dialog is built on every click. It is kept in the field so the parameter
                // observer can tell whether it is currently shown.
                dialogFragmentP2Param = new DialogFragmentP2Param();
                Bundle bundle = new Bundle();
                bundle.putString(P2Global.P2_IP, mP2Ip);

                dialogFragmentP2Param.setArguments(bundle);
                dialogFragmentP2Param.show(getChildFragmentManager(), "dialog");
                break;

            case R.id.btn_spinner:
                mSpinner.performClick();
                break;
            case R.id.p2_preview_left_voice_on_linearlayout:
                // The tag holds the state before the click, so the branch moves to the opposite
                // state and then stores the new value back in the tag.
                if (!((Boolean) mP2PreviewLeftVoiceLinearLayout.getTag())) {
                    isMute = true;
                    mP2PreviewLeftVoiceImageView.setImageDrawable(getResources().getDrawable(R.drawable.preview_left_icon_voice_off_selector));
                    mP2PreviewLeftVoiceTextView.setText(getResources().getString(R.string.preview_left_voice_off));
                    mP2PreviewLeftVoiceLinearLayout.setTag(isMute);
                } else {
                    isMute = false;
                    mP2PreviewLeftVoiceImageView.setImageDrawable(getResources().getDrawable(R.drawable.preview_left_icon_voice_on_selector));
                    mP2PreviewLeftVoiceTextView.setText(getResources().getString(R.string.preview_left_voice_on));
                    mP2PreviewLeftVoiceLinearLayout.setTag(isMute);
                }
                mP2PreviewBiz.setMute(isMute);

                break;
            case R.id.p2_preview_capture_btn:
                // Capture needs the door to be reported open by the latest poll. Until a poll has
                // arrived, the flag is false and capture is refused with a toast.
                if (!isDoorOpened) {
                    ToastUtils.getInstance().showToast(getContext(), getString(R.string.p2_capture_when_door_closed));
                    return;
                }
                // Capture resets editing: save is disabled, line-only mode is set, and isSave is
                // cleared so the incoming bitmap replaces the shown one.
                mP2CaptureImageView.setSave(true);
                mSaveBtn.setEnabled(false);
                isOnlyLine = true;
                if (mImgBitmap != null)
                    mDownLoadBtn.setEnabled(true);
                isCapture = true;
                isSave = false;
                SharedPreferencesUtil.getInstance(mMainActivity).setSave(true);
                actionCapture();
                break;
            case R.id.p2_preview_save_btn:
                // Save hides the text overlay and disables the button. It then sets isSave so
                // mBitmapConsumer reports success without replacing the displayed image.
                SharedPreferencesUtil.getInstance(mMainActivity).setDrawText(false);
                mP2CaptureImageView.setShowText(false);
                mSaveBtn.setEnabled(false);
                isSave = true;

                if (mImgBitmap != null)
                    mDownLoadBtn.setEnabled(true);

                mP2CaptureImageView.setSave(true);
                // Without a snapshot nothing is sent, and the button stays disabled until another
                // edit enables it.
                if (mImgBitmap == null) {
                    ToastUtils.getInstance().showToast(mMainActivity, getString(R.string.p2_preview_capture_promot));
                    return;
                }
                actionSave();


                break;
            case R.id.p2_preview_clear_btn:
                mP2CaptureImageView.setShowText(false);
                showProgressDialog();
                mViewModel.clearNumOnBorad(mP2Ip);
                break;

            case R.id.p2_preview_download_btn:
                mP2CaptureImageView.setShowText(false);
                doDownload();
                break;
            case R.id.checkbox_calibration_line:
                mP2CaptureImageView.setShowText(false);
                // A CheckBox has already toggled itself when onClick runs, so !checkBoolean equals
                // its current checked state. That state is re-applied, given to the icon view and
                // persisted.
                boolean checkBoolean = !checkbox_calibration_line.isChecked();
                checkbox_calibration_line.setChecked(!checkBoolean);
                mP2IconView.setCrossLineStatus(!checkBoolean);
                SharedPreferencesUtil.getInstance(getActivity()).setCrossLineStatus(!checkBoolean);
                break;
            case R.id.checkbox_detection_rectangle:
                // The new rectangle state is persisted and the overlay refreshed. The parameters
                // are then pushed to the device at once, with the rectangle flag taken from the
                // checkbox.
                boolean checkBoolean2 = !checkbox_detection_rectangle.isChecked();
                SharedPreferencesUtil.getInstance(getActivity()).setDetectionRectangleStatus(!checkBoolean2);
                mP2CaptureImageView.setIsShowSqureStatus();
                doSaveP2Data();
                break;
            default:

                break;
        }
    }

    private void actionCapture() {
        showProgressDialog();
        KLog.e("ai", "FragmentP2Preview.actionCapture() show dialog");
        // Any earlier capture chain still running is disposed first, so two captures cannot both
        // deliver bitmaps.
        if (captureDisposable != null && !captureDisposable.isDisposed()) captureDisposable.dispose();
        // The chain is snap_task, then (only on result 0) geometry reset and parameter save, then
        // the snapshot download. A non-zero result becomes an error carrying the capture-failure
        // message, which the error consumer shows.
        captureDisposable = captureWithObservable().flatMap(integer -> {
            if (integer != 0) {
                KLog.e("ai", "FragmentP2Preview.actionCapture() result != 0 " + String.valueOf(integer));
                return Observable.<Bitmap>error(new NullPointerException(getString(R.string.p2_preview_capture_fail)));

            }
            // By this point doOnNext has stored the line position in pixels in slineY. It is
            // converted to dp here while the rectangle corners are zeroed.
            setSData(0f, 0f, 0f, 0f, DensityUtil.px2dip(mMainActivity, slineY));
            doSaveP2Data();
            return getImageToShowObservable();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBitmapConsumer, mThrowableConsumer);

    }

    Disposable captureDisposable;
    Disposable savedDisposable;

    private Observable<Integer> captureWithObservable() {
        // Yields -1 when the request failed or returned nothing, otherwise the JSON "result" code.
        // The Math.random parameter makes every request URL different.
        return Observable.fromCallable(() -> {
            int p2Web = BaseBiz.getP2WebPort();
            String url = "http://" + mP2Ip + ":" + p2Web + "/device.rsp?opt=capture&cmd=snap_task&v=" + Math.random();
            String requestReslt = requestURL(url);
            return requestReslt == null || "".equals(requestReslt) ? -1 : handeJsonData(requestReslt);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> {
                    if (result == 0) {
                        // After a successful capture the line is moved to half the view height,
                        // divided by the view's scan factor.
                        slineY = (mP2CaptureImageView.getHeight() / 2) / (mP2CaptureImageView.getHeightScan());
                        mP2CaptureImageView.setSave(true);
                        if (mSpinner.getSelectedItemPosition() == 0) {
                            mP2CaptureImageView.setShowText(false);
                        } else {
                            mP2CaptureImageView.setShowText(true);
                            KLog.e("ai", "FragmentP2Preview.handleMessage() ");
                        }
                        SharedPreferencesUtil.getInstance(mMainActivity).setDrawText(true);
                        // The overlay is redrawn with no rectangle, only the new line, against the
                        // 320×240 dp reference size.
                        mP2CaptureImageView.setDrawData(
                                0
                                , 0
                                , 0
                                , 0
                                , slineY
                                , false,
                                DensityUtil.dip2px(mMainActivity, 320f), DensityUtil.dip2px(mMainActivity, 240f)
                        );
                        mP2CaptureImageView.invalidate();
                    }
                }).observeOn(Schedulers.io());
    }

    private void actionSave() {
        showProgressDialog();
        // The previous save chain is disposed first. The failure message created below is later
        // compared by mThrowableConsumer to clear the image flag.
        if (savedDisposable != null && !savedDisposable.isDisposed()) savedDisposable.dispose();
        savedDisposable = saveCaptureImgObservable().flatMap(integer -> {
            if (integer != 0) {
                isSave = false;
                return Observable.<Bitmap>error(new NullPointerException(getString(R.string.p2_preview_save_failed)));
            }
            // Only after the device confirms snap_save with result 0 are the parameters sent and
            // the snapshot downloaded again.
            doSaveP2Data();
            return getImageToShowObservable();
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(mBitmapConsumer, mThrowableConsumer);


    }

    /**
     * The lambda parameter shadows the field of the same name. The field is assigned explicitly
     * only on the non-save path, so a save never swaps out the displayed snapshot.
     */
    Consumer<Bitmap> mBitmapConsumer = mImgBitmap -> {
        KLog.e("ai", "FragmentP2Preview.抓拍图片获取成功() ");
        dismissProgressDialog();
        if (isCapture) {
            ToastUtils.getInstance().showToast(mMainActivity, getString(R.string.p2_preview_capture_success));
        }
        if (isSave) {
            ToastUtils.getInstance().showToast(mMainActivity, getString(R.string.setting_serverparam_prompt_success));
            // After a successful save that includes a rectangle, line-only mode ends and
            // passenger-count polling starts.
            if (mP2CaptureImageView.isHasSqure) {
                isOnlyLine = false;
                startGetPassengerCount();
            }
            isSave = false;
            return;
        }
        this.mImgBitmap = mImgBitmap;
        mDownLoadBtn.setEnabled(true);
        if (!(getActivity() == null || getActivity().isFinishing()))
            showCapturedBitmap(mImgBitmap);
    };


    /**
     * Shows the error message as a toast if the fragment is still attached. If the message equals
     * the save-failure text, the image view is marked as having no image.
     */
    Consumer<Throwable> mThrowableConsumer = throwable -> {
        dismissProgressDialog();
        String message = throwable.getMessage();
        if (!(getActivity() == null || !isAdded() || isDetached())) {
            if (mMainActivity != null) {
                Toast.makeText(mMainActivity, message, Toast.LENGTH_SHORT).show();
            }
            if (message.equals(getString(R.string.p2_preview_save_failed))) {

                mP2CaptureImageView.setHasImage(false);
            }
        }
    };

    /**
     * The snapshot is stretched to the view with FIT_XY. In spinner position 0, right after a
     * capture, a one-time tip is shown on the icon view.
     */
    private void showCapturedBitmap(Bitmap bitmap) {
        if (mP2CaptureImageView == null || mSpinner == null) return;
        mP2CaptureImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        mP2CaptureImageView.setImageBitmap(bitmap);
        mP2CaptureImageView.setHasImage(true);
        if (mSpinner.getSelectedItemPosition() == 0 && isCapture) {
            mP2IconView.setCenterText(getString(R.string.p2_param_input_tip));
            mP2IconView.setShowCenterText(true);
            mP2IconView.postInvalidate();
            isCapture = false;
        }
    }

    private Observable<Integer> saveCaptureImgObservable() {
        // Sends snap_save to the device web port and maps the reply to its result code, or -1 on
        // empty or failed requests. It subscribes on io only, so callers choose the thread they
        // observe on.
        return Observable.fromCallable(() -> {
            int p2Web = BaseBiz.getP2WebPort();
            String url = "http://" + mP2Ip + ":" + p2Web + "/device.rsp?opt=capture&cmd=snap_save&v=" + Math.random();
            String requestReslt = requestURL(url);
            return requestReslt == null || "".equals(requestReslt) ? -1 : handeJsonData(requestReslt);
        }).subscribeOn(Schedulers.io());
    }


    private Observable<Bitmap> getImageToShowObservable() {
        return Observable.fromCallable(() -> {
            // The snapshot URL uses port 80 instead of the web port used for snap_task and
            // snap_save. A null bitmap reaches the error consumer as an error, because RxJava 2
            // does not allow a callable to return null.
            final String url = "http://" + mP2Ip + ":80/device.rsp?opt=capture&cmd=snap_data&which=" + ((isStartLogin) ? 0 : 1) + "&v=" + Math.random();
            isStartLogin = false;
            Bitmap bitmap = loadImage(url);
            if (bitmap == null) {
                Observable.error(new NullPointerException(getString(R.string.p2_preview_capture_get_img_faile)));
            }
            return bitmap;

        }).subscribeOn(Schedulers.io());
    }

    private void doDownload() {
        // Without fetched parameters there is nothing to attach geometry to, so the click does
        // nothing.
        if (p2 == null) return;

        showProgressDialog();

        // The geometry is read from the image view in pixels and converted to dp before it is sent
        // with the download request.
        p2.setLineY(DensityUtil.px2dip(mMainActivity, mP2CaptureImageView.getLinePaddingTop()));
        p2.setLeftUpX(String.valueOf(DensityUtil.px2dip(mMainActivity, mP2CaptureImageView.getX1())));
        p2.setLeftUpY(String.valueOf(DensityUtil.px2dip(mMainActivity, mP2CaptureImageView.getY1())));
        p2.setRightDownX(String.valueOf(DensityUtil.px2dip(mMainActivity, mP2CaptureImageView.getX2())));
        p2.setRightDownY(String.valueOf(DensityUtil.px2dip(mMainActivity, mP2CaptureImageView.getY2())));
        mViewModel.download(mP2Ip, p2
                , checkbox_detection_rectangle.isChecked() ? 1 : 0, mDir);
    }


    @Override
    public void onPause() {
        super.onPause();
        if (mP2PreviewBiz == null) return;
        // The stream is paused on the shared single executor, keeping the call off the main
        // thread.
        BaseBiz.executeSingle(() -> {
            mP2PreviewBiz.pauseStream(0, true);
        });

    }

    @Override
    public void onStop() {
        super.onStop();
        // The video is closed on a separate thread. Pending capture and save chains are disposed
        // so their consumers do not run after the fragment stops.
        new Thread(this::closeVideo).start();

        if (captureDisposable != null && !captureDisposable.isDisposed()) captureDisposable.dispose();
        if (savedDisposable != null && !savedDisposable.isDisposed()) savedDisposable.dispose();
    }

    public void closeVideo() {
        if (mP2PreviewBiz != null) {
            mP2PreviewBiz.closeVideo(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The preview object is fetched only once, on the first resume, and reused afterwards.
        if (mP2PreviewBiz == null) {
            mP2PreviewBiz = P2PreviewBizImpl.getInstance();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels any timers and the polling task, dismisses the progress dialog and stops event
        // delivery.
        if (mLoadImgTimer != null) {
            mLoadImgTimer.cancel();
            mLoadImgTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }


        dismissProgressDialog();
        unRegisterEventBus();

    }

    /**
     * One dialog is shared by every operation. It is shown only if it is not already visible, and
     * the first dismiss hides it for all pending operations.
     */
    private void showProgressDialog() {
        if (getActivity() == null) return;

        if (!mXDialog.isShowing()) {
            mXDialog.showDialog();
        }
    }

    private void dismissProgressDialog() {
        if (getActivity() == null) return;

        if (mXDialog != null && mXDialog.isShowing()) {
            mXDialog.dismissDialog();
        }
    }

    /**
     * The stream is opened when a channel event arrives on the main thread. It plays the sub
     * stream into mVideoView and relies on onResume having set mP2PreviewBiz.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void surfaceCreated(MessageEvent.ChannelMsgEvent channelMsgEvent) {
        int chn = channelMsgEvent.getChannel();
        mP2PreviewBiz.openVideo(chn, STEnumType.STStreamType.SUB, mVideoView, 0, false);
    }

    /**
     * Returns the "result" code, or -1 for an empty string, bad JSON or a missing key. For
     * example, {"result":0} gives 0 and {"ok":1} gives -1.
     */
    private int handeJsonData(String resultStr) {
        try {
            if (resultStr == null || "".equals(resultStr))
                return -1;
            JSONObject json = new JSONObject(resultStr);
            return json.getInt("result");
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
        return -1;
    }

    /**
     * 从服务端获取图片
     */
    private Bitmap loadImage(String url) {
        // Connects with a 5 s timeout and decodes the body as a bitmap. Any exception, or a body
        // that cannot be decoded, results in null.
        if (url != null && !"".equals(url)) {

            HttpURLConnection conn;
            Bitmap bitmap = null;
            try {
                URL uri = new URL(url);
                conn = (HttpURLConnection) uri.openConnection();
                conn.setDoInput(true);
                conn.setConnectTimeout(5 * 1000);
                conn.connect();
                InputStream inputStream = conn.getInputStream();
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
            } catch (Exception e) {
                ExceptionHandler.INSTANCE.handle(e);
            }
            return bitmap;
        }
        return null;
    }


    /**
     * Returns the body on HTTP 200, null on any other status, and "" on an exception. Callers
     * treat both null and "" as result -1.
     */
    private String requestURL(String requestURL) {
        HttpURLConnection conn;
        String reslt = null;
        try {
            URL uri = new URL(requestURL);
            conn = (HttpURLConnection) uri.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(5 * 1000);
            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                reslt = readMyInputStream(conn.getInputStream());
            }
        } catch (Exception e) {
            ExceptionHandler.INSTANCE.handle(e);
            return "";
        }
        return reslt;
    }

    /**
     * Copies the stream in 1 KB chunks and decodes the bytes with the platform default charset. On
     * an I/O error it returns a fixed non-JSON message, which handeJsonData maps to -1.
     */
    public String readMyInputStream(InputStream msgStream) {
        ByteArrayOutputStream byteStream = null;
        try {
            byteStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = msgStream.read(buffer)) != -1) {
                byteStream.write(buffer, 0, len);
            }
            msgStream.close();
            byteStream.close();
            byte[] data = byteStream.toByteArray();
            return new String(data);
        } catch (IOException ex) {
            ExceptionHandler.INSTANCE.handle(ex);
            return "获取数据失败。";
        }
    }


    /**
     * 点击保存时需要保存的数据
     */
    private void doSaveP2Data() {
        if (p2 == null) return;
        // Without a rectangle, the corners are sent as zeros so the device keeps only the line.
        if (!mP2CaptureImageView.isHasSqure) {

            sx1 = 0;
            sx2 = 0;
            sy1 = 0;
            sy2 = 0;
        }
        // The line offset is truncated to an int. After sending, the fields are reloaded from the
        // bean so they match what was sent; for example, slineY 37.8 becomes 37.
        p2.setLineY((int) slineY);
        p2.setLeftUpX(String.valueOf(sx1));
        p2.setLeftUpY(String.valueOf(sy1));
        p2.setRightDownX(String.valueOf(sx2));
        p2.setRightDownY(String.valueOf(sy2));
        // The calibration type is the spinner position, the same value the parameter observer uses
        // to restore the spinner.
        p2.setCalibrationType(mSpinner.getSelectedItemPosition());
        p2.setArrowDirection(mDir);

        mViewModel.saveImgData(mP2Ip, p2, checkbox_detection_rectangle.isChecked() ? 1 : 0);
        setSData(Float.parseFloat(p2.getLeftUpX())
                , Float.parseFloat(p2.getLeftUpY())
                , Float.parseFloat(p2.getRightDownX())
                , Float.parseFloat(p2.getRightDownY())
                , p2.getLineY());
    }

    private void initWebView() {
        mWebView.setDrawingCacheBackgroundColor(0x00000000);
        mWebView.buildDrawingCache();
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript and the wide viewport are enabled so the device's settings page renders in
        // the embedded view.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        mWebView.setBackgroundColor(0);
        mWebView.setWebChromeClient(new MyWebChromeClient());
        mWebView.setWebViewClient(new MyWebViewClient());
        String lang = PreferenceConstant.getLanguage();
        // The login URL carries the user name and password as query parameters. If loading fails,
        // showErrorPage masks the password before showing the address.
        mWebView.loadUrl("http://" + mP2Ip + ":80/logincheck.rsp?username=" + username + "&userpwd=" + pwd + "&url=ywbAdvanceSet.rsp&language=" + lang);
    }


    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached())
                return;
            // When loading reaches 100%, the view's height is set to the content height times the
            // screen density, e.g. 300 × 2.0 = 600 px, and the spinner is hidden.
            if (newProgress >= 100) {

                mWebView.getContentHeight();
                LinearLayout.LayoutParams mWebViewParams = (LinearLayout.LayoutParams) mWebView.getLayoutParams();
                mWebViewParams.height = (int) (mWebView.getContentHeight() * getResources().getDisplayMetrics().density);
                mWebView.setLayoutParams(mWebViewParams);

                progressView.setVisibility(View.GONE);


            }
            super.onProgressChanged(view, newProgress);
        }

    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded in the same web view, so navigation stays inside the fragment.
            view.loadUrl(url);
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, final String failingUrl) {

            super.onReceivedError(view, errorCode, description, failingUrl);

            String code = String.valueOf(errorCode);
            // Known WebView error codes are turned into their constant names for the error page.
            // Unknown codes stay numeric.
            switch (errorCode) {
                case ERROR_AUTHENTICATION://认证失败
                    code = "ERROR_AUTHENTICATION";
                    break;
                case ERROR_BAD_URL: //url错误
                    code = "ERROR_BAD_URL";
                    break;
                case ERROR_CONNECT://连接失败
                    code = "ERROR_CONNECT";
                    break;
                // ERROR_FILE has no body of its own, so it falls through and is labelled like an
                // SSL handshake failure.
                case ERROR_FILE:
                case ERROR_FAILED_SSL_HANDSHAKE: //SSL认证失败
                    code = "ERROR_FAILED_SSL_HANDSHAKE";
                    break;
                case ERROR_FILE_NOT_FOUND: //文件找不到
                    code = "ERROR_FILE_NOT_FOUND";
                    break;
                case ERROR_HOST_LOOKUP://HOST主机查找失败
                    code = "ERROR_HOST_LOOKUP";
                    break;
                case ERROR_IO://输入输出流异常
                    code = "ERROR_IO";
                    break;
                case ERROR_PROXY_AUTHENTICATION://主机代理认证失败
                    code = "ERROR_PROXY_AUTHENTICATION";
                    break;
                case ERROR_REDIRECT_LOOP://重定向循环
                    code = "ERROR_REDIRECT_LOOP";
                    break;
                case ERROR_TIMEOUT://连接超时
                    code = "ERROR_TIMEOUT";
                    break;
                case ERROR_TOO_MANY_REQUESTS:
                    code = "ERROR_TOO_MANY_REQUESTS";
                    break;
                case ERROR_UNKNOWN: //未知错误
                    code = "ERROR_UNKNOWN";
                    break;
                case ERROR_UNSUPPORTED_AUTH_SCHEME:
                    code = "ERROR_UNSUPPORTED_AUTH_SCHEME";
                    break;
                case ERROR_UNSUPPORTED_SCHEME: //不支持该链接请求
                    code = "ERROR_UNSUPPORTED_SCHEME";
                    break;
            }
            if (mWebView != null) {
                // The error page is loaded and the web view is then hidden. The progress view is
                // hidden either way.
                mWebView.loadDataWithBaseURL(null, showErrorPage(code, failingUrl), "text/html", "UTF-8", null);
                mWebView.setVisibility(View.GONE);
            }
            progressView.setVisibility(View.GONE);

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


    public boolean isNeedSure() {
        // True only when the host is alive, a snapshot exists, spinner position 1 is selected, and
        // a capture is pending, line-only mode is set, or a save finished without a rectangle.
        if (!(getActivity() == null || getActivity().isFinishing() || isDetached()) && mImgBitmap != null) {
            boolean isAuto = mSpinner != null && mSpinner.getSelectedItemPosition() == 0;
            return (!isAuto) && (isCapture || isOnlyLine || (isSave && !mP2CaptureImageView.isHasSqure));
        }
        return false;
    }

    private TimerTask mTimerTask;
    private Timer timer = new Timer();

    /**
     * Restarts polling. The old task and Timer are cancelled and a new Timer is created, because a
     * cancelled java.util.Timer cannot schedule again. The task first runs at once and then every
     * 2 s on the timer thread.
     */
    private void startGetPassengerCount() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }

        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (isLoadFinish) {
                    Log.e(TAG, "== refreshing, time is " + DateUtils.getGMTDate(System.currentTimeMillis()));
                    mViewModel.loadNumOnBoard(mP2Ip);
                }
            }
        };
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(mTimerTask, 0, UPDATE_DELAYED_TIME);
    }

    /**
     * After this cancel, the Timer cannot be reused; startGetPassengerCount always creates a new
     * one.
     */
    private void cancelGetPassengerCount() {
        timer.cancel();
    }


    /**
     * Reacts to the parameter dialog's saved event by sending snap_save. On result 0 it clears the
     * tip, shows the success toast and starts polling. Other results only dismiss the progress
     * dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onP2InputParamSaved(MessageEvent.P2DialogInputParamSaved savedEvent) {
        showProgressDialog();
        saveCaptureImgObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            dismissProgressDialog();
            if (integer == 0) {
                mP2IconView.setCenterText("");
                mP2IconView.setShowCenterText(false);
                mP2IconView.postInvalidate();
                ToastUtils.getInstance().showToast(mMainActivity, getString(R.string.setting_serverparam_prompt_success));
                startGetPassengerCount();
            }

        }, throwable -> {
            ExceptionHandler.INSTANCE.handle(throwable);
            dismissProgressDialog();
        });

    }
}
