/*
 * Builds the OBD upgrade screen by inflating one layout, binding its widgets to public fields that
 * outside code fills and reads, and attaching it to the host frame layout. addView must run first:
 * the show and hide helpers check whether their container field is null and do nothing until the
 * screen has been inflated. Both spinners use the same item and dropdown layouts, and their
 * adapters start empty. hideUpgrading puts every progress widget back to its starting state, so a
 * later showUpgrading, which only changes visibility, starts from zero.
 */
package com.prirotor.mdvr.direct.entity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.prirotor.mdvr.direct.MainActivity;
import com.prirotor.mdvr.direct.R;

public class OBDUpgradeView {

    public TextView mVersionTextView;
    public TextView mEngineModelIdTextView;
    public TextView mEngineModelNameTextView;
    public LinearLayout mEngineModelLl;
    public Spinner mOBDUpgradeFileSpinner;
    public ArrayAdapter<String> mOBDUpgradeFileAdapter;
    public Spinner mDemarcateSpinner;
    public ArrayAdapter<String> mDemarcateFileAdapter;
    public Button mOkButton;
    public TextView mErrorPromptTv;
    /**
     * Loading overlay. It stays null until addView runs, and showLoading and hideLoading use that
     * null as their guard.
     */
    public LinearLayout mLoaingView;
    public TextView mLoadingTextView;
    /**
     * Root of the inflated layout. It is package-private, unlike the public widget fields bound
     * inside it.
     */
    RelativeLayout mObdUpgradeView;
    public RelativeLayout mUpgradingView;
    public ProgressBar mUpgradingProgressBar;
    public TextView mUpgradingStateTextView;
    public TextView mUpgradingProgressTextView;
    public Button mUpgradingCloseButton;

    private MainActivity mMainActivity;
    private LayoutInflater mLayoutInflater;
    private FrameLayout mAddLayout;

    /**
     * Only stores the references. Nothing is inflated or attached until addView is called.
     */
    public OBDUpgradeView(MainActivity mainActivity, LayoutInflater layoutInflater, FrameLayout addLayout){
        mMainActivity = mainActivity;
        mLayoutInflater = layoutInflater;
        mAddLayout = addLayout;
    }

    public void addView(){

        // Inflating with a null parent and attachToRoot false means the root's layout_ attributes
        // are not applied here. The view is attached to mAddLayout as the last step.
        mObdUpgradeView = (RelativeLayout) mLayoutInflater.inflate(R.layout.layout_green_drive_obd_upgrade, null, false);

        mVersionTextView = (TextView) mObdUpgradeView.findViewById(R.id.obd_upgrade_version_textview);
        mEngineModelIdTextView = (TextView) mObdUpgradeView.findViewById(R.id.obd_upgrade_engine_model_id);
        mEngineModelLl = (LinearLayout) mObdUpgradeView.findViewById(R.id.obd_upgrade_engine_model_ll);
        mEngineModelNameTextView = (TextView) mObdUpgradeView.findViewById(R.id.obd_upgrade_engine_model_name);
        mOBDUpgradeFileSpinner = (Spinner) mObdUpgradeView.findViewById(R.id.obd_upgrade_file_spinner);
        // The adapter starts with no items. Whatever adds the file names must go through it, and
        // the spinner then shows them.
        mOBDUpgradeFileAdapter = new ArrayAdapter<String>(mMainActivity, R.layout.spinner_item);
        mOBDUpgradeFileAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        mOBDUpgradeFileSpinner.setAdapter(mOBDUpgradeFileAdapter);

        mDemarcateSpinner = (Spinner) mObdUpgradeView.findViewById(R.id.obd_upgrade_engine_type_spinner);
        mDemarcateFileAdapter = new ArrayAdapter<String>(mMainActivity, R.layout.spinner_item);
        mDemarcateFileAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        mDemarcateSpinner.setAdapter(mDemarcateFileAdapter);

        mOkButton = (Button) mObdUpgradeView.findViewById(R.id.ok_button);
        mErrorPromptTv = (TextView) mObdUpgradeView.findViewById(R.id.obd_upgrade_error_result_tv);

        mLoaingView = (LinearLayout) mObdUpgradeView.findViewById(R.id.obd_upgrade_loading_linearlayout);
        mLoadingTextView = (TextView) mObdUpgradeView.findViewById(R.id.obd_upgrade_loading_textview);

        mUpgradingView = (RelativeLayout)mObdUpgradeView.findViewById(R.id.obd_upgrade_upgrading_linearlayout);
        mUpgradingProgressBar = (ProgressBar) mObdUpgradeView.findViewById(R.id.obd_upgrade_upgrading_seekbar);
        // A maximum of 100 makes progress values whole percents, which matches the "0%" text that
        // hideUpgrading writes back.
        mUpgradingProgressBar.setMax(100);
        mUpgradingStateTextView = (TextView) mObdUpgradeView.findViewById(R.id.obd_upgrade_upgrading_state_textview);
        mUpgradingProgressTextView = (TextView) mObdUpgradeView.findViewById(R.id.obd_upgrade_upgrading_progress_textview);
        mUpgradingCloseButton = (Button) mObdUpgradeView.findViewById(R.id.obd_upgrade_upgrading_colse_button);
        // Each call inflates and attaches a new copy and rebinds every field to it. Calling
        // addView twice therefore leaves two screens in mAddLayout.
        mAddLayout.addView(mObdUpgradeView);
    }

    public void showLoading(String msg){
        // Only mLoaingView is checked. mLoadingTextView is bound in the same addView call, so the
        // two are null together.
        if (mLoaingView != null) {
            mLoadingTextView.setText(msg);
            mLoaingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (mLoaingView != null) {
            mLoadingTextView.setText("");
            mLoaingView.setVisibility(View.GONE);
        }
    }


    public void showUpgrading(){
        if (mUpgradingView != null) {
            mUpgradingView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Besides hiding the container, this resets the bar to 0, the state text to white with the
     * default upgrading string, the percent text to "0%", and hides the close button. These are
     * the values the next upgrade should start from.
     */
    public void hideUpgrading() {
        if (mUpgradingView != null) {
            mUpgradingView.setVisibility(View.GONE);
            mUpgradingProgressBar.setProgress(0);
            mUpgradingStateTextView.setTextColor(Color.WHITE);
            mUpgradingStateTextView.setText(mMainActivity.getResources().getString(R.string.obd_upgrade_upgrading));
            mUpgradingProgressTextView.setText("0%");
            mUpgradingCloseButton.setVisibility(View.GONE);
        }
    }
}
