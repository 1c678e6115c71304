// Stand-in for the GDS box (a device, not rebuilt): the native library gdsjni (stubs/native/gdsjni.c)
// forwards every native method of GDSToolSDK and GDSSetParam here. The box keeps its state in the
// recorder's data file ("gds": versions, engine type, network state; "gdsBox": its network parameters,
// clock, position, alarm thresholds and live reports), so a GET returns what a SET stored until
// StandInRecorder.reset(). It answers as the tool reads it: errorCode 1 for a reply, the reply's command
// number, and the reply's JSON. Replies and reports reach their callbacks on the box's own thread.
package com.symetia.netdevice;

import com.example.gdsjni.GDSCallBack;
import com.example.gdsjni.GDSResultData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The GDS box: its queries and settings, the receivers registered with RegisterAll, and the
 * parameter buffers GDSSetParam builds.
 */
public final class StandInGds {
    /** Reply codes: 1 is a reply the tool reads, 2 the restart notice. */
    private static final int REPLY = 1;
    private static final int RESTARTED = 2;
    /** The network parameters a set buffer may carry, by the ids the settings screens use. */
    private static final Map<Integer, String> NETWORK_PARAMS = new HashMap<>();
    /** Command numbers of the replies, by query. */
    private static final Map<String, Integer> COMMANDS = new HashMap<>();

    static {
        String[] names = {"network connection protocol type", "IP (domain name)", null, "TCP port number", "UDP port number",
                "data service number - dial number", "wireless module dial access point", "wireless module dial user name",
                "wireless module dial code", "Provincial", "City area", "manufacturer ID", "terminal type", "terminal ID",
                "license plate color", "vehicle identification code", "license plate number",
                "license plate classification", "terminal cell phone number"};
        for (int i = 0; i < names.length; i++) {
            if (names[i] != null) {
                NETWORK_PARAMS.put(i + 2, names[i]);
            }
        }
        Object[] commands = {"UpgradeGDS", 3, "GetGDSVersion", 4, "GetOBDVersion", 11, "SetEngineType", 12,
                "GetEngineType", 17, "TransparendOBDUpgrade", 18, "SetGDSNetWorkParam", 33, "GetGDSNetWorkParam", 34,
                "RestartGDS", 35, "GetLatitudeAndLongitude", 37, "GetNetWorkState", 38, "SetGDSParam", 48,
                "GetGDSParam", 49, "GetSystemDate", 53, "SetSystemDate", 54};
        for (int i = 0; i < commands.length; i += 2) {
            COMMANDS.put((String) commands[i], (Integer) commands[i + 1]);
        }
    }

    private static final Map<Long, List<Object[]>> buffers = new HashMap<>();
    private static final Map<Integer, GDSCallBack> receivers = new LinkedHashMap<>();
    /** Reports that arrived while no receiver was registered, handed to the next one. */
    private static final List<GDSResultData> held = new ArrayList<>();
    private static long nextPoint = 1;
    private static int nextReceiver = 1;
    /** The data the receivers registered against: a reset recorder starts with none. */
    private static Object registeredWith;
    /** The box's link: replies and reports arrive a moment after the call, in order. */
    private static final ScheduledExecutorService link = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "standin-gds");
        thread.setDaemon(true);
        return thread;
    });

    private StandInGds() {
    }

    /** method is "Class.Method"; args are the native call's arguments, primitives boxed. */
    public static synchronized Object call(String method, Object self, Object[] args) {
        String name = method.substring(method.indexOf('.') + 1);
        if (registeredWith != StandInRecorder.data()) {
            receivers.clear();
            held.clear();
            registeredWith = StandInRecorder.data();
        }
        if (method.startsWith("GDSSetParam.")) {
            return setParam(name, args);
        }
        switch (name) {
            case "Login":
                return 0;
            case "RegisterAll":
                receivers.put(nextReceiver, (GDSCallBack) args[0]);
                report((GDSCallBack) args[0]);
                for (GDSResultData one : held) {
                    deliver((GDSCallBack) args[0], one);
                }
                held.clear();
                return nextReceiver++;
            case "LogoutAll":
                receivers.remove(((Number) args[0]).intValue());
                return null;
            case "Close":
            case "RegisterReconnectWill":
            case "RegisterReconnectDid":
                // The box stays connected: there is no reconnect to announce.
                return null;
            default:
                break;
        }
        boolean async = name.endsWith("Async");
        String key = async ? name.substring(0, name.length() - 5) : name;
        GDSResultData result;
        try {
            result = answer(key, args);
        } catch (JSONException e) {
            result = result(key, 0, "{}");
        }
        if (async && args.length > 0 && args[args.length - 1] instanceof GDSCallBack) {
            deliver((GDSCallBack) args[args.length - 1], result);
        }
        return "RestartGDS".equals(key) ? null : result;
    }

    private static GDSResultData answer(String key, Object[] args) throws JSONException {
        JSONObject gds = StandInRecorder.data().getJSONObject("gds");
        JSONObject box = StandInRecorder.data().getJSONObject("gdsBox");
        switch (key) {
            case "GetGDSVersion":
                return reply(key, new JSONObject().put("version", gds.getJSONObject("GetGDSVersion").getString("VERSION")));
            case "GetOBDVersion":
                return reply(key, box.getJSONObject("OBDVersion"));
            case "GetEngineType":
                return reply(key, new JSONObject().put("type", gds.getJSONObject("GetEngineType").getInt("TYPE")));
            case "SetEngineType":
                gds.getJSONObject("GetEngineType").put("TYPE", ((Number) args[0]).intValue());
                return done(key, true);
            case "GetNetWorkState":
                return reply(key, new JSONObject().put("workState", gds.getJSONObject("GetNetWorkState").getInt("STATE")));
            case "GetLatitudeAndLongitude":
                return reply(key, box.getJSONObject("Location"));
            case "GetSystemDate":
                return reply(key, box.getJSONObject("SystemDate"));
            case "SetSystemDate": {
                byte[] date = bytes(args[0]);
                String[] fields = {"year", "month", "day", "hour", "minute", "second"};
                if (date == null || date.length < fields.length) {
                    return done(key, false);
                }
                JSONObject clock = box.getJSONObject("SystemDate");
                for (int i = 0; i < fields.length; i++) {
                    clock.put(fields[i], (i == 0 ? 2000 : 0) + (date[i] & 0xFF));
                }
                return done(key, true);
            }
            case "GetGDSNetWorkParam": {
                // One report a parameter, to the receivers registered when the reports arrive; the call itself
                // answers them all.
                JSONObject params = box.getJSONObject("NetWorkParam");
                List<GDSResultData> reports = new ArrayList<>();
                for (Iterator<String> it = params.keys(); it.hasNext(); ) {
                    String name = it.next();
                    reports.add(reply(key, new JSONObject().put(name, params.get(name))));
                }
                link.schedule(() -> {
                    List<GDSCallBack> now;
                    synchronized (StandInGds.class) {
                        now = new ArrayList<>(receivers.values());
                        if (now.isEmpty()) {
                            held.addAll(reports);
                        }
                    }
                    for (GDSResultData one : reports) {
                        for (GDSCallBack receiver : now) {
                            hand(receiver, one);
                        }
                    }
                }, 50, TimeUnit.MILLISECONDS);
                return reply(key, params);
            }
            case "SetGDSNetWorkParam": {
                List<Object[]> entries = entries(args[0]);
                for (Object[] entry : entries) {
                    if (!NETWORK_PARAMS.containsKey(((Number) entry[0]).intValue())) {
                        return done(key, false);
                    }
                }
                for (Object[] entry : entries) {
                    box.getJSONObject("NetWorkParam").put(NETWORK_PARAMS.get(((Number) entry[0]).intValue()), entry[1]);
                }
                return done(key, !entries.isEmpty());
            }
            case "SetGDSParam": {
                List<Object[]> entries = entries(args[0]);
                for (Object[] entry : entries) {
                    box.getJSONObject("Thresholds").put(String.valueOf(entry[0]), entry[1] instanceof JSONArray ? entry[1]
                            : new JSONArray().put(entry[1]));
                }
                return done(key, !entries.isEmpty());
            }
            case "GetGDSParam": {
                // The query: a little-endian count, then one little-endian type a parameter (a missing last byte reads 0).
                byte[] query = bytes(args[0]);
                JSONObject thresholds = box.getJSONObject("Thresholds");
                JSONObject answer = new JSONObject();
                int count = 0;
                for (int i = 0; query != null && i < (query[0] & 0xFF) && 2 + 2 * i < query.length; i++) {
                    int type = (query[2 + 2 * i] & 0xFF) | (3 + 2 * i < query.length ? (query[3 + 2 * i] & 0xFF) << 8 : 0);
                    JSONArray values = thresholds.optJSONArray(String.valueOf(type));
                    if (values == null) {
                        continue;
                    }
                    JSONObject param = new JSONObject();
                    for (int v = 0; v < values.length(); v++) {
                        param.put("data" + (v + 1), values.get(v));
                    }
                    count++;
                    answer.put("type" + count, type).put("param" + count, param);
                }
                return reply(key, answer.put("paramCount", count));
            }
            case "TransparendOBDUpgrade": {
                // The box takes the image when its MD5 is the one sent with it.
                byte[] image = bytes(args[0]);
                byte[] sum = bytes(args[1]);
                boolean taken = image != null && image.length > 0 && sum != null
                        && md5(image).equalsIgnoreCase(new String(sum, StandardCharsets.US_ASCII));
                if (taken) {
                    box.put("OBDUpgrade", new JSONObject().put("SIZE", image.length).put("MD5", md5(image)));
                }
                return reply(key, new JSONObject().put("error_code", taken ? 0 : 1));
            }
            case "UpgradeGDS": {
                byte[] image = bytes(args[0]);
                boolean taken = image != null && image.length > 0;
                if (taken) {
                    box.put("GDSUpgrade", new JSONObject().put("SIZE", image.length).put("MD5", md5(image)));
                }
                return done(key, taken);
            }
            case "RestartGDS":
                return result(key, RESTARTED, "{}");
            default:
                Object stored = gds.opt(key);
                return reply(key, stored instanceof JSONObject ? (JSONObject) stored : new JSONObject().put("result", 1));
        }
    }

    /** What the box reports by itself to a new receiver: its network state, position and live readings. */
    private static void report(GDSCallBack receiver) {
        try {
            JSONObject gds = StandInRecorder.data().getJSONObject("gds");
            JSONObject box = StandInRecorder.data().getJSONObject("gdsBox");
            deliver(receiver, reply("GetNetWorkState", new JSONObject().put("workState", gds.getJSONObject("GetNetWorkState").getInt("STATE"))));
            deliver(receiver, reply("GetLatitudeAndLongitude", box.getJSONObject("Location")));
            JSONObject live = box.getJSONObject("Reports");
            for (Iterator<String> it = live.keys(); it.hasNext(); ) {
                String command = it.next();
                GDSResultData data = new GDSResultData();
                data.errorCode = REPLY;
                data.command = Integer.parseInt(command);
                data.jsonData = live.get(command).toString();
                data.resultData = data.jsonData.getBytes(StandardCharsets.UTF_8);
                data.errorDetail = "";
                deliver(receiver, data);
            }
        } catch (JSONException e) {
            throw new IllegalStateException("stand-in GDS box: bad gdsBox data", e);
        }
    }

    private static GDSResultData reply(String key, JSONObject json) {
        return result(key, REPLY, json.toString());
    }

    private static GDSResultData done(String key, boolean success) {
        return result(key, REPLY, "{\"result\":" + (success ? 1 : 0) + "}");
    }

    private static GDSResultData result(String key, int code, String json) {
        GDSResultData result = new GDSResultData();
        result.errorCode = code;
        result.command = COMMANDS.getOrDefault(key, 0);
        result.jsonData = json;
        result.resultData = json.getBytes(StandardCharsets.UTF_8);
        result.errorDetail = "";
        return result;
    }

    private static void deliver(GDSCallBack callBack, GDSResultData result) {
        link.schedule(() -> hand(callBack, result), 50, TimeUnit.MILLISECONDS);
    }

    /** A receiver that fails on a report does not keep it from the others. */
    private static void hand(GDSCallBack callBack, GDSResultData result) {
        try {
            callBack.CallBack(result);
        } catch (RuntimeException e) {
            System.err.println("stand-in GDS box: " + callBack.getClass().getName() + " failed on command " + result.command + ": " + e);
        }
    }

    private static byte[] bytes(Object value) {
        if (value instanceof byte[]) {
            return (byte[]) value;
        }
        if (value instanceof Byte[]) {
            Byte[] boxed = (Byte[]) value;
            byte[] out = new byte[boxed.length];
            for (int i = 0; i < boxed.length; i++) {
                out[i] = boxed[i] == null ? 0 : boxed[i];
            }
            return out;
        }
        return null;
    }

    /**
     * Parameter buffers. The stand-in's buffer is its own: the entries as JSON text, [[id, value], ...],
     * a value being a string, a number, or a list of numbers, which the box half reads back.
     */
    private static Object setParam(String name, Object[] args) {
        if ("InitGDSSetParamPoint".equals(name)) {
            buffers.put(nextPoint, new ArrayList<>());
            return nextPoint++;
        }
        List<Object[]> buffer = buffers.get((Long) args[0]);
        if ("DeleteGDSSetParamPoint".equals(name)) {
            buffers.remove((Long) args[0]);
            return null;
        }
        if (buffer == null) {
            return "Size".equals(name) ? 0 : null;
        }
        if ("Size".equals(name)) {
            return encode(buffer).length;
        }
        if ("GetParamByteArray".equals(name)) {
            return encode(buffer);
        }
        Object value = args[2];
        JSONArray numbers = new JSONArray();
        if (value instanceof byte[]) {
            for (byte b : (byte[]) value) {
                numbers.put(b & 0xFF);
            }
        } else if (value instanceof int[]) {
            for (int v : (int[]) value) {
                numbers.put(v);
            }
        } else if (value instanceof long[]) {
            for (long v : (long[]) value) {
                numbers.put(v);
            }
        }
        buffer.add(new Object[]{((Number) args[1]).longValue(), value instanceof String ? value
                : numbers.length() == 1 ? numbers.opt(0) : numbers});
        return null;
    }

    private static byte[] encode(List<Object[]> buffer) {
        JSONArray entries = new JSONArray();
        for (Object[] entry : buffer) {
            entries.put(new JSONArray().put(entry[0]).put(entry[1]));
        }
        return entries.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static List<Object[]> entries(Object buffer) throws JSONException {
        List<Object[]> out = new ArrayList<>();
        byte[] bytes = bytes(buffer);
        if (bytes == null || bytes.length == 0) {
            return out;
        }
        JSONArray entries = new JSONArray(new String(bytes, StandardCharsets.UTF_8));
        for (int i = 0; i < entries.length(); i++) {
            out.add(new Object[]{entries.getJSONArray(i).getLong(0), entries.getJSONArray(i).get(1)});
        }
        return out;
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
