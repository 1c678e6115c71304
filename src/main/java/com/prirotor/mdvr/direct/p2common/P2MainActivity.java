/*
 * A two-tab screen for one device: the preview tab and the parameter tab. The device address, port
 * and credentials come from the launching intent and are passed to each tab's fragment. A tab
 * click goes through onClick to onTabunSelected and then onTabselected, which swap the underline
 * drawables and replace the fragment in the container. The back controls either ask for
 * confirmation or start LogoutAayTask. That task shows the XDialog, closes the preview video, logs
 * out on the BaseBiz single executor and then finishes the activity.
 */
package com.prirotor.mdvr.direct.p2common;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seldetor.video.biz.BaseBiz;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.BaseActivity;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;
import com.prirotor.mdvr.direct.util.XDialog;

public class P2MainActivity extends BaseActivity implements View.OnClickListener {
    private final static String TAG = P2MainActivity.class.getSimpleName();
    private static final int PREVIEW = 0;
    private static final int PREFERENCE = 1;
    private static final String CURRENT_ITEM = "currentItem";
    private String mP2Ip = "";    //从上一个页面获得
    /**
     * Bundle.getInt gives 0 when the extra is absent. Bundle.getString gives null, which replaces
     * the empty default whenever extras exist.
     */
    private int mP2Port = 0;      //从上一个页面获得
    private String username;
    private String pwd;
    private FragmentP2Preview mFragmentP2Preview;
    private LinearLayout mBackLinearLayout;
    private LinearLayout mPreviewLinearLayout;
    private ImageView mPreviewUnderlineImageview;
    private LinearLayout mParamLinearLayout;
    private ImageView mParamUnderlineImageview;
    private Button mBackBtn;

    private LogoutAayTask mLogoutAayTask;
    private XDialog mXDialog;
    private View mCurrentTableView;
    /**
     * Holds PREVIEW, PREFERENCE or -1 for no tab shown yet. Nothing assigns it before the check in
     * onCreate, so that check always takes the -1 branch there.
     */
    private int mCurrentItem = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window stays awake while this activity is visible, so the preview is not cut off by
        // the screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main_p2);

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mP2Ip = bundle.getString(P2Global.P2_IP);
                mP2Port = bundle.getInt(P2Global.P2_PORT);
                username = bundle.getString(P2Global.P2_USER);
                pwd = bundle.getString(P2Global.P2_PWD);
            }
        }

        mXDialog = new XDialog(this);

        mPreviewLinearLayout = (LinearLayout) findViewById(R.id.p2_preview_linearLayout);
        mPreviewUnderlineImageview = (ImageView) findViewById(R.id.p2_preview_underline_imageview);

        mParamLinearLayout = (LinearLayout) findViewById(R.id.p2_params_linearLayout);
        mParamUnderlineImageview = (ImageView) findViewById(R.id.p2_params_underline_imageview);

        mBackLinearLayout = (LinearLayout) findViewById(R.id.p2_back_linearlayout);

        mPreviewLinearLayout.setOnClickListener(this);
        mParamLinearLayout.setOnClickListener(this);
        mBackLinearLayout.setOnClickListener(this);

        mBackBtn = (Button) findViewById(R.id.p2_back_btn);
        mBackBtn.setOnClickListener(this);

        // performClick runs onClick at once, so the preview fragment is created and
        // mFragmentP2Preview is set before onCreate returns.
        if (mCurrentItem == PREVIEW) {
            mPreviewLinearLayout.performClick();
        } else if (mCurrentItem == PREFERENCE) {
            mParamLinearLayout.performClick();
        } else if (mCurrentItem == -1) {
            mPreviewLinearLayout.performClick();
        }


    }

    /**
     * Cancels any logout task with thread interruption, drops the reference and hides the progress
     * dialog. It runs before each new task is created, so at most one task is tracked, and again
     * from onDestroy.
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
        int resID = v.getId();
        if (resID == R.id.p2_back_btn || resID == R.id.p2_back_linearlayout) {
            // While the preview fragment reports isNeedSure, the user must confirm before logout
            // starts; otherwise logout begins at once.
            if (mFragmentP2Preview != null && mFragmentP2Preview.isNeedSure()) {
                showExitDialog();
            } else {
                freeLogoutAayTask();
                mLogoutAayTask = new LogoutAayTask();
                mLogoutAayTask.executeOnExecutor(BaseBiz.getSingleExe());
            }
        } else {
            // The order matters. onTabunSelected must read mCurrentTableView before onTabselected
            // overwrites it; reversed, it would reset the underline of the tab just selected.
            onTabunSelected();
            onTabselected(v);
        }
    }

    /**
     * The OK button starts the same logout path as an unguarded back click. Cancel only closes the
     * dialog.
     */
    private void showExitDialog() {
        final FragmentCommonDialog dialog = FragmentCommonDialog.newInstance(true);
        dialog.setContent(getResources().getString(R.string.door_check_box_notice));
        dialog.setTitle(getResources().getString(R.string.notice));
        dialog.show(getSupportFragmentManager(), TAG);
        dialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
            @Override
            public void okListener() {
                freeLogoutAayTask();
                mLogoutAayTask = new LogoutAayTask();
                mLogoutAayTask.executeOnExecutor(BaseBiz.getSingleExe());
            }
        });

        dialog.setOnCancelListener(new FragmentCommonDialog.onCancelListener() {
            @Override
            public void cancelListener() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Unlike the back buttons, OK here finishes the activity directly, with no logout task and no
     * video close.
     */
    public void backPressed() {
        final FragmentCommonDialog dialog = new FragmentCommonDialog();
        dialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
            @Override
            public void okListener() {
                finish();
                dialog.dismiss();
            }
        });
        dialog.setOnCancelListener(new FragmentCommonDialog.onCancelListener() {
            @Override
            public void cancelListener() {
                dialog.dismiss();
            }
        });
        dialog.setTitle(getResources().getString(R.string.back));
        dialog.setContent(getResources().getString(R.string.p2_preview_confirm_back));
        dialog.show(getSupportFragmentManager(), TAG);
    }

    /**
     * Resets the underline of the tab recorded in mCurrentTableView. It does nothing before any
     * tab has been recorded.
     */
    public synchronized void onTabunSelected() {
        if (mCurrentTableView != null) {
            switch (mCurrentTableView.getId()) {
                case R.id.p2_params_linearLayout:
                    mParamUnderlineImageview.setBackgroundResource(R.drawable.ab_underline_default);
                    break;
                case R.id.p2_preview_linearLayout:
                    mPreviewUnderlineImageview.setBackgroundResource(R.drawable.ab_underline_default);
                    break;
            }
        }
    }

    /**
     * Returns early when the clicked tab is already active, so re-clicking never rebuilds its
     * fragment. Each switch creates a fresh fragment from the intent values. Only the preview
     * instance is kept, and the field still points to it after the parameter tab replaces it.
     */
    public synchronized void onTabselected(View v) {
        //默认赋值false
        boolean isRepalce = false;
        switch (v.getId()) {
            case R.id.p2_params_linearLayout:
                if (mCurrentItem == PREFERENCE) {
                    return;
                }
                mCurrentItem = PREFERENCE;
                mParamUnderlineImageview.setBackgroundResource(R.drawable.ab_underline_selected);
                getSupportFragmentManager().beginTransaction().replace(R.id.container, FragmentP2Param.newInstance(mP2Ip, mP2Port, username, pwd)).commit();
                isRepalce = true;
                break;
            case R.id.p2_preview_linearLayout:
                if (mCurrentItem == PREVIEW) {
                    return;
                }
                mCurrentItem = PREVIEW;
                mPreviewUnderlineImageview.setBackgroundResource(R.drawable.ab_underline_selected);
                // The logout task and the isNeedSure check both use this reference, so it must
                // point to the preview being shown.
                mFragmentP2Preview = FragmentP2Preview.newInstance(mP2Ip, mP2Port, username, pwd);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, mFragmentP2Preview).commit();
                isRepalce = true;
                break;
        }
        //只有切换了页面才记录当前tab
        if (isRepalce) {
            mCurrentTableView = v;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ending the activity also cancels a running logout task and hides its dialog.
        freeLogoutAayTask();
    }

    /**
     * 关闭播放并logout，然后退出这个页面
     */

    private class LogoutAayTask extends AsyncTask<Void, Void, Void> {

        /**
         * Runs on the UI thread before the background work, so the progress dialog is up while the
         * video closes and logout runs.
         */
        @Override
        protected void onPreExecute() {
            mXDialog.showDialog();
            super.onPreExecute();
        }

        /**
         * Runs on the BaseBiz single executor thread. It relies on mFragmentP2Preview being set,
         * which onCreate's initial preview click guarantees.
         */
        @Override
        protected Void doInBackground(Void... params) {
            //關閉播放
            mFragmentP2Preview.closeVideo();
            //本地退出
            GeneralImpl.getInstance(1).logout(null);
            return null;
        }

        /**
         * AsyncTask skips this when the task was cancelled, so the activity finishes only after a
         * completed logout.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            mXDialog.dismissDialog();
            finish();
            super.onPostExecute(aVoid);
        }
    }

}
