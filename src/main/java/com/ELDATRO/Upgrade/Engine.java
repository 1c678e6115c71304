/*
 * Holds one spreadsheet row's vehicle fields and the .bin file found beside it.
 */
package com.ELDATRO.Upgrade;

import java.io.File;

public class Engine {

	private static final String TAG = "Engine";
	
	public File bin;
	
	public String Brand = "";
	
	public String Model = "";
	
	public String Year = "";
	
	public String Displacement = "";
}
