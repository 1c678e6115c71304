/*
 * Turns the GPS record, parsed from the JSON keys listed above, into an ordered list of display
 * rows: module status, location mode, GPS and BeiDou satellite counts, antenna state and
 * positioning state. getItemInfosList creates the shared itemInfosList and adds the row from the
 * overridden buildModuleInfo. It then runs a builder chain in which each call appends one row. The
 * builders return this so they can be chained, except buildGpsStatus, which returns nothing and
 * therefore ends the chain.
 */
package com.prirotor.mdvr.direct.c6d_entity;

import com.google.gson.annotations.SerializedName;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.entity.ItemInfo;
import com.prirotor.mdvr.direct.entity.ModuleInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * GPS相关实体类
 * String dataJson={
 * "GS": 0,
 * "GT": 0,
 * "GPN": 0,
 * "BDN": 0,
 * "CTS": 0,
 * "GLN": 0,
 * "GAN": 0
 * }
 * GS :GPS状态(0:已定位;其它:未定位)
 * GT:GPS模式（0：GPS；1：北斗；2：GLONASS；3：GALILEO）
 * GPN:GPS模式下搜到的GPS卫星数
 * BDN:北斗模式下搜索到的卫星数
 * CTS:天线状态（0：正常;1:断路;2:短路;3:未知）
 * GLN:GLONASS卫星数
 * GAN:GALILEO卫星数
 * <p/>
 * 最终页面信息
 * GPS定位模式：GPS
 * GPS卫星数：0
 * 北斗卫星数：0
 * 天线状态：短路
 * <p/>
 */

public class GpsInfoEntity extends ModuleInfo {

    private static final long serialVersionUID = 1L;

    private static final int POSITIONSED = 0;
    private static final int NOT_POSITIONSED = 2;

    private static final int GPS_GPS = 0;
    private static final int GPS_BD = 1;
    private static final int GPS_GLONASS = 2;
    private static final int GPS_GALILEO = 3;

    /**
     * Antenna codes from CTS; normal is 0, the NORMAL constant below, which the satellite-count
     * checks also use to mean zero satellites.
     */
    private static final int OPEN = 1;
    private static final int SHORT_CIRCUIT = 2;
    private static final int UNKNOW = 3;

    private static final int NORMAL = 0;

    /**
     * GPS实时状态，有定位 OR 无定位
     */
    @SerializedName("GS")
    private int gpsStatus;

    /**
     * GPS模式（0：GPS；1：北斗；2：GLONASS；3：GALILEO）
     */
    @SerializedName("GT")
    private int gpsType;

    /**
     * GPS模式下搜到的GPS卫星数
     */
    @SerializedName("GPN")
    private int gpsNum;

    /**
     * 北斗模式下搜索到的卫星数
     */
    @SerializedName("BDN")
    private int bdNum;

    /**
     * GLONASS卫星数
     */
    @SerializedName("GLN")
    private int glNum;
    /**
     * GALILEO卫星数
     */
    @SerializedName("GAN")
    private int gaNum;

    /**
     * 天线连接状态（短路：断路：未知：正常）
     */
    @SerializedName("CTS")
    private int ctStatus;

    private List<ItemInfo> itemInfosList;

    /**
     * GPS Module
     *
     * @param params index 0: 实体对象
     */
    @Override
    public List<ItemInfo> getItemInfosList(Object... params) {
        itemInfosList = new ArrayList<>();
        // Values are read from params[0] while rows go into this object's list; a missing or
        // non-GpsInfoEntity first parameter makes the cast throw.
        GpsInfoEntity info = (GpsInfoEntity) params[0];
        // The GS code is used twice: here for the header row and again at the end of the chain for
        // the positioning row.
        itemInfosList.add(buildModuleInfo(info.gpsStatus, R.string.device_module_location_status));
        // Row order on screen follows this chain; buildGpsStatus returns void, so it has to stay
        // last.
        buildGpsMode(info.gpsType)
                .buildGpsNum(info.gpsNum)
                .buildBdNum(info.bdNum)
                .buildCtStatus(info.ctStatus)
                .buildGpsStatus(info.gpsStatus);
        return itemInfosList;
    }

    /**
     * 定位状态相关
     *
     * @param params gpsStatus, typeId
     */
    @Override
    protected ItemInfo buildModuleInfo(Object... params) {
        // Expects the GS code, then the title resource id, both as boxed Integers; extra
        // parameters are ignored, and fewer make it throw.
        int status = (int) params[0];
        int typeId = (int) params[1];
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.setTypeId(typeId);
        itemInfo.setNameId(R.string.device_module_status);
        // Red with the absent label only for GS code 2; 0, 1 and any other code show as present in
        // white.
        itemInfo.setColorId(status == NOT_POSITIONSED ? R.color.red_light : R.color.white);
        itemInfo.setValueId(status == NOT_POSITIONSED ? R.string.not_exist : R.string.exist);
        return itemInfo;
    }

    private void buildGpsStatus(int gpsStatus) {
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.setNameId(R.string.device_module_location_status);
        // Here only code 0 is white with the positioned label; every other code is red and not
        // positioned.
        itemInfo.setColorId(gpsStatus == POSITIONSED ? R.color.white : R.color.red_light);
        if (gpsStatus == POSITIONSED) {
            itemInfo.setValueId(R.string.device_module_location_status_positioned);
        } else {
            itemInfo.setValueId(R.string.device_module_location_status_notpositioned);
        }
        itemInfosList.add(itemInfo);
    }

    private GpsInfoEntity buildCtStatus(int ctStatus) {
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.setNameId(R.string.device_module_location_anenna_status);
        // Only antenna code 0 is white; open, short, unknown and any other code are red.
        itemInfo.setColorId(ctStatus == NORMAL ? R.color.white : R.color.red_light);
        itemInfo.setValueId(getCtStatusId(ctStatus));
        itemInfosList.add(itemInfo);
        return this;
    }

    /**
     * 天线状态 1.断路 2.短路 3.未知 其它.正常
     *
     * @param ctStatus 状态
     * @return 返回资源ID
     */
    private int getCtStatusId(int ctStatus) {
        int stringResId;
        switch (ctStatus) {
            case OPEN:
                stringResId = R.string.io_status_status_open_circuit;
                break;
            case SHORT_CIRCUIT:
                stringResId = R.string.io_status_status_closed_circuit;
                break;
            case UNKNOW:
                stringResId = R.string.io_status_status_unknow;
                break;
            // Code 0, and any value outside 1-3, shows the normal label.
            default:
                stringResId = R.string.device_module_camera_status_normal;
        }
        return stringResId;
    }

    /**
     * GPS卫星num 等于0显示红色
     *
     * @param gpsNum 卫星数
     */
    private GpsInfoEntity buildGpsNum(int gpsNum) {
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.setNameId(R.string.device_module_location_gpssatellite_num);
        itemInfo.setValueId(-1);
        itemInfo.setValue(String.valueOf(gpsNum));
        // The colour depends only on whether any satellites were found: a count of 0 is red, and
        // any other count, e.g. 7, is white with the number shown as text.
        itemInfo.setColorId(gpsNum == NORMAL ? R.color.red_light : R.color.white);
        itemInfosList.add(itemInfo);
        return this;
    }

    /**
     * 北斗卫星num
     */
    private GpsInfoEntity buildBdNum(int bdNum) {
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.setNameId(R.string.device_module_location_bdstatellite_num);
        itemInfo.setValueId(-1);
        itemInfo.setValue(String.valueOf(bdNum));
        // Same zero-is-red rule as the GPS satellite count.
        itemInfo.setColorId(bdNum == NORMAL ? R.color.red_light : R.color.white);
        itemInfosList.add(itemInfo);
        return this;
    }

    /**
     * 卫星模式
     *
     * @param gpsType 模式
     */
    private GpsInfoEntity buildGpsMode(int gpsType) {
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.setNameId(R.string.device_module_location_mode);
        itemInfo.setValueId(getGpsModeId(gpsType));
        itemInfosList.add(itemInfo);
        return this;
    }

    private int getGpsModeId(int gpsType) {
        int stringResId;
        switch (gpsType) {
            case GPS_BD:
                stringResId = R.string.device_module_location_mode_bd;
                break;
            case GPS_GALILEO:
                stringResId = R.string.device_module_location_mode_galileo;
                break;
            case GPS_GLONASS:
                stringResId = R.string.device_module_location_mode_glonass;
                break;
            // Type 0 and any unrecognised code show as GPS.
            default://GPS_GPS
                stringResId = R.string.device_module_location_mode_gps;
        }
        return stringResId;
    }
}
