/*
 * Shows the serial-port status tab of a device profile page as table rows. getData queries the
 * device for its serial status JSON, registers this object for device push messages and keeps the
 * parsed port array. fillView then stores the table and renders a blue header row followed by one
 * row per port. Later push messages whose KEY is DEVINFOCHANGEUPLOAD and whose PARAM holds
 * DEVSERIAL rebuild those rows on the table's thread. childClear ends the push subscription, and
 * mSerialEntities and tableLayout are the state shared by the query, the push callback and
 * rendering.
 */
package com.prirotor.mdvr.direct.baseInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.utils.GlobalDataUtils;
import com.socks.library.KLog;
import com.symetia.common.STQueryStatusType;
import com.symetia.ibase.LogManager;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.entity.DevSerialEntity;
import com.prirotor.mdvr.direct.entity.DeviceInfo;
import com.prirotor.mdvr.direct.versions.VersionManager;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SerialManager extends BaseManager implements STNetDeviceCallback {
    /**
     * Latest port array, from the status query or from a push that arrived before the table was
     * set; while null, fillView renders an empty table without even the header row.
     */
    DevSerialEntity[] mSerialEntities;
    /**
     * Set by fillView and null until then; the push callback checks it to decide between rendering
     * now and only keeping the data.
     */
    TableLayout tableLayout;

    @Override
    public boolean shouldShowTab() {
        // The tab is offered only for these two login client names, and even then only if the
        // version flag on the next line is also on.
        boolean tag = "CUSTOMER_00.0010_ZTGD".equals(GlobalDataUtils.getInstance().getLoginResult().getClientName()) ||
                "CUSTOMER_00.0010_HW".equals(GlobalDataUtils.getInstance().getLoginResult().getClientName());
        return tag && VersionManager.common_base_showBaseInfoSerialPortStatus;
    }

    @Override
    public void deviceMsgCallback(STNetDevMsgType stNetDevMsgType, byte[] bytes, int i, int i1) {
        if (bytes == null) {
            return;
        }
        // The whole payload is decoded as UTF-8; the two int arguments are not used.
        String json = new String(bytes, 0, bytes.length, Charset.forName("utf-8"));
        LogManager.d("debug", "SerialManager  STNetDevMsgType: " + stNetDevMsgType.getValue() + "  ---  json is " + json);
        // Only device-code, JSON and status-notify messages are parsed; any other type is dropped
        // after being logged.
        if (stNetDevMsgType.getValue() != STNetDevMsgType.NMSG_DEV_CODE.getValue() &&
                stNetDevMsgType.getValue() != STNetDevMsgType.NMSG_JSON.getValue() &&
                stNetDevMsgType.getValue() != STNetDevMsgType.NMSG_STATUS_NOTIFY.getValue()) {
            return;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // Messages without KEY, with another KEY, or without DEVSERIAL in PARAM leave the
                // display untouched; a missing PARAM makes getJSONObject throw, and that
                // JSONException is logged below.
                if (jsonObject.has("KEY") && "DEVINFOCHANGEUPLOAD".equals(jsonObject.getString("KEY"))) {
                    JSONObject paramJsonObj = jsonObject.getJSONObject("PARAM");
                    if (paramJsonObj.has("DEVSERIAL")) {
                        JSONArray devSerialArray = paramJsonObj.getJSONArray("DEVSERIAL");
                        Gson gson = new Gson();
                        // Gson maps the pushed array onto the same entity type that getData
                        // produces, so both sources render through setSerialEntitiesData.
                        DevSerialEntity[] devSerialEntities = gson.fromJson(devSerialArray.toString(), DevSerialEntity[].class);
                        // The callback can arrive off the UI thread, so inflating and swapping
                        // rows is posted to the table's thread. Before fillView has set the table,
                        // the array is kept for fillView to show.
                        TableLayout table = tableLayout;
                        if (table == null) {
                            mSerialEntities = devSerialEntities;
                            return;
                        }
                        // The posted task rebuilds rows from the pushed array captured here and
                        // re-initialises the table background after the swap.
                        table.post(() -> {
                            List<View> viewList = setSerialEntitiesData(devSerialEntities);
                            tableLayout.removeAllViews();
                            updateAllViewListToTableLayout(tableLayout, viewList);
                            initialTablelayoutBackground(tableLayout);
                        });
                    }
                }
            } catch (JSONException e) {
                KLog.e("ai", "error:" + e.getMessage());
            }
        }

    }

    @Override
    public void getData() {
        // Synchronous status query; the reply is parsed as a JSON object whose RESPONSE member
        // deserialises into DeviceInfo.
        String json = mGeneral.getDeviceGenralStatus(STQueryStatusType.SERIAL_STATUS);
        // Registration comes before parsing, so push updates still arrive even if this reply fails
        // to parse.
        BaseBiz.registerDevMsgCallback(this);
        // Starts from an empty DeviceInfo so that a reply without RESPONSE still reaches the
        // assignment of the serial entities below.
        DeviceInfo deviceInfo = new DeviceInfo();
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("RESPONSE")) {
                Gson gson = new Gson();
                JSONObject contentJsonObj = jsonObject.getJSONObject("RESPONSE");
                deviceInfo = gson.fromJson(contentJsonObj.toString(), DeviceInfo.class);
            }
            mSerialEntities = deviceInfo.getSerialEntities();
        } catch (Exception e) {
            // Any exception, including a malformed reply, skips that assignment and leaves
            // mSerialEntities at its previous value.
            e.printStackTrace();
        }
    }

    @Override
    public void fillView(TableLayout mTableLayout) {
        // Storing the table first lets later push messages render straight into it instead of only
        // saving their data.
        this.tableLayout = mTableLayout;
        // Renders whatever getData or an early push left in mSerialEntities.
        List<View> viewList = setSerialEntitiesData(mSerialEntities);
        mTableLayout.removeAllViews();
        updateAllViewListToTableLayout(mTableLayout, viewList);
        mTableLayout.postDelayed(() -> deviceMsgCallback(STNetDevMsgType.NMSG_JSON, null, 0, 0), 20000);
    }

    @Override
    public void childClear() {
        // Undoes the registration made in getData, so later pushes no longer reach this object.
        BaseBiz.unRegisterDevMsgCallback(this);
    }

    /**
     * Returns an empty list for a null array. Otherwise it returns a header row, then one row per
     * non-null port in array order, so three entries with one null among them give three rows.
     */
    private List<View> setSerialEntitiesData(DevSerialEntity[] devSerialEntities) {
        List<View> viewList = new ArrayList<>();
        if (devSerialEntities != null) {
            // The header reuses the item layout with blue column titles; rows are inflated without
            // a parent, and the caller attaches them to the table.
            TableRow tableRow = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item_serial, null, false);
            TextView baseInfoName = tableRow.findViewById(R.id.base_info_name);
            TextView baseInfoDeviceType = tableRow.findViewById(R.id.base_info_device_type);
            TextView baseInfoRate = tableRow.findViewById(R.id.base_info_rate);
            TextView baseInfoStatus = tableRow.findViewById(R.id.base_info_status);
            baseInfoName.setText(MyApp.newInstance().getString(R.string.serial_port));
            baseInfoDeviceType.setText(MyApp.newInstance().getString(R.string.config));
            baseInfoRate.setText(MyApp.newInstance().getString(R.string.baud_rate));
            baseInfoStatus.setText(MyApp.newInstance().getString(R.string.serial_status));
            baseInfoName.setTextColor(MyApp.newInstance().getResources().getColor(R.color.blue));
            baseInfoDeviceType.setTextColor(MyApp.newInstance().getResources().getColor(R.color.blue));
            baseInfoRate.setTextColor(MyApp.newInstance().getResources().getColor(R.color.blue));
            baseInfoStatus.setTextColor(MyApp.newInstance().getResources().getColor(R.color.blue));
            viewList.add(tableRow);
            // These labels are indexed by the device's baud-rate code: code 0 selects item1 and
            // code 7 selects item8.
            List<String> baketruteStringList = new ArrayList<>();
            baketruteStringList.add(getString(R.string.boaud_rate_item1));
            baketruteStringList.add(getString(R.string.boaud_rate_item2));
            baketruteStringList.add(getString(R.string.boaud_rate_item3));
            baketruteStringList.add(getString(R.string.boaud_rate_item4));
            baketruteStringList.add(getString(R.string.boaud_rate_item5));
            baketruteStringList.add(getString(R.string.boaud_rate_item6));
            baketruteStringList.add(getString(R.string.boaud_rate_item7));
            baketruteStringList.add(getString(R.string.boaud_rate_item8));
            for (int i = 0; i < devSerialEntities.length; i++) {
                if (devSerialEntities[i] != null) {
                    TableRow tableRow1 = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item_serial, null, false);
                    TextView baseInfoName1 = tableRow1.findViewById(R.id.base_info_name);
                    TextView baseInfoDeviceType1 = tableRow1.findViewById(R.id.base_info_device_type);
                    TextView baseInfoRate1 = tableRow1.findViewById(R.id.base_info_rate);
                    TextView baseInfoStatus1 = tableRow1.findViewById(R.id.base_info_status);
                    baseInfoName1.setText(devSerialEntities[i].getSerialNumber());
                    baseInfoDeviceType1.setText(devSerialEntities[i].getDeviceName() + "");
                    // Codes above 7 (list size 8 minus 1) show unknown, so code 8 gives unknown
                    // while code 2 gives item3.
                    if (devSerialEntities[i].getBaudRate() > baketruteStringList.size() - 1) {
                        baseInfoRate1.setText(getString(R.string.unknown));
                    } else {
                        baseInfoRate1.setText(baketruteStringList.get(devSerialEntities[i].getBaudRate()));
                    }
                    // Connection code 0 shows disconnected, 1 shows connected and any other value
                    // shows unknown, reusing the server status strings.
                    switch (devSerialEntities[i].getConnectStatus()) {
                        case 0:
                            baseInfoStatus1.setText(MyApp.newInstance().getString(R.string.server_disconnected));
                            break;
                        case 1:
                            baseInfoStatus1.setText(MyApp.newInstance().getString(R.string.server_connected));
                            break;
                        default:
                            baseInfoStatus1.setText(MyApp.newInstance().getString(R.string.unknown));
                            break;
                    }
                    viewList.add(tableRow1);
                }
            }
        }
        return viewList;
    }

    @Override
    public int getTabTitleResId() {
        return R.string.serial_port_status;
    }
}
