/*
 * Android fragment that lists device faults fetched from a server page by page, with a keyword box
 * and a popup of checkable fault types as filters. The search button and the list's load-more
 * callback both call WebService.searchFaultMessage with this fragment as the result listener.
 * onGetResultListener parses the JSON reply and posts a message to mUpdateHandler, which appends
 * rows and adjusts scrolling on the main thread. Each row opens a location popup or a fault-reason
 * popup, and its check button submits a maintenance task whose reply arrives in onSubmitListener.
 * The fragment expects to be attached to a MaintenanceActivity, whose load and unLoad calls and
 * resources it uses.
 */
package com.prirotor.mdvr.direct.maintenance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.seldetor.video.utils.GlobalDataUtils;
import com.symetia.ibase.entity.DeviceFault;
import com.symetia.ibase.entity.FaultReason;
import com.symetia.ibase.entity.FaultType;
import com.symetia.ibase.entity.LoginResult;
import com.prirotor.mdvr.direct.MainActivity;
import com.prirotor.mdvr.direct.MaintenanceActivity;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.adapter.CommonAdapter;
import com.prirotor.mdvr.direct.adapter.ViewHolder;
import com.prirotor.mdvr.direct.common.Constant;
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
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentDeviceFault extends BaseFragment implements LoadListView.OnLoadListener,OnResultListener{
	private static final String TAG = FragmentDeviceFault.class.getSimpleName();
	/**
	 * Handler message code for a reply that carried no items; it shows the no-more-data toast
	 * instead of appending rows.
	 */
	private static final int MAINTAIN_COMPLETED = 2;
	/**
	 * Rows requested per page; onLoad also uses it to work out the next page number from the
	 * current row count.
	 */
	private final static int PAGE_SIZE = 20;
	private MaintenanceActivity maintenanceActivity;
	private Point mScreenPoint = new Point();
	private PopupWindow mFaultPopupWindow, mLocationPopWindow, mFaultReasonPopWindow;
	private CustomPopuWindow customPopuWindow;
	private LoadListView mDeviceFaultListView;
	private EditText mSearchFaultEditText, mSearchKeyEditText;
	private Button mSearchButton;
	private LinearLayout mSearchFaultByTypeView;
	private CheckBox allSelectedBox;
	private List<FaultType> faultTypes;
	private OnResultListener onResultListener;
	/**
	 * True after the search button starts a fresh query and false after load-more; the handler
	 * only jumps to the last row when this is false.
	 */
	private boolean isSearch = false;
	private CommonAdapter<FaultType> mFaultAdapter;
	private CommonAdapter<DeviceFault> mDeviceFaultAdapter;
	private MyApp myApp;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_maintain_device_fault, container, false);
		init(rootView, savedInstanceState);
		return rootView;
	}

	private void init(View rootView, Bundle savedInstanceState) {
		// The screen size is read once here and then sizes every popup at half the screen width
		// and height.
		getActivity().getWindow().getWindowManager().getDefaultDisplay().getSize(mScreenPoint);
		customPopuWindow = new CustomPopuWindow();
		myApp = (MyApp) getActivity().getApplication();
		// A recreated fragment takes both lists back from the bundle written in
		// onSaveInstanceState; a fresh one loads fault types from shared preferences and starts
		// with an empty fault list.
		if (savedInstanceState != null) {
			faultTypes = (List<FaultType>) savedInstanceState.getSerializable("faultTypes");
			mDeviceFaultsList = (List<DeviceFault>) savedInstanceState.getSerializable("mDeviceFaultsList");
		} else {
			if (faultTypes == null || faultTypes.size() == 0) {
				faultTypes = SharedPreferencesUtil.getInstance(getActivity()).getFaultTypesList();
			}
			if (mDeviceFaultsList == null || mDeviceFaultsList.size() == 0) {
				mDeviceFaultsList = new ArrayList<DeviceFault>();
			}
		}
		// Server replies for searches, paging and task submission are all delivered back to this
		// fragment through this listener.
		setOnResultListener(this);
		// Views must exist before the adapter is built, because setDeviceFaultAdapter attaches it
		// to mDeviceFaultListView.
		initViews(rootView);
		setDeviceFaultAdapter();

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		if (outState == null) {
			outState = new Bundle();
		}
		// Both lists are cast to Serializable for the bundle, so the list objects held here must
		// be serializable at save time.
		outState.putSerializable("faultTypes", (Serializable) faultTypes);
		outState.putSerializable("mDeviceFaultsList", (Serializable) mDeviceFaultsList);
		super.onSaveInstanceState(outState);
	}

	private void setDeviceFaultAdapter() {
		mDeviceFaultAdapter = new CommonAdapter<DeviceFault>(getActivity(), mDeviceFaultsList, R.layout.device_fault_item) {

			@Override
			public void convert(ViewHolder holder, final DeviceFault deviceFault, int position) {
				TextView deviceFaultCarNoTextView = (TextView) holder.getConvertView().findViewById(R.id.tv_device_fault_carno);
				TextView deviceFaultChipTextView = (TextView) holder.getConvertView().findViewById(R.id.tv_device_fault_chipcode);
				TextView deviceFaultTypeTextView = (TextView) holder.getConvertView().findViewById(R.id.tv_device_fault_faulttype);
				TextView deviceFaultNumsTextView = (TextView) holder.getConvertView().findViewById(R.id.tv_device_fault_nums);
				TextView deviceFaultLastTimeTextView = (TextView) holder.getConvertView().findViewById(R.id.tv_device_fault_lasttime);
				final Button locationButton = (Button) holder.getConvertView().findViewById(R.id.btn_device_fault_look);
				Button checkButton = (Button) holder.getConvertView().findViewById(R.id.btn_device_fault_check);
				// The check button is shown only when a device is logged in and its DsNo equals
				// this row's chip code, so a user can only act on the fault of the device they are
				// logged in as.
				boolean isDeviceLogin = myApp.isDeviceLogin();
				LoginResult loginResult = GlobalDataUtils.getInstance().getLoginResult();
				if (isDeviceLogin && loginResult.getDsNo() != null
						&& deviceFault.getChipCode().equals(loginResult.getDsNo())) {
					checkButton.setVisibility(View.VISIBLE);
				} else {
					checkButton.setVisibility(View.GONE);
				}
				checkButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						// A repair state of 2 submits a maintenance task for this chip and fault
						// type, with the reply handled in onSubmitListener; any other state opens
						// MainActivity on profile item 6 with request code 7.
						if (deviceFault.getRepairState() == 2) {
							WebService.submitMaintainTask(Constant.sConnectUrlFrontString + "/api/task", deviceFault.getChipCode(), myApp.getValidate(), "", String.valueOf(deviceFault.getFaultType()), onResultListener);
						} else {
							Intent intent = new Intent(maintenanceActivity, MainActivity.class);
							intent.putExtra("currentProfileItem", 6);
							startActivityForResult(intent, 7);
						}

					}
				});

				deviceFaultCarNoTextView.setText(deviceFault.getCarLicense());
				deviceFaultChipTextView.setText(deviceFault.getChipCode());
				// The fault type code is turned into display text only when the type list is
				// loaded; otherwise the row keeps whatever text its layout gives.
				if (faultTypes != null && faultTypes.size() > 0) {
					deviceFaultTypeTextView.setText(EasyCheckUtils.getFaultType(deviceFault.getFaultType(), faultTypes));
				}
				deviceFaultNumsTextView.setText(deviceFault.getFaultCount());
				deviceFaultLastTimeTextView.setText(deviceFault.getLastTime());
				locationButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The popup is rebuilt for this row before it is shown, so it always
						// displays the clicked fault's data.
						initLocationInfo(deviceFault);
						mLocationPopWindow.showAtLocation(locationButton, Gravity.CENTER, 0, 0);

					}
				});
				final Button helpButton = (Button) holder.getConvertView().findViewById(R.id.btn_device_fault_help);
				helpButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						initFaultReasonInfo(deviceFault);
						mFaultReasonPopWindow.showAtLocation(helpButton, Gravity.CENTER, 0, 0);

					}
				});

			}
		};
		mDeviceFaultListView.setAdapter(mDeviceFaultAdapter);

	}

	@SuppressWarnings("rawtypes")
	private void initLocationInfo(DeviceFault deviceFault) {
		// Each call creates a new popup from the layout, and the labels append the fault's values
		// to the layout's own label text.
		mLocationPopWindow = customPopuWindow.customPopuWindow(getActivity(), mScreenPoint.x / 2, mScreenPoint.y / 2, R.layout.pop_fault_location);
		View contentView = customPopuWindow.mCustomView;
		TextView longitudeTextView = (TextView) contentView.findViewById(R.id.tv_platform_longitude);
		longitudeTextView.setText("" + longitudeTextView.getText() + deviceFault.getLng());
		TextView latitudeTextView = (TextView) contentView.findViewById(R.id.tv_platform_latitude);
		latitudeTextView.setText("" + latitudeTextView.getText() + deviceFault.getLat());
		TextView altitudeTextView = (TextView) contentView.findViewById(R.id.tv_platform_altitude);
		altitudeTextView.setText(altitudeTextView.getText() + deviceFault.getAltitude() + "(m)");
		TextView directionTextView = (TextView) contentView.findViewById(R.id.tv_platform_direction);
		// An empty direction is treated as 0 before it is turned into a direction name.
		int directionsInt = TextUtils.isEmpty(deviceFault.getDirection()) ? 0 : Integer.parseInt(deviceFault.getDirection());
		directionTextView.setText(directionTextView.getText() + TypeUtils.getDirection(maintenanceActivity, directionsInt));
		TextView speedTextView = (TextView) contentView.findViewById(R.id.tv_platform_speed);
		// An empty speed becomes "0", and the value is formatted with two decimals, so "12.5" is
		// shown as ":12.50(km/h)".
		String speed = TextUtils.isEmpty(deviceFault.getSpeed()) ? "0" : deviceFault.getSpeed();
		String mSpeed = new DecimalFormat("#0.00").format(Double.valueOf(speed));
		speedTextView.setText(speedTextView.getText() + ":" + mSpeed + "(km/h)");

	}

	private void initFaultReasonInfo(DeviceFault deviceFault) {
		mFaultReasonPopWindow = customPopuWindow.customPopuWindow(getActivity(), mScreenPoint.x / 2, mScreenPoint.y / 2, R.layout.pop_fault_reason);
		View contentView = customPopuWindow.mCustomView;
		TextView faultReasonTextView = (TextView) contentView.findViewById(R.id.tv_platform_fault_reason);
		TextView repairAdviceTextView = (TextView) contentView.findViewById(R.id.tv_platform_repair_advice);
		// The fault reason arrives either as a String or as a parsed map; only the map form is
		// turned back into JSON and read through Gson as a FaultReason, and the String form leaves
		// both labels with only their layout text.
		Object object = deviceFault.getFaultReason();
		if (!(object instanceof String)) {
			JSONObject jsonObject = new JSONObject((Map) object);
			Gson gson = new Gson();
			FaultReason faultDiagnosiss = gson.fromJson(jsonObject.toString(), FaultReason.class);
			String faultReason = faultDiagnosiss.getFaultReason();
			String repairAdvice = faultDiagnosiss.getRepairAdvice();
			// Server text marks line breaks as "<br/>", which is replaced by newlines for display;
			// a null reason or advice appends only the newline.
			faultReasonTextView.setText(faultReasonTextView.getText() + "\n" + (faultReason == null ? "" : faultReason.replaceAll("<br/>", "\n")));
			repairAdviceTextView.setText(repairAdviceTextView.getText() + "\n" + (repairAdvice == null ? "" : repairAdvice.replaceAll("<br/>", "\n")));
		}

	}

	private void initViews(View rootView) {
		mDeviceFaultListView = (LoadListView) rootView.findViewById(R.id.listview_device_fault);
		mDeviceFaultListView.setOnLoadListener(this);
		mSearchFaultByTypeView = (LinearLayout) rootView.findViewById(R.id.lay_fault_search_faulttype);
		mSearchFaultByTypeView.setClickable(true);
		mSearchFaultEditText = (EditText) rootView.findViewById(R.id.et_fault_search_faulttype);
		mSearchButton = (Button) rootView.findViewById(R.id.btn_device_fault_search);
		mSearchKeyEditText = (EditText) rootView.findViewById(R.id.et_search_key);
		mSearchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new search resets to page 1 and empties the list before the request, so the
				// reply's rows replace the old results.
				isSearch = true;
				CURREMT_PAGE = 1;
				mDeviceFaultsList.clear();
				mDeviceFaultAdapter.notifyDataSetChanged();
				WebService.searchFaultMessage(Constant.sConnectUrlFrontString + "/api/fault",
						mSearchKeyEditText.getText().toString().trim(), EasyCheckUtils.getLastString(mSelectedFaultTypeStrs), "", "0",
						String.valueOf(CURREMT_PAGE),String.valueOf(PAGE_SIZE), myApp.getValidate(), onResultListener);
			}
		});

		// The fault-type field cannot take focus or typing; it only shows the text of the current
		// selection.
		mSearchFaultEditText.setFocusable(false);
		mSearchFaultEditText.setFocusableInTouchMode(false);
		initDeviceFaultPopuWindow();
		mSearchFaultByTypeView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The x offset lines up the right edges of the popup and the field: with a
				// 1080-pixel screen and a 300-pixel field the offset is -(540 - 300) = -240, so
				// the 540-wide popup ends 300 pixels past the field's left edge.
				mFaultPopupWindow.showAsDropDown(mSearchFaultByTypeView, -(mScreenPoint.x / 2 - mSearchFaultByTypeView.getWidth()), 5);
				// Returning false leaves the touch unconsumed, so the layout's normal click
				// handling still runs.
				return false;
			}
		});

	}

	/**
	 * Selection summary returned by GsonUtils.setFaultTypesSelected: element 0 is the text shown
	 * in the fault-type field, and the last element, via EasyCheckUtils.getLastString, is sent as
	 * the fault-type filter.
	 */
	private String[] mSelectedFaultTypeStrs;

	public void setOnResultListener(OnResultListener onResultListener) {
		this.onResultListener = onResultListener;
	}

	private void initDeviceFaultPopuWindow() {
		mFaultPopupWindow = customPopuWindow.customPopuWindow(getActivity(), mScreenPoint.x / 2, mScreenPoint.y / 2, R.layout.pop_device_fault);

		ListView popListView = (ListView) customPopuWindow.mCustomView.findViewById(R.id.pop_fault_listview);
		allSelectedBox = (CheckBox) customPopuWindow.mCustomView.findViewById(R.id.cb_all_selected);
		View allSelectedLayout = customPopuWindow.mCustomView.findViewById(R.id.lay_select_all);

		// The select-all box starts checked only when every loaded fault type is already selected.
		boolean allFaultTypesSeled = EasyCheckUtils.isFaultAllSelected(faultTypes);
		allSelectedBox.setChecked(allFaultTypesSeled);
		popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A row click toggles that single type (position, not select-all), then refreshes
				// the box, field text and list.
				mSelectedFaultTypeStrs = GsonUtils.setFaultTypesSelected(faultTypes, position, false, true);
				filterFaultData();
			}
		});
		allSelectedBox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The checkbox has already toggled itself by the time onClick runs, so its current
				// state is passed on as the select-all or clear-all choice.
				allSelectedBox.setChecked(allSelectedBox.isChecked());
				mSelectedFaultTypeStrs = GsonUtils.setFaultTypesSelected(faultTypes, 0, true, allSelectedBox.isChecked());
				filterFaultData();
			}
		});

		allSelectedLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the surrounding layout does not toggle the box itself, so it is flipped
				// here before the same select-all call.
				allSelectedBox.setChecked(!allSelectedBox.isChecked());
				mSelectedFaultTypeStrs = GsonUtils.setFaultTypesSelected(faultTypes, 0, true, allSelectedBox.isChecked());
				filterFaultData();
			}
		});

		setPopFaultAdapter(popListView);

	}

	private void filterFaultData() {
		// The checkbox and field are refreshed first, then the popup adapter is pointed at the
		// updated type list and redrawn.
		setAllSelectBoxStatus(allSelectedBox);
		mFaultAdapter.setmDatas(faultTypes);
		mFaultAdapter.notifyDataSetChanged();
	}

	/**
	 * Each caller sets mSelectedFaultTypeStrs before reaching this method, which indexes into it.
	 */
	private void setAllSelectBoxStatus(CheckBox allCheckBox) {
		boolean allSelected = EasyCheckUtils.isFaultAllSelected(faultTypes);
		if (allSelected) {
			mSearchFaultEditText.setText(getResources().getString(R.string.ALLCH));
			// When all types are selected the field shows the all-channels string instead of
			// element 0, and a null element 1 becomes an empty string.
			if (mSelectedFaultTypeStrs[1] == null) {
				mSelectedFaultTypeStrs[1] = "";
			}
			allCheckBox.setChecked(true);
		} else {
			mSearchFaultEditText.setText(mSelectedFaultTypeStrs[0]);
			allCheckBox.setChecked(false);
		}
	}

	private void setPopFaultAdapter(ListView popListView) {
		mFaultAdapter = new CommonAdapter<FaultType>(getActivity(), faultTypes, R.layout.pop_device_fault_item) {

			@Override
			public void convert(ViewHolder holder, FaultType iFaultType, final int position) {
				CheckBox faultCheckBox = (CheckBox) holder.getConvertView().findViewById(R.id.cb_fault_type);
				TextView faultTypeTextView = (TextView) holder.getConvertView().findViewById(R.id.tv_fault_type);
				faultCheckBox.setChecked(iFaultType.isSelected());
				faultCheckBox.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The checkbox inside a row does the same single-type toggle as clicking
						// the row, so both paths keep the selection in step.
						mSelectedFaultTypeStrs = GsonUtils.setFaultTypesSelected(faultTypes, position, false, true);
						filterFaultData();
					}
				});
				faultTypeTextView.setText(iFaultType.getText());

			}
		};

		popListView.setAdapter(mFaultAdapter);

	}

	@Override
	public void onAttach(Activity activity) {
		// The activity is kept only if it is a MaintenanceActivity; the handler, load, unLoad and
		// the result callbacks all dereference this field.
		if (activity instanceof MaintenanceActivity) {
			maintenanceActivity = (MaintenanceActivity) activity;
		}
		super.onAttach(activity);
	}

	public static FragmentDeviceFault newInstance() {
		return new FragmentDeviceFault();
	}

	private Handler mUpdateHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				Bundle bundle = msg.getData();
				// Message 1 carries the new page under the "deviceFaults" key; the rows are
				// appended to the existing list.
				List<DeviceFault> faultList = (List<DeviceFault>) bundle.getSerializable("deviceFaults");
				mDeviceFaultsList.addAll(faultList);
				mDeviceFaultAdapter.setmDatas(mDeviceFaultsList);
				mDeviceFaultAdapter.notifyDataSetChanged();
				// Selecting the first new row keeps the view at the page boundary: with 20 rows
				// and 20 more received the list holds 40 and row 20 is selected.
				mDeviceFaultListView.setSelection(mDeviceFaultsList.size() - faultList.size());

				break;

			case MAINTAIN_COMPLETED:
				ToastUtils.getInstance().showToast(maintenanceActivity,
						maintenanceActivity.getResources().getString(R.string.pull_to_no_more_data));
				mDeviceFaultAdapter.setmDatas(mDeviceFaultsList);
				mDeviceFaultAdapter.notifyDataSetChanged();
				break;
			case -1:
				ToastUtils.getInstance().showToast(maintenanceActivity, maintenanceActivity.getResources().getString(R.string.platform_failed_to_get));
				break;
			case -2:
				ToastUtils.getInstance().showToast(maintenanceActivity, maintenanceActivity.getResources().getString(R.string.platform_failed_to_create));
				break;
			default:
				break;
			}
			// Every message, including the failure toasts, ends the list's loading state so
			// another load-more can start.
			mDeviceFaultListView.loadComplete();

			if (!isSearch) {
				// After a load-more (isSearch false) with more than one row the view moves to the
				// last row, which replaces the boundary selection set above.
				if (mDeviceFaultsList.size() > 1) {
					mDeviceFaultListView.setSelection(mDeviceFaultsList.size() - 1);
				}
			}

		}
	};
	private List<DeviceFault> mDeviceFaultsList;
	private int CURREMT_PAGE = 1;

	@Override
	public void onDestroy() {
		Log.e(TAG, "onDestroy");
		// Pending messages for each code the handler uses (1, 2, -1, -2) are dropped so no update
		// reaches views after the fragment is destroyed.
		mUpdateHandler.removeMessages(1);
		mUpdateHandler.removeMessages(2);
		mUpdateHandler.removeMessages(-1);
		mUpdateHandler.removeMessages(-2);
		super.onDestroy();
	}

	@Override
	public void onLoad() {
		isSearch = false;
		// next page index derived from the number of items already loaded
		CURREMT_PAGE = mDeviceFaultsList.size() / PAGE_SIZE + 1;
		if (mDeviceFaultsList.size() % PAGE_SIZE != 0) {
			CURREMT_PAGE += 1;
		}
		WebService.searchFaultMessage(Constant.sConnectUrlFrontString + "/api/fault",
				mSearchKeyEditText.getText().toString().trim(), EasyCheckUtils.getLastString(mSelectedFaultTypeStrs), "", "0",
				String.valueOf(CURREMT_PAGE),String.valueOf(PAGE_SIZE), myApp.getValidate(), onResultListener);

	}

	@Override
	public void onGetResultListener(String json, boolean flag) {
		MaintenanceActivity activity = maintenanceActivity;
		// The activity's loading indicator is cleared first, so it goes away even when the reply
		// cannot be parsed.
		activity.unLoad();
		JSONObject resData;
		try {
			resData = new JSONObject(json);

			// A reply without a non-empty Result is ignored: no handler message is sent for it.
			if (resData.has("Result") && !EasyCheckUtils.isEmpty(resData.getString("Result"))) {
				JSONObject joResult = resData.getJSONObject("Result");
				int count = 0;
				// A missing or empty Count stays 0; the value goes into the handler message, but
				// the handler never reads it.
				if (joResult.has("Count") && !EasyCheckUtils.isEmpty(joResult.getString("Count"))) {
					count = joResult.getInt("Count");
				}

				// A non-empty Items array is converted to DeviceFault objects and posted as
				// message 1; a missing or empty array posts MAINTAIN_COMPLETED so the user sees
				// the no-more-data toast.
				if (joResult.has("Items") && !EasyCheckUtils.isEmpty(joResult.getString("Items")) && joResult.getJSONArray("Items").length() > 0) {
					List<DeviceFault> deviceFaults = GsonUtils.json2List(joResult.getJSONArray("Items"), DeviceFault.class);
					WebService.sendMessage(mUpdateHandler, 1, count, deviceFaults, null, null);
				} else {
					WebService.sendMessage(mUpdateHandler, MAINTAIN_COMPLETED, count, null, null, null);
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void load() {
		maintenanceActivity.load();
	}

	@Override
	public void unLoad() {
		maintenanceActivity.unLoad();
	}

	@Override
	public void onSubmitListener(String json) {
		JSONObject resData;
		try {
			resData = new JSONObject(json);
			// A missing Result counts as false and a missing Code as -1, so a reply without these
			// fields takes the failure path.
			boolean result = resData.has("Result") ? resData.getBoolean("Result") : false;
			int code = resData.has("Code") ? resData.getInt("Code") : -1;
			// Success needs both Result true and Code 200; it opens MainActivity on profile item
			// 6, while any other reply posts -2 to show the failed-to-create toast.
			if (result && 200 == code) {
				Intent intent = new Intent(maintenanceActivity, MainActivity.class);
				intent.putExtra("currentProfileItem", 6);
				startActivity(intent);
			} else {
				WebService.sendMessage(mUpdateHandler, -2, 0, null, null, null);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
