package com.prirotor.mdvr.direct;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): starts MyApp and WifiListActivity under Robolectric beside the stand-in
 * recorder, prints the texts on the screen and saves it as target/start-screen.png.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		AppRun.setUp();
		WifiListActivity activity = Robolectric.buildActivity(WifiListActivity.class).setup().get();
		// Waits up to 5 s for the login button before drawing the screen.
		AppRun.waitFor(() -> activity.findViewById(R.id.login_device_btn) != null, 5000);
		View root = activity.getWindow().getDecorView();
		// The decor view is measured and laid out by hand to 720 x 1280, so it fills the bitmap it
		// is drawn into.
		root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 720, 1280);
		Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		// Real pixels are drawn only because the class runs in native graphics mode.
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and the target folder must exist or the
		// stream throws.
		File png = new File("target/start-screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== " + activity.getClass().getSimpleName() + " shows:\n" + AppRun.screenText(activity));
		System.out.println("== saved " + png.getAbsolutePath());
	}
}
