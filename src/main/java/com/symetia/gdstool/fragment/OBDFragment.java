/*
 * Shows OBD data reported through the device SDK inside an OBDDataView that wraps the inflated
 * layout. onCreateView requests the version asynchronously and registers for all results. CallBack
 * turns command 10 JSON into a GdsObdInfo with ObdUtils and posts it to mUpdateHander, which
 * passes it to the view. mGdsObdInfo is static, so a newly created view first shows the last info
 * parsed by any instance.
 */
package com.symetia.gdstool.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.gdsjni.GDSCallBack;
import com.example.gdsjni.GDSResultData;
import com.example.gdsjni.GDSToolSDK;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.entity.GdsObdInfo;
import com.prirotor.mdvr.direct.entity.OBDDataView;
import com.prirotor.mdvr.direct.util.ObdUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OBDFragment extends Fragment implements GDSCallBack{
	private static final String TAG = "OBDFragment";
	private static final int GDS_OBD_DATA = 1;

	private GDSToolSDK gdsApi;
	private MyApp mMyApp;
	private int registCode;
	private boolean mRegistered;

	private static GdsObdInfo mGdsObdInfo;
    private OBDDataView mObdDataView;

	private Handler mUpdateHander = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
				case GDS_OBD_DATA:
					mGdsObdInfo = (GdsObdInfo) msg.obj;
					mObdDataView.setObdInfo(mGdsObdInfo);
					break;
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mMyApp = MyApp.newInstance();
		gdsApi = MyApp.getGdsApi();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.obd_detail_data_preview, container, false);

        mObdDataView = new OBDDataView(getActivity());
        mObdDataView.addView(view);
        // This value is null until some instance has parsed a command 10 result.
        mObdDataView.setObdInfo(mGdsObdInfo);


        gdsApi.GetGDSVersionAsync(this);
		// The code is kept so onDestroy can unregister. A second onCreateView logs out the
		// earlier code before re-registering.
		if (mRegistered) {
			gdsApi.LogoutAll(registCode);
		}
		registCode = gdsApi.RegisterAll(this);
		mRegistered = true;
		return view;
	}

	private Fragment mParentFragment;
	public void setParentFragment(Fragment fragment){
		mParentFragment = fragment;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		// Releases the code from the latest RegisterAll call in onCreateView.
		gdsApi.LogoutAll(registCode);
		super.onDestroy();
	}

	@Override
	public void CallBack(GDSResultData data) {
		String json_data = data.jsonData;

		int command = data.command;
		// Only command 10 has a case; any other command returns without action.
		switch(command){
			case 10:
				try {
					mGdsObdInfo = ObdUtils.obdParseJson(new JSONObject(json_data));
					Message msg = new Message();
					msg.what = GDS_OBD_DATA;
					msg.obj = mGdsObdInfo;
					// The parsed info reaches the view 100 ms later through the handler. A
					// JSONException leaves the display unchanged.
					mUpdateHander.sendMessageDelayed(msg, 100);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return;
		}
	}
}
