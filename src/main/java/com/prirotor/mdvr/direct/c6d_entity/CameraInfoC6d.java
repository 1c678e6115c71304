/*
 * Turns one camera status record, parsed from JSON keys CAMS and RECS, into a single display row.
 * The caller passes the parsed record and its zero-based position; getItemInfosList rebuilds the
 * row list and adds the row from getCameraInfo, whose value text comes from getCameraStatusId. The
 * inherited length field decides whether the row is titled by a resource id alone or by a numbered
 * text label.
 */
package com.prirotor.mdvr.direct.c6d_entity;

import com.google.gson.annotations.SerializedName;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.entity.ItemInfo;
import com.prirotor.mdvr.direct.entity.ModuleInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera相关格式化实体类
 * 该数据为摄像头的初步格式化对象，包含摄像头的连接状态和录像状态
 * CAMS:0-正常;1-未接入;2-未开启
 *
 */
public class CameraInfoC6d extends ModuleInfo {

    private static final long serialVersionUID = 1L;

    private static final int NORMAL = 0;
    private static final int NOT_CONNECTED = 1;
    private static final int NOT_OPEN = 2;

    /**
     * 摄像头连接状态
     */
    @SerializedName("CAMS")
    private int camStatus;

    /**
     * 录像状态
     */
    @SerializedName("RECS")
    private int recStatus;

    private List<ItemInfo> itemInfosList;

    @Override
    public List<ItemInfo> getItemInfosList(Object... params) {
        itemInfosList = new ArrayList<>();
        CameraInfoC6d info = (CameraInfoC6d) params[0];
        // params[1] must be a boxed Integer; if it is missing or of another type, this cast
        // throws.
        int index = (int) params[1];
        itemInfosList.add(getCameraInfo(info, index));
        return itemInfosList;
    }

    private ItemInfo getCameraInfo(CameraInfoC6d info, int index) {
        ItemInfo itemInfo = new ItemInfo();
        // With one camera the row carries only the camera title id; otherwise the type id is -1
        // and the title is text numbered from one, e.g. index 1 becomes the camera label followed
        // by " 2".
        if (1 == length) {
            itemInfo.setTypeId(R.string.device_module_camera);
        } else {
            itemInfo.setTypeId(-1);
            itemInfo.setType(mContext.getString(R.string.device_module_camera) + " " + (index + 1));
        }
        itemInfo.setNameId(R.string.device_module_camera_status);
        itemInfo.setColorId(camStatus == NORMAL ? R.color.white : R.color.red_light);
        itemInfo.setValueId(getCameraStatusId(camStatus));
        return itemInfo;
    }
    /**
     * 返回Camera状态资源id
     *
     * @param status Camera状态
     * */
    private int getCameraStatusId(int status) {
        int resId;
        switch (status) {
            case NOT_CONNECTED:
                resId = R.string.device_module_camera_status_notconn;
                break;
            case NOT_OPEN:
                resId = R.string.device_module_camera_status_notopen;
                break;
            // Any code other than 1 or 2, including 0, shows the normal label.
            default:
                resId = R.string.device_module_camera_status_normal;
        }
        return resId;
    }
}
