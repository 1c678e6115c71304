/*
 * Receives device messages from the time it is created: it registers itself with BaseBiz in
 * onCreate and unregisters in onDestroy. deviceMsgCallback decodes each message and, for ALARMINFO
 * messages, either feeds green-driving entries to parseAlarmAction, bumps an overspeed counter, or
 * posts an AlarmSwitchCameraEvent on EventBus. parseAlarmAction and the overspeed branch both read
 * the GDSDriveActionEntity held by MyApp, change its counts and last-event times, and store it
 * back. Binding returns an empty MyBinder, so clients get no methods through it.
 */
package com.prirotor.mdvr.direct;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.seldetor.video.biz.BaseBiz;
import com.symetia.ibase.LogManager;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.prirotor.mdvr.direct.entity.AlarmSwitchCameraEvent;
import com.prirotor.mdvr.direct.entity.GDSDriveActionEntity;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GreenDriveBehaviorService extends Service implements STNetDeviceCallback {
    private static final String TAG = GreenDriveBehaviorService.class.getSimpleName();
    private static final String GDSALARMTYPE_B = "B";
    private static final String GDSALARMTYPE_E = "E";
    private static final String GDSALARMTYPE_V = "V";
    private static final String GDSALARMTYPE_S = "S";
    /**
     * Order matters: the index into this array is the station number passed to parseAlarmAction,
     * from 0 for B up to 3 for S.
     */
    private static final String[] GDSALARMTYPE = new String[]{"B", "E", "V", "S"};
    private MyBinder mMyBinder;

    @Override
    public IBinder onBind(final Intent intent) {
        return mMyBinder = new MyBinder();
    }

    public class MyBinder extends Binder {

    }

    @Override
    public void deviceMsgCallback(STNetDevMsgType msgType, byte[] data, int reserve1, int reserve2) {
        if (data == null) {
            return;
        }
        // The payload is decoded as UTF-8 and parsed as one JSON object; any JSONException raised
        // below ends in the catch, where the message is only logged.
        String str = new String(data, 0, data.length, Charset.forName("utf-8"));

        JSONObject jObj = null;
        try {
            jObj = new JSONObject(str);
            // Only messages that have both PARAM and KEY, with KEY equal to ALARMINFO, are
            // handled; all others fall through untouched.
            if (jObj.has("PARAM") && jObj.has("KEY")) {
                if (jObj.has("KEY") && "ALARMINFO".equals(jObj.getString("KEY"))) {
                    JSONObject paramJson = jObj.getJSONObject("PARAM");
                    // ALARMTYPE 36 takes the green-driving path and 8 the overspeed path; types 4
                    // and 7 are checked afterwards in a separate if, independent of these two.
                    if (paramJson.has("ALARMTYPE") && paramJson.getInt("ALARMTYPE") == 36) {//绿色驾驶报警
                        String currentTime = paramJson.getString("CURRENTTIME");
                        String time = null;
                        if (currentTime == null) {
                            time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                        } else {
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
                            // CURRENTTIME is read as seconds, eight hours (28800 s) are
                            // subtracted, and the result is formatted in Asia/Shanghai, so the
                            // text is the raw value's UTC wall time, e.g. 0 gives 1970-01-01
                            // 00:00:00.
                            Date date = new Date((Long.parseLong(currentTime) - 8 * 60 * 60) * 1000);
                            time = dateFormat.format(date);
                        }

                        // CMDTYPE is passed on as the flag that parseAlarmAction tests against 0
                        // or 1.
                        int cmdType = paramJson.getInt("CMDTYPE");
                        if (paramJson.has("GDSL")) {
                            // GDSL holds a JSON string, so it is parsed a second time. For each
                            // key in B, E, V, S order, k becomes the station and the array
                            // position i becomes the channel index.
                            JSONObject gds = new JSONObject(paramJson.getString("GDSL"));
                            for (int k = 0; k < GDSALARMTYPE.length; k++) {
                                String key = GDSALARMTYPE[k];//B,E,V,S
                                if (gds.has(key)) {
                                    JSONArray jsonArray = gds.getJSONArray(key);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        Object object = jsonArray.get(i);
                                        // JSONObject.NULL equals null, so JSON null entries are
                                        // skipped; any other entry is cast to JSONObject and must
                                        // hold D.
                                        if (object == null || object.equals(null)) {
                                            continue;
                                        }

                                        JSONObject datos = ((JSONObject) object).getJSONObject("D");
                                        if (datos.has("E")) {
                                            // Only entries whose D.E is 1 count, e.g. a third
                                            // element under E with E:1 calls parseAlarmAction(1,
                                            // cmdType, 2, time).
                                            boolean Ecount = datos.getInt("E") == 1;
                                            if (Ecount) {
                                                parseAlarmAction(k, cmdType, i, time);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (jObj.has("PARAM") && jObj.getJSONObject("PARAM").has("ALARMTYPE")
                            && jObj.getJSONObject("PARAM").getInt("ALARMTYPE") == 8
                            && jObj.getJSONObject("PARAM").has("ATYPE")
                            && jObj.getJSONObject("PARAM").getInt("ATYPE") == 1
                            && jObj.getJSONObject("PARAM").has("CMDTYPE")
                            && jObj.getJSONObject("PARAM").getInt("CMDTYPE") == 0
                            ) {//超速报警
                        String currentTime = jObj.getJSONObject("PARAM").getString("CURRENTTIME");

                        String time = null;
                        if (currentTime == null) {
                            time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                        } else {
                            // Same eight-hour shift as above, but formatted in the device's
                            // default time zone, so this text matches the green-driving path only
                            // when that zone is UTC+8.
                            time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date((Long.parseLong(currentTime) - 28800) * 1000));
                        }

                        // Each qualifying message adds one to the overspeed count and replaces the
                        // last time, and the entity is written back to MyApp.
                        GDSDriveActionEntity entity = MyApp.newInstance().getGdsDriveActionEntity();
                        int count = entity.getOverSpeedCount();
                        count++;
                        entity.setOverSpeedCount(count);
                        entity.setOverSpeedLastTime(time);

                        MyApp.newInstance().setGdsDriveActionEntity(entity);
                    }

                    if (jObj.has("PARAM") && jObj.getJSONObject("PARAM").has("ALARMTYPE")
                            && (jObj.getJSONObject("PARAM").getInt("ALARMTYPE") == 4 || jObj.getJSONObject("PARAM").getInt("ALARMTYPE") == 7)
                            ) {
                        // For type 7, a TRIGGERTYPE other than 1 ends the callback, while a
                        // missing TRIGGERTYPE lets it through.
                        if (jObj.getJSONObject("PARAM").getInt("ALARMTYPE") == 7) {
                            if (jObj.getJSONObject("PARAM").has("TRIGGERTYPE") && jObj.getJSONObject("PARAM").getInt("TRIGGERTYPE") != 1) {
                                return;
                            }
                        }

                        boolean trigger = jObj.getJSONObject("PARAM").getInt("ALARMTYPE") == 7;
                        int cmdtype = jObj.getJSONObject("PARAM").getInt("CMDTYPE");//报警类型
                        int chnnum = jObj.getJSONObject("PARAM").getInt("SNO");//报警通道
                        String triggerName = jObj.getJSONObject("PARAM").getString("ALARMNAME");
                        String extend = jObj.getJSONObject("PARAM").getString("SER");
                        // Type 7 uses 0 here, so its event's first flag is false; for type 4 USE
                        // is read and the flag is true only when USE is 24. The second flag is
                        // true when CMDTYPE is 1, and SNO is passed as the channel.
                        int value = trigger ? 0 : jObj.getJSONObject("PARAM").getInt("USE");
                        EventBus.getDefault().post(new AlarmSwitchCameraEvent(value == 24, cmdtype == 1, chnnum));
                    }
                }
            }
        } catch (JSONException e) {
            LogManager.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registration is undone in onDestroy, so this instance receives device callbacks between
        // onCreate and onDestroy.
        BaseBiz.registerDevMsgCallback(this);

        Log.e(TAG, "onCreate() executed");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand() executed");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseBiz.unRegisterDevMsgCallback(this);
        Log.e(TAG, "onDestroy() executed");
        mMyBinder = null;
    }

    /**
     * Replays three E-station alarms every 10 s on a Timer thread, starting at once. Channel 1
     * with flag 1 matches no E rule, both times, while channel 2 with flag 0 adds one to
     * engine-overturn slot 1 and sets its time each round.
     */
    public void testAlarmData() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //station, cmdType, channel index, time
                parseAlarmAction(1, 1, 0, "2016-07-01 12:33:00");
                parseAlarmAction(1, 0, 1, "2016-07-01 12:33:00");
                parseAlarmAction(1, 1, 0, "2016-07-01 12:33:02");
            }
        }, 0, 10 * 1000);
    }

    /**
     * Synchronized on the service, so the Timer thread and device callbacks cannot interleave
     * their read-modify-write of the shared entity inside this method.
     */
    private synchronized void parseAlarmAction(int station, int flag, int chnnum, String time) {
        GDSDriveActionEntity entity = MyApp.newInstance().getGdsDriveActionEntity();
        // Channel is the 1-based position of the entry in its GDSL array; station selects the key,
        // and B entries change nothing.
        int channel = chnnum + 1;

        //station 为 GDSALARMTYPE 的下标
        for (int k = 0; k < GDSALARMTYPE.length; k++) {
            if (station == k) {
                String key = GDSALARMTYPE[k];//B,E,V,S
                if (key.equals(GDSALARMTYPE_B)) {
                } else if (key.equals(GDSALARMTYPE_E)) {
                    // Kick-down uses channels 8 to 10 with flag 1, stored at index channel-8.
                    // Index 3 of each last-time array holds the newest time of the three, e.g.
                    // channel 9 raises counts[1] and sets lastTimes[1] and lastTimes[3].
                    if (channel == 8 || channel == 9 || channel == 10) {
                        if (flag == 1) {
                            int[] counts = entity.getKickDownCount();
                            String[] lastTimes = entity.getKickDownLastTime();
                            counts[channel - 8]++;
                            lastTimes[channel - 8] = time;
                            lastTimes[3] = time;
                            entity.setKickDownCount(counts);
                            entity.setKickDownLastTime(lastTimes);
                        }
                    }
                    // Idle stop uses channels 11 to 13 and engine overturn uses channels 1 to 3,
                    // both only with flag 0 and with the same index 3 rule.
                    if (channel == 11 || channel == 12 || channel == 13) {
                        if (flag == 0) {
                            int[] counts = entity.getIdleStopCount();
                            String[] lastTimes = entity.getIdleStopLastTime();
                            counts[channel - 11]++;
                            lastTimes[channel - 11] = time;
                            lastTimes[3] = time;
                            entity.setIdleStopCount(counts);
                            entity.setIdleStopLastTime(lastTimes);
                        }
                    }

                    if ((channel == 1 || channel == 2 || channel == 3) && flag == 0) {
                        int[] counts = entity.getEngineOverturnCount();
                        String[] lastTimes = entity.getEngineOverturnLastTime();
                        counts[channel - 1]++;
                        lastTimes[channel - 1] = time;
                        lastTimes[3] = time;
                        entity.setEngineOverturnCount(counts);
                        entity.setEngineOverturnLastTime(lastTimes);
                    }
                } else if (key == GDSALARMTYPE_V) {
                    // V reacts only to channel 2 with flag 1, counting a battery abnormality.
                    if (channel == 2) {
                        if (flag == 1) {
                            entity.setBatteryAbnormalCount(entity.getBatteryAbnormalCount() + 1);
                            entity.setBatteryAbnormalLastTime(time);
                        }
                    }
                } else if (key == GDSALARMTYPE_S) {
                    // Channels 9 to 11 map to rapid acceleration and 12 to 14 to rapid
                    // deceleration, both only with flag 0 and at indexes 0 to 2.
                    if (channel == 9 || channel == 10 || channel == 11) {
                        if (flag == 0) {
                            int[] counts = entity.getRapidAccCount();
                            String[] lastTimes = entity.getRapidAccLastTime();
                            counts[channel - 9]++;
                            lastTimes[channel - 9] = time;
                            lastTimes[3] = time;
                            entity.setRapidAccCount(counts);
                            entity.setRapidAccLastTime(lastTimes);
                        }
                    } else if (channel == 12 || channel == 13 || channel == 14) {
                        if (flag == 0) {
                            int[] counts = entity.getRapidDecCount();
                            String[] lastTimes = entity.getRapidDecLastTime();
                            counts[channel - 12]++;
                            lastTimes[channel - 12] = time;
                            lastTimes[3] = time;
                            entity.setRapidDecCount(counts);
                            entity.setRapidDecLastTime(lastTimes);
                        }
                    } else if (channel == 4) {
                        if (flag == 1) {
                            entity.setRunOffCount(entity.getRunOffCount() + 1);
                            entity.setRunOffLastTime(time);
                        }
                    } else if (channel == 15) {
                        // Fatigue driving counts a flag-1 event, or any event while the count is
                        // 0, so the first report counts even with flag 0; the last time is updated
                        // on every channel 15 event.
                        int count = entity.getFatigueDrivingCount();
                        if (count == 0 || flag == 1) {
                            count++;
                        }
                        entity.setFatigueDrivingCount(count);
                        entity.setFatigueDrivingLastTime(time);
                    } else {
                        // Any other S channel counts only when it is 1 with flag 0, as coasting.
                        if (channel == 1 && flag == 0) {
                            entity.setCoastingCount(entity.getCoastingCount() + 1);
                            entity.setCoastingLastTime(time);
                        }
                    }
                }
            }
        }

        // The entity is stored back even when no rule matched.
        MyApp.newInstance().setGdsDriveActionEntity(entity);
    }

}
