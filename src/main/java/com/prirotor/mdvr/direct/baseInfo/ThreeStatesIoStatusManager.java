/*
 * Shows the state of each tri-state IO line as rows in a table tab, fed by device messages.
 * getData registers this object for device messages and clears the cached array, fillView
 * remembers the table and draws whatever is cached, and childClear unregisters. deviceMsgCallback
 * decodes each message as JSON; for a DEVINFOCHANGEUPLOAD message it replaces the cached array via
 * Gson and rebuilds the rows on the table's thread. Messages are dropped until fillView has
 * supplied a table, so fillView must run before updates can appear.
 */
package com.prirotor.mdvr.direct.baseInfo;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.utils.GlobalDataUtils;
import com.symetia.ibase.entity.ThreeStateIOInfo;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThreeStatesIoStatusManager extends BaseManager implements STNetDeviceCallback {
    TableLayout tableLayout;
    /**
     * Last IO array parsed from a device message; null means nothing received since getData, and
     * it is replaced only when a message carries EXDEVIOSTATUS.
     */
    private ThreeStateIOInfo[] mIOInfoList;

    boolean isInOthersTab;

    @Override
    public boolean shouldShowTab() {
        // The tab is offered only when the logged-in client name equals this exact constant.
        return "CUSTOMER_ZHATUCHE".equals(GlobalDataUtils.getInstance().getLoginResult().getClientName());
    }

    @Override
    public void getData() {
        BaseBiz.registerDevMsgCallback(this);
        // Clearing here makes the next fillView draw no rows until a fresh message arrives.
        mIOInfoList = null;
    }

    @Override
    public void fillView(TableLayout tableLayout) {
        this.tableLayout = tableLayout;
        // A null cache yields an empty list, so the table is simply emptied.
        List<View> list = setIOStatus(mIOInfoList);
        tableLayout.removeAllViews();
        updateAllViewListToTableLayout(tableLayout, list);
    }

    @Override
    public int getTabTitleResId() {
        return R.string.three_states_io;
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
        // Rows are rebuilt into the remembered table, so nothing can be shown before fillView.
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
            // Only DEVINFOCHANGEUPLOAD messages that carry PARAM go on; every other key returns
            // silently.
            if ("DEVINFOCHANGEUPLOAD".equals(key)) {
                if (!jsonObject.has("PARAM")) {
                    return;
                }
            } else {
                return;
            }
            // If PARAM lacks EXDEVIOSTATUS the previous array is kept and redrawn unchanged.
            parseIoAccFn(jsonObject.getJSONObject("PARAM"));
            setIOStatus(mIOInfoList);
            // View.post queues the rebuild on the thread that owns the table, where view changes
            // must happen.
            tableLayout.post(()->{
                List<View> list = setIOStatus(mIOInfoList);
                tableLayout.removeAllViews();
                updateAllViewListToTableLayout(tableLayout, list);
                initialTablelayoutBackground(tableLayout);
            });

        } catch (JSONException e) {
            // Malformed JSON or a field of the wrong type ends up here and leaves the display as
            // it was.
            ExceptionHandler.INSTANCE.handle(e);
        }
    }

    private void parseIoAccFn(JSONObject array) throws JSONException {
        if (!array.has("EXDEVIOSTATUS")) {
            return;
        }
        JSONArray array1 = array.getJSONArray("EXDEVIOSTATUS");
        mIOInfoList = new Gson().fromJson(array1.toString(), ThreeStateIOInfo[].class);
    }

    /**
     * Builds two rows per non-null entry: a status row and a use row. Labels come from the array
     * index, so skipped nulls still use up numbers; for example [a, null, c] gives IO 1 and IO 3.
     */
    public List<View> setIOStatus(ThreeStateIOInfo[] ioStatus) {
        List<View> result = new ArrayList<>();
        if (ioStatus == null)
            return result;
        for (int i = 0; i < ioStatus.length; i++) {
            if (ioStatus[i] == null) {
                continue;
            }
            TableRow row = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
            row.setBackgroundResource(R.drawable.profile_text_item_bg_default);
            TextView rowTitle = row.findViewById(R.id.base_info_type);
            TextView productId = row.findViewById(R.id.base_info_name);
            TextView value = row.findViewById(R.id.base_info_value);
            rowTitle.setText(MyApp.newInstance().getResources().getString(R.string.io) + " " + (i + 1));
            productId.setText(MyApp.newInstance().getResources().getString(R.string.io_status_status));
            // Status codes map as 0 low, 1 high, 2 open circuit, 3 invalid, and any other value
            // not acquired. Codes 1 to 3 use the failed colour, and the rest are half transparent.
            if (ioStatus[i].status == 0) {
                value.setText(MyApp.newInstance().getResources().getString(R.string.io_status_status_low));
                value.setTextColor(MyApp.newInstance().getResources().getColor(R.color.text_half_transparent));
            } else if (ioStatus[i].status == 1) {
                value.setText(MyApp.newInstance().getResources().getString(R.string.io_status_status_hight));
                value.setTextColor(MyApp.newInstance().getResources().getColor(R.color.execute_failed));
            } else if (ioStatus[i].status == 2) {
                value.setText(MyApp.newInstance().getResources().getString(R.string.io_status_status_open_circuit));
                value.setTextColor(MyApp.newInstance().getResources().getColor(R.color.execute_failed));
            } else if (ioStatus[i].status == 3) {
                value.setText(MyApp.newInstance().getResources().getString(R.string.io_status_status_invalid));
                value.setTextColor(MyApp.newInstance().getResources().getColor(R.color.execute_failed));
            } else {
                value.setText(MyApp.newInstance().getResources().getString(R.string.io_status_status_not_acquired));
                value.setTextColor(MyApp.newInstance().getResources().getColor(R.color.text_half_transparent));
            }
            result.add(row);

            TableRow row1 = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
            row.setBackgroundResource(R.drawable.profile_text_item_bg_default);
            TextView p1 = row1.findViewById(R.id.base_info_type);
            TextView proId1 = row1.findViewById(R.id.base_info_name);
            TextView val1 = row1.findViewById(R.id.base_info_value);
            row1.setBackgroundResource(R.drawable.profile_text_item_bg);
            // The empty first cell makes the use row read as a continuation of the status row
            // above it.
            p1.setText("");
            proId1.setText(MyApp.newInstance().getResources().getString(R.string.io_status_use));
            val1.setText(getIOUseResourceId(ioStatus[i].use));
            result.add(row1);
        }
        return result;
    }

    /**
     * Looks up a string resource by name at run time; for example use 4 searches for
     * io_status_use_4. getIdentifier returns 0 when no such resource exists, and that case falls
     * back to the none string.
     */
    public int getIOUseResourceId(int use) {
        Resources resources = MyApp.newInstance().getResources();
        int id = resources.getIdentifier("io_status_use_" + use, "string", MyApp.newInstance().getPackageName());
        if (id == 0) {
            id = R.string.none;
        }
        return id;
    }
}
