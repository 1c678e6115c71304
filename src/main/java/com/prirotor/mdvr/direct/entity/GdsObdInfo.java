/*
 * Gathers one snapshot of vehicle diagnostic readings, storing each reading beside its own int
 * counter, and hands out a lazily created shared instance through getInstance. Most readings are
 * Strings that start as empty text, and a few states are ints, two of which start at -1 instead of
 * 0. Counters and readings are independent fields, and each setter changes only its own field, so
 * any rule linking a counter to its reading is kept by the calling code. Because getInstance gives
 * every caller the same object, a write through it is seen by all later readers of that instance.
 */
package com.prirotor.mdvr.direct.entity;

public class GdsObdInfo {

    /**
     * Starts at -1 rather than Java's int default of 0. obdStatus does the same, while every other
     * int state in this class starts at 0.
     */
    private int obdPickStatus = -1;//OBD采集状态
    /**
     * Counter for the pick status. Its name differs from the value's, and its accessors are
     * getObdPickCollectStatusCount and setObdPickCollectStatusCount.
     */
    private int obdPickCollectStatusCount;

    /**
     * Kept as an int, unlike most readings here, and starts at 0, so an energy type that was never
     * set reads the same as one set to 0.
     */
    private int energyType;//能源类型
    private int energyTypeCount;//能源类型

    /**
     * String readings start as empty text instead of null, so their getters return non-null until
     * a setter is given null. Values are stored exactly as received, with no number parsing or
     * unit handling.
     */
    private String allMileage = "";//总里程
    /**
     * Every counter, this one included, starts at 0 and is changed only by its own setter; setting
     * the reading above leaves it untouched.
     */
    private int allMileageCount;//总里程

    private String allOil = "";//总油量
    private int allOilCount;//总油量

    private String travelDistance = "";//行程里程
    private int travelDistanceCount;//行程里程

    private String travelOil = "";//行程油耗
    private int travelOilCount;//行程油耗

    private String fuelEconomy = "";//百公里油耗
    private int fuelEconomyCount;//百公里油耗

    /**
     * A second fuel economy reading held apart from fuelEconomy; the class never compares or
     * reconciles the two.
     */
    private String otherFuelEconomy = "";//百公里油耗
    private int otherFuelEconomyCount;

    private String rotationSpeed = "";//转速
    private int rotationSpeedCount;//转速

    /**
     * Three separate speed readings follow (obd, gds and pulse), each with its own counter; the
     * class keeps all three and favours none of them.
     */
    private String obdSpeed = "";//obd速度
    private int obdSpeedCount;//obd速度

    private String gdsSpeed = "";//gds速度
    private int gdsSpeedCount;//gds速度

    private String pulseSpeed = "";//脉冲速度
    private int pulseSpeedCount;//脉冲速度

    private String voltage = "";//电压
    private int voltageCount;//电压

    private String waterTem = "";//循环冷却剂温度
    /**
     * The counter for waterTem is named waterTmCount, and its accessors are getWaterTmCount and
     * setWaterTmCount, so a search on the value's name does not find them.
     */
    private int waterTmCount;//循环冷却剂温度

    private String inletPressure = "";//进气压力
    private int inletPressureCount;//进气压力

    private String airFlow = "";//空气流量
    private int airFlowCount;//空气流量

    private String fuelInjec = "";//喷油量
    private int fuelInjecCount;//燃油喷油量

    private String engineLoad = "";//发动机负载
    private int engineLoadCount;//发动机负载

    private String throttlePo = "";//节气门位置
    private int throttlePoCount;//节气门位置

    /**
     * The clutch, foot brake and hand brake states below are ints that start at 0 and are stored
     * with no check on their range.
     */
    private int slutchStatus; //离合器状态
    private int slutchStatusCount; //离合器状态

    private int footBreakStatus;//脚刹车状态
    private int footBreakStatusCount;//脚刹车状态

    private int handBreakStatus;//手刹车状态
    private int handBreakStatusCount;//手刹车状态

    /**
     * Gear position is held as text, unlike the int pedal and brake states above it.
     */
    private String stalls = "";// 档位
    private int stallsCount;// 档位

    private String torque = "";// 扭矩
    private int torqueCount;// 扭矩

    private int airCondition;// 空调状态
    private int airConditionCount;

    private String engineRunStatus = "";// 发动机状态
    private int engineRunStatusCount;// 发动机状态

    private String frontOxySensor = "";//前氧传感器
    private int frontOxySensorCount;//前氧传感器

    private String backOxySensor = "";//后氧传感器
    private int backOxySensorCount;//后氧传感器

    /**
     * The urea, SCR, N2O alarm and NOx readings below are Strings with their own counters, stored
     * as received like the engine readings above.
     */
    private String ureaLevel = "";// 尿素液位
    private int ureaLevelCount;// 尿素液位

    private String scrWorkStatus = "";//SCR工作状态
    private int scrWorkStatusCount;//SCR工作状态

    private String n2oOverrunAlarmStatus = "";//n2o过量报警状态
    private int n2oOverrunAlarmStatusCount;//n2o过量报警状态

    private String noxValue = ""; //NOx值
    private int noxValueCount; //NOx值


    /**
     * The second field that starts at -1; its counter starts at 0 like every other counter.
     */
    private int obdStatus = -1;
    private int obdStatusCount;

    /**
     * Backing field for getInstance. It stays null until the first call and then holds the one
     * object that getInstance created.
     */
    private static GdsObdInfo instance;


    public int getObdPickStatus() {
        return obdPickStatus;
    }

    public void setObdPickStatus(int obdPickStatus) {
        this.obdPickStatus = obdPickStatus;
    }

    public int getObdPickCollectStatusCount() {
        return obdPickCollectStatusCount;
    }

    public void setObdPickCollectStatusCount(int obdPickCollectStatusCount) {
        this.obdPickCollectStatusCount = obdPickCollectStatusCount;
    }

    public int getEnergyType() {
        return energyType;
    }

    public void setEnergyType(int energyType) {
        this.energyType = energyType;
    }

    public int getEnergyTypeCount() {
        return energyTypeCount;
    }

    public void setEnergyTypeCount(int energyTypeCount) {
        this.energyTypeCount = energyTypeCount;
    }

    public String getAllMileage() {
        return allMileage;
    }

    /**
     * Accepts null as well as text; after null is stored, getAllMileage returns null instead of
     * the empty default, and the same holds for every String setter here.
     */
    public void setAllMileage(String allMileage) {
        this.allMileage = allMileage;
    }

    public int getAllMileageCount() {
        return allMileageCount;
    }

    public void setAllMileageCount(int allMileageCount) {
        this.allMileageCount = allMileageCount;
    }

    public String getAllOil() {
        return allOil;
    }

    public void setAllOil(String allOil) {
        this.allOil = allOil;
    }

    public int getAllOilCount() {
        return allOilCount;
    }

    public void setAllOilCount(int allOilCount) {
        this.allOilCount = allOilCount;
    }

    public String getTravelDistance() {
        return travelDistance;
    }

    public void setTravelDistance(String travelDistance) {
        this.travelDistance = travelDistance;
    }

    public int getTravelDistanceCount() {
        return travelDistanceCount;
    }

    public void setTravelDistanceCount(int travelDistanceCount) {
        this.travelDistanceCount = travelDistanceCount;
    }

    public String getTravelOil() {
        return travelOil;
    }

    public void setTravelOil(String travelOil) {
        this.travelOil = travelOil;
    }

    public int getTravelOilCount() {
        return travelOilCount;
    }

    public void setTravelOilCount(int travelOilCount) {
        this.travelOilCount = travelOilCount;
    }

    public String getFuelEconomy() {
        return fuelEconomy;
    }

    /**
     * Stored as given; this class does not derive it from travelDistance and travelOil, although
     * both are held alongside it.
     */
    public void setFuelEconomy(String fuelEconomy) {
        this.fuelEconomy = fuelEconomy;
    }

    public int getFuelEconomyCount() {
        return fuelEconomyCount;
    }

    public void setFuelEconomyCount(int fuelEconomyCount) {
        this.fuelEconomyCount = fuelEconomyCount;
    }

    public String getOtherFuelEconomy() {
        return otherFuelEconomy;
    }

    public void setOtherFuelEconomy(String otherFuelEconomy) {
        this.otherFuelEconomy = otherFuelEconomy;
    }

    public int getOtherFuelEconomyCount() {
        return otherFuelEconomyCount;
    }

    public void setOtherFuelEconomyCount(int otherFuelEconomyCount) {
        this.otherFuelEconomyCount = otherFuelEconomyCount;
    }

    public String getRotationSpeed() {
        return rotationSpeed;
    }

    public void setRotationSpeed(String rotationSpeed) {
        this.rotationSpeed = rotationSpeed;
    }

    public int getRotationSpeedCount() {
        return rotationSpeedCount;
    }

    public void setRotationSpeedCount(int rotationSpeedCount) {
        this.rotationSpeedCount = rotationSpeedCount;
    }

    public String getObdSpeed() {
        return obdSpeed;
    }

    public void setObdSpeed(String obdSpeed) {
        this.obdSpeed = obdSpeed;
    }

    public int getObdSpeedCount() {
        return obdSpeedCount;
    }

    public void setObdSpeedCount(int obdSpeedCount) {
        this.obdSpeedCount = obdSpeedCount;
    }

    public String getGdsSpeed() {
        return gdsSpeed;
    }

    public void setGdsSpeed(String gdsSpeed) {
        this.gdsSpeed = gdsSpeed;
    }

    public int getGdsSpeedCount() {
        return gdsSpeedCount;
    }

    public void setGdsSpeedCount(int gdsSpeedCount) {
        this.gdsSpeedCount = gdsSpeedCount;
    }

    public String getPulseSpeed() {
        return pulseSpeed;
    }

    public void setPulseSpeed(String pulseSpeed) {
        this.pulseSpeed = pulseSpeed;
    }

    public int getPulseSpeedCount() {
        return pulseSpeedCount;
    }

    public void setPulseSpeedCount(int pulseSpeedCount) {
        this.pulseSpeedCount = pulseSpeedCount;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public int getVoltageCount() {
        return voltageCount;
    }

    public void setVoltageCount(int voltageCount) {
        this.voltageCount = voltageCount;
    }

    public String getWaterTem() {
        return waterTem;
    }

    public void setWaterTem(String waterTem) {
        this.waterTem = waterTem;
    }

    public int getWaterTmCount() {
        return waterTmCount;
    }

    public void setWaterTmCount(int waterTmCount) {
        this.waterTmCount = waterTmCount;
    }

    public String getInletPressure() {
        return inletPressure;
    }

    public void setInletPressure(String inletPressure) {
        this.inletPressure = inletPressure;
    }

    public int getInletPressureCount() {
        return inletPressureCount;
    }

    public void setInletPressureCount(int inletPressureCount) {
        this.inletPressureCount = inletPressureCount;
    }

    public String getAirFlow() {
        return airFlow;
    }

    public void setAirFlow(String airFlow) {
        this.airFlow = airFlow;
    }

    public int getAirFlowCount() {
        return airFlowCount;
    }

    public void setAirFlowCount(int airFlowCount) {
        this.airFlowCount = airFlowCount;
    }

    public String getFuelInjec() {
        return fuelInjec;
    }

    public void setFuelInjec(String fuelInjec) {
        this.fuelInjec = fuelInjec;
    }

    public int getFuelInjecCount() {
        return fuelInjecCount;
    }

    public void setFuelInjecCount(int fuelInjecCount) {
        this.fuelInjecCount = fuelInjecCount;
    }

    public String getEngineLoad() {
        return engineLoad;
    }

    public void setEngineLoad(String engineLoad) {
        this.engineLoad = engineLoad;
    }

    public int getEngineLoadCount() {
        return engineLoadCount;
    }

    public void setEngineLoadCount(int engineLoadCount) {
        this.engineLoadCount = engineLoadCount;
    }

    public String getThrottlePo() {
        return throttlePo;
    }

    public void setThrottlePo(String throttlePo) {
        this.throttlePo = throttlePo;
    }

    public int getThrottlePoCount() {
        return throttlePoCount;
    }

    public void setThrottlePoCount(int throttlePoCount) {
        this.throttlePoCount = throttlePoCount;
    }

    public int getSlutchStatus() {
        return slutchStatus;
    }

    public void setSlutchStatus(int slutchStatus) {
        this.slutchStatus = slutchStatus;
    }

    public int getSlutchStatusCount() {
        return slutchStatusCount;
    }

    public void setSlutchStatusCount(int slutchStatusCount) {
        this.slutchStatusCount = slutchStatusCount;
    }

    public int getFootBreakStatus() {
        return footBreakStatus;
    }

    public void setFootBreakStatus(int footBreakStatus) {
        this.footBreakStatus = footBreakStatus;
    }

    public int getFootBreakStatusCount() {
        return footBreakStatusCount;
    }

    public void setFootBreakStatusCount(int footBreakStatusCount) {
        this.footBreakStatusCount = footBreakStatusCount;
    }

    public int getHandBreakStatus() {
        return handBreakStatus;
    }

    public void setHandBreakStatus(int handBreakStatus) {
        this.handBreakStatus = handBreakStatus;
    }

    public int getHandBreakStatusCount() {
        return handBreakStatusCount;
    }

    public void setHandBreakStatusCount(int handBreakStatusCount) {
        this.handBreakStatusCount = handBreakStatusCount;
    }

    public String getStalls() {
        return stalls;
    }

    public void setStalls(String stalls) {
        this.stalls = stalls;
    }

    public int getStallsCount() {
        return stallsCount;
    }

    public void setStallsCount(int stallsCount) {
        this.stallsCount = stallsCount;
    }

    public String getTorque() {
        return torque;
    }

    public void setTorque(String torque) {
        this.torque = torque;
    }

    public int getTorqueCount() {
        return torqueCount;
    }

    public void setTorqueCount(int torqueCount) {
        this.torqueCount = torqueCount;
    }

    public int getAirCondition() {
        return airCondition;
    }

    public void setAirCondition(int airCondition) {
        this.airCondition = airCondition;
    }

    public int getAirConditionCount() {
        return airConditionCount;
    }

    public void setAirConditionCount(int airConditionCount) {
        this.airConditionCount = airConditionCount;
    }

    public String getEngineRunStatus() {
        return engineRunStatus;
    }

    public void setEngineRunStatus(String engineRunStatus) {
        this.engineRunStatus = engineRunStatus;
    }

    public int getEngineRunStatusCount() {
        return engineRunStatusCount;
    }

    public void setEngineRunStatusCount(int engineRunStatusCount) {
        this.engineRunStatusCount = engineRunStatusCount;
    }

    public String getFrontOxySensor() {
        return frontOxySensor;
    }

    public void setFrontOxySensor(String frontOxySensor) {
        this.frontOxySensor = frontOxySensor;
    }

    public int getFrontOxySensorCount() {
        return frontOxySensorCount;
    }

    public void setFrontOxySensorCount(int frontOxySensorCount) {
        this.frontOxySensorCount = frontOxySensorCount;
    }

    public String getBackOxySensor() {
        return backOxySensor;
    }

    public void setBackOxySensor(String backOxySensor) {
        this.backOxySensor = backOxySensor;
    }

    public int getBackOxySensorCount() {
        return backOxySensorCount;
    }

    public void setBackOxySensorCount(int backOxySensorCount) {
        this.backOxySensorCount = backOxySensorCount;
    }

    public String getUreaLevel() {
        return ureaLevel;
    }

    public void setUreaLevel(String ureaLevel) {
        this.ureaLevel = ureaLevel;
    }

    public int getUreaLevelCount() {
        return ureaLevelCount;
    }

    public void setUreaLevelCount(int ureaLevelCount) {
        this.ureaLevelCount = ureaLevelCount;
    }

    public String getScrWorkStatus() {
        return scrWorkStatus;
    }

    public void setScrWorkStatus(String scrWorkStatus) {
        this.scrWorkStatus = scrWorkStatus;
    }

    public int getScrWorkStatusCount() {
        return scrWorkStatusCount;
    }

    public void setScrWorkStatusCount(int scrWorkStatusCount) {
        this.scrWorkStatusCount = scrWorkStatusCount;
    }

    public String getN2oOverrunAlarmStatus() {
        return n2oOverrunAlarmStatus;
    }

    public void setN2oOverrunAlarmStatus(String n2oOverrunAlarmStatus) {
        this.n2oOverrunAlarmStatus = n2oOverrunAlarmStatus;
    }

    public int getN2oOverrunAlarmStatusCount() {
        return n2oOverrunAlarmStatusCount;
    }

    public void setN2oOverrunAlarmStatusCount(int n2oOverrunAlarmStatusCount) {
        this.n2oOverrunAlarmStatusCount = n2oOverrunAlarmStatusCount;
    }

    public String getNoxValue() {
        return noxValue;
    }

    public void setNoxValue(String noxValue) {
        this.noxValue = noxValue;
    }

    public int getNoxValueCount() {
        return noxValueCount;
    }

    public void setNoxValueCount(int noxValueCount) {
        this.noxValueCount = noxValueCount;
    }

    public int getObdStatus() {
        return obdStatus;
    }

    /**
     * Writing -1 here puts the field back to its starting value; any other int is stored without a
     * check.
     */
    public void setObdStatus(int obdStatus) {
        this.obdStatus = obdStatus;
    }

    public int getObdStatusCount() {
        return obdStatusCount;
    }

    public void setObdStatusCount(int obdStatusCount) {
        this.obdStatusCount = obdStatusCount;
    }

    /**
     * Creates the shared object on the first call and returns that same object on every later
     * call. The class still has its implicit public constructor, so new GdsObdInfo() builds a
     * separate object that getInstance never returns.
     */
    public static GdsObdInfo getInstance(){
        // This null check limits creation to the first call; without it, each call would return a
        // fresh object with every reading back at its default.
        if(instance == null){
            instance = new GdsObdInfo();
        }
        // Callers that keep this reference see writes made by every other caller of getInstance,
        // because they all share one object.
        return instance;
    }
}
