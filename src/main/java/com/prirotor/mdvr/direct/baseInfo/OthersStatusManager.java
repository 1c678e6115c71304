/*
 * Shows ACC state, pulse count, device voltage and temperature, and iButton driver status as rows
 * of a table, and keeps those rows current from device messages. getData parses the initial IO
 * status JSON and registers this object for device messages. fillView then builds the IO, device
 * status and driver row groups and fills the table. After that, deviceMsgCallback rebuilds groups
 * when an UPDATEIOSTATUS or UPLOADGPSINFO message arrives. The row lists and the cached ACC,
 * pulse, status and iButton values are shared between these paths, view work is posted through the
 * table, and childClear unregisters the callback on a background executor.
 */
package com.prirotor.mdvr.direct.baseInfo;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.seldetor.video.biz.BaseBiz;
import com.symetia.ibase.entity.AccInfo;
import com.symetia.ibase.entity.BaseInfoEntity;
import com.symetia.ibase.entity.DeviceStatus;
import com.symetia.ibase.entity.IButton;
import com.symetia.ibase.entity.IOInfo;
import com.symetia.ibase.entity.PluseInfo;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.util.FormatAndTransitUtil;
import com.prirotor.mdvr.direct.versions.VersionManager;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * fillView reads the ACC and pulse values that getData parses, and deviceMsgCallback ignores
 * messages until fillView has stored the table, so getData is meant to run before fillView.
 */
public class OthersStatusManager extends BaseManager implements STNetDeviceCallback {

    private String mIOStatusInfo;

    private AccInfo mAccInfo;

    private PluseInfo mPluseInfo;

    private IOInfo[] mIOInfoList;

    /**
     * Temperature unit code read in getData; assembleDeviceStatus passes true to the temperature
     * formatter only when it equals "1".
     */
    String tempUnitString = "";

    /**
     * Current row groups in table order: IO rows, device status rows, then driver rows. Each
     * refresh replaces one group and re-adds all three to the cleared table.
     */
    List<View> IOlist = new ArrayList<>();
    List<View> devicelist = new ArrayList<>();
    List<View> deviceInfoList = new ArrayList<>();

    private List<View> mOldDeviceStatusRowList = new ArrayList<>();
    private List<View> mOldIORowList = new ArrayList<>();

    private IButton mIButton;

    /**
     * Last assembled status, kept so that a GPS message without a device status still redraws the
     * previous voltage and temperature.
     */
    private DeviceStatus lastDeviceStatus;

    /**
     * Null until fillView runs. deviceMsgCallback returns early while it is null, and every later
     * view update is posted through it.
     */
    TableLayout mTableLayout;

    @Override
    public boolean shouldShowTab() {
        return VersionManager.common_base_showBaseIfoAccPauseInOthersTab;
    }

    @Override
    public void getData() {
        tempUnitString = mGeneral.getTempUnit();

        mIOStatusInfo = mGeneral.queryIOStatusInfo();
        BaseBiz.registerDevMsgCallback(this);
        try {
            // A string that is not a JSON object goes to the exception handler before parseIoAccFn
            // runs, so the previous ACC and pulse values stay.
            JSONObject jsonObject = new JSONObject(mIOStatusInfo);
            mIOInfoList = null;
            parseIoAccFn(jsonObject);
            if (VersionManager.common_base_showBaseInfoVoltageInOthersTab) {

            }
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
    }

    @Override
    public void fillView(TableLayout tableLayout) {
        this.mTableLayout = tableLayout;
        //IO列表
        IOlist = setIOStatus(mIOInfoList, mAccInfo,mPluseInfo);

        //设备状态
        devicelist.clear();
        // A null status gives the two device rows with blank values, so the group holds
        // placeholders until a GPS message brings a status.
        setDeviceState(null, devicelist);

        //司机信息
        deviceInfoList = setDriverInfo(mIButton);

        // Clearing first keeps rows from a previous fillView call from staying in the table beside
        // the new ones.
        tableLayout.removeAllViews();

        updateAllViewListToTableLayout(tableLayout, IOlist, devicelist, deviceInfoList);

    }


    @Override
    public void childClear() {
        // Unregistering runs on the executor held in Constant rather than on the caller's thread.
        // The success result is ignored, and any error goes to the exception handler.
        Observable.fromCallable(() -> {
            BaseBiz.unRegisterDevMsgCallback(this);
            return 0;
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .subscribe(
                        (Integer a) -> {

                        }, e -> {
                            ExceptionHandler.INSTANCE.handle(e);

                        });
    }

    @Override
    public void deviceMsgCallback(STNetDevMsgType stNetDevMsgType, byte[] bytes, int i, int i1) {
        // Messages are dropped until fillView has stored the table, and null payloads are dropped
        // too.
        if (null == bytes || null == mTableLayout)
            return;

        String jsonInfo;
        // The payload is decoded as UTF-8 and must be a JSON object. A KEY other than the two
        // handled here falls through both branches and changes nothing.
        jsonInfo = new String(bytes, 0, bytes.length, Charset.forName("utf-8"));
        //刷新IO状态
        try {
            JSONObject object = new JSONObject(jsonInfo);
            if (object.has("KEY") && "UPDATEIOSTATUS".equals(object.getString("KEY"))) {
                if (!object.has("PARAM"))
                    return;
                JSONObject jsonObject = object.getJSONObject("PARAM");
                // Replaces mAccInfo and mPluseInfo with the values in PARAM.
                parseIoAccFn(jsonObject);

                IOInfo[] ioInfoList = null;
                setIOStatus(ioInfoList, mAccInfo,mPluseInfo);

                // Rebuilding and replacing the table is posted through the table. Only the IO
                // group is rebuilt; the device and driver groups are re-added unchanged.
                mTableLayout.post(() -> {
                    IOlist = setIOStatus(ioInfoList, mAccInfo,mPluseInfo);
                    mTableLayout.removeAllViews();
                    updateAllViewListToTableLayout(mTableLayout, IOlist, devicelist, deviceInfoList);
                    initialTablelayoutBackground(mTableLayout);
                });

            } else if (object.has("KEY") && "UPLOADGPSINFO".equals(object.getString("KEY"))) {
                if (!object.has("PARAM"))
                    return;
                String itemJsonData = object.getString("PARAM");
                Gson gson = new Gson();
                // PARAM is read as a JSON string and mapped by Gson onto BaseInfoEntity, whose
                // GPS, device status and iButton parts are each checked for null below.
                BaseInfoEntity baseInfoEntity = gson.fromJson(itemJsonData, BaseInfoEntity.class);


                String speed = "";
                List<View> list = new ArrayList<>();
                if (baseInfoEntity.getGpsInfo() != null) {
                    // GPS speed is divided by 1.609344 and then by 100 before formatting. For
                    // example, a raw 16093.44 becomes 10000 and then 100. Without GPS info the
                    // speed stays an empty string.
                    speed = FormatAndTransitUtil.retainTowDecimal(baseInfoEntity.getGpsInfo().getSpeed() / 1.609344 / 100);
                }
                DeviceStatus dStatus = baseInfoEntity.getDeviceStatus();
                if (dStatus != null) {
                    // The assembled copy takes the speed just computed, replacing the speed
                    // assembleDeviceStatus derived from the status itself.
                    DeviceStatus deviceStatus = assembleDeviceStatus(dStatus);
                    deviceStatus.setSpeed(speed);
                    lastDeviceStatus = deviceStatus;
                }
                if (lastDeviceStatus != null) {
                    // Fills the local list through a posted task. Because posted tasks run in
                    // posting order, the list is complete before the refresh task below copies it.
                    // If no status has ever arrived, the list stays empty and the refresh removes
                    // the device rows.
                    mTableLayout.post(() -> setDeviceState(lastDeviceStatus, list));
                }
                IButton ibutton = baseInfoEntity.getIButton();
                if (ibutton != null) {
                    // A message without an iButton keeps the previous one, so the driver rows are
                    // not emptied.
                    mIButton = ibutton;
                }
                if (deviceInfoList != null) {
                    // The driver group is rebuilt from the cached iButton, so it shows the last
                    // iButton received even when this message carried none.
                    mTableLayout.post(() -> {
                        deviceInfoList = setDriverInfo(mIButton);
                    });
                }
                //刷新视图
                mTableLayout.post(() -> {
                    // Replaces the device group in place with the rows gathered above, then
                    // redraws all three groups.
                    devicelist.clear();
                    devicelist.addAll(list);

                    mTableLayout.removeAllViews();
                    updateAllViewListToTableLayout(mTableLayout, IOlist, devicelist, deviceInfoList);
                    initialTablelayoutBackground(mTableLayout);
                });
            }
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
    }

    /**
     *  组装获取到的设备信息
     * */
    private DeviceStatus assembleDeviceStatus(DeviceStatus deviceStatus){
        // Builds a new status rather than changing the input. Voltage, battery voltage and speed
        // are divided by 100; for example, a voltage of 1250 gives 12.5 before retainTowDecimal
        // formats it.
        double voltage = deviceStatus.getVoltage();
        String carTemp = deviceStatus.getCarTemp();
        String deviceTemp = deviceStatus.getDeviceTemp();
        String speedUnit = deviceStatus.getSpeedUnit();
        String batteryVoltage = deviceStatus.getBatteryVoltage();
        String speed = deviceStatus.getSpeed();
        if (!TextUtils.isEmpty(batteryVoltage)) {
            // A non-numeric string here, or in the temperature or speed fields, makes
            // Double.parseDouble throw NumberFormatException. That exception passes out of
            // deviceMsgCallback, which catches only JSONException.
            batteryVoltage = FormatAndTransitUtil.retainTowDecimal(Double.parseDouble(batteryVoltage) / 100);
        }
        // Car temperature falls back to the device temperature when missing or zero, and to "0.0"
        // when both are. For example, carTemp "0" with deviceTemp "41.5" shows 41.5.
        if (carTemp == null || "".equals(carTemp) || Double.parseDouble(carTemp) == 0) {
            if (deviceTemp != null && !"".equals(deviceTemp) && Double.parseDouble(deviceTemp) != 0) {
                carTemp = deviceTemp;
            } else {
                carTemp = "0.0";
            }
        }
        // Any tempUnitString other than "1", including an empty one, takes the false branch.
        String temperature = "";
        if ("1".equals(tempUnitString)) {//华氏度
            temperature = FormatAndTransitUtil.getFormatedTemperature(carTemp, true);
        } else {
            temperature = FormatAndTransitUtil.getFormatedTemperature(carTemp, false);
        }
        DeviceStatus dStatus = new DeviceStatus();
        dStatus.setVoltageStr(FormatAndTransitUtil.retainTowDecimal(voltage / 100));
        dStatus.setTemperature(temperature);
        // A report without a speed gives 0.
        dStatus.setSpeed(FormatAndTransitUtil.retainTowDecimal((TextUtils.isEmpty(speed) ? 0 : Double.parseDouble(speed)) / 100));
        dStatus.setSpeedUnit(speedUnit);
        dStatus.setBatteryVoltage(batteryVoltage);
        return dStatus;
    }

    /**
     * Appends two rows, voltage then temperature, to the caller's list without clearing it, so
     * callers clear or start with a fresh list. Only the first row carries the group heading, and
     * a null status writes a single space as each value.
     */
    public void setDeviceState(DeviceStatus deviceStatus, List<View> list) {
        List<TableRow> rowList = new ArrayList<>();
        TableRow tableRow;
        TextView tv_nothing;
        TextView tv_state;
        TextView tv_state_value;

        // Each row is a fresh inflation of the shared three-column item layout with no parent, so
        // it can later be added to the table.
        tableRow = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
        tv_nothing = (TextView) tableRow.findViewById(R.id.base_info_type);
        tv_state = (TextView) tableRow.findViewById(R.id.base_info_name);
        tv_state_value = ((TextView) tableRow.findViewById(R.id.base_info_value));

        tv_nothing.setText(MyApp.newInstance().getResources().getString(R.string.device_status));
        tv_state.setText(MyApp.newInstance().getResources().getString(R.string.device_status_voltage));
        if (deviceStatus == null) {
            tv_state_value.setText(" ");
        } else {
            tv_state_value.setText(deviceStatus.getVoltageStr() + " " + MyApp.newInstance().getResources().getString(R.string.device_status_voltage_unit));
        }
        rowList.add(tableRow);

        tableRow = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
        tv_nothing = (TextView) tableRow.findViewById(R.id.base_info_type);
        tv_state = (TextView) tableRow.findViewById(R.id.base_info_name);
        tv_state_value = ((TextView) tableRow.findViewById(R.id.base_info_value));

        tv_nothing.setText("");
        tv_state.setText(MyApp.newInstance().getResources().getString(R.string.base_info_others_temerature));
        if (deviceStatus == null) {
            tv_state_value.setText(" ");
        } else {
            tv_state_value.setText(deviceStatus.getTemperature() + " " + MyApp.newInstance().getResources().getString(R.string.device_status_temperature_unit));
        }
        rowList.add(tableRow);

        list.addAll(rowList);
    }

    /**
     * Each cache is replaced by a new object before its key is checked, so a missing ACC or FN
     * leaves that value at its constructed default rather than the previous one. An ACC or FN
     * object lacking A or N makes getInt throw JSONException, and a failure on ACC leaves the
     * pulse cache unreplaced.
     */
    private void parseIoAccFn(JSONObject jsonObject) throws JSONException {
        mAccInfo = new AccInfo();
        if (jsonObject.has("ACC")) {
            JSONObject json = jsonObject.getJSONObject("ACC");
            mAccInfo.nAcc = json.getInt("A");
        }


        mPluseInfo = new PluseInfo();
        if (jsonObject.has("FN")) {
            JSONObject json = jsonObject.getJSONObject("FN");
            mPluseInfo.nCount = json.getInt("N");
        }
    }

    /**
     * Builds up to two rows, ACC first and then pulse, omitting a row when its info is null.
     */
    public List<View> setIOStatus(IOInfo[] ioInfoList, AccInfo accInfo, PluseInfo pluseInfo) {
        List<View> list = new ArrayList<>();

        TableRow tableRow;
        if (accInfo != null) {
            tableRow = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
            TextView tv_type = (TextView) tableRow.findViewById(R.id.base_info_type);
            TextView tv_name = (TextView) tableRow.findViewById(R.id.base_info_name);
            TextView tv_value = (TextView) tableRow.findViewById(R.id.base_info_value);
            tv_type.setText(MyApp.newInstance().getResources().getString(R.string.acc));
            tv_name.setText(MyApp.newInstance().getResources().getString(R.string.acc_status));

            // -1 shows the not-acquired text; 1 shows on, and any other value, such as 0 or 2,
            // shows off.
            if (accInfo.nAcc == -1) {
                tv_value.setText(MyApp.newInstance().getResources().getString(R.string.io_status_status_not_acquired));
            } else {
                if (accInfo.nAcc == 1) {
                    tv_value.setText(MyApp.newInstance().getResources().getString(R.string.acc_status_on));
                } else {
                    tv_value.setText(MyApp.newInstance().getResources().getString(R.string.acc_status_off));
                }
            }
            list.add(tableRow);
        }

        if (pluseInfo != null) {
            tableRow = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
            TextView tv_type = (TextView) tableRow.findViewById(R.id.base_info_type);
            TextView tv_name = (TextView) tableRow.findViewById(R.id.base_info_name);
            TextView tv_value = (TextView) tableRow.findViewById(R.id.base_info_value);
            tv_type.setText(MyApp.newInstance().getResources().getString(R.string.pulse));
            tv_name.setText(MyApp.newInstance().getResources().getString(R.string.pulse_count));

            // -1 shows the not-acquired text; any other count, including other negatives, is shown
            // as its number.
            if (pluseInfo.nCount == -1) {
                tv_value.setText(MyApp.newInstance().getResources().getString(R.string.io_status_status_not_acquired));
            } else {
                tv_value.setText("" + pluseInfo.nCount);
            }
            list.add(tableRow);
        }

        return list;
    }

    /**
     * Looks up a string resource named io_status_use_ plus the number; for example, 3 gives
     * io_status_use_3. getIdentifier returns 0 when no such resource exists, which falls back to
     * R.string.none.
     */
    public int getIOUseResourceId(int nUser) {

        int resId = MyApp.newInstance().getResources().getIdentifier("io_status_use_" + nUser, "string", MyApp.newInstance().getPackageName());

        if (resId == 0) {
            resId = R.string.none;
        }
        return resId;
    }


    /**
     * A null iButton gives an empty list, so the driver group disappears from the table. Otherwise
     * two rows are built: status, then ID.
     */
    public List<View> setDriverInfo(IButton ibutton) {
        List<View> list = new ArrayList<>();
        if (ibutton != null) {
            TableRow tableRow;
            tableRow = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
            TextView tv_nothing = (TextView) tableRow.findViewById(R.id.base_info_type);
            TextView tv_width = ((TextView) tableRow.findViewById(R.id.base_info_name));
            TextView tv_width_value = ((TextView) tableRow.findViewById(R.id.base_info_value));

            tv_nothing.setText(MyApp.newInstance().getResources().getString(R.string.ibutton));
            tv_width.setText(MyApp.newInstance().getResources().getString(R.string.ibutton_status));
            // The month_split text stays as the value for any status other than 0 or 1.
            tv_width_value.setText(MyApp.newInstance().getResources().getString(R.string.month_split));
            if (ibutton.getStatus() == 0){
                tv_width_value.setText(MyApp.newInstance().getResources().getString(R.string.server_disconnected));
            }else if (ibutton.getStatus() == 1){
                tv_width_value.setText(MyApp.newInstance().getResources().getString(R.string.server_connected));
            }

            list.add(tableRow);
            tableRow = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
            tv_nothing = (TextView) tableRow.findViewById(R.id.base_info_type);
            tv_nothing.setText("");
            tv_width = ((TextView) tableRow.findViewById(R.id.base_info_name));
            tv_width_value = ((TextView) tableRow.findViewById(R.id.base_info_value));
            tv_width.setText(MyApp.newInstance().getResources().getString(R.string.ibutton_id));
            // The ID is shown only while the status is 1 and the ID is non-empty; otherwise the
            // value is the same month_split text as above.
            if (ibutton.getStatus() == 1 && !TextUtils.isEmpty(ibutton.getId())){
                tv_width_value.setText(ibutton.getId());
            }else {
                tv_width_value.setText(MyApp.newInstance().getResources().getString(R.string.month_split));
            }

            list.add(tableRow);
        }

        return list;
    }

    @Override
    public int getTabTitleResId() {
        return R.string.others;
    }
}
