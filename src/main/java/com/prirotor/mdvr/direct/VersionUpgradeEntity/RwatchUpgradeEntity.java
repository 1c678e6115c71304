/*
 * Watch-module row that is shown for any version update and whose dialog opens
 * MultiRwatchUpgradeActivity. The static getDualRwatchVersion queries all device versions, stores
 * each distinct chip that carries a watch version in a static list, and copies one or two of those
 * versions into the caller's entity. sendCommand later reads that list, so the lookup should run
 * before an upgrade for the typed per-chip command to be chosen.
 */
package com.prirotor.mdvr.direct.VersionUpgradeEntity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.symetia.ibase.entity.DeviceVersionInfoEntity;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.VersionUpgradeEntity.multiUpgrade.rwatch.MultiRwatchUpgradeActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * RWatch升级
 */
public class RwatchUpgradeEntity extends BaseVersionEntity {
    /**
     * Static, so all instances share the result of the latest getDualRwatchVersion call. Entries
     * are unique by chip number and kept in report order.
     */
    static List<DeviceVersionInfo> deviceVersionInfoList = new ArrayList<>();
    String versionString;

    public RwatchUpgradeEntity(Fragment fragment) {
        super(fragment);
        textTitle1.setText(fragment.getText(R.string.rwatch_version));
    }

    @Override
    public void setVersion(DeviceVersionInfoEntity version) {
        // The argument is ignored; the row is shown for every call, including a null entity.
        showCurrentLine();
    }

    @Override
    protected int sendCommand(int[] vers) {
        int res;
        // With two or more chips, only the first entry is upgraded through the typed call using
        // its device type and channel. An empty or single-entry list falls back to the untyped
        // command.
        if (deviceVersionInfoList != null && deviceVersionInfoList.size() >= 2) {
            DeviceVersionInfo deviceVersionInfo = deviceVersionInfoList.get(0);
            res = profilebiz.upgradeRwatch(deviceVersionInfo.getDeviceType(), deviceVersionInfo.getChannelOfDevice());
        } else {
            res = profilebiz.upgradeRWatch();
        }
        // The item is set after the command is sent.
        mCurrentUpgradeItem = RWATCH;
        return res;
    }

    @Override
    public void showDialog(Fragment fragment) {
        fragment.getActivity().startActivity(new Intent(fragment.getActivity(), MultiRwatchUpgradeActivity.class));
    }

    /**
     * Emits the same entity, updated, when at least one watch-carrying chip is found. Every other
     * outcome ends the stream with a NullPointerException whose message is no dual rwatch, so
     * subscribers must handle onError. The query runs on a new thread and the parsing runs on the
     * main thread.
     */
    public static Observable<DeviceVersionInfoEntity> getDualRwatchVersion(DeviceVersionInfoEntity entity) {
        return Observable.fromCallable(() -> GeneralImpl.getInstance().getAllDevVersionInfo())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    // The list is cleared before any check, so a reply that fails a later check
                    // leaves it empty rather than holding an older result.
                    deviceVersionInfoList.clear();
                    if (result.getError() != 0) {
                        throw new NullPointerException("no dual rwatch");
                    }
                    String json = result.getResponseStr();
                    JSONObject jsonObject = new JSONObject(json);
                    if (!jsonObject.has("VERS")) {
                        throw new NullPointerException("no dual rwatch");
                    }
                    if ("null".equals(jsonObject.getString("VERS"))) {
                        throw new NullPointerException("no dual rwatch");
                    }
                    // The outer VERS must be an object holding DEVTYPE and an inner VERS array. A
                    // missing DEVTYPE counts as 0 and fails the type check.
                    JSONObject vers = jsonObject.getJSONObject("VERS");
                    int type = 0;
                    if (vers.has("DEVTYPE")) {
                        type = vers.getInt("DEVTYPE");
                    }
                    // 设备类型 2 表示 RWatch
                    if (type != 2) {
                        throw new NullPointerException("no dual rwatch");
                    }
                    if (!vers.has("VERS")) {
                        throw new NullPointerException("no dual rwatch");
                    }
                    if ("null".equals(vers.getString("VERS"))) {
                        throw new NullPointerException("no dual rwatch");
                    }
                    Type listType = new TypeToken<List<DeviceVersionInfo>>() {
                    }.getType();
                    // Fewer than two parsed entries ends the lookup, even when the one entry
                    // present carries a watch version.
                    List<DeviceVersionInfo> deviceVersionInfos = new Gson().fromJson(vers.getJSONArray("VERS").toString(), listType);
                    if (deviceVersionInfos.size() < 2) {
                        throw new NullPointerException("no dual rwatch");
                    }
                    // Keyed by chip number, so the first entry for a chip wins. Entries without a
                    // non-empty watch version are skipped. Example: chips A, A, B, each with a
                    // watch version, give the list A then B.
                    Map<String, DeviceVersionInfo> calculateNum = new HashMap<>();
                    deviceVersionInfoList.clear();
                    for (DeviceVersionInfo deviceVersionInfo : deviceVersionInfos) {
                        if (deviceVersionInfo.getExtraVersion() != null
                                && !TextUtils.isEmpty(deviceVersionInfo.getExtraVersion().getRwatchVersion())) {
                            if (!calculateNum.containsKey(deviceVersionInfo.getChipNumber())) {
                                calculateNum.put(deviceVersionInfo.getChipNumber(), deviceVersionInfo);
                                deviceVersionInfoList.add(deviceVersionInfo);
                            }
                        }
                    }
                    if (calculateNum.keySet().size() < 1) {
                        deviceVersionInfoList.clear();
                        throw new NullPointerException("no dual rwatch");
                    }
                    // One qualifying chip fills only the first watch field; two or more fill both
                    // fields from the first two entries and ignore the rest.
                    if (deviceVersionInfoList.size() < 2) {
                        if (deviceVersionInfoList.size() == 1) {
                            entity.setRwatch(deviceVersionInfoList.get(0).getExtraVersion().getRwatchVersion());
                        }
                        return Observable.just(entity);
                    } else {
                        entity.setRwatch(deviceVersionInfoList.get(0).getExtraVersion().getRwatchVersion());
                        entity.setRwatch2(deviceVersionInfoList.get(1).getExtraVersion().getRwatchVersion());
                    }
                    return Observable.just(entity);
                });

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
