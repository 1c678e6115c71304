/*
 * Shows the ADAS channel's debug mode in a spinner and lets the user continue only with the first
 * mode. doBusiness first registers an observer that fills the spinner and selects the reported
 * mode, then asks the view model for the mode of Constant.ADAS_CHANNEL. Pressing next sets mode 0,
 * and a second observer opens Adas_9_SetIOActivity when that call reports 0.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity;
import com.prirotor.mdvr.direct.common.Constant;

public class Adas_8_calibrationNormalActivity extends AIbaseActivity {

  Button mBtnExit;
  Button mBtnPrevious;
  Button mBtnNext;
  ImageButton mBtnSpinner;
  Spinner mSpinner;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public int bindLayout() {
    return R.layout.activity_ai_adas_8_calibra_normal;
  }

  @Override
  public void initViews(View... views) {

  }

  @Override
  public void doBusiness(Context mContext) {
    // Each reported value rebuilds the adapter and is used directly as the spinner position, so
    // the order of R.array.ipc_mode must match the mode numbers.
    mViewModel.liveData_getDebugMode.observe(this, integer -> {
      ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this,
          R.layout.spinner_textview,
          getResources().getStringArray(R.array.ipc_mode));
      mSpinner.setAdapter(spinnerAdapter);
      mSpinner.setSelection(integer);
    });
    mViewModel.getIPCDebugMode(Constant.ADAS_CHANNEL);
    mViewModel.liveData_SetDebugModeResult.observe(this, integer -> {
      dismissProgress();
      // A nonzero result only dismisses the progress indicator and leaves the user on this screen.
      if (integer == 0) {
        startActivity(new Intent(this, Adas_9_SetIOActivity.class));
      }
    });
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_exit:
        toHome(this);
        break;
      case R.id.btn_previous:
        finish();
        break;
      case R.id.btn_next:
        // Only the first debug mode allows continuing the calibration
        if (mSpinner.getSelectedItemPosition() != 0) {
          Toast.makeText(this, getString(R.string.ai_adas_7_message_1), Toast.LENGTH_SHORT).show();
          return;
        }
        showProgress();
        mViewModel.setDebugMode(Constant.ADAS_CHANNEL, 0);
        break;
    }
  }

  /**
   * The image button beside the spinner calls this no-argument overload, which opens the spinner's
   * dropdown.
   */
  public void onViewClicked() {
    mSpinner.performClick();
  }
}
