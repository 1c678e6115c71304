/*
 * Shows a full-screen dialog that lists the P2 install positions reported by the device. The user
 * ticks positions and starts a software or TOF upgrade on them, and the dialog then shows a result
 * for each position. The position list comes from the version entity cached in MyApp and is
 * rebuilt on every resume. Starting an upgrade runs UpgradeP2Task, which fills mP2PositionList and
 * resets mSaveP2ResultMap; results then arrive through the device message callback, through
 * SchTimerTask polling once a second, or all at once when the start call fails. When every started
 * position has a result, a P2TaskEvent is posted and handled on the main thread by
 * updateCompleteTask, which writes the results into the items and, if any succeeded, queries
 * versions again.
 */
package com.prirotor.mdvr.direct.p2common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.entity.MessageEvent;
import com.socks.library.KLog;
import com.symetia.common.STResponseData;
import com.symetia.ibase.LogManager;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.netdevice.devtype.STNetDevUpgradeFileType;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.ErrorCode;
import com.prirotor.mdvr.direct.entity.P2VersionEntity;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentP2UpgradeDialog extends DialogFragment implements View.OnClickListener, DialogInterface.OnKeyListener, STNetDeviceCallback {

    /**
     * Upgrade kind handed to UpgradeP2Task and SchTimerTask; it decides whether the software or
     * the TOF calls of mGeneralImpl are used.
     */
    private static final int P2_UPGRADE_TYPE_SOFTWARE = 0;
    private static final int P2_UPGRADE_TYPE_TOP = 1;
    /**
     * Offsets kept in mCurrentP2Upgrade and subtracted from a status message's SSRC to recover the
     * install position.
     */
    private static final int UPGRADE_P2 = 1040;
    private static final int UPGRADE_P2TOF = 1050;
    /**
     * Progress value that marks a position as finished, both in polled responses and in the event
     * posted by the device callback.
     */
    private static final int UPDATE_COMPLETE = 100;
    /**
     * Set by upgradeP2 or upgradeP2TOP before the confirmation dialog opens, so getTaskResult
     * subtracts the offset that matches the running upgrade.
     */
    private int mCurrentP2Upgrade = UPGRADE_P2;
    private P2VersionEntity mP2VersionEntity;
    private OnOkListener mOnOKListener;
    private OnCancelListener mOnCancelListener;
    private ListView mP2UpgradeListView;
    /**
     * Install positions started by the current upgrade, mapped to themselves; created fresh by
     * each UpgradeP2Task and null until the first upgrade.
     */
    private Map<Integer, Integer> mP2PositionList;
    private CheckBox mAllCheckBox;
    private P2UpgradeAdapter mP2UpgradeAdapter;
    private static final String TAG = FragmentP2UpgradeDialog.class.getSimpleName();
    /**
     * True from UpgradeP2Task.onPreExecute until p2UpgradeFinish; while true, onKey swallows the
     * back key.
     */
    private boolean isUpgrade;
    private View mLoaingView;
    private TextView mLoadingTextView;
    private List<P2InstallItem> mP2InstallItemList;
    /**
     * Result per started position: an error code, or -1 when a poll returned no usable status; its
     * size is compared with mP2PositionList to detect completion.
     */
    private Map<Integer, Integer> mSaveP2ResultMap;
    private final GeneralImpl mGeneralImpl = GeneralImpl.getInstance(0);
    /**
     * One Timer thread runs every SchTimerTask, so poll ticks never overlap one another.
     */
    private final Timer mTimer = new Timer();
    private final int period = 1000;
    private final int delay = 10 * 60 * 1000;
    private UpgradeP2Task mUpgradeP2Task;
    private TimerTask mTimerTask;
    private QueryP2VersionAsyncTask mQueryP2VersionAsyncTask;
    private SchTimerTask mSchTimerTask;

    public static FragmentP2UpgradeDialog newInstance() {
        return new FragmentP2UpgradeDialog();
    }

    public FragmentP2UpgradeDialog() {
        mSaveP2ResultMap = new ConcurrentHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for raw device messages so status reports reach deviceMsgCallback; onDestroy
        // removes both this registration and the EventBus one.
        BaseBiz.registerDevMsgCallback(this);
        registerEventBus();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        LayoutInflater inflater = getActivity().getLayoutInflater();

        //inflater and dialog style
        View contentView = inflater.inflate(R.layout.p2_upgrade_list, null);
        contentView.findViewById(R.id.ok_btn).setOnClickListener(this);
        contentView.findViewById(R.id.cancel_btn).setOnClickListener(this);
        contentView.findViewById(R.id.ok_p2_tof_btn).setOnClickListener(this);
        mP2UpgradeListView = (ListView) contentView.findViewById(R.id.p2_listview);
        mAllCheckBox = (CheckBox) contentView.findViewById(R.id.p2_upgrade_ch_cb_all);
        mAllCheckBox.setOnClickListener(this);
        mLoaingView = contentView.findViewById(R.id.loading_layout);
        // The loading overlay consumes every touch, so the list and buttons beneath cannot be used
        // while loading or upgrading.
        mLoaingView.setOnTouchListener((v, event) -> true);
        mLoadingTextView = (TextView) contentView.findViewById(R.id.loading_tv);
        dialog.setContentView(contentView);
        // Touches outside the dialog never close it; combined with onKey, closing it is left to
        // the cancel button and the back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(this);

        //dialog window
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);

        // The window takes the full display width and the display height less 48 pixels.
        int width = window.getWindowManager().getDefaultDisplay().getWidth();
        int height = window.getWindowManager().getDefaultDisplay().getHeight();
        params.width = width;
        params.height = height - 48;
        window.setAttributes(params);

        return dialog;
    }


    /**
     * Receives the selection bitmask from onClick; the task it starts takes the positions from the
     * checked items in mP2InstallItemList at run time.
     */
    public void upgradeP2(final int installPosition) {
        mCurrentP2Upgrade = UPGRADE_P2;
        final FragmentCommonDialog dialog = new FragmentCommonDialog();
        // Confirming cancels any task still held in mUpgradeP2Task before starting a new one, so
        // only one upgrade task is tracked at a time.
        dialog.setOnOKListener(() -> {
            if (mUpgradeP2Task != null) {
                mUpgradeP2Task.cancel(true);
                mUpgradeP2Task = null;
            }
            mUpgradeP2Task = new UpgradeP2Task(P2_UPGRADE_TYPE_SOFTWARE);
            mUpgradeP2Task.execute(installPosition);
        });
        // Declining closes only the confirmation dialog and leaves this list open.
        dialog.setOnCancelListener(() -> dialog.dismiss());
        dialog.setTitle(getResources().getString(R.string.p2_upgrade));
        dialog.setContent(getResources().getString(R.string.upgrade_message));
        dialog.show(getActivity().getSupportFragmentManager(), TAG);
    }


    public void upgradeP2TOP(final int installPosition) {
        mCurrentP2Upgrade = UPGRADE_P2TOF;
        final FragmentCommonDialog dialog = new FragmentCommonDialog();
        dialog.setOnOKListener(() -> {
            if (mUpgradeP2Task != null) {
                mUpgradeP2Task.cancel(true);
                mUpgradeP2Task = null;
            }
            mUpgradeP2Task = new UpgradeP2Task(P2_UPGRADE_TYPE_TOP);
            mUpgradeP2Task.execute(installPosition);
        });
        // Declining here dismisses this upgrade dialog itself, not only the confirmation dialog.
        dialog.setOnCancelListener(() -> FragmentP2UpgradeDialog.this.dismiss());
        dialog.setTitle(getResources().getString(R.string.upgrade_p2_tof));
        dialog.setContent(getResources().getString(R.string.upgrade_message));
        dialog.show(getActivity().getSupportFragmentManager(), TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume rebuilds the list from the cached entity, replacing whatever items and
        // adapter were shown before.
        handleP2Version();
    }

    /**
     * Turns the SM bitmask into one unchecked item per set bit, using the bit index as install
     * position and as index into the MV and TV version lists. For example, SM = 5 (binary 101)
     * gives items for positions 0 and 2 with MV[0] and MV[2]. A missing list or a short list
     * yields an empty version string; a null entity or a null P2I yields an empty list.
     */
    private ArrayList<P2InstallItem> parseP2Version(P2VersionEntity p2VersionEntity) {
        ArrayList<P2InstallItem> list = new ArrayList<>();
        if (p2VersionEntity == null) {
            return list;
        }
        P2VersionEntity.P2IBean p2IBean = p2VersionEntity.getResponse().getP2I();
        if (p2IBean == null) {
            return list;
        }
        int signalMask = p2IBean.getSM();
        for (int i = 0; i < 32; i++) {
            if ((signalMask >> i & 1) == 0) {
                continue;
            }
            List<String> p2VersionList = p2IBean.getMV();
            List<String> p2TOFVersionList = p2IBean.getTV();
            P2InstallItem p2InstallItem = new P2InstallItem();
            p2InstallItem.setChecked(false);
            p2InstallItem.setInstallPosition(i);
            p2InstallItem.setP2Version(p2VersionList != null && i < p2VersionList.size() ? p2VersionList.get(i) : "");
            p2InstallItem.setP2TOFVersion(p2TOFVersionList != null && i < p2TOFVersionList.size() ? p2TOFVersionList.get(i) : "");
            p2InstallItem.setDescription("");
            list.add(p2InstallItem);
        }
        return list;
    }


    private void handleP2Version() {
        // Returns early when nothing is cached or no bit is set, so the list view keeps its
        // previous adapter.
        mP2VersionEntity = MyApp.newInstance().getP2VersionEntity();
        if (mP2VersionEntity == null) return;
        mP2InstallItemList = parseP2Version(mP2VersionEntity);
        if (mP2InstallItemList.isEmpty()) return;
        mP2UpgradeAdapter = new P2UpgradeAdapter(getActivity(), mP2InstallItemList, LayoutInflater.from(getActivity()), FragmentP2UpgradeDialog.this);
        mP2UpgradeListView.setAdapter(mP2UpgradeAdapter);
        mP2UpgradeAdapter.notifyDataSetChanged();
    }

    /**
     * mLoaingView exists only after onCreateDialog, so calls made before the view is built do
     * nothing.
     */
    public void showLoading(String string) {
        if (mLoaingView != null) {
            mLoadingTextView.setText(string);
            mLoaingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (mLoaingView != null) {
            mLoadingTextView.setText("");
            mLoaingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_btn:
                // The OK listener fires before the selection is checked, so it runs even when the
                // toast below rejects an empty selection.
                if (mOnOKListener != null) {
                    mOnOKListener.onOkListener();
                }
                if (mP2InstallItemList == null) {
                    return;
                }
                // Builds a bitmask of checked positions. For example, positions 0 and 3 give 1 + 8
                // = 9; zero means nothing was selected.
                int builder_ok_p2 = 0;
                for (P2InstallItem item : mP2InstallItemList) {
                    if (item.isChecked()) {
                        builder_ok_p2 += Math.pow(2, item.getInstallPosition());
                    }
                }
                if (builder_ok_p2 == 0) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.please_select_channel), Toast.LENGTH_SHORT).show();
                    return;
                }
                upgradeP2(builder_ok_p2);
                break;
            case R.id.cancel_btn:
                if (mOnCancelListener != null) {
                    mOnCancelListener.onCancelListener();
                }
                // Asks other EventBus subscribers to search versions again before the dialog goes
                // away.
                EventBus.getDefault().post(new MessageEvent.ReSearchVersion());
                dismiss();
                break;
            case R.id.p2_upgrade_ch_cb_all:
                mAllCheckBox.setChecked(mAllCheckBox.isChecked());
                // Copies the select-all state onto every item and redraws the rows.
                if (mP2InstallItemList != null) {
                    for (P2InstallItem item : mP2InstallItemList) {
                        item.setChecked(mAllCheckBox.isChecked());
                    }
                }
                if (mP2UpgradeAdapter != null) {
                    mP2UpgradeAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.p2_upgrade_cb:
                // Re-syncs the select-all box after a single row changes.
                setAllCheckBoxChecked();
                break;
            case R.id.ok_p2_tof_btn:
                if (mOnOKListener != null) {
                    mOnOKListener.onOkListener();
                }
                if (mP2InstallItemList == null) {
                    return;
                }
                int builder_ok_p2_tof = 0;
                for (P2InstallItem item : mP2InstallItemList) {
                    if (item.isChecked()) {
                        builder_ok_p2_tof += Math.pow(2, item.getInstallPosition());
                    }
                }
                if (builder_ok_p2_tof == 0) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.please_select_channel), Toast.LENGTH_SHORT).show();
                    return;
                }
                upgradeP2TOP(builder_ok_p2_tof);
                break;
        }
    }


    /**
     * The select-all box ends up checked only when no item is unchecked, which includes a null or
     * empty list.
     */
    public void setAllCheckBoxChecked() {
        if (mP2InstallItemList != null) {
            for (P2InstallItem item : mP2InstallItemList) {
                if (!item.isChecked()) {
                    mAllCheckBox.setChecked(false);
                    return;
                }
            }
        }

        mAllCheckBox.setChecked(true);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent keyEvent) {
        Log.d(TAG, "onKey(" + KeyEvent.keyCodeToString(keyCode) + ")");
        // Only the key-up of back is consumed, and only while an upgrade runs; the result is
        // returned without closing anything.
        if (keyCode == KeyEvent.KEYCODE_BACK && KeyEvent.ACTION_UP == keyEvent.getAction()) {
            return isUpgrade;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the poll, the version query and both registrations so that no callback or timer
        // tick reaches a destroyed fragment.
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        freeQueryP2VersionAsyncTask();
        stopUpdateSch();
        unRegisterEventBus();
        BaseBiz.unRegisterDevMsgCallback(this);
    }


    @Override
    public void deviceMsgCallback(STNetDevMsgType msgType, byte[] msg, int extDate1, int extDate2) {
        if (msg == null) {
            return;
        }
        int msgLength = msg.length;
        // The payload is decoded as UTF-8 JSON; only messages whose KEY is UPEVENTSTATUS are acted
        // on, and malformed JSON goes to ExceptionHandler.
        String sendMsg = new String(msg, 0, msgLength, StandardCharsets.UTF_8);
        LogManager.d(TAG, "deviceMsgCallback is " + sendMsg + " msgType is " + msgType);
        try {
            JSONObject jsonObject = new JSONObject(sendMsg);
            String key = jsonObject.getString("KEY");
            if ("UPEVENTSTATUS".equals(key)) {
                int[] taskResults = getTaskResult(jsonObject);
                // A status with ERRORCODE 0 is not recorded here; a successful finish is picked up
                // by SchTimerTask when the poll reports progress 100.
                if (taskResults[1] == 0) {
                    return;
                }
                LogManager.d("updateTask", " taskResults[1] = " + taskResults[1] + ",taskResults[0] = " + taskResults[0]);
                mSaveP2ResultMap.put(taskResults[0], taskResults[1]);
                // Completion is declared once every started position has a result; mP2PositionList
                // is only created by UpgradeP2Task, so a message arriving before any upgrade has
                // started finds it still null and posts nothing.
                if (mP2PositionList != null && mSaveP2ResultMap.size() == mP2PositionList.size()) {
                    // The event carries position, code and UPDATE_COMPLETE, but updateCompleteTask
                    // reads the results from the maps rather than from the event.
                    EventBus.getDefault().post(new MessageEvent.P2TaskEvent(taskResults[0], taskResults[1], UPDATE_COMPLETE));

                }

            }
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }


    }

    /**
     * Returns {position, error code}, or {-1, -1} when there is no PARAM object. The position is
     * SSRC minus mCurrentP2Upgrade; for example, SSRC 1042 during a software upgrade gives 1042 -
     * 1040 = 2.
     */
    private int[] getTaskResult(JSONObject jsonObject) throws JSONException {
        int[] taskResults = new int[]{-1, -1};
        if (!jsonObject.has("PARAM")) {
            return taskResults;
        }
        JSONObject paramsObject = jsonObject.getJSONObject("PARAM");
        taskResults[0] = paramsObject.getInt("SSRC") - mCurrentP2Upgrade;
        taskResults[1] = paramsObject.getInt("ERRORCODE");
        LogManager.d("updateCompleteTask", "getTaskResult = " + jsonObject);
        return taskResults;
    }

    private void startUpdateSch(final int mUpgradeP2) {
        mSchTimerTask = new SchTimerTask(mUpgradeP2);
        // Starts polling immediately and repeats every period milliseconds on mTimer until
        // stopUpdateSch cancels it.
        mTimer.schedule(mSchTimerTask, 0, period);
    }


    /**
     * Cancelling the TimerTask stops its future runs while mTimer stays usable for the next
     * upgrade.
     */
    private void stopUpdateSch() {
        if (mSchTimerTask != null) {
            mSchTimerTask.cancel();
            mSchTimerTask = null;
        }
    }

    /**
     * Runs on the Timer thread. Each tick asks the device for the progress of every started
     * position that has no result yet, records finished or failed positions, and posts a
     * completion event once all positions have a result.
     */
    private class SchTimerTask extends TimerTask {
        private int type;

        public SchTimerTask(int type) {
            this.type = type;
        }

        @Override
        public void run() {
            // mP2PositionList is keyed by install position, so its keys are walked directly and
            // every started position is polled.
            for (Integer key : mP2PositionList.keySet()) {
                Integer position = mP2PositionList.get(key);
                if (position == null) continue;
                // Positions that already have a result are skipped, so each position is recorded
                // at most once per upgrade.
                if (mSaveP2ResultMap.get(position) != null) continue;
                STResponseData data;
                if (type == P2_UPGRADE_TYPE_SOFTWARE) {
                    data = (STResponseData) mGeneralImpl.getP2UpgradeProcess(STNetDevUpgradeFileType.UPGRADE_P2, position);
                } else {
                    data = (STResponseData) mGeneralImpl.getP2UpgradeProcess( STNetDevUpgradeFileType.UPGRADE_P2TOF, position);
                }
                LogManager.d(TAG, data.getResponseStr());
                MessageEvent.P2TaskEvent taskEvent = getTaskEvent(data.getResponseStr());
                // A response without ERRORCODE and PRO, or one that is not JSON, records -1 for
                // the position so completion can still be reached.
                if (taskEvent == null) {
                    if (mSaveP2ResultMap.get(position) == null) {
                        mSaveP2ResultMap.put(position, -1);
                        continue;
                    }
                    continue;
                }
                // A non-zero error code finishes the position at once, whatever its progress.
                if (taskEvent.getErrorCode() != 0) {
                    mSaveP2ResultMap.put(position, taskEvent.getErrorCode());
                    continue;
                }
                // Still in progress: wait for the next tick
                if (UPDATE_COMPLETE != taskEvent.getProgress()) return;
                mSaveP2ResultMap.put(position, taskEvent.getErrorCode());
            }
            // When every started position has a result, a completion event is posted;
            // updateCompleteTask then stops this task.
            if (mSaveP2ResultMap.size() == mP2PositionList.size()) {
                LogManager.d(TAG, mSaveP2ResultMap.toString());
                EventBus.getDefault().post(new MessageEvent.P2TaskEvent());
            }
        }
    }

    /**
     * Builds an event with position 0, the ERRORCODE and PRO as progress; returns null when either
     * key is missing or the text is not valid JSON.
     */
    private MessageEvent.P2TaskEvent getTaskEvent(String s) {
        try {
            JSONObject object = new JSONObject(s);
            if (!object.has("ERRORCODE") || !object.has("PRO")) {
                return null;
            }
            return new MessageEvent.P2TaskEvent(0, object.getInt("ERRORCODE"), object.getInt("PRO"));
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
            return null;
        }
    }

    /**
     * Runs on the main thread for every P2TaskEvent, whether posted by the device callback, by the
     * poll or by UpgradeP2Task after a failed start.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCompleteTask(MessageEvent.P2TaskEvent taskEvent) {
        KLog.e("ai", "FragmentP2UpgradeDialog.updateCompleteTask()  list size: " + mP2InstallItemList.size());
        for (int i = 0; i < mP2InstallItemList.size(); i++) {
            P2InstallItem item = mP2InstallItemList.get(i);
            // Items that were not part of this upgrade, or that have no result yet, keep their
            // current description and error code.
            Integer position = mP2PositionList.get(item.getInstallPosition());
            if (position == null) continue;
            Integer errorCode = mSaveP2ResultMap.get(position);
            if (errorCode == null) continue;
            LogManager.d("updateCompleteTask", "mP2PositionList.get(i) == " + mP2PositionList.get(i) + ", mSaveP2ResultMap.get(mP2PositionList.get(i)) = " + errorCode);
            // ErrorCode.parseCode maps the code to a string resource, which becomes the row's
            // description.
            item.setDescription(getResources().getString(ErrorCode.parseCode(errorCode)));
            item.setErrorCode(errorCode);
        }

        // Finishing first redraws the rows and clears the loading state; stopping the poll
        // afterwards ends further ticks.
        p2UpgradeFinish();
        stopUpdateSch();
    }

    /**
     * Carries the state of the shown items onto the freshly queried ones, matching them by install
     * position: check state and error code are always copied, while the description and both
     * versions are copied only when the new value is empty or null. It must run before
     * mP2InstallItemList is cleared.
     */
    private void resetResultList(List<P2InstallItem> list) {
        if (mP2InstallItemList == null) {
            return;
        }
        for (P2InstallItem item : list) {
            for (P2InstallItem oldItem : mP2InstallItemList) {
                if (item.getInstallPosition() != oldItem.getInstallPosition()) {
                    continue;
                }
                if (TextUtils.isEmpty(item.getDescription())) {
                    item.setDescription(oldItem.getDescription());
                }
                item.setErrorCode(oldItem.getErrorCode());
                item.setChecked(oldItem.isChecked());

                if (TextUtils.isEmpty(item.getP2Version())) {
                    item.setP2Version(oldItem.getP2Version());
                }

                if (TextUtils.isEmpty(item.getP2TOFVersion())) {
                    item.setP2TOFVersion(oldItem.getP2TOFVersion());
                }
            }
        }
    }

    /**
     * Creates and attaches the adapter on first use and otherwise swaps its list, then redraws.
     */
    private void setP2UpgradeAdapter(List<P2InstallItem> list) {
        if (mP2UpgradeAdapter == null) {
            mP2UpgradeAdapter = new P2UpgradeAdapter(getActivity(), list, LayoutInflater.from(getActivity()), FragmentP2UpgradeDialog.this);
            mP2UpgradeListView.setAdapter(mP2UpgradeAdapter);
        } else {
            mP2UpgradeAdapter.setP2InstallItemList(list);
        }
        mP2UpgradeAdapter.notifyDataSetChanged();
    }

    public void p2UpgradeFinish() {
        if (mP2UpgradeAdapter != null) {
            mP2UpgradeAdapter.notifyDataSetChanged();
        }
        hideLoading();
        isUpgrade = false;
        if (mP2InstallItemList == null) return;
        // flag stays true only when no item has the SUCCESS code; any success triggers a fresh
        // version query so the new versions are shown.
        boolean flag = true;
        for (P2InstallItem item : mP2InstallItemList) {
            if (item.getErrorCode() == ErrorCode.SUCCESS.getCode()) {
                flag = false;
                break;
            }
        }
        if (!flag) {
            freeQueryP2VersionAsyncTask();
            // Any running query is cancelled first, and the new one runs on BaseBiz's shared
            // executor rather than the default serial one.
            mQueryP2VersionAsyncTask = new QueryP2VersionAsyncTask();
            mQueryP2VersionAsyncTask.executeOnExecutor(BaseBiz.getMultiExe());
        }

    }

    private void freeQueryP2VersionAsyncTask() {
        if (mQueryP2VersionAsyncTask != null) {
            mQueryP2VersionAsyncTask.cancel(true);
            mQueryP2VersionAsyncTask = null;
        }
    }

    /**
     * Reads the device status in the background, parses it into items, stores the entity in MyApp
     * for later resumes, and on the main thread merges it with the shown items before replacing
     * them.
     */
    private class QueryP2VersionAsyncTask extends AsyncTask<Void, Void, List<P2InstallItem>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading(getResources().getString(R.string.loading));
        }

        @Override
        protected List<P2InstallItem> doInBackground(Void... values) {
            List<P2InstallItem> list = new ArrayList<>();
            String result = mGeneralImpl.getDevStatusInfo(16);
            // An empty or null reply, or one without P2I, yields an empty list, which
            // onPostExecute then shows as an empty list.
            if (result == null || "".equals(result)) {
                return list;
            }
            if (!result.contains("P2I")) {
                return list;
            }
            Gson gson = new Gson();
            mP2VersionEntity = gson.fromJson(result, P2VersionEntity.class);
            list = parseP2Version(mP2VersionEntity);
            MyApp.newInstance().setP2VersionEntity(mP2VersionEntity);
            return list;
        }

        @Override
        protected void onPostExecute(List<P2InstallItem> p2InstallItems) {
            super.onPostExecute(p2InstallItems);
            hideLoading();
            // The old results are merged in before the old list is cleared, because
            // resetResultList reads from mP2InstallItemList.
            resetResultList(p2InstallItems);
            if (mP2InstallItemList != null) {
                mP2InstallItemList.clear();
            }
            mP2InstallItemList = p2InstallItems;
            setP2UpgradeAdapter(mP2InstallItemList);
        }
    }

    /**
     * Starts an upgrade on every checked item and then either records a failure for all of them or
     * starts polling.
     */
    private class UpgradeP2Task extends AsyncTask<Integer, Void, Integer> {
        private int upgradeItem;
        private int result;


        public UpgradeP2Task(int upgradeItem) {
            this.upgradeItem = upgradeItem;
            // A new task starts with an empty position map and an empty result map, so completion
            // counts only this run's positions.
            mP2PositionList = new ConcurrentHashMap<>();
            mSaveP2ResultMap = new HashMap<>();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading(getResources().getString(R.string.upgradeing));
            isUpgrade = true;
        }

        @Override
        protected Integer doInBackground(Integer... values) {
            // One-element out-parameter that the upgrade call fills with the task id of the
            // started position.
            int[] taskIds = new int[1];
            if (mP2InstallItemList != null) {
                for (P2InstallItem item : mP2InstallItemList) {
                    if (item.isChecked()) {
                        int index = item.getInstallPosition();
                        if (upgradeItem == P2_UPGRADE_TYPE_SOFTWARE) {
                            result = mGeneralImpl.upgradeP2(index, taskIds);
                        } else {
                            result = mGeneralImpl.upgradeP2TOF( index, taskIds);
                        }
                        // A position is recorded even when its start call fails, so the failure
                        // path in onPostExecute can give it a result.
                        mP2PositionList.put(index, index);
                        item.setTaskId(taskIds[0]);
                        // Clearing the description removes the previous result text from the row
                        // until a new result arrives.
                        item.setDescription(null);
                        Log.e(TAG, "upgrade P2 index[" + index + "],taskId=" + taskIds[0]);

                    }
                }
            }
            // Returns the code of the last start call; with no checked item it stays 0, the poll
            // starts with an empty map, and its first tick posts completion at once.
            return result;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // A non-zero code is recorded for every started position and completion is posted
            // without polling.
            if (integer != 0) {
                for (Integer position : mP2PositionList.values()) {
                    mSaveP2ResultMap.put(position, integer);
                }
                EventBus.getDefault().post(new MessageEvent.P2TaskEvent());
            } else {
                startUpdateSch(upgradeItem);
            }
        }
    }

    public interface OnOkListener {
        void onOkListener();
    }

    public interface OnCancelListener {
        void onCancelListener();
    }

    public void setOnOKListener(OnOkListener onOKListener) {
        this.mOnOKListener = onOKListener;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.mOnCancelListener = onCancelListener;

    }

    private void registerEventBus(){
        // Registration is skipped when already registered and unregistration when not registered,
        // so each is safe to reach twice.
        if (EventBus.getDefault().isRegistered(this)) return;
        EventBus.getDefault().register(this);
    }

    private void unRegisterEventBus(){
        if (!EventBus.getDefault().isRegistered(this)) return;
        EventBus.getDefault().unregister(this);
    }
}
