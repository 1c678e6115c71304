/*
 * Lets the user place one calibration point over a still image and set a height from 100 to 400,
 * then sends both to the device through C28_1062ViewModel. initViews runs in a fixed order: it
 * registers for EventBus alerts, sets up mManager with the image, sizes the view, attaches three
 * LiveData observers, and only then requests the stored parameters. The loaded C28_1062Entity is
 * kept in mCurrentC28Entity. The default and save buttons edit that object in place, and save
 * posts it back. A success result closes the screen.
 */
package com.prirotor.mdvr.direct.c28_1062;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetor.video.entity.MessageEvent;
import com.symetia.ibase.base.BaseActivity;
import com.prirotor.mdvr.direct.BaseCalibrationManager;
import com.prirotor.mdvr.direct.CommonCalibrateImageView;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.entity.C28_1062Entity;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class C28_1062_CalibrationActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    Button mBtnBack;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.image)
    CommonCalibrateImageView mImage;
    @BindView(R.id.btn_default)
    Button btnDefault;
    @BindView(R.id.layout_loadig)
    FrameLayout mLayoutLoadig;
    @BindView(R.id.constraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.text_height)
    TextView mTextHeight;
    @BindView(R.id.text_range)
    TextView mTextRange;
    /**
     * Created in initViews; it supplies the image size, draws the points given to initData, and
     * returns the edited points from getResultPointList.
     */
    BaseCalibrationManager            mManager;
    int currentChannel = -1;
    /**
     * Height restored by the default button; 280 lies inside the 100 to 400 range that save
     * accepts.
     */
    private static int DEFAULT_HEIGHT = 280;
    C28_1062ViewModel mViewModel;
    /**
     * Parameters from the last load, null until the device answers; save returns without sending
     * while it is null.
     */
    C28_1062Entity    mCurrentC28Entity;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public int bindLayout() {
        return R.layout.easy_bsd_calibration;
    }

    @Override
    public void initViews(View... mViews) {
        currentChannel = getIntent().getIntExtra("channel", 0);
        String path = getIntent().getStringExtra("filePath");
        // Registration lets onAlertMessage receive ResolutionErrorMessage posts; it is undone in
        // finish or, if finish never ran, in onDestroy.
        EventBus.getDefault().register(this);
        mManager = new C28_1062CalibrateManager();
        mManager.setImagePath(mImage, path, 1920, 1080);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mConstraintLayout);
        // Keeps the image view at the picture's aspect ratio; if getImageWidth and getImageHeight
        // report 1920 and 1080, the ratio string is "1.7777778".
        constraintSet.setDimensionRatio(R.id.image, "" + 1.0f * mManager.getImageWidth() / mManager.getImageHeight());
        constraintSet.applyTo(mConstraintLayout);
        mTextRange.setText("CM(100-400)");
        mViewModel = ViewModelProviders.of(this).get(C28_1062ViewModel.class);
        mViewModel.getLivedata_getParam().observe(this, param -> {
            dismissProgress();
            if (param == null) return;
            // The two nested posts run the update after the pending layout pass, so
            // mImage.getWidth and getHeight give laid-out sizes rather than zero when initData
            // maps the point.
            getWindow().getDecorView().post(() -> new Handler().post(() -> {
                mCurrentC28Entity = param;
                // The x coordinate is overwritten with 960 before display, so only the device's y
                // value positions the point.
                param.setDotX(960);
                mTextHeight.setText("" + param.getHeight());
                List<Point> points = new ArrayList<>();
                points.add(new Point(param.getDotX(), param.getDotY()));
                mManager.initData(points, mImage.getWidth(), mImage.getHeight(), false);
                // Clearing the value makes a later re-observation receive null, which the check
                // above ignores, instead of replaying old parameters.
                mViewModel.getLivedata_getParam().setValue(null);
            }));
        });
        mViewModel.getLivedata_onError().observe(this, error -> dismissProgress());
        // A result of 0 means success and closes the screen; any other value leaves it open for
        // another try.
        mViewModel.getLivedata_setBsdParamResult().observe(this, result -> {
            if (result == null) return;
            dismissProgress();
            if (result == 0) {
                Toast.makeText(this, getString(R.string.c34_save_success_no_turkey), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, getString(R.string.c34_save_failed_no_turkey), Toast.LENGTH_SHORT).show();
            }
            mViewModel.getLivedata_setBsdParamResult().setValue(null);
        });
        mViewModel.getSimpleBsdParam();
        showProgress();
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @OnClick({R.id.btn_back,
              R.id.btn_save,
              R.id.btn_default
    })
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
        case R.id.btn_default:
            // Sets height 280 on screen and in the loaded entity, and moves the point to the image
            // centre, for example (960, 540) for a 1920 by 1080 image; nothing is sent until save.
            mTextHeight.setText("" + DEFAULT_HEIGHT);
            if (mCurrentC28Entity != null) {
                mCurrentC28Entity.setHeight(DEFAULT_HEIGHT);
            }
            List<Point> defaultPoints = new ArrayList<>();
            defaultPoints.add(new Point(mManager.getImageWidth() / 2, mManager.getImageHeight() / 2));
            mManager.initData(defaultPoints, mImage.getWidth(), mImage.getHeight(), false);
            break;
        case R.id.btn_back:
            finish();
            break;
        case R.id.btn_save:
            // Empty text or a value outside 100 to 400 shows the same message and returns before
            // anything is sent.
            String s = mTextHeight.getText().toString();
            if (TextUtils.isEmpty(s)) {
                Toast.makeText(this, getString(R.string.please_input_the_right_value), Toast.LENGTH_SHORT).show();
                return;
            }
            int height = Integer.parseInt(s);
            // Bounds are inclusive: 100 and 400 pass, 99 and 401 are rejected.
            boolean isInAngle = !(height <= 400 && height >= 100);
            if (isInAngle) {
                Toast.makeText(this, getString(R.string.please_input_the_right_value), Toast.LENGTH_SHORT).show();
                return;
            }
            if (mCurrentC28Entity == null) return;
            ArrayList<Point> points = mManager.getResultPointList();
            C28_1062Entity entity = new C28_1062Entity();
            // Only the first result point is kept, as the dot position, and enable is forced to 1.
            mCurrentC28Entity.setDotX(points.get(0).x);
            mCurrentC28Entity.setDotY(points.get(0).y);
            mCurrentC28Entity.setEnable(1);
            mCurrentC28Entity.setHeight(Integer.parseInt(s));
            showProgress();
            mViewModel.setParam(mCurrentC28Entity);
            break;
        default:
            break;
        }
    }

    /*
    推送信息的监听
     */

    FragmentCommonDialog commonDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlertMessage(MessageEvent.ResolutionErrorMessage message) {
        if (message == null) return;
        String string = message.getMessage();
        if (commonDialog == null) {
            commonDialog = FragmentCommonDialog.newInstance(false);
            commonDialog.setOnOKListener(() -> {
                commonDialog.dismiss();
                finish();
            });
            commonDialog.setTitle(getString(R.string.message));
        } else {
            // An existing dialog is dismissed first so it can be shown again with the new text.
            commonDialog.dismiss();
        }
        commonDialog.setOnDismissListener(dialog -> {

        });
        commonDialog.setContent(string);
        commonDialog.show(getSupportFragmentManager(), "tip");
    }

    @Override
    public void finish() {
        // Unregistering here stops error events once the screen is closing.
        EventBus.getDefault().unregister(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // finish may already have unregistered this activity, so the check avoids unregistering
        // twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
