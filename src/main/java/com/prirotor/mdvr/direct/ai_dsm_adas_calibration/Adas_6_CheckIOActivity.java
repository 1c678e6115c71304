/*
 * Shows live turn-signal input state on the screen that finishes ADAS calibration. doBusiness
 * registers this screen for device messages and reads four extras from the launching Intent: which
 * entry of the IO array is each turn signal, and which level counts as on. Each device message
 * goes through deviceMsgCallback, which keeps only UPDATEIOSTATUS JSON and hands its PARAM to
 * parseIoAccFn. That method picks the two entries by index and posts a status text to the UI
 * thread. The four int fields carry the extras into that matching, and they stay 0 until the
 * extras are read.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.rmmiddleware.RMNetSDK;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.Constant;

import java.nio.charset.Charset;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Adas_6_CheckIOActivity extends AIbaseActivity implements STNetDeviceCallback {


    @BindView(R.id.text_io_status)
    TextView mTextIoStatus;
    @BindView(R.id.btn_exit)
    Button mBtnExit;
    @BindView(R.id.btn_previous)
    Button mBtnPrevious;
    @BindView(R.id.btn_next)
    Button mBtnNext;

    /**
     * Positions in the message's IO array of the left and right turn signal entries. Both default
     * to 0 when the extra is absent, and then both would read the same entry.
     */
    int leftTurnIOIndex = 0;
    int rightTurnIOIndex = 0;
    /**
     * Value of an entry's S field that means the signal is on. parseIoAccFn compares it for plain
     * equality, and it defaults to 0.
     */
    int leftTrunElectricLevel = 0;
    int rightTrunElectricLevel = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ai_adas_6_io_check;
    }

    @Override
    public void initViews(View... views) {

    }

    @Override
    public void doBusiness(Context mContext) {
        RMNetSDK.registerDevMsgCallback(this);

        Intent intent = getIntent();
        // A missing key yields 0, which here means the first IO entry and level 0.
        leftTurnIOIndex = intent.getIntExtra("leftIndex", 0);
        rightTurnIOIndex = intent.getIntExtra("rightIndex", 0);
        leftTrunElectricLevel = intent.getIntExtra("leftElectricLevel", 0);
        rightTrunElectricLevel = intent.getIntExtra("rightElectricLevel", 0);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // BaseActivity.onStop unregisters this screen, so coming back it registers again and the
        // IO status keeps updating.
        RMNetSDK.registerDevMsgCallback(this);
    }

    @OnClick({R.id.btn_exit, R.id.btn_previous, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                toHome(this);
                break;
            case R.id.btn_previous:
                finish();
                break;
            // Home navigation is started first, then the toast is shown. The global
            // Constant.IS_ADAS_CALIBRATE_OK flag is set so any code reading it sees ADAS
            // calibration as done.
            case R.id.btn_next:
                toHome(this);
                Toast.makeText(MyApp.newInstance(), getString(R.string.calibration_completed), Toast.LENGTH_SHORT).show();
                Constant.IS_ADAS_CALIBRATE_OK = true;
                break;

        }
    }

    /**
     * Decodes the whole data array from index 0 as UTF-8 and expects an object like
     * {"KEY":"UPDATEIOSTATUS","PARAM":{"IO":[...]}}. A message without KEY, with another KEY, or
     * without PARAM or IO is ignored. Malformed JSON or a field of the wrong type goes to
     * ExceptionHandler instead of escaping the callback.
     */
    @Override
    public void deviceMsgCallback(STNetDevMsgType type, byte[] data, int offset, int size) {
        if (data == null) {
            return;
        }
        String info = new String(data, 0, data.length, Charset.forName("utf-8"));
        try {

            JSONObject json = new JSONObject(info);
            if (!json.has("KEY")) {
                return;
            }
            if ("UPDATEIOSTATUS".equals(json.getString("KEY"))) {
                if (!json.has("PARAM")) {
                    return;
                }
                JSONObject paramObj = json.getJSONObject("PARAM");
                //UPDATEIOSTATUS解析获取IO触发状态
                if (paramObj.has("IO")) {
                    parseIoAccFn(paramObj);
                }
            }

        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
    }


    /**
     * Reads S from the IO entries at leftTurnIOIndex and rightTurnIOIndex. An index past the end
     * of the array throws JSONException, which the caller passes to ExceptionHandler, and entries
     * lacking S leave the text unchanged.
     */
    private void parseIoAccFn(JSONObject jsonObject1) throws JSONException {
        JSONArray jsonArray = jsonObject1.getJSONArray("IO");
        JSONObject leftTurnObject = jsonArray.getJSONObject(leftTurnIOIndex);
        JSONObject rightTurnObject = jsonArray.getJSONObject(rightTurnIOIndex);
        if (leftTurnObject != null && rightTurnObject != null && leftTurnObject.has("S") && rightTurnObject.has("S")) {
            int leftSignal = leftTurnObject.getInt("S");
            int rightSignal = rightTurnObject.getInt("S");

            // Views may only be changed on the UI thread, so the update is posted there. Left is
            // tested first: with both levels 1, an update where both entries have S 1 shows the
            // left-turn text. An update with left S 0 and right S 1 shows the right-turn text.
            runOnUiThread(() -> {
                if (leftSignal == leftTrunElectricLevel) {
                    mTextIoStatus.setText(getString(R.string.left_turn_signal_is_on));
                } else if (rightSignal == rightTrunElectricLevel) {
                    mTextIoStatus.setText(getString(R.string.right_turn_signal_is_on));
                } else {
                    mTextIoStatus.setText(getString(R.string.no_signal_detected));
                }
            });


        }
    }
}
