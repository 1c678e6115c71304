/*
 * Shows satellite information. LocationInfoManager fills a table with it, and an EventBus event
 * updates a count of satellites with a nonzero getSnr value out of the total. initViews finds the
 * table, registers for events, shows a progress indicator and labels the count. doBusiness then
 * creates the manager and starts it on that table. Each satellite list that arrives dismisses the
 * progress indicator. Hiding the fragment clears the manager and showing it starts the manager
 * again; onDestroy clears it and unregisters from the bus.
 */
package com.prirotor.mdvr.direct.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seldetor.video.entity.MessageEvent;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.baseInfo.LocationInfoManager;
import com.prirotor.mdvr.direct.entity.SatelliteInfo;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentLocationInfo extends com.symetia.ibase.base.BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final boolean DEBUG = true;
    private static final String TAG = "FragmentLocationInfo";

    TableLayout tableLayout;

    LocationInfoManager locationInfoManager;

    TextView mTotal;
    TextView mTileText;
    private boolean progressFirstShow = true;
    Unbinder unbinder;


    public FragmentLocationInfo() {
    }

    public static FragmentLocationInfo newInstance(String param1, String param2) {
        FragmentLocationInfo fragment = new FragmentLocationInfo();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View... views) {
        // views[0] is the inflated root. mTileText must already be bound when this runs, or the
        // setText below fails.
        tableLayout = (TableLayout) views[0].findViewById(R.id.tableLayout);
        registerEventBus();
        showProgress();

        String validGPS = getString(R.string.valid_gps);
        String totalGPS = getString(R.string.total_gps);
        // The label reads as the valid-count string, a slash, the total string and a colon,
        // matching the "valid/total" number placed in mTotal.
        mTileText.setText(validGPS + "/" + totalGPS + ":");

    }

    @Override
    public void doBusiness(Context context) {
        locationInfoManager = new LocationInfoManager();
        locationInfoManager.start(tableLayout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setParentFragment(Fragment fragment) {

    }

    @Override
    public void onDestroy() {
        // Clears the manager before unregistering from the bus and calling super.
        if(locationInfoManager != null){
            locationInfoManager.clear();
        }
        unRegisterEventBus();
        super.onDestroy();
    }

    @Override
    public int bindLayout() {
        return R.layout.device_profile_location_info_layout;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The manager exists only after doBusiness, so hidden changes before then do nothing.
        if(locationInfoManager != null) {
            if (!hidden) {
                locationInfoManager.start(tableLayout);
            } else {
                locationInfoManager.clear();
            }
        }
    }

    /**
     * Runs on the main thread, which lets it update mTotal directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveSatelliteInfoList(MessageEvent.ReceiveSatelliteInfoList mReceiveSatelliteInfoList){

        dismissProgress();

        List<SatelliteInfo> list = mReceiveSatelliteInfoList.mSatelliteInfos;
        int total = list.size();
        int validNum = 0;

        for(SatelliteInfo info : list){
            // A satellite counts as valid when getSnr is nonzero. For example, values 0, 25 and 31
            // give "2/3", and an empty list gives "0/0".
            if(info.getSnr() != 0){
                validNum++;
            }
        }

        StringBuilder builder = new StringBuilder();
        builder.append(validNum);
        builder.append("/");
        builder.append(total);


        // mTotal is null once the binding has been unbound, so the text is set only while the
        // views are bound.
        if(mTotal!=null){
            mTotal.setText(builder.toString());
        }



    }
}
