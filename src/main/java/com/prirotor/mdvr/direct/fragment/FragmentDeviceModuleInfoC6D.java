/*
 * Fetches a device's module status and hardware configuration on a background thread, turns each
 * module into a labelled group of display rows, and shows the groups the user has chosen in a
 * striped list. GetDeviceGenralStatusTask clears the shared collections, queries GeneralImpl off
 * the UI thread, copies the parsed arrays into fields, and then getItemInfosList builds
 * mItemInfoMap and fills the adapter. The settings button opens a dialog for switching groups on
 * and off. The choices are kept in mTestMap, saved through SharedPreferencesUtil and applied again
 * after every refresh. Serial-device groups come from comparing the RCT and SCT sections of the
 * hardware-config JSON, with interim results held in mSerialMap.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.symetia.common.STQueryStatusType;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.MainActivity;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.adapter.CommonAdapter;
import com.prirotor.mdvr.direct.adapter.ViewHolder;
import com.prirotor.mdvr.direct.c6d_entity.AccInfoC6d;
import com.prirotor.mdvr.direct.c6d_entity.CameraInfoC6d;
import com.prirotor.mdvr.direct.c6d_entity.CenterServerInfo;
import com.prirotor.mdvr.direct.c6d_entity.CommunicateEntity;
import com.prirotor.mdvr.direct.c6d_entity.DeviceStatusC6d;
import com.prirotor.mdvr.direct.c6d_entity.GpsInfoEntity;
import com.prirotor.mdvr.direct.c6d_entity.IoInfo;
import com.prirotor.mdvr.direct.c6d_entity.SerialInfo;
import com.prirotor.mdvr.direct.c6d_entity.StorageInfoC6d;
import com.prirotor.mdvr.direct.c6d_entity.TestItemInfo;
import com.prirotor.mdvr.direct.c6d_entity.WifiInfoC6d;
import com.prirotor.mdvr.direct.entity.BluetoothEntity;
import com.prirotor.mdvr.direct.entity.ItemInfo;
import com.prirotor.mdvr.direct.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentDeviceModuleInfoC6D extends Fragment implements View.OnClickListener {

    private static final String TAG = FragmentDeviceModuleInfoC6D.class.getSimpleName();
    private ListView mModuleListView;
    private Button mSettingButton;
    private Button mRefreshButton;

    private GeneralImpl mProfileImpl;

    /**
     * Row list handed to the adapter when it is created; getItemInfosList refills it, and
     * onPreExecute clears it before each query.
     */
    private List<ItemInfo> mItemInfosList = new ArrayList<ItemInfo>();

    private CommonAdapter<ItemInfo> mItemInfoAdapter;

    private GetDeviceGenralStatusTask mGetDeviceGenralStatusTask;

    private MainActivity mMainActivity;

    /**
     * Maps a group label to its rows. Being a LinkedHashMap, it keeps groups in insertion order,
     * which is the order the list and the settings dialog use. It is created in onCreate, so it
     * exists before onCreateView starts the first task.
     */
    private Map<String, List<ItemInfo>> mItemInfoMap;

    /**
     * Module data from the last successful query. A failed query returns before these are
     * replaced, and the list stays empty because onPreExecute already cleared it.
     */
    private CommunicateEntity[] mCommunicateEntities;
    private WifiInfoC6d[] mWifiInfos;
    private GpsInfoEntity mGpsInfoEntity;
    private BluetoothEntity mBluetoothEntity;
    private CameraInfoC6d[] mCameraInfos;
    private AccInfoC6d mAccInfo;
    private IoInfo[] mIoInfos;
    private StorageInfoC6d[] mStorageInfos;
    private CenterServerInfo[] mCenterServerInfos;

    private Fragment mParentFragment;
    /**
     * Written on the background thread in doInBackground and read on the UI thread in
     * getItemInfosList, after onPostExecute.
     */
    private String mHWConfigTableString;
    /**
     * Maps a serial-device label to a count: -1 when an SCT entry has no RCT match, 0 when it has
     * one, and a per-bit difference for MID 7 entries written by isExistListBySct.
     */
    private Map<String, Integer> mSerialMap = new HashMap<String, Integer>();

    /**
     * Per-group visibility chosen by the user, filled by notifyData. While it is empty,
     * getItemInfosList shows every group.
     */
    private Map<String, Boolean> mTestMap = new LinkedHashMap<String, Boolean>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mProfileImpl = GeneralImpl.getInstance();
        mItemInfoMap = new LinkedHashMap<String, List<ItemInfo>>();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.device_profile_module_info_last_bottom, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        initViews(view);
    }

    private void initViews(View view) {
        mSettingButton = (Button) view.findViewById(R.id.btn_module_top_setting);
        mSettingButton.setOnClickListener(this);
        mRefreshButton = (Button) view.findViewById(R.id.btn_module_top_refresh);
        mRefreshButton.setOnClickListener(this);
        mModuleListView = (ListView) view.findViewById(R.id.listview_module);
        // The adapter must exist before the task finishes, because notifyData calls it without a
        // null check.
        setModuleAdapter();
        // Cancelling the previous task stops two tasks from clearing and refilling the same shared
        // collections in turn.
        freeGetDeviceGenralStatusTask();
        mGetDeviceGenralStatusTask = new GetDeviceGenralStatusTask();
        mGetDeviceGenralStatusTask.execute();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A new task is started every time the fragment is shown, after cancelling one that is
        // already running.
        if (!hidden) {
            freeGetDeviceGenralStatusTask();
            mGetDeviceGenralStatusTask = new GetDeviceGenralStatusTask();
            mGetDeviceGenralStatusTask.execute();
        }
    }

    private void setModuleAdapter() {
        mItemInfoAdapter = new CommonAdapter<ItemInfo>(getActivity(),
                mItemInfosList,
                R.layout.item_module_device_c6d) {

            @Override
            public void convert(ViewHolder holder, ItemInfo itemInfo, int position) {
                // Even rows are transparent and odd rows light, so position 3 gives 3 % 2 = 1 and
                // the light background.
                LinearLayout layout = (LinearLayout) holder.getConvertView().findViewById(R.id.lay_module);
                layout.setBackgroundResource(position % 2 == 0 ? R.color.transparent : R.color.trans_light_white);
                TextView typeView = (TextView) holder.getConvertView().findViewById(R.id.tv_item_type);
                // A typeId of 0 hides the type label with INVISIBLE, which keeps its space so
                // columns stay aligned. A typeId of -1 with non-empty text shows that literal
                // text, and any other id is read as a string resource.
                if (itemInfo.getTypeId() != 0) {
                    typeView.setVisibility(View.VISIBLE);
                    if (itemInfo.getTypeId() == -1 && !TextUtils.isEmpty(itemInfo.getType())) {
                        typeView.setText(itemInfo.getType());
                    } else {
                        typeView.setText(getString(itemInfo.getTypeId()));
                    }
                } else if (itemInfo.getTypeId() == 0) {
                    typeView.setVisibility(View.INVISIBLE);
                }
                TextView nameView = (TextView) holder.getConvertView().findViewById(R.id.tv_item_name);
                nameView.setText(getString(itemInfo.getNameId()));

                TextView valueView = (TextView) holder.getConvertView().findViewById(R.id.tv_item_value);
                ImageView valueImage = (ImageView) holder.getConvertView().findViewById(R.id.iv_item_value);
                // Image rows use valueId as a drawable. Text rows treat a colorId of 0 as white
                // and show the literal value when valueId is -1 and value is non-null.
                if (itemInfo.isImage()) {
                    valueImage.setVisibility(View.VISIBLE);
                    valueImage.setImageResource(itemInfo.getValueId());
                    valueView.setVisibility(View.GONE);
                } else {
                    valueImage.setVisibility(View.GONE);
                    valueView.setVisibility(View.VISIBLE);
                    valueView.setTextColor(itemInfo.getColorId() == 0 ? Color.WHITE : getResources().getColor(itemInfo.getColorId()));
                    if (itemInfo.getValueId() == -1 && itemInfo.getValue() != null) {
                        valueView.setText(itemInfo.getValue());
                    } else {
                        valueView.setText(getString(itemInfo.getValueId()));
                    }
                }

            }
        };
        mModuleListView.setAdapter(mItemInfoAdapter);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_module_top_setting:
                // The default selection lists every current group as checked. When a saved
                // selection exists, it is merged so that groups that appeared since it was saved
                // are added unchecked.
                List<TestItemInfo> testItemInfosList = getTestItemInfosList();
                FragmentSettingDialog dialog = new FragmentSettingDialog();
                List<TestItemInfo> list = SharedPreferencesUtil.getInstance(mMainActivity).getTestItemInfosList();
                if (list != null && list.size() > 0) {
                    dialog.setTestItemsList(getTestItemInfosList(list,testItemInfosList));
                } else {
                    dialog.setTestItemsList(testItemInfosList);
                }

                dialog.show(getChildFragmentManager(), TAG);
                dialog.setOnOKListener(new FragmentSettingDialog.OnOkListener() {
                    @Override
                    public void onOkListener(List<TestItemInfo> list) {
                        // Confirming applies the choice to the list at once and saves it, so the
                        // next refresh reuses it.
                        notifyData(list);
                        SharedPreferencesUtil.getInstance(mMainActivity).putTestItemInfosList(list);
                    }
                });

                break;
            case R.id.btn_module_top_refresh:
                freeGetDeviceGenralStatusTask();
                mGetDeviceGenralStatusTask = new GetDeviceGenralStatusTask();
                // Same restart as in initViews; an empty Void array is the same as calling execute
                // with no arguments.
                mGetDeviceGenralStatusTask.execute(new Void[0]);
                break;
        }
    }

    /**
     * Changes and returns the saved list itself. Each group in listAll whose name is not found by
     * a substring search in list.toString() is appended as unchecked. Names already in the saved
     * list are kept even if that group no longer exists, and the merged list is saved again.
     */
    private List<TestItemInfo> getTestItemInfosList(List<TestItemInfo> list,List<TestItemInfo> listAll){
        TestItemInfo info;
        for (TestItemInfo testItemInfo : listAll) {
            if(list.toString().indexOf(testItemInfo.getTestName())==-1){
                info = new TestItemInfo();
                info.setTestName(testItemInfo.getTestName());
                info.setTest(false);
                list.add(info);
            }
        }
        SharedPreferencesUtil.getInstance(mMainActivity).putTestItemInfosList(list);
        return list;
    }

    @Override
    public void onAttach(Activity activity) {
        // mMainActivity stays null when the host is not a MainActivity, and that null is then what
        // SharedPreferencesUtil and setContext receive.
        if (activity instanceof MainActivity) {
            mMainActivity = (MainActivity) activity;
        }
        super.onAttach(activity);
    }

    /**
     * One checked entry per current group, in mItemInfoMap order.
     */
    private List<TestItemInfo> getTestItemInfosList() {
        List<TestItemInfo> list = new ArrayList<TestItemInfo>();
        for (String key : mItemInfoMap.keySet()) {
            TestItemInfo info = new TestItemInfo();
            info.setTestName(key);
            info.setTest(true);
            list.add(info);
        }
        return list;
    }

    /**
     * Builds a new row list from checked groups in the order of the given list, not map order,
     * skipping names with no current group. Every choice, checked or not, is recorded in mTestMap.
     * For example, [Camera 1 = true, Location = false] shows only the Camera 1 rows and stores
     * both flags.
     */
    private void notifyData(List<TestItemInfo> list) {
        List<ItemInfo> itemInfoList = new ArrayList<ItemInfo>();
        for (int i = 0; i < list.size(); i++) {
            TestItemInfo testItemInfo = list.get(i);
            String key = testItemInfo.getTestName();
            if (testItemInfo.isTest() && mItemInfoMap.get(key) != null) {
                itemInfoList.addAll(mItemInfoMap.get(key));
            }
            mTestMap.put(key, testItemInfo.isTest());
        }

        // The adapter now holds this new list, so mItemInfosList is no longer its data source
        // after this call.
        mItemInfoAdapter.setmDatas(itemInfoList);
        mItemInfoAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds mItemInfoMap from the fields set in onPostExecute. Most groups use a localized
     * label plus a 1-based index. Because map puts replace earlier values, two modules with the
     * same label keep only the later rows.
     */
    private void getItemInfosList() {
        List<ItemInfo> itemInfoList = new ArrayList<ItemInfo>();
        CommunicateEntity communicateEntity = new CommunicateEntity();
        communicateEntity.setContext(getActivity());
        if (mCommunicateEntities != null) {
            communicateEntity.setLength(mCommunicateEntities.length);
            for (int i = 0; i < mCommunicateEntities.length; i++) {
                List<ItemInfo> list = new ArrayList<ItemInfo>();
                list.addAll(communicateEntity.getItemInfosList(mCommunicateEntities[i], i));
                mItemInfoMap.put(getString(R.string.device_module_communication) + " " + (i + 1), list);
            }
        }

        if (mWifiInfos != null) {
            for (int i = 0; i < mWifiInfos.length; i++) {
                WifiInfoC6d wifiInfo = mWifiInfos[i];
                // Wi-Fi entries whose moduleStatus is 1 get no group, and the rest are keyed by
                // getWifiModuleStatusId(i) rather than by an index.
                if (wifiInfo.moduleStatus != 1) {
                    List<ItemInfo> list = wifiInfo.getItemInfosList(wifiInfo, i);
                    mItemInfoMap.put(getString(wifiInfo.getWifiModuleStatusId(i)), list);
                }
            }
        }

        if (mGpsInfoEntity != null) {
            List<ItemInfo> list = mGpsInfoEntity.getItemInfosList(mGpsInfoEntity);
            mItemInfoMap.put(getString(R.string.device_module_location), list);
        }

        if (mBluetoothEntity != null) {
            List<ItemInfo> list = mBluetoothEntity.getItemInfosList(mBluetoothEntity);
            mItemInfoMap.put(getString(R.string.device_module_bluetooth), list);
        }

        if (mCameraInfos != null) {
            for (int i = 0; i < mCameraInfos.length; i++) {
                CameraInfoC6d cameraInfoC6d = mCameraInfos[i];
                cameraInfoC6d.setContext(mMainActivity);
                List<ItemInfo> list = cameraInfoC6d.getItemInfosList(cameraInfoC6d, i);
                mItemInfoMap.put(getString(R.string.device_module_camera) + " " + (i + 1), list);
            }
        }

        if (mAccInfo != null) {
            List<ItemInfo> list = mAccInfo.getItemInfosList(mAccInfo);
            mItemInfoMap.put(getString(R.string.device_module_acc), list);
        }

        if (mIoInfos != null) {
            for (int i = 0; i < mIoInfos.length; i++) {
                IoInfo ioInfo = mIoInfos[i];
                List<ItemInfo> list = ioInfo.getItemInfosList(ioInfo, i);
                // IO groups are numbered by each entry's own getsNo value, not by array position.
                mItemInfoMap.put(getString(R.string.device_module_io) + " " + ioInfo.getsNo(), list);
            }
        }

        if (mStorageInfos != null) {
            // Only storage entries with a non-zero status get a group, numbered one after another
            // among those. The builder receives num before the increment and the label uses it
            // after. For statuses [0, 2, 3], index 1 becomes Storage 1 with num 0, and index 2
            // becomes Storage 2 with num 1.
            int num = 0;
            for (int i = 0; i < mStorageInfos.length; i++) {
                StorageInfoC6d storageInfo = mStorageInfos[i];
                if (storageInfo.getStorageStatus() != 0) {
                    storageInfo.setContext(mMainActivity);
                    List<ItemInfo> list = storageInfo.getItemInfosList(storageInfo, num);
                    mItemInfoMap.put(getString(R.string.device_module_storage_device) + " " + (++num), list);
                }
            }
        }

        if (mCenterServerInfos != null) {
            for (int i = 0; i < mCenterServerInfos.length; i++) {
                CenterServerInfo serverInfo = mCenterServerInfos[i];
                serverInfo.setContext(mMainActivity);
                List<ItemInfo> list = serverInfo.getItemInfosList(serverInfo, i);
                mItemInfoMap.put(getString(R.string.device_module_center_service) + " " + (i + 1), list);
            }
        }

        // Serial-device groups from the hardware-config JSON are added after all module groups, so
        // they come last.
        if (mHWConfigTableString != null) {
            parseHWConfigTableData(mHWConfigTableString);
        }

        // With no saved choices in mTestMap, every group is added in map order; otherwise groups
        // whose flag is true are added.
        for (String key : mItemInfoMap.keySet()) {
            if (mTestMap.size() == 0) {
                mItemInfosList.addAll(mItemInfoMap.get(key));
            }
            for (String key2 : mTestMap.keySet()) {
                if (key.equals(key2) && mTestMap.get(key) || mTestMap.get(key) == null) {
                    mItemInfosList.addAll(mItemInfoMap.get(key));
                }
            }
        }
        // When a stored selection is returned, it is merged with the current groups and passed to
        // notifyData, which replaces the adapter data.
        List<TestItemInfo> list = SharedPreferencesUtil.getInstance(mMainActivity).getTestItemInfosList();
        if (list != null && list.size() >= 0) {
            notifyData(getTestItemInfosList(list,getTestItemInfosList()));
        } else {
            if (mItemInfoAdapter != null) {
                mItemInfoAdapter.setmDatas(mItemInfosList);
                mItemInfoAdapter.notifyDataSetChanged();
                // Scrolls back to the first row so a refresh starts at the top.
                mModuleListView.setSelection(0);
            }
        }
    }

    public void setParentFragment(Fragment parentFragment) {
        this.mParentFragment = parentFragment;
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread, and doInBackground runs on a worker
     * thread that touches no views.
     */
    private class GetDeviceGenralStatusTask extends AsyncTask<Void, Void, DeviceStatusC6d> {
        @Override
        protected void onPreExecute() {
            // Asks the parent FragmentProfile to show its loading state; onPostExecute undoes
            // this.
            if (mParentFragment instanceof FragmentProfile) {
                ((FragmentProfile) mParentFragment).load();
            }
            // Clearing all three collections here makes each refresh start from an empty list
            // rather than adding to the old groups.
            mItemInfosList.clear();
            mItemInfoMap.clear();
            mSerialMap.clear();
            super.onPreExecute();
        }

        @Override
        protected DeviceStatusC6d doInBackground(Void... voids) {
            String result = mProfileImpl.getDeviceGenralStatus(STQueryStatusType.ALL);
            // The hardware-config string is fetched even when the status query returns null.
            mHWConfigTableString = mProfileImpl.getHWConfigTableInfo();

            // The result is null when the query returns null, when the JSON has no RESPONSE
            // object, or when parsing throws a JSONException.
            if (result == null) {
                return null;
            }
            Gson gson = new Gson();
            DeviceStatusC6d deviceStatusC6d = null;
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.has("RESPONSE")) {
                    JSONObject response = jsonObject.getJSONObject("RESPONSE");
                    // Gson maps the RESPONSE object onto DeviceStatusC6d, and the getters below
                    // read its module arrays.
                    deviceStatusC6d = gson.fromJson(response.toString(), DeviceStatusC6d.class);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return deviceStatusC6d;
        }

        @Override
        protected void onPostExecute(DeviceStatusC6d deviceStatusC6d) {
            // The loading state is cleared before the null check, so it also ends when the query
            // fails.
            if (mParentFragment instanceof FragmentProfile) {
                ((FragmentProfile) mParentFragment).unLoad();
            }
            if (deviceStatusC6d == null) {
                return;
            }
            mCommunicateEntities = deviceStatusC6d.getCommunicateEntities();
            mWifiInfos = deviceStatusC6d.getWifiInfos();
            mGpsInfoEntity = deviceStatusC6d.getGpsInfoEntity();
            mBluetoothEntity = deviceStatusC6d.getBluetoothEntity();
            mCameraInfos = deviceStatusC6d.getCameraInfos();
            mAccInfo = deviceStatusC6d.getAccInfo();
            mIoInfos = deviceStatusC6d.getIoInfos();
            mStorageInfos = deviceStatusC6d.getStorageInfos();
            mCenterServerInfos = deviceStatusC6d.getCenterServerInfos();

            getItemInfosList();
            super.onPostExecute(deviceStatusC6d);
        }
    }

    /**
     * A cancelled AsyncTask gets onCancelled instead of onPostExecute, so its results do not reach
     * the shared fields. cancel(true) may also interrupt the worker thread.
     */
    private void freeGetDeviceGenralStatusTask() {
        if (mGetDeviceGenralStatusTask != null) {
            mGetDeviceGenralStatusTask.cancel(true);
            mGetDeviceGenralStatusTask = null;
        }
    }

    /**
     * Turns each mSerialMap entry into a group keyed by its label. The mSerialMap.get(sn)
     * expression is true only when the stored value is 0, so an entry stored as -1 is shown as not
     * connected. Keys come from a HashMap, so these groups are added in no fixed order.
     */
    private void getHWConfigTab() {
        if (mSerialMap == null || mSerialMap.size() == 0) {
            return;
        }
        Set<String> stringSet = mSerialMap.keySet();
        List<String> serialList = new ArrayList<String>();
        serialList.addAll(stringSet);

        for (int i = 0; i < serialList.size(); i++) {
            String sn = serialList.get(i);
            SerialInfo serialInfo = new SerialInfo(sn, mSerialMap.get(sn) == 0 && mSerialMap.get(sn) != 1);
            mItemInfoMap.put(sn, serialInfo.getItemInfosList(serialInfo.isConnected()));
        }

    }

    @Override
    public void onDestroy() {
        // Clears the parent's loading state in case a task was still running.
        if (mParentFragment != null) {
            ((FragmentProfile) mParentFragment).unLoad();
        }
        freeGetDeviceGenralStatusTask();
        mItemInfoMap.clear();
        mItemInfosList.clear();
        // Only the in-memory selection is dropped; the copy in SharedPreferencesUtil is kept.
        mTestMap.clear();
        super.onDestroy();
    }

    /**
     * Returns without changes when the string is empty, when RCT or SCT is missing, or when SCT
     * has CTE or VN present and equal to 0. A JSONException is logged, and because getHWConfigTab
     * is skipped then, any partly filled mSerialMap adds no groups.
     */
    private void parseHWConfigTableData(String hwConfigTableString) {
        if (TextUtils.isEmpty(hwConfigTableString)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(hwConfigTableString);
            JSONObject RCTObj = null;
            JSONObject SCTObj = null;

            if (jsonObject.has("RCT") && jsonObject.has("SCT")) {
                SCTObj = jsonObject.getJSONObject("SCT");
                RCTObj = jsonObject.getJSONObject("RCT");
            } else {
                return;
            }

            if (SCTObj.has("CTE") && SCTObj.getInt("CTE") == 0) {
                return;
            }

            if (SCTObj.has("VN") && SCTObj.getInt("VN") == 0) {
                return;
            }

            parseHWConfigTableJSONData(RCTObj, SCTObj);
            getHWConfigTab();

        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
    }

    /**
     * objects[0] must be RCT and objects[1] SCT, and both need an STCI array.
     */
    private void parseHWConfigTableJSONData(JSONObject... objects) throws JSONException {
        JSONObject RCTObj = objects[0];
        JSONObject SCTObj = objects[1];

        if (SCTObj == null || RCTObj == null || !RCTObj.has("STCI") || !SCTObj.has("STCI")) {
            return;
        }

        // getResources throws an IllegalStateException on a fragment that is not attached, which
        // this check avoids.
        if (!isAdded()) {
            return;
        }
        JSONArray rctStciArray = RCTObj.getJSONArray("STCI");
        // JSONObject does not override equals, so each SCT entry is its own key even when two
        // entries hold the same values.
        Map<JSONObject, Integer> countMap = new HashMap<JSONObject, Integer>();
        JSONArray sctStciArray = SCTObj.getJSONArray("STCI");
        // Each SCT entry with a non-zero MID is matched against RCT and marked 0 when found or -1
        // when not.
        for (int i = 0; i < sctStciArray.length(); i++) {
            JSONObject sctStciObj = sctStciArray.getJSONObject(i);
            int mid = sctStciObj.getInt("MID");
            int sid = sctStciObj.getInt("SID");
            String sn = sctStciObj.has("SN") ? sctStciObj.getString("SN") : "";
            if (mid != 0) { //MID==0 表示已经没连接上了
                if (!isExistListBySct(mid, sid, sn, rctStciArray, true)) {
                    countMap.put(sctStciObj, -1);
                } else {
                    countMap.put(sctStciObj, 0);
                }
            }
        }

        for (Map.Entry<JSONObject, Integer> entry : countMap.entrySet()) {
            JSONObject jsonObject = entry.getKey();
            // MID 2 entries are labelled 485-2 plus the localized name of their SID type.
            if (jsonObject.getInt("MID") == 2) {
                int sid = jsonObject.getInt("SID");
                String sctype = getResources().getString(FragmentDeviceHWConfig.SIDType.parseCode(sid));
                mSerialMap.put("485-2"+" "+sctype, entry.getValue());
            } else if (jsonObject.getInt("MID") == 7) {
                int sid = jsonObject.getInt("SID");
                // For MID 7, each set bit among the low 8 bits of SID becomes one label with
                // suffix 0 plus the bit number plus one. For example, SID 5 sets bits 0 and 2,
                // giving suffixes 01 and 03.
                for (int i = 0; i < 8; i++) {
                    if (((1 << i) & sid) != 0) {
                        int count = entry.getValue();
                        // Counts here are only -1 or 0, so only unmatched entries are stored in
                        // this loop; matched MID 7 entries were stored by isExistListBySct.
                        if (jsonObject.has("SN") && count != 0) {
                            String sn = (jsonObject.getString("SN").startsWith("485-1") ?
                                    "485-1 " + getResources().getString(R.string.hwconfig_stci_485bus_temp_sensor) : jsonObject.getString("SN"));

                            mSerialMap.put(sn + " " + "0" + (i + 1), entry.getValue());

                        }
                    }
                }
            } else {
                // Other MIDs use ST and SN as the label. A missing ST throws, and the exception
                // ends the whole parse in the caller.
                mSerialMap.put(jsonObject.getString("ST")+" "+jsonObject.getString("SN"), entry.getValue());
            }

        }
    }

    /**
     * Returns true at the first RCT entry with the same MID and an SN equal to sn. An entry whose
     * SN read throws is logged and skipped, so the search goes on with the next one.
     */
    private boolean isExistListBySct(int mid, int sid, String sn, JSONArray rctStciArray, boolean isFirst) {
        for (int j = 0; j < rctStciArray.length(); j++) {
            try {
                if (mid == rctStciArray.getJSONObject(j).getInt("MID")
                        && rctStciArray.getJSONObject(j).getString("SN").equals(sn)) {
                    if (mid == 7) {
                        for (int i = 0; i < 8; i++) {
                            if (((1 << i) & sid) != 0) {
                                if (rctStciArray.getJSONObject(j).has("SN")) {
                                    // The count is the RCT bit minus the SCT bit, so 0 when both
                                    // are set. With bit 2, RCT SID 1 and SCT SID 4 give 0 - 4 =
                                    // -4, and isFirst false reverses the sign.
                                    int count = ((1 << i) & rctStciArray.getJSONObject(j).getInt("SID")) - ((1 << i) & sid);
                                    if (!isFirst) {
                                        count = -count;
                                    }
                                    if (rctStciArray.getJSONObject(j).getString("ST").startsWith("485-1")) {

                                        mSerialMap
                                                .put("485-1 " +
                                                        getResources().getString(R.string.hwconfig_stci_485bus_temp_sensor)
                                                        + "0" + (i + 1), count
                                                );


                                    } else {
                                        mSerialMap
                                                .put("485-1 " +
                                                        getResources().getString(R.string.hwconfig_stci_485bus_temp_sensor)
                                                        + "0" + (i + 1), count);
                                    }
                                }
                            }
                        }
                    }
                    // The match counts as found whatever the bit comparison gave; the counts are
                    // only stored in mSerialMap.
                    return true;
                }
            } catch (JSONException e) {
                Log.e(TAG, e.getMessage());
            }
        }
        return false;
    }
}
