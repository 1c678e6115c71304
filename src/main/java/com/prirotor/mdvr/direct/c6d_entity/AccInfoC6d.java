/*
 * Turns the ACC flag parsed from JSON key CK into a single display row. getItemInfosList first
 * resets the shared row list, then buildAccStatus appends one ItemInfo built from the instance
 * passed as the first parameter, so that list must exist before the builder runs.
 */
package com.prirotor.mdvr.direct.c6d_entity;

import com.google.gson.annotations.SerializedName;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.entity.ItemInfo;
import com.prirotor.mdvr.direct.entity.ModuleInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * ACC状态的格式化数据实体类
 *
 */
public class AccInfoC6d extends ModuleInfo {

    private static final long serialVersionUID = 1L;

    //0: 关 1: 开
    private static final int OPEN = 1;
    private static final int CLOSE = 0;

    /**
     * ACC状态
     */
    @SerializedName("CK")
    private int accStatus;

    private List<ItemInfo> itemInfosList;

    @Override
    public List<ItemInfo> getItemInfosList(Object... params) {
        itemInfosList = new ArrayList<>();
        buildAccStatus((AccInfoC6d) params[0]);
        return itemInfosList;
    }

    private AccInfoC6d buildAccStatus(AccInfoC6d accInfoC6d) {
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.setType("ACC");
        itemInfo.setTypeId(-1);
        itemInfo.setNameId(R.string.device_module_camera_status);
        // Only the value 1 counts as on: it gives white text and the open label, while 0 or any
        // other code gives red text and the closed label.
        itemInfo.setColorId(accInfoC6d.accStatus == OPEN ? R.color.white : R.color.red_light);
        itemInfo.setValueId(accInfoC6d.accStatus == OPEN ? R.string.device_module_acc_open : R.string.device_module_acc_close);
        itemInfosList.add(itemInfo);
        return this;
    }
}
