/*
 * Lists the device's firmware and module versions as table rows and drives the feedback for their
 * upgrades. onCreate maps item ids to BaseVersionEntity row objects, and initViews adds their rows
 * in OrderedItems order. getVersion queries version info off the main thread and hands the result
 * to each listed row. Upgrade status arrives as JSON in deviceMsgCallback and is reposted as a
 * VersionTaskEvent; onTaskProgressEvent then updates the row at the shared
 * BaseVersionEntity.mCurrentUpgradeItem and the loading dialog of MainActivity. A finished upgrade
 * posts ReSearchVersion, which re-runs the query, and a FragmentProfile parent is put into its
 * loading state for the length of each query.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.entity.MessageEvent;
import com.socks.library.KLog;
import com.symetia.ibase.IGeneral;
import com.symetia.ibase.entity.DeviceVersionInfoEntity;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.MainActivity;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.VersionUpgradeEntity.B3SoundLightAlarmUpgradeEntity;
import com.prirotor.mdvr.direct.VersionUpgradeEntity.BaseVersionEntity;
import com.prirotor.mdvr.direct.VersionUpgradeEntity.BluetoothVersionEntity;
import com.prirotor.mdvr.direct.VersionUpgradeEntity.CP4UpgradeEntity;
import com.prirotor.mdvr.direct.VersionUpgradeEntity.CanboxUpgradeEntity;
import com.prirotor.mdvr.direct.VersionUpgradeEntity.CarTypeFileUpgradeEntity;
import com.prirotor.mdvr.direct.VersionUpgradeEntity.ConstantLine1;
import com.prirotor.mdvr.direct.VersionUpgradeEntity.ConstantLine2;
import com.prirotor.mdvr.direct.VersionUpgradeEntity.ControlBoxUpgradeEntity;
import com.prirotor.mdvr.direct.VersionUpgradeEntity.DeviceModel;
import com.prirotor.mdvr.direct.VersionUpgradeEntity.FileSystemVersionLine;
import com.prirotor.mdvr.direct.VersionUpgradeEntity.FirmwareUpgradeEntity;
import com.prirotor.mdvr.direct.VersionUpgradeEntity.GPSUpgradeEntity;
import com.prirotor.mdvr.direct.VersionUpgradeEntity.IPCupgradeEntity;
import com.prirotor.mdvr.direct.VersionUpgradeEntity.P2upgradeEntity;
import com.prirotor.mdvr.direct.VersionUpgradeEntity.PowerBoxUpgradeEntity;
import com.prirotor.mdvr.direct.VersionUpgradeEntity.PrinterUpgradeEntity;
import com.prirotor.mdvr.direct.VersionUpgradeEntity.RwatchUpgradeEntity;
import com.prirotor.mdvr.direct.VersionUpgradeEntity.RwatchUpgradeEntity2;
import com.prirotor.mdvr.direct.VersionUpgradeEntity.SoundLightAlarmUpgradeEntity;
import com.prirotor.mdvr.direct.VersionUpgradeEntity.TemperaturePanelUpgradeEntity;
import com.prirotor.mdvr.direct.VersionUpgradeEntity.UpgradeCommunication1;
import com.prirotor.mdvr.direct.VersionUpgradeEntity.UpgradeCommunication2;
import com.prirotor.mdvr.direct.VersionUpgradeEntity.VersionUpgradeEvents;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.common.ErrorCode;
import com.prirotor.mdvr.direct.util.TaskManager;
import com.prirotor.mdvr.direct.versions.VersionManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentDeviceVersionInfo extends BaseFragment implements STNetDeviceCallback {
    private static final boolean DEBUG = true;
    private static final String TAG = "FragDeviceVersionInfo";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    TableLayout mTableLayout;

    /**
     * Static, so every instance shares the one GeneralImpl obtained when the class is loaded.
     */
    private static final IGeneral mGeneral = GeneralImpl.getInstance();
    public FragmentDeviceVersionInfo() {
    }

    public static FragmentDeviceVersionInfo newInstance(String param1, String param2) {
        FragmentDeviceVersionInfo fragment = new FragmentDeviceVersionInfo();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keyed by BaseVersionEntity id. A HashMap keeps no order, so display and update order come
     * only from OrderedItems, and ids never put here are skipped.
     */
    Map<Integer, BaseVersionEntity> mEntityList = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered only in onDestroy, so the subscribers below also run
        // while the fragment is stopped or its view is gone.
        EventBus.getDefault().register(this);
        mEntityList.put(BaseVersionEntity.DEVICE_MODEL, new DeviceModel(this));
        mEntityList.put(BaseVersionEntity.FILE_SYSTEM_VERSION, new FileSystemVersionLine(this));
        mEntityList.put(BaseVersionEntity.CONSTANT_LINE1, new ConstantLine1(this));
        mEntityList.put(BaseVersionEntity.FIRMWARE, new FirmwareUpgradeEntity(this));
        mEntityList.put(BaseVersionEntity.CONSTANT_LINE2, new ConstantLine2(this));
        mEntityList.put(BaseVersionEntity.CP4, new CP4UpgradeEntity(this));
        mEntityList.put(BaseVersionEntity.IPC, new IPCupgradeEntity(this));
        mEntityList.put(BaseVersionEntity.P2, new P2upgradeEntity(this));
        mEntityList.put(BaseVersionEntity.RWATCH, new RwatchUpgradeEntity(this));
        mEntityList.put(BaseVersionEntity.RWATCH_2, new RwatchUpgradeEntity2(this));
        mEntityList.put(BaseVersionEntity.PRINTER, new PrinterUpgradeEntity(this));
        mEntityList.put(BaseVersionEntity.SOUND_LIGHT_ALARM, new SoundLightAlarmUpgradeEntity(this));
        mEntityList.put(BaseVersionEntity.B3_SOUND_LIGHT_ALARM, new B3SoundLightAlarmUpgradeEntity(this));
        mEntityList.put(BaseVersionEntity.UPGRADE_GPS, new GPSUpgradeEntity(this));
        // The CanBox and Bluetooth rows exist only if their VersionManager flags are true when the
        // fragment is created; otherwise their ids stay absent and are skipped everywhere.
        if (VersionManager.common_version_showVersionInfoCanBoxInfo)
            mEntityList.put(BaseVersionEntity.CANBOX, new CanboxUpgradeEntity(this));
        if (VersionManager.common_version_showVersionInfoBluetoothVersion)
            mEntityList.put(BaseVersionEntity.BLUETOOTH, new BluetoothVersionEntity(this));
        mEntityList.put(BaseVersionEntity.UPGRADE_COMMUNICATION1, new UpgradeCommunication1(this));
        mEntityList.put(BaseVersionEntity.UPGRADE_COMMUNICATION2, new UpgradeCommunication2(this));
        mEntityList.put(BaseVersionEntity.CONTROL_BOX, new ControlBoxUpgradeEntity(this));
        mEntityList.put(BaseVersionEntity.TEMPERATURE_PANEL, new TemperaturePanelUpgradeEntity(this));
        mEntityList.put(BaseVersionEntity.POWER_BOX, new PowerBoxUpgradeEntity(this));
        mEntityList.put(BaseVersionEntity.CAR_TYPE_FILE, new CarTypeFileUpgradeEntity(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so deviceMsgCallback receives device messages only
        // while the fragment is started.
        BaseBiz.registerDevMsgCallback(this);

    }

    @Override
    public void initViews(View... views) {
        super.initViews(views);
        // mTableLayout is set by FragmentDeviceVersionInfo_ViewBinding and must be bound before
        // this loop runs; each present entity supplies its own row.
        for (int i = 0; i < BaseVersionEntity.OrderedItems.length; i++) {
            int num = BaseVersionEntity.OrderedItems[i];
            BaseVersionEntity entity = mEntityList.get(num);

            if (entity == null)
                continue;


            TableRow row = entity.getTableRow();

            mTableLayout.addView(row);
        }

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Any running query is cancelled on both paths, so on show only the fresh query started
        // here can update the rows.
        if (!hidden) {
            freeQueryVersionInfoAsyncTask();
            getVersion();
        } else {
            freeQueryVersionInfoAsyncTask();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 切换入该界面时会调用onResume，所以强制刷新一遍版本
        freeQueryVersionInfoAsyncTask();
        getVersion();
    }

    /**
     * This class also posts this event after an upgrade ends, so a finished upgrade leads to a
     * fresh version query.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetSearchVersion(MessageEvent.ReSearchVersion event) {
        freeQueryVersionInfoAsyncTask();
        getVersion();
    }

    MainActivity mainActivity;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskProgressEvent(MessageEvent.VersionTaskEvent event) {
        // Without a MainActivity host there is no dialog to update, so the event is dropped.
        if (mainActivity == null) {
            return;
        }
        int errorCode = event.getErrorCode();
        event.getProgress();

        if (errorCode == 0) { // 忽略错误码为0的通知
            return;
        }
        // Events with code 95 also end here, before any row or dialog changes.
        if (errorCode == 95) {
            return;
        }
        // Sound-light results recorded by deviceMsgCallback are handled only while item 11 is
        // being upgraded. indexOfSoundLightResult picks the row method: 1 or -1 uses showErrorInfo
        // and 2 uses showErrorInfo2, and any other DEVPOS matches no case and shows nothing. For
        // example, DEVPOS 2 with ERRORCODE 13 calls showErrorInfo2(13).
        if ((0 != indexOfSoundLightResult) && 11 == BaseVersionEntity.mCurrentUpgradeItem) {
            switch (indexOfSoundLightResult) {
                case 1:
                    // 前联动升级
                    mEntityList.get(BaseVersionEntity.mCurrentUpgradeItem).showErrorInfo(errorCode);
                    break;
                case 2:
                    // 后联动升级
                    mEntityList.get(BaseVersionEntity.mCurrentUpgradeItem).showErrorInfo2(errorCode);
                    break;
                case -1:
                    // 兼容两路升级情况
                    mEntityList.get(BaseVersionEntity.mCurrentUpgradeItem).showErrorInfo(errorCode);
                    break;
            }
            // This flag is set when DEVPOS was 0, 255 or absent, and it is reset here so that a
            // later partial result does not finish the upgrade again.
            if (FinishedSoundLightUpgrade) {
                mEntityList.get(BaseVersionEntity.mCurrentUpgradeItem).disposeMockProgress();
                mainActivity.hideUpgradeLoadingDialog();
                FinishedSoundLightUpgrade = false;
                EventBus.getDefault().post(new MessageEvent.ReSearchVersion());
            }
            // Returns in all cases, so sound-light results never reach the general completion path
            // below.
            return;
        }

        // The map has no row for ids that were never put in it, and in that case the event is
        // dropped.
        if (mEntityList.get(BaseVersionEntity.mCurrentUpgradeItem) == null) {
            return;
        }
        // The row's timer and simulated progress are stopped before the final state is shown,
        // whether the code means success or an error.
        mEntityList.get(BaseVersionEntity.mCurrentUpgradeItem).freeUpdateTimer();
        mEntityList.get(BaseVersionEntity.mCurrentUpgradeItem).disposeMockProgress();

        if (ErrorCode.TASK_COMPLETE.getCode() == errorCode) {
            // The Handler uses the main looper, since this runs on MAIN; the callback re-reads
            // mCurrentUpgradeItem after 10 s and returns if mainActivity was cleared meanwhile.
            Handler handler = new Handler();
            // 延迟10秒再提示完成并重新查询版本
            handler.postDelayed(() -> {
                if (mainActivity == null) {
                    return;
                }
                mainActivity.setUpgradeErrorCode(ErrorCode.TASK_COMPLETE.getCode());
                mainActivity.hideUpgradeLoadingDialog();
                mEntityList.get(BaseVersionEntity.mCurrentUpgradeItem).showErrorInfo(ErrorCode.TASK_COMPLETE.getCode());
                EventBus.getDefault().post(new MessageEvent.ReSearchVersion());
            }, 10000);
        } else {
            // Any other nonzero code ends the upgrade at once: the dialog closes and the row shows
            // that code.
            mainActivity.hideUpgradeLoadingDialog();
            mEntityList.get(BaseVersionEntity.mCurrentUpgradeItem).showErrorInfo(errorCode);
        }
    }


    /**
     * BeforeTask and AfterTask bracket an upgrade. The first shows the upgrade loading dialog and
     * the second hides it, both only when the host is MainActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void afterTask(VersionUpgradeEvents.AfterTaskEvent event) {
        if (mainActivity != null) {
            mainActivity.hideUpgradeLoadingDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void beforeTask(VersionUpgradeEvents.BeforeTaskEvent event) {
        if (mainActivity != null) {
            mainActivity.showUpgradeLoadingDialog();
        }
    }

    /**
     * Check events bracket a version check by putting a FragmentProfile parent into its loading
     * state and taking it out again; other parents are left alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void beforeCheck(VersionUpgradeEvents.BeforeCheckEvent event) {
        if (mParentFragment instanceof FragmentProfile) {
            ((FragmentProfile) mParentFragment).load();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void afterCheck(VersionUpgradeEvents.AfterCheckEvent event) {
        if (mParentFragment instanceof FragmentProfile) {
            ((FragmentProfile) mParentFragment).unLoad();
        }
    }

    /**
     * Forwards simulated progress from a row to the upgrade dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMockedProgress(VersionUpgradeEvents.MockedProgressEvent event) {
        mainActivity.setUpgradeProgress(event.getProgress());
    }

    /**
     * Marks success on MainActivity with code 88, then cancels any running query and starts a new
     * one so the rows show the new versions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpgradeSuccess(VersionUpgradeEvents.AfterUpgradeSuccess event) {
        if (mainActivity != null) {
            mainActivity.hideUpgradeLoadingDialog();
            mainActivity.setUpgradeErrorCode(88);
        }
        freeQueryVersionInfoAsyncTask();
        getVersion();
    }


    @Override
    public void onStop() {
        super.onStop();

        BaseBiz.unRegisterDevMsgCallback(this);
        // Only the row being upgraded has its simulated progress stopped; its update timer is left
        // as it is.
        if (mEntityList.get(BaseVersionEntity.mCurrentUpgradeItem) != null) {
            mEntityList.get(BaseVersionEntity.mCurrentUpgradeItem).disposeMockProgress();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mParentFragment != null) {
            ((FragmentProfile) mParentFragment).unLoad();
        }

        // Cleared so that the delayed completion callback and the event handlers that check it
        // return without touching the activity.
        mainActivity = null;
        // Drops the P2 version entity held by the application object when this page goes away.
        MyApp.newInstance().setP2VersionEntity(null);
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a running query, whose result would otherwise call setVersion on rows after
        // their view is gone.
        freeQueryVersionInfoAsyncTask();
    }

    /**
     * 0 means no DEVPOS result and -1 means all positions are done (DEVPOS 0 or 255); any other
     * value is the DEVPOS reported. Set by deviceMsgCallback and read by onTaskProgressEvent after
     * the posted event.
     */
    private int indexOfSoundLightResult = 0;
    /**
     * Set when a sound-light upgrade is fully done; only the sound-light branch of
     * onTaskProgressEvent resets it.
     */
    private boolean FinishedSoundLightUpgrade = false;

    @Override
    public void deviceMsgCallback(STNetDevMsgType stNetDevMsgType, byte[] byte_msg, int i, int i1) {
        if (byte_msg == null) {
            return;
        }
        // Bytes are decoded as UTF-8 JSON. Messages without KEY, or whose KEY is not
        // UPEVENTSTATUS, are ignored, and parse errors go to ExceptionHandler.
        String str_message = new String(byte_msg, 0, byte_msg.length, Charset.forName("utf-8"));
        KLog.e(TAG, "deviceMsgCallback is " + str_message);
        try {
            JSONObject jsonObject = new JSONObject(str_message);
            if (!jsonObject.has("KEY")) {
                return;
            }
            String key = jsonObject.getString("KEY");
            if ("UPEVENTSTATUS".equals(key)) {

                // If PARAM is missing, this returns -1, but getJSONObject on the next line then
                // throws, so the catch handles it and no event is posted.
                int errorCode = getErrorCode(jsonObject);
                /*
                语音联动升级，升级成功返回如下
                {"KEY":"UPEVENTSTATUS","PARAM":{"DEVPOS":0,"ERRORCODE":0}}
                升级失败返回 DEVPOS 为前排或者后排，ERRORCODE 为失败原因
                {"KEY":"UPEVENTSTATUS","PARAM":{"DEVPOS":1,"ERRORCODE":13}}
                */
                JSONObject paramJSONObject = jsonObject.getJSONObject("PARAM");
                // Every path posts VersionTaskEvent(0, errorCode, 100), so the result is handled
                // on the main thread by onTaskProgressEvent. For example, DEVPOS 1 with ERRORCODE
                // 13 sets indexOfSoundLightResult to 1, while DEVPOS 255 sets it to -1 and marks
                // the upgrade finished.
                if (paramJSONObject.has("DEVPOS")) {
                    indexOfSoundLightResult = 0;
                    int devPos = paramJSONObject.getInt("DEVPOS");

                    if ((255 == devPos) || (0 == devPos)) { // 255/0全部升级完成
                        indexOfSoundLightResult = -1;
                        FinishedSoundLightUpgrade = true;
                        EventBus.getDefault().post(new MessageEvent.VersionTaskEvent(0, errorCode, 100));
                    } else {
                        indexOfSoundLightResult = devPos;
                        EventBus.getDefault().post(new MessageEvent.VersionTaskEvent(0, errorCode, 100));
                    }
                } else {
                    // 没有DEVPOS时直接完成升级操作
                    FinishedSoundLightUpgrade = true;
                    EventBus.getDefault().post(new MessageEvent.VersionTaskEvent(0, errorCode, 100));
                }
            }
        } catch (Exception ex) {
            ExceptionHandler.INSTANCE.handle(ex);
        }
    }

    /**
     * 获取升级返回的错误码
     *
     * @param jsonObject
     * @return 若没有相关字段返回-1
     * @throws JSONException
     */
    private int getErrorCode(JSONObject jsonObject) throws JSONException {
        // ERRORCODE is read with getInt, so a PARAM without it throws JSONException to the caller.
        if (!jsonObject.has("PARAM")) {
            return -1;
        }
        JSONObject paramJSONObject = jsonObject.getJSONObject("PARAM");
        return paramJSONObject.getInt("ERRORCODE");
    }

    Disposable getVersionDisposable;

    /**
     * The callable stores the result in mDeviceVersionInfoEntity on the config executor, and the
     * subscriber stores it again on the main thread; the lambda parameter shadows the field. The
     * Disposable is kept so that freeQueryVersionInfoAsyncTask can cancel it, and every caller in
     * this class does so first. A null result or an error only ends the parent's loading state and
     * leaves the rows unchanged.
     */
    public void getVersion() {
        if (mParentFragment instanceof FragmentProfile) {
            ((FragmentProfile) mParentFragment).load();
        }
        getVersionDisposable = Observable.fromCallable(() -> mDeviceVersionInfoEntity = mGeneral.queryVersionInfo())
                .subscribeOn(Schedulers.from(Constant.mSingleExecutorServiceToGetConfig))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((mDeviceVersionInfoEntity) -> {
                    this.mDeviceVersionInfoEntity = mDeviceVersionInfoEntity;
                    if (mParentFragment instanceof FragmentProfile) {
                        ((FragmentProfile) mParentFragment).unLoad();
                    }
                    if (mDeviceVersionInfoEntity == null) {
                        return;
                    }
                    for (int i = 0; i < BaseVersionEntity.OrderedItems.length; i++) {
                        int num = BaseVersionEntity.OrderedItems[i];
                        BaseVersionEntity entity = mEntityList.get(num);
                        if (entity != null) {
                            entity.setVersion(mDeviceVersionInfoEntity);
                        }
                    }
                }, e -> {
                    if (mParentFragment instanceof FragmentProfile) {
                        ((FragmentProfile) mParentFragment).unLoad();
                    }
                    ExceptionHandler.INSTANCE.handle(e);
                });
    }

    public void getDualRwatchVersion() {
        // Starts from the last entity stored by getVersion and runs on a new thread. This
        // subscription is not kept, so freeQueryVersionInfoAsyncTask cannot cancel it.
        RwatchUpgradeEntity.getDualRwatchVersion(mDeviceVersionInfoEntity)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((mDeviceVersionInfoEntity) -> {

                    if (mParentFragment instanceof FragmentProfile) {
                        ((FragmentProfile) mParentFragment).unLoad();
                    }
                    if (mDeviceVersionInfoEntity == null) {
                        return;
                    }

                    for (int i = 0; i < BaseVersionEntity.OrderedItems.length; i++) {
                        int num = BaseVersionEntity.OrderedItems[i];
                        BaseVersionEntity entity = mEntityList.get(num);


                        // The item test does not depend on the loop. When item 6 or 17 is being
                        // upgraded, every present row gets the new versions; otherwise none does.
                        if (entity != null && (BaseVersionEntity.mCurrentUpgradeItem == 6 || BaseVersionEntity.mCurrentUpgradeItem == 17)) {
                            entity.setVersion(mDeviceVersionInfoEntity);
                        }

                    }
                }, e -> {
                    ExceptionHandler.INSTANCE.handle(e);
                });
    }

    /**
     * Holds the last result of queryVersionInfo, which getDualRwatchVersion starts from.
     */
    private DeviceVersionInfoEntity mDeviceVersionInfoEntity;

    @Override
    public int bindLayout() {
        return R.layout.device_profile_version_info;
    }

    /**
     * Set by setParentFragment. While it is null, the loading calls in this class are skipped.
     */
    private Fragment mParentFragment;

    public void setParentFragment(Fragment fragment) {
        mParentFragment = fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other host leaves mainActivity null, so the handlers that check it do nothing.
        if (activity instanceof MainActivity)
            mainActivity = (MainActivity) activity;
    }

    private void freeQueryVersionInfoAsyncTask() {
        // Disposing stops the subscriber from running; a query that was already disposed or never
        // started is left alone.
        if (getVersionDisposable != null && !getVersionDisposable.isDisposed()) {
            getVersionDisposable.dispose();
        }
    }

    private void onRwatchUpgradeRealProgress(int taskId, int progress, int errorCode) {
        // A nonzero code ends an Rwatch upgrade. Item 6 shows the error and gets an empty
        // DeviceVersionInfoEntity, the activity gets the code, the dialog closes and the task is
        // removed from TaskManager. A zero code only forwards progress.
        if (errorCode != 0) {
            mEntityList.get(6).showErrorInfo(errorCode);
            mEntityList.get(6).setVersion(new DeviceVersionInfoEntity());
            mainActivity.setUpgradeErrorCode(errorCode);
            mainActivity.hideUpgradeLoadingDialog();
            TaskManager.removeTask(taskId);
        } else {
            if (mainActivity != null) {
                mainActivity.setUpgradeProgress(progress);
            }
        }
    }
}
