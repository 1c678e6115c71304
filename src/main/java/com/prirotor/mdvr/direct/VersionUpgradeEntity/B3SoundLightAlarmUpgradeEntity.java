/*
 * Row for the built-in sound-light alarm that hands upgrading over to a separate screen. A click
 * skips the pre-check and opens B3MultiSLAUpgradeActivity. setVersion only makes the row visible
 * and writes no version text.
 */
package com.prirotor.mdvr.direct.VersionUpgradeEntity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.symetia.ibase.entity.DeviceVersionInfoEntity;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.VersionUpgradeEntity.multiUpgrade.soundLightAlarm.B3MultiSLAUpgradeActivity;

import io.reactivex.Observable;

public class B3SoundLightAlarmUpgradeEntity extends BaseVersionEntity {

    public B3SoundLightAlarmUpgradeEntity(Fragment activity) {
        super(activity);

        textTitle1.setText(activity.getText(R.string.sound_light_alarm_inside));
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
        return 0;
    }

    @Override
    public void setVersion(DeviceVersionInfoEntity entity) {
        showCurrentLine();
    }

    @Override
    public void showDialog(Fragment activity) {

        // Launched from the fragment's host activity. No common dialog is shown, so this click
        // does not lead to startSendCommand.
        activity.getActivity().startActivity(new Intent(activity.getActivity(), B3MultiSLAUpgradeActivity.class));

    }
}
