/*
 * Drives the QR login path under Robolectric. setUp gives the phone one back camera, opens the
 * Wi-Fi list, ticks the agreement box, taps Scan, builds the capture screen from the intent that
 * tap started and raises its preview surface. showCamera pushes one synthetic preview frame
 * straight into the camera's preview callback. One test feeds a code and follows the scan result
 * through the platform join request, a faked join and Wi-Fi state broadcasts to the start of
 * MainActivity; the other feeds a blank frame and checks that the scan screen stays open and no
 * join is asked for.
 */
package com.prirotor.mdvr.direct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.CheckBox;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

/** The start screen's "Scan QRcode" reads the recorder's QR code from the camera, joins its Wi-Fi and logs in. */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest {
	private WifiListActivity activity;
	/**
	 * The pending start-for-result request; its intent is reused later to hand the capture
	 * screen's result back to the list activity.
	 */
	private ShadowActivity.IntentForResult scan;
	private CaptureActivity capture;

	@Before
	public void setUp() {
		AppRun.setUp();
		// The phone has one back camera.
		Camera.CameraInfo back = new Camera.CameraInfo();
		back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		ShadowCamera.addCameraInfo(0, back);
		activity = Robolectric.buildActivity(WifiListActivity.class).setup().get();
		AppRun.waitFor(() -> activity.findViewById(R.id.btn_scanQRcode) != null, 5000);
		((CheckBox) activity.findViewById(R.id.deal_checkbox)).setChecked(true);
		activity.findViewById(R.id.btn_scanQRcode).performClick();
		scan = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
		capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
		// The preview's surface comes up.
		SurfaceView preview = capture.findViewById(R.id.preview_view);
		SurfaceHolder holder = preview.getHolder();
		// Robolectric's fake holder never creates a surface by itself, so each registered callback
		// is told here; showCamera then expects the capture screen's camera field to be set.
		for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) callback.surfaceCreated(holder);
	}

	/** Hands the camera's preview callback one NV21 frame: white, with the QR code of text drawn in it unless text is null. */
	private void showCamera(String text) throws Exception {
		Camera camera = ReflectionHelpers.getField(capture, "camera");
		assertNotNull("no camera opened", camera);
		Camera.Size size = camera.getParameters().getPreviewSize();
		// NV21 holds width*height luma bytes followed by half as many interleaved chroma bytes,
		// e.g. a 640x480 preview gives 307200 + 153600 = 460800 bytes.
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		// Luma 235 is video-range white and chroma 128 is neutral, so the frame is plain white.
		Arrays.fill(frame, 0, size.width * size.height, (byte) 235);
		Arrays.fill(frame, size.width * size.height, frame.length, (byte) 128);
		if (text != null) {
			// The code's side is two-thirds of the frame height and it is centred: for 640x480 the
			// side is 320, left is 160 and top is 80.
			BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height * 2 / 3, size.height * 2 / 3);
			int left = (size.width - code.getWidth()) / 2, top = (size.height - code.getHeight()) / 2;
			for (int y = 0; y < code.getHeight(); y++) {
				for (int x = 0; x < code.getWidth(); x++) {
					// Only luma bytes are written; dark modules get 16, video-range black.
					if (code.get(x, y)) frame[(top + y) * size.width + left + x] = 16;
				}
			}
		}
		shadowOf(camera).invokePreviewCallback(frame);
	}

	@Test
	public void scannedCodeJoinsRecorderWifiAndLogsIn() throws Exception {
		showCamera("Coach9");
		assertTrue("scan screen still open", AppRun.waitFor(capture::isFinishing, 5000));
		// Delivers the capture screen's result to the list activity as if the scan screen had
		// returned.
		shadowOf(activity).receiveResult(scan.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
		// The login page asks the platform to join the recorder's network named in the code.
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		assertTrue("no join request", AppRun.waitFor(() -> !shadowOf(cm).getNetworkCallbacks().isEmpty(), 10000));
		// The shadow keeps a static map from each callback to its registration; the first entry's
		// private request field holds the specifier the app asked for.
		Map<ConnectivityManager.NetworkCallback, Object> requests = ReflectionHelpers.getStaticField(ShadowConnectivityManager.class, "networkCallbacks");
		NetworkRequest request = ReflectionHelpers.getField(requests.values().iterator().next(), "request");
		// Scanned text "Coach9" must become the quoted network name "ST-Coach9".
		assertEquals("\"ST-Coach9\"", ((WifiNetworkSpecifier) request.getNetworkSpecifier()).wifiConfiguration.SSID);
		// The platform has joined it: the login goes through by itself.
		Network joined = ShadowNetwork.newInstance(100);
		for (ConnectivityManager.NetworkCallback callback : requests.keySet()) callback.onAvailable(joined);
		WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setSSID("ST-Coach9");
		shadowOf(wifi).setConnectionInfo(info);
		DhcpInfo dhcp = new DhcpInfo();
		dhcp.gateway = dhcp.serverAddress = 0x0100007f;
		shadowOf(wifi).setDhcpInfo(dhcp);
		// Sends connecting then connected, waiting briefly after each so the receiver sees them in
		// that order.
		for (NetworkInfo.DetailedState state : new NetworkInfo.DetailedState[] {NetworkInfo.DetailedState.OBTAINING_IPADDR, NetworkInfo.DetailedState.CONNECTED}) {
			NetworkInfo network = ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true,
					state == NetworkInfo.DetailedState.CONNECTED ? NetworkInfo.State.CONNECTED : NetworkInfo.State.CONNECTING);
			activity.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, network));
			AppRun.waitFor(() -> false, 100);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300)); // the form logs in a moment after the connection
		// Each poll takes the next started intent, so earlier non-main starts are skipped until
		// MainActivity appears or 20 s pass.
		assertTrue("MainActivity not started", AppRun.waitFor(() -> {
			Intent started = shadowOf(activity).getNextStartedActivity();
			return started != null && MainActivity.class.getName().equals(started.getComponent().getClassName());
		}, 20000));
	}

	@Test
	public void frameWithoutCodeKeepsScanning() throws Exception {
		showCamera(null);
		// Gives the decoder 1.5 s with a codeless frame before checking that nothing moved on.
		AppRun.waitFor(() -> false, 1500);
		assertFalse(capture.isFinishing());
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
	}
}
