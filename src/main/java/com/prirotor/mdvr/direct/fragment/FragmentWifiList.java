/*
 * Shows the Wi-Fi networks handed over by the search screen, keeps that list current while the
 * fragment is resumed, and passes a chosen network on to FragmentLoginDevice. onResume registers a
 * broadcast receiver and starts a repeating timer, and onPause undoes both, so the two must stay
 * paired. The receiver filters each new scan result list and pushes it into the adapter that
 * onCreateView builds. A row tap goes straight to login when a stored entry exists or no password
 * is needed, and otherwise asks for a password first. A warning dialog comes before that when the
 * task list has unfinished entries.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.symetia.ibase.entity.TaskInfo;
import com.prirotor.mdvr.direct.OnFragmentInteractionListener;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.WifiListActivity;
import com.prirotor.mdvr.direct.adapter.WifiListAdapter;
import com.prirotor.mdvr.direct.entity.WifiInfo;
import com.prirotor.mdvr.direct.util.EasyCheckUtils;
import com.prirotor.mdvr.direct.util.SharedPreferencesUtil;
import com.prirotor.mdvr.direct.util.WifiUitl;
import com.prirotor.mdvr.direct.versions.VersionManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FragmentWifiList extends BaseFragment {
    private static final boolean DEBUG = true;

    /**
     * Argument and saved-state keys. UPLOAD_TASK_INFO has the same value as the key in
     * FragmentWifiSearch, so both fragments read the task list the same way.
     */
    private static final String WIFI_LIST_RESULT = "wifiListResult";
    private static final String UPLOAD_TASK_INFO = "uploadtasklod";

    private static final String TAG = "FragmentWifiList";

    private OnFragmentInteractionListener mListener;
    /**
     * Starts as the list from the arguments and is replaced by each filtered scan broadcast;
     * onSaveInstanceState writes it out.
     */
    private List<ScanResult> mWifiList;
    private WifiListAdapter mWifiListAdapter;
    /**
     * Exists only between onResume and onPause; it is nulled after cancel because a cancelled
     * Timer cannot schedule again, and onResume always builds a new one.
     */
    private Timer mTimer;
    /**
     * Read from the arguments, then replaced in onCreateView by the list from
     * WifiListActivity.getNewTaskInfosList; isAllFinish reads it on each row tap.
     */
    private List<TaskInfo> mTaskInfos;

    /**
     * use this factory method to create a new instance of this fragment using the provided parameters
     *
     * @param wifiListResult
     * @return a new instance of fragment fragmentwifilist
     */
    public static FragmentWifiList newInstance(List<ScanResult> wifiListResult, List<TaskInfo> taskInfos) {

        // Both lists are cast to Serializable, so callers must pass serializable implementations
        // such as ArrayList, or the cast throws ClassCastException; a null list passes the cast.
        FragmentWifiList fragment = new FragmentWifiList();
        Bundle args = new Bundle();
        args.putSerializable(WIFI_LIST_RESULT, (Serializable) wifiListResult);
        args.putSerializable(UPLOAD_TASK_INFO, (Serializable) taskInfos);
        fragment.setArguments(args);
        return fragment;

    }


    public FragmentWifiList() {
        // required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG,"onCreate(" + savedInstanceState + ")");

        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mWifiList = (List<ScanResult>) getArguments().getSerializable(WIFI_LIST_RESULT);
        }
        if (savedInstanceState != null) {
            mWifiList = (List<ScanResult>) getArguments().getSerializable(WIFI_LIST_RESULT);
        }
        // The task list is read only from the arguments; onCreateView later replaces it.
        mTaskInfos = (List<TaskInfo>) getArguments().getSerializable(UPLOAD_TASK_INFO);
    }

    @Override
    public void onResume() {
        super.onResume();
        //Wifi扫描监听
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.ACTION_PICK_WIFI_NETWORK);
        intentFilter.addAction(WifiManager.NETWORK_IDS_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        // Above TIRAMISU the receiver is registered with RECEIVER_NOT_EXPORTED; otherwise the
        // two-argument overload is used.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(mWifiBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(mWifiBroadcastReceiver, intentFilter);
        }

        // First run after 1000 ms, then every 5000 ms, on the timer's own thread rather than the
        // main thread. Results reach the list only through the SCAN_RESULTS_AVAILABLE_ACTION
        // broadcast handled by mWifiBroadcastReceiver.
        mTimer = new Timer("scan_wifi");
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.d(TAG, "time scan!");

                WifiUitl.startStan();
            }
        }, 1000, 5000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must match the registration in onResume; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        getActivity().unregisterReceiver(mWifiBroadcastReceiver);
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Throws ClassCastException if the host activity does not implement
        // OnFragmentInteractionListener.
        mListener = (OnFragmentInteractionListener) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        mListener = null;
    }

    private BroadcastReceiver mWifiBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.v(TAG, "action=" + action);
            // Only scan results are acted on; the other actions in the filter are only logged.
            if (action.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                List<ScanResult> scanResults = WifiUitl.getScanResults();
                List<ScanResult> wifiList = new ArrayList<>();
                if (scanResults != null) {
                    for (ScanResult wifiInfo : scanResults) {
                        // With login_filterSTwifi set, "ST-01" and "GDS_A" are kept and "HomeNet"
                        // is dropped; with it cleared, every result is kept.
                        if (VersionManager.login_filterSTwifi) {
                            if (wifiInfo.SSID.startsWith("ST-") || wifiInfo.SSID.startsWith("GDS_")) {
                                Log.v(TAG, "ssid=" + wifiInfo.SSID);
                                wifiList.add(wifiInfo);
                            }
                        } else {
                            wifiList.add(wifiInfo);
                        }
                    }
                }
                // The field is updated even before a view exists; the adapter is refreshed only
                // once onCreateView has created it.
                mWifiList = wifiList;
                if (mWifiListAdapter != null) {
                    mWifiListAdapter.setmWifiList(wifiList);
                    mWifiListAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG,"onCreateView(" + savedInstanceState + ")");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.wifi_list, container, false);
        // 刷新
        Button refreshBtn = view.findViewById(R.id.wifi_list_refresh_btn);
        refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offers to turn Wi-Fi on before telling the host activity which button was
                // pressed.
                enableWifiAdaptable();
                if (mListener != null) {
                    mListener.onFragmentInteraction(v.getId());
                }
            }
        });
        ListView wifiListView = (ListView) view.findViewById(R.id.wifi_list_view);
        // The adapter starts from whatever mWifiList holds now, which can be null when no
        // arguments were set.
        mWifiListAdapter = new WifiListAdapter(mWifiList, LayoutInflater.from(getActivity()), getActivity());
        wifiListView.setAdapter(mWifiListAdapter);
        wifiListView.setOnItemClickListener((parent, view1, position, id) -> {
            // Example: tasks [finished, unfinished] show the warning first; an empty or null list,
            // or all finished, goes straight to changeWifi.
            if (mTaskInfos != null && mTaskInfos.size() > 0 && !isAllFinish(mTaskInfos)) {
                showDialog(view1);
            } else {
                changeWifi(view1);
            }

        });
        // Runs on every view creation, so the refreshed task list is written back to
        // SharedPreferencesUtil each time.
        mTaskInfos = WifiListActivity.getNewTaskInfosList(mTaskInfos);
        SharedPreferencesUtil.getInstance(getActivity()).putTaskInfosList(mTaskInfos);
        return view;
    }

    /**
     * Returns false at the first unfinished task; an empty list returns true.
     */
    private boolean isAllFinish(List<TaskInfo> taskInfos) {
        for (TaskInfo info : taskInfos) {
            if (!info.isFinish()) {
                return false;
            }
        }
        return true;
    }

    private void changeWifi(View view1) {
        // A new dialog is built on each call but shown only on the password branch; the OK
        // listener below still closes over it.
        FragmentInputPwdDialog dialog = new FragmentInputPwdDialog();
        dialog.setOnCancelListener(() -> {
            dialog.dismiss();
        });
        if (getActivity() instanceof WifiListActivity) {
            // Expects the tapped row view's tag to hold its ScanResult.
            ScanResult scanResult = (ScanResult) view1.getTag();
            List<WifiInfo> wifiInfosList = SharedPreferencesUtil.getInstance(getActivity()).getWifiInfosList();
            if (wifiInfosList == null) {
                wifiInfosList = new ArrayList<>();
            }
            // Stored credentials are matched by SSID against the list kept in
            // SharedPreferencesUtil, with a null stored list treated as empty.
            WifiInfo wifiInfo = EasyCheckUtils.getWifiInfo(scanResult.SSID, wifiInfosList);
            // Password entry is skipped when a stored entry exists or the network needs no
            // password.
            if (wifiInfo != null || !WifiUitl.isNeedPassword(scanResult)) {
                if (wifiInfo != null) {
                    String pwd = wifiInfo.getWifiPwd();
                    String capabilities = wifiInfo.getCapabilities();
                    // A missing stored password becomes "", and missing stored capabilities fall
                    // back to the live scan's capabilities.
                    if (TextUtils.isEmpty(pwd)) {
                        pwd = "";
                    }
                    if (TextUtils.isEmpty(capabilities)) {
                        capabilities = scanResult.capabilities;
                    }
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.container, FragmentLoginDevice.newInstance(wifiInfo.getSsid(),
                                    pwd, capabilities))
                            .commit();
                } else {
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.container, FragmentLoginDevice.newInstance(scanResult.SSID, "", scanResult.capabilities))
                            .commit();
                }
            } else {
                dialog.show(getChildFragmentManager(), TAG);
            }

            // Attached after show(), whose commit is asynchronous, so the listener is in place
            // before the user can press OK; the boolean argument is ignored and the typed password
            // is read from the dialog.
            dialog.setOnOKListener(new FragmentInputPwdDialog.onOkListener() {
                @Override
                public void okListener(boolean info) {
                    dialog.dismiss();
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.container, FragmentLoginDevice.newInstance(scanResult.SSID, dialog.getWifiPwd(), scanResult.capabilities))
                            .commit();
                }
            });
        }
    }

    /**
     * Warns that the network will change; OK continues into changeWifi with the same row view,
     * Cancel only dismisses.
     */
    private void showDialog(View view) {
        FragmentCommonDialog commonDialog = new FragmentCommonDialog();
        commonDialog.setTitle(getActivity().getResources().getString(R.string.tv_login_wifi_tips));
        commonDialog.setContent(getActivity().getResources().getString(R.string.tv_login_wifi_change_network));
        commonDialog.show(getFragmentManager(), "showDialog");
        commonDialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
            @Override
            public void okListener() {
                changeWifi(view);
                commonDialog.dismiss();
            }
        });
        commonDialog.setOnCancelListener(new FragmentCommonDialog.onCancelListener() {
            @Override
            public void cancelListener() {
                commonDialog.dismiss();
            }
        });
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (outState == null) {
            outState = new Bundle();
        }

        // Stores the current filtered list under the same key the arguments use.
        outState.putSerializable(WIFI_LIST_RESULT, (Serializable) mWifiList);
    }

    private void enableWifiAdaptable() {
        // Nothing is done when WifiUitl.isConnect() reports a connection.
        if (WifiUitl.isConnect()) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Q on, the system Wi-Fi panel is opened with request code 1; older versions call
            // WifiUitl.enableWifiNetwork instead.
            startActivityForResult(new Intent(Settings.Panel.ACTION_WIFI), 1);
        } else {
            WifiUitl.enableWifiNetwork(getActivity());
        }
    }
}
