/*
 * Shows temperature and humidity readings per sensor on a tab that a version flag enables. getData
 * registers for device push messages and parses the HUMITURE object from a status query. fillView
 * stores the table, renders the current state and then registers on EventBus, whose sticky
 * TemperatureHumidityState event fills the table only if nothing has been loaded yet. Pushes with
 * KEY DEVINFOCHANGEUPLOAD and a HUMITURE object replace the state and rebuild the rows on the
 * table's thread, and childClear removes both subscriptions.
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
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.entity.TemperatureHumidityState;
import com.prirotor.mdvr.direct.versions.VersionManager;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class TemperatureSensorStatusManager extends BaseManager implements STNetDeviceCallback {
    /**
     * Shared by the query, the push callback, the sticky event and rendering; while null, the
     * table is rendered empty.
     */
    private TemperatureHumidityState mTemperatureHumidityState;
    TableLayout tableLayout;

    @Override
    public boolean shouldShowTab() {
        return VersionManager.common_base_showDeviceModuleTemperatureAndHumidityInfo;
    }

    @Override
    public void getData() {
        BaseBiz.registerDevMsgCallback(this);
        String json = mGeneral.getDeviceGenralStatus(STQueryStatusType.TEMPERATURE_SENSOR_STATUS);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A reply without RESPONSE or HUMITURE leaves the previous state in place, and
            // malformed JSON goes to the exception handler.
            if (jsonObject.has("RESPONSE")) {
                JSONObject contentJsonObj = jsonObject.getJSONObject("RESPONSE");
                if (contentJsonObj.has("HUMITURE")) {
                    mTemperatureHumidityState = new Gson().fromJson(contentJsonObj.getJSONObject("HUMITURE").toString(), TemperatureHumidityState.class);
                }
            }
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
    }

    /**
     * Delivered on the main thread. The null check lets a queried or pushed state win, so the
     * sticky event only fills a tab that has no data yet.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onFirstReceive(TemperatureHumidityState temperatureHumidityState) {
        if (this.mTemperatureHumidityState == null) {
            this.mTemperatureHumidityState = temperatureHumidityState;
            List<View> viewList = setData(temperatureHumidityState);
            tableLayout.removeAllViews();
            updateAllViewListToTableLayout(tableLayout, viewList);
        }
    }

    @Override
    public void fillView(TableLayout mTableLayout) {
        this.tableLayout = mTableLayout;
        List<View> viewList = setData(mTemperatureHumidityState);
        mTableLayout.removeAllViews();
        updateAllViewListToTableLayout(mTableLayout, viewList);
        // Registering after tableLayout is assigned matters because a sticky event may be
        // delivered during registration, and onFirstReceive draws into the table.
        EventBus.getDefault().register(this);
    }

    @Override
    public void childClear() {
        BaseBiz.unRegisterDevMsgCallback(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void deviceMsgCallback(STNetDevMsgType stNetDevMsgType, byte[] bytes, int i, int i1) {
        // Pushes that arrive before fillView has set the table are dropped, not saved. The message
        // type and the int arguments are not checked.
        if (bytes != null && tableLayout != null) {
            String json = new String(bytes, 0, bytes.length, Charset.forName("utf-8"));
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("KEY") && "DEVINFOCHANGEUPLOAD".equals(jsonObject.getString("KEY"))) {
                    // A missing PARAM or HUMITURE ends the callback quietly.
                    if (!jsonObject.has("PARAM")) return;
                    JSONObject paramJsonObj = jsonObject.getJSONObject("PARAM");
                    if (!paramJsonObj.has("HUMITURE")) return;
                    JSONObject temperatureHumidityJsonObj = paramJsonObj.getJSONObject("HUMITURE");
                    Gson gson = new Gson();
                    mTemperatureHumidityState = gson.fromJson(temperatureHumidityJsonObj.toString(), TemperatureHumidityState.class);
                    setData(mTemperatureHumidityState);
                    // Rows are rebuilt on the table's thread; the task reads the field when it
                    // runs, so it shows the newest state stored by then.
                    tableLayout.post(() -> {
                        List<View> viewList = setData(mTemperatureHumidityState);
                        tableLayout.removeAllViews();
                        updateAllViewListToTableLayout(tableLayout, viewList);
                        initialTablelayoutBackground(tableLayout);
                    });
                }
            } catch (JSONException e) {
                ExceptionHandler.INSTANCE.handle(e);
            }
        }
    }

    /**
     * Returns an empty list for a null state; otherwise it returns one row per item, with no
     * header row. Each label is the sensor text plus a 1-based index, so item 0 is labelled with
     * 1. Offline items show the offline text in both columns, while online items show the
     * temperature with ℃ and the humidity with %.
     */
    public List<View> setData(TemperatureHumidityState temperatureHumidityState) {
        List<View> viewList = new ArrayList<>();
        if (temperatureHumidityState == null) {
            return viewList;
        }
        TemperatureHumidityState.TemperatureHumidityItem[] temperatureHumidityItems = temperatureHumidityState.getItemList();
        // The label text is fetched once and reused for every row.
        String temphumid_sensor = getString(R.string.temphumid_sensor);
        for (int i = 0; i < temperatureHumidityItems.length; i++) {
            TableRow tableRow = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
            TextView baseInfoType = tableRow.findViewById(R.id.base_info_type);
            TextView baseInfoName = tableRow.findViewById(R.id.base_info_name);
            TextView baseInfoValue = tableRow.findViewById(R.id.base_info_value);
            baseInfoType.setText(temphumid_sensor + (i + 1));

            if (!temperatureHumidityItems[i].isOnline()) {
                baseInfoName.setText(getString(R.string.Electronic_lock_online_offline));
                baseInfoValue.setText(getString(R.string.Electronic_lock_online_offline));
            } else {
                baseInfoName.setText(temperatureHumidityItems[i].getTemperature() + "℃");
                baseInfoValue.setText(temperatureHumidityItems[i].getHumidity() + "%");
            }

            viewList.add(tableRow);
        }
        return viewList;
    }

    @Override
    public int getTabTitleResId() {
        return R.string.basic_temphumid_info;
    }
}
