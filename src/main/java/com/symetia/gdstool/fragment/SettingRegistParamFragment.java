/*
 * Shows a device's registration parameters, lets the user edit them, and sends them back through
 * the GDS SDK. onCreateView requests the current values and shows a loading view. The inner
 * QueryRegistParam callback, registered in onResume, passes command 0x22 replies to parseJSON.
 * parseJSON stores one field per reply into the app-wide RegistParam and posts a message code, and
 * mUpdateHandler copies that field onto its widget. The set button validates the fields, packs
 * them as parameter ids 11 to 20 and sends them asynchronously with the fragment itself as
 * callback. That reply ends in an UPDATA_TOAST message that shows the outcome and re-enables the
 * button.
 */
package com.symetia.gdstool.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.gdsjni.GDSCallBack;
import com.example.gdsjni.GDSResultData;
import com.example.gdsjni.GDSSetParam;
import com.example.gdsjni.GDSToolSDK;
import com.symetia.gdstool.GDSToolActivity;
import com.symetia.gdstool.entity.RegistParam;
import com.symetia.gdstool.util.GdsUtils;
import com.symetia.gdstool.view.SpinerAdapter;
import com.symetia.gdstool.view.SpinerPopWindow;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingRegistParamFragment extends Fragment implements
		SpinerAdapter.IOnItemSelectListener, View.OnClickListener, GDSCallBack {

	static private final String TAG = "SettingRegistParamFragment";

	/**
	 * Message codes for mUpdateHandler: 0 carries prompt text in msg.obj, and 1 to 10 each refresh
	 * one widget from RegistParam.
	 */
	static private final int UPDATA_TOAST = 0;
	static private final int UPDATA_PROVINCE = 1;
	static private final int UPDATA_MAKER = 2;
	static private final int UPDATA_TERMINALID = 3;
	static private final int UPDATA_VEHICLEIDENTIFYCODE = 4;
	static private final int UPDATA_CITY = 5;
	static private final int UPDATA_TERMINALTYPE = 6;
	static private final int UPDATA_VEHICLECOLOR = 7;
	static private final int UPDATA_VEHICLELICENSE = 8;
	static private final int UPDATA_LICENSECLASSIFICATION = 9;
	static private final int UPDATA_TERMINALPHONE = 10;
	/**
	 * Equals the count of field codes (1 to 10); once COUNT reaches it, hideProgressBar hides the
	 * loading view.
	 */
	static private final int DATA_NUM = 10;
	/**
	 * Being static, the count is shared by every instance of this fragment and kept while the
	 * class stays loaded; this code only increments it.
	 */
	static private int COUNT = 0;
	/*
	 * 车牌颜色代码，对应 names 数组的下标依次为 INT_BULE、INT_YELLOW、INT_BLACK、INT_WHITE，其余为 INT_OTHER
	 */
	static private final int INT_BLACK = 3;
	static private final int INT_WHITE = 4;
	static private final int INT_BULE = 1;
	static private final int INT_YELLOW = 2;
	/**
	 * Code sent when the shown color text matches none of the first four names entries.
	 */
	static private final int INT_OTHER = 9;
	/**
	 * Holds the shared RegistParam that parseJSON writes and mUpdateHandler and setDataView read.
	 */
	private MyApp mMyApp;
	private GDSToolSDK gdsApi;

	private GDSToolActivity mGdsMainActivity;
	/**
	 * Callback for the version query and RegisterAll; its successful 0x22 replies feed parseJSON.
	 */
	private QueryRegistParam query = new QueryRegistParam();
	private EditText mProvinceEt, mMakerEt, mTerminalIdEt,
			mVehicleidentifycodeEt, mCityEt;
	private EditText mTerminaltypeEt;
	private TextView mVehicleColorTv;
	private LinearLayout mVehicleLy;
	private EditText mVehiclelicenseEt;
	private EditText mLicenseclassificationEt;
	private EditText mTerminalphoneEt;
	private Button mSetBtn;
	private TextView mprompTv;
	private View mLoadingView;
	/**
	 * Loaded from the color array resource in onCreateView; both getVehicleColor methods index
	 * entries 0 to 4, so the array needs at least five.
	 */
	private String[] names;
	private SpinerPopWindow mSpinerPopWindow;
	private SpinerAdapter mAdapter;
	private List<String> mListType = new ArrayList<String>();

	/**
	 * SDK callbacks post here, so widget updates run on the thread whose looper this Handler was
	 * created with, not on the callback's thread.
	 */
	private Handler mUpdateHandler = new Handler()

	{
		@Override
		public void handleMessage(Message msg) {
			// The param is read afresh for each message, so the widget gets whatever value
			// parseJSON stored last for that field.
			RegistParam registParam = mMyApp
					.getRegistParam();
			switch (msg.what) {
			case UPDATA_CITY:
				mCityEt.setText(registParam.getCity());
				// Each field case counts one reply; a repeated reply for the same field counts
				// again, so COUNT reflects replies handled, not distinct fields.
				COUNT++;
				hideProgressBar();
				break;
			case UPDATA_LICENSECLASSIFICATION:
				mLicenseclassificationEt.setText(registParam
						.getLicenseClassification());
				COUNT++;
				hideProgressBar();
				break;
			case UPDATA_MAKER:
				mMakerEt.setText(registParam.getMaker());
				COUNT++;
				hideProgressBar();
				break;
			case UPDATA_PROVINCE:
				mProvinceEt.setText(registParam.getProvince());
				COUNT++;
				hideProgressBar();
				break;
			case UPDATA_TERMINALID:
				mTerminalIdEt.setText(registParam.getTerminalId());
				COUNT++;
				hideProgressBar();
				break;
			case UPDATA_TERMINALPHONE:
				mTerminalphoneEt.setText(registParam.getTerminalPhone());
				COUNT++;
				hideProgressBar();
				break;
			case UPDATA_TERMINALTYPE:
				mTerminaltypeEt.setText(registParam.getTerminaltype());
				COUNT++;
				hideProgressBar();
				break;
			case UPDATA_VEHICLECOLOR:
				mVehicleColorTv.setText(getVehicleColor(registParam
						.getVehicleColor()));
				COUNT++;
				hideProgressBar();
				break;
			case UPDATA_VEHICLEIDENTIFYCODE:
				mVehicleidentifycodeEt.setText(registParam
						.getVehicleIdentifyCode());
				COUNT++;
				hideProgressBar();
				break;
			case UPDATA_VEHICLELICENSE:
				mVehiclelicenseEt.setText(registParam.getVehicleLicense());
				COUNT++;
				hideProgressBar();
				break;
			// Shows the set result text in the prompt view and re-enables the set button that
			// onClick disabled when sending.
			case UPDATA_TOAST:
				String msgStr = (String) msg.obj;
				mprompTv.setText(msgStr);
				mSetBtn.setClickable(true);
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Hides only on exact equality: with ten field replies, the tenth hides the view; the
	 * three-second timer in onCreateView hides it in any case.
	 */
	private void hideProgressBar() {
		if (COUNT == DATA_NUM) {
			mLoadingView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// gdsApi must be set here, before onCreateView and onResume call into it.
		mMyApp = MyApp.newInstance();
		gdsApi = MyApp.getGdsApi();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater
				.inflate(R.layout.setting_regist_param, container, false);
		mProvinceEt = (EditText) view
				.findViewById(R.id.settting_regist_param_province_et);
		mMakerEt = (EditText) view
				.findViewById(R.id.settting_regist_param_maker_et);
		mTerminalIdEt = (EditText) view
				.findViewById(R.id.setting_regist_param_terminalId_et);
		mVehicleidentifycodeEt = (EditText) view
				.findViewById(R.id.setting_regist_param_vehicleidentifycode_et);
		mCityEt = (EditText) view
				.findViewById(R.id.setting_regist_param_city_et);
		mTerminaltypeEt = (EditText) view
				.findViewById(R.id.setting_regist_param_terminaltype_et);
		mprompTv = (TextView) view
				.findViewById(R.id.setting_regist_param_prompt);
		mVehicleColorTv = (TextView) view
				.findViewById(R.id.setting_regist_param_vehiclecolor_tv);
		mVehicleLy = (LinearLayout) view
				.findViewById(R.id.setting_regist_param_vehiclecolor_ly);
		mVehicleLy.setOnClickListener(this);
		// The color names fill both the popup list and the code-to-text mapping in
		// getVehicleColor.
		names = getResources().getStringArray(R.array.array_vehicleColor);
		mListType.clear();
		for (int i = 0; i < names.length; i++) {
			mListType.add(names[i]);
		}
		mAdapter = new SpinerAdapter(getActivity(), mListType);
		mAdapter.refreshData(mListType, 0);
		mAdapter = new SpinerAdapter(getActivity(), mListType);
		mAdapter.refreshData(mListType, 0);
		mSpinerPopWindow = new SpinerPopWindow(getActivity());
		mSpinerPopWindow.setAdatper(mAdapter);
		mSpinerPopWindow.setItemListener(this);
		mVehiclelicenseEt = (EditText) view
				.findViewById(R.id.setting_regist_param_vehiclelicense_et);
		mLicenseclassificationEt = (EditText) view
				.findViewById(R.id.setting_regist_param_licenseclassification_et);
		mTerminalphoneEt = (EditText) view
				.findViewById(R.id.setting_regist_param_terminalphone_et);
		mSetBtn = (Button) view.findViewById(R.id.setting_regist_param_btn);
		mSetBtn.setOnClickListener(this);
		mLoadingView = view.findViewById(R.id.registparam_progressBar);
		// The loading view stays visible until ten field replies arrive or the delayed task below
		// runs, whichever comes first.
		mLoadingView.setVisibility(View.VISIBLE);
		gdsApi.GetGDSNetWorkParam();
		// Hides the loading view after 3000 ms whatever COUNT is, so a missing reply does not
		// leave it showing.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				mLoadingView.setVisibility(View.GONE);
			}
		}, 3000);
		return view;
	}

	@Override
	public void onResume() {
		gdsApi.GetGDSVersionAsync(query);
		// The returned code is kept so onStop can unregister the same callback; the first resume
		// after a stop registers again and each stop releases it.
		if (!mRegistered) {
			registCode = gdsApi.RegisterAll(query);
			mRegistered = true;
		}
		super.onResume();
	}

	private int registCode;

	private boolean mRegistered = false;

	@Override
	public void onStop() {
		// Releases the callback registered in onResume using the code RegisterAll returned.
		gdsApi.LogoutAll(registCode);
		mRegistered = false;
		super.onStop();
	}

	/**
	 * Fills all ten widgets at once from the given param; the log line prints the app-wide
	 * RegistParam, which need not be the same object as the argument.
	 */
	public void setDataView(RegistParam registParam) {
		Log.e(TAG, mMyApp.getRegistParam().toString());
		mProvinceEt.setText(registParam.getProvince());
		mMakerEt.setText(registParam.getMaker());
		mTerminalIdEt.setText(registParam.getTerminalId());
		mVehicleidentifycodeEt.setText(registParam.getVehicleIdentifyCode());
		mCityEt.setText(registParam.getCity());
		mTerminaltypeEt.setText(registParam.getTerminaltype());
		mVehicleColorTv.setText(getVehicleColor(registParam.getVehicleColor()));
		mVehiclelicenseEt.setText(registParam.getVehicleLicense());
		mLicenseclassificationEt.setText(registParam
				.getLicenseClassification());
		mTerminalphoneEt.setText(registParam.getTerminalPhone());
	}

	/**
	 * Maps a color code to its display name, e.g. code 2 gives names[1] and code 3 gives names[2];
	 * any code outside 1 to 4, such as 9, gives names[4].
	 */
	private String getVehicleColor(int code) {
		String string = null;
		switch (code) {
		case INT_BLACK:
			string = names[2];
			break;
		case INT_WHITE:
			string = names[3];
			break;
		case INT_BULE:
			string = names[0];
			break;
		case INT_YELLOW:
			string = names[1];
			break;
		default:
			string = names[4];
			break;
		}
		return string;
	}

	/**
	 * Reverse of the method above: names[2] gives 3, and any other text, including names[4], gives
	 * INT_OTHER (9). A code outside 1 to 4 thus comes back as 9 after a display round trip.
	 */
	private int getVehicleColor(String string) {
		int code = INT_OTHER;

		if (string.equals(names[0])) {
			code = 1;
		} else if (string.equals(names[1])) {
			code = 2;
		} else if (string.equals(names[2])) {
			code = 3;
		} else if (string.equals(names[3])) {
			code = 4;
		}

		return code;
	}

	/**
	 * 显示spiner列表
	 */
	private void showSpinWindow() {
		Log.e("", "showSpinWindow");
		// Matches the popup width to the color field it drops down from.
		mSpinerPopWindow.setWidth(mVehicleColorTv.getWidth());
		mSpinerPopWindow.showAsDropDown(mVehicleColorTv);
	}

	/**
	 * 选择监听
	 */
	@Override
	public void onItemClick(int pos) {
		// The chosen name becomes the field's text; on send it is turned back into a code by
		// getVehicleColor(String).
		if (pos >= 0 && pos <= mListType.size()) {
			String value = mListType.get(pos);
			mVehicleColorTv.setText(value.toString());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting_regist_param_vehiclecolor_ly:
			showSpinWindow();
			break;
		case R.id.setting_regist_param_btn:
			// Nothing is built or sent unless every field has text; checkIsEmpty has already
			// marked the first empty one.
			if (checkIsEmpty()) {
				GDSSetParam paramAll = new GDSSetParam();

				// Province and city must be numeric text; checkIsEmpty only rejects empty input,
				// so text that is no int (letters, too many digits) is marked on its field and nothing is sent.
				int province[];
				try {
					province = new int[] { Integer.parseInt(mProvinceEt.getText()
							.toString()) };
				} catch (NumberFormatException e) {
					mProvinceEt.setError(getResources().getString(
							R.string.invalid_value));
					break;
				}
				// Parameter id 11 carries the parsed province as a one-element int array; id 12
				// below carries the city the same way.
				paramAll.AddByteParamUShort12((byte) 11, province);
				/**
				 * 地区
				 */
				int city[];
				try {
					city = new int[] { Integer.parseInt(mCityEt.getText().toString()) };
				} catch (NumberFormatException e) {
					mCityEt.setError(getResources().getString(
							R.string.invalid_value));
					break;
				}
				paramAll.AddByteParamUShort12((byte) 12, city);
				/**
				 * 设备制造商ID
				 */
				paramAll.AddByteParamString((byte) 13,
						mMakerEt.getText().toString());

				/**
				 * 设备型号
				 */
				paramAll.AddByteParamString((byte) 14,
						mTerminaltypeEt.getText().toString());

				/**
				 * 设备ID
				 */
				paramAll.AddByteParamString((byte) 15,
						mTerminalIdEt.getText().toString());
				/**
				 * 颜色
				 */
				byte vehicleColor[] = { (byte) getVehicleColor(mVehicleColorTv
						.getText().toString()) };
				// The color code is sent as one byte; the possible codes 1 to 4 and 9 all fit.
				paramAll.AddByteParamByte((byte) 16, vehicleColor);
				/**
				 * 车辆识别码
				 */
				paramAll.AddByteParamString((byte) 17,
						mVehicleidentifycodeEt.getText().toString());
				/**
				 * 车牌
				 */
				String  str= mVehiclelicenseEt.getText().toString();
				try {
					 byte[] b = str.getBytes("GBK");
					 str = new String(b, "GBK");
				} catch (UnsupportedEncodingException e1) {
					str="";
				}
				paramAll.AddByteParamString((byte) 18,
						str);
				/**
				 * 车牌分类
				 */
				paramAll.AddByteParamString((byte) 19,
						mLicenseclassificationEt.getText().toString());
				/**
				 * 电话
				 */
				paramAll.AddByteParamString((byte) 20,
						mTerminalphoneEt.getText().toString());

				// The reply arrives in this fragment's CallBack, not in QueryRegistParam.
				gdsApi.SetGDSNetWorkParamAsync(paramAll.GetParamByteArray(),
						this);
				// Stays unclickable until an UPDATA_TOAST message re-enables it, preventing a
				// second send while one is pending.
				mSetBtn.setClickable(false);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Checks the fields in a fixed order and stops at the first empty one, so only that field gets
	 * an error; it returns true when every field has text.
	 */
	public boolean checkIsEmpty() {
		if (TextUtils.isEmpty(mProvinceEt.getText().toString())) {
			mProvinceEt.setError(getResources().getString(
					R.string.setting_regist_param_isEmpty));
			return false;
		} else if (TextUtils.isEmpty(mMakerEt.getText().toString())) {
			mMakerEt.setError(getResources().getString(
					R.string.setting_regist_param_isEmpty));
			return false;
		} else if (TextUtils.isEmpty(mTerminalIdEt.getText().toString())) {
			mTerminalIdEt.setError(getResources().getString(
					R.string.setting_regist_param_isEmpty));
			return false;
		} else if (TextUtils.isEmpty(mVehicleidentifycodeEt.getText()
				.toString())) {
			mVehicleidentifycodeEt.setError(getResources().getString(
					R.string.setting_regist_param_isEmpty));
			return false;
		} else if (TextUtils.isEmpty(mCityEt.getText().toString())) {
			mCityEt.setError(getResources().getString(
					R.string.setting_regist_param_isEmpty));
			return false;
		} else if (TextUtils.isEmpty(mTerminaltypeEt.getText().toString())) {
			mTerminaltypeEt.setError(getResources().getString(
					R.string.setting_regist_param_isEmpty));
			return false;
		} else if (TextUtils.isEmpty(mVehicleColorTv.getText().toString())) {
			mVehicleColorTv.setError(getResources().getString(
					R.string.setting_regist_param_isEmpty));
			return false;
		} else if (TextUtils.isEmpty(mVehiclelicenseEt.getText().toString())) {
			mVehiclelicenseEt.setError(getResources().getString(
					R.string.setting_regist_param_isEmpty));
			return false;
		} else if (TextUtils.isEmpty(mLicenseclassificationEt.getText()
				.toString())) {
			mLicenseclassificationEt.setError(getResources().getString(
					R.string.setting_regist_param_isEmpty));
			return false;
		} else if (TextUtils.isEmpty(mTerminalphoneEt.getText().toString())) {
			mTerminalphoneEt.setError(getResources().getString(
					R.string.setting_regist_param_isEmpty));
			return false;
		}

		return true;
	}

	/**
	 * 解析命令 0x22 返回的注册参数 JSON，把需要的字段写入 RegistParam 并通知界面刷新。
	 * manufacturer ID:"制造商ID", Provincial:"省份", City area:"地区",
	 * terminal ID:"终端ID", terminal type:"终端类型",
	 * vehicle identification code:"车辆识别码", license plate color:"车牌颜色",
	 * license plate number:"车牌号", license plate classification:"车牌分类",
	 * terminal cell phone number:"终端手机号"
	 * 
	 * @param jsonObject
	 * @param command
	 * @throws JSONException
	 */
	public void parseJSON(JSONObject jsonObject, int command)
			throws JSONException {

		// Each reply is expected to carry one key; the else-if chain stores only the first
		// recognised key. For example {"City area":"12"} sets the city and posts UPDATA_CITY. Keys
		// with empty branches, and other commands, change nothing.
		if (command == 0x22) {
			if (jsonObject.has("UDP port number")) {

			} else if (jsonObject.has("TCP port number")) {

			} else if (jsonObject.has("IP (domain name)")) {

			} else if (jsonObject.has("wireless module dial access point")) {

			} else if (jsonObject.has("data service number - dial number")) {

			} else if (jsonObject.has("manufacturer ID")) {
				mMyApp.getRegistParam().setMaker(
						jsonObject.getString("manufacturer ID"));
				mUpdateHandler.sendEmptyMessage(UPDATA_MAKER);
			} else if (jsonObject.has("City area")) {
				mMyApp.getRegistParam().setCity(
						jsonObject.getString("City area"));
				mUpdateHandler.sendEmptyMessage(UPDATA_CITY);
			} else if (jsonObject.has("Provincial")) {
				mMyApp.getRegistParam().setProvince(
						jsonObject.getString("Provincial"));
				mUpdateHandler.sendEmptyMessage(UPDATA_PROVINCE);
			} else if (jsonObject.has("wireless module dial user name")) {

			} else if (jsonObject.has("license plate classification")) {
				mMyApp.getRegistParam()
						.setLicenseClassification(
								jsonObject.getString("license plate classification"));
				mUpdateHandler
						.sendEmptyMessage(UPDATA_LICENSECLASSIFICATION);
			} else if (jsonObject.has("vehicle identification code")) {
				mMyApp.getRegistParam().setVehicleIdentifyCode(
						jsonObject.getString("vehicle identification code"));
				mUpdateHandler.sendEmptyMessage(UPDATA_VEHICLEIDENTIFYCODE);
			} else if (jsonObject.has("license plate color")) {
				// The color is read as an int, so a value that is not numeric throws
				// JSONException, which QueryRegistParam.CallBack catches and prints.
				mMyApp.getRegistParam().setVehicleColor(
						jsonObject.getInt("license plate color"));
				mUpdateHandler.sendEmptyMessage(UPDATA_VEHICLECOLOR);
			} else if (jsonObject.has("terminal ID")) {
				mMyApp.getRegistParam().setTerminalId(
						jsonObject.getString("terminal ID"));
				mUpdateHandler.sendEmptyMessage(UPDATA_TERMINALID);
			} else if (jsonObject.has("terminal type")) {
				mMyApp.getRegistParam().setTerminaltype(
						jsonObject.getString("terminal type"));
				mUpdateHandler.sendEmptyMessage(UPDATA_TERMINALTYPE);
			} else if (jsonObject.has("customer type")) {

			} else if (jsonObject.has("wireless module dial code")) {

			} else if (jsonObject.has("sleep time reporting interval")) {

			} else if (jsonObject.has("terminal heartbeat interval")) {

			} else if (jsonObject.has("default distance reporting interval")) {

			} else if (jsonObject.has("default time reporting interval")) {

			} else if (jsonObject.has("reporting strategies")) {

			} else if (jsonObject.has("terminal cell phone number")) {
				mMyApp.getRegistParam().setTerminalPhone(
						jsonObject.getString("terminal cell phone number"));
				mUpdateHandler.sendEmptyMessage(UPDATA_TERMINALPHONE);
			}else if (jsonObject.has("license plate number")) {
				// Same GBK round trip as on send, applied to the received plate number before
				// storing it.
				String str=jsonObject.getString("license plate number");
				try {
					 byte[] b = str.getBytes("GBK");
					 str = new String(b, "GBK");
				} catch (UnsupportedEncodingException e1) {
					str="";
				}	
				mMyApp.getRegistParam().setVehicleLicense(str);
				mUpdateHandler.sendEmptyMessage(UPDATA_VEHICLELICENSE);
			} else if (jsonObject.has("network connection protocol type")) {
				
			}

			else {

			}
		}
	}

	/**
	 * Handles replies for the requests made in onResume and passes each successful 0x22 reply to
	 * parseJSON.
	 */
	public class QueryRegistParam implements GDSCallBack {

		@Override
		public void CallBack(GDSResultData callbackdata) {

			// Only errorCode 1 is handled; null or empty jsonData and commands other than 0x22 are
			// skipped without any message.
			if (callbackdata.errorCode == 1) {

				String result = callbackdata.jsonData;
				int command = callbackdata.command;

				try {
					if (result != null) {
						if ("".equals(result)) {

						} else {
							JSONObject jsonObject = new JSONObject(result);
							if (command == 0x22) {
								Log.e("SettingRegistParamFragment",
										callbackdata.toString());
								parseJSON(jsonObject, command);
							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();

				}
			}
		}
	}

	/**
	 * Reply to the set request: a "result" of 1 posts the success text. Any other result, a
	 * missing key, or an errorCode other than 1 posts the failure text. A JSON parse error is only
	 * logged and posts no message, so the set button stays unclickable.
	 */
	@Override
	public void CallBack(GDSResultData callbackdata) {
		Log.e(TAG, callbackdata.toString());
		if (callbackdata.errorCode == 1) {
			try {
				JSONObject jsonObject = new JSONObject(callbackdata.jsonData);
				if (jsonObject.has("result")) {
					int result = jsonObject.getInt("result");
					if (result == 1) {
						// Texts come from mGdsMainActivity, which onAttach assigns only when the
						// host is a GDSToolActivity.
						GdsUtils.sendMessage(mUpdateHandler, UPDATA_TOAST,
								mGdsMainActivity
										.getResources()
										.getString(
												R.string.setting_gpsthreshold_setSuccess));
					} else {
						GdsUtils.sendMessage(mUpdateHandler, UPDATA_TOAST,
								mGdsMainActivity
										.getResources()
										.getString(
												R.string.setting_gpsthreshold_setFail));
					}
				} else {
					GdsUtils.sendMessage(mUpdateHandler, UPDATA_TOAST,
							mGdsMainActivity
									.getResources()
									.getString(
											R.string.setting_gpsthreshold_setFail));
				}
			} catch (JSONException e) {
				Log.e("JSONException", e.getMessage());
			}

		} else {
			GdsUtils.sendMessage(mUpdateHandler, UPDATA_TOAST, mGdsMainActivity
					.getResources().getString(
							R.string.setting_gpsthreshold_setFail));
		}
	}

	@Override
	public void onAttach(Activity activity) {
		// Keeps the host only when it is a GDSToolActivity, for the resource lookups in CallBack.
		if (activity instanceof GDSToolActivity) {
			mGdsMainActivity = (GDSToolActivity) activity;
		}
		super.onAttach(activity);
	}

}
