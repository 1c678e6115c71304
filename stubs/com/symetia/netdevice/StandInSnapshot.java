// Stand-in for the recorder (a device, not rebuilt): the snapshot picture its web API serves for a
// channel (passenger counters' capture, snap_data, snappicture): a PNG of a solid frame with "CH n",
// made on the fly like the stand-in's video frames; and the picture a live stream grabs
// (STNetStream.grabLocalPicture, the calibration screens' picture), a BMP at the main stream's size.
package com.symetia.netdevice;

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
     * The recorder's main stream: 1080p, the size the calibration screens measure their points in
     * (BSDCalibrationImageView, the C28 managers: 1920x1080; 1280 wide only in the app's 720p mode).
     */
    public static final int MAIN_WIDTH = 1920;
    public static final int MAIN_HEIGHT = 1080;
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

    /** A MAIN_WIDTH x MAIN_HEIGHT 24-bit BMP of channel (0-based) in its solid colour. */
    public static byte[] mainStreamBmp(int channel) {
        int rowSize = MAIN_WIDTH * 3;
        ByteBuffer bmp = ByteBuffer.allocate(54 + rowSize * MAIN_HEIGHT).order(ByteOrder.LITTLE_ENDIAN);
        bmp.put((byte) 'B').put((byte) 'M').putInt(bmp.capacity()).putInt(0).putInt(54);
        bmp.putInt(40).putInt(MAIN_WIDTH).putInt(MAIN_HEIGHT).putShort((short) 1).putShort((short) 24)
                .putInt(0).putInt(rowSize * MAIN_HEIGHT).putInt(2835).putInt(2835).putInt(0).putInt(0);
        int rgb = color(channel);
        for (int i = 0; i < MAIN_WIDTH * MAIN_HEIGHT; i++) {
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
