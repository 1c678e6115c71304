/*
 * Describes the Bluetooth module as parsed from JSON and turns it into display rows.
 * getItemInfosList rebuilds itemInfosList, adds a presence row from buildModuleInfo, then chains
 * the name and connection builders, which append to that same list. Every row reads the entity
 * passed as obj[0] rather than this object's fields, while the rows land in this object's list.
 */
package com.prirotor.mdvr.direct.entity;

import com.google.gson.annotations.SerializedName;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.util.EasyCheckUtils;

import java.util.ArrayList;
import java.util.List;

public class BluetoothEntity extends ModuleInfo {
    private static final long serialVersionUID = 1L;
    /**
     * Values of state: 0 is absent and 1 is present. Any other value leaves the presence row
     * without a value id.
     */
    public static final int NOT_EXIST = 0;
    public static final int EXIST = 1;
    /**
     * 模块状态
     */
    @SerializedName("MS")
    private int state;
    /**
     * 模块名称
     */
    @SerializedName("MN")
    private String name;
    /**
     * 模块连接状态 0未连接 1已连接
     */
    @SerializedName("LS")
    private int connectstate;

    @SerializedName("ADDRESS")
    private String modelMacAddress = "";     //蓝牙模块的MAC地址

    @SerializedName("MV")
    private String version;      //版本

    /**
     * No SerializedName here, so Gson maps this field from the CONNLIST key by its field name.
     */
    private List<CONNLISTEntity> CONNLIST;

    /**
     * Owned by getItemInfosList. The private builders append to it, so it must be created before
     * they run.
     */
    private List<ItemInfo> itemInfosList;

    /**
     * Fields are named in capitals so Gson maps them directly to the STAT, NAME and ADDRESS keys.
     */
    public static class CONNLISTEntity {
        // 0 不存在 1 存在
        private int STAT;
        // 蓝牙名字
        private String NAME;
        // 蓝牙mac地址
        private String ADDRESS;

        public int getSTAT() {
            return STAT;
        }

        public void setSTAT(int sTAT) {
            this.STAT = sTAT;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String nAME) {
            this.NAME = nAME;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String aDDRESS) {
            this.ADDRESS = aDDRESS;
        }

    }

    @Override
    public String toString() {
        return "BluetoothEntity [state=" + state + ", name=" + name
                + ", connectstate=" + connectstate + "]";
    }

    private BluetoothEntity buildBluetoothName(String name) {
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.setNameId(R.string.device_module_bluetooth_name);
        // An empty name gets red text and an empty value, so it still shows as a highlighted row.
        // valueId is -1 rather than a resource, and the name goes in value instead.
        itemInfo.setColorId(EasyCheckUtils.isEmpty(name) ? R.color.red_light : R.color.white);
        itemInfo.setValueId(-1);
        itemInfo.setValue(EasyCheckUtils.isEmpty(name) ? "" : name);
        itemInfosList.add(itemInfo);
        return this;
    }

    private BluetoothEntity buildConnectedStatus(int connectedStatus) {
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.setNameId(R.string.device_module_bluetooth_connstatus);
        // 0 maps to not connected and 1 to connected. Any other status sets no value id and gets
        // white text, since only 0 is coloured red.
        if (0 == connectedStatus) {
            itemInfo.setValueId(R.string.device_module_bluetooth_status_notconnected);
        } else if (1 == connectedStatus) {
            itemInfo.setValueId(R.string.device_module_bluetooth_status_connected);
        }
        itemInfo.setColorId(0 == connectedStatus ? R.color.red_light : R.color.white);
        itemInfosList.add(itemInfo);
        return this;
    }

    @Override
    public List<ItemInfo> getItemInfosList(Object... obj) {
        // A new list on every call keeps repeated calls from piling up rows.
        itemInfosList = new ArrayList<ItemInfo>();
        // Throws if obj is empty or its first element is not a BluetoothEntity. Example: state 1,
        // name "", connectstate 0 gives three rows: present in white, a blank name in red, and not
        // connected in red.
        BluetoothEntity mBluetoothEntity = (BluetoothEntity) obj[0];
        itemInfosList.add(buildModuleInfo(mBluetoothEntity));
        this.buildBluetoothName(mBluetoothEntity.name)
                .buildConnectedStatus(mBluetoothEntity.connectstate);
        return itemInfosList;
    }

    @Override
    protected ItemInfo buildModuleInfo(Object... objects) {
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.setTypeId(R.string.device_module_bluetooth);
        itemInfo.setNameId(R.string.device_module_status);
        BluetoothEntity mBluetoothEntity = (BluetoothEntity) objects[0];
        // Colour depends only on state 1, so both 0 and any unexpected value show red.
        itemInfo.setColorId(1 == mBluetoothEntity.state ? R.color.white : R.color.red_light);
        if (BluetoothEntity.NOT_EXIST == mBluetoothEntity.state) {
            itemInfo.setValueId(R.string.not_exist);
        } else if (BluetoothEntity.EXIST == mBluetoothEntity.state) {
            itemInfo.setValueId(R.string.exist);
        }
        return itemInfo;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<CONNLISTEntity> getCONNLIST() {
        return CONNLIST;
    }

    public void setCONNLIST(List<CONNLISTEntity> CONNLIST) {
        this.CONNLIST = CONNLIST;
    }

    public String getModelMacAddress() {
        return modelMacAddress;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getConnectstate() {
        return connectstate;
    }

    public void setConnectstate(int connectstate) {
        this.connectstate = connectstate;
    }

}
