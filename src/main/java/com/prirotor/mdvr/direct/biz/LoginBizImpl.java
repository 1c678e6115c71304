/*
 * Logs in to a device over one of two connections chosen when the object is built. The MDVR path
 * logs in through a GDS tool or through mDvrNet, and the P2 path goes through mP2DvrNet. The
 * mDvrNet and P2 handles are stored in MyApp for later use. logout and logoutP2 each close only
 * their own handle.
 */
package com.prirotor.mdvr.direct.biz;

import android.util.Log;

import com.example.gdsjni.GDSToolSDK;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.util.WifiUitl;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录业务逻辑类。
 * 
 */
public class LoginBizImpl implements ILoginBiz {

	private static final String TAG = "LoginBizImpl";
	private static final boolean DEBUG = true;
	/** MDVR */
	public static final int LOGIN_TYPE_MDVR = 0;
	/** P2 */
	public static final int LOGIN_TYPE_P2 = 1;
	private MyApp myApp;
	private int mLoginItem = 0;

	/**
	 * This constructor leaves myApp unset and mLoginItem at MDVR. Use the int constructor before
	 * logging in through mDvrNet or P2, since those paths call myApp.
	 */
	public LoginBizImpl() {
	}

	public LoginBizImpl(int loginItem) {
		myApp = MyApp.newInstance();
		mLoginItem = loginItem;
	}

	@Override
	public Map<String,Object> login(String ip, int port, String user, String pwd) {
		Map<String,Object> resultMap = null;
		String[] addr = ip.split("\\.");
		StringBuilder sbIp = new StringBuilder();
		sbIp.append(Integer.valueOf(addr[0])).append(".").append(Integer.valueOf(addr[1])).append(".").
			append(Integer.valueOf(addr[2])).append(".").append(Integer.valueOf(addr[3]));
		if (mLoginItem == LOGIN_TYPE_MDVR) {
            // gds端口登录验证
            if (WifiUitl.isGdsLogin(ip)) {
                resultMap = new HashMap<String, Object>();
                GDSToolSDK tool = new GDSToolSDK();
				int result = tool.Login(ip, port);
                resultMap.put("errorcode", result);
            } else {
                resultMap = mDvrNet.GetDeviceHandle(sbIp.toString(), port,
                        user, pwd, WifiUitl.getMac());
                myApp.setmDvrNet(mDvrNet);
            }

		} else if(mLoginItem == LOGIN_TYPE_P2) {
			resultMap = mP2DvrNet.GetDeviceHandle(sbIp.toString(), port,
					user, pwd, WifiUitl.getMac(), 1);
			myApp.setP2DvrNet(mP2DvrNet);
		}
		return resultMap;
	}

	@Override
	public void logout() {
		if (DEBUG) {
			Log.d(TAG, "logout()");
		}
		// Only the MDVR handle is closed here; logoutP2 closes the P2 handle.
		if (mDvrNet != null) {
			mDvrNet.CloseDeviceHandle();
		}
		if (DEBUG) {
			Log.d(TAG, "logout(void)");
		}

	}

	/**
	 * 注销登录
	 */
	@Override
	public void logoutP2() {
		if (mP2DvrNet != null) {
			mP2DvrNet.CloseDeviceHandle();
		}
	}

	@Override
	public String getDeviceStateInfo() {
		String str = mDvrNet.GetDeviceStateInfoEx();
		return str;
	}

}
