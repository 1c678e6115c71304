package com.prirotor.mdvr.direct;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The phone's camera is the host's: this shadow of Robolectric's camera gives the app a picture when it takes one
 * (the four-callback takePicture, which Robolectric's camera leaves unanswered), a JPEG the test makes. As a phone's
 * camera, it refuses to open while an earlier open of it is not released, refuses a picture or preview size it
 * does not list, takes a picture only while its preview runs, stops the preview for it, and hands the JPEG over a
 * moment later on the main thread (the one that opened it) unless it was released meanwhile.
 */
@Implements(Camera.class)
public class MaintenanceCamera extends ShadowCamera {
	private static final Set<Integer> held = new HashSet<>();
	private int heldId = -1;

	/** The phone has one back camera. */
	static void install() {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		Camera.CameraInfo info = new Camera.CameraInfo();
		info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		ShadowCamera.addCameraInfo(0, info);
		held.clear();
	}

	@Implementation
	protected static Camera open(int cameraId) {
		if (!held.add(cameraId)) throw new RuntimeException("Fail to connect to camera service");
		Camera camera = ShadowCamera.open(cameraId);
		((MaintenanceCamera) Shadow.extract(camera)).heldId = cameraId;
		return camera;
	}

	@Implementation
	protected void release() {
		super.release();
		held.remove(heldId);
	}

	@Implementation
	protected void setParameters(Camera.Parameters parameters) {
		if (!parameters.getSupportedPictureSizes().contains(parameters.getPictureSize())
				|| !parameters.getSupportedPreviewSizes().contains(parameters.getPreviewSize())) {
			throw new RuntimeException("setParameters failed");
		}
		super.setParameters(parameters);
	}

	@Implementation
	protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback postview,
			Camera.PictureCallback jpeg) {
		if (!isPreviewing()) throw new RuntimeException("takePicture failed");
		stopPreview();
		Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		Handler main = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			try {
				Thread.sleep(300);
			} catch (InterruptedException e) {
				return;
			}
			main.post(() -> {
				if (!isReleased()) jpeg.onPictureTaken(out.toByteArray(), null);
			});
		}).start();
	}
}
