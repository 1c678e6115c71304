/*
 * Presents the device's IP camera channels as a checkable list and restores the selected channels
 * through the device API. On each resume QueryIPCTask fetches and filters the camera list off the
 * UI thread and hands it to IPCUpgradeAdapter, carrying over the check states and results of the
 * previous list by channel. OK turns the checked channels into a bitmask, and a confirmation
 * dialog then starts ResetIPCTask. The per-channel codes that task reads back are written into the
 * shared entity list by setUpgradeResult until every checked row has one. The isUpgrade flag is
 * set when a reset starts and cleared in ipcUpgradeFinish, and it blocks the back key in between.
 */
package com.prirotor.mdvr.direct.InportExportEntity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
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
import com.symetia.common.STResponseData;
import com.symetia.ibase.entity.IPCVersionEntity;
import com.symetia.ibase.entity.RedEVEntity;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.adapter.IPCUpgradeAdapter;
import com.prirotor.mdvr.direct.common.ErrorCode;
import com.prirotor.mdvr.direct.entity.IPCUpgradeEntity;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;
import com.prirotor.mdvr.direct.versions.VersionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentIPCresetDialog extends DialogFragment implements View.OnClickListener, DialogInterface.OnKeyListener, STNetDeviceCallback {

    private final Timer mTimer = new Timer();
    private final int period = 10;
    private final int delay = 30 * 1000;
    private final static String TAG = FragmentIPCresetDialog.class.getSimpleName();

    private final static boolean DEBUG = true;
    private OnOkListener mOnOKListener;
    private OnCancelListener mOnCancelListener;
    /**
     * Device API handle that both tasks use for the camera list, the per-channel version query and
     * the restore call.
     */
    private final GeneralImpl mGeneralImpl = GeneralImpl.getInstance(0);
    private ListView mIPCUpgradeListView;
    private CheckBox mAllCheckBox;
    /**
     * Shared by the click handlers, both tasks and the adapter; each query replaces it as a whole,
     * and setUpgradeResult reads and writes it from the reset task's worker thread.
     */
    private List<IPCUpgradeEntity> mIPCUpgradeEntityList;
    private IPCUpgradeAdapter mIpcUpgradeAdapter;
    private View mLoaingView;
    private TextView mLoadingTextView;
    private QueryIPCTask mQueryIPCUpgradeTask;
    private ResetIPCTask mResetIPCTask;
    /**
     * True from the start of a reset until ipcUpgradeFinish runs; while it is set, onKey consumes
     * the back key.
     */
    private boolean isUpgrade = false;
    /**
     * Maps each camera's getReip value to the first channel that used it, so later channels with
     * the same value are left out of the list; each query rebuilds it.
     */
    private Map<String, Integer> mIpMap;
    private TimerTask mUpgradeFailedTimerTask;

    public FragmentIPCresetDialog() {
    }

    public static FragmentIPCresetDialog newInstance() {

        FragmentIPCresetDialog f = new FragmentIPCresetDialog();
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstaceState) {
        super.onCreate(savedInstaceState);

        // Paired with the unregister call in onDestroy, so the callback stays registered for the
        // fragment's whole lifetime.
        BaseBiz.registerDevMsgCallback(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstaceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.ipc_reset_list_dialog, null);

        dialogView.findViewById(R.id.OK).setOnClickListener(this);
        dialogView.findViewById(R.id.Cancel).setOnClickListener(this);
        mIPCUpgradeListView = (ListView) dialogView.findViewById(R.id.ipc_listview);
        mAllCheckBox = (CheckBox) dialogView.findViewById(R.id.ipc_upgrade_ch_cb_all);
        mAllCheckBox.setOnClickListener(this);
        mLoaingView = dialogView.findViewById(R.id.loading_layout);
        mLoadingTextView = (TextView) dialogView.findViewById(R.id.loading_tv);
        dialog.setContentView(dialogView);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(this);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Display sizes are in pixels, so the dialog spans the full width and the height minus 48
        // pixels; for example, a 1080x1920 display gives a 1080x1872 dialog.
        int width = window.getWindowManager().getDefaultDisplay().getWidth();
        int height = window.getWindowManager().getDefaultDisplay().getHeight();
        params.width = width;
        params.height = height - 48;
        window.setAttributes(params);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(DEBUG) Log.d(this.TAG, "onResume()");
        // A query still running from an earlier resume is cancelled so that only one task replaces
        // the list. A new query runs on every resume, so the list refreshes each time the dialog
        // returns to the foreground.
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

        if(DEBUG) Log.d(this.TAG, "onPause()");
        // A cancelled AsyncTask does not reach onPostExecute, so a query stopped here never
        // touches the list or the views.
        if (mQueryIPCUpgradeTask != null) {
            mQueryIPCUpgradeTask.cancel(true);
            mQueryIPCUpgradeTask = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUpgradeFailedTimerTask != null) {
            mUpgradeFailedTimerTask.cancel();
            mUpgradeFailedTimerTask = null;
        }
        BaseBiz.unRegisterDevMsgCallback(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.OK: {


                // The OK listener fires before the selection is checked, so it also runs when the
                // list has not loaded or nothing is selected.
                if (mOnOKListener != null) {
                    mOnOKListener.onOkListener();
                }

                int columns = 0;
                if (mIPCUpgradeEntityList == null) {
                    return;
                }
                // Builds a bitmask with bit n set for channel n; for example, checking channels 0
                // and 2 gives 1 + 4 = 5. The compound assignment narrows the double from Math.pow
                // back to int.
                for (IPCUpgradeEntity IPCEntity : mIPCUpgradeEntityList
                ) {
                    if (IPCEntity.isChecked()) {
                        columns += Math.pow(2.0, IPCEntity.getChannel());
                    }
                }

                // With no channel checked, only a toast is shown and no confirmation dialog opens.
                if (columns == 0) {
                    Toast.makeText(getActivity(),
                            getResources().getString(R.string.please_select_channel), Toast.LENGTH_SHORT).show();
                    return;
                }

                showResetIPCConfirmDialog(columns);


            }
            break;

            case R.id.Cancel: {


                if (mOnCancelListener != null) {
                    mOnCancelListener.onCancelListener();
                }
                dismiss();


            }
            break;

            case R.id.ipc_upgrade_ch_cb_all: {
                mAllCheckBox.setChecked(mAllCheckBox.isChecked());
                // Copies the header checkbox state onto every row, then redraws the list so the
                // row checkboxes match.
                if (mIPCUpgradeEntityList != null) {
                    for (IPCUpgradeEntity IPCEntity : mIPCUpgradeEntityList) {
                        IPCEntity.setChecked(mAllCheckBox.isChecked());
                    }
                }
                mIpcUpgradeAdapter.notifyDataSetChanged();

            }
            break;

            case R.id.ipc_upgrade_cb: {
                // A click routed here from a row checkbox with this id recomputes the header
                // checkbox from the rows.
                setAllCheckBoxChecked();
            }
            break;

        }
    }

    /**
     * Stores the device's code for channel i on the checked row of that channel and leaves other
     * rows alone. Code 1 shows the text for code 14, code 2 shows the text for 9999, and any other
     * code shows its own text; the raw code is stored in every case.
     */
    private void setUpgradeResult(int error, int i) {
        KLog.e("ai", "FragmentIPCresetDialog.setUpgradeResult()  i = " + i + " error  = " + error);

                    if (mIPCUpgradeEntityList != null) {

                        KLog.e("ai", "FragmentIPCresetDialog.setUpgradeResult() mIPCUpgradeEntityList != null");

                        for (IPCUpgradeEntity IPCEntity : mIPCUpgradeEntityList) {

                            KLog.e("ai", "FragmentIPCresetDialog.setUpgradeResult() entity.isChecked() = " + IPCEntity.isChecked() +
                                    "  entity.getChannel() + 1 == index : " + (IPCEntity.getChannel() + 1));

                            if (IPCEntity.isChecked() && IPCEntity.getChannel() == i) {

                                KLog.e("ai", "FragmentIPCresetDialog.setUpgradeResult()  setDescription");

                                if (error == 1) {
                                    IPCEntity.setDescription(getResources().getString(ErrorCode.parseCode(14)));
                                } else if (error == 2) {
                                    IPCEntity.setDescription(getResources().getString(ErrorCode.parseCode(9999)));
                                } else {
                                    IPCEntity.setDescription(getResources().getString(ErrorCode.parseCode(error)));
                                }
                                IPCEntity.setErrorCode(error);
                            }
                        }

                        // Finishing waits until every checked row has a description. For example,
                        // with channels 1 and 3 checked, the result for channel 1 returns early
                        // because row 3 still has none, and the result for channel 3 then
                        // finishes.
                        for (IPCUpgradeEntity IPCEntity : mIPCUpgradeEntityList) {
                            if (IPCEntity.isChecked() && IPCEntity.getDescription() == null) {
                                return;
                            }
                        }

                        // This method runs on the reset task's worker thread, so the adapter
                        // refresh and view changes are posted to the UI thread.
                        getActivity().runOnUiThread(() -> {
                            if (mUpgradeFailedTimerTask != null) {
                                mUpgradeFailedTimerTask.cancel();
                                mUpgradeFailedTimerTask = null;
                            }
                            KLog.e("ai", "FragmentIPCresetDialog.setUpgradeResult() notifyDataSetChanged");
                            ipcUpgradeFinish();
                        });

                    }


    }

    public void setOnOKListener(OnOkListener listener) {
        mOnOKListener = listener;
    }

    public void setOnCancelListener(OnCancelListener listener) {
        mOnCancelListener = listener;
    }

    /**
     * The header is checked only when every row is checked; a null or empty list leaves it
     * checked.
     */
    public void setAllCheckBoxChecked() {
        if (mIPCUpgradeEntityList != null) {
            for (IPCUpgradeEntity entity : mIPCUpgradeEntityList) {
                if (!entity.isChecked()) {
                    mAllCheckBox.setChecked(false);
                    return;
                }
            }
            mAllCheckBox.setChecked(true);
        } else {
            mAllCheckBox.setChecked(true);
        }
    }

    public void showLoading(String loadingString) {
        // The loading views exist only once onCreateDialog has built them, so earlier calls do
        // nothing.
        if (mLoaingView != null) {
            mLoadingTextView.setText(loadingString);
            mLoaingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (mLoaingView != null) {
            mLoadingTextView.setText("");
            mLoaingView.setVisibility(View.GONE);
        }
    }

    /**
     * bitChannel is the mask built in the OK handler. Confirming cancels any earlier reset task
     * and starts a new one with that mask; declining closes the confirmation and leaves the list
     * unchanged.
     */
    public void showResetIPCConfirmDialog(final int bitChannel) {
        final FragmentCommonDialog commonDialog = new FragmentCommonDialog();
        commonDialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
            @Override
            public void okListener() {
                if (mResetIPCTask != null) {
                    mResetIPCTask.cancel(true);
                    mResetIPCTask = null;
                }
                mResetIPCTask = new ResetIPCTask();
                mResetIPCTask.execute(bitChannel);
            }



        });
        commonDialog.setOnCancelListener(() -> {
            if (mUpgradeFailedTimerTask != null) {
                mUpgradeFailedTimerTask.cancel();
                mUpgradeFailedTimerTask = null;
            }
            commonDialog.dismiss();
        });
        commonDialog.setTitle(getString(R.string.ipc_reset));
        commonDialog.setContent(getString(R.string.are_you_sure) + getString(R.string.ipc_reset).toLowerCase() + "?");
        commonDialog.show(getActivity().getSupportFragmentManager(), TAG);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Log.d(this.TAG, "onKey(" + KeyEvent.keyCodeToString(keyCode) + ")");
        // Only the release of the back key is checked; returning false hands every other key, and
        // back when no reset is running, to the dialog.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.ACTION_UP == event.getAction())) {
            if (isUpgrade) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void deviceMsgCallback(STNetDevMsgType msgType, byte[] msgData, int msgLen, int channel) {

    }

    public interface OnOkListener {
        void onOkListener();
    }

    public interface OnCancelListener {
        void onCancelListener();
    }

    /**
     * Must run on the UI thread because it touches the adapter and views; it is the only place
     * that clears isUpgrade.
     */
    public void ipcUpgradeFinish() {
        mIpcUpgradeAdapter.notifyDataSetChanged();
        hideLoading();
        isUpgrade = false;
    }


    // ------------------------- task ---------------------//
    private class QueryIPCTask extends AsyncTask<Void, Void, List<IPCUpgradeEntity>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading(getResources().getString(R.string.loading));
        }

        /**
         * Keeps a camera only if getEn is 1, getLock is not -1, getProtype is not 6 and its reip
         * has not been seen yet. The channel number is the camera's index in the device list, and
         * a null device list yields an empty result.
         */
        @Override
        protected List<IPCUpgradeEntity> doInBackground(Void... params) {
            final List<IPCUpgradeEntity> IPCUpgradeEntityList = new ArrayList<>();
            mIpMap = new HashMap<>();

            List<RedEVEntity> entities = mGeneralImpl.queryIPCList();

            if (entities == null) {
                return new ArrayList<>();
            }

            KLog.e("ai", "QueryIPCTask.doInBackground() IPC list size :" + entities.size());

            KLog.json("debug", new Gson().toJson(entities));


            for (int ch = 0; ch < entities.size(); ch++) {


                RedEVEntity ipcInfo = entities.get(ch);

                if (ipcInfo.getEn() == 1
                        && ipcInfo.getLock() != -1
                        && ipcInfo.getProtype() != 6
                        && mIpMap.get(ipcInfo.getReip()) == null) {

                    IPCUpgradeEntity entity = new IPCUpgradeEntity();
                    entity.setChannel(ch);

                    // The IP is recorded before the channel 0 check, so a hidden channel 0 still
                    // keeps later channels that share its IP out of the list.
                    mIpMap.put(ipcInfo.getReip(), ch);

                    // Only the first version entry is used; with no entries the row's current
                    // version stays unset.
                    List<IPCVersionEntity> IpcVersion = mGeneralImpl.queryIPCVersion(ch);
                    if (IpcVersion != null && IpcVersion.size() > 0) {
                        String currentVersion = IpcVersion.get(0).getVersion();
                        entity.setCurrentVerison(currentVersion);
                    }

                    // Channel 0 is queried but shown only when the VersionManager flag allows it.
                    if (ch == 0 && !VersionManager.common_version_showVersionInfoIPCchannelOne) {
                        continue;
                    }
                    IPCUpgradeEntityList.add(entity);

                    KLog.e("ai", "QueryIPCTask.doInBackground() the entity shown into list : " + entity.toString());
                }


                if(ipcInfo.getEn() == 1){
                    KLog.e("ai", "QueryIPCTask.doInBackground() IPC enable entity:" + ipcInfo.toString());
                }

            }

            KLog.e("ai", "QueryIPCTask.doInBackground() -------> IPC list size :" + IPCUpgradeEntityList.size());

            return IPCUpgradeEntityList;
        }


        @Override
        protected void onPostExecute(List<IPCUpgradeEntity> IPCUpgradeEntityList) {
            super.onPostExecute(IPCUpgradeEntityList);
            if (IPCUpgradeEntityList == null) {
                return;
            }
            if (DEBUG) Log.d(TAG, "QueryIPCTask.onPostExecute(" + IPCUpgradeEntityList + ")");

            hideLoading();
            // Copies the description, error code and checked state from the old row with the same
            // channel onto the new row, so a refresh keeps selections and results. Channels not in
            // the old list start unchecked and empty.
            if (mIPCUpgradeEntityList != null) {
                for (IPCUpgradeEntity newEntity : IPCUpgradeEntityList) {
                    for (IPCUpgradeEntity entity : mIPCUpgradeEntityList) {
                        if (newEntity.getChannel() == entity.getChannel()) {
                            newEntity.setDescription(entity.getDescription());
                            newEntity.setErrorCode(entity.getErrorCode());
                            newEntity.setChecked(entity.isChecked());
                        }
                    }
                }
            }
            // The old list is emptied before it is replaced, and the adapter built on it is
            // replaced by a new one over the new list.
            if (mIPCUpgradeEntityList != null) {
                mIPCUpgradeEntityList.clear();
            }
            mIPCUpgradeEntityList = IPCUpgradeEntityList;

            mIpcUpgradeAdapter = new IPCUpgradeAdapter(
                    getActivity(),
                    IPCUpgradeEntityList,
                    LayoutInflater.from(getActivity()),
                    FragmentIPCresetDialog.this);
            mIPCUpgradeListView.setAdapter(mIpcUpgradeAdapter);
            mIpcUpgradeAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Sends one restore request for the whole channel bitmask and passes each channel's result to
     * setUpgradeResult. The Integer result is always -1, and onPostExecute only hides the loading
     * view.
     */
    private class ResetIPCTask extends AsyncTask<Integer, Void, Integer> {
        boolean isUpgradeIPCTaskStart = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading(getString(R.string.ipc_reset_tip_ing));
            isUpgrade = true;

        }

        @Override
        protected Integer doInBackground(Integer... params) {
            // params[0] is the bitmask from the confirmation dialog, not a single channel; nothing
            // is sent while the list has not loaded.
            int channel = params[0];
            if (mIPCUpgradeEntityList != null) {

                STResponseData stResponseData = mGeneralImpl.restoreIPCchannel(channel);

                KLog.e("ai", "ResetIPCTask.doInBackground()  error :" + stResponseData.getError()
                         + " " + stResponseData.getResponseStr());

                if (stResponseData.getError() == 0) {

                    String responseString = stResponseData.getResponseStr();

                    KLog.e("ai", "ResetIPCTask.doInBackground() stResponseData.getError() == 0" );

                    JSONObject object = null;
                    try {
                        // The result may be wrapped in a RESPONSE object, in which case CHNRESULT
                        // is read from inside it. Index i of the CHNRESULT array is the channel
                        // number, so [0, 1] gives code 0 to channel 0 and code 1 to channel 1.
                        object = new JSONObject(responseString);
                        if (object.has("RESPONSE")) {
                            object = object.getJSONObject("RESPONSE");
                        }

                        if (object.has("CHNRESULT")) {

                            KLog.e("ai", "ResetIPCTask.doInBackground()  object.has(\"CHNRESULT\")" );

                            JSONArray array = object.getJSONArray("CHNRESULT");
                            Gson gson = new Gson();
                            int[] result = gson.fromJson(array.toString(), int[].class);
                            KLog.e("ai", "ResetIPCTask.doInBackground()  fori" );
                            for (int i = 0; i < result.length; i++) {
                                final int error = result[i];
                                setUpgradeResult(error, i);
                            }
                        }
                        KLog.e("ai", "ResetIPCTask.doInBackground()   object.nothas(\"CHNRESULT\")" );

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // A non-zero error is shown as a toast on the UI thread, and no row gets a
                    // result.
                    getActivity().runOnUiThread(() -> {
                        Toast.makeText(getContext(), getString(ErrorCode.parseCode(stResponseData.getError())), Toast.LENGTH_SHORT).show();
                    });
                }

            }
            return -1;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            // Hides the loading view whatever the outcome of the request.
            hideLoading();
            super.onPostExecute(integer);
        }

    }


}
