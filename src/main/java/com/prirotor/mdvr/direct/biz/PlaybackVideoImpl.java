/*
 * Plays recorded video for one channel through mDvrNet and plays its audio through an Android
 * AudioTrack. play registers the video and audio callbacks, starts MultiPlay and opens the audio
 * track. Speed, seek, pause and frame stepping act only while isPlay is set, and stop ends the
 * session and releases the track. queryByMonth turns per-day calendar data into a per-channel
 * code. The backup, unlock and export calls forward to mDvrNet tasks.
 */
package com.prirotor.mdvr.direct.biz;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import com.ixnovia.avstream.AudioTrackInterface;
import com.ixnovia.net.CalendarData;
import com.ixnovia.net.MultiplaybackInterface;
import com.garritix.timeline.ExportDataType;

import java.util.HashMap;
import java.util.Map;

/**
 * 回看的业务逻辑实现类。
 */
public class PlaybackVideoImpl implements IPlaybackVideoBiz {
	private final static String TAG = "PlaybackVideoImpl";
	private final static boolean DEBUG = true;
	/**
	 * play sets this and stop clears it. A second play while it is set only updates mChannel.
	 */
	private boolean isPlay;
	private boolean isPause;
	/**
	 * play fills bufferSize and sampleRateInHz, and openVoice reads both, so openVoice needs a
	 * prior play.
	 */
	private int bufferSize;
	private AudioTrack trackplayer;
	private int mChannel = -1;
	private int sampleRateInHz;
	/**
	 * This is an index into ITEM, not a speed. Index 4 maps to ITEM[4] = 1, normal speed; stop and
	 * seek reset it to that index.
	 */
	private int mCurrentItem = DEFAULT_SPEEND_ITEM;
	private final static int DEFAULT_SPEEND_ITEM = 4;
	public static final int sampleRateInHz_8 = 8 * 1000;
	public static final int sampleRateInHz_44 = 44100;
	private final static int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
	private final static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
	// 播放速度档位，默认下标DEFAULT_SPEEND_ITEM为正常速度
	private final static int[] ITEM = { -16, -8, -4, -2, 1, 2, 4, 8, 16 };

	public PlaybackVideoImpl() {
		if (DEBUG) {
			Log.d(TAG, "PlaybackVideoImpl()");
		}
		if (DEBUG) {
			Log.d(TAG, "PlaybackVideoImpl(void)");
		}
	}

	public PlaybackVideoImpl(int channel) {
		if (DEBUG) {
			Log.d(TAG, "PlaybackVideoImpl(" + channel + ")");
		}
		mChannel = channel;
		if (DEBUG) {
			Log.d(TAG, "PlaybackVideoImpl(void)");
		}
	}

	@Override
	public void play(MultiplaybackInterface multiplaybackInterface,
			AudioTrackInterface audioTrackInterface, int channel,
			int streamType, String startTime, String endTime,
			int sampleRateInHz,  int mStorageType) {
		if (DEBUG) {
			Log.d(TAG, "play(" + channel + ") isPlay=" + isPlay);
		}
		mChannel = channel;
		if (!isPlay) {
			isPlay = true;
			isPause = false;
			mDvrNet.SetMultiplayInterface(multiplaybackInterface);
			mDvrNet.SetAudioInterface(audioTrackInterface);
			// This overload passes the caller's storage type to MultiPlay. The seven-argument
			// overload always passes 0.
			mDvrNet.MultiPlay(channel, streamType, startTime, mStorageType);
			this.sampleRateInHz = sampleRateInHz;
			// Uses the platform minimum buffer for this rate with mono 16-bit PCM. openVoice runs
			// after this, so the new track gets these values.
			bufferSize = AudioTrack.getMinBufferSize(sampleRateInHz,
					channelConfig, audioFormat);
			openVoice();
			if (DEBUG) {
				Log.d(TAG, "play(void)");
			}
		}
	}
	
	@Override
	public void play(MultiplaybackInterface multiplaybackInterface,
			AudioTrackInterface audioTrackInterface, int channel,
			int streamType, String startTime, String endTime, int sampleRateInHz) {
		if (DEBUG) {
			Log.d(TAG, "play(" + channel + ") isPlay=" + isPlay);
		}
		mChannel = channel;
		if (!isPlay) {
			isPlay = true;
			isPause = false;
			mDvrNet.SetMultiplayInterface(multiplaybackInterface);
			mDvrNet.SetAudioInterface(audioTrackInterface);
			mDvrNet.MultiPlay(channel, streamType, startTime, 0);
			this.sampleRateInHz = sampleRateInHz;
			bufferSize = AudioTrack.getMinBufferSize(sampleRateInHz,
					channelConfig, audioFormat);
			openVoice();
			if (DEBUG) {
				Log.d(TAG, "play(void)");
			}
		}
	}

	@Override
	public void stop() {
		if (DEBUG) {
			Log.d(TAG, "stop(" + mChannel + "," + isPlay + ")");
		}
		if (isPlay) {
			isPlay = false;
			// After stop, isPauseVideo reports true and getPlaySpeed reports 1 until the next
			// play.
			isPause = true;
			mCurrentItem = DEFAULT_SPEEND_ITEM;
			mDvrNet.MultiPlayStop();
			// The track is released only when initialized. A released track reports
			// STATE_UNINITIALIZED, so the state checks in writeVoiceData and isPlayVoice then skip
			// it.
			if(trackplayer!=null&&trackplayer.getState()==AudioTrack.STATE_INITIALIZED)
			trackplayer.release();
		}

	}

	@Override
	public void fastReverse() {
	}

	@Override
	public void fastForward() {
		if (isPlay) {
			
			// Moves one gear up: index 4 (speed 1) becomes 5 (speed 2). At index 8 (speed 16) the
			// call returns without sending a speed.
			if (mCurrentItem < ITEM.length - 1)// 加速
				++mCurrentItem;
			else
				return;

			mDvrNet.MuitiPlaySetSpeed(ITEM[mCurrentItem]);

		}
	}

	@Override
	public void slowPlay() {
		if (isPlay) {
			// Moves one gear down: index 4 (speed 1) becomes 3 (speed -2). At index 0 (speed -16)
			// nothing is sent.
			if (mCurrentItem > 0)// 减速
				--mCurrentItem;
			else
				return;

			mDvrNet.MuitiPlaySetSpeed(ITEM[mCurrentItem]);

		}
	}

	@Override
	public void framePlay() {
		if (isPlay) {
			mDvrNet.MultiPlayNextFrame();
		}
	}

	@Override
	public int seek(String time) {
		if (DEBUG) {
			Log.d(TAG, "seek(" + mChannel + ")");
		}
		int ret = -1;
		if (isPlay) {
			// Resets the local speed index to normal before seeking on the device. When not
			// playing, it returns -1 without any call.
			mCurrentItem = DEFAULT_SPEEND_ITEM;
			ret = mDvrNet.MultiPlaySeek(time);
		}

		return ret;
	}

	@Override
	public void pause(boolean isPause) {
		if (DEBUG) {
			Log.d(TAG, "pause(" + mChannel + ")");
		}
		if (isPlay) {
			// The flag changes only while playing. Otherwise both the flag and the device stay as
			// they were.
			this.isPause = isPause;
			if (DEBUG) {
				Log.d(TAG, "MultiPlayPause(" + isPause + ")");
			}
			mDvrNet.MultiPlayPause(isPause);
		}
	}

	@Override
	public Map<Integer, int[]> queryByMonth(int year, int month, int channel,
			int streamType, int mStorageType) {
		if (DEBUG) {
			Log.d(TAG, "queryByMonth(" + year + "," + month + ","
					+ channel + "," + streamType + ")");
		}
		// If SearchMonth returns null, the map is empty. A day with null channel state still gets
		// its key, mapped to null. A repeated nDay overwrites the earlier entry.
		Map<Integer, int[]> packData = new HashMap<Integer, int[]>();
		CalendarData[] calendarData = mDvrNet.SearchMonth(year, month, channel,
				streamType, 0x43, mStorageType);

		if (calendarData != null) {
			for (int i = 0; i < calendarData.length; i++) {
				CalendarData dateData = calendarData[i];
				if (DEBUG) {
					Log.d(TAG, dateData.nYear + "-" + dateData.nMonth + "-"
							+ dateData.nDay + ",property:" + dateData.Property
							+ ",channelSate:" + dateData.nChannelState);
				}

				int[] channelState = dateData.nChannelState;// 通道状态
				int day = dateData.nDay;
				int[] currentDay = null;
				if (channelState != null) {
					currentDay = new int[channelState.length];
					for (int ch = 0; ch < channelState.length; ch++) {
						int pre = channelState[ch];
						int tmp = 0;
						// Only bits 0 to 6 count, and bits 3 and 5 add nothing. For example, pre =
						// 0x47 (bits 0, 1, 2 and 6 set) gives 1 + 2 + 2 + 4 = 9.
						for (int z = 0; z < 7; z++) {
							int type = (pre >> z) & 1;
							if (type == 1) {
								if (z == 0) {// video
									tmp += 1;
								} else if (z == 1 || z == 2 || z == 4) {// image
									tmp += 2;
								} else if (z == 6) {// all
									tmp += 4;
								}
							}
						}
						if (DEBUG) {
							Log.d(TAG, "day=" + day + ",ch=" + ch + "," + tmp);
						}
						currentDay[ch] = tmp;
					}
				}
				packData.put(day, currentDay);
			}
		}
		if (DEBUG) {
			Log.d(TAG, "queryByMonth(void) " + packData);
		}
		return packData;
	}

	@Override
	public void openVoice() {
		if (DEBUG) {
			Log.d(TAG, "openVoice(" + mChannel + ")");
		}
		// Builds a new streaming track from the rate and buffer size set by play. It starts
		// playing only if the track initialized.
		trackplayer = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRateInHz,
				channelConfig, audioFormat, bufferSize, AudioTrack.MODE_STREAM);
		if(trackplayer!=null&&trackplayer.getState()==AudioTrack.STATE_INITIALIZED)
		trackplayer.play();
	}

	@Override
	public void writeVoiceData(byte[] audio, int size) {
		// Writes size bytes from offset 0. Audio is dropped without error when there is no
		// initialized track.
		if(trackplayer!=null&&trackplayer.getState()==AudioTrack.STATE_INITIALIZED)
		trackplayer.write(audio, 0, size);
	}

	@Override
	public void closeVoice() {
		if (DEBUG) {
			Log.d(TAG, "closeVoice(" + mChannel + ")");
		}
		// Releasing leaves trackplayer pointing at the released track. isPlayVoice then returns
		// false because the track is no longer initialized.
		if(trackplayer!=null&&trackplayer.getState()==AudioTrack.STATE_INITIALIZED)
		trackplayer.release();
	}

	@Override
	public int backup(int channelBit, int streamType, String startTime,
			String endTime, int[] taskId, ExportDataType dataType, int storageType) {
		if (DEBUG) {
			// The log reads taskId[0], so taskId must hold at least one element before the call
			// fills it.
			Log.d(TAG, "backup(" + channelBit + "," + streamType + ","
					+ startTime + "," + endTime + "," + taskId[0] + ")");
		}
		// AVI export passes 2 and 1 to SetRecFileBackupEx, and every other type passes 3 and 0.
		// The storage type goes through unchanged.
		if (dataType == ExportDataType.VIDEO_AVI) {
			return mDvrNet.SetRecFileBackupEx(channelBit, streamType, 2, 1, startTime,
					endTime, 1, storageType, taskId);
		} else {
			return mDvrNet.SetRecFileBackupEx(channelBit, streamType, 3, 0, startTime,
					endTime, 1, storageType, taskId);
		}
	}

	@Override
	public int backup(int channelBit, int streamType, String startTime,
			String endTime, int[] taskId, ExportDataType dataType) {
		// 主/子码流取值互换
		if (streamType == 0) {
			streamType = 1;
		} else if (streamType == 1) {
			streamType = 0;
		}

		if (dataType == ExportDataType.VIDEO_AVI) {
			return mDvrNet.SetRecFileBackup(channelBit, streamType, 2, 1,
					startTime, endTime, 1, taskId);
		} else {
			return mDvrNet.SetRecFileBackup(channelBit, streamType, 3, 0,
					startTime, endTime, 1, taskId);
		}
	}

	@Override
	public int unlock(int channelBit, int streamType, String startTime,
			String endTime) {
		if (DEBUG) {
			Log.d(TAG, "unlock(" + channelBit + "," + streamType + ","
					+ startTime + "," + endTime + ")");
		}
		return mDvrNet.SetLock(0, 0, channelBit, streamType, startTime, endTime);
	}

	@Override
	public boolean isPlayVoice() {
		// Returns true only for an initialized track whose play state is PLAYSTATE_PLAYING.
		if (trackplayer != null&&trackplayer.getState()==AudioTrack.STATE_INITIALIZED) {
			if (trackplayer.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isPauseVideo() {
		return isPause;
	}

	@Override
	public int getPlaySpeed() {
		// Returns the gear value, not the index: index 6 gives 4, index 2 gives -4.
		return ITEM[mCurrentItem];
	}

	@Override
	public int exportBlackBoxFile(int[] taskId, String startTime, String endTime) {
		if (DEBUG) {
			Log.d(TAG, "exportBlackBoxFile(" + taskId[0] + ")");
		}
		// Requests a download of fixed type 30 over the time range. taskId[0] is logged before and
		// after the call, which fills it.
		int ret = mDvrNet.SetDownload(30, startTime, endTime,
				1, taskId);
		if (DEBUG) {
			Log.d(TAG, "exportBlackBoxFile(void)  taskId = " + taskId[0]);
		}
		return ret;
	}

	@Override
	public int cancelBackup(int taskId) {
		return mDvrNet.StopTask(taskId);
	}

	@Override
	public Map<Integer, int[]> queryByMonth(int year, int month, int channel,
			int streamType) {
		Map<Integer, int[]> packData = new HashMap<Integer, int[]>();
		// Decodes the channel state the same way as the storage overload, but always queries
		// storage 0.
		CalendarData[] calendarData = mDvrNet.SearchMonth(year, month, channel,
				streamType, 0x43, 0);

		if (calendarData != null) {
			for (int i = 0; i < calendarData.length; i++) {
				CalendarData dateData = calendarData[i];
				if (DEBUG) {
					Log.d(TAG, dateData.nYear + "-" + dateData.nMonth + "-"
							+ dateData.nDay + ",property:" + dateData.Property
							+ ",channelSate:" + dateData.nChannelState);
				}

				int[] channelState = dateData.nChannelState;// 通道状态
				int day = dateData.nDay;
				int[] currentDay = null;
				if (channelState != null) {
					currentDay = new int[channelState.length];
					for (int ch = 0; ch < channelState.length; ch++) {
						int pre = channelState[ch];
						int tmp = 0;
						for (int z = 0; z < 7; z++) {
							int type = (pre >> z) & 1;
							if (type == 1) {
								if (z == 0) {// video
									tmp += 1;
								} else if (z == 1 || z == 2 || z == 4) {// image
									tmp += 2;
								} else if (z == 6) {// all
									tmp += 4;
								}
							}
						}
						if (DEBUG) {
							Log.d(TAG, "day=" + day + ",ch=" + ch + "," + tmp);
						}
						currentDay[ch] = tmp;
					}
				}
				packData.put(day, currentDay);
			}
		}
		if (DEBUG) {
			Log.d(TAG, "queryByMonth(void) " + packData);
		}

		return packData;

	}

	@Override
	public String getDevicePlayBackPwd() {
		return mDvrNet.GetDevicePlayBackPwd();
	}

}
