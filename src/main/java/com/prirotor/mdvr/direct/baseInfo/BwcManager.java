/*
 * Builds a base-info tab of BWC status rows. getData fetches a JSON snapshot through mGeneral,
 * parses it into BwcInfo with Gson and registers for device messages. fillView stores the
 * TableLayout and draws that snapshot. Pushed UPLOADBWCINFO messages are parsed into a fresh
 * BwcInfo and posted on EventBus; updateBwcStatus receives it on the main thread and redraws the
 * table. The constructor registers on EventBus and childClear removes both registrations, so
 * events that arrive before fillView are dropped because tableLayout is still null.
 */
package com.prirotor.mdvr.direct.baseInfo;

import android.util.Log;
import android.widget.TableLayout;

import com.google.gson.Gson;
import com.seldetor.video.biz.BaseBiz;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.entity.BwcInfo;
import com.prirotor.mdvr.direct.entity.BwcStatus;
import com.prirotor.mdvr.direct.entity.MsgEvent;
import com.prirotor.mdvr.direct.versions.VersionManager;
import com.prirotor.mdvr.direct.view.BwcStatusView;

import java.nio.charset.Charset;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BwcManager extends BaseManager implements STNetDeviceCallback {

    /**
     * Set only by fillView. It stays null until then, and updateBwcStatus checks for that.
     */
    TableLayout tableLayout;
    private Gson gson=new Gson();
    private BwcInfo mBwcInfo;
    public BwcManager(){
        registerEventBus();
    }
    @Override
    public boolean shouldShowTab() {
        return VersionManager.common_base_showBaseInfoBwcStatus;
    }

    @Override
    public int getTabTitleResId() {
        return R.string.bwc_status;
    }

    @Override
    public void getData() {
        int value = 5;
        // 2 to the power 5 gives 32, the flag passed to getDevStatusInfo.
        int statusType = (int) Math.pow(2,value);// status type flag 2^5
        String devStatusInfo = mGeneral.getDevStatusInfo(statusType);
        mBwcInfo = gson.fromJson(devStatusInfo, BwcInfo.class);
        // Registration happens after the snapshot is parsed, so pushed updates from then on
        // replace what fillView draws.
        BaseBiz.registerDevMsgCallback(this);
    }

    @Override
    public void fillView(TableLayout tableLayout) {
        this.tableLayout=tableLayout;
        tableLayout.removeAllViews();
        // Passing clean as false makes updateBwcView apply the wifi-mode check to the snapshot.
        updateBwcView(mBwcInfo, false);
    }

    @Override
    public void childClear() {
        BaseBiz.unRegisterDevMsgCallback(this);
        unRegisterEventBus();
    }

    @Override
    public void deviceMsgCallback(STNetDevMsgType arg0, byte[] arg1, int arg2, int arg3) {
        // Only the payload bytes are read, decoded as UTF-8; the type and the two int arguments
        // are ignored.
        String str_json = new String(arg1, 0, arg1.length, Charset.forName("utf-8"));
        try {
            JSONObject contentjson = new JSONObject(str_json);
            if (contentjson.has("KEY")) {
                String key = contentjson.getString("KEY");
                if ("UPLOADBWCINFO".equals(key)) {
                    if (!contentjson.has("PARAM")){
                        return;
                    }
                    JSONObject jsonobj = contentjson.getJSONObject("PARAM");
                    Gson gson = new Gson();
                    if (jsonobj.has("BWCS")) {
                        // The array is read as text and parsed again, and each element is handed
                        // to Gson separately as a BwcStatus.
                        String bwcs = jsonobj.getString("BWCS");
                        if (bwcs == null) {
                            return;
                        }
                        JSONArray array = new JSONArray(bwcs);
                        BwcStatus[] bwcStatus = new BwcStatus[array.length()];
                        for (int i = 0; i < array.length(); i++) {
                            BwcStatus b = gson.fromJson(array.getString(i), BwcStatus.class);
                            bwcStatus[i] = b;
                        }
                        // Only the status array is filled in. The event redraw passes clean as
                        // true, so the wifi-mode check in updateBwcView does not apply to these
                        // objects.
                        BwcInfo bwcInfo = new BwcInfo();
                        bwcInfo.setBwcStatus(bwcStatus);
                        // Posting the event moves the view work to updateBwcStatus, which EventBus
                        // runs on the main thread.
                        EventBus.getDefault().post(new MsgEvent.UpdateBwcStatus(bwcInfo));
                    }
                }
            }
        } catch (JSONException e) {
            // A malformed message is logged and dropped; the table keeps what it showed.
            Log.d("dialog", e.getMessage());
        }
    }

    /**
     * Adds one BwcStatusView per status entry, giving each the total count and its own index. For
     * example, three statuses with clean true produce views for indices 0, 1 and 2, each told the
     * length is 3. With clean false and a wifi mode of 0, the method returns during the first pass
     * and nothing is drawn.
     */
    private void updateBwcView(BwcInfo bwcInfo, boolean clean) {
        if (bwcInfo == null) {
            return;
        }
        if (bwcInfo.getBwcStatus() == null) {
            return;
        }
        int length = bwcInfo.getBwcStatus().length;
        for (int i = 0; i < length; i++) {
            if (!clean) {
                if (bwcInfo.getWifiMode() == 0) {
                    return;
                }
            }
            BwcStatusView bwcStatusView = new BwcStatusView(tableLayout);
            bwcStatusView.setLength(length);
            bwcStatusView.addView(i);
            BwcStatus[] bwcStatus = bwcInfo.getBwcStatus();
            if (bwcStatus == null) {
                continue;
            }
            if (bwcStatus.length == 0) {
                continue;
            }
            bwcStatusView.updateTextView(bwcInfo.getBwcStatus()[i]);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBwcStatus(MsgEvent.UpdateBwcStatus bwcStatus){
        if (tableLayout == null) {
            return;
        }
        // The table is cleared first because updateBwcView only appends views.
        tableLayout.removeAllViews();
        updateBwcView(bwcStatus.getBwcInfo(), true);
    }

    private void registerEventBus(){
        // The check on both sides keeps register and unregister idempotent, so a repeated call is
        // harmless.
        if (EventBus.getDefault().isRegistered(this)) {
            return;
        }
        EventBus.getDefault().register(this);
    }

    private void unRegisterEventBus(){
        if (!EventBus.getDefault().isRegistered(this)) {
            return;
        }
        EventBus.getDefault().unregister(this);
    }
}
