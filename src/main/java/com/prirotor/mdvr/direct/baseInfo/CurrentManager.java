/*
 * Shows faults and device information together on one tab by holding a fault manager and a device
 * manager. getData and fillView call the two children in order, and the two static view lists let
 * either child redraw the whole table with both groups, faults first. When started,
 * useOwnStartMethod polls faults on a timer and loads device info once, both on the config
 * executor, then renders on the main thread. childClear stops both streams and empties the shared
 * lists.
 */
package com.prirotor.mdvr.direct.baseInfo;

import android.view.View;
import android.widget.TableLayout;

import com.seldetor.video.entity.MessageEvent;
import com.socks.library.KLog;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.versions.VersionManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class CurrentManager extends CustomRegularRefreshManager {
    CurrentFaultManager mFaultManager = new CurrentFaultManager();
    CurrentDeviceManager mDeviceManager = new CurrentDeviceManager();

    @Override
    public void getData() {
        mFaultManager.getData();
        mDeviceManager.getData();
    }

    /**
     * Static, so every instance and both child managers share the same two lists; each child
     * replaces only its own list.
     */
    static List<View> faultViewsList = new CopyOnWriteArrayList<>();
    static List<View> deviceViewsList = new CopyOnWriteArrayList<>();

    @Override
    public void fillView(TableLayout mTableLayout) {
        mFaultManager.fillView(mTableLayout);
        mDeviceManager.fillView(mTableLayout);
    }

    @Override
    public void childClear() {
        mFaultManager.clear();
        mDeviceManager.clear();
        // Disposing stops the polling, so no further fillView runs against a table that is being
        // torn down.
        if (subscribe1 != null && !subscribe1.isDisposed()) {
            subscribe1.dispose();
        }
        if (subscribe2 != null && !subscribe2.isDisposed()) {
            subscribe2.dispose();
        }
        // Emptied so a later start does not redraw rows left from the previous session.
        deviceViewsList.clear();
        faultViewsList.clear();
    }

    Disposable subscribe1, subscribe2;

    @Override
    public int getTabTitleResId() {
        return R.string.realtime_fault;
    }

    @Override
    public boolean shouldShowTab() {
        return VersionManager.common_base_showBaseInfoRealtimeStatus;
    }

    //状态接口单独刷新，其他硬件信息一次性请求
    @Override
    public void useOwnStartMethod(TableLayout mTableLayout) {
        // BaseInfoStart is posted before any fetch; BaseInfoGot follows each completed fault
        // render.
        EventBus.getDefault().post(new MessageEvent.BaseInfoStart());
        // The first tick fires at once, then repeats every 2 s when auto refresh is on and every 5
        // s otherwise. The fetch runs on the config executor and the rendering on the main thread.
        // A failed fetch is passed to the exception handler and ends the refresh.
        subscribe1 = Observable.interval(0, VersionManager.common_base_should_auto_refresh ?2:5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .map(interval -> {
                    KLog.e("ai", "regularRefreshObserve 2[" + String.valueOf(interval) + "],thread[" + Thread.currentThread().getName() + "]," + getClass().getSimpleName());
                    mFaultManager.getData();
                    return 0;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer1 -> {
                    mFaultManager.fillView(mTableLayout);
                    // Reapplied after every rebuild because the table holds new row views each
                    // time.
                    initialTablelayoutBackground(mTableLayout);
                    EventBus.getDefault().post(new MessageEvent.BaseInfoGot());
                }, throwable -> ExceptionHandler.INSTANCE.handle(throwable));
        // Device information is fetched only once and shares the config executor with the fault
        // polling.
        subscribe2 = Observable.fromCallable(() -> {
            mDeviceManager.getData();
            return 0;
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    // The device redraw also re-adds the current fault rows, so whichever render
                    // runs last still shows both groups.
                    mDeviceManager.fillView(mTableLayout);
                    initialTablelayoutBackground(mTableLayout);
                }, throwable -> ExceptionHandler.INSTANCE.handle(throwable));
    }
}
