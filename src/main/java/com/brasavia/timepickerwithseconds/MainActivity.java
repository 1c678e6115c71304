/*
 * Launcher activity whose only setup is showing the time picker dialog layout as its screen.
 */
package com.brasavia.timepickerwithseconds;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.time_picker_dialog);
	}
}
