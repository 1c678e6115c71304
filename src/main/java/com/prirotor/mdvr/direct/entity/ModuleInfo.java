/*
 * Abstract serializable base for module status rows. Subclasses turn raw values into a list of
 * ItemInfo, and buildModuleInfo supplies the shared status row built from an exists flag, a type
 * id and a type string.
 */
package com.prirotor.mdvr.direct.entity;

import android.content.Context;

import com.prirotor.mdvr.direct.R;

import java.io.Serializable;
import java.util.List;

public abstract class ModuleInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    protected int length;

    protected Context mContext;

    abstract public List<ItemInfo> getItemInfosList(Object... objects);

    /**
     * Expects objects[0] and objects[1] as Integer and objects[2] as a String or null, or the
     * casts and indexing throw. An exist value of 0 gives white "exist", and any other value gives
     * red "not exist".
     */
    protected ItemInfo buildModuleInfo(Object... objects) {
        int exist = (int) objects[0];
        int typeID = (int) objects[1];
        String type = objects[2] == null ? null : (String) objects[2];
        ItemInfo itemInfo = new ItemInfo();
        //如果没有获取到ID 用字符串显示
        if (-1 == typeID && type != null) {
            itemInfo.setType(type);
        }
        // The typeId is set even when it is -1, so the row carries both the -1 marker and the
        // fallback type string.
        itemInfo.setTypeId(typeID);
        itemInfo.setNameId(R.string.device_module_status);
        itemInfo.setColorId(exist == 0 ? R.color.white : R.color.red_light);
        itemInfo.setValueId(exist == 0 ? R.string.exist : R.string.not_exist);
        return itemInfo;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setContext(Context context) {
        mContext = context;
    }
}
