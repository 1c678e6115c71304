/*
 * Pairs a device count with the PassRecord list and decides whether the storage as a whole is
 * healthy. storNum is stored on its own and is never compared with the list size.
 */
package com.symetia.ibase.entity;

import java.util.List;

public class StorageInfo {
	private int storNum;
	private List<PassRecord> passRecords;

	public int getStorNum() {
		return storNum;
	}

	public void setStorNum(int storNum) {
		this.storNum = storNum;
	}

	public List<PassRecord> getPassRecords() {
		return passRecords;
	}

	public void setPassRecords(List<PassRecord> passRecords) {
		this.passRecords = passRecords;
	}

	/**
	 * Returns true for a null or empty list. For example, records {type 0, health 1} and {type 1,
	 * health 3} give true, while {type 0, health 4} gives false. It stops at the first failing
	 * record.
	 */
	public boolean isNormal() {
		boolean isnormal = true;
		if (passRecords != null) {
			for (PassRecord record : passRecords) {
				// severely damaged or worse, except on SD cards
				if (record.getHealthStatus() >= 2 && (record.getStorgeType() != 1)) {
					isnormal = false;
					return isnormal;
				}
			}
		}
		return isnormal;
	}

}
