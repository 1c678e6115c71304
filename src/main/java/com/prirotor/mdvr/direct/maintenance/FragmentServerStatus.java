/*
 * Shows a list of server status rows (platform, server name, CPU share, memory, disk space)
 * fetched from the /api/service endpoint, and refreshes the list on pull-down. The fragment
 * registers itself as the result listener and sends the first request while building its views.
 * The JSON reply arrives in onGetResultListener, which turns it into a message code and posts it
 * to mUpdateHandler. The handler then fills the adapter or shows a toast, and ends the pull-down
 * refresh. The isFirstload flag sent with each request decides which toast an empty reply
 * produces.
 */
package com.prirotor.mdvr.direct.maintenance;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.symetia.ibase.entity.ServerStatus;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.MaintenanceActivity;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.adapter.CommonAdapter;
import com.prirotor.mdvr.direct.adapter.ViewHolder;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.fragment.BaseFragment;
import com.prirotor.mdvr.direct.listener.OnResultListener;
import com.prirotor.mdvr.direct.util.EasyCheckUtils;
import com.prirotor.mdvr.direct.util.FormatAndTransitUtil;
import com.prirotor.mdvr.direct.util.GsonUtils;
import com.prirotor.mdvr.direct.util.ListViewUtils;
import com.prirotor.mdvr.direct.util.ToastUtils;
import com.prirotor.mdvr.direct.util.WebService;
import com.prirotor.mdvr.direct.view.MyListView;
import com.prirotor.mdvr.direct.view.PullDownElasticImp;
import com.prirotor.mdvr.direct.view.PullDownScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentServerStatus extends BaseFragment implements PullDownScrollView.RefreshListener, OnResultListener {

    private static final String TAG = FragmentServerStatus.class.getSimpleName();
    private PullDownScrollView mPullDownScrollView;
    //获取app全局变量
    private MyApp myApp;
    private MyListView mStatusListView;
    private List<ServerStatus> serverStatusList;
    private CommonAdapter<ServerStatus> mServerStatusAdapter;
    private MaintenanceActivity maintenanceActivity;
    private OnResultListener onResultListener;

    /**
     * Applies each posted result code to the UI. Every message ends the pull-down refresh at the
     * bottom, including what -1 (an error or a missing Code), which matches no case.
     */
    private Handler mUpdateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: //成功拿到数据
                    // Case 0 expects the list in the message data under the key serverStatusList.
                    // This local shadows the field, and the adapter's data is replaced with it.
                    List<ServerStatus> serverStatusList = (List<ServerStatus>) msg.getData().getSerializable("serverStatusList");
                    mServerStatusAdapter.setmDatas(serverStatusList);
                    mServerStatusAdapter.notifyDataSetChanged();
                    // Recomputes the list view's height from its rows, since the row count has
                    // just changed.
                    ListViewUtils.setListViewHeightBasedOnChildren(mStatusListView);
                    break;
                case 2: //刷新没有更多数据
                    ToastUtils.getInstance().showToast(maintenanceActivity, maintenanceActivity.getResources().getString(R.string.pull_to_no_more_data));
                    break;
                case 3: //第一次得到的数据为null
                    ToastUtils.getInstance().showToast(maintenanceActivity, maintenanceActivity.getResources().getString(R.string.no_data));
                    break;
            }
            mPullDownScrollView.finishRefresh(myApp.getLastRefreshTime());
        }
    };


    public FragmentServerStatus() {
        // Required empty public constructor
    }

    public static FragmentServerStatus newInstance() {
        FragmentServerStatus fragment = new FragmentServerStatus();
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        // The host is kept only when it is a MaintenanceActivity; load and unLoad forward to it.
        if (activity instanceof MaintenanceActivity) {
            this.maintenanceActivity = (MaintenanceActivity) activity;
        }
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_maintain_server_status, container, false);
        init(view);
        ViewUtils.inject(view);
        return view;
    }

    private void init(View view) {
        // Must come before initViews, because initViews sends the first request with
        // onResultListener; in the other order that request would carry no listener.
        setOnResultListener(this);
        initViews(view);
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    /**
     * 初始化视图
     */
    private void initViews(View view) {
        mStatusListView = (MyListView) view.findViewById(R.id.lv_server_status);
        mPullDownScrollView = (PullDownScrollView) view.findViewById(R.id.refresh_root);
        mPullDownScrollView.setRefreshListener(this);
        mPullDownScrollView.setPullDownElastic(new PullDownElasticImp(getActivity()));
        myApp = (MyApp) getActivity().getApplication();
        // 设置服务器状况适配器
        setServerStatusAdapter();
        // The adapter exists before this first request (isFirstload true), so the handler has
        // something to fill when the reply arrives. An empty first reply shows the no-data toast.
        WebService.searchServerStatus(true, Constant.sConnectUrlFrontString + "/api/service",
                myApp.getValidate(), onResultListener);
    }

    private void setServerStatusAdapter() {
        // Starts empty and is handed to the adapter; replies replace the adapter's data rather
        // than filling this list.
        serverStatusList = new ArrayList<>();
        mServerStatusAdapter = new CommonAdapter<ServerStatus>(getActivity(), serverStatusList, R.layout.server_status_item) {

            @Override
            public void convert(ViewHolder viewHolder, ServerStatus serverStatus, int position) {
                TextView tv_platform = (TextView) viewHolder.getConvertView().findViewById(R.id.tv_server_status_platform);
                TextView tv_server_name = (TextView) viewHolder.getConvertView().findViewById(R.id.tv_server_status_server_name);
                TextView tv_cpu_share = (TextView) viewHolder.getConvertView().findViewById(R.id.tv_server_status_cpu_share);
                TextView tv_takeup_memory = (TextView) viewHolder.getConvertView().findViewById(R.id.tv_server_status_takeup_memory);
                TextView tv_disk_space = (TextView) viewHolder.getConvertView().findViewById(R.id.tv_server_status_disk_space);
                // Null or empty names are shown as blank text.
                tv_platform.setText(EasyCheckUtils.isEmpty(serverStatus.getPlatformName()) ? "" : serverStatus.getPlatformName());
                tv_server_name.setText(EasyCheckUtils.isEmpty(serverStatus.getServerName()) ? "" : serverStatus.getServerName());
                tv_cpu_share.setText(addPercent2Decimal(serverStatus.getCpuShare()));
                // Memory is shown unformatted with MB appended, unlike CPU and disk, which go
                // through addPercent2Decimal.
                tv_takeup_memory.setText(serverStatus.getTakeUpMemory() + "MB");
                tv_disk_space.setText(addPercent2Decimal(serverStatus.getDiskSpace()));
            }
        };
        mStatusListView.setAdapter(mServerStatusAdapter);
    }

    /**
     * Rounds the value to two decimals through FormatAndTransitUtil and appends the percent text
     * from resources; used for CPU share and disk space.
     */
    private String addPercent2Decimal(double percent) {
        return FormatAndTransitUtil.retainTowDecimal(percent) + getResources().getString(R.string.green_drive_percent);
    }

    @Override
    public void onDestroyView() {
        Log.e(TAG, "onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy");
        // Drops result messages still queued, so the handler does not touch the adapter or views
        // after the fragment is destroyed.
        mUpdateHandler.removeMessages(0);
        mUpdateHandler.removeMessages(2);
        mUpdateHandler.removeMessages(3);
        super.onDestroy();
    }

    @Override
    public void onRefresh(PullDownScrollView view) {
        // Only a visible scroll view sends a refresh. isFirstload false makes an empty reply show
        // the no-more-data toast instead of no-data.
        if (mPullDownScrollView.getVisibility() == View.VISIBLE) {
            WebService.searchServerStatus(false, Constant.sConnectUrlFrontString + "/api/service",
                    myApp.getValidate(), onResultListener);
        }
    }

    @Override
    public void onGetResultListener(String result, boolean isFirstload) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A reply without Code is treated as code -1 and takes the default branch.
            int returnCode = (jsonObject.has("Code")) ? jsonObject.getInt("Code") : -1;
            switch (returnCode) {
                case 200: //返回成功
                    // Result must exist, be non-empty as text and be an array with at least one
                    // element. For example, Result [] passes the text check but has length 0, so
                    // it falls to the empty-reply branch.
                    if (jsonObject.has("Result") && !EasyCheckUtils.isEmpty(jsonObject.getString("Result"))
                            && jsonObject.getJSONArray("Result").length() > 0) { //不为null且长度大于0
                        List<ServerStatus> list = GsonUtils.json2List(jsonObject.getJSONArray("Result"), ServerStatus.class);
                        // Success posts what 0 with the parsed list for the handler to show.
                        WebService.sendMessage(mUpdateHandler, 0, 0, null, null, list);
                    } else {
                        // An empty result is reported as code 3 on the first load and code 2 on a
                        // pull-down refresh.
                        if (isFirstload)
                            WebService.sendMessage(mUpdateHandler, 3, 0, null, null, null);
                        else
                            WebService.sendMessage(mUpdateHandler, 2, 0, null, null, null);
                    }
                    break;
                default:
                    // Any code other than 200 posts -1, which only ends the refresh.
                    WebService.sendMessage(mUpdateHandler, -1, 0, null, null, null);
                    break;
            }
        } catch (JSONException e) {
            // Malformed JSON goes to the shared exception handler, and no message is posted.
            ExceptionHandler.INSTANCE.handle(e);
        }
    }

    /**
     * Left empty; this fragment reacts only to query results.
     */
    @Override
    public void onSubmitListener(String message) {
    }

    @Override
    public void load() {
        // Delegates to the host activity stored in onAttach.
        maintenanceActivity.load();
    }

    @Override
    public void unLoad() {
        maintenanceActivity.unLoad();
    }
}
