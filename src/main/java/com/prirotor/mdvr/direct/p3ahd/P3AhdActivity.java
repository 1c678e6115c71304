/*
 * Hosts two tabs in R.id.container, a preview fragment and a parameter fragment, each marked by an
 * underline image, and controls how the screen is left. onCreate asks the shared view model to
 * read the debug mode of the channel held in P3AhdConstant.channel. When the read value arrives,
 * the observer switches that channel to mode 2, and the exit paths set it back to 0. Tab taps run
 * through onClick, which clears the old underline and then lets onTabselected mark the new tab and
 * swap in a fresh fragment. When the preview fragment reports isNeedSure, leaving asks for
 * confirmation first.
 */
package com.prirotor.mdvr.direct.p3ahd;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.dsm_adas.SmartpadAiCalibrationViewModel;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;
import com.prirotor.mdvr.direct.p3common.FragmentP3Param;
import com.prirotor.mdvr.direct.util.XDialog;

public class P3AhdActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG            = P3AhdActivity.class.getSimpleName();
    /**
     * Values of mCurrentItem; -1 means no tab has been selected yet.
     */
    private static final int    PREVIEW             = 0;
    private static final int    PREFERENCE          = 1;

    private int mChannel;

    private int mCurrentItem = -1;
    private View mCurrentTableView;
    private ImageView mParamUnderlineImageview;
    private ImageView mPreviewUnderlineImageview;
    private FragmentP3AhdPreview mFragmentP3Preview;
    /**
     * Passed unchanged to FragmentP3Param.newInstance each time the parameter tab opens.
     */
    private String mP2Ip = "";
    private int mP2Port = 0;
    private String username;
    private String pwd;
    private XDialog mXDialog;
    private SmartpadAiCalibrationViewModel mViewModel;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        // Scoped to this activity, so the same view model instance is returned across
        // configuration changes while the activity lives.
        mViewModel = ViewModelProviders.of(this).get(SmartpadAiCalibrationViewModel.class);
        // The delivered mode is not inspected: each delivery sets the channel to mode 2. Because
        // the live data now holds a non-null value, resetDebugMode will later set the channel back
        // to 0.
        mViewModel.liveData_getDebugMode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer mode) {
                mViewModel.setDebugMode(P3AhdConstant.channel,2);
            }
        });
        // Starts the read whose result reaches the observer above.
        mViewModel.getIPCDebugMode(P3AhdConstant.channel);

        // keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView( R.layout.activity_main_p3ahd );
        // The intent's extras are not read. The channel comes from the static
        // P3AhdConstant.channel, so it must be set before this activity starts; with a null intent
        // mChannel stays 0.
        Intent args =  getIntent();
        if (args != null) {
            mChannel = P3AhdConstant.channel;
        }
        mXDialog = new XDialog(this);
        LinearLayout previewLL = findViewById(R.id.p2_preview_linearLayout);
        mPreviewUnderlineImageview = findViewById(R.id.p2_preview_underline_imageview);
        LinearLayout paramsLL = findViewById(R.id.p2_params_linearLayout);
        mParamUnderlineImageview = findViewById(R.id.p2_params_underline_imageview);
        LinearLayout backLL = findViewById(R.id.p2_back_linearlayout);
        previewLL.setOnClickListener(this);
        paramsLL.setOnClickListener(this);
        backLL.setOnClickListener(this);
        ((Button)findViewById(R.id.p2_back_btn)).setOnClickListener(this);
        // On a fresh instance mCurrentItem is -1, so the preview tab opens. performClick goes
        // through onClick, giving the same underline and fragment setup as a tap.
        if (mCurrentItem == PREVIEW) { previewLL.performClick(); }
        else if (mCurrentItem == PREFERENCE) { paramsLL.performClick(); }
        else if(mCurrentItem == -1) { previewLL.performClick(); }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.p2_back_linearlayout:
            case R.id.p2_back_btn: {
                // Exit asks for confirmation only when a preview fragment exists and says it is
                // needed; otherwise debug mode is reset and the activity closes at once.
                if (mFragmentP3Preview != null && mFragmentP3Preview.isNeedSure()) {
                    showExitDialog();
                } else {
                    resetDebugMode();
                    finish();
                }
                break;
            }
            case R.id.p2_preview_linearLayout:
            case R.id.p2_params_linearLayout: {
                // The old tab's underline is cleared first, then onTabselected marks the new tab
                // and replaces the fragment.
                onTabunSelected();
                onTabselected(view);
            } break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and never reaches onBackPressed, so debug mode is reset to 0
        // here before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mFragmentP3Preview != null && mFragmentP3Preview.isNeedSure()) {
                showExitDialog();
            } else {
                resetDebugMode();
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showExitDialog() {
        // Before leaving, this shows the door check box notice under the generic notice title.
        FragmentCommonDialog commonDialog = FragmentCommonDialog.newInstance(true);
        commonDialog.setContent(getResources().getString(R.string.p3_door_check_box_notice));
        commonDialog.setTitle(getResources().getString(R.string.notice));
        commonDialog.show(getSupportFragmentManager(), TAG);
        // Confirming resets debug mode and finishes the activity; cancelling only closes
        // the dialog.
        commonDialog.setOnOKListener(() -> {
            resetDebugMode();
            finish();
        });
        commonDialog.setOnCancelListener(() -> commonDialog.dismiss());
    }

    /**
     * Resets debug mode to 0 only once the device's modes were read, which is when onCreate's
     * observer switched it to 2; before that there is nothing to reset.
     */
    private void resetDebugMode() {
        if (mViewModel.liveData_getDebugMode.getValue() != null) {
            mViewModel.setDebugMode(P3AhdConstant.channel,0);
        }
    }

    /**
     * Unlike showExitDialog, confirming here finishes without resetting debug mode, and the OK
     * listener also dismisses the dialog itself.
     */
    public void backPressed() {
        FragmentCommonDialog commonDialog = new FragmentCommonDialog();
        commonDialog.setOnOKListener(() -> {
            finish();
            commonDialog.dismiss();
        });
        commonDialog.setOnCancelListener(() -> commonDialog.dismiss());
        commonDialog.setTitle(getResources().getString(R.string.back));
        commonDialog.setContent(getResources().getString(R.string.p2_preview_confirm_back));
        commonDialog.show(getSupportFragmentManager(), TAG);
    }
    /**
     * Returns the recorded tab's underline to the default image; before any tab is selected
     * mCurrentTableView is null and nothing changes.
     */
    public synchronized void onTabunSelected() {

        if (null != mCurrentTableView) {
            switch (mCurrentTableView.getId()) {
                case R.id.p2_params_linearLayout: {
                    mParamUnderlineImageview.setBackgroundResource(R.drawable.ab_underline_default);
                } break;
                case R.id.p2_preview_linearLayout: {
                    mPreviewUnderlineImageview.setBackgroundResource(R.drawable.ab_underline_default);
                } break;
            }
        }
    }

    /**
     * Selecting the tab already shown does nothing. Otherwise the method records the tab, marks
     * its underline and replaces the container's fragment with a new instance, so the previous
     * fragment's state is not kept.
     */
    public synchronized void onTabselected( View tab ) {
        switch (tab.getId()) {
            case R.id.p2_preview_linearLayout: {
                if (mCurrentItem == PREVIEW) break;   // the same
                mCurrentItem = PREVIEW;
                mPreviewUnderlineImageview.setBackgroundResource(R.drawable.ab_underline_selected);
                mFragmentP3Preview = FragmentP3AhdPreview.newInstance(mChannel);
                // commit schedules the replace to run later on the main thread rather than at
                // once, and it throws IllegalStateException if called after the activity's state
                // was saved.
                getSupportFragmentManager().beginTransaction().replace(R.id.container, mFragmentP3Preview).commit();
                mCurrentTableView = tab;
                break;
            }
            case R.id.p2_params_linearLayout: {
                if (mCurrentItem == PREFERENCE) break;
                mCurrentItem = PREFERENCE;
                mParamUnderlineImageview.setBackgroundResource(R.drawable.ab_underline_selected);
                FragmentP3Param fm = FragmentP3Param.newInstance(mP2Ip, mP2Port, username, pwd, mChannel);
                getSupportFragmentManager().beginTransaction().replace(R.id.container, fm).commit();
                mCurrentTableView = tab;
                break;
            }

            // Any other view id leaves the tab and fragment unchanged.
            default: {

            }
        }
    }

    /**
     * After the default handling, which pops the fragment back stack or finishes, this sets mode 0
     * without the null check that resetDebugMode makes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mViewModel.setDebugMode(P3AhdConstant.channel,0);
    }
}
