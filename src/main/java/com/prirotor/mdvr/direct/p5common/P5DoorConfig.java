/*
 * Gson model for a nested JSON object: the MDVR key holds an object whose RIP key holds an object
 * carrying an integer DEVP.
 */
package com.prirotor.mdvr.direct.p5common;

import com.google.gson.annotations.SerializedName;

class P5DoorConfig {

	@SerializedName("MDVR")
	private Mdvr mdvr;

	public Mdvr getMdvr() {
		return mdvr;
	}

	public void setMdvr(Mdvr mdvr) {
		this.mdvr = mdvr;
	}

	/**
	 * A missing DEVP reads as 0.
	 */
	static class Rip {

		@SerializedName("DEVP")
		private int doorPosition;

		public void setDoorPosition(int doorPosition){ this.doorPosition = doorPosition; }
		public int getDoorPosition(){ return doorPosition; }
	}

	static class Mdvr {

		@SerializedName("RIP")
		private Rip rip;

		public Rip getRip() {
			return rip;
		}

		public void setRip(Rip rip) {
			this.rip = rip;
		}
	}
}
