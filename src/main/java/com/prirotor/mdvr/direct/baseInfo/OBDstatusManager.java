/*
 * Builds the OBD status tab of the base-info screen, showing vehicle OBD readings and six-axis
 * motion values that are redrawn each time the device pushes a GPS upload message. getData
 * registers for EventBus speed-config events and for device messages, and may fetch the VIN once.
 * fillView hands over the TableLayout and draws placeholder rows. deviceMsgCallback parses each
 * message, then on the UI thread updates the last-known OBD and six-axis snapshots and rebuilds
 * every row through setOBDData. The unit field taken from the speed config switches speed and
 * distance between metric and miles, and childClear undoes both registrations.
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
import com.symetia.ibase.entity.BaseInfoEntity;
import com.symetia.ibase.entity.OBDInfo;
import com.symetia.ibase.entity.X6Info;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.dsm_adas.SmartpadAiCalibrationViewModel;
import com.prirotor.mdvr.direct.calibrate.dsm_adas.entity.SpeedAlarmConfig;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.util.UnitUtils;
import com.prirotor.mdvr.direct.versions.VersionManager;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class OBDstatusManager extends BaseManager implements STNetDeviceCallback {

    /**
     * Filled only by getVIN and shown in the VIN row. It stays empty when the fetch is skipped or
     * fails, and the row then shows "-".
     */
    private String VIN = "";

    /**
     * Count the consecutive uploads missing the OBD or six-axis block. A block missing from one
     * upload keeps the last snapshot on screen, and only the fifth consecutive miss in a row
     * clears it.
     */
    private int mCountOfCountinuousNullObdInfo = 0;
    private int mCountOfCountinuousNullX6Info = 0;
    /**
     * Last non-null snapshots passed to setOBDData on every redraw. They are read and written only
     * inside the Runnable posted to the table, so all access happens on the UI thread.
     */
    private OBDInfo mLastOBDInfo;
    private X6Info mLastX6Info;

    /**
     * Stays null until fillView runs, and deviceMsgCallback drops every message while it is null.
     */
    TableLayout tableLayout;

    /**
     * Speed unit code from SpeedAlarmConfig. The value 1 selects miles strings and imperial
     * conversion, and any other value, including the default 0, keeps metric.
     */
    private int unit = 0;

    @Override
    public boolean shouldShowTab() {
        return VersionManager.common_base_showBaseInfoOBDstatus;
    }

    @Override
    public void getData() {
        // Registration comes before the speed-config request, so a SpeedAlarmConfig event posted
        // in response can reach onSpeedConfigReceived.
        EventBus.getDefault().register(this);
        new SmartpadAiCalibrationViewModel().getSpeedAlarmTriggerSource();
        BaseBiz.registerDevMsgCallback(this);
        if(VersionManager.common_base_showBaseInfoOBDvinNumber){
            // Runs synchronously on the calling thread before getData returns.
            getVIN();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpeedConfigReceived(SpeedAlarmConfig speedAlarmConfig) {
        // Only the stored unit changes here, so the new unit appears on the next redraw triggered
        // by a device message.
        unit = speedAlarmConfig.getUN();
    }

    @Override
    public void fillView(TableLayout tableLayout1) {
        this.tableLayout = tableLayout1;
        // Passing nulls renders every OBD row as "-" and every six-axis row as zero until the
        // first upload arrives. The cached snapshots are not reset, so a later message may
        // immediately redraw old values.
        List<View> list = setOBDData(null,null);
        tableLayout1.removeAllViews();
        updateAllViewListToTableLayout(tableLayout1,list);
    }

    @Override
    public void childClear() {
        // EventBus is unregistered on the caller's thread. The device callback is unregistered as
        // a task on the shared config executor, and any error there goes to the common exception
        // handler.
        EventBus.getDefault().unregister(this);
        Observable.fromCallable(() -> {
            BaseBiz.unRegisterDevMsgCallback(OBDstatusManager.this);
            return 0;
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .subscribe(integer -> {}, e -> ExceptionHandler.INSTANCE.handle(e));
    }

    @Override
    public int getTabTitleResId() {
        return R.string.obd_data;
    }

    @Override
    public void deviceMsgCallback(STNetDevMsgType stNetDevMsgType, byte[] bytes, int i, int i1) {
        // The last two int arguments are ignored, and the whole array is decoded as UTF-8 text.
        if (null == bytes || tableLayout == null) return;
        String msg = new String(bytes, 0, bytes.length, Charset.forName("utf-8"));
        try {
            JSONObject mdvrObject = new JSONObject(msg);


            // Only JSON messages whose KEY is "UPLOADGPSINFO" and that carry a PARAM string are
            // handled, and all others are ignored silently. Malformed JSON lands in the catch
            // below.
            if (mdvrObject.has("KEY") && "UPLOADGPSINFO".equals(mdvrObject.getString("KEY"))) {
                if (!mdvrObject.has("PARAM")) return;
                String s = mdvrObject.getString("PARAM");
                Gson gson = new Gson();
                BaseInfoEntity baseInfoEntity = gson.fromJson(s, BaseInfoEntity.class);

                // Gson parsing runs on the callback thread, and only the results are captured for
                // the UI-thread Runnable. That keeps view work and snapshot state off this thread.
                OBDInfo obdInfo = baseInfoEntity.getObdInfo();
                X6Info x6Info = baseInfoEntity.getX6Info();
                tableLayout.post(() -> {
                    if (obdInfo != null) {
                        mLastOBDInfo = obdInfo;
                        mCountOfCountinuousNullObdInfo = 0;
                    } else {
                        mCountOfCountinuousNullObdInfo++;
                        // Example: four uploads without the OBD block leave the previous readings
                        // shown, and the fifth sets the snapshot to null so every OBD row turns to
                        // "-". One upload that has the block resets the count to 0.
                        if (mCountOfCountinuousNullObdInfo >= 5) {
                            mLastOBDInfo = null;
                        }
                    }

                    if (x6Info != null) {
                        mLastX6Info = x6Info;
                        mCountOfCountinuousNullX6Info = 0;
                    } else {
                        mCountOfCountinuousNullX6Info++;
                        if (mCountOfCountinuousNullX6Info >= 5) {
                            mLastX6Info = null;
                        }
                    }

                    // The table is cleared and rebuilt from scratch on every message rather than
                    // updated in place, so each redraw inflates fresh row views.
                    List<View> list = setOBDData(mLastOBDInfo, mLastX6Info);
                    tableLayout.removeAllViews();
                    updateAllViewListToTableLayout(tableLayout, list);
                    initialTablelayoutBackground(tableLayout);
                });
            }

        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
    }

    /**
     * Builds every row for the given snapshots, with null standing for no data. Which rows are
     * returned, and in what order, is decided by the VersionManager flags near the end. Most
     * numeric fields arrive scaled by 100 and are divided back, and a negative raw value means
     * unknown and shows "-".
     */
    public List<View> setOBDData(OBDInfo obdinfo, X6Info xinfo) {
        List<View> list = new ArrayList<>();
        //数据格式化输出
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        String un;
        String disun;
        if (unit == 1) {
            un = getString(R.string.device_status_speed_unit_mi);
        } else {
            un = getString(R.string.obd_unit_speed);
        }

        if (unit == 1) {
            disun = "miles";
        } else {
            disun = getString(R.string.obd_unit_distance);
        }
        String connectStatusInfo = "-";
        // A negative status shows "-", 0 shows connected, and any positive value shows
        // unconnected.
        if (obdinfo == null || obdinfo.getObdConnectStatus() < 0) {
            connectStatusInfo = "-";
        } else {
            if (obdinfo.getObdConnectStatus() == 0) {
                connectStatusInfo = getString(R.string.connect_status_connected);
            } else {
                connectStatusInfo = getString(R.string.connect_status_unconnected);
            }
        }

        View obdConnectStatusView = setSingleDeviceRow(getString(R.string.obd), getString(R.string.device_module_bluetooth_connstatus), connectStatusInfo, null);

        // When the connect-status row is shown, it carries the OBD group label, so the speed row's
        // label is blank. Otherwise the speed row is the first row of the group and carries the
        // label itself.
        String obdDis = VersionManager.common_base_showBaseInfoOBDConnectStatus ? "" : MyApp.newInstance().getResources().getString(R.string.obd);
        //车速
        String sValue = "-";
        if (obdinfo == null || obdinfo.S < 0) {
            sValue = "-";
        } else {
            double S = obdinfo.S;
            if (unit == 1) {
                // In miles mode the raw value is converted by UnitUtils.metric2british before the
                // division by 100.
                S = UnitUtils.metric2british(obdinfo.S);
            }
            sValue = decimalFormat.format(S / 100) + " " + un;
        }
        View sView = setSingleDeviceRow(obdDis, getString(R.string.obd_S), sValue, null);
        //转速
        String rValue = "-";
        if (obdinfo == null || obdinfo.R < 0) {
            rValue = "-";
        } else {
            rValue = decimalFormat.format(obdinfo.R / 100.0) + " " + getString(R.string.obd_unit_rotation);
        }
        View rView = setSingleDeviceRow("", getString(R.string.obd_R), rValue, null);
        //冷却液温度
        String wValue = "-";
        if (obdinfo == null || obdinfo.WT < 0) {
            wValue = "-";
        } else {
            wValue = decimalFormat.format(obdinfo.WT / 100.0) + " " + getString(R.string.obd_unit_temperature);
        }
        View wView = setSingleDeviceRow("", getString(R.string.obd_WT), wValue, null);
        //里程
        String tValue = "-";
        if (obdinfo == null || obdinfo.T < 0) {
            tValue = "-";
        } else {
            // Odometer readings above 400000000 are written back as 0 into the passed object
            // itself. Because that object is the cached mLastOBDInfo, later redraws of the same
            // snapshot also show 0.
            if (obdinfo.T > 400000000) {
                obdinfo.T = 0;
            }
            double dou = obdinfo.T;
            if (unit == 1) {
                dou = UnitUtils.metric2british(obdinfo.T);
            }
            tValue = decimalFormat.format(dou / 100) + " " + disun;
        }
        View tView = setSingleDeviceRow("", getString(R.string.obd_T), tValue, null);
        //T油箱
        String tyValue = "-";
        if (obdinfo == null || obdinfo.TY < 0) {
            tyValue = "-";
        } else {
            tyValue = decimalFormat.format(obdinfo.TY / 100.0) + " " + getString(R.string.obd_unit_oil);
        }
        View tyView = setSingleDeviceRow("", getString(R.string.obd_TY), tyValue, null);
        //D/L当前油耗
        String dlValue = "-";
        if (obdinfo == null || obdinfo.DL < 0) {
            dlValue = "-";
        } else {
            double dL = obdinfo.DL;
            if (unit == 1) {
                dL = UnitUtils.metric2british(obdinfo.DL);
            }
            // The unit suffix follows the distance unit, matching the conversion for miles mode.
            dlValue = decimalFormat.format(dL / 100) + " " + disun;
        }
        View dlView = setSingleDeviceRow("", getString(R.string.obd_DL), dlValue, null);
        //D/Y当前css
        String dyValue = "-";
        if (obdinfo == null || obdinfo.DY < 0) {
            dyValue = "-";
        } else {
            dyValue = decimalFormat.format(obdinfo.DY / 100.0) + " " + getString(R.string.obd_unit_oil);
        }
        View dyView = setSingleDeviceRow("", getString(R.string.obd_DY), dyValue, null);
        //B 刹车
        String bValue = "-";
        // Only 0 and 1 are accepted, so inside the else branch B is 0 (no brake) or 1 (braking).
        // Negative values and values of 2 or more show "-".
        if (obdinfo == null || obdinfo.B < 0 || obdinfo.B >= 2) {
            bValue = "-";
        } else {
            if (obdinfo.B == 0) {
                bValue = getString(R.string.obd_brake_no);
            } else if (obdinfo.B > 0) bValue = getString(R.string.obd_brake_yes);
        }
        View bView = setSingleDeviceRow("", getString(R.string.obd_B), bValue, null);
        //A 油门
        String aValue = "-";
        if (obdinfo == null || obdinfo.A < 0) {
            aValue = "-";
        } else {
            // The throttle value has no unit suffix.
            aValue = decimalFormat.format(obdinfo.A / 100.0);
        }
        View aView = setSingleDeviceRow("", getString(R.string.obd_A), aValue, null);
        //EB
        String ebValue = "-";
        int[] value_EB = {R.string.obd_reducer_disengaged, R.string.obd_reducer_engaged, R.string.obd_error, R.string.obd_unvalid};
        // The code indexes value_EB directly, so the bound check against 4 must stay in step with
        // the array length, and the same holds for RE with 2 and CC with 4 below.
        if (obdinfo == null || obdinfo.EB < 0 || obdinfo.EB >= 4) {
            ebValue = "-";
        } else {
            ebValue = getString(value_EB[obdinfo.EB]);
        }
        View ebView = setSingleDeviceRow("", getString(R.string.obd_reducer_switch), ebValue, null);
        //RE
        String reValue = "-";
        int[] value_RE = {R.string.obd_no_signal_light, R.string.obd_reverse_signal_light};
        if (obdinfo == null || obdinfo.RE < 0 || obdinfo.RE >= 2) {
            reValue = "-";
        } else {
            reValue = getString(value_RE[obdinfo.RE]);
        }
        View reView = setSingleDeviceRow("", getString(R.string.obd_reverse_signal), reValue, null);
        //CC
        String ccValue = "-";
        int[] value_CC = {R.string.obd_not_activated, R.string.obd_activated, R.string.obd_error, R.string.unvalid};
        if (obdinfo == null || obdinfo.CC < 0 || obdinfo.CC >= 4) {
            ccValue = "-";
        } else {
            ccValue = getString(value_CC[obdinfo.CC]);
        }
        View ccView = setSingleDeviceRow("", getString(R.string.obd_cruise_control_status), ccValue, null);
        //FC
        String fcValue = "-";
        if (obdinfo == null || obdinfo.FC < 0) {
            fcValue = "-";
        } else {
            fcValue = decimalFormat.format(obdinfo.FC / 100.0) + " " + "L/H";
        }
        View fcView = setSingleDeviceRow("", getString(R.string.obd_instantaneous_fuel_consumption), fcValue, null);
        //BP
        String bpValue = "-";
        if (obdinfo == null) {
            bpValue = "-";
        } else {
            // Brake pressure is not scaled by 100 and is never shown as "-" once a snapshot
            // exists. It is clamped to 0..1000, so -5 shows "0 kPa" and 1500 shows "1000 kPa".
            int BP = obdinfo.BP;
            if (BP < 0) {
                BP = 0;
            } else if (BP > 1000) BP = 1000;
            bpValue = BP + " kPa";
        }
        View bpView = setSingleDeviceRow("", getString(R.string.obd_brake_pressure_applied), bpValue, null);

        //GR
        String grValue = "-";
        if (obdinfo == null) {
            grValue = "-";
        } else {
            // Only the listed codes are mapped: 80, -1, 0, 1 to 5, and 68. Any other gear value
            // keeps "-".
            if (obdinfo.GR == 80) grValue = "P";
            else if (obdinfo.GR == -1) grValue = "R";
            else if (obdinfo.GR == 0) grValue = "N";
            else if (obdinfo.GR >= 1 && obdinfo.GR <= 5) grValue = obdinfo.GR + "";
            else if (obdinfo.GR == 68) grValue = "D/S";
        }
        View grView = setSingleDeviceRow("", getString(R.string.obd_gr), grValue, null);
        //CS
        String csValue = "-";
        String[] valueThree = {getString(R.string.obd_cs_off), getString(R.string.obd_cs_on), getString(R.string.obd_error), getString(R.string.obd_unvalid)};
        // CS and HB are bounded by their array lengths, so adding a label to either array widens
        // the accepted range automatically.
        if (obdinfo == null || obdinfo.CS < 0 || obdinfo.CS >= valueThree.length) {
            csValue = "-";
        } else {
            csValue = valueThree[obdinfo.CS];
        }
        View csView = setSingleDeviceRow("", getString(R.string.obd_cs), csValue, null);
        //HB
        String handBreak = "-";
        String[] handBreakArray =
                {getString(R.string.green_drive_obd_brake_status_not_handbrake)
                        , getString(R.string.green_drive_obd_brake_status_handbraking)
                        , getString(R.string.obd_error)
                        , getString(R.string.obd_unvalid)};
        if ((obdinfo == null) || (obdinfo.HB < 0) || (obdinfo.HB >= handBreakArray.length)) {
            handBreak = "-";
        } else {
            handBreak = handBreakArray[obdinfo.HB];
        }
        View handBreakView = setSingleDeviceRow("", getString(R.string.green_drive_obd_hand_break_status), handBreak, null);

        String engineHourStr = "-";
        if (obdinfo == null || obdinfo.getRuntime() < 0) {
            engineHourStr = "-";
        } else {
            // The runtime is formatted as hours:minutes:seconds through getTimeFromSeconds.
            engineHourStr = getTimeFromSeconds(obdinfo.getRuntime());
        }
        View engineHourView = setSingleDeviceRow("", getString(R.string.engine_hour), engineHourStr, null);

        //TurnDirection
        String turnDirection = "-";
        String[] directions = {getString(R.string.obd_no_turn), getString(R.string.obd_left_turn), getString(R.string.obd_right_turn)};
        if (obdinfo == null || obdinfo.getTurnDirection() < 0 || obdinfo.getTurnDirection() >= directions.length) {
            turnDirection = "-";
        } else {
            turnDirection = directions[obdinfo.getTurnDirection()];
        }
        View turnDirectionView = setSingleDeviceRow("", getString(R.string.obd_right_left_turn), turnDirection, null);

        String coolantTemperature = "-";
        if (obdinfo == null || obdinfo.coolantTemp < 0) {
            coolantTemperature = "-";
        } else {
            coolantTemperature = decimalFormat.format(obdinfo.coolantTemp / 100.0) + " " + getString(R.string.device_status_temperature_unit);
        }
        View coolantTemperatureView = setSingleDeviceRow("", getString(R.string.obd_coolant_temperature), coolantTemperature, null);

        String deviceBattery = "-";
        if (obdinfo == null || obdinfo.batteryVoltage < 0) {
            deviceBattery = "-";
        } else {
            deviceBattery = decimalFormat.format(obdinfo.batteryVoltage / 100.0) + " " + getString(R.string.obd_unit_voltage);
        }
        View mdvrBatteryView = setSingleDeviceRow("", getString(R.string.obd_vehicle_battery_voltage), deviceBattery, null);

        String vinRet = "-";
        // The VIN appears only while an OBD snapshot exists, so a known VIN still shows "-" when
        // no OBD data has arrived or after five missing uploads.
        if (obdinfo == null || TextUtils.isEmpty(VIN)) {
            vinRet = "-";
        } else {
            vinRet = VIN;
        }
        View vinView = setSingleDeviceRow("", getString(R.string.vin), vinRet, null);

        // All row views above are built regardless of the flags, and only the ones added here are
        // displayed. The simple-style flag hides coolant, D/L and D/Y, while the other flags each
        // add one optional row.
        if(VersionManager.common_base_showBaseInfoOBDConnectStatus){
            //OBD连接状态
            list.add(obdConnectStatusView);
        }
        //车速
        list.add(sView);
        //发动机转速
        list.add(rView);
        //里程
        list.add(tView);
        if (!VersionManager.common_base_showBaseInfoOBDsimpleStyle) {
            //冷却液温度
            list.add(wView);
            //D/L当前油耗 L/100KM
            list.add(dlView);
            //D/Y当前css%
            list.add(dyView);
        }

        if (VersionManager.common_base_showBaseInfoOBDEngineHours) {
            list.add(engineHourView);
        }
        if (VersionManager.common_base_showBaseInfoOBDTurnDirection) {
            list.add(turnDirectionView);
        }
        if (VersionManager.common_base_showBaseInfoOBDCoolantTemperature) {
            list.add(coolantTemperatureView);
        }
        if (VersionManager.common_base_showBaseInfoOBDDeviceBatteryVoltage) {
            list.add(mdvrBatteryView);
        }
        if (VersionManager.common_base_showBaseInfoOBDvinNumber) {
            list.add(vinView);
        }
        //档位开关
        list.add(grView);
        //巡航总开关
        list.add(csView);
        //手刹状态
        list.add(handBreakView);
        //油箱
        list.add(tyView);
        //刹车
        list.add(bView);
        //油门
        list.add(aView);
        //减速器开关
        list.add(ebView);
        //倒车灯
        list.add(reView);
        //定速巡航状态
        list.add(ccView);
        //瞬时油耗
        list.add(fcView);
        //制动压力应用
        list.add(bpView);

        //加速度
        TableRow accXTableRow = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
        TextView zhouTypeX = accXTableRow.findViewById(R.id.base_info_type);
        TextView zhouNameX = accXTableRow.findViewById(R.id.base_info_name);
        TextView zhouValueX = accXTableRow.findViewById(R.id.base_info_value);
        zhouTypeX.setText(MyApp.newInstance().getResources().getString(R.string.zhou));
        zhouNameX.setText(MyApp.newInstance().getResources().getString(R.string.zhou_X));
        // Without six-axis data, the axis rows show "0.00" with the unit rather than "-", unlike
        // the OBD rows.
        if (xinfo == null) {
            zhouValueX.setText("0.00" + " " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_g));
        } else {
            zhouValueX.setText(decimalFormat.format(xinfo.X / 100.0) + " " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_g));
        }

        TableRow accYTableRow = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
        TextView zhouTypeY = accYTableRow.findViewById(R.id.base_info_type);
        TextView zhouNameY = accYTableRow.findViewById(R.id.base_info_name);
        TextView zhouValueY = accYTableRow.findViewById(R.id.base_info_value);
        zhouTypeY.setText("");
        zhouNameY.setText(MyApp.newInstance().getResources().getString(R.string.zhou_Y));
        if (xinfo == null) {
            zhouValueY.setText("0.00" + " " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_g));
        } else {
            zhouValueY.setText(decimalFormat.format(xinfo.Y / 100.0) + " " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_g));
        }

        TableRow accZTableRow = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
        TextView zhouTypeZ = accZTableRow.findViewById(R.id.base_info_type);
        TextView zhouNameZ = accZTableRow.findViewById(R.id.base_info_name);
        TextView zhouValueZ = accZTableRow.findViewById(R.id.base_info_value);
        zhouTypeZ.setText("");
        zhouNameZ.setText(MyApp.newInstance().getResources().getString(R.string.zhou_Z));
        if (xinfo == null) {
            zhouValueZ.setText("0.00" + " " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_g));
        } else {
            zhouValueZ.setText(decimalFormat.format(xinfo.Z / 100.0) + " " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_g));
        }

        TableRow angularVAxTableRow = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
        TextView angularVTypeAx = angularVAxTableRow.findViewById(R.id.base_info_type);
        TextView angularVNameAx = angularVAxTableRow.findViewById(R.id.base_info_name);
        TextView angularVValueAx = angularVAxTableRow.findViewById(R.id.base_info_value);
        angularVTypeAx.setText("");
        angularVNameAx.setText(MyApp.newInstance().getResources().getString(R.string.zhou_AX));
        if (xinfo == null) {
            angularVValueAx.setText("0.00" + " " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_rad));
        } else {
            angularVValueAx.setText(decimalFormat.format(xinfo.AX / 100.0) + " " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_rad));
        }

        TableRow angularVAyTableRow = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
        TextView angularVTypeAy = angularVAyTableRow.findViewById(R.id.base_info_type);
        TextView angularVNameAy = angularVAyTableRow.findViewById(R.id.base_info_name);
        TextView angularVValueAy = angularVAyTableRow.findViewById(R.id.base_info_value);
        angularVTypeAy.setText("");
        angularVNameAy.setText(MyApp.newInstance().getResources().getString(R.string.zhou_AY));
        if (xinfo == null) {
            angularVValueAy.setText("0.00" + " " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_rad));
        } else {
            angularVValueAy.setText(decimalFormat.format(xinfo.AY / 100.0) + " " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_rad));
        }

        TableRow angularVAzTableRow = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
        TextView angularVTypeAz = angularVAzTableRow.findViewById(R.id.base_info_type);
        TextView angularVNameAz = angularVAzTableRow.findViewById(R.id.base_info_name);
        TextView angularVValueAz = angularVAzTableRow.findViewById(R.id.base_info_value);
        angularVTypeAz.setText("");
        angularVNameAz.setText(MyApp.newInstance().getResources().getString(R.string.zhou_AZ));
        if (xinfo == null) {
            angularVValueAz.setText("0.00" + " " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_rad));
        } else {
            angularVValueAz.setText(decimalFormat.format(xinfo.AZ / 100.0) + " " + MyApp.newInstance().getResources().getString(R.string.zhou_unit_rad));
        }
        //校准
        final TableRow btnSetAccViewRow = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
        TextView adjustTextView = btnSetAccViewRow.findViewById(R.id.base_info_name);
        Button btnAdjustMatrix6 = (Button) btnSetAccViewRow.findViewById(R.id.base_info_btn);
        btnAdjustMatrix6.setVisibility(View.VISIBLE);
        adjustTextView.setText(MyApp.newInstance().getResources().getString(R.string.zhou_unit_adjust));
        btnAdjustMatrix6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The calibration button triggers both mGeneral calls in this order on each click.
                mGeneral.adjustSixAxis();
                mGeneral.setAdjustSixAxisWithExtern();
            }
        });
        // When six-axis values have their own tab, none of these rows or the calibration button is
        // added, although they are still inflated above.
        if(!VersionManager.common_base_showBaseIfo6AxisInSingleTab){
            list.add(accXTableRow);
            list.add(accYTableRow);
            list.add(accZTableRow);
            list.add(angularVAxTableRow);
            list.add(angularVAyTableRow);
            list.add(angularVAzTableRow);
            list.add(btnSetAccViewRow);
        }
        return list;
    }

    // 格式化为 00:00:00
    private String getTimeFromSeconds(int seconds) {
        // Example: 3725 seconds gives hour 1, minute 62 % 60 = 2 and second 5, which formats as
        // "01:02:05". Hours are not capped at 24, so 90000 seconds gives "25:00:00".
        if (seconds < 0) return "-";
        int hour = seconds / 3600;
        int min = (seconds % 3600) / 60;
        int sec = seconds % 60;
        return String.format("%02d:%02d:%02d", hour, min, sec);
    }


    //get VIN
    private void getVIN() {
        Long length = 2048L;
        byte[] str = new byte[length.intValue()];

        // Builds the request
        // {"MODULE":"CONFIGMODEL","OPERATION":"GET","PARAMETER":{"MDVR":{"VS":"?"}}}. paramObj and
        // configObj are filled after being added to their parents, which works because org.json
        // keeps the nested object references and serialises them only at toString.
        JSONObject rootObj = new JSONObject();
        JSONObject paramObj = new JSONObject();
        JSONObject configObj = new JSONObject();
        try {
            rootObj.put("MODULE", "CONFIGMODEL");
            rootObj.put("OPERATION", "GET");
            rootObj.put("PARAMETER", paramObj);
            paramObj.put("MDVR", configObj);
            configObj.put("VS", "?");

            String receivedData = mGeneral.getMDVRConfig(rootObj.toString()).getResponseStr();
            JSONObject receivedObj = new JSONObject(receivedData);
            // A response without MDVR leaves VIN unchanged. A response whose MDVR lacks VS or VIN
            // throws JSONException, which is handled below, and VIN also keeps its previous value.
            if (receivedObj.has("MDVR")) {
                JSONObject mdvrObj = receivedObj.getJSONObject("MDVR");
                JSONObject vsObj = mdvrObj.getJSONObject("VS");
                VIN = vsObj.getString("VIN");
            }
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
    }

}
