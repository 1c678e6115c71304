package com.prirotor.mdvr.direct;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.prirotor.mdvr.direct.common.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** Jobs 12 and 13: on-device maintenance from Profile > Operations, and the maintenance platform. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MaintenanceCamera.class)
public class MaintenanceTest {
	@Before
	public void setUp() {
		AppRun.setUp();
		MaintenanceCamera.install();
	}

	/** Profile > Operations, logged in to maintenance as maintainer (port 9999 of the address the recorder names). */
	private MainActivity operations() {
		MainActivity main = AppRun.loginToMain();
		main.findViewById(R.id.profile_linearLayout).performClick();
		AppRun.waitFor(() -> false, 300);
		main.findViewById(R.id.profile_left_operations_relativeLayout).performClick();
		assertTrue(AppRun.waitFor(() -> main.findViewById(R.id.btn_operations_maintain_login) != null, 5000));
		AppRun.waitFor(() -> false, 1500);
		main.findViewById(R.id.btn_operations_maintain_login).performClick();
		AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 3000);
		Dialog login = ShadowDialog.getLatestDialog();
		((EditText) login.findViewById(R.id.et_operations_username)).setText("maintainer");
		((EditText) login.findViewById(R.id.et_operations_pwd)).setText("maintainer");
		((EditText) login.findViewById(R.id.et_operations_port)).setText("9999");
		login.findViewById(R.id.btn_operations_login).performClick();
		assertTrue(AppRun.waitFor(() -> main.getString(R.string.tv_operations_login_verify_success).equals(ShadowToast.getTextOfLatestToast()), 10000));
		return main;
	}

	@Test
	public void verifyShowsRecorderValues() {
		MainActivity main = operations();
		main.findViewById(R.id.btn_operations_devices_verify).performClick();
		// The recorder's check (params.json MAINTAIN): fault 1 (GPS invalid), two channels recording, an SD card.
		assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_operations_record_normal) != null, 10000));
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_operations_record_normal).performClick();
		AppRun.waitFor(() -> false, 500);
		String screen = AppRun.screenText(main);
		assertTrue(screen, screen.contains(main.getString(R.string.GPSINVA) + "\n") && screen.contains(main.getString(R.string.channel) + "2\n")
				&& screen.contains(main.getString(R.string.opertaions_recording)));
		AppRun.closeMain();
	}

	@Test
	public void snapshotAndPhotoAreSaved() {
		MainActivity main = operations();
		// Snapshot: the channels' pictures from the recorder, saved as evidence.
		main.findViewById(R.id.btn_operations_camera_snot).performClick();
		assertTrue(AppRun.waitFor(() -> main.findViewById(R.id.btn_screenshot_capture) != null, 5000));
		AppRun.waitFor(() -> false, 1000);
		main.findViewById(R.id.btn_screenshot_capture).performClick();
		assertTrue(AppRun.waitFor(() -> count(Constant.SAVE_SNOPSHOT_FILES_PATH) > 0, 15000));
		// Photo: the phone's camera takes one.
		main.findViewById(R.id.btn_screenshot_return).performClick();
		AppRun.waitFor(() -> false, 500);
		main.findViewById(R.id.btn_operates_maintain_take_picture).performClick();
		assertTrue(AppRun.waitFor(() -> main.findViewById(R.id.btn_takepic_takepic) != null, 5000));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the page opens the camera after a delay
		main.findViewById(R.id.btn_takepic_takepic).performClick();
		assertTrue(AppRun.waitFor(() -> count(Constant.getMaintainCameraDirPath()) > 0, 10000));
		AppRun.closeMain();
	}

	private static int count(String dir) {
		String[] files = new File(dir).list();
		return files == null ? 0 : files.length;
	}
}
