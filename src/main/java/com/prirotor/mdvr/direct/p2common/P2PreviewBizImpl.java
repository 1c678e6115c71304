/*
 * A lazily created singleton that serves IPreview calls through one STNetStream, built from
 * mP2NetDevice when the instance is created. Only openVideo, closeVideo, pauseStream,
 * switchSurface and closeVideoAsync reach the stream. The other interface methods return 0 or
 * null, or do nothing. mStNetStream is static but is assigned only in the private constructor, so
 * it stays null until getInstance has run once.
 */
package com.prirotor.mdvr.direct.p2common;

import com.seldetor.video.biz.BaseBiz;
import com.symetia.common.STEnumType;
import com.symetia.decode.NativeSurfaceView;
import com.symetia.ibase.IPreview;
import com.symetia.ibase.LogManager;
import com.symetia.ibase.entity.VideoParam;
import com.symetia.netstream.STNetStream;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.IBaseBiz;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class P2PreviewBizImpl extends BaseBiz implements IPreview, IBaseBiz {
    private static P2PreviewBizImpl instance;
    private static STNetStream mStNetStream;
    /**
     * The first call builds the instance and its stream; later calls return that same object.
     */
    public static P2PreviewBizImpl getInstance() {
        if (null == instance) {
            instance = new P2PreviewBizImpl();
        }
        return instance;
    }
    private P2PreviewBizImpl() {
        mStNetStream = new STNetStream(mP2NetDevice);
    }
    @Override
    public int openVideo(int channel, Object streamType, Object surfaceView, int requestType, boolean isQueue) {
        int ret = -1;
        if (channel < 0) {
            return ret;
        }
        ret = mStNetStream.openStream(channel, (STEnumType.STStreamType) streamType, (NativeSurfaceView) surfaceView);
        return ret;
    }

    @Override
    public int closeVideo(int channel) {
        int ret = -1;
        if (mStNetStream == null) {
            return ret;
        }
        ret = mStNetStream.closeStream();
        return ret;
    }

    @Override
    public int pauseStream(int channel, boolean isPause) {
        int ret = -1;
        if (mStNetStream == null) {
            return ret;
        }
        ret = mStNetStream.pauseStream(isPause);
        return ret;
    }

    @Override
    public int switchStream(int channel, Object streamType) {
        return 0;
    }

    @Override
    public int switchSurface(int channel, Object surfaceView, Object extraDisplay, int displayIndex, boolean is2ALL) {
        return mStNetStream.switchSurface((NativeSurfaceView) surfaceView);
    }

    @Override
    public VideoParam getParams(int channel) {
        return null;
    }

    @Override
    public int setVideoParam(VideoParam param) {
        return 0;
    }

    @Override
    public void registerStreamMsgCallback(int channel, Object callback) {

    }

    @Override
    public void unRegisterStreamMsgCallback(int channel, Object callback) {

    }

    @Override
    public String getRemoteFace(int channel, String fileName) {
        return null;
    }

    @Override
    public void setMute(boolean isMute) {

    }

    @Override
    public void openSound(int channel) {

    }

    @Override
    public void closeSound() {

    }

    @Override
    public void startRecord(int channel, String filePath) {

    }

    @Override
    public void stopRecord(int channel) {

    }

    @Override
    public void writeVoiceData(byte[] soundData, int length) {

    }

    @Override
    public int closeVideoAsync(int channel) {
        // closeStream runs on a new thread. Its result is logged on the main thread and any error
        // goes to ExceptionHandler. The method returns 0 at once, before the close finishes,
        // whatever the close result.
        Observable
                .fromCallable(() -> {
                    return mStNetStream.closeStream();
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogManager.e("ai", "closeVideoVideo ,result is " + String.valueOf(result));
                }, e -> {
                    ExceptionHandler.INSTANCE.handle(e);
                });
        return 0;
    }

    @Override
    public int driverInfoRegist(String type, String videoDataPath, Object[] params) {
        return 0;
    }

    @Override
    public void resetSampleRate(int sampleRate) {

    }
}
