/*
 * Callback contract through which received device data is handed to a listener, with one method
 * per kind of message: frame data, session and channel configuration, I/O status, GPS, OBD,
 * black-box frame batches, state, events, parameters, playback, transparent data, heartbeats and
 * proxy messages. Every callback returns an int to its caller.
 */
package com.ixnovia.net;

import com.seldetor.BlackBox.BlackBoxAccelFrame;
import com.seldetor.BlackBox.BlackBoxAlarmFrame;
import com.seldetor.BlackBox.BlackBoxGpsFrame;
import com.seldetor.BlackBox.BlackBoxStateFrame;

public interface IRegisterIOTCListener
{
	public abstract int receiveFrameData(int i, int j, int k, int l,
			int m, long l1);

	public abstract int receiveSessionInfo(int i, int j, String s);

	public abstract int receiveChnConfigInfo(final int nChn, final String[] sStream);

	public abstract int receiveIOStatusInfo(final IOInfo[] a, final AccInfo b, final PluseInfo p);

	public abstract int receiveGPSInfo(final SimpleGPSInfo s);

	public abstract int receiveOBDInfo(final OBDInfo s);

	/**
	 * Each black-box callback receives a count beside its frame array, and nothing in the
	 * signature ties count to the array's length.
	 */
	public abstract int receiveBlackBoxGpsFrame(int count, final BlackBoxGpsFrame[] s);

	public abstract int receiveBlackBoxAccelFrame(int count, final BlackBoxAccelFrame[] s);

	public abstract int receiveBlackBoxStateFrame(int count, final BlackBoxStateFrame[] s);

	public abstract int receiveBlackBoxAlarmFrame(int count, final BlackBoxAlarmFrame[] s);

	public abstract int receivePunchCardInfo(final PunchCardInfo s);

	public abstract int receiveX6Info(final X6Info s);

	public abstract int receiveStateInfo(final StateInfo s);

	public abstract int receiveUploadInfo(final String sFile);

	public abstract int receivePBInfo(final PBInfo s);

	public abstract int receivePlaybackInfo(String sTime, int nTick, String nSerial);

	public abstract int receiveParameter(String sType, String sEntity);

	public abstract int receiveEventStatusInfo(int nType, int nChannelMask, int nLevel, String sTime);

	/**
	 * Byte callbacks pass the buffer with a separate length, so only the first nLength or len
	 * bytes may carry data.
	 */
	public abstract int receiveTransData(byte[] abResult, int nLength);

	public abstract int receiveHearbeatInfo(int nSession);

	public abstract int receiveAccelerateInfo(AccelInfo s);

	public abstract int receiveSensorInfo(SensorInfo s);

	public abstract int receiveMediaTaskStop(String s);

	public abstract int receiveProxyMsgData(byte[] msgdata, int len);
}
