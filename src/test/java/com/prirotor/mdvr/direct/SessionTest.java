/*
 * Drives the main screen reached after a device login under Robolectric: each test gets a fresh
 * activity from AppRun.setUp and AppRun.loginToMain, clicks views by id, then polls with
 * AppRun.waitFor until the expected fragment, dialog or started activity appears. Popup menus are
 * reached through the application's shadow, and dialogs are found among the support fragments. The
 * acceptance tests also check two places the mode is kept: SharedPreferencesUtil holds the app's
 * own flag, and StandInRecorder is asked for its ACCEPTANCEMODE status with a raw request.
 */
package com.prirotor.mdvr.direct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.prirotor.mdvr.direct.fragment.FragmentAcceptModeDialog;
import com.prirotor.mdvr.direct.util.SharedPreferencesUtil;
import com.symetia.netdevice.StandInRecorder;

import org.json.JSONObject;

import com.prirotor.mdvr.direct.fragment.FragmentPlayback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The session shell after a device login: its tabs, and logout back to WifiListActivity. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
	/**
	 * The activity returned by loginToMain in setUp; no test reuses another test's instance.
	 */
	private MainActivity main;

	@Before
	public void setUp() {
		AppRun.setUp();
		main = AppRun.loginToMain();
	}

	@Test
	public void playbackTabShowsPlayback() {
		main.findViewById(R.id.playback_linearLayout).performClick();
		// Polls up to 5000 ms, since the tab switch may land after the click; a playback fragment
		// that is added but hidden does not count.
		assertTrue(AppRun.waitFor(() -> {
			for (Fragment f : main.getSupportFragmentManager().getFragments()) {
				if (f instanceof FragmentPlayback && f.isVisible()) return true;
			}
			return false;
		}, 5000));
	}

	@Test
	public void logoutReturnsToWifiList() {
		main.findViewById(R.id.ab_more_imageview).performClick();
		// The overflow menu is a PopupWindow, not part of the activity's view tree, so it is taken
		// from the application's shadow as the latest one shown.
		PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
		assertNotNull(popup);
		popup.getContentView().findViewById(R.id.logout_linearLayout).performClick();
		// The condition never holds, so this call only waits out its 200 ms, giving the
		// confirmation dialog time to be added before the fragments are scanned.
		AppRun.waitFor(() -> false, 200);
		DialogFragment confirm = null;
		// If several DialogFragments are present, the last one in the list is taken as the
		// confirmation.
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof DialogFragment) confirm = (DialogFragment) f;
		}
		assertNotNull("no logout confirmation", confirm);
		confirm.getDialog().findViewById(R.id.common_ok_btn).performClick();
		Intent[] started = new Intent[1];
		// The one-element array lets the lambda keep the intent it saw; getNextStartedActivity
		// hands each intent out once, so it must be stored at the moment it is found.
		assertTrue(AppRun.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null, 10000));
		assertEquals(WifiListActivity.class.getName(), started[0].getComponent().getClassName());
	}

	@Test
	public void moreAcceptanceEntersAndQuitsModeOnRecorder() throws Exception {
		main.findViewById(R.id.ab_more_imageview).performClick();
		View row = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.acceptance_linearLayout);
		// Outside acceptance mode the acceptance row must be visible in the menu.
		assertEquals(View.VISIBLE, row.getVisibility());
		row.performClick();
		AppRun.waitFor(() -> false, 200);
		FragmentAcceptModeDialog dialog = null;
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof FragmentAcceptModeDialog) dialog = (FragmentAcceptModeDialog) f;
		}
		assertNotNull("no acceptance dialog", dialog);
		((EditText) dialog.getDialog().findViewById(R.id.text_speed)).setText("60");
		dialog.getDialog().findViewById(R.id.common_ok_btn).performClick();
		assertTrue(SharedPreferencesUtil.getInstance(main).isInAcceptanceMode());
		String status = StandInRecorder.handle("{\"MODULE\":\"DEVEMM\",\"OPERATION\":\"GETSTATUS\",\"PARAMETER\":{\"KEY\":\"ACCEPTANCEMODE\"}}", new int[1]);
		assertEquals(60, new JSONObject(status).getInt("RESPONSE"));
		// In acceptance mode the same row asks to quit it.
		main.findViewById(R.id.ab_more_imageview).performClick();
		shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.acceptance_linearLayout).performClick();
		AppRun.waitFor(() -> false, 200);
		// The quit confirmation is found by its "quit" tag rather than by scanning for a type.
		DialogFragment quit = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("quit");
		assertNotNull("no quit confirmation", quit);
		quit.getDialog().findViewById(R.id.common_ok_btn).performClick();
		assertFalse(SharedPreferencesUtil.getInstance(main).isInAcceptanceMode());
		status = StandInRecorder.handle("{\"MODULE\":\"DEVEMM\",\"OPERATION\":\"GETSTATUS\",\"PARAMETER\":{\"KEY\":\"ACCEPTANCEMODE\"}}", new int[1]);
		assertEquals(0, new JSONObject(status).getInt("RESPONSE"));
	}

	@Test
	public void acceptanceOkWithoutSpeedKeepsDialogOpen() throws Exception {
		main.findViewById(R.id.ab_more_imageview).performClick();
		shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.acceptance_linearLayout).performClick();
		AppRun.waitFor(() -> false, 200);
		FragmentAcceptModeDialog dialog = null;
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof FragmentAcceptModeDialog) dialog = (FragmentAcceptModeDialog) f;
		}
		assertNotNull("no acceptance dialog", dialog);
		// The speed field is left empty: OK does nothing and the dialog stays for a speed.
		dialog.getDialog().findViewById(R.id.common_ok_btn).performClick();
		// With no speed entered, OK must neither close the dialog nor set the mode flag.
		assertTrue(dialog.getDialog().isShowing());
		assertFalse(SharedPreferencesUtil.getInstance(main).isInAcceptanceMode());
	}
}
