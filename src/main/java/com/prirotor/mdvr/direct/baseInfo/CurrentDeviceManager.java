/*
 * Shows a device's live status as rows in a TableLayout and keeps those rows current from device
 * messages. getData registers this object for device messages and reads the temperature unit from
 * the general settings JSON. fillView stores the table and shows placeholder rows, and
 * deviceMsgCallback then turns each UPLOADGPSINFO message into device, fuel sensor,
 * temperature/humidity sensor and battery rows. Missing lock, fuel and temperature sections keep
 * their last parsed value until five messages in a row lack them. All row building is posted to
 * the table in a fixed order, its result replaces the contents of the shared
 * CurrentManager.deviceViewsList, and childClear unregisters the callback.
 */
package com.prirotor.mdvr.direct.baseInfo;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.utils.GlobalDataUtils;
import com.socks.library.KLog;
import com.symetia.ibase.LogManager;
import com.symetia.ibase.entity.BaseInfoEntity;
import com.symetia.ibase.entity.DeviceStatus;
import com.symetia.ibase.entity.LoginResult;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.util.FormatAndTransitUtil;
import com.prirotor.mdvr.direct.versions.VersionManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CurrentDeviceManager extends BaseManager implements STNetDeviceCallback {

    private List<View> mOldDeviceStatusRowList = new ArrayList<>();
    TableLayout mTableLayout;
    /**
     * Set by each handled GPS message: true only when its PARAM held LOCKSTA. The car status row
     * is added only while it is true.
     */
    boolean isExistCarState;
    /**
     * When true, setDeviceState labels the temperature row with the CPU temperature string and
     * leaves out the speed, battery voltage and car status rows.
     */
    boolean isInOthersTab;
    /**
     * Raw settings JSON from mGeneral.getTempUnit(), kept only so getData can read MDVR.GSP.TM
     * from it.
     */
    String tempUnitString = "";
    /**
     * Temperature unit read from MDVR.GSP.TM. 0, also used for a "null" or "unknown" value, picks
     * the Celsius suffix and any other value the Fahrenheit suffix. Only 1 passes true to
     * getFormatedTemperature and converts sensor values in setTempState.
     */
    int tempUnit = 0;

    // 在数据连续多次为空之前保留上一次正确的数据
    private DeviceStatus lastDeviceStatus;
    /**
     * Parsed fuel sensor entries, one map per entry. Null hides the fuel section, and an empty
     * list also produces no rows.
     */
    private List<HashMap<String, String>> lastOilData;
    /**
     * Parsed temperature/humidity sensor entries in the same map form, cleared to null by the same
     * five-message rule as the fuel data.
     */
    private List<HashMap<String, String>> lastTemperatureData;


    // 连续为空的次数，达到5次后清除保留的数据
    private int mCountOfCoutinuousNullTemperatureState = 0;
    /**
     * Counts GPS messages in a row without OS and is reset to 0 when OS is present. It keeps
     * rising past 5, so lastOilData stays null until OS returns.
     */
    private int mCountOfCoutinuousNullOilState = 0;
    /**
     * Lock state from the last LOCKSTA seen. assembleDeviceStatus copies it into each new
     * DeviceStatus, so it reaches the screen only when a message also carries a device status.
     */
    private boolean lastCarLockSate = false;
    /**
     * Missing-LOCKSTA counter. Four messages in a row without it keep the old lock state, and the
     * fifth sets it to unlocked.
     */
    private int mCountOfCoutinuousNullLockState = 0;

    /**
     * Registers for device messages before reading the unit, so callbacks can arrive at once. They
     * do nothing until fillView has set mTableLayout.
     */
    @Override
    public void getData() {

        LogManager.d("thread", "thread: " + Thread.currentThread().getName());
        BaseBiz.registerDevMsgCallback(this);

        // The assignment stores the settings string in the field. A null or empty string leaves
        // tempUnit at its current value.
        if (!TextUtils.isEmpty(tempUnitString = mGeneral.getTempUnit())) {
            try {
                JSONObject jsonObject = new JSONObject(tempUnitString);
                if (jsonObject.has("MDVR")) {
                    JSONObject objMDVR = jsonObject.getJSONObject("MDVR");
                    if (objMDVR.has("GSP")) {
                        JSONObject objGSP = objMDVR.getJSONObject("GSP");
                        if (objGSP.has("TM")) {
                            // has() has already confirmed the key, so this branch maps a null
                            // value, the text "null" or the text "unknown" to unit 0.
                            if (objGSP.get("TM") == null || "null".equals(objGSP.getString("TM")) || "unknown".equals(objGSP.getString("TM"))) {
                                tempUnit = 0;
                            } else {
                                // getInt throws JSONException for non-numeric text. The catch
                                // below then leaves tempUnit unchanged.
                                tempUnit = objGSP.getInt("TM");
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                ExceptionHandler.INSTANCE.handle(e);
            }
        }
    }

    /**
     * Remembers the table for later callbacks and shows the device rows with empty values until
     * the first GPS message arrives.
     */
    @Override
    public void fillView(TableLayout t) {
        mTableLayout = t;
        List<View> deviceStatusList = new ArrayList<>();
        // A null status gives each row a single-space value. Rows whose condition needs a status,
        // such as battery voltage, are left out.
        setDeviceState(null, deviceStatusList);
        // Keeps the same shared list object and swaps its contents.
        CurrentManager.deviceViewsList.clear();
        CurrentManager.deviceViewsList.addAll(deviceStatusList);
        // Every row is detached from the table before both shared lists are handed to
        // updateAllViewListToTableLayout.
        t.removeAllViews();
        updateAllViewListToTableLayout(t, CurrentManager.faultViewsList, CurrentManager.deviceViewsList);
    }

    /**
     * Handles only messages whose KEY is UPLOADGPSINFO and that carry a PARAM. Null payloads, and
     * any message arriving before fillView, are ignored. View work is posted to the table rather
     * than done here.
     */
    @Override
    public void deviceMsgCallback(STNetDevMsgType stNetDevMsgType, byte[] bytes, int i, int i1) {

        if (null != bytes && mTableLayout != null) {

            // The payload is decoded as UTF-8 JSON text. JSON that fails to parse goes to
            // ExceptionHandler and the message is dropped.
            String dataJson = new String(bytes, 0, bytes.length, Charset.forName("utf-8"));

            try {
                JSONObject dataObj = new JSONObject(dataJson);
                if (dataObj.has("KEY") && "UPLOADGPSINFO".equals(dataObj.getString("KEY"))) {
                    if (!dataObj.has("PARAM")) {
                        return;
                    }
                    // PARAM is parsed twice: as a JSONObject here for LOCKSTA, OS and TH, and with
                    // Gson below into BaseInfoEntity for the device status.
                    JSONObject jsonObject = new JSONObject(dataObj.getString("PARAM"));
                    isExistCarState = jsonObject.has("LOCKSTA");
                    if (isExistCarState) {
                        // Only LOCKSTA equal to 1 counts as locked; any other integer means
                        // unlocked.
                        lastCarLockSate = (jsonObject.getInt("LOCKSTA") == 1);
                        mCountOfCoutinuousNullLockState = 0;
                    } else {
                        if (++mCountOfCoutinuousNullLockState >= 5) {
                            lastCarLockSate = false;
                        }
                    }

                    Gson gson = new Gson();
                    BaseInfoEntity baseInfoEntity = gson.fromJson(dataObj.getString("PARAM"), BaseInfoEntity.class);

                    String speedStr = "";
                    if (baseInfoEntity.getDeviceStatus() != null) {
                        String origintSpeed = baseInfoEntity.getDeviceStatus().getSpeed();
                        double gs = 0;
                        if (!TextUtils.isEmpty(origintSpeed))
                            gs = Double.parseDouble(origintSpeed);
                        // Raw speed is in hundredths. Unit "0" divides by 100, and any other unit
                        // also divides by 1.609344. Example: raw 10000 with unit "1" gives 10000 /
                        // 1.609344 / 100 ≈ 62.14 before retainTowDecimal formats it.
                        speedStr = "0".equals(baseInfoEntity.getDeviceStatus().getSpeedUnit()) ? FormatAndTransitUtil.retainTowDecimal(gs / 100.0) : FormatAndTransitUtil.retainTowDecimal(gs / 1.609344 / 100.0);
                    }
                    List<View> assistantViewsList = new ArrayList<>();
                    DeviceStatus temp = baseInfoEntity.getDeviceStatus();
                    if (temp != null) {
                        // assembleDeviceStatus also formats speed, but that value is overwritten
                        // here with speedStr, which carries the unit handling above.
                        DeviceStatus deviceStatus = assembleDeviceStatus(baseInfoEntity.getDeviceStatus());
                        deviceStatus.setSpeed(speedStr);
                        lastDeviceStatus = deviceStatus;
                    }
                    // lastDeviceStatus is only ever replaced, never set back to null. Once set,
                    // the device rows keep the last status even when later messages lack one.
                    if (lastDeviceStatus != null) {
                        // The lambda reads lastDeviceStatus when it runs, so a newer message
                        // handled in between can change what it shows.
                        mTableLayout.post(() -> {
                            setDeviceState(lastDeviceStatus, assistantViewsList);
                        });
                    }

                    // A malformed OS array throws JSONException. The steps below, including the
                    // final swap, are then skipped for this message, though the device-status
                    // runnable is already queued.
                    if (jsonObject.has("OS")) {
                        lastOilData = assembleOilState(jsonObject);
                        mCountOfCoutinuousNullOilState = 0;
                    } else {
                        if (++mCountOfCoutinuousNullOilState >= 5) {
                            lastOilData = null;
                        }
                    }
                    // The lambda passes the field's value as it is when the lambda runs. Inside
                    // setOilState the parameter of the same name shadows the field.
                    if (lastOilData != null) {
                        mTableLayout.post(() -> {
                            setOilState(lastOilData, assistantViewsList);
                        });
                    }

                    if (jsonObject.has("TH")) {
                        lastTemperatureData = assembleTempretuareState(jsonObject);
                        mCountOfCoutinuousNullTemperatureState = 0;
                    } else {
                        mCountOfCoutinuousNullTemperatureState++;
                        if (mCountOfCoutinuousNullTemperatureState >= 5) {
                            lastTemperatureData = null;
                        }
                    }
                    if (lastTemperatureData != null) {
                        mTableLayout.post(() -> {
                            setTempState(lastTemperatureData, assistantViewsList);
                        });
                    }

                    // Unlike the device-status lambda, the battery rows use this local copy taken
                    // now. This keeps them tied to the status as it stood for this message.
                    DeviceStatus currentDeviceStatus = lastDeviceStatus;
                    // View.post queues runnables in order. The device, fuel, temperature and
                    // battery rows are therefore appended to assistantViewsList in that order
                    // before the final runnable uses it.
                    mTableLayout.post(() -> {
                        showBatteryInfo(currentDeviceStatus, assistantViewsList);
                    });

                    // Last queued step: swaps the rows built for this message into the shared list
                    // and redraws the table with both fault and device rows.
                    mTableLayout.post(() -> {
                        CurrentManager.deviceViewsList.clear();
                        CurrentManager.deviceViewsList.addAll(assistantViewsList);
                        mTableLayout.removeAllViews();
                        updateAllViewListToTableLayout(mTableLayout, CurrentManager.faultViewsList, CurrentManager.deviceViewsList);
                        initialTablelayoutBackground(mTableLayout);
                    });
                }
            } catch (JSONException e) {
                ExceptionHandler.INSTANCE.handle(e);
            }
        }
    }

    /**
     * Builds the voltage, temperature, speed, battery voltage and car lock rows from one item
     * layout. Each row has title, name and value text views. Rows are collected in a local list
     * and appended to deviceViewsList together at the end.
     */
    public void setDeviceState(DeviceStatus deviceStatus, List<View> deviceViewsList) {

        List<View> tempList = new ArrayList<>();

        // 电压
        TableRow rowStatus = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
        TextView tvTitle = rowStatus.findViewById(R.id.base_info_type);
        TextView tvName = rowStatus.findViewById(R.id.base_info_name);
        TextView tvValue = rowStatus.findViewById(R.id.base_info_value);
        // Only this first row carries the section title; the following rows set an empty title.
        tvTitle.setText(MyApp.newInstance().getResources().getString(R.string.device_status));
        tvName.setText(MyApp.newInstance().getResources().getString(R.string.device_status_voltage));
        if (deviceStatus == null) {
            tvValue.setText(" ");
        } else {
            tvValue.setText(deviceStatus.getVoltageStr() + " " + MyApp.newInstance().getResources().getString(R.string.device_status_voltage_unit));
        }
        tempList.add(rowStatus);

        // 温度
        TableRow rowTemp = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
        TextView tvTitle1 = rowTemp.findViewById(R.id.base_info_type);
        TextView tvName1 = rowTemp.findViewById(R.id.base_info_name);
        TextView tvValue1 = rowTemp.findViewById(R.id.base_info_value);
        tvTitle1.setText("");
        tvName1.setText(MyApp.newInstance().getResources().getString(isInOthersTab ? R.string.base_info_others_cpu_temerature : R.string.base_info_others_temerature));
        if (deviceStatus == null) {
            tvValue1.setText(" ");

        } else {
            String unitStr = deviceStatus.getTemperature();
            // Only the suffix depends on tempUnit here; the number was already formatted by
            // assembleDeviceStatus.
            int temUnit = tempUnit == 0 ? R.string.device_status_temperature_unit : R.string.device_status_fahrenheit_unit;
            tvValue1.setText(unitStr + " " + MyApp.newInstance().getResources().getString(temUnit));
        }
        // H5_20、C43 不显示温度
        String devName = GlobalDataUtils.getInstance().getLoginResult().getDevName();
        if (!"H5_20".equals(devName)&&!"C43".equals(devName)){
            tempList.add(rowTemp);
        }


        //速度
        TableRow rowSpeed = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
        TextView tvTitle2 = rowSpeed.findViewById(R.id.base_info_type);
        TextView tvName2 = rowSpeed.findViewById(R.id.base_info_name);
        TextView tvValue2 = rowSpeed.findViewById(R.id.base_info_value);
        tvTitle2.setText("");
        tvName2.setText(MyApp.newInstance().getResources().getString(R.string.device_status_speed));
        // The speed suffix defaults to km and switches to mi when the unit parses to a non-zero
        // int. A non-numeric unit is logged and keeps km.
        String curSpeedUnit = MyApp.newInstance().getResources().getString(R.string.device_status_speed_unit_km);
        if (null != deviceStatus && deviceStatus.getSpeedUnit() != null) {
            try {
                int speedUnit = Integer.parseInt(deviceStatus.getSpeedUnit());
                curSpeedUnit = 0 == speedUnit ? MyApp.newInstance().getResources().getString(R.string.device_status_speed_unit_km) : MyApp.newInstance().getResources().getString(R.string.device_status_speed_unit_mi);
            } catch (Exception e) {
                ExceptionHandler.INSTANCE.handle(e);
            }
        }
        if (deviceStatus == null) {
            tvValue2.setText(" ");
        } else {
            // In km the speed string is shown as is. Otherwise it is multiplied by 1.609 and shown
            // with two decimals, or shown raw if it is not a number. Example: a stored speed of
            // "62.14" becomes 62.14 × 1.609 ≈ 99.98 with the mi suffix.
            if (MyApp.newInstance().getResources().getString(R.string.device_status_speed_unit_km).equals(curSpeedUnit)) {
                tvValue2.setText(deviceStatus.getSpeed() + " " + curSpeedUnit);
            } else {
                try {
                    Float tempSpeedMi = Float.valueOf(deviceStatus.getSpeed()) * 1.609f;
                    DecimalFormat df = new DecimalFormat("#0.00");
                    tvValue2.setText(df.format(new BigDecimal("" + tempSpeedMi)) + " " + curSpeedUnit);
                } catch (Exception e) {
                    tvValue2.setText(deviceStatus.getSpeed() + " " + curSpeedUnit);
                }
            }
        }

        LoginResult loginResult = GlobalDataUtils.getInstance().getLoginResult();
        // For login main types 119 and 120, a speed text containing a minus sign is replaced by
        // "0.00 km/h", whatever the chosen unit.
        if (loginResult != null && deviceStatus != null && (loginResult.getMainType() == 119 || loginResult.getMainType() == 120)) {
            if (!TextUtils.isEmpty(deviceStatus.getSpeed()) && deviceStatus.getSpeed().contains("-")) {
                tvValue2.setText("0.00 km/h");
            }
        }
        // The speed, battery voltage and car status rows all need the
        // common_base_showBaseInfoVoltageInOthersTab flag off and isInOthersTab false.
        if (!VersionManager.common_base_showBaseInfoVoltageInOthersTab && !isInOthersTab) {
            tempList.add(rowSpeed);
        }

        // 电池电压
        TableRow row3 = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
        TextView tvTitle3 = row3.findViewById(R.id.base_info_type);
        TextView tvName3 = row3.findViewById(R.id.base_info_name);
        TextView tvValue3 = row3.findViewById(R.id.base_info_value);
        tvTitle3.setText("");
        tvName3.setText(MyApp.newInstance().getResources().getString(R.string.device_status_battery_voltage));
        if (deviceStatus == null) {
            tvValue3.setText(" ");
        } else {
            tvValue3.setText(deviceStatus.getBatteryVoltage() + " " + MyApp.newInstance().getResources().getString(R.string.device_status_voltage_unit));
        }
        // Battery voltage also needs a status with a non-empty battery voltage and the
        // common_base_showDeviceStatus_BatteryVoltage flag on.
        if (!VersionManager.common_base_showBaseInfoVoltageInOthersTab && !isInOthersTab&& deviceStatus != null && !TextUtils.isEmpty(deviceStatus.getBatteryVoltage()) && VersionManager.common_base_showDeviceStatus_BatteryVoltage)
            tempList.add(row3);


        // 车门状态
        TableRow rowCarStatus = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
        TextView tvTitleStatus = rowCarStatus.findViewById(R.id.base_info_type);
        TextView tvNameStatus = rowCarStatus.findViewById(R.id.base_info_name);
        TextView tvValueStatus = rowCarStatus.findViewById(R.id.base_info_value);
        Button button = rowCarStatus.findViewById(R.id.base_info_btn);
        button.setText(R.string.device_status_car_status_btn_unlock);
        // 解锁按钮始终隐藏
        button.setVisibility(View.GONE);
        // The click handler calls mGeneral.setCarLockState(false) on the io scheduler and logs its
        // result on the main thread. Errors go to ExceptionHandler.
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Observable.fromCallable(() -> {
                    return mGeneral.setCarLockState(false);
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                    KLog.e("ai", "unlock car result:" + integer);
                }, e -> {
                    ExceptionHandler.INSTANCE.handle(e);
                });

            }
        });
        tvTitleStatus.setText("");
        tvNameStatus.setText(MyApp.newInstance().getResources().getString(R.string.device_status_car_status));
        // Shows locked only when the status says so; a null status shows the normal text.
        if (deviceStatus != null && deviceStatus.isDeviceLocked()) {
            tvValueStatus.setText(MyApp.newInstance().getResources().getString(R.string.device_status_car_status_locked));
        } else {
            tvValueStatus.setText(MyApp.newInstance().getResources().getString(R.string.device_status_car_status_normal));
            button.setVisibility(View.GONE);
        }
        button.setText(MyApp.newInstance().getResources().getString(R.string.device_status_car_status_btn_unlock));
        // Added only while the latest handled message carried LOCKSTA.
        if (!VersionManager.common_base_showBaseInfoVoltageInOthersTab && !isInOthersTab && isExistCarState) {
            tempList.add(rowCarStatus);
        }
        deviceViewsList.addAll(tempList);
    }

    /**
     * Returns a new DeviceStatus with display-ready strings. Voltage, battery voltage and speed
     * are divided by 100. An empty or missing speed counts as 0. Non-numeric battery voltage,
     * temperature or speed strings throw NumberFormatException, which is not caught by the
     * JSONException handler in deviceMsgCallback.
     */
    private DeviceStatus assembleDeviceStatus(DeviceStatus deviceStatus) {
        double voltage = deviceStatus.getVoltage();
        String carTemp = deviceStatus.getCarTemp();
        String deviceTemp = deviceStatus.getDeviceTemp();
        String speedUnit = deviceStatus.getSpeedUnit();
        String batteryVoltage = deviceStatus.getBatteryVoltage();
        String speedStr = deviceStatus.getSpeed();
        if (!TextUtils.isEmpty(batteryVoltage)) {
            batteryVoltage = FormatAndTransitUtil.retainTowDecimal(Double.parseDouble(batteryVoltage) / 100.0);
        }

        // Uses the car temperature unless it is null, empty or zero. Failing that, it uses the
        // device temperature under the same test, else "0.0". Example: carTemp "0" and deviceTemp
        // "3650" give "3650".
        if (carTemp == null || "".equals(carTemp) || Double.parseDouble(carTemp) == 0.0) {
            if (deviceTemp == null || "".equals(deviceTemp) || Double.parseDouble(deviceTemp) == 0.0) {
                carTemp = "0.0";
            } else {
                carTemp = deviceTemp;
            }
        }
        KLog.e("ai", "CurrentDeviceManager.assembleDeviceStatus()  origin temperatire : " + carTemp + " unit: " + tempUnit);
        String carTempStr;
        // Only tempUnit 1 passes true to getFormatedTemperature; 0 and any other value pass false.
        if (1 == tempUnit) {
            carTempStr = FormatAndTransitUtil.getFormatedTemperature(carTemp, true);
        } else {
            carTempStr = FormatAndTransitUtil.getFormatedTemperature(carTemp, false);
        }
        KLog.e("ai", "CurrentDeviceManager.assembleDeviceStatus() formated temperature :" + carTempStr);
        DeviceStatus status = new DeviceStatus();
        // Voltage is in hundredths: 1250 gives 12.5 before retainTowDecimal formats it.
        status.setVoltageStr(FormatAndTransitUtil.retainTowDecimal(voltage / 100));
        status.setTemperature(carTempStr);
        status.setSpeed(FormatAndTransitUtil.retainTowDecimal((TextUtils.isEmpty(speedStr) ? 0 : Double.parseDouble(speedStr)) / 100));
        status.setSpeedUnit(speedUnit);
        status.setBatteryVoltage(batteryVoltage);
        // The lock flag comes from the field set by LOCKSTA, not from the incoming status.
        status.setDeviceLocked(lastCarLockSate);

        return status;
    }

    /**
     * 解析油量状态
     */
    private List<HashMap<String, String>> assembleOilState(JSONObject jsonObject) throws JSONException {
        // OS is read as a string and parsed again as an array. Every element must be an object, or
        // getJSONObject throws and the caller's catch takes over.
        JSONArray jsonArray = new JSONArray(jsonObject.getString("OS"));
        List<HashMap<String, String>> oilStateList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject itemObject = jsonArray.getJSONObject(i);
            HashMap<String, String> map = new HashMap<>();
            // Only the six known keys are copied, all as strings; values are left unscaled here.
            if (itemObject.has("SID")) {
                String sid = itemObject.getString("SID");
                map.put("SID", sid);
            }
            if (itemObject.has("OIL")) {
                String oil = itemObject.getString("OIL");
                map.put("OIL", oil);
            }
            if (itemObject.has("AD")) {
                String ad = itemObject.getString("AD");
                map.put("AD", ad);
            }
            // 单位 0.01%
            if (itemObject.has("PER")) {
                String per = itemObject.getString("PER");
                map.put("PER", per);
            }
            if (itemObject.has("VER")) {
                String ver = itemObject.getString("VER");
                map.put("VER", ver);
            }
            if (itemObject.has("OSS")) {
                String oscillation = itemObject.getString("OSS");
                map.put("OSS", oscillation);
            }
            // Entries with none of the keys are dropped, so list positions can differ from array
            // positions. An empty array yields an empty list, which setOilState turns into no
            // rows.
            if (!map.isEmpty()) {
                oilStateList.add(map);
            }
        }
        return oilStateList;
    }

    /**
     * Adds one row per fuel sensor entry. Its value text is a numbered list of the present fields
     * in the order OIL, PER, AD, VER. The first written line uses setText and later ones append.
     */
    private void setOilState(List<HashMap<String, String>> lastOilData, List<View> deviceViewsList) {

        List<View> tempList = new ArrayList<>();
        if (lastOilData == null || lastOilData.isEmpty()) {
            return;
        }

        boolean isTitleSeted = false;
        for (int i = 0; i < lastOilData.size(); i++) {
            TableRow row = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
            TextView tvTitle = row.findViewById(R.id.base_info_type);
            TextView tvName = row.findViewById(R.id.base_info_name);
            TextView tvValue = row.findViewById(R.id.base_info_value);

            HashMap<String, String> map = lastOilData.get(i);
            // OSS takes a number but writes no line, so with OSS present the first line shown is
            // numbered 2. Example: OSS, OIL "1234" and PER "5000" give "2.<oil> 12.34" and
            // "3.<per> 50.0 %".
            int tabNum = 0;
            if (map.containsKey("OSS")) {
                String ossStr = map.get("OSS");
                tabNum++;
            }

            if (map.containsKey("OIL")) {
                String oilStr = map.get("OIL");
                String tempStr = "";
                tabNum++;
                try {
                    // OIL is in hundredths. A non-numeric value writes nothing but still uses up
                    // its number.
                    tempStr = String.valueOf(Double.parseDouble(oilStr) / 100.0);
                    tvValue.setText(tabNum + "." + MyApp.newInstance().getResources().getString(R.string.realtime_oilstatus_oil) + " " + tempStr + "\n");
                } catch (Exception e) {
                    ExceptionHandler.INSTANCE.handle(e);
                }
            }

            if (map.containsKey("PER")) {
                String perStr = map.get("PER");
                String oilPerStr = "";
                tabNum++;
                try {
                    oilPerStr = String.valueOf(Double.parseDouble(perStr) / 100.0) + " " + "%";
                    // setText is used only when PER is the first numbered field. With only OSS
                    // before it, tabNum is 2 and the line is appended to the empty text.
                    if (tabNum == 1) {
                        tvValue.setText(tabNum + "." + MyApp.newInstance().getResources().getString(R.string.realtime_oilstatus_per) + " " + oilPerStr + "\n");
                    } else {
                        tvValue.append(tabNum + "." + MyApp.newInstance().getResources().getString(R.string.realtime_oilstatus_per) + " " + oilPerStr + "\n");
                    }
                } catch (Exception e) {
                    ExceptionHandler.INSTANCE.handle(e);
                }
            }

            if (map.containsKey("AD")) {
                String adStr = map.get("AD");
                tabNum++;
                if (tabNum == 1) {
                    tvValue.setText(tabNum + "." + MyApp.newInstance().getResources().getString(R.string.realtime_oilstatus_ad) + " " + adStr + "\n");
                } else {
                    tvValue.append(tabNum + "." + MyApp.newInstance().getResources().getString(R.string.realtime_oilstatus_ad) + " " + adStr + "\n");
                }

            }

            if (map.containsKey("VER")) {
                String verStr = map.get("VER");
                tabNum++;
                if (tabNum == 1) {
                    // VER is the last field, so it gets no trailing newline.
                    tvValue.setText(tabNum + "." + MyApp.newInstance().getResources().getString(R.string.realtime_oilstatus_ver) + " " + verStr);
                } else {
                    tvValue.append(tabNum + "." + MyApp.newInstance().getResources().getString(R.string.realtime_oilstatus_ver) + " " + verStr);
                }
            }

            if (map.containsKey("SID")) {
                String sidStr = map.get("SID");
                tvName.setText(MyApp.newInstance().getResources().getString(R.string.realtime_oilstatus_sid) + " " + sidStr);
            } else {
                // Without SID, the unknown-sensor label is set only when some field was numbered;
                // otherwise the name stays as inflated.
                if (tabNum > 0) {
                    tvName.setText(MyApp.newInstance().getResources().getString(R.string.realtime_oilstatus_sid_unkown));
                }
            }
            // Only the first row of the section shows the fuel title.
            if (!isTitleSeted) {
                tvTitle.setText(MyApp.newInstance().getResources().getString(R.string.realtime_oilstatus));
                isTitleSeted = true;
            }
            tempList.add(row);
        }
        deviceViewsList.addAll(tempList);
    }

    /**
     * 解析温湿度状态
     */
    private List<HashMap<String, String>> assembleTempretuareState(JSONObject jsonObject) throws JSONException {
        // Parses the TH array the same way assembleOilState parses OS, keeping only SID, THS, TV
        // and HV. Empty entries are dropped and a non-object element throws.
        List<HashMap<String, String>> temperatureDataList = new ArrayList<>();
        JSONArray jsonArray = new JSONArray(jsonObject.getString("TH"));
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject itemObject = jsonArray.getJSONObject(i);
            HashMap<String, String> map = new HashMap<>();
            if (itemObject.has("SID")) {
                String sidStr = itemObject.getString("SID");
                map.put("SID", sidStr);
            }
            if (itemObject.has("THS")) {
                String thsStr = itemObject.getString("THS");
                map.put("THS", thsStr);
            }
            if (itemObject.has("TV")) {
                String tvStr = itemObject.getString("TV");
                map.put("TV", tvStr);
            }
            // 单位 0.01%
            if (itemObject.has("HV")) {
                String hvStr = itemObject.getString("HV");
                map.put("HV", hvStr);
            }
            if (!map.isEmpty()) {
                temperatureDataList.add(map);
            }
        }
        return temperatureDataList;
    }

    /**
     * Adds one row per temperature/humidity entry, numbering THS, TV and HV in that order in the
     * value text. Only the first row gets the section title.
     */
    private void setTempState(List<HashMap<String, String>> tempratureStateList, List<View> deviceViewsList) {
        List<View> tempList = new ArrayList<>();
        if (tempratureStateList == null || tempratureStateList.isEmpty()) {
            return;
        }
        boolean isTitleSeted = false;
        for (int i = 0; i < tempratureStateList.size(); i++) {
            TableRow row = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
            TextView tvTitle = row.findViewById(R.id.base_info_type);
            TextView tvName = row.findViewById(R.id.base_info_name);
            TextView tvValue = row.findViewById(R.id.base_info_value);

            HashMap<String, String> map = tempratureStateList.get(i);
            int tabNum = 0;
            if (map.containsKey("THS")) {
                String thsStr = map.get("THS");
                try {
                    // THS 1 means connected and any other integer not connected. The line is
                    // always numbered 1 because THS is checked first.
                    String thshd = Integer.parseInt(thsStr) == 1 ? MyApp.newInstance().getResources().getString(R.string.realtime_tempstatus_ths_conn) : MyApp.newInstance().getResources().getString(R.string.realtime_tempstatus_ths_noconn);
                    tvValue.setText(1 + "." + MyApp.newInstance().getResources().getString(R.string.realtime_tempstatus_ths) + " " + thshd + "\n");
                } catch (Exception e) {
                    ExceptionHandler.INSTANCE.handle(e);
                }
                tabNum++;
            }

            if (map.containsKey("TV")) {
                String tvStr = map.get("TV");
                String tempStr = "";
                tabNum++;
                try {
                    // TV is hundredths of a degree Celsius: "2550" gives 25.5 with the Celsius
                    // suffix. Only tempUnit 1 converts it with temperatureCToF and uses the
                    // Fahrenheit suffix.
                    tempStr = String.valueOf(Double.parseDouble(tvStr) / 100.0) + " " + MyApp.newInstance().getString(R.string.device_status_temperature_unit);
                    if (1 == tempUnit) {
                        double temperature = Double.parseDouble(tvStr) / 100.0;
                        double TF = FormatAndTransitUtil.temperatureCToF(temperature);
                        tempStr = String.valueOf(TF) + " " + MyApp.newInstance().getString(R.string.device_status_fahrenheit_unit);
                    }
                    if (tabNum == 1) {
                        tvValue.setText(tabNum + "." + MyApp.newInstance().getResources().getString(R.string.realtime_tempstatus_tv) + " " + tempStr + "\n");
                    } else {
                        tvValue.append(tabNum + "." + MyApp.newInstance().getResources().getString(R.string.realtime_tempstatus_tv) + " " + tempStr + "\n");
                    }
                } catch (Exception e) {
                    ExceptionHandler.INSTANCE.handle(e);
                }
            }

            if (map.containsKey("HV")) {
                String hvStr = map.get("HV");
                String tempStr = "";
                tabNum++;
                try {
                    // HV is in hundredths of a percent, so "4520" gives 45.2 %. As the last field
                    // it has no trailing newline.
                    tempStr = String.valueOf(Double.parseDouble(hvStr) / 100.0) + " " + "%";
                    if (tabNum == 1) {
                        tvValue.setText(tabNum + "." + MyApp.newInstance().getResources().getString(R.string.realtime_tempstatus_hv) + " " + tempStr);
                    } else {
                        tvValue.append(tabNum + "." + MyApp.newInstance().getResources().getString(R.string.realtime_tempstatus_hv) + " " + tempStr);
                    }
                } catch (Exception e) {
                    ExceptionHandler.INSTANCE.handle(e);
                }
            }

            if (map.containsKey("SID")) {
                String sid = map.get("SID");
                tvName.setText(MyApp.newInstance().getResources().getString(R.string.realtime_tempstatus_sid) + " " + sid);
            } else {
                if (tabNum > 0) {
                    tvName.setText(MyApp.newInstance().getResources().getString(R.string.realtime_tempstatus_sid_unknown));
                }
            }
            if (!isTitleSeted) {
                tvTitle.setText(MyApp.newInstance().getResources().getString(R.string.realtime_tempstatus));
                isTitleSeted = true;
            }
            tempList.add(row);
        }
        deviceViewsList.addAll(tempList);
    }

    /**
     * Adds two rows per battery from the given status: a status row titled with the battery index
     * and an untitled capacity row. Nothing is added when the status or its list is null, or when
     * common_base_showBaseInfoBatteryInfo is off.
     */
    private void showBatteryInfo(DeviceStatus lastDeviceStatus, List<View> deviceViewsList) {
        List<View> tempList = new ArrayList<>();

        if (lastDeviceStatus == null || lastDeviceStatus.getBatteryInfoList() == null) {
            return;
        }

        if (!VersionManager.common_base_showBaseInfoBatteryInfo) return;

        lastDeviceStatus.getBatteryInfoList().size();

        KLog.e("ai", "FragmentDeviceModuleInfo.setBatteryInfo() " + lastDeviceStatus.getBatteryInfoList());
        LayoutInflater layoutInflater = LayoutInflater.from(MyApp.newInstance());

        if (lastDeviceStatus.getBatteryInfoList() == null) {
            return;
        }

        for (int i = 0; i < lastDeviceStatus.getBatteryInfoList().size(); i++) {
            DeviceStatus.BatteryInfo batteryInfo = lastDeviceStatus.getBatteryInfoList().get(i);

            TableRow row = (TableRow) layoutInflater.inflate(R.layout.device_profile_base_info_item, null, false);
            TextView tvTitle = row.findViewById(R.id.base_info_type);
            TextView tvName = row.findViewById(R.id.base_info_name);
            TextView tvValue = row.findViewById(R.id.base_info_value);
            tvTitle.setText(MyApp.newInstance().getResources().getString(R.string.battery) + " " + batteryInfo.getBatteryIndex());
            tvName.setText(R.string.status);
            String statusString = getString(R.string.unknown);
            int status = batteryInfo.getStatus();
            // Status codes 0 to 5 map to battery_status_item1 to battery_status_item6; any other
            // code keeps the unknown text.
            switch (status) {
                case 0:
                    statusString = getString(R.string.battery_status_item1);
                    break;
                case 1:
                    statusString = getString(R.string.battery_status_item2);
                    break;
                case 2:
                    statusString = getString(R.string.battery_status_item3);
                    break;
                case 3:
                    statusString = getString(R.string.battery_status_item4);
                    break;
                case 4:
                    statusString = getString(R.string.battery_status_item5);
                    break;
                case 5:
                    statusString = getString(R.string.battery_status_item6);
                    break;
                default:
                    break;
            }
            tvValue.setText(statusString);
            tempList.add(row);

            TableRow rowCapacity = (TableRow) layoutInflater.inflate(R.layout.device_profile_base_info_item, null, false);
            TextView tvTitleCapacity = rowCapacity.findViewById(R.id.base_info_type);
            TextView tvNameCapacity = rowCapacity.findViewById(R.id.base_info_name);
            TextView tvValueCapacity = rowCapacity.findViewById(R.id.base_info_value);
            tvNameCapacity.setText(R.string.capacity);
            // Capacity is shown as reported with a percent sign appended.
            tvValueCapacity.setText(batteryInfo.getBatteryCapacity() + "%");
            tempList.add(rowCapacity);
        }
        deviceViewsList.addAll(tempList);
    }

    @Override
    public void childClear() {
        // Unregisters the callback that getData registered. This runs on the io scheduler and
        // errors go to ExceptionHandler.
        Observable.fromCallable(() -> {
            BaseBiz.unRegisterDevMsgCallback(this);
            return 0;
        }).subscribeOn(Schedulers.io())
                .subscribe(
                integer -> {
                }, throwable -> {
                    ExceptionHandler.INSTANCE.handle(throwable);
                }
        );

    }

    /**
     * Returns 0, so no title resource is given for this manager.
     */
    @Override
    public int getTabTitleResId() {
        return 0;
    }
}
