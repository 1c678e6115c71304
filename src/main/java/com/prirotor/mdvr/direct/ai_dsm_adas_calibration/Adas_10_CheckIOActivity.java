/*
 * Shows live turn-signal status during ADAS calibration by listening to device messages.
 * doBusiness reads four values from the launching intent: which IO inputs carry the left and right
 * turn signals, and the level that counts as active for each. It then registers for device
 * callbacks. Each UPDATEIOSTATUS message is parsed into its IO array, the two configured entries
 * are compared with their active levels, and the status text is set on the UI thread. Next moves
 * on to speed-source selection.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.rmmiddleware.RMNetSDK;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity;

import java.nio.charset.Charset;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 左右转向
 */
public class Adas_10_CheckIOActivity extends AIbaseActivity implements STNetDeviceCallback {


    @BindView(R.id.text_io_status)
    TextView mTextIoStatus;
    @BindView(R.id.btn_exit)
    Button mBtnExit;
    @BindView(R.id.btn_previous)
    Button mBtnPrevious;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    /**
     * Positions in the message's IO array; both are 0 when the intent lacks the extras.
     */
    int leftTurnIOIndex = 0;
    int rightTurnIOIndex = 0;
    /**
     * The S value that means a signal is on; also 0 when the extra is missing.
     */
    int leftTrunElectricLevel = 0;
    int rightTrunElectricLevel = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public int bindLayout() {
        return R.layout.activity_ai_adas_10_io_check;
    }

    @Override
    public void initViews(View... view) {

    }

    @Override
    public void doBusiness(Context mContext) {
        RMNetSDK.registerDevMsgCallback(this);
        Intent intent = getIntent();
        leftTurnIOIndex = intent.getIntExtra("leftIndex", 0);
        rightTurnIOIndex = intent.getIntExtra("rightIndex", 0);
        leftTrunElectricLevel = intent.getIntExtra("leftElectricLevel",0);
        rightTrunElectricLevel = intent.getIntExtra("rightElectricLevel",0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // BaseActivity.onStop unregisters this screen, so coming back it registers again and the
        // IO status keeps updating.
        RMNetSDK.registerDevMsgCallback(this);
    }

    @OnClick({R.id.btn_exit, R.id.btn_next, R.id.btn_previous})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                toHome(this);
                break;
            case R.id.btn_next:
                startActivity(new Intent(this, Adas_11_SpeedSourceActivity.class));
                break;
            case R.id.btn_previous:
                finish();
                break;
        }
    }

    @Override
    public void deviceMsgCallback(STNetDevMsgType type, byte[] array, int i, int i1) {
        if (array == null) return;
        // The payload is decoded as UTF-8 and parsed as JSON. Messages with any other KEY, or
        // without PARAM, are ignored.
        String s = new String(array, 0, array.length, Charset.forName("utf-8"));
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(s);
            if (jsonObject.has("KEY") && jsonObject.getString("KEY").equals("UPDATEIOSTATUS")) {
                if (!jsonObject.has("PARAM")) return;
                JSONObject paramObj = jsonObject.getJSONObject("PARAM");
                parseIoAccFn(paramObj);
            }
        } catch (JSONException e) {
            Log.d("", e.getMessage());
        }
    }

    private void parseIoAccFn(JSONObject paramObj) throws JSONException {
        if (paramObj.has("IO")) {
            JSONArray accArray = paramObj.getJSONArray("IO");
            // getJSONObject throws JSONException for an out-of-range index or a non-object entry,
            // so such messages fall through to the caller's catch.
            JSONObject leftObject = accArray.getJSONObject(leftTurnIOIndex);
            JSONObject rightObject = accArray.getJSONObject(rightTurnIOIndex);
            if (leftObject == null || rightObject == null) return;

            if (!leftObject.has("S") || !rightObject.has("S")) return;
            int leftSignal = leftObject.getInt("S");
            int rightSignal = rightObject.getInt("S");
            // The update is posted with runOnUiThread so the TextView is touched only on the main
            // thread, whichever thread delivers the callback.
            runOnUiThread(() -> {
                // Left is tested first, so when both inputs are at their active levels only the
                // left message appears. For example, with both levels set to 1, S values 1 and 1
                // show left, 0 and 1 show right, and 0 and 0 show no signal.
                if (leftSignal == leftTrunElectricLevel) {//左转向灯亮了
                    mTextIoStatus.setText(getString(R.string.left_turn_signal_is_on));
                } else if (rightSignal == rightTrunElectricLevel) {//右转向灯亮了
                    mTextIoStatus.setText(getString(R.string.right_turn_signal_is_on));
                } else {
                    mTextIoStatus.setText(getString(R.string.no_signal_detected));
                }
            });

        }
    }
}
