/*
 * Lets the user choose which IO input carries the left and right turn signals and which trigger
 * edge they use, then saves the whole IO list and moves to Adas_10_CheckIOActivity. onStart
 * requests the IO alarm settings, and the query observer copies them into a shared list and fills
 * the spinners. Pressing next validates the choices, edits that list in place and sends it to
 * setIOConfig. The result observer then forwards the chosen indices and electric levels.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity;
import com.prirotor.mdvr.direct.entity.IOAlarmSettingEntity;

import java.util.ArrayList;
import java.util.List;

public class Adas_9_SetIOActivity extends AIbaseActivity {

  Button mBtnExit;
  Button mBtnPrevious;
  Button mBtnNext;
  Spinner mSpinnerLeftTrunIo;
  ImageButton mBtnSpinnerLeftTurn;
  Guideline mGuideline;
  Spinner mSpinnerRightTrunIo;
  ImageButton mBtnSpinnerRightTurn;
  Spinner mSpinnerSignalType;
  ImageButton mBtnSpinnerSignal;
  CheckBox mCheckBox1;

  /**
   * Positions in both IO spinners are indices into this list; the click handler edits its entities
   * and sends the same list back.
   */
  List<IOAlarmSettingEntity> mIOAlarmSettingEntities=new ArrayList<>();
  /**
   * -1 means no queried IO had the matching usage; after a successful save these hold the spinner
   * selections.
   */
  int leftTurnIOIndex=-1;
  int rightTurnIOIndex=-1;
  int leftTrunElectricLevel=0;
  int rightTrunElectricLevel=0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public int bindLayout() {
    return R.layout.activity_ai_adas_9_io_set;
  }

  @Override
  public void initViews(View... views) {
    // Spinner positions double as trigger condition values: the query selects
    // getTriggerCondition() as a position, and saving writes the selected position back.
    mSpinnerSignalType.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_textview,
        getResources().getStringArray(R.array.trigger_source)));
  }

  @Override
  public void doBusiness(Context mContext) {
    mViewModel.liveData_queryIOConfig.observe(this, ioConfig -> {
      List<IOAlarmSettingEntity> list = ioConfig.first;
      mIOAlarmSettingEntities.clear();
      mIOAlarmSettingEntities.addAll(list);
      int selectEdge=0;
      List<String> trigger_source=new ArrayList<>();
      // Example: usages 0, 20, 0, 19 give labels IO1 to IO4, leftTurnIOIndex 1 and
      // rightTurnIOIndex 3, and selectEdge comes from index 3 because the last matching entity
      // wins.
      for (int i=0;i<list.size();i++){
        IOAlarmSettingEntity entity=list.get(i);
        trigger_source.add("IO"+(i+1));
        // usage 20 marks the left turn signal input, 19 the right one
        if (entity.getUsage()==20){
          leftTurnIOIndex=i;
          selectEdge=entity.getTriggerCondition();
          leftTrunElectricLevel=entity.getElectricLevel();
        }
        else if (entity.getUsage()==19){
          rightTurnIOIndex=i;
          selectEdge=entity.getTriggerCondition();
          rightTrunElectricLevel=entity.getElectricLevel();
        }
      }
      mSpinnerLeftTrunIo.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_textview,
          trigger_source));
      mSpinnerRightTrunIo.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_textview,
          trigger_source));
      // An unassigned side falls back to IO1; if both do, both spinners show IO1 and next is
      // refused until they differ.
      mSpinnerLeftTrunIo.setSelection(leftTurnIOIndex==-1?0:leftTurnIOIndex);
      mSpinnerRightTrunIo.setSelection(rightTurnIOIndex==-1?0:rightTurnIOIndex);

      mSpinnerSignalType.setSelection(selectEdge);

      dismissProgress();
    });
    mViewModel.liveData_setIOConfigResult.observe(this, result -> {
      dismissProgress();
      if (result==0){
        // The electric levels are not edited on this screen, so they come from the saved entities
        // at the newly chosen indices.
        rightTurnIOIndex=mSpinnerRightTrunIo.getSelectedItemPosition();
        leftTurnIOIndex=mSpinnerLeftTrunIo.getSelectedItemPosition();
        rightTrunElectricLevel=mIOAlarmSettingEntities.get(rightTurnIOIndex).getElectricLevel();
        leftTrunElectricLevel=mIOAlarmSettingEntities.get(leftTurnIOIndex).getElectricLevel();
        Intent intent=new Intent(this,Adas_10_CheckIOActivity.class);
        intent.putExtra("leftIndex",leftTurnIOIndex);
        intent.putExtra("rightIndex",rightTurnIOIndex);
        intent.putExtra("rightElectricLevel",rightTrunElectricLevel);
        intent.putExtra("leftElectricLevel",leftTrunElectricLevel);
        startActivity(intent);
      }
    });
  }


  @Override
  protected void onStart() {
    super.onStart();
    // Placing the query here repeats it each time the screen becomes visible, for example when
    // returning from the next step.
    showProgress();
    mViewModel.queryIOAlarmSetting();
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
        if (!mCheckBox1.isChecked()){
          Toast.makeText(this, getString(R.string.adas_set_io_message_1), Toast.LENGTH_SHORT).show();
          return;
        }
        if (mSpinnerLeftTrunIo.getSelectedItemPosition()==mSpinnerRightTrunIo.getSelectedItemPosition()){
          Toast.makeText(this, getString(R.string.adas_set_io_message_2), Toast.LENGTH_SHORT).show();
          return;
        }
        showProgress();
        for (int i=0;i<mIOAlarmSettingEntities.size();i++){
          IOAlarmSettingEntity entity=mIOAlarmSettingEntities.get(i);
          // The selected edge is written to every IO, not only to the two turn inputs.
          entity.setTriggerCondition(mSpinnerSignalType.getSelectedItemPosition());
          if (i==mSpinnerLeftTrunIo.getSelectedItemPosition()){
            entity.setUsage(20);
          }
          else if (i==mSpinnerRightTrunIo.getSelectedItemPosition()){
            entity.setUsage(19);
          }
          // Clear the usage of an IO that is no longer assigned to any turn signal
          if (leftTurnIOIndex!=-1&&i==leftTurnIOIndex){
            if (mSpinnerLeftTrunIo.getSelectedItemPosition()!=leftTurnIOIndex
                &&mSpinnerRightTrunIo.getSelectedItemPosition()!=leftTurnIOIndex){
              entity.setUsage(0);
            }
          }
          if (rightTurnIOIndex!=-1&&i==rightTurnIOIndex){
            if (mSpinnerRightTrunIo.getSelectedItemPosition()!=rightTurnIOIndex
                &&mSpinnerLeftTrunIo.getSelectedItemPosition()!=rightTurnIOIndex){
              entity.setUsage(0);
            }
          }
        }
        mViewModel.setIOConfig(mIOAlarmSettingEntities);
        break;
      case R.id.btn_spinner_left_turn:
        mSpinnerLeftTrunIo.performClick();
        break;
      case R.id.btn_spinner_right_turn:
        mSpinnerRightTrunIo.performClick();
        break;
      case R.id.btn_spinner_signal:
        mSpinnerSignalType.performClick();
        break;
    }
  }
}
