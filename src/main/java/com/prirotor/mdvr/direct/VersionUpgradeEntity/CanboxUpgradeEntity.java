/*
 * Row for the CANBOX version. setVersion never calls showCurrentLine, so the row stays hidden from
 * the constructor and the call only restripes the table. A confirmed upgrade calls upgradeCanbox
 * on the IO thread. On success it records CANBOX as the current item and registers a TaskEntity
 * with TaskManager before mocked progress starts.
 */
package com.prirotor.mdvr.direct.VersionUpgradeEntity;

import android.support.v4.app.Fragment;

import com.symetia.ibase.entity.DeviceVersionInfoEntity;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.entity.TaskEntity;
import com.prirotor.mdvr.direct.util.TaskManager;

import io.reactivex.Observable;

public class CanboxUpgradeEntity extends BaseVersionEntity {
    public CanboxUpgradeEntity(Fragment activity) {
        super(activity);

        textTitle1.setText(activity.getText(R.string.canbox_version));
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
        int ret = profilebiz.upgradeCanbox();

        if(ret == 0){
            mCurrentUpgradeItem = CANBOX;
            TaskEntity entity = new TaskEntity();
            // The ID is read from the array startSendCommand passed in; this method does not write
            // to it.
            entity.setTaskId(outTaskID[0]);

            TaskManager.addTask(entity);
        }
        return  ret;
    }

    @Override
    public void setVersion(DeviceVersionInfoEntity entity) {
        getCanboxVersion();
    }

    private void getCanboxVersion(){
        updateItemsBackground();
    }

    @Override
    public void showDialog(Fragment activity) {
        showCommonDialog(activity, R.string.canbox_version);
    }
}
