/*
 * Shows the IO status tab: for each IO entry a status row and a use row, and, when
 * common_base_showBaseIfoAccPauseInOthersTab is false, an ACC row and a pulse-count row. getData
 * reads a JSON snapshot through mGeneral.queryIOStatusInfo(), registers this object for device
 * messages and parses the snapshot with parseIoAccFn into mIOInfoList, mAccInfo and mPluseInfo.
 * fillView remembers the table and renders those fields through setIOStatus. Later UPDATEIOSTATUS
 * messages reparse the same fields and redraw the remembered table on its UI thread. childClear
 * removes the registration that getData adds.
 */
package com.prirotor.mdvr.direct.baseInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.seldetor.video.biz.BaseBiz;
import com.symetia.ibase.entity.AccInfo;
import com.symetia.ibase.entity.IOInfo;
import com.symetia.ibase.entity.PluseInfo;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.versions.VersionManager;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IoStatusManager extends BaseManager implements STNetDeviceCallback {
    private AccInfo mAccInfo;
    private PluseInfo mPluseInfo;
    /**
     * Replaced only when the parsed content has an "IO" array; getData nulls it first, so a
     * snapshot without one shows no inputs, while a pushed update without one keeps the previous
     * list.
     */
    private IOInfo[] mIOInfoList;
    private String mIOStatusInfo;
    boolean isInOthersTab;
    /**
     * Set by fillView; deviceMsgCallback ignores messages until this is non-null and then redraws
     * into it.
     */
    TableLayout tableLayout;
    @Override
    public boolean shouldShowTab() {
        return VersionManager.common_base_showBaseInfoIOstatus;
    }

    @Override
    public void getData() {
        mIOStatusInfo = mGeneral.queryIOStatusInfo();
        // Registration happens on every getData call and is undone only in childClear.
        BaseBiz.registerDevMsgCallback(this);
        try {
            JSONObject jsonObject = new JSONObject(mIOStatusInfo);
            // Nulled before parsing so that a snapshot lacking "IO" renders no input rows instead
            // of stale ones.
            mIOInfoList = null;
            parseIoAccFn(jsonObject);
            boolean inOthersTab = VersionManager.common_base_showBaseInfoVoltageInOthersTab;
        } catch (JSONException e) {
            // Malformed JSON ends up here, and so does an "ACC" or "FN" object missing its number;
            // fields parsed before the failure keep their new values.
            ExceptionHandler.INSTANCE.handle(e);
        }
    }

    @Override
    public void fillView(TableLayout tableLayout) {
        this.tableLayout=tableLayout;
        List<View> tempRows = setIOStatus(mIOInfoList, mAccInfo, mPluseInfo);
        tableLayout.removeAllViews();
        updateAllViewListToTableLayout(tableLayout, tempRows);
    }

    @Override
    public void childClear() {
        BaseBiz.unRegisterDevMsgCallback(this);
    }

    @Override
    public boolean needRegularRefresh() {
        // Regular refresh follows a build-time flag; getRefreshPeriodSeconds supplies the period
        // that goes with it.
        if (VersionManager.common_base_should_auto_refresh) {
            return true;
        }
        return false;
    }
    @Override
    public void deviceMsgCallback(STNetDevMsgType stNetDevMsgType, byte[] bytes, int i, int i1) {
        // Messages are dropped until fillView has stored a table and getValidate() passes.
        if (bytes == null || tableLayout == null || !getValidate()) {
            return;
        }

        // The payload is decoded as UTF-8 JSON; only objects whose "KEY" is "UPDATEIOSTATUS" and
        // that carry a "PARAM" object are acted on, and everything else is ignored.
        String gps_gprs_camera_sdcard_disk =
                new String(bytes, 0, bytes.length, Charset.forName("utf-8"));

        try {
            JSONObject jsonObject = new JSONObject(gps_gprs_camera_sdcard_disk);
            if (jsonObject.has("KEY")) {
                if ("UPDATEIOSTATUS".equals(jsonObject.getString("KEY"))) {//io状态信息

                    if (!jsonObject.has("PARAM")) {
                        return;
                    }
                    JSONObject content = jsonObject.getJSONObject("PARAM");
                    // Parsing runs on the callback thread and overwrites the fields directly; only
                    // the view work is posted.
                    parseIoAccFn(content);
                    // Posting to the table moves the rebuild onto the thread that owns the views;
                    // the rows are built from the fields as they stand when the runnable runs, and
                    // the background is reapplied with initialTablelayoutBackground.
                    tableLayout.post(() -> {


                        List<View> tempRows = setIOStatus(mIOInfoList, mAccInfo, mPluseInfo);
                        tableLayout.removeAllViews();
                        updateAllViewListToTableLayout(tableLayout, tempRows);
                        initialTablelayoutBackground(tableLayout);

                    });
                }
            }
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }

    }

    /**
     * Expects content shaped like
     * {"IO":[{"S":..,"U":..,"NAME":..,"NSER":..}],"ACC":{"A":..},"FN":{"N":..}}; each top-level
     * key is optional, and so is each key inside an IO element.
     */
    private void parseIoAccFn(JSONObject content) throws JSONException {
        if (content.has("IO")) {
            JSONArray indexArray = content.getJSONArray("IO");
            // The array is sized to the JSON array and every slot gets a fresh IOInfo; keys
            // missing from an element leave that IOInfo's field defaults.
            mIOInfoList = new IOInfo[indexArray.length()];
            for (int j = 0; j < indexArray.length(); j++) {
                IOInfo mIo = new IOInfo();
                JSONObject index = indexArray.getJSONObject(j);
                if (index.has("S")) {
                    mIo.status = index.getInt("S");
                }
                if (index.has("U")) {
                    mIo.use = index.getInt("U");
                }
                if (index.has("NAME")) {
                    mIo.name = index.getString("NAME");
                }
                if (index.has("NSER")) {
                    mIo.nser = index.getString("NSER");
                }
                mIOInfoList[j] = mIo;
            }
        }


        // The ACC and pulse objects are recreated on every parse, so setIOStatus receives non-null
        // ones afterwards and builds their rows; without "ACC" or "FN" they keep the entity
        // defaults.
        mAccInfo = new AccInfo();
        if (content.has("ACC")) {
            JSONObject indexObj = content.getJSONObject("ACC");
            mAccInfo.nAcc = indexObj.getInt("A");
        }


        mPluseInfo = new PluseInfo();
        if (content.has("FN")) {
            JSONObject indexObj = content.getJSONObject("FN");
            mPluseInfo.nCount = indexObj.getInt("N");
        }

    }


    /**
     * 设置io信息等
     *
     * @param io
     * @param accValue
     * @param nCount
     */
    public List<View> setIOStatus(IOInfo[] io, AccInfo accValue, PluseInfo nCount) {
        // Builds the row list without touching the table. Row order is a status row then a use row
        // for each non-null input, then ACC, then pulse; e.g. two inputs give six rows when ACC
        // and pulse are included.
        List<View> rowList = new ArrayList<>();
        if (io != null) {
            for (int i = 0; i < io.length; i++) {
                if (io[i] != null) {
                    TableRow row = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
                    TextView typeview = (TextView) row.findViewById(R.id.base_info_type);
                    TextView nameview = (TextView) row.findViewById(R.id.base_info_name);
                    TextView valueview = (TextView) row.findViewById(R.id.base_info_value);

                    // The type column shows either the configured "NSER" value or the io string
                    // followed by a space and the one-based position, so index 0 is numbered 1.
                    if (VersionManager.common_base_showBaseInfoIOConfiguredName) {
                        String value = io[i].nser;
                        typeview.setText(value);
                    } else {
                        String value = MyApp.newInstance().getResources().getString(R.string.io);
                        typeview.setText(value + " " + (i + 1));
                    }
                    String value = MyApp.newInstance().getResources().getString(R.string.io_status_status);
                    nameview.setText(value);
                    // Status 0 shows the low text in the half-transparent colour, statuses 1 to 5
                    // their own texts in the execute_failed colour, and any other value the
                    // not-acquired text in the half-transparent colour.
                    if (io[i].status == 0) {
                        value = MyApp.newInstance().getResources().getString(R.string.io_status_status_low);
                        valueview.setText(value);
                        valueview.setTextColor(MyApp.newInstance().getResources().getColor(R.color.text_half_transparent));
                    } else if (io[i].status == 1) {
                        value = MyApp.newInstance().getResources().getString(R.string.io_status_status_hight);
                        valueview.setText(value);
                        valueview.setTextColor(MyApp.newInstance().getResources().getColor(R.color.execute_failed));
                    } else if (io[i].status == 2) {
                        value = MyApp.newInstance().getResources().getString(R.string.io_status_status_open_circuit);
                        valueview.setText(value);
                        valueview.setTextColor(MyApp.newInstance().getResources().getColor(R.color.execute_failed));
                    } else if (io[i].status == 3) {
                        value = MyApp.newInstance().getResources().getString(R.string.io_status_status_closed_circuit);
                        valueview.setText(value);
                        valueview.setTextColor(MyApp.newInstance().getResources().getColor(R.color.execute_failed));
                    } else if (io[i].status == 4) {
                        value = MyApp.newInstance().getResources().getString(R.string.io_status_status_suspended);
                        valueview.setText(value);
                        valueview.setTextColor(MyApp.newInstance().getResources().getColor(R.color.execute_failed));
                    } else if (io[i].status == 5) {
                        value = MyApp.newInstance().getResources().getString(R.string.io_status_status_invalid);
                        valueview.setText(value);
                        valueview.setTextColor(MyApp.newInstance().getResources().getColor(R.color.execute_failed));
                    } else {
                        value = MyApp.newInstance().getResources().getString(R.string.io_status_status_not_acquired);
                        valueview.setText(value);
                        valueview.setTextColor(MyApp.newInstance().getResources().getColor(R.color.text_half_transparent));
                    }
                    // The second row for the same input has an empty type column and shows the use
                    // mode resolved by getIOUseResourceId.
                    TableRow rowone = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
                    TextView typeTemp = (TextView) rowone.findViewById(R.id.base_info_type);
                    TextView nameTemp = (TextView) rowone.findViewById(R.id.base_info_name);
                    TextView valueTemp = (TextView) rowone.findViewById(R.id.base_info_value);
                    typeTemp.setText("");
                    nameTemp.setText(MyApp.newInstance().getResources().getString(R.string.io_status_use));
                    valueTemp.setText(getIOUseResourceId(io[i].use));
                    rowList.add(row);
                    rowList.add(rowone);
                }
            }
        }

        if (accValue != null) {
            TableRow row = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
            TextView typeview = (TextView) row.findViewById(R.id.base_info_type);
            TextView nameview = (TextView) row.findViewById(R.id.base_info_name);
            TextView valueview = (TextView) row.findViewById(R.id.base_info_value);
            String value = MyApp.newInstance().getResources().getString(R.string.acc);
            typeview.setText(value);
            value = MyApp.newInstance().getResources().getString(R.string.acc_status);
            nameview.setText(value);
            // -1 shows not acquired, 1 shows on, and every other value shows off.
            if (accValue.nAcc == -1) {
                value = MyApp.newInstance().getResources().getString(R.string.io_status_status_not_acquired);
                valueview.setText(value);
            } else if (accValue.nAcc == 1) {
                value = MyApp.newInstance().getResources().getString(R.string.acc_status_on);
                valueview.setText(value);
            } else {
                value = MyApp.newInstance().getResources().getString(R.string.acc_status_off);
                valueview.setText(value);
            }
            // The ACC row, like the pulse row below, is built either way but added to the list
            // only when this flag is false.
            if (!VersionManager.common_base_showBaseIfoAccPauseInOthersTab) {
                rowList.add(row);
            }
        }
        if (nCount != null) {
            TableRow row = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
            TextView typeview = (TextView) row.findViewById(R.id.base_info_type);
            TextView nameview = (TextView) row.findViewById(R.id.base_info_name);
            TextView valueview = (TextView) row.findViewById(R.id.base_info_value);
            String valuemPluseInfo = MyApp.newInstance().getResources().getString(R.string.pulse);
            typeview.setText(valuemPluseInfo);
            valuemPluseInfo = MyApp.newInstance().getResources().getString(R.string.pulse_count);
            nameview.setText(valuemPluseInfo);
            // -1 shows the not-acquired text; any other count, including zero, is shown as its
            // number.
            if (nCount.nCount == -1) {
                valuemPluseInfo = MyApp.newInstance().getResources().getString(R.string.io_status_status_not_acquired);
                valueview.setText(valuemPluseInfo);
            } else {
                valueview.setText("" + nCount.nCount);
            }
            if (!VersionManager.common_base_showBaseIfoAccPauseInOthersTab) {
                rowList.add(row);
            }
        }

        return rowList;
    }


    /**
     * 输出数字输入使用方式
     */
    public int getIOUseResourceId(int useNum) {
        // Resolves the string resource named "io_status_use_" plus the number at run time, so use
        // 3 looks up io_status_use_3; getIdentifier returns 0 when no such resource exists, and
        // that falls back to the none string.
        int outId = MyApp.newInstance().getResources()
                .getIdentifier("io_status_use_" + useNum, "string",
                        MyApp.newInstance().getPackageName());
        if (outId == 0) {
            outId = R.string.none;
        }
        return outId;
    }
    @Override
    public int getRefreshPeriodSeconds() {
        // Refresh period in seconds, reported to the base class.
        return 2;
    }

    @Override
    public int getTabTitleResId() {
        return R.string.io_status;
    }
}
