/*
 * Holds one snapshot of vehicle OBD readings as private int fields, each read and written only
 * through a getter and setter that return or store the value unchanged. The fields form two
 * groups: m-prefixed counters, and readings that each pair with a matching ...Count field. Within
 * a pair, the value and its count are set independently, and no method updates one when the other
 * changes. Each m-prefixed counter has two accessor pairs, one with the m in the method name and
 * one without, and both read and write the same field. No constructor is declared, so every field
 * starts at 0 until a setter runs, and the class adds no synchronization of its own.
 */
package com.prirotor.mdvr.direct.entity;

/**
 * No method derives one field from another or checks a range, so keeping a value and its count
 * consistent is entirely up to the code that fills the object. An unset field and a field set to 0
 * read back identically.
 */
public class OBDInfo {

    /**
     * 车速
     */
    private int mVehicleSpeedCount;

    /**
     * 发动机转速
     */
    private int mEngineSpeedCount;

    /**
     * 发动机负荷
     */
    private int mEngineloadprecentCount;

    /**
     * 总里程
     */
    private int mTotalmileageCount;

    /**
     * 行程里程
     */
    private int mTripmileageCount;

    /**
     * 累计里程
     */
    private int mCalcmileageCount;

    /**
     * 总油耗
     */
    private int mTotalfuelconsCount;

    /**
     * 行程油耗
     */
    private int mTripmileageconsCount;

    /**
     * 燃油注入量
     */
    private int mFuelinjectCount;

    /**
     * 累计油耗
     */
    private int mCalcFuelconsCount;

    /**
     * 每百公里油耗
     */
    private int mFueleconomylCount;

    /**
     * 千米油耗
     */
    private int mFueleconomylkmCount;

    /**
     * 蓄电池电压
     */
    private int mBatteryvoltageCount;

    /**
     * 进气歧管绝对压力
     */
    private int mManifoldpressureCount;

    /**
     * 油压
     */
    private int mOilpressureCount;

    /**
     * 冷却液温度
     */
    private int mCoolanttempCount;

    /**
     * 机油温度
     */
    private int mOiltempCount;

    /**
     * 空气流量传感器数据流
     */
    private int mMafCount;

    /**
     * 机油位置
     */
    private int mOilpositionCount;

    /**
     * 离合状态
     */
    private int mClutchCount;

    /**
     * 离合踏板状态
     */
    private int mStatisticsclutchCount;

    /**
     * 总刹车信号
     */
    private int mStatisticsbreakCount;

    /**
     * 手刹信号统计
     */
    private int mStatisticshandbreakCount;

    /**
     * 刹车踏板状态
     */
    private int mBrakestateCount;

    /**
     * 手刹车状态信号
     */
    private int mHandBrakestateCount;

    /**
     * 能源类型
     */
    private int energyType;

    /**
     * 能源类型信息次数
     */
    private int energyTypeCount;

    /**
     * 总里程
     */
    private int allMileage;

    /**
     * 总里程信息次数
     */
    private int allMileageCount;

    /**
     * 总油耗
     */
    private int allOil;

    /**
     * 总油耗信息次数
     */
    private int allOilCount;

    /**
     * 累计行程
     */
    private int travelDistance;

    /**
     * 累计行程信息次数
     */
    private int travelDistanceCount;

    /**
     * 累计耗油
     */
    private int travelOil;

    /**
     * 累计耗油信息次数
     */
    private int travelOilCount;

    /**
     * 百公里油耗
     */
    private int fuelEconomy;

    /**
     * 百公里油耗信息次数
     */
    private int fuelEconomyCount;

    /**
     * 其它百公里油耗
     */
    private int otherFuelEconomy;

    /**
     * 其它百公里油耗信息次数
     */
    private int otherFuelEconomyCount;

    /**
     * 车辆转速
     */
    private int rotationSpeed;

    /**
     * 车辆转速信息次数
     */
    private int rotationSpeedCount;

    /**
     * OBD车速
     */
    private int obdSpeed;

    /**
     * OBD车速信息次数
     */
    private int obdSpeedCount;

    /**
     * GDS车速
     */
    private int gdsSpeed;

    /**
     * GDS车速信息次数
     */
    private int gdsSpeedCount;

    /**
     * 脉冲车速
     */
    private int pulseSpeed;

    /**
     * 脉冲车速信息次数
     */
    private int pulseSpeedCount;

    /**
     * 电源电压
     */
    private int voltage;

    /**
     * 电源电压信息次数
     */
    private int voltageCount;

    /**
     * 冷却水温
     */
    private int waterTem;

    /**
     * 冷却水温信息次数
     */
    private int waterTmCount;

    /**
     * 进气压力
     */
    private int inletPressure;

    /**
     * 进气压力信息次数
     */
    private int inletPressureCount;

    /**
     * 空气流量
     */
    private int airFlow;

    /**
     * 空气流量信息次数
     */
    private int airFlowCount;

    /**
     * 喷油值
     */
    private int fuelInjec;

    /**
     * 喷油值信息次数
     */
    private int fuelInjecCount;

    /**
     * 发动机负荷
     */
    private int engineLoad;

    /**
     * 发动机负荷信息次数
     */
    private int engineLoadCount;

    /**
     * 节气门位置
     */
    private int throttlePo;

    /**
     * 节气门位置信息次数
     */
    private int throttlePoCount;

    /**
     * 离合状态
     */
    private int slutchStatus;

    /**
     * 离合状态信息次数
     */
    private int slutchStatusCount;

    /**
     * 脚刹状态
     */
    private int footBreakStatus;

    /**
     * 脚刹状态信息次数
     */
    private int footBreakStatusCount;

    /**
     * 手刹状态
     */
    private int handBreakStatus;

    /**
     * 手刹状态信息次数
     */
    private int handBreakStatusCount;

    /**
     * 熄火
     */
    private int stalls;

    /**
     * 熄火信息次数
     */
    private int stallsCount;

    /**
     * 发动机扭矩
     */
    private int torque;

    /**
     * 发动机扭矩信息次数
     */
    private int torqueCount;

    /**
     * 空调状态
     */
    private int airCondition;

    /**
     * 空调状态信息次数
     */
    private int airConditionCount;

    /**
     * 发动机运行状态
     */
    private int engineRunStatus;

    /**
     * 发动机运行状态信息次数
     */
    private int engineRunStatusCount;

    /**
     * 前氧传感器
     */
    private int frontOxySensor;

    /**
     * 前氧传感器信息次数
     */
    private int frontOxySensorCount;

    /**
     * 后氧传感器
     */
    private int backOxySensor;

    /**
     * 后氧传感器信息次数
     */
    private int backOxySensorCount;

    /**
     * 尿素液位
     */
    private int ureaLevel;

    /**
     * 尿素液位信息次数
     */
    private int ureaLevelCount;

    /**
     * SCR工作状态
     */
    private int scrWorkStatus;

    /**
     * SCR工作状态信息次数
     */
    private int scrWorkStatusCount;

    /**
     * N2O超限报警
     */
    private int n2oOverrunAlarmStatus;

    /**
     * N2O超限报警信息次数
     */
    private int n2oOverrunAlarmStatusCount;

    /**
     * 氮氧化物
     */
    private int noxValue;

    /**
     * 氮氧化物信息次数
     */
    private int noxValueCount;

    /**
     * OBD工作状态
     */
    private int obdStatus;

    /**
     * OBD工作状态信息次数
     */
    private int obdStatusCount;

    /**
     * Returns mVehicleSpeedCount exactly as last stored by either setVehicleSpeedCount or
     * setmVehicleSpeedCount, because both write this one field; before any write it returns 0.
     */
    public int getVehicleSpeedCount() {
        return mVehicleSpeedCount;
    }

    /**
     * Reads the same field as getmEngineSpeedCount, so both getters always agree. This counter is
     * separate from rotationSpeedCount, and nothing here copies one into the other.
     */
    public int getEngineSpeedCount() {
        return mEngineSpeedCount;
    }

    /**
     * Returns mEngineloadprecentCount, the same field getmEngineloadprecentCount returns. It is
     * independent of engineLoadCount; the two counters can diverge freely.
     */
    public int getEngineloadprecentCount() {
        return mEngineloadprecentCount;
    }

    /**
     * Shares its field with getmTotalmileageCount. allMileageCount is a separate counter that no
     * method here keeps in step with this one.
     */
    public int getTotalmileageCount() {
        return mTotalmileageCount;
    }

    public int getTripmileageCount() {
        return mTripmileageCount;
    }

    public int getCalcmileageCount() {
        return mCalcmileageCount;
    }

    /**
     * Returns mTotalfuelconsCount, which is unrelated in code to allOilCount; a caller that wants
     * both must set both.
     */
    public int getTotalfuelconsCount() {
        return mTotalfuelconsCount;
    }

    public int getTripmileageconsCount() {
        return mTripmileageconsCount;
    }

    public int getFuelinjectCount() {
        return mFuelinjectCount;
    }

    public int getCalcFuelconsCount() {
        return mCalcFuelconsCount;
    }

    public int getFueleconomylCount() {
        return mFueleconomylCount;
    }

    public int getFueleconomylkmCount() {
        return mFueleconomylkmCount;
    }

    /**
     * Returns mBatteryvoltageCount, which is separate from voltageCount; each has its own setters
     * and starts at 0.
     */
    public int getBatteryvoltageCount() {
        return mBatteryvoltageCount;
    }

    public int getManifoldpressureCount() {
        return mManifoldpressureCount;
    }

    public int getOilpressureCount() {
        return mOilpressureCount;
    }

    public int getCoolanttempCount() {
        return mCoolanttempCount;
    }

    public int getOiltempCount() {
        return mOiltempCount;
    }

    /**
     * Returns mMafCount, the same field as getmMafCount. The airFlow and airFlowCount pair is
     * stored elsewhere and is not touched by this accessor.
     */
    public int getMafCount() {
        return mMafCount;
    }

    public int getOilpositionCount() {
        return mOilpositionCount;
    }

    public int getClutchCount() {
        return mClutchCount;
    }

    public int getStatisticsclutchCount() {
        return mStatisticsclutchCount;
    }

    public int getStatisticsbreakCount() {
        return mStatisticsbreakCount;
    }

    public int getStatisticshandbreakCount() {
        return mStatisticshandbreakCount;
    }

    public int getBrakestateCount() {
        return mBrakestateCount;
    }

    public int getHandBrakestateCount() {
        return mHandBrakestateCount;
    }

    /**
     * Overwrites mVehicleSpeedCount with no checks, the same as setmVehicleSpeedCount. For
     * example, setVehicleSpeedCount(7) makes getmVehicleSpeedCount() return 7, and a later
     * setmVehicleSpeedCount(3) makes getVehicleSpeedCount() return 3; the last write through
     * either name wins.
     */
    public void setVehicleSpeedCount(int mVehicleSpeedCount) {
        this.mVehicleSpeedCount = mVehicleSpeedCount;
    }

    /**
     * Stores the argument as is. Negative numbers and Integer.MAX_VALUE are accepted. The method
     * does not add to the old value, so counting happens in the caller. A caller that does
     * getEngineSpeedCount() + 1 at Integer.MAX_VALUE wraps to Integer.MIN_VALUE before this setter
     * sees it.
     */
    public void setEngineSpeedCount(int mEngineSpeedCount) {
        this.mEngineSpeedCount = mEngineSpeedCount;
    }

    public void setEngineloadprecentCount(int mEngineloadprecentCount) {
        this.mEngineloadprecentCount = mEngineloadprecentCount;
    }

    /**
     * Writes mTotalmileageCount, the same field setmTotalmileageCount writes; allMileage and
     * allMileageCount are left as they were.
     */
    public void setTotalmileageCount(int mTotalmileageCount) {
        this.mTotalmileageCount = mTotalmileageCount;
    }

    public void setTripmileageCount(int mTripmileageCount) {
        this.mTripmileageCount = mTripmileageCount;
    }

    public void setCalcmileageCount(int mCalcmileageCount) {
        this.mCalcmileageCount = mCalcmileageCount;
    }

    public void setTotalfuelconsCount(int mTotalfuelconsCount) {
        this.mTotalfuelconsCount = mTotalfuelconsCount;
    }

    public void setTripmileageconsCount(int mTripmileageconsCount) {
        this.mTripmileageconsCount = mTripmileageconsCount;
    }

    /**
     * Overwrites mFuelinjectCount; the fuelInjec and fuelInjecCount pair is separate and unchanged
     * by this call.
     */
    public void setFuelinjectCount(int mFuelinjectCount) {
        this.mFuelinjectCount = mFuelinjectCount;
    }

    public void setCalcFuelconsCount(int mCalcFuelconsCount) {
        this.mCalcFuelconsCount = mCalcFuelconsCount;
    }

    public void setFueleconomylCount(int mFueleconomylCount) {
        this.mFueleconomylCount = mFueleconomylCount;
    }

    public void setFueleconomylkmCount(int mFueleconomylkmCount) {
        this.mFueleconomylkmCount = mFueleconomylkmCount;
    }

    /**
     * Replaces mBatteryvoltageCount with the argument; voltage and voltageCount keep their own
     * values.
     */
    public void setBatteryvoltageCount(int mBatteryvoltageCount) {
        this.mBatteryvoltageCount = mBatteryvoltageCount;
    }

    public void setManifoldpressureCount(int mManifoldpressureCount) {
        this.mManifoldpressureCount = mManifoldpressureCount;
    }

    public void setOilpressureCount(int mOilpressureCount) {
        this.mOilpressureCount = mOilpressureCount;
    }

    public void setCoolanttempCount(int mCoolanttempCount) {
        this.mCoolanttempCount = mCoolanttempCount;
    }

    public void setOiltempCount(int mOiltempCount) {
        this.mOiltempCount = mOiltempCount;
    }

    public void setMafCount(int mMafCount) {
        this.mMafCount = mMafCount;
    }

    public void setOilpositionCount(int mOilpositionCount) {
        this.mOilpositionCount = mOilpositionCount;
    }

    /**
     * Writes mClutchCount, the same field setmClutchCount writes. mStatisticsclutchCount and
     * slutchStatusCount are separate counters and are not changed.
     */
    public void setClutchCount(int mClutchCount) {
        this.mClutchCount = mClutchCount;
    }

    public void setStatisticsclutchCount(int mStatisticsclutchCount) {
        this.mStatisticsclutchCount = mStatisticsclutchCount;
    }

    /**
     * Stores mStatisticsbreakCount; mBrakestateCount and footBreakStatusCount remain independent
     * fields with their own setters.
     */
    public void setStatisticsbreakCount(int mStatisticsbreakCount) {
        this.mStatisticsbreakCount = mStatisticsbreakCount;
    }

    public void setStatisticshandbreakCount(int mStatisticshandbreakCount) {
        this.mStatisticshandbreakCount = mStatisticshandbreakCount;
    }

    public void setBrakestateCount(int mBrakestateCount) {
        this.mBrakestateCount = mBrakestateCount;
    }

    /**
     * Writes mHandBrakestateCount, the same field setmHandBrakestateCount writes near the end of
     * the class; mStatisticshandbreakCount and handBreakStatusCount are not affected.
     */
    public void setHandBrakestateCount(int mHandBrakestateCount) {
        this.mHandBrakestateCount = mHandBrakestateCount;
    }

    /**
     * Second name for mVehicleSpeedCount. It is interchangeable with getVehicleSpeedCount, so code
     * reading either sees writes made through either setter.
     */
    public int getmVehicleSpeedCount() {
        return mVehicleSpeedCount;
    }

    /**
     * Alternate setter for mVehicleSpeedCount; after setmVehicleSpeedCount(12), both
     * getVehicleSpeedCount() and getmVehicleSpeedCount() return 12.
     */
    public void setmVehicleSpeedCount(int mVehicleSpeedCount) {
        this.mVehicleSpeedCount = mVehicleSpeedCount;
    }

    public int getmEngineSpeedCount() {
        return mEngineSpeedCount;
    }

    public void setmEngineSpeedCount(int mEngineSpeedCount) {
        this.mEngineSpeedCount = mEngineSpeedCount;
    }

    public int getmEngineloadprecentCount() {
        return mEngineloadprecentCount;
    }

    /**
     * Writes the same mEngineloadprecentCount field as setEngineloadprecentCount; whichever of the
     * two runs last decides the stored value.
     */
    public void setmEngineloadprecentCount(int mEngineloadprecentCount) {
        this.mEngineloadprecentCount = mEngineloadprecentCount;
    }

    public int getmTotalmileageCount() {
        return mTotalmileageCount;
    }

    public void setmTotalmileageCount(int mTotalmileageCount) {
        this.mTotalmileageCount = mTotalmileageCount;
    }

    public int getmTripmileageCount() {
        return mTripmileageCount;
    }

    public void setmTripmileageCount(int mTripmileageCount) {
        this.mTripmileageCount = mTripmileageCount;
    }

    public int getmCalcmileageCount() {
        return mCalcmileageCount;
    }

    public void setmCalcmileageCount(int mCalcmileageCount) {
        this.mCalcmileageCount = mCalcmileageCount;
    }

    public int getmTotalfuelconsCount() {
        return mTotalfuelconsCount;
    }

    public void setmTotalfuelconsCount(int mTotalfuelconsCount) {
        this.mTotalfuelconsCount = mTotalfuelconsCount;
    }

    /**
     * Reads mTripmileageconsCount, the same field getTripmileageconsCount returns; travelOilCount
     * is a separate counter.
     */
    public int getmTripmileageconsCount() {
        return mTripmileageconsCount;
    }

    public void setmTripmileageconsCount(int mTripmileageconsCount) {
        this.mTripmileageconsCount = mTripmileageconsCount;
    }

    public int getmFuelinjectCount() {
        return mFuelinjectCount;
    }

    public void setmFuelinjectCount(int mFuelinjectCount) {
        this.mFuelinjectCount = mFuelinjectCount;
    }

    public int getmCalcFuelconsCount() {
        return mCalcFuelconsCount;
    }

    public void setmCalcFuelconsCount(int mCalcFuelconsCount) {
        this.mCalcFuelconsCount = mCalcFuelconsCount;
    }

    public int getmFueleconomylCount() {
        return mFueleconomylCount;
    }

    public void setmFueleconomylCount(int mFueleconomylCount) {
        this.mFueleconomylCount = mFueleconomylCount;
    }

    public int getmFueleconomylkmCount() {
        return mFueleconomylkmCount;
    }

    public void setmFueleconomylkmCount(int mFueleconomylkmCount) {
        this.mFueleconomylkmCount = mFueleconomylkmCount;
    }

    public int getmBatteryvoltageCount() {
        return mBatteryvoltageCount;
    }

    public void setmBatteryvoltageCount(int mBatteryvoltageCount) {
        this.mBatteryvoltageCount = mBatteryvoltageCount;
    }

    /**
     * Same field as getManifoldpressureCount. inletPressureCount is stored separately and the two
     * are never reconciled here.
     */
    public int getmManifoldpressureCount() {
        return mManifoldpressureCount;
    }

    public void setmManifoldpressureCount(int mManifoldpressureCount) {
        this.mManifoldpressureCount = mManifoldpressureCount;
    }

    public int getmOilpressureCount() {
        return mOilpressureCount;
    }

    public void setmOilpressureCount(int mOilpressureCount) {
        this.mOilpressureCount = mOilpressureCount;
    }

    /**
     * Reads mCoolanttempCount, which getCoolanttempCount also returns; the waterTem and
     * waterTmCount pair is separate.
     */
    public int getmCoolanttempCount() {
        return mCoolanttempCount;
    }

    public void setmCoolanttempCount(int mCoolanttempCount) {
        this.mCoolanttempCount = mCoolanttempCount;
    }

    public int getmOiltempCount() {
        return mOiltempCount;
    }

    public void setmOiltempCount(int mOiltempCount) {
        this.mOiltempCount = mOiltempCount;
    }

    public int getmMafCount() {
        return mMafCount;
    }

    public void setmMafCount(int mMafCount) {
        this.mMafCount = mMafCount;
    }

    public int getmOilpositionCount() {
        return mOilpositionCount;
    }

    public void setmOilpositionCount(int mOilpositionCount) {
        this.mOilpositionCount = mOilpositionCount;
    }

    public int getmClutchCount() {
        return mClutchCount;
    }

    public void setmClutchCount(int mClutchCount) {
        this.mClutchCount = mClutchCount;
    }

    public int getmStatisticsclutchCount() {
        return mStatisticsclutchCount;
    }

    public void setmStatisticsclutchCount(int mStatisticsclutchCount) {
        this.mStatisticsclutchCount = mStatisticsclutchCount;
    }

    /**
     * Reads mStatisticsbreakCount, also returned by getStatisticsbreakCount. The m-prefixed
     * accessors for mStatisticshandbreakCount, mBrakestateCount and mHandBrakestateCount come
     * further down, after the stalls accessors, but follow the same shared-field rule.
     */
    public int getmStatisticsbreakCount() {
        return mStatisticsbreakCount;
    }

    public void setmStatisticsbreakCount(int mStatisticsbreakCount) {
        this.mStatisticsbreakCount = mStatisticsbreakCount;
    }

    /**
     * Returns energyType as stored. No mapping from the int to a named type is defined here, and 0
     * is both the default and a storable value.
     */
    public int getEnergyType() {
        return energyType;
    }

    /**
     * Sets energyType only; energyTypeCount keeps its old value, so a caller recording a new
     * reading must also call setEnergyTypeCount.
     */
    public void setEnergyType(int energyType) {
        this.energyType = energyType;
    }

    public int getEnergyTypeCount() {
        return energyTypeCount;
    }

    public void setEnergyTypeCount(int energyTypeCount) {
        this.energyTypeCount = energyTypeCount;
    }

    public int getAllMileage() {
        return allMileage;
    }

    /**
     * Stores allMileage without touching allMileageCount or mTotalmileageCount. For example,
     * setAllMileage(500) leaves getAllMileageCount() at whatever it was, 0 if never set.
     */
    public void setAllMileage(int allMileage) {
        this.allMileage = allMileage;
    }

    public int getAllMileageCount() {
        return allMileageCount;
    }

    public void setAllMileageCount(int allMileageCount) {
        this.allMileageCount = allMileageCount;
    }

    public int getAllOil() {
        return allOil;
    }

    /**
     * Replaces allOil; allOilCount and mTotalfuelconsCount are not changed.
     */
    public void setAllOil(int allOil) {
        this.allOil = allOil;
    }

    public int getAllOilCount() {
        return allOilCount;
    }

    public void setAllOilCount(int allOilCount) {
        this.allOilCount = allOilCount;
    }

    public int getTravelDistance() {
        return travelDistance;
    }

    /**
     * Writes travelDistance only. travelDistanceCount and mCalcmileageCount are independent
     * fields.
     */
    public void setTravelDistance(int travelDistance) {
        this.travelDistance = travelDistance;
    }

    public int getTravelDistanceCount() {
        return travelDistanceCount;
    }

    public void setTravelDistanceCount(int travelDistanceCount) {
        this.travelDistanceCount = travelDistanceCount;
    }

    public int getTravelOil() {
        return travelOil;
    }

    /**
     * Writes travelOil only; travelOilCount and mCalcFuelconsCount are not changed.
     */
    public void setTravelOil(int travelOil) {
        this.travelOil = travelOil;
    }

    public int getTravelOilCount() {
        return travelOilCount;
    }

    public void setTravelOilCount(int travelOilCount) {
        this.travelOilCount = travelOilCount;
    }

    public int getFuelEconomy() {
        return fuelEconomy;
    }

    /**
     * Stores fuelEconomy, which is kept apart from otherFuelEconomy; no method picks between the
     * two or combines them.
     */
    public void setFuelEconomy(int fuelEconomy) {
        this.fuelEconomy = fuelEconomy;
    }

    public int getFuelEconomyCount() {
        return fuelEconomyCount;
    }

    public void setFuelEconomyCount(int fuelEconomyCount) {
        this.fuelEconomyCount = fuelEconomyCount;
    }

    public int getOtherFuelEconomy() {
        return otherFuelEconomy;
    }

    /**
     * Sets otherFuelEconomy only; fuelEconomy and both economy counters keep their values.
     */
    public void setOtherFuelEconomy(int otherFuelEconomy) {
        this.otherFuelEconomy = otherFuelEconomy;
    }

    public int getOtherFuelEconomyCount() {
        return otherFuelEconomyCount;
    }

    public void setOtherFuelEconomyCount(int otherFuelEconomyCount) {
        this.otherFuelEconomyCount = otherFuelEconomyCount;
    }

    public int getRotationSpeed() {
        return rotationSpeed;
    }

    /**
     * Stores rotationSpeed; mEngineSpeedCount and rotationSpeedCount are separate counters that
     * this setter does not adjust.
     */
    public void setRotationSpeed(int rotationSpeed) {
        this.rotationSpeed = rotationSpeed;
    }

    public int getRotationSpeedCount() {
        return rotationSpeedCount;
    }

    public void setRotationSpeedCount(int rotationSpeedCount) {
        this.rotationSpeedCount = rotationSpeedCount;
    }

    public int getObdSpeed() {
        return obdSpeed;
    }

    /**
     * Stores obdSpeed. The class keeps obdSpeed, gdsSpeed and pulseSpeed side by side and does not
     * choose one of them as the vehicle speed.
     */
    public void setObdSpeed(int obdSpeed) {
        this.obdSpeed = obdSpeed;
    }

    public int getObdSpeedCount() {
        return obdSpeedCount;
    }

    public void setObdSpeedCount(int obdSpeedCount) {
        this.obdSpeedCount = obdSpeedCount;
    }

    public int getGdsSpeed() {
        return gdsSpeed;
    }

    /**
     * Writes gdsSpeed only; obdSpeed and pulseSpeed keep their own values.
     */
    public void setGdsSpeed(int gdsSpeed) {
        this.gdsSpeed = gdsSpeed;
    }

    public int getGdsSpeedCount() {
        return gdsSpeedCount;
    }

    public void setGdsSpeedCount(int gdsSpeedCount) {
        this.gdsSpeedCount = gdsSpeedCount;
    }

    public int getPulseSpeed() {
        return pulseSpeed;
    }

    /**
     * Writes pulseSpeed only; the other two speed fields and mVehicleSpeedCount are untouched.
     */
    public void setPulseSpeed(int pulseSpeed) {
        this.pulseSpeed = pulseSpeed;
    }

    public int getPulseSpeedCount() {
        return pulseSpeedCount;
    }

    public void setPulseSpeedCount(int pulseSpeedCount) {
        this.pulseSpeedCount = pulseSpeedCount;
    }

    public int getVoltage() {
        return voltage;
    }

    /**
     * Stores voltage as a raw int. No scaling or unit conversion is applied, and the value is kept
     * apart from mBatteryvoltageCount.
     */
    public void setVoltage(int voltage) {
        this.voltage = voltage;
    }

    public int getVoltageCount() {
        return voltageCount;
    }

    public void setVoltageCount(int voltageCount) {
        this.voltageCount = voltageCount;
    }

    /**
     * The field and accessor are named waterTem, while its counter is waterTmCount, so the pair's
     * accessors are getWaterTem and getWaterTmCount, not matching names.
     */
    public int getWaterTem() {
        return waterTem;
    }

    public void setWaterTem(int waterTem) {
        this.waterTem = waterTem;
    }

    public int getWaterTmCount() {
        return waterTmCount;
    }

    /**
     * Writes waterTmCount, the counter paired with waterTem; setWaterTem does not change it.
     */
    public void setWaterTmCount(int waterTmCount) {
        this.waterTmCount = waterTmCount;
    }

    public int getInletPressure() {
        return inletPressure;
    }

    /**
     * Stores inletPressure; inletPressureCount and mManifoldpressureCount keep their values.
     */
    public void setInletPressure(int inletPressure) {
        this.inletPressure = inletPressure;
    }

    public int getInletPressureCount() {
        return inletPressureCount;
    }

    public void setInletPressureCount(int inletPressureCount) {
        this.inletPressureCount = inletPressureCount;
    }

    public int getAirFlow() {
        return airFlow;
    }

    /**
     * Stores airFlow; neither airFlowCount nor mMafCount changes.
     */
    public void setAirFlow(int airFlow) {
        this.airFlow = airFlow;
    }

    public int getAirFlowCount() {
        return airFlowCount;
    }

    public void setAirFlowCount(int airFlowCount) {
        this.airFlowCount = airFlowCount;
    }

    public int getFuelInjec() {
        return fuelInjec;
    }

    /**
     * Stores fuelInjec; fuelInjecCount and mFuelinjectCount keep their values.
     */
    public void setFuelInjec(int fuelInjec) {
        this.fuelInjec = fuelInjec;
    }

    public int getFuelInjecCount() {
        return fuelInjecCount;
    }

    public void setFuelInjecCount(int fuelInjecCount) {
        this.fuelInjecCount = fuelInjecCount;
    }

    public int getEngineLoad() {
        return engineLoad;
    }

    /**
     * Stores engineLoad; engineLoadCount and mEngineloadprecentCount are separate and unchanged.
     */
    public void setEngineLoad(int engineLoad) {
        this.engineLoad = engineLoad;
    }

    public int getEngineLoadCount() {
        return engineLoadCount;
    }

    public void setEngineLoadCount(int engineLoadCount) {
        this.engineLoadCount = engineLoadCount;
    }

    public int getThrottlePo() {
        return throttlePo;
    }

    /**
     * Stores throttlePo; only throttlePoCount is its counter, and this setter does not change it.
     */
    public void setThrottlePo(int throttlePo) {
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

    /**
     * Stores slutchStatus under that name. It is a separate field from mClutchCount and
     * mStatisticsclutchCount.
     */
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

    /**
     * Stores footBreakStatus, which is separate from mBrakestateCount and mStatisticsbreakCount.
     */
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

    /**
     * Stores handBreakStatus, which is separate from mHandBrakestateCount and
     * mStatisticshandbreakCount.
     */
    public void setHandBreakStatus(int handBreakStatus) {
        this.handBreakStatus = handBreakStatus;
    }

    public int getHandBreakStatusCount() {
        return handBreakStatusCount;
    }

    public void setHandBreakStatusCount(int handBreakStatusCount) {
        this.handBreakStatusCount = handBreakStatusCount;
    }

    public int getStalls() {
        return stalls;
    }

    /**
     * Stores stalls as given. stallsCount is a separate field and does not increase when this
     * runs.
     */
    public void setStalls(int stalls) {
        this.stalls = stalls;
    }

    public int getStallsCount() {
        return stallsCount;
    }

    public void setStallsCount(int stallsCount) {
        this.stallsCount = stallsCount;
    }

    /**
     * Reads mStatisticshandbreakCount, the same field getStatisticshandbreakCount returns, so
     * either name yields the last value written by either setter.
     */
    public int getmStatisticshandbreakCount() {
        return mStatisticshandbreakCount;
    }

    /**
     * Alternate setter for mStatisticshandbreakCount, interchangeable with
     * setStatisticshandbreakCount.
     */
    public void setmStatisticshandbreakCount(int mStatisticshandbreakCount) {
        this.mStatisticshandbreakCount = mStatisticshandbreakCount;
    }

    public int getmBrakestateCount() {
        return mBrakestateCount;
    }

    /**
     * Writes mBrakestateCount, the same as setBrakestateCount; after setmBrakestateCount(4),
     * getBrakestateCount() returns 4.
     */
    public void setmBrakestateCount(int mBrakestateCount) {
        this.mBrakestateCount = mBrakestateCount;
    }

    public int getmHandBrakestateCount() {
        return mHandBrakestateCount;
    }

    /**
     * Writes mHandBrakestateCount, the same as setHandBrakestateCount.
     */
    public void setmHandBrakestateCount(int mHandBrakestateCount) {
        this.mHandBrakestateCount = mHandBrakestateCount;
    }

    public int getTorque() {
        return torque;
    }

    /**
     * Stores torque; torqueCount must be set separately.
     */
    public void setTorque(int torque) {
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

    /**
     * Stores airCondition as an int status with no defined mapping here; airConditionCount is
     * unchanged.
     */
    public void setAirCondition(int airCondition) {
        this.airCondition = airCondition;
    }

    public int getAirConditionCount() {
        return airConditionCount;
    }

    public void setAirConditionCount(int airConditionCount) {
        this.airConditionCount = airConditionCount;
    }

    public int getEngineRunStatus() {
        return engineRunStatus;
    }

    /**
     * Stores engineRunStatus; engineRunStatusCount and stalls are not adjusted.
     */
    public void setEngineRunStatus(int engineRunStatus) {
        this.engineRunStatus = engineRunStatus;
    }

    public int getEngineRunStatusCount() {
        return engineRunStatusCount;
    }

    public void setEngineRunStatusCount(int engineRunStatusCount) {
        this.engineRunStatusCount = engineRunStatusCount;
    }

    public int getFrontOxySensor() {
        return frontOxySensor;
    }

    /**
     * Stores frontOxySensor only. backOxySensor is a separate field, and each sensor has its own
     * counter.
     */
    public void setFrontOxySensor(int frontOxySensor) {
        this.frontOxySensor = frontOxySensor;
    }

    public int getFrontOxySensorCount() {
        return frontOxySensorCount;
    }

    public void setFrontOxySensorCount(int frontOxySensorCount) {
        this.frontOxySensorCount = frontOxySensorCount;
    }

    public int getBackOxySensor() {
        return backOxySensor;
    }

    /**
     * Stores backOxySensor only; frontOxySensor and its counter are untouched.
     */
    public void setBackOxySensor(int backOxySensor) {
        this.backOxySensor = backOxySensor;
    }

    public int getBackOxySensorCount() {
        return backOxySensorCount;
    }

    public void setBackOxySensorCount(int backOxySensorCount) {
        this.backOxySensorCount = backOxySensorCount;
    }

    public int getUreaLevel() {
        return ureaLevel;
    }

    /**
     * Stores ureaLevel without any range limit; ureaLevelCount is set by its own setter.
     */
    public void setUreaLevel(int ureaLevel) {
        this.ureaLevel = ureaLevel;
    }

    public int getUreaLevelCount() {
        return ureaLevelCount;
    }

    public void setUreaLevelCount(int ureaLevelCount) {
        this.ureaLevelCount = ureaLevelCount;
    }

    public int getScrWorkStatus() {
        return scrWorkStatus;
    }

    /**
     * Stores scrWorkStatus; scrWorkStatusCount is not changed.
     */
    public void setScrWorkStatus(int scrWorkStatus) {
        this.scrWorkStatus = scrWorkStatus;
    }

    public int getScrWorkStatusCount() {
        return scrWorkStatusCount;
    }

    public void setScrWorkStatusCount(int scrWorkStatusCount) {
        this.scrWorkStatusCount = scrWorkStatusCount;
    }

    public int getN2oOverrunAlarmStatus() {
        return n2oOverrunAlarmStatus;
    }

    /**
     * Stores n2oOverrunAlarmStatus as given; noxValue and n2oOverrunAlarmStatusCount keep their
     * values.
     */
    public void setN2oOverrunAlarmStatus(int n2oOverrunAlarmStatus) {
        this.n2oOverrunAlarmStatus = n2oOverrunAlarmStatus;
    }

    public int getN2oOverrunAlarmStatusCount() {
        return n2oOverrunAlarmStatusCount;
    }

    public void setN2oOverrunAlarmStatusCount(int n2oOverrunAlarmStatusCount) {
        this.n2oOverrunAlarmStatusCount = n2oOverrunAlarmStatusCount;
    }

    public int getNoxValue() {
        return noxValue;
    }

    /**
     * Stores noxValue; noxValueCount is independent.
     */
    public void setNoxValue(int noxValue) {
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
     * Stores obdStatus; obdStatusCount keeps its previous value.
     */
    public void setObdStatus(int obdStatus) {
        this.obdStatus = obdStatus;
    }

    /**
     * Returns obdStatusCount as stored, 0 until setObdStatusCount runs; like every counter here,
     * it never changes on its own.
     */
    public int getObdStatusCount() {
        return obdStatusCount;
    }

    public void setObdStatusCount(int obdStatusCount) {
        this.obdStatusCount = obdStatusCount;
    }
}
