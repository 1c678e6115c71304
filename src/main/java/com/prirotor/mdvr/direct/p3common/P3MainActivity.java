/*
 * Hosts a two-tab screen, live preview and P3 parameters, that swaps a new fragment into
 * R.id.container on each tab change and passes it the host, port, credentials and channel read
 * from the Intent extras. The back button, the back layout and the hardware Back key all take one
 * exit path: a confirmation dialog when the preview fragment reports isNeedSure, then
 * LogoutAayTask on BaseBiz's single executor. That task pauses video, and unless the connection is
 * direct also closes video and logs out GeneralImpl instance 1, then finishes the activity.
 * mCurrentItem and mCurrentTableView remember the selected tab, so selecting it again does nothing
 * and the old tab's underline can be reset.
 */
package com.prirotor.mdvr.direct.p3common;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.utils.GlobalDataUtils;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;
import com.prirotor.mdvr.direct.p2common.P2Global;
import com.prirotor.mdvr.direct.util.XDialog;

/**
 * 视频
 */
public class P3MainActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = P3MainActivity.class.getSimpleName();
    private ImageView mPreviewUnderlineImageview;
    private ImageView mParamUnderlineImageview;
    private FragmentP3Preview mFragmentP3Preview;
    private View mCurrentTableView;
    private int mCurrentItem = -1;
    /**
     * Values of mCurrentItem; -1 means no tab has been selected yet.
     */
    private static final int PREVIEW = 0, PREFERENCE = 1;


    private String mP2Ip= "";
    private int mP2Port=0;
    private String username,pwd;
    private int mChannel;
    private XDialog mXDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main_p2);

        // Without extras the fields keep their defaults: empty host, port 0, channel 0 and null
        // credentials.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mP2Ip = bundle.getString(P2Global.P2_IP);
                mP2Port = bundle.getInt(P2Global.P2_PORT);
                username = bundle.getString(P2Global.P2_USER);
                pwd = bundle.getString(P2Global.P2_PWD);
                mChannel = bundle.getInt(P2Global.P2_CHN);

            }
        }

        mXDialog = new XDialog(this);
        LinearLayout previewLinearLayout = findViewById(R.id.p2_preview_linearLayout);
        mPreviewUnderlineImageview = findViewById(R.id.p2_preview_underline_imageview);

        LinearLayout paramLinearLayout = findViewById(R.id.p2_params_linearLayout);
        mParamUnderlineImageview = findViewById(R.id.p2_params_underline_imageview);


        LinearLayout backLinearlayout = findViewById(R.id.p2_back_linearlayout);
        previewLinearLayout.setOnClickListener(this);
        paramLinearLayout.setOnClickListener(this);
        backLinearlayout.setOnClickListener(this);
        Button backBtn = findViewById(R.id.p2_back_btn);
        backBtn.setOnClickListener(this);

        // Nothing earlier in onCreate changes mCurrentItem, so it is -1 here and the preview tab
        // is selected by a simulated click that goes through onClick's default branch.
        if (mCurrentItem == PREVIEW){
            //进入实况监视
            previewLinearLayout.performClick();
        }else if (mCurrentItem == PREFERENCE){
            paramLinearLayout.performClick();
        }else if (mCurrentItem == -1){//初始进入该界面为视频界面
            //进入实况监视
            previewLinearLayout.performClick();
        }
    }

    private LogoutAayTask mLogoutAayTask;

    /**
     * Cancels a running logout and hides its loading dialog, so at most one task is active before
     * a new one starts; onDestroy uses it too.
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
        // The two back views take the exit path, and every other view registered here (the two tab
        // layouts) switches tabs.
        switch (v.getId()) {

            case R.id.p2_back_btn:
            case R.id.p2_back_linearlayout:
                // mFragmentP3Preview is never cleared when the parameters tab is shown, so this
                // checks the last preview fragment that was created.
                if (mFragmentP3Preview != null && mFragmentP3Preview.isNeedSure()){
                    showExitDialog();
                }else {
                    freeLogoutAayTask();
                    mLogoutAayTask = new LogoutAayTask();
                    mLogoutAayTask.executeOnExecutor(BaseBiz.getSingleExe());
                }


                break;

            default:
                onTabunSelected();
                onTabselected(v);

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (mFragmentP3Preview != null && mFragmentP3Preview.isNeedSure()){
                    showExitDialog();
                }else {
                    freeLogoutAayTask();
                    mLogoutAayTask = new LogoutAayTask();
                    mLogoutAayTask.executeOnExecutor(BaseBiz.getSingleExe());
                }
                return true;

            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private void showExitDialog() {

        FragmentCommonDialog dialog = FragmentCommonDialog.newInstance(true);
        dialog.setContent(getResources().getString(R.string.p3_door_check_box_notice));
        dialog.setTitle(getResources().getString(R.string.notice));
        dialog.show(getSupportFragmentManager(), TAG);

        //事件点击
        dialog.setOnOKListener(() -> {

            freeLogoutAayTask();
            mLogoutAayTask = new LogoutAayTask();
            mLogoutAayTask.executeOnExecutor(BaseBiz.getSingleExe());

        });
        dialog.setOnCancelListener(dialog::dismiss);
    }

    private class LogoutAayTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            showLoadDialog();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs off the main thread and needs mFragmentP3Preview to be set, which the preview
            // click in onCreate does.
            mFragmentP3Preview.pauseVideo();
            //如果是直连，不断开
            if (GlobalDataUtils.getInstance().isDirectConnectedP3()) {
                return null;
            }
            mFragmentP3Preview.closeVideo();
            GeneralImpl.getInstance(1).logout(null);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            // After cancel(true) AsyncTask does not call onPostExecute, so a task cancelled by
            // freeLogoutAayTask never finishes the activity.
            dismissLoadDialog();

            finish();
            super.onPostExecute(aVoid);
        }
    }





    private void showLoadDialog() {
        mXDialog.showDialog();
    }

    private void dismissLoadDialog() {
        mXDialog.dismissDialog();
    }


    /**
     * Confirms and then finishes without running LogoutAayTask, so it neither pauses video nor
     * logs out.
     */
    public void backPressed() {
        FragmentCommonDialog fragmentCommonDialog = new FragmentCommonDialog();
        fragmentCommonDialog.setOnOKListener(() -> {

            finish();
            fragmentCommonDialog.dismiss();
        });
        fragmentCommonDialog.setOnCancelListener(() -> {
            fragmentCommonDialog.dismiss();
        });
        fragmentCommonDialog.setTitle(getResources().getString(R.string.back));
        fragmentCommonDialog.setContent(getResources().getString(R.string.p2_preview_confirm_back));
        fragmentCommonDialog.show(getSupportFragmentManager(), TAG);
    }

    /**
     * 标签取消选择
     */
    public synchronized void onTabunSelected() {

        // Before the first tab is selected there is no underline to reset.
        if (mCurrentTableView == null) {
            return;
        }
        switch (mCurrentTableView.getId()) {
            case R.id.p2_preview_linearLayout: {
                mPreviewUnderlineImageview.setBackgroundResource(R.drawable.ab_underline_default);
                break;
            }

            case R.id.p2_params_linearLayout: {
                mParamUnderlineImageview.setBackgroundResource(R.drawable.ab_underline_default);
                break;
            }

            default:
                break;
        }
    }

    /**
     * 选择一个标签
     */
    public synchronized void onTabselected(View v) {

        boolean result = false;
        switch (v.getId()) {

            case R.id.p2_preview_linearLayout: {
                // Choosing the tab that is already shown returns early, so no new fragment is
                // created and mCurrentTableView stays unchanged.
                if (mCurrentItem == PREVIEW) {
                    return;
                }

                mCurrentItem = PREVIEW;
                mPreviewUnderlineImageview.setBackgroundResource(R.drawable.ab_underline_selected);
                // A new preview fragment is built on every switch back to this tab, and replace()
                // discards the one that was there.
                mFragmentP3Preview = FragmentP3Preview.newInstance(mP2Ip,mP2Port,username,pwd,mChannel);

                getSupportFragmentManager().beginTransaction().replace(R.id.container, mFragmentP3Preview).commit();
                result = true;
                break;
            }

            case R.id.p2_params_linearLayout: {
                if (mCurrentItem == PREFERENCE) {
                    return;
                }
                mCurrentItem = PREFERENCE;
                mParamUnderlineImageview.setBackgroundResource(R.drawable.ab_underline_selected);
                Fragment fragment = FragmentP3Param.newInstance(mP2Ip,mP2Port,username,pwd,mChannel);

                getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
                result = true;
                break;
            }

            default:
                break;
        }

        // Only a real tab change records the view, which onTabunSelected later uses to reset its
        // underline.
        if (result) {
            mCurrentTableView = v;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any logout still in progress and hides its dialog as the activity is destroyed.
        freeLogoutAayTask();
    }
}
