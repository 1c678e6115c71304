package com.prirotor.mdvr.direct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.prirotor.mdvr.direct.VersionUpgradeEntity.multiUpgrade.soundLightAlarm.B3MultiSLAUpgradeActivity;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.fragment.FragmenHWConfigDialog;
import com.prirotor.mdvr.direct.fragment.FragmentCommonDialog;
import com.prirotor.mdvr.direct.fragment.FragmentIPCUpgradeDialog;
import com.prirotor.mdvr.direct.fragment.FragmentUpgradeLoadingDialog;
import com.prirotor.mdvr.direct.versions.VersionManager;
import com.symetia.netdevice.StandInRecorder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The Profile tab: device status and storage, firmware and camera upgrades, hardware-config table, green driving. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
	private MainActivity main;

	@Before
	public void setUp() {
		AppRun.setUp();
		main = AppRun.loginToMain();
		main.findViewById(R.id.profile_linearLayout).performClick();
		AppRun.waitFor(() -> false, 300);
	}

	@After
	public void tearDown() {
		AppRun.closeMain();
	}

	@Test
	public void baseInfoShowsRecorderStatus() throws Exception {
		// Base info is the row the Profile tab opens on. Its server tab reads the recorder's server status.
		tab(R.string.server_status).performClick();
		assertTrue(screen(), AppRun.waitFor(() -> screen().contains("127.0.0.1\n") && screen().contains("9999\n"), 10000));
		// The realtime tab shows what the recorder pushes in UPLOADGPSINFO while uploads are on:
		// voltage 2412 and speed 4500 (hundredths) in params.json; and its fault report, here fault 1 (no position).
		StandInRecorder.status().getJSONObject("FAULTREPORT").getJSONObject("RESPONSE").getJSONObject("INFO").put("F", new JSONArray("[{\"I\":1}]"));
		tab(R.string.realtime_fault).performClick();
		assertTrue(screen(), AppRun.waitFor(() -> screen().contains("24.12 ") && screen().contains("45.00 "), 10000));
		assertTrue(screen(), AppRun.waitFor(() -> screen().contains("GPS fault\nNo position information\n"), 5000));
	}

	@Test
	public void obdTabShowsRecorderObdData() {
		// The recorder pushes its OBD reading in UPLOADGPSINFO (params.json: speed 6000, engine speed 180000, gear 3).
		tab(R.string.obd_data).performClick();
		assertTrue(screen(), AppRun.waitFor(() -> screen().contains("60.00 km/h\n") && screen().contains("1800.00 rpm\n"), 10000));
		assertTrue(screen().contains(main.getString(R.string.obd_gr) + "\n3\n"));
	}

	@Test
	public void greenDriveObdTabShowsRecorderObdData() {
		// Green driving > OBD data lists what the recorder pushes in UPLOADGPSINFO's OBD (S 6000, R 180000: hundredths).
		main.findViewById(R.id.profile_left_green_driving_relativeLayout).performClick();
		assertTrue(AppRun.waitFor(() -> main.findViewById(R.id.green_drive_obd_data) != null, 5000));
		main.findViewById(R.id.green_drive_obd_data).performClick();
		String speed = main.getString(R.string.green_drive_obd_obd_speed) + "\n60.00\n";
		String rotation = main.getString(R.string.obd_data_rotation_speed) + "\n1800.00\n";
		assertTrue(screen(), AppRun.waitFor(() -> screen().contains(speed) && screen().contains(rotation), 10000));
		// Six-axis data: each value under its label, the adjust button labelled.
		main.findViewById(R.id.green_drive_sixaxis_data).performClick();
		String x = main.getString(R.string.zhou_X) + "\n", adjust = main.getString(R.string.zhou_unit_adjust) + "\n";
		assertTrue(screen(), AppRun.waitFor(() -> screen().contains(adjust + x) && screen().contains(main.getString(R.string.zhou_AZ) + "\n"), 5000));
	}

	@Test
	public void formatDiskRunsToItsEnd() throws Exception {
		main.findViewById(R.id.profile_left_storage_device_relativeLayout).performClick();
		assertTrue(AppRun.waitFor(() -> screen().contains(main.getString(R.string.hard_disk)), 10000));
		main.findViewById(R.id.storage_device_formatting_imageview).performClick();
		DialogFragment confirm = dialog(FragmentCommonDialog.class);
		confirm.getDialog().findViewById(R.id.common_ok_btn).performClick();
		String done = main.getString(R.string.error_code_success);
		assertTrue(screen(), AppRun.waitFor(() -> screen().contains("100%") && screen().contains(done), 15000));
		assertEquals(0, StandInRecorder.status().getJSONObject("LAST_FORMAT").getJSONObject("RESPONSE").getInt("INDEX"));
	}

	@Test
	public void firmwareUpgradeRunsToItsEnd() throws IOException {
		// The user puts the upgrade file on the recorder's USB disk; the recorder upgrades from there.
		try (FileOutputStream out = new FileOutputStream(new File(StandInRecorder.usbDir(), "firmware.bin"))) {
			out.write("firmware V1.0.1".getBytes());
		}
		View row = openFirmwareRow();
		row.findViewById(R.id.img_upgrade_1).performClick();
		dialog(FragmentCommonDialog.class).getDialog().findViewById(R.id.common_ok_btn).performClick();
		assertTrue(AppRun.waitFor(() -> find(main.getSupportFragmentManager(), FragmentUpgradeLoadingDialog.class) != null, 5000));
		// The recorder upgrades, restarts and comes back; the next progress tick (18 s) sees it online.
		assertTrue(screen(), AppRun.waitFor(() -> screen().contains("V1.0.1 T20261210"), 30000));
		assertEquals(main.getString(R.string.error_code_success), ((TextView) row.findViewById(R.id.text_error_1)).getText().toString());
		assertNull(find(main.getSupportFragmentManager(), FragmentUpgradeLoadingDialog.class));
	}

	@Test
	public void firmwareUpgradeWithoutFileShowsError() {
		new File(StandInRecorder.usbDir(), "firmware.bin").delete();
		View row = openFirmwareRow();
		row.findViewById(R.id.img_upgrade_1).performClick();
		dialog(FragmentCommonDialog.class).getDialog().findViewById(R.id.common_ok_btn).performClick();
		String error = main.getString(R.string.error_code_file_is_not_exist);
		TextView text = row.findViewById(R.id.text_error_1);
		assertTrue(AppRun.waitFor(() -> error.equals(text.getText().toString()), 10000));
		assertFalse(screen().contains("V1.0.1 T20261210"));
	}

	@Test
	public void hwConfigPasswordChangeIsStoredByRecorder() throws Exception {
		main.findViewById(R.id.profile_left_hwconfig_table_relativeLayout).performClick();
		AppRun.waitFor(() -> false, 300);
		main.findViewById(R.id.hwconfig_super_btn).performClick();
		FragmenHWConfigDialog login = dialog(FragmenHWConfigDialog.class);
		((EditText) login.getDialog().findViewById(R.id.hwconfig_super_input_password_et)).setText("000000");
		login.getDialog().findViewById(R.id.hwconfig_super_input_ok_btn).performClick();
		// The recorder refuses its initial password, so the app opens the change-password dialog.
		FragmenHWConfigDialog[] edit = new FragmenHWConfigDialog[1];
		assertTrue(AppRun.waitFor(() -> (edit[0] = find(main.getSupportFragmentManager(), FragmenHWConfigDialog.class)) != null
				&& edit[0] != login && edit[0].getDialog() != null, 10000));
		View view = edit[0].getDialog().getWindow().getDecorView();
		((EditText) view.findViewById(R.id.hwconfig_super_old_password_et)).setText("000000");
		((EditText) view.findViewById(R.id.hwconfig_super_new_password_et)).setText("246810");
		((EditText) view.findViewById(R.id.hwconfig_super_sure_password_et)).setText("246810");
		view.findViewById(R.id.hwconfig_super_input_ok_btn).performClick();
		String success = main.getString(R.string.hwconfig_edit_password_success);
		assertTrue(AppRun.waitFor(() -> success.equals(ShadowToast.getTextOfLatestToast()), 10000));
		JSONObject account = StandInRecorder.status().getJSONObject("HWPASSWORD").getJSONObject("RESPONSE");
		assertEquals("246810", account.getString("PWD"));
	}

	@Test
	public void greenDriveRemoteExportWritesGdsConfigToPhone() throws Exception {
		File exported = new File(Constant.SDCARD_ROOT_PATH + "GDS/MDVR/Config/config.gdp");
		exported.delete();
		main.findViewById(R.id.profile_left_green_driving_relativeLayout).performClick();
		assertTrue(AppRun.waitFor(() -> main.findViewById(R.id.green_drive_import_confile) != null, 5000));
		main.findViewById(R.id.green_drive_import_confile).performClick();
		main.findViewById(R.id.remote_export_config_imageview).performClick();
		dialog(FragmentCommonDialog.class).getDialog().findViewById(R.id.common_ok_btn).performClick();
		// The recorder exports its GDS configuration to the path on the phone the page gives it.
		TextView result = main.findViewById(R.id.remote_export_config_error_info_textview);
		String done = main.getString(R.string.error_code_task_complete);
		assertTrue(result.getText().toString(), AppRun.waitFor(() -> done.equals(result.getText().toString()), 15000));
		assertEquals(StandInRecorder.status().getJSONObject("EXPORT_GDS").toString(),
				new String(Files.readAllBytes(exported.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void greenDriveRemoteGdsAndObdUpgradesRunFromPhoneFiles() throws Exception {
		// The GDS upgrade file on the phone, the one the page offers; the recorder upgrades the box from it.
		File crc = new File(Constant.SDCARD_ROOT_PATH + "GDS/MDVR/OBD/GDS_V2.CRC");
		crc.getParentFile().mkdirs();
		Files.write(crc.toPath(), "GDS firmware 2".getBytes(StandardCharsets.US_ASCII));
		main.findViewById(R.id.profile_left_green_driving_relativeLayout).performClick();
		assertTrue(AppRun.waitFor(() -> main.findViewById(R.id.green_drive_gds_upgrade) != null, 5000));
		main.findViewById(R.id.green_drive_gds_upgrade).performClick();
		((Spinner) main.findViewById(R.id.gds_upgrade_type_sp)).setSelection(1);
		main.findViewById(R.id.btn_gds_upgrade).performClick();
		dialog(FragmentCommonDialog.class).getDialog().findViewById(R.id.common_ok_btn).performClick();
		TextView result = main.findViewById(R.id.gds_upgrade_error_prompt_tv);
		String done = main.getString(R.string.error_code_task_complete);
		assertTrue(result.getText().toString(), AppRun.waitFor(() -> done.equals(result.getText().toString()), 15000));
		assertEquals("GDS firmware 2", new String(Files.readAllBytes(crc.toPath()), StandardCharsets.US_ASCII));
		// OBD upgrade: the calibration package on the phone (its bin and engine types); a tap on Ok starts it.
		File obd = new File(Constant.SDCARD_ROOT_PATH + "GDS/MDVR/OBD/OBD_V2.zip");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(obd))) {
			zip.putNextEntry(new ZipEntry("obd.bin"));
			zip.write("OBD firmware 2".getBytes(StandardCharsets.US_ASCII));
			zip.putNextEntry(new ZipEntry("engines.txt"));
			zip.write("1A,Diesel".getBytes(StandardCharsets.US_ASCII));
		}
		main.findViewById(R.id.green_drive_obd_upgrade).performClick();
		View ok = main.findViewById(R.id.ok_button);
		assertTrue(AppRun.waitFor(() -> ok.getHeight() > 0, 5000));
		// The page scrolls under the page list: drag it up from its bottom edge, then tap Ok where it now is.
		View page = (View) ok.getParent().getParent();
		int[] at = new int[2];
		page.getLocationInWindow(at);
		touch(MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + page.getHeight() - 5, 0);
		for (int i = 1; i <= 20; i++) touch(MotionEvent.ACTION_MOVE, at[0] + 5, at[1] + page.getHeight() - 5 - 100 * i, i);
		touch(MotionEvent.ACTION_UP, at[0] + 5, at[1] + page.getHeight() - 2005, 20);
		AppRun.waitFor(() -> false, 300);
		ok.getLocationInWindow(at);
		touch(MotionEvent.ACTION_DOWN, at[0] + ok.getWidth() / 2, at[1] + ok.getHeight() / 2, 21);
		touch(MotionEvent.ACTION_UP, at[0] + ok.getWidth() / 2, at[1] + ok.getHeight() / 2, 21);
		dialog(FragmentCommonDialog.class).getDialog().findViewById(R.id.common_ok_btn).performClick();
		TextView obdResult = main.findViewById(R.id.obd_upgrade_error_result_tv);
		assertTrue(obdResult.getText().toString(), AppRun.waitFor(() -> done.equals(obdResult.getText().toString()), 15000));
		assertTrue(StandInRecorder.status().getJSONObject("UPGRADED").getJSONObject("RESPONSE").getBoolean("OBD"));
		// The engine type picked ("1A,Diesel": hex 1A) reaches the recorder's OBD task.
		assertEquals(0x1A, StandInRecorder.status().getJSONObject("LAST_REMOTEUPGRADE").getJSONObject("RESPONSE").getInt("PARAM"));
	}

	@Test
	public void ipcUpgradeOfOneCameraRunsToItsEnd() throws Exception {
		// The camera upgrade file is on the recorder's USB disk.
		Files.write(new File(StandInRecorder.usbDir(), "ipc.bin").toPath(), "IPC V1.0.1".getBytes());
		main.findViewById(R.id.profile_left_version_info_relativeLayout).performClick();
		View[] title = new View[1];
		assertTrue(AppRun.waitFor(() -> (title[0] = viewWithText(main.getWindow().getDecorView(), main.getString(R.string.ipc_name))) != null, 10000));
		((View) title[0].getParent()).findViewById(R.id.img_upgrade_1).performClick();
		FragmentIPCUpgradeDialog ipc = dialog(FragmentIPCUpgradeDialog.class);
		ListView list = ipc.getDialog().findViewById(R.id.ipc_listview);
		// The recorder's three enabled cameras (REDEV), each with its version.
		assertTrue(AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3, 10000));
		View second = list.getAdapter().getView(1, null, list);
		assertEquals("IPC V1.0.0", ((TextView) second.findViewById(R.id.ipc_upgrade_current_version_tv)).getText().toString());
		((CheckBox) second.findViewById(R.id.ipc_upgrade_cb)).setChecked(true);
		ipc.getDialog().findViewById(R.id.ipc_upgrade_ok).performClick();
		dialog(FragmentCommonDialog.class).getDialog().findViewById(R.id.common_ok_btn).performClick();
		// The recorder upgrades camera 2 and pushes its result; the dialog shows it on that row only.
		String success = main.getString(R.string.error_code_success);
		assertTrue(AppRun.waitFor(() -> success.equals(resultText(list, 1)), 20000));
		assertEquals("", resultText(list, 0));
		assertTrue(StandInRecorder.status().getJSONObject("UPGRADED").getJSONObject("RESPONSE").getBoolean("UPGRADE_IPC"));
	}

	@Test
	public void ipcUpgradeRefusedByRecorderEndsAtOnce() throws Exception {
		// No camera upgrade file on the recorder's USB disk: the recorder refuses the upgrade, so no result event follows.
		new File(StandInRecorder.usbDir(), "ipc.bin").delete();
		main.findViewById(R.id.profile_left_version_info_relativeLayout).performClick();
		View[] title = new View[1];
		assertTrue(AppRun.waitFor(() -> (title[0] = viewWithText(main.getWindow().getDecorView(), main.getString(R.string.ipc_name))) != null, 10000));
		((View) title[0].getParent()).findViewById(R.id.img_upgrade_1).performClick();
		FragmentIPCUpgradeDialog ipc = dialog(FragmentIPCUpgradeDialog.class);
		ListView list = ipc.getDialog().findViewById(R.id.ipc_listview);
		assertTrue(AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3, 10000));
		((CheckBox) list.getAdapter().getView(1, null, list).findViewById(R.id.ipc_upgrade_cb)).setChecked(true);
		ipc.getDialog().findViewById(R.id.ipc_upgrade_ok).performClick();
		dialog(FragmentCommonDialog.class).getDialog().findViewById(R.id.common_ok_btn).performClick();
		// The refusal shows on that row and the upgrading view closes at once, not after the 30-minute overtime.
		View loading = ipc.getDialog().findViewById(R.id.loading_layout);
		assertTrue(AppRun.waitFor(() -> loading.getVisibility() == View.GONE, 15000));
		assertEquals(main.getString(R.string.error_code_file_is_not_exist), resultText(list, 1));
	}

	@Test
	public void cp4UpgradeEndsInSuccessOnceRecorderIsBack() throws Exception {
		// The CP4 upgrade file is on the recorder's USB disk.
		Files.write(new File(StandInRecorder.usbDir(), "cp4.bin").toPath(), "CP4 C1.1".getBytes());
		main.findViewById(R.id.profile_left_version_info_relativeLayout).performClick();
		View[] title = new View[1];
		assertTrue(AppRun.waitFor(() -> (title[0] = viewWithText(main.getWindow().getDecorView(), main.getString(R.string.cp4_version))) != null, 10000));
		View row = (View) title[0].getParent();
		row.findViewById(R.id.img_upgrade_1).performClick();
		dialog(FragmentCommonDialog.class).getDialog().findViewById(R.id.common_ok_btn).performClick();
		// The recorder upgrades its CP4 and restarts; the next progress tick (18 s) sees it online.
		TextView result = row.findViewById(R.id.text_error_1);
		String success = main.getString(R.string.error_code_success);
		assertTrue(result.getText().toString(), AppRun.waitFor(() -> success.equals(result.getText().toString()), 30000));
		assertTrue(StandInRecorder.status().getJSONObject("UPGRADED").getJSONObject("RESPONSE").getBoolean("UPGRADE_CP4"));
	}

	@Test
	public void batchSoundLightAlarmUpgradeEndsInSuccess() {
		main.findViewById(R.id.profile_left_version_info_relativeLayout).performClick();
		View[] title = new View[1];
		assertTrue(AppRun.waitFor(() -> (title[0] = viewWithText(main.getWindow().getDecorView(), main.getString(R.string.sound_light_alarm_inside))) != null, 10000));
		((View) title[0].getParent()).findViewById(R.id.img_upgrade_1).performClick();
		Intent started = Shadows.shadowOf(main).getNextStartedActivity();
		Activity sla = Robolectric.buildActivity(B3MultiSLAUpgradeActivity.class, started).setup().get();
		// The recorder's two built-in alarms (ALLVERSION: IAT), left and right.
		ViewGroup alarms = sla.findViewById(R.id.tabLayout);
		assertTrue(AppRun.waitFor(() -> alarms.getChildCount() == 2, 10000));
		((CheckBox) alarms.getChildAt(1).findViewById(R.id.checkbox)).setChecked(true);
		sla.findViewById(R.id.ok_btn).performClick();
		// The recorder upgrades the right one and reports it complete; only that row shows it.
		String complete = sla.getString(R.string.error_code_task_complete);
		assertTrue(AppRun.waitFor(() -> complete.equals(text(alarms.getChildAt(1), R.id.text_result)), 10000));
		assertEquals("", text(alarms.getChildAt(0), R.id.text_result));
		sla.finish();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static String resultText(ListView list, int row) {
		View view = list.getAdapter().getView(row, null, list);
		return ((TextView) view.findViewById(R.id.ipc_upgrade_result_tv)).getText().toString();
	}

	/** A base info tab: the view holding its title. */
	private View tab(int title) {
		return (View) viewWithText(main.getWindow().getDecorView(), main.getString(title)).getParent();
	}

	/** One touch event where the user's finger is on the screen; time in seconds. */
	private void touch(int action, int x, int y, int time) {
		main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, time * 1000L, action, x, y, 0));
	}

	private String screen() {
		return AppRun.screenText(main);
	}

	/** Opens Profile > Version and returns the firmware row once it shows the recorder's firmware version. */
	private View openFirmwareRow() {
		main.findViewById(R.id.profile_left_version_info_relativeLayout).performClick();
		assertTrue(screen(), AppRun.waitFor(() -> screen().contains("V1.0.0 T20261201"), 10000));
		View title = viewWithText(main.getWindow().getDecorView(), main.getString(R.string.firmware_version));
		return (View) title.getParent();
	}

	private <T extends DialogFragment> T dialog(Class<T> type) {
		Object[] found = new Object[1];
		AppRun.waitFor(() -> (found[0] = find(main.getSupportFragmentManager(), type)) != null, 5000);
		assertNotNull("no " + type.getSimpleName(), found[0]);
		return type.cast(found[0]);
	}

	/** The shown fragment of that type among the activity's fragments and their children. */
	private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
		for (Fragment fragment : manager.getFragments()) {
			if (fragment == null || !fragment.isAdded()) continue;
			if (type.isInstance(fragment)) return type.cast(fragment);
			T child = find(fragment.getChildFragmentManager(), type);
			if (child != null) return child;
		}
		return null;
	}

	private static View viewWithText(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) return null;
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}

	@Test
	public void othersTabShowsVoltageWhenReportHasNoSpeed() throws Exception {
		// version.xml of a product with the Others tab (common_base_showBaseIfoAccPauseInOthersTab) turns it on.
		boolean asShipped = VersionManager.common_base_showBaseIfoAccPauseInOthersTab;
		VersionManager.common_base_showBaseIfoAccPauseInOthersTab = true;
		try {
			AppRun.closeMain();
			main = AppRun.loginToMain();
			main.findViewById(R.id.profile_linearLayout).performClick();
			// The recorder's status report carries no speed (DS without SP); voltage 2412 is in hundredths.
			StandInRecorder.status().getJSONObject("UPLOADGPSINFO").getJSONObject("RESPONSE").getJSONObject("DS").remove("SP");
			assertTrue(AppRun.waitFor(() -> viewWithText(main.getWindow().getDecorView(), main.getString(R.string.others)) != null, 5000));
			tab(R.string.others).performClick();
			assertTrue(screen(), AppRun.waitFor(() -> screen().contains(main.getString(R.string.device_status_voltage) + "\n24.12 V\n"), 10000));
		} finally {
			VersionManager.common_base_showBaseIfoAccPauseInOthersTab = asShipped;
		}
	}

	@Test
	public void modulesPageLeftBeforeItsRequestsRanTurnsUploadsOff() throws Exception {
		// Base info has turned the recorder's status uploads on.
		assertTrue(AppRun.waitFor(this::uploading, 10000));
		// The recorder answers slowly: the app's queued requests wait while the user opens Modules and goes on to Storage.
		CountDownLatch slow = new CountDownLatch(1);
		Constant.mSingleExecutorServiceToGetConfig.execute(() -> {
			try {
				slow.await();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		});
		main.findViewById(R.id.profile_left_device_module_relativeLayout).performClick();
		AppRun.waitFor(() -> false, 300);
		main.findViewById(R.id.profile_left_storage_device_relativeLayout).performClick();
		AppRun.waitFor(() -> false, 300);
		slow.countDown();
		Constant.mSingleExecutorServiceToGetConfig.submit(() -> null).get(10, TimeUnit.SECONDS);
		// Neither page that asked for uploads is shown any more: they are off.
		assertFalse(uploading());
	}

	@Test
	public void pagesLeftForStorageKeepUploadsOffWhenAppReturns() throws Exception {
		// The user looks at Modules, then goes on to Storage: the pages that asked for uploads are hidden, uploads are off.
		main.findViewById(R.id.profile_left_device_module_relativeLayout).performClick();
		assertTrue(AppRun.waitFor(this::uploading, 10000));
		AppRun.waitFor(() -> false, 500);
		main.findViewById(R.id.profile_left_storage_device_relativeLayout).performClick();
		assertTrue(AppRun.waitFor(() -> !uploading(), 10000));
		// The app goes to the background and comes back, still on Storage.
		Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
		instrumentation.callActivityOnPause(main);
		instrumentation.callActivityOnStop(main);
		instrumentation.callActivityOnStart(main);
		instrumentation.callActivityOnResume(main);
		AppRun.waitFor(() -> false, 300);
		Constant.mSingleExecutorServiceToGetConfig.submit(() -> null).get(10, TimeUnit.SECONDS);
		assertFalse(uploading());
	}

	@Test
	public void modulesPageShowsTheFanItsOwnStatus() throws Exception {
		// The recorder reports its sound-light alarm unconnected (SLA 0) and its fan on (FAN S 1).
		JSONObject report = StandInRecorder.status().getJSONObject("UPLOADGPSINFO").getJSONObject("RESPONSE");
		report.put("SLA", 0).put("FAN", new JSONObject().put("S", 1));
		main.findViewById(R.id.profile_left_device_module_relativeLayout).performClick();
		String alarm = main.getString(R.string.sound_light_alarm_module) + "\n" + main.getString(R.string.module_status) + "\n"
				+ main.getString(R.string.connect_status_unconnected) + "\n";
		String fan = main.getString(R.string.fan_module) + "\n" + main.getString(R.string.module_status) + "\n";
		assertTrue(screen(), AppRun.waitFor(() -> screen().contains(alarm) && screen().contains(fan), 10000));
		assertTrue(screen(), screen().contains(fan + main.getString(R.string.fan_status_on) + "\n"));
	}

	private boolean uploading() {
		JSONObject state = StandInRecorder.status().optJSONObject("UPLOADSTATE");
		return state != null && state.optBoolean("RESPONSE");
	}
}
