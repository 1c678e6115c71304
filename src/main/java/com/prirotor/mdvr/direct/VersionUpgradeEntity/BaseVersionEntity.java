/*
 * Each subclass drives one row of a device version table through a shared upgrade flow. The
 * constructor inflates a hidden row and wires its upgrade button: an optional asynchronous
 * pre-check, then showDialog, whose common dialog's OK calls startSendCommand. startSendCommand
 * runs the subclass's sendCommand on an IO thread. It then either polls real progress with a Timer
 * or, for mocked items, emits timed fake progress until the device reports online again or time
 * runs out. Start, progress and end are posted on EventBus, and the static mCurrentUpgradeItem
 * tells the polling and progress code which item is running.
 */
package com.prirotor.mdvr.direct.VersionUpgradeEntity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.utils.GlobalDataUtils;
import com.socks.library.KLog;
import com.symetia.common.STResponseData;
import com.symetia.ibase.IGeneral;
import com.symetia.ibase.entity.DeviceVersionInfoEntity;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.netdevice.devtype.STNetDevUpgradeFileType;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.MainActivity;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.ErrorCode;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;
import com.prirotor.mdvr.direct.fragment.FragmentIPCUpgradeDialog;
import com.prirotor.mdvr.direct.p2common.FragmentP2UpgradeDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseVersionEntity {
    /**
     * Item-type IDs are identifiers rather than positions; for example RWATCH is 6 while RWATCH_2
     * is 17.
     */
    public static final int DEVICE_MODEL = 0;
    public static final int CONSTANT_LINE1 = 1;
    public static final int FIRMWARE = 2;
    public static final int CONSTANT_LINE2 = 3;
    public static final int CP4 = 4;
    public static final int IPC = 5;
    public static final int RWATCH = 6;
    public static final int RWATCH_2 = 17;
    public static final int CANBOX = 7;
    public static final int P2 = 8;
    public static final int PRINTER = 9;
    public static final int BLUETOOTH = 10; //包括bluetooth 和 wifi
    public static final int SOUND_LIGHT_ALARM = 11;
    public static final int UPGRADE_COMMUNICATION1 = 12;
    public static final int UPGRADE_COMMUNICATION2 = 13;
    public static final int UPGRADE_GPS = 14;
    public static final int CONTROL_BOX = 15;
    public static final int TEMPERATURE_PANEL = 16;
    public static final int FILE_SYSTEM_VERSION = 18;
    public static final int POWER_BOX = 19;
    public static final int CAR_TYPE_FILE = 20;
    public static final int B3_SOUND_LIGHT_ALARM = 21;

    public static final String TAG = "dialog";
    /**
     * A fixed sequence of the item IDs that does not follow their numeric values:
     * FILE_SYSTEM_VERSION (18) comes second and RWATCH_2 (17) follows RWATCH. It is public, static
     * and not final, so any code can change it.
     */
    public static int[] OrderedItems = {
            DEVICE_MODEL,
            FILE_SYSTEM_VERSION,
            CONSTANT_LINE1,
            FIRMWARE,
            CONSTANT_LINE2,
            CP4,
            IPC,
            P2,
            RWATCH,
            RWATCH_2,
            CANBOX,
            PRINTER,
            BLUETOOTH,
            SOUND_LIGHT_ALARM,
            B3_SOUND_LIGHT_ALARM,
            UPGRADE_COMMUNICATION1,
            UPGRADE_COMMUNICATION2,
            UPGRADE_GPS,
            CONTROL_BOX,
            TEMPERATURE_PANEL,
            POWER_BOX,
            CAR_TYPE_FILE,
    };

    Context mContext;
    TextView textTitle1;
    TextView textTitle2;
    TextView textVersion1;
    TextView textVersion2;
    ImageView imgUpgrade;
    TextView textError;
    TextView textError2;
    /**
     * The device queries and upgrade calls in this file and in the subclasses go through this
     * object.
     */
    protected IGeneral profilebiz;


    protected TableRow mTableRow;

    /**
     * 当前升级的条目
     */
    public static int mCurrentUpgradeItem = -1;

    /**
     * Polling timer for non-mocked upgrades. A cancelled Timer rejects new tasks, so
     * onSendCommandCompleteState always builds a new one after freeUpdateTimer.
     */
    Timer mUpdateTimer;

    public BaseVersionEntity(Fragment activity) {
        profilebiz = GeneralImpl.getInstance();
        mContext = activity.getContext();
        // Inflated with no parent, so the row stays detached until the owner adds getTableRow() to
        // a TableLayout. Rows start GONE until a subclass calls showCurrentLine.
        mTableRow = (TableRow) LayoutInflater.from(mContext).inflate(R.layout.item_version_upgrade, null, false);
        mTableRow.setVisibility(View.GONE);
        textTitle1 = mTableRow.findViewById(R.id.text_title_1);
        textTitle2 = mTableRow.findViewById(R.id.text_title_2);
        textVersion1 = mTableRow.findViewById(R.id.text_version_1);
        textVersion2 = mTableRow.findViewById(R.id.text_version_2);
        imgUpgrade = mTableRow.findViewById(R.id.img_upgrade_1);
        textError = mTableRow.findViewById(R.id.text_error_1);
        textError2 = mTableRow.findViewById(R.id.text_error_2);


        imgUpgrade.setOnClickListener(
                v -> {
                    // With a pre-check, the dialog opens only when checkBeforeUpgrade emits true.
                    // A false result ends the click here, and any message is left to the check
                    // itself.
                    if (shouldCheckBeforeUpgrade()) {
                        textError.setText("");
                        textError2.setText("");
                        EventBus.getDefault().post(new VersionUpgradeEvents.BeforeCheckEvent());
                        checkBeforeUpgrade().subscribe(
                                result -> {
                                    // AfterCheckEvent is posted here on success and in the error
                                    // handler below, so BeforeCheckEvent always gets a matching
                                    // end event.
                                    EventBus.getDefault().post(new VersionUpgradeEvents.AfterCheckEvent());
                                    if (result) {
                                        showDialog(activity);
                                    }
                                },
                                exc -> {
                                    EventBus.getDefault().post(new VersionUpgradeEvents.AfterCheckEvent());
                                    ExceptionHandler.INSTANCE.handle(exc);
                                }
                        );

                    } else {
                        showDialog(activity);
                    }

                }
        );

        // Hidden only when a login result exists and is not admin; with no login result the button
        // stays visible.
        if (GlobalDataUtils.getInstance().getLoginResult() != null && !GlobalDataUtils.getInstance().getLoginResult().isAdmin())
            imgUpgrade.setVisibility(View.GONE);
    }

    /**
     * When this returns false, the click handler never calls checkBeforeUpgrade, which is why such
     * subclasses may return null from it.
     */
    protected abstract boolean shouldCheckBeforeUpgrade();

    public abstract void setVersion(DeviceVersionInfoEntity entity);

    public abstract void showDialog(Fragment activity);

    /**
     * True selects the simulated progress branch of startSendCommand; false selects Timer polling
     * of getUpgradeProcess.
     */
    protected abstract boolean isMockedProgress();

    protected abstract Observable<Boolean> checkBeforeUpgrade();

    /**
     * Runs on an RxJava IO thread. It returns 0 on success; any other value is passed to
     * showErrorInfo as an error code.
     */
    protected abstract int sendCommand(int[] outID);

    /**
     * Subscription of the current mocked run. It is disposed on timeout, on success, by
     * disposeMockProgress, or when a new run starts.
     */
    private io.reactivex.disposables.Disposable mockedProgressDispose;

    protected void startSendCommand() {
        textError.setText("");
        textError2.setText("");

        // A one-element array that sendCommand, running on another thread, can use to hand back a
        // task ID; it is read only after sendCommand returns.
        int[] outTaskID = new int[1];
        if (isMockedProgress() == false) {
            //Scheduled task
            Observable.fromCallable(() -> sendCommand(outTaskID))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            result -> onSendCommandCompleteState(result, outTaskID[0]),
                            exc -> ExceptionHandler.INSTANCE.handle(exc));
        } else {
            if (isMockedProgress()) {
                Observable.fromCallable(() -> sendCommand(outTaskID))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                result -> {
                                    KLog.e("ai", "send command " + String.valueOf(result));
                                    // Only a zero result starts simulated progress; any other code
                                    // goes straight to showErrorInfo without posting a start or
                                    // end event.
                                    if (result == 0) {
                                        // Marks the device offline first, so an online state left
                                        // from before the upgrade does not end the run on the
                                        // first tick.
                                        MainActivity.setNetDevMsgType(STNetDevMsgType.NMSG_DEV_OFFLINE);
                                        EventBus.getDefault().post(new VersionUpgradeEvents.BeforeTaskEvent());
                                        KLog.e("ai", "BaseVersionEntity.startSendCommand() start mock progress");
                                        // Emits 1 to 100, the first after 1 s and then one every
                                        // 18 s. Value 100 therefore arrives at 1000 + 99 × 18000 =
                                        // 1,783,000 ms, about 29.7 minutes after the command.
                                        Observable<Long> observable = Observable.intervalRange(
                                                1, 100, 1000, 18000, TimeUnit.MILLISECONDS);
                                        if (mockedProgressDispose != null && !mockedProgressDispose.isDisposed())
                                            mockedProgressDispose.dispose();
                                        mockedProgressDispose = observable
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(
                                                        aLong -> {
                                                            // Value 100 is the timeout and is not posted as
                                                            // progress, so listeners see at most 99.
                                                            if (aLong == 100) {
                                                                showTimeout();
                                                                // The field already holds this subscription: the
                                                                // first tick comes 1 s later on the main thread,
                                                                // after the assignment ran on that same thread.
                                                                mockedProgressDispose.dispose();
                                                                return;
                                                            }
                                                            // Checked before posting progress. Once the stored
                                                            // type is NMSG_DEV_ONLINE, the run ends with
                                                            // showErrorInfo(0) and AfterUpgradeSuccess instead
                                                            // of another tick.
                                                            if (MainActivity.getNetDevMsgType() == STNetDevMsgType.NMSG_DEV_ONLINE) {
                                                                mockedProgressDispose.dispose();
                                                                showErrorInfo(0);
                                                                EventBus.getDefault().post(new VersionUpgradeEvents.AfterUpgradeSuccess());
                                                                return;
                                                            }
                                                            KLog.e("ai", "progress : " + aLong.intValue());
                                                            EventBus.getDefault().post(new VersionUpgradeEvents.MockedProgressEvent(aLong.intValue()));
                                                            if (mCurrentUpgradeItem == FIRMWARE) {
                                                                EventBus.getDefault().post(new VersionUpgradeEvents.FireWareUpgradeProgress());
                                                            }

                                                        },
                                                        exc -> ExceptionHandler.INSTANCE.handle(exc)
                                                );
                                    } else {
                                        showErrorInfo(result);
                                    }

                                },
                                exc -> ExceptionHandler.INSTANCE.handle(exc)
                        );
            }
        }

    }

    /**
     * Stops a mocked run without posting an event or changing the status text. It does nothing if
     * no run exists or the run has already ended.
     */
    public void disposeMockProgress() {
        if (mockedProgressDispose != null && !mockedProgressDispose.isDisposed()) {
            KLog.e("ai", "BaseVersionEntity.disposeMockProgress() ");
            mockedProgressDispose.dispose();
        }
    }


    /**
     * 发送命令之后的状态
     *
     * @param result 　命令返回的状态码，0 表示成功
     */
    protected void onSendCommandCompleteState(int result, int outTaskID) {

        // On success, any running timer is replaced and SchTimerTask is scheduled to run at once
        // and then every 1000 ms. On failure, AfterTaskEvent closes the task and the code is
        // shown.
        if (result == 0) {
            EventBus.getDefault().post(new VersionUpgradeEvents.BeforeTaskEvent());
            if (mUpdateTimer == null) {
                mUpdateTimer = new Timer();
            } else {
                freeUpdateTimer();
                mUpdateTimer = new Timer();
            }
            mUpdateTimer.schedule(new SchTimerTask(), 0, 1000);

        } else {
            EventBus.getDefault().post(new VersionUpgradeEvents.AfterTaskEvent());
            showErrorInfo(result);
        }

    }

    /**
     * Runs on the Timer's thread, not the main thread, and reports through EventBus rather than
     * touching views.
     */
    private class SchTimerTask extends TimerTask {
        public SchTimerTask() {

        }

        @Override
        public void run() {
            STResponseData rspData = null;
            // Only CP4 and RWATCH have a progress query. For any other current item, rspData stays
            // null and each tick returns while the timer keeps running.
            if (CP4 == mCurrentUpgradeItem) {
                rspData = (STResponseData) profilebiz.getUpgradeProcess(STNetDevUpgradeFileType.UPGRADE_CP4, 0);
            } else if (RWATCH == mCurrentUpgradeItem) {
                rspData = (STResponseData) profilebiz.getUpgradeProcess(STNetDevUpgradeFileType.UPGRADE_RWATCH, 0);
            }
            if (null == rspData) {
                return;
            }

            try {
                JSONObject jsonObject = new JSONObject(rspData.getResponseStr());
                Log.d(TAG, "jsonObject is " + jsonObject.toString());
                int result = rspData.getError();
                int proc = 0;
                // PRO is optional and defaults to 0. For example, a response {"PRO":45} with error
                // 0 posts VersionTaskEvent(0, 0, 45); a nonzero error posts nothing.
                if (jsonObject.has("PRO")) {
                    proc = jsonObject.getInt("PRO");
                }
                if (result == 0) {
                    EventBus.getDefault().post(
                            new MessageEvent.VersionTaskEvent(0, result, proc));
                }

            } catch (JSONException e) {
                ExceptionHandler.INSTANCE.handle(e);
                // An unparseable response stops polling; cancelling a Timer from its own task lets
                // the current run finish. A VersionTaskEvent with -1 as its second value then
                // reports the failure.
                freeUpdateTimer();
                EventBus.getDefault().post(
                        new MessageEvent.VersionTaskEvent(0, -1, 0));
            }
        }
    }

    /**
     * Reached when the mocked run hits its last value. It posts AfterTaskEvent to close the task,
     * and firmware upgrades also show a long toast.
     */
    private void showTimeout() {
        textError.setText(mContext.getResources().getString(R.string.upgrade_time_out));
        textError.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
        EventBus.getDefault().post(new VersionUpgradeEvents.AfterTaskEvent());
        if (mCurrentUpgradeItem == FIRMWARE)
            Toast.makeText(mContext, R.string.update_firmware, Toast.LENGTH_LONG).show();
    }

    /**
     * ErrorCode.parseCode gives the string resource and parseCodeColor chooses between the success
     * and failure colors; the mocked path passes 0 when the device is back online.
     */
    public void showErrorInfo(int errorCode) {
        textError.setVisibility(View.VISIBLE);
        textError.setText(mContext.getString(ErrorCode.parseCode(errorCode)));
        if (ErrorCode.parseCodeColor(errorCode))
            textError.setTextColor(mContext.getResources().getColor(R.color.execute_success));
        else
            textError.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
    }

    public void showErrorInfo2(int errorCode) {
        textError2.setVisibility(View.VISIBLE);
        textError2.setText(mContext.getString(ErrorCode.parseCode(errorCode)));
        if (ErrorCode.parseCodeColor(errorCode))
            textError2.setTextColor(mContext.getResources().getColor(R.color.execute_success));
        else
            textError2.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
    }


    public TableRow getTableRow() {
        return mTableRow;
    }

    FragmentCommonDialog commonDialog;

    /**
     * OK runs startSendCommand with the subclass's hooks. The body text is always
     * R.string.upgrade_message; only the title varies.
     */
    protected void showCommonDialog(Fragment activity, int titleId) {
        commonDialog = new FragmentCommonDialog();
        commonDialog.setOnOKListener(
                () -> {
                    startSendCommand();
                }
        );
        commonDialog.setOnCancelListener(
                () -> {
                    commonDialog.dismiss();
                }
        );
        commonDialog.setTitle(mContext.getResources().getString(titleId));
        commonDialog.setContent(mContext.getResources().getString(R.string.upgrade_message));
        commonDialog.show(activity.getChildFragmentManager(), TAG);
    }

    protected void showIPCupgradeDialog(Fragment activity) {
        new FragmentIPCUpgradeDialog().show(activity.getActivity().getSupportFragmentManager(), TAG);
    }

    protected void showP2upgradeDialog(Fragment activity) {
        FragmentP2UpgradeDialog.newInstance().show(activity.getActivity().getSupportFragmentManager(), TAG);
    }

    /**
     * 改变各个条目背景颜色
     */
    protected void updateItemsBackground() {
        // The parent is null until the row is added to a table, and then there is nothing to
        // stripe.
        TableLayout layout = (TableLayout) mTableRow.getParent();
        if (layout == null)
            return;
        int num = layout.getChildCount();
        int j = 0;
        // Counts only non-GONE rows from 1: odd rows get the light background, even rows
        // transparent. With children A visible, B gone and C visible, A is 1 (light), B is skipped
        // and C is 2 (transparent).
        for (int i = 0; i < num; i++) {
            View v = layout.getChildAt(i);
            if (v.getVisibility() != View.GONE) {
                j++;
                if (j % 2 == 0) {
                    v.setBackgroundResource(R.color.transparent);
                } else {
                    v.setBackgroundResource(R.color.trans_light_white);
                }
            }
        }
    }

    /**
     * Every visibility change restripes the whole table, because hiding or showing a row shifts
     * the count of the rows after it.
     */
    protected void hideCuttentLine() {
        mTableRow.setVisibility(View.GONE);
        updateItemsBackground();
    }

    protected void showCurrentLine() {
        mTableRow.setVisibility(View.VISIBLE);
        updateItemsBackground();
    }

    /**
     * Does nothing without a timer; otherwise it cancels the timer and clears the field, so the
     * next successful command creates a new one.
     */
    public void freeUpdateTimer() {
        if (mUpdateTimer != null) {
            mUpdateTimer.cancel();
            mUpdateTimer = null;
        }

    }
}
