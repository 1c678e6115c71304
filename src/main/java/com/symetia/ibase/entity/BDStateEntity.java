/*
 * Reuses the GPS fields for the BeiDou block and changes only the toString label.
 */
package com.symetia.ibase.entity;

public class BDStateEntity extends GpsStateEntity {

	@Override
	public String toString() {
		return "BDEntity [n=" + getN() + ", s=" + getS() + ", si=" + getSi() + "]";
	}

}
