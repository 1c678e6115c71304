package com.prirotor.mdvr.direct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.prirotor.mdvr.direct.calibrate.AiCalibrationHomeActivity;
import com.prirotor.mdvr.direct.fragment.FragmentLivePreview_back;

import android.widget.CheckBox;
import android.widget.EditText;

import com.prirotor.mdvr.direct.calibrate.dsm_adas.Adas_1_CheckActivity;
import com.prirotor.mdvr.direct.calibrate.dsm_adas.Adas_2_setHeightActivity;
import com.prirotor.mdvr.direct.calibrate.dsm_adas.Adas_choose_channel_PreviewActivity;
import com.symetia.netdevice.StandInRecorder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 14, first part: the AI calibration home and its ADAS, DSM, DSC, driver-registration and four-dot flows. */
@RunWith(RobolectricTestRunner.class)
public class CalibrationTest {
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

	/** Preview tab, then its calibrate button: returns the AI calibration home it starts. */
	private AiCalibrationHomeActivity openCalibrationHome() {
		main.findViewById(R.id.preview_linearLayout).performClick();
		FragmentLivePreview_back[] shown = new FragmentLivePreview_back[1];
		assertTrue("preview not shown", AppRun.waitFor(() -> {
			for (Fragment f : main.getSupportFragmentManager().getFragments()) {
				if (f instanceof FragmentLivePreview_back && f.isVisible()) shown[0] = (FragmentLivePreview_back) f;
			}
			return shown[0] != null;
		}, 5000));
		shown[0].mPreviewLeftCalibrateRelativeLayout.performClick();
		return next(main, AiCalibrationHomeActivity.class);
	}

	/** The screen of the given class that the activity started last, set up. */
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertTrue("no " + type.getSimpleName() + " started", intent != null && type.getName().equals(intent.getComponent().getClassName()));
		T screen = Robolectric.buildActivity(type, intent).setup().get();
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
		AppRun.waitFor(() -> false, 200);
	}

	/** The stored section of the recorder's parameter tree under MDVR. */
	private static Object stored(String key) {
		return StandInRecorder.config().optJSONObject("MDVR").opt(key);
	}

	@Test
	public void adasHeightsAreStoredAndAnEmptyWidthIsRefused() throws Exception {
		Adas_choose_channel_PreviewActivity channel = openFlow(R.id.btn_adas, Adas_choose_channel_PreviewActivity.class);
		click(channel, R.id.btn_calibration);
		Adas_1_CheckActivity check = next(channel, Adas_1_CheckActivity.class);
		((CheckBox) check.findViewById(R.id.checkBox1)).setChecked(true);
		((CheckBox) check.findViewById(R.id.checkBox2)).setChecked(true);
		click(check, R.id.btn_next);
		Adas_2_setHeightActivity heights = next(check, Adas_2_setHeightActivity.class);
		EditText height = heights.findViewById(R.id.text_height);
		assertTrue("recorder's heights not shown", AppRun.waitFor(() -> "120".equals(height.getText().toString()), 5000));
		AppRun.type(heights, R.id.text_height, "150");
		AppRun.type(heights, R.id.text_margin, "90");
		AppRun.type(heights, R.id.text_width, "");
		AppRun.type(heights, R.id.text_head_length, "110");
		click(heights, R.id.btn_next);
		assertEquals(heights.getString(R.string.please_input_the_value), ShadowToast.getTextOfLatestToast());
		AppRun.waitFor(() -> false, 500);
		assertEquals(120, ((JSONObject) stored("IAP")).getInt("ADHT"));
		AppRun.type(heights, R.id.text_width, "180");
		click(heights, R.id.btn_next);
		assertTrue("heights not stored", AppRun.waitFor(() -> ((JSONObject) stored("IAP")).optInt("ADHT") == 150, 5000));
		JSONObject iap = (JSONObject) stored("IAP");
		assertEquals(180, iap.getInt("VWTH"));
		assertEquals(90, iap.getInt("ADLN"));
		assertEquals(110, iap.getInt("ADBH"));
		assertEquals(0, iap.getInt("UNIT"));
	}
}
