/*
 * Channel-selection screen that shows the live video preview and builds one radio button per
 * channel reported by the login result. Checking a button scrolls the row to centre it and
 * switches the preview to that channel. The calibration button captures one frame of the current
 * channel on a background thread. On success, it opens the activity named by the PARAM_CLASS
 * extra, passing the channel and the saved image path. A result arriving with request and result
 * code 10086 carries a C8DotEntity list that is saved to shared preferences.
 */
package com.prirotor.mdvr.direct.calibrate.c8;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.Guideline;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.seldetor.video.utils.GlobalDataUtils;
import com.seldetor.video.view.VideoSurfaceView;
import com.socks.library.KLog;
import com.symetia.ibase.entity.LoginResult;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AiBasePreviewActivity;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.util.CaptureUtils;
import com.prirotor.mdvr.direct.util.SharedPreferencesUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

public class JpChooseChannelPreviewStandActivity extends AiBasePreviewActivity {

    public static final String PARAM_CHANNEL = "PARAM_CHANNEL";
    /**
     * Carries a fully qualified activity class name. After a successful capture it is resolved
     * with Class.forName and started with "channel" and "filePath" extras.
     */
    public static final String PARAM_CLASS = "PARAM_CLASS";

    @BindView(R.id.preview)
    VideoSurfaceView mVideoSurfaceView;
    @BindView(R.id.guideline)
    Guideline mGuideline;
    @BindView(R.id.btn_exit)
    Button mBtnExit;
    @BindView(R.id.btn_previous)
    Button mBtnPrevious;
    @BindView(R.id.btn_calibration)
    Button mBtnNext;
    @BindView(R.id.scrollView)
    HorizontalScrollView mScrollView;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.text_tip)
    TextView mTextTopTip;


    /**
     * Replaced as a whole by onActivityResult, which also writes it to shared preferences.
     */
    ArrayList<C8DotEntity> dotEntityData = new ArrayList<>();  /* 从前台接受到的已经配置好的数据*/

    /**
     * 截图后的图像路径
     */
    private String captureFilePath;

    private boolean hasInitPreview = false;

    @Override
    public int bindLayout() {
        return R.layout.activity_jp_steel_preview;
    }

    @Override
    public void initViews(View... v) {

        /* 设置初识画面的加载切换到哪个通道，-1表示初始值，即不做通道初始化通道*/
        mCurrentChannel = -1;
        // The inherited view fields are pointed at this layout's bound views before
        // super.initViews(v) runs.
        super.mVideoSurfaceView = mVideoSurfaceView;
        super.mScrollView = mScrollView;
        super.mRadioGroup = mRadioGroup;
        /* 隐藏滚动条*/

        mScrollView.setVisibility(View.GONE);
        super.initViews(v);
    }

    @Override
    public void doBusiness(Context mContext) {
        super.doBusiness(mContext);
        hasInitPreview = false;

        showProgress();
        initData();
    }

    /**
     * The channel count comes from the cached login result and is 0 without one. In that case no
     * buttons are added, getChildAt(0) returns null, and no channel is selected.
     */
    private void initData() {
        int channelNum = 0;
        LoginResult loginResult = GlobalDataUtils.getInstance().getLoginResult();
        if (loginResult != null) {
            channelNum = loginResult.getChannel();
        }

        mScrollView.setVisibility(View.VISIBLE);
        for (int i = 0; i < channelNum; i++) {
            /* 构造每个radio Button*/
            RadioButton rb = new RadioButton(this);
            rb.setBackgroundResource(R.drawable.ahd_bg_selector);
            rb.setButtonDrawable(getResources().getDrawable(R.color.transparent));
            rb.setPadding(80, 0, 80, 0);
            rb.setText(i + 1 + "");
            rb.setTextColor(getResources().getColor(R.color.white));

            /* 将RadioButton 放到RadioGroup中，使其具有单选和回调的功能*/
            mRadioGroup.addView(rb, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Ids run 0..channelNum-1, so the checked id passed to changeChannelTo is the
            // zero-based channel, while the label shows i + 1.
            rb.setId(i);

        }
        /* 设置回调，快速切换通道画面*/
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // The listener is registered before the first button is checked, so the default
            // selection below also scrolls the row and switches the preview.
            RadioButton radioButton = group.findViewById(checkedId);
            if (radioButton.isChecked()) {
                horizontalScrollViewLeftMove(radioButton);
                changeChannelTo(checkedId);
            }
        });

        /* 默认设置第一个通道*/
        RadioButton radioButton = (RadioButton) mRadioGroup.getChildAt(0);
        if (radioButton != null) {
            radioButton.setChecked(true);
        }
    }

    /**
     * 点击的时候水平移动这个滚动条，让选中的区域更加清楚
     *
     * @param radioButton 当前点击且选中的radio Button
     */
    private void horizontalScrollViewLeftMove(RadioButton radioButton) {

        // Scrolls so the button sits centred in the row. Example: row width 1000 and button width
        // 200 give dis 400; a button at left 900 scrolls to 500.
        int radioButtonWidth = radioButton.getWidth();
        int dis = (mScrollView.getWidth() - radioButtonWidth) / 2;
        /* 按钮的左边距离列表的左边距离 */
        int left = radioButton.getLeft();
        /* 需要滑动的距离*/
        int scrollToX = left - dis;
        mScrollView.smoothScrollTo(scrollToX, 0);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                toHome(this);
                break;
            case R.id.btn_previous:
                finish();
                break;
            case R.id.btn_calibration:
                showProgress();
                // The capture runs on an io thread. An empty path shows a toast on the UI thread
                // and then throws, which sends the error to the throwable handler that dismisses
                // the progress dialog.
                Observable.fromCallable(() -> {
                    // 开始执行截图
                    String result = CaptureUtils.getInstance().doCaptureOne(Constant.ROOT_PATH + File.separator, mCurrentChannel);
                    if (TextUtils.isEmpty(result)) {
                        KLog.e("ai", "doCaptureOne:  result empty");
                        runOnUiThread(() -> {
                            Toast.makeText(getApplicationContext(), getString(R.string.p2_preview_capture_fail), Toast.LENGTH_SHORT).show();
                        });
                        throw new NullPointerException(getString(R.string.p2_preview_capture_fail));
                    }
                    // The path is assigned before the value is emitted, so the main-thread
                    // subscriber reads the new path.
                    captureFilePath = result;
                    return result;
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> {
                            dismissProgress();
                            Intent intent = getIntent();
                            // Without PARAM_CLASS, the progress dialog is dismissed and nothing is
                            // launched. A ClassNotFoundException thrown from Class.forName inside
                            // onNext is passed by RxJava to the error handler.
                            boolean hasCalssName = intent.hasExtra(PARAM_CLASS);
                            if (hasCalssName) {
                                Class t = Class.forName(intent.getStringExtra(PARAM_CLASS));
                                Intent intent1 = new Intent(this, t);
                                intent1.putExtra("channel", mCurrentChannel);
                                intent1.putExtra("filePath", captureFilePath);
                                intent1.setClass(this, t);
                                startActivity(intent1);
                            }
                        }, throwable -> {
                            dismissProgress();
                            ExceptionHandler.INSTANCE.handle(throwable);
                        });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal 10086. The returned list replaces dotEntityData and is persisted.
        if (requestCode == 10086 && resultCode == 10086) {
            dotEntityData = (ArrayList<C8DotEntity>) data.getSerializableExtra("data");
            SharedPreferencesUtil.getInstance(this).setC8DotList(dotEntityData);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
