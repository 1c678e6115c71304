/*
 * Edits up to four center-server entries fetched through QuickSettingViewModel and writes them
 * back. On create it binds views, registers observers and requests the server parameters. That
 * reply supplies an enable mask and a list copied into serverParamsOrigin, and then a second
 * request returns the list kept in serverParams. From serverParams one radio button per entry is
 * built and the first entry is loaded into the form. Switching buttons saves the form into the
 * entry being left and loads the chosen one. Next checks the entries and sends the mask with
 * serverParamsOrigin; the observed result then sends serverParams before the self-check result
 * screen opens.
 */
package com.prirotor.mdvr.direct;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Group;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.seldetor.video.biz.BaseBiz;
import com.socks.library.KLog;
import com.prirotor.mdvr.direct.entity.CenterServerParam;
import com.prirotor.mdvr.direct.entity.M3GEntity;
import com.prirotor.mdvr.direct.entity.ServerParam;

import java.util.ArrayList;
import java.util.List;

public class QuickSettingActivity_Server extends BaseActivity {
    Button mBtnPrevious;
    Button mBtnAddServer;
    Button mBtnNext;
    RadioGroup mRadioGroup;
    CheckBox mCheckBox;
    Spinner mSpinnerProtocolType;
    Spinner mSpinnerEnableNetwork;
    EditText mEditTextMainIp;
    EditText mEditTextMainTcpPort;
    EditText mEditTextBackupTcpPort;
    EditText mEditTextBackupIp;
    Group mGroupServerSetup;
    TextView mEditTextServerType;
    Spinner mSpinnerNetworkType;
    Group mGroupCommunication;
    View mProgressbar;
    TextView mTextViewServerIP1;
    TextView mTextViewServerPort1;
    TextView mTextViewServerIP2;
    TextView mTextViewServerPort2;
    EditText mEditTextNumber3;
    EditText mEditTextNumber2;
    EditText mEditTextNumber1;
    EditText mEditTextNumber;
    EditText mEditTextPassword;
    EditText mEditTextUserName;
    EditText mEditTextAPN;
    Spinner mSpinnerActiveMode;
    Spinner mSpinnerCertification;
    ScrollView mScrollview;
    QuickSettingViewModel mViewModel;
    /**
     * Entries from the second fetch, which the form edits in place; a server button's id equals
     * its entry's index here.
     */
    List<ServerParam> serverParams;
    /**
     * Bit i set means entry i is enabled and its button shown; for example, 0b0101 enables entries
     * 0 and 2. Add server sets further bits.
     */
    int serverMask;
    /**
     * A new list holding the first fetch's entries; toNext sends it together with serverMask.
     */
    List<ServerParam> serverParamsOrigin;
    /**
     * Number of visible server buttons counted while they are built, used only in their labels.
     */
    int serverCount = 0;
    /**
     * Id, and so list index, of the server button last checked. It is read when a button is
     * unchecked to load the new entry into the form.
     */
    int checkedID = 0;
    /**
     * Assigned by setCommunicationData and must be set before assembleCommunication writes into
     * it.
     */
    private M3GEntity mM3GEntity;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KLog.e("ai","QuickSettingActivity_Communication.onCreate() ");
        setContentView(R.layout.activity_quick_setting_server);
        ButterKnife.bind(this);
        mViewModel = ViewModelProviders.of(this).get(QuickSettingViewModel.class);
        // Observers are registered before getServerParam so that the reply reaches
        // onServerParamGet.
        bindObserver();
        mViewModel.getServerParam();
        // Only relabels the four address fields. The stored protocol value is taken from this
        // spinner when the form is saved.
        mSpinnerProtocolType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 labels the pair as registration and media server, and any other
                // position labels it as main and backup server.
                if (i == 0) {
                    mTextViewServerIP1.setText(getString(R.string.regist_server_ip));
                    mTextViewServerPort1.setText(getString(R.string.regist_server_port));
                    mTextViewServerIP2.setText(getString(R.string.media_server_ip));
                    mTextViewServerPort2.setText(getString(R.string.media_server_port));
                } else {
                    mTextViewServerIP1.setText(getString(R.string.main_server_ip));
                    mTextViewServerPort1.setText(getString(R.string.main_server_port));
                    mTextViewServerIP2.setText(getString(R.string.backups_server_ip));
                    mTextViewServerPort2.setText(getString(R.string.backups_server_port));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Load runs server params, then ECMS params. Save runs the server-param result, then the ECMS
     * save, then the result screen. The first result observer ignores the status it receives and
     * sends serverParams either way.
     */
    private void bindObserver() {
        mViewModel.getServerParams().observe(this, this::onServerParamGet);
        mViewModel.getSetServerParamResult().observe(QuickSettingActivity_Server.this, configEcmsStatus -> {
            CenterServerParam ecms = new CenterServerParam();
            ecms.setServerParams(serverParams);
            mViewModel.setServerParamsECMS(ecms);
        });
        mViewModel.getServerParamsECMSLivedata().observe(this, this::onServerParamECMSget);
        mViewModel.getSetServerParamECMSResultLiveData().observe(this, configEcmsStatus -> {
            // Reached after both saves and hides the progress that toNext showed.
            mProgressbar.setVisibility(View.GONE);
            startActivity(new Intent(QuickSettingActivity_Server.this, SelfCheckResultActivity_Server.class));
        });
    }

    public void onServerParamGet(CenterServerParam obj) {
        // The mask is stored before the ECMS request because onServerParamECMSget builds the
        // buttons from it.
        serverMask = obj.getMask();
        mViewModel.getECMSServerParam();
        serverParamsOrigin = new ArrayList<>();
        serverParamsOrigin.addAll(obj.getServerParams());
    }

    /**
     * Needs at least one entry, because the first radio button's id is used as the list index for
     * the initial form.
     */
    public void onServerParamECMSget(List<ServerParam> obj) {
        serverParams = obj;
        initServerRadioButtons(serverMask);
        setData(serverParams.get(mRadioGroup.getChildAt(0).getId()));
    }

    private void initServerRadioButtons(int mask) {
        // Builds at most four buttons, since the i > 3 break applies before the 32-bit limit. With
        // mask 0b0110 and five entries, buttons 0 and 3 are hidden, and 1 and 2 show as Server1
        // and Server2.
        for (int i = 0; i < 32 && i < serverParams.size(); i++) {
            if (i > 3) {
                break;
            }
            // Shift binds tighter than &, so this reads bit i of mask.
            int bit = mask >> i & 1;
            boolean isEnable = bit == 1;
            addServerRadiobutton(i, serverParams, isEnable);
        }
    }


    public void setCommunicationData(M3GEntity obj) {
        KLog.e("ai","QuickSettingActivity_Communication.setCommunicationData() ");
        mM3GEntity = obj;
        int network = obj.getMPEntity().getNetworkType();
        // A stored value of 1 or more is shown as spinner position 0, as are certification and
        // active mode below.
        network = network >= 1 ? 0 : network;
        int certification = obj.getMPEntity().getCertification();
        certification = certification >= 1 ? 0 : certification;
        int activeMode = obj.getM3MEntity().getActiveMode();
        activeMode = activeMode >= 1 ? 0 : activeMode;

        mEditTextNumber1.setText(obj.getM3MEntity().getNumber1());
        mEditTextNumber2.setText(obj.getM3MEntity().getNumber2());
        mEditTextNumber3.setText(obj.getM3MEntity().getNumber3());
        mEditTextAPN.setText(obj.getMPEntity().getAPN());
        mEditTextUserName.setText(obj.getMPEntity().getUserName());
        mEditTextPassword.setText(obj.getMPEntity().getPassword());
        mEditTextNumber.setText(obj.getMPEntity().getNumber());

        mSpinnerNetworkType.setSelection(network);
        mSpinnerCertification.setSelection(certification);
        mSpinnerActiveMode.setSelection(activeMode);
        mViewModel.getServerType();
    }

    public void onServerTypeGet(Integer obj) {
        if (obj != 255) {
            int serverType = obj;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setData(ServerParam model) {
        // Maps the stored network type to a spinner position: 4 becomes 3, 3 becomes 2, 1 and 2
        // become 0, and 0 stays 0. assembleServerData maps back, so a stored 1 returns as 0.
        int networkType = model.getNetworkType();
        int protocolType = model.getProtocolType();
        if (networkType == 4) {
            networkType = 3;
        } else if (networkType == 3) {
            networkType = 2;
        } else if (networkType >= 1) {
            networkType = 0;
        }
        // Protocol 0 stays 0 and any other value shows as position 1, which is saved back as 2.
        protocolType = protocolType == 0 ? 0 : 1;

        mCheckBox.setChecked(model.getIsEnable());
        mSpinnerProtocolType.setSelection(protocolType);
        mSpinnerEnableNetwork.setSelection(networkType);
        mEditTextMainIp.setText(model.getCenterServerIp());
        mEditTextMainTcpPort.setText("" + model.getCenterServerPort());
        mEditTextBackupIp.setText(model.getMediaServerIp() + "");
        mEditTextBackupTcpPort.setText("" + model.getMediaServerPort());
    }

    /**
     * Inverse of setData: spinner network 3 is stored as 4, 2 is stored as 3, and protocol
     * position 1 is stored as 2. A port field with empty or non-numeric text keeps the entry's
     * previous port.
     */
    private void assembleServerData(ServerParam dest) {
        int isEnable = mCheckBox.isChecked() ? 1 : 0;
        int protocolType = mSpinnerProtocolType.getSelectedItemPosition();
        int networkType = mSpinnerEnableNetwork.getSelectedItemPosition();
        if (networkType == 3) {
            networkType = 4;
        } else if (networkType == 2) {
            networkType = 3;
        }

        if (protocolType == 1) {
            protocolType = 2;
        }
        // Trimmed but not validated, so an empty IP field is stored as an empty string.
        String ip = mEditTextMainIp.getText().toString().trim();
        String port = mEditTextMainTcpPort.getText().toString().trim();
        String backup_ip = mEditTextBackupIp.getText().toString().trim();
        String backup_port = mEditTextBackupTcpPort.getText().toString().trim();

        dest.setIsEnable(isEnable);
        dest.setProtocolType(protocolType);
        dest.setNetworkType(networkType);
        dest.setCenterServerIp(ip);
        dest.setCenterServerPort(parsePort(port, dest.getCenterServerPort()));
        dest.setMediaServerIp(backup_ip);
        dest.setMediaServerPort(parsePort(backup_port, dest.getMediaServerPort()));
    }

    /**
     * No range check: "70000" or "-1" parse and are stored as given. Text like "" or "80a" throws
     * NumberFormatException and returns the fallback.
     */
    private int parsePort(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Copies the communication form into mM3GEntity, storing the spinner positions as they are
     * without the mapping that setCommunicationData applies on load.
     */
    private void assembleCommunication() {
        mM3GEntity.getM3MEntity().setNumber1(mEditTextNumber1.getText().toString().trim());
        mM3GEntity.getM3MEntity().setNumber2(mEditTextNumber2.getText().toString().trim());
        mM3GEntity.getM3MEntity().setNumber3(mEditTextNumber3.getText().toString().trim());
        mM3GEntity.getM3MEntity().setActiveMode(mSpinnerActiveMode.getSelectedItemPosition());

        mM3GEntity.getMPEntity().setAPN(mEditTextAPN.getText().toString().trim());
        mM3GEntity.getMPEntity().setUserName(mEditTextUserName.getText().toString().trim());
        mM3GEntity.getMPEntity().setPassword(mEditTextPassword.getText().toString().trim());
        mM3GEntity.getMPEntity().setNumber(mEditTextNumber.getText().toString().trim());

        mM3GEntity.getMPEntity().setCertification(mSpinnerCertification.getSelectedItemPosition());
        mM3GEntity.getMPEntity().setNetworkType(mSpinnerNetworkType.getSelectedItemPosition());
    }

    private void addServerRadiobutton(int index, List<ServerParam> model, boolean enable) {
        // Inflated with the group as parent but not attached, so it gets the group's layout params
        // before addView.
        RadioButton radio = (RadioButton) LayoutInflater.from(this).inflate(R.layout.layout_radio_button, mRadioGroup, false);
        // Id equals the list index, which the listener and toNext rely on to find the entry.
        radio.setId(index);
        // A disabled entry still gets a hidden button so later indices line up with list
        // positions, and add server can reveal it.
        if (enable == false) {
            radio.setVisibility(View.GONE);
        } else {
            serverCount++;
        }
        // A hidden button takes the current count, so it shares the label of the visible button
        // before it until add server relabels it.
        radio.setText(getString(R.string.server) + serverCount);
        mRadioGroup.addView(radio, index);

        // True only for the first button added, index 0, which is checked even when hidden.
        if (mRadioGroup.getChildCount() == 1) {
            radio.setChecked(true);
            checkedID = radio.getId();
        }

        // When a button is left, the form is saved into that button's entry and then the entry for
        // checkedID is loaded. This requires checkedID to already hold the newly checked id when
        // the old button reports unchecked.
        radio.setOnCheckedChangeListener((radioButton, ischecked) -> {
            if (ischecked) {
                checkedID = radioButton.getId();
                mGroupServerSetup.setVisibility(View.VISIBLE);
                mGroupCommunication.setVisibility(View.GONE);
            } else {
                assembleServerData(model.get(radioButton.getId()));
                setData(model.get(checkedID));
            }
        });
    }

    private void addCommunicationRadiobutton() {
        RadioButton radio = (RadioButton) LayoutInflater.from(this).inflate(R.layout.layout_radio_button, null);
        radio.setText(getString(R.string.device_module_communication));
        mRadioGroup.addView(radio, mRadioGroup.getChildCount());
        // Unchecking this button saves the communication form into mM3GEntity.
        radio.setOnCheckedChangeListener((radioButton, ischecked) -> {
            if (ischecked) {
                mGroupCommunication.setVisibility(View.VISIBLE);
                mGroupServerSetup.setVisibility(View.GONE);
            } else {
                assembleCommunication();
            }
        });
    }

    private void toNext() {
        // serverParams stays null until the second fetch arrives, and until then Next does
        // nothing.
        int id = mRadioGroup.getCheckedRadioButtonId();
        if (serverParams == null) {
            return;
        }
        // An id inside the list range is a server button, and any other id is handled as the
        // communication form.
        if (id < serverParams.size()) {
            assembleServerData(serverParams.get(id));
        } else {
            assembleCommunication();
        }

        // More than two enabled protocol-0 entries inside the mask stop the save with a toast. For
        // example, with entries 0, 1 and 2 all enabled at protocol 0 and mask 0b0111, count
        // reaches 3 at i = 2.
        int count = 0;
        for (int i = 0; i < serverParams.size(); i++) {
            ServerParam model = serverParams.get(i);
            if (model.getProtocolType() == 0 && model.getIsEnable() && (serverMask >> i & 1) == 1) {
                count++;
            }
            if (count > 2) {
                Toast.makeText(getApplicationContext(), R.string.add_server_tip, Toast.LENGTH_LONG).show();
                return;
            }
        }

        // Stays visible until the ECMS save result observer hides it.
        mProgressbar.setVisibility(View.VISIBLE);
        CenterServerParam param = new CenterServerParam();
        // Sends the first fetch's list with the current mask, and serverParams follows from the
        // result observer.
        param.setServerParams(serverParamsOrigin);
        param.setMask(serverMask);
        mViewModel.setServerParams(param);
    }

    private void toMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.btn_previous) {
            BaseBiz.executeSingle(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        } else if (i == R.id.btn_add_server) {
            // Reveals the first hidden button and renumbers the visible ones passed on the way.
            // For example, with mask 0b0101, child 0 is relabelled Server1 and child 1 is shown,
            // checked and labelled Server2. Bit 1 is then set, giving 0b0111. With no hidden child
            // nothing changes.
            int count = mRadioGroup.getChildCount();
            // Shadows the field and counts the visible buttons seen before the first hidden one.
            int serverCount = 0;
            for (int i1 = 0; i1 < count; i1++) {
                RadioButton child = (RadioButton) mRadioGroup.getChildAt(i1);
                if (child.getVisibility() == View.GONE) {
                    if (serverCount > 3) {
                        return;
                    }
                    child.setVisibility(View.VISIBLE);
                    // Checking runs the button listeners, which save the form into the previously
                    // checked entry and load this one.
                    child.setChecked(true);
                    serverMask = serverMask | 1 << i1;
                    child.setText(getResources().getString(R.string.server) + (serverCount + 1));
                    return;
                } else {
                    serverCount++;
                    child.setText(getResources().getString(R.string.server) + (serverCount));
                }
            }
        } else if (i == R.id.btn_next) {
            toNext();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
