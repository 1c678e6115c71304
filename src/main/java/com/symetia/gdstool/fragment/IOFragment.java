/*
 * Displays the high or low state of four IO lines reported through the device SDK. On each resume
 * the fragment registers itself with RegisterAll and receives results in CallBack. For command 51,
 * CallBack decodes the low four bits of the result value into ioList. It then posts UPDATA_DATA to
 * mHandle, whose handleMessage calls setData on the handler's thread to write the text and color
 * of the four TextViews.
 */
package com.symetia.gdstool.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.gdsjni.GDSCallBack;
import com.example.gdsjni.GDSResultData;
import com.example.gdsjni.GDSToolSDK;
import com.symetia.gdstool.GDSToolActivity;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IOFragment extends Fragment implements GDSCallBack {
	private static final String TAG = "IOFragment";
	private static final int UPDATA_DATA = 1;
	private int registCode;
	private boolean registered;
	private MyApp mMyApp;
	private GDSToolSDK gdsApi;
	private GDSToolActivity mainActivity;
	/**
	 * One entry per IO line, indexes 0 to 3, holding 1 for high and 0 for low. parseJSON
	 * overwrites entries with set, so the list must already hold four items.
	 */
	private List<Integer> ioList = new ArrayList<Integer>();
	
	private Handler mHandle = new Handler(){
		public void handleMessage(Message msg) {
			switch(msg.what){
				case UPDATA_DATA:
					setData();
					break;
			}
		};
	};
	private TextView io1Tv;
	private TextView io2Tv;
	private TextView io3Tv;
	private TextView io4Tv;
	/**
	 * Maps index i to the i-th TextView. A value of 1 shows the high text in red, and any other
	 * value shows the low text in the half-transparent color. The TextViews must be bound by
	 * onCreateView and mainActivity must be set.
	 */
	public void setData(){
		for(int i = 0; i < ioList.size(); i++){
			if(i == 0){
				if(ioList.get(i) == 1){
					io1Tv.setText("高");
					io1Tv.setTextColor(mainActivity.getResources().getColor(R.color.red));
				}else {
					io1Tv.setText("低");
					io1Tv.setTextColor(mainActivity.getResources().getColor(R.color.text_half_transparent));
				}
			}else if(i == 1){
				if(ioList.get(i) == 1){
					io2Tv.setText("高");
					io2Tv.setTextColor(mainActivity.getResources().getColor(R.color.red));
				}else {
					io2Tv.setText("低");
					io2Tv.setTextColor(mainActivity.getResources().getColor(R.color.text_half_transparent));
				}
			}else if(i == 2){
				if(ioList.get(i) == 1){
					io3Tv.setText("高");
					io3Tv.setTextColor(mainActivity.getResources().getColor(R.color.red));
				}else {
					io3Tv.setText("低");
					io3Tv.setTextColor(mainActivity.getResources().getColor(R.color.text_half_transparent));
				}
			}else if(i == 3){
				if(ioList.get(i) == 1){
					io4Tv.setText("高");
					io4Tv.setTextColor(mainActivity.getResources().getColor(R.color.red));
				}else {
					io4Tv.setText("低");
					io4Tv.setTextColor(mainActivity.getResources().getColor(R.color.text_half_transparent));
				}
			}
		}
		
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mMyApp = MyApp.newInstance();
		gdsApi = MyApp.getGdsApi();
		// Seeds four low entries so that parseJSON's set(i, ...) calls have indexes 0 to 3 to
		// replace.
		ioList.add(0);ioList.add(0);ioList.add(0);ioList.add(0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.io_detail_data_preview, container, false);
		io1Tv = (TextView) view.findViewById(R.id.data_preview_io1_highorlow_tv);
		io2Tv = (TextView) view.findViewById(R.id.data_preview_io2_highorlow_tv);
		io3Tv = (TextView) view.findViewById(R.id.data_preview_io3_highorlow_tv);
		io4Tv = (TextView) view.findViewById(R.id.data_preview_io4_highorlow_tv);
		return view;
	}

	private Fragment mParentFragment;
	public void setParentFragment(Fragment fragment){
		mParentFragment = fragment;
	}

	
	@Override
	public void onResume() {
		super.onResume();
		// A new registration happens on every resume, and registCode is overwritten each time.
		// The previous registration is logged out first, and the last one in onDestroy.
		queryIOData();
	}

	@Override
	public void onAttach(Activity activity) {
		if (activity instanceof GDSToolActivity) {
			mainActivity = (GDSToolActivity) activity;
		}
		super.onAttach(activity);
	}
	@Override
	public void onDestroy() {
		gdsApi.LogoutAll(registCode);
		super.onDestroy();
	}

	/**
	 * registered guards the first call, when registCode does not yet hold a code from RegisterAll.
	 * After that it stays true.
	 */
	public void queryIOData() {
		if (registered) {
			gdsApi.LogoutAll(registCode);
		}
		registCode =gdsApi.RegisterAll(this);
		registered = true;
	}

	@Override
	public void CallBack(GDSResultData data) {
		// Only errorCode 1 is processed; other results leave the display unchanged.
		if (data.errorCode != 1) {
			return;
		}
		String json_data = data.jsonData;
		int command = data.command;
		try {
			// Null or empty JSON is skipped, and malformed JSON is printed and ignored.
			if (!"".equals(json_data) && json_data != null) {
				JSONObject jsonObject = new JSONObject(json_data);
				parseJSON(jsonObject, command);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public void parseJSON(JSONObject jsonObject, int command) throws JSONException {
		if (command == 51) {
			Log.e(TAG, "result_data: " + jsonObject);
			if (jsonObject.has("result")) {
				// Bit i of result sets line i+1. For example, result 5 (binary 0101) makes ioList
				// [1, 0, 1, 0], so IO1 and IO3 read high. Bits above bit 3 are ignored.
				byte result = (byte) jsonObject.getInt("result");// io状态
				for (int i = 0; i < 4; i++) {
					if ((result & (1 << i)) != 0) {
						ioList.set(i, 1);
					} else {
						ioList.set(i, 0);
					}
				}
				// setData touches views, so it runs through mHandle instead of being called here.
				mHandle.sendEmptyMessage(UPDATA_DATA);
			}
		}
	}

}
