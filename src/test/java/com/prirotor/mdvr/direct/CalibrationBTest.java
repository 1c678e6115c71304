package com.prirotor.mdvr.direct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.prirotor.mdvr.direct.HuanShi.AVMManualCalibrateActivity;
import com.prirotor.mdvr.direct.HuanShi.AVMSetCarModelPositionActivity;
import com.prirotor.mdvr.direct.HuanShi.HuanShiBSDQuickCailActivity;
import com.prirotor.mdvr.direct.fragment.FragmentLivePreview_back;
import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.view.VideoSurfaceView;
import com.symetia.netdevice.StandInRecorder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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

import java.time.Duration;

/** Calibration B and C: the BSD, C-series, bus parking, PTZ, sanitation and AVM flows save to the stand-in recorder. */
@RunWith(RobolectricTestRunner.class)
public class CalibrationBTest {
	private MainActivity main;

	@Before
	public void setUp() {
		AppRun.setUp();
		main = AppRun.loginToMain();
	}

	@After
	public void tearDown() {
		AppRun.closeMain();
	}

	/** BSD side (left): the cross point moved on the picture is saved, then a height of 280 cm is refused and 200 cm is stored. */
	@Test
	public void bsdSideStoresPointAndHeight() throws Exception {
		Activity bsd = capture(open(aiHome(R.id.btn_bsd), R.id.btn_left));
		assertTrue(AppRun.waitFor(() -> bsd.findViewById(R.id.layout_loadig).getVisibility() == View.GONE, 5000));
		click(bsd, R.id.img_left);
		click(bsd, R.id.img_up);
		click(bsd, R.id.btn_save);
		DialogFragment height = dialog(bsd, "height");
		JSONObject left = iap("BSDC").getJSONObject(0);
		assertEquals(1728, left.getInt("ROIX"));
		assertEquals(548, left.getInt("ROIY"));
		EditText heightField = height.getDialog().findViewById(R.id.editText_height_2_ground);
		heightField.setText("280");
		height.getDialog().findViewById(R.id.common_ok_btn).performClick();
		AppRun.waitFor(() -> false, 500);
		assertNotNull(heightField.getError());
		assertEquals(180, iap("BSDC").getJSONObject(0).getInt("BINH"));
		heightField.setText("200");
		((EditText) height.getDialog().findViewById(R.id.editText_distance_2_headstock)).setText("600");
		height.getDialog().findViewById(R.id.common_ok_btn).performClick();
		assertTrue(AppRun.waitFor(() -> iap("BSDC").optJSONObject(0).optInt("BINH") == 200, 5000));
		assertEquals(600, iap("BSDC").getJSONObject(0).getInt("BFWH"));
	}

	/** BSD top view (left): saving the 12 points stores BSDT and zeroes the side's simple-BSD height; the BSD home's Back closes it. */
	@Test
	public void bsdTopViewSaves() throws Exception {
		Activity home = aiHome(R.id.btn_bsd);
		Activity top = capture(open(home, R.id.btn_left_top_bsd));
		AppRun.waitFor(() -> false, 1000);
		// The picture shows inside the window.
		View picture = top.findViewById(R.id.image);
		int[] at = new int[2];
		picture.getLocationOnScreen(at);
		assertTrue(picture.getWidth() > 0 && picture.getHeight() > 0 && at[1] + picture.getHeight() <= top.getWindow().getDecorView().getHeight());
		click(top, R.id.btn_save);
		assertTrue(AppRun.waitFor(() -> top.isFinishing(), 5000));
		assertEquals(0, iap("BSDS").getJSONObject(0).getInt("BSH"));
		assertEquals(12, iap("BSDT").getJSONObject(0).getJSONArray("PNT").length());
		assertTrue(click(home, R.id.img_back).isFinishing());
	}

	/** Simple BSD (left): the default point and a height of 300 cm are stored (BSDS). */
	@Test
	public void bsdSimpleSaves() throws Exception {
		Activity simple = capture(open(aiHome(R.id.btn_bsd), R.id.btn_right_simple_bsd_left));
		AppRun.waitFor(() -> false, 1000);
		click(simple, R.id.btn_default);
		AppRun.type(simple, R.id.text_height, "300");
		click(simple, R.id.btn_save);
		assertTrue(AppRun.waitFor(() -> iap("BSDS").optJSONObject(0).optInt("BSH") == 300, 5000));
		assertTrue(iap("BSDS").getJSONObject(0).getInt("BSPX") > 0);
	}

	/** C27 on channel 3 (a 5MP main stream, 2592x1944): point C dragged on the picture is stored in its pixels with the default points and crosses (RDCP). */
	@Test
	public void c27Saves() throws Exception {
		recordsAt(2, 9);
		Activity preview = livePreview(aiHomeLive(R.id.btn_c27), 0);
		VideoSurfaceView surface = preview.findViewById(R.id.preview);
		click(preview, 2);
		assertTrue(AppRun.waitFor(() -> surface.getFrameChannel() == 2, 5000));
		Activity c27 = capture(preview);
		AppRun.waitFor(() -> false, 1000);
		View picture = c27.findViewById(R.id.image);
		float scale = 2592f / picture.getWidth();
		assertEquals(1944 / scale, picture.getHeight(), 1);
		picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200 / scale, 892 / scale, 0));
		picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 60, 50, 0));
		picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 60, 50, 0));
		click(c27, R.id.btn_save);
		assertTrue(AppRun.waitFor(() -> c27.isFinishing(), 5000));
		JSONObject stored = mdvr().getJSONArray("RDCP").getJSONObject(2);
		assertEquals(60 * scale, stored.getJSONObject("LCP").getInt("LUX"), 1);
		assertEquals(50 * scale, stored.getJSONObject("LCP").getInt("LUY"), 1);
		assertEquals(2592 - 200, stored.getJSONObject("LCP").getInt("RUX"), 1);
		assertEquals(700, stored.getJSONObject("LCPE").getInt("LUX"), 1);
		assertEquals(0, mdvr().getJSONArray("RDCP").getJSONObject(0).getJSONObject("LCP").getInt("LUX"));
	}

	/** C28: the recorder's default five points are saved for the channel (PNTC). */
	@Test
	public void c28Saves() throws Exception {
		Activity c28 = capture(aiHome(R.id.btn_c28));
		AppRun.waitFor(() -> false, 1000);
		click(c28, R.id.btn_default);
		click(c28, R.id.btn_save);
		// The default (325, 260) comes back through the picture's pixels, within a few of them.
		assertTrue(AppRun.waitFor(() -> Math.abs(iap("PNTC").optJSONObject(0).optJSONArray("P").optJSONObject(0).optInt("X") - 325) < 10, 5000));
		assertEquals(300, iap("PNTC").getJSONObject(1).getJSONArray("P").getJSONObject(0).getInt("X"));
	}

	/** C28 (1062): the default point and a height of 250 cm are stored (ITD); the recorder reports the channel calibrated and the screen closes. */
	@Test
	public void c28For1062Saves() throws Exception {
		Activity c28 = capture(aiHome(R.id.btn_1062_c28));
		AppRun.waitFor(() -> false, 1000);
		click(c28, R.id.btn_default);
		AppRun.type(c28, R.id.text_height, "250");
		click(c28, R.id.btn_save);
		assertTrue(AppRun.waitFor(() -> mdvr().optJSONObject("IAP").optJSONObject("ITD").optInt("H") == 250, 5000));
		assertEquals(1, mdvr().getJSONObject("IAP").getJSONObject("ITD").getInt("EN"));
		assertTrue(AppRun.waitFor(() -> c28.isFinishing(), 5000));
		assertEquals(c28.getString(R.string.obd_upgrade_not_demarcate_success), ShadowToast.getTextOfLatestToast());
	}

	/** C34 (the seat camera behind channel 2, 720P): the first seat's right edge dragged 100 pixels wider is stored by the camera (IAPE.STCN). */
	@Test
	public void c34Saves() throws Exception {
		recordsAt(1, 6);
		Activity preview = livePreview(aiHomeLive(R.id.btn_c34), 0);
		VideoSurfaceView surface = preview.findViewById(R.id.preview);
		click(preview, 1);
		assertTrue(AppRun.waitFor(() -> surface.getFrameChannel() == 1, 5000));
		Activity c34 = capture(preview);
		View picture = c34.findViewById(R.id.image);
		AppRun.waitFor(() -> false, 1000);
		// The camera's seat at X 160, 400 wide (of its 1280): its right edge, at 560, pulled to 660.
		float scale = picture.getWidth() / 1280f;
		picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 559 * scale, 100 * scale, 0));
		picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 660 * scale, 100 * scale, 0));
		click(c34, R.id.btn_save);
		assertTrue(AppRun.waitFor(() -> c34.isFinishing(), 5000));
		JSONArray groups = StandInRecorder.cameras().getJSONObject(0).getJSONObject("config").getJSONObject("MDVR").getJSONObject("IAPE").getJSONArray("STCN");
		JSONObject seat = groups.getJSONArray(0).getJSONObject(0).getJSONObject("SPN");
		assertEquals(160, seat.getInt("X"), 2);
		assertEquals(500, seat.getInt("W"), 4);
		assertEquals(6, groups.length());
		assertEquals(400, groups.getJSONArray(2).getJSONObject(1).getJSONObject("SPN").getInt("W"));
	}

	/** Bus parking: the line raised by two presses of the up arrow is stored (RBP). */
	@Test
	public void busParkingSaves() throws Exception {
		Activity parking = capture(aiHome(R.id.btn_bus_parking));
		AppRun.waitFor(() -> false, 1000);
		// The arrows react to a press: the recorder's 700 is held to 648 (60% of 1080), each press raises the line 2 pixels.
		tap(parking.findViewById(R.id.img_up), 1, 1);
		tap(parking.findViewById(R.id.img_up), 1, 1);
		click(parking, R.id.btn_save);
		assertTrue(AppRun.waitFor(() -> iap("RBP").optJSONObject(0).optInt("Y") == 644, 5000));
	}

	/** Lost items (8 dots): the channel the recorder reports is offered, and its dots are saved (CTAIC). */
	@Test
	public void c8Saves() throws Exception {
		Activity host = aiHome(R.id.btn_jp_forget);
		AppRun.waitFor(() -> false, 1000);
		Activity c8 = capture(host);
		AppRun.waitFor(() -> false, 1000);
		click(c8, R.id.img_right);
		click(c8, R.id.btn_save);
		assertTrue(AppRun.waitFor(() -> c8.isFinishing(), 5000));
		assertTrue(mdvr().getJSONArray("CTAIC").getJSONObject(0).getInt("LUX") > 400);
	}

	/** C53, left side: 150 cm is refused, 250 cm is stored for the side and top view, and the 9 points drawn are saved for the left BSD channel. */
	@Test
	public void c53Saves() throws Exception {
		Activity height = open(aiHomeLive(R.id.btn_c53), R.id.btn_left);
		EditText field = height.findViewById(R.id.text_height);
		assertTrue(AppRun.waitFor(() -> "180".contentEquals(field.getText()), 5000));
		AppRun.type(height, R.id.text_height, "150");
		click(height, R.id.btn_next);
		assertNotNull(field.getError());
		AppRun.type(height, R.id.text_height, "250");
		click(height, R.id.btn_next);
		Activity c53 = capture(livePreview(next(height), 1));
		AppRun.waitFor(() -> false, 1000);
		assertEquals("no resolution notice", null, ((FragmentActivity) c53).getSupportFragmentManager().findFragmentByTag("tip"));
		click(c53, R.id.btn_save);
		assertTrue(AppRun.waitFor(() -> iap("BSDC").optJSONObject(0).optInt("CH") == 1, 5000));
		assertEquals(250, iap("BSDC").getJSONObject(0).getInt("BINH"));
		assertEquals(250, iap("BSDT").getJSONObject(0).getInt("BINH"));
		JSONArray points = iap("BSDC").getJSONObject(0).getJSONArray("PNT");
		assertEquals(9, points.length());
		// The stored (1400, 900) comes back through the picture's pixels, within a few of them.
		assertEquals(1400, points.getJSONObject(8).getInt("X"), 10);
		assertEquals(900, points.getJSONObject(8).getInt("Y"), 10);
	}

	/** PTZ: a preset set on the camera reaches the recorder. */
	@Test
	public void ptzSetsPreset() throws Exception {
		Activity ptz = aiHome(R.id.btn_yuntai);
		AppRun.waitFor(() -> false, 1000);
		AppRun.type(ptz, R.id.text_preset_position, "3");
		click(ptz, R.id.btn_setting);
		assertTrue(AppRun.waitFor(() -> StandInRecorder.status().has("LAST_PTZCTRL"), 5000));
		JSONObject command = StandInRecorder.status().getJSONObject("LAST_PTZCTRL").getJSONObject("RESPONSE");
		assertEquals("SetPresetPosition", command.getString("CMD"));
		assertEquals(3, command.getInt("POSITION"));
		assertEquals(18, command.getInt("SPEED"));
	}

	/** PTZ on a recorder without PTZ settings (no PTZP): the screen says PTZ calibration is not available, and OK closes it. */
	@Test
	public void ptzWithoutSettingsNotAvailable() throws Exception {
		StandInRecorder.config().getJSONObject("MDVR").remove("PTZP");
		Activity ptz = aiHome(R.id.btn_yuntai);
		DialogFragment tip = dialog(ptz, "tip");
		assertEquals(ptz.getString(R.string.yuntai_invalid_tip), ((TextView) tip.getDialog().findViewById(R.id.common_content)).getText().toString());
		tip.getDialog().findViewById(R.id.common_ok_btn).performClick();
		assertTrue(ptz.isFinishing());
	}

	/** Sanitation, overflow: the four corners tapped on the picture are stored scaled to the snapshot; two points only are refused. */
	@Test
	public void trashOverflowStoresArea() throws Exception {
		Activity home = capture(aiHome(R.id.btn_huanwei));
		assertTrue(AppRun.waitFor(() -> home.findViewById(R.id.btn_trash_overflow).getVisibility() == View.VISIBLE, 5000));
		Activity overflow = open(home, R.id.btn_trash_overflow);
		View picture = overflow.findViewById(R.id.calibration_image);
		assertTrue(AppRun.waitFor(() -> ((RadioButton) overflow.findViewById(R.id.text_front)).isChecked(), 5000));
		click(overflow, R.id.btn_redraw);
		tap(picture, 40, 20);
		tap(picture, 200, 20);
		click(overflow, R.id.btn_upload);
		assertEquals(" " + overflow.getString(R.string.ai_calibration_saved_error), ShadowToast.getTextOfLatestToast());
		assertEquals(0, sani(0).getJSONArray("FUNC").getJSONObject(3).getInt("LUX"));
		tap(picture, 200, 100);
		tap(picture, 40, 100);
		click(overflow, R.id.btn_upload);
		float scale = 1920f / picture.getWidth();
		assertTrue(AppRun.waitFor(() -> sani(0).optJSONArray("FUNC").optJSONObject(3).optInt("RDX") > 0, 5000));
		JSONObject area = sani(0).getJSONArray("FUNC").getJSONObject(3);
		assertEquals((int) (40 * scale), area.getInt("LUX"), 2);
		assertEquals((int) (20 * scale), area.getInt("LUY"), 2);
		assertEquals((int) (200 * scale), area.getInt("RDX"), 2);
		assertEquals((int) (100 * scale), area.getInt("RDY"), 2);
	}

	/** AVM, automatic: the view range raised to 5 is stored (BVR 5000) and the recorder's calibration reports success. */
	@Test
	public void avmAutomaticCalibrates() throws Exception {
		Activity avm = open(aiHome(R.id.btn_avm), R.id.btn_auto_calibrate);
		TextView range = avm.findViewById(R.id.text_range);
		assertTrue(AppRun.waitFor(() -> "4".contentEquals(range.getText()), 5000));
		click(avm, R.id.img_plus);
		click(avm, R.id.btn_calibrate);
		// The screen starts the calibration a second after the range is stored.
		assertTrue(AppRun.waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return StandInRecorder.status().has("TSAVM");
		}, 5000));
		assertEquals(5000, StandInRecorder.config().getJSONObject("MDVR").getJSONObject("IAP").getInt("BVR"));
		assertEquals("AVM_AUTO_CALIBRATE", StandInRecorder.status().getJSONObject("TSAVM").getJSONObject("RESPONSE").getString("TYPE"));
		assertEquals(AVMSetCarModelPositionActivity.class.getName(), nextIntent(avm).getComponent().getClassName());
	}

	/** AVM, manual: 8 points on each of the 4 views of the surround picture go to the recorder, which reports success. */
	@Test
	public void avmManualCalibrates() throws Exception {
		Activity avm = open(aiHome(R.id.btn_avm), R.id.btn_manual_calibrate);
		ViewGroup views = avm.findViewById(R.id.fl_calibration);
		assertTrue(AppRun.waitFor(() -> views.getChildCount() == 4 && views.getChildAt(3).getWidth() > 0, 5000));
		int[] radios = {R.id.rb_view1, R.id.rb_view2, R.id.rb_view3, R.id.rb_view4};
		for (int v = 0; v < 4; v++) {
			click(avm, radios[v]);
			for (int p = 0; p < 8; p++) tap(views.getChildAt(v), 20 + 30 * (p % 4), 20 + 60 * (p / 4));
		}
		click(avm, R.id.btn_calibrate);
		dialog(avm, "result");
		JSONObject calibration = StandInRecorder.status().getJSONObject("TSAVM").getJSONObject("RESPONSE");
		assertEquals(32, calibration.getJSONArray("POINTS").length());
		assertEquals(0, calibration.getInt("STATUS"));
	}

	/** AVM, manual, after Refresh: the new picture's 4 views replace the old ones, the first is shown, and its points go to the recorder. */
	@Test
	public void avmManualCalibratesAfterRefresh() throws Exception {
		AVMManualCalibrateActivity avm = (AVMManualCalibrateActivity) open(aiHome(R.id.btn_avm), R.id.btn_manual_calibrate);
		ViewGroup views = avm.findViewById(R.id.fl_calibration);
		assertTrue(AppRun.waitFor(() -> views.getChildCount() == 4 && views.getChildAt(3).getWidth() > 0, 5000));
		View old = avm.getMImageViews().get(0);
		click(avm, R.id.btn_refresh);
		assertTrue(AppRun.waitFor(() -> avm.getMImageViews().size() == 4 && avm.getMImageViews().get(0) != old
				&& avm.getMImageViews().get(3).getWidth() > 0, 5000));
		assertEquals(4, views.getChildCount());
		assertEquals(View.VISIBLE, views.getChildAt(0).getVisibility());
		int[] radios = {R.id.rb_view1, R.id.rb_view2, R.id.rb_view3, R.id.rb_view4};
		for (int v = 0; v < 4; v++) {
			click(avm, radios[v]);
			for (int p = 0; p < 8; p++) tap(views.getChildAt(v), 20 + 30 * (p % 4), 20 + 60 * (p / 4));
		}
		click(avm, R.id.btn_calibrate);
		dialog(avm, "result");
		assertEquals(32, StandInRecorder.status().getJSONObject("TSAVM").getJSONObject("RESPONSE").getJSONArray("POINTS").length());
	}

	/** Surround-view BSD: with the AVM calibrated, the default warning boxes are saved (TSP.AVMC). */
	@Test
	public void huanShiBsdStoresBoxes() throws Exception {
		Activity preview = open(aiHome(R.id.btn_avm), R.id.btn_360_bsd);
		assertTrue(AppRun.waitFor(() -> preview.findViewById(R.id.btn_calibrate).isEnabled(), 5000));
		Activity bsd = open(preview, R.id.btn_calibrate);
		AppRun.waitFor(() -> false, 500);
		click(bsd, R.id.btn_default);
		click(bsd, R.id.btn_save);
		assertTrue(AppRun.waitFor(() -> StandInRecorder.config().optJSONObject("MDVR").optJSONObject("TSP").optJSONObject("AVMC").optInt("ULX") > 0, 5000));
		assertTrue(StandInRecorder.config().getJSONObject("MDVR").getJSONObject("TSP").getJSONObject("AVMC").getInt("OLRY") > 0);
	}

	/** Sanitation, face capture: the capture area is stored (function 2 of the channel). */
	@Test
	public void trashFaceCaptureSaves() throws Exception {
		Activity home = capture(aiHome(R.id.btn_huanwei));
		assertTrue(AppRun.waitFor(() -> home.findViewById(R.id.btn_face_capture).getVisibility() == View.VISIBLE, 5000));
		Activity face = open(home, R.id.btn_face_capture);
		AppRun.waitFor(() -> false, 1000);
		click(face, R.id.btn_save);
		assertTrue(AppRun.waitFor(() -> sani(0).optJSONArray("FUNC").optJSONObject(2).optInt("RDX") > 0, 5000));
	}

	/** Sanitation, kitchen waste (channel 1 used for it): one can area chosen, its rectangle is stored in a free SAL slot for the channel. */
	@Test
	public void trashKitchenWasteStoresArea() throws Exception {
		mdvr().getJSONArray("MAIN").getJSONObject(0).put("USE", 22);
		Activity kitchen = next(capture(aiHome(R.id.btn_huanwei)));
		DialogFragment select = dialog(kitchen, "area");
		((android.widget.CheckBox) select.getDialog().findViewById(R.id.checkbox_1)).setChecked(true);
		select.getDialog().findViewById(R.id.common_ok_btn).performClick();
		AppRun.waitFor(() -> false, 500);
		click(kitchen, R.id.btn_save);
		assertTrue(AppRun.waitFor(() -> mdvr().optJSONArray("SAL").optJSONObject(0).optInt("UEY") == 22, 5000));
		JSONObject area = mdvr().getJSONArray("SAL").getJSONObject(0);
		assertEquals(1, area.getInt("ENL"));
		assertEquals(0, area.getInt("CHAL"));
		assertTrue(area.getInt("RUX") > area.getInt("LUX"));
	}

	/** Sanitation, trash collection (channel 1 used for it): the four corners tapped are stored in a SAL slot for the channel. */
	@Test
	public void trashCollectionStoresArea() throws Exception {
		mdvr().getJSONArray("MAIN").getJSONObject(0).put("USE", 18);
		Activity collection = next(capture(aiHome(R.id.btn_huanwei)));
		ViewGroup layers = collection.findViewById(R.id.layout_layer);
		// The screen checks its area's button 200 ms after the stored areas arrive.
		assertTrue(AppRun.waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return ((RadioButton) collection.findViewById(R.id.text_passage)).isChecked();
		}, 5000));
		View picture = layers.getChildAt(layers.getChildCount() - 1);
		click(collection, R.id.btn_redraw);
		tap(picture, 40, 20);
		tap(picture, 200, 20);
		tap(picture, 200, 100);
		tap(picture, 40, 100);
		click(collection, R.id.btn_upload);
		assertTrue(AppRun.waitFor(() -> mdvr().optJSONArray("SAL").optJSONObject(0).optInt("UEY") == 18, 5000));
		JSONObject area = mdvr().getJSONArray("SAL").getJSONObject(0);
		assertEquals(0, area.getInt("CHAL"));
		assertTrue(area.getInt("RDX") > area.getInt("LUX"));
	}

	/** Sanitation, RCS (front): one can chosen in the dialog, its default area is stored (function 1 of the channel, front). */
	@Test
	public void trashRcsStoresArea() throws Exception {
		Activity home = capture(aiHome(R.id.btn_huanwei));
		assertTrue(AppRun.waitFor(() -> home.findViewById(R.id.btn_rcs).getVisibility() == View.VISIBLE, 5000));
		Activity rcs = open(home, R.id.btn_rcs);
		AppRun.waitFor(() -> false, 1000);
		click(rcs, R.id.text_front);
		DialogFragment count = dialog(rcs, "trash");
		count.getDialog().findViewById(R.id.common_ok_btn).performClick();
		AppRun.waitFor(() -> false, 500);
		click(rcs, R.id.btn_save);
		assertTrue(AppRun.waitFor(() -> sani(0).optJSONArray("FUNC").optJSONObject(1).optInt("RUX") > 0, 5000));
		JSONObject area = sani(0).getJSONArray("FUNC").getJSONObject(1);
		assertEquals(3, sani(0).getInt("IAT"));
		assertEquals(1, area.getInt("ENL"));
		assertTrue(area.getInt("RUX") > area.getInt("LUX"));
	}

	/** Sanitation, RCSP (channel 1 used for passengers): the four corners tapped are stored (function 0 of the channel) with the passage position. */
	@Test
	public void trashRcspStoresArea() throws Exception {
		mdvr().getJSONArray("MAIN").getJSONObject(0).put("USE", 15);
		Activity home = capture(aiHome(R.id.btn_huanwei));
		assertTrue(AppRun.waitFor(() -> home.findViewById(R.id.btn_rcsp).getVisibility() == View.VISIBLE, 5000));
		Activity rcsp = open(home, R.id.btn_rcsp);
		AppRun.waitFor(() -> false, 1000);
		click(rcsp, R.id.text_passage);
		click(rcsp, R.id.btn_redraw);
		View picture = rcsp.findViewById(R.id.img_calibration);
		tap(picture, 40, 20);
		tap(picture, 200, 20);
		tap(picture, 200, 100);
		tap(picture, 40, 100);
		click(rcsp, R.id.btn_upload);
		assertTrue(AppRun.waitFor(() -> sani(0).optJSONArray("FUNC").optJSONObject(0).optInt("RDX") > 0, 5000));
		assertEquals(4, sani(0).getInt("IAT"));
		JSONObject area = sani(0).getJSONArray("FUNC").getJSONObject(0);
		assertTrue(area.getInt("RDX") > area.getInt("LUX"));
	}

	/** C28 on the second channel: the preview host's channel button 2 switches its stream to channel 1, whose default points are saved (PNTC), channel 0's kept. */
	@Test
	public void previewSwitchesChannel() throws Exception {
		Activity preview = livePreview(aiHomeLive(R.id.btn_c28), 0);
		VideoSurfaceView surface = preview.findViewById(R.id.preview);
		click(preview, 1);
		assertTrue(AppRun.waitFor(() -> surface.getFrameChannel() == 1, 5000));
		assertEquals(null, StandInRecorder.liveStream(0));
		Activity c28 = capture(preview);
		AppRun.waitFor(() -> false, 1000);
		click(c28, R.id.btn_default);
		click(c28, R.id.btn_save);
		assertTrue(AppRun.waitFor(() -> Math.abs(iap("PNTC").optJSONObject(1).optJSONArray("P").optJSONObject(0).optInt("X") - 325) < 10, 5000));
		assertEquals(300, iap("PNTC").getJSONObject(0).getJSONArray("P").getJSONObject(0).getInt("X"));
	}

	/** Surround-view BSD quick calibration, sent to the background at once, the recorder's AVM status never coming: back on the screen, the timeout notice shows. */
	@Test
	public void huanShiQuickShowsTimeoutAfterBackground() throws Exception {
		Activity choose = aiHome(R.id.btn_avm);
		SilentAvmStatus silent = new SilentAvmStatus();
		EventBus.getDefault().register(silent);
		try {
			click(choose, R.id.btn_bsd_quick_cali);
			ActivityController<HuanShiBSDQuickCailActivity> quick = Robolectric.buildActivity(HuanShiBSDQuickCailActivity.class, nextIntent(choose)).setup();
			quick.pause().saveInstanceState(new Bundle()).stop();
			AppRun.waitFor(() -> false, 6000);
			quick.start().resume();
			assertTrue(dialog(quick.get(), "tip").getDialog().isShowing());
		} finally {
			EventBus.getDefault().unregister(silent);
		}
	}

	/** A recorder that does not answer the AVM calibration status: the status is stopped before any screen gets it. */
	public static class SilentAvmStatus {
		@Subscribe(priority = 1)
		public void onStatus(MessageEvent.AVMCalibrateStatus status) {
			EventBus.getDefault().cancelEventDelivery(status);
		}
	}

	private static JSONObject sani(int channel) {
		return StandInRecorder.config().optJSONObject("MDVR").optJSONObject("SANI").optJSONArray("HWSAL").optJSONObject(channel);
	}

	private static void tap(View view, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	private static JSONObject mdvr() {
		return StandInRecorder.config().optJSONObject("MDVR");
	}

	private static JSONArray iap(String key) {
		return StandInRecorder.config().optJSONObject("MDVR").optJSONObject("IAP").optJSONArray(key);
	}

	/** The dialog fragment the screen shows under the tag. */
	private static DialogFragment dialog(Activity screen, String tag) {
		FragmentActivity host = (FragmentActivity) screen;
		assertTrue("no dialog " + tag, AppRun.waitFor(() -> host.getSupportFragmentManager().findFragmentByTag(tag) != null, 5000));
		return (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
	}

	/** Preview tab, its calibrate button, then the AI calibration home's button: returns the screen that button opens. */
	private Activity aiHome(int button) {
		previewTab().mPreviewLeftCalibrateRelativeLayout.performClick();
		return open(next(main), button);
	}

	/** Like aiHome, with the Preview tab's first cell surface made as the platform makes it (Robolectric makes none): its open
	 *  stream publishes the channels' open flags that the calibration preview reads. */
	private Activity aiHomeLive(int button) {
		FragmentLivePreview_back tab = previewTab();
		VideoSurfaceView live = (VideoSurfaceView) ((ViewGroup) tab.mVideoLayout.getChildAt(0)).getChildAt(0);
		live.surfaceCreated(live.getHolder());
		assertTrue(AppRun.waitFor(() -> live.getFrameChannel() == 0, 5000));
		tab.mPreviewLeftCalibrateRelativeLayout.performClick();
		return open(next(main), button);
	}

	/** On a calibration preview: makes its surface and waits for the channel's main stream. */
	private static Activity livePreview(Activity preview, int channel) {
		VideoSurfaceView surface = preview.findViewById(R.id.preview);
		surface.surfaceCreated(surface.getHolder());
		assertTrue(AppRun.waitFor(() -> "MAIN".equals(StandInRecorder.liveStream(channel)), 5000));
		return preview;
	}

	/** The recorder reports the channel's camera recording at the resolution code (ChannelInfo's: 6 720P, 9 5MP). */
	private static void recordsAt(int channel, int resolution) throws Exception {
		JSONArray channels = StandInRecorder.status().getJSONObject("MAINTAIN").getJSONObject("RESPONSE").getJSONObject("R").getJSONArray("CI");
		for (int i = 0; i < channels.length(); i++) {
			if (channels.getJSONObject(i).getInt("CH") == channel) channels.getJSONObject(i).put("RE", resolution);
		}
	}

	/** Clicks the Preview tab and returns the live preview once it shows. */
	private FragmentLivePreview_back previewTab() {
		main.findViewById(R.id.preview_linearLayout).performClick();
		FragmentLivePreview_back[] shown = new FragmentLivePreview_back[1];
		assertTrue("preview not shown", AppRun.waitFor(() -> {
			for (Fragment f : main.getSupportFragmentManager().getFragments()) {
				if (f instanceof FragmentLivePreview_back && f.isVisible()) shown[0] = (FragmentLivePreview_back) f;
			}
			return shown[0] != null;
		}, 5000));
		return shown[0];
	}

	/** Clicks the view on the screen and lets the looper run. */
	private static Activity click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		AppRun.waitFor(() -> false, 200);
		return screen;
	}

	/** Clicks the view and returns the screen the click starts, set up. */
	private static Activity open(Activity screen, int id) {
		return next(click(screen, id));
	}

	/** The intent of the screen the given one started. */
	private static Intent nextIntent(Activity from) {
		Intent[] started = new Intent[1];
		assertTrue("no screen started from " + from.getClass().getSimpleName(),
				AppRun.waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null, 8000));
		return started[0];
	}

	/** The screen the given one started, set up. */
	private static Activity next(Activity from) {
		Intent[] started = {nextIntent(from)};
		try {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(started[0].getComponent().getClassName());
			return Robolectric.buildActivity(cls, started[0]).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** On a calibration preview: takes the picture of the channel shown and returns the calibration screen it opens. */
	private static Activity capture(Activity preview) {
		AppRun.waitFor(() -> false, 500);
		return open(preview, R.id.btn_calibration);
	}
}
