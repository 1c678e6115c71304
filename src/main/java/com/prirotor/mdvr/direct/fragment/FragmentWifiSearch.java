/*
 * Shows a searching animation while a background task collects scan results, then replaces itself
 * in the activity's container with FragmentWifiList, passing on those results and the task list.
 * Each onResume cancels any previous task and starts a new one on BaseBiz.getMultiExe(). onDestroy
 * cancels the task and sets isDestroy, so a late result does not swap fragments. The animation
 * runs only between onResume and onPause.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Activity;
import android.net.wifi.ScanResult;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldetor.video.biz.BaseBiz;
import com.symetia.ibase.entity.TaskInfo;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.WifiListActivity;
import com.prirotor.mdvr.direct.util.WifiUitl;
import com.prirotor.mdvr.direct.versions.VersionManager;
import com.prirotor.mdvr.direct.view.WifiSearchView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FragmentWifiSearch extends BaseFragment {
    private static final boolean DEBUG = true;
    private static final String TAG = "FragmentWifiSearch";
    private static final String UPLOAD_TASK_INFO = "uploadtasklod";

    private WifiSearchView mWifiSearchView;
    /**
     * Set in onDestroy and checked in onPostExecute, so a task finishing after destruction commits
     * no transaction.
     */
    private boolean isDestroy = false;
    private WorkAsyncTask mWorkAsyncTask;
    private List<TaskInfo> mTaskInfos;

    /**
     * Used when the system recreates the fragment; mTaskInfos then comes back from the arguments
     * in onCreateView.
     */
    public FragmentWifiSearch() {
        // required empty default constructor
    }

    /**
     * mTaskInfos is kept in the arguments too, so a fragment the system recreates through the
     * empty constructor reads it back in onCreateView.
     */
    public FragmentWifiSearch(List<TaskInfo> taskInfos) {
        mTaskInfos = taskInfos;
        Bundle args = new Bundle();
        args.putSerializable(UPLOAD_TASK_INFO, (Serializable) taskInfos);
        setArguments(args);
    }

    /**
     * create a new instance of this fragment
     * @return a new instance of fragment fragmentwifisearch
     */
    public static FragmentWifiSearch newInstance(List<TaskInfo> taskInfos) {
       return new FragmentWifiSearch(taskInfos);
    }

    @Override
    public void onAttach(Activity activity) {
        if (DEBUG) {
            Log.d(TAG, "onAttach()");
        }
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (DEBUG) {
            Log.d(TAG, "onCreateView()");
        }
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.wifi_search, container, false);
        // Reading from the arguments here covers both constructors, since the field assigned in
        // the constructor is lost on recreation.
        if (getArguments() != null) {
            mTaskInfos = (List<TaskInfo>) getArguments().getSerializable(UPLOAD_TASK_INFO);
        }

        mWifiSearchView = (WifiSearchView) view.findViewById(R.id.wifi_search_iv);

        return view;
    }


    @Override
    public void onResume() {
        if (DEBUG) {
            Log.d(TAG, "onResume()");
        }
        super.onResume();

        if (mWifiSearchView != null) {
            mWifiSearchView.startAnimation();
        }

        // cancel(true) interrupts the running task, and AsyncTask then calls onCancelled instead
        // of onPostExecute, so only the newest task can replace this fragment.
        if (mWorkAsyncTask != null) {
            mWorkAsyncTask.cancel(true);
            mWorkAsyncTask = null;
        }

        mWorkAsyncTask = new WorkAsyncTask();
        mWorkAsyncTask.executeOnExecutor(BaseBiz.getMultiExe());
    }

    @Override
    public void onPause() {
        if (DEBUG) {
            Log.d(TAG, "onPause()");
        }
        super.onPause();

        // Only the animation stops; the task keeps running while paused, so its result can arrive
        // after state is saved.
        if (mWifiSearchView != null) {
            mWifiSearchView.stopAnimation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isDestroy = true;
        if (mWorkAsyncTask != null) {
            mWorkAsyncTask.cancel(true);
            mWorkAsyncTask = null;
        }
    }

    public class WorkAsyncTask extends AsyncTask<Void, Void, List<ScanResult>> {

        private List<ScanResult> mScanResultList = new ArrayList<>();
        @Override
        protected List<ScanResult> doInBackground(Void... values) {
            if (DEBUG) {
                Log.d(TAG, "doInBackground()");
            }

            if (WifiUitl.startStan()) {
                mScanResultList = WifiUitl.getScanResults();
            }

            // This second call supplies the list that is filtered, whatever startStan returned.
            mScanResultList = WifiUitl.getScanResults();
            List<ScanResult> wifiList = new ArrayList<>();
            if (mScanResultList != null) {
                for (ScanResult wifiInfo : mScanResultList) {
                    // Same prefix filter as the receiver in FragmentWifiList: with
                    // login_filterSTwifi set, only SSIDs starting "ST-" or "GDS_" are kept.
                    if (VersionManager.login_filterSTwifi) {
                        if (wifiInfo.SSID.startsWith("ST-") || wifiInfo.SSID.startsWith("GDS_")) {
                            wifiList.add(wifiInfo);
                        }
                    } else {
                        wifiList.add(wifiInfo);
                    }
                }
            }
            try {
                // Holds the result back for one second after scanning; an interrupt from
                // cancel(true) ends the sleep early and still returns the list.
                TimeUnit.SECONDS.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return wifiList;
        }

        @Override
        protected void onPostExecute(List<ScanResult> result) {
            if (DEBUG) {
                Log.d(TAG, "onPostExecute()");
            }

            super.onPostExecute(result);

            if (isDestroy) {
                return;
            }

            // commitAllowingStateLoss lets the replace go through even if the activity has already
            // saved its state while this fragment was paused.
            if (getActivity() instanceof WifiListActivity) {
                FragmentWifiList fragmentWifiList = FragmentWifiList.newInstance(result, mTaskInfos);
                ((WifiListActivity) getActivity()).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, fragmentWifiList).commitAllowingStateLoss();
            }

            if (DEBUG) {
                Log.d(TAG, "onPostExecute(void)");
            }

        }

    }
}
