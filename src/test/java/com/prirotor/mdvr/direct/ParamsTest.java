package com.prirotor.mdvr.direct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.prirotor.mdvr.direct.fragment.FragmentLog;
import com.prirotor.mdvr.direct.fragment.FragmentPreferences;
import com.prirotor.mdvr.direct.p2common.P2MainActivity;
import com.prirotor.mdvr.direct.p3_new.P3NewMainActivity;
import com.prirotor.mdvr.direct.p3ahd.P3AhdActivity;
import com.prirotor.mdvr.direct.p3common.P3MainActivity;
import com.prirotor.mdvr.direct.p5common.P5MainActivity;
import com.symetia.netdevice.StandInRecorder;
import com.symetia.netdevice.StandInSnapshot;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

/** The Params and Log tabs (recorder web pages, the page's JS bridge) and the APC screens. */
@RunWith(RobolectricTestRunner.class)
public class ParamsTest {
	private MainActivity main;

	@Before
	public void setUp() {
		AppRun.setUp();
		main = AppRun.loginToMain();
	}

	@Test
	public void paramsTabLoadsRecorderParameterPage() throws Exception {
		FragmentPreferences params = openTab(R.id.params_linearLayout, FragmentPreferences.class);
		String url = loadedUrl(params, R.id.device_preference_webview);
		assertEquals("127.0.0.1", Uri.parse(url).getHost());
		assertEquals("/WAP/mobileTelephone_left.rsp", Uri.parse(url).getQueryParameter("url"));
		assertTrue(fetch(url).contains("mobileTelephone_left.rsp"));
	}

	@Test
	public void logTabLoadsRecorderLogSearchPage() throws Exception {
		FragmentLog log = openTab(R.id.log_linearLayout, FragmentLog.class);
		String url = loadedUrl(log, R.id.device_log_webview);
		assertEquals("127.0.0.1", Uri.parse(url).getHost());
		assertEquals("/WAP/LogSearchPhone.rsp", Uri.parse(url).getQueryParameter("url"));
		// The page lists the recorder's log (params.json "log").
		assertTrue(fetch(url).contains("Overspeed 82 km/h"));
	}

	@Test
	public void pageBridgeCallsOpenTheirScreens() throws Exception {
		FragmentPreferences.WebAppInterface android = bridge();
		// Under Robolectric the page's JS does not run: each line calls the "Android" bridge method as the page's button would.
		Object[][] calls = {
				{(Runnable) () -> android.setIPCData("[]", "[]"), IPCSwitchActivity.class},
				{(Runnable) android::setAHDData, AhdSettingActivity.class},
				{(Runnable) () -> android.setP3AhdData("{\"CHN\":0,\"DP\":0}"), P3AhdActivity.class},
				{(Runnable) () -> android.setP2Data(apc(0)), P2MainActivity.class},
				{(Runnable) () -> android.setP2Data(apc(1)), P3MainActivity.class},
				{(Runnable) () -> android.setP2Data(apc(2)), P5MainActivity.class},
		};
		for (Object[] call : calls) {
			assertScreenOpens((Runnable) call[0], (Class<?>) call[1]);
		}
		// A counter that reports itself as a new P3 (model 119) opens the new P3 screen whatever the page's type.
		StandInRecorder.status().getJSONObject("DEVINFO").getJSONObject("RESPONSE").put("MTYPE", 119);
		assertScreenOpens(() -> android.setP2Data(apc(1)), P3NewMainActivity.class);
		// The page's logout ends the session back at the start screen.
		assertScreenOpens(android::logout, WifiListActivity.class);
	}

	@Test
	public void counterRefusingThePasswordShowsTheError() {
		// The page's P2 button (bridge call, as its JS would make it) with a password the counter refuses.
		bridge().setP2Data("{\"IP\":\"127.0.0.1\",\"PORT\":9006,\"USER\":\"admin\",\"PWD\":\"wrong\",\"CHN\":1,\"TYPE\":0}");
		String expected = main.getString(R.string.username_or_password_error);
		assertTrue(AppRun.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void p3AhdParameterChangeIsStoredByRecorder() throws Exception {
		FragmentActivity p3ahd = openP3Ahd();
		p3ahd.findViewById(R.id.btn_input_param).performClick();
		Fragment preview = p3ahd.getSupportFragmentManager().findFragmentById(R.id.container);
		DialogFragment[] dialog = new DialogFragment[1];
		assertTrue(AppRun.waitFor(() -> (dialog[0] = (DialogFragment) preview.getChildFragmentManager().findFragmentByTag("dialog")) != null, 5000));
		EditText height = dialog[0].getDialog().findViewById(R.id.editText_height_2_ground);
		assertTrue(AppRun.waitFor(() -> height.length() > 0, 5000));
		height.setText("215");
		dialog[0].getDialog().findViewById(R.id.common_ok_btn).performClick();
		assertTrue(AppRun.waitFor(() -> !dialog[0].isAdded(), 10000));
		JSONObject stored = StandInRecorder.config().getJSONObject("MDVR").getJSONArray("APCP3").getJSONObject(0);
		assertEquals(215, stored.getInt("IH"));
	}

	@Test
	public void p3ParamCancelOnCounterWithoutStoredParametersAsksFirst() throws Exception {
		// A P3 counter with no installation parameters stored yet: the dialog finds nothing to show.
		StandInRecorder.config().getJSONObject("MDVR").getJSONObject("PIS").remove("PCP3T");
		bridge().setP2Data(apc(1));
		Intent[] started = new Intent[1];
		assertTrue(AppRun.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null, 15000));
		FragmentActivity p3 = Robolectric.buildActivity(P3MainActivity.class, started[0]).setup().get();
		AppRun.waitFor(() -> false, 300);
		p3.findViewById(R.id.btn_input_param).performClick();
		Fragment preview = p3.getSupportFragmentManager().findFragmentById(R.id.container);
		DialogFragment[] dialog = new DialogFragment[1];
		assertTrue(AppRun.waitFor(() -> (dialog[0] = (DialogFragment) preview.getChildFragmentManager().findFragmentByTag("dialog")) != null, 5000));
		assertTrue(AppRun.waitFor(() -> dialog[0].getDialog().findViewById(R.id.progress).getVisibility() != View.VISIBLE, 10000));
		int[] fields = {R.id.editText_height_2_ground, R.id.editText_distance_2_door_edge, R.id.editText_distance_2_left_door,
				R.id.editText_distance_2_right_door, R.id.editText_distance_2_image_center};
		for (int field : fields) ((EditText) dialog[0].getDialog().findViewById(field)).setText("50");
		dialog[0].getDialog().findViewById(R.id.common_cancel_btn).performClick();
		// The typed values are not thrown away unasked.
		assertTrue(AppRun.waitFor(() -> dialog[0].getChildFragmentManager().findFragmentByTag("cancel") != null, 5000));
	}

	@Test
	public void clearingP3AhdCountsResetsThemOnRecorder() throws Exception {
		FragmentActivity p3ahd = openP3Ahd();
		TextView on = p3ahd.findViewById(R.id.getonnum);
		assertTrue(AppRun.waitFor(() -> "12".contentEquals(on.getText()), 10000));
		p3ahd.findViewById(R.id.p3_preview_clear_btn).performClick();
		assertTrue(AppRun.waitFor(() -> "0".contentEquals(on.getText()), 10000));
		JSONObject counts = StandInRecorder.status().getJSONObject("APCPASSENGER").getJSONObject("P2");
		assertEquals(0, counts.getInt("PNI"));
		assertEquals(0, counts.getInt("PNO"));
	}

	@Test
	public void leavingP3AhdTurnsItsDebugModeOff() throws Exception {
		// The screen switches the counter's channel (0) into debug mode 2 on opening; its back button turns it off again.
		FragmentActivity p3ahd = openP3Ahd();
		assertTrue("debug mode not switched on", AppRun.waitFor(() -> debugMode(0) == 2, 10000));
		p3ahd.findViewById(R.id.p2_back_btn).performClick();
		assertTrue(p3ahd.isFinishing());
		assertTrue("debug mode left on", AppRun.waitFor(() -> debugMode(0) == 0, 10000));
	}

	@Test
	public void p2PreviewShowsRecorderSnapshot() {
		// The page's P2 button (bridge call, as its JS would make it): the preview asks the counter for its snapshot.
		bridge().setP2Data(apc(0));
		Intent[] started = new Intent[1];
		assertTrue(AppRun.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null, 15000));
		Activity p2 = Robolectric.buildActivity(P2MainActivity.class, started[0]).setup().get();
		ImageView picture = p2.findViewById(R.id.p2_capture_imageview);
		assertTrue(AppRun.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable, 10000));
		Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
		assertEquals(StandInSnapshot.WIDTH, shown.getWidth());
		assertEquals(StandInSnapshot.color(0), shown.getPixel(5, 5) & 0xFFFFFF);
	}

	@Test
	public void p2CaptureAfterUnfinishedSaveShowsThePicture() throws Exception {
		// The counter's door is open, so the P2 screen takes pictures.
		StandInRecorder.status().getJSONObject("APCPASSENGER").getJSONObject("P2").put("DS", 1);
		bridge().setP2Data(apc(0));
		Intent[] started = new Intent[1];
		assertTrue(AppRun.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null, 15000));
		ActivityController<P2MainActivity> p2 = Robolectric.buildActivity(P2MainActivity.class, started[0]).setup();
		ImageView picture = p2.get().findViewById(R.id.p2_capture_imageview);
		TextView door = p2.get().findViewById(R.id.door_status);
		String open = p2.get().getString(R.string.door_status_open);
		assertTrue(AppRun.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable && open.contentEquals(door.getText()), 10000));
		// The user saves, and the app goes to the background before the counter has answered.
		p2.get().findViewById(R.id.dir).performClick();
		p2.get().findViewById(R.id.p2_preview_save_btn).performClick();
		p2.pause().stop();
		AppRun.waitFor(() -> false, 500);
		p2.restart().resume();
		// Back on the screen, a new capture shows its picture.
		Object shown = picture.getDrawable();
		p2.get().findViewById(R.id.p2_preview_capture_btn).performClick();
		assertTrue("captured picture not shown", AppRun.waitFor(() -> picture.getDrawable() != shown, 10000));
	}

	@Test
	public void p3NewAreaEditIsStoredByRecorder() throws Exception {
		// A counter reporting itself as a new P3 (model 119); the page's P3 button (bridge call) opens its screen.
		StandInRecorder.status().getJSONObject("DEVINFO").getJSONObject("RESPONSE").put("MTYPE", 119);
		bridge().setP2Data(apc(1));
		Intent[] started = new Intent[1];
		assertTrue(AppRun.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null, 15000));
		FragmentActivity p3 = Robolectric.buildActivity(P3NewMainActivity.class, started[0]).setup().get();
		AppRun.waitFor(() -> false, 1000);
		((RadioButton) p3.findViewById(R.id.rb_sign_status)).setChecked(true);
		p3.findViewById(R.id.p3_preview_capture_btn).performClick();
		ImageView picture = p3.findViewById(R.id.iv_capture);
		assertTrue(AppRun.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable, 10000));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the screen's delayed set-up steps
		picture.performClick();
		Fragment preview = p3.getSupportFragmentManager().findFragmentById(R.id.container);
		DialogFragment[] edit = new DialogFragment[1];
		assertTrue(AppRun.waitFor(() -> (edit[0] = (DialogFragment) preview.getChildFragmentManager()
				.findFragmentByTag("FragmentP3NewEditImageDialog")) != null, 5000));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the dialog draws its starting line after a delay
		// Saves the counting line the dialog starts with: across the picture at the cabin height (CAB Y 180).
		edit[0].getDialog().findViewById(R.id.btn_draw_save).performClick();
		JSONObject[] stored = new JSONObject[1];
		assertTrue(AppRun.waitFor(() -> "180".equals((stored[0] = StandInRecorder.config().optJSONObject("MDVR").optJSONObject("PIS")
				.optJSONObject("PCP3T").optJSONArray("P3").optJSONObject(0)).optString("FLUY")), 10000));
		assertEquals("0", stored[0].getString("FLUX"));
		assertEquals("1920", stored[0].getString("FRDX"));
	}

	@Test
	public void p3NewCountsRefreshAfterReturningToTheScreen() throws Exception {
		// A counter reporting itself as a new P3 (model 119); the page's P3 button (bridge call) opens its screen.
		StandInRecorder.status().getJSONObject("DEVINFO").getJSONObject("RESPONSE").put("MTYPE", 119);
		bridge().setP2Data(apc(1));
		Intent[] started = new Intent[1];
		assertTrue(AppRun.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null, 15000));
		ActivityController<P3NewMainActivity> p3 = Robolectric.buildActivity(P3NewMainActivity.class, started[0]).setup();
		TextView on = p3.get().findViewById(R.id.getonnum);
		assertTrue("counts not shown", AppRun.waitFor(() -> "12".contentEquals(on.getText()), 10000));
		// The app goes to the background, a passenger boards meanwhile, and the app comes back to the screen.
		p3.pause().stop();
		AppRun.waitFor(() -> false, 500);
		StandInRecorder.status().getJSONObject("APCPASSENGER").getJSONObject("P2").put("PNI", 13);
		p3.restart().resume();
		assertTrue("counts not refreshed", AppRun.waitFor(() -> "13".contentEquals(on.getText()), 10000));
	}

	@Test
	public void ahdMirrorSettingIsStoredByRecorder() throws Exception {
		// The page's AHD button (bridge call, as its JS would make it) opens the AHD settings on channel 1.
		bridge().setAHDData();
		Intent started = shadowOf(main).getNextStartedActivity();
		AhdSettingActivity ahd = Robolectric.buildActivity(AhdSettingActivity.class, started).setup().get();
		RadioButton mirrorOff = ahd.findViewById(R.id.btn_spinner_mirror_no);
		assertTrue("recorder's mirror setting not shown", AppRun.waitFor(mirrorOff::isChecked, 5000));
		ahd.findViewById(R.id.btn_spinner_mirror_yes).performClick();
		assertTrue("mirror not stored", AppRun.waitFor(() -> StandInRecorder.config().optJSONObject("MDVR").optJSONArray("PCA")
				.optJSONObject(0).optInt("ISM") == 1, 5000));
		JSONObject stored = StandInRecorder.config().getJSONObject("MDVR").getJSONArray("PCA").getJSONObject(0);
		assertEquals(0, stored.getInt("F"));
		assertEquals(0, StandInRecorder.config().getJSONObject("MDVR").getJSONArray("PCA").getJSONObject(1).getInt("ISM"));
	}

	@Test
	public void p5CountsShownOnceItsPageLogsIn() throws Exception {
		// The page's P5 button (bridge call, as its JS would make it) opens the P5 counter's preview.
		bridge().setP2Data(apc(2));
		Intent[] started = new Intent[1];
		assertTrue(AppRun.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null, 15000));
		FragmentActivity p5 = Robolectric.buildActivity(P5MainActivity.class, started[0]).setup().get();
		WebView web = p5.findViewById(R.id.webview);
		String[] url = new String[1];
		assertTrue(AppRun.waitFor(() -> (url[0] = shadowOf(web).getLastLoadedUrl()) != null, 10000));
		// Under Robolectric the WebView fetches nothing: the test loads the page as it would, keeps the web
		// login's cookies in the CookieManager and tells the page's client that it has finished.
		HttpURLConnection conn = (HttpURLConnection) new URL(url[0]).openConnection();
		assertEquals(200, conn.getResponseCode());
		List<String> cookies = conn.getHeaderFields().get("Set-Cookie");
		assertNotNull("the web login gave no session cookie", cookies);
		for (String cookie : cookies) CookieManager.getInstance().setCookie(url[0], cookie);
		shadowOf(web).getWebViewClient().onPageFinished(web, url[0]);
		TextView on = p5.findViewById(R.id.getonnum);
		assertTrue("counts not shown", AppRun.waitFor(() -> "12".contentEquals(on.getText()), 10000));
	}

	@Test
	public void p5ParamCancelOnCounterWithoutStoredParametersAsksFirst() throws Exception {
		// A P5 counter with no installation parameters stored yet: the dialog finds nothing to show.
		StandInRecorder.config().getJSONObject("MDVR").getJSONObject("PIS").remove("PCP5T");
		bridge().setP2Data(apc(2));
		Intent[] started = new Intent[1];
		assertTrue(AppRun.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null, 15000));
		FragmentActivity p5 = Robolectric.buildActivity(P5MainActivity.class, started[0]).setup().get();
		AppRun.waitFor(() -> false, 300);
		p5.findViewById(R.id.btn_p5_input_param).performClick();
		Fragment preview = p5.getSupportFragmentManager().findFragmentById(R.id.container);
		DialogFragment[] dialog = new DialogFragment[1];
		assertTrue(AppRun.waitFor(() -> (dialog[0] = (DialogFragment) preview.getChildFragmentManager().findFragmentByTag("dialog")) != null, 5000));
		assertTrue(AppRun.waitFor(() -> dialog[0].getDialog().findViewById(R.id.progress).getVisibility() != View.VISIBLE, 10000));
		int[] fields = {R.id.editText_height_2_ground, R.id.editText_distance_2_door_edge, R.id.editText_distance_2_left_door,
				R.id.editText_distance_2_right_door, R.id.editText_distance_2_image_center};
		for (int field : fields) ((EditText) dialog[0].getDialog().findViewById(field)).setText("50");
		dialog[0].getDialog().findViewById(R.id.common_cancel_btn).performClick();
		// The typed values are not thrown away unasked.
		assertTrue(AppRun.waitFor(() -> dialog[0].getChildFragmentManager().findFragmentByTag("cancel") != null, 5000));
	}

	private <T extends Fragment> T openTab(int tab, Class<T> type) {
		main.findViewById(tab).performClick();
		Fragment[] found = new Fragment[1];
		assertTrue(AppRun.waitFor(() -> {
			for (Fragment f : main.getSupportFragmentManager().getFragments()) {
				if (type.isInstance(f) && f.isVisible()) found[0] = f;
			}
			return found[0] != null;
		}, 5000));
		return type.cast(found[0]);
	}

	private static String loadedUrl(Fragment fragment, int webViewId) {
		WebView web = fragment.getView().findViewById(webViewId);
		String[] url = new String[1];
		assertTrue(AppRun.waitFor(() -> (url[0] = shadowOf(web).getLastLoadedUrl()) != null, 10000));
		return url[0];
	}

	private static String fetch(String url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try (InputStream in = conn.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
			return s.useDelimiter("\\A").next();
		}
	}

	private FragmentPreferences.WebAppInterface bridge() {
		FragmentPreferences params = openTab(R.id.params_linearLayout, FragmentPreferences.class);
		WebView web = params.getView().findViewById(R.id.device_preference_webview);
		Object android = shadowOf(web).getJavascriptInterface("Android");
		assertNotNull("no Android bridge on the Params page", android);
		return (FragmentPreferences.WebAppInterface) android;
	}

	/** What the parameter page hands over for a passenger counter: the recorder's own address and account. */
	private static String apc(int type) {
		return "{\"IP\":\"127.0.0.1\",\"PORT\":9006,\"USER\":\"admin\",\"PWD\":\"admin\",\"CHN\":1,\"TYPE\":" + type + "}";
	}

	private void assertScreenOpens(Runnable call, Class<?> screen) {
		call.run();
		Intent[] started = new Intent[1];
		assertTrue(screen.getSimpleName() + " not started",
				AppRun.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null, 15000));
		assertEquals(screen.getName(), started[0].getComponent().getClassName());
		Activity opened = Robolectric.buildActivity(screen.asSubclass(Activity.class), started[0]).setup().get();
		AppRun.waitFor(() -> false, 300);
		assertTrue(screen.getSimpleName() + " closed at once", !opened.isFinishing());
	}

	/** The recorder's stored debug mode (OPM) of a channel's camera. */
	private static int debugMode(int channel) {
		return StandInRecorder.config().optJSONObject("MDVR").optJSONArray("IPCCTR").optJSONObject(channel).optInt("OPM");
	}

	/** Params tab, then the page's P3-AHD button (bridge call, as the page's JS would make it) for door 0 on channel 0. */
	private FragmentActivity openP3Ahd() {
		bridge().setP3AhdData("{\"CHN\":0,\"DP\":0}");
		Intent started = shadowOf(main).getNextStartedActivity();
		assertNotNull(started);
		FragmentActivity p3ahd = Robolectric.buildActivity(P3AhdActivity.class, started).setup().get();
		AppRun.waitFor(() -> false, 300);
		return p3ahd;
	}
}
