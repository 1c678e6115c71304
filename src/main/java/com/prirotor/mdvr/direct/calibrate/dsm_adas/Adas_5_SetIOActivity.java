/*
 * Runs the IO setup step of ADAS calibration. It reads the IO alarm settings and lets the user
 * pick which IOs carry the left and right turn signals, plus one trigger type. It then writes the
 * edited list back and, on success, opens the IO check step with the chosen indexes and electric
 * levels. It also shows and stores the speed source and sends debug mode 0 for the ADAS channel.
 * Every request goes through mViewModel, and each answer arrives through a LiveData observed in
 * doBusiness; the IO query repeats on each onStart.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.seldetor.video.utils.GlobalDataUtils;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.AIbaseActivity;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.entity.IOAlarmSettingEntity;

import java.util.ArrayList;
import java.util.List;

//adas calibrate   Step 5  配置IO


public class Adas_5_SetIOActivity extends AIbaseActivity {

    CheckBox mCheckBox1;
    Spinner mSpinnerLeftTrunIo;
    Spinner mSpinnerRightTrunIo;
    Guideline mGuideline;
    Button mBtnExit;
    Button mBtnPrevious;
    Button mBtnNext;

    Spinner mSpinnerSignalType;
    /**
     * Cached IO settings from the last query. Spinner positions index into this list, and next
     * edits these entries in place before sending the whole list back.
     */
    List<IOAlarmSettingEntity> mIOAlarmSettingEntities = new ArrayList<>();
    /**
     * -1 means no IO with usage 20 (left turn) was found; the right index works the same way with
     * usage 19. Both keep their old values when a later query finds no match.
     */
    int leftTurnIOIndex = -1;
    int rightTurnIOIndex = -1;
    int leftTrunElectricLevel = 0;
    int rightTrunElectricLevel = 0;
    Spinner mSpinnerSpeedSource;
    ImageButton mBtnSpinner;
    ImageButton mBtnSpinnerLeftTurn;
    ImageButton mBtnSpinnerRightTurn;
    ImageButton mBtnSpinnerSignal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews(View... views) {
        // The spinner position doubles as the trigger condition value. It is written to every IO
        // on next, and a queried trigger condition selects the position.
        String[] signalTriggerSources = {getString(R.string.trigger_source_item1), getString(R.string.trigger_source_item2)};
        mSpinnerSignalType.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_textview, signalTriggerSources));

    }

    @Override
    public void doBusiness(Context mContext) {
        //IO options and trigger source
        mViewModel.liveData_queryIOConfig.observe(this, ioConfig -> {
            List<IOAlarmSettingEntity> ioAlarmSettingEntities = ioConfig.first;
            mIOAlarmSettingEntities.clear();
            mIOAlarmSettingEntities.addAll(ioAlarmSettingEntities);
            List<String> strings = new ArrayList<>();
            int signalTriggerSourceIndex = 0;
            // Labels are numbered from 1, so entry 0 shows IO1. If several IOs share a usage, the
            // last one wins, and the trigger index comes from whichever turn IO appears last.
            for (int i = 0; i < ioAlarmSettingEntities.size(); i++) {
                IOAlarmSettingEntity ioAlarmSettingEntity = ioAlarmSettingEntities.get(i);
                strings.add("IO" + (i + 1));
                if (ioAlarmSettingEntity.getUsage() == 20) {
                    leftTurnIOIndex = i;
                    signalTriggerSourceIndex = ioAlarmSettingEntity.getTriggerCondition();
                    leftTrunElectricLevel = ioAlarmSettingEntity.getElectricLevel();

                } else if (ioAlarmSettingEntity.getUsage() == 19) {
                    rightTurnIOIndex = i;
                    signalTriggerSourceIndex = ioAlarmSettingEntity.getTriggerCondition();
                    rightTrunElectricLevel = ioAlarmSettingEntity.getElectricLevel();

                }
            }
            mSpinnerLeftTrunIo.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_textview, strings));
            mSpinnerRightTrunIo.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_textview, strings));
            // A missing turn IO falls back to IO1. With neither one configured, both spinners show
            // IO1, and next refuses until one of them is changed.
            mSpinnerLeftTrunIo.setSelection(leftTurnIOIndex == -1 ? 0 : leftTurnIOIndex);
            mSpinnerRightTrunIo.setSelection(rightTurnIOIndex == -1 ? 0 : rightTurnIOIndex);
            mSpinnerSignalType.setSelection(signalTriggerSourceIndex);
            // Hides the progress shown by onStart before the query.
            dismissProgress();
        });

        mViewModel.liveData_setIOConfigResult.observe(this, result -> {
            dismissProgress();
            // A nonzero result only hides the progress and stays on this screen.
            if (result == 0) {
                // The indexes and levels are refreshed from the spinners so step 6 receives the
                // IOs that were just saved.
                rightTurnIOIndex = mSpinnerRightTrunIo.getSelectedItemPosition();
                leftTurnIOIndex = mSpinnerLeftTrunIo.getSelectedItemPosition();
                // The levels come from the cached list, since next changes only usage and trigger
                // condition, never electric levels.
                rightTrunElectricLevel = mIOAlarmSettingEntities.get(rightTurnIOIndex).getElectricLevel();
                leftTrunElectricLevel = mIOAlarmSettingEntities.get(leftTurnIOIndex).getElectricLevel();
                Intent intent = new Intent(Adas_5_SetIOActivity.this, Adas_6_CheckIOActivity.class);
                intent.putExtra("leftIndex", leftTurnIOIndex);
                intent.putExtra("rightIndex", rightTurnIOIndex);
                intent.putExtra("rightElectricLevel", rightTrunElectricLevel);
                intent.putExtra("leftElectricLevel", leftTrunElectricLevel);
                startActivity(intent);
            }
        });


        // The speed source labels depend on the main type: 80 gets four entries, 159 gets three,
        // and any other type gets an empty list.
        List<String> items = new ArrayList<>();

        if (GlobalDataUtils.getInstance().getLoginResult().getMainType() == 80) {
            items.add(getString(R.string.speed_source_x1_item1));
            items.add(getString(R.string.speed_source_x1_item2));
            items.add(getString(R.string.speed_source_x1_item3));
            items.add(getString(R.string.speed_source_x1_item4));
        } else if (GlobalDataUtils.getInstance().getLoginResult().getMainType() == 159) {
            items.add(getString(R.string.speed_source_c6dai_item1));
            items.add(getString(R.string.speed_source_c6dai_item2));
            items.add(getString(R.string.speed_source_c6dai_item3));

        }


        mSpinnerSpeedSource.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_textview, items));


        mViewModel.liveData_getSpeedConfig.observe(this, speedConfigEntity -> {
            // Stored codes and spinner positions differ for the upper entries. Code 6 shows
            // position 3 and code 4 shows position 2. Other codes are used directly as positions
            // but capped at the last entry, so with four entries code 5 shows position 3.
            int sf = speedConfigEntity.getSF();
            if (sf == 6) {
                sf = 3;
            } else if (sf == 4) {
                sf = 2;
            } else {
                if (sf > mSpinnerSpeedSource.getAdapter().getCount() - 1) {
                    sf = mSpinnerSpeedSource.getAdapter().getCount() - 1;
                }

            }


            mSpinnerSpeedSource.setSelection(sf);//更改界面显示

        });
        mViewModel.getSpeedAlarmTriggerSource();

        mViewModel.liveData_setSpeedConfigResult.observe(this, result -> result.intValue());


        mSpinnerSpeedSource.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reverses the mapping above: position 2 is sent as code 4 and position 3 as code
                // 6, while positions 0 and 1 go out unchanged.
                if (position == 2) {
                    position = 4;
                } else if (position == 3) {
                    position = 6;
                }
                mViewModel.setSpeedConfig(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Hidden again when the debug mode set result arrives.
        showProgress();

        //检测是否处于调试模式
        mViewModel.liveData_getDebugMode.observe(this, debugMode -> mViewModel.setDebugMode(Constant.ADAS_CHANNEL, 0));

        //设置IPC调试模式结果
        mViewModel.liveData_SetDebugModeResult.observe(this, result -> {
            dismissProgress();
        });

        // The returned mode is not inspected; whatever comes back, the observer above sets mode 0
        // for the ADAS channel.
        mViewModel.getIPCDebugMode(Constant.ADAS_CHANNEL);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back from the check step reloads the settings; the query
        // observer hides this progress.
        showProgress();
        mViewModel.queryIOAlarmSetting();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ai_adas_5_io_set;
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
                // Next needs the confirmation checkbox and two different IOs; otherwise a message
                // is shown and nothing is sent.
                if (!mCheckBox1.isChecked()) {
                    Toast.makeText(this, getString(R.string.adas_set_io_message_1), Toast.LENGTH_SHORT).show();
                } else if (mSpinnerLeftTrunIo.getSelectedItemPosition() == mSpinnerRightTrunIo.getSelectedItemPosition()) {
                    Toast.makeText(this, getString(R.string.adas_set_io_message_2), Toast.LENGTH_SHORT).show();
                } else {
                    showProgress();
                    for (int i = 0; i < mIOAlarmSettingEntities.size(); i++) {
                        IOAlarmSettingEntity ioAlarmSettingEntity = mIOAlarmSettingEntities.get(i);
                        ioAlarmSettingEntity.setTriggerCondition(mSpinnerSignalType.getSelectedItemPosition());
                        // Example: previously left 2 and right 3, now left 3 and right 1. Index 1
                        // gets 19. Index 2 is reset to 0. Index 3 gets 20 and keeps it, because it
                        // is the new left choice even though it was the old right. IOs that were
                        // neither chosen nor used before keep their usage.
                        if (i == mSpinnerLeftTrunIo.getSelectedItemPosition()) {
                            ioAlarmSettingEntity.setUsage(20);
                        } else if (i == mSpinnerRightTrunIo.getSelectedItemPosition()) {
                            ioAlarmSettingEntity.setUsage(19);
                        }

                        // A former left-turn IO that was not chosen again is reset to usage 0.
                        // These checks run after the new usages are assigned, so they skip an IO
                        // that was just chosen for either turn.
                        if (leftTurnIOIndex != -1 && i == leftTurnIOIndex && mSpinnerLeftTrunIo.getSelectedItemPosition() != leftTurnIOIndex && i != mSpinnerRightTrunIo.getSelectedItemPosition()) {
                            ioAlarmSettingEntity.setUsage(0);
                        }
                        if (rightTurnIOIndex != -1 && i == rightTurnIOIndex && mSpinnerRightTrunIo.getSelectedItemPosition() != rightTurnIOIndex && i != mSpinnerLeftTrunIo.getSelectedItemPosition()) {
                            ioAlarmSettingEntity.setUsage(0);
                        }

                    }

                    // The progress stays until the set result arrives, and only success opens the
                    // check step.
                    mViewModel.setIOConfig(mIOAlarmSettingEntities);
                }
                break;
            case R.id.btn_spinner:
                // Each image button opens its spinner's drop-down, acting like a tap on the
                // spinner itself.
                mSpinnerSpeedSource.performClick();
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
