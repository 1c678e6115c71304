// Stand-in for the recorder (a device, not rebuilt): the content of one recording file as the recorder
// stores it. Frames in the recorder's container ('2dc' I-frame, '3dc' P-frame: 3-byte payload length,
// reserve byte, 3-byte extension length, chain count, extension chains, payload) carrying a real
// H.264 baseline stream: one I-frame of a solid frame with "CH n" (I_PCM macroblocks), then one
// all-skipped P-frame per second.
package com.symetia.netdevice;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Writes and reads the stand-in recorder's recording files.
 */
public final class StandInRecording {
    private static final int WIDTH_MBS = 11;
    private static final int HEIGHT_MBS = 9;
    /** The frame-rate chain holds the rate plus 4, as the app's MP4 converter reads it: one frame a second. */
    private static final int FRAME_RATE_FIELD = 5;
    private static final int[][] COLORS_YUV = {{82, 150, 104}, {104, 112, 96}, {96, 96, 150}, {72, 160, 150}};
    /** 3x5 glyphs, rows top to bottom, 3 bits each (C, H, 0-9). */
    private static final String GLYPHS = "CH0123456789";
    private static final int[][] FONT = {
            {7, 4, 4, 4, 7}, {5, 5, 7, 5, 5}, {7, 5, 5, 5, 7}, {2, 6, 2, 2, 7}, {7, 1, 7, 4, 7}, {7, 1, 7, 1, 7},
            {5, 5, 7, 1, 1}, {7, 4, 7, 1, 7}, {7, 4, 7, 5, 7}, {7, 1, 1, 1, 1}, {7, 5, 7, 5, 7}, {7, 5, 7, 1, 7}};

    private StandInRecording() {
    }

    /** A recording of channel (0-based) lasting the given seconds. */
    public static byte[] content(int channel, int seconds) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] extension = {1, 8, 0, 0, 0, 0, 0, (byte) FRAME_RATE_FIELD, 2, 8, 0, 0, (byte) channel, 0, 0, 0};
        frame(out, 0x32, extension, 2, annexB(sps(), pps(), idrSlice(channel)));
        for (int i = 1; i < Math.max(2, seconds); i++) {
            frame(out, 0x33, new byte[0], 0, annexB(pSlice(i)));
        }
        return out.toByteArray();
    }

    /** {channel, seconds} of a recording file, read from its frames; null if it is no recording. */
    public static int[] probe(File file) {
        try (InputStream in = new FileInputStream(file)) {
            DataInputStream data = new DataInputStream(new java.io.BufferedInputStream(in));
            int channel = -1;
            int frames = 0;
            while (data.available() >= 12) {
                int type = data.readUnsignedByte();
                if (data.readUnsignedByte() != 'd' || data.readUnsignedByte() != 'c') {
                    return null;
                }
                int payload = data.readUnsignedByte() | data.readUnsignedByte() << 8 | data.readUnsignedByte() << 16;
                data.readByte();
                int extension = data.readUnsignedByte() | data.readUnsignedByte() << 8 | data.readUnsignedByte() << 16;
                data.readByte();
                byte[] ext = new byte[extension];
                data.readFully(ext);
                for (int i = 0; i + 8 <= ext.length; i += 8) {
                    if (ext[i] == 2) {
                        channel = ext[i + 4];
                    }
                }
                data.skipBytes(payload);
                if (type == 0x32 || type == 0x33) {
                    frames++;
                }
            }
            return channel < 0 ? null : new int[]{channel, frames};
        } catch (IOException e) {
            return null;
        }
    }

    private static void frame(ByteArrayOutputStream out, int type, byte[] extension, int chains, byte[] payload) {
        out.write(type);
        out.write('d');
        out.write('c');
        write24(out, payload.length);
        out.write(0);
        write24(out, extension.length);
        out.write(chains);
        out.write(extension, 0, extension.length);
        out.write(payload, 0, payload.length);
    }

    private static void write24(ByteArrayOutputStream out, int value) {
        out.write(value & 0xFF);
        out.write(value >> 8 & 0xFF);
        out.write(value >> 16 & 0xFF);
    }

    private static byte[] annexB(byte[]... nals) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] nal : nals) {
            out.write(0);
            out.write(0);
            out.write(0);
            out.write(1);
            out.write(nal, 0, nal.length);
        }
        return out.toByteArray();
    }

    private static byte[] sps() {
        Bits b = new Bits(0x67);
        b.u(8, 66).u(8, 0xC0).u(8, 30).ue(0);
        b.ue(12); // log2_max_frame_num_minus4: 16-bit frame_num
        b.ue(2); // pic_order_cnt_type
        b.ue(1).u(1, 0).ue(WIDTH_MBS - 1).ue(HEIGHT_MBS - 1);
        b.u(1, 1).u(1, 1).u(1, 0).u(1, 0);
        return b.trailing();
    }

    private static byte[] pps() {
        Bits b = new Bits(0x68);
        b.ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0).se(0).se(0).se(0);
        b.u(1, 0).u(1, 0).u(1, 0);
        return b.trailing();
    }

    private static byte[] idrSlice(int channel) {
        Bits b = new Bits(0x65);
        b.ue(0).ue(7).ue(0).u(16, 0).ue(0); // first_mb, slice_type I, pps, frame_num, idr_pic_id
        b.u(1, 0).u(1, 0); // dec_ref_pic_marking
        b.se(0); // slice_qp_delta
        int[] color = COLORS_YUV[channel % COLORS_YUV.length];
        String text = "CH" + (channel + 1);
        for (int mb = 0; mb < WIDTH_MBS * HEIGHT_MBS; mb++) {
            b.ue(25); // I_PCM
            b.align();
            int mbX = mb % WIDTH_MBS;
            int mbY = mb / WIDTH_MBS;
            for (int y = 0; y < 16; y++) {
                for (int x = 0; x < 16; x++) {
                    b.u(8, textAt(text, mbX * 16 + x, mbY * 16 + y) ? 235 : color[0]);
                }
            }
            for (int plane = 1; plane <= 2; plane++) {
                for (int i = 0; i < 64; i++) {
                    b.u(8, color[plane]);
                }
            }
        }
        return b.trailing();
    }

    /** The text in 3x5 glyphs scaled by 8, centred on the 176x144 frame. */
    static boolean textAt(String text, int x, int y) {
        int scale = 8;
        int left = (WIDTH_MBS * 16 - text.length() * 4 * scale) / 2;
        int top = (HEIGHT_MBS * 16 - 5 * scale) / 2;
        int cx = (x - left) / scale;
        int cy = (y - top) / scale;
        if (x < left || y < top || cy >= 5 || cx >= text.length() * 4 || cx % 4 == 3) {
            return false;
        }
        int[] glyph = FONT[GLYPHS.indexOf(text.charAt(cx / 4))];
        return (glyph[cy] >> (2 - cx % 4) & 1) != 0;
    }

    private static byte[] pSlice(int frameNum) {
        Bits b = new Bits(0x41);
        b.ue(0).ue(5).ue(0).u(16, frameNum & 0xFFFF);
        b.u(1, 0).u(1, 0).u(1, 0); // num_ref_idx override, ref list modification, adaptive marking
        b.se(0);
        b.ue(WIDTH_MBS * HEIGHT_MBS); // mb_skip_run: the frame repeats the last one
        return b.trailing();
    }

    /** RBSP bit writer; the NAL bytes come out with emulation prevention. */
    private static final class Bits {
        private final ByteArrayOutputStream rbsp = new ByteArrayOutputStream();
        private final int header;
        private int current;
        private int count;

        Bits(int header) {
            this.header = header;
        }

        Bits u(int bits, int value) {
            for (int i = bits - 1; i >= 0; i--) {
                current = current << 1 | (value >> i & 1);
                if (++count == 8) {
                    rbsp.write(current);
                    current = 0;
                    count = 0;
                }
            }
            return this;
        }

        Bits ue(int value) {
            int v = value + 1;
            int length = 32 - Integer.numberOfLeadingZeros(v);
            u(length - 1, 0);
            return u(length, v);
        }

        Bits se(int value) {
            return ue(value <= 0 ? -2 * value : 2 * value - 1);
        }

        void align() {
            while (count != 0) {
                u(1, 0);
            }
        }

        byte[] trailing() {
            u(1, 1);
            align();
            ByteArrayOutputStream nal = new ByteArrayOutputStream();
            nal.write(header);
            int zeros = 0;
            for (byte value : rbsp.toByteArray()) {
                if (zeros == 2 && (value & 0xFF) <= 3) {
                    nal.write(3);
                    zeros = 0;
                }
                nal.write(value);
                zeros = value == 0 ? zeros + 1 : 0;
            }
            return nal.toByteArray();
        }
    }
}
