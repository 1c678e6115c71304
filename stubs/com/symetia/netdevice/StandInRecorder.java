// Stand-in for the recorder (a device, not rebuilt): one in-memory MDVR that answers the N9M JSON
// requests the SDK classes send. Its accounts, parameter tree, statuses and recordings start from the
// data file recorder/params.json (classpath, or stubs/recorder/params.json, or -Dstandin.params=<file>).
// The IP cameras the app logs into itself (data file "cameras") are answered here too, each with its own parameters.
package com.symetia.netdevice;

import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.rmmiddleware.RMNetSDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The stand-in recorder's state and request handling. RMNetSDK's native methods forward here.
 */
public final class StandInRecorder {
    /** Answer code for "the real code is in ERRORCODE", as the SDK callers expect. */
    private static final int ERROR_IN_BODY = 7;
    /** Answer code for an unreachable device (GeneralImpl maps it to 9999). */
    private static final int ERROR_NETWORK = 5;
    private static final int NAME_OR_PASSWORD_FAILED = 5;
    private static final int NOT_SUPPORT_FUNCTION = 8;
    private static final int GET_DATA_FAILED = 2;
    private static final int TASK_COMPLETE = 88;
    /** Live-video answer for a channel with no camera (CHNSTATUS LIVE 0, or past its list). */
    private static final int NO_VIDEO_ON_CHANNEL = 28;
    private static final int FILE_IS_NOT_EXIST = 10;

    private static JSONObject data;
    private static JSONObject config;
    private static JSONObject status;
    /** The IP cameras behind the recorder's channels (data file "cameras"), each its own device with its own parameters. */
    private static JSONArray cameras;
    /** Logged-in camera sessions: handle -> camera. */
    private static final Map<Long, JSONObject> cameraSessions = new HashMap<>();
    private static final Map<String, Task> tasks = new HashMap<>();
    /** Kinds whose last task finished: polling them answers "task complete" until the next one starts. */
    private static final java.util.Set<String> finishedKinds = new java.util.HashSet<>();
    /** Live streams being sent: channel -> stream type (MAIN / SUB). */
    private static final Map<Integer, String> liveStreams = new HashMap<>();
    /** Channels whose live audio the app has opened. */
    private static final java.util.Set<Integer> liveAudio = new java.util.HashSet<>();
    /** Lock states set by the app: recording name -> locked. */
    private static final Map<String, Boolean> locks = new HashMap<>();
    /** Face pictures taken for driver registration: picture id -> channel. */
    private static final Map<String, Integer> faces = new HashMap<>();
    /** Drivers registered: {"NAME","CARD","PICUUID"}. */
    private static final JSONArray drivers = new JSONArray();
    private static long nextHandle = 1;
    private static int nextTaskId = 1;
    private static final ExecutorService pusher = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "standin-recorder-push");
        thread.setDaemon(true);
        return thread;
    });
    private static final ScheduledExecutorService runner = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "standin-recorder-tasks");
        thread.setDaemon(true);
        return thread;
    });

    /** One long task (export, import, upgrade, backup, download, format ...). */
    private static final class Task {
        int id;
        String kind;
        String type;
        int progress;
        JSONObject param;
        long lastPoll = System.currentTimeMillis();
    }

    private StandInRecorder() {
    }

    /** Native NAPIJsonCommand lands here: answers json into out and returns the answer code. */
    public static long napiJsonCommand(String json, WrapLong reqId, byte[] out, WrapLong maxLen, WrapLong retLen) {
        int[] error = new int[1];
        byte[] answer = handle(json, error).getBytes(StandardCharsets.UTF_8);
        awaitPushes();
        retLen.setValue(answer.length);
        if (answer.length <= maxLen.getValue() && answer.length <= out.length) {
            System.arraycopy(answer, 0, out, 0, answer.length);
        }
        return error[0];
    }

    /** As on the device's one connection, the messages it pushed before an answer reach the app before it. */
    private static void awaitPushes() {
        if (Thread.currentThread().getName().equals("standin-recorder-push")) {
            return;
        }
        try {
            pusher.submit(() -> { }).get(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (java.util.concurrent.ExecutionException | java.util.concurrent.TimeoutException e) {
            // the answer goes out anyway
        }
    }

    /** Native LocalSearch lands here: the recorder answers the LAN search with its own address. */
    public static synchronized String localSearch(String json) {
        load();
        return data.optJSONArray("search").toString();
    }

    /** The data file as loaded (for tests and the loopback servers). */
    public static synchronized JSONObject data() {
        load();
        return data;
    }

    /** The live parameter tree ({"MDVR":{...}}). */
    public static synchronized JSONObject config() {
        load();
        return config;
    }

    /** The live statuses ({"KEY":{"RESPONSE":{...}}}), as SETSTATUS and finished tasks leave them. */
    public static synchronized JSONObject status() {
        load();
        return status;
    }

    /** The passenger counter's door counts {"PNI","PNO","DS"} (a copy); clear resets them to 0 first. */
    public static synchronized JSONObject apcCounts(boolean clear) throws JSONException {
        load();
        JSONObject counts = status.getJSONObject("APCPASSENGER").getJSONObject("P2");
        if (clear) {
            counts.put("PNI", 0).put("PNO", 0);
        }
        return new JSONObject(counts.toString());
    }

    /** The recorder's log: the data file's "log" entries ({"time","type","content"}), then what happened since. */
    private static JSONArray log;

    public static synchronized JSONArray log() throws JSONException {
        load();
        return new JSONArray(log.toString());
    }

    private static void log(String type, String content) throws JSONException {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new java.util.Date());
        log.put(new JSONObject().put("time", time).put("type", type).put("content", content));
    }

    /** Reloads the data file: the recorder starts again from its first state. */
    public static synchronized void reset() {
        data = null;
        tasks.clear();
        finishedKinds.clear();
        liveStreams.clear();
        liveAudio.clear();
        locks.clear();
        faces.clear();
        cameraSessions.clear();
        while (drivers.length() > 0) {
            drivers.remove(0);
        }
        load();
    }

    private static void load() {
        if (data != null) {
            return;
        }
        try {
            data = new JSONObject(readDataFile());
            config = new JSONObject(data.getJSONObject("config").toString());
            status = new JSONObject(data.getJSONObject("status").toString());
            cameras = new JSONArray(String.valueOf(data.optJSONArray("cameras") != null ? data.getJSONArray("cameras") : "[]"));
            log = new JSONArray(String.valueOf(data.optJSONArray("log") != null ? data.getJSONArray("log") : "[]"));
        } catch (JSONException | IOException e) {
            throw new IllegalStateException("stand-in recorder: cannot read recorder/params.json", e);
        }
    }

    private static String readDataFile() throws IOException {
        String path = System.getProperty("standin.params");
        InputStream in = path != null ? new FileInputStream(path)
                : StandInRecorder.class.getResourceAsStream("/recorder/params.json");
        if (in == null) {
            File file = new File("stubs/recorder/params.json");
            in = new FileInputStream(file.exists() ? file : new File(System.getProperty("user.dir"), "../stubs/recorder/params.json"));
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /** Answers one N9M request; error[0] receives the answer code. */
    public static synchronized String handle(String json, int[] error) {
        load();
        try {
            JSONObject request = new JSONObject(json);
            String module = request.optString("MODULE");
            String operation = request.optString("OPERATION");
            JSONObject parameter = request.optJSONObject("PARAMETER");
            if (parameter == null) {
                parameter = new JSONObject();
            }
            switch (module) {
                case "CERTIFICATE":
                    return "CONNECT".equals(operation) ? login(parameter, error) : ok();
                case "CONFIGMODEL":
                    return config(operation, parameter, error);
                case "DEVEMM":
                    return devemm(operation, parameter, error);
                case "TASK":
                    return task(operation, parameter, error);
                case "STORM":
                    return storm(operation, parameter, error);
                case "MEDIASTREAMMODEL":
                    return liveVideo(operation, parameter, error);
                default:
                    JSONObject answer = data.getJSONObject("custom").optJSONObject(operation);
                    return answer != null ? answer.toString() : ok();
            }
        } catch (JSONException e) {
            return fail(error, GET_DATA_FAILED);
        }
    }

    private static String ok() {
        return "{\"RESPONSE\":{\"ERRORCODE\":0}}";
    }

    /** Error 7 with the code both at the top and inside RESPONSE, as the two SDK parsers read it. */
    private static String fail(int[] error, int code) {
        error[0] = ERROR_IN_BODY;
        return "{\"ERRORCODE\":" + code + ",\"RESPONSE\":{\"ERRORCODE\":" + code + "}}";
    }

    private static String login(JSONObject parameter, int[] error) throws JSONException {
        JSONObject camera = camera(cameras, parameter.optString("IP"), parameter.optInt("PORT"));
        if (camera != null) {
            return cameraLogin(camera, parameter, error);
        }
        if (!contains(data.getJSONArray("addresses"), parameter.optString("IP"))) {
            error[0] = ERROR_NETWORK;
            return "";
        }
        JSONObject account = account(data.getJSONArray("accounts"), parameter);
        if (account == null) {
            return fail(error, NAME_OR_PASSWORD_FAILED);
        }
        JSONObject devInfo = status.getJSONObject("DEVINFO").getJSONObject("RESPONSE");
        devInfo.put("LEVEL", account.optInt("level"));
        log("Login", parameter.optString("USER"));
        return new JSONObject().put("RESPONSE", new JSONObject().put("ERRORCODE", 0).put("HDEV", nextHandle++)).toString();
    }

    /** After a login to the recorder (not to one of its cameras) it reports its faults, its check (MAINTAIN), as DEVFAULTUPLOAD. */
    static synchronized void reportFaults(long handle) {
        if (!cameraSessions.containsKey(handle)) {
            push(STNetDevMsgType.NMSG_JSON.getValue(), "{\"KEY\":\"DEVFAULTUPLOAD\",\"PARAM\":" + status.optJSONObject("MAINTAIN").optJSONObject("RESPONSE") + "}");
        }
    }

    /** The account whose user and password (plain or MD5) the login gives, or null. */
    private static JSONObject account(JSONArray accounts, JSONObject parameter) throws JSONException {
        String password = parameter.optString("PASSWORD");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject account = accounts.getJSONObject(i);
            String expected = account.getString("password");
            if (account.getString("user").equals(parameter.optString("USER")) && (expected.equals(password) || md5(expected).equalsIgnoreCase(password))) {
                return account;
            }
        }
        return null;
    }

    private static String config(String operation, JSONObject parameter, int[] error) throws JSONException {
        JSONObject camera = cameraSessions.get(parameter.optLong("HDEV"));
        parameter.remove("HDEV");
        if (camera != null) {
            return cameraConfig(camera, operation, parameter, error);
        }
        switch (operation) {
            case "GET":
                return select(config, parameter).toString();
            case "GETDEFAULT":
                return select(data.getJSONObject("config"), parameter).toString();
            case "SET":
                merge(config, parameter);
                if (parameter.optJSONObject("MDVR") != null && parameter.getJSONObject("MDVR").optJSONObject("IAP") != null
                        && parameter.getJSONObject("MDVR").getJSONObject("IAP").has("ITD")) {
                    reportCalibration();
                }
                return ok();
            case "RESTORE":
                if ("IPC".equals(parameter.optString("TYPE"))) {
                    return restoreIpc(parameter.optLong("IPC"));
                }
                config = new JSONObject(data.getJSONObject("config").toString());
                return ok();
            default:
                return fail(error, NOT_SUPPORT_FUNCTION);
        }
    }

    /**
     * Once an ITD set (the C28 point and height) is stored, the recorder's remote devices calibrate and, a tick
     * (the data file's tickMs) after its answer, it reports their states as DEVINFOCHANGEUPLOAD RDM, one entry a
     * channel (REDEV CHL): CH, DT its RETYPE, LS its ONLINE, CS 1 (calibrated) when it is online and ITD is enabled.
     */
    private static void reportCalibration() {
        JSONObject timing = data.optJSONObject("tasks");
        runner.schedule(() -> {
            synchronized (StandInRecorder.class) {
                try {
                    JSONArray devices = config.getJSONObject("MDVR").getJSONArray("REDEV");
                    int enabled = config.getJSONObject("MDVR").getJSONObject("IAP").getJSONObject("ITD").optInt("EN");
                    JSONArray rdm = new JSONArray();
                    for (int i = 0; i < devices.length(); i++) {
                        JSONObject device = devices.getJSONObject(i);
                        int online = device.optInt("ONLINE");
                        rdm.put(device.getInt("CHL"), new JSONObject().put("CH", device.getInt("CHL")).put("DT", device.optInt("RETYPE"))
                                .put("LS", online).put("CS", online == 1 && enabled == 1 ? 1 : 0));
                    }
                    push(STNetDevMsgType.NMSG_JSON.getValue(), new JSONObject().put("KEY", "DEVINFOCHANGEUPLOAD")
                            .put("PARAM", new JSONObject().put("RDM", rdm)).toString());
                } catch (JSONException e) {
                    // nothing to report
                }
            }
        }, timing != null ? timing.optLong("tickMs", 250) : 250, TimeUnit.MILLISECONDS);
    }

    // ---- the IP cameras: their own accounts and parameter trees, reached at their address and port ----

    /** The live cameras (data file "cameras": address, port, accounts, config). */
    public static synchronized JSONArray cameras() {
        load();
        return cameras;
    }

    private static JSONObject camera(JSONArray list, String address, int port) {
        for (int i = 0; i < list.length(); i++) {
            JSONObject camera = list.optJSONObject(i);
            if (camera.optString("address").equals(address) && camera.optInt("port") == port) {
                return camera;
            }
        }
        return null;
    }

    private static String cameraLogin(JSONObject camera, JSONObject parameter, int[] error) throws JSONException {
        if (account(camera.getJSONArray("accounts"), parameter) == null) {
            return fail(error, NAME_OR_PASSWORD_FAILED);
        }
        cameraSessions.put(nextHandle, camera);
        return new JSONObject().put("RESPONSE", new JSONObject().put("ERRORCODE", 0).put("HDEV", nextHandle++)).toString();
    }

    /** A camera's parameters: GET returns what SET stored, GETDEFAULT the data file's. */
    private static String cameraConfig(JSONObject camera, String operation, JSONObject parameter, int[] error) throws JSONException {
        switch (operation) {
            case "GET":
                return select(camera.getJSONObject("config"), parameter).toString();
            case "GETDEFAULT":
                JSONObject first = camera(data.getJSONArray("cameras"), camera.optString("address"), camera.optInt("port"));
                return select(first.getJSONObject("config"), parameter).toString();
            case "SET":
                merge(camera.getJSONObject("config"), parameter);
                return ok();
            default:
                return fail(error, NOT_SUPPORT_FUNCTION);
        }
    }

    /** Resets the IP cameras of the channels in the mask: the recorder keeps the mask and answers one result a channel (0 = done). */
    private static String restoreIpc(long mask) throws JSONException {
        status.put("LAST_IPCRESET", new JSONObject().put("RESPONSE", mask));
        JSONArray results = new JSONArray();
        for (int ch = 0; ch < 64 - Long.numberOfLeadingZeros(mask); ch++) {
            results.put(0);
        }
        return new JSONObject().put("RESPONSE", new JSONObject().put("ERRORCODE", 0).put("CHNRESULT", results)).toString();
    }

    /** Copies from tree the keys that request names; a non-object request value takes the whole subtree. */
    private static JSONObject select(JSONObject tree, JSONObject request) throws JSONException {
        JSONObject result = new JSONObject();
        for (Iterator<String> keys = request.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!tree.has(key)) {
                continue;
            }
            Object wanted = request.get(key);
            Object value = tree.get(key);
            result.put(key, wanted instanceof JSONObject && value instanceof JSONObject && ((JSONObject) wanted).length() > 0
                    ? select((JSONObject) value, (JSONObject) wanted) : value);
        }
        return result;
    }

    private static void merge(JSONObject tree, JSONObject values) throws JSONException {
        merge(tree, values, false);
    }

    /** inList: tree is an element of a per-channel list, whose own lists (e.g. a zone's points) take the given length. */
    private static void merge(JSONObject tree, JSONObject values, boolean inList) throws JSONException {
        for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = values.get(key);
            if (value instanceof JSONObject && tree.opt(key) instanceof JSONObject) {
                merge(tree.getJSONObject(key), (JSONObject) value, inList);
            } else if (value instanceof JSONArray && tree.opt(key) instanceof JSONArray) {
                // Per-channel lists: element i of the request sets element i ({} leaves it as it is).
                JSONArray stored = tree.getJSONArray(key);
                JSONArray given = (JSONArray) value;
                for (int i = 0; i < given.length(); i++) {
                    if (given.opt(i) instanceof JSONObject && stored.opt(i) instanceof JSONObject) {
                        merge(stored.getJSONObject(i), given.getJSONObject(i), true);
                    } else {
                        stored.put(i, given.get(i));
                    }
                }
                for (int i = stored.length() - 1; inList && i >= given.length(); i--) stored.remove(i);
            } else {
                tree.put(key, value);
            }
        }
    }

    private static String devemm(String operation, JSONObject parameter, int[] error) throws JSONException {
        String key = parameter.optString("KEY");
        switch (operation) {
            case "GETSTATUS":
                if ("PLAYBACKPWD".equals(key)) {
                    return playbackPasswords();
                }
                if ("REMOTEFACE".equals(key)) {
                    return remoteFace(parameter.optInt("CHANNEL"));
                }
                if ("MAINTAIN".equals(key)) { // a verify: its result also comes as the DEVVERIFY message
                    push(STNetDevMsgType.NMSG_JSON.getValue(), new JSONObject().put("OPERATION", "DEVVERIFY").put("RESPONSE", status.getJSONObject(key).getJSONObject("RESPONSE")).toString());
                }
                if ("CARMODELLIST".equals(key)) { // the list and the current model come as the VEHMODEL message (TYPE 0)
                    pushVehicleModel(new JSONObject(status.getJSONObject(key).getJSONObject("RESPONSE").toString()).put("TYPE", 0));
                }
                return status.has(key) ? status.get(key).toString() : fail(error, NOT_SUPPORT_FUNCTION);
            case "SETSTATUS":
                if ("GENERALDEVCTRL".equals(key)) {
                    return switchCameras(parameter.getJSONArray("VALUE"));
                }
                // The log levels set are answered as the recorder lists them, under LOGCFG.
                status.put(key, new JSONObject().put("RESPONSE", "LOGLEVEL".equals(key) ? new JSONObject().put("LOGCFG", parameter.opt("VALUE")) : parameter.opt("VALUE")));
                if ("UPLOADSTATE".equals(key)) {
                    startUploads();
                }
                if ("CARMODEL".equals(key)) { // a model of the list becomes the current one; the result comes as VEHMODEL TYPE 1 (STATUS 1: unknown)
                    JSONObject models = status.getJSONObject("CARMODELLIST").getJSONObject("RESPONSE");
                    boolean known = contains(models.getJSONArray("LIST"), parameter.optString("VALUE"));
                    if (known) models.put("CURMODEL", parameter.optString("VALUE"));
                    pushVehicleModel(new JSONObject().put("TYPE", 1).put("STATUS", known ? 0 : 1));
                }
                return ok();
            case "HWTABLECTRL":
                return hwTableControl(parameter, error);
            case "SETVIDEOPARAM":
                JSONObject svip = status.getJSONObject("SVIP").getJSONObject("RESPONSE");
                int mask = parameter.getInt("MASK");
                String[][] fields = {{"BRIGHT", "BRIGHT"}, {"CHORM", "CHORM"}, {"CONTRAST", "CONTRAST"}, {"SATURA", "SATURA"}};
                for (String[] field : fields) {
                    JSONArray stored = svip.getJSONArray(field[1]);
                    JSONArray given = parameter.getJSONArray(field[0]);
                    for (int ch = 0; ch < stored.length(); ch++) {
                        if ((mask & (1 << ch)) != 0) {
                            stored.put(ch, given.getInt(ch));
                        }
                    }
                }
                return ok();
            case "CLEARAPCCOUNT":
                apcCounts(true);
                return ok();
            case "DRIVERREGIST":
                return registerDriver(parameter);
            default:
                status.put("LAST_" + operation, new JSONObject().put("RESPONSE", parameter));
                return ok();
        }
    }

    /** The surround view's vehicle-model message: UPEVENTSTATUS with PARAM VEHMODEL. */
    private static void pushVehicleModel(JSONObject vehModel) throws JSONException {
        push(STNetDevMsgType.NMSG_JSON.getValue(), new JSONObject().put("KEY", "UPEVENTSTATUS")
                .put("PARAM", new JSONObject().put("VEHMODEL", vehModel)).toString());
    }

    /** Takes the driver's face picture on a channel: its id, time and the picture (PNG, base64) as PICDATA. */
    private static String remoteFace(int channel) throws JSONException {
        String uuid = java.util.UUID.randomUUID().toString();
        faces.put(uuid, channel);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new java.util.Date());
        return new JSONObject().put("RESPONSE", new JSONObject().put("ERRORCODE", 0).put("PICUUID", uuid).put("PICTIME", time)
                .put("PICDATA", java.util.Base64.getEncoder().encodeToString(StandInSnapshot.png(channel)))).toString();
    }

    /**
     * Registers a driver (NAME, CARD) with face pictures taken before (FILES: {uuid, time}); the result comes
     * later as the DINFOREGISTERRESULT message: 0 done, 118 card already registered, 6 no such picture.
     */
    private static String registerDriver(JSONObject parameter) throws JSONException {
        String card = parameter.optString("CARD");
        JSONArray files = parameter.optJSONArray("FILES");
        int code = files == null || files.length() == 0 ? 6 : 0;
        for (int i = 0; files != null && i < files.length(); i++) {
            if (!faces.containsKey(files.getJSONObject(i).optString("uuid"))) code = 6;
        }
        for (int i = 0; i < drivers.length(); i++) {
            if (drivers.getJSONObject(i).getString("CARD").equals(card)) code = 118;
        }
        if (code == 0) {
            drivers.put(new JSONObject().put("NAME", parameter.optString("NAME")).put("CARD", card)
                    .put("PICUUID", files.getJSONObject(0).optString("uuid")));
        }
        push(STNetDevMsgType.NMSG_JSON.getValue(), new JSONObject().put("KEY", "DINFOREGISTERRESULT")
                .put("PARAM", new JSONObject().put("ERRORCODE", code)).toString());
        return ok();
    }

    /** The drivers registered so far (a copy). */
    public static synchronized JSONArray drivers() {
        JSONArray copy = new JSONArray();
        for (int i = 0; i < drivers.length(); i++) {
            copy.put(drivers.opt(i));
        }
        return copy;
    }

    /** The accounts' playback passwords: {"RESPONSE":{"UIF":[{"UN":user,"SPW":password}...]}}. */
    private static String playbackPasswords() throws JSONException {
        JSONArray users = new JSONArray();
        JSONArray accounts = data.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject account = accounts.getJSONObject(i);
            users.put(new JSONObject().put("UN", account.getString("user")).put("SPW", account.optString("playbackPassword")));
        }
        return new JSONObject().put("RESPONSE", new JSONObject().put("ERRORCODE", 0).put("UIF", users)).toString();
    }

    /** Switches the camera (SIG) a channel (CHN) shows, keeps it, and reports the channels' cameras as DEVINFOCHANGEUPLOAD. */
    private static String switchCameras(JSONArray switches) throws JSONException {
        JSONObject state = status.getJSONObject("GENERALDEVCTRL").getJSONObject("RESPONSE");
        JSONArray cameras = state.getJSONArray("CHNSIG");
        for (int i = 0; i < switches.length(); i++) {
            int chn = switches.getJSONObject(i).getInt("chn");
            JSONObject camera = null;
            for (int j = 0; j < cameras.length(); j++) {
                if (cameras.getJSONObject(j).getInt("CHN") == chn) camera = cameras.getJSONObject(j);
            }
            if (camera == null) cameras.put(camera = new JSONObject().put("CHN", chn));
            camera.put("SIG", switches.getJSONObject(i).getInt("sig"));
        }
        JSONObject param = new JSONObject().put("CTRL", 0).put("CHNSIG", cameras).put("ERRORCODE", 0);
        push(STNetDevMsgType.NMSG_JSON.getValue(), new JSONObject().put("KEY", "DEVINFOCHANGEUPLOAD").put("PARAM", param).toString());
        return ok();
    }

    /** Live video of a channel: opened, switched between MAIN and SUB, or stopped. */
    private static String liveVideo(String operation, JSONObject parameter, int[] error) throws JSONException {
        int channel = parameter.getInt("CHANNEL");
        String type = parameter.optString("STREAMTYPE", "SUB");
        switch (operation) {
            case "REQUESTALIVEVIDEO":
                JSONArray live = status.getJSONObject("CHNSTATUS").getJSONObject("RESPONSE").getJSONArray("LIVE");
                if (channel < 0 || channel >= live.length() || live.getInt(channel) == 0) {
                    return fail(error, NO_VIDEO_ON_CHANNEL);
                }
                liveStreams.put(channel, type);
                return ok();
            case "SWITCHSTREAM":
                if (liveStreams.containsKey(channel)) {
                    liveStreams.put(channel, type);
                }
                return ok();
            case "STOPLIVEVIDEO":
                liveStreams.remove(channel);
                liveAudio.remove(channel);
                return ok();
            case "OPENAUDIO":
                if (!liveStreams.containsKey(channel)) {
                    return fail(error, NO_VIDEO_ON_CHANNEL);
                }
                liveAudio.add(channel);
                return ok();
            case "CLOSEAUDIO":
                liveAudio.remove(channel);
                return ok();
            default:
                return fail(error, NOT_SUPPORT_FUNCTION);
        }
    }

    /** While uploads are on (UPLOADSTATE true), the recorder pushes its status every second as UPLOADGPSINFO. */
    private static java.util.concurrent.ScheduledExecutorService uploader;

    private static void startUploads() {
        if (uploader != null) {
            return;
        }
        uploader = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "standin-recorder-upload");
            thread.setDaemon(true);
            return thread;
        });
        uploader.scheduleWithFixedDelay(() -> {
            String param;
            synchronized (StandInRecorder.class) {
                JSONObject state = status.optJSONObject("UPLOADSTATE");
                JSONObject gps = status.optJSONObject("UPLOADGPSINFO");
                if (state == null || !state.optBoolean("RESPONSE") || gps == null) {
                    return;
                }
                param = gps.optJSONObject("RESPONSE").toString();
            }
            push(STNetDevMsgType.NMSG_JSON.getValue(), "{\"KEY\":\"UPLOADGPSINFO\",\"PARAM\":" + param + "}");
        }, 0, 1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /**
     * The hardware-table super user (status HWPASSWORD: PWD, INITIAL): LOGIN checks the password and asks for
     * the initial one to be changed, EDITPASS stores a new one, CREATE takes the real table as the standard one.
     */
    private static String hwTableControl(JSONObject parameter, int[] error) throws JSONException {
        JSONObject account = status.getJSONObject("HWPASSWORD").getJSONObject("RESPONSE");
        String password = account.getString("PWD");
        switch (parameter.optString("TYPE")) {
            case "LOGIN":
                if (!password.equals(parameter.optString("INDEX"))) {
                    return fail(error, 3);
                }
                return account.optInt("INITIAL") == 1 ? fail(error, 15) : ok();
            case "EDITPASS":
                String newPassword = parameter.optString("MICRO");
                if (!password.equals(parameter.optString("INDEX"))) {
                    return fail(error, 3);
                }
                if (newPassword.equals(password)) {
                    return fail(error, account.optInt("INITIAL") == 1 ? 17 : 16);
                }
                account.put("PWD", newPassword).put("INITIAL", 0);
                return ok();
            case "CREATE":
                JSONObject table = status.getJSONObject("HWTABLE").getJSONObject("RESPONSE");
                table.put("SCT", new JSONObject(table.getJSONObject("RCT").toString()));
                return ok();
            default:
                return fail(error, NOT_SUPPORT_FUNCTION);
        }
    }

    /** The stream type (MAIN / SUB) the recorder sends live for a channel, or null when none. */
    public static synchronized String liveStream(int channel) {
        return liveStreams.get(channel);
    }

    /** Whether the app has the channel's live audio open. */
    public static synchronized boolean liveAudio(int channel) {
        return liveAudio.contains(channel);
    }

    private static String task(String operation, JSONObject parameter, int[] error) throws JSONException {
        String kind = parameter.optString("KIND");
        switch (operation) {
            case "START":
                Task task = new Task();
                task.id = nextTaskId++;
                task.kind = kind;
                task.type = parameter.optString("TYPE");
                task.param = parameter;
                finishedKinds.remove(kind);
                Task running = tasks.get(kind);
                if (running != null && running.param.has("INDEX") && parameter.has("INDEX")) {
                    // Upgrades of different devices (cameras ...) run side by side.
                    tasks.put(kind + "#" + running.id, running);
                }
                if ("UPGRADE".equals(kind)) {
                    String file = data.optJSONObject("upgradeFiles") == null ? "" : data.getJSONObject("upgradeFiles").optString(task.type);
                    if (!file.isEmpty() && !new File(usbDir(), file).isFile()) {
                        return fail(error, FILE_IS_NOT_EXIST);
                    }
                }
                File importing = importSource(task);
                if (importing != null && !importing.isFile()) {
                    // An import whose file is not on the recorder's USB disk (or the given path) is refused.
                    return fail(error, FILE_IS_NOT_EXIST);
                }
                if ("EVENT".equals(kind) || "SNAPSHOT".equals(kind)) {
                    finish(task);
                } else if ("UPGRADE".equals(kind) && "UPGRADE_FIREWARE".equals(task.type)) {
                    tasks.put(kind, task);
                    runFirmwareUpgrade(task);
                } else {
                    tasks.put(kind, task);
                    runUnpolled(task);
                }
                return new JSONObject().put("RESPONSE", new JSONObject().put("ERRORCODE", 0).put("TASKID", task.id)).toString();
            case "GETPROGRESS":
                return progress(kind, error);
            case "STOP":
                Task stopped = tasks.remove(kind);
                if (stopped != null) {
                    push(STNetDevMsgType.NMSG_TASK_STOP.getValue(), "{\"ERRORCAUSE\":\"TASK STOP\",\"ERRORCODE\":89}");
                }
                return ok();
            default:
                return fail(error, NOT_SUPPORT_FUNCTION);
        }
    }

    /** Each poll advances the task by the data file's step; at 100 it finishes and is removed. */
    public static synchronized String progress(String kind, int[] error) {
        load();
        Task task = tasks.get(kind);
        if (task == null) {
            return fail(error, finishedKinds.contains(kind) ? TASK_COMPLETE : GET_DATA_FAILED);
        }
        task.lastPoll = System.currentTimeMillis();
        try {
            long total = data.getJSONObject("tasks").getLong("size");
            task.progress = Math.min(100, task.progress + data.getJSONObject("tasks").getInt("step"));
            if (task.progress == 100) {
                tasks.remove(kind);
                finish(task);
            }
            long got = total * task.progress / 100;
            JSONObject response = new JSONObject().put("ERRORCODE", task.progress == 100 ? TASK_COMPLETE : 0)
                    .put("PRO", task.progress).put("TASKID", task.id).put("GETSIZE", String.valueOf(got))
                    .put("TOTALSIZE", String.valueOf(total)).put("STATE", task.progress == 100 ? 3 : 1);
            return new JSONObject().put("PRO", task.progress).put("RESPONSE", response).toString();
        } catch (JSONException e) {
            return fail(error, GET_DATA_FAILED);
        }
    }

    /**
     * The recorder runs a task whether or not the app polls it: a task left unpolled for the data file's
     * "idleMs" advances by itself every "tickMs", pushing its progress as UPEVENTSTATUS, and finishes.
     */
    private static void runUnpolled(Task task) {
        JSONObject timing = data.optJSONObject("tasks");
        long tick = timing != null ? timing.optLong("tickMs", 250) : 250;
        long idle = timing != null ? timing.optLong("idleMs", 2000) : 2000;
        runner.schedule(() -> {
            synchronized (StandInRecorder.class) {
                if (!tasks.containsValue(task)) {
                    return;
                }
                if (System.currentTimeMillis() - task.lastPoll >= idle) {
                    try {
                        task.progress = Math.min(100, task.progress + data.getJSONObject("tasks").getInt("step"));
                        if (task.progress == 100) {
                            tasks.values().remove(task);
                            finish(task);
                            return;
                        }
                        push(STNetDevMsgType.NMSG_JSON.getValue(), new JSONObject().put("KEY", "UPEVENTSTATUS").put("PARAM",
                                new JSONObject().put("ERRORCODE", 0).put("PRO", task.progress).put("TASKID", task.id)).toString());
                    } catch (JSONException e) {
                        return;
                    }
                }
                runUnpolled(task);
            }
        }, tick, TimeUnit.MILLISECONDS);
    }

    /**
     * A firmware upgrade runs in the recorder without the app polling it (the app waits for the recorder to
     * restart): it advances every half second as a poll would, then the recorder restarts (offline, online).
     */
    private static void runFirmwareUpgrade(Task task) {
        Thread thread = new Thread(() -> {
            int[] error = new int[1];
            while (true) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    return;
                }
                synchronized (StandInRecorder.class) {
                    if (tasks.get(task.kind) != task) {
                        break;
                    }
                    progress(task.kind, error);
                }
            }
            if (task.progress == 100) {
                push(STNetDevMsgType.NMSG_DEV_OFFLINE.getValue(), "{}");
                push(STNetDevMsgType.NMSG_DEV_ONLINE.getValue(), "{}");
            }
        }, "standin-recorder-upgrade");
        thread.setDaemon(true);
        thread.start();
    }

    /** Starts a task from an SDK class that is not a device request (downloads). */
    public static synchronized int startTask(String kind, String type, JSONObject parameter) {
        load();
        Task task = new Task();
        task.id = nextTaskId++;
        task.kind = kind;
        task.type = type;
        task.param = parameter;
        tasks.put(kind, task);
        return task.id;
    }

    /** Like startTask, for a download the recorder also runs on its own when the app does not poll it. */
    public static synchronized int startRunningTask(String kind, String type, JSONObject parameter) {
        int id = startTask(kind, type, parameter);
        runUnpolled(tasks.get(kind));
        return id;
    }

    public static synchronized void stopTask(String kind) {
        tasks.remove(kind);
    }

    /** Writes what the task produces, applies imports, and pushes the completion messages. */
    private static void finish(Task task) throws JSONException {
        String path = task.param.optString("PATH", null);
        switch (task.kind) {
            case "EXPORT":
            case "REMOTEEXPORT":
                writeFile(path != null ? new File(path) : new File(usbDir(), task.type + ".json"), exportContent(task.type));
                break;
            case "EVENT":
                if (task.type.startsWith("AVM_")) {
                    // The surround view calibrates (automatically, or from the 8 points of each of the 4 views): status 0 done, 1 failed.
                    JSONArray points = task.param.optJSONArray("POINTS");
                    int result = points == null || points.length() == 32 ? 0 : 1;
                    status.put("TSAVM", new JSONObject().put("RESPONSE", new JSONObject().put("STATUS", result).put("TYPE", task.type)
                            .put("POINTS", points == null ? new JSONArray() : points)));
                }
                if (task.type.startsWith("EXPORT_")) {
                    // A config export lands on the USB disk under the name its IMPORT_ twin reads.
                    String name = task.type.substring("EXPORT_".length());
                    writeFile(eventFile("IMPORT_" + name), exportContent(name));
                }
                if (!task.type.startsWith("IMPORT_")) {
                    break;
                }
                // An import event reads its file as the import tasks do.
            case "IMPORT":
            case "REMOTEIMPORT":
                File source = importSource(task);
                if (source.exists()) {
                    try {
                        String content = new String(readAll(source), StandardCharsets.UTF_8);
                        if ("CONFIG".equals(task.type)) {
                            merge(config, new JSONObject(content));
                        } else {
                            status.put("IMPORTED_" + task.type, new JSONObject().put("RESPONSE", content));
                        }
                    } catch (IOException | JSONException e) {
                        // A file the recorder cannot read or parse fails the task (14: execution failed).
                        push(STNetDevMsgType.NMSG_JSON.getValue(), new JSONObject().put("KEY", "UPEVENTSTATUS")
                                .put("PARAM", new JSONObject().put("ERRORCODE", 14).put("TASKID", task.id)).toString());
                        push(STNetDevMsgType.NMSG_TASK_FAILED.getValue(), "{\"ERRORCAUSE\":\"TASK FAILED\",\"ERRORCODE\":14}");
                        return;
                    }
                }
                break;
            case "REMOTEUPGRADE": // a GDS/OBD upgrade from the phone's file leaves that file as it is
                // The task as asked (its PARAM: the OBD engine type), then on as an upgrade.
                status.put("LAST_REMOTEUPGRADE", new JSONObject().put("RESPONSE", task.param));
            case "UPGRADE":
                status.getJSONObject("UPGRADED").getJSONObject("RESPONSE").put(task.type, true);
                if ("DT1_CAR_TYPE".equals(task.type)) {
                    // The DT1 box now holds the car-type file of that id (status DT1CARTYPE).
                    status.put("DT1CARTYPE", new JSONObject().put("RESPONSE", new JSONObject().put("FILEAPPID", task.param.getInt("ID"))));
                }
                if ("UPGRADE_FIREWARE".equals(task.type)) {
                    // The recorder now runs the firmware of the upgrade file.
                    JSONObject file = status.getJSONObject("UPGRADEFILE").getJSONObject("RESPONSE").getJSONObject("DEVINFO");
                    merge(status.getJSONObject("VERSION").getJSONObject("RESPONSE"), file);
                }
                break;
            case "FORMAT":
                status.put("LAST_FORMAT", new JSONObject().put("RESPONSE", task.param));
                break;
            case "SNAPSHOT":
                // The surround-view (AVM) picture the app asked for, written where it asked.
                writeFile(new File(path), StandInSnapshot.png(task.param.optInt("INDEX")));
                break;
            case "BACKUP":
                // The recordings of the range on the chosen channels, copied to the USB disk (AVI/MP4 named so).
                JSONArray backedUp = fileList(task.param.optLong("CHANNEL"), task.param.optString("STARTTIME"), task.param.optString("ENDTIME"));
                for (int i = 0; i < backedUp.length(); i++) {
                    JSONObject file = backedUp.getJSONObject(i);
                    String name = file.getString("name");
                    writeFile(new File(usbDir(), "ALL".equals(task.type) ? name : name.replace(".264", "." + task.type.toLowerCase(Locale.US))),
                            StandInRecording.content(file.getInt("channel"), 60));
                }
                break;
            default:
                if (path != null) {
                    File file = new File(path);
                    writeFile(file.isDirectory() ? new File(file, task.type + "_" + task.id + ".dat") : file, task.param.has("BASE64")
                            ? java.util.Base64.getDecoder().decode(task.param.getString("BASE64"))
                            : task.param.optString("CONTENT", task.kind + " " + task.type + "\n").getBytes(StandardCharsets.UTF_8));
                }
                break;
        }
        if ("CLEAR_CAR_TYPE_FILE".equals(task.type)) {
            // The DT1 box's car-type file is cleared: it holds none (FILEAPPID 0).
            status.put("DT1CARTYPE", new JSONObject().put("RESPONSE", new JSONObject().put("FILEAPPID", 0)));
        }
        finishedKinds.add(task.kind);
        log(task.kind, task.type);
        JSONObject event = new JSONObject().put("KEY", "UPEVENTSTATUS")
                .put("PARAM", new JSONObject().put("ERRORCODE", 0).put("PRO", 100).put("TASKID", task.id));
        if ("HWTABLE_FILE".equals(task.type) || "DT1_CAR_TYPE".equals(task.type)) {
            // The hardware table's export or import, and the DT1 car-type load, report their end as "task complete".
            event.getJSONObject("PARAM").put("ERRORCODE", TASK_COMPLETE);
        }
        if (task.param.has("POSITIONS")) {
            // Sound-light alarms upgraded by channel (CHANNEL bits) and position (POSITIONS[channel] bits):
            // one result each, "task complete".
            JSONArray results = new JSONArray();
            JSONArray positions = task.param.getJSONArray("POSITIONS");
            for (int chl = 0; chl < positions.length(); chl++) {
                for (int pos = 0; (task.param.getLong("CHANNEL") & (1L << chl)) != 0 && pos < 31; pos++) {
                    if ((positions.getInt(chl) & (1 << pos)) != 0) {
                        results.put(new JSONObject().put("CHL", chl).put("POS", pos).put("ERRORCODE", TASK_COMPLETE));
                    }
                }
            }
            event.getJSONObject("PARAM").put("DEVPOS", results);
        }
        if (RESTARTING_UPGRADES.contains(task.type)) {
            restartLater();
        }
        if ("DT1_CAR_TYPE".equals(task.type)) {
            // The car-type load reports its task as SSRC.
            event.getJSONObject("PARAM").put("SSRC", task.id);
        }
        if (task.type.startsWith("AVM_") || "GET_AVM_CALIBRATE_STATUS".equals(task.type)) {
            // The surround view's calibration status, as the recorder reports it.
            JSONObject avm = status.optJSONObject("TSAVM");
            event.getJSONObject("PARAM").put("TSAVM", new JSONObject().put("STATUS", avm == null ? 0 : avm.getJSONObject("RESPONSE").getInt("STATUS")));
        }
        if (task.param.has("INDEX")) {
            // The device (camera ...) the task was for.
            event.getJSONObject("PARAM").put("INDEX", task.param.get("INDEX"));
        }
        push(STNetDevMsgType.NMSG_JSON.getValue(), event.toString());
        push(STNetDevMsgType.NMSG_TASK_COMPLTED.getValue(),
                new JSONObject().put("ERRORCAUSE", "TASK COMPLETE").put("ERRORCODE", TASK_COMPLETE).put("TASKID", task.id).toString());
    }

    /** Upgrades of the recorder's peripherals after which the recorder restarts (offline, then online). */
    private static final java.util.Set<String> RESTARTING_UPGRADES = new java.util.HashSet<>(java.util.Arrays.asList("UPGRADE_CP4",
            "UPGRADE_GPS", "UPGRADE_CONTROL_BOX", "UPGRADE_PRINTER", "UPGRADE_TEMPERATURE_PANEL", "UPGRADE_POWER_BOX", "UPGRADE_CANBOX"));

    /** The recorder restarts a while (the data file's idleMs) after the upgrade: it goes offline and comes back. */
    private static void restartLater() {
        JSONObject timing = data.optJSONObject("tasks");
        runner.schedule(() -> {
            push(STNetDevMsgType.NMSG_DEV_OFFLINE.getValue(), "{}");
            push(STNetDevMsgType.NMSG_DEV_ONLINE.getValue(), "{}");
        }, timing != null ? timing.optLong("idleMs", 2000) : 2000, TimeUnit.MILLISECONDS);
    }

    /**
     * The file an import task reads, or null for tasks that import nothing: an import (kind IMPORT) reads the
     * given PATH or TYPE.json on the USB disk; an import event (TYPE IMPORT_...) the data file's "importFiles" name
     * for it, else its name without IMPORT_ and .json.
     */
    private static File importSource(Task task) {
        if ("IMPORT".equals(task.kind) || "REMOTEIMPORT".equals(task.kind)) {
            String path = task.param.optString("PATH", null);
            return path != null ? new File(path) : new File(usbDir(), task.type + ".json");
        }
        return "EVENT".equals(task.kind) && task.type.startsWith("IMPORT_") ? eventFile(task.type) : null;
    }

    /** The USB disk's file of an import event: the data file's "importFiles" name for it, else its name without IMPORT_ and .json. */
    private static File eventFile(String type) {
        JSONObject names = data.optJSONObject("importFiles");
        String name = names != null ? names.optString(type, null) : null;
        return new File(usbDir(), name != null ? name : type.substring("IMPORT_".length()) + ".json");
    }

    private static byte[] exportContent(String type) throws JSONException {
        Object content = "CONFIG".equals(type) ? config : status.opt("EXPORT_" + type);
        return (content == null ? type + " exported by the stand-in recorder\n" : content.toString()).getBytes(StandardCharsets.UTF_8);
    }

    /** Where exports without a path land: the recorder's USB disk (data file "usbDir", under the temp dir). */
    public static File usbDir() {
        File dir = new File(System.getProperty("java.io.tmpdir"), data().optString("usbDir", "standin-recorder-usb"));
        dir.mkdirs();
        return dir;
    }

    static void writeFile(File file, byte[] content) {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        } catch (IOException e) {
            push(STNetDevMsgType.NMSG_TASK_FAILED.getValue(), "{\"ERRORCAUSE\":\"TASK FAILED\",\"ERRORCODE\":14}");
        }
    }

    private static byte[] readAll(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                read += in.read(bytes, read, bytes.length - read);
            }
            return bytes;
        }
    }

    private static String storm(String operation, JSONObject parameter, int[] error) throws JSONException {
        switch (operation) {
            case "GETFILESIZE":
                long size = 0;
                JSONArray files = fileList(parameter.optLong("CHANNEL", 1), parameter.optString("STARTTIME"),
                        parameter.optString("ENDTIME"));
                for (int i = 0; i < files.length(); i++) {
                    size += files.getJSONObject(i).getLong("size");
                }
                return new JSONObject().put("TOTALSIZE", size).toString();
            case "CALENDAR":
                return calendar(parameter.getLong("CHANNEL"), parameter.getInt("YEAR"), parameter.getInt("MONTH"));
            case "FILELIST":
                return fileListAnswer(parameter.getLong("CHANNEL"), parameter.getString("STARTTIME"), parameter.getString("ENDTIME"));
            case "SETRECORDLOCK":
                // The app passes the range as FILENAME (start) and TIME (end), yyyyMMddHHmmss; every recording
                // of the channels within it takes the lock state.
                JSONArray ranged = fileList(parameter.optLong("CHANNEL"), parameter.getJSONArray("FILENAME").getString(0),
                        parameter.getJSONArray("TIME").getString(0));
                for (int i = 0; i < ranged.length(); i++) {
                    locks.put(ranged.getJSONObject(i).getString("name"), parameter.getBoolean("LOCK"));
                }
                return ok();
            default:
                return ok();
        }
    }

    /** The recorded days: today and the days before it, as many as the data file says. */
    private static String calendar(long channelBits, int year, int month) throws JSONException {
        JSONObject recordings = data.getJSONObject("recordings");
        int channels = recordings.getInt("channels");
        JSONArray days = new JSONArray();
        JSONArray perChannel = new JSONArray();
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < recordings.getInt("days"); i++, day.add(Calendar.DAY_OF_MONTH, -1)) {
            if (day.get(Calendar.YEAR) != year || day.get(Calendar.MONTH) + 1 != month) {
                continue;
            }
            String date = String.format(Locale.US, "%04d%02d%02d", year, month, day.get(Calendar.DAY_OF_MONTH));
            days.put(date + "00000001");
            JSONArray states = new JSONArray();
            for (int ch = 0; ch < channels; ch++) {
                states.put((channelBits & (1L << ch)) != 0 ? "1" : "null");
            }
            perChannel.put(new JSONObject().put(date, states));
        }
        return new JSONObject().put("RESPONSE", new JSONObject().put("CALENDER", days).put("CHCALENDER", perChannel)
                .put("CHANNEL", channels)).toString();
    }

    /** Files of the recorded days within [start, end] (yyyyMMddHHmmss) on the channels in channelBits. */
    static JSONArray fileList(long channelBits, String start, String end) throws JSONException {
        JSONObject recordings = data.getJSONObject("recordings");
        JSONArray result = new JSONArray();
        Calendar day = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        for (int i = 0; i < recordings.getInt("days"); i++, day.add(Calendar.DAY_OF_MONTH, -1)) {
            String date = format.format(day.getTime());
            JSONArray files = recordings.getJSONArray("files");
            for (int ch = 0; ch < recordings.getInt("channels"); ch++) {
                if ((channelBits & (1L << ch)) == 0) {
                    continue;
                }
                for (int f = 0; f < files.length(); f++) {
                    JSONObject file = files.getJSONObject(f);
                    String from = date + file.getString("start");
                    String to = date + file.getString("end");
                    if (to.compareTo(start) > 0 && (end.isEmpty() || from.compareTo(end) < 0)) {
                        result.put(new JSONObject().put("channel", ch).put("start", from).put("end", to)
                                .put("type", file.getInt("type")).put("size", file.opt("size"))
                                .put("name", from + "_CH" + (ch + 1) + ".264"));
                    }
                }
            }
        }
        return result;
    }

    /** Whether the recording of that name (yyyyMMddHHmmss_CHn.264) is locked: the data file's "lock", or as last set. */
    public static synchronized boolean locked(String name) throws JSONException {
        load();
        if (locks.containsKey(name)) {
            return locks.get(name);
        }
        JSONArray files = data.getJSONObject("recordings").getJSONArray("files");
        for (int i = 0; i < files.length(); i++) {
            if (name.substring(8, 14).equals(files.getJSONObject(i).getString("start"))) {
                return files.getJSONObject(i).optBoolean("lock");
            }
        }
        return false;
    }

    /** The size the recorder lists for the recording of that name, 0 if it has none. */
    public static synchronized long recordingSize(String name, int channel, String start, String end) {
        load();
        try {
            JSONArray files = fileList(1L << channel, start, end);
            for (int i = 0; i < files.length(); i++) {
                if (files.getJSONObject(i).getString("name").equals(name)) {
                    return files.getJSONObject(i).getLong("size");
                }
            }
        } catch (JSONException e) {
            return 0;
        }
        return 0;
    }

    /** The file list answer; a recorder whose data gives its recordings no size leaves SIZE out. */
    private static String fileListAnswer(long channelBits, String start, String end) throws JSONException {
        JSONArray files = fileList(channelBits, start, end);
        JSONArray channel = new JSONArray(), starts = new JSONArray(), ends = new JSONArray(), types = new JSONArray(),
                names = new JSONArray(), sizes = new JSONArray();
        for (int i = 0; i < files.length(); i++) {
            JSONObject file = files.getJSONObject(i);
            channel.put(file.getInt("channel"));
            starts.put(file.getString("start"));
            ends.put(file.getString("end"));
            types.put(file.getInt("type"));
            names.put(file.getString("name"));
            if (file.has("size")) {
                sizes.put(String.valueOf(file.getLong("size")));
            }
        }
        return new JSONObject().put("RESPONSE", new JSONObject().put("COUNT", files.length()).put("CHANNEL", channel)
                .put("STARTTIME", starts).put("ENDTIME", ends).put("TYPE", types).put("FILENAME", names)
                .put("SIZE", sizes.length() == files.length() ? sizes : null)).toString();
    }

    /** Pushes a device message through RMNetSDK's callback, off the caller's thread like the native layer. */
    public static void push(int msgType, String json) {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        pusher.execute(() -> RMNetSDK.deviceMsgCallbackFun(msgType, bytes, bytes.length, 0));
    }

    private static boolean contains(JSONArray array, String value) {
        for (int i = 0; i < array.length(); i++) {
            if (array.optString(i).equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return "";
        }
    }
}
