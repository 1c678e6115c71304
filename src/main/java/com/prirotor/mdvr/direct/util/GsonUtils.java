/*
 * Converts fault data and login JSON into app structures. getFaultMapList treats each list
 * position as a fault code: every flagged position yields one map with a single "faultName" entry.
 * That name comes straight from TypeUtils, or is built by getSpecialFaults for positions that
 * carry sub-entries. saveLoginMessage parses the login JSON, flattens the RoleUser tree with
 * recursiveRoleUsers, stores role users and fault types through SharedPreferencesUtil, and hands
 * the Validate value to the app. setFaultTypesSelected applies EasyCheckUtils.setUsersSelected's
 * selection logic to fault types.
 */
package com.prirotor.mdvr.direct.util;

import android.text.TextUtils;

import com.symetia.ibase.entity.FaultInfo;
import com.symetia.ibase.entity.FaultType;
import com.symetia.ibase.utils.IGsonUtils;
import com.symetia.sdk2.ExceptionHandler;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.entity.RoleUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GsonUtils extends IGsonUtils {

	/**
	 * These are the list positions whose entries carry sub-lists and get combined names instead of
	 * a single fault name.
	 */
	private static final int SERINO = 28;
	private static final int SERIMUCH = 29;
	private static final int SERISTAT = 31;
	private static final int AIBOXCERR = 34;
	private static final int REWATCHCERR = 35;
	private static final int DSMCERR = 36;
	private static final int ADASCERR = 37;
	
	/**
	 * 返回故障信息的Map集合
	 * 
	 * @param app
	 * @param faultInfoList
	 * @return
	 */
	public static List<Map<String, String>> getFaultMapList(MyApp app, List<FaultInfo> faultInfoList) {

		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (int i = 0; i < faultInfoList.size(); i++) {
			FaultInfo info = faultInfoList.get(i);
			// Null entries, and entries whose isHashFault() is false, produce no map, so output
			// indices do not line up with input positions.
			if (info != null && info.isHashFault()) {
				Map<String, String> map = new HashMap<String, String>();

				List<FaultInfo> faultInfoList1 = info.getFaultInfosList();
				// The first group needs a non-empty sub-list, but the second only needs a non-null
				// one, so position 34 with an empty sub-list yields an empty "faultName".
				if ((i == SERINO || i == SERIMUCH || i == SERISTAT) && (faultInfoList1 != null && faultInfoList1.size() > 0)) {
					getSpecialFaults(app, faultInfoList1, i, map);
				} else if ((AIBOXCERR == i || REWATCHCERR == i || DSMCERR == i || ADASCERR == i) && faultInfoList1 != null) {
					getSpecialFaults(app, faultInfoList1, i, map);
				} else {
					// Special positions whose sub-list fails the checks above also fall back to
					// the plain fault name.
					map.put("faultName", TypeUtils.getFaultName(app, i));
				}
				list.add(map);
			}
		}
		return list;
	}

	/**
	 * 获取特殊的故障
	 * 
	 * @param app
	 * @param faultInfoList
	 * @param i
	 * @param map
	 */
	private static void getSpecialFaults(MyApp app, List<FaultInfo> faultInfoList, int i, Map<String, String> map) {
		StringBuilder sb = new StringBuilder();
		for (int j = 0; j < faultInfoList.size(); j++) {
			FaultInfo tempInfo = faultInfoList.get(j);
			if (tempInfo != null) {
				// Each sub-entry appends the name, ":", sName and status text, with no separator
				// between sub-entries.
				if (i == SERISTAT) { // 特殊处理
					sb.append(TypeUtils.getFaultName(app, i) + ":");
					sb.append(tempInfo.getsName());
					sb.append(TypeUtils.getSerialPortStatus(app, tempInfo.getSerialException()));
				} else if (AIBOXCERR == i || REWATCHCERR == i || DSMCERR == i || ADASCERR == i) {
					// bid is zero-based while the label is one-based, so bid 0 gives "(AI-box1)".
					sb.append(TypeUtils.getFaultName(app, i) + "(AI-box" + (tempInfo.getBid()+1) + ")");
				} else {
					sb.append(tempInfo.getsName());
					sb.append(TypeUtils.getFaultName(app, i) + " ");
				}
			}
		}
		map.put("faultName", sb.toString());
	}

	/**
	 * 保存登录信息
	 * 
	 * @param app
	 * @param jsonStr
	 */
	public static void saveLoginMessage(MyApp app, String jsonStr) {

		ArrayList<RoleUser> roleUserList = new ArrayList<RoleUser>();
		try {
			// Keys are handled in order (RoleUser, Validate, FaultType); a JSONException stops the
			// rest, but whatever was already stored stays.
			JSONObject jsonObject = new JSONObject(jsonStr);
			if (jsonObject.has("RoleUser")) {
				// An empty string value skips the key; a non-array string makes getJSONArray
				// throw, which stops the remaining keys.
				if (!EasyCheckUtils.isEmpty(jsonObject.getString("RoleUser"))) {
					JSONArray roleUserJsonArray = jsonObject.getJSONArray("RoleUser");
					if (roleUserJsonArray != null && roleUserJsonArray.length() > 0) {
						recursiveRoleUsers(roleUserList, roleUserJsonArray);
						// Users are stored only when the array is non-empty, so an empty RoleUser
						// array leaves earlier stored users in place.
						SharedPreferencesUtil.getInstance(app).putRoleUsersList(roleUserList);
					}
				}
			}

			if (jsonObject.has("Validate")) {
				// 该接口将取得的唯一标识符
				app.setValidate(jsonObject.getString("Validate"));
			}

			if (jsonObject.has("FaultType")) {
				if (!EasyCheckUtils.isEmpty(jsonObject.getString("FaultType"))) {
					JSONArray faultTypeJsonArray = jsonObject.getJSONArray("FaultType");
					List faultTypesList = IGsonUtils.json2List(faultTypeJsonArray, FaultType.class);
					
					SharedPreferencesUtil.getInstance(app).putFaultTypesList(faultTypesList);
				}
			}
		} catch (JSONException e) {
			ExceptionHandler.INSTANCE.handle(e);
		}
	}

	/**
	 * 递归转换用户对象信息
	 * 
	 * @param userList
	 * @param jsonArray
	 */
	private static void recursiveRoleUsers(List<RoleUser> userList, JSONArray jsonArray) {
		// Flattens the tree depth-first, adding each parent before its children; a JSONException
		// on one element is handled and the loop moves on to the next sibling.
		for (int i = 0; i < jsonArray.length(); i++) {
			try {
				JSONObject roleObj = jsonArray.getJSONObject(i);
				RoleUser user = new RoleUser();
				if (roleObj.has("id")) {
					if (!TextUtils.isEmpty(roleObj.getString("id"))) {
						// getInt also accepts numeric strings; a non-numeric id throws before add,
						// so that user and its children are skipped.
						user.setId(roleObj.getInt("id"));
					}
				}

				if (roleObj.has("text")) {
					if (!TextUtils.isEmpty(roleObj.getString("text"))) {
						user.setText(roleObj.getString("text"));
					}
				}

				if (roleObj.has("attribute")) {
					if (!TextUtils.isEmpty(roleObj.getString("attribute"))) {
						user.setAttribute(roleObj.getString("attribute"));
					}
				}
				userList.add(user);
				if (roleObj.has("children")) {

					if (!TextUtils.isEmpty(roleObj.getString("children"))) {
						JSONArray childJsonArray = roleObj.getJSONArray("children");
						recursiveRoleUsers(userList, childJsonArray);
					}
				}
			} catch (JSONException e) {
				ExceptionHandler.INSTANCE.handle(e);
			}
		}
	}

	/**
	 * 故障类型设置选中状态
	 * 
	 * @param faultTypes
	 * @param position
	 * @param isAllEnable
	 * @param isAll
	 * @return [0]:string [1]:string
	 */
	public static String[] setFaultTypesSelected(List<FaultType> faultTypes, int position, boolean isAllEnable, boolean isAll) {
		// Returns selected texts in [0] and ids in [1], comma-joined, or nulls when none are
		// selected.
		String[] strs = new String[2];
		StringBuilder sb = new StringBuilder();
		StringBuilder sb1 = new StringBuilder();
		for (int i = 0; i < faultTypes.size(); i++) {
			if (isAllEnable) {
				faultTypes.get(i).setSelected(isAll);
			} else {
				if (i == position) {
					faultTypes.get(i).setSelected(!faultTypes.get(i).isSelected());
				}
			}
			if (faultTypes.get(i).isSelected()) {
				sb1.append(faultTypes.get(i).getId() + ",");
				sb.append(faultTypes.get(i).getText() + ",");
			}
		}
		// sb and sb1 grow together, so checking sb here has the same effect as checking sb1 in
		// setUsersSelected.
		if (sb.toString().length() > 0) {
			strs[0] = sb.toString().substring(0, sb.toString().length() - 1);
			strs[1] = sb1.toString().substring(0, sb1.toString().length() - 1);
		}
		return strs;
	}

}
