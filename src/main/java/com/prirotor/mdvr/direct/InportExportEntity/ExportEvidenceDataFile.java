/*
 * Exports an evidence data file through a one-day export dialog. The constructor hides the cancel
 * button and the progress and error views. showDialog records the type before opening the dialog,
 * while sendCommand sends nothing and returns 0.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.prirotor.mdvr.direct.R;

public class ExportEvidenceDataFile extends BaseImportExportEntity {
    public ExportEvidenceDataFile(Fragment fragment) {
        super(fragment);
        textTitle.setText(mContext.getString(R.string.export_evidence_data_file));
        btnCancel.setVisibility(View.GONE);//去除取消按钮
        // The progress layout, bar, text and the error text are all hidden, so this entry shows
        // none of them.
        progressLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        textProgress.setVisibility(View.GONE);
        textError.setVisibility(View.GONE);

    }

    @Override
    public void showDialog(Fragment fragment) {
        // The type is set here rather than in sendCommand.
        CurrentType = EXPORT_EVIDENCE_DATA_FILE;
        showOneDayExportDialog(fragment, R.string.export_evidence_data_file);
    }

    @Override
    protected int sendCommand(int[] taskIds) {
        return 0;
    }

    @Override
    protected boolean isMockedProgress() {
        return true;
    }
}
