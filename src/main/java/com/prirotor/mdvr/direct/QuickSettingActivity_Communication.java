/*
 * Runs the communication step of a quick-setup flow: loads the device's communication module
 * settings through QuickSettingViewModel, shows them in text fields and spinners, and sends the
 * edited values back. onCreate binds views and attaches LiveData observers, then requests the
 * module. The entity's arrival fills the form and triggers a server-type request. Next copies the
 * form into the held M3GEntity and submits it, and the set result hides the progress bar and opens
 * the self-check result screen. Disconnect and back both log out of the device and set the app's
 * exit and login flags.
 */
package com.prirotor.mdvr.direct;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Group;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldetor.video.biz.BaseBiz;
import com.socks.library.KLog;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.entity.M3GEntity;
import com.prirotor.mdvr.direct.entity.ServerParam;

import java.util.List;

public class QuickSettingActivity_Communication extends BaseActivity {

    @BindView(R.id.scrollview)
    ScrollView mScrollview;
    @BindView(R.id.editTextServerType)
    TextView mEditTextServerType;
    @BindView(R.id.textViewServerIP1)
    TextView mTextViewServerIP1;
    @BindView(R.id.editTextMainIp)
    EditText mEditTextMainIp;
    @BindView(R.id.textViewServerPort1)
    TextView mTextViewServerPort1;
    @BindView(R.id.editTextMainTcpPort)
    EditText mEditTextMainTcpPort;
    @BindView(R.id.textViewServerIP2)
    TextView mTextViewServerIP2;
    @BindView(R.id.editTextBackupIp)
    EditText mEditTextBackupIp;
    @BindView(R.id.textViewServerPort2)
    TextView mTextViewServerPort2;
    @BindView(R.id.editTextBackupTcpPort)
    EditText mEditTextBackupTcpPort;

    @BindView(R.id.editTextNumber1)
    EditText mEditTextNumber1;
    @BindView(R.id.editTextNumber2)
    EditText mEditTextNumber2;
    @BindView(R.id.editTextNumber3)
    EditText mEditTextNumber3;
    @BindView(R.id.spinnerActiveMode)
    Spinner mSpinnerActiveMode;
    @BindView(R.id.spinnerEnableNetwork)
    Spinner mSpinnerEnableNetwork;
    @BindView(R.id.spinnerNetworkType)
    Spinner mSpinnerNetworkType;
    @BindView(R.id.editTextAPN)
    EditText mEditTextAPN;
    @BindView(R.id.editTextUserName)
    EditText mEditTextUserName;
    @BindView(R.id.editTextPassword)
    EditText mEditTextPassword;
    @BindView(R.id.spinnerCertification)
    Spinner mSpinnerCertification;
    @BindView(R.id.spinnerProtocolType)
    Spinner mSpinnerProtocolType;
    @BindView(R.id.checkBox)
    CheckBox mCheckBox;
    @BindView(R.id.editText_number)
    EditText mEditTextNumber;
    @BindView(R.id.btn_add_server)
    Button mBtnAddServer;
    @BindView(R.id.btn_previous)
    Button mBtnPrevious;
    @BindView(R.id.btn_next)
    Button mBtnNext;

    @BindView(R.id.group_server_setup)
    Group mGroupServerSetup;
    @BindView(R.id.group_communication)
    Group mGroupCommunication;
    int checkedID = 0;

    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    /**
     * Obtained through ViewModelProviders, so the same instance survives configuration changes
     * while this activity lives.
     */
    QuickSettingViewModel mViewModel;


    @BindView(R.id.progressbar)
    View mProgressbar;
    /**
     * Null until the first entity arrives; assembleCommunication edits this object in place and
     * toNext sends it.
     */
    private M3GEntity mM3GEntity;
    int serverMask;
    List<ServerParam> serverParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KLog.e("ai","QuickSettingActivity_Communication.onCreate() ");
        setContentView(R.layout.activity_quick_setting_communication);
        ButterKnife.bind(this);
        mViewModel = ViewModelProviders.of(this).get(QuickSettingViewModel.class);
        bindObserver();

        mViewModel.getCommunicationModule();
    }

    private void bindObserver() {
        // Only the first delivery of the entity adds the radio button, because setCommunicationData
        // calls addCommunicationRadiobutton only while mM3GEntity is not yet set.
        mViewModel.getM3GEntity().observe(this, this::setCommunicationData);
        mViewModel.getCommunicationServerType().observe(this, this::onServerTypeGet);
        // The result value is not inspected; any delivery hides the progress bar and moves on.
        mViewModel.getSetCommunicationResult().observe(this, result -> {
            mProgressbar.setVisibility(View.GONE);
            startActivity(new Intent(QuickSettingActivity_Communication.this,SelfCheckResultActivity_Communication.class));
        });
    }


    public void setCommunicationData(M3GEntity m3GEntity) {
        // Checked before mM3GEntity is assigned, so this is true only on the first delivery.
        if (mM3GEntity == null) {
            addCommunicationRadiobutton();
        }
        KLog.e("ai","QuickSettingActivity_Communication.setCommunicationData() ");
        mM3GEntity = m3GEntity;
        // Any value of 1 or more is shown as 0, so these three spinners always select position 0;
        // for example, network type 2 selects position 0.
        int networkType = m3GEntity.getMPEntity().getNetworkType();
        if (networkType >= 1) {
            //只允许显示0
            networkType = 0;
        }
        int certification = m3GEntity.getMPEntity().getCertification();
        if (certification >= 1) {
            //只允许显示0
            certification = 0;
        }
        int activeMode = m3GEntity.getM3MEntity().getActiveMode();
        if (activeMode >= 1) {
            //只允许显示0
            activeMode = 0;
        }

        mEditTextNumber1.setText(m3GEntity.getM3MEntity().getNumber1());
        mEditTextNumber2.setText(m3GEntity.getM3MEntity().getNumber2());
        mEditTextNumber3.setText(m3GEntity.getM3MEntity().getNumber3());
        mEditTextAPN.setText(m3GEntity.getMPEntity().getAPN());
        mEditTextUserName.setText(m3GEntity.getMPEntity().getUserName());
        mEditTextPassword.setText(m3GEntity.getMPEntity().getPassword());
        mEditTextNumber.setText(m3GEntity.getMPEntity().getNumber());

        mSpinnerNetworkType.setSelection(networkType);
        mSpinnerCertification.setSelection(certification);
        mSpinnerActiveMode.setSelection(activeMode);

        // The server type is requested only after the form has been filled.
        mViewModel.getServerType();
    }

    public void onServerTypeGet(Integer serverType) {
        if(serverType!=255){
            boolean isAdd= serverType==1;
        }

    }

    /**
     * Only btn_next and btn_disconnect are handled; any other view id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                toNext();
                break;
            case R.id.btn_disconnect:
                   // Logout runs on BaseBiz's single-task executor, so the UI thread does not wait
                   // for it; the app flags are set and the activity is finished afterwards.
                   BaseBiz.executeSingle(new Runnable() {//1个子任务在1个子线程上执行
                       @Override
                       public void run() {
                           GeneralImpl.getInstance().logout(null);
                           MyApp.newInstance().setExit(true);
                           MyApp.newInstance().setDeviceLogin(false);

                           finish();
                       }
                   });

                break;
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Copies the trimmed field texts and the spinner positions into the held entity. It does
     * nothing if no entity has arrived yet or it has no M3M part.
     */
    private void assembleCommunication() {
        if (mM3GEntity == null || mM3GEntity.getM3MEntity() == null) {
            return;
        }
        mM3GEntity.getM3MEntity().setNumber1(mEditTextNumber1.getText().toString().trim());
        mM3GEntity.getM3MEntity().setNumber2(mEditTextNumber2.getText().toString().trim());
        mM3GEntity.getM3MEntity().setNumber3(mEditTextNumber3.getText().toString().trim());
        // Spinner positions are stored as the setting values, so position n becomes value n.
        mM3GEntity.getM3MEntity().setActiveMode(mSpinnerActiveMode.getSelectedItemPosition());
        mM3GEntity.getMPEntity().setAPN(mEditTextAPN.getText().toString().trim());
        mM3GEntity.getMPEntity().setUserName(mEditTextUserName.getText().toString().trim());
        mM3GEntity.getMPEntity().setPassword(mEditTextPassword.getText().toString().trim());
        mM3GEntity.getMPEntity().setNumber(mEditTextNumber.getText().toString().trim());
        mM3GEntity.getMPEntity().setCertification(mSpinnerCertification.getSelectedItemPosition());
        mM3GEntity.getMPEntity().setNetworkType(mSpinnerNetworkType.getSelectedItemPosition());

    }

    private void addCommunicationRadiobutton() {
        // Inflated without a parent; its layout params are given when addView places it at the end
        // of the group.
        RadioButton radioButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.layout_radio_button, null);
        radioButton.setText(getString(R.string.device_module_communication));
        mRadioGroup.addView(radioButton, mRadioGroup.getChildCount());
        // Checking shows the communication group and hides the server group. Unchecking copies the
        // form into the entity, so edits are kept when switching.
        radioButton.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                mGroupCommunication.setVisibility(View.VISIBLE);
                mGroupServerSetup.setVisibility(View.GONE);

            } else {
                assembleCommunication();
            }
        });
    }

    private void toNext() {
        int checkedRadioButtonId = mRadioGroup.getCheckedRadioButtonId();

        // The form is copied into the entity right before sending, so edits made since the last
        // radio switch are included. The progress bar stays visible until the result observer
        // hides it.
        assembleCommunication();
        mProgressbar.setVisibility(View.VISIBLE);
        mViewModel.setCommunicationParam(mM3GEntity);

    }

    @Override
    public void onBackPressed() {
        // Unlike the disconnect button, logout runs here on the calling UI thread, after the
        // default back handling.
        super.onBackPressed();
        GeneralImpl.getInstance().logout(null);
        MyApp.newInstance().setExit(true);
        MyApp.newInstance().setDeviceLogin(false);
    }
}
