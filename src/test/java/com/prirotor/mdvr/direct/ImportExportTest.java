/*
 * Each case starts from a logged-in MainActivity that has been moved to the Other page. It finds a
 * table row by its title and taps the row's image button, then confirms the dialog that opens. It
 * then polls the row's progress and error texts until the recorder's task reports. Effects on the
 * recorder are checked through StandInRecorder's USB directory and its config JSON. setUp fills
 * the shared `other` field, and row() and dialog() both rely on it. tearDown resets static task
 * state so the next case's rows start idle.
 */
package com.prirotor.mdvr.direct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.InportExportEntity.BaseImportExportEntity;
import com.prirotor.mdvr.direct.InportExportEntity.UI.FragmentDeviceOtherInfo;
import com.prirotor.mdvr.direct.fragment.FragmentChannelChooseDialog;
import com.symetia.netdevice.StandInRecorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Profile > Other, the import/export rows run their tasks on the stand-in recorder. */
@RunWith(RobolectricTestRunner.class)
public class ImportExportTest {
	/**
	 * Used for string lookups and for reaching the fragment tree; set once per case in setUp.
	 */
	private MainActivity main;
	/**
	 * Assigned inside setUp's polling lambda, so row() and dialog() can only be used after setUp
	 * has seen it non-null and visible.
	 */
	private FragmentDeviceOtherInfo other;

	@Before
	public void setUp() {
		AppRun.setUp();
		main = AppRun.loginToMain();
		main.findViewById(R.id.profile_linearLayout).performClick();
		// The left-menu entry exists only once the profile tab's views are inflated; clicking
		// before that would call performClick on null.
		AppRun.waitFor(() -> main.findViewById(R.id.profile_left_other_info_relativeLayout) != null, 5000);
		main.findViewById(R.id.profile_left_other_info_relativeLayout).performClick();
		// The assignment runs on every poll, so the field ends up holding whatever findOther()
		// last returned; the case fails if no visible FragmentDeviceOtherInfo appears within 5 s.
		assertTrue("no Other page", AppRun.waitFor(() -> (other = findOther()) != null && other.isVisible(), 5000));
	}

	@After
	public void tearDown() {
		// The rows' task state is static and outlives this test's activity in the same sandbox.
		BaseImportExportEntity.isExecuteFinished = true;
		FragmentDeviceOtherInfo.restoreInitState();
	}

	@Test
	public void exportAlarmLogWritesFileAndCompletes() {
		// Deleting first means the final isFile() can only pass if this run's export wrote the
		// file; delete() simply returns false when the file is absent.
		File exported = new File(StandInRecorder.usbDir(), "ALARM.json");
		exported.delete();
		// The image button has the same id in every row, which is why each lookup is narrowed to
		// the one row found by title.
		View row = row(R.string.export_alarm_log);
		row.findViewById(R.id.export_alarm_log_imageview).performClick();
		// The export dialog's confirm button is ok_btn, while the import and restore dialogs use
		// common_ok_btn.
		dialog().getDialog().findViewById(R.id.ok_btn).performClick();
		// The schedule text reads "100%" only at completion, so this waits up to 15 s for the
		// whole export.
		assertTrue("export did not finish", AppRun.waitFor(() -> text(row, R.id.export_alarm_log_schedule_textview).equals("100%"), 15000));
		assertEquals(main.getString(R.string.error_code_success), text(row, R.id.export_alarm_log_error_info_textview));
		assertTrue("no exported file on the recorder's disk", exported.isFile());
	}

	@Test
	public void importParamsFileChangesRecorderConfig() throws Exception {
		// The file the user put on the recorder's USB disk for it to import.
		write("{\"MDVR\":{\"WIFI\":{\"ESSID\":\"BUS-42\"}}}");
		// CONFIG.json was written just above, so the recorder has a file to read when the import
		// runs.
		View row = row(R.string.import_preference_file);
		row.findViewById(R.id.export_alarm_log_imageview).performClick();
		dialog().getDialog().findViewById(R.id.common_ok_btn).performClick();
		// This waits on the recorder's config rather than on the row, since the changed ESSID is
		// the import's real effect; the later 5 s wait only confirms the row caught up.
		assertTrue("import did not change the recorder", AppRun.waitFor(() -> "BUS-42".equals(essid()), 15000));
		assertTrue(AppRun.waitFor(() -> text(row, R.id.export_alarm_log_schedule_textview).equals("100%"), 5000));
		assertEquals(main.getString(R.string.error_code_success), text(row, R.id.export_alarm_log_error_info_textview));
	}

	@Test
	public void importOfMalformedFileShowsError() throws Exception {
		// Plain text, not JSON, so the recorder cannot parse it and the import has to fail.
		write("MDVR WIFI ESSID=BUS-42");
		View row = row(R.string.import_preference_file);
		row.findViewById(R.id.export_alarm_log_imageview).performClick();
		dialog().getDialog().findViewById(R.id.common_ok_btn).performClick();
		String failed = main.getString(R.string.error_code_execution_failed);
		assertTrue("no error shown", AppRun.waitFor(() -> text(row, R.id.export_alarm_log_error_info_textview).equals(failed), 15000));
		// The ESSID keeps its default, the same value restore brings back, so a failed import
		// changes nothing.
		assertEquals("MDVR-STANDIN", essid());
	}

	@Test
	public void importWithoutFileOnRecorderDiskShowsError() {
		// No file on the recorder's USB disk for it to import: the recorder refuses the import.
		new File(StandInRecorder.usbDir(), "CONFIG.json").delete();
		View row = row(R.string.import_preference_file);
		row.findViewById(R.id.export_alarm_log_imageview).performClick();
		dialog().getDialog().findViewById(R.id.common_ok_btn).performClick();
		String missing = main.getString(R.string.error_code_file_is_not_exist);
		assertTrue("no error shown", AppRun.waitFor(() -> text(row, R.id.export_alarm_log_error_info_textview).equals(missing), 15000));
		// The progress never moves off "0%", because the refusal comes before any work is done.
		assertEquals("0%", text(row, R.id.export_alarm_log_schedule_textview));
	}

	@Test
	public void restoreDefaultsResetsStoredParameter() throws Exception {
		// The change is made directly in the recorder's config so that the restore has a
		// difference to undo.
		StandInRecorder.config().getJSONObject("MDVR").getJSONObject("WIFI").put("ESSID", "CHANGED");
		View row = row(R.string.restore_default_setting);
		row.findViewById(R.id.export_alarm_log_imageview).performClick();
		// The dialog window's content root; both the password field and the OK button are looked
		// up under it.
		View dialog = dialog().getDialog().findViewById(android.R.id.content);
		((EditText) dialog.findViewById(R.id.restore_pwd_edit)).setText("admin");
		// Without the password typed into restore_pwd_edit this click would not start the restore
		// this case expects.
		dialog.findViewById(R.id.common_ok_btn).performClick();
		// "MDVR-STANDIN" is the value the recorder holds by default, which restore must bring
		// back.
		assertTrue("restore did not reset the recorder", AppRun.waitFor(() -> "MDVR-STANDIN".equals(essid()), 10000));
	}

	@Test
	public void channelChoiceListsChannels() {
		// No row of either version opens it: shown on the Other page as BaseImportExportEntity.showChooseChannelDialog does.
		new FragmentChannelChooseDialog().show(other.getChildFragmentManager(), "choose");
		// dialog() returns the newest DialogFragment with a live Dialog, which here is the channel
		// chooser just shown.
		ListView list = dialog().getDialog().findViewById(R.id.listview);
		assertEquals(4, list.getCount());
		View first = list.getAdapter().getView(0, null, list);
		// Each label is the channel string followed by the 1-based channel number, so entry 0 ends
		// in 1.
		assertEquals(main.getString(R.string.channel) + 1, text(first, R.id.text_1));
		// The checkbox carries no text of its own; only the label names the channel.
		assertEquals("", text(first, R.id.checkBox));
	}

	@Test
	public void printLogLevelListKeepsItsDragInDialog() {
		// The print data row's log button opens the log level dialog; its level button opens the level list.
		row(R.string.export_print_data).findViewById(R.id.set_log_imageview).performClick();
		// The level list's id marks the log-level dialog as shown; it is the latest dialog, not a
		// child fragment, so ShadowDialog is used instead of dialog().
		assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.lv_level_print_level) != null, 5000));
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btn_set_printlog_level_level_spinner).performClick();
		// A condition that never holds makes waitFor simply spend 300 ms, giving the level list
		// time to open.
		AppRun.waitFor(() -> false, 300);
		View window = dialog.getWindow().getDecorView(), list = dialog.findViewById(R.id.lv_level_print_level);
		// The cast relies on the list's grandparent being the dialog's ScrollView; its scroll
		// offset is what the final assertion reads.
		ScrollView page = (ScrollView) list.getParent().getParent();
		// The user drags up from near the list's right edge; the dialog's window sits centred on the screen.
		int left = (main.getResources().getDisplayMetrics().widthPixels - window.getWidth()) / 2;
		Rect shown = new Rect();
		list.getGlobalVisibleRect(shown);
		// All four events share down time t, which marks them as a single gesture.
		long t = SystemClock.uptimeMillis();
		// Down 10 px above the list's bottom, two moves of 50 px upward each, then up: a 100 px
		// upward drag.
		int[][] steps = {{MotionEvent.ACTION_DOWN, shown.bottom - 10}, {MotionEvent.ACTION_MOVE, shown.bottom - 60}, {MotionEvent.ACTION_MOVE, shown.bottom - 110}, {MotionEvent.ACTION_UP, shown.bottom - 110}};
		for (int[] step : steps) {
			// The x value is built in screen terms as left + shown.right - 5.
			MotionEvent touch = MotionEvent.obtain(t, SystemClock.uptimeMillis(), step[0], left + shown.right - 5, step[1], 0);
			// Shifting back by left puts x at shown.right - 5 in window coordinates, 5 px inside
			// the list's right edge, which is what the decor view expects.
			touch.offsetLocation(-left, 0);
			window.dispatchTouchEvent(touch);
		}
		// The list keeps the drag: the page under it does not scroll.
		assertEquals(0, page.getScrollY());
	}

	/**
	 * Searches two levels: each top-level tab fragment's children. It returns null until the page
	 * is attached, so setUp's wait keeps polling.
	 */
	private FragmentDeviceOtherInfo findOther() {
		for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
			for (Fragment f : tab.getChildFragmentManager().getFragments()) {
				if (f instanceof FragmentDeviceOtherInfo) return (FragmentDeviceOtherInfo) f;
			}
		}
		return null;
	}

	/** The row of the table whose title is the given string. */
	private View row(int title) {
		TableLayout table = other.getView().findViewById(R.id.tableLayout);
		for (int i = 0; i < table.getChildCount(); i++) {
			// Compares each child's title text with the resolved string; the first matching row is
			// returned.
			if (text(table.getChildAt(i), R.id.export_alarm_log_textview).equals(main.getString(title))) return table.getChildAt(i);
		}
		// The message includes the screen's text so a missing or renamed row can be seen at once.
		throw new AssertionError("no row " + main.getString(title) + " in " + AppRun.screenText(main));
	}

	private DialogFragment dialog() {
		// A one-element array, because the lambda can only capture effectively final locals.
		DialogFragment[] shown = new DialogFragment[1];
		AppRun.waitFor(() -> {
			for (Fragment f : other.getChildFragmentManager().getFragments()) {
				// The loop keeps the last DialogFragment that has a Dialog, so when several are
				// present the latest in the manager's list wins.
				if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) shown[0] = (DialogFragment) f;
			}
			return shown[0] != null;
		}, 5000);
		// waitFor's result is ignored above, so this check turns a 5 s timeout into a failure.
		if (shown[0] == null) throw new AssertionError("no dialog");
		return shown[0];
	}

	private static String text(View row, int id) {
		// A CheckBox is a TextView, so the checkbox lookup at the channel case works too; an id
		// for any other view type throws ClassCastException.
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static String essid() {
		// optJSONObject returns null for a missing key, so a config without MDVR or WIFI throws
		// NullPointerException here, while a missing ESSID yields "".
		return StandInRecorder.config().optJSONObject("MDVR").optJSONObject("WIFI").optString("ESSID");
	}

	private static void write(String content) throws IOException {
		// Creates or overwrites CONFIG.json in UTF-8; this is the file name the import tests
		// expect the recorder to read.
		Files.write(new File(StandInRecorder.usbDir(), "CONFIG.json").toPath(), content.getBytes(StandardCharsets.UTF_8));
	}
}
