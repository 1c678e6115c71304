/*
 * Maps a tyre report, with a status code under STA and a list of per-tyre pressure and temperature
 * pairs under TIREDATA.
 */
package com.symetia.ibase.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 
 * 胎压/胎温实体类.
 * 
 */
public class TirePressureEntity {

	@SerializedName("STA")
	private int enable;

	@SerializedName("TIREDATA")
	private List<TireData> mDataList;

	public int getEnable() {
		return enable;
	}

	/**
	 * Returns the parsed list itself, or null when TIREDATA was absent.
	 */
	public List<TireData> getDataList() {
		return mDataList;
	}

	public class TireData {

		@SerializedName("TIREPRESSURE")
		private int pressure;

		@SerializedName("TIRETEMPERATURE")
		private int temperature;

		public int getPressure() {
			return pressure;
		}

		public int getTemperature() {
			return temperature;
		}
	}
}
