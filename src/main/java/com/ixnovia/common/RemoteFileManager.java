/*
 * Collects remote file records without repeats and turns them into alarm periods within one day.
 * sort() ORs each file's alarm bit mask into every second its time span covers. It then scans each
 * of the low 32 bits for runs of set seconds, giving one REIAlarmInfo per run, ordered newest
 * start first.
 */
package com.ixnovia.common;

import android.util.Log;

import com.ixnovia.net.RemoteFileInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RemoteFileManager {

	// 存放真实的数据
	private List<RemoteFileInfo> alist = new ArrayList<RemoteFileInfo>();

	private static final String TAG = "RemoteFileManager";

	public void addRemoteFileInfo(RemoteFileInfo[] aRFI) {
		for(int i=0;i<aRFI.length;i++) {
			addRemoteFileInfo(aRFI[i]);
		}
	}

	public void addRemoteFileInfo(RemoteFileInfo RFI) {
		// The repeat check uses contains, so it follows whatever equality RemoteFileInfo defines.
		if( alist.contains(RFI) == false ) {
			alist.add( RFI );
		}
	}

	public REIAlarmInfo[] sort() {

		// One slot per second of a single day (86400), holding the combined alarm bit masks of the
		// files that cover that second.
		long[] bits = new long[24*60*60];
		int i = 0;
		//初始化
		for (i = 0; i < bits.length; i++) {
			bits[i] = 0;
		}
		for (  RemoteFileInfo rfi : alist ) {
			rfi.Print(TAG);
			int[] ss = new int[1];
			int[] es = new int[1];
			// getTime returns start and end seconds of day through one-element arrays; the end
			// second is not marked.
			getTime(rfi.FileTime, ss, es);
			//给秒数打上标记
			for( i = ss[0]; i < es[0]; i++ )
				bits[i] |= rfi.lAT;
		}

		List<REIAlarmInfo> aAI = new ArrayList<REIAlarmInfo>();
		int type = 0;
		int duration = 0;

		// 按每个报警位查找连续的时间段
		for( type=0; type < 32; type++ ) {
			REIAlarmInfo  info = null;

			for( duration=0; duration < bits.length ; duration++ ) {
				// Isolates bit `type` of this second's mask; only bits 0 to 31 are ever examined.
				long bt = (bits[duration] >> type) & 0x01;
				if( bt == 1 && info == null ) {
					info = new REIAlarmInfo();
					info.start = duration;
					info.starttime = String.format("%02d:%02d:%02d",(duration)/3600,(duration%3600)/60,(duration%60));
					info.type = (1 << type);
				}
				// A cleared bit closes the open run. If bit 1 is set for seconds 3600 to 3659, the
				// run gives start 01:00:00, end 01:01:00, duration 00:01:00, type 2. A run still
				// set at the day's last second is not added.
				if( bt == 0 && info != null ) {
					info.end = duration;
					int  dur = info.end - info.start;
					info.duration =  String.format("%02d:%02d:%02d",(dur)/3600,(dur%3600)/60,(dur%60));
					info.endtime = String.format("%02d:%02d:%02d",(duration)/3600,(duration%3600)/60,(duration%60));
					aAI.add(info);
					info = null;
				}
			}
		}

		Collections.sort(aAI,new Comparator<REIAlarmInfo>(){
			@Override
			public int compare(REIAlarmInfo lhs, REIAlarmInfo rhs) {
				// Descending by start second; subtraction cannot overflow because starts lie in 0
				// to 86399.
				return rhs.start - lhs.start;//时间从现在到历史排序
			}
		});
		REIAlarmInfo[] aRT = new REIAlarmInfo[aAI.size()];
		return aAI.toArray(aRT);
	}

	/**
	 * Reads two-digit hours, minutes and seconds at offsets 8 to 13 for the start and 23 to 28 for
	 * the end, so "12", "30", "05" gives 45005; a shorter or non-numeric string throws.
	 */
	void getTime(String FileTime,int[] start,int[] end) {
		String s = FileTime;

		int ss = 8, se = 10;
		int sh = Integer.valueOf(s.substring(ss, se));
		int sm = Integer.valueOf(s.substring(se, se + 2));
		int sg = Integer.valueOf(s.substring(se + 2, se + 4));

		se = 23;
		ss = 25;
		int ee = Integer.valueOf(s.substring(se, ss));
		int em = Integer.valueOf(s.substring(ss, ss + 2));
		int eg = Integer.valueOf(s.substring(ss + 2, ss + 4));

		start[0] = 3600*sh + 60*sm + sg;
		end[0] = 3600*ee + 60*em + eg;

	}

	public class REIAlarmInfo {
		public int start;
		public int end;
		public int type;
		public String duration;
		public String starttime;
		public String endtime;

		public void print() {
			Log.v(TAG, "starttime =" + starttime);
			Log.v(TAG, "endtime =" + endtime);
			Log.v(TAG, "duration =" + duration);
			Log.v(TAG, "type =" + type);
		}
	}

}
