/*
 * Plays one channel's live audio and video by linking an AVStream to the shared mDvrNet, with an
 * AudioTrack for sound. The isPlay flag guards playVideo and stopVideo, so a repeated call does
 * nothing. playVideo builds the stream before asking mDvrNet to send, and stopVideo detaches it
 * before tearing it down and releasing the track. While there is no track, each audio method does
 * nothing.
 */
package com.garritix.video.view.biz;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import com.ixnovia.avstream.AVStream;
import com.ixnovia.avstream.AudioTrackInterface;
import com.ixnovia.avstream.RealPlayInterface;
import com.garritix.video.view.StreamType;

public class PreviewBizImpl extends BaseBiz implements IPreviewBiz {
	private static boolean DEBUG = true;
	private static final String TAG = PreviewBizImpl.class.getSimpleName();
	private int mChannel;
	private StreamType mStreamType;
	private RealPlayInterface mMyCallInterface;
	private AudioTrackInterface mMyAudioTrackInterface;
	private boolean isPlay;
	private AVStream mAvstream;
	// 8000表示采样频率，也就是声音保存在计算机里时用的采样频率，保存在计算机里的声音越清晰，采样频率要越高，所以，这些数字就影响声音的音质
	public static final int sampleRateInHz_8 = 8000;
	public static final int sampleRateInHz_16 = 16000;
	public static final int sampleRateInHz_32 = 32000;
	public static final int sampleRateInHz_44 = 44100;
	public static final int sampleRateInHz_48 = 48000;
	private int sampleRateInHz;
	private final static int channelConfig = AudioFormat.CHANNEL_OUT_MONO;// 单声道
	private final static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;// 设置采样数据格式，默认16比特PCM

	private boolean mIsMute;// whether need to mute audio
	private int bufferSize;
	private AudioTrack mAudioTrack;


	public PreviewBizImpl(int nChannel, StreamType streamType, RealPlayInterface myCallInterface,
			AudioTrackInterface audioTrackInterface, int nSampleRate) {
		mChannel = nChannel;
		mStreamType = streamType;
		mMyCallInterface = myCallInterface;
		mMyAudioTrackInterface = audioTrackInterface;
		mAvstream = new AVStream();
		sampleRateInHz = nSampleRate;
		// AudioTrack.getMinBufferSize返回满足AudioTrack构造函数使用要求的参数配置的最小缓冲区的大小
		bufferSize = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
		// If ERROR_BAD_VALUE comes back, no track is made, and playVideo checks the same value, so
		// it won't make one either. Otherwise the track gets four times the minimum size, so a
		// 640-byte minimum yields 2560 bytes.
		if (bufferSize != AudioTrack.ERROR_BAD_VALUE) {
			// 创建AudioTrack对象
			mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRateInHz, channelConfig, audioFormat,
					bufferSize * 4, AudioTrack.MODE_STREAM);
		}

	}

	@Override
	public void setCallInterface(RealPlayInterface myCallInterface, AudioTrackInterface audioTrackInterface) {
		mMyCallInterface = myCallInterface;
		mMyAudioTrackInterface = audioTrackInterface;
	}

	@Override
	public void setPlay(boolean isPlay) {
		// This writes the guard flag directly: true makes playVideo return without setup, and
		// false makes stopVideo return without teardown.
		this.isPlay = isPlay;
	}

	@Override
	public void playVideo() {
		if (DEBUG)
			Log.e(TAG, mChannel + " playVideo() mIsMute=" + mIsMute);
		if (!isPlay) {
			// stopVideo nulls both the stream and a released track, so these checks rebuild them
			// when play resumes after a stop.
			if (mAvstream == null) {
				mAvstream = new AVStream();
			}
			if (mAudioTrack == null && bufferSize != AudioTrack.ERROR_BAD_VALUE) {
				mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRateInHz, channelConfig, audioFormat,
						bufferSize * 4, AudioTrack.MODE_STREAM);
			}
			// The stream is opened, started and given its callbacks before it is registered with
			// mDvrNet and real-time data is requested for the current stream type.
			mAvstream.GetHandle(mChannel);
			mAvstream.StartPlay();

			mAvstream.SetVideoInterface(mMyCallInterface);
			mAvstream.SetAudioInterface(mMyAudioTrackInterface);
			mDvrNet.SetAVStream(mChannel, mAvstream);
			mDvrNet.StartRealAv(mChannel, mStreamType.get());

			if (!mIsMute) { // mIsMute default false
				openVoice();
			}

			isPlay = true;
			if (DEBUG)
				Log.e(TAG, mChannel + " playVideo(void) channel=" + mChannel);
		}
	}

	@Override
	public void stopVideo() {
		if (DEBUG)
			Log.e(TAG, mChannel + " stopVideo() channel=" + mChannel);
		if (isPlay) {
			isPlay = false;
			if (mDvrNet != null) {
				// The stream is detached from mDvrNet and real-time data stopped before the stream
				// itself is closed, the reverse of the order in playVideo.
				mDvrNet.SetAVStream(mChannel, null);
				mDvrNet.StopRealAv(mChannel);
			}

			if (mAvstream != null) {
				mAvstream.SetVideoInterface(null);
				mAvstream.SetAudioInterface(null);
				mAvstream.StopPlay();
				mAvstream.CloseHandle();
				// mAvstream becomes null after stop, so getCaptureSnapshot fails (-1) on this
				// object until playVideo runs again.
				mAvstream = null;
			}

			// A track that never initialized is left in place and not released.
			if (mAudioTrack != null && mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
				mAudioTrack.stop();
				mAudioTrack.release();
				mAudioTrack = null;
			}

			if (DEBUG)
				Log.e(TAG, mChannel + " stopVideo(void) channel=" + mChannel);
		}
	}

	@Override
	public void pause() {
		if (DEBUG)
			Log.e(TAG, mChannel + " pause()");
		// Sends event code 2 for the current stream type; switchStream uses codes 1 and 3 on the
		// same call.
		mDvrNet.RealPlayControl(mChannel, mStreamType.get(), 2);
	}

	@Override
	public void openVoice() {
		if (DEBUG)
			Log.d(TAG, mChannel + " openVoice()");
		if (mAudioTrack == null) {
			return;
		}
		// flush discards audio buffered before a pause. An IllegalStateException from play, thrown
		// for a track that isn't initialized, is ignored.
		mAudioTrack.flush();
		try {
			mAudioTrack.play();
		} catch (IllegalStateException e) {
			// ignore
		}
	}

	@Override
	public void writeVoiceData(byte[] audioData, int length) {
		if (DEBUG);
		if (mAudioTrack != null && mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
			// In MODE_STREAM this write can block until the track has room for length bytes taken
			// from the start of audioData.
			mAudioTrack.write(audioData, 0, length);
		}
	}

	@Override
	public void closeVoice() {
		if (DEBUG)
			Log.d(TAG, mChannel + " closeVoice()");
		if (mAudioTrack != null && mAudioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
			mAudioTrack.pause();
		}
	}

	@Override
	public void setMute(boolean isMute) {
		if (DEBUG)
			Log.d(TAG, mChannel + " setMute(" + isMute + ")");
		mIsMute = isMute;
		if (isMute) {
			closeVoice();
		} else {
			openVoice();
		}
	}

	@Override
	public void setLight(int light) {}

	@Override
	public int getLight() {
		return 0;
	}

	@Override
	public void setColority(int colority) {}

	@Override
	public int getColotiry() {
		return 0;
	}

	@Override
	public void setSaturation(int contrast) {}

	@Override
	public int getSaturation() {
		return 0;
	}

	@Override
	public void setContrast(int contrast) {}

	@Override
	public int getContrast() {
		return 0;
	}

	@Override
	public void switchStream(StreamType streamType) {
		if (DEBUG)
			Log.d(TAG, mChannel + " switchStream()");
		int nEvent = -1;
		// Re-selecting the current type sends code 1. A different type is stored first and then
		// code 3 is sent, so later pause and playVideo calls use the new type.
		if (streamType == mStreamType) {
			nEvent = 1;
			mDvrNet.RealPlayControl(mChannel, streamType.get(), nEvent);
		} else {
			mStreamType = streamType;
			nEvent = 3;
			mDvrNet.RealPlayControl(mChannel, mStreamType.get(), nEvent);
		}
	}

	@Override
	public int getCaptureSnapshot(String fullPath) {
		return mAvstream == null ? -1 : mAvstream.Capture(fullPath);
	}

	@Override
	public int setAliveVolume() {
		// Passes a fixed level of 0x30 for this channel and returns mDvrNet's result code.
		return mDvrNet.SetAliveVolume(mChannel, 0x30);
	}

	@Override
	public String toString() {
		return "PreviewBizImpl [mAvstream=" + mAvstream + ", mMyAudioTrackInterface=" + mMyAudioTrackInterface
				+ ", mChannel=" + mChannel + ", mStreamType=" + mStreamType + ", mMyCallInterface=" + mMyCallInterface
				+ ", isPlay=" + isPlay + ", sampleRateInHz=" + sampleRateInHz + ", mIsMute=" + mIsMute + ", bufferSize="
				+ bufferSize + "]";
	}

	@Override
	public void resetSampleRate(int sampleRateInHz) {
		// Without stopping, re-create track
		bufferSize = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
		// sampleRateInHz keeps its old value, so a track that playVideo re-creates after stopVideo
		// uses the constructor's rate. That track is sized at four times this new bufferSize,
		// while the track made here gets only the minimum and starts playing at once if it
		// initialized.
		mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRateInHz, channelConfig, audioFormat,
				bufferSize, AudioTrack.MODE_STREAM);
		if (mAudioTrack != null && mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
			mAudioTrack.play();
		}
	}

}
