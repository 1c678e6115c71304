package com.prirotor.mdvr.direct.util;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream of a file being uploaded by FTP that reports the bytes read so far to the upload
 * listener (step 0 with the running size, short of the full size: the end is the caller's step 1).
 */
public class ProgressInputStream extends FilterInputStream {

    private final FtpManager.UploadProgressListener mListener;
    private final File mFile;
    private long mReadSize;

    public ProgressInputStream(InputStream in, FtpManager.UploadProgressListener listener, File file) {
        super(in);
        mListener = listener;
        mFile = file;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        // -1 is end of stream and is not counted.
        if (b != -1) {
            report(1);
        }
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int count = super.read(b, off, len);
        // 0 or -1 reads add nothing.
        if (count > 0) {
            report(count);
        }
        return count;
    }

    private void report(int count) {
        mReadSize += count;
        // Reports stop short of the full size. A 1000-byte file read in chunks of 400 reports only
        // 400 and 800.
        if (mListener != null && mReadSize < mFile.length()) {
            mListener.onUploadProgress(0, mReadSize, mFile);
        }
    }
}
