/*
 * Shows a registration dialog in which a name and an ID are typed and sent to the device through
 * PreviewImpl.driverInfoRegist, together with a snapshot identified by the UUID and picture time
 * from the arguments. A device message callback registered in onCreate handles a
 * DINFOREGISTERRESULT reply only while isWaitingResult is set. On such a reply it clears the flag,
 * cancels the timeout timer and shows the outcome on the UI thread. The send runs on an IO thread:
 * a result of 0 starts a 40-second timer that reports a timeout unless the reply comes first,
 * while any other result is shown at once. Dismissing the dialog cancels a pending timer.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.entity.MessageEvent;
import com.socks.library.KLog;
import com.symetia.ibase.utils.ScreenUtil;
import com.symetia.netdevice.SnapFileInfo;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.PreviewImpl;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.ErrorCode;
import com.prirotor.mdvr.direct.view.OutClickDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentDriverRegistDialog extends BaseDialogFragment implements View.OnClickListener {
    private static final String TAG = "FragmentCommonDialog";
    private static final boolean DEBUG = true;

    private int mGravity = Gravity.CENTER;

    private TextView mCommonTitleTextView;
    private TextView mTextName;
    private TextView mTextId;
    private TextView mTextMessage;
    private View progressView;
    private DialogInterface.OnDismissListener mOnDismissListener;
    /**
     * UUID and picTime are read from the arguments in onCreateDialog and combined into the
     * SnapFileInfo sent with the registration.
     */
    String UUID;
    String picTime;
    /**
     * Set on the IO thread just before the send call, and cleared by the reply callback or the
     * timeout; while false, the device callback drops every message.
     */
    boolean isWaitingResult = false;
    /**
     * Holds the 40-second timeout timer, disposed when the reply arrives or the dialog is
     * dismissed.
     */
    Disposable mTimeOutDisposable;

    private boolean isVisibleTitle = true;

    /**
     * Decides in onCreateDialog whether common_btn_layout is shown.
     */
    private boolean isVisibleBtn = true;

    public static final String PARAM1 = "PARAM1";
    public static final String PARAM2 = "PARAM2";


    /**
     * Both values go into the arguments under PARAM1 and PARAM2, so they survive fragment
     * recreation and are read back in onCreateDialog.
     */
    public static FragmentDriverRegistDialog newInstance(String UUID, String picTime) {
        FragmentDriverRegistDialog fragment = new FragmentDriverRegistDialog();

        Bundle bundle = new Bundle();
        bundle.putString(PARAM1, UUID);
        bundle.putString(PARAM2, picTime);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtil.setCustomDensityByLongEdge(getActivity(), getActivity().getApplication());
        // Only the byte payload of the device message is used; the three int parameters are
        // ignored here.
        BaseBiz.registerDevMsgCallback((i, bytes, i1, i2) -> {
            if (!isWaitingResult) {
                return;
            }
            if (bytes == null) {
                return;
            }
            String data = new String(bytes, 0, bytes.length, Charset.forName("utf-8"));
            KLog.json("uuid", data);
            try {
                JSONObject json = new JSONObject(data);
                // A message without KEY or PARAM, or with another KEY, returns without clearing
                // the flag, so the registration stays pending.
                if (json.has("KEY") && json.has("PARAM")) {
                    if (!"DINFOREGISTERRESULT".equals(json.getString("KEY"))) {
                        return;
                    }

                    // Clearing the flag first makes the check above drop any duplicate reply.
                    isWaitingResult = false;
                    JSONObject param = json.getJSONObject("PARAM");
                    // If ERRORCODE is missing this throws, and the exception is handled below; the
                    // flag is already cleared, but the timer keeps running and later shows the
                    // timeout text.
                    int errorCode = param.getInt("ERRORCODE");
                    // Cancelling here stops the timer from overwriting the result with the timeout
                    // message.
                    if (mTimeOutDisposable != null && !mTimeOutDisposable.isDisposed()) {
                        mTimeOutDisposable.dispose();
                    }
                    // The reply can arrive after the fragment has left its activity, and getString
                    // and getActivity need it attached.
                    if (!isAdded() || getActivity() == null) return;
                    // The callback's thread is not assumed, so view changes are posted to the UI
                    // thread.
                    getActivity().runOnUiThread(() -> {
                        progressView.setVisibility(View.GONE);
                        // 0 is success and also posts DriverRegistSuccess on the default EventBus;
                        // 118 and 6 get their own texts, and any other code is mapped to a string
                        // resource through ErrorCode.parseCode.
                        if (errorCode == 0) {
                            mTextMessage.setVisibility(View.VISIBLE);
                            mTextMessage.setText(getString(R.string.regist_success));
                            EventBus.getDefault().post(new MessageEvent.DriverRegistSuccess());
                        } else if (errorCode == 118) {
                            mTextMessage.setVisibility(View.VISIBLE);
                            mTextMessage.setText(getString(R.string.driver_id_exist));
                        } else if (errorCode == 6) {
                            mTextMessage.setVisibility(View.VISIBLE);
                            mTextMessage.setText(getString(R.string.image_upload_failed));
                        } else {
                            mTextMessage.setVisibility(View.VISIBLE);
                            mTextMessage.setText(getString(ErrorCode.parseCode(errorCode)));
                        }
                    });
                }
            } catch (JSONException e) {
                ExceptionHandler.INSTANCE.handle(e);
            }

        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (DEBUG) {
            Log.d(TAG, "onCreateView()");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (DEBUG) {
            Log.d(TAG, "onCreateDialog()");
        }

        UUID = getArguments().getString(PARAM1);
        picTime = getArguments().getString(PARAM2);
        OutClickDialog dialog = new OutClickDialog(getActivity(), R.style.DialogStyle);
        // Touches outside the dialog do not close it, but the back key can still cancel it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        // A touch outside the dialog hides the soft keyboard when a view inside the dialog has
        // focus.
        dialog.setOutClickListener(() -> {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            View focus = dialog.getCurrentFocus();
            if (focus != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            return false;
        });


        View view = getActivity().getLayoutInflater().inflate(R.layout.driver_regist_dialog, null);

        mCommonTitleTextView = (TextView) view.findViewById(R.id.common_title);
        mCommonTitleTextView.setText(getString(R.string.regist));


        view.findViewById(R.id.common_btn_layout).setVisibility(isVisibleBtn ? View.VISIBLE : View.GONE);


        view.findViewById(R.id.btn_compare).setOnClickListener(this);
        ((Button) view.findViewById(R.id.btn_cancel)).setOnClickListener(this);

        mTextName = view.findViewById(R.id.text_name);
        mTextId = view.findViewById(R.id.text_id);
        mTextMessage = view.findViewById(R.id.text_message);

        progressView = view.findViewById(R.id.progress_view);

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(mGravity);  //  Set position on screen
        int width = dialogWindow.getWindowManager().getDefaultDisplay().getWidth();  // Get the screen width
        int height = dialogWindow.getWindowManager().getDefaultDisplay().getHeight(); // Get the screen high

        // For example, a 1920 x 1080 screen gives a 960 x 720 window.
        lp.width = width / 2;   // half the screen width
        lp.height = height *2 / 3;    // two thirds of the screen height

        dialogWindow.setAttributes(lp);
        return dialog;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
        // Disposing the timer here stops it from reaching the views after the dialog has gone.
        if (mTimeOutDisposable != null && !mTimeOutDisposable.isDisposed()) {
            mTimeOutDisposable.dispose();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_compare:
                // Hides the previous result before a new attempt.
                mTextMessage.setVisibility(View.GONE);

                String name = mTextName.getText().toString();
                String id = mTextId.getText().toString();
                // An empty name or ID is ignored silently, and the progress view stays hidden.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id)) {
                    return;
                }

                progressView.setVisibility(View.VISIBLE);
                // The send call blocks, so it runs on an IO thread. The flag is set inside the
                // callable, before the call, so a reply that arrives while the call is still
                // running is accepted.
                Observable.fromCallable(() -> {
                    SnapFileInfo snapFileInfo = new SnapFileInfo(picTime, UUID);
                    isWaitingResult = true;
                    return PreviewImpl.getInstance().driverInfoRegist(name, id, new SnapFileInfo[]{snapFileInfo});
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                    KLog.e("ai", "send result: " + String.valueOf(integer));
                    // 0 means the request was sent, and the result now comes through the device
                    // callback or, after 40 seconds, the timeout.
                    if (integer == 0) {
                        mTimeOutDisposable = Observable.just(1).delay(40, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((l) -> {
                            // Views and getString are touched only while an activity is still
                            // attached.
                            if (!isDetached() && getActivity() != null) {
                                isWaitingResult = false;
                                mTextMessage.setVisibility(View.VISIBLE);
                                mTextMessage.setText(getString(R.string.regist_timeout));
                                progressView.setVisibility(View.GONE);
                            }
                        }, throwable -> ExceptionHandler.INSTANCE.handle(throwable));
                    } else {
                        progressView.setVisibility(View.GONE);
                        // A negative result appends its absolute value to the send-error text: for
                        // example, -3 shows that text followed by 3. A positive result is passed
                        // to ErrorCode.parseCode.
                        if (integer < 0) {
                            mTextMessage.setVisibility(View.VISIBLE);
                            mTextMessage.setText(getString(R.string.error_send_to_device) + integer * -1);
                        } else if (integer > 0) {
                            mTextMessage.setVisibility(View.VISIBLE);
                            mTextMessage.setText(ErrorCode.parseCode(integer));
                        }
                    }
                }, ExceptionHandler.INSTANCE::handle);
                break;
            // Dismissing also runs onDismiss, which cancels a pending timer.
            case R.id.btn_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

}
