/*
 * Drives the calibration screens end to end under Robolectric. Each test logs in to the main
 * screen, opens the live preview, taps its calibrate button, and walks one flow's activities by
 * reading the Intent each screen started and building the next screen from it. Results are checked
 * in the StandInRecorder's parameter tree under MDVR through stored, so a test asserts what the
 * app wrote rather than only what it showed. setUp and tearDown bracket every test with AppRun's
 * login and closeMain, so each flow starts from a freshly built main screen. next expects the
 * started screen at once, while nextWhenStarted polls for it when the start follows background
 * work.
 */
package com.prirotor.mdvr.direct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.calibrate.AiCalibrationHomeActivity;
import com.prirotor.mdvr.direct.fragment.FragmentLivePreview_back;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.prirotor.mdvr.direct.calibrate.dsm_adas.Adas_1_CheckActivity;
import com.prirotor.mdvr.direct.calibrate.dsm_adas.Adas_2_setHeightActivity;
import com.prirotor.mdvr.direct.calibrate.dsm_adas.Adas_3_learnMoreActivity;
import com.prirotor.mdvr.direct.calibrate.dsm_adas.Adas_4_PreviewActivity;
import com.prirotor.mdvr.direct.calibrate.dsm_adas.Adas_5_SetIOActivity;
import com.prirotor.mdvr.direct.calibrate.dsm_adas.Adas_6_CheckIOActivity;
import com.prirotor.mdvr.direct.calibrate.dsm_adas.Adas_choose_channel_PreviewActivity;
import com.prirotor.mdvr.direct.calibrate.CommonCalibrateModePreviewActivity;
import com.prirotor.mdvr.direct.calibrate.driverRegist.DriverRegist_PreviewActivity;
import com.prirotor.mdvr.direct.calibrate.dsm_adas.DSC_DriverPositionActivity;
import com.prirotor.mdvr.direct.calibrate.dsm_adas.Dsm_1_MessageActivity;
import com.prirotor.mdvr.direct.calibrate.dsm_adas.Dsm_2_PositionActivity;
import com.prirotor.mdvr.direct.calibrate.dsm_adas.Dsm_3_PreviewActivity;
import com.prirotor.mdvr.direct.calibrate.dsm_adas.Dsm_choose_channel_PreviewActivity;
import com.prirotor.mdvr.direct.calibrate.four_dots.CalibrationUse;
import com.prirotor.mdvr.direct.calibrate.four_dots.DotsCalibrationActivity;
import com.prirotor.mdvr.direct.fragment.FragmentDriverRegistDialog;
import com.symetia.netdevice.StandInRecorder;
import com.symetia.netdevice.devtype.STNetDevMsgType;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The AI calibration home and its ADAS, DSM, DSC, driver-registration and four-dot flows. */
@RunWith(RobolectricTestRunner.class)
public class CalibrationTest {
	/**
	 * The logged-in main screen, rebuilt for each test; openCalibrationHome always starts from it.
	 */
	private MainActivity main;

	@Before
	public void setUp() {
		// AppRun.setUp runs before loginToMain, which returns the main screen the tests begin
		// from.
		AppRun.setUp();
		main = AppRun.loginToMain();
	}

	@After
	public void tearDown() {
		// Closing the main screen after each test keeps one test's screen from carrying into the
		// next.
		AppRun.closeMain();
	}

	/** Preview tab, then its calibrate button: returns the AI calibration home it starts. */
	private AiCalibrationHomeActivity openCalibrationHome() {
		main.findViewById(R.id.preview_linearLayout).performClick();
		// A one-slot array lets the lambda hand the found fragment out, since locals captured by a
		// lambda must be effectively final.
		FragmentLivePreview_back[] shown = new FragmentLivePreview_back[1];
		assertTrue("preview not shown", AppRun.waitFor(() -> {
			// Only a FragmentLivePreview_back that is also visible is taken; an attached but
			// hidden one is skipped.
			for (Fragment f : main.getSupportFragmentManager().getFragments()) {
				if (f instanceof FragmentLivePreview_back && f.isVisible()) shown[0] = (FragmentLivePreview_back) f;
			}
			return shown[0] != null;
		}, 5000));
		// The calibrate layout is reached as a field of the fragment and clicked directly, not
		// looked up by id.
		shown[0].mPreviewLeftCalibrateRelativeLayout.performClick();
		return next(main, AiCalibrationHomeActivity.class);
	}

	/** The screen of the given class that the activity started last, set up. */
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity takes the started Intent off the shadow's queue, so each start is
		// seen by one call only.
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Both a missing Intent and one naming another class fail here, with the expected class
		// name in the message.
		assertTrue("no " + type.getSimpleName() + " started", intent != null && type.getName().equals(intent.getComponent().getClassName()));
		// setup takes the activity through create, start, post-create, resume and visible, so the
		// returned screen has its views and has begun its own work.
		T screen = Robolectric.buildActivity(type, intent).setup().get();
		// A condition that is never true makes the wait run its full 300 ms, which serves as a
		// pause for the new screen's posted work.
		AppRun.waitFor(() -> false, 300);
		return screen;
	}

	/** Preview -> AI calibration, then the home's button for a flow: returns the flow's first screen. */
	private <T extends Activity> T openFlow(int button, Class<T> first) {
		AiCalibrationHomeActivity home = openCalibrationHome();
		home.findViewById(button).performClick();
		return next(home, first);
	}

	private static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		// The 200 ms pause after the click lets the click's follow-up work land before the next
		// step reads the screen.
		AppRun.waitFor(() -> false, 200);
	}

	/** The stored section of the recorder's parameter tree under MDVR. */
	private static Object stored(String key) {
		// optJSONObject gives null when MDVR is absent, so a missing section fails with a
		// NullPointerException rather than an assertion; callers cast by key, IAP to JSONObject
		// and IPCCTR, PCAE and SAL to JSONArray.
		return StandInRecorder.config().optJSONObject("MDVR").opt(key);
	}

	/** ADAS from the AI home: the channel, the checks ticked, on to the heights step. */
	private Adas_2_setHeightActivity openAdasHeights() throws Exception {
		// Shared by the heights test and the IO test, which both start from the heights step this
		// returns.
		Adas_choose_channel_PreviewActivity channel = openFlow(R.id.btn_adas, Adas_choose_channel_PreviewActivity.class);
		click(channel, R.id.btn_calibration);
		Adas_1_CheckActivity check = next(channel, Adas_1_CheckActivity.class);
		((CheckBox) check.findViewById(R.id.checkBox1)).setChecked(true);
		((CheckBox) check.findViewById(R.id.checkBox2)).setChecked(true);
		// Both check boxes are ticked before btn_next is pressed, and the heights screen is then
		// expected at once through next.
		click(check, R.id.btn_next);
		return next(check, Adas_2_setHeightActivity.class);
	}

	@Test
	public void adasHeightsAreStoredAndAnEmptyWidthIsRefused() throws Exception {
		Adas_2_setHeightActivity heights = openAdasHeights();
		EditText height = heights.findViewById(R.id.text_height);
		// The height field shows 120 once the recorder's IAP has been read, so waiting on it also
		// shows the load finished before any typing.
		assertTrue("recorder's heights not shown", AppRun.waitFor(() -> "120".equals(height.getText().toString()), 5000));
		AppRun.type(heights, R.id.text_height, "150");
		AppRun.type(heights, R.id.text_margin, "90");
		// Only the width is left empty, so the refusal toast below can only come from that field.
		AppRun.type(heights, R.id.text_width, "");
		AppRun.type(heights, R.id.text_head_length, "110");
		click(heights, R.id.btn_next);
		assertEquals(heights.getString(R.string.please_input_the_value), ShadowToast.getTextOfLatestToast());
		// The half-second pause gives any write time to arrive, so ADHT still at 120 shows the
		// refused form stored nothing.
		AppRun.waitFor(() -> false, 500);
		assertEquals(120, ((JSONObject) stored("IAP")).getInt("ADHT"));
		AppRun.type(heights, R.id.text_width, "180");
		click(heights, R.id.btn_next);
		// Storing is asynchronous: the test polls until ADHT reads 150, then reads the other keys
		// from one snapshot.
		assertTrue("heights not stored", AppRun.waitFor(() -> ((JSONObject) stored("IAP")).optInt("ADHT") == 150, 5000));
		JSONObject iap = (JSONObject) stored("IAP");
		// Each field lands in its own key: width 180 in VWTH, margin 90 in ADLN, head length 110
		// in ADBH, with UNIT 0.
		assertEquals(180, iap.getInt("VWTH"));
		assertEquals(90, iap.getInt("ADLN"));
		assertEquals(110, iap.getInt("ADBH"));
		assertEquals(0, iap.getInt("UNIT"));
	}

	/** ADAS: the check step puts the camera into calibration mode (OPM 2); leaving it by Back puts the mode it had (0) back. */
	@Test
	public void adasBackRestoresTheCameraMode() throws Exception {
		Adas_choose_channel_PreviewActivity channel = openFlow(R.id.btn_adas, Adas_choose_channel_PreviewActivity.class);
		click(channel, R.id.btn_calibration);
		Adas_1_CheckActivity check = next(channel, Adas_1_CheckActivity.class);
		// The first IPCCTR entry carries the camera's OPM, and the wait proves the check step
		// wrote 2 before Back is pressed.
		assertTrue("calibration mode not set", AppRun.waitFor(() -> ((JSONArray) stored("IPCCTR")).optJSONObject(0).optInt("OPM") == 2, 5000));
		// onBackPressed is called directly, as the Back key would call it; the mode returning to 0
		// and the screen finishing are then awaited separately.
		check.onBackPressed();
		assertTrue("mode not restored", AppRun.waitFor(() -> ((JSONArray) stored("IPCCTR")).optJSONObject(0).optInt("OPM") == 0, 5000));
		assertTrue(AppRun.waitFor(check::isFinishing, 5000));
	}

	/** ADAS IO check (IO1 left, IO2 right, both active high), sent to the background and back: it shows the left turn the recorder then reports. */
	@Test
	public void adasIoCheckShowsTheTurnAfterBackground() throws Exception {
		Adas_2_setHeightActivity heights = openAdasHeights();
		// The heights are kept as loaded; waiting for 120 ensures next saves a filled form rather
		// than one with empty fields.
		AppRun.waitFor(() -> "120".equals(((EditText) heights.findViewById(R.id.text_height)).getText().toString()), 5000);
		click(heights, R.id.btn_next);
		// The learn-more screen starts only after the save round trip, so it is polled for with
		// nextWhenStarted instead of taken at once.
		Adas_3_learnMoreActivity learn = nextWhenStarted(heights, Adas_3_learnMoreActivity.class);
		click(learn, R.id.btn_next);
		Adas_4_PreviewActivity preview = next(learn, Adas_4_PreviewActivity.class);
		click(preview, R.id.btn_next);
		Adas_5_SetIOActivity io = next(preview, Adas_5_SetIOActivity.class);
		Spinner right = io.findViewById(R.id.spinner_right_trun_io);
		// The right-turn spinner fills from loaded options, so selecting index 1 waits until it
		// holds more than one entry.
		assertTrue(AppRun.waitFor(() -> right.getCount() > 1, 5000));
		right.setSelection(1);
		((CheckBox) io.findViewById(R.id.checkBox1)).setChecked(true);
		click(io, R.id.btn_next);
		Intent[] started = new Intent[1];
		// The check screen is polled for and built by hand rather than through nextWhenStarted,
		// which keeps its ActivityController at hand for the lifecycle steps below.
		assertTrue(AppRun.waitFor(() -> (started[0] = shadowOf(io).getNextStartedActivity()) != null, 5000));
		ActivityController<Adas_6_CheckIOActivity> checkIo = Robolectric.buildActivity(Adas_6_CheckIOActivity.class, started[0]).setup();
		// pause, stop, start and resume replay a trip to the background and back before any IO
		// status arrives.
		checkIo.pause().stop().start().resume();
		TextView status = checkIo.get().findViewById(R.id.text_io_status);
		// The pushed UPDATEIOSTATUS message reports S 1 for the first IO and S 0 for the second,
		// which the screen must show as the left turn signal.
		StandInRecorder.push(STNetDevMsgType.NMSG_JSON.getValue(), "{\"KEY\":\"UPDATEIOSTATUS\",\"PARAM\":{\"IO\":[{\"S\":1},{\"S\":0}]}}");
		assertTrue("left turn not shown", AppRun.waitFor(() -> checkIo.get().getString(R.string.left_turn_signal_is_on).equals(status.getText().toString()), 5000));
	}

	@Test
	public void dsmPositionAndCalibrationAreStored() throws Exception {
		Dsm_choose_channel_PreviewActivity channel = openFlow(R.id.btn_dsm, Dsm_choose_channel_PreviewActivity.class);
		click(channel, R.id.btn_calibration);
		Dsm_1_MessageActivity message = next(channel, Dsm_1_MessageActivity.class);
		click(message, R.id.btn_next);
		Dsm_2_PositionActivity position = next(message, Dsm_2_PositionActivity.class);
		// The right-side choice is what the next step expects to find as IAT 2 in IPCCTR and RT 1
		// in PCAE.
		click(position, R.id.checkBox_side_right);
		click(position, R.id.btn_next);
		assertTrue("position not stored", AppRun.waitFor(() -> ((JSONArray) stored("IPCCTR")).optJSONObject(0).optInt("IAT") == 2, 5000));
		assertTrue("rotation not stored", AppRun.waitFor(() -> ((JSONArray) stored("PCAE")).optJSONObject(0).optInt("RT") == 1, 5000));
		// The half-second pause lets both writes settle before the calibrate screen is taken from
		// the started Intent.
		AppRun.waitFor(() -> false, 500);
		Dsm_3_PreviewActivity calibrate = next(position, Dsm_3_PreviewActivity.class);
		// The camera calibrates itself in calibration mode (OPM 2) until the user completes.
		assertTrue("calibration mode not set", AppRun.waitFor(() -> ((JSONArray) stored("IPCCTR")).optJSONObject(0).optInt("OPM") == 2, 5000));
		// Completing must bring OPM back to 0 and finish the screen, both polled for below.
		click(calibrate, R.id.btn_complete);
		assertTrue("calibration not completed", AppRun.waitFor(() -> ((JSONArray) stored("IPCCTR")).optJSONObject(0).optInt("OPM") == 0, 5000));
		assertTrue(AppRun.waitFor(calibrate::isFinishing, 5000));
	}

	@Test
	public void driverRegistrationReachesTheRecorder() throws Exception {
		DriverRegist_PreviewActivity preview = openFlow(R.id.btn_driver_regist, DriverRegist_PreviewActivity.class);
		click(preview, R.id.btn_calibration);
		// The snap screen starts only after work off the main thread, so it is polled for.
		ShowDriverRegistSnapActivity snap = nextWhenStarted(preview, ShowDriverRegistSnapActivity.class);
		click(snap, R.id.common_ok_btn);
		// The registration dialog is found by its tag, regist, in the snap screen's fragment
		// manager once OK has been pressed.
		FragmentDriverRegistDialog dialog = (FragmentDriverRegistDialog) snap.getSupportFragmentManager().findFragmentByTag("regist");
		// The form fields live in the dialog's own window, so they are reached through the compare
		// button's root view, not through the activity.
		View form = dialog.getDialog().findViewById(R.id.btn_compare).getRootView();
		((EditText) form.findViewById(R.id.text_name)).setText("Li Lei");
		((EditText) form.findViewById(R.id.text_id)).setText("D1001");
		form.findViewById(R.id.btn_compare).performClick();
		// drivers() is searched as text, so the ID is found wherever it sits; the name is then
		// checked on the first entry only.
		assertTrue("driver not registered", AppRun.waitFor(() -> StandInRecorder.drivers().toString().contains("D1001"), 5000));
		assertTrue("registration result not shown", AppRun.waitFor(snap::isFinishing, 5000));
		assertTrue(StandInRecorder.drivers().getJSONObject(0).getString("NAME").equals("Li Lei"));
	}

	@Test
	public void dscDriverPositionIsStored() throws Exception {
		CommonCalibrateModePreviewActivity preview = openFlow(R.id.btn_dsc, CommonCalibrateModePreviewActivity.class);
		click(preview, R.id.btn_calibration);
		DSC_DriverPositionActivity dsc = nextWhenStarted(preview, DSC_DriverPositionActivity.class);
		click(dsc, R.id.checkBox_right);
		click(dsc, R.id.btn_save);
		// LRR 1 is the right-hand choice, and CFLAG 1 is awaited in the same condition so the
		// check passes only once both are written.
		assertTrue("position not stored", AppRun.waitFor(() -> ((JSONObject) stored("IAP")).optInt("LRR") == 1
				&& ((JSONObject) stored("IAP")).optInt("CFLAG") == 1, 5000));
	}

	@Test
	public void fourDotAreaIsStored() throws Exception {
		CommonCalibrateModePreviewActivity preview = openFlow(R.id.btn_4_dots, CommonCalibrateModePreviewActivity.class);
		click(preview, R.id.btn_calibration);
		DotsCalibrationActivity dots = nextWhenStarted(preview, DotsCalibrationActivity.class);
		ViewGroup frame = dots.findViewById(R.id.frameLayout);
		// The areas show once the recorder's SAL is read; the default tab (aisle) then shows its own alone.
		assertTrue("areas not shown", AppRun.waitFor(() -> frame.getChildCount() > 0, 5000));
		// The screen picks its default tab 200 ms after the areas show.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		// Child 1 no longer visible means the default tab has taken over, leaving its own area as
		// the visible child.
		assertTrue(AppRun.waitFor(() -> frame.getChildAt(1).getVisibility() != View.VISIBLE, 2000));
		View area = visibleChild(frame);
		// Corners at a quarter and three quarters of each side mark a centred rectangle: for a 640
		// by 480 area they fall at (160,120), (480,120), (480,360) and (160,360).
		float w = area.getWidth(), h = area.getHeight();
		float[][] corners = {{w / 4, h / 4}, {w * 3 / 4, h / 4}, {w * 3 / 4, h * 3 / 4}, {w / 4, h * 3 / 4}};
		for (float[] c : corners) {
			// Each corner is sent as a lone ACTION_DOWN, with no matching ACTION_UP.
			area.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, c[0], c[1], 0));
		}
		click(dots, R.id.btn_upload);
		// ENL 1 on SAL's first entry marks the area as saved; UEY, CHAL and LUX are then read from
		// the same entry.
		assertTrue("area not stored", AppRun.waitFor(() -> ((JSONArray) stored("SAL")).optJSONObject(0).optInt("ENL") == 1, 5000));
		JSONObject saved = ((JSONArray) stored("SAL")).getJSONObject(0);
		assertEquals(CalibrationUse.Aisel.getValue(), saved.getInt("UEY"));
		assertEquals(0, saved.getInt("CHAL"));
		assertEquals(480, saved.getInt("LUX"));
	}

	/**
	 * Returns the first visible child, or null when none is visible; the caller would then fail on
	 * getWidth.
	 */
	private static View visibleChild(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			if (group.getChildAt(i).getVisibility() == View.VISIBLE) return group.getChildAt(i);
		}
		return null;
	}

	/** Waits for the activity to start the screen of the given class (after work off the main thread), set up. */
	private static <T extends Activity> T nextWhenStarted(Activity from, Class<T> type) {
		Intent[] started = new Intent[1];
		// Unlike next, this polls up to 5 s for the start; the class is then checked with
		// assertEquals, so a wrong screen reports both class names.
		assertTrue("no " + type.getSimpleName() + " started", AppRun.waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null, 5000));
		assertEquals(type.getName(), started[0].getComponent().getClassName());
		T screen = Robolectric.buildActivity(type, started[0]).setup().get();
		AppRun.waitFor(() -> false, 300);
		return screen;
	}
}
