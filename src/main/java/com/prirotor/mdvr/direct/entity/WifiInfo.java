/*
 * Models one Wi-Fi module both as a scanned network (SSID, security, password, connected flag) and
 * as module status parsed by Gson (signal, mode, module status). getItemInfosList builds two
 * display rows from a WifiInfo in arg[0] and an int mode in arg[1]: first a status row from
 * buildModuleInfo, then a signal-icon row from buildSignalStrength. The rows collect in the shared
 * itemInfosList field, which getItemInfosList replaces on each call. Every row value is an Android
 * resource ID, not text.
 */
package com.prirotor.mdvr.direct.entity;

import com.google.gson.annotations.SerializedName;
import com.prirotor.mdvr.direct.R;

import java.util.ArrayList;
import java.util.List;

public class WifiInfo extends ModuleInfo {
    private static final long serialVersionUID = 1L;
    /**
     * Wifi做为：Statuion
     */
    private static final int MODE_STATION = 0;
    /**
     * Wifi做为：AP
     */
    private static final int MODE_AP = 1;
    /**
     * SSID
     */
    private String ssid;
    /**
     * Wifi安全性
     */
    private String capabilities;
    /**
     * Wifi密码
     */
    private String wifiPwd;
    /**
     * 是否已连接
     */
    private boolean isConnected;
    /**
     * 信号强度
     */
    @SerializedName("SL")
    private int signal;
    /**
     * 模式：0：Statuion；1：Ap
     */
    @SerializedName("MD")
    public int mode;
    /**
     * 模块状态：0：备用；1：应用
     */
    @SerializedName("MS")
    public int moduleStatus;

    /**
     * Sets only the scan fields; signal, mode and moduleStatus stay 0 until Gson or a direct field
     * write fills them.
     */
    public WifiInfo(String ssid, String capabilities, String wifiPwd, boolean isConnected) {
        this.ssid = ssid;
        this.capabilities = capabilities;
        this.wifiPwd = wifiPwd;
        this.isConnected = isConnected;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }

    public String getWifiPwd() {
        return wifiPwd;
    }

    public void setWifiPwd(String wifiPwd) {
        this.wifiPwd = wifiPwd;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean isConnected) {
        this.isConnected = isConnected;
    }

    // 根据信号强度获得图片ID
    private int getWifiModuleSignalId(int level) {
        int resId;
        // Levels 1 to 5 pick the matching icons; any other level, such as 0 or 7, falls back to
        // profile_icon_wifi_001.
        switch (level) {
            case 1:
                resId = R.drawable.profile_icon_wifi_1;
                break;
            case 2:
                resId = R.drawable.profile_icon_wifi_2;
                break;
            case 3:
                resId = R.drawable.profile_icon_wifi_3;
                break;
            case 4:
                resId = R.drawable.profile_icon_wifi_4;
                break;
            case 5:
                resId = R.drawable.profile_icon_wifi_5;
                break;
            default:
                resId = R.drawable.profile_icon_wifi_001;
                break;
        }
        return resId;
    }

    // 获得模块型号ID
    public int getWifiModuleStatusId(int mode) {
        int resId;
        // Mode 0 yields the internal-module string; mode 1 and every other value yield the
        // external one.
        switch (mode) {
            case MODE_STATION:
                resId = R.string.device_module_internal_wifi_module;
                break;
            case MODE_AP:
                resId = R.string.device_module_external_wifi_module;
                break;
            default:
                resId = R.string.device_module_external_wifi_module;
                break;
        }
        return resId;
    }

    // 获得模块状态ID
    public int getWifiModuleTypeId(int moduleStatus) {
        int status;
        // Status 1 maps to not_exist; 0 and any other value map to exist.
        switch (moduleStatus) {
            case 0:
                status = R.string.exist;
                break;
            case 1:
                status = R.string.not_exist;
                break;
            default:
                status = R.string.exist;
                break;
        }
        return status;
    }

    // 构建模块信息项
    @Override
    protected ItemInfo buildModuleInfo(Object... arg) {
        // A missing arg[1] or a value of the wrong type throws at these casts; the mode comes from
        // arg[1], not from entity.mode.
        WifiInfo entity = (WifiInfo) arg[0];
        int type = (int) arg[1];

        int typeId;
        int statusId;
        int status = entity.moduleStatus;

        // statusId, derived from the mode, fills the type slot; typeId, derived from moduleStatus,
        // fills the value slot.
        statusId = getWifiModuleStatusId(type);
        typeId = getWifiModuleTypeId(status);

        ItemInfo itemInfo = new ItemInfo();
        itemInfo.setTypeId(statusId);
        itemInfo.setNameId(R.string.device_module_status);
        // For example, moduleStatus 1 gives not_exist shown in red_light, while 0 gives exist in
        // blue.
        itemInfo.setColorId(1 == status ? R.color.red_light : R.color.blue);
        itemInfo.setValueId(typeId);

        return itemInfo;
    }

    // 构建信号强度项
    private WifiInfo buildSignalStrength(int signal) {
        // 构建信号强度Item
        ItemInfo signalItemInfo = new ItemInfo();
        signalItemInfo.setNameId(R.string.device_module_sign_strength);
        signalItemInfo.setImage(true);
        // 获得信号强度图片ID
        int resId = 1 != moduleStatus ? getWifiModuleSignalId(signal)
                : R.drawable.profile_icon_wifi_001;
        signalItemInfo.setValueId(resId);
        // Relies on getItemInfosList having just created the list, so the signal row lands after
        // the module row.
        itemInfosList.add(signalItemInfo);

        return this;
    }

    // 数据项列表
    private List<ItemInfo> itemInfosList;

    @Override
    public List<ItemInfo> getItemInfosList(Object... arg) {
        itemInfosList = new ArrayList<>();
        WifiInfo entity = (WifiInfo) arg[0];
        // 构建模块信息Item
        itemInfosList.add(buildModuleInfo(arg));
        // 构建信号强度Item
        buildSignalStrength(entity.signal);
        return itemInfosList;
    }

}
