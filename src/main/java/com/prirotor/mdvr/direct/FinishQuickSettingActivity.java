/*
 * Final step of the quick setup flow, where the car number is confirmed and saved. The view model
 * loads the current car info, which pre-fills the field, and the next button stays disabled while
 * the number is empty. Pressing next sends the trimmed number and BID to the view model. On a zero
 * result, the screen either goes to MainActivity or shows a dialog that leads back to
 * WifiListActivity. ButterKnife binding must run before the listeners are attached, and the
 * observers are registered before getCarInfo is requested.
 */
package com.prirotor.mdvr.direct;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.seldetor.video.utils.GlobalDataUtils;
import com.socks.library.KLog;
import com.symetia.ibase.IGeneral;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.entity.RipCarinfo;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;
import com.prirotor.mdvr.direct.util.WifiUitl;

public class FinishQuickSettingActivity extends BaseActivity {
    EditText mEditTextCarNum;
    EditText mEditTextCarBid;
    Button mBtnPrevious;
    Button mBtnNext;
    
    IGeneral mProfile = GeneralImpl.getInstance();
    QuickSettingViewModel mViewModel;
    EditText editText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_quick_setting);
        // Fills the car number field, the BID field and the button fields through the generated
        // binding. Without it, the listener calls below would hit null fields.
        ButterKnife.bind(this);
        mViewModel = ViewModelProviders.of(this).get(QuickSettingViewModel.class);
        editText = findViewById(R.id.editTextCarNum);
        // Keeps the next button enabled only while the car number text is non-empty.
        mEditTextCarNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())){
                    findViewById(R.id.btn_next).setEnabled(false);
                }else{
                    findViewById(R.id.btn_next).setEnabled(true);
                }
            }
        });
        // The BID field is hidden but still watched. Its watcher enables next when either field
        // has text.
        mEditTextCarBid.setVisibility(View.INVISIBLE);
        mEditTextCarBid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())
                        && TextUtils.isEmpty(mEditTextCarNum.getText().toString())){
                    findViewById(R.id.btn_next).setEnabled(false);
                }else{
                    findViewById(R.id.btn_next).setEnabled(true);
                }
            }
        });


        // Observers are attached before getCarInfo on the last line, so the loaded info and later
        // save results reach showCarInfo and the result handler.
        mViewModel.getRipCarinfo().observe(this, this::showCarInfo);
        mViewModel.getSetCarInfoResult().observe(this, result -> {
            // Only a result of 0 is treated as saved; any other value shows the save_failed toast.
            if (result == 0){
                String ssid = WifiUitl.getConntectionInfo().getSSID();
                // The expected SSID is "ST-" followed by the field text, so car number A123 gives
                // ST-A123. The variable equals is true when the current SSID differs from it.
                String carNum = "ST-" + mEditTextCarNum.getText().toString();
                boolean equals = !ssid.equals(carNum);

                // 仍连接在设备热点上、非 SPAD 设备或 msm8953 平台时直接进入首页，否则提示后回到 WiFi 列表
                if (WifiUitl.isConnect() && !equals
                        || !"SPAD".equals(GlobalDataUtils.getInstance().getLoginResult().getDevName())
                        || "msm8953 for arm64".equals(Build.MODEL) || "msm8953_64".equals(Build.DEVICE)
                ){

                    // Clearing the task means back navigation from MainActivity cannot return to
                    // the setup screens.
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);//清除任务栈
                    startActivity(intent);
                    KLog.e("ai", "FinishQuickSettingActivity.onCreate() 2");
                }
                else{
                    // OK and dismiss both lead to gotoLogin, while cancel does nothing of its own.
                    FragmentCommonDialog dialog = FragmentCommonDialog.newInstance(false);
                    dialog.setOnOKListener(()->{
                        gotoLogin();
                    });
                    dialog.setOnCancelListener(()->{

                    });
                    dialog.setOnDismissListener(dialog1 -> {
                        gotoLogin();
                    });
                    dialog.setTitle(getResources().getString(R.string.message));
                    dialog.setContent(getResources().getString(R.string.quick_setting_finish_wifi_changed_message));
                    dialog.show(getSupportFragmentManager(), "tag");
                }

            }else{
                Toast.makeText(getApplicationContext(), getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
            }
        });
        mViewModel.getCarInfo();
    }

    private void gotoLogin() {
        // Opens WifiListActivity as the root of a fresh task, dropping the setup screens behind
        // it.
        Intent intent = new Intent(FinishQuickSettingActivity.this, WifiListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);//清除任务栈
        startActivity(intent);
    }

    private void showCarInfo(RipCarinfo ripCarinfo) {
        // Setting the text also fires the car number watcher, which enables next. An empty number
        // instead leaves next disabled.
        if(!TextUtils.isEmpty(ripCarinfo.getCarNumber())) {
            mEditTextCarNum.setText(ripCarinfo.getCarNumber());
        } else {
            mBtnNext.setEnabled(false);
        }
    }


    public void setCarNumber() {
        // The BID is read and trimmed like the number even though its field is hidden. The outcome
        // arrives later through the getSetCarInfoResult observer.
        RipCarinfo carinfo = new RipCarinfo();
        carinfo.setCarNumber(mEditTextCarNum.getText().toString().trim());
        carinfo.setCarBID(mEditTextCarBid.getText().toString().trim());
        mViewModel.setCarInfo(carinfo);
    }

    /**
     * Called from the click listeners attached in the generated binding, for the previous and next
     * buttons only.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_previous:
                finish();
                break;
            case R.id.btn_next:
                setCarNumber();
                break;
        }
    }
}
