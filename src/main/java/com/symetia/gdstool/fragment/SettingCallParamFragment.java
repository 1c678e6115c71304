/*
 * Edits the device's dial-up parameters: phone number, APN, user name and password. View creation
 * requests the current network parameters and shows a loading view. onResume registers the inner
 * QueryCallParam for all results. Each command 34 answer that carries one of the four fields is
 * stored in the app-wide CallParam and posted to mUpdateHandler, which fills the matching
 * EditText. The loading view hides once four fields have arrived, or after three seconds at most.
 * The set button sends the four values as one parameter block, and this fragment's own CallBack
 * shows success or failure in the prompt text.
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
import android.widget.TextView;

import com.example.gdsjni.GDSCallBack;
import com.example.gdsjni.GDSResultData;
import com.example.gdsjni.GDSSetParam;
import com.example.gdsjni.GDSToolSDK;
import com.symetia.gdstool.GDSToolActivity;
import com.symetia.gdstool.entity.CallParam;
import com.symetia.gdstool.util.GdsUtils;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingCallParamFragment extends Fragment implements
		View.OnClickListener,GDSCallBack{
	private static final String TAG = "SettingCallParamFragment";
	private static final int UPDATA_TOAST = 0;
	private static final int UPDATA_PHONENUM = 1;
	private static final int UPDATA_USERNAME = 2;
	private static final int UPDATA_APN = 3;
	private static final int UPDATA_PASSWORD = 4;
	
	/**
	 * Assigned during construction, so MyApp's SDK must already exist when the fragment is
	 * instantiated.
	 */
	private GDSToolSDK gdsApi = MyApp.getGdsApi();
	private GDSToolActivity mGdsMainActivity;
    /**
     * A separate callback object for query results, so the fragment's own CallBack handles only
     * the reply to the set request.
     */
    private QueryCallParam query = new QueryCallParam();
    
    private EditText mphoneNumEt;
    private EditText mUsernameEt;
    private EditText mApnEt;
    private EditText mPasswordEt;
    
    private TextView mpromptTv;
    
    private Button mSetBtn;
    
    private MyApp mMyApp;

    private int registCode;

    private boolean mRegistered = false;

	private View mLoadingView;
    
    /**
     * Static, so the count of received fields is shared by all instances in the process. DATA_NUM
     * is the number of fields expected.
     */
    private static int COUNT = 0;
	private static int DATA_NUM = 4;

    private Handler mUpdateHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Read for every message; each field case shows the value that parseJSON stored just
			// before posting.
			CallParam mCallParam = mMyApp.getCallParam();
			switch (msg.what) {
			case UPDATA_TOAST: 
				String mToast = (String) msg.obj;
				mpromptTv.setText(mToast);

				// Re-enables the button that onClick disabled while the set request was pending.
				mSetBtn.setClickable(true);
				break;
			case UPDATA_PHONENUM:
				mphoneNumEt.setText(mCallParam.getPhoneNum());
				COUNT++;
				hideProgressBar();
				break;
			case UPDATA_USERNAME:
				mUsernameEt.setText(mCallParam.getUsername());
                COUNT++;
				hideProgressBar();
				break;
			case UPDATA_APN:
				mApnEt.setText(mCallParam.getApn());
				COUNT++;
				hideProgressBar();
				break;
			case UPDATA_PASSWORD:
				mPasswordEt.setText(mCallParam.getPassword());
				COUNT++;
				hideProgressBar();
				break;
			}
		}

	};

	/**
	 * Hides the loading view when the fourth field arrives, then resets COUNT. For example, four
	 * field messages in any order take COUNT through 1, 2, 3 and 4; on 4 the view hides and COUNT
	 * returns to 0. A repeated field also counts.
	 */
	private void hideProgressBar(){
		if(COUNT == DATA_NUM){
			mLoadingView.setVisibility(View.GONE);
			COUNT = 0;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mMyApp = MyApp.newInstance();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.setting_call_param, container, false);
		
		mphoneNumEt = (EditText) v.findViewById(R.id.settting_call_param_phoneNum_et);
        mUsernameEt = (EditText) v.findViewById(R.id.settting_call_param_username_et);
        mApnEt = (EditText) v.findViewById(R.id.setting_call_param_apn_et);
        mPasswordEt = (EditText) v.findViewById(R.id.setting_call_param_pw_et);
        
        mpromptTv = (TextView) v.findViewById(R.id.setting_call_param_prompt);
        
        // No callback is passed here; the command 34 answers are handled by QueryCallParam through
        // its RegisterAll registration.
        gdsApi.GetGDSNetWorkParam();
        
        mSetBtn = (Button) v.findViewById(R.id.setting_call_param_btn);
        mSetBtn.setOnClickListener(this);
        mLoadingView = v.findViewById(R.id.callparam_progressBar);
        mLoadingView.setVisibility(View.VISIBLE);
        // Fallback that hides the loading view after 3000 ms even if fewer than four fields have
        // arrived.
        Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mLoadingView.setVisibility(View.GONE);
			}
		}, 3000);
		return v;
	}
	
	@Override
	public void onStop() {
		// Pairs with the registration in onResume. Clearing mRegistered lets the next onResume
		// register again.
		gdsApi.LogoutAll(registCode);
		mRegistered = false;
		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();
		gdsApi.GetGDSVersionAsync(query);

		if(!mRegistered){
			registCode = gdsApi.RegisterAll(query);
			mRegistered = true;
		}
	}
	/**
	 * Fills only the fields whose value is non-null and leaves the others as they are.
	 */
	public void setDataView(CallParam mCallParam ){
		if(mCallParam.getPhoneNum() != null){
			mphoneNumEt.setText(mCallParam.getPhoneNum());
		}
		if(mCallParam.getUsername() != null){
			mUsernameEt.setText(mCallParam.getUsername());
		}
		if(mCallParam.getApn() != null){
			mApnEt.setText(mCallParam.getApn());
		}
		if(mCallParam.getPassword() != null){
			mPasswordEt.setText(mCallParam.getPassword());
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.setting_call_param_btn:
				String phonenum = mphoneNumEt.getText().toString();
				String apn = mApnEt.getText().toString();
				String username = mUsernameEt.getText().toString();
				String password = mPasswordEt.getText().toString();
				// Despite its name, checkIsEmpty returns true when all four fields are filled.
				boolean flag = checkIsEmpty(phonenum,apn,username,password);
				if(flag){
					GDSSetParam gdsSP = new GDSSetParam();
					// Each value is added under a byte parameter id: 7 for phone number, 8 for
					// APN, 9 for user name and 10 for password. The block is then sent with this
					// fragment as the callback.
					gdsSP.AddByteParamString((byte)7, phonenum);
					gdsSP.AddByteParamString((byte)8, apn);
					gdsSP.AddByteParamString((byte)9, username);
					gdsSP.AddByteParamString((byte)10, password);
					gdsApi.SetGDSNetWorkParamAsync(gdsSP.GetParamByteArray(), this);
					// Stays disabled until an UPDATA_TOAST message re-enables it, so a second set
					// request cannot be sent while the first is pending.
					mSetBtn.setClickable(false);
				}
				break;
		}
	}
	/**
	 * Marks the first empty field with an error.
	 * @return false if any field is empty
	 */
	public boolean checkIsEmpty(String phonenum, String apn, String username,
			String password) {
		// Fields are checked in the order phone, APN, user name, password, so when several are
		// empty only the first one gets the error.
		if(TextUtils.isEmpty(phonenum)){
			mphoneNumEt.setError(getResources().getString(R.string.setting_call_param_isEmpty));
			return false;
		}
		if(TextUtils.isEmpty(apn)){
			mApnEt.setError(getResources().getString(R.string.setting_call_param_isEmpty));
			return false;
		}
		if(TextUtils.isEmpty(username)){
			mUsernameEt.setError(getResources().getString(R.string.setting_call_param_isEmpty));
			return false;
		}
		if(TextUtils.isEmpty(password)){
			mPasswordEt.setError(getResources().getString(R.string.setting_call_param_isEmpty));
			return false;
		}
		
		return true;
	}
	/**
	 * The else-if chain takes the first known key in each command 34 object. Only the four dial-up
	 * keys store a value and post an update. Keys for ports, address, vehicle data and reporting
	 * settings match empty branches, so those objects are consumed without effect, and any other
	 * command is ignored.
	 */
	public void parseJSON(JSONObject jsonObject, int comm) throws JSONException {
		if (comm == 34) { // 获取终端、中心配置参数


			if(jsonObject.has("UDP port number")
					|| jsonObject.has("TCP port number")
					|| jsonObject.has("IP (domain name)")){
			}else if(jsonObject.has("wireless module dial access point")){//APN
				mMyApp.getCallParam().setApn(jsonObject.getString("wireless module dial access point"));
				mUpdateHandler.sendEmptyMessage(UPDATA_APN);
			}else if(jsonObject.has("data service number - dial number")){//无线模块拨号号码(手机号)
				mMyApp.getCallParam().setPhoneNum(jsonObject.getString("data service number - dial number"));
				mUpdateHandler.sendEmptyMessage(UPDATA_PHONENUM);
			}else if(jsonObject.has("manufacturer ID")
					|| jsonObject.has("City area")
					|| jsonObject.has("Provincial")){
			}else if(jsonObject.has("wireless module dial user name")){//无线模块拨号用户名
				mMyApp.getCallParam().setUsername(jsonObject.getString("wireless module dial user name"));
				mUpdateHandler.sendEmptyMessage(UPDATA_USERNAME);
			}else if(jsonObject.has("license plate classification")
					|| jsonObject.has("vehicle identification code")
					|| jsonObject.has("license plate color")
					|| jsonObject.has("terminal ID")
					|| jsonObject.has("terminal type")
					|| jsonObject.has("customer type")){
			}else if(jsonObject.has("wireless module dial code")){//无线模块拨号密码
				mMyApp.getCallParam().setPassword(jsonObject.getString("wireless module dial code"));
				mUpdateHandler.sendEmptyMessage(UPDATA_PASSWORD);
			}else if(jsonObject.has("sleep time reporting interval")
					|| jsonObject.has("terminal heartbeat interval")
					|| jsonObject.has("default distance reporting interval")
					|| jsonObject.has("default time reporting interval")
					|| jsonObject.has("reporting strategies")
					|| jsonObject.has("terminal cell phone number")
					|| jsonObject.has("license plate number")){
			}else if(jsonObject.has("network connection protocol type")){
			}
		}
	}
	
	public  class QueryCallParam implements GDSCallBack{
		@Override
		public void CallBack(GDSResultData data) {
			// Non-success results and null or empty JSON are dropped; command 34 results are also
			// logged.
			if(data.errorCode != 1){
				return;
			}
			String jsonString = data.jsonData;
			int command = data.command;
	        if(jsonString != null && !"".equals(jsonString)){
				try {
					JSONObject jsonObject = new JSONObject(jsonString);
					if(command == 34){
						Log.e(TAG, data.toString());
					}
					parseJSON(jsonObject,command);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}

	}
	/**
	 * Handles the reply to SetGDSNetWorkParamAsync. errorCode 1 with result 1 posts the success
	 * text; any other reply posts the failure text. Both go through UPDATA_TOAST, which also
	 * re-enables the button.
	 */
	@Override
	public void CallBack(GDSResultData data) {
		Log.e(TAG, data.toString());
		if(data.errorCode == 1){
			try {
				String jsonString = data.jsonData;
				JSONObject jsonObject = new JSONObject(jsonString);
				if(jsonObject.has("result") && jsonObject.getInt("result") == 1){
					GdsUtils.sendMessage(mUpdateHandler,UPDATA_TOAST,mGdsMainActivity.getResources().getString(R.string.setting_gpsthreshold_setSuccess));
				}else{
					GdsUtils.sendMessage(mUpdateHandler,UPDATA_TOAST,mGdsMainActivity.getResources().getString(R.string.setting_gpsthreshold_setFail));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
				
		}else{
			GdsUtils.sendMessage(mUpdateHandler,UPDATA_TOAST,mGdsMainActivity.getResources().getString(R.string.setting_gpsthreshold_setFail));
		}
	}
	@Override
	public void onAttach(Activity activity) {
		// mGdsMainActivity supplies the result strings in CallBack and is set only when the host
		// is a GDSToolActivity.
		if(activity instanceof GDSToolActivity){
			mGdsMainActivity = (GDSToolActivity) activity;
		}
		super.onAttach(activity);
	}
}
