/*
 * Shows the live turn-signal state on the last ADAS calibration step. doBusiness reads the IO
 * indexes, the expected levels and the signal source from the launching Intent, then registers for
 * device messages. deviceMsgCallback decodes each message as UTF-8 JSON and acts only on the KEY
 * that matches the chosen source: UPDATEIOSTATUS for level, UPLOADGPSINFO for OBD,
 * DEVINFOCHANGEUPLOAD for pulse. Each result goes to one of three show methods, which update the
 * status text on the UI thread. The next button ends the flow and marks ADAS calibration done in
 * Constant.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.symetia.ibase.entity.BaseInfoEntity;
import com.symetia.ibase.entity.OBDInfo;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.rmmiddleware.RMNetSDK;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity;
import com.prirotor.mdvr.direct.common.Constant;

import java.nio.charset.Charset;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Adas_6_CheckIOActivity extends AIbaseActivity implements STNetDeviceCallback {

    TextView mTextIoStatus;
    Button mBtnExit;
    Button mBtnPrevious;
    Button mBtnNext;


    /**
     * Positions in the IO array of an UPDATEIOSTATUS message whose S values are read for the left
     * and right signal; both default to 0 when the Intent lacks them.
     */
    int leftTurnIOIndex = 0;
    int rightTurnIOIndex = 0;
    /**
     * The S value that counts as on for each side, compared by equality: with a configured 1, only
     * S == 1 lights that side.
     */
    int configedLeftTrunElectricLevel = 0;//电平
    int configedRightTrunElectricLevel = 0;//电平

    private final int TURN_SIGNAL_ELECTRIC_LEVEL = 0;//采用电平信号
    private final int TURN_SIGNAL_PULSE = 1;//采用脉冲信号
    private final int TURN_SIGNAL_OBD = 2;//采用OBD信号
    /**
     * Chooses which of the three message kinds deviceMsgCallback acts on; every other kind is
     * ignored. It defaults to level when the extra is missing.
     */
    int turnSignalType = 0;//0-电平，1-脉冲，2-OBD

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doBusiness(Context context) {
        // Subscribes this screen so device messages arrive at deviceMsgCallback.
        RMNetSDK.registerDevMsgCallback(this);
        Intent intent = getIntent();
        leftTurnIOIndex = intent.getIntExtra("leftIndex", 0);
        rightTurnIOIndex = intent.getIntExtra("rightIndex", 0);
        configedLeftTrunElectricLevel = intent.getIntExtra("leftElectricLevel", 0);
        configedRightTrunElectricLevel = intent.getIntExtra("rightElectricLevel", 0);
        turnSignalType = intent.getIntExtra("TurnSignalType", TURN_SIGNAL_ELECTRIC_LEVEL);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // BaseActivity.onStop unregisters this screen, so coming back it registers again and the
        // IO status keeps updating.
        RMNetSDK.registerDevMsgCallback(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                toHome(this);
                break;
            case R.id.btn_previous:
                finish();
                break;
            // Finishing the wizard goes home, shows a completion toast and sets the global
            // ADAS-calibrated flag that other code can read.
            case R.id.btn_next:
                toHome(this);
                Toast.makeText(MyApp.newInstance(), getString(R.string.calibration_completed), Toast.LENGTH_SHORT).show();
                Constant.IS_ADAS_CALIBRATE_OK = true;
                break;
        }
    }


    @Override
    public void deviceMsgCallback(STNetDevMsgType msgType, byte[] msgValue, int channelNo, int subMsgType) {
        // Guards against an absent payload; text that is not JSON makes the JSONObject constructor
        // throw, and the catch below handles it.
        if (msgValue == null) {
            return;
        }

        String msg = new String(msgValue, 0, msgValue.length, Charset.forName("utf-8"));
        try {
            JSONObject jsonLevel1Obj = new JSONObject(msg);
            if (!jsonLevel1Obj.has("KEY")) {
                return;
            }
            // Each branch needs both the KEY and the configured signal type to match, so an
            // UPLOADGPSINFO message is dropped while the screen is in level mode.
            if ("UPDATEIOSTATUS".equals(jsonLevel1Obj.getString("KEY")) && turnSignalType == TURN_SIGNAL_ELECTRIC_LEVEL) {
                if (!jsonLevel1Obj.has("PARAM")) {
                    return;
                }
                JSONObject jsonLevel2Obj = jsonLevel1Obj.getJSONObject("PARAM");
                if (!jsonLevel2Obj.has("IO")) {
                    return;
                }
                JSONArray JSONArray_IO = jsonLevel2Obj.getJSONArray("IO");
                // getJSONObject throws JSONException when the index is past the array end or the
                // entry is not an object, which ends in the catch below rather than a crash.
                JSONObject jsonLeftObj = JSONArray_IO.getJSONObject(leftTurnIOIndex);
                JSONObject jsonRightObj = JSONArray_IO.getJSONObject(rightTurnIOIndex);
                if (jsonLeftObj != null && jsonRightObj != null && jsonLeftObj.has("S") && jsonRightObj.has("S")) {
                    int T1 = jsonLeftObj.getInt("S");
                    int T2 = jsonRightObj.getInt("S");
                    // Left is tested first, so when both sides match their levels the text shows
                    // left. Example: left index 2 and right index 3, both with level 1. IO[2].S=0
                    // and IO[3].S=1 shows right; both 0 shows no signal.
                    if (T1 == configedLeftTrunElectricLevel) {//左转--
                        showLeftTurn();
                    } else if (T2 == configedRightTrunElectricLevel) {//右转--
                        showRightTurn();
                    } else {//无信号--
                        showNoTurn();
                    }
                }
            } else if ("UPLOADGPSINFO".equals(jsonLevel1Obj.getString("KEY")) && turnSignalType == TURN_SIGNAL_OBD) {
                if (!jsonLevel1Obj.has("PARAM")) {
                    return;
                }
                String params = jsonLevel1Obj.getString("PARAM");
                // Plain substring test on the raw PARAM text before Gson parsing; a PARAM without
                // that text is skipped.
                if (!params.contains("OBD")) {
                    return;
                }
                BaseInfoEntity baseInfoEntity = new Gson().fromJson(params, BaseInfoEntity.class);
                OBDInfo obd = baseInfoEntity.getObdInfo();
                if (obd == null) {
                    return;
                }
                // Any value other than 1 or 2, including 0, shows no signal.
                int voltage = obd.getTurnDirection();//1-左转；2-右转；0-无信号
                if (voltage == 1) {
                    showLeftTurn();
                } else if (voltage == 2) {
                    showRightTurn();
                } else {
                    showNoTurn();
                }
            } else if ("DEVINFOCHANGEUPLOAD".equals(jsonLevel1Obj.getString("KEY")) && turnSignalType == TURN_SIGNAL_PULSE) {
                if (!jsonLevel1Obj.has("PARAM")) {
                    return;
                }
                String params = jsonLevel1Obj.getString("PARAM");
                // Same substring pre-check as the OBD branch, here for the IOINFO object.
                if (!params.contains("IOINFO")) {
                    return;
                }
                JSONObject jsonObject = new JSONObject(params);
                JSONObject IOInfo = jsonObject.getJSONObject("IOINFO");
                // getInt throws JSONException when TURN is absent; values outside 0 to 2 leave the
                // status text unchanged.
                int TURN = IOInfo.getInt("TURN");//0-无信号；1-左转信号；2-右转信号
                if (TURN == 0) {
                    showNoTurn();
                } else if (TURN == 1) {
                    showLeftTurn();
                } else if (TURN == 2) {
                    showRightTurn();
                }
            }

        } catch (JSONException e) {
            // Malformed or incomplete messages go to the shared handler, and the displayed status
            // stays as it was.
            ExceptionHandler.INSTANCE.handle(e);
        }
    }




    /**
     * All three show methods post through runOnUiThread, so the TextView is changed only on the
     * main thread whatever thread delivers the callback; mTextIoStatus is set by the view binding.
     */
    private void showLeftTurn() {
        runOnUiThread(() -> mTextIoStatus.setText(getString(R.string.left_turn_signal_is_on)));
    }

    private void showRightTurn() {
        runOnUiThread(() -> mTextIoStatus.setText(getString(R.string.right_turn_signal_is_on)));
    }

    private void showNoTurn() {
        runOnUiThread(() -> mTextIoStatus.setText(getString(R.string.no_signal_detected)));
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_ai_adas_6_io_check;
    }

    @Override
    public void initViews(View... rootViews) {
    }


}
