/*
 * Android activity that, on creation, builds a GDSSetParam with two string parameters and logs the
 * length of its byte form. Menu handling follows the standard pattern.
 */
package com.example.gdsjni;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

public class MainActivity extends Activity implements GDSCallBack {
	public GDSTestClass testClass;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The param object is local, so its native buffer is released through finalize only after
		// it becomes unreachable at the end of onCreate.
		GDSSetParam param = new GDSSetParam();
		param.AddUShort12ParamString(20, "12123");
		param.AddUInt1234ParamString(20, "121230");
		// The byte array is read only after both Add calls.
		Log.v("GDSToolSDK",
				new StringBuilder(String.valueOf(param.GetParamByteArray().length)).toString());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The body is empty, so a result passed here is ignored.
	 */
	@Override
	public void CallBack(GDSResultData data) {
	}
}
