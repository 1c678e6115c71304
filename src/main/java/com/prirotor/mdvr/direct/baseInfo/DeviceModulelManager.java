/*
 * Builds and keeps current a table of device module rows. The rows cover cellular, Wi-Fi,
 * satellite positioning and Bluetooth from queries made in getData, eSIM from a background query,
 * and OBD, remote-watch, sound-light alarm, fan, control box, battery and CAN from pushed device
 * reports. getData loads the query results and registers for reports, fillView turns the stored
 * results into fixedViews, and deviceMsgCallback parses each report into cached row lists. Each
 * repaint clears the table and passes fixedViews, esimViews and callbackViews in that order to
 * updateAllViewListToTableLayout. Pushed statuses are cached, so a short run of reports without a
 * value keeps the last one on screen.
 */
package com.prirotor.mdvr.direct.baseInfo;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.utils.GlobalDataUtils;
import com.socks.library.KLog;
import com.symetia.common.STQueryStatusType;
import com.symetia.ibase.entity.BDStateEntity;
import com.symetia.ibase.entity.DevOpsEntity;
import com.symetia.ibase.entity.DeviceStatus;
import com.symetia.ibase.entity.GlonassEntity;
import com.symetia.ibase.entity.GpsStateEntity;
import com.symetia.ibase.entity.LoginResult;
import com.symetia.ibase.entity.MixPlanetEntity;
import com.symetia.ibase.entity.ModuleInfoEntity;
import com.symetia.ibase.entity.OBDInfo;
import com.symetia.ibase.entity.ThreeGEntity;
import com.symetia.ibase.entity.WifiStateEntity;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.DeviceMainType;
import com.prirotor.mdvr.direct.common.DeviceSubType;
import com.prirotor.mdvr.direct.entity.BluetoothEntity;
import com.prirotor.mdvr.direct.entity.CommunicationModuleName;
import com.prirotor.mdvr.direct.entity.DeviceInfo;
import com.prirotor.mdvr.direct.entity.EsimEntity;
import com.prirotor.mdvr.direct.versions.VersionManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function3;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the page manager through the BaseManager hooks and the report listener through
 * STNetDeviceCallback; the listener half is live between the register call in getData and the
 * unregister call in childClear.
 */
public class DeviceModulelManager extends BaseManager implements STNetDeviceCallback {
    /**
     * Bluetooth state is read on the calling thread in getData and turned into rows by fillView
     * when the build flag allows; a null value gives no Bluetooth rows.
     */
    private BluetoothEntity mBluetoothEntity;
    /**
     * Snapshot holding the cellular, Wi-Fi and positioning entities, set in getData and read by
     * fillView; a null value makes make3GWifiGpsView return no rows at all.
     */
    private DevOpsEntity mDevOpsEntity;
    private EsimEntity mEsimEntity;
    /**
     * Set by fillView; until then deviceMsgCallback drops every report, because every update it
     * makes is posted to this view.
     */
    TableLayout tableLayout;

    //不定时更新的 4g wifi gps
    private List<View> fixedViews = new CopyOnWriteArrayList<>();
    //可能为空的 obd 电池信息
    private List<View> callbackViews = new CopyOnWriteArrayList<>();
    /**
     * Starts empty and is replaced on the main thread once the background eSIM query finishes, but
     * only when the build flag enables eSIM display; otherwise it stays empty.
     */
    private List<View> esimViews = new CopyOnWriteArrayList<>();

    @Override
    public void getData() {
        // Both queries here run on the calling thread, so fillView sees their results only if it
        // runs after this method; before that it builds from null and gets no fixed rows.
        mDevOpsEntity = mGeneral.queryDevOps();
        mBluetoothEntity = getBluetoothStatus();

        // The upload-state call and the eSIM query run on a new thread; the subscriber then swaps
        // in the eSIM rows and repaints on the main thread, and any error goes to the shared
        // handler instead of the table.
        Observable.fromCallable(() -> {
            // Kept inside the callable so it also runs on the worker thread, before the eSIM
            // query.
            mGeneral.setUploadStateInfo(true);
            return getEsimStatus();
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(esimEntity -> {
            if (VersionManager.common_device_showEsimInfo) {
                esimViews = makeEsimViews(esimEntity);
            }

            // The whole table is cleared and rebuilt from all three lists, so the rows from
            // fillView and from the latest report stay in place while the eSIM block changes.
            tableLayout.removeAllViews();
            updateAllViewListToTableLayout(tableLayout, fixedViews, esimViews, callbackViews);
        }, ExceptionHandler.INSTANCE::handle);

        // Starts report delivery to deviceMsgCallback; childClear makes the matching unregister
        // call, so the two must stay paired.
        BaseBiz.registerDevMsgCallback(this);
    }

    @Override
    public void fillView(TableLayout tableLayout) {
        // Storing the table here is what lets deviceMsgCallback start posting updates.
        this.tableLayout = tableLayout;
        // fixedViews is emptied before it is refilled, so repeated fills do not stack duplicate
        // rows.
        fixedViews.clear();
        fixedViews.addAll(make3GWifiGpsView(mDevOpsEntity));

        // Bluetooth rows are appended after the cellular, Wi-Fi and positioning rows inside
        // fixedViews.
        if (VersionManager.common_device_showDeviceModuleBluetooth) {
            fixedViews.addAll(makeBluetoothViews(mBluetoothEntity));
        }

        // esimViews and callbackViews hold whatever the eSIM query and the latest reports have
        // produced so far; either may still be empty at this point.
        tableLayout.removeAllViews();
        updateAllViewListToTableLayout(tableLayout, fixedViews, esimViews, callbackViews);
    }

    @Override
    public boolean needRegularRefresh() {
        // The build flag alone decides whether regular refresh is wanted; the period is the value
        // getRefreshPeriodSeconds reports.
        return VersionManager.common_device_should_auto_refresh ? true : false;
    }

    @Override
    public void childClear() {
        // Ends the report delivery that getData registered.
        BaseBiz.unRegisterDevMsgCallback(this);
    }


    List<View> oldCallbackViews = new ArrayList<>();

    //=============以下为obd、绑定遥控器、声光报警等缓存策略计数器======================start
    private int mCountOfCountinuousNullObdInfo = 0;
    /**
     * Last valid OBD info; null means no OBD row is shown.
     */
    private OBDInfo lastObdInfo;

    /**
     * Last remote-watch status seen; -1 means nothing cached, 1 shows as normal and any other
     * value as unconnected.
     */
    private int lastRwatchConnectStatus = -1;
    /**
     * Consecutive reports without a remote-watch status; reaching 5 drops the cached value.
     */
    private int mCountOfCountinuousNullRwatchState = 0;

    /**
     * Sound-light alarm cache, with -1 for nothing cached and the same five-miss rule.
     */
    private int lastSoundLightConnectStatus = -1;
    private int mCountOfCountinuousNullSoundLightState = 0;

    /**
     * Fan cache; 1 shows as on, other values as off, and -1 means nothing cached.
     */
    private int lastFanConnectStatus = -1;
    private int mCountOfCountinuousNullFanState = 0;

    /**
     * Control box cache with the same -1 marker and five-miss rule.
     */
    private int lastControlBoxConnectStatus = -1;
    private int mCountOfCountinuousNullControlBoState = 0;

    /**
     * Last battery list received; null hides the battery rows.
     */
    private List<DeviceStatus.BatteryInfo> lastBatteryInfoList;
    private int mCountOfContinuousNullBatteryInfo = 0;

    //存储上报界面元素，倘若数据无效则使用缓存
    private List<View> mListFromUploadGps = new ArrayList<>();
    /**
     * Rows from the latest CAN report. It is cleared and refilled on the callback's own thread,
     * while mListFromUploadGps is rebuilt inside a post to the table.
     */
    private List<View> mListFromDevInfoChange = new ArrayList<>();
    //=============以上为obd、绑定遥控器、声光报警等缓存策略控制===================end

    private int batteryCount = -1;// 记录电池数量

    /**
     * 设备上报信息回调
     *
     * @param nMsgType  数据类型
     * @param szBuffer  数据
     * @param nBuffSize 数据大小
     * @param nUserData 用户自定数据
     */
    @Override
    public void deviceMsgCallback(STNetDevMsgType nMsgType, byte[] szBuffer, int nBuffSize, int nUserData) {
        // Reports are ignored until fillView has stored the table, and a null buffer is ignored
        // too.
        if (szBuffer == null || tableLayout == null)
            return;

        // The whole array is decoded as UTF-8 and parsed as a JSON object; malformed text ends in
        // the JSONException handler below without a repaint.
        String data = new String(szBuffer, 0, szBuffer.length, Charset.forName("utf-8"));

        try {
            JSONObject dataJsonObject = new JSONObject(data);

            // Both PARAM and KEY must be present, and only the two keys checked below are handled;
            // any other report returns before the repaint post, so the table stays as it is.
            if (!dataJsonObject.has("PARAM")) {
                return;
            }
            if (!dataJsonObject.has("KEY")) {
                return;
            }

            String key = dataJsonObject.getString("KEY");
            if (!key.equals("UPLOADGPSINFO") && !key.equals("DEVINFOCHANGEUPLOAD")) {
                return;
            }

            String param = dataJsonObject.getString("PARAM");

            //还可以携带 显示在tablerow 的obd、绑定遥控器、声光报警 监控信息
            if (key.equals("UPLOADGPSINFO")) {
                // Gson parses PARAM here on the callback thread, but the rows are built in a post
                // to the table, so the cache fields and mListFromUploadGps are only changed on the
                // main thread.
                ModuleInfoEntity moduleInfoEntity = new Gson().fromJson(param, ModuleInfoEntity.class);

                tableLayout.post(() -> {
                    // The list is rebuilt from the cached values on every report, so a module
                    // missing from this report still shows while its cache lasts.
                    mListFromUploadGps.clear();

                    // OBD counts as present only when the info is non-null, its connect status is
                    // not -1 and the build flag shows OBD. Example: a valid report resets the
                    // counter to 0, the next four misses keep showing the old status, and the
                    // fifth miss clears lastObdInfo so the row disappears.
                    if (moduleInfoEntity.getOBDInfo() != null && moduleInfoEntity.getOBDInfo().getObdConnectStatus() != -1
                            && VersionManager.common_device_showDeviceModuleOBDConnectStatus) {

                        lastObdInfo = moduleInfoEntity.getOBDInfo();
                        mCountOfCountinuousNullObdInfo = 0;
                    } else {
                        mCountOfCountinuousNullObdInfo++;
                        //5次连续返回null 刷新后 OBD界面上不在显示OBD情况
                        if (mCountOfCountinuousNullObdInfo >= 5) {
                            lastObdInfo = null;
                        }
                    }

                    if (lastObdInfo != null) {
                        // For OBD, status 0 shows as normal and every other value as unconnected;
                        // the other modules use 1 for normal.
                        int contentResId = lastObdInfo.getObdConnectStatus() == 0 ? R.string.tv_device_status_normal : R.string.connect_status_unconnected;
                        View tableRow = setSingleDeviceRow(getString(R.string.obd_module), getString(R.string.module_status), getString(contentResId), null);
                        mListFromUploadGps.add(tableRow);
                    }

                    // Remote-watch uses -1 as absent in the report and follows the same five-miss
                    // rule as OBD.
                    if (moduleInfoEntity.getRwatchStatus() != -1) {
                        lastRwatchConnectStatus = moduleInfoEntity.getRwatchStatus();
                        mCountOfCountinuousNullRwatchState = 0;
                    } else {
                        mCountOfCountinuousNullRwatchState++;
                        if (mCountOfCountinuousNullRwatchState >= 5) {
                            lastRwatchConnectStatus = -1;
                        }
                    }

                    if (lastRwatchConnectStatus != -1) {
                        int contentResId = 1 == lastRwatchConnectStatus ? R.string.tv_device_status_normal : R.string.connect_status_unconnected;
                        View tableRow = setSingleDeviceRow(getString(R.string.rewatch_module), getString(R.string.module_status), getString(contentResId), null);
                        mListFromUploadGps.add(tableRow);
                    }

                    // The sound-light alarm status follows the same cache rule, with -1 as absent.
                    if (moduleInfoEntity.getSoundLightAlarmStatus() != -1) {
                        lastSoundLightConnectStatus = moduleInfoEntity.getSoundLightAlarmStatus();
                        mCountOfCountinuousNullSoundLightState = 0;
                    } else {
                        mCountOfCountinuousNullSoundLightState++;
                        if (mCountOfCountinuousNullSoundLightState >= 5) {
                            lastSoundLightConnectStatus = -1;
                        }
                    }

                    if (lastSoundLightConnectStatus != -1) {
                        int contentResId = 1 == lastSoundLightConnectStatus ? R.string.tv_device_status_normal : R.string.connect_status_unconnected;
                        View tableRow = setSingleDeviceRow(getString(R.string.sound_light_alarm_module),
                                getString(R.string.module_status), getString(contentResId), null);
                        mListFromUploadGps.add(tableRow);
                    }

                    // A null fan info and a fan status of -1 both count as a miss.
                    if (moduleInfoEntity.getFanInfo() != null && moduleInfoEntity.getFanInfo().getStatus() != -1) {
                        lastFanConnectStatus = moduleInfoEntity.getFanInfo().getStatus();
                        mCountOfCountinuousNullFanState = 0;
                    } else {
                        mCountOfCountinuousNullFanState++;
                        if (mCountOfCountinuousNullFanState >= 5) {
                            lastFanConnectStatus = -1;
                        }
                    }

                    if (lastFanConnectStatus != -1) {
                        // The fan row shows on or off rather than normal or unconnected.
                        int contentResId = 1 == lastFanConnectStatus ? R.string.fan_status_on : R.string.fan_status_off;
                        View tableRow = setSingleDeviceRow(getString(R.string.fan_module), getString(R.string.module_status), getString(contentResId), null);
                        mListFromUploadGps.add(tableRow);
                    }

                    // The control box status uses the same cache rule, with -1 as absent.
                    if (moduleInfoEntity.getControlBoxStatus() != -1) {
                        lastControlBoxConnectStatus = moduleInfoEntity.getControlBoxStatus();
                        mCountOfCountinuousNullControlBoState = 0;
                    } else {
                        mCountOfCountinuousNullControlBoState++;
                        if (mCountOfCountinuousNullControlBoState >= 5) {
                            lastControlBoxConnectStatus = -1;
                        }
                    }

                    if (lastControlBoxConnectStatus != -1) {
                        int contentResId = 1 == lastControlBoxConnectStatus ? R.string.tv_device_status_normal : R.string.connect_status_unconnected;
                        View tableRow = setSingleDeviceRow(getString(R.string.control_box), getString(R.string.module_status), getString(contentResId), null);
                        mListFromUploadGps.add(tableRow);
                    }

                    // Battery data needs a device status with a non-null list and the build flag;
                    // an empty list still counts as present and simply yields no rows.
                    if (moduleInfoEntity.getDeviceStatus() != null && moduleInfoEntity.getDeviceStatus().getBatteryInfoList() != null
                            && VersionManager.common_device_showDeviceModuleBatteryInfo) {
                        lastBatteryInfoList = moduleInfoEntity.getDeviceStatus().getBatteryInfoList();
                        mCountOfContinuousNullBatteryInfo = 0;
                    } else {
                        mCountOfContinuousNullBatteryInfo++;
                        if (mCountOfContinuousNullBatteryInfo >= 5) {
                            lastBatteryInfoList = null;
                        }

                    }
                    if (lastBatteryInfoList != null) {
                        // The list above is cleared on every report, so the battery rows are
                        // rebuilt each time by resetting the recorded count first.
                        batteryCount = -1;
                        // Adds two rows per battery, status and capacity, in list order.
                        List<View> listBtries = makeBatteryViews(lastBatteryInfoList);
                        mListFromUploadGps.addAll(listBtries);
                    }
                });

            } else if (key.equals("DEVINFOCHANGEUPLOAD")) {//多个can同时有数据回来
                // For CAN reports PARAM is parsed again as a JSON object; without DEVCAN the
                // method returns before clearing, so the previous CAN rows stay and no repaint is
                // posted.
                JSONObject devJs = new JSONObject(param);
                if (!devJs.has("DEVCAN")) {
                    return;
                }

                // Cleared on this thread and refilled by setCanState below, before the repaint
                // post reads it.
                mListFromDevInfoChange.clear();

                JSONArray devArray = devJs.getJSONArray("DEVCAN");

                List<HashMap<String, Integer>> obdInfos = new ArrayList<>();
                // Each element must carry CANID and CANSTATUS; a missing field throws into the
                // handler below, leaving this list cleared and no repaint posted.
                for (int i = 0; i < devArray.length(); ++i) {
                    JSONObject device = devArray.getJSONObject(i);
                    String devCANID = device.getString("CANID");
                    int devCANSTATUS = device.getInt("CANSTATUS");
                    // One single-entry map per element, so duplicate CANIDs still give one row
                    // each, in array order.
                    HashMap<String, Integer> infoMap = new HashMap<>();
                    infoMap.put(devCANID, devCANSTATUS);
                    obdInfos.add(infoMap);
                }

                setCanState(obdInfos, mListFromDevInfoChange);
            }
            // This repaint runs for both keys. For UPLOADGPSINFO it is queued after the post
            // above, so the rebuilt rows are ready when it runs. Each list keeps its own key's
            // latest rows, so a CAN report keeps the last GPS-report rows and the other way round.
            tableLayout.post(() -> {
                tableLayout.removeAllViews();

                // callbackViews is refilled in place rather than replaced, so getData and fillView
                // keep using the same list object.
                callbackViews.clear();
                callbackViews.addAll(mListFromUploadGps);
                callbackViews.addAll(mListFromDevInfoChange);

                updateAllViewListToTableLayout(tableLayout, fixedViews, esimViews, callbackViews);
                // Runs only on this report path, after the rows have been re-added.
                initialTablelayoutBackground(tableLayout);

            });
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
    }

    @Override
    public int getTabTitleResId() {
        return 0;// 不用tablayout
    }

    /**
     * 3G 模块，GPS模块，wifi模块
     */
    private List<View> make3GWifiGpsView(DevOpsEntity devOpsEntity) {
        // Collects LineData for cellular, Wi-Fi and positioning, then inflates one
        // device_module_item row per line; a null entity gives an empty list.
        List<View> tableRows = new ArrayList<>();
        if (devOpsEntity == null) {
            return tableRows;
        }

        List<LineData> lines = new ArrayList<>();

        ThreeGEntity threeGEntity = devOpsEntity.getThreeGEntity();
        ThreeGEntity entity4G = devOpsEntity.get4GEntity();
        ThreeGEntity entity5G = devOpsEntity.get5GEntity();
        LoginResult loginResult = GlobalDataUtils.getInstance().getLoginResult();
        // Cellular rows need the build flag and a login result, and are left out for the X7_I main
        // type combined with the X7_SV sub type.
        if (VersionManager.common_device_show_communicationModeule && loginResult != null && !(loginResult.getMainType() == DeviceMainType.X7_I.getValue() && loginResult.getSubType() == DeviceSubType.X7_SV.getValue())) {
            // A 3G, 4G or 5G entity counts only when it is non-null and getEnable() returns 0; if
            // none counts, one placeholder block is built from a null entity.
            boolean existThreeGEntity = threeGEntity != null && threeGEntity.getEnable() == 0;
            boolean existFourGEntity = entity4G != null && entity4G.getEnable() == 0;
            boolean existFiveGEntity = entity5G != null && entity5G.getEnable() == 0;

            if (!existThreeGEntity && !existFourGEntity && !existFiveGEntity) {
                lines.addAll(convert3G4GData2Lines(null, getString(R.string.three_g_module)));
            } else {
                // With one counted entity the label is the plain module name; with two or more,
                // each gets a number in 3G, 4G, 5G order. Example: only 4G and 5G counted gives
                // count 2, so 4G gets suffix 1 and 5G gets suffix 2.
                int count = 0;
                if (existThreeGEntity) {
                    count++;
                }
                if (existFourGEntity) {
                    count++;
                }
                if (existFiveGEntity) {
                    count++;
                }

                if (count == 1) {
                    if (existThreeGEntity) {
                        lines.addAll(convert3G4GData2Lines(threeGEntity, getString(R.string.three_g_module)));
                    } else if (existFourGEntity) {
                        lines.addAll(convert3G4GData2Lines(entity4G, getString(R.string.three_g_module)));
                    } else if (existFiveGEntity) {
                        lines.addAll(convert3G4GData2Lines(entity5G, getString(R.string.three_g_module)));
                    }
                } else {
                    int index = 1;
                    if (existThreeGEntity) {
                        lines.addAll(convert3G4GData2Lines(threeGEntity, getString(R.string.three_g_module) + index));
                        index++;
                    }
                    if (existFourGEntity) {
                        lines.addAll(convert3G4GData2Lines(entity4G, getString(R.string.three_g_module) + index));
                        index++;
                    }
                    if (existFiveGEntity) {
                        lines.addAll(convert3G4GData2Lines(entity5G, getString(R.string.three_g_module) + index));
                    }
                }
            }

        }

        // The Wi-Fi block is always added; a null Wi-Fi entity yields its not-present rows.
        lines.addAll(convertWifiData2Lines(devOpsEntity.getWifiStateEntity()));

        GpsStateEntity gpsEntity = devOpsEntity.getGpsStateEntity();
        BDStateEntity bdEntity = devOpsEntity.getBDStateEntity();
        GlonassEntity glonassEntity = devOpsEntity.getGlonassState();
        MixPlanetEntity mixPlanetEntity = devOpsEntity.getMixPlanetEntity();
        // With no positioning entity at all, one GPS block with disableData true shows the
        // no-module text. Otherwise each non-null system adds its own block, and only the GPS
        // block includes angle and speed.
        if (gpsEntity == null && bdEntity == null && glonassEntity == null && mixPlanetEntity == null) {
            lines.addAll(convertGpsData2Lines(null, true, true, getString(R.string.gps_positioning_module)));
        }

        if (gpsEntity != null) {
            lines.addAll(convertGpsData2Lines(gpsEntity, false, true, getString(R.string.gps_positioning_module)));
        }
        if (bdEntity != null) {
            lines.addAll(convertGpsData2Lines(bdEntity, false, false, getString(R.string.bd_positioning_module)));
        }
        if (glonassEntity != null) {
            lines.addAll(convertGpsData2Lines(glonassEntity, false, false, getString(R.string.glonass_position_model)));
        }
        if (mixPlanetEntity != null) {
            lines.addAll(convertGpsData2Lines(mixPlanetEntity, false, false, getString(R.string.mix_planet)));
        }

        // A non-zero imageId turns the row into an icon row: the value text is hidden and the
        // image is shown instead, as the signal rows use.
        for (int i = 0; i < lines.size(); i++) {
            // 动态设置界面
            LineData line = lines.get(i);
            TableRow tableRow = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_module_item, null, false);

            TextView title = tableRow.findViewById(R.id.title);
            TextView subTitle = tableRow.findViewById(R.id.sub_title);
            TextView value = tableRow.findViewById(R.id.value);
            ImageView imageView = tableRow.findViewById(com.symetia.sdk2.R.id.image);

            title.setText(line.title);
            subTitle.setText(line.subTitle);
            value.setText(line.value);
            if (line.imageId != 0) {
                value.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(line.imageId);
            }

            tableRows.add(tableRow);
        }

        return tableRows;
    }

    /**
     * Builds the cellular block as LineData. Only the first line carries the module label; the
     * rest have empty titles so they read as sub-rows. Missing fields show as unknown, and many
     * rows depend on build flags.
     */
    public List<LineData> convert3G4GData2Lines(ThreeGEntity entity, String defaultModuleName) {
        int[] titleResIds = {R.string.module_status, R.string.sim_status, R.string.dial_status, R.string.device_module_communication_model,
                R.string.net_type, R.string.signal_powerful, R.string.ip_address, R.string.version_msg, R.string.IMEI, R.string.IMSI, R.string.dial_type,
                R.string.ipv4_address, R.string.ipv6_address, R.string.ip_protocol_type, R.string.version_indification};
        List<LineData> lineData = new ArrayList<>();

        // getSt() of 1 shows present; 0, 2 and other values show not present.
        String moduleStatusStr = getString(R.string.not_exist);
        if (entity != null) {
            switch (entity.getSt()) {
                case 1:
                    moduleStatusStr = getString(R.string.exist);
                    break;
                case 2:
                    moduleStatusStr = getString(R.string.not_exist);
                    break;
                case 0:
                    moduleStatusStr = getString(R.string.not_exist);
                    break;
                default:
            }
        }

        // SIM codes 0 to 3 map to four labels; any other value keeps not present.
        String simStatusStr = getString(R.string.not_exist);
        if (entity != null) {
            switch (entity.getSimCardStatus()) {
                case 0:
                    simStatusStr = getString(R.string.not_exist);
                    break;
                case 1:
                    simStatusStr = getString(R.string.exist);
                    break;
                case 2:
                    simStatusStr = getString(R.string.device_manager_sim_status_item3);
                    break;
                case 3:
                    simStatusStr = getString(R.string.device_manager_sim_status_item4);
                    break;
                default:
            }
        }

        // Dial codes 0 to 5 map to six labels; anything else shows unknown.
        String dialStatusStr = getString(R.string.unknown);
        if (entity != null) {
            switch (entity.getDialStatus()) {
                case 0:
                    dialStatusStr = getString(R.string.device_manager_dail_status_item1);
                    break;
                case 1:
                    dialStatusStr = getString(R.string.device_manager_dail_status_item2);
                    break;
                case 2:
                    dialStatusStr = getString(R.string.device_manager_dail_status_item3);
                    break;
                case 3:
                    dialStatusStr = getString(R.string.device_manager_dail_status_item4);
                    break;
                case 4:
                    dialStatusStr = getString(R.string.device_manager_dail_status_item5);
                    break;
                case 5:
                    dialStatusStr = getString(R.string.device_manager_dail_status_item6);
                    break;
                default:
            }
        }

        String moduleNameStr = getString(R.string.unknown);
        // A module name code of 0 keeps unknown; other codes are looked up through
        // CommunicationModuleName.
        if (entity != null && entity.getModuleName() != 0) {
            moduleNameStr = CommunicationModuleName.INSTANCE.getCommunicationModelName(entity.getModuleName());
        }

        String netTypeStr = getString(R.string.unknown);
        // The network type is filled only when getSt() is 1, through getServerTypeString.
        if (entity != null && entity.getSt() == 1) {
            netTypeStr = getServerTypeString(entity == null ? -1 : entity.getNt());
        }

        // The signal icon id comes from getSi() and getNm(), with -1 passed for both when there is
        // no entity.
        int signalResId = getSimCardSignalDrawableId(entity == null ? -1 : entity.getSi(), entity == null ? -1 : entity.getNm());

        String ipAddressStr = getString(R.string.unknown);
        if (entity != null && !TextUtils.isEmpty(entity.getIp())) {
            ipAddressStr = entity.getIp();
        }

        String versionStr = getString(R.string.unknown);
        if (entity != null && !TextUtils.isEmpty(entity.getVersioninfo())) {
            versionStr = entity.getVersioninfo();
        }

        String subVersionStr = getString(R.string.unknown);
        if (entity != null && !TextUtils.isEmpty(entity.getSubVersioninfo())) {
            subVersionStr = entity.getSubVersioninfo();
        }

        String IMEIStr = getString(R.string.unknown);
        if (entity != null && !TextUtils.isEmpty(entity.getImei())) {
            IMEIStr = entity.getImei();
        }

        String IMSIStr = getString(R.string.unknown);
        if (entity != null && !TextUtils.isEmpty(entity.getSim())) {
            IMSIStr = entity.getSim();
        }

        String ipTypeStr = "";
        // IP type 0, 1 and 2 map to IPv4, IPv6 and both; -1 or any other value leaves the string
        // empty, which later drops the protocol row.
        if (entity != null && entity.getIpType() != -1) {
            switch (entity.getIpType()) {
                case 0:
                    ipTypeStr = getString(R.string.ipv4);
                    break;
                case 1:
                    ipTypeStr = getString(R.string.ipv6);
                    break;
                case 2:
                    ipTypeStr = getString(R.string.ipv4_ipv6);
                    break;
                default:
            }
        }

        String ipv6AddressStr = "";
        if (entity != null && !TextUtils.isEmpty(entity.getIpv6Address())) {
            ipv6AddressStr = entity.getIpv6Address();
        }

        // 拨号接口：未知或含PPP时为PPP，否则为GobiNet
        String interfaceDataStr = "PPP";
        // Example: "ppp0" contains PPP after upper-casing and stays PPP, while "usb0" becomes
        // GobiNet.
        if (entity != null && !TextUtils.isEmpty(entity.getInterfaceInfo())) {
            if (entity.getInterfaceInfo().toUpperCase().contains("PPP")) {
                interfaceDataStr = "PPP";
            } else {
                interfaceDataStr = "GobiNet";
            }
        }

        String iccidStr = getString(R.string.unknown);
        if (entity != null && !TextUtils.isEmpty(entity.getIccid())) {
            iccidStr = entity.getIccid();
        }

        // Rows are added in screen order: status, SIM, dial, optional dial interface, module name,
        // network type, signal, optional IP rows, version, then optional sub-version, IMEI, IMSI
        // and ICCID.
        lineData.add(new LineData(defaultModuleName, getString(titleResIds[0]), moduleStatusStr, 0));
        lineData.add(new LineData("", getString(titleResIds[1]), simStatusStr, 0));
        lineData.add(new LineData("", getString(titleResIds[2]), dialStatusStr, 0));

        // The dial interface row needs dial status 2, a login client name equal to the fixed
        // string, and the build flag.
        if (entity != null && entity.getDialStatus() == 2) {
            if ("CUSTOMER_02.3250_DC".equals(GlobalDataUtils.getInstance().getLoginResult().getClientName())
                    && VersionManager.common_device_showDeviceModuleNetworkDialInterface) {
                lineData.add(new LineData("", getString(titleResIds[10]), interfaceDataStr, 0));
            }
        }

        lineData.add(new LineData("", getString(titleResIds[3]), moduleNameStr, 0));

        lineData.add(new LineData("", getString(titleResIds[4]), netTypeStr, 0));
        // The signal row has an empty value and a drawable id, so it is drawn as an icon.
        lineData.add(new LineData("", getString(titleResIds[5]), "", signalResId));

        if (VersionManager.common_device_showDeviceModuleCommunicationIP) {
            if (!TextUtils.isEmpty(ipTypeStr)) {
                lineData.add(new LineData("", getString(titleResIds[13]), ipTypeStr, 0));
            }

            lineData.add(new LineData("", getString(titleResIds[11]), ipAddressStr, 0));
            // The IPv6 row needs a non-empty address and an IP type other than 0; a non-empty
            // address can only come from a non-null entity.
            if (!TextUtils.isEmpty(ipv6AddressStr) && entity.getIpType() != 0) {
                lineData.add(new LineData("", getString(titleResIds[12]), ipv6AddressStr, 0));
            }
        }

        lineData.add(new LineData("", getString(titleResIds[7]), versionStr, 0));

        if (VersionManager.common_device_showCommunicationModuleSubVersion) {
            lineData.add(new LineData("", getString(titleResIds[14]), subVersionStr, 0));
        }

        if (VersionManager.common_device_showDeviceModuleCommunicationIMEI) {
            lineData.add(new LineData("", getString(titleResIds[8]), IMEIStr, 0));
        }

        if (VersionManager.common_device_showDeviceModuleCommunicationIMSI) {
            lineData.add(new LineData("", getString(titleResIds[9]), IMSIStr, 0));
        }

        if (VersionManager.common_device_showCommunicationModuleICCID) {
            lineData.add(new LineData("", "ICCID", iccidStr, 0));
        }

        return lineData;
    }

    /**
     * Maps a network type code to a label by list position. Codes 0 to 10 select the eleven
     * entries in order, while negatives and codes of 11 or more give unknown. Example: 3 returns
     * server_type_item4.
     */
    private String getServerTypeString(int nType) {
        List<String> types = new ArrayList<String>();
        types.add(getString(R.string.server_type_item1));
        types.add(getString(R.string.server_type_item2));
        types.add(getString(R.string.server_type_item3));
        types.add(getString(R.string.server_type_item4));
        types.add(getString(R.string.server_type_item5));
        types.add(getString(R.string.server_type_item6));
        types.add(getString(R.string.server_type_item7));
        types.add(getString(R.string.server_type_item8));
        types.add(getString(R.string.server_type_item9));
        types.add(getString(R.string.server_type_item10));
        types.add(getString(R.string.server_type_item255));

        if (nType >= types.size() || nType < 0) {
            return getString(R.string.unknown);
        }

        return types.get(nType);
    }

    /**
     * Builds the Wi-Fi block. getMs() of 0, 1 and 2 map to not present, present and a third
     * status; other values keep not present.
     */
    private List<LineData> convertWifiData2Lines(WifiStateEntity entity) {
        int[] titleResIds = {R.string.module_status, R.string.signal_powerful, R.string.essid, R.string.ipv4_address
                , R.string.mac_address, R.string.ipv6_address};
        List<LineData> lineData = new ArrayList<>();
        String moduleStatusStr = getString(R.string.not_exist);
        if (entity != null) {
            switch (entity.getMs()) {
                case 0:
                    moduleStatusStr = getString(R.string.not_exist);
                    break;
                case 1:
                    moduleStatusStr = getString(R.string.exist);
                    break;
                case 2:
                    moduleStatusStr = getString(R.string.device_manager_wifi_module_status_item3);
                    break;
                default:
            }
        }

        int signalResId = getWifiSignalDrawableId(entity == null ? -1 : entity.getSl());

        String essidStr = getString(R.string.unknown);
        if (entity != null && !TextUtils.isEmpty(entity.getId())) {
            essidStr = entity.getId();
        }

        String ipAddressStr = getString(R.string.unknown);
        if (entity != null && !TextUtils.isEmpty(entity.getIP())) {
            ipAddressStr = entity.getIP();
        }

        String macAddressStr = getString(R.string.unknown);
        if (entity != null && !TextUtils.isEmpty(entity.getMAC())) {
            macAddressStr = entity.getMAC();
        }

        String ipv6AddressStr = "";
        if (entity != null && !TextUtils.isEmpty(entity.getIpv6Address())) {
            ipv6AddressStr = entity.getIpv6Address();
        }

        lineData.add(new LineData(getString(R.string.wifi_module), getString(titleResIds[0]), moduleStatusStr, 0));
        // When the signal id is -1 the signal row is left out.
        if (signalResId != -1) {
            lineData.add(new LineData("", getString(titleResIds[1]), "", signalResId));
        }

        // The ESSID, IP and MAC rows each need a non-null entity and their own build flag.
        if (VersionManager.common_device_showDeviceModuleWifiEssid && entity != null) {
            lineData.add(new LineData("", getString(titleResIds[2]), essidStr, 0));
        }
        if (VersionManager.common_device_showDeviceModuleWifiIP && entity != null) {
            lineData.add(new LineData("", getString(titleResIds[3]), ipAddressStr, 0));
            // IPv6 is left out when it is empty or equals the unspecified address "::".
            if (!TextUtils.isEmpty(ipv6AddressStr) && !ipv6AddressStr.equals("::")) {
                lineData.add(new LineData("", getString(titleResIds[5]), ipv6AddressStr, 0));
            }
        }
        if (VersionManager.common_device_showDeviceModuleWifiMac && entity != null) {
            lineData.add(new LineData("", getString(titleResIds[4]), macAddressStr, 0));
        }
        return lineData;
    }

    /**
     * Builds one positioning block. disableData swaps the default status to the no-module text,
     * and getS() of 2 or 3 overrides it with signal normal or signal invalid.
     */
    private List<LineData> convertGpsData2Lines(GpsStateEntity entity, boolean disableData, boolean showDetail,
                                                String deviceString) {
        int[] titleResIds = {R.string.module_status, R.string.positioning_data_source, R.string.satellite_cell_number
                , R.string.satellite_angle, R.string.satellite_speed};
        List<LineData> lineData = new ArrayList<>();

        String moduleStatusStr = getString(R.string.not_exist);
        if (disableData) {
            moduleStatusStr = getString(R.string.no_positioning_module);
        }

        if (entity != null && entity.getS() == 2) {
            moduleStatusStr = getString(R.string.signal_normal);
        } else if (entity != null && entity.getS() == 3) {
            moduleStatusStr = getString(R.string.signal_invalid);
        }

        String dataSourceStr = getString(R.string.unknown);
        String satelliteCellStr = getString(R.string.unknown);
        String satelliteAngleStr = getString(R.string.unknown);
        String satelliteSpeedStr = getString(R.string.unknown);
        // The data source, satellite count and details are filled only for getS() of 2 or 3; the
        // source row shows deviceString and the count row shows getN().
        boolean during = entity != null && (entity.getS() == 2 || entity.getS() == 3);
        if (during) {
            dataSourceStr = deviceString;
            satelliteCellStr = entity.getN() + "";
            if (entity.getGpsDetail() != null) {
                // Angle and speed are divided by 100. Example: 12345 shows as 123.45.
                satelliteAngleStr = (entity.getGpsDetail().getAngle() / 100.0f) + "";
                satelliteSpeedStr = (entity.getGpsDetail().getSpeed() / 100.0f) + "";
            }
        }

        // Every block's first title is the GPS module string whatever the system; deviceString
        // only reaches the data source row.
        lineData.add(new LineData(getString(R.string.gps_module), getString(titleResIds[0]), moduleStatusStr, 0));
        lineData.add(new LineData("", getString(titleResIds[1]), dataSourceStr, 0));
        lineData.add(new LineData("", getString(titleResIds[2]), satelliteCellStr, 0));

        if (showDetail) {
            lineData.add(new LineData("", getString(titleResIds[3]), satelliteAngleStr, 0));
            lineData.add(new LineData("", getString(titleResIds[4]), satelliteSpeedStr, 0));
        }
        return lineData;
    }

    /**
     * One display line: title for the first row of a block, subTitle as the row label, and either
     * a text value or, when imageId is non-zero, an icon.
     */
    private class LineData {
        String title;
        String subTitle;
        String value;
        int imageId;

        public LineData(String title, String subTitle, String value, int imageId) {
            this.title = title;
            this.subTitle = subTitle;
            this.value = value;
            this.imageId = imageId;
        }
    }

    /**
     * Reads the Bluetooth status JSON and maps its RESPONSE object into DeviceInfo with Gson;
     * without RESPONSE, or on a JSON error, the Bluetooth entity of a fresh DeviceInfo is
     * returned.
     */
    private BluetoothEntity getBluetoothStatus() {
        String info = mGeneral.getDeviceGenralStatus(STQueryStatusType.BLUETOOTH_MODULE);

        DeviceInfo deviceInfo = new DeviceInfo();
        try {
            JSONObject json = new JSONObject(info);
            if (json.has("RESPONSE")) {
                deviceInfo = new Gson().fromJson(json.getJSONObject("RESPONSE").toString(), DeviceInfo.class);
            }
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }

        return deviceInfo.getBluetoothEntity();
    }

    private List<View> makeBluetoothViews(BluetoothEntity entity) {
        List<View> tableRows = new ArrayList<>();
        KLog.e("ai", "FragmentDeviceModuleInfo.setBluetoothStatus()  mBluetoothEntity == null" + (entity == null));

        if (entity == null) {
            return tableRows;
        }

        tableRows.add(newTableRow(getString(R.string.device_module_bluetooth), getString(R.string.device_module_bluetooth_name)
                , entity.getName(), null));

        // Status is not present unless getState() is 1; then getConnectstate() of 1 gives
        // connected and any other value unconnected.
        String stateStr = getString(R.string.not_exist);
        if (entity.getState() == 1) {
            stateStr = getString(entity.getConnectstate() == 1 ? R.string.connect_status_connected : R.string.connect_status_unconnected);
        }

        tableRows.add(newTableRow("", getString(R.string.device_module_status), stateStr, null));

        if (!TextUtils.isEmpty(entity.getModelMacAddress())) {
            tableRows.add(newTableRow("", getString(R.string.local_mac), entity.getModelMacAddress(), null));
        }

        // Only entries with STAT 2 get a row, showing the address, or address/name when a name is
        // set; e.g. address A and name B give "A/B".
        int count = entity.getCONNLIST() != null ? entity.getCONNLIST().size() : 0;
        for (int i = 0; i < count; i++) {
            BluetoothEntity.CONNLISTEntity connlistEntity = entity.getCONNLIST().get(i);
            if (connlistEntity.getSTAT() != 2) {
                continue;
            }

            StringBuilder result = new StringBuilder(connlistEntity.getADDRESS());
            if (!TextUtils.isEmpty(connlistEntity.getNAME())) {
                result.append("/");
                result.append(connlistEntity.getNAME());
            }

            // The callback receives the type, name and value views in that order and recolours the
            // first; it returns null only because Function3 needs a result.
            tableRows.add(newTableRow("", getString(R.string.connected_device), result.toString(), (textView, subTitleView, content) -> {
                textView.setTextColor(MyApp.newInstance().getResources().getColor(R.color.text_half_transparent));
                return null;
            }));
        }

        // The none row appears only for a null or empty list; a list whose entries all lack STAT 2
        // gives no connected-device row.
        if (entity.getCONNLIST() == null || entity.getCONNLIST().size() == 0) {
            tableRows.add(newTableRow("", getString(R.string.connected_device), getString(R.string.none), null));
        }

        return tableRows;
    }

    /**
     * 仅在batteryCount未记录时生成电池信息行，之后返回空列表
     */
    private List<View> makeBatteryViews(List<DeviceStatus.BatteryInfo> infoList) {
        List<View> tableRows = new ArrayList<>();
        KLog.e("ai", "FragmentDeviceModuleInfo.setBatteryInfo() ");

        if (batteryCount != -1) {
            return tableRows;
        }

        // Status codes 0 to 5 map to six labels, and others show unknown. Each battery adds a
        // status row titled with its index and a capacity row with a percent sign; e.g. capacity
        // 80 shows "80%".
        for (DeviceStatus.BatteryInfo info : infoList) {
            String statusStr = getString(R.string.unknown);
            switch (info.getStatus()) {
                case 0:
                    statusStr = getString(R.string.battery_status_item1);
                    break;
                case 1:
                    statusStr = getString(R.string.battery_status_item2);
                    break;
                case 2:
                    statusStr = getString(R.string.battery_status_item3);
                    break;
                case 3:
                    statusStr = getString(R.string.battery_status_item4);
                    break;
                case 4:
                    statusStr = getString(R.string.battery_status_item5);
                    break;
                case 5:
                    statusStr = getString(R.string.battery_status_item6);
                    break;
                default:
            }

            tableRows.add(newTableRow(getString(R.string.battery) + " " + info.getBatteryIndex(), getString(R.string.status),
                    statusStr, null));
            tableRows.add(newTableRow("", getString(R.string.capacity), info.getBatteryCapacity() + "%", null));
        }

        // Recording the count here makes a later call return an empty list until the caller
        // resets it to -1.
        batteryCount = infoList.size();

        return tableRows;
    }

    /**
     * Inflates one base-info row per map and appends the rows to the given list; null or empty
     * input leaves the list unchanged.
     */
    private void setCanState(List<HashMap<String, Integer>> infoList, List<View> list) {
        List<View> tableRows = new ArrayList<>();
        if (infoList == null || infoList.isEmpty()) {
            return;
        }

        for (int i = 0; i < infoList.size(); ++i) {
            TableRow tableRow = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
            TextView textType = tableRow.findViewById(R.id.base_info_type);
            TextView textName = tableRow.findViewById(R.id.base_info_name);
            TextView textValue = tableRow.findViewById(R.id.base_info_value);

            HashMap<String, Integer> infoMap = infoList.get(i);
            // Each map holds one entry, so this loop fills the row once; state 0 is unconnected, 1
            // connected, and 2 or any other value unknown.
            for (String key : infoMap.keySet()) {
                int state = infoMap.get(key);
                textType.setText(key);
                textName.setText(R.string.device_module_status);

                String stateStr = getString(R.string.unknown);
                if (state == 0) {
                    stateStr = getString(R.string.connect_status_unconnected);
                } else if (state == 1) {
                    stateStr = getString(R.string.connect_status_connected);
                } else if (state == 2) {
                    stateStr = getString(R.string.unknown);
                }

                textValue.setText(stateStr);
            }
            tableRows.add(tableRow);
        }
        list.addAll(tableRows);
    }

    /**
     * Same parsing as getBluetoothStatus but for the eSIM query; getData calls it on the worker
     * thread.
     */
    private EsimEntity getEsimStatus() {
        String esimInfo = mGeneral.getDeviceGenralStatus(STQueryStatusType.ESIM_STATUS);

        DeviceInfo deviceInfo = new DeviceInfo();
        try {
            JSONObject json = new JSONObject(esimInfo);
            if (json.has("RESPONSE")) {
                deviceInfo = new Gson().fromJson(json.getJSONObject("RESPONSE").toString(), DeviceInfo.class);
            }
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }

        return deviceInfo.getEsimEntity();
    }

    private List<View> makeEsimViews(EsimEntity entity) {
        List<View> tableRows = new ArrayList<>();
        if (entity == null) {
            return tableRows;
        }

        String moduleStatusStr = getString(R.string.unknown);
        // Status 1 shows present, 2 not present, and anything else unknown.
        if (entity.getStatus() == 1) {
            moduleStatusStr = getString(R.string.exist);
        } else if (entity.getStatus() == 2) {
            moduleStatusStr = getString(R.string.not_exist);
        }

        tableRows.add(newTableRow(getString(R.string.esim), getString(R.string.module_status), moduleStatusStr, null));
        tableRows.add(newTableRow("", getString(R.string.eid), entity.getEid(), null));

        if (entity.getNumberList() == null) {
            return tableRows;
        }

        // Each number adds five rows: a numbered header starting at 1, active or deactive status
        // with state 1 as active, ICCID, provider name and profile name.
        for (int i = 0; i < entity.getNumberList().size(); i++) {
            EsimEntity.EsimNumber number = entity.getNumberList().get(i);
            tableRows.add(newTableRow("", getString(R.string.esim_no) + (i + 1), "", null));

            String statusStr = getString(R.string.deactive);
            if (number.getState() == 1) {
                statusStr = getString(R.string.active);
            }
            tableRows.add(newTableRow("", getString(R.string.status), statusStr, null));
            tableRows.add(newTableRow("", "ICCID", number.getIccid(), null));
            tableRows.add(newTableRow("", getString(R.string.provider_name), number.getProviderName(), null));
            tableRows.add(newTableRow("", getString(R.string.profile_name), number.getConfigName(), null));
        }

        return tableRows;
    }

    /**
     * Inflates a base-info row and sets its three texts; the optional callback runs after the
     * texts are set, so it can restyle any of the views.
     */
    private TableRow newTableRow(String typeStr, String nameStr, String valueStr, Function3<TextView, TextView, TextView, Object> function3) {
        TableRow tableRow = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
        TextView textType = tableRow.findViewById(R.id.base_info_type);
        TextView textName = tableRow.findViewById(R.id.base_info_name);
        TextView textValue = tableRow.findViewById(R.id.base_info_value);
        textType.setText(typeStr);
        textName.setText(nameStr);
        textValue.setText(valueStr);

        if (function3 != null) {
            function3.invoke(textType, textName, textValue);
        }

        return tableRow;
    }

    @Override
    public int getRefreshPeriodSeconds() {
        // Period reported for regular refresh, used together with needRegularRefresh.
        return 2;
    }
}
