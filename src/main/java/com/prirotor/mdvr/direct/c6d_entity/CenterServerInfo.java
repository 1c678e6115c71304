/*
 * Turns one central server connection record, parsed from JSON keys IDX and STATUS, into a single
 * display row. getItemInfosList resets the row list, and buildCsStatus appends one row for the
 * record passed as the first parameter, with the label picked by getCsStatusId. The title is
 * always numbered, and the number comes from the record's own IDX rather than from a position
 * supplied by the caller.
 */
package com.prirotor.mdvr.direct.c6d_entity;

import com.google.gson.annotations.SerializedName;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.entity.ItemInfo;
import com.prirotor.mdvr.direct.entity.ModuleInfo;

import java.util.ArrayList;
import java.util.List;

public class CenterServerInfo extends ModuleInfo {

    private static final long serialVersionUID = 1L;

    private static final int CENTER_SERVER_NOT_CONNECTED = 0;
    private static final int CENTER_SERVER_CONNECTED_MAINSERVER = 1;
    private static final int CENTER_SERVER_CONNECTED_SPARESERVER = 2;
    /**
     * 索引
     */
    @SerializedName("IDX")
    private int index;

    /**
     * 中心服务器状态
     * 0.未连接
     * 1.主服务器已连接
     * 2.备用服务器已连接
     */
    @SerializedName("STATUS")
    private int status;

    private List<ItemInfo> itemInfosList;


    @Override
    public List<ItemInfo> getItemInfosList(Object... params) {
        itemInfosList = new ArrayList<>();
        buildCsStatus((CenterServerInfo) params[0]);
        return itemInfosList;
    }

    private void buildCsStatus(CenterServerInfo info) {
        ItemInfo itemInfo = new ItemInfo();
        // Numbering starts at one: IDX 0 shows as the server label followed by " 1".
        itemInfo.setType(mContext.getString(R.string.device_module_center_service) + " " + (info.index + 1));
        itemInfo.setTypeId(-1);
        itemInfo.setNameId(R.string.device_module_bluetooth_connstatus);
        itemInfo.setValueId(getCsStatusId(info.status));
        // Only status 0 is red; 1, 2 and any other code are white.
        itemInfo.setColorId(info.status == CENTER_SERVER_NOT_CONNECTED ? R.color.red_light : R.color.white);
        itemInfosList.add(itemInfo);
    }

    private int getCsStatusId(int status) {
        int resId;
        switch (status) {
            case CENTER_SERVER_CONNECTED_MAINSERVER:
                resId = R.string.device_module_center_service_status_connected_mainserver;
                break;
            case CENTER_SERVER_CONNECTED_SPARESERVER:
                resId = R.string.device_module_center_service_status_connected_spareserver;
                break;
            // Codes other than 1 and 2 fall through to the not-connected text.
            default:
                resId = R.string.device_module_center_service_status_notconnected;
        }
        return resId;
    }
}
