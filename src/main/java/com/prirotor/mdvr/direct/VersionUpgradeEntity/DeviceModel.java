/*
 * Read-only row that shows the device name from the global login result instead of a version. The
 * constructor hides the upgrade icon and error text, titles the row, makes it visible and fills it
 * once through showModel. setVersion and the upgrade hooks do nothing, so the name is not
 * refreshed later, and sendCommand returns 0 without contacting the device.
 */
package com.prirotor.mdvr.direct.VersionUpgradeEntity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.seldetor.video.utils.GlobalDataUtils;
import com.symetia.ibase.entity.DeviceVersionInfoEntity;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;

import io.reactivex.Observable;

public class DeviceModel extends BaseVersionEntity {

    /**
     * 显示设备型，消除与升级相关设置
     */
    public DeviceModel(Fragment fragment) {
        super(fragment);
        imgUpgrade.setVisibility(View.GONE);
        textError.setVisibility(View.GONE);

        textTitle1.setText(fragment.getContext().getString(R.string.device_model));
        mTableRow.setVisibility(View.VISIBLE);
        showModel(fragment);
    }

    /**
     * Requires the fragment to be attached to an activity, since getActivity() is dereferenced. It
     * also requires a login result to be present in GlobalDataUtils before this row is built.
     */
    private void showModel(Fragment fragment) {
        MyApp myApp = (MyApp) (fragment.getActivity().getApplication());
        GlobalDataUtils.getInstance().getLoginResult().getMainType();
        GlobalDataUtils.getInstance().getLoginResult().getSubType();
        String devName = GlobalDataUtils.getInstance().getLoginResult().getDevName();
        textVersion1.setText(devName);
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
