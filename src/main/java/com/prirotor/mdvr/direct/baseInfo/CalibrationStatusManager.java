/*
 * Builds a calibration-status tab with one row per online remote device. getData registers for
 * device messages, then reads the REMOTE_DEVICE_STATUS JSON and parses its RESPONSE.RDM array with
 * Gson into mRemoteDeviceList. fillView turns that list into rows through setData and replaces the
 * table contents. Later DEVINFOCHANGEUPLOAD messages either replace the list or clear it, then
 * post a rebuild of the table onto its UI thread. childClear unregisters the message callback.
 */
package com.prirotor.mdvr.direct.baseInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seldetor.video.biz.BaseBiz;
import com.symetia.common.STQueryStatusType;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.bsd_side.RemoteDevice;
import com.prirotor.mdvr.direct.versions.VersionManager;

import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CalibrationStatusManager extends BaseManager implements STNetDeviceCallback {

    /**
     * Null until fillView runs, and deviceMsgCallback ignores every message until then.
     */
    TableLayout tableLayout;
    /**
     * This list is shared by getData, the message callback and the rebuilds posted to the table.
     * It stays null if no RDM array has been parsed yet.
     */
    private List<RemoteDevice> mRemoteDeviceList = null;

    @Override
    public boolean shouldShowTab() {
        return VersionManager.common_base_showCalibrationStatus;
    }

    @Override
    public int getTabTitleResId() {
        return R.string.calibration_status;
    }

    @Override
    public void getData() {
        BaseBiz.registerDevMsgCallback(this);
        String deviceGenralStatus = mGeneral.getDeviceGenralStatus(STQueryStatusType.REMOTE_DEVICE_STATUS);
        try {
            JSONObject allDeviceJson = new JSONObject(deviceGenralStatus);
            if (allDeviceJson.has("RESPONSE")) {
                JSONObject jsonObject = allDeviceJson.getJSONObject("RESPONSE");
                if (jsonObject.has("RDM")) {
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds RemoteDevice objects rather than plain maps.
                    Type type = new TypeToken<List<RemoteDevice>>() {
                    }.getType();
                    mRemoteDeviceList = new Gson().fromJson(jsonObject.getJSONArray("RDM").toString(), type);
                } else {
                    // When RESPONSE has no RDM entry, an existing list is emptied, but a null list
                    // stays null.
                    if (mRemoteDeviceList != null) {
                        mRemoteDeviceList.clear();
                    }
                }
            }
        } catch (JSONException e) {
            // A parse error goes to ExceptionHandler and leaves the previous list in place.
            ExceptionHandler.INSTANCE.handle(e);
        }
    }

    @Override
    public void fillView(TableLayout tableLayout) {
        this.tableLayout = tableLayout;
        // The rows are built before the table is cleared; setData returns an empty list for null
        // or empty input, which leaves the table empty.
        List<View> viewList = setData(mRemoteDeviceList);
        tableLayout.removeAllViews();
        updateAllViewListToTableLayout(tableLayout, viewList);
    }

    @Override
    public void childClear() {
        BaseBiz.unRegisterDevMsgCallback(this);
    }

    @Override
    public void deviceMsgCallback(STNetDevMsgType stNetDevMsgType, byte[] bytes, int i, int i1) {
        if (bytes == null || tableLayout == null) {
            return;
        }
        String json = new String(bytes, 0, bytes.length, Charset.forName("utf-8"));
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.has("KEY")) {
                String key = obj.getString("KEY");
                if ("DEVINFOCHANGEUPLOAD".equals(key)) {
                    if (obj.has("PARAM")) {
                        JSONObject paramObj = obj.getJSONObject("PARAM");
                        // When RDM is missing, the list is emptied and the table is redrawn with
                        // no rows. If no list exists yet, nothing is redrawn.
                        if (!paramObj.has("RDM")) {
                            if (mRemoteDeviceList != null) {
                                mRemoteDeviceList.clear();
                                // Posting to the table runs the rebuild on its UI thread, since
                                // this callback is not assumed to be on it.
                                tableLayout.post(() -> {
                                    List<View> viewList = setData(mRemoteDeviceList);
                                    tableLayout.removeAllViews();
                                    updateAllViewListToTableLayout(tableLayout, viewList);
                                    initialTablelayoutBackground(tableLayout);
                                });
                            }
                            return;
                        }
                        Type type = new TypeToken<List<RemoteDevice>>() {}.getType();
                        mRemoteDeviceList = new Gson().fromJson(paramObj.getJSONArray("RDM").toString(), type);
                        // The posted lambda reads mRemoteDeviceList when it runs, not when it is
                        // posted, so a later message can replace the list first.
                        tableLayout.post(() -> {
                            List<View> viewList = setData(mRemoteDeviceList);
                            tableLayout.removeAllViews();
                            updateAllViewListToTableLayout(tableLayout, viewList);
                            initialTablelayoutBackground(tableLayout);
                        });
                    }
                }
            }
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
    }

    /**
     * Skips null entries and devices whose online state is 0. Only the first row that is emitted
     * carries the section label; later rows leave the type column blank. For example, an offline
     * DMS, an online ADAS with state 1 and an online type-2 device with state 0 give two rows:
     * ADAS shown as calibrated with the label, and the left-side BSD shown as not calibrated.
     */
    public List<View> setData(List<RemoteDevice> data) {
        List<View> list = new ArrayList<>();
        if (data == null || data.isEmpty())  {
            return list;
        }

        String camera = getString(R.string.temphumid_sensor);
        boolean flag = true;
        for (int i = 0; i < data.size(); i++) {
            RemoteDevice remoteDevice = data.get(i);
            if (remoteDevice == null) {
                continue;
            }
            if (remoteDevice.getOnlineState() == 0) {
                continue;
            }
            TableRow line = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
            TextView base_info_type = (TextView) line.findViewById(R.id.base_info_type);
            TextView base_info_name = (TextView) line.findViewById(R.id.base_info_name);
            TextView base_info_value = (TextView) line.findViewById(R.id.base_info_value);
            if (flag) {
                base_info_type.setText(R.string.calibration_status);
                flag = false;
            }
            base_info_name.setText(parseDeviceType(remoteDevice.getDeviceType()));
            // A calibration state of 1 maps to the success string, and any other value maps to not
            // calibrated.
            String calibrationState = getString(remoteDevice.getCalibrationState() == 1 ? R.string.obd_upgrade_not_demarcate_success : R.string.not_calibrated);
            base_info_value.setText(calibrationState);
            list.add(line);
        }
        return list;
    }

    /**
     * Codes 0 to 3 and 7 to 11 have names. Codes 4 to 6 and any other value give an empty name.
     */
    private String parseDeviceType(int type) {
        String value;
        switch (type) {
            case 0:
                value = "DMS";
                break;
            case 1:
                value = "ADAS";
                break;
            case 2:
                value = getString(R.string.left_side_bsd);
                break;
            case 3:
                value = getString(R.string.right_side_bsd);
                break;
            case 7:
                value = "DSC";
                break;
            case 8:
                value = getString(R.string.left_lookingdown_bsd);
                break;
            case 9:
                value = getString(R.string.right_lookingdown_bsd);
                break;
            case 10:
                value = getString(R.string.front_lookingdown);
                break;
            case 11:
                value = getString(R.string.back_blind_spot);
                break;
            default:
                value = "";
                break;
        }
        return value;
    }
}
