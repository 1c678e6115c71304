/*
 * Shows the electronic lock state as five label and value rows. getData registers for device
 * messages and queries the lock status, parsing the RESPONSE object of the JSON reply with Gson.
 * fillView keeps the table, renders, and then registers on EventBus, where a sticky
 * ElectronicLockState event fills the state only if the query produced none. Device pushes with
 * key DEVINFOCHANGEUPLOAD that carry an ELECLOCK object replace the state and redraw on the UI
 * thread. childClear removes both registrations.
 */
package com.prirotor.mdvr.direct.baseInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.seldetor.video.biz.BaseBiz;
import com.symetia.common.STQueryStatusType;
import com.symetia.ibase.entity.ElectronicLockState;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ElectronicLockStatusManager extends BaseManager implements STNetDeviceCallback{
    /**
     * Written by the query, the sticky event and the device callback; while null, the table
     * renders empty.
     */
    private ElectronicLockState mElectronicLockState;
    /**
     * Set in fillView; until then the device callback ignores every message.
     */
    TableLayout tableLayout;
    @Override
    public void getData() {
        // Undone by unRegisterDevMsgCallback in childClear.
        BaseBiz.registerDevMsgCallback(this);
        String deviceGenralStatus = mGeneral.getDeviceGenralStatus(STQueryStatusType.ELECTRONIC_LOCK_STATUS);
        JSONObject json;
        try {
            // A reply that is not valid JSON raises JSONException, which is handled below and
            // leaves the previous state unchanged.
            json = new JSONObject(deviceGenralStatus);
            if(json.has("RESPONSE")) {
                JSONObject response_object = json.getJSONObject("RESPONSE");
                // A reply without RESPONSE also leaves the state unchanged.
                mElectronicLockState = new Gson().fromJson(response_object.toString(), ElectronicLockState.class);
            }
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
    }

    /*
    回调
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onFirstReceive(ElectronicLockState electronicLockState) {
        // Acts only when the query produced nothing; once a state exists, later sticky events are
        // ignored. tableLayout is already set because fillView assigns it before registering.
        if(mElectronicLockState==null) {
            mElectronicLockState = electronicLockState;//查询未取到 而EventBus已收到
            List<View> viewList = setData(electronicLockState);
            tableLayout.removeAllViews();
            updateAllViewListToTableLayout(tableLayout, viewList);
        }
    }

    @Override
    public void fillView(TableLayout mTableLayout) {
        this.tableLayout=mTableLayout;
        List<View> viewList = setData(mElectronicLockState);
        mTableLayout.removeAllViews();
        updateAllViewListToTableLayout(mTableLayout,viewList);
        // Registration comes after the table is stored and first drawn, so a sticky event
        // delivered at once can redraw it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void childClear() {
        BaseBiz.unRegisterDevMsgCallback(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void deviceMsgCallback(STNetDevMsgType nSymetiaDevMsgtype, byte[] bData, int nUserId, int nLen) {
        // Messages that arrive before fillView has stored a table are dropped.
        if (bData != null && tableLayout!=null) {
            String msg = new String(bData, 0, bData.length, Charset.forName("utf-8"));
            JSONObject json;
            try {
                json = new JSONObject(msg);
                if (json.has("KEY")) {
                    String key = json.getString("KEY");
                    // Only device-info-change pushes are handled; messages with any other key, or
                    // without PARAM or ELECLOCK, change nothing.
                    if ("DEVINFOCHANGEUPLOAD".equals(key)) {
                        //设备信息变更时推送
                        if(!json.has("PARAM")){
                            return ;
                        }
                        JSONObject param_object = json.getJSONObject("PARAM");
                        if(!param_object.has("ELECLOCK")){
                            return ;
                        }
                        JSONObject gps_object = param_object.getJSONObject("ELECLOCK");
                        mElectronicLockState = new Gson().fromJson(gps_object.toString(), ElectronicLockState.class);
                        setData(mElectronicLockState);
                        // The callback thread may not be the UI thread, so the rebuild is posted
                        // to the table; the field is read when the post runs, so the latest state
                        // is drawn.
                        tableLayout.post(() -> {
                            List<View> viewList = setData(mElectronicLockState);
                            tableLayout.removeAllViews();
                            updateAllViewListToTableLayout(tableLayout,viewList);
                            initialTablelayoutBackground(tableLayout);
                        });

                    }
                }
            } catch (JSONException e) {
                ExceptionHandler.INSTANCE.handle(e);
            }
        }
    }

    /**
     * Reads an ELECLOCK object from the given JSON into the state; if the key is absent, the state
     * stays as it is.
     */
    private void parseJson(JSONObject json) throws JSONException {
        if(!json.has("ELECLOCK")){
            return;
        }
        JSONObject supportFunctionObject = json.getJSONObject("ELECLOCK");
        mElectronicLockState= new Gson().fromJson(supportFunctionObject.toString(), ElectronicLockState.class);
    }

    /**
     * The parameter shadows the field. A null state yields an empty list, which clears the table
     * for callers that rebuild it.
     */
    public List<View> setData(ElectronicLockState mElectronicLockState){
        List<View> rows = new ArrayList<>();
        if(mElectronicLockState==null)
            return rows;
        String[] strTitleArr = new String[]{
                getString(R.string.Electronic_lock_information),//电子锁信息
                getString(R.string.Electronic_lock_connected_status),//电子锁连接状态
                getString(R.string.Electronic_lock_connected_voltage),//电子锁感应电池电压百分比
                getString(R.string.Electronic_lock_authorization),//电子锁网络授权
                getString(R.string.Electronic_lock_device_status),//锁舌状态
        };

        String[] strLeftValueArr = new String[]{
                getString(R.string.Electronic_lock_serialNum),//电子锁序列号
                getString(R.string.Electronic_lock_online_state),//电子锁在线状态
                getString(R.string.Electronic_lock_percent),//电子锁感应电池电压百分比
                getString(R.string.Electronic_lock_authorization_state),//电子锁网络授权状态
                getString(R.string.Electronic_lock_open_state),//锁舌打开状态
        };
        int length = strTitleArr.length;
        // The title and label arrays are paired by index, and the switch picks the matching value
        // for each index.
        for(int i = 0; i<length; i++){
            String strRightValue = null;
            TableRow row = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
            TextView left_title = (TextView) row.findViewById(R.id.base_info_type);
            TextView left_value = (TextView) row.findViewById(R.id.base_info_name);
            TextView right_value = (TextView) row.findViewById(R.id.base_info_value);
            left_title.setText(strTitleArr[i]);
            left_value.setText(strLeftValueArr[i]);
            switch (i){
                case 0: strRightValue = mElectronicLockState.getIdString();//电子锁序列号
                    break;
                // A link state of 1 reads as online; any other value reads as offline.
                case 1: strRightValue = (mElectronicLockState.getLinkState()==1)?getString(R.string.Electronic_lock_online_online):getString(R.string.Electronic_lock_online_offline);//电子锁在线 or 离线
                    break;
                // The percentage is shown with a trailing sign, e.g. 80 becomes "80%".
                case 2: strRightValue = mElectronicLockState.getVoltagePerctent()+"%";//电子锁感应电池电压百分比
                    break;
                // 1 reads as authorized; any other value reads as refused.
                case 3: strRightValue = (mElectronicLockState.getAuthorizationState()==1)?getString(R.string.Electronic_lock_authorized):getString(R.string.Electronic_lock_refuse);//电子锁授权 or 拒绝授权
                    break;
                // 1 reads as open; any other value reads as closed.
                case 4: strRightValue = (mElectronicLockState.getDeviceState()==1)?getString(R.string.door_status_open):getString(R.string.close);//锁舌打开 or 关闭
                    break;
            }
            right_value.setText(strRightValue);
            rows.add(row);
        }
        return rows;
    }

    @Override
    public int getTabTitleResId() {
        return R.string.Electronic_lock_status;
    }

    @Override
    public boolean shouldShowTab() {
        // Always false, so this tab is hidden whatever the device reports.
        return false;
    }
}
