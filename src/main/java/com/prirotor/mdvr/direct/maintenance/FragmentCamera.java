/*
 * Runs a camera preview inside a fragment, takes maintenance photos, saves them as JPEG-encoded
 * files and, in platform mode, posts each saved photo as an upload event. The host activity chosen
 * in onAttach sets the global maintenance type and whether a car number is required before
 * shooting. onResume opens the camera after a short delay and binds it to the surface, using the
 * size that surfaceChanged recorded. onPause and surfaceDestroyed release it. A shot runs on a
 * background AsyncTask that blocks on a shared CountDownLatch until the picture callback has saved
 * the file, and the shutter button is re-enabled only after that. Tap-to-focus maps screen touches
 * into the camera's -1000..1000 area space.
 */
package com.prirotor.mdvr.direct.maintenance;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.utils.GlobalDataUtils;
import com.socks.library.KLog;
import com.prirotor.mdvr.direct.LocalMainTainPicActivity;
import com.prirotor.mdvr.direct.MainActivity;
import com.prirotor.mdvr.direct.MaintenanceActivity;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.fragment.BaseFragment;
import com.prirotor.mdvr.direct.listener.OnCameraListener;
import com.prirotor.mdvr.direct.util.DateUtils;
import com.prirotor.mdvr.direct.util.FileUtils;
import com.prirotor.mdvr.direct.util.SharedPreferencesUtil;
import com.prirotor.mdvr.direct.util.ToastUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentCamera extends BaseFragment implements SurfaceHolder.Callback {
    private static final String IS_SHOW_PREBTN = "IS_SHOW_PREBTN";
    /**
     * Picture heights above this value are saved at JPEG quality 60, and those at or below it at
     * 100; see setCameraParams.
     */
    private static final int PICTURE_HEIGTH = 1080;
    public SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    public Button mTakePicButton;
    private TakePictureAsyTask mTakePictureAsyTask;
    // Counted down once the picture being taken is saved and the preview restarted, or once the
    // camera is released, after which its picture never comes.
    private volatile CountDownLatch mPictureHandled = new CountDownLatch(0);
    private Camera mCamera;
    /**
     * Camera index passed to Camera.open; nothing shown changes it from 0.
     */
    private int switchCamera = 0;

    public Button mTakePicPreBtn;
    private boolean isShowPreBtn;
    public View mFocusView;
    public RelativeLayout mFrameLayout;
    private OnCameraListener onCameraListener;
    /**
     * When true, each new picture deletes the file of the one saved before it, so at most one file
     * from this fragment is kept.
     */
    private boolean onlySaveLastPicture;
    /**
     * Suffix added to picture file names and sent with upload events; 0 means no suffix.
     */
    private int fixedPosition;
    /**
     * Absolute path of the most recently saved picture, reused for deletion and for the upload
     * event.
     */
    private String lastPicturePath;
    private String lastPictureFullName;
    Button mBtnSetCarnumber;
    TextView mTextCarNumber;
    ConstraintLayout mConstraintLayout;
    private boolean showBtnSetCarNumber;
    int height;
    int width;
    /**
     * Surface size captured at the first global layout with a non-zero width; setVisibility
     * restores this size when the preview is shown again.
     */
    private Point point;
    private View mCameraView;
    private static final String TAG = FragmentCamera.class.getSimpleName();

    @Override
    public int bindLayout() {
        return R.layout.device_profile_operations_takepic;
    }


    public void setOnCameraListener(OnCameraListener onCameraListener) {
        this.onCameraListener = onCameraListener;
    }

    /**
     * The flag travels in the arguments Bundle, so it is restored if the system recreates the
     * fragment; onCreate reads it back.
     */
    public static FragmentCamera getInstance(boolean isShowPreBtn) {
        FragmentCamera fragmentCamera = new FragmentCamera();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_SHOW_PREBTN, isShowPreBtn);
        fragmentCamera.setArguments(bundle);
        return fragmentCamera;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the previous-button flag stays false and that button is hidden.
        if (getArguments() == null) return;
        isShowPreBtn = getArguments().getBoolean(IS_SHOW_PREBTN);
    }

    @Override
    public void initViews(View... views) {
        super.initViews(views);
        // views[0] is the root view that the global layout listener is attached to in onResume and
        // onHiddenChanged.
        mCameraView = views[0];
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Car number source depends on mode: without the set button it comes from the global data
        // holder, and only if non-null; with it, the number stored in shared preferences is shown.
        if (!showBtnSetCarNumber && GlobalDataUtils.getInstance().getCarNumber() != null) {
            mTextCarNumber.setText(GlobalDataUtils.getInstance().getCarNumber());
        }
        if (showBtnSetCarNumber) {
            mTextCarNumber.setText(SharedPreferencesUtil.getInstance(getContext()).getCarNumber());
        }
        mTakePicPreBtn.setVisibility(isShowPreBtn ? View.VISIBLE : View.GONE);
        if (showBtnSetCarNumber) {
            mBtnSetCarnumber.setVisibility(View.VISIBLE);
        }
    }

    public void onPre(View view) {
        EventBus.getDefault().post(new MessageEvent.TakePicPreMsg());
    }

    public void onBrowsePic(View view) {
        EventBus.getDefault().post(new MessageEvent.BrowsePhotoThumbnailMsg());
    }

    public void onTakePic(View view) {
        // When a car number is required, an empty label blocks the shot with a toast and the
        // button stays enabled.
        if (showBtnSetCarNumber && TextUtils.isEmpty(mTextCarNumber.getText().toString())) {
            Toast.makeText(getActivity(), R.string.maintain_take_picture_error_tip, Toast.LENGTH_SHORT).show();
            return;
        }
        takePicture();
        // The button stays disabled until TakePictureAsyTask.onPostExecute runs, which blocks
        // double shots while one is in flight.
        mTakePicButton.setEnabled(false);
    }

    public void onViewClicked() {
        // The dialog is shown through the child fragment manager under the tag "car".
        SetCarNumberFragment setCarNumberFragment = new SetCarNumberFragment();
        setCarNumberFragment.show(getChildFragmentManager().beginTransaction(), "car");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCameraViewVisibility(MessageEvent.CameraViewStatus viewVisibile) {
        setVisibility(viewVisibile.isVisible());
    }

    private void setVisibility(boolean visibile) {
        // Before the first layout no size is known, so the call does nothing.
        if (point == null) return;
        ViewGroup.LayoutParams layoutParams = mSurfaceView.getLayoutParams();
        if (visibile) {
            layoutParams.width = point.x;
            layoutParams.height = point.y;
        } else {
            // Hiding collapses the surface to 0x0 as well as setting it GONE, and showing restores
            // the size held in point.
            layoutParams.width = 0;
            layoutParams.height = 0;
        }
        mSurfaceView.setVisibility(visibile ? View.VISIBLE : View.GONE);
        mSurfaceView.setLayoutParams(layoutParams);
    }

    @Override
    public void onPause() {
        super.onPause();
        unRegisterEventBus();
        mCameraView.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
        // The camera is released while paused, even if the surface survives; onResume opens it again.
        mPictureHandled.countDown();
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            unRegisterEventBus();
            mCameraView.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
        } else {
            registerEventBus();
            mCameraView.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
            if (!showBtnSetCarNumber && GlobalDataUtils.getInstance().getCarNumber() != null) {
                mTextCarNumber.setText(GlobalDataUtils.getInstance().getCarNumber());
            }
            if (showBtnSetCarNumber) {
                mTextCarNumber.setText(SharedPreferencesUtil.getInstance(getContext()).getCarNumber());
            }
            mTakePicPreBtn.setVisibility(isShowPreBtn ? View.VISIBLE : View.GONE);
            if (showBtnSetCarNumber) {
                mBtnSetCarnumber.setVisibility(View.VISIBLE);
            }
        }
    }

    ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Only the first layout with a non-zero width sets point, so later resizes to 0 when
            // hidden do not overwrite the stored size.
            if (point == null || point.x == 0) {
                point = new Point(mSurfaceView.getWidth(), mSurfaceView.getHeight());
            }
            // The ConstraintSet is cloned from the current layout, then width and height
            // constraints for the surface view are set to 0 and applied back to the layout.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(mConstraintLayout);
            if (mConstraintLayout.getWidth() * 1.0f / mConstraintLayout.getHeight() < 16 / 9f) {
                constraintSet.constrainWidth(R.id.camera_surfaceView, 0);
                constraintSet.constrainHeight(R.id.camera_surfaceView, 0);
            } else {
                constraintSet.constrainWidth(R.id.camera_surfaceView, 0);
                constraintSet.constrainHeight(R.id.camera_surfaceView, 0);
            }
            constraintSet.applyTo(mConstraintLayout);
        }
    };

    private void surfaceTouchEvent() {
        // Touch focus is installed only after the preview has started in onResume, so taps cannot
        // reach a camera that was never opened.
        mFrameLayout.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                int focusWidth = mFocusView.getWidth();
                int focusHeight = mFocusView.getHeight();
                mFocusView.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_focus_focusing));
                // The focus marker is centred on the touch point by offsetting half its size; for
                // example, a 100x100 marker at touch (300, 400) is placed at (250, 350).
                mFocusView.setX(event.getX() - focusWidth / 2);
                mFocusView.setY(event.getY() - focusHeight / 2);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                focusOnTouch(event);
            }
            // Returning true consumes ACTION_DOWN, which is needed for the later ACTION_UP to be
            // delivered to this listener.
            return true;
        });
    }

    @Override
    public void onDestroy() {
        // Cancels any picture task still running, so its await is interrupted.
        freeAsyTask();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerEventBus();
        // The fragment registers itself as surface callback here so surfaceChanged records the
        // size used for camera parameters.
        mSurfaceHolder.addCallback(this);
        // This listener is added on resume or show and removed on pause or hide, so it never
        // stays registered across a pause.
        mCameraView.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
        // The decor view post runs after the current layout pass, and the extra 200 ms delay lets
        // the surface settle before the camera is opened.
        getActivity().getWindow().getDecorView().post(() -> {
            new Handler().postDelayed(() -> {
                // This runs about 200 ms after the resume, so the fragment may already be paused or
                // gone. Opening the camera then would hold it with no surface owner.
                if(getActivity() == null || getActivity().isFinishing() || !isAdded() || isDetached() || !isResumed()) return;
                try {
                    // Camera.open(int) exists from API level 9; older levels only have the
                    // no-argument back-camera form.
                    if (Build.VERSION.SDK_INT >= 9) {
                        mCamera = Camera.open(switchCamera);
                    } else {
                        mCamera = Camera.open();
                    }
                    if (onCameraListener != null) {
                        onCameraListener.takePictureVisibility(View.VISIBLE);
                    }
                    mFrameLayout.setVisibility(View.VISIBLE);
                    // Preview parameters use the width and height from surfaceChanged; if that has
                    // not run yet both are 0.
                    if (mSurfaceHolder != null && mCamera != null) {
                        mCamera.setPreviewDisplay(mSurfaceHolder);
                        setCameraParams(mCamera, width, height);
                        mCamera.startPreview();
                        surfaceTouchEvent();
                    }
                } catch (Exception e) {
                    // Any failure while opening or starting the preview hides the capture controls
                    // and frame and shows a toast, leaving mCamera possibly opened but without a
                    // preview.
                    if (onCameraListener != null) {
                        onCameraListener.takePictureVisibility(View.GONE);
                    }
                    mFrameLayout.setVisibility(View.GONE);
                    ToastUtils.getInstance().showToast(getContext(), getResources().getString(R.string.tv_operations_open_camera_failed));
                    Log.e(TAG, e.getMessage());

                }
            }, 200);
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity type sets the global maintenance type read later when pictures are
        // saved, and whether a car number must be set; any other host leaves both unchanged.
        if (activity instanceof MainActivity) {
            Constant.CURRENT_MAINTAIN_TYPE = Constant.MAINTAIN_TYPE.LOGIN_DEVICE;
            showBtnSetCarNumber = false;
        } else if (activity instanceof MaintenanceActivity) {
            Constant.CURRENT_MAINTAIN_TYPE = Constant.MAINTAIN_TYPE.LOGIN_PLATFORM;
            showBtnSetCarNumber = true;
        }else if (activity instanceof LocalMainTainPicActivity){
            Constant.CURRENT_MAINTAIN_TYPE = Constant.MAINTAIN_TYPE.OFFLINE;
            showBtnSetCarNumber = true;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Keeps the holder that actually owns the created surface for setPreviewDisplay.
        mSurfaceHolder = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Recorded for setCameraParams; the preview orientation is not adjusted here.
        this.width = width;
        this.height = height;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releases any thread blocked in doInBackground, because the pending picture callback will
        // not arrive after release.
        mPictureHandled.countDown();
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }


    private void setCameraParams(Camera camera, int width, int height) {
        Camera.Parameters parameters = mCamera.getParameters();
        List<Camera.Size> pictureSizeValueStrings = parameters.getSupportedPictureSizes();
        // Ratio is height/width of the surface; for example, a 1080x1920 portrait surface gives
        // 1920/1080, about 1.778, which is then compared with each camera size's width/height.
        float ratio = (float) height / width;
        Camera.Size piuctureSize = getProperSize(pictureSizeValueStrings, ratio);
        // When no size matches the ratio or 4:3, the camera's current picture size is kept.
        if (piuctureSize == null) piuctureSize = parameters.getPictureSize();
        // For example, a 4032x3024 picture size gives quality 60, while 1440x1080 gives 100; this
        // global value is used later when the bitmap is re-encoded.
        if (piuctureSize.height > PICTURE_HEIGTH) {
            Constant.QUALITY = 60;
        } else {
            Constant.QUALITY = 100;
        }
        List<Camera.Size> previewSizeValueStrings = parameters.getSupportedPreviewSizes();
        Camera.Size cameraSize = getProperSize(previewSizeValueStrings, ratio);
        parameters.setPictureSize(piuctureSize.width, piuctureSize.height);
        // The preview size is only changed when a matching size exists; otherwise the camera
        // default stays.
        if (cameraSize != null) {
            parameters.setPreviewSize(cameraSize.width, cameraSize.height);
        }
        parameters.setJpegQuality(100);
        // Continuous-picture focus is set only when the device reports it, since setting an
        // unsupported mode would make setParameters throw.
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        mCamera.cancelAutoFocus();
        mCamera.setParameters(parameters);
    }

    /**
     * Returns the first size whose width/height equals the ratio exactly, else the first exact 4:3
     * size, else null. Float equality means sizes only match when both ratios round to the same
     * float, such as 1920/1080 and 1280/720. A NaN ratio from a 0x0 surface never matches, so the
     * 4:3 search decides.
     */
    private Camera.Size getProperSize(List<Camera.Size> pictureSizeList, float screenRatio) {
        Camera.Size properSize = null;
        for (Camera.Size size : pictureSizeList) {
            float currentRatio = ((float) size.width) / size.height;
            KLog.e("ai", "w:h  " + size.width + "  " + size.height + " " + currentRatio);
            if (currentRatio == screenRatio) {
                properSize = size;
                break;
            }
        }
        if (properSize == null) {
            for (Camera.Size size : pictureSizeList) {
                float currentRatio = ((float) size.width) / size.height;
                if (currentRatio == 4.0f / 3) {
                    properSize = size;
                    break;
                }
            }
        }
        return properSize;
    }

    /**
     * Cancels any earlier task before starting a new one. The thread pool executor is used so a
     * task blocked on the latch does not hold up others on the serial executor.
     */
    public void takePicture() {
        freeAsyTask();
        mTakePictureAsyTask = new TakePictureAsyTask();
        mTakePictureAsyTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private class TakePictureAsyTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // With no open camera the task ends at once, and onPostExecute still re-enables
                // the button.
                if (mCamera == null) return null;
                // takePicture returns at once and the callback runs later, with the preview stopped
                // until it restarts it. doInBackground therefore waits for it, so onPostExecute
                // re-enables the button only once the picture is written and a new one can be taken.
                mPictureHandled = new CountDownLatch(1);
                mCamera.takePicture(null, null, null, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {
                        String filePath = Constant.getMaintainCameraDirPath();
                        // The JPEG bytes are decoded to a bitmap and re-encoded below at
                        // Constant.QUALITY, so the saved quality follows the picture size chosen
                        // in setCameraParams.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        File pictureFile = new File(filePath);
                        if (!pictureFile.exists()) {
                            pictureFile.mkdirs();
                        }
                        // The previous file is removed before the new name is created, so with
                        // onlySaveLastPicture a failed save leaves no picture at all.
                        if (!TextUtils.isEmpty(lastPicturePath) && onlySaveLastPicture) {
                            new File(lastPicturePath).delete();
                        }
                        // For example, fixedPosition 3 gives names like CAM_<timestamp>_3.png, and
                        // 0 gives CAM_<timestamp>.png.
                        String location = fixedPosition == 0 ? "" : "_" + fixedPosition;
                        lastPictureFullName = "CAM_" + DateUtils.getCurrentTimestamp() + location + ".png";
                        File destPicFile = new File(filePath, lastPictureFullName);
                        lastPicturePath = destPicFile.getAbsolutePath();
                        boolean successfullySaved = false;
                        BufferedOutputStream outputStream = null;
                        try {
                            outputStream = new BufferedOutputStream(new FileOutputStream(destPicFile));
                            bitmap.compress(Bitmap.CompressFormat.JPEG, Constant.QUALITY, outputStream);
                            outputStream.flush();
                            // The media scan is requested before recycle; successfullySaved is set
                            // only if every step up to here completed without an exception.
                            FileUtils.refreshFile(getActivity(), destPicFile);
                            bitmap.recycle();
                            successfullySaved = true;
                        } catch (Exception ex) {

                        } finally {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Exception ex) {
                                    // A failing close marks the save as failed, so the preview is
                                    // not restarted and no upload event is posted.
                                    successfullySaved = false;
                                }
                            }
                        }
                        if (successfullySaved) {
                            try {
                                mCamera.startPreview();
                            } catch (Exception e) {
                                // If the preview cannot restart the camera is released, and later
                                // shots return early because mCamera is null.
                                mCamera.release();
                                mCamera = null;
                            }
                            // Only platform-login mode posts the upload event; it carries the car
                            // number shown on screen, the file, its path and name, and the fixed
                            // position.
                            if (Constant.CURRENT_MAINTAIN_TYPE == Constant.MAINTAIN_TYPE.LOGIN_PLATFORM) {
                                MessageEvent.MaintainUploadSinglePicture pictureMaintain = new MessageEvent.MaintainUploadSinglePicture();
                                pictureMaintain.setCarNumber(mTextCarNumber.getText().toString());
                                pictureMaintain.setFile(new File(lastPicturePath));
                                pictureMaintain.setPicturePath(lastPicturePath);
                                pictureMaintain.setFixedPosition(fixedPosition);
                                pictureMaintain.setPictureFullName(lastPictureFullName);
                                EventBus.getDefault().post(pictureMaintain);
                            }
                        }
                        // The latch is counted down whether or not the save worked, so
                        // doInBackground never waits on a failed save.
                        mPictureHandled.countDown();
                    }
                });
                // Cancelling the task interrupts this wait, and the resulting exception is logged
                // below; a cancelled AsyncTask then skips onPostExecute.
                mPictureHandled.await();
            } catch (Exception ex) {
                Log.e("Exception", ex.getMessage());
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            if (onCameraListener != null) {
                onCameraListener.showLoad(true);
            }
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // A 50 ms shrink toward the centre of the preview acts as shutter feedback.
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.6f, 1.0f, 0.6f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(50);
            scaleAnimation.setFillBefore(true);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            mSurfaceView.startAnimation(scaleAnimation);
            // Re-enables shooting both on the fragment button and through the listener.
            mTakePicButton.setEnabled(true);
            if (onCameraListener != null) {
                onCameraListener.takePictureEnable(true);
                onCameraListener.showLoad(false);
            }
            super.onPostExecute(aVoid);
        }
    }

    private void focusOnTouch(MotionEvent event) {
        int[] location = new int[2];
        mFrameLayout.getLocationOnScreen(location);
        // The frame layout's screen location bounds are used with raw touch coordinates, so both
        // are in screen space; the focus area matches the marker size and the metering area is 1.5
        // times larger.
        Rect focusRect = calculateTapArea(mFocusView.getWidth(), mFocusView.getHeight(), 1.f, event.getRawX(), event.getRawY(), location[0], location[0] + mFrameLayout.getWidth(), location[1], location[1] + mFrameLayout.getHeight());
        Rect meteringRect = calculateTapArea(mFocusView.getWidth(), mFocusView.getHeight(), 1.5f, event.getRawX(), event.getRawY(), location[0], location[0] + mFrameLayout.getWidth(), location[1], location[1] + mFrameLayout.getHeight());
        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            // Areas are set only when the device supports at least one; weight 1000 is the top of
            // the weight range Camera.Area accepts.
            if (parameters.getMaxNumFocusAreas() > 0) {
                List<Camera.Area> focusAreas = new ArrayList<>();
                focusAreas.add(new Camera.Area(focusRect, 1000));
                parameters.setFocusAreas(focusAreas);
            }
            if (parameters.getMaxNumMeteringAreas() > 0) {
                List<Camera.Area> meteringAreas = new ArrayList<>();
                meteringAreas.add(new Camera.Area(meteringRect, 1000));
                parameters.setMeteringAreas(meteringAreas);
            }
            try {
                // A rejected parameter set is logged, and autoFocus below is still requested with
                // the earlier parameters.
                mCamera.setParameters(parameters);
            } catch (Exception e) {
                Log.e("Exception", "focusOnTouch " + e.getMessage());
            }
            mCamera.autoFocus(mAutoFocusCallback);
        }
    }

    private Camera.AutoFocusCallback mAutoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean b, Camera camera) {
            // The marker drawable shows success or failure, and setFocusView clears it one second
            // later.
            if (b) {
                Log.e("mAutoFocusCallback", "mAutoFocusCallback success");
                mFocusView.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_focus_focused));
            } else {
                Log.e("mAutoFocusCallback", "mAutoFocusCallback failed");
                mFocusView.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_focus_failed));
            }
            setFocusView();
        }
    };

    /**
     * 计算聚焦区域
     *
     * @param focusWidth     聚焦View宽
     * @param focusHeight    聚焦View高
     * @param areaMultiple   聚焦区域至聚焦View的倍数，1代表和聚焦View一样大
     * @param x              点击的X
     * @param y              点击的Y
     * @param previewleft    预览图的左边
     * @param previewRight   预览图的右边
     * @param previewTop     预览图的上边
     * @param previewBottom, 预览图的下边
     */
    private Rect calculateTapArea(int focusWidth, int focusHeight, float areaMultiple, float x, float y, int previewleft, int previewRight, int previewTop, int previewBottom) {
        // Worked example: a preview from (0,0) to (1080,1920), a 100x100 focus view, multiple 1
        // and a tap at (540,960) give centre (540,960) and units 0.54 and 0.96. left =
        // (540-50-540)/0.54 = -92 and top = -52. right = -92+100/0.54 = 93 and bottom = 52, a box
        // around the centre.
        int areaWidth = (int) (focusWidth * areaMultiple);
        int areaHeight = (int) (focusHeight * areaMultiple);
        int centerX = (previewleft + previewRight) / 2;
        int centerY = (previewTop + previewBottom) / 2;
        double unitx = ((double) previewRight - (double) previewleft) / 2000;
        double unity = ((double) previewBottom - (double) previewTop) / 2000;
        // Each edge is clamped to the camera's -1000..1000 area space, so taps near the border
        // give a smaller rectangle instead of an out-of-range one.
        int left = clamp((int) (((x - areaWidth / 2 - centerX) / unitx)), -1000, 1000);
        int top = clamp((int) (((y - areaHeight / 2 - centerY) / unity)), -1000, 1000);
        int right = clamp((int) (left + areaWidth / unitx), -1000, 1000);
        int bottom = clamp((int) (top + areaHeight / unity), -1000, 1000);
        return new Rect(left, top, right, bottom);
    }

    /**
     * Limits x to [min, max]; for example, clamp(1200, -1000, 1000) returns 1000 and clamp(-5,
     * -1000, 1000) returns -5.
     */
    private int clamp(int x, int min, int max) {
        if (x > max) {
            return max;
        }
        if (x < min) {
            return min;
        }
        return x;
    }

    private void setFocusView() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may have been detached during the one-second delay, so the marker
                // is cleared only while it is still attached.
                if (!isDetached() && mFocusView != null) {
                    mFocusView.setBackgroundDrawable(null);
                }
            }
        }, 1000);

    }

    public void setFixedPosition(int fixedPosition) {
        this.fixedPosition = fixedPosition;
    }


    private void freeAsyTask() {
        if (mTakePictureAsyTask != null) {
            // cancel(true) interrupts the background thread, so a task blocked on the picture
            // latch ends without running onPostExecute.
            mTakePictureAsyTask.cancel(true);
            mTakePictureAsyTask = null;
        }
    }

    public void setOnlySaveLastPicture(boolean onlySaveLastPicture) {
        this.onlySaveLastPicture = onlySaveLastPicture;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMaintainCarNumberSetted(MessageEvent.MaintainCarNumberSetted carNumberSetted) {
        mTextCarNumber.setText(carNumberSetted.getCarNumber());
        SharedPreferencesUtil.getInstance(getContext()).setInputCarNumber(carNumberSetted.getCarNumber());
        if (Constant.CURRENT_MAINTAIN_TYPE == Constant.MAINTAIN_TYPE.LOGIN_PLATFORM) {
            FileUtils.deleteAllFiles(new File(Constant.SAVE_FILES_PATH_PLATFORM + "Camera_Screenshot/"));
        }
    }

}
