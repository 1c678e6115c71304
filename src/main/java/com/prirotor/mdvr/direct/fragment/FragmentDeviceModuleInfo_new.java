/*
 * Shows device module information in a table and, while the page is visible, asks the device to
 * report upload state. initViews finds the table, and doBusiness registers for events, creates a
 * DeviceModulelManager and hands it that table. Showing the page again restarts the manager, while
 * hiding the page or destroying the fragment clears it. Upload reporting is switched on at start
 * or show and off at stop or hide, and each switch is queued on
 * Constant.mSingleExecutorServiceToGetConfig. A BaseInfoGot event dismisses the progress display.
 */
package com.prirotor.mdvr.direct.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TableLayout;

import com.seldetor.video.entity.MessageEvent;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.baseInfo.DeviceModulelManager;
import com.prirotor.mdvr.direct.common.Constant;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentDeviceModuleInfo_new extends com.symetia.ibase.base.BaseFragment {
    private static final boolean DEBUG = true;
    private static final String TAG = "FragDeviceModuleInfo";
    TableLayout tableLayout;
    /**
     * Null until doBusiness runs, so onHiddenChanged and onDestroy check it first; a hide or show
     * before then changes neither the table nor upload reporting.
     */
    DeviceModulelManager deviceModulelManager;
    /**
     * Delivered on the main thread, and ends the progress display once base information has
     * arrived.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseInfoGot(MessageEvent.BaseInfoGot event) {
        dismissProgress();
    }

    private boolean progressFirstShow = true;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseInfoStart(MessageEvent.BaseInfoStart event) {
        if (progressFirstShow) {
            progressFirstShow = false;
        }
    }


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public FragmentDeviceModuleInfo_new() {
        // Required empty public constructor
    }

    public static FragmentDeviceModuleInfo_new newInstance(String param1, String param2) {
        FragmentDeviceModuleInfo_new fragment = new FragmentDeviceModuleInfo_new();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.device_profile_module_info_new;
    }

    @Override
    public void initViews(View... views) {
        // Only views[0] is searched, so the table must be inside that view.
        View view = views[0];
        tableLayout = view.findViewById(R.id.tableLayout);

    }

    @Override
    public void doBusiness(Context mContext) {
        registerEventBus();
        // The table found in initViews is handed to the manager here, so initViews must already
        // have run.
        deviceModulelManager = new DeviceModulelManager();
        deviceModulelManager.start(tableLayout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        if (deviceModulelManager != null) {
            deviceModulelManager.clear();
        }
        super.onDestroy();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (deviceModulelManager != null) {
            // On show, the manager refills the table before reporting restarts; on hide, the table
            // is cleared and reporting stops.
            if (!hidden) {
                deviceModulelManager.start(tableLayout);
                startUpdateUploadStatus();
            } else {
                deviceModulelManager.clear();
                stopUpdateUploadStatus();
            }

        }
    }

    /**
     * Fetched lazily by startUpdateUploadStatus, so it stays null until the page has first been
     * started or shown.
     */
    GeneralImpl mGeneral;

    private void startUpdateUploadStatus() {
        // Fetched before the request is queued; stopUpdateUploadStatus checks this field to know
        // if a start was ever queued, and its stop then runs after it on the same executor.
        if (mGeneral == null) mGeneral = GeneralImpl.getInstance();
        // The boolean returned by setUploadStateInfo is not used; only errors are acted on, by the
        // handler below.
        Observable.fromCallable(() -> {
            return mGeneral.setUploadStateInfo(true);
        }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .subscribe(
                        value -> {
                        },
                        e -> {
                            ExceptionHandler.INSTANCE.handle(e);
                        }
                );
    }

    @Override
    public void onStart() {
        super.onStart();
        // A hidden page stays quiet; onHiddenChanged turns reporting on when it is shown.
        if (!isHidden()) {
            startUpdateUploadStatus();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, whether the page is hidden or not, so leaving the screen turns
        // reporting off.
        stopUpdateUploadStatus();
    }

    private void stopUpdateUploadStatus() {
        // Skipped if start was never queued, so no "off" is sent without an earlier "on".
        if (mGeneral != null) {
            Observable.fromCallable(() -> {
                return mGeneral.setUploadStateInfo(false);
            }).subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                    .subscribe(value -> {
                            },
                            e -> {
                                ExceptionHandler.INSTANCE.handle(e);
                            }
                    );
        }
    }

    public void setParentFragment(Fragment mFragment) {

    }
}
