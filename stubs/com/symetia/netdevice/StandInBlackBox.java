// Stand-in for the recorder (a device, not rebuilt): its black box (state and GPS records, one a second
// while it records) as it sends it for download, in the frame layout the app's FileUtils reads.
package com.symetia.netdevice;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;

/**
 * The stand-in recorder's black box data.
 */
public final class StandInBlackBox {
    private StandInBlackBox() {
    }

    /**
     * The black box of [start, end] (yyyyMMddHHmmss): a frame for each second a recording of channel 1 covers,
     * holding a state item (time) and a GPS item (speed, km/h) that rises and falls over each minute.
     */
    public static synchronized byte[] content(String start, String end) throws JSONException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        JSONArray files = StandInRecorder.fileList(1, start, end);
        for (int i = 0; i < files.length(); i++) {
            JSONObject file = files.getJSONObject(i);
            int from = seconds(file.getString("start")), to = seconds(file.getString("end"));
            for (int s = from; s < to; s++) {
                int speed = 40 + Math.abs(s % 60 - 30);
                out.write(new byte[]{'B', 'B', 'O', 'X'}, 0, 4);
                little(out, 16 + 12 + 32, 3);
                out.write(2);
                out.write(new byte[8], 0, 8);
                // state item: type 1, size 12, 3 reserved, hour, minute, second, 2 reserved
                out.write(1);
                little(out, 12, 3);
                out.write(new byte[]{0, 0, 0, (byte) (s / 3600), (byte) (s / 60 % 60), (byte) (s % 60), 0, 0}, 0, 8);
                // GPS item: type 2, size 32, 4 reserved, speed (2 bytes), 22 reserved
                out.write(2);
                little(out, 32, 3);
                out.write(new byte[4], 0, 4);
                little(out, speed, 2);
                out.write(new byte[22], 0, 22);
            }
        }
        return out.toByteArray();
    }

    private static int seconds(String time) {
        return Integer.parseInt(time.substring(8, 10)) * 3600 + Integer.parseInt(time.substring(10, 12)) * 60
                + Integer.parseInt(time.substring(12, 14));
    }

    private static void little(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write(value >> (8 * i));
        }
    }
}
