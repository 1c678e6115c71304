/*
 * Shows a load sensor tab, with one row per sensor giving its id and connection state, followed by
 * a total cargo weight row. Data arrives in two ways: a sticky EventBus LoadSensorEntity seeds the
 * table once, and device messages keyed DEVINFOCHANGEUPLOAD that carry a LOAD object in PARAM
 * replace the entity and rebuild the rows. getData registers the device callback, fillView stores
 * the table and registers for EventBus, and childClear undoes both registrations. Device messages
 * that arrive before fillView has stored the table are dropped.
 */
package com.prirotor.mdvr.direct.baseInfo;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.seldetor.video.biz.BaseBiz;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.entity.LoadSensorEntity;

import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadSensorStatusManager extends BaseManager implements STNetDeviceCallback {
    /**
     * Latest sensor snapshot; it stays null until the first sticky event or device message, and
     * while null setData yields no rows.
     */
    private LoadSensorEntity mLoadSensorEntity;
    TableLayout tableLayout;

    @Override
    public int getTabTitleResId() {
        return R.string.load_sensor_status;
    }

    @Override
    public void getData() {
        BaseBiz.registerDevMsgCallback(this);
    }

    @Override
    public boolean shouldShowTab() {
        return false;
    }

    @Override
    public void fillView(TableLayout tableLayout) {
        this.tableLayout = tableLayout;
        List<View> list = setData(mLoadSensorEntity);
        tableLayout.removeAllViews();
        updateAllViewListToTableLayout(tableLayout, list);

        // Registered after tableLayout is assigned, so a sticky entity delivered during
        // registration finds a table to fill.
        EventBus.getDefault().register(this);
    }

    @Override
    public void childClear() {
        BaseBiz.unRegisterDevMsgCallback(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky =  true)
    public void onFirstReceive(LoadSensorEntity loadSensorEntity) {
        // Only the first entity is taken, so a later sticky event cannot overwrite data already
        // held from an earlier event or a device message.
        if (mLoadSensorEntity == null) {
            mLoadSensorEntity = loadSensorEntity;
            List<View> list = setData(loadSensorEntity);
            tableLayout.removeAllViews();
            updateAllViewListToTableLayout(tableLayout, list);
        }



    }

    @Override
    public void deviceMsgCallback(STNetDevMsgType type, byte[] bytes, int i, int i1) {
        if (bytes == null) return;
        if (tableLayout == null) return;
        // Bytes are read as UTF-8 JSON. Messages without KEY, with another KEY or without PARAM
        // are ignored, and malformed JSON goes to the exception handler.
        String sDevInfo = new String(bytes, 0, bytes.length, Charset.forName("utf-8"));
        try {
            JSONObject jsonObject = new JSONObject(sDevInfo);
            if(!jsonObject.has("KEY"))return;
            if("DEVINFOCHANGEUPLOAD".equals(jsonObject.getString("KEY"))) {
                if(!jsonObject.has("PARAM"))return;
                jsonObject = jsonObject.getJSONObject("PARAM");
                // Runs on the callback's thread. If PARAM has no LOAD the entity is left as it
                // was, and the rows are still rebuilt from it.
                parseJson(jsonObject);
                // Rebuild the rows on the UI thread
                tableLayout.post(() -> {
                    List<View> list = setData(mLoadSensorEntity);
                    tableLayout.removeAllViews();
                    updateAllViewListToTableLayout(tableLayout, list);
                    initialTablelayoutBackground(tableLayout);
                });
            }
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
    }

    private void parseJson(JSONObject devInfoJsonObject) throws JSONException {
        if (!devInfoJsonObject.has("LOAD")) {
            return;
        }
        JSONObject sensorJsonObject = devInfoJsonObject.getJSONObject("LOAD");
        // Gson maps the LOAD object onto a fresh LoadSensorEntity, which replaces the previous one
        // as a whole rather than merging with it.
        mLoadSensorEntity = new Gson().fromJson(sensorJsonObject.toString(), LoadSensorEntity.class);
    }


    /**
     * Builds rows without touching the table and returns an empty list for a null entity. Labels
     * number sensors by list position from 1, so a null entry leaves a gap; for example, entries
     * [a, null, c] are labelled 1 and 3.
     */
    public List<View> setData(LoadSensorEntity mLocationSensorEntity) {
        List<View> viewIdList = new ArrayList<>();
        if(mLocationSensorEntity == null) return viewIdList;
        for (int i = 0; i < mLocationSensorEntity.getSensorList().size(); i++) {
            LoadSensorEntity.LoadSeneorDetail sensor = mLocationSensorEntity.getSensorList().get(i);
            if (sensor != null) {
                TableRow row = (TableRow) View.inflate(MyApp.newInstance(), R.layout.device_profile_base_info_item, null);
                TextView baseInfoType = row.findViewById(R.id.base_info_type);
                TextView baseInfoName = row.findViewById(R.id.base_info_name);
                TextView baseInfoValue = row.findViewById(R.id.base_info_value);
                baseInfoType.setText(getString(R.string.load_sensor) + (i + 1));
                baseInfoName.setText(sensor.getId() + "");
                // Status 1 shows as connected, and any other value shows as unconnected.
                baseInfoValue.setText(sensor.getStatus() == 1 ? getString(R.string.connect_status_connected) : getString(R.string.connect_status_unconnected));
                viewIdList.add(row);
            }
        }
        // Total cargo weight, reported in tenths of a ton
        TableRow protocol = (TableRow) View.inflate(MyApp.newInstance(), R.layout.device_profile_base_info_item, null);
        TextView baseInfoType = protocol.findViewById(R.id.base_info_type);
        TextView baseInfoName = protocol.findViewById(R.id.base_info_name);
        TextView baseInfoValue = protocol.findViewById(R.id.base_info_value);
        baseInfoType.setText(R.string.cargo_weight);
        baseInfoName.setText(R.string.unit_ton);
        // The 1.0f factor forces floating-point division, so a total of 125 shows as 12.5 rather
        // than truncating to 12.
        baseInfoValue.setText(new DecimalFormat("0.0").format(1.0f * mLocationSensorEntity.getTotalWeight() / 10));
        viewIdList.add(protocol);
        return viewIdList;
    }

}
