package com.prirotor.mdvr.direct.VersionUpgradeEntity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.symetia.ibase.entity.DeviceVersionInfoEntity;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.VersionUpgradeEntity.multiUpgrade.soundLightAlarm.MultiSLAUpgradeActivity;

import io.reactivex.Observable;

/**
 * 声光报警器升级: row that opens the multi-device sound and light alarm upgrade screen, which lists
 * each alarm's version and upgrades it.
 */
public class SoundLightAlarmUpgradeEntity extends BaseVersionEntity {

    public SoundLightAlarmUpgradeEntity(Fragment activity) {
        super(activity);
        textTitle1.setText(activity.getText(R.string.sound_light_alarm_module));
    }

    @Override
    protected boolean shouldCheckBeforeUpgrade() {
        return false;
    }

    @Override
    protected boolean isMockedProgress() {
        return true;
    }

    @Override
    protected Observable<Boolean> checkBeforeUpgrade() {
        return null;
    }

    @Override
    protected int sendCommand(int[] outTaskID) {
        // The upgrade screen sends the commands; this row only opens it.
        return 0;
    }

    @Override
    public void setVersion(DeviceVersionInfoEntity entity) {
        // This row is always shown, whatever the version reply holds. The alarm versions are read
        // on the upgrade screen.
        showCurrentLine();
    }

    @Override
    public void showDialog(Fragment activity) {
        // getActivity() is null once the fragment is detached, so this must run while the fragment
        // is attached.
        activity.getActivity().startActivity(new Intent(activity.getActivity(), MultiSLAUpgradeActivity.class));
    }
}
