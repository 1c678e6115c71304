package com.prirotor.mdvr.direct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.maintenance.MaintainUploadService;
import com.prirotor.mdvr.direct.util.DateUtils;
import com.prirotor.mdvr.direct.util.SharedPreferencesUtil;
import com.seldetor.video.view.VideoSurfaceView;
import com.symetia.ibase.entity.TaskInfo;
import com.symetia.netdevice.StandInFtp;
import com.symetia.netdevice.StandInRecorder;
import com.symetia.netdevice.StandInServers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.zip.ZipFile;

/** On-device maintenance from Profile > Operations, and the maintenance platform. */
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
		// Each shown channel's stream opens once its surface is made, and shows its frame before the capture.
		View page = main.findViewById(R.id.btn_screenshot_capture);
		while (page.findViewById(R.id.video_layout) == null) page = (View) page.getParent();
		for (VideoSurfaceView surface : AppRun.createSurfaces(page.findViewById(R.id.video_layout))) {
			assertTrue(AppRun.waitFor(() -> surface.getFrameChannel() == surface.getChannel(), 5000));
		}
		main.findViewById(R.id.btn_screenshot_capture).performClick();
		assertTrue(AppRun.waitFor(() -> count(Constant.SAVE_SNOPSHOT_FILES_PATH) > 0, 15000));
		// Browse: channel 1's tile is sized for its picture (a tile without one shows its channel's name).
		assertTrue(AppRun.waitFor(() -> main.getString(R.string.snot_success).equals(ShadowToast.getTextOfLatestToast()), 15000));
		main.findViewById(R.id.btn_screenshot_browse).performClick();
		assertTrue(AppRun.waitFor(() -> main.findViewById(R.id.iv_show_pic_capture) != null, 5000));
		assertTrue(main.findViewById(R.id.iv_show_pic_capture).getLayoutParams().width > 0 && main.findViewById(R.id.tv_show_channelname).getVisibility() == View.GONE);
		// Its tile opens its picture.
		GridView grid = (GridView) main.findViewById(R.id.iv_show_pic_capture).getParent().getParent();
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		assertTrue(AppRun.waitFor(() -> main.findViewById(R.id.tv_picture_channel_num) != null && "CH-1".equals(((TextView) main.findViewById(R.id.tv_picture_channel_num)).getText().toString()), 5000));
		// Back, and another tile opens its own picture.
		main.findViewById(R.id.btn_slippic_return).performClick();
		AppRun.waitFor(() -> false, 500);
		grid.performItemClick(grid.getChildAt(2), 2, 0);
		assertTrue(AppRun.waitFor(() -> "CH-3".equals(((TextView) main.findViewById(R.id.tv_picture_channel_num)).getText().toString()), 5000));
		main.findViewById(R.id.btn_thumbnail_return).performClick();
		// Photo: the phone's camera takes one.
		main.findViewById(R.id.btn_screenshot_return).performClick();
		AppRun.waitFor(() -> false, 500);
		main.findViewById(R.id.btn_operates_maintain_take_picture).performClick();
		assertTrue(AppRun.waitFor(() -> main.findViewById(R.id.btn_takepic_takepic) != null, 5000));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the page opens the camera after a delay
		main.findViewById(R.id.btn_takepic_takepic).performClick();
		assertTrue(AppRun.waitFor(() -> count(Constant.getMaintainCameraDirPath()) > 0, 10000));
		// A second one (a second later: photos are named by the second). Deleting it leaves "1/1"; deleting that, none.
		AppRun.waitFor(() -> false, 1000);
		main.findViewById(R.id.btn_takepic_takepic).performClick();
		assertTrue(AppRun.waitFor(() -> count(Constant.getMaintainCameraDirPath()) == 2, 10000));
		main.findViewById(R.id.btn_takepic_picture).performClick();
		assertTrue(AppRun.waitFor(() -> main.findViewById(R.id.btn_thumbnail_takepic) != null, 5000));
		GridView photos = ((View) main.findViewById(R.id.btn_thumbnail_takepic).getParent()).findViewById(R.id.gv_thumbnails);
		assertTrue(AppRun.waitFor(() -> photos.getCount() == 8, 5000)); // six fixed slots, then the two photos
		photos.performItemClick(null, 7, 7);
		for (String left : new String[] {"2/2", "1/1"}) {
			assertTrue(AppRun.waitFor(() -> main.findViewById(R.id.text_count) != null && ((TextView) main.findViewById(R.id.text_count)).getText().toString().endsWith(left), 5000));
			main.findViewById(R.id.btn_slippic_delete).performClick();
			ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
		}
		assertTrue(AppRun.waitFor(() -> count(Constant.getMaintainCameraDirPath()) == 0, 5000));
		assertTrue(AppRun.waitFor(() -> AppRun.screenText(main).contains(main.getString(R.string.no_data) + "\n"), 5000));
		assertTrue(!main.findViewById(R.id.slip_viewpager).isShown() && !main.findViewById(R.id.text_count).isShown()
				&& !main.findViewById(R.id.text_1).isShown() && !main.findViewById(R.id.btn_slippic_takepic).isShown());
		AppRun.closeMain();
	}

	@Test
	public void cameraPageOpenedAgainHidesItsSurfaceWithTheProfileTab() {
		MainActivity main = operations();
		main.findViewById(R.id.btn_operates_maintain_take_picture).performClick();
		assertTrue(AppRun.waitFor(() -> main.findViewById(R.id.btn_takepic_takepic) != null, 5000));
		// Back to the maintenance page, then the camera again: the same camera page, hidden and shown.
		main.findViewById(R.id.btn_takepic_return).performClick();
		AppRun.waitFor(() -> false, 500);
		main.findViewById(R.id.btn_operates_maintain_take_picture).performClick();
		AppRun.waitFor(() -> false, 500);
		// Another tab: the camera page takes its surface away.
		main.findViewById(R.id.playback_linearLayout).performClick();
		AppRun.waitFor(() -> false, 500);
		assertEquals(View.GONE, main.findViewById(R.id.camera_surfaceView).getVisibility());
		AppRun.closeMain();
	}

	/** Whether the platform keeps a record of that path (in its FTP folder). */
	private static boolean recorded(String path) {
		return StandInServers.platformRecords().toString().replace("\\/", "/").contains("\"" + path + "\"");
	}

	private static int count(String dir) {
		String[] files = new File(dir).list();
		return files == null ? 0 : files.length;
	}

	@Test
	public void completeNeedsADescriptionThenZipsAndUploads() throws Exception {
		MainActivity main = operations();
		// A verify after the work: the recorder's answer is the fault list after it, its report at login the one before.
		main.findViewById(R.id.btn_operations_devices_verify).performClick();
		assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_operations_record_normal) != null, 10000));
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_operations_record_normal).performClick();
		main.findViewById(R.id.btn_operations_maintain_complete).performClick();
		// The recorder's operation record comes down first, then the complete dialog opens.
		assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.maintain_dialog_desc) != null, 30000));
		Dialog complete = ShadowDialog.getLatestDialog();
		assertTrue(complete.findViewById(R.id.tv_pre_fault).isEnabled() && complete.findViewById(R.id.tv_after_fault).isEnabled());
		complete.findViewById(R.id.btn_operations_ok).performClick();
		assertTrue(AppRun.waitFor(() -> main.getString(R.string.toast_this_required).equals(ShadowToast.getTextOfLatestToast()), 2000));
		((EditText) complete.findViewById(R.id.maintain_dialog_desc)).setText("Camera 2 cable reseated");
		complete.findViewById(R.id.btn_operations_ok).performClick();
		// The zip's size dialog; OK keeps the zip as a task to upload.
		assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != complete && ShadowDialog.getLatestDialog().findViewById(R.id.btn_common_ok) != null, 10000));
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_common_ok).performClick();
		List<TaskInfo> tasks = SharedPreferencesUtil.getInstance(main).getTaskInfosList();
		assertEquals(1, tasks.size());
		String zip = tasks.get(0).getFilePath();
		assertTrue(zip, zip.endsWith(".ML") && new File(Constant.SAVE_LAST_FILES_PATH, zip).isFile());
		// The app started the upload service at its start; here the host runs it: it sends the zip to the platform.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(MaintainUploadService.class.getName(), started.getComponent().getClassName());
		Robolectric.buildService(MaintainUploadService.class, started).create().startCommand(0, 1);
		String path = "/RepairRecord/" + DateUtils.getCurrentDateTime() + "/" + zip;
		assertTrue(AppRun.waitFor(() -> recorded(path), 20000));
		AppRun.waitFor(() -> false, 2000);
		assertEquals(1, StandInServers.platformRecords().length()); // the upload is recorded once
		assertTrue(new ZipFile(new File(StandInFtp.root(), path)).stream().anyMatch(e -> e.getName().endsWith(Constant.CURRENTFAULTNAME)));
		AppRun.closeMain();
	}

	@Test
	public void cancelledVerifyIsNotRecordedAsFinished() throws Exception {
		// The recorder reports no fault; the user starts a verify, cancels it, then completes the maintenance.
		StandInRecorder.status().getJSONObject("MAINTAIN").getJSONObject("RESPONSE").put("F", new org.json.JSONArray());
		MainActivity main = operations();
		main.findViewById(R.id.btn_operations_devices_verify).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_verify_cancel).performClick();
		main.findViewById(R.id.btn_operations_maintain_complete).performClick();
		assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.maintain_dialog_desc) != null, 30000));
		Dialog complete = ShadowDialog.getLatestDialog();
		((EditText) complete.findViewById(R.id.maintain_dialog_desc)).setText("Verify cancelled");
		complete.findViewById(R.id.btn_operations_ok).performClick();
		assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != complete && ShadowDialog.getLatestDialog().findViewById(R.id.btn_common_ok) != null, 10000));
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_common_ok).performClick();
		// The maintenance record in the zip (Base64 text) says "maintaining" (1), not "finished" (2).
		File zip = new File(Constant.SAVE_LAST_FILES_PATH, SharedPreferencesUtil.getInstance(main).getTaskInfosList().get(0).getFilePath());
		try (ZipFile file = new ZipFile(zip)) {
			java.util.zip.ZipEntry record = file.stream().filter(e -> e.getName().endsWith("Maintain_Record.txt")).findFirst().get();
			String text = new String(java.util.Base64.getDecoder().decode(file.getInputStream(record).readAllBytes()), java.nio.charset.StandardCharsets.UTF_8);
			assertTrue(text, text.contains("\"CURRENT_TYPE\":1,"));
		}
		AppRun.closeMain();
	}

	/** The start screen's maintenance login; returns the screen it starts, or null. */
	private static Intent platformLogin(String password) {
		WifiListActivity login = Robolectric.buildActivity(WifiListActivity.class).setup().get();
		AppRun.waitFor(() -> login.findViewById(R.id.login_device_btn) != null, 5000);
		login.findViewById(R.id.rb_maintenance_login).performClick();
		((CheckBox) login.findViewById(R.id.deal_checkbox)).setChecked(true);
		AppRun.type(login, R.id.device_ip, "127.0.0.1");
		AppRun.type(login, R.id.device_port, "9999");
		AppRun.type(login, R.id.device_username_edit, "maintainer");
		AppRun.type(login, R.id.device_pwd_edit, password);
		login.findViewById(R.id.login_device_btn).performClick();
		Intent[] started = new Intent[1];
		AppRun.waitFor(() -> (started[0] = shadowOf(login).getNextStartedActivity()) != null, 8000);
		return started[0];
	}

	private static MaintenanceActivity platform() {
		MaintenanceActivity platform = Robolectric.buildActivity(MaintenanceActivity.class, platformLogin("maintainer")).setup().get();
		AppRun.waitFor(() -> false, 500);
		return platform;
	}

	@Test
	public void serverTabShowsPlatformServices() {
		MaintenanceActivity platform = platform();
		// params.json platform services: Stand-in CMS's media server, CPU 12.5 %, 512 MB, disk 40.25 %.
		assertTrue(AppRun.waitFor(() -> AppRun.screenText(platform).contains("Media server\n"), 10000));
		String screen = AppRun.screenText(platform);
		assertTrue(screen, screen.contains("Stand-in CMS\n") && screen.contains("12.50") && screen.contains("512MB\n") && screen.contains("40.25"));
	}

	@Test
	public void faultTabSearchesAndListsAFault() {
		MaintenanceActivity platform = platform();
		platform.findViewById(R.id.preview_linearLayout).performClick();
		assertTrue(AppRun.waitFor(() -> platform.findViewById(R.id.btn_device_fault_search) != null, 5000));
		AppRun.type(platform, R.id.et_search_key, "TEST");
		platform.findViewById(R.id.btn_device_fault_search).performClick();
		// The fault of params.json: licence, chip, type (from the login's fault types), count and last time.
		assertTrue(AppRun.waitFor(() -> AppRun.screenText(platform).contains("TEST-001\n"), 10000));
		String screen = AppRun.screenText(platform);
		assertTrue(screen, screen.contains("00A1B2C3D4\n") && screen.contains("Video loss\n") && screen.contains("3\n")
				&& screen.contains("2026-12-12 08:00:00\n"));
		// A tap on the fault-type filter opens its list; Video loss picked, the search keeps TEST-001, not TEST-002.
		ListView faults = platform.findViewById(R.id.listview_device_fault);
		int all = faults.getCount();
		View filter = platform.findViewById(R.id.lay_fault_search_faulttype);
		filter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, filter.getWidth() / 2f, filter.getHeight() / 2f, 0));
		PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((ListView) types.getContentView().findViewById(R.id.pop_fault_listview)).performItemClick(null, 0, 0);
		platform.findViewById(R.id.btn_device_fault_search).performClick();
		assertTrue(AppRun.waitFor(() -> faults.getCount() == all - 1, 10000));
		assertTrue(AppRun.screenText(platform).contains("TEST-001\n"));
	}

	@Test
	public void faultHelpShowsReasonOfAFaultWithoutAdvice() throws Exception {
		// The platform has diagnosed TEST-001's fault but given no repair advice yet.
		StandInRecorder.data().getJSONObject("platform").getJSONArray("faults").getJSONObject(0).getJSONObject("faultReason").remove("repairAdvice");
		MaintenanceActivity platform = platform();
		platform.findViewById(R.id.preview_linearLayout).performClick();
		assertTrue(AppRun.waitFor(() -> platform.findViewById(R.id.btn_device_fault_search) != null, 5000));
		AppRun.type(platform, R.id.et_search_key, "TEST-001");
		platform.findViewById(R.id.btn_device_fault_search).performClick();
		assertTrue(AppRun.waitFor(() -> platform.findViewById(R.id.btn_device_fault_help) != null, 10000));
		platform.findViewById(R.id.btn_device_fault_help).performClick();
		PopupWindow help = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		String reason = ((TextView) help.getContentView().findViewById(R.id.tv_platform_fault_reason)).getText().toString();
		assertTrue(reason, help.isShowing() && reason.contains("Camera 2 cable loose"));
	}

	@Test
	public void photoTabPictureReachesThePlatform() {
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		Robolectric.buildService(MaintainUploadService.class, started).create().startCommand(0, 1);
		MaintenanceActivity platform = platform();
		platform.findViewById(R.id.log_linearLayout).performClick();
		assertTrue(AppRun.waitFor(() -> platform.findViewById(R.id.btn_takepic_takepic) != null, 5000));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the page opens the camera after a delay
		// The car number first (the platform files the picture under it), then the picture.
		platform.findViewById(R.id.btn_set_carnumber).performClick();
		AppRun.waitFor(() -> false, 500);
		Dialog car = ShadowDialog.getLatestDialog();
		((EditText) car.findViewById(R.id.text_input)).setText("TEST-001");
		car.findViewById(R.id.btn_ok).performClick();
		AppRun.waitFor(() -> false, 500);
		platform.findViewById(R.id.btn_takepic_takepic).performClick();
		assertTrue(AppRun.waitFor(() -> StandInServers.platformRecords().toString().contains("TEST-001"), 15000));
		String name = new File(StandInServers.platformRecords().toString().replace("\\/", "/").split("\"Path\":\"")[1].split("\"")[0]).getName();
		assertTrue(name, name.startsWith("CAM_") && new File(StandInFtp.root(), "RepairImage/" + name).length() > 0);
	}

	@Test
	public void photoTabSecondPictureAsSoonAsTheButtonIsBackIsSaved() throws Exception {
		SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).setInputCarNumber("TEST-001");
		MaintenanceActivity platform = platform();
		platform.findViewById(R.id.log_linearLayout).performClick();
		assertTrue(AppRun.waitFor(() -> platform.findViewById(R.id.btn_takepic_takepic) != null, 5000));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the page opens the camera after a delay
		View take = platform.findViewById(R.id.btn_takepic_takepic);
		int before = count(Constant.getMaintainCameraDirPath());
		take.performClick();
		// The user taps again once the button takes taps, in the next second (photos are named by the second).
		assertTrue(AppRun.waitFor(take::isEnabled, 5000));
		Thread.sleep(1000 - System.currentTimeMillis() % 1000);
		take.performClick();
		assertTrue(AppRun.waitFor(() -> count(Constant.getMaintainCameraDirPath()) == before + 2, 10000));
	}

	@Test
	public void photoTabShowsThePhoneCamerasPreview() {
		MaintenanceActivity platform = platform();
		platform.findViewById(R.id.log_linearLayout).performClick();
		assertTrue(AppRun.waitFor(() -> platform.findViewById(R.id.btn_takepic_takepic) != null, 5000));
		// The phone's camera lists no 1280x720 size: the page opens it with sizes it lists.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, platform.findViewById(R.id.frame_layout).getVisibility());
	}

	@Test
	public void photoTabCameraOpensAgainAfterPause() {
		ActivityController<MaintenanceActivity> controller = Robolectric.buildActivity(MaintenanceActivity.class, platformLogin("maintainer")).setup();
		MaintenanceActivity platform = controller.get();
		platform.findViewById(R.id.log_linearLayout).performClick();
		assertTrue(AppRun.waitFor(() -> platform.findViewById(R.id.btn_takepic_takepic) != null, 5000));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the page opens the camera after a delay
		// Another screen comes over it and goes; the page opens the phone's camera again.
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, platform.findViewById(R.id.frame_layout).getVisibility());
	}

	@Test
	public void wrongPlatformPasswordIsRefused() {
		assertNull(platformLogin("wrong"));
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.username_or_password_error), ShadowToast.getTextOfLatestToast());
	}
}
