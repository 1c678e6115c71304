/*
 * Turns vehicle JSON records into one shared GdsObdInfo, and turns six-axis sensor readings into
 * formatted text posted to a Handler. Both OBD parsers write into the object from
 * GdsObdInfo.getInstance() and return that same reference, so fields from earlier records stay
 * until a later record overwrites them. For each key present, they store the value and raise that
 * field's counter. obdParseJson reads DS_ID_* keys and lets JSONException escape; parseJson reads
 * short keys from raw text and returns null on bad JSON. sixAxisParseJson scales six raw readings
 * through formartSixData and posts the result under UPDATA_SIXaxis.
 */
package com.prirotor.mdvr.direct.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.prirotor.mdvr.direct.entity.GdsObdInfo;
import com.prirotor.mdvr.direct.entity.SixInfo;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class ObdUtils {
    /**
     * Message.what code set by sixAxisParseJson, so a receiving Handler can tell six-axis results
     * apart from other messages it gets.
     */
    public static final int UPDATA_SIXaxis = 26;
    /**
     * Shared by formartSixData; the pattern prints at least one integer digit and exactly two
     * decimals, rounding the rest, so 1.0 prints as 1.00 and 0.0107 as 0.01.
     */
    public static DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
    /**
     * Fetched once at class load; every parse call mutates this instance, so its fields and
     * counters accumulate across calls and across both parse methods.
     */
    private static GdsObdInfo mObdInfo = GdsObdInfo.getInstance();

    /**
     * Synchronized on the class, as parseJson is, so two records never interleave their writes to
     * mObdInfo. Each block checks has() first, so absent keys leave the earlier value and counter
     * untouched. In every block the counter is raised before the value is read, so a value getInt
     * cannot convert still counts once; the JSONException then ends the method, leaving the blocks
     * above it applied and those below skipped.
     */
    public static synchronized GdsObdInfo obdParseJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("DS_ID_ENERGY_TYPE")) {
            mObdInfo.setEnergyTypeCount(mObdInfo.getEnergyTypeCount() + 1);
            // Read as an int, unlike most fields here, which are kept as strings; getInt throws
            // JSONException when the value cannot be read as a number.
            mObdInfo.setEnergyType(jsonObject.getInt("DS_ID_ENERGY_TYPE"));
        }
        // Values read with getString are stored as the record's text with no numeric check or unit
        // conversion, e.g. "12345.6" stays "12345.6".
        if (jsonObject.has("DS_ID_HD_GROSS_VEHICLE_RANGE")) {
            mObdInfo.setAllMileageCount(mObdInfo.getAllMileageCount() + 1);
            mObdInfo.setAllMileage(jsonObject.getString("DS_ID_HD_GROSS_VEHICLE_RANGE"));
        }
        // This key and DS_ID_HD_GROSS_VEHICLE_RANGE above both write allMileage and both increment
        // its counter. When both are present in one object, the calculated value wins and the
        // counter rises by two.
        if (jsonObject.has("DS_ID_OBD_CALC_MILEAGE")) {
            mObdInfo.setAllMileageCount(mObdInfo.getAllMileageCount() + 1);
            mObdInfo.setAllMileage(jsonObject.getString("DS_ID_OBD_CALC_MILEAGE"));
        }
        if (jsonObject.has("DS_ID_HD_VEHICLES_TRAVEL")) {
            mObdInfo.setTravelDistanceCount(mObdInfo.getTravelDistanceCount() + 1);
            mObdInfo.setTravelDistance(jsonObject.getString("DS_ID_HD_VEHICLES_TRAVEL"));
        }
        if (jsonObject.has("DS_ID_TOTAL_BURNOFF")) {
            mObdInfo.setAllOilCount(mObdInfo.getAllOilCount() + 1);
            mObdInfo.setAllOil(jsonObject.getString("DS_ID_TOTAL_BURNOFF"));
        }
        if (jsonObject.has("DS_ID_HD_SHORT_BURNOFF")) {
            mObdInfo.setTravelOilCount(mObdInfo.getTravelOilCount() + 1);
            mObdInfo.setTravelOil(jsonObject.getString("DS_ID_HD_SHORT_BURNOFF"));
        }
        // The L_H key fills fuelEconomy and the L_100KM key fills otherFuelEconomy; they are
        // separate fields with separate counters, so a record may carry either or both.
        if (jsonObject.has("DS_ID_HD_FUEL_ECONOMY_L_H")) {
            mObdInfo.setFuelEconomyCount(mObdInfo.getFuelEconomyCount() + 1);
            mObdInfo.setFuelEconomy(jsonObject.getString("DS_ID_HD_FUEL_ECONOMY_L_H"));
        }
        if (jsonObject.has("DS_ID_HD_FUEL_ECONOMY_L_100KM")) {
            mObdInfo.setOtherFuelEconomyCount(mObdInfo.getOtherFuelEconomyCount() + 1);
            mObdInfo.setOtherFuelEconomy(jsonObject.getString("DS_ID_HD_FUEL_ECONOMY_L_100KM"));
        }
        if (jsonObject.has("DS_ID_ENGINE_RPM")) {
            mObdInfo.setRotationSpeedCount(mObdInfo.getRotationSpeedCount() + 1);
            mObdInfo.setRotationSpeed(jsonObject.getString("DS_ID_ENGINE_RPM"));
        }
        // Three speed sources (DS_ID_SPEED, DS_ID_GDS_SPEED, DS_ID_PULSE_SPEED) land in three
        // separate fields; nothing here picks one over another.
        if (jsonObject.has("DS_ID_SPEED")) {
            mObdInfo.setObdSpeedCount(mObdInfo.getObdSpeedCount() + 1);
            mObdInfo.setObdSpeed(jsonObject.getString("DS_ID_SPEED"));
        }
        if (jsonObject.has("DS_ID_GDS_SPEED")) {
            mObdInfo.setGdsSpeedCount(mObdInfo.getGdsSpeedCount() + 1);
            mObdInfo.setGdsSpeed(jsonObject.getString("DS_ID_GDS_SPEED"));
        }
        if (jsonObject.has("DS_ID_PULSE_SPEED")) {
            mObdInfo.setPulseSpeedCount(mObdInfo.getPulseSpeedCount() + 1);
            mObdInfo.setPulseSpeed(jsonObject.getString("DS_ID_PULSE_SPEED"));
        }
        if (jsonObject.has("DS_ID_BATTERY_VOLTAGE")) {
            mObdInfo.setVoltageCount(mObdInfo.getVoltageCount() + 1);
            mObdInfo.setVoltage(jsonObject.getString("DS_ID_BATTERY_VOLTAGE"));
        }
        if (jsonObject.has("DS_ID_WATER_TMP")) {
            mObdInfo.setWaterTmCount(mObdInfo.getWaterTmCount() + 1);
            mObdInfo.setWaterTem(jsonObject.getString("DS_ID_WATER_TMP"));
        }
        if (jsonObject.has("DS_ID_INTAKE_PRESSURE")) {
            mObdInfo.setInletPressureCount(mObdInfo.getInletPressureCount() + 1);
            mObdInfo.setInletPressure(jsonObject.getString("DS_ID_INTAKE_PRESSURE"));
        }
        if (jsonObject.has("DS_ID_AIR_FLOW")) {
            mObdInfo.setAirFlowCount(mObdInfo.getAirFlowCount() + 1);
            mObdInfo.setAirFlow(jsonObject.getString("DS_ID_AIR_FLOW"));
        }
        if (jsonObject.has("DS_ID_FUEL_CHARGE")) {
            mObdInfo.setFuelInjecCount(mObdInfo.getFuelInjecCount() + 1);
            mObdInfo.setFuelInjec(jsonObject.getString("DS_ID_FUEL_CHARGE"));
        }
        if (jsonObject.has("DS_ID_ENGINE_LOAD")) {
            mObdInfo.setEngineLoadCount(mObdInfo.getEngineLoadCount() + 1);
            mObdInfo.setEngineLoad(jsonObject.getString("DS_ID_ENGINE_LOAD"));
        }
        if (jsonObject.has("DS_ID_ACCELERATOR")) {
            mObdInfo.setThrottlePoCount(mObdInfo.getThrottlePoCount() + 1);
            mObdInfo.setThrottlePo(jsonObject.getString("DS_ID_ACCELERATOR"));
        }
        // Clutch, foot brake and hand brake states, like air condition and OBD status further
        // down, go through getInt, so a non-numeric value at any of these keys throws and ends
        // parsing there.
        if (jsonObject.has("DS_ID_CLUTCH")) {
            mObdInfo.setSlutchStatusCount(mObdInfo.getSlutchStatusCount() + 1);
            mObdInfo.setSlutchStatus(jsonObject.getInt("DS_ID_CLUTCH"));
        }
        if (jsonObject.has("DS_ID_OBD_STATISTICS_BREAK")) {
            mObdInfo.setFootBreakStatusCount(mObdInfo.getFootBreakStatusCount() + 1);
            mObdInfo.setFootBreakStatus(jsonObject.getInt("DS_ID_OBD_STATISTICS_BREAK"));
        }
        if (jsonObject.has("DS_ID_OBD_STATISTICS_HAND_BREAK")) {
            mObdInfo.setHandBreakStatusCount(mObdInfo.getHandBreakStatusCount() + 1);
            mObdInfo.setHandBreakStatus(jsonObject.getInt("DS_ID_OBD_STATISTICS_HAND_BREAK"));
        }
        if (jsonObject.has("DS_ID_STALLS")) {
            mObdInfo.setStallsCount(mObdInfo.getStallsCount() + 1);
            mObdInfo.setStalls(jsonObject.getString("DS_ID_STALLS"));
        }
        if (jsonObject.has("DS_ID_TORQUE")) {
            mObdInfo.setTorqueCount(mObdInfo.getTorqueCount() + 1);
            mObdInfo.setTorque(jsonObject.getString("DS_ID_TORQUE"));
        }
        if (jsonObject.has("DS_ID_AIR_CONDITION")) {
            mObdInfo.setAirConditionCount(mObdInfo.getAirConditionCount() + 1);
            mObdInfo.setAirCondition(jsonObject.getInt("DS_ID_AIR_CONDITION"));
        }
        if (jsonObject.has("DS_ID_ENGINE_STATUS")) {
            mObdInfo.setEngineRunStatusCount(mObdInfo.getEngineRunStatusCount() + 1);
            mObdInfo.setEngineRunStatus(jsonObject.getString("DS_ID_ENGINE_STATUS"));
        }
        if (jsonObject.has("DS_ID_FRONT_OXYSENSOR")) {
            mObdInfo.setFrontOxySensorCount(mObdInfo.getFrontOxySensorCount() + 1);
            mObdInfo.setFrontOxySensor(jsonObject.getString("DS_ID_FRONT_OXYSENSOR"));
        }
        if (jsonObject.has("DS_ID_BACK_OXYSENSOR")) {
            mObdInfo.setBackOxySensorCount(mObdInfo.getBackOxySensorCount() + 1);
            mObdInfo.setBackOxySensor(jsonObject.getString("DS_ID_BACK_OXYSENSOR"));
        }
        if (jsonObject.has("DS_ID_UREAL_LEVEL")) {
            mObdInfo.setUreaLevelCount(mObdInfo.getUreaLevelCount() + 1);
            mObdInfo.setUreaLevel(jsonObject.getString("DS_ID_UREAL_LEVEL"));
        }
        if (jsonObject.has("DS_ID_SCRWORK_STATUS")) {
            mObdInfo.setScrWorkStatusCount(mObdInfo.getScrWorkStatusCount() + 1);
            mObdInfo.setScrWorkStatus(jsonObject.getString("DS_ID_SCRWORK_STATUS"));
        }
        if (jsonObject.has("DS_ID_N2O_OVERRUN_ALARMS")) {
            mObdInfo.setN2oOverrunAlarmStatusCount(mObdInfo.getN2oOverrunAlarmStatusCount() + 1);
            mObdInfo.setN2oOverrunAlarmStatus(jsonObject.getString("DS_ID_N2O_OVERRUN_ALARMS"));
        }
        if (jsonObject.has("DS_ID_NOX_VALUE")) {
            mObdInfo.setNoxValueCount(mObdInfo.getNoxValueCount() + 1);
            mObdInfo.setNoxValue(jsonObject.getString("DS_ID_NOX_VALUE"));
        }
        if (jsonObject.has("DS_ID_OBD_STATUS")) {
            mObdInfo.setObdStatusCount(mObdInfo.getObdStatusCount() + 1);
            mObdInfo.setObdStatus(jsonObject.getInt("DS_ID_OBD_STATUS"));
        }
        // Always the shared instance, not a copy; a caller holding an earlier return sees it
        // change on the next parse.
        return mObdInfo;
    }


    /**
     * obtainMessage takes a Message from the handler's pool and sets that handler as its target
     * before it is queued; handler must not be null.
     */
    public static void sendMessage(Handler handler, int code, String msg) {
        Message message = handler.obtainMessage();
        message.what = code;
        message.obj = msg;
        handler.sendMessage(message);
    }

    /**
     * Only when ty is 6 does the method read the object; for any other value it returns without
     * sending anything. For type 6, all six keys must be present, since a missing one makes getInt
     * throw before any message is sent.
     */
    public static void sixAxisParseJson(Handler handler, JSONObject jsonObject, int ty) throws JSONException {
        // only type 6 carries six-axis data
        if (ty == 6) {
            int xACC = jsonObject.getInt("xACC");
            int yACC = jsonObject.getInt("yACC");
            int zACC = jsonObject.getInt("zACC");
            int xANG = jsonObject.getInt("xANG");
            int yANG = jsonObject.getInt("yANG");
            int zANG = jsonObject.getInt("zANG");

            // A fresh Message rather than obtainMessage; handler.sendMessage sets the target
            // itself, so delivery works the same.
            Message message = new Message();
            message.what = UPDATA_SIXaxis;
            message.obj = formartSixData(xACC, yACC, zACC, xANG, yANG, zANG);
            handler.sendMessage(message);
        }

    }

    /**
     * Parameters arrive with accelerations first, but SixInfo is built with the three angles
     * first, so changing either order mixes up the fields.
     */
    private static SixInfo formartSixData(int xACC, int yACC, int zACC, int xANG, int yANG, int zANG) {
        //格式化六轴数据，angle*10再除以164.0得到角速度，divide 4096.0得到加速度
        //angle注意使用（short）转型，因为0xffd4会变成ffffffd4
        String formatXACC = df.format((short) xACC / 4096.0); //保留2位小数，不足的补0
        // The cast keeps the low 16 bits as a signed value: a raw 0xffd4 becomes -44, and -44 /
        // 4096.0 = -0.0107, which prints as -0.01; a raw 4096 gives 1.00.
        String formatYACC = df.format((short) yACC / 4096.0);
        String formatZACC = df.format((short) zACC / 4096.0);
        // The cast applies before the multiply, so the short is widened back to int, multiplied by
        // 10, then divided as a double: raw 0xffd4 gives -44 * 10 / 164.0 = -2.68, and raw 164
        // gives 10.00.
        String formatXANG = df.format((short) xANG * 10 / 164.0);
        String formatYANG = df.format((short) yANG * 10 / 164.0);
        String formatZANG = df.format((short) zANG * 10 / 164.0);

        return new SixInfo(formatXANG, formatYANG, formatZANG, formatXACC, formatYACC, formatZACC);
    }


    /**
     * 解析OBD数据类
     *
     * @param data obd数据
     * @return 解析结果，解析失败返回null
     */
    public static synchronized GdsObdInfo parseJson(String data) {

        // Short keys map onto the same fields as obdParseJson's DS_ID_* keys, e.g. T to
        // allMileage, R to rotationSpeed, OS to obdStatus. Here each value is stored before its
        // counter rises, so a getInt that throws leaves that counter unchanged, while fields set
        // by earlier blocks of the same record stay set.
        try {
            // Text that is not a JSON object throws here, before mObdInfo is touched, so in that
            // case the null return means nothing changed.
            JSONObject obdObj = new JSONObject(data);
            if (obdObj.has("ET")) {
                mObdInfo.setEnergyType(obdObj.getInt("ET"));
                mObdInfo.setEnergyTypeCount(mObdInfo.getEnergyTypeCount() + 1);

            }

            // T is the only mileage key in this parser; nothing else here writes allMileage.
            if (obdObj.has("T")) {
                mObdInfo.setAllMileage(obdObj.getString("T"));
                mObdInfo.setAllMileageCount(mObdInfo.getAllMileageCount() + 1);

            }

            if (obdObj.has("TY")) {
                mObdInfo.setAllOil(obdObj.getString("TY"));
                mObdInfo.setAllOilCount(mObdInfo.getAllOilCount() + 1);
            }

            if (obdObj.has("DL")) {
                mObdInfo.setTravelDistance(obdObj.getString("DL"));
                mObdInfo.setTravelDistanceCount(mObdInfo.getTravelDistanceCount() + 1);

            }

            if (obdObj.has("DY")) {
                mObdInfo.setTravelOil(obdObj.getString("DY"));
                mObdInfo.setTravelOilCount(mObdInfo.getTravelOilCount() + 1);

            }

            if (obdObj.has("FEH")) {
                mObdInfo.setFuelEconomy(obdObj.getString("FEH"));
                mObdInfo.setFuelEconomyCount(mObdInfo.getFuelEconomyCount() + 1);

            }

            if (obdObj.has("FEM")) {
                mObdInfo.setOtherFuelEconomy(obdObj.getString("FEM"));
                mObdInfo.setOtherFuelEconomyCount(mObdInfo.getOtherFuelEconomyCount() + 1);

            }

            if (obdObj.has("R")) {
                mObdInfo.setRotationSpeed(obdObj.getString("R"));
                mObdInfo.setRotationSpeedCount(mObdInfo.getRotationSpeedCount() + 1);

            }

            if (obdObj.has("S")) {
                mObdInfo.setObdSpeed(obdObj.getString("S"));
                mObdInfo.setObdSpeedCount(mObdInfo.getObdSpeedCount() + 1);

            }

            if (obdObj.has("GS")) {
                mObdInfo.setGdsSpeed(obdObj.getString("GS"));
                mObdInfo.setGdsSpeedCount(mObdInfo.getGdsSpeedCount() + 1);

            }

            if (obdObj.has("PS")) {
                mObdInfo.setPulseSpeed(obdObj.getString("PS"));
                mObdInfo.setPulseSpeedCount(mObdInfo.getPulseSpeedCount() + 1);

            }

            if (obdObj.has("BV")) {
                mObdInfo.setVoltage(obdObj.getString("BV"));
                mObdInfo.setVoltageCount(mObdInfo.getVoltageCount() + 1);

            }

            if (obdObj.has("WT")) {
                mObdInfo.setWaterTem(obdObj.getString("WT"));
                mObdInfo.setWaterTmCount(mObdInfo.getWaterTmCount() + 1);

            }

            if (obdObj.has("INP")) {
                mObdInfo.setInletPressure(obdObj.getString("INP"));
                mObdInfo.setInletPressureCount(mObdInfo.getInletPressureCount() + 1);

            }

            if (obdObj.has("INS")) {
                mObdInfo.setAirFlow(obdObj.getString("INS"));
                mObdInfo.setAirFlowCount(mObdInfo.getAirFlowCount() + 1);

            }

            if (obdObj.has("FC")) {
                mObdInfo.setFuelInjec(obdObj.getString("FC"));
                mObdInfo.setFuelInjecCount(mObdInfo.getFuelInjecCount() + 1);

            }

            if (obdObj.has("EL")) {
                mObdInfo.setEngineLoad(obdObj.getString("EL"));
                mObdInfo.setEngineLoadCount(mObdInfo.getEngineLoadCount() + 1);

            }

            if (obdObj.has("A")) {
                mObdInfo.setThrottlePo(obdObj.getString("A"));
                mObdInfo.setThrottlePoCount(mObdInfo.getThrottlePoCount() + 1);

            }

            if (obdObj.has("CS")) {
                mObdInfo.setSlutchStatus(obdObj.getInt("CS"));
                mObdInfo.setSlutchStatusCount(mObdInfo.getSlutchStatusCount() + 1);

            }

            if (obdObj.has("B")) {
                mObdInfo.setFootBreakStatus(obdObj.getInt("B"));
                mObdInfo.setFootBreakStatusCount(mObdInfo.getFootBreakStatusCount() + 1);

            }

            if (obdObj.has("HB")) {
                mObdInfo.setHandBreakStatus(obdObj.getInt("HB"));
                mObdInfo.setHandBreakStatusCount(mObdInfo.getHandBreakStatusCount() + 1);

            }

            if (obdObj.has("GR")) {
                mObdInfo.setStalls(obdObj.getString("GR"));
                mObdInfo.setStallsCount(mObdInfo.getStallsCount() + 1);

            }
            if (obdObj.has("TK")) {
                mObdInfo.setTorque(obdObj.getString("TK"));
                mObdInfo.setTorqueCount(mObdInfo.getTorqueCount() + 1);

            }
            if (obdObj.has("TC")) {
                mObdInfo.setAirCondition(obdObj.getInt("TC"));
                mObdInfo.setAirConditionCount(mObdInfo.getAirConditionCount() + 1);

            }
            if (obdObj.has("TE")) {
                mObdInfo.setEngineRunStatus(obdObj.getString("TE"));
                mObdInfo.setEngineRunStatusCount(mObdInfo.getEngineRunStatusCount() + 1);

            }
            if (obdObj.has("HS")) {
                mObdInfo.setFrontOxySensor(obdObj.getString("HS"));
                mObdInfo.setFrontOxySensorCount(mObdInfo.getFrontOxySensorCount() + 1);

            }
            if (obdObj.has("AS")) {
                mObdInfo.setBackOxySensor(obdObj.getString("AS"));
                mObdInfo.setBackOxySensorCount(mObdInfo.getBackOxySensorCount() + 1);

            }
            if (obdObj.has("UL")) {
                mObdInfo.setUreaLevel(obdObj.getString("UL"));
                mObdInfo.setUreaLevelCount(mObdInfo.getUreaLevelCount() + 1);

            }
            if (obdObj.has("SCR")) {
                mObdInfo.setScrWorkStatus(obdObj.getString("SCR"));
                mObdInfo.setScrWorkStatusCount(mObdInfo.getScrWorkStatusCount() + 1);

            }

            // has() matches whole key names, so a record carrying only NOO does not trigger the NO
            // block below, and the reverse also holds.
            if (obdObj.has("NOO")) {
                mObdInfo.setN2oOverrunAlarmStatus(obdObj.getString("NOO"));
                mObdInfo.setN2oOverrunAlarmStatusCount(mObdInfo.getN2oOverrunAlarmStatusCount() + 1);

            }

            if (obdObj.has("NO")) {
                mObdInfo.setNoxValue(obdObj.getString("NO"));
                mObdInfo.setNoxValueCount(mObdInfo.getNoxValueCount() + 1);

            }

            if (obdObj.has("OS")) {
                mObdInfo.setObdStatus(obdObj.getInt("OS"));
                mObdInfo.setObdStatusCount(mObdInfo.getObdStatusCount() + 1);

            }
            // DS is read only by this parser; it sets obdPickStatus but raises
            // obdPickCollectStatusCount.
            if (obdObj.has("DS")) {
                mObdInfo.setObdPickStatus(obdObj.getInt("DS"));
                mObdInfo.setObdPickCollectStatusCount(mObdInfo.getObdPickCollectStatusCount() + 1);
            }

            return mObdInfo;
        } catch (JSONException e) {
            Log.e("JsonException", "JsonException is " + e.getMessage());
        }
        return null;
    }

}
