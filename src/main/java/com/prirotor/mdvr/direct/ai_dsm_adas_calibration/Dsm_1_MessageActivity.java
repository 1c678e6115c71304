/*
 * Introductory screen of the DSM calibration steps. It does no setup of its own and only maps
 * button ids to navigation: open the example image, move on to the camera-position step, go back
 * with finish, or return home.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.prirotor.mdvr.direct.R;

public class Dsm_1_MessageActivity extends AIbaseActivity {

	Button mBtnExit;
	Button mBtnPrevious;
	Button mBtnEg;
	Button mBtnNext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	
	@Override
	public int bindLayout() {
		return R.layout.activity_ai_dsm_1_message;
	}

	@Override
	public void initViews(View... views) {
	}


	@Override
	public void doBusiness(Context mContext) {

	}

	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_exit:
				toHome(this);
				break;
			case R.id.btn_eg:
				// The example screen is started without extras and shows its fixed image.
				startActivity(new Intent(this, Dsm_1_ImageExampleActivity_1.class));
				break;
			case R.id.btn_next:
				startActivity(new Intent(this, Dsm_2_PositionActivity.class));
				break;
			case R.id.btn_previous:
				finish();
				break;
		}
	}
}
