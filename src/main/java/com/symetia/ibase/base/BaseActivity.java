/*
 * Fixes the start-up order for subclass screens and owns a lazily made progress dialog and the
 * ButterKnife binding, both released in onDestroy.
 */
package com.symetia.ibase.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 界面模板基类：onCreate 中显示 bindLayout() 的布局并绑定 ButterKnife 视图，再依次调用
 * initViews(...) 和 doBusiness(Context)；另提供进度框和 Toast。屏幕适配、权限、EventBus 注册和
 * 回调注销沿用应用的 BaseActivity。
 */
public class BaseActivity extends com.prirotor.mdvr.direct.BaseActivity {

    /**
     * onCreate 收到的状态，子类在 initViews / doBusiness 中读取
     */
    protected Bundle mSavedInstanceState;

    private ProgressDialog mProgressDialog;

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before the hooks run so they can read it; it is null on a first start.
        mSavedInstanceState = savedInstanceState;
        View root = null;
        int layout = bindLayout();
        // With bindLayout returning 0, no layout is set, ButterKnife is not bound and initViews
        // gets a one-element array holding null.
        if (layout != 0) {
            setContentView(layout);
            mUnbinder = ButterKnife.bind(this);
            // android.R.id.content is the frame that holds the set layout.
            root = findViewById(android.R.id.content);
        }
        initViews(root);
        doBusiness(this);
    }

    /**
     * 界面布局，0 表示子类自行设置
     */
    public int bindLayout() {
        return 0;
    }

    /**
     * 布局显示后初始化控件，参数为内容视图
     */
    public void initViews(View... view) {
    }

    /**
     * 控件初始化后开始业务（加载数据、注册回调等）
     */
    public void doBusiness(Context mContext) {
    }

    public void showProgress() {
        showProgress(null);
    }

    public void showProgress(String message) {
        // A dialog shown on a closing activity may throw, so nothing is shown then.
        if (isFinishing()) {
            return;
        }
        // Made once and reused; not cancelable, so only dismissProgress closes it.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
        }
        // The message is set on every call; showProgress() passes null.
        mProgressDialog.setMessage(message);
        // Prevents a second show() on an already visible dialog.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog first keeps its window from outliving the activity; unbinding drops
        // the bound views.
        dismissProgress();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
