/*
 * Defines the list entry that exports evidence categories for the selected channels. It uses the
 * common dialog rather than the time-range export dialog. sendCommand sets CurrentType and passes
 * videoIndexArr straight to profileBiz.exportEvidenceCategory().
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.R;

public class Export190Evidence extends BaseImportExportEntity {

    public Export190Evidence(Fragment fragment) {
        super(fragment);
        textTitle.setText(mContext.getString(R.string.export_evidence_classification));
        image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_icon_export_params_config_selector));
    }


    @Override
    public void showDialog(Fragment fragment) {
        showCommonDialog(fragment, R.string.export_evidence_classification);
    }

    @Override
    protected int sendCommand(int[] videoIndexArr) {
        // session type of the evidence category export command
        CurrentType = EXPORT_190_EVIDENCE;
        return profileBiz.exportEvidenceCategory(videoIndexArr);
    }

    /**
     * Returning false means the base class does not use the mocked progress path for this export.
     */
    @Override
    protected boolean isMockedProgress() {
        return false;
    }
}
