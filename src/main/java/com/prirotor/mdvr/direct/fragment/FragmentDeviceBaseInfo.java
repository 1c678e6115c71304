/*
 * Fills one TableLayout with status rows for a connected device and changes its content by tab.
 * The tabs are realtime faults (with device state, batteries, oil and temperature sensors), server
 * connections, IO/ACC/pulse inputs, OBD and six-axis readings, and Bwc status. A tab click sets
 * mCurrentState and starts a QueryRealtimeFaultAsyncTask: its doInBackground queries GeneralImpl
 * into shared fields, and its onPostExecute clears and rebuilds the table for that state. A Timer
 * restarts the realtime query every five seconds. Separately, deviceMsgCallback receives pushed
 * JSON from the device and updates rows already built, or posts a Bwc event that updateBwcStatus
 * draws on the main thread. The table, the row count and the parsed maps are shared, so rendering
 * runs on the UI thread, and tab clicks, timer ticks and the calibrate button cancel the previous
 * task before starting a new one.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.utils.GlobalDataUtils;
import com.socks.library.KLog;
import com.symetia.ibase.LogManager;
import com.symetia.ibase.entity.AccInfo;
import com.symetia.ibase.entity.BaseInfoEntity;
import com.symetia.ibase.entity.DeviceStatus;
import com.symetia.ibase.entity.IOInfo;
import com.symetia.ibase.entity.OBDInfo;
import com.symetia.ibase.entity.PluseInfo;
import com.symetia.ibase.entity.ServerState;
import com.symetia.ibase.entity.V5FaultChannelEntity;
import com.symetia.ibase.entity.V5FaultChildEntity;
import com.symetia.ibase.entity.V5FaultEntity;
import com.symetia.ibase.entity.V5FaultReportEntity;
import com.symetia.ibase.entity.V5FaultStorageEntity;
import com.symetia.ibase.entity.X6Info;
import com.symetia.ibase.utils.StringUtils;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.MainActivity;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.entity.BwcInfo;
import com.prirotor.mdvr.direct.entity.BwcStatus;
import com.prirotor.mdvr.direct.entity.MsgEvent;
import com.prirotor.mdvr.direct.util.EasyCheckUtils;
import com.prirotor.mdvr.direct.util.FormatAndTransitUtil;
import com.prirotor.mdvr.direct.util.TypeUtils;
import com.prirotor.mdvr.direct.versions.VersionManager;
import com.prirotor.mdvr.direct.view.BwcStatusView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentDeviceBaseInfo extends BaseFragment implements View.OnClickListener, STNetDeviceCallback {

	/**
	 * Tab states held in mCurrentState and passed to QueryRealtimeFaultAsyncTask. The 6-axis tab
	 * reuses OBDDATA and the others tab reuses IOINTERFACE; isIn6AxisTab and isInOthersTab tell
	 * them apart. ADJUST_X6 is a transient state for the calibrate button and goes back to OBDDATA
	 * once its task finishes.
	 */
	private static final int REALTIME = 0;
	private static final int HISTORY = 1;
	private static final int SERVER = 2;
	private static final int IOINTERFACE = 3;
	private static final int OBDDATA = 4;
	private static final int ADJUST_X6 = 5;
	private static final int BWC = 6;

	/**
	 * When true, extra Log.d traces are written around bit list conversion, device state and IO
	 * rendering.
	 */
	private static final boolean DEBUG = true;
	private static final String TAG = FragmentDeviceBaseInfo.class.getSimpleName();

	private MyApp myApp;
	/**
	 * Selected tab. onPostExecute reads it to choose what to render, and the timer requeries only
	 * while it is REALTIME. It is set on the UI thread by onCreateView, onClick, the calibrate
	 * button and onPostExecute after calibration.
	 */
	private int mCurrentState = REALTIME;
	private Context mContext;
	private TableLayout mTableLayout;
	private LayoutInflater mLayoutInflater;
	private TextView mRealtimeFaultTextView;
	private TextView mHistoryFaultTextView;
	private TextView mServerStatusTextView;
	private TextView mIOStatusTextView;
	private TextView mOBDDataTextView;
	private TextView sixAxisTab;
	private TextView othersTab;
	private QueryRealtimeFaultAsyncTask mQueryRealtimeFaultAsyncTask;
	private Timer mRealTimeStateTimer;
	/**
	 * Timer period in milliseconds: while the realtime tab is selected, the realtime query is
	 * restarted every 5000 ms.
	 */
	private final int PERIOD = 5 * 1000;
	View rootView;
	/**
	 * Last server status from queryServerStatus. The realtime query fetches it only while it is
	 * still null; the server tab refreshes it on every query.
	 */
	private ServerState mServerState;
	/**
	 * IO status, ACC status, Pulse counting status
	 */
	private IOInfo[] mIOInfoList;
	private AccInfo mAccInfo;
	private PluseInfo mPluseInfo;
	private DeviceStatus deviceStatus;
	/**
	 * JSON parse
	 */
	private String mIOStatusInfo;
	/**
	 * Number of rows added since the last resetViewValue. Renderers increment it (a server block
	 * adds 5), the oil and temperature rebuilds subtract the rows they remove, and fillItem pads
	 * it up to 7.
	 */
	private int count;
	/**
	 * Singleton through which every device query, upload switch and config request in this class
	 * is made.
	 */
	private final GeneralImpl mGeneral = GeneralImpl.getInstance();
	/**
	 * Fault report from the realtime or history query; parseFault spreads it into the three
	 * collections below.
	 */
	private V5FaultReportEntity mV5FaultReportEntity;
	/**
	 * Channel index to fault ids. It is a TreeMap, so video rows come out in ascending channel
	 * order; the HashSet drops a fault id repeated for the same channel.
	 */
	private Map<Integer, Set<Integer>> mVideoFaultMap = new TreeMap<Integer, Set<Integer>>();
	/**
	 * Packed disk identity (index in the low 4 bits, type above them) to fault ids, also in
	 * ascending key order; parseFault does the packing.
	 */
	private Map<Integer, Set<Integer>> mStorageFaultMap = new TreeMap<Integer, Set<Integer>>();
	/**
	 * Fault ids 1 and 2, which parseFault gathers as GPS faults; the set keeps each id once.
	 */
	private Set<Integer> mGpsSet = new HashSet<Integer>();
	private DeviceStateView mDeviceStateView;
	private OBDDataView mOBDDataView;
	private BwcStatusView mBwcStatusView;
	public TextView mOilTypeTv;
	public TextView mOilNameTv;
	public TextView mOilValueTv;
	/**
	 * Rows currently showing oil sensors. They are kept across refreshes so setOilState can update
	 * them in place while the sensor count is unchanged, and so setOilAndTempView can re-append
	 * them after a table reset.
	 */
	private List<TableRow> mOilChildRowList = new ArrayList<>();
	/**
	 * One map per oil sensor from the latest OS array, with whichever of SID, OIL, AD, PER, VER
	 * and OSS the entry had. assembleOilState fills it and setOilState empties it after rendering.
	 */
	private List<HashMap<String, String>> mOilData = new ArrayList<>();
	public TextView mTempTypeTv;
	public TextView mTempNameTv;
	public TextView mTempValueTv;
	/**
	 * Rows currently showing temperature sensors, reused and re-appended the same way as the oil
	 * rows.
	 */
	private List<TableRow> mTempChildRowList = new ArrayList<>();
	/**
	 * One map per TH entry, keyed SID, THS, TV and HV as present. It is appended to by
	 * assembleTempretuareState and emptied only by setTempState.
	 */
	private List<HashMap<String, String>> mTempData = new ArrayList<>();
	/**
	 * True for the first query after a tab click, a calibration, a new fragment or onDestroy; it
	 * makes the task call the parent's load and unLoad. onPostExecute sets it false, so timer
	 * refreshes run without them.
	 */
	private boolean isRefreshFirst = true;
	/**
	 * Whether a temperature reading exists. assembleDeviceStatus sets it false when both
	 * temperature sources are missing or zero, and setDeviceState then hides the temperature row.
	 */
	private boolean isExistTempModule = true;

	private Fragment mParentFragment;
	private MainActivity mMainActivity;
	/**
	 * Mark the 6-axis and others tabs, which share OBDDATA and IOINTERFACE with the OBD and IO
	 * tabs. onClick clears both before setting one, and the view builders check them to decide
	 * which rows to add.
	 */
	private boolean isIn6AxisTab;
	private boolean isInOthersTab;
	private TextView bwcStatusTab;
	private Gson gson = new Gson();
	/**
	 * Raw JSON from getTempUnit, fetched on each run of doInBackground; onPostExecute reads
	 * MDVR.GSP.TM from it into tempUnit.
	 */
	private String tempUnitString;
	/**
	 * Temperature unit for display: 1 selects Fahrenheit, any other value Celsius. It stays 0
	 * until a TM value is parsed.
	 */
	private int tempUnit;
	/**
	 * Lock state from the LOCKSTA field of the latest UPLOADGPSINFO message that had one (1 means
	 * locked); assembleDeviceStatus copies it into the status it builds.
	 */
	private boolean isDeviceLocked;
	/**
	 * Number of batteries in the last battery list shown; -1 until showBatteryInfo sees a list.
	 */
	private int batteryCount = -1;
	/**
	 * Whether the latest pushed device status carried a non-empty battery voltage; it controls the
	 * battery voltage row's visibility.
	 */
	private boolean isExistBv = false;
	/**
	 * Whether the latest UPLOADGPSINFO message had a LOCKSTA field; it controls the car state
	 * row's visibility.
	 */
	private boolean isExistCs = false;
	/**
	 * VIN read by getVIN, kept so that an OBD view built later can show it at once.
	 */
	private String VIN;
	/**
	 * Bwc status returned by the Bwc tab query; onPostExecute renders it.
	 */
	private BwcInfo mBwcInfo;



	/**
	 * Both parameters are ignored. The parent, if any, is set later through setParentFragment.
	 */
	public static FragmentDeviceBaseInfo newInstance(String param1, String param2) {
		FragmentDeviceBaseInfo fragment = new FragmentDeviceBaseInfo();
		return fragment;
	}

	@Override
	public void onPause() {
		// The event bus subscription exists only between onResume and onPause, so updateBwcStatus
		// receives Bwc events only while the fragment is resumed.
		unRegisterEventBus();
		super.onPause();
	}

	@Override
	public void onResume() {
		registerEventBus();
		super.onResume();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Builds the tab bar and the table, starts the five-second timer, and registers for pushed
	 * device messages; onDestroyView undoes the last two. The first tab is realtime. When
	 * VersionManager hides the realtime tab, the server tab is selected and queried instead.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.device_profile_base_info, container, false);
		mTableLayout = (TableLayout) rootView.findViewById(R.id.base_info_tablelayout);
		mLayoutInflater = LayoutInflater.from(getActivity());

		mRealtimeFaultTextView = (TextView) rootView.findViewById(R.id.base_info_fault_current_hyperlink);
		mRealtimeFaultTextView.setOnClickListener(this);
		mHistoryFaultTextView = (TextView) rootView.findViewById(R.id.base_info_fault_history_hyperlink);
		mHistoryFaultTextView.setOnClickListener(this);
		mServerStatusTextView = (TextView) rootView.findViewById(R.id.base_info_server_hyperlink);
		mServerStatusTextView.setOnClickListener(this);
		mIOStatusTextView = (TextView) rootView.findViewById(R.id.base_info_io_hyperlink);
		mIOStatusTextView.setOnClickListener(this);
		mOBDDataTextView = (TextView) rootView.findViewById(R.id.base_info_obd_hyperlink);
		mOBDDataTextView.setOnClickListener(this);
		sixAxisTab = (TextView) rootView.findViewById(R.id.base_info_6axis_hyperlink);
		sixAxisTab.setOnClickListener(this);
		othersTab = (TextView) rootView.findViewById(R.id.base_info_others_hyperlink);
		othersTab.setOnClickListener(this);
		bwcStatusTab = (TextView) rootView.findViewById(R.id.base_info_bwc_hyperlink);
		bwcStatusTab.setOnClickListener(this);

		myApp = (MyApp) getActivity().getApplication();
		// Seeds deviceStatus with the copy cached in the application object by an earlier
		// setDeviceState, so the device state rows can show it before any new message arrives.
		deviceStatus = myApp.getTempDeviceStatus();

		// The timer's first tick fires immediately. In the realtime state it posts a restart to
		// the UI thread, and that restart cancels whichever task is current when it runs.
		startupRealtimeStateTimer();
		// Pairs with unRegisterDevMsgCallback in onDestroyView; from here on deviceMsgCallback may
		// be called.
		BaseBiz.registerDevMsgCallback(this);

		if(!VersionManager.common_base_showBaseInfoRealtimeStatus){
			mRealtimeFaultTextView.setVisibility(View.GONE);
			rootView.findViewById(R.id.divider1).setVisibility(View.GONE);
			mCurrentState  = SERVER;
			mServerStatusTextView.setTextColor(getResources().getColor(R.color.text_default_color));
			mQueryRealtimeFaultAsyncTask = new QueryRealtimeFaultAsyncTask();
			// Uses the multi-thread executor, as the timer does; tab clicks use the single-thread
			// one.
			mQueryRealtimeFaultAsyncTask.executeOnExecutor(BaseBiz.getMultiExe(), SERVER);

		}else{
			mCurrentState = REALTIME;
			mRealtimeFaultTextView.setTextColor(getResources().getColor(R.color.text_default_color));
			mQueryRealtimeFaultAsyncTask = new QueryRealtimeFaultAsyncTask();
			mQueryRealtimeFaultAsyncTask.executeOnExecutor(BaseBiz.getMultiExe(), REALTIME);
		}

		// The history tab and its divider are hidden regardless of VersionManager.
		mHistoryFaultTextView.setVisibility(View.GONE);
		rootView.findViewById(R.id.divider2).setVisibility(View.GONE);

		// Each remaining tab and its divider are hidden when the matching VersionManager flag is
		// off.
		if(!VersionManager.common_base_showBaseInfoIOstatus){
			mIOStatusTextView.setVisibility(View.GONE);
			rootView.findViewById(R.id.divider3).setVisibility(View.GONE);
		}
		if (!VersionManager.common_base_showBaseInfoOBDstatus){
			mOBDDataTextView.setVisibility(View.GONE);
			rootView.findViewById(R.id.divider4).setVisibility(View.GONE);
		}
		if(!VersionManager.common_base_showBaseIfo6AxisInSingleTab){
			sixAxisTab.setVisibility(View.GONE);
			rootView.findViewById(R.id.divider5).setVisibility(View.GONE);
		}
		if(!VersionManager.common_base_showBaseIfoAccPauseInOthersTab){
			othersTab.setVisibility(View.GONE);
			rootView.findViewById(R.id.divider6).setVisibility(View.GONE);
		}
		if (!VersionManager.common_base_showBaseInfoBwcStatus){
			bwcStatusTab.setVisibility(View.GONE);
			rootView.findViewById(R.id.divider7).setVisibility(View.GONE);
		}

		return rootView;
	}

	@Override
	public void onClick(View view) {
		// Every tab click makes the next task call the parent's load and unLoad, and it clears
		// both sub-tab flags so only the case taken can set one. Each case then sets the state,
		// restarts the query on the single-thread executor, and gives its own tab the default
		// color while dimming the rest.
		isRefreshFirst = true;
		isIn6AxisTab = false;
		isInOthersTab = false;
		switch (view.getId()) {
		case R.id.base_info_fault_current_hyperlink: {
			mCurrentState = REALTIME;
			executeQuery(BaseBiz.getSingleExe(), REALTIME);
			mRealtimeFaultTextView.setTextColor(getResources().getColor(R.color.text_default_color));
			mHistoryFaultTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			mServerStatusTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			mIOStatusTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			mOBDDataTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			sixAxisTab.setTextColor(getResources().getColor(R.color.text_half_transparent));
			othersTab.setTextColor(getResources().getColor(R.color.text_half_transparent));
			bwcStatusTab.setTextColor(getResources().getColor(R.color.text_half_transparent));
			break;
		}
		case R.id.base_info_fault_history_hyperlink: {
			mCurrentState = HISTORY;
			executeQuery(BaseBiz.getSingleExe(), HISTORY);
			mRealtimeFaultTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			mHistoryFaultTextView.setTextColor(getResources().getColor(R.color.text_default_color));
			mServerStatusTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			mIOStatusTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			mOBDDataTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			sixAxisTab.setTextColor(getResources().getColor(R.color.text_half_transparent));
			othersTab.setTextColor(getResources().getColor(R.color.text_half_transparent));
			bwcStatusTab.setTextColor(getResources().getColor(R.color.text_half_transparent));
			break;
		}
		case R.id.base_info_io_hyperlink: {
			mCurrentState = IOINTERFACE;
			executeQuery(BaseBiz.getSingleExe(), IOINTERFACE);
			mRealtimeFaultTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			mHistoryFaultTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			mServerStatusTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			mIOStatusTextView.setTextColor(getResources().getColor(R.color.text_default_color));
			mOBDDataTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			sixAxisTab.setTextColor(getResources().getColor(R.color.text_half_transparent));
			othersTab.setTextColor(getResources().getColor(R.color.text_half_transparent));
			bwcStatusTab.setTextColor(getResources().getColor(R.color.text_half_transparent));
			break;
		}
		case R.id.base_info_server_hyperlink: {
			// A second click on the server tab is ignored, so its blocks are not rebuilt. The
			// other tabs requery on every click.
			if (mCurrentState == SERVER) {
				return;
			}
			mCurrentState = SERVER;
			executeQuery(BaseBiz.getSingleExe(), SERVER);
			mRealtimeFaultTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			mHistoryFaultTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			mServerStatusTextView.setTextColor(getResources().getColor(R.color.text_default_color));
			mIOStatusTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			mOBDDataTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			sixAxisTab.setTextColor(getResources().getColor(R.color.text_half_transparent));
			othersTab.setTextColor(getResources().getColor(R.color.text_half_transparent));
			bwcStatusTab.setTextColor(getResources().getColor(R.color.text_half_transparent));
			break;
		}
		case R.id.base_info_obd_hyperlink: {
			mCurrentState = OBDDATA;
			executeQuery(BaseBiz.getSingleExe(), OBDDATA);
			mRealtimeFaultTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			mHistoryFaultTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			mServerStatusTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			mIOStatusTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			mOBDDataTextView.setTextColor(getResources().getColor(R.color.text_default_color));
			sixAxisTab.setTextColor(getResources().getColor(R.color.text_half_transparent));
			othersTab.setTextColor(getResources().getColor(R.color.text_half_transparent));
			bwcStatusTab.setTextColor(getResources().getColor(R.color.text_half_transparent));
			break;
		}
		case R.id.base_info_6axis_hyperlink: {
			// The 6-axis tab queries OBDDATA. isIn6AxisTab makes OBDDataView show only the
			// six-axis rows and the calibrate button when VersionManager gives them a tab of their
			// own.
			mCurrentState = OBDDATA;
			isIn6AxisTab = true;
			executeQuery(BaseBiz.getSingleExe(), OBDDATA);
			mRealtimeFaultTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			mHistoryFaultTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			mServerStatusTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			mIOStatusTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			mOBDDataTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			sixAxisTab.setTextColor(getResources().getColor(R.color.text_default_color));
			othersTab.setTextColor(getResources().getColor(R.color.text_half_transparent));
			bwcStatusTab.setTextColor(getResources().getColor(R.color.text_half_transparent));
			break;
		}
		case R.id.base_info_others_hyperlink: {
			// The others tab queries IOINTERFACE. Depending on VersionManager flags, isInOthersTab
			// moves the ACC and pulse rows here and may add the device state rows.
			mCurrentState = IOINTERFACE;
			isInOthersTab = true;
			executeQuery(BaseBiz.getSingleExe(), IOINTERFACE);
			mRealtimeFaultTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			mHistoryFaultTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			mServerStatusTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			mIOStatusTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			mOBDDataTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			sixAxisTab.setTextColor(getResources().getColor(R.color.text_half_transparent));
			othersTab.setTextColor(getResources().getColor(R.color.text_default_color));
			bwcStatusTab.setTextColor(getResources().getColor(R.color.text_half_transparent));
			break;
		}
		case R.id.base_info_bwc_hyperlink: {
			mCurrentState = BWC;
			executeQuery(BaseBiz.getSingleExe(), BWC);
			mRealtimeFaultTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			mHistoryFaultTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			mServerStatusTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			mIOStatusTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			mOBDDataTextView.setTextColor(getResources().getColor(R.color.text_half_transparent));
			sixAxisTab.setTextColor(getResources().getColor(R.color.text_half_transparent));
			othersTab.setTextColor(getResources().getColor(R.color.text_half_transparent));
			bwcStatusTab.setTextColor(getResources().getColor(R.color.text_default_color));
			break;
		}
		}
	}

	private void executeQuery(ExecutorService executor, int queryState) {
		// Cancelling the old task keeps its onPostExecute from running, because AsyncTask calls
		// onCancelled instead once cancel has been requested. This way a slow earlier query cannot
		// redraw the table for the new tab.
		if (mQueryRealtimeFaultAsyncTask != null) {
			mQueryRealtimeFaultAsyncTask.cancel(true);
			mQueryRealtimeFaultAsyncTask = null;
		}
		mQueryRealtimeFaultAsyncTask = new QueryRealtimeFaultAsyncTask();
		mQueryRealtimeFaultAsyncTask.executeOnExecutor(executor, queryState);
	}

	/**
	 * Turns pushed state uploads off while in the realtime or OBD state or in the others tab, and
	 * leaves them unchanged in the other states.
	 */
	private void  checkStateCallbackSwitch(){
		if(mCurrentState == REALTIME||mCurrentState == OBDDATA||isInOthersTab){
			setAllSwitch(false);
		}
	}
	/**
	 * Turns the oil and temperature switches on in the realtime state and off in every other
	 * state.
	 */
	private void checkOSAndTempSwitch(){
		if (mCurrentState != REALTIME) {
			mGeneral.setOilSwitch(false);
			mGeneral.setTemperatureSwitch(false);
		}else{
			mGeneral.setOilSwitch(true);
			mGeneral.setTemperatureSwitch(true);
		}
	}
	/**
	 * One flag for pushed state uploads. The realtime and OBD queries turn it on, and
	 * onDestroyView turns it off.
	 */
	private void setAllSwitch(boolean flag) {
		mGeneral.setUploadStateInfo(flag);
	}

	@Override
	public void onDestroy() {
		if (DEBUG) {
			Log.d(TAG, "onDestroy()");
		}
		Log.e(TAG,"onDestroy()");
		// Stops background work: cancels the query, stops the timer and resets isRefreshFirst.
		// unLoad on the parent closes a load that a cancelled task's onPreExecute may have opened,
		// since a cancelled task never reaches onPostExecute.
		freeQueryRealtimeFaultAsyncTask();
		shutdownRealtimeStateTimer();
		isRefreshFirst = true;
		if (mParentFragment != null) {
			((FragmentProfile)mParentFragment).unLoad();
		}
		super.onDestroy();
		mMainActivity = null;
	}

	@Override
	public void onDestroyView() {
		Log.e(TAG,"onDestroyView()");
		// Undoes onCreateView. It stops the timer and the task, asks the device to stop state
		// uploads, and unregisters the device message callback registered there.
		super.onDestroyView();
		shutdownRealtimeStateTimer();
		if (mQueryRealtimeFaultAsyncTask != null) {
			boolean isCancel = mQueryRealtimeFaultAsyncTask.cancel(true);
			Log.d(TAG, "isCancel=" + isCancel);
			mQueryRealtimeFaultAsyncTask = null;
		}
		setAllSwitch(false);
		BaseBiz.unRegisterDevMsgCallback(this);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// mContext also serves as an attached flag: several renderers skip work while it is null,
		// and onDetach clears it.
		mContext = activity;
		mMainActivity = (MainActivity) activity;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mContext = null;
	}

	public void setParentFragment(Fragment parentFragment) {

		// When the parent is a FragmentProfile, it receives load and unLoad calls around the first
		// query after a tab change.
		mParentFragment = parentFragment;
	}

	/**
	 * IO, ACC, 脉冲计数
	 *
	 * @param obj
	 * @throws JSONException
	 */
	private void analysisIoAccFn(JSONObject obj) throws JSONException {
		// Parses IO, ACC and FN from one PARAM object. Each IO entry becomes an IOInfo whose
		// fields are set only when their keys exist. Without an IO key, mIOInfoList keeps its
		// previous array; the query path nulls it first, the push path does not. The ACC and pulse
		// objects are replaced on every call and keep their default values when their key is
		// missing, while a missing A or N inside them throws JSONException to the caller.
		if (obj.has("IO")) {
			JSONArray ioStatusArray = obj.getJSONArray("IO");
			Log.v(TAG, "IOStatusArray.length() =" + ioStatusArray.length());
			if (ioStatusArray != null) {
				mIOInfoList = new IOInfo[ioStatusArray.length()];
				for (int i = 0; i < ioStatusArray.length(); i++) {
					IOInfo ioStatus = new IOInfo();
					JSONObject ioInfo = ioStatusArray.getJSONObject(i);
					if (ioInfo.has("S")) {
						ioStatus.status = ioInfo.getInt("S");
					}

					if (ioInfo.has("U")) {
						ioStatus.use = ioInfo.getInt("U");
					}
					if (ioInfo.has("NAME")) {
						ioStatus.name = ioInfo.getString("NAME");
					}
					if(ioInfo.has("NSER")){
						ioStatus.nser = ioInfo.getString("NSER");
					}
					mIOInfoList[i] = ioStatus;
				}
			}
		}

		mAccInfo = new AccInfo();
		if (obj.has("ACC")) {
			JSONObject accInfo = obj.getJSONObject("ACC");
			if (accInfo != null) {
				mAccInfo.nAcc = accInfo.getInt("A");
			}
		}
		Log.v(TAG, "accInfo.nAcc =" + mAccInfo.nAcc);

		mPluseInfo = new PluseInfo();
		if (obj.has("FN")) {
			JSONObject pluseInfo = obj.getJSONObject("FN");
			if (pluseInfo != null) {
				mPluseInfo.nCount = pluseInfo.getInt("N");
			}
		}
	}

	/**
	 * Returns the indexes of the set bits among the low 32, lowest first. Example: 0b1011 (11)
	 * gives [0, 1, 3]. Bits 32 and above are ignored.
	 */
	private List<Integer> bit2DeviceList(long channelBit) {
		if (DEBUG) {
			Log.d(TAG, "bit2DeviceList(" + channelBit + ")");
		}
		List<Integer> list = new ArrayList<Integer>();
		for (int i = 0; i < 32; ++i) {
			if (((channelBit >> i) & 0x01L) == 0x01L) {
				list.add(i);
			}
		}
		if (DEBUG) {
			Log.d(TAG, "bit2DeviceList(void) list=" + list);
		}
		return list;
	}

	/**
	 * Spreads mV5FaultReportEntity into the GPS set, the per-channel video map and the per-disk
	 * storage map. The collections must be empty beforehand, which resetViewValue ensures, or
	 * faults from earlier reports stay. One fault entry can land in all three collections when it
	 * has both channel and storage children.
	 */
	private void parseFault() {
		V5FaultEntity[] v5FaultEntityArray = mV5FaultReportEntity.v5FaultArray;
		if (v5FaultEntityArray != null) {
			for (int i = 0; i < v5FaultEntityArray.length; ++i) {
				V5FaultEntity v5FaultEntity = v5FaultEntityArray[i];
				if (v5FaultEntity == null) {
					continue;
				}

				if ((v5FaultEntity.faultId == 1) || (v5FaultEntity.faultId == 2)) {
					// GPS Fault
					mGpsSet.add(Integer.valueOf(v5FaultEntity.faultId));
				}

				V5FaultChildEntity v5FaultChildEntity = v5FaultEntity.v5FaultChildEntity;
				if (v5FaultChildEntity == null) {
					continue;
				}
				// Video fault
				V5FaultChannelEntity v5FaultChannelEntity = v5FaultChildEntity.v5FaultChannelEntity;
				if (v5FaultChannelEntity != null) {
					// Only channels set in both the mask and the bit field count. Example: mask
					// 0b0110 and bit 0b0011 give 0b0010, so only channel 1 receives this fault id.
					long channelMask = v5FaultChannelEntity.channelMask;
					long channelBit = v5FaultChannelEntity.channelBit;
					List<Integer> channelList = bit2DeviceList(channelBit & channelMask);
					for (Integer channel : channelList) {
						Set<Integer> videoFaultSet = mVideoFaultMap.get(channel);
						if (videoFaultSet == null) {
							videoFaultSet = new HashSet<Integer>();
						}
						videoFaultSet.add(Integer.valueOf(v5FaultEntity.faultId));
						mVideoFaultMap.put(channel, videoFaultSet);
					}
				}

				// StorageFault
				V5FaultStorageEntity[] v5FaultStorageEntityArray = v5FaultChildEntity.v5FaultStorageEntityArray;
				if (v5FaultStorageEntityArray != null) {
					for (int j = 0; j < v5FaultStorageEntityArray.length; ++j) {
						V5FaultStorageEntity v5FaultStorageEntity = v5FaultStorageEntityArray[j];
						int diskIndex = v5FaultStorageEntity.index;
						int diskType = v5FaultStorageEntity.type;
						// Packs the type above the 4-bit index so one integer identifies a disk.
						// Example: index 1 and type 2 give 1 | 32 = 33, and setStorageFault
						// unpacks 33 & 0x0F = 1 and 33 >> 4 = 2. An index above 15 would overlap
						// the type bits.
						int diskIdetity = diskIndex | (diskType << 4);
						Set<Integer> storageFaultSet = mStorageFaultMap.get(diskIdetity);
						if (storageFaultSet == null) {
							storageFaultSet = new HashSet<Integer>();
						}
						storageFaultSet.add(Integer.valueOf(v5FaultEntity.faultId));
						mStorageFaultMap.put(diskIdetity, storageFaultSet);
					}
				}
			}
		}
	}

	/**
	 * Adds one row per (disk, fault) pair, in ascending packed-key order. The section label goes
	 * only on the very first row. Unlike the video rows, every row repeats the disk's name. Types
	 * 0, 2 and 1 are named hard disk, SD card and flash card; any other type, or a detached
	 * fragment, still adds the row but leaves its name and value empty.
	 */
	private void setStorageFault() {
		Log.d(TAG, "setStorageFault() mStorageFaultMap=" + mStorageFaultMap);
		Set<Map.Entry<Integer, Set<Integer>>> entrySet = mStorageFaultMap.entrySet();
		boolean greenTag_type = true;
		for (Map.Entry<Integer, Set<Integer>> entry : entrySet) {
			int diskIdetity = entry.getKey();
			Set<Integer> faultSet = entry.getValue();
			TableRow child = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item, null, false);
			TextView typeTextView = (TextView) child.findViewById(R.id.base_info_type);
			TextView nameTextView = (TextView) child.findViewById(R.id.base_info_name);
			TextView valueTextView = (TextView) child.findViewById(R.id.base_info_value);

			if (greenTag_type) {
				typeTextView.setText(R.string.hard_disk_fault);
				greenTag_type = false;
			}

			boolean greenTag_name = true;
			for (Integer faultType : faultSet) {
				if (greenTag_name) {
					// The shown number is one-based: diskIndex 0 is shown as 1.
					int diskIndex = diskIdetity & 0x0F;
					int diskType = diskIdetity >> 4;
					if (diskType == 0) {
						// HardDisk
						if (mContext != null) {
							nameTextView.setText(getResources().getString(R.string.hard_disk) + " " + (diskIndex + 1));
							valueTextView.setText(getFaultResourceId(faultType));
						}
					} else {
						if (diskType == 2) {
							// SD card
							if (mContext != null) {
								nameTextView.setText(getResources().getString(R.string.sd_card) + " " + (diskIndex + 1));
								valueTextView.setText(getFaultResourceId(faultType));
							}
						} else {
							if (diskType == 1) {
								// Flash card
								if (mContext != null) {
									nameTextView.setText(getResources().getString(R.string.flash_card) + " " + (diskIndex + 1));
									valueTextView.setText(getFaultResourceId(faultType));
								}
							}
						}
					}
					mTableLayout.addView(child);
					++count;
					greenTag_name = false;
				} else {
					// Further faults of the same disk get fresh rows whose type cell stays empty.
					child = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item, null, false);
					typeTextView = (TextView) child.findViewById(R.id.base_info_type);
					nameTextView = (TextView) child.findViewById(R.id.base_info_name);
					valueTextView = (TextView) child.findViewById(R.id.base_info_value);
					int diskIndex = diskIdetity & 0x0F;
					int diskType = diskIdetity >> 4;
					if (diskType == 0) {
						// HardDisk
						if (mContext != null) {
							nameTextView.setText(getResources().getString(R.string.hard_disk) + " " + (diskIndex + 1));
							valueTextView.setText(getFaultResourceId(faultType));
						}
					} else {
						if (diskType == 2) {
							// SD card
							if (mContext != null) {
								nameTextView.setText(getResources().getString(R.string.sd_card) + " " + (diskIndex + 1));
								valueTextView.setText(getFaultResourceId(faultType));
							}
						} else {
							if (diskType == 1) {
								// Flash card
								if (mContext != null) {
									nameTextView.setText(getResources().getString(R.string.flash_card) + " " + (diskIndex + 1));
									valueTextView.setText(getFaultResourceId(faultType));
								}
							}
						}
					}
					mTableLayout.addView(child);
					++count;
				}
			}
			initialTablelayoutBackground();
		}
		Log.d(TAG, "setStorageFault(void)");
	}

	/**
	 * Adds one row per (channel, fault) pair in ascending channel order, and only while attached.
	 * The first row overall gets the section label. Each channel's first row gets the channel name
	 * with a one-based number (channel 0 shows as 1), and its further faults show only the fault
	 * text.
	 */
	private void setVideoFault() {
		Log.d(TAG, "setVideoFault() mVideoFaultMap=" + mVideoFaultMap);
		if (mContext != null) {
			Set<Map.Entry<Integer, Set<Integer>>> entrySet = mVideoFaultMap.entrySet();
			boolean greenTag_type = true;
			for (Map.Entry<Integer, Set<Integer>> entry : entrySet) {
				TableRow child = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item, null, false);
				TextView typeTextView = (TextView) child.findViewById(R.id.base_info_type);
				TextView nameTextView = (TextView) child.findViewById(R.id.base_info_name);
				TextView valueTextView = (TextView) child.findViewById(R.id.base_info_value);

				if (greenTag_type) {
					typeTextView.setText(R.string.videotape_fault);
					greenTag_type = false;
				}

				int channel = entry.getKey();
				boolean greenTag_name = true;
				Set<Integer> faultSet = entry.getValue();
				for (Integer faultType : faultSet) {
					if (greenTag_name) {
						nameTextView.setText(getResources().getString(R.string.channel) + (channel + 1));
						valueTextView.setText(getFaultResourceId(faultType));
						mTableLayout.addView(child);
						++count;
						greenTag_name = false;
					} else {
						child = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item, null, false);
						typeTextView = (TextView) child.findViewById(R.id.base_info_type);
						nameTextView = (TextView) child.findViewById(R.id.base_info_name);
						valueTextView = (TextView) child.findViewById(R.id.base_info_value);
						valueTextView.setText(getFaultResourceId(faultType));
						mTableLayout.addView(child);
						++count;
					}
				}
			}
			initialTablelayoutBackground();
		}

		Log.d(TAG, "setVideoFault(void)");
	}

	/**
	 * Adds one row per GPS fault id, in HashSet order, with the section label on the first row
	 * only and an empty name cell.
	 */
	private void setGpsFualt() {
		Log.d(TAG, "setGpsFualt() mGpsSet=" + mGpsSet);
		if (mContext != null) {
			boolean greenTag = true;
			for (Integer faultType : mGpsSet) {
				TableRow child = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item, null, false);
				TextView typeTextView = (TextView) child.findViewById(R.id.base_info_type);
				TextView nameTextView = (TextView) child.findViewById(R.id.base_info_name);
				TextView valueTextView = (TextView) child.findViewById(R.id.base_info_value);
				if (greenTag) {
					typeTextView.setText(R.string.gps_fault);
					greenTag = false;
				}
				nameTextView.setText("");
				valueTextView.setText(getFaultResourceId(faultType));
				mTableLayout.addView(child);
				++count;
			}
			initialTablelayoutBackground();
		}
		Log.d(TAG, "setGpsFualt(void)");
	}

	/**
	 * Builds fresh device state rows and fills them from the last known status, if there is one.
	 * It is called after a table reset in the realtime state, and in the others tab when
	 * VersionManager shows voltage there.
	 */
	public void setDeviceStateView() {
		if (DEBUG) {
			Log.d(TAG, "setDeviceState()");
		}

		mDeviceStateView = new DeviceStateView();
		mDeviceStateView.addView();

		DeviceStatus deviceStatus = this.deviceStatus;
		if (null != deviceStatus) {
			setDeviceState(deviceStatus);
		}

		if (DEBUG) {
			Log.d(TAG, "setDeviceState(void)");
		}
	}

	/**
	 * Stores the status both here and in the application object, so a recreated fragment starts
	 * from it, then updates the rows on the UI thread. Before setDeviceStateView has built the
	 * rows, only the stored copies change. Null voltage, temperature or speed leave their row's
	 * previous text, while the battery voltage and car state rows always get their visibility
	 * reapplied.
	 */
	private void setDeviceState(final DeviceStatus deviceStatusInBaseInfo) {
		deviceStatus = deviceStatusInBaseInfo;
		myApp.setTempDeviceStatus(deviceStatusInBaseInfo);
		if (mDeviceStateView == null) {
			return;
		}
		mMainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mMainActivity != null) {
					if (deviceStatusInBaseInfo.getVoltageStr() != null)
						mDeviceStateView.mVoltageValueTextView
								.setText(deviceStatusInBaseInfo.getVoltageStr() + " "
										+ getResources().getString(R.string.device_status_voltage_unit));

					if (deviceStatusInBaseInfo.getTemperature() != null) {
						String temperatureUnit = getResources().getString(R.string.device_status_temperature_unit);
						// tempUnit 1 selects the Fahrenheit label; assembleDeviceStatus already
						// formatted the number with the same unit choice.
						if (1 == tempUnit) {
							temperatureUnit = getResources().getString(R.string.device_status_fahrenheit_unit);
						}
						mDeviceStateView.mTemperatureChildView.setVisibility(isExistTempModule ? View.VISIBLE : View.GONE);
						mDeviceStateView.mTemperatureValueTextView
								.setText(deviceStatusInBaseInfo.getTemperature() + " " + temperatureUnit);
					}

					if (deviceStatusInBaseInfo.getSpeed() != null) {
						String speedUnit = getResources().getString(R.string.device_status_speed_unit_km);
						// Speed unit "0" selects km and any other number mi. A non-numeric value
						// keeps the km default because the parse error is swallowed.
						if (deviceStatusInBaseInfo.getSpeedUnit() != null) {
							try {
								if (Integer.parseInt(deviceStatusInBaseInfo.getSpeedUnit()) == 0) {
									speedUnit = getResources().getString(R.string.device_status_speed_unit_km);
								} else {
									speedUnit = getResources().getString(R.string.device_status_speed_unit_mi);
								}
							} catch (Exception e) {
							}
						}
						mDeviceStateView.mSpeedValueTextView
								.setText(deviceStatusInBaseInfo.getSpeed() + " " + speedUnit);
					}

					if (deviceStatusInBaseInfo.getBatteryVoltage() != null
							&& deviceStatusInBaseInfo.getBatteryVoltage().length() != 0) {
						mDeviceStateView.mBatteryVoltageValueTextView
								.setText(deviceStatusInBaseInfo.getBatteryVoltage() + " "
										+ getResources().getString(R.string.device_status_voltage_unit));
					}
					mDeviceStateView.mBatteryVoltageChildView.setVisibility(isExistBv?View.VISIBLE:View.GONE);

					// A locked status changes only the text; an unlocked one also hides the unlock
					// button.
					if (deviceStatusInBaseInfo.isDeviceLocked()) {
						mDeviceStateView.mCarStateValueTextView
								.setText(getResources().getString(R.string.device_status_car_status_locked));
					} else {
						mDeviceStateView.mCarStateValueTextView
								.setText(getResources().getString(R.string.device_status_car_status_normal));
						mDeviceStateView.mCarStateButton.setVisibility(View.GONE);
					}
					mDeviceStateView.mCarStateChildView.setVisibility(isExistCs? View.VISIBLE : View.GONE);
				}
			}
		});
	}

	/**
	 * Adds a status row and a capacity row for each battery after the realtime rows. When there is
	 * no status, no list, or VersionManager hides batteries, it only refreshes the row
	 * backgrounds. The status text indexes R.array.battery_status by the battery's status code, so
	 * the code must lie within that array. These rows are not counted in count.
	 */
	private void showBatteryInfo() {
		DeviceStatus deviceStatus = this.deviceStatus;
		if (deviceStatus == null || deviceStatus.getBatteryInfoList() == null || !VersionManager.common_base_showBaseInfoBatteryInfo) {
			initialTablelayoutBackground();
			return;
		}

		batteryCount = deviceStatus.getBatteryInfoList().size();
		KLog.e("ai", "FragmentDeviceModuleInfo.setBatteryInfo() " + deviceStatus.getBatteryInfoList());
		mLayoutInflater = LayoutInflater.from(getActivity());
		if (deviceStatus.getBatteryInfoList() != null) {
			for (int i = 0; i < deviceStatus.getBatteryInfoList().size(); i++) {
				DeviceStatus.BatteryInfo batteryInfo = deviceStatus.getBatteryInfoList().get(i);
				TableRow statusRow = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item, null, false);
				TextView typeTextView = (TextView) statusRow.findViewById(R.id.base_info_type);
				TextView nameTextView = (TextView) statusRow.findViewById(R.id.base_info_name);
				TextView valueTextView = (TextView) statusRow.findViewById(R.id.base_info_value);
				typeTextView.setText(getString(R.string.battery) + " " + batteryInfo.getBatteryIndex());
				nameTextView.setText(R.string.status);
				String status = getResources().getStringArray(R.array.battery_status)[batteryInfo.getStatus()];
				valueTextView.setText(status);
				TableRow capacityRow = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item, null, false);
				TextView typeTextView1 = (TextView) capacityRow.findViewById(R.id.base_info_type);
				TextView nameTextView1 = (TextView) capacityRow.findViewById(R.id.base_info_name);
				TextView valueTextView1 = (TextView) capacityRow.findViewById(R.id.base_info_value);
				nameTextView1.setText(R.string.capacity);
				valueTextView1.setText(batteryInfo.getBatteryCapacity() + "%");

				// runOnUiThread runs the action at once when already on the UI thread, as it is
				// from onPostExecute, so both rows are in the table before the background pass
				// below.
				getActivity().runOnUiThread(() -> {
					mTableLayout.addView(statusRow);
					mTableLayout.addView(capacityRow);
				});
			}
			initialTablelayoutBackground();
		}
	}

	/**
	 * Moves the cached oil and temperature rows to the end of the table. Removing first avoids
	 * adding a view that still has a parent, which Android rejects with IllegalStateException.
	 * After resetViewValue the removal finds nothing and the add alone restores the rows.
	 */
	private void setOilAndTempView() {
		for (TableRow v : mOilChildRowList) {
			mTableLayout.removeView(v);
			mTableLayout.addView(v);
		}
		for (TableRow v : mTempChildRowList) {
			mTableLayout.removeView(v);
			mTableLayout.addView(v);
		}
	}

	/**
	 * 油路信号
	 */
	private void setOilState() {
		// Renders mOilData on the UI thread, but only while the realtime tab is showing and an
		// activity is attached. When the sensor count matches the cached rows, those rows are
		// updated in place. Otherwise the old rows are removed, count drops by their number, and
		// new rows are inflated, appended, counted and cached. mOilData is emptied after
		// rendering; outside the realtime tab it is kept until the next OS message replaces it.
		if (mOilData == null || mOilData.isEmpty()) {
			return;
		}

		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mMainActivity != null&&mCurrentState == REALTIME) {

					if (mOilData.size() != mOilChildRowList.size()) {
						for (int i = 0; i < mOilChildRowList.size(); i++) {
							mTableLayout.removeView(mOilChildRowList.get(i));
							count--;
						}
						mOilChildRowList.clear();
					}
					boolean isFirst = true;
					for (int i = 0; i < mOilData.size(); i++) {
						int index = 0;
						TableRow child= null;
						if (mOilData.size() == mOilChildRowList.size()) {
							child = mOilChildRowList.get(i);
						} else {
							child = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item, null,
									false);
						}

						mOilTypeTv = (TextView) child.findViewById(R.id.base_info_type);
						mOilNameTv = (TextView) child.findViewById(R.id.base_info_name);
						mOilValueTv = (TextView) child.findViewById(R.id.base_info_value);

						HashMap<String, String> map = mOilData.get(i);
						// OSS only advances the numbering and is not displayed, so when OSS is
						// present the oil line is numbered 2.
						if (map.containsKey("OSS")) {
							String OSS = map.get("OSS");
							++index;
						}
						if (map.containsKey("OIL")) {
							String OIL = map.get("OIL");
							++index;
							try {
								// OIL and PER arrive in hundredths: OIL "1234" shows as 12.34 and
								// PER "5000" as 50.0 %. A non-numeric value skips its line but
								// still uses up its number. OIL always replaces the cell text,
								// while PER, AD and VER replace it only when they are the first
								// counted field and append otherwise.
								String strOil = String.valueOf(Double.parseDouble(OIL) / 100);
								mOilValueTv
										.setText(index + "." + getResources().getString(R.string.realtime_oilstatus_oil) + " "
												+ strOil + "\n");
							} catch (Exception e) {

							}
						}
						if (map.containsKey("PER")) {
							String PER = map.get("PER");
							++index;
							try {
								String strPer = String.valueOf(Double.parseDouble(PER) / 100) + " %";
								if (index == 1) {
									mOilValueTv.setText(
											index + "." + getResources().getString(R.string.realtime_oilstatus_per) + " "
													+ strPer + "\n");
								} else {
									mOilValueTv.append(
											index + "." + getResources().getString(R.string.realtime_oilstatus_per) + " "
													+ strPer + "\n");
								}
							} catch (Exception e) {

							}
						}
						if (map.containsKey("AD")) {
							String ad = map.get("AD");
							++index;
							if (index == 1) {
								mOilValueTv.setText(
										index + "." + getResources().getString(R.string.realtime_oilstatus_ad) + " " + ad
												+ "\n");
							} else {
								mOilValueTv.append(
										index + "." + getResources().getString(R.string.realtime_oilstatus_ad) + " " + ad
												+ "\n");
							}
						}
						if (map.containsKey("VER")) {
							String ver = map.get("VER");
							++index;
							if (index == 1) {
								mOilValueTv.setText(
										index + "." + getResources().getString(R.string.realtime_oilstatus_ver) + " "
												+ ver);
							} else {
								mOilValueTv.append(
										index + "." + getResources().getString(R.string.realtime_oilstatus_ver) + " "
												+ ver);
							}
						}
						// The name cell shows the sensor id when SID is present, or else the
						// unknown-sensor label if any field was counted.
						if (map.containsKey("SID")) {
							String SID = map.get("SID");
							mOilNameTv.setText(getResources().getString(R.string.realtime_oilstatus_sid) + " " + SID);
						} else {
							if (index > 0) {
								mOilNameTv.setText(getResources().getString(R.string.realtime_oilstatus_sid_unkown));
							}
						}

						// Only the first sensor's row carries the section label.
						if (isFirst) {
							isFirst = false;
							mOilTypeTv.setText(getResources().getString(R.string.realtime_oilstatus));
						}
						// New rows are appended, counted and cached only on the rebuild path;
						// reused rows are already in the table.
						if(mOilData.size() != mOilChildRowList.size()) {
							mTableLayout.removeView(child);
							mTableLayout.addView(child);
							++count;
							mOilChildRowList.add(child);
						}
					}

					mOilData.clear();
					initialTablelayoutBackground();
				}
			}
		});
	}

	/**
	 * 温湿度信号
	 */
	private void setTempState() {
		// Follows the same reuse-or-rebuild scheme as setOilState for the TH sensors, but it
		// renders in any tab, not only realtime. Unlike the oil list, mTempData is emptied only
		// here, after every entry gathered since the last render has been drawn.
		if (mTempData == null || mTempData.isEmpty()) {
			return;
		}
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mMainActivity != null) {
					if (mTempData.size() != mTempChildRowList.size()) {
						for (int i = 0; i < mTempChildRowList.size(); i++) {
							mTableLayout.removeView(mTempChildRowList.get(i));
							count--;
						}
						mTempChildRowList.clear();
					}
					boolean isFirst = true;
					for (int i = 0; i < mTempData.size(); i++) {
						int index = 0;
						TableRow child = null;
						if(mTempData.size() == mTempChildRowList.size()){
							child = mTempChildRowList.get(i);
						}else{
							child = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item, null,
									false);
						}

						mTempTypeTv = (TextView) child.findViewById(R.id.base_info_type);
						mTempNameTv = (TextView) child.findViewById(R.id.base_info_name);
						mTempValueTv = (TextView) child.findViewById(R.id.base_info_value);

						HashMap<String, String> map = mTempData.get(i);
						if (map.containsKey("THS")) {
							String THS = map.get("THS");
							++index;
							try {
								// THS 1 shows as connected and any other number as not connected;
								// a non-numeric THS skips the line but uses up its number.
								int temp = Integer.parseInt(THS);
								String strTHS = temp == 1
										? getResources().getString(R.string.realtime_tempstatus_ths_conn)
										: getResources().getString(R.string.realtime_tempstatus_ths_noconn);
								mTempValueTv.setText(
										index + "." + getResources().getString(R.string.realtime_tempstatus_ths) + " "
												+ strTHS + "\n");
							} catch (Exception e) {
							}
						}
						if (map.containsKey("TV")) {
							String TV = map.get("TV");
							++index;
							try {
								// TV is in hundredths of a degree Celsius: "2550" shows as 25.5
								// with the Celsius label, or is converted with temperatureCToF
								// when tempUnit is 1. HV is in hundredths too, so "4500" shows as
								// 45.0 %.
								String strTV = String.valueOf(Double.parseDouble(TV) / 100) + " "
										+ getString(R.string.device_status_temperature_unit);
								if (1 == tempUnit) {
									strTV = String.valueOf(FormatAndTransitUtil
											.temperatureCToF(Double.parseDouble(TV) / 100)) + " "
											+ getString(R.string.device_status_fahrenheit_unit);
								}
								if (index == 1) {
									mTempValueTv.setText(
											index + "." + getResources().getString(R.string.realtime_tempstatus_tv)
													+ " " + strTV + "\n");
								} else {
									mTempValueTv.append(
											index + "." + getResources().getString(R.string.realtime_tempstatus_tv)
													+ " " + strTV + "\n");
								}
							} catch (Exception e) {
							}
						}
						if (map.containsKey("HV")) {
							String HV = map.get("HV");
							++index;
							try {
								String strHV = String.valueOf(Double.parseDouble(HV) / 100) + " %";

								if (index == 1) {
									mTempValueTv.setText(
											index + "." + getResources().getString(R.string.realtime_tempstatus_hv)
													+ " " + strHV);
								} else {
									mTempValueTv.append(
											index + "." + getResources().getString(R.string.realtime_tempstatus_hv)
													+ " " + strHV);
								}
							} catch (Exception e) {
							}
						}
						if (map.containsKey("SID")) {
							String SID = map.get("SID");
							mTempNameTv.setText(getResources().getString(R.string.realtime_tempstatus_sid) + " " + SID);
						} else {
							if (index > 0) {
								mTempNameTv.setText(
										getResources().getString(R.string.realtime_tempstatus_sid_unknown));
							}
						}

						if (isFirst) {
							isFirst = false;
							mTempTypeTv.setText(getResources().getString(R.string.realtime_tempstatus));
						}
						if(mTempData.size() != mTempChildRowList.size()) {
							mTableLayout.removeView(child);
							mTableLayout.addView(child);
							++count;
							mTempChildRowList.add(child);
						}
					}
					mTempData.clear();
					initialTablelayoutBackground();
				}
			}
		});
	}

	/**
	 * Adds one block for each enabled server with a non-empty address, numbering the shown blocks
	 * from 1 so skipped slots leave no gap. It loops getCmsn times and indexes the parallel arrays
	 * by the same slot, so each array must hold at least that many entries. Each block adds 5 to
	 * count.
	 */
	public void setServerStatus() {
		int maxcCount = mServerState.getCmsn();
		int[] enables = mServerState.getEnables();
		int cs[] = mServerState.getCs();
		String add[] = mServerState.getAdd();
		int cpt[] = mServerState.getCpt();
		int m[] = mServerState.getM();
		int k = 0;
		for (int i = 0; i < maxcCount; i++) {
			if (StringUtils.isEmpty(add[i]) || enables[i] != 1) {
				continue;
			}
			++k;
			// Each server block is a nested TableLayout; initialTablelayoutBackground colors its
			// visible children one by one.
			TableLayout child = (TableLayout) mLayoutInflater.inflate(R.layout.device_profile_base_info_server_item_even, null, false);
			View layoutProrocolType = child.findViewById(R.id.layout_prorocol_type);
			if(!VersionManager.common_base_showBaseInfoServerStatusProtocolType){
				layoutProrocolType.setVisibility(View.GONE);
			}
			TextView typeTextView = (TextView) child.findViewById(R.id.base_info_server_type);
			TextView statusTextView = (TextView) child.findViewById(R.id.base_info_server_status);
			TextView netTypeTextView = (TextView) child.findViewById(R.id.base_info_server_net_type);
			TextView protocolType = (TextView) child.findViewById(R.id.base_info_server_protocol_type);
			TextView addressTextView = (TextView) child.findViewById(R.id.base_info_server_reg_address);
			TextView registerTextView = (TextView) child.findViewById(R.id.base_info_server_port_number);

			typeTextView.setText(getResources().getString(R.string.server_type) + " " + k);
			// A connection state of zero or below shows as disconnected.
			if (cs[i] <= 0) {
				statusTextView.setText(getResources().getString(R.string.server_disconnected));
			} else {
				statusTextView.setText(getResources().getString(R.string.server_connected));
			}

			int commModule = m[i];
			netTypeTextView.setText(TypeUtils.getCommunicationModule(getActivity().getApplicationContext(), commModule));
			int current_protocol = mServerState.getCpt()[i];
			protocolType.setText(TypeUtils.getProtocolType(getActivity().getApplicationContext(), current_protocol));
			if (add[i] != null) {
				// The address is split as host:port. Example: "abc:7000" shows host abc and port
				// 7000. Anything that does not split into exactly two parts leaves both cells
				// empty, and a non-numeric port leaves only the port cell empty.
				String[] adds = add[i].split(":");
				if (adds.length == 2) {
					addressTextView.setText(adds[0]);
					try {
						Integer.valueOf(adds[1]);
						registerTextView.setText(adds[1]);
					} catch (NumberFormatException e) {

						e.printStackTrace();
					}
				}
			}
			mTableLayout.addView(child);

			count += 5;
		}
		initialTablelayoutBackground();
	}

	/**
	 * Rebuilds the table with IO, ACC and pulse rows on the UI thread, and only while IOINTERFACE
	 * is the state, so a pushed IO message cannot overwrite another tab. With the others-tab flag
	 * off, everything shows in the IO tab. With the flag on, IO rows show only in the IO tab and
	 * the ACC and pulse rows only in the others tab.
	 */
	public void setIOStatus(final IOInfo[] ioInfoAray, final AccInfo accInfo, final PluseInfo pluseInfo) {
		getActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (mMainActivity != null&&mCurrentState == IOINTERFACE) {
					resetViewValue();
					if (ioInfoAray != null) {
						for (int i = 0; i < ioInfoAray.length; ++i) {
							if (ioInfoAray[i] == null) {
								continue;
							}
							if (DEBUG) {
								Log.d(TAG, "ioInfo[" + i + "].status=" + ioInfoAray[i].status + " ioInfo[" + i
										+ "].use=" + ioInfoAray[i].use);
							}

							TableRow child = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item,
									null, false);
							child.setBackgroundResource(R.drawable.profile_text_item_bg_default);
							TextView typeTextView = (TextView) child.findViewById(R.id.base_info_type);
							TextView nameTextView = (TextView) child.findViewById(R.id.base_info_name);
							TextView valueTextView = (TextView) child.findViewById(R.id.base_info_value);

							// The type cell shows the configured NSER name, or the IO label with a
							// one-based number.
							if(VersionManager.common_base_showBaseInfoIOConfiguredName){
								typeTextView.setText(ioInfoAray[i].nser);
							}else{
								typeTextView.setText(getResources().getString(R.string.io) + " " + (i + 1));
							}

							nameTextView.setText(getResources().getString(R.string.io_status_status));
							// The inputs at indexes 2 and 3 are relabelled as panic buttons when
							// VersionManager enables this and GlobalDataUtils isSpad() returns
							// false.
							if(VersionManager.common_base_showBaseInfoIOpanicBtnName&&!GlobalDataUtils.getInstance().isSpad()){
								/**
								 * 危急按钮
								 */
								if (i == 2){
									typeTextView.setText(getString(R.string.panic_btn_1));
								}else if (i == 3){
									typeTextView.setText(getString(R.string.panic_btn_2));
								}
							}
							// Status codes: 0 shows low in the dimmed color; 1 high, 2 open
							// circuit and 3 closed circuit show in the execute_failed color;
							// anything else shows not acquired.
							if (ioInfoAray[i].status == 0) {
								valueTextView.setText(getResources().getString(R.string.io_status_status_low));
								valueTextView.setTextColor(
										getResources().getColor(R.color.text_half_transparent));
							} else if (ioInfoAray[i].status == 1) {
								valueTextView.setText(getResources().getString(R.string.io_status_status_hight));
								valueTextView.setTextColor(
										getResources().getColor(R.color.execute_failed));
							} else if (ioInfoAray[i].status == 2) {
								valueTextView
										.setText(getResources().getString(R.string.io_status_status_open_circuit));
								valueTextView.setTextColor(
										getResources().getColor(R.color.execute_failed));
							} else if (ioInfoAray[i].status == 3) {
								valueTextView
										.setText(getResources().getString(R.string.io_status_status_closed_circuit));
								valueTextView.setTextColor(
										getResources().getColor(R.color.execute_failed));
							} else {
								valueTextView.setText(
										getResources().getString(R.string.io_status_status_not_acquired));
								valueTextView.setTextColor(
										getResources().getColor(R.color.text_half_transparent));
							}

							// The second row of each pair shows the configured use, looked up
							// through getIOUseResourceId, with an empty type cell.
							TableRow child1 = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item,
									null, false);
							child.setBackgroundResource(R.drawable.profile_text_item_bg_default);
							TextView typeTextView1 = (TextView) child1.findViewById(R.id.base_info_type);
							TextView nameTextView1 = (TextView) child1.findViewById(R.id.base_info_name);
							TextView valueTextView1 = (TextView) child1.findViewById(R.id.base_info_value);

							child1.setBackgroundResource(R.drawable.profile_text_item_bg);
							typeTextView1.setText("");
							nameTextView1.setText(getResources().getString(R.string.io_status_use));
							valueTextView1.setText(getIOUseResourceId(ioInfoAray[i].use));

							// The IO pair is added unless the others-tab flag is on and this is
							// the others tab.
							if (!VersionManager.common_base_showBaseIfoAccPauseInOthersTab||
									(VersionManager.common_base_showBaseIfoAccPauseInOthersTab&&!isInOthersTab)) {
								mTableLayout.addView(child);
								mTableLayout.addView(child1);
								count += 2;
							}
						}
					}

					if (accInfo != null) {
						if (DEBUG) {
							Log.d(TAG, "accInfo.nAcc=" + accInfo.nAcc);
						}

						TableRow child = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item,
								null, false);
						child.setBackgroundResource(R.drawable.profile_text_item_bg_default);
						TextView typeTextView = (TextView) child.findViewById(R.id.base_info_type);
						TextView nameTextView = (TextView) child.findViewById(R.id.base_info_name);
						TextView valueTextView = (TextView) child.findViewById(R.id.base_info_value);
						typeTextView.setText(getResources().getString(R.string.acc));
						nameTextView.setText(getResources().getString(R.string.acc_status));
						// nAcc -1 means not acquired, 1 means on, and any other value means off.
						if (accInfo.nAcc == -1) {
							valueTextView.setText(getResources().getString(R.string.io_status_status_not_acquired));
						} else if (accInfo.nAcc == 1) {
							valueTextView.setText(getResources().getString(R.string.acc_status_on));
						} else {
							valueTextView.setText(getResources().getString(R.string.acc_status_off));
						}

						// The ACC row is added when the flag is off or this is the others tab; the
						// pulse row below follows the same rule.
						if(!VersionManager.common_base_showBaseIfoAccPauseInOthersTab||
								(VersionManager.common_base_showBaseIfoAccPauseInOthersTab&&isInOthersTab)) {
							mTableLayout.addView(child);
							++count;
						}
					}

					if (pluseInfo != null) {
						if (DEBUG) {
							Log.d(TAG, "pluseInfo.nCount=" + pluseInfo.nCount);
						}

						TableRow child = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item,
								null, false);
						child.setBackgroundResource(R.drawable.profile_text_item_bg_default);
						TextView typeTextView = (TextView) child.findViewById(R.id.base_info_type);
						TextView nameTextView = (TextView) child.findViewById(R.id.base_info_name);
						TextView valueTextView = (TextView) child.findViewById(R.id.base_info_value);
						typeTextView.setText(getResources().getString(R.string.pulse));
						nameTextView.setText(getResources().getString(R.string.pulse_count));

						// A count of -1 means not acquired; otherwise the raw count is shown.
						if (pluseInfo.nCount == -1) {
							valueTextView.setText(getResources().getString(R.string.io_status_status_not_acquired));
						} else {
							valueTextView.setText("" + pluseInfo.nCount);
						}
						if(!VersionManager.common_base_showBaseIfoAccPauseInOthersTab||
								(VersionManager.common_base_showBaseIfoAccPauseInOthersTab&&isInOthersTab)) {
							mTableLayout.addView(child);
							++count;
						}
					}
					initialTablelayoutBackground();

				}
			}
		});

	}

	/**
	 * Colors rows with alternating backgrounds. It counts each TableRow, and each non-GONE child
	 * inside a nested TableLayout, in table order, so a hidden protocol row does not break the
	 * alternation. Example: rows with k = 1, 2, 3 get item_bg, item_bg_default, item_bg.
	 */
	private void initialTablelayoutBackground(){
		int k = 0;
		for (int j=0; j < mTableLayout.getChildCount(); j ++ ) {
			View view = mTableLayout.getChildAt(j);
			if(view instanceof TableRow){
				++k;
				view.setBackgroundResource((k) % 2 == 0 ? R.drawable.profile_text_item_bg_default : R.drawable.profile_text_item_bg);

			}else if(view instanceof TableLayout){
				for(int i=0;i<((TableLayout)view).getChildCount();i++){
					View view1 = ((TableLayout)view).getChildAt(i);
					if(view1.getVisibility()!= View.GONE){
						++k;
						view1.setBackgroundResource((k) % 2 == 0? R.drawable.profile_text_item_bg_default : R.drawable.profile_text_item_bg);
					}
				}
			}
		}
	}

	/**
	 * Updates the OBD and six-axis rows on the UI thread. Either argument may be null to leave its
	 * rows alone, which is how deviceMsgCallback sends them in two calls. Does nothing until an
	 * OBDDataView exists.
	 */
	public void setOBDData(final OBDInfo obdInfo,final X6Info x6Info) {
		if (mOBDDataView == null) {
			return;
		}
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mMainActivity != null) {
					if (obdInfo != null) {
						// All OBD and six-axis values arrive in hundredths: S 6050 shows as 60.5
						// followed by the speed unit.
						mOBDDataView.mOBDValueTextViewS.setText(
								String.valueOf((double) obdInfo.S / 100) + " " + getResources().getString(R.string.obd_unit_speed));
						mOBDDataView.mOBDValueTextViewR.setText(String.valueOf((double) obdInfo.R / 100) + " "
								+ getResources().getString(R.string.obd_unit_rotation));
						mOBDDataView.mOBDValueTextViewWT.setText(String.valueOf((double) obdInfo.WT / 100) + " "
								+ getResources().getString(R.string.obd_unit_temperature));
						mOBDDataView.mOBDValueTextViewT
								.setText(String.valueOf((double) obdInfo.T / 100) + " " + getResources().getString(R.string.obd_unit_distance));
						mOBDDataView.mOBDValueTextViewTY
								.setText(String.valueOf((double) obdInfo.TY / 100) + " " + getResources().getString(R.string.obd_unit_oil));
						mOBDDataView.mOBDValueTextViewDL
								.setText(String.valueOf((double) obdInfo.DL / 100) + " " + getResources().getString(R.string.obd_unit_distance));
						mOBDDataView.mOBDValueTextViewDY
								.setText(String.valueOf((double) obdInfo.DY / 100) + " " + getResources().getString(R.string.obd_unit_oil));

						// Brake 0 shows no and a positive value shows yes; a negative value leaves
						// the previous text.
						if (obdInfo.B == 0) {
							mOBDDataView.mOBDValueTextViewB.setText(getResources().getString(R.string.obd_brake_no));
						} else if (obdInfo.B > 0) {
							mOBDDataView.mOBDValueTextViewB.setText(getResources().getString(R.string.obd_brake_yes));
						}

						mOBDDataView.mOBDValueTextViewA.setText(String.valueOf((double) obdInfo.A / 100));

						// Engine hours are formatted by getTimeFromSeconds; the row exists only
						// when VersionManager enables it.
						if(mOBDDataView!=null&&mOBDDataView.mEngineHoursValue!=null){
							StringBuilder time = getTimeFromSeconds(obdInfo.getRuntime());
							mOBDDataView.mEngineHoursValue.setText(time.toString());
						}
					}

					if (x6Info != null) {
						mOBDDataView.mZhouValueTextViewX.setText(String.valueOf((double) x6Info.X / 100) + " "
								+ getResources().getString(R.string.zhou_unit_g));
						mOBDDataView.mZhouValueTextViewY.setText(String.valueOf((double) x6Info.Y / 100) + " "
								+ getResources().getString(R.string.zhou_unit_g));
						mOBDDataView.mZhouValueTextViewZ.setText(String.valueOf((double) x6Info.Z / 100) + " "
								+ getResources().getString(R.string.zhou_unit_g));
						mOBDDataView.mZhouValueTextViewAX.setText(String.valueOf((double) x6Info.AX / 100) + " "
								+ getResources().getString(R.string.zhou_unit_rad));
						mOBDDataView.mZhouValueTextViewAY.setText(String.valueOf((double) x6Info.AY / 100) + " "
								+ getResources().getString(R.string.zhou_unit_rad));
						mOBDDataView.mZhouValueTextViewAZ.setText(String.valueOf((double) x6Info.AZ / 100) + " "
								+ getResources().getString(R.string.zhou_unit_rad));
					}

				}
			}
		});
	}

	/**
	 * Looks up a string resource by name, io_status_use_ followed by the code, so use 3 looks up
	 * io_status_use_3. getIdentifier returns 0 when no such resource exists, and the none string
	 * is used instead.
	 */
	public int getIOUseResourceId(int use) {
		int useString = getResources().getIdentifier("io_status_use_" + use, "string",
				getContext().getPackageName());
		if (0 == useString) {
			return R.string.none;
		} else {
			return useString;
		}
	}

	/**
	 * Empties the table and the fault collections and zeroes count; every full rebuild starts
	 * here. The cached oil and temperature rows and the OBD and device state holders stay
	 * referenced, so they can be reused or re-added.
	 */
	private void resetViewValue() {
		mTableLayout.removeAllViews();
		count = 0;
		mVideoFaultMap.clear();
		mStorageFaultMap.clear();
		mGpsSet.clear();
	}

	/**
	 * Pads the table with blank rows until count reaches 7. Example: count 4 adds 3 rows, and a
	 * count of 7 or more adds none.
	 */
	public void fillItem() {
		Log.d(TAG, "fillItem() count=" + count);
		int fill = 7 - count;
		Log.d(TAG, "fillItem() fill=" + fill);
		if (fill > 0) {
			for (int i = 0; i < fill; ++i) {
				TableRow child = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item, null, false);
				TextView valueTextView = (TextView) child.findViewById(R.id.base_info_value);
				valueTextView.setText("");
				mTableLayout.addView(child);
				++count;
			}
		}
	}

	/**
	 * Restarts the Timer: the first run is immediate, then one every PERIOD ms on the timer's own
	 * thread. A run only checks the state there, and skips in every state but REALTIME. The task
	 * itself is created on the UI thread, where AsyncTask must be started, and replaces any task
	 * still running.
	 */
	public void startupRealtimeStateTimer() {
		shutdownRealtimeStateTimer();

		mRealTimeStateTimer = new Timer();
		mRealTimeStateTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				if (mCurrentState == REALTIME ) {
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							freeQueryRealtimeFaultAsyncTask();
							mQueryRealtimeFaultAsyncTask = new QueryRealtimeFaultAsyncTask();
							mQueryRealtimeFaultAsyncTask.executeOnExecutor(BaseBiz.getMultiExe(), REALTIME);
						}
					});
				}
			}
		}, 0, PERIOD);
	}

	/**
	 * Cancelling stops future ticks; a restart already posted to the UI thread still runs.
	 */
	public void shutdownRealtimeStateTimer() {
		if (mRealTimeStateTimer != null) {
			mRealTimeStateTimer.cancel();
			mRealTimeStateTimer = null;
		}
	}

	/**
	 * Cancels and drops the current task without starting a new one, so its onPostExecute does not
	 * run.
	 */
	private void freeQueryRealtimeFaultAsyncTask() {
		if (mQueryRealtimeFaultAsyncTask != null) {
			mQueryRealtimeFaultAsyncTask.cancel(true);
			mQueryRealtimeFaultAsyncTask = null;
		}
	}

	/**
	 * Handles pushed device messages, decoded as UTF-8 JSON and dispatched by KEY. UPLOADGPSINFO
	 * updates OBD, six-axis, device state, oil and temperature; UPDATEIOSTATUS redraws the IO
	 * rows; UPLOADBWCINFO posts a Bwc event. Messages without PARAM are dropped. Every view change
	 * on this path goes through runOnUiThread, post, or the main-thread event bus.
	 */
	@Override
	public void deviceMsgCallback(STNetDevMsgType stNetDevMsgType, byte[] data, int i, int i1) {
		if (data == null) {
			return;
		}
		String json = new String(data, 0, data.length, Charset.forName("utf-8"));
		LogManager.d(TAG, "deviceMsgCallback json is " + json);
		try {
			JSONObject jsonObject = new JSONObject(json);
			/**
			 * 上传所有状态（油量、温度、OBD信息）
			 */
			if (jsonObject.has("KEY") && jsonObject.getString("KEY").equals("UPLOADGPSINFO")) {
				if (!jsonObject.has("PARAM")) {
					return;
				}
				String paramObj = jsonObject.getString("PARAM");
				LogManager.d(TAG, "paramObj is " + paramObj);
				JSONObject paramJsonObject =  new JSONObject(paramObj);
				// Sets isExistCs from whether LOCKSTA is present and reads the lock flag only
				// then. A message without LOCKSTA marks the car state row to be hidden at the next
				// setDeviceState and keeps the last lock value.
				if (isExistCs = paramJsonObject.has("LOCKSTA")){
					isDeviceLocked = (paramJsonObject.getInt("LOCKSTA") == 1);
				}
				LogManager.d(TAG, "---->" + paramObj);
				Gson gson = new Gson();
				// Gson maps PARAM into BaseInfoEntity; a section missing from PARAM comes back
				// null from its getter and is skipped below.
				BaseInfoEntity baseInfoEntity = gson.fromJson(paramObj, BaseInfoEntity.class);
				OBDInfo obdInfo = baseInfoEntity.getObdInfo();
				setOBDData(obdInfo,null);
				if (obdInfo != null && VersionManager.common_base_showBaseInfoOBDConnectStatus) {
					setObdConnectStatus(obdInfo.getObdConnectStatus());

					// The engine hours are written again through post on the view itself, from the
					// same runtime seconds.
					StringBuilder time = getTimeFromSeconds(obdInfo.getRuntime());
					if(mOBDDataView!=null&&mOBDDataView.mEngineHoursValue!=null){
						mOBDDataView.mEngineHoursValue.post(() -> {
							mOBDDataView.mEngineHoursValue.setText(time.toString());
						});
					}

				}
				setOBDData(null,baseInfoEntity.getX6Info());

				if (baseInfoEntity.getGpsInfo() != null) {
					// GPS speed arrives in hundredths and is divided by 1.609344 and then by 100;
					// for example, 16093 gives 99.997 before retainTowDecimal. The unit "1" passed
					// along selects the mi label in setDeviceState. A speed of zero sends nothing.
					double equivalentMilesSpeed = baseInfoEntity.getGpsInfo().getSpeed();
					if (0 != equivalentMilesSpeed) {
						setDeviceState(new DeviceStatus(null, null,FormatAndTransitUtil.retainTowDecimal(equivalentMilesSpeed / 1.609344 / 100), "1"));
					}
				}

				// A full status, when present, is normalized by assembleDeviceStatus and replaces
				// the partial one built from GPS speed.
				DeviceStatus deviceStatus = baseInfoEntity.getDeviceStatus();
				if (null != deviceStatus) {
					setDeviceState(assembleDeviceStatus(deviceStatus));
				}

				// Oil rows are rebuilt only when the message has an OS array; otherwise the
				// existing rows keep their text. The TH block below works the same way.
				if (jsonObject.has("PARAM")&&paramJsonObject.has("OS")) {
					assembleOilState(paramJsonObject);
					setOilState();
				}


				if (jsonObject.has("PARAM")&&paramJsonObject.has("TH")) {
					assembleTempretuareState(paramJsonObject);
					setTempState();
				}

			} else if (jsonObject.has("KEY") && jsonObject.getString("KEY").equals("UPDATEIOSTATUS")) {
				if (!jsonObject.has("PARAM")) {
					return;
				}
				// Parses on the callback's thread into the shared mIOInfoList, mAccInfo and
				// mPluseInfo, then hands them to the UI thread through setIOStatus.
				JSONObject obj = jsonObject.getJSONObject("PARAM");
				analysisIoAccFn(obj);
				Log.v(TAG, "pluseInfo.nCount =" + mPluseInfo.nCount);
				setIOStatus(mIOInfoList, mAccInfo, mPluseInfo);
			} else if (jsonObject.has("KEY") && jsonObject.getString("KEY").equals("UPLOADBWCINFO")) {
				if (!jsonObject.has("PARAM")) {
					return;
				}
				JSONObject jsonObj = jsonObject.getJSONObject("PARAM");
				Gson gson = new Gson();
				if(jsonObj.has("BWCS")){
					String bwcStatus = jsonObj.getString("BWCS");
					if (bwcStatus == null) {
						return;
					}
					// BWCS holds a JSON array as a string. Each element is mapped to BwcStatus,
					// and the batch reaches updateBwcStatus through the event bus, which runs it
					// on the main thread.
					JSONArray bwcArray = new JSONArray(bwcStatus);

					BwcStatus[] bwcStatusArray = new BwcStatus[bwcArray.length()];
					for (int index = 0; index < bwcArray.length(); index++){
						bwcStatusArray[index] = gson.fromJson(bwcArray.getString(index), BwcStatus.class);
					}
					BwcInfo bwcInfo = new BwcInfo();
					bwcInfo.setBwcStatus(bwcStatusArray);
					EventBus.getDefault().post(new MsgEvent.UpdateBwcStatus(bwcInfo));
				}

			}
		} catch (JSONException e) {
			// A parsing error ends handling at that point; updates already made for the message
			// stay.
			Log.d(TAG, e.getMessage());
		}

	}

	/**
	 * Formats a duration given in seconds. Examples: 3725 gives "1 Hours 2 Minutes 5 Seconds", 125
	 * gives "2 Minutes 5 Seconds", and 0 or less gives an empty builder. Zero parts are left out,
	 * so 3600 gives "1 Hours ".
	 */
	private StringBuilder getTimeFromSeconds(int seconds) {
		StringBuilder sb = new StringBuilder();
		if (seconds >= 3600) {
			sb.append(seconds / 3600);
			sb.append(" Hours ");
			seconds %= 3600;
			if (seconds >= 60) {
				int minutes = seconds / 60;
				int remainSeconds = seconds % 60;
				sb.append(minutes);
				sb.append(" Minutes ");
				if (remainSeconds > 0) {
					sb.append(remainSeconds);
					sb.append(" Seconds");
				}
			}
		} else if (seconds >= 60) {
			int minutes = seconds / 60;
			int remainSeconds = seconds % 60;
			sb.append(minutes);
			sb.append(" Minutes ");
			if (remainSeconds > 0) {
				sb.append(remainSeconds);
				sb.append(" Seconds");
			}
		} else if (seconds > 0) {
			sb.append(seconds);
			sb.append(" Seconds");
		}
		return sb;
	}

	/**
	 * Status 0 shows the connected string and any other value not connected. The update is posted
	 * to the connection row so it runs on the UI thread.
	 */
	private void setObdConnectStatus(final int status) {
		if(mOBDDataView == null)
			return;

		 mOBDDataView.mOBDChildViewConnectStatus.post(new Runnable() {
			@Override
			public void run() {

				mOBDDataView.mOBDValueTextViewConnectStatus.setText(status == 0 ? R.string.realtime_tempstatus_ths_conn
						: R.string.realtime_tempstatus_ths_noconn);
			}
		});
	}

	/**
	 * 处理电压，电量和温度单位
	 * @param deviceStatus
	 *            原始数据
	 * @return 返回处理后的结果
	 */
	private DeviceStatus assembleDeviceStatus(DeviceStatus deviceStatus) {
		// Normalizes a pushed status in place and returns the same object. Voltage and battery
		// voltage are in hundredths: 1250 becomes retainTowDecimal(12.5). A missing battery
		// voltage is treated as 0 and hides its row through isExistBv.
		double voltage = deviceStatus.getVoltage();
		String deviceTemp = deviceStatus.getCarTemp();
		String cpuTemp = deviceStatus.getDeviceTemp();
		String speedUnit = deviceStatus.getSpeedUnit();
		String batteryVoltage =  deviceStatus.getBatteryVoltage();
		isExistBv = !TextUtils.isEmpty(batteryVoltage);

		String speed = deviceStatus.getSpeed();

		double dbBatteryVoltage = Double.parseDouble(!isExistBv ? "0" : batteryVoltage);

		batteryVoltage = FormatAndTransitUtil.retainTowDecimal((dbBatteryVoltage / 100));
		/** 默认外部存在 */
		isExistTempModule = true;
		// The temperature comes from getCarTemp and falls back to getDeviceTemp when that is
		// missing, empty or zero. When both are, the temperature row is marked hidden and "0.0" is
		// formatted instead. getFormatedTemperature receives true when tempUnit is 1.
		if (deviceTemp == null || "".equals(deviceTemp) || 0 == Double.parseDouble(deviceTemp)) {
			if (cpuTemp == null || "".equals(cpuTemp) || 0 == Double.parseDouble(cpuTemp)) {
				/** 不存在 */
				isExistTempModule = false;
				deviceTemp = "0.0";
			}else {
				deviceTemp = cpuTemp;
			}
		}
		String temperature = null;
		// 0表示摄氏度，1表示华氏度
		if (1 == tempUnit) {
			temperature = FormatAndTransitUtil.getFormatedTemperature(deviceTemp, true);
		} else {
			temperature = FormatAndTransitUtil.getFormatedTemperature(deviceTemp, false);
		}
		deviceStatus.setVoltageStr(FormatAndTransitUtil.retainTowDecimal(voltage / 100));
		deviceStatus.setTemperature(temperature);
		// Speed and voltage arrive in hundredths. Example: speed "5000" becomes 50.00. Without a
		// speed it stays null, and setDeviceState leaves the speed shown as it was.
		deviceStatus.setSpeed(TextUtils.isEmpty(speed) ? null : FormatAndTransitUtil.retainTowDecimal(Double.parseDouble(speed)/100));
		deviceStatus.setSpeedUnit(speedUnit);
		deviceStatus.setBatteryVoltage(batteryVoltage);
		// The lock state comes from the LOCKSTA field parsed earlier in deviceMsgCallback, not
		// from the pushed status.
		deviceStatus.setDeviceLocked(isDeviceLocked);
		return deviceStatus;
	}

	/**
	 * 处理温湿度信号
	 * @param jsonObject
	 * @throws JSONException
	 */
	private void assembleTempretuareState(JSONObject jsonObject) throws JSONException {
		// Appends one map per TH entry with the keys it has, skipping entries that have none of
		// SID, THS, TV or HV. The list is not cleared here, so unrendered entries accumulate until
		// setTempState runs.
		JSONArray array = new JSONArray(jsonObject.getString("TH"));
		for (int i = 0; i < array.length(); i++) {
			JSONObject obj = array.getJSONObject(i);
			HashMap<String, String> map = new HashMap<>();
			if (obj.has("SID")) {
				String SID = obj.getString("SID");
				map.put("SID", SID);
			}
			if (obj.has("THS")) {
				String THS = obj.getString("THS");
				map.put("THS", THS);
			}
			if (obj.has("TV")) {
				String TV = obj.getString("TV");
				map.put("TV", TV);
			}
			if (obj.has("HV")) {
				String HV = obj.getString("HV");
				map.put("HV", HV);
			}
			if (!map.isEmpty()) {
				mTempData.add(map);
			}
		}
	}

	/**
	 * 处理油路信号
	 * @param jsonObject
	 * @throws JSONException
	 */
	private void assembleOilState(JSONObject jsonObject) throws JSONException {
		// Replaces mOilData with one map per OS entry, skipping entries that have none of the six
		// keys.
		JSONArray array = new JSONArray(jsonObject.getString("OS"));
		mOilData.clear();
		for (int i = 0; i < array.length(); i++) {
			JSONObject obj = array.getJSONObject(i);
			HashMap<String, String> map = new HashMap<>();
			if (obj.has("SID")) {
				String SID = obj.getString("SID");
				map.put("SID", SID);
			}
			if (obj.has("OIL")) {
				String OIL = obj.getString("OIL");
				map.put("OIL", OIL);
			}
			if (obj.has("AD")) {
				String AD = obj.getString("AD");
				map.put("AD", AD);
			}
			if (obj.has("PER")) {
				String PER = obj.getString("PER");
				map.put("PER", PER);
			}
			if (obj.has("VER")) {
				String VER = obj.getString("VER");
				map.put("VER", VER);
			}
			if (obj.has("OSS")) {
				String OSS = obj.getString("OSS");
				map.put("OSS", OSS);
			}
			if (!map.isEmpty()) {
				mOilData.add(map);
			}
		}
	}

	/**
	 * Holds the device state rows (voltage, temperature, speed, battery voltage and car state):
	 * addView builds them and setDeviceState fills them.
	 */
	public class DeviceStateView {
		TableRow mVoltageChildView;
		TextView mVoltageTypeTextView;
		TextView mVoltageNameTextView;
		TextView mVoltageValueTextView;
		TableRow mTemperatureChildView;
		TextView mTemperatureTypeTextView;
		TextView mTemperatureNameTextView;
		TextView mTemperatureValueTextView;
		TableRow mSpeedChildView;
		TextView mSpeedTypeTextView;
		TextView mSpeedNameTextView;
		TextView mSpeedValueTextView;
		TableRow mBatteryVoltageChildView;
		TextView mBatteryVoltageTypeTextView;
		TextView mBatteryVoltageNameTextView;
		TextView mBatteryVoltageValueTextView;
		TableRow mCarStateChildView;
		TextView mCarStateTypeTextView;
		TextView mCarStateNameTextView;
		TextView mCarStateValueTextView;
		Button mCarStateButton;

		/**
		 * Appends the rows with placeholder values. Voltage and temperature are always added.
		 * Speed, battery voltage and car state are added only when VersionManager does not move
		 * voltage to the others tab and this is not the others tab.
		 */
		public void addView() {
			mVoltageChildView = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item, null, false);
			mVoltageTypeTextView = (TextView) mVoltageChildView.findViewById(R.id.base_info_type);
			mVoltageNameTextView = (TextView) mVoltageChildView.findViewById(R.id.base_info_name);
			mVoltageValueTextView = (TextView) mVoltageChildView.findViewById(R.id.base_info_value);
			mVoltageTypeTextView.setText(getResources().getString(R.string.device_status));
			mVoltageNameTextView.setText(getResources().getString(R.string.device_status_voltage));
			mVoltageValueTextView.setText(String.valueOf((double) 0) + " "
					+ getResources().getString(R.string.device_status_voltage_unit));
			mTableLayout.addView(mVoltageChildView);
			count++;

			mTemperatureChildView = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item, null,
					false);
			mTemperatureTypeTextView = (TextView) mTemperatureChildView.findViewById(R.id.base_info_type);
			mTemperatureNameTextView = (TextView) mTemperatureChildView.findViewById(R.id.base_info_name);
			mTemperatureValueTextView = (TextView) mTemperatureChildView.findViewById(R.id.base_info_value);
			mTemperatureTypeTextView.setText("");
			// In the others tab the temperature row is labelled as CPU temperature.
			mTemperatureNameTextView.setText(
					getResources().getString(isInOthersTab?R.string.base_info_others_cpu_temerature:R.string.base_info_others_temerature));
			mTemperatureValueTextView.setText(String.valueOf((double) 0) + " "
					+ getResources().getString(R.string.device_status_temperature_unit));
			mTableLayout.addView(mTemperatureChildView);
			count++;

			mSpeedChildView = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item, null, false);
			mSpeedTypeTextView = (TextView) mSpeedChildView.findViewById(R.id.base_info_type);
			mSpeedNameTextView = (TextView) mSpeedChildView.findViewById(R.id.base_info_name);
			mSpeedValueTextView = (TextView) mSpeedChildView.findViewById(R.id.base_info_value);
			mSpeedTypeTextView.setText("");
			mSpeedNameTextView.setText(getResources().getString(R.string.device_status_speed));
			mSpeedValueTextView.setText(String.valueOf((double) 0) + " "
					+ getResources().getString(R.string.device_status_speed_unit_km));

			if((!VersionManager.common_base_showBaseInfoVoltageInOthersTab&&!isInOthersTab)){
				mTableLayout.addView(mSpeedChildView);
				count++;
			}

			mBatteryVoltageChildView = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item, null,
					false);
			mBatteryVoltageTypeTextView = (TextView) mBatteryVoltageChildView.findViewById(R.id.base_info_type);
			mBatteryVoltageNameTextView = (TextView) mBatteryVoltageChildView.findViewById(R.id.base_info_name);
			mBatteryVoltageValueTextView = (TextView) mBatteryVoltageChildView.findViewById(R.id.base_info_value);
			mBatteryVoltageTypeTextView.setText("");
			mBatteryVoltageNameTextView.setText(getResources().getString(R.string.device_status_battery_voltage));
			mBatteryVoltageValueTextView.setText(String.valueOf((double) 0) + " "
					+ getResources().getString(R.string.device_status_voltage_unit));

			if((!VersionManager.common_base_showBaseInfoVoltageInOthersTab&&!isInOthersTab)){
				mTableLayout.addView(mBatteryVoltageChildView);
				count++;
			}
			mCarStateChildView = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item, null, false);
			mCarStateTypeTextView = (TextView) mCarStateChildView.findViewById(R.id.base_info_type);
			mCarStateNameTextView = (TextView) mCarStateChildView.findViewById(R.id.base_info_name);
			mCarStateValueTextView = (TextView) mCarStateChildView.findViewById(R.id.base_info_value);
			mCarStateButton = (Button) mCarStateChildView.findViewById(R.id.base_info_btn);

			mCarStateButton.setText(R.string.device_status_car_status_btn_unlock);
			mCarStateButton.setVisibility(View.GONE);
			mCarStateButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Unlock calls setCarLockState(false) on an io thread and only logs the result
					// or the error on the main thread.
					Observable.fromCallable(() -> mGeneral.setCarLockState(false))
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(integer -> KLog.e("ai", "unlock car result:" + String.valueOf(integer)),
									throwable -> Log.e("ai", throwable.getMessage()));
				}
			});
			mCarStateTypeTextView.setText("");
			mCarStateNameTextView.setText(getResources().getString(R.string.device_status_car_status));
			mCarStateValueTextView.setText(getResources().getString(R.string.device_status_car_status_normal));
			mCarStateButton.setText(getResources().getString(R.string.device_status_car_status_btn_unlock));

			if((!VersionManager.common_base_showBaseInfoVoltageInOthersTab&&!isInOthersTab)){
				mTableLayout.addView(mCarStateChildView);
				count++;
			}
			initialTablelayoutBackground();
		}
	}

	/**
	 * Holds the OBD, engine hours, VIN and six-axis rows that setOBDData, setObdConnectStatus and
	 * getVIN update.
	 */
	public class OBDDataView {
		TableRow mOBDChildViewConnectStatus;
		TextView mOBDTypeConnectStatus;
		TextView mOBDNameConnectStatus;
		TextView mOBDValueTextViewConnectStatus;

		TableRow mOBDChildViewS;
		TextView mOBDTypeTextViewS;
		TextView mOBDNameTextViewS;
		TextView mOBDValueTextViewS;

		TableRow mOBDChildViewR;
		TextView mOBDTypeTextViewR;
		TextView mOBDNameTextViewR;
		TextView mOBDValueTextViewR;

		TableRow mOBDChildViewWT;
		TextView mOBDTypeTextViewWT;
		TextView mOBDNameTextViewWT;
		TextView mOBDValueTextViewWT;

		TableRow mOBDChildViewT;
		TextView mOBDTypeTextViewT;
		TextView mOBDNameTextViewT;
		TextView mOBDValueTextViewT;

		TableRow mOBDChildViewTY;
		TextView mOBDTypeTextViewTY;
		TextView mOBDNameTextViewTY;
		TextView mOBDValueTextViewTY;

		TableRow mOBDChildViewDL;
		TextView mOBDTypeTextViewDL;
		TextView mOBDNameTextViewDL;
		TextView mOBDValueTextViewDL;

		TableRow mOBDChildViewDY;
		TextView mOBDTypeTextViewDY;
		TextView mOBDNameTextViewDY;
		TextView mOBDValueTextViewDY;

		TableRow mOBDChildViewB;
		TextView mOBDTypeTextViewB;
		TextView mOBDNameTextViewB;
		TextView mOBDValueTextViewB;

		TableRow mOBDChildViewA;
		TextView mOBDTypeTextViewA;
		TextView mOBDNameTextViewA;
		TextView mOBDValueTextViewA;

		TableRow mEngineHoursTableRow;
		TextView mEngineHoursType;
		TextView mEngineHoursName;
		TextView mEngineHoursValue;

		TableRow mVINTableRow;
		TextView mVINType;
		TextView mVINName;
		TextView mVINValue;

		TableRow mZhouChildViewX;
		TextView mZhouTypeTextViewX;
		TextView mZhouNameTextViewX;
		TextView mZhouValueTextViewX;

		TableRow mZhouChildViewY;
		TextView mZhouTypeTextViewY;
		TextView mZhouNameTextViewY;
		TextView mZhouValueTextViewY;

		TableRow mZhouChildViewZ;
		TextView mZhouTypeTextViewZ;
		TextView mZhouNameTextViewZ;
		TextView mZhouValueTextViewZ;

		TableRow mZhouChildViewAX;
		TextView mZhouTypeTextViewAX;
		TextView mZhouNameTextViewAX;
		TextView mZhouValueTextViewAX;

		TableRow mZhouChildViewAY;
		TextView mZhouTypeTextViewAY;
		TextView mZhouNameTextViewAY;
		TextView mZhouValueTextViewAY;

		TableRow mZhouChildViewAZ;
		TextView mZhouTypeTextViewAZ;
		TextView mZhouNameTextViewAZ;
		TextView mZhouValueTextViewAZ;

		TableRow mZhouChildViewCalibrate;
		TextView mZhouTypeTextViewCalibrate;
		TextView mZhouNameTextViewCalibrate;
		TextView mZhouValueTextViewCalibrate;
		Button mZhouAdjustButton;

		/**
		 * Clears the table, builds every row, then adds those the tab calls for. OBD rows show
		 * unless VersionManager gives 6-axis its own tab and this is that tab. The simple style
		 * keeps only the rows with the speed, rotation and distance units, and the engine hours
		 * and VIN rows depend on their own flags. Six-axis rows and the calibrate button show
		 * unless a separate 6-axis tab exists and this is not it. None of these rows are counted
		 * in count.
		 */
		public void addView() {
			resetViewValue();

			mOBDChildViewConnectStatus = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item,
					null, false);
			mOBDTypeConnectStatus = (TextView) mOBDChildViewConnectStatus.findViewById(R.id.base_info_type);
			mOBDNameConnectStatus = (TextView) mOBDChildViewConnectStatus.findViewById(R.id.base_info_name);
			mOBDValueTextViewConnectStatus = (TextView) mOBDChildViewConnectStatus.findViewById(R.id.base_info_value);
			mOBDTypeConnectStatus.setText(getResources().getString(R.string.obd));
			mOBDNameConnectStatus.setText(getResources().getString(R.string.device_module_bluetooth_connstatus));
			mOBDValueTextViewConnectStatus.setText(getResources().getString(R.string.realtime_tempstatus_ths_noconn));


			mOBDChildViewS = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item, null, false);
			mOBDChildViewS.setBackgroundResource(R.drawable.profile_text_item_bg);
			mOBDTypeTextViewS = (TextView) mOBDChildViewS.findViewById(R.id.base_info_type);
			mOBDNameTextViewS = (TextView) mOBDChildViewS.findViewById(R.id.base_info_name);
			mOBDValueTextViewS = (TextView) mOBDChildViewS.findViewById(R.id.base_info_value);

			// When the connection row is shown it carries the OBD label, so the speed row's type
			// cell is left empty.
			if(VersionManager.common_base_showBaseInfoOBDConnectStatus){
				mOBDTypeTextViewS.setText("");
			}else {
				mOBDTypeTextViewS.setText(getResources().getString(R.string.obd));
			}

			mOBDNameTextViewS.setText(getResources().getString(R.string.obd_S));
			mOBDValueTextViewS.setText(
					String.valueOf((double) 0) + " " + getResources().getString(R.string.obd_unit_speed));

			mOBDChildViewR = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item, null, false);
			mOBDChildViewR.setBackgroundResource(R.drawable.profile_text_item_bg_default);
			mOBDTypeTextViewR = (TextView) mOBDChildViewR.findViewById(R.id.base_info_type);
			mOBDNameTextViewR = (TextView) mOBDChildViewR.findViewById(R.id.base_info_name);
			mOBDValueTextViewR = (TextView) mOBDChildViewR.findViewById(R.id.base_info_value);
			mOBDTypeTextViewR.setText("");
			mOBDNameTextViewR.setText(getResources().getString(R.string.obd_R));
			mOBDValueTextViewR.setText(
					String.valueOf((double) 0) + " " + getResources().getString(R.string.obd_unit_rotation));

			mOBDChildViewWT = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item, null, false);
			mOBDChildViewWT.setBackgroundResource(R.drawable.profile_text_item_bg);
			mOBDTypeTextViewWT = (TextView) mOBDChildViewWT.findViewById(R.id.base_info_type);
			mOBDNameTextViewWT = (TextView) mOBDChildViewWT.findViewById(R.id.base_info_name);
			mOBDValueTextViewWT = (TextView) mOBDChildViewWT.findViewById(R.id.base_info_value);
			mOBDTypeTextViewWT.setText("");
			mOBDNameTextViewWT.setText(getResources().getString(R.string.obd_WT));
			mOBDValueTextViewWT.setText(
					String.valueOf((double) 0) + " " + getResources().getString(R.string.obd_unit_temperature));

			mOBDChildViewT = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item, null, false);
			mOBDChildViewT.setBackgroundResource(R.drawable.profile_text_item_bg_default);
			mOBDTypeTextViewT = (TextView) mOBDChildViewT.findViewById(R.id.base_info_type);
			mOBDNameTextViewT = (TextView) mOBDChildViewT.findViewById(R.id.base_info_name);
			mOBDValueTextViewT = (TextView) mOBDChildViewT.findViewById(R.id.base_info_value);
			mOBDTypeTextViewT.setText("");
			mOBDNameTextViewT.setText(getResources().getString(R.string.obd_T));
			mOBDValueTextViewT.setText(
					String.valueOf((double) 0) + " " + getResources().getString(R.string.obd_unit_distance));

			mOBDChildViewTY = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item, null, false);
			mOBDTypeTextViewTY = (TextView) mOBDChildViewTY.findViewById(R.id.base_info_type);
			mOBDNameTextViewTY = (TextView) mOBDChildViewTY.findViewById(R.id.base_info_name);
			mOBDValueTextViewTY = (TextView) mOBDChildViewTY.findViewById(R.id.base_info_value);
			mOBDTypeTextViewTY.setText("");
			mOBDNameTextViewTY.setText(getResources().getString(R.string.obd_TY));
			mOBDValueTextViewTY
					.setText(String.valueOf((double) 0) + " " + getResources().getString(R.string.obd_unit_oil));

			mOBDChildViewDL = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item, null, false);
			mOBDTypeTextViewDL = (TextView) mOBDChildViewDL.findViewById(R.id.base_info_type);
			mOBDNameTextViewDL = (TextView) mOBDChildViewDL.findViewById(R.id.base_info_name);
			mOBDValueTextViewDL = (TextView) mOBDChildViewDL.findViewById(R.id.base_info_value);
			mOBDTypeTextViewDL.setText("");
			mOBDNameTextViewDL.setText(getResources().getString(R.string.obd_DL));
			mOBDValueTextViewDL.setText(
					String.valueOf((double) 0) + " " + getResources().getString(R.string.obd_unit_distance));

			mOBDChildViewDY = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item, null, false);
			mOBDTypeTextViewDY = (TextView) mOBDChildViewDY.findViewById(R.id.base_info_type);
			mOBDNameTextViewDY = (TextView) mOBDChildViewDY.findViewById(R.id.base_info_name);
			mOBDValueTextViewDY = (TextView) mOBDChildViewDY.findViewById(R.id.base_info_value);
			mOBDTypeTextViewDY.setText("");
			mOBDNameTextViewDY.setText(getResources().getString(R.string.obd_DY));
			mOBDValueTextViewDY
					.setText(String.valueOf((double) 0) + " " + getResources().getString(R.string.obd_unit_oil));

			mOBDChildViewB = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item, null, false);
			mOBDTypeTextViewB = (TextView) mOBDChildViewB.findViewById(R.id.base_info_type);
			mOBDNameTextViewB = (TextView) mOBDChildViewB.findViewById(R.id.base_info_name);
			mOBDValueTextViewB = (TextView) mOBDChildViewB.findViewById(R.id.base_info_value);
			mOBDTypeTextViewB.setText("");
			mOBDNameTextViewB.setText(getResources().getString(R.string.obd_B));
			mOBDValueTextViewB.setText(getResources().getString(R.string.obd_brake_no));

			mOBDChildViewA = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item, null, false);
			mOBDTypeTextViewA = (TextView) mOBDChildViewA.findViewById(R.id.base_info_type);
			mOBDNameTextViewA = (TextView) mOBDChildViewA.findViewById(R.id.base_info_name);
			mOBDValueTextViewA = (TextView) mOBDChildViewA.findViewById(R.id.base_info_value);
			mOBDTypeTextViewA.setText("");
			mOBDNameTextViewA.setText(getResources().getString(R.string.obd_A));
			mOBDValueTextViewA.setText(String.valueOf((double) 0));

			if(!VersionManager.common_base_showBaseIfo6AxisInSingleTab||
					(VersionManager.common_base_showBaseIfo6AxisInSingleTab&&!isIn6AxisTab)){
				if (VersionManager.common_base_showBaseInfoOBDConnectStatus){
					mTableLayout.addView(mOBDChildViewConnectStatus);
				}
				mTableLayout.addView(mOBDChildViewS);
				mTableLayout.addView(mOBDChildViewR);
				mTableLayout.addView(mOBDChildViewT);

				if(!VersionManager.common_base_showBaseInfoOBDsimpleStyle) {
					mTableLayout.addView(mOBDChildViewWT);
					mTableLayout.addView(mOBDChildViewTY);
					mTableLayout.addView(mOBDChildViewDL);
					mTableLayout.addView(mOBDChildViewDY);
					mTableLayout.addView(mOBDChildViewB);
					mTableLayout.addView(mOBDChildViewA);

				}

				if(VersionManager.common_base_showBaseInfoOBDEngineHours){
					mEngineHoursTableRow = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item, null, false);
					mEngineHoursType = (TextView) mEngineHoursTableRow.findViewById(R.id.base_info_type);
					mEngineHoursName = (TextView) mEngineHoursTableRow.findViewById(R.id.base_info_name);
					mEngineHoursValue = (TextView) mEngineHoursTableRow.findViewById(R.id.base_info_value);
					mEngineHoursType.setText("");
					mEngineHoursName.setText(getResources().getString(R.string.engine_hour));
					mEngineHoursValue.setText("");
					mTableLayout.addView(mEngineHoursTableRow);
				}

				if(VersionManager.common_base_showBaseInfoOBDvinNumber){
					mVINTableRow = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item, null,false);
					mVINType = (TextView) mVINTableRow.findViewById(R.id.base_info_type);
					mVINName = (TextView) mVINTableRow.findViewById(R.id.base_info_name);
					mVINValue = (TextView) mVINTableRow.findViewById(R.id.base_info_value);
					mVINType.setText("");
					mVINName.setText(getString(R.string.vin));
					// Shows a VIN fetched earlier, so a rebuilt view does not wait for getVIN's
					// next answer.
					mVINValue.setText(TextUtils.isEmpty(VIN)?"":VIN);
					mTableLayout.addView(mVINTableRow);
				}

			}

			mZhouChildViewX = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item, null, false);
			mZhouTypeTextViewX = (TextView) mZhouChildViewX.findViewById(R.id.base_info_type);
			mZhouNameTextViewX = (TextView) mZhouChildViewX.findViewById(R.id.base_info_name);
			mZhouValueTextViewX = (TextView) mZhouChildViewX.findViewById(R.id.base_info_value);
			mZhouTypeTextViewX.setText(getResources().getString(R.string.zhou));
			mZhouNameTextViewX.setText(getResources().getString(R.string.zhou_X));
			mZhouValueTextViewX.setText(
					String.valueOf((double) 0) + " " + getResources().getString(R.string.zhou_unit_g));

			mZhouChildViewY = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item, null, false);
			mZhouChildViewY.setBackgroundResource(R.drawable.profile_text_item_bg);
			mZhouTypeTextViewY = (TextView) mZhouChildViewY.findViewById(R.id.base_info_type);
			mZhouNameTextViewY = (TextView) mZhouChildViewY.findViewById(R.id.base_info_name);
			mZhouValueTextViewY = (TextView) mZhouChildViewY.findViewById(R.id.base_info_value);
			mZhouTypeTextViewY.setText("");
			mZhouNameTextViewY.setText(getResources().getString(R.string.zhou_Y));
			mZhouValueTextViewY.setText(
					String.valueOf((double) 0) + " " + getResources().getString(R.string.zhou_unit_g));

			mZhouChildViewZ = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item, null, false);
			mZhouTypeTextViewZ = (TextView) mZhouChildViewZ.findViewById(R.id.base_info_type);
			mZhouNameTextViewZ = (TextView) mZhouChildViewZ.findViewById(R.id.base_info_name);
			mZhouValueTextViewZ = (TextView) mZhouChildViewZ.findViewById(R.id.base_info_value);
			mZhouTypeTextViewZ.setText("");
			mZhouNameTextViewZ.setText(getResources().getString(R.string.zhou_Z));
			mZhouValueTextViewZ.setText(
					String.valueOf((double) 0) + " " + getResources().getString(R.string.zhou_unit_g));

			mZhouChildViewAX = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item, null, false);
			mZhouTypeTextViewAX = (TextView) mZhouChildViewAX.findViewById(R.id.base_info_type);
			mZhouNameTextViewAX = (TextView) mZhouChildViewAX.findViewById(R.id.base_info_name);
			mZhouValueTextViewAX = (TextView) mZhouChildViewAX.findViewById(R.id.base_info_value);
			mZhouTypeTextViewAX.setText("");
			mZhouNameTextViewAX.setText(getResources().getString(R.string.zhou_AX));
			mZhouValueTextViewAX.setText(
					String.valueOf((double) 0) + " " + getResources().getString(R.string.zhou_unit_rad));

			mZhouChildViewAY = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item, null, false);
			mZhouTypeTextViewAY = (TextView) mZhouChildViewAY.findViewById(R.id.base_info_type);
			mZhouNameTextViewAY = (TextView) mZhouChildViewAY.findViewById(R.id.base_info_name);
			mZhouValueTextViewAY = (TextView) mZhouChildViewAY.findViewById(R.id.base_info_value);
			mZhouTypeTextViewAY.setText("");
			mZhouNameTextViewAY.setText(getResources().getString(R.string.zhou_AY));
			mZhouValueTextViewAY.setText(
					String.valueOf((double) 0) + " " + getResources().getString(R.string.zhou_unit_rad));

			mZhouChildViewAZ = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item, null, false);
			mZhouTypeTextViewAZ = (TextView) mZhouChildViewAZ.findViewById(R.id.base_info_type);
			mZhouNameTextViewAZ = (TextView) mZhouChildViewAZ.findViewById(R.id.base_info_name);
			mZhouValueTextViewAZ = (TextView) mZhouChildViewAZ.findViewById(R.id.base_info_value);
			mZhouTypeTextViewAZ.setText("");
			mZhouNameTextViewAZ.setText(getResources().getString(R.string.zhou_AZ));
			mZhouValueTextViewAZ.setText(
					String.valueOf((double) 0) + " " + getResources().getString(R.string.zhou_unit_rad));

			mZhouChildViewCalibrate = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_base_info_item, null,
					false);
			mZhouNameTextViewCalibrate = (TextView) mZhouChildViewCalibrate.findViewById(R.id.base_info_name);
			mZhouAdjustButton = (Button) mZhouChildViewCalibrate.findViewById(R.id.base_info_btn);
			mZhouAdjustButton.setVisibility(View.VISIBLE);
			mZhouNameTextViewCalibrate.setText(getResources().getString(R.string.zhou_unit_adjust));
			mZhouAdjustButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Calibration switches to ADJUST_X6 and runs the adjust calls in a new task.
					// onPostExecute keeps the table as it is for that state and then returns to
					// OBDDATA.
					isRefreshFirst = true;
					mCurrentState = ADJUST_X6;
					if (mQueryRealtimeFaultAsyncTask != null) {
						mQueryRealtimeFaultAsyncTask.cancel(true);
						mQueryRealtimeFaultAsyncTask = null;
					}
					mQueryRealtimeFaultAsyncTask = new QueryRealtimeFaultAsyncTask();
					mQueryRealtimeFaultAsyncTask.executeOnExecutor(BaseBiz.getMultiExe(), ADJUST_X6);
				}
			});

			if(!VersionManager.common_base_showBaseIfo6AxisInSingleTab||
					(VersionManager.common_base_showBaseIfo6AxisInSingleTab&&isIn6AxisTab)) {
				mTableLayout.addView(mZhouChildViewX);
				mTableLayout.addView(mZhouChildViewY);
				mTableLayout.addView(mZhouChildViewZ);
				mTableLayout.addView(mZhouChildViewAX);
				mTableLayout.addView(mZhouChildViewAY);
				mTableLayout.addView(mZhouChildViewAZ);
				mTableLayout.addView(mZhouChildViewCalibrate);
			}
			initialTablelayoutBackground();
		}

	}

	/**
	 * Runs one query per start. doInBackground fetches data for the given state into shared
	 * fields, and onPostExecute clears the table on the UI thread and renders according to
	 * mCurrentState. A cancelled task skips onPostExecute, which is why every restart cancels the
	 * previous task.
	 */
	private class QueryRealtimeFaultAsyncTask extends AsyncTask<Integer, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The parent is asked to load only for the first query after a tab change;
			// onPostExecute makes the matching unLoad call.
			if(isRefreshFirst && mParentFragment instanceof FragmentProfile){
				((FragmentProfile)mParentFragment).load();
			}
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// ADJUST_X6 keeps the existing OBD rows; every other state rebuilds the table from
			// empty.
			if (mCurrentState != ADJUST_X6) {
				resetViewValue();
			}
			if(isRefreshFirst && mParentFragment instanceof FragmentProfile){
				((FragmentProfile)mParentFragment).unLoad();
			}
			// Reads the unit from MDVR.GSP.TM. A number sets tempUnit, the strings "null" and
			// "unknown" reset it to 0, and a missing key keeps the previous value. Parse errors
			// are printed and ignored.
			if(!TextUtils.isEmpty(tempUnitString)){
				try {
					JSONObject json = new JSONObject(tempUnitString);
					if(json.has("MDVR")){
						JSONObject jsonobj=json.getJSONObject("MDVR");
						if(jsonobj.has("GSP")){
							JSONObject jsonobjJsonObject=jsonobj.getJSONObject("GSP");
							if(jsonobjJsonObject.has("TM")){
								if(jsonobjJsonObject.get("TM")!=null&&!jsonobjJsonObject.getString("TM").equals("null")&&!jsonobjJsonObject.getString("TM").equals("unknown")) {
									tempUnit = jsonobjJsonObject.getInt("TM");
								}else{
									tempUnit =0;
								}
							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			// From here on, timer refreshes do not call the parent's load and unLoad.
			isRefreshFirst = false;
			// Realtime and history redraw the faults when a report exists and then store the
			// server state through EasyCheckUtils. Realtime alone then adds, in order, the device
			// state rows, the batteries and the cached oil and temperature rows.
			if (mCurrentState == REALTIME ||mCurrentState == HISTORY) {
				if (mV5FaultReportEntity != null) {
					parseFault();
					setVideoFault();
					setStorageFault();
					setGpsFualt();
				}
				/** 维护服务器地址 */
				EasyCheckUtils.saveMaintainServerInfo(getContext(),mServerState);
				if (mCurrentState == REALTIME) {
					if (mContext != null) {
						setDeviceStateView();
					}
					showBatteryInfo();
					setOilAndTempView();
				}
			} else if (mCurrentState == SERVER) {
				if (mServerState != null) {
					setServerStatus();
				}
			} else if (mCurrentState == IOINTERFACE) {
				// IO rows come from the queried JSON. mIOInfoList is nulled first, so an answer
				// without IO shows no IO rows rather than old ones. In the others tab,
				// VersionManager may also turn uploads on and add the device state rows after the
				// ACC and pulse rows.
				if (mIOStatusInfo != null) {
					try {
						JSONObject obj = new JSONObject(mIOStatusInfo);
						Log.v(TAG, "obj = " + obj.toString());
						mIOInfoList = null;
						analysisIoAccFn(obj);
						Log.v(TAG, "pluseInfo.nCount =" + mPluseInfo.nCount);
						setIOStatus(mIOInfoList, mAccInfo, mPluseInfo);
						if (VersionManager.common_base_showBaseInfoVoltageInOthersTab&&isInOthersTab) {
							setAllSwitch(true);
							setDeviceStateView();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
			} else if (mCurrentState == OBDDATA) {
				// A new OBDDataView replaces the old one; getVIN, started by doInBackground, fills
				// its VIN cell when the answer arrives.
				if (mContext != null) {
					mOBDDataView = new OBDDataView();
					mOBDDataView.addView();
				}
			}else if(mCurrentState == ADJUST_X6){
				// After calibration the state goes back to OBDDATA, so later clicks and pushes see
				// the OBD tab, and uploads turn back on.
				mCurrentState = OBDDATA;
				setAllSwitch(true);
			}else if (mCurrentState == BWC){
				// Bwc rows from the query are drawn only when the device's wifi mode is not 0; see
				// updateBwcView.
				if(mBwcInfo!=null) {
					updateBwcView(mBwcInfo, false);
				}
			}
		}

		@Override
		protected Void doInBackground(Integer... params) {
			// Only the first parameter is used, and the unit JSON is fetched again on every run.
			// The realtime and OBD queries turn pushed uploads on, so their rows get live updates.
			int queryTag = params[0];
			tempUnitString = mGeneral.getTempUnit();
			Log.d(TAG, "tempType is " + tempUnit);
			if (queryTag == REALTIME) {
				setAllSwitch(true);

				mV5FaultReportEntity = mGeneral.queryFaultReport();
				// Realtime reuses a known server state and queries it only once; the server tab
				// always queries it again.
				if (mServerState == null) {
					mServerState = mGeneral.queryServerStatus();
				}

			} else if (queryTag == HISTORY) {
				mV5FaultReportEntity = mGeneral.queryHistoryFaultReport();
			} else if (queryTag == SERVER) {
				mServerState = mGeneral.queryServerStatus();
			} else if (queryTag == IOINTERFACE) {
				mIOStatusInfo = mGeneral.queryIOStatusInfo();
			} else if (queryTag == OBDDATA) {
				// getVIN returns at once; its answer arrives later on the main thread.
				setAllSwitch(true);
				getVIN();
			} else if (queryTag == ADJUST_X6) {
				mGeneral.adjustSixAxis();
				mGeneral.setAdjustSixAxisWithExtern();
			}else if (BWC == queryTag){
				// Requests device status info with bit 5 set (the value 32) and maps the JSON
				// answer to BwcInfo.
				int bit = (int)Math.pow(2, 5);
				mBwcInfo = gson.fromJson(mGeneral.getDevStatusInfo(bit), BwcInfo.class);
			}
			return null;
		}
	}

	/**
	 * Asks the device for the VS section of its MDVR config. On the main thread it then stores
	 * MDVR.VS.VIN in VIN and writes it to the OBD view if one exists. The request is {MODULE:
	 * CONFIGMODEL, OPERATION: GET, PARAMETER: {MDVR: {VS: "?"}}}; the nested objects can be filled
	 * after being put because org.json keeps the references. Errors, including a reply without
	 * those keys, are only logged.
	 */
	private void getVIN(){
		final byte[] response = new byte[new Long(2048).intValue()];
		final JSONObject jsonRequestStr = new JSONObject();
		final JSONObject parameter = new JSONObject();
		final JSONObject jsonEntity = new JSONObject();

		try {
			jsonRequestStr.put("MODULE", "CONFIGMODEL");
			jsonRequestStr.put("OPERATION", "GET");
			jsonRequestStr.put("PARAMETER", parameter);
			parameter.put("MDVR", jsonEntity);
			jsonEntity.put("VS", "?");
			Observable.fromCallable(() -> mGeneral.getMDVRConfig(jsonRequestStr.toString()))
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(data -> {
						String str = data.getResponseStr();
						JSONObject jsonObj = new JSONObject(str);
						KLog.e("ai", "FragmentDeviceBaseInfo_new.getVIN() " + str);
						if (jsonObj.has("MDVR")) {
							String vin = jsonObj.getJSONObject("MDVR").getJSONObject("VS").getString("VIN");
							KLog.e("ai", "FragmentDeviceBaseInfo_new.getVIN() + vin " + vin);
							VIN = vin;
							if (mOBDDataView != null)
								mOBDDataView.mVINValue.setText(vin);
						}
					},throwable -> {
						KLog.e("error " + throwable.getMessage());
					});

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 设置Bwc状态
	 */
	private void updateBwcView(BwcInfo bwcInfo,boolean isCallbackCall){
		// Adds one BwcStatusView per status entry, each given the total count and its own index. A
		// query result whose wifi mode is 0 adds nothing, while pushed updates skip that check.
		// The callers clear the table beforehand.
		if (bwcInfo == null || bwcInfo.getBwcStatus() == null)
			return;
		int sum = bwcInfo.getBwcStatus().length;
		for (int i = 0 ; i < sum ; i++) {
			if (!isCallbackCall&&bwcInfo.getWifiMode() == 0)
				break;

			mBwcStatusView = new BwcStatusView(mTableLayout);
			mBwcStatusView.setLength(sum);
			//添加WIFI状态view
			mBwcStatusView.addView(i);
			//BwcStatus数组为空
			if (null == bwcInfo.getBwcStatus() || 0 == bwcInfo.getBwcStatus().length)
				return;

			mBwcStatusView.updateTextView(bwcInfo.getBwcStatus()[i]);
		}
	}

	/**
	 * Main-thread handler for the events posted by deviceMsgCallback. It clears the whole table,
	 * whichever tab is showing, and draws the pushed Bwc status.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void updateBwcStatus(MsgEvent.UpdateBwcStatus event){
		mTableLayout.removeAllViews();
		updateBwcView(event.getBwcInfo(),true);
	}

	/**
	 * Maps fault ids 1 to 8 to their fault_N strings; any other id shows the unknown string.
	 */
	public int getFaultResourceId(int fault) {
		int faultResId = R.string.unknown;
		switch (fault) {
		case 1:
			faultResId = R.string.fault_1;
			break;
		case 2:
			faultResId = R.string.fault_2;
			break;
		case 3:
			faultResId = R.string.fault_3;
			break;
		case 4:
			faultResId = R.string.fault_4;
			break;
		case 5:
			faultResId = R.string.fault_5;
			break;
		case 6:
			faultResId = R.string.fault_6;
			break;
		case 7:
			faultResId = R.string.fault_7;
			break;
		case 8:
			faultResId = R.string.fault_8;
			break;
		}

		return faultResId;
	}

}
