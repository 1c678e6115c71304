/*
 * Turns one cellular communication module record, parsed from the JSON keys listed above, into an
 * ordered list of display rows. The rows are a module header, then network type, SIM status,
 * signal icon, dial status, IMEI, model, software version and IP address. getItemInfosList creates
 * the shared itemInfosList and adds the header. It then runs a chain of builders; each appends one
 * row and returns this, so the on-screen order follows the call order. Status codes become string
 * or drawable resource ids through the switch helpers, and the raw RSSI is first reduced to a 0-5
 * level by getSignal.
 */
package com.prirotor.mdvr.direct.c6d_entity;

import com.google.gson.annotations.SerializedName;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.entity.ItemInfo;
import com.prirotor.mdvr.direct.entity.ModuleInfo;
import com.prirotor.mdvr.direct.util.EasyCheckUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 通信模块实体类
 * MS:通信模块状态（0:异常;1:正常）
 * MN:通信模块型号（1:U6300;2:C5300;3:U8300;4:U8300W）
 * NM:网络名称
 * IMEI:IMEI
 * NT:网络类型（0：无服务；1：混合；2：2G；3：3G；4：4G；）
 * RSSI:RSSI
 * SIMS:SIM卡状态（0：不存在；1：存在；2：不可用；3：可用）
 * BHS:拔号状态（0:未知;1:拔号中;2:拔号成功;3:拔号失败;4:认证失败;5拔号已断开）
 * SVER:版本号
 * IP:分配IP地址*
 */

public class CommunicateEntity extends ModuleInfo {

    private static final long serialVersionUID = 1L;

    // ModulStatus
    public static final int EXIST = 1;
    public static final int NOT_EXIST = 0;

    // NetworkType
    private static final int NO_SERVER = 0;
    private static final int MIX = 1;
    private static final int G2 = 2;
    private static final int G3 = 3;
    private static final int G4 = 4;

    // SimStatus
    public static final int UN_VALID = 2;
    public static final int VALID = 3;

    // Dial Status
    private static final int DIAL_UNKNOW = 0;
    private static final int DIAL_DIALING = 1;
    private static final int DIAL_SUCCESS = 2;
    private static final int DIAL_ABNORMAL = 3;
    private static final int DIAL_AUTH_FAILED = 4;
    private static final int DIAL_STOPED = 5;
    private static final int DIAL_UNKNOW_ERROR = 6;

    /**
     * Display names do not come from these constants or their values; parseCode maps raw MN codes
     * through its own switch.
     */
    private enum ModelType {
        UNKNOW(0),
        U6300(1),
        C5300(2),
        U8300(3),
        U8300W(4),
        U8300C(5),
        MU709s_2(6),
        MU709s_6(7),
        ME909s_821(8),
        ME909s_120(9),
        MS43B(10),
        MC7354(11),
        EM350(12),
        ME3760(13),
        LE910(14),
        SLM630B(15),
        SIM7100C(16),
        SIM7100CE(17),;

        private int value;

        private ModelType(int value) {
            this.value = value;
        }

        /**
         * Returns the model name for a raw MN code, or an empty string for any code without a
         * case, so an unknown model shows as a blank value instead of failing; e.g. 3 gives
         * "U8300", while 0 or 99 give "".
         */
        public static String parseCode(int value) {
            String desc;
            switch (value) {
                case 1:
                    desc = "U6300";
                    break;
                case 2:
                    desc = "C5300";
                    break;
                case 3:
                    desc = "U8300";
                    break;
                case 4:
                    desc = "U8300W";
                    break;
                case 5:
                    desc = "U8300C";
                    break;
                case 6:
                    desc = "MU709s-2";
                    break;
                case 7:
                    desc = "MU709s-6";
                    break;
                case 8:
                    desc = "ME909s-821";
                    break;
                case 9:
                    desc = "ME909s-120";
                    break;
                case 11:
                    desc = "MS43B";
                    break;
                case 12:
                    desc = "EM350";
                    break;
                case 13:
                    desc = "ME3760";
                    break;
                case 14:
                    desc = "SIM7100C";
                    break;
                case 15:
                    desc = "SLM630B";
                    break;
                case 16:
                    desc = "SIM7100C";
                    break;
                case 17:
                    desc = "SIM7100CE";
                    break;
                default:
                    desc = "";
            }
            return desc;
        }
    }

    /**
     * 通信模块状态（状态有固定值）
     */
    @SerializedName("MS")
    private int modulStatus;

    /**
     * 通信模块型号
     */
    @SerializedName("MN")
    private int model;

    /**
     * 网络类型
     */
    @SerializedName("NT")
    private int networkType;

    /**
     * 拔号状态
     */
    @SerializedName("BHS")
    private int dialStatus;

    /**
     * SIM 卡状态（状态有固定值）
     */
    @SerializedName("SIMS")
    private int simStatus;

    /**
     * Raw received signal strength; getSignal reduces it to a 0-5 level before an icon is chosen.
     */
    @SerializedName("RSSI")
    private int rsSignal;

    /**
     * 运营商网络名称
     */
    @SerializedName("NM")
    private String netWorkName;

    /**
     * IMEI 号
     */
    @SerializedName("IMEI")
    private String imei;

    /**
     * 通信模块软件版本号
     */
    @SerializedName("SVER")
    private String version;

    /**
     * IP地址
     */
    @SerializedName("IP")
    private String ipAddress;

    /**
     * Recreated on every getItemInfosList call and filled by the builder chain; each builder
     * assumes this list already exists.
     */
    private List<ItemInfo> itemInfosList;

    @Override
    public List<ItemInfo> getItemInfosList(Object... params) {
        // Values are read from info while rows are appended to this object's list, so info may be
        // another instance. A missing or wrongly typed entry in params makes these casts throw.
        CommunicateEntity info = (CommunicateEntity) params[0];
        int index = (int) params[1];
        itemInfosList = new ArrayList<>();
        // With one module, the header uses the communication title id. With several, it uses type
        // id -1 and a numbered text title built for the inherited buildModuleInfo, e.g. index 0
        // gives the label followed by " 1".
        if (length == 1) {
            itemInfosList.add(buildModuleInfo(info.modulStatus, R.string.device_module_communication, null));
        } else {
            itemInfosList.add(buildModuleInfo(info.modulStatus, -1, mContext.getString(R.string.device_module_communication) + " " + (index + 1)));
        }
        // Each builder appends exactly one row and returns this, so moving a call in the chain
        // moves its row on screen.
        buildNetTypeInfo(info.networkType)
                .buildSimStatusInfo(info.simStatus)
                .buildSignStrengInfo(info.networkType, info.rsSignal)
                .buildDialInfo(info.dialStatus)
                .buildImeiInfo(info.imei)
                .buildModelInfo(info.model)
                .buildVersionInfo(info.version)
                .buildIpInfo(info.ipAddress);
        return itemInfosList;
    }

    private CommunicateEntity buildNetTypeInfo(int networkType) {
        ItemInfo netTypeInfo = new ItemInfo();
        netTypeInfo.setNameId(R.string.device_module_communication_networktype);
        // Only type 0 (no service) is red.
        netTypeInfo.setColorId(networkType == NO_SERVER ? R.color.red_light : R.color.white);
        netTypeInfo.setValueId(getNetworTypeId(networkType));
        itemInfosList.add(netTypeInfo);
        return this;
    }

    private CommunicateEntity buildSimStatusInfo(int simStatus) {
        ItemInfo simStatusInfo = new ItemInfo();
        simStatusInfo.setNameId(R.string.device_module_communication_simstatus);
        // White when the SIM is present (1) or usable (3); absent (0), unusable (2) and any other
        // code are red.
        simStatusInfo.setColorId(simStatus == VALID || simStatus == EXIST ? R.color.white : R.color.red_light);
        if (simStatus == NOT_EXIST) {
            simStatusInfo.setValueId(R.string.not_exist);
        } else if (EXIST == simStatus) {
            simStatusInfo.setValueId(R.string.exist);
        } else if (VALID == simStatus) {
            simStatusInfo.setValueId(R.string.device_module_status_valid);
        } else if (UN_VALID == simStatus) {
            simStatusInfo.setValueId(R.string.device_module_status_unvalid);
        }
        // The row is appended even when no branch matched, so for codes outside 0-3 its value id
        // is left unset.
        itemInfosList.add(simStatusInfo);
        return this;
    }

    private CommunicateEntity buildSignStrengInfo(int networkType, int rsSignal) {
        ItemInfo signalStrengthInfo = new ItemInfo();
        // The level is computed even for no service, where it is ignored and the empty icon is
        // used.
        int signal = getSignal(rsSignal);
        signalStrengthInfo.setNameId(R.string.device_module_sign_strength);
        // The value id of this row is a drawable id, flagged by setImage(true), unlike the string
        // ids in the other rows.
        signalStrengthInfo.setImage(true);
        // Network types outside 0-4 set no icon.
        if (networkType == NO_SERVER) {
            signalStrengthInfo.setValueId(R.drawable.profile_icon_3g_001);
        } else if (MIX == networkType) {// 混合
            signalStrengthInfo.setValueId(getMixModuleSignal(signal));
        } else if (G2 == networkType) {//2G
            signalStrengthInfo.setValueId(get2GModuleSignal(signal));
        } else if (G3 == networkType) {//3G
            signalStrengthInfo.setValueId(get3GModuleSignal(signal));
        } else if (G4 == networkType) {//4G
            signalStrengthInfo.setValueId(get4GModuleSignal(signal));
        }
        itemInfosList.add(signalStrengthInfo);
        return this;
    }

    private CommunicateEntity buildDialInfo(int dialStatus) {
        ItemInfo dialStatusInfo = new ItemInfo();
        dialStatusInfo.setNameId(R.string.device_module_communication_dial_status);
        // Only dial status 2 (success) is white; dialing, failures, disconnection and unknown
        // codes are red.
        dialStatusInfo.setColorId(dialStatus == DIAL_SUCCESS ? R.color.white : R.color.red_light);
        dialStatusInfo.setValueId(getDialString(dialStatus));
        itemInfosList.add(dialStatusInfo);
        return this;
    }

    private CommunicateEntity buildImeiInfo(String imei) {
        itemInfosList.add(getItemInfo(R.string.device_module_communication_imei, imei));
        return this;
    }

    private CommunicateEntity buildModelInfo(int model) {
        itemInfosList.add(getItemInfo(R.string.device_module_communication_model, ModelType.parseCode(model)));
        return this;
    }

    private CommunicateEntity buildVersionInfo(String version) {
        itemInfosList.add(getItemInfo(R.string.device_module_communication_version, version));
        return this;
    }

    private CommunicateEntity buildIpInfo(String ip) {
        itemInfosList.add(getItemInfo(R.string.device_module_communication_ipaddress, ip));
        return this;
    }

    /**
     * Builds a plain text row: value id -1 and the text set directly. When EasyCheckUtils.isEmpty
     * reports the input as empty, an empty string is stored so the row still appears. The
     * parameter holds the text for all four text rows, not only the IMEI.
     */
    private ItemInfo getItemInfo(int nameId, String imei) {
        ItemInfo imeiInfo = new ItemInfo();
        imeiInfo.setNameId(nameId);
        imeiInfo.setValueId(-1);
        imeiInfo.setValue(EasyCheckUtils.isEmpty(imei) ? "" : imei);
        imeiInfo.setColorId(R.color.white);
        return imeiInfo;
    }

    /**
     * 转换网络类型
     */
    private int getNetworTypeId(int networkType) {
        // Codes 1-4 map to their own labels; 0 and every other code fall to the no-service label.
        int resId;
        switch (networkType) {
            case MIX:
                resId = R.string.device_module_communication_networktype_mixed;
                break;
            case G2:
                resId = R.string.device_module_communication_networktype_2g;
                break;
            case G3:
                resId = R.string.device_module_communication_networktype_3g;
                break;
            case G4:
                resId = R.string.device_module_communication_networktype_4g;
                break;
            default:
                //0:不存在，没有服务器
                resId = R.string.device_module_communication_networktype_noserver;
        }
        return resId;
    }

    /**
     * 获取signal 强度等级 0-5
     */
    private int getSignal(int rss) {
        // Buckets the RSSI in steps of 15: below -133 gives 0, [-133,-118) gives 1, and so on up
        // to [-73,-58) at 5, and anything at or above -58 also gives 5. For example, -100 lies in
        // [-103,-88) and gives 3.
        int signal;
        if (rss < -133) {
            signal = 0;
        } else if (rss >= -133 && rss < -118) {
            signal = 1;
        } else if (rss >= -118 && rss < -103) {
            signal = 2;
        } else if (rss >= -103 && rss < -88) {
            signal = 3;
        } else if (rss >= -88 && rss < -73) {
            signal = 4;
        } else if (rss >= -73 && rss < -58) {
            signal = 5;
        } else {
            signal = 5;
        }
        return signal;
    }


    /**
     * Levels outside 1 to 5 fall back to the empty-signal icon; the 2G, 3G and 4G mappers below
     * follow the same rule.
     */
    private int getMixModuleSignal(int signalStrength) {
        int resId;
        switch (signalStrength) {
            case 1:
                resId = R.drawable.profile_icon_mix_1;
                break;
            case 2:
                resId = R.drawable.profile_icon_mix_2;
                break;
            case 3:
                resId = R.drawable.profile_icon_mix_3;
                break;
            case 4:
                resId = R.drawable.profile_icon_mix_4;
                break;
            case 5:
                resId = R.drawable.profile_icon_mix_5;
                break;
            default:
                // Level 0 lands here, so a signal below -133 shows the same empty icon as no
                // service.
                resId = R.drawable.profile_icon_3g_001;

        }
        return resId;
    }

    private int get2GModuleSignal(int signalStrength) {
        int resId;
        switch (signalStrength) {
            case 1:
                resId = R.drawable.profile_icon_2g_1;
                break;
            case 2:
                resId = R.drawable.profile_icon_2g_2;
                break;
            case 3:
                resId = R.drawable.profile_icon_2g_3;
                break;
            case 4:
                resId = R.drawable.profile_icon_2g_4;
                break;
            case 5:
                resId = R.drawable.profile_icon_2g_5;
                break;
            default:
                resId = R.drawable.profile_icon_3g_001;

        }
        return resId;
    }

    private int get3GModuleSignal(int signalStrength) {
        int resId;
        switch (signalStrength) {
            case 1:
                resId = R.drawable.profile_icon_3g_1;
                break;
            case 2:
                resId = R.drawable.profile_icon_3g_2;
                break;
            case 3:
                resId = R.drawable.profile_icon_3g_3;
                break;
            case 4:
                resId = R.drawable.profile_icon_3g_4;
                break;
            case 5:
                resId = R.drawable.profile_icon_3g_5;
                break;
            default:
                resId = R.drawable.profile_icon_3g_001;

        }
        return resId;
    }

    private int get4GModuleSignal(int signalStrength) {
        int resId;
        switch (signalStrength) {
            case 1:
                resId = R.drawable.profile_icon_4g_1;
                break;
            case 2:
                resId = R.drawable.profile_icon_4g_2;
                break;
            case 3:
                resId = R.drawable.profile_icon_4g_3;
                break;
            case 4:
                resId = R.drawable.profile_icon_4g_4;
                break;
            case 5:
                resId = R.drawable.profile_icon_4g_5;
                break;
            default:
                resId = R.drawable.profile_icon_3g_001;

        }
        return resId;
    }

    /**
     * Codes 0, 6 and any other code outside 1-5 show the unknown label.
     */
    private int getDialString(int dialStatus) {
        int resId;
        if (dialStatus == DIAL_UNKNOW) {
            resId = R.string.unknown;
        } else if (DIAL_DIALING == dialStatus) {//拔号中
            resId = R.string.dialing;
        } else if (DIAL_SUCCESS == dialStatus) {//拔号成功
            resId = R.string.dial_suceess;
        } else if (DIAL_ABNORMAL == dialStatus) {//拔号失败
            resId = R.string.dial_failed;
        } else if (DIAL_AUTH_FAILED == dialStatus) {//认证失败
            resId = R.string.auth_failed;
        } else if (DIAL_STOPED == dialStatus) {//拔号已断开
            resId = R.string.dial_stoped;
        } else {
            resId = R.string.unknown;
        }
        return resId;
    }
}
