/*
 * Read-only row that shows a file-system version label derived from the login result, with the
 * upgrade icon and error text hidden. The label is computed once in the constructor. setVersion
 * and the upgrade hooks are inert, and sendCommand returns 0 without contacting the device.
 */
package com.prirotor.mdvr.direct.VersionUpgradeEntity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.seldetor.video.utils.GlobalDataUtils;
import com.symetia.ibase.entity.DeviceVersionInfoEntity;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;

import io.reactivex.Observable;

public class FileSystemVersionLine extends BaseVersionEntity {

    /**
     * 显示文件系统版本
     */
    public FileSystemVersionLine(Fragment fragment) {
        super(fragment);
        imgUpgrade.setVisibility(View.GONE);
        textError.setVisibility(View.GONE);

        textTitle1.setText(R.string.file_system_version);
        mTableRow.setVisibility(View.VISIBLE);
        showModel(fragment);
    }

    /**
     * Dereferences both the fragment's activity and the login result in GlobalDataUtils, so the
     * fragment must be attached and a login must have finished.
     */
    private void showModel(Fragment fragment) {
        MyApp myApp = (MyApp) (fragment.getActivity().getApplication());
        GlobalDataUtils.getInstance().getLoginResult().getMainType();
        GlobalDataUtils.getInstance().getLoginResult().getSubType();
        int fileSystemVersion = GlobalDataUtils.getInstance().getLoginResult().getFileSystemVersion();
        // Only the code 1 maps to 5.0. Any other value, such as 0 or 2, keeps the 4.0 default.
        String version = "4.0";
        if (fileSystemVersion == 1) {
            version = "5.0";
        }
        textVersion1.setText(version);
    }

    @Override
    public void setVersion(DeviceVersionInfoEntity version) {

    }

    @Override
    protected int sendCommand(int[] vers) {
        return 0;
    }

    @Override
    public void showDialog(Fragment fragment) {
    }

    @Override
    protected Observable<Boolean> checkBeforeUpgrade() {
        return null;
    }

    @Override
    protected boolean isMockedProgress() {
        return false;
    }

    @Override
    protected boolean shouldCheckBeforeUpgrade() {
        return false;
    }
}
