/*
 * Shows a device's base information as a row of tabs, each backed by a BaseManager that fills the
 * one shared TableLayout. A tab click clears the previously active manager, starts the clicked one
 * and unchecks every tab; the active manager is kept in mLastManager, which is started again when
 * the fragment is shown and cleared when it is hidden. While the page is visible and started, the
 * device is asked through GeneralImpl to turn status uploading on, and to turn it off again on
 * stop or hide. EventBus events and a temperature-sensor status query decide which of the optional
 * tabs are visible.
 */
package com.prirotor.mdvr.direct.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.seldetor.video.entity.MessageEvent;
import com.symetia.common.STQueryStatusType;
import com.symetia.ibase.entity.ElectronicLockState;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.baseInfo.BaseManager;
import com.prirotor.mdvr.direct.baseInfo.BwcManager;
import com.prirotor.mdvr.direct.baseInfo.CalibrationStatusManager;
import com.prirotor.mdvr.direct.baseInfo.CurrentManager;
import com.prirotor.mdvr.direct.baseInfo.DT1OBDstatusManager;
import com.prirotor.mdvr.direct.baseInfo.ElectronicLockStatusManager;
import com.prirotor.mdvr.direct.baseInfo.HistoryFaultManager;
import com.prirotor.mdvr.direct.baseInfo.IoStatusManager;
import com.prirotor.mdvr.direct.baseInfo.LoadSensorStatusManager;
import com.prirotor.mdvr.direct.baseInfo.OBDstatusManager;
import com.prirotor.mdvr.direct.baseInfo.OthersStatusManager;
import com.prirotor.mdvr.direct.baseInfo.SerialManager;
import com.prirotor.mdvr.direct.baseInfo.ServerStatusManager;
import com.prirotor.mdvr.direct.baseInfo.TemperatureSensorStatusManager;
import com.prirotor.mdvr.direct.baseInfo.ThreeStatesIoStatusManager;
import com.prirotor.mdvr.direct.baseInfo.TirePressureStatusManager;
import com.prirotor.mdvr.direct.baseInfo.X6StatusManager;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.entity.LoadSensorEntity;
import com.prirotor.mdvr.direct.versions.VersionManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备基本信息
 * */
public class FragmentDeviceBaseInfo_new extends BaseFragment implements View.OnClickListener {

    /**
     * Assigned by the view binding before initViews adds the tabs; set back to null by unbind.
     */
    LinearLayout mLayoutTabs;
    TableLayout mTableLayout;

    /**
     * Only onClick assigns this; while it is null, onHiddenChanged neither starts nor clears
     * anything.
     */
    private BaseManager mLastManager;
    private Fragment mParentFragment;

    /**
     * Ordinals index mManagers, so the constants must stay in the same order as that array; for
     * example TAB_OBD_DT1 has ordinal 5, which selects DT1OBDstatusManager.
     */
    private enum TAB {
        TAB_REALTIME, TAB_HISTORY_FAULT, TAB_SERVER, TAB_IO, TAB_OBD, TAB_OBD_DT1, TAB_X6, TAB_OTHERS,
        TAB_BWC, TAB_SERIAL, TAB_THREE_STATE, TAB_TIREP_RESSURE,
        TAB_ELECTRONIC_LOCK, TAB_lOAD_SENSOR, TAB_TEMPERATURE, TAB_CALIBRATION
    }

    /**
     * One manager per tab, 16 in all, in the order of TAB; this order is also the left-to-right
     * order of the tabs.
     */
    private BaseManager[] mManagers = {
            new CurrentManager(),
            new HistoryFaultManager(),
            new ServerStatusManager(),
            new IoStatusManager(),
            new OBDstatusManager(),
            new DT1OBDstatusManager(),
            new X6StatusManager(),
            new OthersStatusManager(),
            new BwcManager(),
            new SerialManager(),
            new ThreeStatesIoStatusManager(),
            new TirePressureStatusManager(),
            new ElectronicLockStatusManager(),
            new LoadSensorStatusManager(),
            new TemperatureSensorStatusManager(),
            new CalibrationStatusManager()
    };

    public static FragmentDeviceBaseInfo_new newInstance(String param1, String param2) {
        // Both parameters are ignored and no arguments bundle is set.
        FragmentDeviceBaseInfo_new fragment = new FragmentDeviceBaseInfo_new();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscriber methods keep receiving
        // events while the fragment is hidden or stopped.
        EventBus.getDefault().register(this);
        // Decides the temperature tab's visibility once at creation; onHiddenChanged checks again
        // each time the page is shown.
        checkHasTemperatureHumiditySensor();
    }

    @Override
    public int bindLayout() {
        return R.layout.device_profile_base_info;
    }

    @Override
    public void initViews(View... views) {
        super.initViews(views);
        //add tabs
        for (int i = 0; i < mManagers.length; i++)
            mLayoutTabs.addView(mManagers[i].getTab(getContext(), this));

        //default tab
        if (VersionManager.common_base_showBaseInfoRealtimeStatus) {
            // A version flag picks the first tab: realtime status, or else the server tab with the
            // realtime tab hidden.
            mManagers[TAB.TAB_REALTIME.ordinal()].checkTab();
        } else {
            mManagers[TAB.TAB_SERVER.ordinal()].checkTab();
            mManagers[TAB.TAB_REALTIME.ordinal()].hideTab();
        }
        // Only the DT1 OBD manager receives the activity, and only through a weak reference, so
        // the manager does not keep a finished activity in memory.
        mManagers[TAB.TAB_OBD_DT1.ordinal()].setActivityWeakReference(new WeakReference<>(getActivity()));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mLastManager != null) {
            if (!hidden) {
                mLastManager.start(mTableLayout);
                checkHasTemperatureHumiditySensor();
                startUpdateUploadStatus();
            } else {
                mLastManager.clear();
                stopUpdateUploadStatus();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A hidden page stays quiet; onHiddenChanged turns reporting on when it is shown.
        if (!isHidden()) {
            startUpdateUploadStatus();
        }
    }

    /**
     * subscribe1 holds the pending "upload on" request and subscribe2 the pending "upload off"
     * request.
     */
    Disposable subscribe1;
    Disposable subscribe2;

    GeneralImpl mGeneral;

    private void startUpdateUploadStatus() {
        if (subscribe1 != null && !subscribe1.isDisposed()) {
            // Drops a still-queued "on" request so that repeated starts do not stack requests.
            subscribe1.dispose();
        }
        // GeneralImpl is fetched before the "on" request is queued; stopUpdateUploadStatus skips
        // sending "off" while mGeneral is still null, which means no "on" request was queued yet.
        if (mGeneral == null) {
            mGeneral = GeneralImpl.getInstance();
        }
        // The call runs on Constant.mSingleExecutorServiceToGetConfig, the same executor used for
        // the "off" request and the temperature query, so these device calls run off the main
        // thread; the result is ignored and errors go to ExceptionHandler.
        subscribe1 = Observable
                .fromCallable(() -> {
                    return mGeneral.setUploadStateInfo(true);
                })
                .subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .subscribe((result) -> {
                }, (e) -> {
                    ExceptionHandler.INSTANCE.handle(e);
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pending requests are disposed first, then the "off" request is queued in subscribe2; a
        // task that has already started on the executor is not interrupted.
        if (subscribe1 != null && !subscribe1.isDisposed()) {
            subscribe1.dispose();
        }
        if (subscribe2 != null && !subscribe2.isDisposed()) {
            subscribe2.dispose();
        }
        stopUpdateUploadStatus();
    }

    private void stopUpdateUploadStatus() {
        if (mGeneral != null) {
            // Called from onStop, where subscribe2 has just been disposed, and from
            // onHiddenChanged when the page is hidden.
            if (subscribe2 != null && !subscribe2.isDisposed()) {
                subscribe2.dispose();
            }
            subscribe2 = Observable.fromCallable(() -> mGeneral.setUploadStateInfo(false))
                    .subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                    .subscribe((result) -> {
                    }, (e) -> {
                        ExceptionHandler.INSTANCE.handle(e);
                    });
        }
    }


    @Override
    public void onClick(View view) {
        if (mLastManager != null) {
            // The previous manager is cleared before the new one starts, so two managers never
            // write into mTableLayout together.
            mLastManager.clear();
        }
        BaseManager mCurrentManager = (BaseManager) view.getTag();
        mCurrentManager.start(mTableLayout);
        mLastManager = mCurrentManager;

        //other background
        setDefaultBackground();

        boolean dismissKeyBoard = true;
        // For these six managers the table is left as start filled it; for the other ten, every
        // view in the table is removed right after start, so clicking the BWC tab, for example,
        // leaves the table empty once start returns.
        if (mCurrentManager instanceof CurrentManager
                || mCurrentManager instanceof HistoryFaultManager
                || mCurrentManager instanceof ServerStatusManager
                || mCurrentManager instanceof IoStatusManager
                || mCurrentManager instanceof OBDstatusManager
                || mCurrentManager instanceof X6StatusManager) {
            dismissKeyBoard = false;
        }
        if (dismissKeyBoard) {
            mTableLayout.removeAllViews();
        }
    }

    private void setDefaultBackground() {
        for (int i = 0; i < mManagers.length; i++)
            mManagers[i].unCheckTab();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadSeneorStatusUpload(LoadSensorEntity event) {
        // The load sensor, electronic lock and serial tabs are only shown by these handlers and
        // are never hidden again by them; the event contents are not read.
        mManagers[TAB.TAB_lOAD_SENSOR.ordinal()].ShowTab();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onElectronicStatusUpload(ElectronicLockState event) {
        mManagers[TAB.TAB_ELECTRONIC_LOCK.ordinal()].ShowTab();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSerialStatusUpload(MessageEvent.DevSerialEvent event) {
        mManagers[TAB.TAB_SERIAL.ordinal()].ShowTab();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseInfoGot(MessageEvent.BaseInfoGot event) {
        if (mParentFragment != null && !mParentFragment.isDetached() && !mParentFragment.getActivity().isFinishing()) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseInfoStart(MessageEvent.BaseInfoStart event) {
        if (mParentFragment != null && !mParentFragment.isDetached() && !mParentFragment.getActivity().isFinishing()) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDT1Received(MessageEvent.ReceiveDT1 event) {
        // With OBD status enabled, the first DT1 event replaces the OBD tab with the DT1 OBD tab;
        // if the OBD tab was the active one, the DT1 tab is checked in its place.
        if (VersionManager.common_base_showBaseInfoOBDstatus) {
            mManagers[TAB.TAB_OBD.ordinal()].hideTab();
            mManagers[TAB.TAB_OBD_DT1.ordinal()].ShowTab();
            if (mLastManager == mManagers[TAB.TAB_OBD.ordinal()]) {
                mManagers[TAB.TAB_OBD_DT1.ordinal()].checkTab();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered first so that no subscriber runs while the fragment is being torn down.
        EventBus.getDefault().unregister(this);
        if (mLastManager != null) {
            mLastManager.clear();
        }
        if (mParentFragment != null) {
            ((FragmentProfile) mParentFragment).unLoad();
        }
        super.onDestroy();
    }

    public void setParentFragment(Fragment parentFragment) {
        mParentFragment = parentFragment;
    }

    private void checkHasTemperatureHumiditySensor() {
        // The query and the JSON parsing run on the config executor; only the tab change is posted
        // to the UI thread. The callable returns 0 because RxJava's fromCallable does not accept a
        // null value.
        Observable.fromCallable(() -> {
            String deviceGenralStatus = GeneralImpl.getInstance().
                    getDeviceGenralStatus(STQueryStatusType.TEMPERATURE_SENSOR_STATUS);
            try {
                JSONObject jsonObject = new JSONObject(deviceGenralStatus);
                // A reply without a RESPONSE object leaves the temperature tab's visibility
                // unchanged.
                if (jsonObject.has("RESPONSE")) {
                    JSONObject response = jsonObject.getJSONObject("RESPONSE");
                    FragmentActivity activity = getActivity();
                    // If the fragment is no longer attached to an activity, the tab update is
                    // skipped.
                    if (activity == null) {
                        return 0;
                    }
                    activity.runOnUiThread(() -> {
                        // The tab is shown only when the response has a HUMITURE entry and the
                        // version flag allows it; otherwise it is hidden.
                        if (response.has("HUMITURE") && VersionManager.common_base_showDeviceModuleTemperatureAndHumidityInfo) {
                            mManagers[TAB.TAB_TEMPERATURE.ordinal()].ShowTab();
                        } else {
                            mManagers[TAB.TAB_TEMPERATURE.ordinal()].hideTab();
                        }
                    });
                }
            } catch (JSONException e) {
                // A reply that is not valid JSON is reported and leaves the tab unchanged.
                ExceptionHandler.INSTANCE.handle(e);
            }
            return 0;
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig)).subscribe();
    }

}
