/*
 * Defines the list entry that deletes the school-bus alarm MP3. The dialog and the title share
 * R.string.delete_mp3. sendCommand sets CurrentType and returns the code of
 * profileBiz.deleteSchoolBusMp3File().
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.R;

public class DeleteSchoolBusAlarmMP3 extends BaseImportExportEntity {

    public DeleteSchoolBusAlarmMP3(Fragment fragment) {
        super(fragment);
        textTitle.setText(mContext.getString(R.string.delete_mp3));
        image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_icon_restore_setting_selector));
    }


    @Override
    public void showDialog(Fragment fragment) {
        showCommonDialog(fragment, R.string.delete_mp3);
    }

    @Override
    protected int sendCommand(int[] videoIndexArr) {
        // session type of the delete-school-bus-mp3 command
        CurrentType = DELETE_SCHOOL_BUS_ALARM_MP3;
        return profileBiz.deleteSchoolBusMp3File();
    }

    /**
     * The cancel button stays visible, unlike the clear-key entries, which hide it in their
     * constructors.
     */
    @Override
    protected boolean isMockedProgress() {
        return true;
    }
}
