// Stand-in for the servers the app calls over HTTP (not rebuilt): the recorder's web API and pages
// (/devapi/..., /logincheck.rsp, /WAP/device.rsp, snapshot pictures ...) and the maintenance platform (/api/..., its .do actions; its FTP server is StandInFtp), served on
// 127.0.0.1 from the recorder's data file. Start with StandInServers.start().
package com.symetia.netdevice;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Loopback HTTP servers: every port in the data file's "httpPorts" answers both the recorder's web API and
 * the maintenance platform API.
 */
public final class StandInServers {
    private static final List<ServerSocket> sockets = new ArrayList<>();
    private static JSONArray records = new JSONArray();

    private StandInServers() {
    }

    /** Opens the data file's ports on 127.0.0.1 (ports already open are kept). Returns the ports now listening. */
    public static synchronized List<Integer> start() {
        List<Integer> ports = new ArrayList<>();
        for (ServerSocket socket : sockets) {
            ports.add(socket.getLocalPort());
        }
        records = new JSONArray();
        StandInFtp.start();
        JSONArray wanted = StandInRecorder.data().optJSONArray("httpPorts");
        for (int i = 0; wanted != null && i < wanted.length(); i++) {
            int port = wanted.optInt(i);
            if (ports.contains(port)) {
                continue;
            }
            try {
                ServerSocket socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
                sockets.add(socket);
                ports.add(port);
                Thread thread = new Thread(() -> accept(socket), "standin-http-" + port);
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                System.err.println("stand-in servers: port " + port + " not opened: " + e.getMessage());
            }
        }
        return ports;
    }

    public static synchronized void stop() {
        for (ServerSocket socket : sockets) {
            try {
                socket.close();
            } catch (IOException e) {
                System.err.println("stand-in servers: " + e.getMessage());
            }
        }
        sockets.clear();
    }

    private static void accept(ServerSocket server) {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread thread = new Thread(() -> serve(socket), "standin-http-conn");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            String requestLine = readLine(in);
            if (requestLine == null || requestLine.isEmpty()) {
                return;
            }
            int length = 0;
            String contentType = "";
            for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                if (line.toLowerCase(Locale.US).startsWith("content-length:")) {
                    length = Integer.parseInt(line.substring(15).trim());
                } else if (line.toLowerCase(Locale.US).startsWith("content-type:")) {
                    contentType = line.substring(13).trim();
                }
            }
            byte[] body = new byte[length];
            for (int read = 0; read < length; ) {
                int n = in.read(body, read, length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            String[] parts = requestLine.split(" ");
            String target = parts.length > 1 ? parts[1] : "/";
            int q = target.indexOf('?');
            String path = q >= 0 ? target.substring(0, q) : target;
            Map<String, String> query = form(q >= 0 ? target.substring(q + 1) : "");
            int boundary = contentType.indexOf("boundary=");
            query.putAll(boundary >= 0 ? multipart(new String(body, StandardCharsets.ISO_8859_1), contentType.substring(boundary + 9))
                    : contentType.contains("json") ? jsonFields(new String(body, StandardCharsets.UTF_8)) : form(new String(body, StandardCharsets.UTF_8)));
            byte[] picture = snapshot(path, query);
            String[] answer = picture != null ? new String[]{"image/png", "", "200 OK"} : answer(path, query);
            byte[] bytes = picture != null ? picture : answer[1].getBytes(StandardCharsets.UTF_8);
            OutputStream out = s.getOutputStream();
            out.write(("HTTP/1.1 " + answer[2] + "\r\nContent-Type: " + answer[0] + "; charset=utf-8\r\nContent-Length: "
                    + bytes.length + "\r\n" + (answer.length > 3 ? answer[3] : "") + "Connection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(bytes);
            out.flush();
        } catch (IOException | RuntimeException e) {
            System.err.println("stand-in servers: " + e);
        }
    }

    /** {content type, body, status}. */
    private static String[] answer(String path, Map<String, String> query) {
        try {
            if (path.endsWith("/devapi/v1/basic/systemtime")) {
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
                return json(new JSONObject().put("errorcode", 0).put("data", new JSONObject().put("systemtime", now)));
            }
            if (path.endsWith("/devapi/v1/basic/passengerinfodeal")) {
                // The new P3 counter: type 1 clears the counts, type 0 reads them.
                JSONObject counts = StandInRecorder.apcCounts("1".equals(query.get("type")));
                return json(new JSONObject().put("errorcode", 200).put("data", new JSONObject().put("onNum", counts.getInt("PNI"))
                        .put("offNum", counts.getInt("PNO")).put("doorState", counts.getInt("DS"))));
            }
            if (path.endsWith("/devapi/v1/basic/key")) {
                // The new P3 counter's web login: checks the account, hands its key over as cookies (the app reads
                // them from the WebView's CookieManager), then serves the page named by "url".
                if (!webAccount(query.get("username"), query.get("userpwd"))) {
                    return new String[]{"text/html", "<html><body>Login failed</body></html>", "401 Unauthorized"};
                }
                return new String[]{"text/html", "<html><body><p>" + query.get("url") + "</p></body></html>", "200 OK",
                        sessionCookies(query.get("username"), query.get("userpwd"))};
            }
            if (path.endsWith("device.rsp") && "capture".equals(query.get("opt"))
                    || path.endsWith("download.rsp") && "saveSnapPicture".equals(query.get("opt"))) {
                // The counter takes (snap_task), keeps (snap_save) or saves with its parameters (saveSnapPicture) a snapshot.
                return json(new JSONObject().put("result", 0));
            }
            if (path.startsWith("/devapi/")) {
                return json(new JSONObject().put("errorcode", 0).put("data", new JSONObject()));
            }
            int api = path.indexOf("/api/");
            if (api >= 0) {
                return platform(path.substring(api + 5), query);
            }
            if (path.endsWith("/RegisterLogin.do") || path.endsWith("/RepairRecord.do")) {
                return platformDo(path, query);
            }
            if (path.endsWith("/logincheck.rsp") && query.containsKey("url")) {
                // The web login: checks the account, then serves the page named by "url" with the session's cookies.
                if (!webAccount(query.get("username"), query.get("userpwd"))) {
                    return new String[]{"text/html", "<html><body>Login failed</body></html>", "401 Unauthorized"};
                }
                String[] page = answer(query.get("url").split("\\?")[0], query);
                return new String[]{page[0], page[1], page[2], sessionCookies(query.get("username"), query.get("userpwd"))};
            }
            if (path.endsWith("device.rsp") && "obd".equals(query.get("opt"))) {
                return json(obd(query));
            }
            if (path.endsWith("device.rsp") && "liveView".equals(query.get("opt"))) {
                // The passenger counter's web page: getGetOnOffNumber reads the counts, clearGetOnOffNumber clears them.
                boolean clear = "clearGetOnOffNumber".equals(query.get("cmd"));
                JSONObject counts = StandInRecorder.apcCounts(clear);
                return json(clear ? new JSONObject().put("result", 0) : new JSONObject().put("getonNum", counts.getInt("PNI"))
                        .put("getoffNum", counts.getInt("PNO")).put("doorStatus", counts.getInt("DS")));
            }
            if (path.endsWith("getparameter.json") && query.containsKey("REQ")) {
                // An N9M request over HTTP: a GET answers its values under PARAMETER, a SET its RESPONSE.
                JSONObject request = new JSONObject(query.get("REQ"));
                JSONObject answer = new JSONObject(StandInRecorder.handle(request.toString(), new int[1]));
                return json("GET".equals(request.optString("OPERATION")) ? new JSONObject().put("MODULE", request.optString("MODULE"))
                        .put("OPERATION", "GET").put("PARAMETER", answer) : answer);
            }
            if (path.endsWith(".json") || path.endsWith("device.rsp") || path.endsWith("download.rsp")) {
                return json(new JSONObject().put("errorcode", 0).put("MDVR", StandInRecorder.config().optJSONObject("MDVR")));
            }
            if (path.endsWith("/LogSearchPhone.rsp")) {
                // The recorder's log page: its log entries, newest first.
                StringBuilder rows = new StringBuilder();
                JSONArray log = StandInRecorder.log();
                for (int i = log.length() - 1; i >= 0; i--) {
                    JSONObject entry = log.getJSONObject(i);
                    rows.append("<tr><td>").append(entry.optString("time")).append("</td><td>").append(entry.optString("type"))
                            .append("</td><td>").append(entry.optString("content")).append("</td></tr>");
                }
                return new String[]{"text/html", "<html><body><table><tr><th>Time</th><th>Type</th><th>Content</th></tr>"
                        + rows + "</table></body></html>", "200 OK"};
            }
            if (path.endsWith(".rsp") || path.endsWith(".html") || "/".equals(path)) {
                JSONObject devInfo = StandInRecorder.data().getJSONObject("status").getJSONObject("DEVINFO").getJSONObject("RESPONSE");
                return new String[]{"text/html", "<html><body><h3>" + devInfo.optString("DEVNAME") + "</h3><p>"
                        + path + "</p><pre>" + StandInRecorder.config().toString(2) + "</pre></body></html>", "200 OK"};
            }
        } catch (JSONException e) {
            return new String[]{"text/plain", e.getMessage(), "500 Internal Server Error"};
        }
        return new String[]{"text/plain", "not found", "404 Not Found"};
    }

    /** The Set-Cookie headers of a web login's session: its key, session id, user and role. */
    private static String sessionCookies(String username, String userpwd) {
        String key = md5(username + ":" + userpwd);
        return "Set-Cookie: keydata5abcd=" + key + "; Path=/\r\nSet-Cookie: session=" + key.substring(0, 16)
                + "; Path=/\r\nSet-Cookie: uid=" + username + "; Path=/\r\nSet-Cookie: role=1; Path=/\r\n";
    }

    /**
     * The OBD box behind the older web API (/WAP/device.rsp?opt=obd): its version and engine type are the GDS data's
     * GetOBDVersion and GetEngineType; an uploaded upgrade file is stored on the recorder's disk and the upgrade
     * advances by the data file's task step at each state query (result 0 running, 10 done, -1 none).
     */
    private static JSONObject obd(Map<String, String> query) throws JSONException {
        synchronized (StandInRecorder.class) {
            JSONObject gds = StandInRecorder.data().getJSONObject("gds");
            JSONObject status = StandInRecorder.status();
            JSONObject upgrade = status.optJSONObject("OBDUPGRADE");
            switch (String.valueOf(query.get("cmd"))) {
                case "getobdversion":
                    return new JSONObject().put("result", 0).put("version", gds.getJSONObject("GetOBDVersion").getString("VERSION"))
                            .put("enginetype", String.valueOf(gds.getJSONObject("GetEngineType").getInt("TYPE")));
                case "demarcate":
                    gds.getJSONObject("GetEngineType").put("TYPE", Integer.parseInt(query.get("engineID")));
                    return new JSONObject().put("result", 0);
                case "upgrade":
                    String file = query.get("upgrade");
                    if (file == null || file.isEmpty()) {
                        return new JSONObject().put("result", -1);
                    }
                    StandInRecorder.writeFile(new File(StandInRecorder.usbDir(), "obd_upgrade.bin"), file.getBytes(StandardCharsets.ISO_8859_1));
                    status.put("OBDUPGRADE", new JSONObject().put("SIZE", file.length()).put("PRO", 0));
                    return new JSONObject().put("result", 0).put("percent", 0);
                case "getUpgradeState":
                    if (upgrade == null) {
                        return new JSONObject().put("result", -1);
                    }
                    int percent = Math.min(100, upgrade.getInt("PRO") + StandInRecorder.data().getJSONObject("tasks").getInt("step"));
                    upgrade.put("PRO", percent);
                    return new JSONObject().put("result", percent == 100 ? 10 : 0).put("percent", percent);
                default:
                    return new JSONObject().put("result", -1);
            }
        }
    }

    /** The snapshot picture a capture request asks for (PNG of the channel's frame), or null for other requests. */
    private static byte[] snapshot(String path, Map<String, String> query) {
        try {
            if (path.endsWith("/devapi/v1/basic/snappicture")) {
                return StandInSnapshot.png(Integer.parseInt(query.getOrDefault("chn", "0")));
            }
            if (path.endsWith("device.rsp") && "capture".equals(query.get("opt"))) {
                String cmd = query.get("cmd");
                if ("onvif".equals(cmd)) {
                    return StandInSnapshot.png(Integer.parseInt(query.getOrDefault("ch", "1")) - 1);
                }
                if ("snap_data".equals(cmd)) {
                    return StandInSnapshot.png(0);
                }
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return null;
    }

    private static boolean webAccount(String user, String password) throws JSONException {
        JSONArray accounts = StandInRecorder.data().getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject account = accounts.getJSONObject(i);
            if (account.getString("user").equals(user) && account.getString("password").equals(password)) {
                return true;
            }
        }
        return false;
    }

    /** The maintenance platform: login against its accounts, lists from the data file's "platform". */
    private static String[] platform(String api, Map<String, String> query) throws JSONException {
        JSONObject platform = StandInRecorder.data().getJSONObject("platform");
        if (api.startsWith("login")) {
            String user = decode(query.get("UserName"));
            String password = query.get("PassWord");
            JSONArray accounts = platform.getJSONArray("accounts");
            for (int i = 0; i < accounts.length(); i++) {
                JSONObject account = accounts.getJSONObject(i);
                String expected = account.getString("password");
                if (account.getString("user").equals(user)
                        && (expected.equals(decode(password)) || md5(expected).equalsIgnoreCase(password))) {
                    return json(new JSONObject().put("Code", 200).put("Result", true).put("Token", platform.getString("token"))
                            .put("UserId", account.optInt("id")).put("UserName", user).put("Validate", platform.getString("token"))
                            .put("FaultType", platform.getJSONArray("faultTypes")).put("RoleUser", platform.getJSONArray("roleUsers")));
                }
            }
            return json(new JSONObject().put("Code", 200).put("Result", false));
        }
        if (api.startsWith("service")) {
            return json(new JSONObject().put("Code", 200).put("Result", platform.getJSONArray("services")));
        }
        String list = api.startsWith("task") ? "tasks" : api.startsWith("fault") ? "faults" : null;
        if (list != null) {
            // A search key (Value) keeps the items whose chip code or licence holds it; the picked fault
            // type ids (FaultType) those of a picked type (a task's: its beforeFaultId, "/" between ids),
            // the picked role and user ids (UserId) the tasks of a picked user or of a picked role's users.
            JSONArray items = new JSONArray();
            String key = query.getOrDefault("Value", "");
            List<String> types = Arrays.asList(query.getOrDefault("FaultType", "").split(","));
            String userIds = query.getOrDefault("UserId", "");
            List<String> users = new ArrayList<>();
            userNames(platform.getJSONArray("roleUsers"), Arrays.asList(userIds.split(",")), false, users);
            for (int i = 0; i < platform.getJSONArray(list).length(); i++) {
                JSONObject item = platform.getJSONArray(list).getJSONObject(i);
                boolean typed = types.get(0).isEmpty() || !Collections.disjoint(types,
                        Arrays.asList((item.has("faultType") ? item.optString("faultType") : item.optString("beforeFaultId")).split("/")));
                if ((item.optString("chipCode").contains(key) || item.optString("carLicense").contains(key)) && typed
                        && (userIds.isEmpty() || users.contains(item.optString("userName")))) {
                    items.put(item);
                }
            }
            return json(new JSONObject().put("Code", 200).put("Result", new JSONObject().put("Count", items.length()).put("Items", items)));
        }
        return json(new JSONObject().put("Code", 200).put("Result", true));
    }

    /** The names of the role/user entries picked by id, with all the users under a picked role. */
    private static void userNames(JSONArray entries, List<String> ids, boolean picked, List<String> names) throws JSONException {
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            boolean in = picked || ids.contains(entry.optString("id"));
            if (in) {
                names.add(entry.optString("text"));
            }
            if (entry.has("children")) {
                userNames(entry.getJSONArray("children"), ids, in, names);
            }
        }
    }

    /**
     * The platform's .do actions: RegisterLogin.do (reachable on GET; Action=Login checks the account),
     * RepairRecord.do Action=Inform (an empty Path asks where the FTP server is; a Path reports a file
     * uploaded there, kept as a record if the file is in the FTP folder) and Action=imageupload (a picture
     * as Base64, stored in the FTP folder's RepairImage/ and kept as a record).
     */
    private static String[] platformDo(String path, Map<String, String> query) throws JSONException {
        JSONObject platform = StandInRecorder.data().getJSONObject("platform");
        String action = query.getOrDefault("Action", "");
        boolean result = true;
        JSONObject answer = new JSONObject().put("Code", 200);
        if ("Login".equals(action)) {
            result = false;
            JSONArray accounts = platform.getJSONArray("accounts");
            for (int i = 0; i < accounts.length(); i++) {
                JSONObject account = accounts.getJSONObject(i);
                result |= account.getString("user").equals(query.get("UserName")) && account.getString("password").equals(query.get("Password"));
            }
        } else if ("Inform".equals(action) && query.getOrDefault("Path", "").isEmpty()) {
            answer.put("FtpIp", "127.0.0.1").put("FtpPort", platform.getJSONObject("ftp").getInt("port"));
        } else if ("Inform".equals(action)) {
            result = new File(StandInFtp.root(), query.get("Path")).isFile();
            if (result) {
                records.put(new JSONObject().put("Action", action).put("Path", query.get("Path")));
            }
        } else if ("imageupload".equals(action)) {
            String name = new File(query.getOrDefault("picturename", "")).getName();
            try {
                byte[] picture = Base64.decode(URLDecoder.decode(query.getOrDefault("imsage", ""), "UTF-8"), Base64.DEFAULT);
                result = !name.isEmpty() && picture.length > 0;
                if (result) {
                    StandInRecorder.writeFile(new File(StandInFtp.root(), "RepairImage/" + name), picture);
                    records.put(new JSONObject().put("Action", action).put("Path", "/RepairImage/" + name).put("username", query.get("username"))
                            .put("license", query.get("license")).put("type", query.get("type")));
                }
            } catch (IOException | IllegalArgumentException e) {
                result = false;
            }
        }
        return json(answer.put("Result", result));
    }

    /** What the platform has recorded (RepairRecord.do Inform paths and uploaded pictures), oldest first. */
    public static synchronized JSONArray platformRecords() {
        return records;
    }

    private static Map<String, String> jsonFields(String text) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(text);
            for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (JSONException e) {
            return map;
        }
        return map;
    }

    private static String[] json(JSONObject body) {
        return new String[]{"application/json", body.toString(), "200 OK"};
    }

    /** The platform gets names and passwords as Base64 of the URL-encoded text. */
    private static String decode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLDecoder.decode(new String(Base64.decode(value, Base64.DEFAULT), StandardCharsets.UTF_8), "UTF-8");
        } catch (IllegalArgumentException | IOException e) {
            return value;
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return "";
        }
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            try {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return map;
    }

    /** Text fields of a multipart/form-data body. */
    private static Map<String, String> multipart(String body, String boundary) {
        Map<String, String> map = new HashMap<>();
        for (String part : body.split("--" + boundary.replace("\"", ""))) {
            int name = part.indexOf("name=\"");
            int start = part.indexOf("\r\n\r\n");
            if (name < 0 || start < 0) {
                continue;
            }
            String value = part.substring(start + 4);
            map.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                    value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
        return map;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c >= 0; c = in.read()) {
            if (c == '\n') {
                return line.toString("UTF-8").replace("\r", "");
            }
            line.write(c);
        }
        return line.size() > 0 ? line.toString("UTF-8") : null;
    }
}
