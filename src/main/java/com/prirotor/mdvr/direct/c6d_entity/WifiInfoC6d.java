/*
 * Reports a Wi-Fi module as two display rows: a module row naming internal or external mode and
 * whether the module exists, then a signal row drawn as an icon. getItemInfosList resets the list,
 * adds the row from buildModuleInfo, then appends the signal row, so the module row comes first.
 * The network fields set by the constructor are reached only through their accessors and take no
 * part in the rows.
 */
package com.prirotor.mdvr.direct.c6d_entity;

import com.google.gson.annotations.SerializedName;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.entity.ItemInfo;
import com.prirotor.mdvr.direct.entity.ModuleInfo;

import java.util.ArrayList;
import java.util.List;

public class WifiInfoC6d extends ModuleInfo {
	private static final int MODE_STATION = 0;

	private static final int MODE_AP = 1;

	private static final long serialVersionUID = 1L;

	@SerializedName("MD")
	public int mode;
	@SerializedName("MS")
	public int moduleStatus;
	@SerializedName("SL")
	private int signal;
	private String ssid;
	private String capabilities;
	private String wifiPwd;
	private boolean isConnected;
	private List<ItemInfo> itemInfosList;

	   @Override
	   public List<ItemInfo> getItemInfosList(Object... args) {      
		   itemInfosList = new ArrayList<ItemInfo>();
	      WifiInfoC6d info = (WifiInfoC6d) args[0];
	      // All args are passed on: buildModuleInfo needs args[0] as a WifiInfoC6d and args[1] as
	      // a boxed Integer mode.
	      itemInfosList.add(buildModuleInfo(args));
	      buildSignalStrength(info.signal);
	      return itemInfosList;
	   }

	   @Override
	   protected ItemInfo buildModuleInfo(Object... args) {
	      WifiInfoC6d info = (WifiInfoC6d) args[0];
	      // The mode comes from args[1], not from info.mode; 0 selects the internal module text,
	      // any other value the external one.
	      int mode = (int) args[1];
	      int moduleStatus = info.moduleStatus;
	      ItemInfo wifiModuleTypeinfo = new ItemInfo();
	      wifiModuleTypeinfo.setTypeId(getWifiModuleStatusId(mode));
	      wifiModuleTypeinfo.setNameId(R.string.device_module_status);
	      // moduleStatus 1 gives red_light and the not-exist text, while e.g. status 0 gives white
	      // and the exist text.
	      wifiModuleTypeinfo.setColorId(1 == moduleStatus ? R.color.red_light : R.color.white);
	      wifiModuleTypeinfo.setValueId(getWifiModuleTypeId(moduleStatus));
	      return wifiModuleTypeinfo;
	   }
	     
	     private void buildSignalStrength(int signal) {
	        ItemInfo signalStr = new ItemInfo();
	        signalStr.setNameId(R.string.device_module_sign_strength);
	        signalStr.setImage(true);
	        // This check reads the receiver's moduleStatus, while the signal level comes from
	        // info; status 1 forces the fallback icon whatever the signal.
	        signalStr.setValueId(1 == moduleStatus ? R.drawable.profile_icon_wifi_001 : getWifiModuleSignalId(signal));
	        itemInfosList.add(signalStr);
	     }

	public WifiInfoC6d(String ssid, String capabilities, String wifiPwd,
					   boolean isConnected) {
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

	private int getWifiModuleSignalId(int signal) {
		switch (signal) {
		case 1:
			return R.drawable.profile_icon_wifi_1;
		case 2:
			return R.drawable.profile_icon_wifi_2;
		case 3:
			return R.drawable.profile_icon_wifi_3;
		case 4:
			return R.drawable.profile_icon_wifi_4;
		case 5:
			return R.drawable.profile_icon_wifi_5;
		}
		// Levels 1 to 5 pick the matching icon; 0, negatives and anything above 5 use the fallback
		// icon.
		return R.drawable.profile_icon_wifi_001;
	}

	private int getWifiModuleTypeId(int t) {
		if (t == 1) {
			return R.string.not_exist;
		}
		return R.string.exist;
	}

	public int getWifiModuleStatusId(int mode) {
		if (mode == MODE_STATION) {
			return R.string.device_module_internal_wifi_module;
		}
		return R.string.device_module_external_wifi_module;
	}
}
