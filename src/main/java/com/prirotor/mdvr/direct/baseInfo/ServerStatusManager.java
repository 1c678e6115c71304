/*
 * Shows one block per configured server on the server-status tab. getData asks the device for a
 * ServerState, and fillView turns that state's parallel arrays into inflated blocks. If no state
 * has been fetched yet, fillView leaves the table as it is. When the version flag allows it, the
 * tab requests a periodic refresh every 2 seconds.
 */
package com.prirotor.mdvr.direct.baseInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import com.seldetor.video.utils.GlobalDataUtils;
import com.symetia.ibase.entity.ServerState;
import com.symetia.ibase.utils.StringUtils;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.util.TypeUtils;
import com.prirotor.mdvr.direct.versions.VersionManager;

import java.util.ArrayList;
import java.util.List;

public class ServerStatusManager extends BaseManager {
    /**
     * Last queried state; it stays null until getData gets one back, and while null fillView does
     * nothing.
     */
    ServerState mServerState;

    @Override
    public void getData() {
        mServerState = mGeneral.queryServerStatus();
    }

    @Override
    public int getTabTitleResId() {
        return R.string.server_status;
    }

    @Override
    public void fillView(TableLayout mTableLayout) {
        // Without a state the table keeps its current rows instead of being cleared.
        if (mServerState == null){
            return;
        }
        List<View> tableRows = getTableRows(mServerState);
        mTableLayout.removeAllViews();
        updateAllViewListToTableLayout(mTableLayout, tableRows);
    }


    @Override
    public boolean needRegularRefresh() {
        return VersionManager.common_base_should_auto_refresh;
    }

    @Override
    public int getRefreshPeriodSeconds() {
        return 2;
    }

    /**
     * Reads the state's arrays in parallel at index i from 0 to cmsn-1, so each array must hold at
     * least cmsn entries. Slots with an empty address or an enable flag other than 1 are skipped.
     * serverNum counts only the shown slots, so if slots 0 and 2 are enabled and slot 1 is not,
     * they are labelled 1 and 2.
     */
    List<View> getTableRows(ServerState serverState) {

        boolean showProtocolType = VersionManager.common_base_showBaseInfoServerStatusProtocolType;
        List<View> views = new ArrayList<>();
        int cmsn = serverState.getCmsn();
        int[] es = serverState.getEnables();
        int[] cs = serverState.getCs();
        String[] adds = serverState.getAdd();
        int[] cpt = serverState.getCpt();
        int[] mList = serverState.getM();
        int serverNum = 0;
        for (int i = 0; i < cmsn; i++) {
            if (StringUtils.isEmpty(adds[i])) continue;
            if (es[i] != 1) continue;
            serverNum++;
            // Each server is a nested TableLayout of several rows, inflated without a parent.
            TableLayout tableRow = (TableLayout) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_server_item_even, null, false);
            View layoutProrocolTyp = tableRow.findViewById(R.id.layout_prorocol_type);
            if (!showProtocolType){//设备状态不显示协议类型时，隐藏协议类型所占用的tablerow
                layoutProrocolTyp.setVisibility(View.GONE);
            }
            TextView serverType = tableRow.findViewById(R.id.base_info_server_type);
            TextView serverStatus = tableRow.findViewById(R.id.base_info_server_status);
            TextView serverNetType = tableRow.findViewById(R.id.base_info_server_net_type);
            TextView baseInfoServerProtocolType = tableRow.findViewById(R.id.base_info_server_protocol_type);
            TextView baseInfoServerRegAddress = tableRow.findViewById(R.id.base_info_server_reg_address);
            TextView baseInfoServerPortNumber = tableRow.findViewById(R.id.base_info_server_port_number);
            serverType.setText(MyApp.newInstance().getResources().getString(R.string.server_type) + " " + serverNum);
            // A cs value of 0 or below shows disconnected; any positive value shows connected.
            if (cs[i] <= 0) {
                serverStatus.setText(MyApp.newInstance().getResources().getString(R.string.server_disconnected));
            } else {
                serverStatus.setText(MyApp.newInstance().getResources().getString(R.string.server_connected));
            }
            int netType = mList[i];
            serverNetType.setText(TypeUtils.getCommunicationModule(MyApp.newInstance(), netType));
            int cpTypeTmp = cpt[i];
            // The protocol text comes from the cpt code unless the version flag below replaces it
            // with a label based on the platform version.
            baseInfoServerProtocolType.setText(TypeUtils.getProtocolType(MyApp.newInstance(),cpTypeTmp));

            // 按平台版本将协议显示为MDR5或MDR6
            if (VersionManager.common_base_show_different_server_protocol){
                boolean newPlayformVersion = GlobalDataUtils.getInstance().getLoginResult().isNewPlayformVersion();
                if (newPlayformVersion){
                    baseInfoServerProtocolType.setText("MDR6");
                }else {
                    baseInfoServerProtocolType.setText("MDR5");
                }
            }
            if (null != adds[i]) {
                // The address is expected as host:port, so "host:6608" shows host and port 6608.
                // Any value that does not split into exactly two parts, such as a bare host,
                // leaves both the address and port fields at their layout text.
                String[] temp = adds[i].split(":");
                if (temp.length == 2) {
                    baseInfoServerRegAddress.setText(temp[0]);//解析出ip地址
                    try {
                        Integer.valueOf(temp[1]);
                        baseInfoServerPortNumber.setText(temp[1]);//端口需为数字，否则解析会抛异常
                    } catch (NumberFormatException e) {
                        // A non-numeric port goes to the exception handler; the address stays
                        // shown and the port field keeps its layout text.
                        ExceptionHandler.INSTANCE.handle(e);
                    }
                }
            }
            views.add(tableRow);

        }
        return views;
    }

    @Override
    public void childClear() {
    }
}
