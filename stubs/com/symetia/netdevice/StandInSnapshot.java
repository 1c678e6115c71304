// Stand-in for the recorder (a device, not rebuilt): the snapshot picture its web API serves for a
// channel (passenger counters' capture, snap_data, snappicture): a PNG of a solid frame with "CH n",
// made on the fly like the stand-in's video frames; and the picture a live stream grabs
// (STNetStream.grabLocalPicture, the calibration screens' picture), a BMP at the channel's main-stream size.
package com.symetia.netdevice;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** Makes the recorder's snapshot pictures. */
public final class StandInSnapshot {
    public static final int WIDTH = 352;
    public static final int HEIGHT = 288;
    /**
     * Width and height of each main-stream resolution code the recorder reports for a recording channel (the
     * maintenance check's R.CI[].RE, named by the app's ChannelInfo.getResolutionString): CIF, HD1, D1, QCIF, QVGA,
     * VGA, 720P, 1080P, 3MP, 5MP, WQCIF, WCIF, WHD1, WD1, 960P, Q1080P, SVGA, XGA, 4M.
     */
    private static final int[][] RESOLUTIONS = {{352, 288}, {704, 288}, {704, 576}, {176, 144}, {320, 240},
            {640, 480}, {1280, 720}, {1920, 1080}, {2048, 1536}, {2592, 1944}, {240, 144}, {480, 288}, {960, 288},
            {960, 576}, {1280, 960}, {960, 540}, {800, 600}, {1024, 768}, {2560, 1440}};
    /** The code of 1080P, what a channel the recorder doesn't report records at (and the app's reading of an unknown code). */
    private static final int RESOLUTION_1080P = 7;
    /** The colours of the stand-in's live frames (NativeSurfaceView), RGB. */
    private static final int[] COLORS = {0x1E5A8C, 0x2E7D32, 0x8C5A1E, 0x6A1B9A, 0x00695C, 0x8C1E3C};

    private StandInSnapshot() {
    }

    /** The colour (RGB) of a channel's (0-based) frame. */
    public static int color(int channel) {
        return COLORS[Math.abs(channel) % COLORS.length];
    }

    /** A 352x288 PNG of channel (0-based): its solid colour with "CH n" in white. */
    public static byte[] png(int channel) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                int rgb = color(channel);
                String text = "CH" + (channel + 1);
                for (int y = 0; y < HEIGHT; y++) {
                    z.write(0); // filter: none
                    for (int x = 0; x < WIDTH; x++) {
                        int c = StandInRecording.textAt(text, x / 2, y / 2) ? 0xFFFFFF : rgb;
                        z.write(c >> 16);
                        z.write(c >> 8);
                        z.write(c);
                    }
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(WIDTH);
            h.writeInt(HEIGHT);
            h.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Width and height of the main stream of channel (0-based): its RE in the recorder's MAINTAIN record info. */
    public static int[] mainStreamSize(int channel) {
        int code = RESOLUTION_1080P;
        try {
            JSONArray channels = StandInRecorder.status().getJSONObject("MAINTAIN").getJSONObject("RESPONSE")
                    .getJSONObject("R").getJSONArray("CI");
            for (int i = 0; i < channels.length(); i++) {
                JSONObject info = channels.optJSONObject(i);
                if (info != null && info.optInt("CH", -1) == channel) code = info.optInt("RE", RESOLUTION_1080P);
            }
        } catch (JSONException e) {
            // No record info: the channel records at 1080P.
        }
        return RESOLUTIONS[code >= 0 && code < RESOLUTIONS.length ? code : RESOLUTION_1080P];
    }

    /** A 24-bit BMP of channel (0-based) in its solid colour, at its main stream's size. */
    public static byte[] mainStreamBmp(int channel) {
        int[] size = mainStreamSize(channel);
        int width = size[0];
        int height = size[1];
        int rowSize = width * 3;
        ByteBuffer bmp = ByteBuffer.allocate(54 + rowSize * height).order(ByteOrder.LITTLE_ENDIAN);
        bmp.put((byte) 'B').put((byte) 'M').putInt(bmp.capacity()).putInt(0).putInt(54);
        bmp.putInt(40).putInt(width).putInt(height).putShort((short) 1).putShort((short) 24)
                .putInt(0).putInt(rowSize * height).putInt(2835).putInt(2835).putInt(0).putInt(0);
        int rgb = color(channel);
        for (int i = 0; i < width * height; i++) {
            bmp.put((byte) rgb).put((byte) (rgb >> 8)).put((byte) (rgb >> 16));
        }
        return bmp.array();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
