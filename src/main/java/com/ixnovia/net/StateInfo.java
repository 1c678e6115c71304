/*
 * Plain holder of public status fields that other code fills and reads; it has no methods of its
 * own.
 */
package com.ixnovia.net;

public class StateInfo {
	public int SU;
	public int HTR;
	public String T;
	public int Alarm;

	public int S;
	public int W;
	
	public double V;

	public double TC;
	public double TD;

	public int G3S;
	public int G3;

	public int G4S;
	public int G4;

	public int SW;
	public int STC;
	private static final String TAG = "StateInfo";

	public int WS;
	public double BV;

	public int RE[];
}
