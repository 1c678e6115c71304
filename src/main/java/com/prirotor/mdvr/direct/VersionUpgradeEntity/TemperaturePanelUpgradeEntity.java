/*
 * Row that fetches the temperature panel version on its own and ignores the entity passed to
 * setVersion. It queries the device on an IO thread and reads the VERSION field of the JSON reply.
 * On the main thread it shows the row only for a non-empty version.
 */
package com.prirotor.mdvr.direct.VersionUpgradeEntity;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.symetia.common.STResponseData;
import com.symetia.ibase.entity.DeviceVersionInfoEntity;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

/**
 * 温控面板升级: the temperature panel's version is not in the general version reply, so the row
 * asks the device for it and shows itself only when the panel reports a version.
 */
public class TemperaturePanelUpgradeEntity extends BaseVersionEntity {
    public TemperaturePanelUpgradeEntity(Fragment fragment) {
        super(fragment);
        textTitle1.setText(fragment.getText(R.string.temperature_panel));
    }

    @Override
    public void setVersion(DeviceVersionInfoEntity entity) {
        // The blocking device query runs on Schedulers.io, and the result is delivered on the main
        // thread because only that thread may touch the views.
        Observable.fromCallable(() -> {
            STResponseData data = profilebiz.getTemperaturePanelVersion();
            // A null reply, a non-zero error or an empty body all become an empty string. The
            // subscriber treats that as no panel, so the row stays hidden.
            if (data == null || data.getError() != 0 || TextUtils.isEmpty(data.getResponseStr())) {
                return "";
            }
            // Malformed JSON throws here and goes to the error handler, leaving the row hidden. A
            // missing VERSION key gives optString's empty string, with the same result.
            JSONObject jsonObject = new JSONObject(data.getResponseStr());
            return jsonObject.optString("VERSION");
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(version -> {
                    if (!TextUtils.isEmpty(version)) {
                        showCurrentLine();
                        textVersion1.setText(version);
                    }
                }, exc -> ExceptionHandler.INSTANCE.handle(exc));
    }

    @Override
    protected int sendCommand(int[] vers) {
        // The current item is set before the command and whatever it returns.
        mCurrentUpgradeItem = TEMPERATURE_PANEL;
        return profilebiz.upgradeTemperaturePanel();
    }

    @Override
    public void showDialog(Fragment fragment) {
        showCommonDialog(fragment, R.string.temperature_panel);
    }

    @Override
    protected Observable<Boolean> checkBeforeUpgrade() {
        return null;
    }

    @Override
    protected boolean isMockedProgress() {
        return true;
    }

    @Override
    protected boolean shouldCheckBeforeUpgrade() {
        return false;
    }
}
