package com.prirotor.mdvr.direct;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

/**
 * The phone's camera is the host's: this shadow of Robolectric's camera gives the app a picture when it takes one
 * (the four-callback takePicture, which Robolectric's camera leaves unanswered), a JPEG the test makes.
 */
@Implements(Camera.class)
public class MaintenanceCamera extends ShadowCamera {

	/** The phone has one back camera. */
	static void install() {
		// Declares a camera feature and registers one back-facing camera at id 0, so the app finds
		// a camera to open.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		Camera.CameraInfo info = new Camera.CameraInfo();
		info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		ShadowCamera.addCameraInfo(0, info);
	}

	/**
	 * Only the jpeg callback is called, synchronously on the caller's thread; shutter, raw and
	 * postview get nothing.
	 */
	@Implementation
	protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback postview,
			Camera.PictureCallback jpeg) {
		// A 64 x 48 solid blue picture at JPEG quality 90, so every photo the app takes has the
		// same content.
		Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		jpeg.onPictureTaken(out.toByteArray(), null);
	}
}
