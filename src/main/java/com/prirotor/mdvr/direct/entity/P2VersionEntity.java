/*
 * Gson-mapped holder for a JSON reply with a top-level "RESPONSE" object that holds a "P2I" object
 * with an int SM and two string lists, MV and TV. P2IBean has no SerializedName annotations, so
 * Gson matches the keys SM, MV and TV to the field names exactly.
 */
package com.prirotor.mdvr.direct.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class P2VersionEntity implements Serializable {

	private static final long serialVersionUID = -1917208427696414824L;
	@SerializedName("RESPONSE")
	private Response response;

	public Response getResponse() {
		return response;
	}

	/**
	 * Gson uses this no-arg constructor, so when the reply has no RESPONSE key, getResponse still
	 * returns this empty Response instead of null. Its P2I can still be null.
	 */
	public P2VersionEntity() {
		response = new Response();
	}

	public static class Response {

		private P2IBean P2I;

		public P2IBean getP2I() {
			return P2I;
		}

		@Override
		public String toString() {
			return "P2VersionEntity [P2I=" + P2I + "]";
		}

	}

	public static class P2IBean {

		private int SM;
		private List<String> MV;
		private List<String> TV;

		public int getSM() {
			return SM;
		}

		public void setSM(int sM) {
			SM = sM;
		}

		public List<String> getMV() {
			return MV;
		}

		public void setMV(List<String> mV) {
			MV = mV;
		}

		public List<String> getTV() {
			return TV;
		}

		public void setTV(List<String> tV) {
			TV = tV;
		}

		@Override
		public String toString() {
			return "P2IBean [SM=" + SM + ", MV=" + MV + ", TV=" + TV + "]";
		}
	}
}
