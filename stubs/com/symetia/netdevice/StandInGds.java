// Stand-in for the GDS box reached through the recorder (a device, not rebuilt): the native library
// gdsjni (stubs/native/gdsjni.c) forwards every native method of GDSToolSDK and GDSSetParam here.
// Answers come from the "gds" section of the recorder's data file.
package com.symetia.netdevice;

import com.example.gdsjni.GDSCallBack;
import com.example.gdsjni.GDSResultData;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The GDS box: results of its queries, and the parameter buffers GDSSetParam builds.
 */
public final class StandInGds {
    private static final Map<Long, ByteArrayOutputStream> buffers = new HashMap<>();
    private static long nextPoint = 1;

    private StandInGds() {
    }

    /** method is "Class.Method"; args are the native call's arguments, primitives boxed. */
    public static synchronized Object call(String method, Object self, Object[] args) {
        String name = method.substring(method.indexOf('.') + 1);
        if (method.startsWith("GDSSetParam.")) {
            return setParam(name, args);
        }
        switch (name) {
            case "Login":
            case "RegisterAll":
                return 0;
            case "LogoutAll":
            case "Close":
            case "RegisterReconnectWill":
            case "RegisterReconnectDid":
                return null;
            default:
                break;
        }
        boolean async = name.endsWith("Async");
        String key = async ? name.substring(0, name.length() - 5) : name;
        GDSResultData result = new GDSResultData();
        JSONObject gds = StandInRecorder.data().optJSONObject("gds");
        Object answer = gds == null ? null : gds.opt(key);
        result.errorCode = 0;
        result.jsonData = answer == null ? "{}" : answer.toString();
        result.resultData = result.jsonData.getBytes(StandardCharsets.UTF_8);
        result.errorDetail = "";
        if (async && args.length > 0 && args[args.length - 1] instanceof GDSCallBack) {
            GDSCallBack callBack = (GDSCallBack) args[args.length - 1];
            Thread thread = new Thread(() -> callBack.CallBack(result), "standin-gds");
            thread.setDaemon(true);
            thread.start();
        }
        return "RestartGDS".equals(key) ? null : result;
    }

    /** Parameter buffers: id then value, in the widths the method names give. */
    private static Object setParam(String name, Object[] args) {
        if ("InitGDSSetParamPoint".equals(name)) {
            buffers.put(nextPoint, new ByteArrayOutputStream());
            return nextPoint++;
        }
        ByteArrayOutputStream buffer = buffers.get((Long) args[0]);
        if ("DeleteGDSSetParamPoint".equals(name)) {
            buffers.remove((Long) args[0]);
            return null;
        }
        if (buffer == null) {
            return "Size".equals(name) ? 0 : null;
        }
        if ("Size".equals(name)) {
            return buffer.size();
        }
        if ("GetParamByteArray".equals(name)) {
            return buffer.toByteArray();
        }
        int idWidth = name.startsWith("AddByte") ? 1 : name.startsWith("AddUShort") ? 2 : 4;
        write(buffer, ((Number) args[1]).longValue(), idWidth);
        Object value = args[2];
        if (value instanceof byte[]) {
            buffer.write((byte[]) value, 0, ((byte[]) value).length);
        } else if (value instanceof int[]) {
            for (int v : (int[]) value) {
                write(buffer, v, 2);
            }
        } else if (value instanceof long[]) {
            for (long v : (long[]) value) {
                write(buffer, v, 4);
            }
        } else if (value instanceof String) {
            byte[] text = ((String) value).getBytes(StandardCharsets.UTF_8);
            buffer.write(text.length);
            buffer.write(text, 0, text.length);
        }
        return null;
    }

    private static void write(ByteArrayOutputStream buffer, long value, int width) {
        for (int i = width - 1; i >= 0; i--) {
            buffer.write((int) (value >> (8 * i)) & 0xFF);
        }
    }
}
