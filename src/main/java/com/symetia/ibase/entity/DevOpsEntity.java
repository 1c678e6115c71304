package com.symetia.ibase.entity;

import com.google.gson.annotations.SerializedName;

import com.prirotor.mdvr.direct.entity.BaseInfoEntity;
import com.prirotor.mdvr.direct.entity.SoftwareInfoEntity;
import com.prirotor.mdvr.direct.entity.StorageStateEntity;
import com.prirotor.mdvr.direct.entity.TemperatureStateEntity;

import java.util.Arrays;

/**
 * 运维信息实体类
 */
public class DevOpsEntity {

	/**
	 * T，V为大写字母，心跳数据说明：
	 * 
	 *
	 *
	 *"G|N":1,					N表示有无GPS,1代表有
	 *	"G|S":0,					状态:1有效,0无效
	 *	"G|SI":10	,			GPS信号（0-10）
	 *	"G|NT":0	,				3G类型
	 *	"G|NM":0	,				网络强度
	 *	"G|IMEI":"12346",			3G-IMEI
	 *	"G|N":1,					主机位置
	 *	"G|S":1,					3G SIM卡状态:1连接,0断开
	 *	"G|SI":0,					信号强度

	 *
	 *
	 *
	 *"BD|N":1,				北斗纬度
	 *	"BD|SI":10	,			北斗信号等级（0-10）
	 *	"BD|S":1					北斗状态:1连接,0断开
	 *
	 *
	 *"R|NUM":2,					硬盘个数
	 *	"RS|N":1,					硬盘号(1,2,3)
	 *	"RS|S":1,					硬盘状态:1连接,0断开,2未格式化
	 *	"RS|NS":1,					剩余空间(MB)
	 *	"RS|TS":1,					总空间(MB)
	 *	"T|D":"30",					主机温度(摄氏度)

	 *
	 *
	 *"SW|D":"1",						软件版本号
	 *	"SW|RN":"Ver2.021_201613121218",硬件版本号
	 *	"T|D":"30",					主机温度(摄氏度)
	 *
	 *
	 *"V|VN":2						主板电压
	 *
	 * "W|N":1,						Nchar	connect开启热点后会连接的WIFI名称，disconnect,开启热点后不会连接上,如果不支持热点，不会出现这个字段
	 *	"W|MS":1,					iMeshString 1=支持热点且互斥，连接WIFI后将会关闭热点，断开WIFI会重新开启热点 2=不支持热点 3=支持热点且互不影响，连接WIFI不会关闭热点	
	 *	"W|SL":1,					iSignalLevel	WIFI信号等级
	 *
	 *
	 *
	 *"4G|NT":0	,				3G类型
	 *	"4G|NM":0	,				网络强度
	 *	"4G|IMEI":"12346",			3G-IMEI
	 *	"4G|IP":"1:2:3:4",			3G-IP
	 *	"4G|SIM":"12346",			3G-SIM卡
	 *	"4G|BS":1,					3G拨号状态
	 *	"4g|SS":2,					无sim卡	0，正常 1，欠费/不合法卡	2 验证码	3 未识别	4 未知		9 密码错误	10 不可接入	11 拨号超极限	12 没开户	13 禁用数据服务	14 拨号锁定	15 设备错误	16 运营商网络错误	17 网络毫无服务	18 无法获取IP地址	19 无法连接服务器	20 VPDN失败	21 认证失败	22 PDP激活失败
	 *	"4G|SI":0	,				信号强度
	 *
	 *
	 *
		 "3G|NT":0	,				3G类型
	 *	"3G|NM":0	,				网络强度
	 *	"3G|IMEI":"12346",			3G-IMEI
	 *	"3G|IP":"1:2:3:4",			3G-IP
	 *	"3G|SIM":"12346",			3G-SIM卡
	 *	"3G|BS":1,					3G拨号状态
	 *	"3g|SS":2,					无sim卡	0，正常 1，欠费/不合法卡	2 验证码	3 未识别	4 未知		9 密码错误	10 不可接入	11 拨号超极限	12 没开户	13 禁用数据服务	14 拨号锁定	15 设备错误	16 运营商网络错误	17 网络毫无服务	18 无法获取IP地址	19 无法连接服务器	20 VPDN失败	21 认证失败	22 PDP激活失败
	 *	"3G|SI":0	,				信号强度
	 */
	
	@SerializedName("3G")
	private ThreeGEntity mThreeGEntity;
	/**
	 * Each field maps one top-level heartbeat key; any block the device leaves out stays null, so
	 * callers must null-check before use.
	 */
	@SerializedName("BI")
	private BaseInfoEntity mBaseInfoEntity;
	@SerializedName("GPS")
	private GpsStateEntity mGpsStateEntity;
	@SerializedName("BD")
	private BDStateEntity mBDStateEntity;
	@SerializedName("R")
	private RecordSateEntity mRecordSateEntity;
	/**
	 * data数组
	 */
	@SerializedName("S")
	private StorageStateEntity[] mStorageStateEntities;
	@SerializedName("SWI")
	private SoftwareInfoEntity mSoftwareInfoEntity;
	@SerializedName("T")
	private TemperatureStateEntity mTemperatureStateEntity;
	/**
	 * Read as a float even though the heartbeat notes describe "V" as an object with "VN"; if the
	 * key is missing it stays 0.0f.
	 */
	@SerializedName("V")
	private float mVoltageState;
	@SerializedName("WIFI")
	private WifiStateEntity mWifiStateEntity;
	/**
	 * Reuses ThreeGEntity because the 4G block carries the same keys as the 3G block.
	 */
	@SerializedName("4G")
	private ThreeGEntity m4GEntity;
	@SerializedName("5G")
	private ThreeGEntity m5GEntity;
	@SerializedName("GLONASS")
	private GlonassEntity mGlonassEntity;
	@SerializedName("MIX")
	private MixPlanetEntity mMixPlanetEntity;
	
	public ThreeGEntity getThreeGEntity() {
		return mThreeGEntity;
	}
	public void setThreeGEntity(ThreeGEntity mThreeGEntity) {
		this.mThreeGEntity = mThreeGEntity;
	}
	public BaseInfoEntity getBaseInfoEntity() {
		return mBaseInfoEntity;
	}
	public void setBaseInfoEntity(BaseInfoEntity mBaseInfoEntity) {
		this.mBaseInfoEntity = mBaseInfoEntity;
	}
	public GpsStateEntity getGpsStateEntity() {
		return mGpsStateEntity;
	}
	public void setGpsStateEntity(GpsStateEntity mGpsStateEntity) {
		this.mGpsStateEntity = mGpsStateEntity;
	}
	public BDStateEntity getBDStateEntity() {
		return mBDStateEntity;
	}
	public void setBDStateEntity(BDStateEntity mBDStateEntity) {
		this.mBDStateEntity = mBDStateEntity;
	}
	/**
	 * Getter name keeps the "m" prefix, unlike the matching setter; callers must use this exact
	 * name.
	 */
	public RecordSateEntity getmRecordSateEntity() {
		return mRecordSateEntity;
	}
	public void setRecordSateEntity(RecordSateEntity mRecordSateEntity) {
		this.mRecordSateEntity = mRecordSateEntity;
	}
	public StorageStateEntity[] getStorageStateEntities() {
		return mStorageStateEntities;
	}
	/**
	 * Setter name keeps the "m" prefix, unlike the matching getter; callers must use this exact
	 * name.
	 */
	public void setmStorageStateEntities(StorageStateEntity[] mStorageStateEntities) {
		this.mStorageStateEntities = mStorageStateEntities;
	}
	public SoftwareInfoEntity getSoftwareInfoEntity() {
		return mSoftwareInfoEntity;
	}
	public void setSoftwareInfoEntity(SoftwareInfoEntity mSoftwareInfoEntity) {
		this.mSoftwareInfoEntity = mSoftwareInfoEntity;
	}
	public TemperatureStateEntity getTemperatureStateEntity() {
		return mTemperatureStateEntity;
	}
	public void setTemperatureStateEntity(TemperatureStateEntity mTemperatureStateEntity) {
		this.mTemperatureStateEntity = mTemperatureStateEntity;
	}
	public float getVoltageState() {
		return mVoltageState;
	}
	public void setVoltageState(float voltageState) {
		this.mVoltageState = voltageState;
	}
	public WifiStateEntity getWifiStateEntity() {
		return mWifiStateEntity;
	}
	public void setWifiStateEntity(WifiStateEntity mWifiStateEntity) {
		this.mWifiStateEntity = mWifiStateEntity;
	}
	public ThreeGEntity get4GEntity() {
		return m4GEntity;
	}
	public void set4GEntity(ThreeGEntity m4gEntity) {
		m4GEntity = m4gEntity;
	}
	public ThreeGEntity get5GEntity() {
		return m5GEntity;
	}
	public GlonassEntity getGlonassState() {
		return mGlonassEntity;
	}
	public MixPlanetEntity getMixPlanetEntity() {
		return mMixPlanetEntity;
	}
	/**
	 * Arrays.toString prints the storage entries by element and prints "null" when the array is
	 * absent.
	 */
	@Override
	public String toString() {
		return "DevOpsEntity [mThreeGEntity=" + mThreeGEntity + ", mBaseInfoEntity=" + mBaseInfoEntity
				+ ", mGpsStateEntity=" + mGpsStateEntity + ", mBDStateEntity=" + mBDStateEntity + ", mRecordSateEntity="
				+ mRecordSateEntity + ", mStorageStateEntities=" + Arrays.toString(mStorageStateEntities)
				+ ", mSoftwareInfoEntity=" + mSoftwareInfoEntity + ", mTemperatureStateEntity="
				+ mTemperatureStateEntity + ", mVoltageState=" + mVoltageState + ", mWifiStateEntity="
				+ mWifiStateEntity + ", m4GEntity=" + m4GEntity + "]";
	}
	

}
