/*
 * Robolectric tests for the quick-setting screens: setUp logs in and keeps the MainActivity, and
 * each test opens one step from an Intent built on that activity. The test then drives the step's
 * widgets and reads back two things: the Intent the step starts next, and the MDVR section of
 * StandInRecorder's config. tearDown closes the main screen after each test.
 */
package com.prirotor.mdvr.direct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.symetia.netdevice.StandInRecorder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The quick-setting wizard, which nothing in the app starts: each step opened from its Intent after a login. */
@RunWith(RobolectricTestRunner.class)
public class QuickSettingTest {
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

	@Test
	public void typedServerIsStoredByRecorder() throws Exception {
		QuickSettingActivity_Server server = open(QuickSettingActivity_Server.class);
		RadioGroup servers = server.findViewById(R.id.radioGroup);
		// The server list fills in after the screen opens, so typing waits until all four entries
		// are there; otherwise the defaults read below could still be blank.
		assertTrue(AppRun.waitFor(() -> servers.getChildCount() == 4, 5000));
		assertEquals("127.0.0.1", text(server, R.id.editTextMainIp));
		AppRun.type(server, R.id.editTextMainIp, "127.0.0.7");
		AppRun.type(server, R.id.editTextMainTcpPort, "7001");
		// Next saves to the recorder and then starts the self-check screen, so both the Intent and
		// the stored ECMS entry are checked after it.
		server.findViewById(R.id.btn_next).performClick();
		Intent next = nextStarted(server);
		assertEquals(SelfCheckResultActivity_Server.class.getName(), next.getComponent().getClassName());
		JSONObject stored = mdvr().getJSONArray("ECMS").getJSONObject(0);
		assertEquals("127.0.0.7", stored.getString("RS"));
		assertEquals(7001, stored.getInt("RPORT"));
		// The save also writes MCMS, so the test pins the value it expects there as well.
		assertEquals(3, mdvr().getJSONObject("MCMS").getInt("M"));
	}

	@Test
	public void chosen3gNetworkIsStoredAsShown() throws Exception {
		QuickSettingActivity_Server server = open(QuickSettingActivity_Server.class);
		RadioGroup servers = server.findViewById(R.id.radioGroup);
		assertTrue(AppRun.waitFor(() -> servers.getChildCount() == 4, 5000));
		// The third entry is 3G, which the screen shows for the recorder's network type 3.
		((Spinner) server.findViewById(R.id.spinner_enable_network)).setSelection(2);
		// Nothing is typed here, so only the spinner choice differs from the defaults stored under
		// ECMS.
		server.findViewById(R.id.btn_next).performClick();
		nextStarted(server);
		assertEquals(3, mdvr().getJSONArray("ECMS").getJSONObject(0).getInt("NT"));
	}

	@Test
	public void communicationStepStoresItsChoices() throws Exception {
		QuickSettingActivity_Communication step = open(QuickSettingActivity_Communication.class);
		RadioGroup tabs = step.findViewById(R.id.radioGroup);
		// The communication step builds its one tab only after loading, and clicking that tab is
		// what fills the APN and number fields.
		assertTrue(AppRun.waitFor(() -> tabs.getChildCount() == 1, 5000));
		((RadioButton) tabs.getChildAt(0)).performClick();
		assertEquals("cmnet", text(step, R.id.editTextAPN));
		AppRun.type(step, R.id.editTextAPN, "internet.fleet");
		AppRun.type(step, R.id.editTextNumber1, "13800000001");
		step.findViewById(R.id.btn_next).performClick();
		Intent next = nextStarted(step);
		assertEquals(SelfCheckResultActivity_Communication.class.getName(), next.getComponent().getClassName());
		JSONObject m3g = mdvr().getJSONObject("M3G");
		assertEquals("internet.fleet", m3g.getJSONObject("MP").getString("APN"));
		assertEquals("13800000001", m3g.getJSONObject("M3M").getString("N1"));
		// The type, connection and mode choices were never touched, so they are expected to be
		// stored as 0.
		assertEquals(0, m3g.getJSONObject("MP").getInt("NT"));
		assertEquals(0, m3g.getJSONObject("MP").getInt("CT"));
		assertEquals(0, m3g.getJSONObject("M3M").getInt("AM"));
	}

	@Test
	public void selfCheckShowsRecorderResults() throws Exception {
		SelfCheckResultActivity_Communication check = open(SelfCheckResultActivity_Communication.class);
		// The IMEI under the 4G entry of the recorder status is read first, so that seeing it on
		// screen marks the results as loaded.
		JSONObject module = StandInRecorder.status().getJSONObject("DEVOPS").getJSONObject("RESPONSE").getJSONObject("INFO").getJSONObject("4G");
		assertTrue(AppRun.waitFor(() -> AppRun.screenText(check).contains(module.optString("IMEI")), 5000));
		String shown = AppRun.screenText(check);
		assertTrue(shown, shown.contains(check.getString(R.string.quick_setting_4g_module)));
		assertTrue(shown, shown.contains(check.getString(R.string.exist)));
		// With results from a 4G entry, the 3G module label must not appear.
		assertFalse(shown, shown.contains(check.getString(R.string.quick_setting_3g_module)));
	}

	@Test
	public void selfCheckWithoutServerKeepsNextOff() throws Exception {
		// CS is changed before the screen opens, because the check reads the status while the
		// screen starts; both entries are "0".
		StandInRecorder.status().getJSONObject("SERVER").getJSONObject("RESPONSE").put("CS", new org.json.JSONArray("[\"0\",\"0\"]"));
		SelfCheckResultActivity check = open(SelfCheckResultActivity.class);
		// The refresh button becomes visible when the check is done, so the test waits on it
		// before reading the state of Next.
		assertTrue("check not done", AppRun.waitFor(() -> check.findViewById(R.id.btn_refresh).getVisibility() == android.view.View.VISIBLE, 5000));
		assertFalse("Next on with no server connected", check.findViewById(R.id.btn_next).isEnabled());
	}

	@Test
	public void carNumberIsStoredAndMainStarts() throws Exception {
		FinishQuickSettingActivity finish = open(FinishQuickSettingActivity.class);
		// The car number already in the recorder config ("TEST-001") appearing in the field shows
		// that loading is finished.
		assertTrue(AppRun.waitFor(() -> "TEST-001".equals(text(finish, R.id.editTextCarNum)), 5000));
		AppRun.type(finish, R.id.editTextCarNum, "BUS-4711");
		finish.findViewById(R.id.btn_next).performClick();
		Intent next = nextStarted(finish);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("BUS-4711", mdvr().getJSONObject("RIP").getString("CN"));
	}

	@Test
	public void emptyCarNumberIsRefused() throws Exception {
		FinishQuickSettingActivity finish = open(FinishQuickSettingActivity.class);
		assertTrue(AppRun.waitFor(() -> "TEST-001".equals(text(finish, R.id.editTextCarNum)), 5000));
		AppRun.type(finish, R.id.editTextCarNum, "");
		// A disabled button takes no tap: Next stays off and nothing is sent.
		assertFalse(finish.findViewById(R.id.btn_next).isEnabled());
		// The condition is never true, so the only effect is a 500 ms pause that would let a stray
		// save or screen start happen before the checks.
		AppRun.waitFor(() -> false, 500);
		assertNull(shadowOf(finish).getNextStartedActivity());
		assertEquals("TEST-001", mdvr().getJSONObject("RIP").getString("CN"));
	}

	@Test
	public void backupNextRunsPageSave() {
		QuickSettingActivity_backup step = open(QuickSettingActivity_backup.class);
		WebView web = step.findViewById(R.id.webview);
		// The shadow WebView does not run the page, so the client's page-finished callback is
		// called by hand with the last loaded URL.
		shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
		step.findViewById(R.id.btn_next).performClick();
		assertEquals("javascript:saveQuickSet()", shadowOf(web).getLastLoadedUrl());
	}

	/**
	 * setup() runs create, start and resume, and the short pause after it lets the step's first
	 * loading settle before the test touches it.
	 */
	private <T extends Activity> T open(Class<T> step) {
		T activity = Robolectric.buildActivity(step, new Intent(main, step)).setup().get();
		AppRun.waitFor(() -> false, 300);
		return activity;
	}

	/**
	 * Assumes the view is a TextView; any other kind fails with a ClassCastException.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static Intent nextStarted(Activity activity) {
		// A one-element array holds the result because the lambda cannot assign a local variable,
		// and getNextStartedActivity removes the Intent from the queue, so it must be kept when it
		// is found.
		Intent[] started = new Intent[1];
		AppRun.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null, 8000);
		assertNotNull("no screen started", started[0]);
		return started[0];
	}

	/**
	 * Reads the current config on each call, so values saved by a screen are seen straight away.
	 */
	private static JSONObject mdvr() throws Exception {
		return StandInRecorder.config().getJSONObject("MDVR");
	}
}
