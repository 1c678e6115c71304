package com.prirotor.mdvr.direct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.view.SurfaceHolder;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.SeekBar;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.com.timeline.ChannelBar;
import com.com.timeline.DownloadRecordToLocalManager;
import com.com.timeline.FragmentExportProgressDialog;
import com.com.timeline.FragmentTimeLine;
import com.com.timeline.TimelineView;
import com.prirotor.mdvr.direct.LocalPlayback.LocalListActivity;
import com.prirotor.mdvr.direct.LocalPlayback.LocalPlaybackActivity;
import com.prirotor.mdvr.direct.fragment.FragmentPlayback;
import com.prirotor.mdvr.direct.fragment.FragmentPlaybackCalendar_new;
import com.prirotor.mdvr.direct.fragment.FragmentPlaybackOptions;
import com.prirotor.mdvr.direct.versions.VersionManager;
import com.prirotor.mdvr.direct.view.XSeekBar;
import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.view.VideoSurfaceView;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.StandInRecorder;
import com.symetia.calendar.view.CalendarView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/** Remote playback (calendar, timeline, download to the phone as MP4) and local playback. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
	private MainActivity main;

	@Before
	public void setUp() {
		AppRun.setUp();
		main = AppRun.loginToMain();
	}

	@Test
	public void calendarMarksRecordedDays() {
		FragmentPlaybackCalendar_new calendar = openCalendar();
		CalendarView view = calendar.getView().findViewById(R.id.calendar_view);
		int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		// The stand-in records today and the two days before; a day outside those has no mark and a tap does nothing.
		tapDay(view, today > 3 ? 1 : today + 1);
		AppRun.waitFor(() -> false, 300);
		assertNotNull("an unmarked day keeps the calendar", child(FragmentPlaybackCalendar_new.class));
		tapDay(view, today);
		assertTrue("a marked day opens the options", AppRun.waitFor(() -> child(FragmentPlaybackOptions.class) != null, 5000));
	}

	@Test
	public void timelineShowsTheDaysFiles() {
		FragmentTimeLine timeline = openTimeline();
		TimelineView view = draw(timeline);
		ChannelBar[] bars = view.getmChannelBars();
		assertEquals(4, bars.length);
		// The stand-in's files of a day: 08:00-08:30, 12:00-12:15 ... on every channel.
		assertEquals(8 * 3600, bars[0].getTimes()[0].getStart());
		assertEquals(8 * 3600 + 30 * 60, bars[0].getTimes()[0].getEnd());
		assertTrue(AppRun.screenText(main), AppRun.screenText(main).contains(main.getString(R.string.channel) + "4"));
	}

	@Test
	public void timelineShowsFilesListedWithoutSizes() throws Exception {
		// A recorder whose file list has no SIZE array, which the app takes as optional.
		JSONArray files = StandInRecorder.data().getJSONObject("recordings").getJSONArray("files");
		for (int i = 0; i < files.length(); i++) files.getJSONObject(i).remove("size");
		ChannelBar[] bars = draw(openTimeline()).getmChannelBars();
		assertTrue("the day's files shown", bars[0].getTimes() != null && bars[0].getTimes().length > 0);
		assertEquals(8 * 3600, bars[0].getTimes()[0].getStart());
	}

	@Test
	public void downloadWritesTheFileAndItsMp4() throws Exception {
		File[] files = downloadToPhone();
		assertTrue(files[0].length() > 0);
		assertTrue("the MP4 beside the download", AppRun.waitFor(() -> files[1].length() > 0, 30000));
		// An MP4 file opens with its ftyp box.
		assertEquals("ftyp", new String(Files.readAllBytes(files[1].toPath()), 4, 4, StandardCharsets.US_ASCII));
	}

	@Test
	public void backupToTheRecordersUsbRunsToItsEnd() {
		String recording = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + "080000_CH1.264";
		File video = new File(StandInRecorder.usbDir(), recording), blackBox = new File(StandInRecorder.usbDir(), "BLACKBOX.json");
		video.delete();
		blackBox.delete();
		DialogFragment export = exportOptions();
		// The recorder's own format is the default; OK once the size and the USB disk's free space are shown.
		TextView usb = export.getDialog().findViewById(R.id.usb_state);
		assertTrue(AppRun.waitFor(() -> export.getDialog().findViewById(R.id.file_size_textview).getVisibility() == View.VISIBLE
				&& Boolean.TRUE.equals(usb.getTag()), 10000));
		Fragment timeline = export.getParentFragment();
		export.getDialog().findViewById(R.id.timestamp_btn_ok).performClick();
		assertTrue("progress shown", AppRun.waitFor(() -> timeline.getChildFragmentManager().getFragments().stream()
				.anyMatch(f -> f instanceof FragmentExportProgressDialog && f.isAdded()), 5000));
		TextView percent = dialog(timeline).getDialog().findViewById(R.id.progress_desc_textview);
		// The recording, then the range's black box, are written to the recorder's USB disk.
		assertTrue(percent.getText().toString(), AppRun.waitFor(() -> percent.getText().toString().equals("100%")
				&& video.length() > 0 && blackBox.exists(), 30000));
	}

	@Test
	public void backupToUsbReportedInGigabytesIsNotRefused() throws Exception {
		// A recorder that gives its USB disk's sizes in GB (unit code 3): 40.1 GB free holds the 10 minutes.
		JSONObject disk = StandInRecorder.status().getJSONObject("DISK").getJSONObject("RESPONSE");
		disk.getJSONArray("STORAGETOTALSIZE").put(1, 59.6);
		disk.getJSONArray("STORAGELASTSIZE").put(1, 40.1);
		disk.getJSONArray("STORAGEUNIT").put(1, 3);
		DialogFragment export = exportOptions();
		TextView usb = export.getDialog().findViewById(R.id.usb_state);
		assertTrue(AppRun.waitFor(() -> export.getDialog().findViewById(R.id.file_size_textview).getVisibility() == View.VISIBLE
				&& Boolean.TRUE.equals(usb.getTag()), 10000));
		Fragment timeline = export.getParentFragment();
		export.getDialog().findViewById(R.id.timestamp_btn_ok).performClick();
		assertFalse("refused as not enough storage", main.getString(R.string.usb_storage_not_enough).equals(ShadowToast.getTextOfLatestToast()));
		assertTrue("progress shown", AppRun.waitFor(() -> timeline.getChildFragmentManager().getFragments().stream()
				.anyMatch(f -> f instanceof FragmentExportProgressDialog && f.isAdded()), 5000));
	}

	@Test
	public void localListPlaysTheDownloadedFile() {
		File[] files = downloadToPhone();
		WifiListActivity start = Robolectric.buildActivity(WifiListActivity.class).setup().get();
		AppRun.waitFor(() -> start.findViewById(R.id.btn_local_playback) != null, 5000);
		start.findViewById(R.id.btn_local_playback).performClick();
		Intent intent = shadowOf(start).getNextStartedActivity();
		assertEquals(LocalListActivity.class.getName(), intent.getComponent().getClassName());
		LocalListActivity list = Robolectric.buildActivity(LocalListActivity.class, intent).setup().get();
		assertTrue(AppRun.waitFor(() -> AppRun.screenText(list).contains(files[0].getName().split("_")[1]), 5000));
		ListView listView = list.findViewById(R.id.listview);
		listView.performItemClick(listView.getChildAt(0), 0, 0);
		Intent play = shadowOf(list).getNextStartedActivity();
		assertEquals(files[0].getAbsolutePath(), play.getStringExtra("path"));
		LocalPlaybackActivity player = Robolectric.buildActivity(LocalPlaybackActivity.class, play).setup().get();
		VideoSurfaceView surface = player.findViewById(R.id.video_view);
		// Robolectric does not create surfaces: the test makes the call the platform makes when the surface exists.
		for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) callback.surfaceCreated(surface.getHolder());
		assertTrue("plays channel 1's frame and advances", AppRun.waitFor(() -> surface.getFrameChannel() == 0
				&& ((SeekBar) player.findViewById(R.id.playback_local_seekbar)).getProgress() > 0, 5000));
	}

	@Test
	public void playFromTimelineRunsTheRecordersPlayback() {
		FragmentTimeLine timeline = openTimeline(R.id.playback_ch2_cb, R.id.playback_ch3_cb, R.id.playback_ch4_cb);
		draw(timeline);
		timeline.getView().findViewById(R.id.cut_play_btn).performClick();
		ActivityController<PlaybackLinkageActivity> screen = Robolectric.buildActivity(PlaybackLinkageActivity.class, startedPlayback()).setup();
		PlaybackLinkageActivity player = screen.get();
		VideoSurfaceView surface = player.findViewById(R.id.playback_linkage_video_back_videoview);
		// Robolectric does not create surfaces: the test makes the call the platform makes when the surface exists.
		for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) callback.surfaceCreated(surface.getHolder());
		assertTrue("channel 1's frame shown", AppRun.waitFor(() -> surface.getFrameChannel() == 0, 5000));
		TextView time = player.findViewById(R.id.playback_linkage_play_time_textview);
		String start = time.getText().toString();
		assertTrue("play time advances from " + start, AppRun.waitFor(() -> !time.getText().toString().equals(start), 3000));
		// Touch the middle of the seek bar: the recorder plays from there and reports its play time.
		XSeekBar bar = player.findViewById(R.id.playback_linkage_seekbar);
		float x = bar.getWidth() / 2f, y = bar.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		// The bar spans the day to 23:59:59, so its middle is 11:59:59.
		assertTrue("plays from the seek", AppRun.waitFor(() -> time.getText().toString().compareTo("11:59:59") >= 0
				&& time.getText().toString().compareTo("12:01") < 0, 5000));
		String first = time.getText().toString();
		assertTrue("position advances from " + first, AppRun.waitFor(() -> !time.getText().toString().equals(first), 3000));
		player.findViewById(R.id.playback_linkage_play_imageview).performClick();
		AppRun.waitFor(() -> false, 1200);
		String paused = time.getText().toString();
		assertFalse("pause stops the recorder's playback", AppRun.waitFor(() -> !time.getText().toString().equals(paused), 2500));
		player.findViewById(R.id.playback_linkage_back_imageview).performClick();
		assertTrue("back stops it", AppRun.waitFor(() -> player.isFinishing() && surface.getFrameChannel() == -1, 5000));
		screen.pause().stop().destroy();
	}

	@Test
	public void wrongPlaybackPasswordIsRefused() throws Exception {
		// version.xml of a product with the playback password (playback_enable1318_get_playback_password) turns this on.
		boolean asShipped = VersionManager.playback_enable1318_get_playback_password;
		VersionManager.playback_enable1318_get_playback_password = true;
		try {
			FragmentTimeLine timeline = openTimeline(R.id.playback_ch2_cb, R.id.playback_ch3_cb, R.id.playback_ch4_cb);
			draw(timeline);
			timeline.getView().findViewById(R.id.cut_play_btn).performClick();
			DialogFragment ask = dialog(timeline.getParentFragment());
			((EditText) ask.getDialog().findViewById(R.id.et_wifi_password)).setText("0000");
			ask.getDialog().findViewById(R.id.btn_wifi_connect_ok).performClick();
			assertEquals(main.getString(R.string.password_error), ShadowToast.getTextOfLatestToast());
			assertNull("no playback", shadowOf(main).getNextStartedActivity());
			String held = StandInRecorder.data().getJSONArray("accounts").getJSONObject(0).getString("playbackPassword");
			((EditText) ask.getDialog().findViewById(R.id.et_wifi_password)).setText(held);
			ask.getDialog().findViewById(R.id.btn_wifi_connect_ok).performClick();
			startedPlayback();
		} finally {
			VersionManager.playback_enable1318_get_playback_password = asShipped;
		}
	}

	/** The remote player's screen the timeline's play started. */
	private Intent startedPlayback() {
		Intent[] started = new Intent[1];
		assertTrue("player started", AppRun.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null, 5000));
		assertEquals(PlaybackLinkageActivity.class.getName(), started[0].getComponent().getClassName());
		return started[0];
	}

	/** Cuts 08:00-08:10 of channel 1 on today's timeline and opens its export options. */
	private DialogFragment exportOptions() {
		FragmentTimeLine timeline = openTimeline(R.id.playback_ch2_cb, R.id.playback_ch3_cb, R.id.playback_ch4_cb);
		draw(timeline);
		timeline.getView().findViewById(R.id.video_export_btn).performClick();
		timeline.getView().findViewById(R.id.cut_btn).performClick();
		// A long press on the cut's time frame opens the time dialog (the gesture detector's call, made here directly).
		timeline.onLongPressListener(8, 0, 0, 8, 10, 0, 1);
		dialog(timeline).getDialog().findViewById(R.id.timestamp_btn_ok).performClick();
		timeline.getView().findViewById(R.id.cut_backup_btn).performClick();
		return dialog(timeline);
	}

	/** Exports 08:00-08:10 of channel 1 to the phone; returns the .264 file and its .mp4. */
	private File[] downloadToPhone() {
		DialogFragment export = exportOptions();
		export.getDialog().findViewById(R.id.h264_phone_btn).performClick();
		assertTrue(AppRun.waitFor(() -> export.getDialog().findViewById(R.id.file_size_textview).getVisibility() == View.VISIBLE, 5000));
		export.getDialog().findViewById(R.id.timestamp_btn_ok).performClick();
		File[] files = new File[2];
		assertTrue("download written", AppRun.waitFor(() -> {
			File[] found = new File(DownloadRecordToLocalManager.floderPath).listFiles((dir, name) -> name.endsWith("_CH1.264"));
			if (found == null || found.length == 0) return false;
			files[0] = found[0];
			files[1] = new File(found[0].getPath().replace(".264", ".mp4"));
			return files[1].exists();
		}, 30000));
		return files;
	}

	private static DialogFragment dialog(Fragment host) {
		AppRun.waitFor(() -> false, 200);
		DialogFragment shown = null;
		for (Fragment f : host.getChildFragmentManager().getFragments()) {
			if (f instanceof DialogFragment && f.isAdded()) shown = (DialogFragment) f;
		}
		assertNotNull("no dialog shown", shown);
		return shown;
	}

	/** Draws the timeline once as the platform would on a frame; its channel bars take the day's files when drawn. */
	private static TimelineView draw(FragmentTimeLine timeline) {
		TimelineView view = timeline.getView().findViewById(R.id.timeline);
		view.draw(new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888)));
		return view;
	}

	private FragmentPlaybackCalendar_new openCalendar() {
		main.findViewById(R.id.playback_linearLayout).performClick();
		assertTrue(AppRun.waitFor(() -> child(FragmentPlaybackCalendar_new.class) != null
				&& child(FragmentPlaybackCalendar_new.class).getView().findViewById(R.id.calendar_progressBar).getVisibility() != View.VISIBLE, 10000));
		return child(FragmentPlaybackCalendar_new.class);
	}

	/** Today's timeline, from the calendar and the options page with the given channel boxes unticked. */
	private FragmentTimeLine openTimeline(int... untick) {
		CalendarView view = openCalendar().getView().findViewById(R.id.calendar_view);
		tapDay(view, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
		assertTrue(AppRun.waitFor(() -> child(FragmentPlaybackOptions.class) != null, 5000));
		View options = child(FragmentPlaybackOptions.class).getView();
		for (int id : untick) options.findViewById(id).performClick();
		options.findViewById(R.id.playback_options_look_btn).performClick();
		assertTrue(AppRun.waitFor(() -> child(FragmentTimeLine.class) != null && child(FragmentTimeLine.class).getView() != null
				&& ((TimelineView) child(FragmentTimeLine.class).getView().findViewById(R.id.timeline)).getmChannelBars() != null, 10000));
		return child(FragmentTimeLine.class);
	}

	/** The page FragmentPlayback shows in its container, if it is of the given class. */
	private <T extends Fragment> T child(Class<T> type) {
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof FragmentPlayback && f.isAdded()) {
				Fragment page = f.getChildFragmentManager().findFragmentById(R.id.playback_container);
				if (type.isInstance(page) && page.getView() != null) return type.cast(page);
			}
		}
		return null;
	}

	/** Taps a day of the shown month: the calendar has a weekday row over six week rows of seven days. */
	private static void tapDay(CalendarView view, int day) {
		Calendar first = Calendar.getInstance();
		first.set(Calendar.DAY_OF_MONTH, 1);
		int index = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day - 1;
		float x = view.getWidth() / 7f * (index % 7 + 0.5f);
		float y = view.getHeight() / 7f * (index / 7 + 1.5f);
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void timelineLayoutDrawsItsFrame() {
		// The frame's drawables (top, left, divider, slider) are painted in the layout's onDraw, which a view group skips while it will not draw.
		assertFalse(openTimeline().getView().findViewById(R.id.timeline_layout).willNotDraw());
	}

	@Test
	public void backupEndsWithItsBlackBoxWhenTheVideosEndEventComesLate() {
		File blackBox = new File(StandInRecorder.usbDir(), "BLACKBOX.json");
		blackBox.delete();
		// The recorder's status event for the recording's end reaches the app after the poll has seen 100: a listener ahead of
		// the app's on the SDK's callback thread holds it 2.5 s (the stand-in answers the poll anyway after 2 s).
		AtomicBoolean hold = new AtomicBoolean();
		STNetDeviceCallback late = (type, data, len, context) -> {
			if (data != null && new String(data, StandardCharsets.UTF_8).contains("\"PRO\":100") && hold.compareAndSet(true, false)) {
				try {
					Thread.sleep(2500);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		};
		BaseBiz.registerDevMsgCallback(late);
		try {
			DialogFragment export = exportOptions();
			TextView usb = export.getDialog().findViewById(R.id.usb_state);
			assertTrue(AppRun.waitFor(() -> export.getDialog().findViewById(R.id.file_size_textview).getVisibility() == View.VISIBLE
					&& Boolean.TRUE.equals(usb.getTag()), 10000));
			Fragment timeline = export.getParentFragment();
			hold.set(true);
			export.getDialog().findViewById(R.id.timestamp_btn_ok).performClick();
			assertTrue("progress shown", AppRun.waitFor(() -> timeline.getChildFragmentManager().getFragments().stream()
					.anyMatch(f -> f instanceof FragmentExportProgressDialog && f.isAdded()), 5000));
			TextView percent = dialog(timeline).getDialog().findViewById(R.id.progress_desc_textview);
			assertTrue(percent.getText().toString(), AppRun.waitFor(() -> percent.getText().toString().equals("100%"), 30000));
			assertTrue("100% shown before the black box was written", blackBox.exists());
		} finally {
			BaseBiz.unRegisterDevMsgCallback(late);
		}
	}
}
