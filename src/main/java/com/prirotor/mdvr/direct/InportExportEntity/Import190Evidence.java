/*
 * Adds an entry for importing evidence categories, with its own title and icon. showDialog opens
 * the common dialog with the same title string. sendCommand records IMPORT_190_EVIDENCE and
 * returns the result of profileBiz.importEvidenceCategory for the given channels. Unlike its
 * sibling entries, it answers false to isMockedProgress and does not hide its cancel button.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.R;

public class Import190Evidence extends BaseImportExportEntity {
    public Import190Evidence(Fragment fragment) {
        super(fragment);

        textTitle.setText(mContext.getString(R.string.import_evidence_classification));
        image.setImageDrawable(mContext.getResources()
                .getDrawable(R.drawable.profile_icon_export_params_config_selector));
    }

    @Override
    public void showDialog(Fragment fragment) {

        showCommonDialog(fragment, R.string.import_evidence_classification);
    }

    @Override
    protected int sendCommand(int[] channelList) {
        CurrentType = IMPORT_190_EVIDENCE;
        return profileBiz.importEvidenceCategory(channelList);
    }

    @Override
    protected boolean isMockedProgress() {
        return false;
    }

}
