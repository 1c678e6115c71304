/*
 * Exports the C34 camera configuration through a common dialog. sendCommand sets the current type
 * and returns the result of profileBiz.exportC34CameraConfigDataFile without using the task ids,
 * and progress is flagged as mocked.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.R;

public class ExportC34Config extends BaseImportExportEntity {
    public ExportC34Config(Fragment fragment) {
        super(fragment);
        textTitle.setText(mContext.getString(R.string.export_c34_camera_config));

        image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_icon_export_params_config_selector));

    }

    public void showDialog(Fragment fragment) {
            showCommonDialog(fragment, R.string.export_c34_camera_config);
    }

    protected int sendCommand(int[] taskIds) {
        CurrentType = EXPORT_C34_CAMERA_CONFIG;
        return profileBiz.exportC34CameraConfigDataFile();
    }

    @Override
    protected boolean isMockedProgress() {
        return true;
    }


}
