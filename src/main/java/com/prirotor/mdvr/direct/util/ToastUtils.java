/*
 * Shows short messages as toasts through one lazily created shared instance that keeps a single
 * Toast, so a new message replaces the current one instead of queuing behind it. Below API 28 the
 * cached Toast gets new text and is shown again. On API 28 and later the cached Toast is cancelled
 * and a new one is created each time. showCustomToast builds a separate Toast from an inflated
 * layout on every call and leaves the cached one alone.
 */
package com.prirotor.mdvr.direct.util;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.prirotor.mdvr.direct.R;

/**
 * toast工具类
 */

public class ToastUtils {
    /**
     * 默认toast
     */
    private Toast mToast;
    /**
     * 持续时间
     */
    private static int duration;
    /**
     * 当前类对象
     */
    private static ToastUtils mToastUtils;

    /**
     * 获取当前类的实例
     *
     * @return 实例
     */
    public static ToastUtils getInstance() {
        // The instance is created on first use and returned on every later call, so all callers
        // share one mToast.
        if (mToastUtils == null) {
            mToastUtils = new ToastUtils();
        }
        return mToastUtils;
    }

    /**
     * 设置默认toast的持续时间
     *
     * @param d 持续时间
     */
    public void setDuration(int d) {
        // Only initToast reads duration; both showToast paths use LENGTH_SHORT.
        duration = d;
    }

    /**
     * 显示toast(在底部显示)
     *
     * @param context 上下文
     * @param s       显示的内容
     */
    public void showToast(Context context, String s) {
        showToast(context, s, Gravity.BOTTOM);
    }

    public void showToast(Context mContext, String msg, int position) {
        if (Build.VERSION.SDK_INT < 28) {
            if (mToast == null) {
                // The application context is used so the cached Toast does not keep the calling
                // Activity alive.
                mToast = Toast.makeText(mContext.getApplicationContext(), msg, Toast.LENGTH_SHORT);
            } else {
                mToast.setText(msg);
                mToast.setDuration(Toast.LENGTH_SHORT);
            }
            mToast.setGravity(position, 0, 0);
            mToast.show();
        } else {
            // Cancelling the previous toast first lets the new message appear at once instead of
            // waiting for the old one to time out.
            if(mToast!=null){
                mToast.cancel();
                mToast = null;
            }
            mToast = Toast.makeText(mContext.getApplicationContext(), msg, Toast.LENGTH_SHORT);
            mToast.setGravity(position, 0, 0);
            mToast.show();
        }
    }

    // 初始化创建一个Toast,规避吐丝提示多的问题
    private void initToast(Context context, String s) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), s, duration);
        } else {
            mToast.setText(s);
        }
    }

    /**
     * 自定义toast样式
     *
     * @param context 上下文
     * @param msg     显示的消息
     * @param timeOut 显示时间
     */
    public void showCustomToast(Context context,final String msg, int timeOut) {

        View viewToast = LayoutInflater.from(context).inflate(R.layout.toast_custom, null);
        final TextView textView = viewToast.findViewById(R.id.tv_content);
        // Appending "" turns a null msg into the text "null" rather than failing.
        textView.setText(msg + "");
        Toast toast = new Toast(context.getApplicationContext());
        // These two lines clamp timeOut between LENGTH_SHORT (0) and LENGTH_LONG (1). For example,
        // 3000 becomes 1 and -5 becomes 0, so only a short or a long duration is ever applied.
        timeOut = timeOut > Toast.LENGTH_LONG ? Toast.LENGTH_LONG : timeOut;
        timeOut = timeOut < Toast.LENGTH_SHORT ? Toast.LENGTH_SHORT : timeOut;
        toast.setDuration(timeOut);
        toast.setView(viewToast);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.show();
    }
}
