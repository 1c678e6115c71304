/*
 * Captures snapshot images from the preview streams, one per channel. For each channel it asks
 * that channel's PreviewImpl stream to grab a picture into a directory, reads the picture name
 * from the JSON response, converts it to a PNG named by channel and timestamp, and records the PNG
 * path in a per-channel map. Captures run either synchronously over all channels or as RxJava
 * observables, with a new thread per channel. One shared instance comes from getInstance.
 */
package com.prirotor.mdvr.direct.util;

import android.text.TextUtils;
import android.util.Log;

import com.socks.library.KLog;
import com.symetia.common.STResponseData;
import com.symetia.ibase.LogManager;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.IBaseBiz;
import com.symetia.sdk2.biz.PreviewImpl;
import com.prirotor.mdvr.direct.common.Constant;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CaptureUtils implements IBaseBiz {

    private static final String TAG = CaptureUtils.class.getSimpleName();

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static CaptureUtils mCaptureUtils;

    /**
     * Latest PNG path per channel; a concurrent map because the Rx captures write to it from
     * several threads.
     */
    private final Map<Integer, String> mSaveSnapShotMap = new ConcurrentHashMap<>();

    private CaptureUtils() {
    }

    public static CaptureUtils getInstance(){
        if (mCaptureUtils == null){
            mCaptureUtils = new CaptureUtils();
        }
        return mCaptureUtils;
    }

    /**
     *  捕捉图片集合截图
     */
    public synchronized boolean captureAllChannel(String path, int channelCount) {
        File fpath = new File(path);
        if (!fpath.exists()) {
            fpath.mkdirs();
        }
        boolean bRet = true;
        Log.e("captureAllChannel", "start");
        // FileUtils.deleteAllFiles is run on the directory before any channel is captured.
        FileUtils.deleteAllFiles(fpath);
        try {
            // A failed channel does not stop the loop; the result is false if any channel failed
            // or an exception escaped.
            for (int i = 0; i < channelCount; i++) {
                if (!captureOneChannel(path, i, channelCount)) {
                    bRet = false;
                }
            }
            Log.e("mBitValue", "mBitValue is " + 0);
        } catch (Exception e) {
            ExceptionHandler.INSTANCE.handle(e);
            bRet = false;
        }
        Log.e("captureAllChannel", "end");
        return bRet;
    }

    public boolean captureOneChannel(String path, int channel, int channelCount) {
        // A channel at or above channelCount is clamped to the last channel.
        if (channel >= channelCount)
            channel = channelCount - 1;

        boolean bRet = true;
        String saveFileName = null;
        try {
            // Only a non-empty path counts as success and is stored; if this capture fails, any
            // earlier path for the channel stays in the map.
            saveFileName = doCaptureOne(path, channel);
            if (TextUtils.isEmpty(saveFileName)) {
                bRet = false;
            } else {
                mSaveSnapShotMap.put(channel, saveFileName);
                bRet = true;
            }
        } catch (JSONException e) {
            bRet = false;
            ExceptionHandler.INSTANCE.handle(e);
        } catch (IOException e) {
            ExceptionHandler.INSTANCE.handle(e);
            bRet = false;
        }

        return bRet;
    }

    public String doCaptureOne(String path, int channel)
            throws JSONException, IOException {
        // channel indexes the stream array directly; the clamp in captureOneChannel keeps it below
        // channelCount.
        STResponseData data = PreviewImpl.getInstance()
                .getmStNetStreams()[channel]
                .grabLocalPicture(path);
        KLog.e("ai", "doCaptureOne: " + data.getResponseStr() + " error: " + data.getError());
        String capturePath = "";
        // An empty response yields an empty string, which captureOneChannel treats as failure.
        if (TextUtils.isEmpty(data.getResponseStr())) {
            return capturePath;
        }
        JSONObject jsonObject = new JSONObject(data.getResponseStr());
        capturePath = jsonObject.getJSONObject("PARAM").getString("PICNAME");
        KLog.e("ai", "doCaptureOne:  capture path " + capturePath);
        if (TextUtils.isEmpty(capturePath)) {
            return "";
        }

        // path is joined without a separator, so it should end with one; path "/snap/", channel 2
        // and timestamp 1000 give "/snap/CH_2_1000.png".
        String destPath = String.format("%sCH_%s_%s.png", path, channel, DateUtils.getCurrentTimestamp());
        FileUtils.bmp2png(capturePath, destPath);
        KLog.e("ai", "CaptureUtils.doCaptureOne() " + destPath);

        return destPath;
    }

    public Map<Integer, String> getSaveSnapShotMap() {
        return mSaveSnapShotMap;
    }


    /**
     * Emits one list once every channel from startChannelIndex has finished; flatMap lets channels
     * finish in any order, so list positions need not match channel order.
     */
    public Observable<List<Boolean>> captureAllChannel(int startChannelIndex, int count, int maxChannel) {
        LogManager.d(TAG,"captureAllChannel startChannel is " + startChannelIndex + ",count is " + count);
       return Observable.range(startChannelIndex,count)
                .flatMap(channelIndex ->
                        Observable.fromCallable(() -> {
                            LogManager.d(TAG,"captureAllChannel channel is " + String.valueOf(channelIndex));
                            return captureOneChannel(Constant.SAVE_SNOPSHOT_FILES_PATH, channelIndex, maxChannel);
                        }).subscribeOn(Schedulers.newThread())
                        )
               .toList()
               .toObservable();
    }

    /**
     * No scheduler is set, so the capture runs on the subscribing thread.
     */
    public Observable<Boolean> captureOneChannel(int channel,int maxChannel){
        return Observable.fromCallable(() ->
                captureOneChannel(Constant.SAVE_SNOPSHOT_FILES_PATH,channel,maxChannel));
    }


}
