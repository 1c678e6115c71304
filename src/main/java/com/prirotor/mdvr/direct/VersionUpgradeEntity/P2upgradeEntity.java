/*
 * P2 row that starts hidden and is shown once a status query reports a positive getSM() value.
 * setVersion ignores its argument and calls getP2Version, which queries the device on an io thread
 * and parses the reply into a P2VersionEntity. Back on the main thread, it stores that result in
 * the MyApp singleton, or falls back to the one stored earlier. The upgrade itself runs from the
 * base P2 dialog, and sendCommand returns 0.
 */
package com.prirotor.mdvr.direct.VersionUpgradeEntity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.Gson;
import com.symetia.ibase.LogManager;
import com.symetia.ibase.entity.DeviceVersionInfoEntity;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.entity.P2VersionEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * P2升级
 */
public class P2upgradeEntity extends BaseVersionEntity {

    public P2upgradeEntity(Fragment fragment) {
        super(fragment);
        textTitle1.setText(fragment.getText(R.string.p2_name));
        mTableRow.setVisibility(View.GONE);
    }

    @Override
    public void setVersion(DeviceVersionInfoEntity version) {
        getP2Version();
    }

    private void getP2Version() {
        // The blocking status query runs on the io scheduler. The map then turns an empty,
        // unrelated or unparseable reply into an empty P2VersionEntity rather than an error.
        Observable.fromCallable(() -> profilebiz.getDevStatusInfo(16))
                .subscribeOn(Schedulers.io())
                .map(it -> {
                    if (it != null && !"".equals(it)) {
                        // Only text containing P2I is handed to Gson. A null or empty reply, a
                        // reply without P2I, and a parse failure all yield an empty entity.
                        if (it.contains("P2I")) {
                            // 解析失败时返回空实体
                            try {
                                LogManager.d("getP2Version", "getDevStatusInfo = " + it);
                                return new Gson().fromJson(it, P2VersionEntity.class);
                            } catch (Exception e) {
                                ExceptionHandler.INSTANCE.handle(e);
                                return new P2VersionEntity();
                            }
                        } else {
                            return new P2VersionEntity();
                        }
                    }
                    return new P2VersionEntity();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    MyApp myApp = MyApp.newInstance();
                    P2VersionEntity entity = myApp.getP2VersionEntity();
                    if (it != null) {
                        // A fresh reply with a positive getSM() replaces the stored entity and
                        // shows the row. Failing that, an entity stored by an earlier call that
                        // still has a positive value is kept and the row is shown, so one empty
                        // reply does not hide it. If neither qualifies, the row keeps its current
                        // visibility.
                        if (it.getResponse().getP2I() != null && it.getResponse().getP2I().getSM() > 0) {
                            MyApp.newInstance().setP2VersionEntity(it);
                            showCurrentLine();
                        } else if (entity != null && entity.getResponse().getP2I() != null && entity.getResponse().getP2I().getSM() > 0) {
                            MyApp.newInstance().setP2VersionEntity(entity);
                            showCurrentLine();
                        }
                    }
                }, e -> {
                    // Errors from the query and from the subscriber go to the shared handler and
                    // are not rethrown.
                    ExceptionHandler.INSTANCE.handle(e);
                });
    }

    @Override
    protected int sendCommand(int[] vers) {
        return 0;
    }

    @Override
    public void showDialog(Fragment fragment) {
        showP2upgradeDialog(fragment);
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
