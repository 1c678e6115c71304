/*
 * Shows a tire pressure module as table rows in its own tab, fed by device messages through the
 * same lifecycle as the other status tabs. getData registers for messages and clears the cached
 * entity, fillView draws the cache, and childClear unregisters. A DEVINFOCHANGEUPLOAD message with
 * a TIREP object replaces the entity, and the rows are rebuilt on the table's thread. The rows are
 * one module-connection row followed by a pressure row and a temperature row for each tire.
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
import com.symetia.ibase.entity.TirePressureEntity;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;

import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 胎压模块
 */
public class TirePressureStatusManager extends BaseManager implements STNetDeviceCallback {
    /**
     * Last tire data parsed from a device message; null until a message with TIREP arrives after
     * getData.
     */
    private TirePressureEntity mTirePressureEntity;
    TableLayout tableLayout;

    @Override
    public boolean shouldShowTab() {
        // The tab appears only when the logged-in device name exactly equals this constant.
        return "C6D4.1".equals(GlobalDataUtils.getInstance().getLoginResult().getDevName());
    }

    @Override
    public void getData() {
        BaseBiz.registerDevMsgCallback(this);
        mTirePressureEntity = null;
    }

    @Override
    public void fillView(TableLayout tableLayout) {
        this.tableLayout = tableLayout;
        // With no data yet this returns an empty list, so the table is cleared.
        List<View> list = setTireData(mTirePressureEntity);
        tableLayout.removeAllViews();
        updateAllViewListToTableLayout(tableLayout, list);
    }

    @Override
    public int getTabTitleResId() {
        return R.string.tire_pressure_status;
    }

    @Override
    public void childClear() {
        BaseBiz.unRegisterDevMsgCallback(this);
    }

    @Override
    public void deviceMsgCallback(STNetDevMsgType devMsgType, byte[] data, int i, int i1) {
        if (data == null) {
            return;
        }
        // Updates are dropped until fillView has provided the table to rebuild.
        if(null == tableLayout){
            return;
        }
        String result = new String(data, 0, data.length, Charset.forName("utf-8"));
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (!jsonObject.has("KEY")) {
                return;
            }
            String key = jsonObject.getString("KEY");
            // Any other key, or this key without PARAM, is ignored.
            if ("DEVINFOCHANGEUPLOAD".equals(key)) {
                if (!jsonObject.has("PARAM")) {
                    return;
                }
            } else {
                return;
            }
            parseJson(jsonObject.getJSONObject("PARAM"));
            setTireData(mTirePressureEntity);
            // The rebuild is posted so views are touched on the thread that owns the table.
            tableLayout.post(()->{
                List<View> list = setTireData(mTirePressureEntity);
                tableLayout.removeAllViews();
                updateAllViewListToTableLayout(tableLayout, list);
                initialTablelayoutBackground(tableLayout);
            });
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
    }

    /**
     * Without TIREP the previous entity is kept, and the old values are redrawn.
     */
    private void parseJson(JSONObject param) throws JSONException {
        if (!param.has("TIREP")) {
            return;
        }
        JSONObject jo = param.getJSONObject("TIREP");
        mTirePressureEntity = new Gson().fromJson(jo.toString(), TirePressureEntity.class);
    }

    /**
     * Returns no rows for null input; otherwise the module row comes first, then two rows per
     * non-null tire, numbered by list index so skipped entries leave gaps.
     */
    public List<View> setTireData(TirePressureEntity tirePressureUnits) {
        List<View> result = new ArrayList<>();
        if (tirePressureUnits == null) {
            return result;
        }
        TableRow row_module = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
        TextView p = row_module.findViewById(R.id.base_info_type);
        TextView proyi1 = row_module.findViewById(R.id.base_info_name);
        TextView val = row_module.findViewById(R.id.base_info_value);
        p.setText(getString(R.string.module_status));
        proyi1.setText("");
        // Only an enable value of exactly 1 counts as connected; any other value shows
        // unconnected.
        val.setText(tirePressureUnits.getEnable() == 1 ?
                getString(R.string.connect_status_connected) : getString(R.string.connect_status_unconnected));
        result.add(row_module);


        for (int i = 0; i < tirePressureUnits.getDataList().size(); i++) {
            TirePressureEntity.TireData tireData = tirePressureUnits.getDataList().get(i);
            if (tireData == null) {
                continue;
            }
            TableRow row_pressure = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
            TextView p1 = row_pressure.findViewById(R.id.base_info_type);
            TextView proyi = row_pressure.findViewById(R.id.base_info_name);
            TextView va = row_pressure.findViewById(R.id.base_info_value);
            p1.setText(getString(R.string.tire) + (i + 1));
            proyi.setText(R.string.tire_pressure);

            // Pressure arrives in tenths of a bar; for example a raw 85 becomes 8.5 and shows "8.5
            // Bar", and a raw 5 shows "0.5 Bar" because the pattern keeps one integer digit and
            // one decimal.
            DecimalFormat format = new DecimalFormat("###0.0");
            va.setText(format.format(tireData.getPressure() * 1f / 10f) + " Bar");

            TableRow row_temperature = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
            TextView p2 = row_temperature.findViewById(R.id.base_info_type);
            TextView proyi2 = row_temperature.findViewById(R.id.base_info_name);
            TextView va1 = row_temperature.findViewById(R.id.base_info_value);
            p2.setText("");
            proyi2.setText(R.string.tire_temperature);
            // Temperature is shown as received, with no scaling.
            va1.setText(tireData.getTemperature() + " °C");

            // Adding the rows in this order keeps each tire's pressure directly above its
            // temperature.
            result.add(row_pressure);
            result.add(row_temperature);
        }
        return result;
    }
}
