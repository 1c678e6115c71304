/*
 * Static helpers for the maintenance-check screens: they derive bitrate ranges, turn a maintenance
 * record into JSON text and write it to a file, compose server URLs from saved preferences, and
 * toggle selection in role-user lists. Several methods share the SharedPreferencesUtil store, so
 * the IP saved by saveMaintainServerInfo is the one getServerAddress and getLoginAddress later
 * read. getMainTainRecord feeds the stored start time and staff credentials into
 * getMaintainRecordString, writes the result, then dismisses the given dialog. The remaining
 * helpers post Handler messages, drop finished tasks, format durations and find Wi-Fi entries by
 * SSID.
 */
package com.prirotor.mdvr.direct.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.seldetor.video.utils.GlobalDataUtils;
import com.symetia.ibase.entity.ChannelInfo;
import com.symetia.ibase.entity.FaultType;
import com.symetia.ibase.entity.MainTainFault;
import com.symetia.ibase.entity.ServerState;
import com.symetia.ibase.entity.TaskInfo;
import com.symetia.ibase.utils.StringUtils;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.entity.RoleUser;
import com.prirotor.mdvr.direct.entity.WifiInfo;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 检查公共方法类
 * 
 */

public class EasyCheckUtils extends StringUtils {

	private static final String TAG = EasyCheckUtils.class.getSimpleName();

	/**
	 * 获取码率数组，[0]为较小值，[1]为较大值。
	 * @param info
	 * @param mainTainFault
	 * @return
	 */
	public static Float[] getBitRateArray(ChannelInfo info, MainTainFault mainTainFault) {
		// The range comes from two bitrate calculations: one at this quality and one at a
		// neighbouring quality level.
		int quality = info.getQuality();

		float cur = getCurrentBitRate(info.getFps(), info.getResolutionString(info.getResolution()), quality, mainTainFault.getRecordInfo().getTs());
		// Quality 1 or lower steps up and 2 to 8 steps down, e.g. 5 is compared with 4 and 1 with
		// 2; above 8 nothing changes, so both calls match and [0] equals [1].
		if(quality <= 1){
			quality++;
		} else if(quality <= 8){
			quality--;
		}
		float another = getCurrentBitRate(info.getFps(), info.getResolutionString(info.getResolution()), quality, mainTainFault.getRecordInfo().getTs());

		// Sorting the pair here keeps [0] as the minimum whichever direction quality moved.
		Float[] result = new Float[]{
				(cur < another ? cur : another),
				(cur > another ? cur : another)
		};

		return result;
	}

	/**
	 * 检测信息包拼接
	 * 
	 * @param dsNo
	 * @param startTime
	 * @param endTime
	 * @param userName
	 * @param password
	 * @param describe
	 * @param currentType
	 *            当前检测状态
	 * @param uploadType
	 *            上传状态
	 * @param license
	 *            车牌号，为空时记为：Unconfigured
	 * @return
	 */
	public static String getMaintainRecordString(String dsNo, String startTime, String endTime, String userName,
			String password, String describe, int currentType, int uploadType, String license) {

		StringBuilder sb = new StringBuilder();
		// The JSON is assembled by concatenation: text fields are quoted, while CURRENT_TYPE and
		// UPLOAD_TYPE go in as bare numbers.
		sb.append("{").append("\"DSNO\":\"").append(dsNo).append("\",\"").append("M_STARTTIME\":\"").append(startTime)
				.append("\",\"").append("M_ENDTIME\":\"").append(endTime).append("\",\"").append("USERNAME\":\"")
				.append(userName).append("\",\"").append("PASSWORD\":\"").append(password).append("\",\"");

		// "\r\n" is tried first, so a CRLF break becomes a single <br/> rather than two; describe
		// must not be null here.
		String des = describe.replaceAll("\r\n|\r|\n|\n\r", "<br/>");
		sb.append("DESCRIBE\":\"").append(des).append("\",\"")
				.append("CURRENT_TYPE\":").append(currentType).append(",\"")
				.append("LICENSE\":\"").append(TextUtils.isEmpty(license) ? "Unconfigured" : license).append("\",\"")
				.append("UPLOAD_TYPE\":").append(uploadType).append("}");

		return sb.toString();
	}

	/**
	 * 获取服务器地址。
	 * 
	 * @return
	 */
	public static String getServerAddress(MyApp app,boolean isSaffronReq) {
		String maintainIP = SharedPreferencesUtil.getInstance(app).getMaintainServerIP();
		String maintainPort = SharedPreferencesUtil.getInstance(app).getMaintainServerPort();
		StringBuilder builder = new StringBuilder();
		builder.append("http://").append(maintainIP).append(":").append(maintainPort);
		builder.append(isSaffronReq ? "/Saffron" : "");
		return builder.toString();
	}
	
	/**
	 * Uses the same base as getServerAddress, and "/RegisterLogin.do" always follows the optional
	 * "/Saffron" segment.
	 */
	public static String getLoginAddress(MyApp app, boolean isSaffronReq) {
		String maintainIP = SharedPreferencesUtil.getInstance(app).getMaintainServerIP();
		String maintainPort = SharedPreferencesUtil.getInstance(app).getMaintainServerPort();
		StringBuilder builder = new StringBuilder();
		builder.append("http://").append(maintainIP).append(":").append(maintainPort);
		builder.append(isSaffronReq ? "/Saffron" : "");
		builder.append("/RegisterLogin.do");
		return builder.toString();
	}

	/**
	 * 生成检测信息并记录在本地
	 * 
	 * @param currentType
	 *            :当前上传状态
	 * @return 描述为空时返回false，否则返回true
	 */
	public static boolean getMainTainRecord(MyApp app, String describe, int currentType,
			int uploadType, DialogUtil dialogUtil, String license) {
		// An empty describe returns false before anything is written, and the dialog stays open.
		if (EasyCheckUtils.isEmpty(describe)) {
			return false;
		}
		
		// The start time comes from preferences and the end time is now; dsNo needs a login result
		// to be present in GlobalDataUtils.
		String mainTainRecord = getMaintainRecordString(GlobalDataUtils.getInstance().getLoginResult().getDsNo(),
				SharedPreferencesUtil.getInstance(app).getStartFormatTime(),
				DateUtils.getCurrentFormatTime(),
				SharedPreferencesUtil.getInstance(app).getMainTainStaffName(),
				SharedPreferencesUtil.getInstance(app).getMainTainStaffPwd(),
				describe, currentType, uploadType, license);

		if (!EasyCheckUtils.isEmpty(mainTainRecord)) {
			FileUtils.stringWriteInFile(mainTainRecord, Constant.SAVE_FAULT_FILES_PATH + "Maintain_Record.txt");
		}
		
		// The dialog is dismissed only on this success path.
		if (dialogUtil != null) {
			dialogUtil.dismiss();
		}
		return true;
	}

	/** 发送数据 **/
	public static void sendMessage(Handler handler, int what, Object obj) {
		// Clearing queued messages with the same what first means only the newest obj is
		// delivered; older unsent ones are dropped.
		handler.removeMessages(what);
		Message message = handler.obtainMessage();
		message.what = what;
		message.obj = obj;
		handler.sendMessage(message);
	}

	/** 清除已完成的下载任务 **/
	public static void removeTask(Context context) {
		List<TaskInfo> list = SharedPreferencesUtil.getInstance(context).getTaskInfosList();
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).isFinish()) {
					// Stepping i back after a removal re-checks the element that shifted into slot
					// i, so consecutive finished tasks are all removed.
					list.remove(i);
					i--;
				}
			}
			// The list is written back only when it was non-empty; a null or empty list leaves
			// preferences untouched.
			SharedPreferencesUtil.getInstance(context).putTaskInfosList(list);
		}
	}

	public static String getCurrentRecordLen(Context context, int totalSeconds) {
		// Integer division splits the total, e.g. 125 gives "2" + unit + " 5s".
		String str = totalSeconds / 60 + context.getString(R.string.tv_device_verify_record_lens_unit) + " ";
		String sec = (totalSeconds % 60) + "s";
		return str + sec;
	}

	/**
	 * 查询所有故障是否选中了
	 * 
	 * @param faultTypes
	 * @return
	 */
	public static boolean isFaultAllSelected(List<FaultType> faultTypes) {
		// An empty list counts as all selected and returns true.
		for (FaultType bean : faultTypes) {
			if (!bean.isSelected()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 查询所有用户是否全部选中了
	 * 
	 * @param userList
	 * @return
	 */
	public static boolean isUserAllSelected(List<RoleUser> userList) {
		for (RoleUser bean : userList) {
			if (!bean.isSelected()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 用户设置选中状态
	 * 
	 * @param list
	 * @param position
	 * @param isAllEnable
	 * @param isAll
	 * @return [0]:string [1]:string
	 */
	public static String[] setUsersSelected(List<RoleUser> list, int position, boolean isAllEnable, boolean isAll) {
		// [0] holds the selected texts and [1] their ids, each comma-joined with the trailing
		// comma cut; both stay null when nothing is selected.
		String[] strs = new String[2];
		StringBuilder sb = new StringBuilder();
		StringBuilder sb1 = new StringBuilder();
		for (int i = 0; i < list.size(); i++) {
			// With isAllEnable, every entry is set to isAll and position is ignored; otherwise
			// only the entry at position flips.
			if (isAllEnable) {
				list.get(i).setSelected(isAll);
			} else {
				if (i == position) {
					list.get(i).setSelected(!list.get(i).isSelected());
				}
			}
			if (list.get(i).isSelected()) {
				sb1.append(list.get(i).getId() + ",");
				sb.append(list.get(i).getText() + ",");
			}
		}
		// For example, selected ids 3 and 7 give [1] = "3,7".
		if (sb1.toString().length() > 0) {
			strs[0] = sb.toString().substring(0, sb.toString().length() - 1);
			strs[1] = sb1.toString().substring(0, sb1.toString().length() - 1);
		}
		return strs;
	}

	/**
	 * 查找保存检测服务器地址
	 * 
	 * @param context
	 * @param serverStatus
	 */
	public static void saveMaintainServerInfo(Context context, ServerState serverStatus) {
		// getEnables, getCpt and getAdd are read as parallel arrays indexed by the same i; each
		// matching slot overwrites the stored IP, so the last match wins.
		if (serverStatus != null) {
			if (serverStatus.getEnables() == null) {
				return;
			}
			for (int i = 0; i < serverStatus.getEnables().length; i++) {
				if (serverStatus != null && serverStatus.getEnables()[i] == 1) {
					if (serverStatus.getCpt()[i] == 3 && serverStatus.getAdd() != null) {
						// Only an address with exactly one colon is used, and only its host part
						// is saved; the port is discarded.
						String[] temp = serverStatus.getAdd()[i].split(":");
						if (temp.length == 2) {
							SharedPreferencesUtil.getInstance(context).setMaintainServerIP(temp[0]);
						}
					}
				}
			}
		}
	}

	/** 判断是否输入为数字 **/
	public static boolean isNumeric(String str) {

		Pattern pattern = Pattern.compile("-?[0-9]+.*[0-9]*");

		if (pattern.matcher(str).matches()) {

			return true;
		} else {
			return false;
		}
	}

	/**
	 * 通过WIFI_SSID获取信息
	 * @param wifiName 当前wifi的名字
	 * @param wifiInfoList 从设备获取的所有wifi信息集合
	 * @return 目标wifi的信息
	 */
	public static WifiInfo getWifiInfo(String wifiName, List<WifiInfo> wifiInfoList) {
		// Returns the first entry whose SSID equals wifiName exactly; a null or empty list, or no
		// match, returns null.
		if (wifiInfoList != null && wifiInfoList.size() > 0) {
			for (WifiInfo wifiInfo : wifiInfoList) {
				if (wifiInfo.getSsid() != null && wifiInfo.getSsid().equals(wifiName)) {
					return wifiInfo;
				}
			}
		}
		return null;
	}

	/**
	 * Sets the lowest size bits, e.g. 3 gives 1+2+4 = 7; zero or a negative size gives 0, and 32
	 * gives -1.
	 */
	public static int int2Bit(int size) {
		int result = 0;
		for(int i = 0; i < size; i++) {
			result += (1 << i);
		}
		return result;
	}
}
