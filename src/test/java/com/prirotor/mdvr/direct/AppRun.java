package com.prirotor.mdvr.direct;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.symetia.netdevice.StandInRecorder;
import com.symetia.netdevice.StandInServers;
import com.prirotor.mdvr.direct.util.SharedPreferencesUtil;
import com.seldetor.video.view.VideoLayout;
import com.seldetor.video.view.VideoSurfaceView;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test helper: sets the app up as a user would on a phone beside the stand-in recorder (servers on
 * 127.0.0.1, permissions granted, privacy consent given), runs the main looper and reads the screen.
 */
final class AppRun {
	private static ActivityController<MainActivity> session;

	private AppRun() {
	}

	static void setUp() {
		freshEventBus();
		StandInRecorder.reset();
		StandInServers.start();
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
		SharedPreferencesUtil.getInstance(app).setAgreedUserPrivacy(true);
		// The phone is on the recorder's Wi-Fi: its gateway is the recorder, here the stand-in on this machine.
		DhcpInfo dhcp = new DhcpInfo();
		dhcp.gateway = 0x0100007f;
		shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
	}

	/**
	 * The app's EventBus is static and outlives a test, but Robolectric empties the main looper after each one:
	 * a main-thread delivery still queued then is lost, and the bus's main poster keeps waiting for it, so
	 * later posts from worker threads need not reach a screen. Each test starts with a new default bus.
	 */
	private static void freshEventBus() {
		try {
			java.lang.reflect.Field instance = EventBus.class.getDeclaredField("defaultInstance");
			instance.setAccessible(true);
			instance.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** From the start screen, logs in to the stand-in recorder as admin/admin and starts the MainActivity the login asks for. */
	static MainActivity loginToMain() {
		WifiListActivity login = Robolectric.buildActivity(WifiListActivity.class).setup().get();
		waitFor(() -> login.findViewById(R.id.login_device_btn) != null, 5000);
		type(login, R.id.device_ip, "127.0.0.1");
		type(login, R.id.device_port, "9006");
		type(login, R.id.device_username_edit, "admin");
		type(login, R.id.device_pwd_edit, "admin");
		((CheckBox) login.findViewById(R.id.deal_checkbox)).setChecked(true);
		login.findViewById(R.id.login_device_btn).performClick();
		Intent[] started = new Intent[1];
		if (!waitFor(() -> (started[0] = shadowOf(login).getNextStartedActivity()) != null, 15000)) throw new AssertionError("login started no screen");
		session = Robolectric.buildActivity(MainActivity.class, started[0]).setup();
		waitFor(() -> false, 300);
		return session.get();
	}

	/** Closes the MainActivity that loginToMain started, once the work its screens started has come back. */
	static void closeMain() {
		waitFor(() -> false, 2000);
		session.pause().stop().destroy();
	}

	/** Runs the main looper until the condition holds or the time is up; returns the condition. */
	static boolean waitFor(BooleanSupplier condition, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) return true;
			if (System.currentTimeMillis() > end) return false;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return false;
			}
		}
	}

	/**
	 * The video surfaces a preview layout shows. Under Robolectric a SurfaceView's surface is never created, so
	 * this makes the surfaceCreated call the platform makes when each shown surface gets its surface.
	 */
	static List<VideoSurfaceView> createSurfaces(VideoLayout layout) {
		List<VideoSurfaceView> surfaces = new ArrayList<>();
		for (int i = 0; i < layout.getChildCount(); i++) {
			View cell = layout.getChildAt(i);
			if (cell.getVisibility() != View.VISIBLE) continue;
			VideoSurfaceView surface = (VideoSurfaceView) ((ViewGroup) cell).getChildAt(0);
			surface.surfaceCreated(surface.getHolder());
			surfaces.add(surface);
		}
		return surfaces;
	}

	static void type(Activity activity, int id, String text) {
		EditText edit = activity.findViewById(id);
		edit.setText(text);
	}

	/** The texts of the visible text views (hint where empty) under the activity's window. */
	static String screenText(Activity activity) {
		StringBuilder out = new StringBuilder();
		collect(activity.getWindow().getDecorView(), out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
			if (shown != null && shown.length() > 0) out.append(shown).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
		}
	}
}
