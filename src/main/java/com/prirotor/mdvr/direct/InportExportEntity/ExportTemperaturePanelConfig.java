/*
 * Builds the list entry that exports the temperature panel configuration using the plain common
 * dialog, a single profileBiz call and mocked progress.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.R;

public class ExportTemperaturePanelConfig extends   BaseImportExportEntity{

    public ExportTemperaturePanelConfig(Fragment fragment) {
        super(fragment);
        // setText is given the resource id directly here, while the other entries resolve the
        // string through mContext first.
        textTitle.setText(R.string.export_temperature_panel_config);
        image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_icon_export_params_config_selector));
    }

    @Override
    public void showDialog(Fragment fragment) {
        showCommonDialog(fragment,R.string.export_temperature_panel_config);
    }

    @Override
    protected int sendCommand(int[] whichToExports) {
        // The type marks this export; whichToExports is ignored.
        CurrentType = EXPORT_TEMPERATURE_PANEL_CONFIG;
        return profileBiz.exportTemperaturePanelConfig();
    }

    @Override
    protected boolean isMockedProgress() {
        return true;
    }
}
