package com.prirotor.mdvr.direct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.prirotor.mdvr.direct.fragment.FragmentLivePreview_back;
import com.seldetor.video.view.VideoSurfaceView;
import com.symetia.netdevice.StandInRecorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 4: the live preview (Preview tab) over PreviewImpl and the stand-in recorder's streams. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
	private MainActivity main;

	@Before
	public void setUp() {
		AppRun.setUp();
		main = AppRun.loginToMain();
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

	/**
	 * The video surfaces the preview shows. Under Robolectric a SurfaceView's surface is never created, so
	 * this makes the surfaceCreated call the platform makes when each shown surface gets its surface.
	 */
	private List<VideoSurfaceView> createSurfaces(FragmentLivePreview_back preview) {
		List<VideoSurfaceView> surfaces = new ArrayList<>();
		for (int i = 0; i < preview.mVideoLayout.getChildCount(); i++) {
			View cell = preview.mVideoLayout.getChildAt(i);
			if (cell.getVisibility() != View.VISIBLE) continue;
			VideoSurfaceView surface = (VideoSurfaceView) ((ViewGroup) cell).getChildAt(0);
			surface.surfaceCreated(surface.getHolder());
			surfaces.add(surface);
		}
		return surfaces;
	}

	@Test
	public void previewOpensEachChannelAndShowsItsFrame() {
		FragmentLivePreview_back preview = openPreview();
		List<VideoSurfaceView> surfaces = createSurfaces(preview);
		assertEquals(4, surfaces.size());
		for (VideoSurfaceView surface : surfaces) {
			int channel = surface.getChannel();
			assertTrue("no frame on channel " + channel, AppRun.waitFor(() -> surface.getFrameChannel() == channel && surface.getBackground() != null, 5000));
			assertEquals("SUB", StandInRecorder.liveStream(channel));
		}
	}
}
