/*
 * Runs live preview for a device using one STNetStream per channel, held in a static array sized
 * by the channel count given to getInstance. It also handles per-channel recording, colour
 * parameters and driver registration. openVideo, closeVideo, pauseStream, switchStream and
 * switchSurface return -1 for a channel outside the array before delegating to that channel's
 * stream. Pause requests run on SdkConstant's single-thread executor, so they execute one at a
 * time in submission order. pauseStream returns 0 at once and logs the device result later on the
 * Android main thread.
 */
package com.symetia.sdk2.biz;

import android.util.Log;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.symetia.common.STEnumType;
import com.symetia.common.STResponseData;
import com.symetia.decode.NativeSurfaceView;
import com.symetia.ibase.IPreview;
import com.symetia.ibase.LogManager;
import com.symetia.ibase.entity.VideoParam;
import com.symetia.ibase.entity.VideoQuality;
import com.symetia.netdevice.SnapFileInfo;
import com.symetia.netstream.STNetStream;
import com.symetia.netstream.STNetStreamCallback;
import com.symetia.sdk2.SdkConstant;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class PreviewImpl implements IBaseBiz, IPreview {
    private static final String TAG = PreviewImpl.class.getSimpleName();
    private static PreviewImpl instance;
    private static int mChannelNum;
    /**
     * Index i holds channel i's stream. The array is static so that getInstance can close the old
     * streams before replacing the instance.
     */
    private static STNetStream[] mStNetStream;
    private Gson gson = new Gson();

    public static PreviewImpl getInstance(int channelNum) {
        // As in PlayBackImpl, a different channel count rebuilds the instance and all its streams.
        // The array is static, so the old instance's streams are closed before it is replaced;
        // they would no longer be reachable through this class.
        if (instance == null || mChannelNum != channelNum) {
            if (mStNetStream != null) {
                for (STNetStream stream : mStNetStream) {
                    stream.closeStream();
                }
            }
            instance = new PreviewImpl(channelNum);
        }
        return instance;
    }

    /**
     * Creates a zero-channel instance only when none exists; with an empty array, every
     * bounds-checked call returns -1.
     */
    public static PreviewImpl getInstance() {
        if (instance == null) {
            instance = new PreviewImpl(0);
        }
        return instance;
    }

    private PreviewImpl(int channelNum) {
        mChannelNum = channelNum;
        mStNetStream = new STNetStream[mChannelNum];
        for (int i = 0; i < mChannelNum; i++) {
            mStNetStream[i] = new STNetStream(mNetDevice);
        }
    }

    @Override
    public int openVideo(int channel, Object type, Object nativeSurfaceView,
                         int rotateType, boolean isHardly) {
        KLog.e("debug", "PreviewImpl.openVideo() called with: channel = [" + channel + "], streamType = [" + type
                + "], surfaceview = [" + nativeSurfaceView + "], rotate = [" + rotateType + "],"
                + " isMirror = [" + isHardly + "]");
        if (channel < 0 || channel >= mChannelNum) {
            return -1;
        }
        return mStNetStream[channel].openStream(channel, (STEnumType.STStreamType) type, (NativeSurfaceView)
                nativeSurfaceView, getSTRotateType(rotateType), isHardly);
    }

    /**
     * Maps 1 to ROTATE90 and 3 to ROTATE270; every other value, 2 included, falls back to NOMAL.
     */
    private STEnumType.STRotateType getSTRotateType(int rotateType) {
        STEnumType.STRotateType rotate = STEnumType.STRotateType.NOMAL;
        if (1 == rotateType) {
            rotate = STEnumType.STRotateType.ROTATE90;
        } else if (3 == rotateType) {
            rotate = STEnumType.STRotateType.ROTATE270;
        }
        return rotate;
    }

    @Override
    public int closeVideo(int channel) {
        if (channel < 0 || channel >= mStNetStream.length) {
            return -1;
        }
        int result = mStNetStream[channel].closeStream();
        LogManager.e("ai", "closeVideoVideo ,result is " + result);
        return result;
    }

    /**
     * Nothing runs until subscription; then closeStream runs on a new thread. The channel is not
     * bounds-checked, so an invalid index reaches the subscriber as an error.
     */
    public Observable<Integer> closeStreamObservable(final int channel) {
        return Observable
                .fromCallable(() -> mStNetStream[channel].closeStream())
                .subscribeOn(Schedulers.newThread());
    }

    @Override
    public void openSound(int channel) {
        if (channel < 0 || channel >= mStNetStream.length || mStNetStream.length == 0) {
            return;
        }
        mStNetStream[channel].openSound();
    }

    @Override
    public void closeSound() {
        // Closes sound on every channel's stream.
        for (int i = 0; i < mChannelNum; i++) {
            mStNetStream[i].closeSound();
        }
    }

    @Override
    public void resetSampleRate(int i) {

    }

    @Override
    public void setMute(boolean b) {

    }

    @Override
    public int closeVideoAsync(int i) {
        return 0;
    }

    /**
     * Returns 0 as soon as the pause is queued. The device's result only reaches the log, and
     * failures are logged by their message.
     */
    @Override
    public int pauseStream(final int channel, final boolean isPause) {
        if (channel < 0 || channel >= mStNetStream.length) {
            return -1;
        }
        Observable.fromCallable(() -> mStNetStream[channel].pauseStream(isPause))
                .subscribeOn(Schedulers.from(SdkConstant.mSingleExecutorServiceToGetConfig))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> LogManager.e("ai", "pauseVideo isPause is  " + isPause
                        + ",channel " + channel + ",result is " + integer), e -> Log.e("ai", e.getMessage()));
        return 0;
    }

    /**
     * With two subscribeOn calls, the one nearest the source decides where the callable runs, so
     * the pause still executes on the shared single-thread executor. The channel is not
     * bounds-checked.
     */
    public Observable<Integer> pauseStreamObservable(final int channel, final boolean isPause) {
        return Observable.fromCallable(() -> mStNetStream[channel].pauseStream(isPause))
                .subscribeOn(Schedulers.from(SdkConstant.mSingleExecutorServiceToGetConfig))
                .subscribeOn(Schedulers.newThread());
    }

    @Override
    public int switchStream(int channel, Object type) {
        if (channel < 0 || channel >= mStNetStream.length) {
            return -1;
        }

        return mStNetStream[channel].switchStream((STEnumType.STStreamType) type);
    }

    /**
     * Switches the stream type first and ignores that result; the return value is the surface
     * switch's result.
     */
    @Override
    public int switchSurface(int channel, Object nativeSurfaceView,
                             Object type, int rotateType, boolean isHardly) {
        if (channel < 0 || channel >= mStNetStream.length) {
            return -1;
        }
        switchStream(channel, type);
        return mStNetStream[channel].switchSurface((NativeSurfaceView)
                nativeSurfaceView, getSTRotateType(rotateType), isHardly);
    }

    /**
     * Neither callback method bounds-checks the channel, so an invalid index throws.
     */
    @Override
    public void registerStreamMsgCallback(int channel, Object callback) {
        mStNetStream[channel].registerPlaybackMsgCallback((STNetStreamCallback) callback);
    }

    @Override
    public void unRegisterStreamMsgCallback(int channel, Object callback) {
        mStNetStream[channel].unregisterPlaybackMsgCallback((STNetStreamCallback) callback);
    }

    @Override
    public void writeVoiceData(byte[] pcmData, int dataSize) {

    }

    /**
     * Builds 32-slot arrays with only this channel's slot filled, and a mode mask with only this
     * channel's bit set; for channel 2 the mask is 4. A channel of 32 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public int setVideoParam(VideoParam videoParam) {
        int[] chorm = new int[32];
        int[] bright = new int[32];
        int[] contrase = new int[32];
        int[] satura = new int[32];
        chorm[videoParam.getChannel()] = videoParam.getChorma();
        bright[videoParam.getChannel()] = videoParam.getBright();
        contrase[videoParam.getChannel()] = videoParam.getContrast();
        satura[videoParam.getChannel()] = videoParam.getSatura();
        int mode = 1;
        mode = mode << videoParam.getChannel();
        return mNetDevice.setVideoParam(mode,
                bright, chorm, contrase, satura);
    }

    /**
     * Returns null when the reply has no RESPONSE or anything throws, including a channel beyond
     * the returned arrays. On success, the error code and marker status are set to 0.
     */
    @Override
    public VideoParam getParams(int channel) {
        VideoParam videoParam = null;
        try {
            STResponseData responseData = mNetDevice.getMDVRParam(STEnumType.STNetDevParamType.MDVR_SVIP);
            JSONObject jsonObject = new JSONObject(responseData.getResponseStr());
            if (jsonObject.has("RESPONSE")) {
                String response = jsonObject.getString("RESPONSE");
                VideoQuality videoQuality = gson.fromJson(response, VideoQuality.class);
                videoParam = new VideoParam(channel, videoQuality.getChorms()[channel],
                        videoQuality.getBrights()[channel], videoQuality.getContrasts()[channel], videoQuality.getSaturas()[channel]);
                videoParam.setErrorCode(0);
                videoParam.setMarkerStatus(0);
            }
        } catch (Exception e) {
            LogManager.e(TAG, e.getMessage());
        }
        return videoParam;
    }

    @Override
    public STResponseData getRemoteFace(int channel, String time) {
        return mNetDevice.getRemoteFace(channel, time);
    }

    @Override
    public int driverInfoRegist(String name, String driverCard, Object[] fileInfo) {
        return mNetDevice.deriverInfoRegist(name, driverCard, (SnapFileInfo[]) fileInfo);
    }

    /**
     * Returns the live static array itself, so changes made through it affect this class.
     */
    public STNetStream[] getmStNetStreams() {
        return mStNetStream;
    }

    /**
     * Neither recording method bounds-checks index.
     */
    @Override
    public void startRecord(int index, String recordFile) {
        mStNetStream[index].startRecord(recordFile);
    }

    @Override
    public void stopRecord(int index) {
        mStNetStream[index].stopRecord();
    }
}
