/*
 * Exercises the GDS/OBD box tool and the green drive screen against the box data held by
 * StandInRecorder under gdsBox and gds. Most tests open GDSToolActivity straight from its Intent,
 * tap a tab, wait for the page's views to exist and fill, type values, and check both the prompt
 * shown and what box() then holds. The OBD upgrade tests write zip packages into the phone's GDS
 * folders with zip, choose one from the popup list with pick, and compare the box's stored MD5
 * with md5 of the image. Live Timer- threads are gathered with timers to show that failed GDS
 * upgrades leave none running once the screen is destroyed.
 */
package com.prirotor.mdvr.direct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prirotor.mdvr.direct.common.Constant;
import com.symetia.gdstool.GDSToolActivity;
import com.symetia.gdstool.fragment.SettingOBDUpgrade;
import com.symetia.netdevice.StandInRecorder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The GDS/OBD box tool, which nothing in the app starts: GDSToolActivity opened from its Intent. */
@RunWith(RobolectricTestRunner.class)
public class GdsToolTest {
	/**
	 * A fresh tool screen for each test, built in setUp; tests that need the main screen log in on
	 * their own.
	 */
	private GDSToolActivity tool;

	@Before
	public void setUp() {
		AppRun.setUp();
		// The activity is built from an explicit Intent after AppRun.setUp, with setup taking it
		// to resumed and visible.
		tool = Robolectric.buildActivity(GDSToolActivity.class, new Intent(RuntimeEnvironment.getApplication(), GDSToolActivity.class)).setup().get();
	}

	@Test
	public void profileShowsBoxValues() {
		// Both the equipment number and the server port are awaited, so the profile has been
		// filled before the other fields are read.
		assertTrue(AppRun.waitFor(() -> "GDS0001".equals(text(R.id.equipmentNum)) && "9999".equals(text(R.id.profile_server_tcp_port)), 5000));
		assertEquals("GDS V1.0.0", text(R.id.systemVersion));
		assertEquals("TEST-001", text(R.id.vehicleName));
		assertEquals("127.0.0.1", text(R.id.profile_server_ip));
		assertEquals("OBD V1.0.0", text(R.id.profile_obdversion_serialversion));
		assertEquals("2026-12-13  8:0:0", text(R.id.systemDate));
	}

	@Test
	public void serverParameterSetIsReadBack() throws Exception {
		tool.findViewById(R.id.params_linearLayout).performClick();
		// The server page's views exist only after the params tab lays it out, so the wait checks
		// for the field before reading its text.
		assertTrue(AppRun.waitFor(() -> tool.findViewById(R.id.settting_server_param_ip_et) != null
				&& "127.0.0.1".equals(text(R.id.settting_server_param_ip_et)), 5000));
		AppRun.type(tool, R.id.settting_server_param_ip_et, "127.0.0.9");
		AppRun.type(tool, R.id.settting_server_param_tcp_et, "7010");
		AppRun.type(tool, R.id.setting_server_param_udp_et, "7011");
		tool.findViewById(R.id.setting_server_param_btn).performClick();
		// This page reports success with the same string as the GPS threshold page.
		String set = tool.getString(R.string.setting_gpsthreshold_setSuccess);
		assertTrue(AppRun.waitFor(() -> set.equals(text(R.id.setting_server_param_prompt)), 5000));
		// Open the server parameters again: the box reads back what was set.
		tool.findViewById(R.id.setting_server_paramter).performClick();
		// Reopening clears the prompt; waiting on an empty prompt and the new IP together shows
		// the fields were read back, not left over from the form.
		assertTrue(AppRun.waitFor(() -> "".equals(text(R.id.setting_server_param_prompt))
				&& "127.0.0.9".equals(text(R.id.settting_server_param_ip_et)), 5000));
		assertEquals("7010", text(R.id.settting_server_param_tcp_et));
		assertEquals("7011", text(R.id.setting_server_param_udp_et));
		// The box keeps the IP under the key IP (domain name), spaces and brackets included.
		assertEquals("127.0.0.9", box().getJSONObject("NetWorkParam").getString("IP (domain name)"));
	}

	@Test
	public void gpsThresholdSetIsStored() throws Exception {
		tool.findViewById(R.id.params_linearLayout).performClick();
		assertTrue(AppRun.waitFor(() -> tool.findViewById(R.id.setting_gps_limit_value) != null, 5000));
		tool.findViewById(R.id.setting_gps_limit_value).performClick();
		assertTrue(AppRun.waitFor(() -> tool.findViewById(R.id.setting_gps_glideair_speed_et) != null
				&& "20".equals(text(R.id.setting_gps_glideair_speed_et)), 5000));
		AppRun.type(tool, R.id.setting_gps_glideair_speed_et, "25");
		AppRun.type(tool, R.id.setting_gps_glideair_enginespeed_et, "800");
		AppRun.type(tool, R.id.setting_gps_glideair_duration_et, "6");
		tool.findViewById(R.id.setting_gps_glideair_btn).performClick();
		String set = tool.getString(R.string.setting_gpsthreshold_setSuccess);
		assertTrue(AppRun.waitFor(() -> set.equals(text(R.id.setting_gps_glideair_prompt)), 5000));
		// The three values land in Thresholds under key 1 as one array, in the order typed: 25,
		// 800, 6.
		assertEquals("[25,800,6]", box().getJSONObject("Thresholds").getJSONArray("1").toString());
	}

	@Test
	public void kickDownThresholdSetIsReadBack() {
		tool.findViewById(R.id.params_linearLayout).performClick();
		assertTrue(AppRun.waitFor(() -> tool.findViewById(R.id.setting_gps_limit_value) != null, 5000));
		tool.findViewById(R.id.setting_gps_limit_value).performClick();
		assertTrue(AppRun.waitFor(() -> tool.findViewById(R.id.setting_gps_kickdownlow_oil) != null
				&& "60".equals(text(R.id.setting_gps_kickdownlow_oil)), 5000));
		AppRun.type(tool, R.id.setting_gps_kickdownlow_oil, "65");
		AppRun.type(tool, R.id.setting_gps_kickdownlow_speed, "45");
		tool.findViewById(R.id.setting_gps_kickdownlow_btn).performClick();
		String set = tool.getString(R.string.setting_gpsthreshold_setSuccess);
		assertTrue(AppRun.waitFor(() -> set.equals(text(R.id.setting_gps_kickdownlow_prompt)), 5000));
		// Open the thresholds again: throttle and speed come back in their own fields.
		tool.findViewById(R.id.setting_gps_limit_value).performClick();
		// The empty prompt shows the page was reopened; the throttle value 65 and the speed 45
		// then come back each in its own field.
		assertTrue(AppRun.waitFor(() -> "".equals(text(R.id.setting_gps_kickdownlow_prompt))
				&& "45".equals(text(R.id.setting_gps_kickdownlow_speed)), 5000));
		assertEquals("65", text(R.id.setting_gps_kickdownlow_oil));
	}

	@Test
	public void registrationWithTooLongProvinceIsMarkedNotSent() throws Exception {
		tool.findViewById(R.id.params_linearLayout).performClick();
		assertTrue(AppRun.waitFor(() -> tool.findViewById(R.id.setting_regist_paramter) != null, 5000));
		tool.findViewById(R.id.setting_regist_paramter).performClick();
		assertTrue(AppRun.waitFor(() -> tool.findViewById(R.id.settting_regist_param_province_et) != null
				&& "44".equals(text(R.id.settting_regist_param_province_et)), 5000));
		// A ten-digit province is refused by the form itself, and the 300 ms pause gives any send
		// time to show up.
		AppRun.type(tool, R.id.settting_regist_param_province_et, "9999999999");
		AppRun.type(tool, R.id.setting_regist_param_vehiclelicense_et, "TEST-002");
		tool.findViewById(R.id.setting_regist_param_btn).performClick();
		AppRun.waitFor(() -> false, 300);
		assertEquals(tool.getString(R.string.invalid_value),
				String.valueOf(((TextView) tool.findViewById(R.id.settting_regist_param_province_et)).getError()));
		// Province 44 and plate TEST-001 still in NetWorkParam show that nothing was sent, not
		// even the valid plate.
		assertEquals(44, box().getJSONObject("NetWorkParam").getInt("Provincial"));
		assertEquals("TEST-001", box().getJSONObject("NetWorkParam").getString("license plate number"));
	}

	@Test
	public void obdUpgradeRunsWithItsFileAndFailsWithout() throws Exception {
		// Two packages: OBD_V2.0 holds a bin, while OBD_NOBIN holds only a text file and is
		// expected to be refused.
		byte[] image = "OBD firmware 2.0".getBytes(StandardCharsets.US_ASCII);
		zip("OBD_V2.0", "obd.bin", image);
		zip("OBD_NOBIN", "engines.txt", "0x01,Diesel".getBytes(StandardCharsets.US_ASCII));
		tool.findViewById(R.id.upgrade_linearLayout).performClick();
		assertTrue(AppRun.waitFor(() -> tool.findViewById(R.id.upgrade_obd_upgrade) != null, 5000));
		tool.findViewById(R.id.upgrade_obd_upgrade).performClick();
		assertTrue(AppRun.waitFor(() -> tool.findViewById(R.id.setting_obd_upgrade_btn) != null, 5000));

		pick("OBD_NOBIN");
		tool.findViewById(R.id.setting_obd_upgrade_btn).performClick();
		// The refusal is read at once, with no wait, so it must be set by the click itself;
		// OBDUpgrade staying absent shows nothing reached the box.
		assertEquals("该OBD文件为错误文件,请选择其他文件!!!", text(R.id.setting_obd_upgrade_prompt));
		assertFalse(box().has("OBDUpgrade"));

		pick("OBD_V2.0");
		tool.findViewById(R.id.setting_obd_upgrade_btn).performClick();
		assertTrue(AppRun.waitFor(() -> "OBD升级成功".equals(text(R.id.setting_obd_upgrade_prompt)), 5000));
		// The box records the MD5 of what it received, so a match with md5(image) shows the bin
		// was sent unchanged.
		assertEquals(md5(image), box().getJSONObject("OBDUpgrade").getString("MD5"));
	}

	@Test
	public void obdUpgradeRefusedAfterAnEarlierOneStaysFailed() throws Exception {
		// A package zipped from a folder: its bin unpacks into a subfolder of the package's temp folder.
		zip("OBD_V2.0", "OBD_V2.0/obd.bin", "OBD firmware 2.0".getBytes(StandardCharsets.US_ASCII));
		// An empty bin for the second run, which is expected to fail.
		zip("OBD_EMPTY", "obd.bin", new byte[0]);
		tool.findViewById(R.id.upgrade_linearLayout).performClick();
		assertTrue(AppRun.waitFor(() -> tool.findViewById(R.id.upgrade_obd_upgrade) != null, 5000));
		tool.findViewById(R.id.upgrade_obd_upgrade).performClick();
		assertTrue(AppRun.waitFor(() -> tool.findViewById(R.id.setting_obd_upgrade_btn) != null, 5000));
		pick("OBD_V2.0");
		tool.findViewById(R.id.setting_obd_upgrade_btn).performClick();
		assertTrue(AppRun.waitFor(() -> "OBD升级成功".equals(text(R.id.setting_obd_upgrade_prompt)), 5000));
		// Six minutes of main looper time let the first upgrade's progress and delayed work run
		// out before the second upgrade starts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));

		// The box refuses an empty image: the upgrade fails, and stays failed as the bar runs on.
		pick("OBD_EMPTY");
		tool.findViewById(R.id.setting_obd_upgrade_btn).performClick();
		assertTrue(AppRun.waitFor(() -> "OBD升级失败".equals(text(R.id.setting_obd_upgrade_prompt)), 5000));
		// A further minute of looper time checks that the failed prompt is not overwritten as the
		// progress bar keeps going.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		assertEquals("OBD升级失败", text(R.id.setting_obd_upgrade_prompt));
		// The recorded OBD version still names OBD_V2.0, so the failed upgrade did not replace the
		// version set by the first.
		assertEquals("OBD_V2.0", MyApp.newInstance().getObdVersion());
	}

	@Test
	public void dataPreviewRowTapOpensItsDetails() {
		tool.findViewById(R.id.preview_linearLayout).performClick();
		// Data preview opens on the OBD row: its details show the box's OBD report (engine speed 145000 in hundredths).
		// The fragment shows a report 100 ms after it comes.
		assertTrue(AppRun.waitFor(() -> {
			// Each poll idles the main looper 100 ms so the fragment's delayed display can run; an
			// engine speed of 145000 hundredths reads 1450.00.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return "1450.00".equals(text(R.id.obd_data_rotation_speed));
		}, 5000));
		// A tap on the IO row (down and up where it is on the screen) opens its details: the box reports IO 5 (IO1 high).
		int[] at = new int[2];
		View row = tool.findViewById(R.id.preview_left_io_status_relativeLayout);
		// getLocationInWindow gives the row's top-left corner in window coordinates; the touch
		// goes 5 px inside it through the decor view, so it is routed down the view tree as a real
		// tap would be.
		row.getLocationInWindow(at);
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			tool.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 5, at[1] + 5, 0));
		}
		assertTrue(AppRun.waitFor(() -> tool.findViewById(R.id.data_preview_io1_highorlow_tv) != null
				&& "高".equals(text(R.id.data_preview_io1_highorlow_tv)), 5000));
	}

	@Test
	public void dataPreviewShowsCalculatedMileageAsMileage() throws Exception {
		// A box whose OBD report gives the mileage in its calculated form.
		JSONObject obd = box().getJSONObject("Reports").getJSONObject("10");
		// The range key is removed so the report carries only the calculated mileage: 7654320
		// hundredths then shows as 76543.20.
		obd.remove("DS_ID_HD_GROSS_VEHICLE_RANGE");
		obd.put("DS_ID_OBD_CALC_MILEAGE", "7654320");
		tool.findViewById(R.id.preview_linearLayout).performClick();
		assertTrue(AppRun.waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return "1450.00".equals(text(R.id.obd_data_rotation_speed));
		}, 5000));
		assertEquals("76543.20", text(R.id.green_drive_obd_all_mileage));
		assertEquals("45678.00", text(R.id.green_drive_obd_all_oil));
	}

	@Test
	public void greenDriveScreenSwitchesPagesAfterLogin() {
		MainActivity main = AppRun.loginToMain();
		// GDSMainActivity is built from an Intent made from the logged-in main screen.
		GDSMainActivity gds = Robolectric.buildActivity(GDSMainActivity.class, new Intent(main, GDSMainActivity.class)).setup().get();
		assertTrue(AppRun.waitFor(() -> gds.findViewById(R.id.base_info_gds_version) != null
				&& "GDS V1.0.0".equals(((TextView) gds.findViewById(R.id.base_info_gds_version)).getText().toString()), 5000));
		gds.findViewById(R.id.green_drive_sixaxis_data).performClick();
		// The page switch is checked both ways: the six-axis field appears and the base info field
		// is gone.
		assertTrue(AppRun.waitFor(() -> gds.findViewById(R.id.sixaxis_data_axis_x) != null && gds.findViewById(R.id.base_info_gds_version) == null, 5000));
		AppRun.closeMain();
	}

	@Test
	public void recreatedToolLeavesNoReceiverBehind() {
		ActivityController<GDSToolActivity> rotated = Robolectric.buildActivity(GDSToolActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), GDSToolActivity.class)).setup();
		// recreate destroys the first instance and builds a new one, so any receiver the destroyed
		// screen left registered would appear in the count below.
		rotated.recreate();
		// Two screens live (the one set up and the re-created one), one receiver each: none of the destroyed one.
		assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("com.symetia.gdstool.direct.exit")).size());
	}

	/** Opens the file list and taps the named upgrade package, as a user picks it. */
	private void pick(String name) {
		tool.findViewById(R.id.setting_obd_upgrade_ly).performClick();
		// getLatestPopupWindow returns the package list the click has just opened.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView list = popup.getContentView().findViewById(R.id.listview);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Every entry equal to the name is clicked; the text check below confirms which
			// package ended up chosen.
			if (name.equals(list.getAdapter().getItem(i))) {
				list.performItemClick(null, i, i);
			}
		}
		AppRun.waitFor(() -> false, 200);
		assertEquals(name, text(R.id.setting_obd_upgrade_tv));
	}

	private static void zip(String name, String entry, byte[] content) throws Exception {
		// Packages go in GDS/OneMachine/obd/ under the SD card root, the folder whose contents
		// pick expects to see listed.
		File dir = new File(Constant.SDCARD_ROOT_PATH + "GDS/OneMachine/obd/");
		dir.mkdirs();
		// Each call writes a one-entry zip named after the package; try-with-resources closes the
		// stream, so the file is complete before the tool reads it.
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(dir, name + ".zip")))) {
			out.putNextEntry(new ZipEntry(entry));
			out.write(content);
			out.closeEntry();
		}
	}

	private static String md5(byte[] data) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
			// Each digest byte is masked to 0 to 255 and written as two lowercase hex digits,
			// giving the 32-character form the box stores.
			hex.append(String.format("%02x", b & 0xFF));
		}
		return hex.toString();
	}

	private static JSONObject box() throws Exception {
		// gdsBox is the box's part of StandInRecorder's data; tests read it and may also change
		// it, as the mileage test does.
		return StandInRecorder.data().getJSONObject("gdsBox");
	}

	private String text(int id) {
		// Fails with a ClassCastException if the view is not a TextView, and with a
		// NullPointerException if it is not laid out yet, which is why callers wait for the view
		// first.
		return ((TextView) tool.findViewById(id)).getText().toString();
	}

	@Test
	public void greenDriveGdsUpgradeWaitsForTheBoxVersion() throws Exception {
		// A box that answers the version query without a version, and a GDS image in the phone's GDS/Upgrade folder.
		StandInRecorder.data().getJSONObject("gds").remove("GetGDSVersion");
		File dir = new File(Constant.SDCARD_ROOT_PATH + "GDS/Upgrade/");
		dir.mkdirs();
		Files.write(new File(dir, "GDS_V2.CRC").toPath(), "GDS firmware 2.0".getBytes(StandardCharsets.US_ASCII));
		MainActivity main = AppRun.loginToMain();
		GDSMainActivity gds = Robolectric.buildActivity(GDSMainActivity.class, new Intent(main, GDSMainActivity.class)).setup().get();
		pickGdsImage(gds);
		// Upgrade pressed before the running version is known: the screen refuses it and stays up.
		gds.findViewById(R.id.setting_gds_upgrade_btn).performClick();
		AppRun.waitFor(() -> false, 300);
		// The screen shows this prompt and sends nothing, so no GDSUpgrade entry appears in the
		// box.
		assertEquals("GDS版本一致,请选择其他版本升级...", ((TextView) gds.findViewById(R.id.setting_gpd_upgrade_hasfile)).getText().toString());
		assertFalse(box().has("GDSUpgrade"));
		AppRun.closeMain();
	}

	@Test
	public void greenDriveFailedGdsUpgradesLeaveNoRestartTimerBehind() throws Exception {
		// An empty GDS image, which the box refuses: each refused upgrade has the screen ask the box to restart.
		File dir = new File(Constant.SDCARD_ROOT_PATH + "GDS/Upgrade/");
		dir.mkdirs();
		// Opening and closing a stream creates the empty CRC image.
		new FileOutputStream(new File(dir, "GDS_EMPTY.CRC")).close();
		ActivityController<GDSMainActivity> screen = Robolectric.buildActivity(GDSMainActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), GDSMainActivity.class)).setup();
		GDSMainActivity gds = screen.get();
		// Timer threads alive before the page opens; any started afterwards must be gone by the
		// checks below.
		Set<Thread> before = timers();
		pickGdsImage(gds);
		// The page polls the box for its running version, and upgrades wait for it; the poll ends once it came.
		assertTrue(AppRun.waitFor(() -> before.containsAll(timers()), 10000));
		// Upgrade pressed twice: two refusals, then the screen is left.
		gds.findViewById(R.id.setting_gds_upgrade_btn).performClick();
		gds.findViewById(R.id.setting_gds_upgrade_btn).performClick();
		TextView prompt = gds.findViewById(R.id.setting_gpd_upgrade_prompt);
		assertTrue(AppRun.waitFor(() -> "升级失败,请重试!".equals(prompt.getText().toString()), 5000));
		AppRun.waitFor(() -> false, 300);
		// pause, stop and destroy take the screen down; any restart timer a refusal started must
		// then end within 2 s.
		screen.pause().stop().destroy();
		assertTrue(AppRun.waitFor(() -> before.containsAll(timers()), 2000));
	}

	/** Opens the green drive GDS upgrade page and picks the first image of the phone's GDS/Upgrade folder. */
	private static void pickGdsImage(GDSMainActivity gds) {
		gds.findViewById(R.id.green_drive_gds_upgrade).performClick();
		assertTrue(AppRun.waitFor(() -> gds.findViewById(R.id.setting_gds_upgrade_btn) != null, 5000));
		gds.findViewById(R.id.setting_gds_upgrade_ly).performClick();
		ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
		// Item 0 is the first file in the popup, so the folder is expected to hold only the image
		// the test wrote.
		list.performItemClick(null, 0, 0);
	}

	private static Set<Thread> timers() {
		Set<Thread> timers = new HashSet<>();
		// Threads a java.util.Timer creates by default are named Timer- with a number, and only
		// live ones are counted.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().startsWith("Timer-") && thread.isAlive()) timers.add(thread);
		}
		return timers;
	}

	@Test
	public void greenDriveObdUpgradeOffersTheZipPackages() throws Exception {
		// The OBD calibration package the user put in the phone's GDS/Upgrade folder: a zip holding its bin.
		byte[] image = "OBD firmware 3.0".getBytes(StandardCharsets.US_ASCII);
		File dir = new File(Constant.SDCARD_ROOT_PATH + "GDS/Upgrade/");
		dir.mkdirs();
		// Unlike zip, this writes into GDS/Upgrade/, the folder the green drive OBD page lists.
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(dir, "OBD_V3.0.zip")))) {
			out.putNextEntry(new ZipEntry("obd.bin"));
			out.write(image);
			out.closeEntry();
		}
		MainActivity main = AppRun.loginToMain();
		GDSMainActivity gds = Robolectric.buildActivity(GDSMainActivity.class, new Intent(main, GDSMainActivity.class)).setup().get();
		gds.findViewById(R.id.green_drive_obd_upgrade).performClick();
		assertTrue(AppRun.waitFor(() -> gds.findViewById(R.id.setting_obd_upgrade_btn) != null, 5000));
		// The package list offers the zip by its name; picking it and tapping upgrade sends its bin to the box.
		gds.findViewById(R.id.setting_obd_upgrade_ly).performClick();
		ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
		int at = -1;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// The last matching index is kept; -1 means the zip was not offered.
			if ("OBD_V3.0".equals(list.getAdapter().getItem(i))) at = i;
		}
		assertTrue("OBD_V3.0 not offered", at >= 0);
		list.performItemClick(null, at, at);
		gds.findViewById(R.id.setting_obd_upgrade_btn).performClick();
		TextView prompt = gds.findViewById(R.id.setting_obd_upgrade_prompt);
		// The current prompt text is the assertion message, so a failed wait shows what the screen
		// said instead.
		assertTrue(prompt.getText().toString(), AppRun.waitFor(() -> "OBD升级成功".equals(prompt.getText().toString()), 5000));
		assertEquals(md5(image), box().getJSONObject("OBDUpgrade").getString("MD5"));
		AppRun.closeMain();
	}
}
