/*
 * Single-method listener type passed to the Async and Register methods of GDSToolSDK.
 */
package com.example.gdsjni;

public interface GDSCallBack {
	public void CallBack(GDSResultData data);
}
