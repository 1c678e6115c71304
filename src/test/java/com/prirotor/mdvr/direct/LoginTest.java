/*
 * Each case builds WifiListActivity and fills its login form through AppRun.type, then taps login.
 * The outcome is read by polling for either the next started activity's intent or the latest
 * toast. Device login uses port 9006, and the maintenance login selects rb_maintenance_login and
 * uses port 9999. The Wi-Fi case feeds one scan result to the shadow WifiManager and walks through
 * the list and the password dialog. It then reads the join request out of Robolectric's private
 * registry and answers the app's network callback by hand. The last case checks that a saved
 * upload task survives the activity being recreated mid-search, then clears it for later cases.
 */
package com.prirotor.mdvr.direct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.CheckBox;
import android.widget.ListView;

import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.fragment.FragmentInputPwdDialog;
import com.prirotor.mdvr.direct.util.SharedPreferencesUtil;
import com.symetia.ibase.entity.TaskInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;

/** The start shows the login form, and a device login reaches the stand-in recorder. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	/**
	 * Rebuilt by setUp for every case.
	 */
	private WifiListActivity activity;

	@Before
	public void setUp() {
		AppRun.setUp();
		// setup() takes the activity through create, start and resume, so its views exist to be
		// found.
		activity = Robolectric.buildActivity(WifiListActivity.class).setup().get();
		// The form is ready once the login button exists.
		AppRun.waitFor(() -> activity.findViewById(R.id.login_device_btn) != null, 5000);
	}

	@Test
	public void startShowsLoginForm() {
		assertNotNull(activity.findViewById(R.id.device_ip));
		assertNotNull(activity.findViewById(R.id.device_port));
		assertNotNull(activity.findViewById(R.id.device_username_edit));
		assertNotNull(activity.findViewById(R.id.device_pwd_edit));
		assertNotNull(activity.findViewById(R.id.login_device_btn));
	}

	/**
	 * Fills in the device port and then shares the rest of the flow with loginOnPortShown.
	 */
	private Intent login(String user, String password) {
		AppRun.type(activity, R.id.device_port, "9006");
		return loginOnPortShown(user, password);
	}

	/**
	 * Leaves the port field as it stands; the Wi-Fi case relies on the port the app filled in
	 * itself.
	 */
	private Intent loginOnPortShown(String user, String password) {
		AppRun.type(activity, R.id.device_ip, "127.0.0.1");
		AppRun.type(activity, R.id.device_username_edit, user);
		AppRun.type(activity, R.id.device_pwd_edit, password);
		((CheckBox) activity.findViewById(R.id.deal_checkbox)).setChecked(true);
		// The deal checkbox is ticked just above, before this click.
		activity.findViewById(R.id.login_device_btn).performClick();
		// A one-element array so the polling lambda can hand the intent out.
		Intent[] started = new Intent[1];
		// getNextStartedActivity removes the intent it returns, so it is stored on the poll that
		// finds it. The wait ends on either a new screen or any toast.
		AppRun.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null
				|| ShadowToast.getLatestToast() != null, 15000);
		// Null when a toast ended the wait or when 15 s passed with neither outcome.
		return started[0];
	}

	@Test
	public void rightPasswordOpensMainActivity() {
		// The recorder on port 9006 is expected to accept admin/admin.
		Intent started = login("admin", "admin");
		assertNotNull("no screen was started", started);
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void wrongPasswordShowsErrorAndStays() {
		Intent started = login("admin", "wrong");
		// No screen was started; the toast ended the wait instead.
		assertNull(started);
		// This confirms it was the credential error toast and not some other message.
		assertTrue(AppRun.waitFor(() -> activity.getString(R.string.username_or_password_error).equals(ShadowToast.getTextOfLatestToast()), 5000));
	}

	@Test
	public void platformLoginRefusesEmptyOrMalformedAddress() {
		// Switches the form to maintenance login, where the address field is validated before
		// anything is sent.
		activity.findViewById(R.id.rb_maintenance_login).performClick();
		((CheckBox) activity.findViewById(R.id.deal_checkbox)).setChecked(true);
		EditText ip = activity.findViewById(R.id.device_ip);
		// An octet above 255 and only three parts, so the text is not a valid IPv4 address.
		ip.setText("300.1.2");
		activity.findViewById(R.id.login_device_btn).performClick();
		// String.valueOf turns a null error into "null", so a missing error fails the equality
		// instead of throwing.
		assertEquals(activity.getString(R.string.ip_format_error), String.valueOf(ip.getError()));
		ip.setText("");
		activity.findViewById(R.id.login_device_btn).performClick();
		// Emptiness is reported with its own "required" message, separate from the format error.
		assertEquals(activity.getString(R.string.required), String.valueOf(ip.getError()));
	}

	@Test
	public void platformLoginOpensMaintenance() {
		activity.findViewById(R.id.rb_maintenance_login).performClick();
		((CheckBox) activity.findViewById(R.id.deal_checkbox)).setChecked(true);
		AppRun.type(activity, R.id.device_ip, "127.0.0.1");
		// The maintenance platform answers on port 9999.
		AppRun.type(activity, R.id.device_port, "9999");
		AppRun.type(activity, R.id.device_username_edit, "maintainer");
		AppRun.type(activity, R.id.device_pwd_edit, "maintainer");
		activity.findViewById(R.id.login_device_btn).performClick();
		Intent[] started = new Intent[1];
		// Only a started activity counts as success here, so a toast would end in a timeout
		// failure.
		assertTrue(AppRun.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null, 15000));
		assertEquals(MaintenanceActivity.class.getName(), started[0].getComponent().getClassName());
	}

	@Test
	public void wifiReconnectListsScannedRecorderAndAsksItsPassword() {
		WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		// One WPA2 network named "ST-Bus12", at -50 dBm on 2412 MHz.
		shadowOf(wifi).setScanResults(Collections.singletonList(
				ShadowScanResult.newInstance("ST-Bus12", "00:11:22:33:44:55", "[WPA2-PSK-CCMP][ESS]", -50, 2412)));
		activity.findViewById(R.id.wifi_reconnect_btn).performClick();
		// FragmentWifiSearch scans, then swaps in FragmentWifiList with the recorders' networks ("ST-" shown without it).
		ListView[] list = new ListView[1];
		// Exactly one entry is expected, since only one network was scanned.
		assertTrue("no Wi-Fi list", AppRun.waitFor(() -> (list[0] = activity.findViewById(R.id.wifi_list_view)) != null
				&& list[0].getCount() == 1, 10000));
		// The list shows the network without its "ST-" prefix.
		assertTrue(AppRun.screenText(activity).contains("Bus12"));
		// The item view comes from the adapter because performItemClick needs one.
		list[0].performItemClick(list[0].getAdapter().getView(0, null, list[0]), 0, 0);
		FragmentInputPwdDialog[] asked = new FragmentInputPwdDialog[1];
		assertTrue("no password asked", AppRun.waitFor(() -> {
			// The password dialog is a child fragment of a top-level fragment, so both levels are
			// searched.
			for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
				for (Fragment child : f.getChildFragmentManager().getFragments()) {
					if (child instanceof FragmentInputPwdDialog && child.isAdded()) asked[0] = (FragmentInputPwdDialog) child;
				}
			}
			// Being added is not enough; the dialog must also be showing before its fields are
			// filled in.
			return asked[0] != null && asked[0].getDialog() != null && asked[0].getDialog().isShowing();
		}, 5000));
		((EditText) asked[0].getDialog().findViewById(R.id.et_wifi_password)).setText("bus12-wifi");
		asked[0].getDialog().findViewById(R.id.btn_wifi_connect_ok).performClick();
		// OK opens FragmentLoginDevice for the network, which asks the platform to join it.
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The join is seen as the registration of a NetworkCallback on the ConnectivityManager
		// shadow.
		assertTrue("no join request", AppRun.waitFor(() -> !shadowOf(cm).getNetworkCallbacks().isEmpty(), 10000));
		// ShadowConnectivityManager keeps each callback's NetworkRequest only in its private registry.
		Map<ConnectivityManager.NetworkCallback, Object> requests = ReflectionHelpers.getStaticField(ShadowConnectivityManager.class, "networkCallbacks");
		NetworkRequest request = ReflectionHelpers.getField(requests.values().iterator().next(), "request");
		// WifiConfiguration stores string SSIDs and keys wrapped in double quotes, hence the
		// quoted expectations below.
		WifiConfiguration join = ((WifiNetworkSpecifier) request.getNetworkSpecifier()).wifiConfiguration;
		assertEquals("\"ST-Bus12\"", join.SSID);
		assertEquals("\"bus12-wifi\"", join.preSharedKey);
		// The platform has joined the recorder's network: it calls the app's NetworkCallback back.
		Network joined = ShadowNetwork.newInstance(100);
		// Every registered callback is told the network is available, as the platform would do.
		for (ConnectivityManager.NetworkCallback callback : requests.keySet()) callback.onAvailable(joined);
		// The app's onAvailable binds the whole process to the joined network.
		assertEquals(joined, cm.getBoundNetworkForProcess());
		// The login form is back with the recorder's address and its default port, and a login goes through.
		assertTrue(AppRun.waitFor(() -> "127.0.0.1".equals(((EditText) activity.findViewById(R.id.device_ip)).getText().toString()), 5000));
		// The port field is left as the app filled it, so this also checks that default.
		Intent started = loginOnPortShown("admin", "admin");
		assertNotNull("no screen was started", started);
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void wifiSearchRebuiltByTheSystemKeepsUnsentUploadTask() throws Exception {
		// A maintenance upload not yet sent: its task, and its file on the phone.
		File file = new File(Constant.SAVE_LAST_FILES_PATH + "upload.zip");
		// mkdirs covers the case where the save directory does not exist yet.
		file.getParentFile().mkdirs();
		file.createNewFile();
		// The task refers to the file by name only, relative to SAVE_LAST_FILES_PATH.
		TaskInfo task = new TaskInfo();
		task.setFilePath("upload.zip");
		// Stored through the same preferences holder that the app reads.
		SharedPreferencesUtil.getInstance(activity).putTaskInfosList(new ArrayList<>(Collections.singletonList(task)));
		// From the maintenance screen the user goes to the Wi-Fi list to join the recorder, and searches again.
		ActivityController<WifiListActivity> login = Robolectric.buildActivity(WifiListActivity.class,
				new Intent().putExtra("isDeviceLogin", "deviceAutoLogin")).setup();
		AppRun.waitFor(() -> login.get().findViewById(R.id.wifi_reconnect_btn) != null, 5000);
		login.get().findViewById(R.id.wifi_reconnect_btn).performClick();
		// Waiting 100 ms lets the search start before the activity is recreated.
		AppRun.waitFor(() -> false, 100);
		// The phone turns while the search runs: the system rebuilds the screen and its search page.
		login.recreate();
		// The list appearing shows that the rebuilt search page finished its work.
		assertTrue("no Wi-Fi list", AppRun.waitFor(() -> login.get().findViewById(R.id.wifi_list_view) != null, 10000));
		// The list is read before cleanup, and the assertion comes after it, so a failing
		// assertion still leaves no task behind.
		List<TaskInfo> kept = SharedPreferencesUtil.getInstance(activity).getTaskInfosList();
		// The other cases start with no task (the preferences' holder outlives a case).
		file.delete();
		// Stores an empty list to clear the task for the other cases.
		SharedPreferencesUtil.getInstance(activity).putTaskInfosList(new ArrayList<>());
		// Exactly one task should remain: the recreated search page neither dropped nor duplicated
		// it.
		assertEquals(1, kept.size());
	}
}
