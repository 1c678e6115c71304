/*
 * Camera-position step of DSM calibration. It reads the DSM channel's current position from the
 * view model, shows it in a two-entry spinner, and on next writes the chosen position back. Both
 * results arrive through LiveData observed here, and each one dismisses the progress indicator. A
 * set result of 0 opens the preview step for the same channel.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.Constant;

public class Dsm_2_PositionActivity extends AIbaseActivity {

	Button mBtnExit;
	Button mBtnPrevious;
	Button mBtnNext;
	Button mBtnSide;
	ImageButton mBtnSpinner1;
	Spinner mSpinnerPosition;
	ImageButton mBtnSpinner2;
	TextView mText1;
	Guideline mGuideline;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	@Override
	public int bindLayout() {
		return R.layout.activity_ai_dsm_3_camera_position;
	}

	@Override
	public void initViews(View... views) {
		// 初始化spinnerPosition
		String[] list = new String[]{getString(R.string.dsm_position_front), getString(R.string.dsm_position_side)};
		mSpinnerPosition.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_textview, list));

		mViewModel.liveData_getDsmCameraPositionResult.observe(this, state -> {
			dismissProgress();
			String[] list2 = new String[]{getString(R.string.dsm_position_front), getString(R.string.dsm_position_side)};
			mSpinnerPosition.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_textview, list2));
			// Device values are one-based: 1 selects the first entry and 2 the second, and any
			// other value leaves the freshly built adapter at its default first entry.
			if (state.intValue() == 1) {
				mSpinnerPosition.setSelection(0);
			} else if (state.intValue() == 2) {
				mSpinnerPosition.setSelection(1);
			}
		});

		mViewModel.liveData_setDsmCameraPositionResult.observe(this, state -> {
			dismissProgress();
			if (state.intValue() == 0) {
				Intent intent = new Intent(this, Dsm_3_PreviewActivity.class);
				intent.putExtra("channel", Constant.DSM_RESULT_CHANNEL);
				startActivity(intent);
			}
		});
		mViewModel.getCameraPosition(Constant.DSM_RESULT_CHANNEL);
	}

	@Override
	public void doBusiness(Context mContext) {

	}

	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_exit:
				toHome(this);
				break;
			case R.id.btn_next:
				showProgress();
				// Spinner index plus one gives the device value, the inverse of the get observer's
				// mapping: picking the second entry (index 1) sends 2.
				int pos = mSpinnerPosition.getSelectedItemPosition() + 1;
				mViewModel.setCameraPosition(Constant.DSM_RESULT_CHANNEL, pos);
				break;
			case R.id.btn_previous:
				finish();
				break;
			// This image button opens the spinner's dropdown. Clicks on btn_side and btn_spinner_1
			// also reach this switch but match no case, so they do nothing.
			case R.id.btn_spinner_2:
				mSpinnerPosition.performClick();
				break;
		}
	}
}
