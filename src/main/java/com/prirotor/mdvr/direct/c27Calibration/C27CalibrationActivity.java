/*
 * Shows a captured frame for one camera channel and lets the user adjust and save C27 calibration
 * points on it. initViews reads the "channel" and "filePath" extras, loads the image, sets the
 * image view's aspect ratio and asks C27CalibrationViewModel for the stored parameters. Two
 * LiveData observers then fill the image view and report the save result. EventBus registration
 * starts in initViews and is removed in finish and onDestroy. A C27message event opens a dialog
 * whose OK button closes the screen.
 */
package com.prirotor.mdvr.direct.c27Calibration;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetor.video.entity.MessageEvent;
import com.symetia.ibase.base.BaseActivity;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class C27CalibrationActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    Button mBtnBack;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.image)
    C27CalibrationImageView mImage;
    @BindView(R.id.layout_loadig)
    FrameLayout mLayoutLoadig;
    @BindView(R.id.constraintLayout)
    ConstraintLayout mConstraintLayout;
    C27CalibrationViewModel mViewModel;
    /**
     * Stays -1 until initViews reads the "channel" extra, which defaults to 0; the same value goes
     * to both the load call and the save call on the view model.
     */
    int currentChannel = -1;
    /**
     * Created on the first C27message and reused for later ones.
     */
    FragmentCommonDialog commonDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_c27calibration;
    }

    @Override
    public void initViews(View... view) {
        currentChannel = getIntent().getIntExtra("channel", 0);
        String filePath = getIntent().getStringExtra("filePath");
        // This registration is paired with the unregister calls in finish and onDestroy.
        EventBus.getDefault().register(this);

        mImage.setImagePath(filePath);

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mConstraintLayout);
        // The 1.0f factor forces float division, so a 1920x1080 image gives the ratio string
        // "1.7777778" instead of 1, and the view keeps the image's proportions.
        constraintSet.setDimensionRatio(R.id.image, mImage.getImageWidth() * 1.0f / mImage.getImageHeight() + "");
        constraintSet.applyTo(mConstraintLayout);


        mViewModel = ViewModelProviders.of(this).get(C27CalibrationViewModel.class);

        mViewModel.getLivedata_c27Param().observe(this, c27Entity -> {
            // The double post defers initData until after layout has run, so
            // getWidth()/getHeight() return the view's real size rather than 0.
            getWindow().getDecorView().post(() -> new Handler().post(() -> {

                mImage.initData(c27Entity.getDotEntity()
                        , c27Entity.getCrossEntity(), mImage.getWidth(), mImage.getHeight());
                dismissProgress();
            }));
        });

        // The request is made after the observer is attached, so the result goes through the
        // observer above.
        mViewModel.getC27Param(currentChannel);

        mViewModel.getLivedata_setParamResult().observe(this, integer -> {
            dismissProgress();
            // A result of 0 means success and any other value means failure; in both cases the
            // screen closes afterwards.
            if (integer == 0) {
                Toast.makeText(getApplication(), getString(R.string.c34_save_success_no_turkey), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplication(), getString(R.string.c34_save_failed_no_turkey), Toast.LENGTH_SHORT).show();
            }
            finish();
        });

        // The progress overlay stays up until the parameter observer calls dismissProgress.
        showProgress();
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @OnClick({R.id.btn_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_save:
                C27DotEntity leftDotEntity = mImage.getC27EntityResult();
                // Only the left result is checked; a null right result is still passed to
                // setC27Param.
                C27DotEntity rightDotEntity = mImage.getCrossDotEntityResult();
                if (leftDotEntity == null) {
                    // Without a left result nothing is saved and no progress overlay is shown.
                    return;
                }
                showProgress();
                mViewModel.setC27Param(currentChannel, leftDotEntity, rightDotEntity);
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlertMessage(MessageEvent.C27message event) {
        if (event == null) return;
        event.getMessage();
        // The dialog is built once; its OK button dismisses it and closes the activity.
        if (commonDialog == null) {
            commonDialog = FragmentCommonDialog.newInstance(false);
            commonDialog.setOnOKListener(() -> {
                commonDialog.dismiss();
                finish();
            });
            commonDialog.setTitle(getString(R.string.message));
        } else {
            // An already shown dialog is dismissed first, so it can be shown again below without a
            // duplicate.
            commonDialog.dismiss();
        }
        commonDialog.setOnDismissListener(dialog -> {
        });
        // The text is always the resolution tip filled with "5MP", whatever message the event
        // carries.
        commonDialog.setContent(String.format(getString(R.string.bsd_resolution_tip), "5MP"));
        commonDialog.show(getSupportFragmentManager(), "tip");
    }

    @Override
    public void finish() {
        // Unregistering here as well as in onDestroy stops event delivery as soon as the screen
        // is closing.
        EventBus.getDefault().unregister(this);
        super.finish();
    }
}
