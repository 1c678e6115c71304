/*
 * Reads the channel count, channel bits and UTC support from the stored login result, builds one
 * radio button per channel and plays the chosen channel in a replaced video fragment. The
 * recorder's per-channel camera attributes load on an IO thread into mCameraInfos. The control
 * listeners edit the shown channel's entry and send the whole array back. showCameraInfo sets the
 * controls with mShowingCameraInfo raised so those listeners stay silent. Writes and key presses
 * run on an IO thread and report a nonzero result by toast.
 */
package com.prirotor.mdvr.direct;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.seldetor.video.entity.Account;
import com.seldetor.video.entity.VideoFrameType;
import com.seldetor.video.fragment.FragmentUtcVideoView;
import com.seldetor.video.utils.GlobalDataUtils;
import com.seldetor.video.utils.VideoUtils;
import com.symetia.ibase.entity.LoginResult;
import com.symetia.ibase.entity.MdvrInfo;
import com.symetia.netdevice.devtype.STAHDOprType;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.databinding.ActivityAhdSettingBinding;
import com.prirotor.mdvr.direct.util.TextUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * AHD camera settings: shows one channel's live video and drives the camera's own menu over the
 * coax (UTC) with the up, down, left, right and OK keys. One radio button per channel picks the
 * camera; devices without UTC show a notice instead of the keys. The channel's camera attributes
 * on the recorder (MDVR PCA: back mode, flip, mirror, angle) show on the checkbox, radios and
 * angle button, and each change is written back to the recorder.
 */
public class AhdSettingActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityAhdSettingBinding mBinding;
    private int mChannelCount;
    private long mAllChannelBits;
    private int mCurrentChannel = 0;
    private MdvrInfo[] mCameraInfos;
    /** True while the controls are being set from the recorder's values, so they write nothing back. */
    private boolean mShowingCameraInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityAhdSettingBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        LoginResult loginResult = GlobalDataUtils.getInstance().getLoginResult();
        // Without a login result there are no channels, so no radio buttons are built and no video
        // starts.
        mChannelCount = loginResult != null ? loginResult.getChannel() : 0;
        mAllChannelBits = loginResult != null ? loginResult.getAllChannelBits() : 0;
        boolean supportUtc = loginResult != null && loginResult.getIsUtc();
        mBinding.rlCenter.setVisibility(supportUtc ? View.VISIBLE : View.GONE);
        mBinding.tvNotSupportUtcFunction.setVisibility(supportUtc ? View.GONE : View.VISIBLE);

        for (int i = 0; i < mChannelCount; i++) {
            RadioButton button = new RadioButton(this);
            button.setId(View.generateViewId());
            button.setText("CH" + (i + 1));
            final int channel = i;
            button.setOnClickListener(v -> showChannel(channel));
            mBinding.rgAhdSettingUtc.addView(button);
            // Checking the first button only marks it. RadioGroup.check does not run the button's
            // click listener, so channel 0 is started separately below.
            if (i == 0) {
                mBinding.rgAhdSettingUtc.check(button.getId());
            }
        }

        mBinding.btnAhdSetttingUtcBack.setOnClickListener(v -> finish());
        mBinding.btnAhdSettingUtcTop.setOnClickListener(this);
        mBinding.btnAhdSettingUtcBottom.setOnClickListener(this);
        mBinding.btnAhdSettingUtcLeft.setOnClickListener(this);
        mBinding.btnAhdSettingUtcRight.setOnClickListener(this);
        mBinding.btnAhdSettingUtcOk.setOnClickListener(this);

        // Like the listeners below, this one does nothing before the recorder's attributes arrive
        // or while showCameraInfo is setting the checkbox.
        mBinding.ahdBackModeCheckbox.setOnCheckedChangeListener((button, checked) -> {
            MdvrInfo info = editableCameraInfo();
            if (info != null) {
                info.setBm(checked ? 1 : 0);
                saveCameraInfo();
            }
        });
        mBinding.rgFlip.setOnCheckedChangeListener((group, id) -> {
            MdvrInfo info = editableCameraInfo();
            if (info != null) {
                info.setFlipStatus(id == R.id.btn_spinner_flip_yes ? 1 : 0);
                saveCameraInfo();
            }
        });
        mBinding.rgMirro.setOnCheckedChangeListener((group, id) -> {
            MdvrInfo info = editableCameraInfo();
            if (info != null) {
                info.setIsm(id == R.id.btn_spinner_mirror_yes ? 1 : 0);
                saveCameraInfo();
            }
        });
        mBinding.btnSpinnerAngle.setOnClickListener(v -> {
            MdvrInfo info = editableCameraInfo();
            if (info != null) {
                // RT codes: 0 is 0 degrees, 3 is +90, 1 is -90 (MdvrInfo.getAngle).
                info.setRt(info.getRt() == 0 ? 3 : info.getRt() == 3 ? 1 : 0);
                // The angle button has no checked state of its own, so its label and the preview
                // image are refreshed by hand.
                showCameraInfo();
                saveCameraInfo();
            }
        });

        if (mChannelCount > 0) {
            // mCameraInfos is still null here, so this only starts the video. The attribute
            // controls fill in when the fetch below delivers.
            showChannel(0);
        }
        Observable.fromCallable(() -> {
                    MdvrInfo[] infos = TextUtils.getMdvrInfos(GeneralImpl.getInstance().getCameraInfo());
                    // A null parse result becomes an empty array, which leaves no channel with
                    // editable attributes.
                    return infos != null ? infos : new MdvrInfo[0];
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(infos -> {
                    // Replaces any earlier array and then shows the channel that was chosen
                    // meanwhile.
                    mCameraInfos = infos;
                    showCameraInfo();
                }, exc -> ExceptionHandler.INSTANCE.handle(exc));
    }

    /** The shown channel's camera attributes, or null before the recorder's have come or while they are being shown. */
    private MdvrInfo editableCameraInfo() {
        // The length check covers a recorder that reports fewer entries than there are channels.
        if (mShowingCameraInfo || mCameraInfos == null || mCurrentChannel >= mCameraInfos.length) {
            return null;
        }
        return mCameraInfos[mCurrentChannel];
    }

    /** Sets the controls from the shown channel's camera attributes; back mode only where the recorder has it. */
    private void showCameraInfo() {
        if (mCameraInfos == null || mCurrentChannel >= mCameraInfos.length) {
            return;
        }
        MdvrInfo info = mCameraInfos[mCurrentChannel];
        // setChecked and check call the change listeners at once, which would otherwise write each
        // shown value straight back.
        mShowingCameraInfo = true;
        mBinding.ahdBackModeCheckbox.setVisibility(info.getBm() == -1 ? View.GONE : View.VISIBLE);
        mBinding.ahdBackModeCheckbox.setChecked(info.isOpenBackMode());
        mBinding.rgFlip.check(info.isOpenFlipOver() ? R.id.btn_spinner_flip_yes : R.id.btn_spinner_flip_no);
        mBinding.rgMirro.check(info.isOpenMirror() ? R.id.btn_spinner_mirror_yes : R.id.btn_spinner_mirror_no);
        mBinding.btnSpinnerAngle.setText(info.getAngle() + "°");
        mBinding.ivAhdSettingAngle.setRotation(info.getAngle());
        mShowingCameraInfo = false;
    }

    /** Writes all channels' camera attributes to the recorder. */
    private void saveCameraInfo() {
        // The string is built on the main thread, so it captures the array as it stands after this
        // change. It carries every channel, not only the shown one.
        String cameraInfo = TextUtils.getCameraInfoString(mCameraInfos);
        Observable.fromCallable(() -> GeneralImpl.getInstance().setCameraInfo(cameraInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Zero means success. Any other result only shows a toast, and the edited
                    // values stay in mCameraInfos.
                    if (result != 0) {
                        Toast.makeText(this, R.string.ahd_setting_utc_setting_failed, Toast.LENGTH_SHORT).show();
                    }
                }, exc -> ExceptionHandler.INSTANCE.handle(exc));
    }

    /**
     * Plays the given channel alone in the video area.
     */
    private void showChannel(int channel) {
        mCurrentChannel = channel;
        showCameraInfo();
        Account account = new Account("", mChannelCount, mAllChannelBits, channel, mAllChannelBits,
                VideoFrameType.SINGLE.get());
        // The video size is the full screen width by the container's layout height.
        VideoUtils.getInstance().setLastSize(getResources().getDisplayMetrics().widthPixels, mBinding.ahdContainer.getLayoutParams().height);
        // Replacing the fragment drops the previous channel's video before the new one plays.
        getSupportFragmentManager().beginTransaction()
                .replace(mBinding.ahdContainer.getId(),
                        FragmentUtcVideoView.newInstance(account, VideoFrameType.SINGLE.get(), channel))
                .commit();
    }

    @Override
    public void onClick(View v) {
        // Only the five key buttons use this listener, so the final else is reached only by the OK
        // button.
        STAHDOprType type;
        if (v == mBinding.btnAhdSettingUtcTop) {
            type = STAHDOprType.UP;
        } else if (v == mBinding.btnAhdSettingUtcBottom) {
            type = STAHDOprType.DOWN;
        } else if (v == mBinding.btnAhdSettingUtcLeft) {
            type = STAHDOprType.LEFT;
        } else if (v == mBinding.btnAhdSettingUtcRight) {
            type = STAHDOprType.RIGHT;
        } else {
            type = STAHDOprType.OK;
        }
        // Copied so that a channel switch made before the background call runs does not redirect
        // the key press.
        int channel = mCurrentChannel;
        Observable.fromCallable(() -> GeneralImpl.getInstance().controlAhdChannel(channel, type, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result != 0) {
                        Toast.makeText(this, R.string.ahd_setting_utc_setting_failed, Toast.LENGTH_SHORT).show();
                    }
                }, exc -> ExceptionHandler.INSTANCE.handle(exc));
    }
}
