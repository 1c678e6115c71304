/*
 * DSM camera position step. The user picks a camera type (index 0 is the DSM camera, any other
 * index the CL29M camera) and a mounting position, and next writes that position to the chosen
 * channel. Choosing a camera requests its current setting; the LiveData reply reloads the position
 * list for that camera and preselects the stored value. A successful write opens
 * DsmPreviewActivity with the channel under "channel", and Constant.DSM_RESULT_CHANNEL is set to
 * that channel. A channel of -1 means unknown and blocks both reading and writing with a toast.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.Constant;

public class Dsm_3_PositionActivity extends AIbaseActivity {

    Button mBtnExit;
    Button mBtnPrevious;
    Button mBtnNext;
    Guideline mGuideline;
    ImageButton mBtnSpinner2;
    Spinner mSpinnerCamera;
    Spinner mSpinnerPosition;
    TextView mText1;
    Button mBtnSide;
    ImageButton mBtnSpinner1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initViews(View... views) {
        // Both spinners start with the DSM lists; the CL29M reply later swaps in dsm_position_2.
        mSpinnerCamera.setAdapter(new ArrayAdapter<String>(this
                , R.layout.spinner_textview,
                getResources().getStringArray(R.array.dsm_type)));

        mSpinnerPosition.setAdapter(new ArrayAdapter<String>(this
                , R.layout.spinner_textview,
                getResources().getStringArray(R.array.dsm_position)));

        // The adapter is rebuilt because an earlier CL29M reply may have left the CL29M list in
        // place. Codes 1 and 2 select the first and second entries; any other value leaves the new
        // adapter on its first entry.
        mViewModel.liveData_getDsmCameraPositionResult.observe(this, data -> {
            dismissProgress();
            mSpinnerPosition.setAdapter(new ArrayAdapter<String>(this
                    , R.layout.spinner_textview,
                    getResources().getStringArray(R.array.dsm_position)));
            if (data == 1) {
                mSpinnerPosition.setSelection(0);
            } else if (data == 2) {
                mSpinnerPosition.setSelection(1);
            }

        });

        mViewModel.liveData_setDsmCameraPositionResult.observe(this,
                aBoolean -> {
                    dismissProgress();
                    // A result of 0 counts as success and moves on; any other value only closes
                    // the progress indicator and stays on this page.
                    if (aBoolean == 0) {
                        Intent intent = new Intent(Dsm_3_PositionActivity.this,
                                DsmPreviewActivity.class);
                        intent.putExtra("channel", Constant.DSM_CHANNEL);
                        startActivity(intent);
                    }
                });
        mViewModel.liveData_setCL29M_config.observe(this, data -> {
            dismissProgress();
            if(data==0){
                // Same as the DSM path, but the preview receives CL29M_CHANNEL instead.
                Intent intent = new Intent(Dsm_3_PositionActivity.this,
                        DsmPreviewActivity.class);
                intent.putExtra("channel", Constant.CL29M_CHANNEL);
                startActivity(intent);
            }
        });

        mSpinnerCamera.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The -1 check comes before showProgress, so the early return leaves no progress
                // indicator open.
                if (i == 0) {
                    if (Constant.DSM_CHANNEL == -1) {
                        Toast.makeText(Dsm_3_PositionActivity.this,
                                getString(R.string.dsm_channel_is_unknown),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    showProgress();
                    mViewModel.getCameraPosition(Constant.DSM_CHANNEL);
                } else {
                    if (Constant.CL29M_CHANNEL == -1) {
                        Toast.makeText(Dsm_3_PositionActivity.this,
                                getString(R.string.cl29m_channel_is_unknown),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    showProgress();
                    // Unlike the DSM branch, this request takes no channel argument.
                    mViewModel.getCameraConfig();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mViewModel.liveData_getCL29M_channel.observe(this, data -> {
            dismissProgress();
            mSpinnerPosition.setAdapter(new ArrayAdapter<String>(this
                    , R.layout.spinner_textview,
                    getResources().getStringArray(R.array.dsm_position_2)));
            // Stored codes 0, 1 and 3 map to indices 0, 1 and 2, the inverse of the mapping used
            // when next is pressed; an unlisted code leaves the first entry selected.
            switch (Constant.CL29M_POSITION) {
                case 0:
                    mSpinnerPosition.setSelection(0);
                    break;
                case 1:
                    mSpinnerPosition.setSelection(1);
                    break;
                case 3:
                    mSpinnerPosition.setSelection(2);
                    break;
            }

        });


        // CL29M is preferred when both channels are known; if neither is, no selection is forced
        // here.
        if (Constant.CL29M_CHANNEL != -1) {
            mSpinnerCamera.setSelection(1);
        } else if (Constant.DSM_CHANNEL != -1) {
            mSpinnerCamera.setSelection(0);
        }


    }

    @Override
    public void doBusiness(Context mContext) {


    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ai_dsm_3_camera_position;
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
                // showProgress runs before the channel check, so each early return below must
                // dismiss it.
                showProgress();
                if (mSpinnerCamera.getSelectedItemPosition() == 0) {
                    if (Constant.DSM_CHANNEL == -1) {
                        Toast.makeText(Dsm_3_PositionActivity.this,
                                getString(R.string.dsm_channel_is_unknown),
                                Toast.LENGTH_SHORT).show();
                        dismissProgress();
                        return;
                    }
                    // DSM codes are one-based: the first entry sends 1 and the second sends 2,
                    // matching the codes the read-back observer maps to indices 0 and 1.
                    int position = mSpinnerPosition.getSelectedItemPosition() + 1;

                    mViewModel.setCameraPosition(Constant.DSM_CHANNEL, position);
                    // DsmPreviewActivity sends its debug-mode requests to DSM_RESULT_CHANNEL
                    // rather than to the "channel" extra.
                    Constant.DSM_RESULT_CHANNEL = Constant.DSM_CHANNEL;
                } else {
                    if (Constant.CL29M_CHANNEL == -1) {
                        Toast.makeText(Dsm_3_PositionActivity.this,
                                getString(R.string.cl29m_channel_is_unknown),
                                Toast.LENGTH_SHORT).show();
                        dismissProgress();
                        return;
                    }
                    // spinner index -> CL29M position code (0, 1, 3)
                    int position = mSpinnerPosition.getSelectedItemPosition();
                    // Example: index 2 sends 3, index 1 sends 1, and index 0 or no selection (-1)
                    // falls to default and sends 0.
                    switch (position) {
                        case 1:
                            position = 1;
                            break;
                        case 2:
                            position = 3;
                            break;
                        default:
                            position = 0;
                            break;
                    }
                    mViewModel.setCl29mPosition(Constant.CL29M_CHANNEL, position);
                    Constant.DSM_RESULT_CHANNEL = Constant.CL29M_CHANNEL;
                }

                break;
            case R.id.btn_spinner_1:
                // The image buttons open the spinner dropdowns through performClick.
                mSpinnerCamera.performClick();
                break;
            case R.id.btn_spinner_2:
                mSpinnerPosition.performClick();
                break;
        }
    }
}
