/*
 * Shows a dialog listing IPC channels, lets the user pick some, sends an upgrade request for each
 * picked channel and shows each channel's result. On resume, QueryIPCTask builds the channel list
 * in the background and keeps any earlier results for the same channels. OK builds a channel
 * bitmask, then a confirmation dialog starts UpgradeIPCTask, which calls upgradeIPC once per
 * checked entity. Results come back later through deviceMsgCallback as UPEVENTSTATUS messages, or
 * from the overtime timer, which marks channels still unanswered. Once every checked entity has a
 * description, ipcUpgradeFinish runs the query again, and the back key is blocked until then.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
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
import com.socks.library.KLog;
import com.symetia.ibase.entity.IPCVersionEntity;
import com.symetia.ibase.entity.RedEVEntity;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.adapter.IPCUpgradeAdapter;
import com.prirotor.mdvr.direct.common.ErrorCode;
import com.prirotor.mdvr.direct.entity.IPCUpgradeEntity;
import com.prirotor.mdvr.direct.versions.VersionManager;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentIPCUpgradeDialog extends DialogFragment implements View.OnClickListener,DialogInterface.OnKeyListener, STNetDeviceCallback {

    private static final String TAG = FragmentIPCUpgradeDialog.class.getSimpleName();

    /**
     * Gates the Log.d calls in the lifecycle, query and key handlers; KLog output is not gated by
     * it.
     */
    private static final boolean DEBUG = true;

    private ListView mIPCUpgradeListView;

    private IPCUpgradeAdapter mIpcUpgradeAdapter;

    private CheckBox mAllCheckBox;

    private View mLoaingView;

    private TextView mLoadingTextView;

    /**
     * the gather of IPC
     */
    private List<IPCUpgradeEntity> mIPCUpgradeEntityList;

    /**
     * 定时器，用于超时操作，超过30分钟没有响应，显示请求超时
     */
    private final Timer mTimer = new Timer();
    /**
     * Repeat interval in milliseconds once the overtime task first fires, so it runs again every
     * 10 ms until it cancels itself on the UI thread.
     */
    private final int period = 10;

    /**
     *定时任务，用于超时升级时产生的TASK
     */
    private TimerTask mUpgradeFailedTimerTask;

    /**
     * Timer timeDelay
     */
    private final int delay = 30 * 60 * 1000;

    /**
     * QueryIPCUpgradeTask
     */
    private QueryIPCTask mQueryIPCUpgradeTask;
    /**
     * Only one upgrade task is kept; starting a new one from the confirmation dialog cancels the
     * one before it.
     */
    private UpgradeIPCTask mUpgradeIPCTask;
    /**
     * Obtained once in the constructor with argument 0 and used for the IPC list, version and
     * upgrade queries.
     */
    private final GeneralImpl mGeneralImpl;

    /**
     * True from the start of UpgradeIPCTask until ipcUpgradeFinish; while set, onKey consumes the
     * back key so the dialog stays open during an upgrade.
     */
    private boolean isUpgrade;
    /**
     * Ok the listener callback
     */
    private OnOkListener mOnOKListener;

    /**
     * cancel the listener callback
     */
    private OnCancelListener mOnCancelListener;

    public FragmentIPCUpgradeDialog() {
        // The field is final, so this is its only assignment; newInstance adds nothing beyond
        // calling this constructor.
        mGeneralImpl = GeneralImpl.getInstance(0);
    }



    public static FragmentIPCUpgradeDialog newInstance() {
        return new FragmentIPCUpgradeDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unRegisterDevMsgCallback in onDestroy, so upgrade status events reach
        // deviceMsgCallback for the whole life of the fragment, not only while it is visible.
        BaseBiz.registerDevMsgCallback(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        // All view fields are taken from this one inflated layout, so showLoading and hideLoading
        // do nothing until this has run.
        View view = getActivity().getLayoutInflater().inflate(R.layout.ipc_upgrade_list,null);
        view.findViewById(R.id.ipc_upgrade_ok).setOnClickListener(this);
        view.findViewById(R.id.ipc_upgrade_cancel).setOnClickListener(this);
        mIPCUpgradeListView = (ListView) view.findViewById(R.id.ipc_listview);
        mAllCheckBox = (CheckBox)view.findViewById(R.id.ipc_upgrade_ch_cb_all);
        mAllCheckBox.setOnClickListener(this);

        mLoaingView = view.findViewById(R.id.loading_layout);
        mLoadingTextView = (TextView) view.findViewById(R.id.loading_tv);

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);//不点击对话框之外
        dialog.setOnKeyListener(this);
        //显示在中央
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);

        int width = window.getWindowManager().getDefaultDisplay().getWidth();

        int height = window.getWindowManager().getDefaultDisplay().getHeight();
        // Takes the full display width, and the height minus 48 raw pixels, not density-scaled
        // units.
        lp.width = width;

        lp.height = height - 48;

        window.setAttributes(lp);

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (DEBUG) {
            Log.d(TAG, "onResume()");
        }

        // A query still running from an earlier resume is cancelled first, so only the newest
        // task's result replaces the list.
        if (mQueryIPCUpgradeTask != null) {
            mQueryIPCUpgradeTask.cancel(true);
            mQueryIPCUpgradeTask = null;
        }

        mQueryIPCUpgradeTask = new QueryIPCTask();
        mQueryIPCUpgradeTask.execute();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (DEBUG) {
            Log.d(TAG, "onPause()");
        }

        // The list query only runs while the fragment is resumed; the upgrade task and overtime
        // timer keep going until onDestroy.
        if (mQueryIPCUpgradeTask != null) {
            mQueryIPCUpgradeTask.cancel(true);
            mQueryIPCUpgradeTask = null;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The upgrade task and overtime task are stopped here, before the device callback is
        // unregistered, so no result handling stays pending once the fragment is gone.
        if (mUpgradeIPCTask != null) {
            mUpgradeIPCTask.cancel(true);
            mUpgradeIPCTask = null;
        }

        if (mUpgradeFailedTimerTask != null) {
            mUpgradeFailedTimerTask.cancel();
            mUpgradeFailedTimerTask = null;
        }

        BaseBiz.unRegisterDevMsgCallback(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ipc_upgrade_ok: {
                // The outer OK listener is notified before any checks, so it fires even when
                // nothing is selected.
                if (mOnOKListener != null) {
                    mOnOKListener.onOkListener();
                }

                int bitChannel = 0;

                if (mIPCUpgradeEntityList == null) {
                    return;
                }

                for (IPCUpgradeEntity entity: mIPCUpgradeEntityList) {
                    if (entity.isChecked()) {
                        // Each checked entity adds bit 2^channel, so with channels 0 and 2 checked
                        // the mask is 1 + 4 = 5; a mask of 0 means no entity is checked.
                        bitChannel+=Math.pow(2, entity.getChannel());
                    }
                }

                if (bitChannel == 0) {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.please_select_channel), Toast.LENGTH_SHORT).show();
                    return;
                }

                showUpgradeIPCConfirmDialog(bitChannel);

            } break;

            case R.id.ipc_upgrade_cancel: {

                if (mOnCancelListener != null) {
                    mOnCancelListener.onCancelListener();
                }
                dismiss();

            } break;

            case R.id.ipc_upgrade_cb:
                // Brings the select-all box back in line with the entities after a row checkbox
                // changes.
                setAllCheckBoxChecked();
                break;

            case R.id.ipc_upgrade_ch_cb_all :
                // By the time onClick runs the click has already toggled the box, so its current
                // state is the user's new choice and is copied to every entity.
                mAllCheckBox.setChecked(mAllCheckBox.isChecked());

                if(mIPCUpgradeEntityList != null){
                    for(IPCUpgradeEntity entity : mIPCUpgradeEntityList){
                        entity.setChecked(mAllCheckBox.isChecked());
                    }
                }

                mIpcUpgradeAdapter.notifyDataSetChanged();

                break;

            default: break;
        }
    }

    @Override
    public void deviceMsgCallback(STNetDevMsgType type, byte[] param, int i, int i1) {

        if (param == null) {
            return;
        }

        // The payload is decoded as UTF-8 JSON; a message that does not parse is passed to
        // ExceptionHandler and ignored.
        String json = new String(param, 0, param.length,Charset.forName("utf-8"));

        KLog.json("debug", json);

        try {

            JSONObject jsonObject = new JSONObject(json);

            // Only messages whose KEY is UPEVENTSTATUS and that carry a PARAM object count as
            // upgrade results, for example
            // {"KEY":"UPEVENTSTATUS","PARAM":{"ERRORCODE":0,"INDEX":1}}.
            if (jsonObject.has("KEY") &&
                    "UPEVENTSTATUS".equals(jsonObject.getString("KEY"))) {

                if (jsonObject.has("PARAM")) {

                    JSONObject paramsJSONObject = jsonObject.getJSONObject("PARAM");

                    // A PARAM missing either ERRORCODE or INDEX throws JSONException, so
                    // setUpgradeResult is not called.
                    final int errorCode = paramsJSONObject.getInt("ERRORCODE");
                    final int index = paramsJSONObject.getInt("INDEX");

                    setUpgradeResult(errorCode, index);

                }
            }

        } catch (JSONException jsonException) {
            ExceptionHandler.INSTANCE.handle(jsonException);
        }

    }

    /**
     * 设置升级结果显示
     * @param errorCode error code
     * @param index  IPC index
     */
    private void setUpgradeResult(final int errorCode, final int index) {

        // INDEX is 1-based while entity channels are 0-based, which is why the match below
        // compares channel + 1 with index.
        if (mIPCUpgradeEntityList != null) {

            for (IPCUpgradeEntity entity: mIPCUpgradeEntityList) {
                // Only checked entities take the result, so an event for a channel the user did
                // not pick changes nothing.
                if (entity.isChecked() &&
                        (entity.getChannel() + 1) == index) {
                    entity.setDescription(getResources().getString(ErrorCode.parseCode(errorCode)));
                    entity.setErrorCode(errorCode);
                }
            }

            // The upgrade counts as finished once every checked entity has a description. Channels
            // 0 and 1 checked: the event with INDEX 1 fills channel 0 and the loop finds channel 1
            // still empty; only the event with INDEX 2 ends it. Entities refused in UpgradeIPCTask
            // already carry a description, so they count as done.
            boolean isUpgradeFinish = true;
            for (IPCUpgradeEntity entity : mIPCUpgradeEntityList) {
                if (entity.isChecked() && entity.getDescription() == null) {
                    isUpgradeFinish = false;
                    break;
                }
            }

            if (isUpgradeFinish) {
                // Cancelling the overtime task and calling ipcUpgradeFinish touch the adapter and
                // views, so they are posted to the UI thread.
                getActivity().runOnUiThread(() -> {
                    if (mUpgradeFailedTimerTask != null) {
                        mUpgradeFailedTimerTask.cancel();
                        mUpgradeFailedTimerTask = null;
                    }

                    ipcUpgradeFinish();
                });
            }
        }

    }

    public void setOnOKListener(OnOkListener listener) {
        mOnOKListener = listener;
    }

    public void setOnCancelListener(OnCancelListener listener) {
        mOnCancelListener = listener;
    }

    /**
     * ok the listener
     */
    public interface OnOkListener {
        void onOkListener();
    }

    /**
     * cancel the listener
     */
    public interface OnCancelListener {
        void onCancelListener();
    }


    private class QueryIPCTask extends AsyncTask<Void, Void, List<IPCUpgradeEntity>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading view is only shown while the fragment is attached to a running activity.
            if (!isDetached() && getActivity() != null && !getActivity().isFinishing()) {
                showLoading(getResources().getString(R.string.loading));
            }
        }

        @Override
        protected List<IPCUpgradeEntity> doInBackground(Void... params) {

            List<IPCUpgradeEntity> ipcUpgradeList = new ArrayList<IPCUpgradeEntity>();

            // Rebuilt on every query and maps each reip to the first list position that uses it.
            mIpMap = new HashMap<>();

            List<RedEVEntity> redEVEntities = mGeneralImpl.queryIPCList();

            // A null list from the device gives an empty list rather than null, so onPostExecute
            // still clears the loading view and shows an empty list.
            if (redEVEntities == null) {
                return new ArrayList<>();
            }

            KLog.e("ai","QueryIPCTask.doInBackground() IPC list size :"+redEVEntities.size());
            KLog.json("debug", new Gson().toJson(redEVEntities));

            for (int i = 0; i < redEVEntities.size(); i++) {

                RedEVEntity redEVEntity = redEVEntities.get(i);

                // An entry is listed only if en is 1, lock is not -1 and protype is not 6; the
                // entity's channel is the entry's position in the device list.
                if (redEVEntity.getEn() == 1 && redEVEntity.getLock() != -1 && redEVEntity.getProtype() != 6) {
                    // Entries sharing a reip with an earlier listed entry are skipped, so with the
                    // same address at positions 1 and 3 only channel 1 appears.
                    if (mIpMap.get(redEVEntity.getReip()) == null) {
                        IPCUpgradeEntity ipcUpgradeEntity = new IPCUpgradeEntity();
                        ipcUpgradeEntity.setChannel(i);
                        mIpMap.put(redEVEntity.getReip(), i);

                        List<IPCVersionEntity> ipcVersionEntityList = mGeneralImpl.queryIPCVersion(i);
                        if (ipcVersionEntityList != null && ipcVersionEntityList.size() > 0) {
                            // Only the first version entry is used; with none, the current version
                            // is left unset.
                            ipcUpgradeEntity.setCurrentVerison(ipcVersionEntityList.get(0).getVersion());
                        }

                        // Channel 0 is shown only when the version flag allows it, but its reip is
                        // still put in mIpMap, so a later entry with the same address is skipped
                        // as well.
                        if (i != 0 || VersionManager.common_version_showVersionInfoIPCchannelOne) {
                            ipcUpgradeList.add(ipcUpgradeEntity);
                            KLog.e("ai","QueryIPCTask.doInBackground() the entity shown into list : "+ipcUpgradeEntity.toString());
                        }

                    }

                }
                if(redEVEntity.getEn() == 1){
                    KLog.e("ai","QueryIPCTask.doInBackground() IPC enable entity:"+redEVEntity.toString());
                }
            }

            KLog.e("ai","QueryIPCTask.doInBackground() -------> IPC list size :"+ipcUpgradeList.size());

            return ipcUpgradeList;
        }

        @Override
        protected void onPostExecute(List<IPCUpgradeEntity> ipcUpgradeEntities) {
            super.onPostExecute(ipcUpgradeEntities);

            if (ipcUpgradeEntities == null) {
                return;
            }

            if (DEBUG) {
                Log.d(TAG, "QueryIPCTask.onPostExecute(" + ipcUpgradeEntities + ")");
            }

            hideLoading();

            // Earlier results are copied onto the new entities by matching channel, so
            // descriptions, error codes and check marks survive the refresh that ipcUpgradeFinish
            // triggers.
            if(mIPCUpgradeEntityList != null ){
                for(IPCUpgradeEntity newEntity: ipcUpgradeEntities){
                    for(IPCUpgradeEntity oldEntity : mIPCUpgradeEntityList){
                        if(newEntity.getChannel() == oldEntity.getChannel()){
                            newEntity.setDescription(oldEntity.getDescription());
                            newEntity.setErrorCode(oldEntity.getErrorCode());
                            newEntity.setChecked(oldEntity.isChecked());

                        }
                    }
                }
            }


            //清空旧数据
            if(mIPCUpgradeEntityList != null){
                // This must come after the merge above, which still reads the old entities;
                // clearing first would lose every earlier result.
                mIPCUpgradeEntityList.clear();
            }

            mIPCUpgradeEntityList = ipcUpgradeEntities;
            // A new adapter is built for each result list, and this fragment is handed to it as
            // click listener.
            mIpcUpgradeAdapter = new IPCUpgradeAdapter(getActivity(), ipcUpgradeEntities,
                    LayoutInflater.from(getActivity()), FragmentIPCUpgradeDialog.this);
            mIPCUpgradeListView.setAdapter(mIpcUpgradeAdapter);
            mIpcUpgradeAdapter.notifyDataSetChanged();

        }
    }

    private Map<String, Integer> mIpMap;

    /**
     * IPC upgrade
     */
    private class UpgradeIPCTask extends AsyncTask<Integer, Void, Integer> {

        /**
         * Set once any checked entity is found; onPostExecute does nothing if it stays false.
         */
        boolean isUpgradeIPCTaskStart = false;

        /**
         * Set once the device accepts at least one request (error code 0), so a result event is
         * expected.
         */
        boolean isUpgradeIPCAccepted = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            showLoading(getResources().getString(R.string.upgradeing));
            isUpgrade = true;

        }

        @Override
        protected Integer doInBackground(Integer... params) {

            // One-element array used as an out-parameter for the task id that upgradeIPC fills in.
            int[] taskId = new int[1];
            int errorCode = -1;

            if(mIPCUpgradeEntityList != null ){
                for(IPCUpgradeEntity entityvar: mIPCUpgradeEntityList){

                    if(entityvar.isChecked()){

                        isUpgradeIPCTaskStart = true;

                        int channel = entityvar.getChannel() + 1;
                        // upgradeIPC takes the 1-based channel, matching the INDEX used in status
                        // events.
                        errorCode = mGeneralImpl.upgradeIPC(channel, taskId);
                        entityvar.setTaskId(taskId[0]);

                        // A refused request gets its description now; that marks it as done for
                        // the finish check, and no device event is awaited for it.
                        if (errorCode != 0) {
                            entityvar.setDescription(getResources().getString(ErrorCode.parseCode(errorCode)));
                            entityvar.setErrorCode(errorCode);
                        } else {
                            isUpgradeIPCAccepted = true;
                        }

                        try {
                            // Requests are spaced 3 seconds apart, so three checked channels keep
                            // this task busy about 9 seconds.
                            Thread.sleep(3000);
                        } catch (InterruptedException interruptedException) {
                            ExceptionHandler.INSTANCE.handle(interruptedException);
                        }
                        Log.i(TAG,"upgrade ipc index["+channel+"]"+",taskId="+taskId[0]);
                    }

                }
            }

            // Only the error code of the last checked entity is returned; with none checked it
            // stays -1.
            return errorCode;
        }

        @Override
        protected void onPostExecute(Integer integer) {

            // The overtime timer starts only if at least one entity was checked when the task ran
            // and the device accepted at least one upgrade; if it refused all, no event will come,
            // so the upgrade finishes here.
            if (isUpgradeIPCTaskStart) {
                if (isUpgradeIPCAccepted) {
                    //开始30分钟同时记时
                    startUpgradeFailedTimer();
                } else {
                    ipcUpgradeFinish();
                }
            }

            super.onPostExecute(integer);
        }
    }

    //开始30分钟同时记时
    private void startUpgradeFailedTimer(){
        // When it fires, every checked entity still without a description is marked with the
        // overtime error, and then the upgrade is finished on the UI thread.
        mUpgradeFailedTimerTask = new TimerTask() {
            @Override
            public void run() {

                if (mIPCUpgradeEntityList != null) {
                    for (IPCUpgradeEntity entity: mIPCUpgradeEntityList) {
                        if (entity.isChecked() && entity.getDescription() == null) {
                            entity.setDescription(getResources().getString(ErrorCode.parseCode(ErrorCode.OPERATE_OVERTIME.getCode())));
                            entity.setErrorCode(ErrorCode.OPERATE_OVERTIME.getCode());
                        }
                    }

                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // the repeating task may post several runnables before it is cancelled
                                if (mUpgradeFailedTimerTask == null) {
                                    return;
                                }
                                mUpgradeFailedTimerTask.cancel();
                                mUpgradeFailedTimerTask = null;
                                ipcUpgradeFinish();
                            }
                        });
                    }

                }

            }
        };

        // First runs after delay (1,800,000 ms, 30 minutes) and then every period ms until
        // cancelled.
        mTimer.schedule(mUpgradeFailedTimerTask, delay, period);
    }

    public void showLoading(String message){
        // Both loading views come from the same inflated layout, so checking one is enough to know
        // the other is set.
        if(mLoaingView != null){
            mLoadingTextView.setText(message);
            mLoaingView.setVisibility(View.VISIBLE);
        }

    }

    public void hideLoading(){
        if(mLoaingView != null){
            mLoadingTextView.setText("");
            mLoaingView.setVisibility(View.GONE);
        }
    }


    /**
     * 确认升级的dialog显示
     */
    public void showUpgradeIPCConfirmDialog(final int bitChannel) {
        final FragmentCommonDialog dialog = new FragmentCommonDialog();
        dialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {

            @Override
            public void okListener() {
                // Confirming cancels any upgrade task already running before starting a new one
                // with the channel mask.
                if (mUpgradeIPCTask != null) {
                    mUpgradeIPCTask.cancel(true);
                    mUpgradeIPCTask = null;
                }

                mUpgradeIPCTask = new UpgradeIPCTask();
                mUpgradeIPCTask.execute(bitChannel);
            }
        });

        dialog.setOnCancelListener(() -> {

            // Declining the confirmation also cancels any overtime task still pending, then closes
            // only the confirmation dialog.
            if (mUpgradeFailedTimerTask != null) {
                mUpgradeFailedTimerTask.cancel();
                mUpgradeFailedTimerTask = null;
            }

            dialog.dismiss();
        });

        dialog.setTitle(getResources().getString(R.string.ipc_upgrade));
        dialog.setContent(getResources().getString(R.string.upgrade_message));
        dialog.show(getActivity().getSupportFragmentManager(), TAG);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent keyEvent) {

        if (DEBUG) {
            Log.d(TAG, "onKey(" + KeyEvent.keyCodeToString(keyCode) + ")");
        }

        // Returning true consumes the event. Only the back key's key-up is consumed, and only
        // while an upgrade runs; every other key is left to the dialog.
        return (keyCode == KeyEvent.KEYCODE_BACK)
                && (KeyEvent.ACTION_UP == keyEvent.getAction())
                && isUpgrade;
    }

    public void setAllCheckBoxChecked() {
        // The box ends up checked only if every entity is checked; a null or empty list also
        // leaves it checked.
        boolean flag = false;
        if(mIPCUpgradeEntityList != null ){
            for(IPCUpgradeEntity entityvar: mIPCUpgradeEntityList){
                if(!(entityvar.isChecked()) ){
                    flag = true;
                    break;
                }
            }
        }
        if(flag){
            mAllCheckBox.setChecked(false);
        }else{
            mAllCheckBox.setChecked(true);
        }
    }

    public void ipcUpgradeFinish() {
        // Shows the results now, before the re-query below replaces the adapter.
        mIpcUpgradeAdapter.notifyDataSetChanged();

        hideLoading();

        isUpgrade = false;

        if (mQueryIPCUpgradeTask != null) {
            mQueryIPCUpgradeTask.cancel(true);
            mQueryIPCUpgradeTask = null;
        }

        // Re-reading the list refreshes versions after the upgrade, and the merge in onPostExecute
        // keeps the results just shown.
        mQueryIPCUpgradeTask = new QueryIPCTask();
        mQueryIPCUpgradeTask.execute();
    }

}
