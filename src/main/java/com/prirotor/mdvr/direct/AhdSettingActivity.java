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
import com.symetia.ibase.entity.LoginResult;
import com.symetia.netdevice.devtype.STAHDOprType;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.databinding.ActivityAhdSettingBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * AHD camera settings: shows one channel's live video and drives the camera's own menu over the
 * coax (UTC) with the up, down, left, right and OK keys. One radio button per channel picks the
 * camera; devices without UTC show a notice instead of the keys.
 */
public class AhdSettingActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityAhdSettingBinding mBinding;
    private int mChannelCount;
    private long mAllChannelBits;
    private int mCurrentChannel = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityAhdSettingBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        LoginResult loginResult = GlobalDataUtils.getInstance().getLoginResult();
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

        if (mChannelCount > 0) {
            showChannel(0);
        }
    }

    /**
     * Plays the given channel alone in the video area.
     */
    private void showChannel(int channel) {
        mCurrentChannel = channel;
        Account account = new Account("", mChannelCount, mAllChannelBits, channel, mAllChannelBits,
                VideoFrameType.SINGLE.get());
        getSupportFragmentManager().beginTransaction()
                .replace(mBinding.ahdContainer.getId(),
                        FragmentUtcVideoView.newInstance(account, VideoFrameType.SINGLE.get(), channel))
                .commit();
    }

    @Override
    public void onClick(View v) {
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
