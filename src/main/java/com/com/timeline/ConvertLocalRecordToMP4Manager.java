/*
 * Converts a device recording into an MP4 beside the input file, working on an RxJava IO thread.
 * The input is a stream of framed records, each tagged as an I-frame, a P-frame or audio.
 * splitVideoAndAudio writes the video payloads to a raw H.264 temp file and decodes each audio
 * payload from ADPCM to PCM with RMMediaSDK into a second temp file. combineToMP4 then encodes the
 * PCM to AAC and muxes both tracks with mp4parser, using the frame rate the split found. The
 * outcome is posted to a LiveData as a localized string, and the three temp files in the app's
 * external Downloads directory are deleted before each run and after it ends.
 */
package com.com.timeline;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.os.Environment;
import android.util.Log;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl;
import com.googlecode.mp4parser.authoring.tracks.h264.H264TrackImpl;
import com.socks.library.KLog;
import com.symetia.netdevice.WrapLong;
import com.symetia.rmmiddleware.RMMediaSDK;
import com.prirotor.mdvr.direct.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ConvertLocalRecordToMP4Manager extends AndroidViewModel {

    /**
     * Set with postValue from the RxJava callbacks: download_complete when the result is 0,
     * convert_error for any other result or for an error.
     */
    public MutableLiveData<String> livedata_showConvertStateText = new MutableLiveData<>();
    final public String TAG = "READ";
    public File baseDir;
    public File video;
    public File audio;
    public File audioAAC;
    private Disposable mConvertFileToMP4Disposable;
    /**
     * Reset to 0 at the start of each split, filled from the first I-frame that carries chain 1,
     * and read by combineToMP4 afterwards, so the two steps must run in that order.
     */
    private int frameRate;
    /**
     * Written by stopConvert and cleared by each new convertFileToMP4; the worker checks it
     * between frames and again before muxing.
     */
    private boolean toStopMannually = false;


    public ConvertLocalRecordToMP4Manager(Application application) {
        super(application);

    }

    public void convertFileToMP4(String inputFilePath) {
        baseDir = this.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);


        video = new File(baseDir, "video.264");
        audio = new File(baseDir, "audio.pcm");
        audioAAC = new File(baseDir, "audio.aac");
        toStopMannually = false;

        if (!baseDir.exists()) {
            baseDir.mkdirs();
        }


        // Only one conversion is kept running: a previous job is disposed before the new one is
        // subscribed.
        disposeCovertFileToMap4();
        mConvertFileToMP4Disposable = Observable.fromCallable(() -> {

                    // All runs share the same three temp files. Dispose does not wait for the old
                    // job, so this lock makes a new run wait until the old one has left the block
                    // before it deletes or rewrites them.
                    synchronized (ConvertLocalRecordToMP4Manager.this) {
                        video.delete();
                        audio.delete();
                        audioAAC.delete();
                        int result = splitVideoAndAudio(inputFilePath);
                        // A failed split returns its own code. A stop or interrupt during the
                        // split gives -1. Only a clean, complete split goes on to muxing.
                        if (result != 0) {
                            return result;
                        } else if (toStopMannually || Thread.currentThread().isInterrupted()) {
                            return -1;
                        } else {
                            return combineToMP4(inputFilePath);
                        }
                    }
                }


        ).subscribeOn(Schedulers.io())
                .subscribe(resultOfConvert -> {
                            // The temp files are only intermediates, so they are removed whatever
                            // the result; the MP4 sits next to the input instead.
                            video.delete();
                            audio.delete();
                            audioAAC.delete();
                            if (resultOfConvert == 0) {
                                livedata_showConvertStateText.postValue(getApplication().getString(R.string.download_complete));
                            } else {
                                livedata_showConvertStateText.postValue(getApplication().getString(R.string.convert_error));

                            }
                        },
                        throwable -> {
                            video.delete();
                            audio.delete();
                            audioAAC.delete();
                            KLog.e("ai", "ConvertLocalRecordToMP4Manager.convertFileToMP4() " + throwable.getMessage());
                            livedata_showConvertStateText.postValue(getApplication().getString(R.string.convert_error));

                        });

    }

    private void disposeCovertFileToMap4() {
        if (mConvertFileToMP4Disposable != null && !mConvertFileToMP4Disposable.isDisposed()) {
            mConvertFileToMP4Disposable.dispose();
        }
    }

    /**
     * Sets the flag first, so a worker still inside the split loop stops at its next check even if
     * the interrupt from dispose is missed.
     */
    public void stopConvert() {
        toStopMannually = true;
        disposeCovertFileToMap4();
    }

    /**
     * 分离264的视频，和pcm格式的音频
     *
     * @return 0 成功, -1 失败
     */
    private int splitVideoAndAudio(String filename) {
        // Cleared so that the first I-frame of this file supplies the rate, not a value left from
        // an earlier file.
        frameRate = 0;

        FileInputStream fis = null;
        FileOutputStream fosVideo = null;
        FileOutputStream fosAudio = null;
        DataInputStream dis = null;
        try {
            fis = new FileInputStream(filename);
            dis = new DataInputStream(fis);
            // Outputs are opened in append mode, so the temp files must not hold leftovers from an
            // earlier run; they are deleted before each run and after every result.
            fosVideo = new FileOutputStream(video, true);
            fosAudio = new FileOutputStream(audio, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return -1;
        }

        try {
            // Count I-frames, P-frames and audio frames; the first two decide success at the end.
            int cI = 0, cP = 0, cV = 0;

            int availableByteCounts = dis.available();
            Log.e(TAG, "total byte: " + availableByteCounts);


            // toStopMannually and the interrupt flag set when the job is disposed end this loop
            // between frames.
            while (dis.available() > 0 && !toStopMannually && !Thread.currentThread().isInterrupted()) {
                byte code = dis.readByte();

                // Scans one byte at a time for a three-byte frame marker: a type byte (0x32, 0x33
                // or 0x34), then 0x64, then 0x63. Any mismatch drops the bytes read so far, and
                // scanning goes on from the next byte.
                if (code == 0x32 || code == 0x33 || code == 0x34) {//帧头第一个字节
                    KLog.e(TAG, "--------------------- first byte = " + (char) code);
                    if (dis.available() >= 1) {
                        byte code2 = dis.readByte();

                        if (code2 == 0x64) {//再读一个字节，判断是否为帧头
                            KLog.e(TAG, "--------------------- second byte = " + (char) code2);

                            if (dis.available() >= 1) {
                                byte code3 = dis.readByte();

                                if (code3 == 0x63) {
                                    KLog.e(TAG, "--------------------- third byte = " + (char) code3);
                                    switch (code) {
                                        // This case has no statements of its own and falls
                                        // through, so I-frames and P-frames share the parsing
                                        // below. The code == checks tell them apart for counting
                                        // and for the frame-rate read.
                                        case 0x32: // I-frame

                                        case 0x33: // P-frame
                                            if (code == 0x32)
                                                cI++;

                                            if (code == 0x33)
                                                cP++;

                                            // Three little-endian bytes go into a four-byte buffer
                                            // whose top byte stays zero, which gives an unsigned
                                            // 24-bit length: bytes 10 27 00 give 10000.
                                            byte bytesPayload[] = new byte[4];
                                            // continue applies to the outer while loop. The header
                                            // bytes already read are discarded and the marker scan
                                            // resumes at the current position.
                                            if (dis.available() < 3)
                                                continue;
                                            dis.readFully(bytesPayload, 0, 3);
                                            // 读取视频数据长度
                                            int videoPayloadSize = ByteBuffer.wrap(bytesPayload)
                                                    .order(ByteOrder.LITTLE_ENDIAN).asIntBuffer()
                                                    .get();

                                            // 读取数据保留位
                                            byte reserve = dis.readByte();


                                            // 读取拓展长度,(加锁类型也在这里面，不过无所谓，反正丢弃)
                                            byte expandLength[] = new byte[4];
                                            if (dis.available() < 3)
                                                continue;
                                            dis.readFully(expandLength, 0, 3);
                                            int extraLength = ByteBuffer.wrap(expandLength)
                                                    .order(ByteOrder.LITTLE_ENDIAN).asIntBuffer()
                                                    .get();

                                            // 读取链数
                                            byte chainCount = dis.readByte();

                                            //确保有足够的字节可读，否则重头开始
                                            if (dis.available() < extraLength)
                                                continue;

                                            byte expand[] = new byte[extraLength];

                                            // 如果是 I帧，读取拓展区，获取帧率
                                            if (code == 0x32 && frameRate == 0) {
                                                // chainCount was read as a signed byte, so values of
                                                // 0x80 and above become negative and no chain is
                                                // parsed. Only the first I-frame is parsed this way
                                                // while the rate is still 0; if chain 1 gives 0,
                                                // later I-frames are parsed again.
                                                getExpandVideoData(chainCount, dis);
                                            } else {
                                                // Any other frame skips its extension area as a
                                                // single block of extraLength bytes.
                                                dis.readFully(expand);
                                            }


                                            // 如果可读字节少于 视频总长度， 释放数据后，重头开始
                                            if (dis.available() < videoPayloadSize) {
                                                continue;
                                            }

                                            //可以确保此时可以读取到全部的数据
                                            byte[] data = null;
                                            // The payload is copied in 4096-byte chunks with one
                                            // shorter tail. For 10000 bytes that is 4096, 4096 and
                                            // then 1808.
                                            int length = videoPayloadSize;
                                            while (length > 0) {
                                                int byteBufferSize = 4096;
                                                if (length >= byteBufferSize) {
                                                    data = new byte[byteBufferSize];
                                                    dis.readFully(data);  //确保读数据完整
                                                    fosVideo.write(data);
                                                    length = length - byteBufferSize;
                                                } else {
                                                    data = new byte[length];
                                                    dis.readFully(data);  //确保读数据完整
                                                    fosVideo.write(data);
                                                    length = 0;
                                                }
                                            }
                                            break;
                                        case 0x34: // audio
                                            // Audio frames use the same header layout as video:
                                            // 24-bit length, reserve byte, 24-bit extension length
                                            // and chain count, then an extension area that is
                                            // always skipped.
                                            cV++;
                                            byte bytesAudioPayload[] = new byte[4];
                                            if (dis.available() < 3)
                                                continue;
                                            dis.readFully(bytesAudioPayload, 0, 3);
                                            // 读取音频数据长度
                                            int audioPayLoadScale = ByteBuffer.wrap(bytesAudioPayload)
                                                    .order(ByteOrder.LITTLE_ENDIAN).asIntBuffer()
                                                    .get();

                                            // 读取数据保留位
                                            dis.readByte();


                                            // 读取拓展长度,(加锁类型也在这里面，不过无所谓，反正丢弃)
                                            byte expandAudioLength[] = new byte[4];
                                            if (dis.available() < 3)
                                                continue;
                                            dis.readFully(expandAudioLength, 0, 3);
                                            int audioExtraLength = ByteBuffer.wrap(expandAudioLength)
                                                    .order(ByteOrder.LITTLE_ENDIAN).asIntBuffer()
                                                    .get();

                                            // 读取链数
                                            dis.readByte();


                                            if (dis.available() < audioExtraLength)
                                                continue;
                                            // The audio extension area is read and thrown away.
                                            dis.readFully(new byte[audioExtraLength]);

                                            //释放数据后，重头开始
                                            if (audioPayLoadScale < 8 || dis.available() < audioPayLoadScale)
                                                continue;

                                            //8个时间字节， 这里使用占位
                                            dis.readFully(new byte[8]);

                                            //可以确保此时可以读取到全部的数据
                                            if (dis.available() < audioPayLoadScale)
                                                continue;

                                            // The payload length includes the 8 skipped time
                                            // bytes, so a length of 168 leaves 160 bytes of ADPCM.
                                            byte[] dataAudio = new byte[audioPayLoadScale - 8];
                                            dis.readFully(dataAudio);  //确保读数据完整

                                            byte[] result = new byte[640];
                                            WrapLong size = new WrapLong(640L);
                                            // The SDK is passed a fixed input count of 160 and a
                                            // 640-byte output buffer, with size holding the buffer
                                            // capacity.
                                            int encodeResult = RMMediaSDK.adpcmToPCM(dataAudio, 160, result, size);
                                            Log.e(TAG, "encode Result : " + encodeResult + " origin audio length:" + audioPayLoadScale);
                                            // The full 640-byte buffer is appended to the PCM file
                                            // for each audio frame.
                                            fosAudio.write(result);
                                            break;

                                    }
                                } else {
                                    KLog.e(TAG, "skip third byte = " + (char) code3);
                                }
                            }
                        } else {
                            KLog.e(TAG, "skip second byte = " + (char) code2);
                        }
                    }
                } else {
                    KLog.e(TAG, "skip first byte = " + (char) code);
                }
            }
            Log.e(TAG, "run:  finish !!!!!!  I " + cI + ", P " + cP + ", V " + cV);
            fis.close();
            dis.close();

            fosVideo.flush();
            fosVideo.close();

            fosAudio.flush();
            fosAudio.close();
            // Success needs at least one I-frame and one P-frame. Audio is optional, and
            // combineToMP4 skips the AAC track when the PCM file is empty.
            if (cI == 0 || cP == 0) {
                return -1;
            }
            return 0;

        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } finally {
            // This runs after the normal closes too. Any failure while closing is rethrown as a
            // RuntimeException, which leaves the callable and reaches the onError handler in
            // convertFileToMP4.
            try {
                dis.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            try {
                fis.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            try {
                fosVideo.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            try {
                fosAudio.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

    }

    /**
     * 合并视频和音频
     */
    private int combineToMP4(String inputFilePath) {
        // Every occurrence of ".264" in the path is replaced, so /x/rec.264 becomes /x/rec.mp4.
        String filename = inputFilePath.replace(".264", ".mp4");

        // A non-zero result means the AAC file is not used, and the MP4 gets video only.
        int ret = RMMediaSDK.pcmFileToAACFile(audio.getAbsolutePath(), audioAAC.getAbsolutePath());


        FileDataSourceImpl in = null;
        Movie m = new Movie();
        try {

            in = new FileDataSourceImpl(video);


            // The data source above was opened on the field video, the .264 temp file; this local
            // of the same name is the track. With a frame tick of 1, the track rate equals the
            // timescale frameRate - 4, so a parsed rate of 25 gives 21.
            H264TrackImpl video = new H264TrackImpl(in, "eng", frameRate - 4, 1);

            AACTrackImpl aacTrack = null;
            // An audio track is added only when AAC encoding returned 0 and at least one PCM frame
            // was written.
            if (ret == 0 && audio.length() != 0) {
                try {
                    FileDataSourceImpl in2 = new FileDataSourceImpl(audioAAC);
                    aacTrack = new AACTrackImpl(in2);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                m.addTrack(aacTrack);
            }

            m.addTrack(video);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return -1;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }

        try {
            // The container is built before any existing output is deleted, so a build failure
            // leaves an earlier MP4 in place.
            Container out = new DefaultMp4Builder().build(m);
            File mMp4File = new File(filename);
            if (mMp4File.exists()) {
                mMp4File.delete();
            }
            FileOutputStream fos = new FileOutputStream(mMp4File);
            out.writeContainer(fos.getChannel());
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }

        return 0;
    }

    /**
     * 读取拓展区的各条链，类型 1 中解析帧率，其余跳过
     */
    private void getExpandVideoData(int chainCount, DataInputStream dis) throws IOException {

        // Each chain starts with a 1-byte type and a 3-byte length. An IOException from this loop
        // ends the whole split, which then returns -1.
        while (chainCount > 0) {

            int chainName = readOneByteInt(dis);
            // The length counts the 4-byte chain header itself, so the data that follows is
            // chainDataLen - 4 bytes.
            long chainDataLen = readThreeByteLong(dis);

            switch (chainName) {
                case 1:
                    // Exactly 4 data bytes are read, whatever chainDataLen says. After the
                    // little-endian read, the shift keeps the fourth byte, so bytes 00 00 00 19
                    // give a rate of 25.
                    long frameRateRaw = readFourByteLong(dis);
                    frameRate = (int) ((frameRateRaw >> 24) & 0xFF);
                    break;

                default:
                    // A length under 4, or one longer than the data left in the stream, cannot be
                    // skipped, so it fails here instead of allocating a negative or oversized
                    // buffer.
                    if (chainDataLen < 4 || chainDataLen - 4 > dis.available()) {
                        throw new IOException("invalid chain length: " + chainDataLen);
                    }
                    byte[] data = new byte[(int) (chainDataLen - 4)];

                    dis.readFully(data);
                    break;
            }

            chainCount--;

        }
    }

    /**
     * 读出3个字节，转成long值
     */
    private static long readThreeByteLong(DataInputStream dis) throws IOException {
        // The 3 bytes fill the low end of a zeroed 8-byte buffer, so the little-endian long is
        // unsigned, from 0 to 16777215.
        byte[] bytes = new byte[]{0, 0, 0, 0, 0, 0, 0, 0};

        dis.readFully(bytes, 0, 3);

        long readValue = ByteBuffer.wrap(bytes)
                .order(ByteOrder.LITTLE_ENDIAN).getLong();

        return readValue;
    }

    /**
     * 读出1个字节，转成int值
     */
    private static int readOneByteInt(DataInputStream dis) throws IOException {
        // Going through a zeroed 4-byte buffer makes the value unsigned, 0 to 255, where readByte
        // would return a negative number for bytes of 0x80 and above.
        byte[] bytes = new byte[]{0, 0, 0, 0};

        dis.readFully(bytes, 0, 1);

        int readValue = ByteBuffer.wrap(bytes)
                .order(ByteOrder.LITTLE_ENDIAN).getInt();

        return readValue;
    }

    /**
     * 读出2个字节，转成int值
     */
    private static int readTwoByteInt(DataInputStream dis) throws IOException {
        // Unsigned little-endian 16-bit value: bytes 34 12 give 0x1234.
        byte[] bytes = new byte[]{0, 0, 0, 0};

        dis.readFully(bytes, 0, 2);

        int readValue = ByteBuffer.wrap(bytes)
                .order(ByteOrder.LITTLE_ENDIAN).getInt();

        return readValue;
    }

    /**
     * 读出4个字节，转成long值
     */
    private static long readFourByteLong(DataInputStream dis) throws IOException {
        // Unsigned little-endian 32-bit value held in a long, so bytes FF FF FF FF give
        // 4294967295, not -1.
        byte[] bytes = new byte[]{0, 0, 0, 0, 0, 0, 0, 0};

        dis.readFully(bytes, 0, 4);

        long readValue = ByteBuffer.wrap(bytes)
                .order(ByteOrder.LITTLE_ENDIAN).getLong();

        return readValue;
    }
}
