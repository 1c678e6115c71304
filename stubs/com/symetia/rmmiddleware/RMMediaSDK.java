// Stand-in for the recorder's SDK media library (a device library, not rebuilt): audio conversions of
// downloaded recordings, done in Java.
package com.symetia.rmmiddleware;

import com.symetia.netdevice.WrapLong;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Audio helpers: IMA ADPCM to 16-bit PCM, and a PCM file to an ADTS AAC file.
 */
public class RMMediaSDK {
    private static final int[] INDEX_TABLE = {-1, -1, -1, -1, 2, 4, 6, 8, -1, -1, -1, -1, 2, 4, 6, 8};
    private static final int[] STEP_TABLE = {
            7, 8, 9, 10, 11, 12, 13, 14, 16, 17, 19, 21, 23, 25, 28, 31, 34, 37, 41, 45, 50, 55, 60, 66, 73, 80, 88,
            97, 107, 118, 130, 143, 157, 173, 190, 209, 230, 253, 279, 307, 337, 371, 408, 449, 494, 544, 598, 658,
            724, 796, 876, 963, 1060, 1166, 1282, 1411, 1552, 1707, 1878, 2066, 2272, 2499, 2749, 3024, 3327, 3660,
            4026, 4428, 4871, 5358, 5894, 6484, 7132, 7845, 8630, 9493, 10442, 11487, 12635, 13899, 15289, 16818,
            18500, 20350, 22385, 24623, 27086, 29794, 32767};
    /** Sample rate of the recorder's audio. */
    private static final int SAMPLE_RATE_INDEX_8000 = 11;
    /** One AAC-LC mono raw data block of silence. */
    private static final byte[] SILENT_FRAME = {0x21, 0x10, 0x04, 0x60, (byte) 0x8C, 0x1C};

    private RMMediaSDK() {
    }

    /** Decodes len bytes of IMA ADPCM (low nibble first) into 16-bit little-endian PCM; outLen gets the byte count. */
    public static int adpcmToPCM(byte[] adpcm, int len, byte[] pcm, WrapLong outLen) {
        int predictor = 0;
        int index = 0;
        int out = 0;
        for (int i = 0; i < len && out + 3 < pcm.length; i++) {
            for (int shift = 0; shift <= 4; shift += 4) {
                int nibble = (adpcm[i] >> shift) & 0x0F;
                int step = STEP_TABLE[index];
                int diff = step >> 3;
                if ((nibble & 4) != 0) diff += step;
                if ((nibble & 2) != 0) diff += step >> 1;
                if ((nibble & 1) != 0) diff += step >> 2;
                predictor += (nibble & 8) != 0 ? -diff : diff;
                predictor = Math.max(-32768, Math.min(32767, predictor));
                index = Math.max(0, Math.min(88, index + INDEX_TABLE[nibble]));
                pcm[out++] = (byte) predictor;
                pcm[out++] = (byte) (predictor >> 8);
            }
        }
        outLen.setValue(out);
        return 0;
    }

    /**
     * Writes an ADTS AAC-LC file (8 kHz mono) as long as the 16-bit PCM file. The stand-in has no AAC
     * encoder, so the frames carry silence.
     */
    public static int pcmFileToAACFile(String pcmPath, String aacPath) {
        File pcm = new File(pcmPath);
        if (!pcm.exists()) {
            return -1;
        }
        long frames = (pcm.length() / 2 + 1023) / 1024;
        int frameLength = 7 + SILENT_FRAME.length;
        byte[] header = {
                (byte) 0xFF, (byte) 0xF1, (byte) ((1 << 6) | (SAMPLE_RATE_INDEX_8000 << 2)),
                (byte) ((1 << 6) | (frameLength >> 11)), (byte) ((frameLength >> 3) & 0xFF),
                (byte) (((frameLength & 7) << 5) | 0x1F), (byte) 0xFC};
        try (FileOutputStream out = new FileOutputStream(aacPath)) {
            for (long i = 0; i < frames; i++) {
                out.write(header);
                out.write(SILENT_FRAME);
            }
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }
}
