/*
 * Hosts a two-tab screen for one P5 device. The preview tab shows FragmentP5Preview and the
 * parameter tab shows FragmentP5Param, both built from the IP, port, user and password read from
 * the launching intent's extras. Switching tabs replaces the fragment in R.id.container and moves
 * the selected underline. The back key, the back button and the back layout all go through
 * backPrevious, which either asks for confirmation or runs logoutTask, and logoutTask closes the
 * activity.
 */
package com.prirotor.mdvr.direct.p5common;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seldetor.video.utils.GlobalDataUtils;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.BaseActivity;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;
import com.prirotor.mdvr.direct.p2common.P2Global;
import com.prirotor.mdvr.direct.util.XDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class P5MainActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = P5MainActivity.class.getSimpleName();

    /**
     * Tab indices held in mCurrentItem; -1 means no tab has been opened yet.
     */
    private static final int PREVIEW = 0;
    private static final int PREFERENCE = 1;
    private ImageView mPreviewUnderLineImageView;
    private ImageView mParamUnderLineImageView;
    private int mCurrentItem = -1;
    private FragmentP5Preview mFragmentP5Preview;
    /**
     * Connection details copied from the intent extras under P2Global keys and passed unchanged to
     * each new fragment; without extras they keep these defaults, or null for the user name and
     * password.
     */
    private String mP5Ip = "";
    private int mP5Port = 0;
    private String mUserName;
    private String mUserPwd;
    private XDialog mLoadingDialog;
    private Disposable mLogoutDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main_p2);
        if(getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if(bundle != null) {
                mP5Ip = bundle.getString(P2Global.P2_IP);
                mP5Port = bundle.getInt(P2Global.P2_PORT);
                mUserName = bundle.getString(P2Global.P2_USER);
                mUserPwd = bundle.getString(P2Global.P2_PWD);
            }
        }

        mLoadingDialog = new XDialog(this);

        final LinearLayout previewLi = findViewById(R.id.p2_preview_linearLayout);
        mPreviewUnderLineImageView = findViewById(R.id.p2_preview_underline_imageview);
        final LinearLayout paramLi = findViewById(R.id.p2_params_linearLayout);
        mParamUnderLineImageView = findViewById(R.id.p2_params_underline_imageview);
        final LinearLayout backLi = findViewById(R.id.p2_back_linearlayout);
        previewLi.setOnClickListener(this);
        paramLi.setOnClickListener(this);
        backLi.setOnClickListener(this);
        final Button backBtn = findViewById(R.id.p2_back_btn);
        backBtn.setOnClickListener(this);
        // mCurrentItem is still -1 in a new instance, so the preview tab opens first; performClick
        // goes through the same onClick path as a user tap.
        if (mCurrentItem == PREVIEW) {
            previewLi.performClick();
        } else if (mCurrentItem == PREFERENCE) {
            paramLi.performClick();
        } else if (mCurrentItem == -1) {
            previewLi.performClick();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.p2_preview_linearLayout:
                // Tapping the tab that is already selected returns early, so its fragment is not
                // recreated.
                if (mCurrentItem == PREVIEW) {
                    break;
                }
                mCurrentItem = PREVIEW;
                mPreviewUnderLineImageView.setBackgroundResource(R.drawable.ab_underline_selected);
                mParamUnderLineImageView.setBackgroundResource(R.drawable.ab_underline_default);
                // A new preview fragment is created on every switch back to this tab and kept in
                // mFragmentP5Preview, where backPrevious and logoutTask read it.
                mFragmentP5Preview = FragmentP5Preview.newInstance(mP5Ip, mP5Port, mUserName, mUserPwd);
                getSupportFragmentManager().beginTransaction().replace(R.id.container, mFragmentP5Preview).commit();
                break;
            case R.id.p2_params_linearLayout:
                if (mCurrentItem == PREFERENCE) {
                    break;
                }
                mCurrentItem = PREFERENCE;
                mParamUnderLineImageView.setBackgroundResource(R.drawable.ab_underline_selected);
                mPreviewUnderLineImageView.setBackgroundResource(R.drawable.ab_underline_default);
                // The parameter fragment is not kept in a field; backPrevious and logoutTask
                // consult only the preview fragment.
                getSupportFragmentManager().beginTransaction().replace(R.id.container, FragmentP5Param.newInstance(mP5Ip, mP5Port, mUserName, mUserPwd)).commit();
                break;
            case R.id.p2_back_linearlayout:
            case R.id.p2_back_btn:
                backPrevious();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity does not close directly;
        // backPrevious decides whether to confirm first.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            backPrevious();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void backPrevious() {
        // Confirmation is shown only when a preview fragment exists and its isNeedSure returns
        // true; otherwise logout starts at once.
        if(mFragmentP5Preview != null && mFragmentP5Preview.isNeedSure()) {
            showExitDialog();
        } else {
            logoutTask();
        }
    }

    private void showExitDialog() {
        FragmentCommonDialog fragmentCommonDialog = FragmentCommonDialog.newInstance(true);
        fragmentCommonDialog.setContent(getResources().getString(R.string.p3_door_check_box_notice));
        fragmentCommonDialog.setTitle(getResources().getString(R.string.notice));
        fragmentCommonDialog.show(getSupportFragmentManager(), TAG);
        // OK runs logoutTask; cancel only dismisses the dialog, and the activity stays open.
        fragmentCommonDialog.setOnOKListener(this::logoutTask);
        fragmentCommonDialog.setOnCancelListener(fragmentCommonDialog::dismiss);
    }
    
    private void showLoadDialog() {
        mLoadingDialog.showDialog();
    }

    private void dismissLoadDialog(){
        mLoadingDialog.dismissDialog();
    }

    private void logoutTask() {
        // Cancels an earlier logout that is still running, so a second back press does not start
        // two.
        if(mLogoutDisposable != null && !mLogoutDisposable.isDisposed()) {
            mLogoutDisposable.dispose();
        }
        showLoadDialog();
        // Runs on a new thread behind the loading dialog. The preview video, if there is one, is
        // paused first. For a direct P5 connection the work stops there; otherwise the video is
        // closed and GeneralImpl instance 1 logs out.
        mLogoutDisposable = Observable.fromCallable(() -> {
            if(mFragmentP5Preview != null) {
                mFragmentP5Preview.pauseVideo();
            }
            if(GlobalDataUtils.getInstance().isDirectConnectedP5()) {
                return 0;
            }
            if(mFragmentP5Preview != null) {
                mFragmentP5Preview.closeVideo();
            }
            GeneralImpl.getInstance(1).logout(null);
            return 0;
        }).subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(data -> {
            dismissLoadDialog();
            // finish is reached on success and on error, after the loading dialog is dismissed.
            finish();
        }, throwable -> {
            ExceptionHandler.INSTANCE.handle(throwable);
            dismissLoadDialog();
            finish();
        });
    }

}
