/*
 * Maps numeric codes from a device or platform to localized display text, or to string resource
 * ids, with one method per code space. Each method is a switch or if-chain over one integer and
 * looks strings up through the given Context or MyApp resources. The methods differ in what an
 * unknown code yields. Most fall back to the label of a default code, getRepairedByType gives an
 * empty string, and getFaultName gives null. The last two switch expressions return ids for the
 * caller to resolve. getDirection first sorts a compass angle into one of eight sectors.
 */
package com.prirotor.mdvr.direct.util;

import android.content.Context;

import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;

public class TypeUtils {

    /**
     * Gives the upload-way label for codes 0 to 2. Any other value, negatives included, falls back
     * to the same text as code 0, so the result is never empty.
     */
    public static String getUpLoadWay(int type, Context context){
        // The explicit case 0 and the default return the same resource, so the label depends only
        // on whether type is 1, 2 or neither.
        switch (type){
            case 0:
                return context.getResources().getString(R.string.rb_choice_device);
            case 1:
                return context.getResources().getString(R.string.rb_choice_platform);
            case 2:
                return context.getResources().getString(R.string.rb_choice_export_easycheck_sdcard);
            default:
                return context.getResources().getString(R.string.rb_choice_device);
        }
    }

    /**
     * Gives the repair-status label for codes 0 to 2. Unknown codes leave res as the empty string
     * set below, so callers get "" rather than a fallback label and can test for it.
     */
    public static String getRepairedByType(Context context,int type){
        String res = "";
        switch (type){
            case 0://设备故障待维修
                res = context.getResources().getString(R.string.tv_maintaince_device_fault_to_be_repaired);
                break;
            case 1://设备维修中
                res = context.getResources().getString(R.string.tv_operations_device_maintaining);
                break;
            case 2://维修完成
                res = context.getResources().getString(R.string.tv_operations_maintain_complete);
                break;
            default:
                break;
        }
        return res;
    }


    /**
     * Turns a heading in degrees into one of eight compass-point labels, each covering a 45-degree
     * sector centred on its point.
     */
    public static String getDirection(Context context,int direction){

        String res = "";

        // Adding 22 before the integer division by 45 centres each sector on its heading instead
        // of starting it there. For example, 0 to 22 gives 0 (north), 23 to 67 gives 1
        // (northeast), 90 gives 112/45 = 2 (east) and 337 gives 359/45 = 7 (northwest). Java
        // division truncates toward zero, so small negatives also land on north: -40 gives -18/45
        // = 0.
        switch ((direction + 22)/45)//保证等于无方向与正北一致
        {
            case 0:
                res = context.getResources().getString(R.string.platform_direction_due_north);//正北
                break;
            case 1:
                res = context.getResources().getString(R.string.platform_direction_north_east);//东北
                break;

            case 2:
                res = context.getResources().getString(R.string.platform_direction_due_east);//正东
                break;
            case 3:
                res = context.getResources().getString(R.string.platform_direction_south_east);//东南
                break;
            case 4:
                res = context.getResources().getString(R.string.platform_direction_due_south);//正南
                break;
            case 5:
                res = context.getResources().getString(R.string.platform_direction_south_west);//西南
                break;
            case 6:
                res = context.getResources().getString(R.string.platform_direction_due_west);//正西
                break;
            case 7:
                res = context.getResources().getString(R.string.platform_direction_north_west);//西北
                break;
            // Catches every value outside 0 to 7. Headings of 338 to 382 give 8, larger angles
            // give more, and -67 or less gives -1 or lower. All of these read as north, which is
            // also what makes 338 to 359 wrap round correctly.
            default:
                res = context.getResources().getString(R.string.platform_direction_due_north);//正北
                break;
        }

        return res;
    }

    /**
     * Gives the serial-port status label for codes 0 to 7, using the application object's
     * resources instead of a Context argument. Unknown codes fall back to the same label as 0, so
     * an unexpected status shows as normal rather than as an error.
     */
    public static String getSerialPortStatus(MyApp app, int status){
        String res = "";
        // There is no range check before the switch, so any int is accepted and sorted by the
        // cases alone.
        switch (status){
            case 0://正常,连接正常
                res = app.getResources().getString(R.string.tv_operations_maintainance_normal);
                break;
            case 1://线路断开
                res = app.getResources().getString(R.string.tv_operations_maintainance_disconnect);
                break;
            case 2://线路松动
                res = app.getResources().getString(R.string.tv_operations_maintainance_Loose);
                break;
            case 3://设置错误
                res = app.getResources().getString(R.string.tv_operations_maintainance_set_error);
                break;
            case 4://数据错误
                res = app.getResources().getString(R.string.tv_operations_maintainance_data_error);
                break;
            case 5://未连接
                res = app.getResources().getString(R.string.tv_operations_maintainance_not_connected);
                break;
            case 6://未配置
                res = app.getResources().getString(R.string.tv_operations_maintainance_not_configured);
                break;
            case 7://连接上
                res = app.getResources().getString(R.string.tv_operations_maintainance_connected);
                break;
            default:
                res = app.getResources().getString(R.string.tv_operations_maintainance_normal);
                break;
        }
        return res;
    }



    /**
     * 故障类型、检修类型，状态详情
     * @param app
     * @param serialPortStatus
     * @return
     */
    public static String getFaultName(MyApp app,int serialPortStatus){
        // The initial "0" is never returned, because every case below assigns a resource string
        // and the default assigns null.
        String faultName = 0+"";

        // Fault codes run without gaps from 0 to 37, each mapped to its own string resource.
        switch (serialPortStatus){
            case 0:
                faultName = app.getResources().getString(R.string.NOGPS);
                break;
            case 1:
                faultName = app.getResources().getString(R.string.GPSINVA);
                break;
            case 2:
                faultName = app.getResources().getString(R.string.NOEXIST);
                break;
            case 3:
                faultName = app.getResources().getString(R.string.NORECORD);
                break;
            case 4:
                faultName = app.getResources().getString(R.string.PARTERR);
                break;
            case 5:
                faultName = app.getResources().getString(R.string.BADBLOCK);
                break;
            case 6:
                faultName = app.getResources().getString(R.string.NOFORMAT);
                break;
            case 7:
                faultName = app.getResources().getString(R.string.VIDEOLOSS);
                break;
            case 8:
                faultName = app.getResources().getString(R.string.LOWVOL);
                break;
            case 9:
                faultName = app.getResources().getString(R.string.HIGHVOL);
                break;
            case 10:
                faultName = app.getResources().getString(R.string.LOWTEMP);
                break;
            case 11:
                faultName = app.getResources().getString(R.string.HIGHTEMP);
                break;
            case 12:
                faultName = app.getResources().getString(R.string.SDNO);
                break;
            case 13:
                faultName = app.getResources().getString(R.string.SDMUCH);
                break;
            case 14:
                faultName = app.getResources().getString(R.string.HDDNO);
                break;
            case 15:
                faultName = app.getResources().getString(R.string.HDDMUCH);
                break;
            case 16:
                faultName = app.getResources().getString(R.string.DIGINO);
                break;
            case 17:
                faultName = app.getResources().getString(R.string.DIGIMUCH);
                break;
            case 18:
                faultName = app.getResources().getString(R.string.ANALNO);
                break;
            case 19:
                faultName = app.getResources().getString(R.string.ANALMUCH);
                break;
            case 20:
                faultName = app.getResources().getString(R.string.WIRENO);
                break;
            case 21:
                faultName = app.getResources().getString(R.string.WIREMUCH);
                break;
            case 22:
                faultName = app.getResources().getString(R.string.WIFINO);
                break;
            case 23:
                faultName = app.getResources().getString(R.string.WIFIMUCH);
                break;
            case 24:
                faultName = app.getResources().getString(R.string.GPSNO);
                break;
            case 25:
                faultName = app.getResources().getString(R.string.GPSMUCH);
                break;
            case 26:
                faultName = app.getResources().getString(R.string.CP4NO);
                break;
            case 27:
                faultName = app.getResources().getString(R.string.CP4MUCH);
                break;
            case 28:
                faultName = app.getResources().getString(R.string.SERINO);
                break;
            case 29:
                faultName = app.getResources().getString(R.string.SERIMUCH);
                break;
            case 30:
                faultName = app.getResources().getString(R.string.WRITEERR);
                break;
            case 31:
                faultName = app.getResources().getString(R.string.SERISTAT);
                break;
            case 32:
                faultName = app.getResources().getString(R.string.SUBMFAULT);
                break;
            case 33:
                faultName = app.getResources().getString(R.string.ENCRFAULT);
                break;
            case 34:
                faultName = app.getResources().getString(R.string.AIBOXCERR);
                break;
            case 35:
                faultName = app.getResources().getString(R.string.REWATCHCERR);
                break;
            case 36:
                faultName = app.getResources().getString(R.string.DSMCERR);
                break;
            case 37:
                faultName = app.getResources().getString(R.string.ADASCERR);
                break;
            // Any code outside 0 to 37, negatives included, returns null rather than a fallback,
            // so callers must check before using the text.
            default:
                faultName = null;
                break;
        }

        return faultName;
    }

    /**
     * 通讯模块 type : 0有线 1无线 2 3G 3 4G
     * @param context
     * @param communicationModule
     * @return
     */
    public static String getCommunicationModule(Context context,int communicationModule) {
        // Codes 0 to 3 each have their own label. Every other value, negative or above 3, gets the
        // adaptive-module label, so the method never returns null.
        if (communicationModule == 0) {
            return context.getResources().getString(R.string.server_conn_wired_module);
        } else if (communicationModule == 1) {
            return context.getResources().getString(R.string.server_conn_wifi_module);
        } else if (communicationModule == 2) {
            return context.getResources().getString(R.string.server_conn_three_g_module);
        } else if (communicationModule == 3) {
            return context.getResources().getString(R.string.server_conn_four_g_module);
        } else {
            return context.getResources().getString(R.string.server_conn_adaptive_module);
        }
    }



    /**
     * Gives the protocol-type label. Codes 0 to 23, 26 and 42 are recognised. The gaps 24, 25 and
     * 27 to 41, codes above 42 and negatives all fall back to the same label as 0, so the text
     * alone cannot tell an unknown protocol from code 0.
     */
    public static String getProtocolType(Context context, int protocol) {
        if (protocol == 0) {
            return context.getResources().getString(R.string.protocol_type_n9m);
        }  else if (protocol == 1) {
            return context.getResources().getString(R.string.protocol_type_zhida);
        } else if (protocol == 2) {
            return context.getResources().getString(R.string.protocol_type_808);
        } else if (protocol == 3) {
            return context.getResources().getString(R.string.protocol_type_yunwei);
        } else if (protocol == 4) {
            return context.getResources().getString(R.string.protocol_type_iccard);
        } else if (protocol == 5) {
            return context.getResources().getString(R.string.protocol_type_bokang);
        } else if (protocol == 6) {
            return context.getResources().getString(R.string.protocol_type_tongka);
        } else if (protocol == 7) {
            return context.getResources().getString(R.string.protocol_type_thoreb);
        } else if (protocol == 8) {
            return context.getResources().getString(R.string.protocol_type_fxs);
        } else if (protocol == 9) {
            return context.getResources().getString(R.string.protocol_type_hisense);
        } else if (protocol == 10) {
            return context.getResources().getString(R.string.protocol_type_sufute);
        } else if (protocol == 11) {
            return context.getResources().getString(R.string.protocol_type_bafangda);
        } else if (protocol == 12) {
            return context.getResources().getString(R.string.protocol_type_yida);
        } else if (protocol == 13) {
            return context.getResources().getString(R.string.protocol_type_ant);
        } else if (protocol == 14) {
            return context.getResources().getString(R.string.protocol_type_fuhuang);
        } else if (protocol == 15) {
            return context.getResources().getString(R.string.protocol_type_lecip_its);
        } else if (protocol == 16) {
            return context.getResources().getString(R.string.protocol_type_qdjiaoyun);
        } else if (protocol == 17) {
            return context.getResources().getString(R.string.protocol_type_905);
        } else if(protocol==18){
            return context.getResources().getString(R.string.protocol_type_twhbs);//TWHBS
        } else if(protocol==19){
            return context.getResources().getString(R.string.protocol_type_ntc);//NTC
        } else if (protocol == 20) {
            return context.getResources().getString(R.string.protocol_type_sanlianic);
        } else if (protocol == 21) {
            return context.getResources().getString(R.string.protocol_type_xlyikatong);
        } else if (protocol == 22) {
            return context.getResources().getString(R.string.protocol_type_zhatu);
        } else if (protocol == 23) {
            return context.getResources().getString(R.string.protocol_type_tongda);
        } else if (protocol == 26) {
            return context.getResources().getString(R.string.protocol_type_led);
        } else if (protocol == 42) {
            // Code 42 is the only branch that returns a literal instead of a resource, so this
            // label is the same in every locale.
            return "28181";
        } else {
            return context.getResources().getString(R.string.protocol_type_n9m);
        }
    }

    /**
     * Returns a string resource id rather than text, so the caller must resolve it itself. Codes 1
     * to 8 map to fault_1 to fault_8, and 0, negatives and anything above 8 map to
     * R.string.unknown. This is a different code space from getFaultName, where 0 is a real fault.
     */
    public static int getFaultResourceId(int serialPortStatus) {
        // An arrow-form switch expression must yield a value for every input, so the default arm
        // is required and every status gets some resource id.
        return switch (serialPortStatus) {
            case 1 -> R.string.fault_1;
            case 2 -> R.string.fault_2;
            case 3 -> R.string.fault_3;
            case 4 -> R.string.fault_4;
            case 5 -> R.string.fault_5;
            case 6 -> R.string.fault_6;
            case 7 -> R.string.fault_7;
            case 8 -> R.string.fault_8;
            default -> R.string.unknown;
        };
    }

    /**
     * Returns the string resource id for an IO use type. Types 1 to 36 map to io_status_use_1 to
     * io_status_use_36 by the same number, while 0 and every value outside that range share
     * io_status_use_0.
     */
    public static int getIOUseResourceId(int type) {
        return switch (type) {
            case 1 -> R.string.io_status_use_1;
            case 2 -> R.string.io_status_use_2;
            case 3 -> R.string.io_status_use_3;
            case 4 -> R.string.io_status_use_4;
            case 5 -> R.string.io_status_use_5;
            case 6 -> R.string.io_status_use_6;
            case 7 -> R.string.io_status_use_7;
            case 8 -> R.string.io_status_use_8;
            case 9 -> R.string.io_status_use_9;
            case 10 -> R.string.io_status_use_10;
            case 11 -> R.string.io_status_use_11;
            case 12 -> R.string.io_status_use_12;
            case 13 -> R.string.io_status_use_13;
            case 14 -> R.string.io_status_use_14;
            case 15 -> R.string.io_status_use_15;
            case 16 -> R.string.io_status_use_16;
            case 17 -> R.string.io_status_use_17;
            case 18 -> R.string.io_status_use_18;
            case 19 -> R.string.io_status_use_19;
            case 20 -> R.string.io_status_use_20;
            case 21 -> R.string.io_status_use_21;
            case 22 -> R.string.io_status_use_22;
            case 23 -> R.string.io_status_use_23;
            case 24 -> R.string.io_status_use_24;
            case 25 -> R.string.io_status_use_25;
            case 26 -> R.string.io_status_use_26;
            case 27 -> R.string.io_status_use_27;
            case 28 -> R.string.io_status_use_28;
            case 29 -> R.string.io_status_use_29;
            case 30 -> R.string.io_status_use_30;
            case 31 -> R.string.io_status_use_31;
            case 32 -> R.string.io_status_use_32;
            case 33 -> R.string.io_status_use_33;
            case 34 -> R.string.io_status_use_34;
            case 35 -> R.string.io_status_use_35;
            case 36 -> R.string.io_status_use_36;
            default -> R.string.io_status_use_0;
        };
    }

}
