/*
 * Camera setup waits for the preview surface: onResume opens the back camera at once if the
 * surface exists, and otherwise surfaceCreated does. onPause releases the camera and nulls the
 * field, which turns later frame results and focus callbacks into no-ops. Frames arrive one at a
 * time through one-shot preview callbacks and are decoded on a single background thread that
 * shares one reader. The outcome is posted back to the main thread, which either asks for the next
 * frame or beeps and returns the text. With autofocus on, a handler refocuses two seconds after
 * each focus completes.
 */
package com.prirotor.mdvr.direct;

import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.android.Contant;
import com.google.zxing.client.android.camera.FrontLightMode;
import com.google.zxing.common.HybridBinarizer;
import com.prirotor.mdvr.direct.databinding.CaptureBinding;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * QR scan screen started by the login page. It shows the camera's preview under the viewfinder and
 * decodes the preview frames with zxing, in the formats the scanner's options (Contant) turn on; the
 * code's text, once decoded, goes back to the caller as extra "qr_code" with result code
 * {@link #RESULT_SCANNED}. The back button closes the screen without a result.
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Result code the login page checks for a scanned code.
     */
    public static final int RESULT_SCANNED = 1;
    public static final String EXTRA_QR_CODE = "qr_code";
    private static final long AUTO_FOCUS_INTERVAL_MS = 2000;

    private CaptureBinding mBinding;
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * A single thread keeps the shared reader from decoding two frames at once.
     */
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler();
    /**
     * Using one Runnable instance lets onPause cancel the pending refocus with removeCallbacks.
     */
    private final Runnable focusAgain = this::focus;
    private Camera camera;
    /**
     * Stays true from surfaceCreated until surfaceDestroyed, across pauses and resumes.
     */
    private boolean hasSurface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The capture layout's root is a merge tag, so it is inflated into the content frame.
        mBinding = CaptureBinding.inflate(getLayoutInflater(), (ViewGroup) findViewById(android.R.id.content));
        mBinding.captureBack.setOnClickListener(v -> finish());
        reader.setHints(decodeHints());
    }

    private static Map<DecodeHintType, Object> decodeHints() {
        List<BarcodeFormat> formats = new ArrayList<>();
        // Each flag adds its group of formats, and the list becomes the reader's only allowed
        // formats.
        if (Contant.KEY_DECODE_1D_PRODUCT) {
            formats.add(BarcodeFormat.UPC_A);
            formats.add(BarcodeFormat.UPC_E);
            formats.add(BarcodeFormat.EAN_13);
            formats.add(BarcodeFormat.EAN_8);
            formats.add(BarcodeFormat.RSS_14);
            formats.add(BarcodeFormat.RSS_EXPANDED);
        }
        if (Contant.KEY_DECODE_1D_INDUSTRIAL) {
            formats.add(BarcodeFormat.CODE_39);
            formats.add(BarcodeFormat.CODE_93);
            formats.add(BarcodeFormat.CODE_128);
            formats.add(BarcodeFormat.ITF);
            formats.add(BarcodeFormat.CODABAR);
        }
        if (Contant.KEY_DECODE_QR) formats.add(BarcodeFormat.QR_CODE);
        if (Contant.KEY_DECODE_DATA_MATRIX) formats.add(BarcodeFormat.DATA_MATRIX);
        if (Contant.KEY_DECODE_AZTEC) formats.add(BarcodeFormat.AZTEC);
        if (Contant.KEY_DECODE_PDF417) formats.add(BarcodeFormat.PDF_417);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        return hints;
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = mBinding.previewView.getHolder();
        // On the first resume the surface does not exist yet, so opening waits for surfaceCreated.
        if (hasSurface) {
            openCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(focusAgain);
        if (camera != null) {
            // Clearing the callback before release keeps a pending frame from reaching a released
            // camera. Nulling the field makes queued decode results and focus reschedules return
            // early.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // Without a surface, the callback is removed so surfaceCreated cannot open the camera
        // while paused. With one, it stays registered so surfaceDestroyed can still clear the
        // flag.
        if (!hasSurface) {
            mBinding.previewView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Interrupts any decode that is still running or queued.
        decoder.shutdownNow();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    private void openCamera(SurfaceHolder holder) {
        // Guards against onResume and surfaceCreated both opening the camera.
        if (camera != null) return;
        try {
            // The first back-facing camera, its picture turned upright on the screen.
            Camera.CameraInfo info = new Camera.CameraInfo();
            // The loop stops at the first back-facing camera, so info still holds that camera's
            // data when its orientation is used below.
            for (int id = 0; id < Camera.getNumberOfCameras() && camera == null; id++) {
                Camera.getCameraInfo(id, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) camera = Camera.open(id);
            }
            if (camera == null) {
                mBinding.statusView.setText(R.string.capture_camera_error);
                return;
            }
            int screenDegrees = getWindowManager().getDefaultDisplay().getRotation() * 90;
            Camera.Parameters parameters = camera.getParameters();
            List<String> flashModes = parameters.getSupportedFlashModes();
            // valueOf throws for an unknown mode name, and the catch below turns that into the
            // camera error text.
            if (FrontLightMode.valueOf(Contant.KEY_FRONT_LIGHT_MODE) == FrontLightMode.OFF
                    && flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            boolean autoFocus = Contant.KEY_AUTO_FOCUS && focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO);
            if (autoFocus) parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            camera.setParameters(parameters);
            // For example, camera orientation 90 on an unrotated screen gives 90, and on a screen
            // rotated 90 degrees it gives (90 - 90 + 360) % 360 = 0.
            camera.setDisplayOrientation((info.orientation - screenDegrees + 360) % 360);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // One-shot delivery hands over a single frame, and the next one is requested only
            // after this one is decoded.
            camera.setOneShotPreviewCallback(this);
            if (autoFocus) focus();
        } catch (Exception e) {
            mBinding.statusView.setText(R.string.capture_camera_error);
        }
    }

    private void focus() {
        if (camera == null) return;
        // Each completed focus, successful or not, schedules the next one.
        camera.autoFocus((success, c) -> handler.postDelayed(focusAgain, AUTO_FOCUS_INTERVAL_MS));
    }

    /**
     * Decodes one preview frame (NV21, the camera's default format) off the main thread; a frame with
     * no code asks for the next one.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera c) {
        if (camera == null || data == null) return;
        // The size is read on the main thread while the camera is still open, then passed to the
        // decode task.
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        decoder.execute(() -> {
            Result result = null;
            try {
                // Only the first width × height bytes, the luminance plane, are read, over the
                // whole frame and without mirroring. A short buffer throws
                // IllegalArgumentException, which is treated as no code.
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException | IllegalArgumentException ignored) {
                // no code in this frame
            } finally {
                // Reset clears the decoding state after every frame, success or not, while the
                // hints set in onCreate stay.
                reader.reset();
            }
            String text = result == null ? null : result.getText();
            handler.post(() -> {
                // The activity may have paused during decoding, which leaves camera null.
                if (camera == null) return;
                if (text == null) {
                    camera.setOneShotPreviewCallback(this);
                } else {
                    if (Contant.KEY_PLAY_BEEP) beep();
                    handleDecode(text);
                }
            });
        });
    }

    private void beep() {
        ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        // The tone is released 200 ms later, after the 150 ms tone has ended.
        handler.postDelayed(tone::release, 200);
    }

    /**
     * Hands back the text of a decoded code and closes the screen.
     */
    public void handleDecode(String text) {
        Intent data = new Intent();
        data.putExtra(EXTRA_QR_CODE, text);
        // When no result is set, as when Back closes the screen, the caller receives
        // RESULT_CANCELED.
        setResult(RESULT_SCANNED, data);
        finish();
    }
}
