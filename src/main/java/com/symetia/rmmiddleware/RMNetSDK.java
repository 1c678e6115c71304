/*
 * Loads the native rmmobilesdk library and connects Java code to it in both directions: two native
 * methods pass requests down, and three public static dispatch methods each take an integer
 * message code, a byte buffer, its length and a context value and hand the message to every
 * listener in one of three static lists. The device and stream dispatchers turn the code into an
 * STNetDevMsgType, falling back to NMSG_OTHER_MSG, while the playback dispatcher passes the raw
 * code with the buffer decoded to a String. Listeners receive only messages dispatched after they
 * register.
 */
package com.symetia.rmmiddleware;

import com.symetia.common.STLogUtils;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.WrapLong;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.netplayback.STNetPlaybackCallback;
import com.symetia.netstream.STNetStreamCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 负责与Native层进行交互接口.
 */

public class RMNetSDK {
    /**
     * Log tag built from the simple class name, giving "SDK-RMNetSDK".
     */
    private static final String TAG = "SDK-" + RMNetSDK.class.getSimpleName();

    /**
     * Device listeners; as a CopyOnWriteArrayList, each for-each loop below walks a snapshot, so a
     * callback that registers or unregisters during dispatch changes the list for the next message
     * without breaking the current loop. The list object also serves as the lock for register,
     * unregister and dispatch.
     */
    private static List<STNetDeviceCallback> mDevMsgListener;
    /**
     * Stream listeners, handled like the device list and locked on itself.
     */
    private static List<STNetStreamCallback> mStreamMsgListener;
    /**
     * Playback listeners, handled like the device list and locked on itself.
     */
    private static List<STNetPlaybackCallback> mPlaybackmsgListener;

    static {
        // Loaded before anything else in the class so the native methods can link; if loading
        // throws, class initialization fails, the lists are never created and the class cannot be
        // used.
        System.loadLibrary("rmmobilesdk");
        // The three lists are created once per process and shared by all callers, since every
        // member here is static.
        mDevMsgListener = new CopyOnWriteArrayList<>();
        mStreamMsgListener = new CopyOnWriteArrayList<>();
        mPlaybackmsgListener = new CopyOnWriteArrayList<>();
    }

    /**
     * Native call that takes a request string and returns the native side's string reply; the
     * content of both is defined by the native library.
     */
    public static native String LocalSearch(String data);

    /**
     * Native command call: sends the data string with a caller-owned JsonData byte array and three
     * WrapLong objects and returns the native long result; what each WrapLong carries is defined
     * by the native library.
     */
    public static native long NAPIJsonCommand(String data, WrapLong reqId, byte[] JsonData,
                                        WrapLong dwMaxBufLen, WrapLong pdwBufLenRet);


    /**
     * 注册设备消息回调.
     *
     * @param callback 回调函数
     */
    public static void registerDevMsgCallback(STNetDeviceCallback callback) {
        // The check and the add run under one lock, so two threads registering the same callback
        // at once still leave a single entry and it is called once per message; equality is by
        // equals, and a null callback can be stored but is skipped at dispatch.
        synchronized (mDevMsgListener) {
            if (!mDevMsgListener.contains(callback)) {
                mDevMsgListener.add(callback);
            }
        }
    }

    /**
     * 反注册设备消息回调.
     *
     * @param callback 回调函数
     */
    public static void unregisterDevMsgCallback(STNetDeviceCallback callback) {
        // Holding the lock keeps contains and remove together against concurrent register calls;
        // unregistering a callback that was never added does nothing.
        synchronized (mDevMsgListener) {
            if (mDevMsgListener.contains(callback)) {
                mDevMsgListener.remove(callback);
            }
        }
    }

    /**
     * 注册视频流消息回调.
     *
     * @param callback 回调函数
     */
    public static void registerStreamMsgCallback(STNetStreamCallback callback) {
        // Same single-entry rule as registerDevMsgCallback, applied to stream listeners.
        synchronized (mStreamMsgListener) {
            if (!mStreamMsgListener.contains(callback)) {
                mStreamMsgListener.add(callback);
            }
        }
    }

    /**
     * 反注册视频流消息回调.
     *
     * @param callback 回调函数
     */
    public static void unregisterStreamMsgCallback(STNetStreamCallback callback) {
        // Same as unregisterDevMsgCallback for stream listeners; an absent callback is ignored.
        synchronized (mStreamMsgListener) {
            if (mStreamMsgListener.contains(callback)) {
                mStreamMsgListener.remove(callback);
            }
        }
    }

    /**
     * 注册回放消息回调.
     *
     * @param callback 回调函数
     */
    public static void registerPlaybackMsgCallback(STNetPlaybackCallback callback) {
        // Same single-entry rule, applied to playback listeners.
        synchronized (mPlaybackmsgListener) {
            if (!mPlaybackmsgListener.contains(callback)) {
                mPlaybackmsgListener.add(callback);
            }
        }
    }

    /**
     * 反注册回放消息回调.
     *
     * @param callback 回调函数
     */
    public static void unregisterPlaybackMsgCallback(STNetPlaybackCallback callback) {
        // An absent playback callback is ignored.
        synchronized (mPlaybackmsgListener) {
            if (mPlaybackmsgListener.contains(callback)) {
                mPlaybackmsgListener.remove(callback);
            }
        }
    }

    /**
     * 设备消息集中回调.
     *
     * @param msgType 消息类型
     * @param buffer  消息数据
     * @param dataLen buffer中数据的长度
     * @param context 用户数据
     * @return 0
     */
    public static int deviceMsgCallbackFun(int msgType, byte[] buffer, int dataLen, int context) {
        // Logging only: the first dataLen bytes are decoded with the platform default charset,
        // e.g. dataLen 12 on a 64-byte buffer logs just those 12 bytes; a null buffer or dataLen
        // of 0 skips the log, but dispatch below still runs.
        if (buffer != null && dataLen > 0) {
            STLogUtils.d(TAG, "deviceMsgCallbackFun return len = " + dataLen + "   content = " + new String(buffer, 0, dataLen));
        }
        // Callbacks run while this lock is held, so a register or unregister call from another
        // thread waits until every device listener has returned; a callback calling them on the
        // same thread re-enters the lock.
        synchronized (mDevMsgListener) {
            STLogUtils.d(TAG, "deviceMsgCallbackFun------>>>MSG_TYPE = " + msgType);
            for (STNetDeviceCallback callback : mDevMsgListener) {
                // Skips a null entry, which registerDevMsgCallback can store.
                if (callback != null) {
                    // Any code without a branch below is reported as NMSG_OTHER_MSG. Branches are
                    // tested in order and the first equal value wins, so two constants sharing a
                    // value would both map to the earlier one. The mapping is redone for each
                    // listener but depends only on msgType.
                    STNetDevMsgType revMsgType = STNetDevMsgType.NMSG_OTHER_MSG;
                    // This chain has no branches for the video-state and FPS codes that
                    // streamMsgCallbackFun maps, so those arrive here as NMSG_OTHER_MSG unless
                    // their values equal a code tested here.
                    if (msgType == STNetDevMsgType.NMSG_VIDEO_STREAM.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_VIDEO_STREAM;
                    } else if (msgType == STNetDevMsgType.NMSG_JSON.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_JSON;
                    } else if (msgType == STNetDevMsgType.NMSG_DEV_OFFLINE.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_DEV_OFFLINE;
                    } else if (msgType == STNetDevMsgType.NMSG_DEV_CODE.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_DEV_CODE;
                    } else if (msgType == STNetDevMsgType.NMSG_FILE_HEAD.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_FILE_HEAD;
                    } else if (msgType == STNetDevMsgType.NMSG_DISCONNECT.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_DISCONNECT;
                    } else if (msgType == STNetDevMsgType.NMSG_PLAY_END.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_PLAY_END;
                    } else if (msgType == STNetDevMsgType.NMSG_KILL.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_KILL;
                    } else if (msgType == STNetDevMsgType.NMSG_SWITCH_STREAM.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_SWITCH_STREAM;
                    } else if (msgType == STNetDevMsgType.NMSG_DEV_ONLINE.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_DEV_ONLINE;
                    } else if (msgType == STNetDevMsgType.NMSG_BUFFERING.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_BUFFERING;
                    } else if (msgType == STNetDevMsgType.NMSG_PLAYING.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_PLAYING;
                    } else if (msgType == STNetDevMsgType.NMSG_REG_ONLINE.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_REG_ONLINE;
                    } else if (msgType == STNetDevMsgType.NMSG_REG_OFFLINE.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_REG_OFFLINE;
                    } else if (msgType == STNetDevMsgType.NMSG_TASK_STOP.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_TASK_STOP;
                    } else if (msgType == STNetDevMsgType.NMSG_YUV_DATA.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_YUV_DATA;
                    } else if (msgType == STNetDevMsgType.NMSG_TRANS_DATA.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_TRANS_DATA;
                    } else if (msgType == STNetDevMsgType.NMSG_TALK_BREAK.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_TALK_BREAK;
                    } else if (msgType == STNetDevMsgType.NMSG_TALK_START.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_TALK_START;
                    } else if (msgType == STNetDevMsgType.NMSG_TASK_COMPLTED.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_TASK_COMPLTED;
                    } else if (msgType == STNetDevMsgType.NMSG_STATUS_NOTIFY.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_STATUS_NOTIFY;
                    } else if (msgType == STNetDevMsgType.NMSG_TASK_FAILED.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_TASK_FAILED;
                    } else if (msgType == STNetDevMsgType.NMSG_PROXY_MSG.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_PROXY_MSG;
                    }

                    STLogUtils.d(TAG,"deviceMsgCallbackFun------>>>MSG_TYPE ENUM NAME = "+revMsgType.name());
                    // Each listener gets the same buffer array, dataLen and context unchanged; a
                    // listener that writes into the array changes what later listeners read.
                    callback.deviceMsgCallback(revMsgType, buffer, dataLen, context);
                }

            }
            // Always 0, including when no listener is registered.
            return 0;
        }
    }

    /**
     * 视频流消息集中回调.
     *
     * @param msgType 消息类型
     * @param buffer  消息数据
     * @param dataLen buffer中数据的长度
     * @param context 用户数据
     */
    public static void streamMsgCallbackFun(int msgType, byte[] buffer, int dataLen, int context) {
        // The length and null check only choose whether to log an error; dispatch below runs in
        // both cases, so listeners can be handed a null buffer or a length of 0.
        if (dataLen > 0 && buffer != null) {
            String jsonStr = new String(buffer, 0, dataLen);

        } else {
            STLogUtils.e(TAG, "ERROR--->>>realPlayMessageCallback msg len is 0.");
        }
        // Same locking as the device dispatch: listeners run under the list lock and the loop
        // walks a snapshot.
        synchronized (mStreamMsgListener) {
            for (STNetStreamCallback callback : mStreamMsgListener) {
                if (callback != null) {
                    // Same ordered mapping as the device dispatch, plus NMSG_VIDEO_STATE_SUCCESS,
                    // NMSG_VIDEO_STATE_FAILED and NMSG_FPS_INFO; this chain has no NMSG_PROXY_MSG
                    // branch, so that code arrives here as NMSG_OTHER_MSG unless its value equals
                    // one tested here.
                    STNetDevMsgType revMsgType = STNetDevMsgType.NMSG_OTHER_MSG;
                    if (msgType == STNetDevMsgType.NMSG_VIDEO_STREAM.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_VIDEO_STREAM;
                    } else if (msgType == STNetDevMsgType.NMSG_JSON.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_JSON;
                    } else if (msgType == STNetDevMsgType.NMSG_DEV_OFFLINE.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_DEV_OFFLINE;
                    } else if (msgType == STNetDevMsgType.NMSG_DEV_CODE.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_DEV_CODE;
                    } else if (msgType == STNetDevMsgType.NMSG_FILE_HEAD.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_FILE_HEAD;
                    } else if (msgType == STNetDevMsgType.NMSG_DISCONNECT.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_DISCONNECT;
                    } else if (msgType == STNetDevMsgType.NMSG_PLAY_END.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_PLAY_END;
                    } else if (msgType == STNetDevMsgType.NMSG_KILL.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_KILL;
                    } else if (msgType == STNetDevMsgType.NMSG_SWITCH_STREAM.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_SWITCH_STREAM;
                    } else if (msgType == STNetDevMsgType.NMSG_DEV_ONLINE.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_DEV_ONLINE;
                    } else if (msgType == STNetDevMsgType.NMSG_BUFFERING.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_BUFFERING;
                    } else if (msgType == STNetDevMsgType.NMSG_PLAYING.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_PLAYING;
                    } else if (msgType == STNetDevMsgType.NMSG_REG_ONLINE.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_REG_ONLINE;
                    } else if (msgType == STNetDevMsgType.NMSG_REG_OFFLINE.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_REG_OFFLINE;
                    } else if (msgType == STNetDevMsgType.NMSG_TASK_STOP.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_TASK_STOP;
                    } else if (msgType == STNetDevMsgType.NMSG_YUV_DATA.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_YUV_DATA;
                    } else if (msgType == STNetDevMsgType.NMSG_TRANS_DATA.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_TRANS_DATA;
                    } else if (msgType == STNetDevMsgType.NMSG_TALK_BREAK.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_TALK_BREAK;
                    } else if (msgType == STNetDevMsgType.NMSG_TALK_START.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_TALK_START;
                    } else if (msgType == STNetDevMsgType.NMSG_TASK_COMPLTED.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_TASK_COMPLTED;
                    } else if (msgType == STNetDevMsgType.NMSG_STATUS_NOTIFY.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_STATUS_NOTIFY;
                    } else if (msgType == STNetDevMsgType.NMSG_TASK_FAILED.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_TASK_FAILED;
                    } else if (msgType == STNetDevMsgType.NMSG_VIDEO_STATE_SUCCESS.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_VIDEO_STATE_SUCCESS;
                    } else if (msgType == STNetDevMsgType.NMSG_VIDEO_STATE_FAILED.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_VIDEO_STATE_FAILED;
                    } else if (msgType == STNetDevMsgType.NMSG_FPS_INFO.getValue()) {
                        revMsgType = STNetDevMsgType.NMSG_FPS_INFO;
                    }

                    if (null != callback) {
                        // Listeners get the raw buffer and length; the method returns nothing, so
                        // the caller gets no status from this dispatch.
                        callback.netstreamCallback(revMsgType, buffer, dataLen, context);
                    }
                }


            }
        }
    }

    /**
     * 回放消息集中回调.
     *
     * @param msgType 消息类型
     * @param buffer  消息数据
     * @param dataLen buffer中数据的长度
     * @param context 用户数据
     * @return 有数据时为0, 否则为1
     */

    public static int playbackMsgCallbackFun(int msgType, byte[] buffer, int dataLen, int context) {
        // Only a positive dataLen leads to dispatch; with 0 or less no listener is called and 1 is
        // returned.
        if (dataLen > 0) {
            // Decoded once with the platform default charset before the loop, so every playback
            // listener receives the same String built from the first dataLen bytes.
            String jsonStr = new String(buffer, 0, dataLen);
            // Listeners run under the list lock, as in the other two dispatchers.
            synchronized (mPlaybackmsgListener) {
                for (STNetPlaybackCallback callback : mPlaybackmsgListener) {
                    if (callback != null) {
                        // Unlike the other two dispatchers, msgType is passed on as the raw int,
                        // not as an STNetDevMsgType.
                        callback.netPlaybackCallback(msgType, jsonStr, context);
                    }
                }
            }
            // 0 once the message has been dispatched, even when no listener is registered.
            return 0;
        }
        return 1;
    }

}
