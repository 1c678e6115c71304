/*
 * Exports traffic statistics parameters for the given task ids through a common dialog.
 * sendCommand marks the type and returns the result of profileBiz.exportBoradPararm, with no time
 * range involved.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.R;

public class ExportBoardParam extends BaseImportExportEntity {
    public ExportBoardParam(Fragment fragment) {
        super(fragment);
        textTitle.setText(mContext.getString(R.string.export_traffic_statistics_parameter));
        image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_icon_export_params_config_selector));
    }

    @Override
    public void showDialog(Fragment fragment) {
        showCommonDialog(fragment, R.string.export_traffic_statistics_parameter);
    }

    @Override
    protected int sendCommand(int[] taskIds) {
        CurrentType = EXPORT_BORAD_PARAMS_IN_APC;
        return profileBiz.exportBoradPararm(taskIds);
    }



    /**
     * Returns 120 as the mocked wait; the method name gives the unit as seconds.
     */
    @Override
    protected int getMockWaitTimeSecond() {
        return 120;
    }

    /**
     * Progress is flagged as mocked, unlike the time-range exports.
     */
    @Override
    protected boolean isMockedProgress() {
        return true;
    }
}
