package com.prirotor.mdvr.direct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SeekBar;

import com.prirotor.mdvr.direct.fragment.FragmentLivePreview_back;
import com.prirotor.mdvr.direct.fragment.FragmentPreferences;
import com.seldetor.video.utils.IPCManager;
import com.seldetor.video.view.IconView;
import com.seldetor.video.view.VideoSurfaceView;
import com.symetia.netdevice.StandInRecorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The live preview (Preview tab) over PreviewImpl and the stand-in recorder's streams. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
	private MainActivity main;

	@Before
	public void setUp() {
		AppRun.setUp();
		main = AppRun.loginToMain();
	}

	/** The user leaves the Preview tab: the preview closes its streams, so none stays open into the next test. */
	@After
	public void leavePreview() {
		main.findViewById(R.id.playback_linearLayout).performClick();
		AppRun.waitFor(() -> StandInRecorder.liveStream(0) == null && StandInRecorder.liveStream(1) == null
				&& StandInRecorder.liveStream(2) == null && StandInRecorder.liveStream(3) == null, 5000);
	}

	/** Clicks the Preview tab and returns the live preview once it shows. */
	private FragmentLivePreview_back openPreview() {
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

	@Test
	public void previewOpensEachChannelAndShowsItsFrame() {
		FragmentLivePreview_back preview = openPreview();
		List<VideoSurfaceView> surfaces = AppRun.createSurfaces(preview.mVideoLayout);
		assertEquals(4, surfaces.size());
		for (VideoSurfaceView surface : surfaces) {
			int channel = surface.getChannel();
			assertTrue("no frame on channel " + channel, AppRun.waitFor(() -> surface.getFrameChannel() == channel && surface.getBackground() != null, 5000));
			assertEquals("SUB", StandInRecorder.liveStream(channel));
		}
	}

	@Test
	public void soundButtonTurnsSelectedChannelAudioOffAndOn() {
		FragmentLivePreview_back preview = openPreview();
		AppRun.createSurfaces(preview.mVideoLayout);
		// Sound is on by default: the preview opens the audio of the selected channel (channel 1) only.
		assertTrue("audio not opened", AppRun.waitFor(() -> StandInRecorder.liveAudio(0), 5000));
		assertFalse(StandInRecorder.liveAudio(1));
		preview.mPreviewLeftVoiceRelativeLayout.performClick();
		assertTrue("audio not closed", AppRun.waitFor(() -> !StandInRecorder.liveAudio(0), 5000));
		assertEquals(main.getString(R.string.preview_left_voice_off), preview.mPreviewLeftVoiceTextView.getText().toString());
		preview.mPreviewLeftVoiceRelativeLayout.performClick();
		assertTrue("audio not reopened", AppRun.waitFor(() -> StandInRecorder.liveAudio(0), 5000));
		assertEquals(main.getString(R.string.preview_left_voice_on), preview.mPreviewLeftVoiceTextView.getText().toString());
	}

	/** Double-taps a video as a user would (down, up, down, up within the double-tap time). */
	private static void doubleTap(View view) {
		long t = SystemClock.uptimeMillis();
		int[][] steps = {{0, MotionEvent.ACTION_DOWN}, {50, MotionEvent.ACTION_UP}, {120, MotionEvent.ACTION_DOWN}, {170, MotionEvent.ACTION_UP}};
		for (int[] step : steps) {
			long down = step[0] < 100 ? t : t + 120;
			view.dispatchTouchEvent(MotionEvent.obtain(down, t + step[0], step[1], 10, 10, 0));
		}
	}

	/** Double-taps channel 1 in the grid: the preview shows it alone on the first surface. */
	private VideoSurfaceView showChannelOneAlone(FragmentLivePreview_back preview) {
		List<VideoSurfaceView> surfaces = AppRun.createSurfaces(preview.mVideoLayout);
		AppRun.waitFor(() -> surfaces.get(1).getFrameChannel() == 1, 5000);
		doubleTap(surfaces.get(1));
		VideoSurfaceView single = surfaces.get(0);
		assertTrue("channel 1 not shown alone", AppRun.waitFor(() -> single.getChannel() == 1
				&& preview.mVideoLayout.getChildAt(1).getVisibility() == View.GONE, 5000));
		return single;
	}

	@Test
	public void doubleTapSwitchesChannelToMainStream() {
		FragmentLivePreview_back preview = openPreview();
		VideoSurfaceView single = showChannelOneAlone(preview);
		// On a phone the surface stays valid and VideoLayout announces it; under Robolectric it has no
		// surface, so the test makes the surfaceCreated call that announces it.
		single.surfaceCreated(single.getHolder());
		assertTrue(AppRun.waitFor(() -> "MAIN".equals(StandInRecorder.liveStream(1)), 5000));
		assertNull(StandInRecorder.liveStream(0));
		assertTrue(AppRun.waitFor(() -> single.getFrameChannel() == 1, 5000));
	}

	@Test
	public void imageParameterChangeIsStoredByRecorder() {
		FragmentLivePreview_back preview = openPreview();
		showChannelOneAlone(preview);
		preview.mEditBtn.performClick();
		SeekBar light = preview.mLightSeekBar;
		assertTrue("recorder's brightness not shown", AppRun.waitFor(() -> light.getProgress() == 50, 5000));
		// The user drags the brightness bar to a quarter of its length.
		long t = SystemClock.uptimeMillis();
		float y = light.getHeight() / 2f;
		float from = light.getPaddingLeft() + (light.getWidth() - light.getPaddingLeft() - light.getPaddingRight()) * 0.5f;
		float to = light.getPaddingLeft() + (light.getWidth() - light.getPaddingLeft() - light.getPaddingRight()) * 0.25f;
		light.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
		light.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to, y, 0));
		light.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, y, 0));
		int chosen = light.getProgress();
		assertTrue("drag did not move the bar: " + chosen, chosen > 0 && chosen < 40);
		// The recorder has stored channel 1's new brightness before the panel is reopened.
		assertTrue("brightness not stored", AppRun.waitFor(() -> StandInRecorder.status().optJSONObject("SVIP")
				.optJSONObject("RESPONSE").optJSONArray("BRIGHT").optInt(1) == chosen, 5000));
		// Hide and reopen the panel: the preview clears the bars and reads the channel's values back.
		preview.mEditBtn.performClick();
		preview.mEditBtn.performClick();
		assertTrue("stored brightness not read back", AppRun.waitFor(() -> light.getProgress() == chosen
				&& String.valueOf(chosen).equals(preview.mLightTextView.getText().toString()), 5000));
	}

	@Test
	public void channelWithoutCameraShowsInvalidStateAndOpensOnceItIsBack() {
		// The recorder has no live camera on channel 4 (index 3).
		StandInRecorder.handle("{\"MODULE\":\"DEVEMM\",\"OPERATION\":\"SETSTATUS\",\"PARAMETER\":{\"KEY\":\"CHNSTATUS\","
				+ "\"VALUE\":{\"EN\":[1,1,1,0],\"LIVE\":[1,1,1,0]}}}", new int[1]);
		FragmentLivePreview_back preview = openPreview();
		List<VideoSurfaceView> surfaces = AppRun.createSurfaces(preview.mVideoLayout);
		assertTrue(AppRun.waitFor(() -> surfaces.get(2).getFrameChannel() == 2, 5000));
		assertNull(StandInRecorder.liveStream(3));
		assertEquals(-1, surfaces.get(3).getFrameChannel());
		assertTrue("no invalid mark on channel 4", AppRun.waitFor(() -> drawnTexts(iconOf(preview, 3)).contains("!"), 5000));
		assertFalse(drawnTexts(iconOf(preview, 0)).contains("!"));
		// Its camera comes up, and the cell gets its surface again: the preview opens the refused stream now.
		StandInRecorder.handle("{\"MODULE\":\"DEVEMM\",\"OPERATION\":\"SETSTATUS\",\"PARAMETER\":{\"KEY\":\"CHNSTATUS\","
				+ "\"VALUE\":{\"EN\":[1,1,1,1],\"LIVE\":[1,1,1,1]}}}", new int[1]);
		surfaces.get(3).surfaceCreated(surfaces.get(3).getHolder());
		assertTrue("channel 4 not opened", AppRun.waitFor(() -> "SUB".equals(StandInRecorder.liveStream(3)), 5000));
	}

	@Test
	public void guidelineButtonDrawsGuidelinesOnChannelViews() {
		FragmentLivePreview_back preview = openPreview();
		IconView icon = iconOf(preview, 1);
		assertEquals(0, drawnLines(icon));
		assertEquals(View.VISIBLE, preview.mPreviewLeftGuideLineRelativeLayout.getVisibility());
		preview.mPreviewLeftGuideLineRelativeLayout.performClick();
		assertEquals(main.getString(R.string.preview_left_guide_on), preview.mPreviewLeftGuideLineTextView.getText().toString());
		assertTrue("no guidelines drawn", AppRun.waitFor(() -> drawnLines(icon) == 8, 2000));
		preview.mPreviewLeftGuideLineRelativeLayout.performClick();
		assertTrue("guidelines still drawn", AppRun.waitFor(() -> drawnLines(icon) == 0, 2000));
	}

	/** From the Params tab, the page's IPC button with the page's remote devices and IPC channels opens the IPC switch screen. */
	private IPCSwitchActivity openIpcSwitch(String remoteDevices, String ipcs) {
		main.findViewById(R.id.params_linearLayout).performClick();
		FragmentPreferences[] params = new FragmentPreferences[1];
		assertTrue("params not shown", AppRun.waitFor(() -> {
			for (Fragment f : main.getSupportFragmentManager().getFragments()) {
				if (f instanceof FragmentPreferences && f.isVisible()) params[0] = (FragmentPreferences) f;
			}
			return params[0] != null;
		}, 5000));
		// The page's IPC button: under Robolectric the page's JS does not run, so the test makes its bridge call.
		WebView web = params[0].getView().findViewById(R.id.device_preference_webview);
		((FragmentPreferences.WebAppInterface) shadowOf(web).getJavascriptInterface("Android")).setIPCData(remoteDevices, ipcs);
		Intent[] started = new Intent[1];
		assertTrue(AppRun.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null, 10000));
		return Robolectric.buildActivity(IPCSwitchActivity.class, started[0]).setup().get();
	}

	@Test
	public void ipcSwitchScreenShowsEachChannelStream() {
		IPCSwitchActivity ipc = openIpcSwitch("[]", "[{\"originalChannel\":1}]");
		ViewGroup grid = ipc.findViewById(R.id.videoLayout);
		assertEquals(4, grid.getChildCount());
		for (int i = 0; i < grid.getChildCount(); i++) {
			VideoSurfaceView surface = (VideoSurfaceView) grid.getChildAt(i);
			int channel = i;
			// The surfaceCreated call the platform makes when the cell gets its surface.
			surface.surfaceCreated(surface.getHolder());
			assertTrue("no stream on channel " + i, AppRun.waitFor(() -> surface.getFrameChannel() == channel
					&& "SUB".equals(StandInRecorder.liveStream(channel)), 5000));
		}
		ipc.findViewById(R.id.ipc_bind_ok_btn).performClick();
		assertTrue("streams left open", AppRun.waitFor(() -> ipc.isFinishing() && StandInRecorder.liveStream(0) == null
				&& StandInRecorder.liveStream(3) == null, 5000));
	}

	@Test
	public void ipcSwitchDragSwapsTwoChannels() {
		IPCSwitchActivity ipc = openIpcSwitch("[{\"REIP\":\"10.0.0.1\"},{\"REIP\":\"10.0.0.2\"},{\"REIP\":\"10.0.0.3\"},{\"REIP\":\"10.0.0.4\"}]",
				"[{\"originalChannel\":1,\"currentChannel\":1},{\"originalChannel\":2,\"currentChannel\":2}]");
		ViewGroup grid = ipc.findViewById(R.id.videoLayout);
		for (int i = 0; i < grid.getChildCount(); i++) {
			VideoSurfaceView surface = (VideoSurfaceView) grid.getChildAt(i);
			surface.surfaceCreated(surface.getHolder());
		}
		View from = grid.getChildAt(1), to = grid.getChildAt(2);
		assertTrue(AppRun.waitFor(() -> ((VideoSurfaceView) to).getFrameChannel() == 2, 5000));
		// The user holds channel 2's cell (index 1) and drags it onto channel 3's cell.
		float x0 = from.getLeft() + from.getWidth() / 2f, y0 = from.getTop() + from.getHeight() / 2f;
		float x1 = to.getLeft() + to.getWidth() / 2f, y1 = to.getTop() + to.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
		long now = SystemClock.uptimeMillis();
		for (int step = 1; step <= 5; step++) {
			grid.dispatchTouchEvent(MotionEvent.obtain(t, now + step * 20, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * step / 5, y0 + (y1 - y0) * step / 5, 0));
		}
		grid.dispatchTouchEvent(MotionEvent.obtain(t, now + 120, MotionEvent.ACTION_UP, x1, y1, 0));
		assertEquals(2, ((VideoSurfaceView) from).getChannel());
		assertEquals(1, ((VideoSurfaceView) to).getChannel());
		assertEquals("10.0.0.3", IPCManager.staticRemoteDeviceInfoList.get(1).getReip());
		assertEquals("10.0.0.2", IPCManager.staticRemoteDeviceInfoList.get(2).getReip());
		// Each cell now shows the other channel's stream.
		assertTrue("streams not swapped", AppRun.waitFor(() -> ((VideoSurfaceView) from).getFrameChannel() == 2
				&& ((VideoSurfaceView) to).getFrameChannel() == 1, 5000));
		ipc.findViewById(R.id.ipc_bind_ok_btn).performClick();
		AppRun.waitFor(() -> ipc.isFinishing() && StandInRecorder.liveStream(1) == null, 5000);
	}

	/** The user holds one cell of the IPC grid past the long-press time and drags it onto another. */
	private static void drag(ViewGroup grid, View from, View to) {
		float x0 = from.getLeft() + from.getWidth() / 2f, y0 = from.getTop() + from.getHeight() / 2f;
		float x1 = to.getLeft() + to.getWidth() / 2f, y1 = to.getTop() + to.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
		long now = SystemClock.uptimeMillis();
		for (int step = 1; step <= 5; step++) {
			grid.dispatchTouchEvent(MotionEvent.obtain(t, now + step * 20, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * step / 5, y0 + (y1 - y0) * step / 5, 0));
		}
		grid.dispatchTouchEvent(MotionEvent.obtain(t, now + 120, MotionEvent.ACTION_UP, x1, y1, 0));
	}

	@Test
	public void ipcCameraMovedToAnotherChannelCanBeMovedBack() {
		IPCSwitchActivity ipc = openIpcSwitch("[{\"REIP\":\"10.0.0.1\"},{\"REIP\":\"10.0.0.2\"},{\"REIP\":\"10.0.0.3\"},{\"REIP\":\"10.0.0.4\"}]",
				"[{\"originalChannel\":1,\"currentChannel\":1}]");
		ViewGroup grid = ipc.findViewById(R.id.videoLayout);
		for (int i = 0; i < grid.getChildCount(); i++) {
			VideoSurfaceView surface = (VideoSurfaceView) grid.getChildAt(i);
			surface.surfaceCreated(surface.getHolder());
		}
		View first = grid.getChildAt(0), second = grid.getChildAt(1);
		assertTrue(AppRun.waitFor(() -> ((VideoSurfaceView) second).getFrameChannel() == 1, 5000));
		// The IPC camera on channel 2 (cell 1) is moved onto channel 1's cell, then back to its own.
		drag(grid, second, first);
		assertEquals(1, ((VideoSurfaceView) first).getChannel());
		assertEquals("10.0.0.2", IPCManager.staticRemoteDeviceInfoList.get(0).getReip());
		drag(grid, first, second);
		assertEquals(0, ((VideoSurfaceView) first).getChannel());
		assertEquals(1, ((VideoSurfaceView) second).getChannel());
		assertEquals("10.0.0.2", IPCManager.staticRemoteDeviceInfoList.get(1).getReip());
		ipc.findViewById(R.id.ipc_bind_ok_btn).performClick();
		AppRun.waitFor(() -> ipc.isFinishing() && StandInRecorder.liveStream(1) == null, 5000);
	}

	private static IconView iconOf(FragmentLivePreview_back preview, int channel) {
		for (int i = 0; i < preview.mIconLayout.getChildCount(); i++) {
			IconView icon = (IconView) preview.mIconLayout.getChildAt(i);
			if (icon.getVisibility() == View.VISIBLE && icon.getChannel() == channel) return icon;
		}
		throw new AssertionError("no overlay for channel " + channel);
	}

	/** The lines a view draws on screen. */
	private static int drawnLines(View view) {
		int[] lines = new int[1];
		view.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
				lines[0]++;
			}
		});
		return lines[0];
	}

	/** The texts a view draws on screen. */
	private static List<String> drawnTexts(View view) {
		List<String> texts = new ArrayList<>();
		view.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.add(text);
			}
		});
		return texts;
	}
}
