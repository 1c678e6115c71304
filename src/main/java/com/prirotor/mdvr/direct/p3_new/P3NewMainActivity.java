/*
 * Hosts two tabs for a device, a live preview fragment and a parameter fragment, switched from a
 * bottom bar and built from the connection details in the launching intent's extras. Leaving
 * through the back key or either back control first asks for confirmation when the preview
 * fragment's isNeedSure returns true. Otherwise, or after confirming, it runs LogoutAayTask on
 * BaseBiz's single executor. That task shows a loading dialog and pauses video, and for devices
 * other than the new direct one it also closes video and logs out GeneralImpl instance 1. It then
 * finishes the activity.
 */
package com.prirotor.mdvr.direct.p3_new;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seldetor.video.biz.BaseBiz;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;
import com.prirotor.mdvr.direct.p2common.P2Global;
import com.prirotor.mdvr.direct.p3common.FragmentP3Param;
import com.prirotor.mdvr.direct.util.XDialog;

/**
 * 新p3 范围选择 preview
 */
public class P3NewMainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Values for mCurrentItem; -1 means no tab has been opened yet.
     */
    private static final int PREVIEW = 0;
    private static final int PREFERENCE = 1;
    private String mP2Ip = "";
    private int mP2Port = 0;
    private String username, pwd;
    private int mChannel;
    private int mCurrentItem = -1;
    private View mCurrentTableView;
    private LogoutAayTask mLogoutAayTask;
    private ImageView mPreviewUnderlineImageview, mParamUnderlineImageview;
    private XDialog mXDialog;
    /**
     * Set only when the preview tab is opened; the exit paths and LogoutAayTask call into it.
     */
    FragmentP3NewPreview mFragmentP3Preview;

    private void showLoadDialog() {
        mXDialog.showDialog();
    }

    private void dismissLoadDialog() {
        mXDialog.dismissDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The keep-screen-on flag is added before super.onCreate.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_p3_new);
        //底导航栏
        LinearLayout previewLinearLayout = findViewById(R.id.p2_preview_linearLayout);
        mPreviewUnderlineImageview = findViewById(R.id.p2_preview_underline_imageview);
        LinearLayout preferenceLinearLayout = findViewById(R.id.p2_params_linearLayout);
        mParamUnderlineImageview = findViewById(R.id.p2_params_underline_imageview);
        LinearLayout P2BackLinearLayout = findViewById(R.id.p2_back_linearlayout);
        previewLinearLayout.setOnClickListener(this);
        preferenceLinearLayout.setOnClickListener(this);
        P2BackLinearLayout.setOnClickListener(this);

        // Without extras the fields keep "" and 0 and null credentials, and those values are still
        // passed to the fragments.
        if (getIntent() != null) {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                mP2Ip = bundle.getString(P2Global.P2_IP);
                mP2Port = bundle.getInt(P2Global.P2_PORT);
                username = bundle.getString(P2Global.P2_USER);
                pwd = bundle.getString(P2Global.P2_PWD);
                mChannel = bundle.getInt(P2Global.P2_CHN);
            }
        }
        // Must exist before any exit path runs, because freeLogoutAayTask and the task's callbacks
        // call it unconditionally.
        mXDialog = new XDialog(this);

        Button mP2BackButton = findViewById(R.id.p2_back_btn);
        mP2BackButton.setOnClickListener(this);
        // Nothing restores mCurrentItem, so on a new instance it is -1 and the preview tab is
        // chosen. performClick routes through onClick, which creates the preview fragment.
        if (mCurrentItem == PREVIEW) {
            previewLinearLayout.performClick();
        } else if (mCurrentItem == PREFERENCE) {
            preferenceLinearLayout.performClick();
        } else if (mCurrentItem == -1) {
            previewLinearLayout.performClick();
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour; the activity finishes only from the task's
        // onPostExecute.
        if (mFragmentP3Preview != null && mFragmentP3Preview.isNeedSure()) {
            showExitDialog();
        } else {
            freeLogoutAayTask();
            mLogoutAayTask = new LogoutAayTask();
            mLogoutAayTask.executeOnExecutor(BaseBiz.getSingleExe());
        }
    }

    /**
     * Cancels any previous task with interruption and drops it, then dismisses the dialog. Each
     * exit path calls this before starting a new task, and onDestroy calls it too.
     */
    private void freeLogoutAayTask() {
        if (mLogoutAayTask != null) {
            mLogoutAayTask.cancel(true);
            mLogoutAayTask = null;
        }
        mXDialog.dismissDialog();
    }

    @Override
    public void onClick(View v) {
        // Both back controls share the exit path; every other clicked view registered here is a
        // tab.
        switch (v.getId()) {
            case R.id.p2_back_btn:
            case R.id.p2_back_linearlayout:
                if (mFragmentP3Preview != null && mFragmentP3Preview.isNeedSure()) {
                    showExitDialog();
                } else {
                    freeLogoutAayTask();
                    mLogoutAayTask = new LogoutAayTask();
                    mLogoutAayTask.executeOnExecutor(BaseBiz.getSingleExe());
                }
                break;
            default:
                // The previous tab's underline is cleared before the new one is highlighted.
                onTabunSelected();
                onTabselected(v);
                break;
        }
    }

    private void showExitDialog() {
        FragmentCommonDialog mFragmentCommonDialog = FragmentCommonDialog.newInstance(true);
        mFragmentCommonDialog.setContent(getResources().getString(R.string.p3_door_check_box_notice_new));
        mFragmentCommonDialog.setTitle(getResources().getString(R.string.notice));
        mFragmentCommonDialog.show(getSupportFragmentManager(), "FragmentCommonDialog");
        // OK runs the same logout path as an unconfirmed exit, while cancel only dismisses the
        // dialog.
        mFragmentCommonDialog.setOnOKListener(() -> {
            freeLogoutAayTask();
            mLogoutAayTask = new LogoutAayTask();
            mLogoutAayTask.executeOnExecutor(BaseBiz.getSingleExe());
        });
        mFragmentCommonDialog.setOnCancelListener(mFragmentCommonDialog::dismiss);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        freeLogoutAayTask();
    }

    /**
     * Resets the underline of the tab stored in mCurrentTableView; does nothing before the first
     * selection.
     */
    public synchronized void onTabunSelected() {
        if (mCurrentTableView != null) {
            switch (mCurrentTableView.getId()) {
                case R.id.p2_preview_linearLayout:
                    mPreviewUnderlineImageview.setBackgroundResource(R.drawable.ab_underline_default);
                    break;
                case R.id.p2_params_linearLayout:
                    mParamUnderlineImageview.setBackgroundResource(R.drawable.ab_underline_default);
                    break;
            }
        }
    }

    /**
     * The underline is set before the early return, so re-clicking the open tab just re-highlights
     * it and keeps its fragment. Each real switch replaces the container with a new fragment built
     * from the same connection arguments.
     */
    public synchronized void onTabselected(View view) {
        boolean isEnable = false;
        switch (view.getId()) {
            case R.id.p2_preview_linearLayout:
                mPreviewUnderlineImageview.setBackgroundResource(R.drawable.ab_underline_selected);
                isEnable = true;
                if (mCurrentItem == PREVIEW) {
                    return;
                }
                mCurrentItem = PREVIEW;
                mFragmentP3Preview = FragmentP3NewPreview.newInstance(mP2Ip, mP2Port, username, pwd, mChannel);
                getSupportFragmentManager().beginTransaction().replace(R.id.container, mFragmentP3Preview).commit();
                break;
            case R.id.p2_params_linearLayout:
                mParamUnderlineImageview.setBackgroundResource(R.drawable.ab_underline_selected);
                isEnable = true;
                if (mCurrentItem == PREFERENCE) {
                    return;
                }
                mCurrentItem = PREFERENCE;
                getSupportFragmentManager().beginTransaction().replace(R.id.container,
                        FragmentP3Param.newInstance(mP2Ip, mP2Port, username, pwd, mChannel)).commit();
                break;
        }
        // Only the two tab ids set isEnable, so any other view leaves mCurrentTableView unchanged.
        if (isEnable) {
            mCurrentTableView = view;
        }

    }

    private class LogoutAayTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            showLoadDialog();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // pauseVideo runs on every exit. For the new direct-connected device the task stops
            // here, without closing video or logging out.
            mFragmentP3Preview.pauseVideo();
            if (P3Util.isP3NewDirectConnected()){
                return null;
            }
            mFragmentP3Preview.closeVideo();
            // Logs out the same instance 1 that the view model uses for devices that are not
            // direct-connected.
            GeneralImpl mGeneralImpl = GeneralImpl.getInstance(1);
            mGeneralImpl.logout(null);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // If the task was cancelled, AsyncTask calls onCancelled instead of this method, so
            // that task neither dismisses the dialog nor finishes the activity.
            dismissLoadDialog();
            finish();
            super.onPostExecute(aVoid);
        }
    }

}
