/*
 * Row for the CP4 version. setVersion keeps the device version info and shows the CP4 string when
 * it is non-empty and VersionManager's flag allows it. On click, logins that are not on the new
 * platform first run checkBeforeUpgrade, which queries the CP4 version on an IO thread and decides
 * whether the dialog may open. A confirmed upgrade calls upgradeCP4 and follows the base class's
 * mocked progress.
 */
package com.prirotor.mdvr.direct.VersionUpgradeEntity;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.seldetor.video.utils.GlobalDataUtils;
import com.symetia.ibase.entity.DeviceVersionInfoEntity;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.ErrorCode;
import com.prirotor.mdvr.direct.versions.VersionManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CP4UpgradeEntity extends BaseVersionEntity {

    private boolean upgradeLowCp4=false;

    public CP4UpgradeEntity(Fragment activity) {
        super(activity);

        textTitle1.setText(activity.getText(R.string.cp4_version));
    }

    @Override
    protected boolean shouldCheckBeforeUpgrade() {
        return !GlobalDataUtils.getInstance().getLoginResult().isNewPlayformVersion();
    }

    @Override
    protected boolean isMockedProgress() {
        return true;
    }

    /**
     * Read by checkBeforeUpgrade, so setVersion must have run before the button is used when the
     * pre-check applies.
     */
    protected DeviceVersionInfoEntity version;

    @Override
    public void setVersion(DeviceVersionInfoEntity version) {
        this.version = version;
        if (!TextUtils.isEmpty(version.getCp4()) && VersionManager.common_version_showVersionInfoCP4Version) {
            showCurrentLine();
            textVersion1.setText(version.getCp4());
        }
    }

    @Override
    protected Observable<Boolean> checkBeforeUpgrade() {
        return Observable.fromCallable(()-> profilebiz.queryCP4Version())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(
                        version2 -> {
                            // The map runs after observeOn, so showErrorInfo touches views on the
                            // main thread. The rules are applied in order: an empty queried
                            // version shows FILE_IS_NOT_EXIST and blocks; an empty stored version
                            // blocks silently; a stored version containing VUGD allows; otherwise
                            // checkVersion decides, and it returns true.
                            String currentVersion = this.version.getCp4();
                            if (version2 == null || version2.length() == 0) {
                                showErrorInfo(ErrorCode.FILE_IS_NOT_EXIST.getCode());
                                return false;
                            }

                            if (currentVersion == null || currentVersion.length() == 0) {
                                return false;
                            }

                            // VUGD than return true
                            int findIndex = currentVersion.indexOf("VUGD");
                            if (findIndex != -1) {
                                return true;
                            }

                            return checkVersion(version2, currentVersion);
                        }
                );
    }

    private Boolean checkVersion(String version2, String currentVersion) {
        return true;
    }

    @Override
    protected int sendCommand(int[] outTaskID) {
        // Set before the call, so the shared current item is CP4 even when upgradeCP4 fails.
        mCurrentUpgradeItem = CP4;
        return profilebiz.upgradeCP4();
    }

    @Override
    public void showDialog(Fragment activity) {
        showCommonDialog(activity, R.string.cp4_version);
    }

}
