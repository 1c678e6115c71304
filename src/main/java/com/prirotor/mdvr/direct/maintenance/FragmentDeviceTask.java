/*
 * Shows a paged list of maintenance tasks, filtered by fault types and maintenance users picked in
 * two drop-down popups plus a free-text key. The search button and the list's load-more callback
 * both call WebService.searchTask with this fragment as the result listener. onGetResultListener
 * parses the JSON reply and posts a message to mUpdateHandler, which appends rows to mDeviceTasks
 * and refreshes the adapter on the handler's thread. The popups share the faultTypes and
 * mRoleUsers lists with the row adapter. Each selection change rebuilds the selection string
 * arrays that later searches send.
 */
package com.prirotor.mdvr.direct.maintenance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.seldetor.video.utils.GlobalDataUtils;
import com.symetia.ibase.entity.DeviceTask;
import com.symetia.ibase.entity.FaultType;
import com.symetia.ibase.entity.LoginResult;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.MainActivity;
import com.prirotor.mdvr.direct.MaintenanceActivity;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.adapter.CommonAdapter;
import com.prirotor.mdvr.direct.adapter.ViewHolder;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.entity.RoleUser;
import com.prirotor.mdvr.direct.fragment.BaseFragment;
import com.prirotor.mdvr.direct.listener.OnResultListener;
import com.prirotor.mdvr.direct.util.EasyCheckUtils;
import com.prirotor.mdvr.direct.util.GsonUtils;
import com.prirotor.mdvr.direct.util.SharedPreferencesUtil;
import com.prirotor.mdvr.direct.util.ToastUtils;
import com.prirotor.mdvr.direct.util.TypeUtils;
import com.prirotor.mdvr.direct.util.WebService;
import com.prirotor.mdvr.direct.view.CustomPopuWindow;
import com.prirotor.mdvr.direct.view.LoadListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运维终端人员查看运维任务列表
 *
 */
public class FragmentDeviceTask extends BaseFragment implements LoadListView.OnLoadListener, OnResultListener {

    /**
     * Log tag, used only by onDestroy.
     */
    private static final String TAG = FragmentDeviceTask.class.getSimpleName();
    // 故障类型列表
    private List<FaultType> faultTypes;
    // 运维人员列表
    private List<RoleUser> mRoleUsers;
    /**
     * Backing list of the task adapter; it is cleared by a new search, appended to by handler
     * message 1, and its size sets the next page in onLoad.
     */
    private List<DeviceTask> mDeviceTasks;//device task list

    /**
     * Filled with the display size in init; the popup widths and drop-down offsets are fractions
     * of it.
     */
    private Point mScreenPoint; // 屏幕大小
    private LoadListView mDeviceFaultListView;

    private PopupWindow mFaultPopuWindow;
    private CheckBox allFaultTypesBox;

    private PopupWindow mUserPopuWindow;
    private CheckBox allUsersBox;

    private EditText mFaultTypeEditText;
    private EditText mFaultUserEditText;
    private View mSearchLayView;
    private EditText mSearchKeyEditText;
    private Button mSearchButton;

    private View mSearchLayUserView;

    private CustomPopuWindow customPopuWindow;

    // 任务列表适配器
    private CommonAdapter<DeviceTask> mDeviceFaultAdapter;
    private CommonAdapter<FaultType> mFaultAdapter;// fault adapter
    private CommonAdapter<RoleUser> mRoleUserAdapter;
    /**
     * Null until the user first touches a selection; otherwise the latest array from the selection
     * helpers. Index 0 is the text shown in the matching edit field, and getLastString of the
     * array is what gets sent to the server.
     */
    private String[] mSelectedFaultTypeStrs, mSelectedUserStrs;
    /**
     * Bound to the looper of the thread that creates the fragment, so onGetResultListener can hand
     * parsed results over here before any view is touched.
     */
    private Handler mUpdateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Reads the task list stored under the key deviceTasks in the message bundle;
                    // it is appended, not swapped in, so earlier pages stay in the list.
                    List<DeviceTask> faultInfos = (List<DeviceTask>) msg.getData().getSerializable("deviceTasks");
                    mDeviceTasks.addAll(faultInfos);
                    mDeviceFaultAdapter.setmDatas(mDeviceTasks);
                    mDeviceFaultAdapter.notifyDataSetChanged();
                    break;
                case -1:
                    ToastUtils.getInstance().showToast(maintenanceActivity, maintenanceActivity.getResources().getString(R.string.platform_failed_to_get));
                    break;
                case -2:
                    ToastUtils.getInstance().showToast(maintenanceActivity, maintenanceActivity.getResources().getString(R.string.platform_failed_to_create));
                    break;
                // Sent when a reply has no items, so the user learns paging has reached the end.
                case 2:
                    ToastUtils.getInstance().showToast(maintenanceActivity, maintenanceActivity.getResources().getString(R.string.pull_to_no_more_data));
                    mDeviceFaultAdapter.setmDatas(mDeviceTasks);
                    mDeviceFaultAdapter.notifyDataSetChanged();
                    break;
            }
            // Runs for every message kind, so the list's loading footer is released after a
            // failure too.
            mDeviceFaultListView.loadComplete();
            // isSearch is true after the search button and false after load-more. A fresh search
            // therefore stays at the top, while a loaded page jumps to the last row.
            if (isSearch == false && mDeviceTasks.size() > 1) {
                mDeviceFaultListView.setSelection(mDeviceTasks.size() - 1); // 让listView选中最后一项
            }
        }
    };
    /**
     * Switches off the jump to the last row after a new search; see the handler.
     */
    private boolean isSearch = false;
    /**
     * 1-based page number sent with each request.
     */
    private int CURREMT_PAGE = 1;
    private MaintenanceActivity maintenanceActivity;
    /**
     * Rows requested per page; onLoad also divides by it to find the next page.
     */
    private static final int PAGE_SIZE = 20;
    private MyApp myApp;

    /**
     * Empty public constructor, which the framework needs to rebuild the fragment after a restart.
     */
    public FragmentDeviceTask() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_maintain_look_task, container, false);
        // Builds all state and views before the view is handed back.
        init(view, savedInstanceState);
        return view;
    }

    /**
     * Always this fragment itself, set in init, so search replies reach onGetResultListener below.
     */
    private OnResultListener onResultListener;

    /**
     * 设置监听
     *
     * @param onResultListener
     */
    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    private void init(View view, Bundle savedInstanceState) {
        // getSize stores the width in x and the height in y of this point.
        mScreenPoint = new Point();
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getSize(mScreenPoint);
        // A restored bundle wins over stored data. The null-or-empty checks only matter when this
        // same instance builds its view again and the lists are already filled.
        if (savedInstanceState != null) {
            faultTypes = (List<FaultType>) savedInstanceState.getSerializable("faultTypes");
            mRoleUsers = (List<RoleUser>) savedInstanceState.getSerializable("mRoleUsers");
            mDeviceTasks = (List<DeviceTask>) savedInstanceState.getSerializable("mDeviceTasks");
        } else {
            if (faultTypes == null || faultTypes.size() == 0) {
                faultTypes = SharedPreferencesUtil.getInstance(getActivity()).getFaultTypesList();
            }
            if (mRoleUsers == null || mRoleUsers.size() == 0) {
                mRoleUsers = SharedPreferencesUtil.getInstance(getActivity()).getRoleUsersList();
            }

            if (mDeviceTasks == null || mDeviceTasks.size() == 0) {
                mDeviceTasks = new ArrayList<DeviceTask>();
            }
        }
        // One helper builds both popups; each init method reads mCustomView straight after
        // building its own popup.
        customPopuWindow = new CustomPopuWindow();

        myApp = (MyApp) getActivity().getApplication();
        // Must come before initViews, because the search button captures onResultListener when
        // clicked.
        setOnResultListener(this);

        // Runs after the lists are ready, since both popup adapters are built on faultTypes and
        // mRoleUsers.
        initViews(view);

        // 设置故障列表适配器
        setDeviceFaultAdapter();
    }

    private void initViews(View view) {
        mDeviceFaultListView = (LoadListView) view.findViewById(R.id.listview_task_fault);
        // The list calls onLoad when the user asks for more rows.
        mDeviceFaultListView.setOnLoadListener(this);
        // 设置故障类型
        mFaultTypeEditText = (EditText) view.findViewById(R.id.et_fault_task_faulttype);
        //不可用EditText且不弹出软键盘（只显示文字）
        mFaultTypeEditText.setFocusable(false);
        mFaultTypeEditText.setFocusableInTouchMode(false);
        mFaultUserEditText = (EditText) view.findViewById(R.id.et_fault_task_username);
        //不可用EditText且不弹出软键盘（只显示文字）
        mFaultUserEditText.setFocusable(false);
        mFaultUserEditText.setFocusableInTouchMode(false);
        mSearchLayView = view.findViewById(R.id.lay_task_search_faulttype);
        mSearchLayUserView = view.findViewById(R.id.lay_search_username);

        mSearchButton = (Button) view.findViewById(R.id.btn_device_fault_search);
        mSearchKeyEditText = (EditText) view.findViewById(R.id.et_search_key);
        // Starts a new query: page 1, empty list and isSearch set. The notify makes old rows
        // vanish before the reply arrives.
        mSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSearch = true;
                CURREMT_PAGE = 1;
                mDeviceTasks.clear();
                mDeviceFaultAdapter.notifyDataSetChanged();
                // Sends the trimmed key, the last strings of both selection arrays, the fixed
                // value 0, the page and PAGE_SIZE, with the session from getValidate.
                WebService.searchTask(Constant.sConnectUrlFrontString + "/api/task"
                        , mSearchKeyEditText.getText().toString().trim()
                        , EasyCheckUtils.getLastString(mSelectedFaultTypeStrs), EasyCheckUtils.getLastString(mSelectedUserStrs)
                        , "0"
                        , String.valueOf(CURREMT_PAGE)
                        , String.valueOf(PAGE_SIZE), myApp.getValidate(), onResultListener);
            }
        });
        initDeviceFaultPopuWindow();
        // The listener fires on each touch event, not only on a click. Returning false lets the
        // event go on to the view.
        mSearchLayView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The popup is half the screen wide, and the negative x offset lines its right
                // edge up with the anchor's. Example: screen 1080, anchor 300 gives offset
                // -(540-300) = -240, so the popup spans from 240 left of the anchor to its right
                // edge.
                mFaultPopuWindow.showAsDropDown(mSearchLayView, -(mScreenPoint.x / 2 - mSearchLayView.getWidth()), 5);
                return false;
            }
        });

        initUserNamePopuWindow();
        mSearchLayUserView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same right-edge alignment for a third-width popup. Example: screen 1080, anchor
                // 200 gives -(360-200) = -160.
                mUserPopuWindow.showAsDropDown(mSearchLayUserView, -(mScreenPoint.x / 3 - mSearchLayUserView.getWidth()), 5);
                return false;
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Guards a null bundle; a new Bundle made here is only handed to the super call.
        if (outState == null) {
            outState = new Bundle();
        }
        // The lists are cast to Serializable; restoring them in init reads these three keys.
        outState.putSerializable("faultTypes", (Serializable) faultTypes);
        outState.putSerializable("mRoleUsers", (Serializable) mRoleUsers);
        outState.putSerializable("mDeviceTasks", (Serializable) mDeviceTasks);
        super.onSaveInstanceState(outState);
    }

    // 初试化类型PopuWindow
    private void initDeviceFaultPopuWindow() {
        // The popup is half the screen wide and half the screen high and uses pop_device_fault as
        // its content.
        mFaultPopuWindow = customPopuWindow.customPopuWindow(getActivity()
                , mScreenPoint.x / 2
                , mScreenPoint.y / 2
                , R.layout.pop_device_fault);
        // Read from the shared helper before initUserNamePopuWindow builds the next popup with it.
        ListView listView = (ListView) customPopuWindow.mCustomView.findViewById(R.id.pop_fault_listview);
        allFaultTypesBox = (CheckBox) customPopuWindow.mCustomView.findViewById(R.id.cb_all_selected);
        //是否设置全部选中状态
        allFaultTypesBox.setChecked(EasyCheckUtils.isFaultAllSelected(faultTypes));
        View selectAllLayout = customPopuWindow.mCustomView.findViewById(R.id.lay_select_all);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row click toggles that position. The returned array replaces the stored
                // selection before filterFaultData reads it.
                mSelectedFaultTypeStrs = GsonUtils.setFaultTypesSelected(faultTypes, position, false, true);
                filterFaultData();
            }
        });
        allFaultTypesBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already toggled the box; this call keeps that state. The helper is
                // then told to set or clear all types at once.
                allFaultTypesBox.setChecked(allFaultTypesBox.isChecked());
                mSelectedFaultTypeStrs = GsonUtils.setFaultTypesSelected(faultTypes, 0, true, allFaultTypesBox.isChecked());
                filterFaultData();
            }
        });
        selectAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the surrounding layout does not toggle the box, so it is flipped here
                // before the same all-types update.
                allFaultTypesBox.setChecked(!allFaultTypesBox.isChecked());
                mSelectedFaultTypeStrs = GsonUtils.setFaultTypesSelected(faultTypes, 0, true, allFaultTypesBox.isChecked());
                filterFaultData();
            }
        });
        setPopFaultAdapter(listView);
    }

    // 全选按钮是否选中状态
    private void setAllSelectBoxStatus(CheckBox allFaultTypesBox) {
        // When every type is selected, the field shows the localized "all" label and index 1 is
        // made non-null. Otherwise the field shows index 0 of the current selection.
        if (EasyCheckUtils.isFaultAllSelected(faultTypes)) {
            mFaultTypeEditText.setText(getResources().getString(R.string.ALLCH));
            // Assumes a selection array already exists, which holds because this only runs after a
            // helper call has assigned it.
            if (mSelectedFaultTypeStrs[1] == null) {
                mSelectedFaultTypeStrs[1] = "";
            }
            allFaultTypesBox.setChecked(true);
        } else {
            mFaultTypeEditText.setText(mSelectedFaultTypeStrs[0]);
            allFaultTypesBox.setChecked(false);
        }
    }

    /**
     * 用户名全选按钮是否选中状态
     *
     * @param allUsersBox
     */
    private void setAllUserSelectBoxStatus(CheckBox allUsersBox) {
        // Same logic as setAllSelectBoxStatus, applied to users and their selection array.
        if (EasyCheckUtils.isUserAllSelected(mRoleUsers)) {
            mFaultUserEditText.setText(getResources().getString(R.string.ALLCH));
            if (mSelectedUserStrs[1] == null) {
                mSelectedUserStrs[1] = "";
            }
            allUsersBox.setChecked(true);
        } else {
            mFaultUserEditText.setText(mSelectedUserStrs[0]);
            allUsersBox.setChecked(false);
        }
    }

    // 初试化运维人员PopuWindow
    private void initUserNamePopuWindow() {
        // A third of the screen wide, half as high, and built from the same pop_device_fault
        // layout as the type popup.
        mUserPopuWindow = customPopuWindow.customPopuWindow(getActivity()
                , mScreenPoint.x / 3
                , mScreenPoint.y / 2
                , R.layout.pop_device_fault);
        ListView listView = (ListView) customPopuWindow.mCustomView.findViewById(R.id.pop_fault_listview);
        allUsersBox = (CheckBox) customPopuWindow.mCustomView.findViewById(R.id.cb_all_selected);
        allUsersBox.setChecked(EasyCheckUtils.isUserAllSelected(mRoleUsers));
        View selectAllLayout = customPopuWindow.mCustomView.findViewById(R.id.lay_select_all);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same toggle-then-refresh flow as the fault popup, using the user helper instead.
                mSelectedUserStrs = EasyCheckUtils.setUsersSelected(mRoleUsers, position, false, true);
                filterUserData();
            }
        });
        allUsersBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allUsersBox.setChecked(allUsersBox.isChecked());
                mSelectedUserStrs = EasyCheckUtils.setUsersSelected(mRoleUsers, 0, true, allUsersBox.isChecked());
                filterUserData();
            }
        });
        selectAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allUsersBox.setChecked(!allUsersBox.isChecked());
                mSelectedUserStrs = EasyCheckUtils.setUsersSelected(mRoleUsers, 0, true, allUsersBox.isChecked());
                filterUserData();
            }
        });
        setRoleUserAdapter(listView);
    }

    // 设置类型选择list
    private void setPopFaultAdapter(ListView popFaultList) {
        // Built on faultTypes itself, so the checkbox state in each row reflects the selection
        // flags the helpers change.
        mFaultAdapter = new CommonAdapter<FaultType>(getActivity(), faultTypes, R.layout.pop_device_fault_item) {
            @Override
            public void convert(ViewHolder helper, FaultType item, final int position) {
                CheckBox checkBox = (CheckBox) helper.getConvertView().findViewById(R.id.cb_fault_type);
                TextView faultName = (TextView) helper.getConvertView().findViewById(R.id.tv_fault_type);
                checkBox.setChecked(item.isSelected());
                // The row checkbox gets its own listener that does the same as a row click,
                // because a click on the checkbox itself is handled by the box.
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSelectedFaultTypeStrs = GsonUtils.setFaultTypesSelected(faultTypes, position, false, true);
                        filterFaultData();
                    }
                });
                faultName.setText(item.getText());
            }
        };
        popFaultList.setAdapter(mFaultAdapter);
    }

    /**
     * 设置任务用户列表
     *
     * @param popFaultList
     */
    private void setRoleUserAdapter(ListView popFaultList) {
        // Same row layout and checkbox handling as the fault popup, but over mRoleUsers.
        mRoleUserAdapter = new CommonAdapter<RoleUser>(getActivity(), mRoleUsers, R.layout.pop_device_fault_item) {
            @Override
            public void convert(ViewHolder helper, RoleUser item, final int position) {
                CheckBox checkBox = (CheckBox) helper.getConvertView().findViewById(R.id.cb_fault_type);
                TextView faultName = (TextView) helper.getConvertView().findViewById(R.id.tv_fault_type);
                checkBox.setChecked(item.isSelected());
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSelectedUserStrs = EasyCheckUtils.setUsersSelected(mRoleUsers, position, false, true);
                        filterUserData();
                    }
                });
                faultName.setText(item.getText());
            }
        };
        popFaultList.setAdapter(mRoleUserAdapter);
    }

    public void setDeviceFaultAdapter() {
        mDeviceFaultAdapter = new CommonAdapter<DeviceTask>(getActivity(), mDeviceTasks, R.layout.device_task_item) {
            @Override
            public void convert(ViewHolder helper, DeviceTask item, int position) {
                TextView repairPersonTxt = (TextView) helper.getConvertView().findViewById(R.id.tv_maintaince_task_look_maintenance_man);
                TextView id = (TextView) helper.getConvertView().findViewById(R.id.tv_device_fault_carno);
                TextView devcode = (TextView) helper.getConvertView().findViewById(R.id.tv_device_fault_chipcode);
                TextView faultTypeIds = (TextView) helper.getConvertView().findViewById(R.id.tv_device_fault_type);
                // Makes the view scroll, since the fault text may span several lines from
                // getFaultName.
                faultTypeIds.setMovementMethod(ScrollingMovementMethod.getInstance());
                TextView maintenanceTime = (TextView) helper.getConvertView().findViewById(R.id.tv_device_fault_createtime);
                TextView faultState = (TextView) helper.getConvertView().findViewById(R.id.tv_device_fault_repair_state);
                Button btnCheck = (Button) helper.getConvertView().findViewById(R.id.btn_device_fault_check);
                // The check button appears only in a device login whose DsNo equals this task's
                // chip code. In every other case it is hidden.
                boolean deviceLogin = myApp.isDeviceLogin();
                LoginResult loginResult = GlobalDataUtils.getInstance().getLoginResult();
                if (deviceLogin && loginResult.getDsNo() != null && item.getChipCode().equals(loginResult.getDsNo())) {
                    btnCheck.setVisibility(View.VISIBLE);
                } else {
                    btnCheck.setVisibility(View.GONE);
                }
                btnCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sets the app's task-to-device flag, then opens MainActivity with
                        // currentProfileItem set to 6. FLAG_ACTIVITY_NEW_TASK is added to the
                        // intent.
                        myApp.setTask2Device(true);
                        Intent intent = new Intent(maintenanceActivity, MainActivity.class);
                        intent.putExtra("currentProfileItem", 6);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(intent);
                    }
                });

                repairPersonTxt.setText(item.getUsername());
                id.setText(item.getCarLicense());
                devcode.setText(item.getChipCode());
                // Turns the slash-separated fault ids into one name per line.
                faultTypeIds.setText(getFaultName(item.getBeforeFaultId()));
                maintenanceTime.setText(
                        EasyCheckUtils.isEmpty(item.getAppointTime()) ? "" : item.getAppointTime());
                // The repair state code is turned into display text by TypeUtils, using the host
                // activity for resources.
                faultState.setText(
                        TypeUtils.getRepairedByType(maintenanceActivity, item.getRepairState()));
            }
        };
        mDeviceFaultListView.setAdapter(mDeviceFaultAdapter);
    }

    // 根据id获取类型名称
    private String getFaultName(String faultIds) {
        // Example: "3/7" splits into "3" and "7"; each is looked up in faultTypes and the names
        // are joined with newlines. Blank pieces, as from "3//7", are skipped, and a piece that is
        // not a number throws NumberFormatException.
        if (EasyCheckUtils.isEmpty(faultIds)) return "";
        String[] faultIdArry = faultIds.split("\\/");
        StringBuilder faultTypeNames = new StringBuilder();
        for (String id : faultIdArry) {
            if (EasyCheckUtils.isEmpty(id)) continue;
            String faultType = EasyCheckUtils.getFaultType(Integer.valueOf(id), faultTypes);
            faultTypeNames.append(faultType).append("\n");
        }
        // Strips the trailing newline. If every piece was blank, the builder is empty and an
        // empty name is returned.
        if (faultTypeNames.length() == 0) return "";
        return faultTypeNames.toString().substring(0, faultTypeNames.toString().length() - 1);
    }

    /**
     * Takes no arguments, so all state comes from init and stored preferences.
     */
    public static FragmentDeviceTask newInstance() {
        FragmentDeviceTask fragment = new FragmentDeviceTask();
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        // Any other host leaves maintenanceActivity null. The handler toasts, load and unLoad all
        // rely on it, so the host must be a MaintenanceActivity.
        if (activity instanceof MaintenanceActivity) {
            maintenanceActivity = (MaintenanceActivity) activity;
        }
        super.onAttach(activity);
    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy");
        // Drops pending messages of all four kinds, so a reply that arrives late does not update
        // the list or show a toast after destruction.
        mUpdateHandler.removeMessages(1);
        mUpdateHandler.removeMessages(2);
        mUpdateHandler.removeMessages(-1);
        mUpdateHandler.removeMessages(-2);
        super.onDestroy();
    }

    private void filterFaultData() {
        // Hands the same, now changed list back to the adapter and redraws the rows before the
        // summary field and all box are updated.
        mFaultAdapter.setmDatas(faultTypes);
        mFaultAdapter.notifyDataSetChanged();
        setAllSelectBoxStatus(allFaultTypesBox);
    }

    private void filterUserData() {
        // Same refresh for the user popup.
        mRoleUserAdapter.setmDatas(mRoleUsers);
        mRoleUserAdapter.notifyDataSetChanged();
        setAllUserSelectBoxStatus(allUsersBox);
    }

    @Override
    public void onLoad() {
        // Next page from rows already held. Example: 40 rows gives 40/20+1 = 3. Any remainder adds
        // one more page.
        CURREMT_PAGE = mDeviceTasks.size() / PAGE_SIZE + 1;
        if ((mDeviceTasks.size() % PAGE_SIZE) != 0) {
            CURREMT_PAGE += 1;
        }
        // Clears the search flag so the handler scrolls to the newest rows after this page.
        isSearch = false;
        WebService.searchTask(Constant.sConnectUrlFrontString + "/api/task"
                , mSearchKeyEditText.getText().toString()
                , EasyCheckUtils.getLastString(mSelectedFaultTypeStrs), EasyCheckUtils.getLastString(mSelectedUserStrs)
                , "0"
                , String.valueOf(CURREMT_PAGE)
                , String.valueOf(PAGE_SIZE), myApp.getValidate(), onResultListener);
    }

    @Override
    public void onGetResultListener(String result, boolean tag) {
        // Does something only when Result is present and not empty; otherwise no message is
        // posted. Count defaults to 0 when missing or empty.
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("Result") && !EasyCheckUtils.isEmpty(jsonObject.getString("Result"))) {
                JSONObject resultJsonObject = jsonObject.getJSONObject("Result");
                int deviceTaskCount = 0;
                if (resultJsonObject.has("Count") && !EasyCheckUtils.isEmpty(resultJsonObject.getString("Count"))) {
                    deviceTaskCount = resultJsonObject.getInt("Count");
                }
                // Items must exist, be non-empty and hold at least one element before message 1 is
                // posted. Any other case posts message 2 (no more data).
                if (resultJsonObject.has("Items")
                        && !EasyCheckUtils.isEmpty(resultJsonObject.getString("Items"))
                        && resultJsonObject.getJSONArray("Items").length() > 0) {
                    List<DeviceTask> deviceTasks = GsonUtils.json2List(resultJsonObject.getJSONArray("Items"), DeviceTask.class);
                    WebService.sendMessage(mUpdateHandler, 1, deviceTaskCount, null, deviceTasks, null);
                } else {
                    WebService.sendMessage(mUpdateHandler, 2, deviceTaskCount, null, null, null);
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is passed to the shared exception handler, and no message is posted.
            ExceptionHandler.INSTANCE.handle(e);
        }
    }

    @Override
    public void onSubmitListener(String result) {
    }

    @Override
    public void load() {
        // Both load callbacks are passed straight to the host activity.
        maintenanceActivity.load();
    }

    @Override
    public void unLoad() {
        maintenanceActivity.unLoad();
    }
}
