/*
 * Fills a TableLayout with four label rows per camera (police id, device serial, connection status
 * and channel) and later writes values into them from a BwcStatus. addView must run before
 * updateTextView, which reads the rows it creates; setLength should come before addView so that a
 * single camera gets an unnumbered title.
 */
package com.prirotor.mdvr.direct.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.entity.BwcStatus;

public class BwcStatusView {

	private static final int POLICE_ID = 0;
	private static final int DEVICE_SERIAL = 1;
	private static final int CONNECT_STATUS = 2;
	private static final int CHANNEL_NUM = 3;

	private TableLayout mTableLayout;
	private Context context;
	/**
	 * These arrays hold only the rows from the latest addView call, so a later call replaces them
	 * and updateTextView then fills the most recently added camera's rows.
	 */
	private TableRow[] tableRows = new TableRow[4];
	private TextView[] typeTexts = new TextView[4];
	private TextView[] nameTexts = new TextView[4];
	private TextView[] valueTexts = new TextView[4];
	/**
	 * A running row index across all addView calls; its parity picks each row's background so the
	 * shading keeps alternating from one camera to the next.
	 */
	private int count;
	private int length;

	public BwcStatusView(TableLayout mTableLayout) {
		this.context = MyApp.newInstance();
		this.mTableLayout = mTableLayout;
	}

	public void setLength(int arrays) {
		this.length = arrays;
	}

	public void addView(int i) {
		// first row
		addChildView(count, POLICE_ID);
		typeTexts[0].setText(context.getResources().getString(
				R.string.bwc_status_bwc)
				+ " " + (i + 1));
		// When length is 1 the numbered title is replaced, so camera i = 0 shows the plain label
		// instead of the label followed by " 1".
		if (1 == length) {
			typeTexts[0].setText(context.getResources().getString(
					R.string.bwc_status_bwc));
		}
		typeTexts[0].setVisibility(View.VISIBLE);
		nameTexts[0].setText(context.getResources().getString(
				R.string.bwc_status_name_policeid));
		// Values start as a single space until updateTextView supplies real data.
		valueTexts[0].setText(" ");

		mTableLayout.addView(tableRows[0]);
		// second row
		addChildView(++count, DEVICE_SERIAL);
		typeTexts[1].setText(context.getResources().getString(
				R.string.bwc_status));
		// INVISIBLE hides the repeated type label but keeps its space, so the name column stays
		// aligned with the first row.
		typeTexts[1].setVisibility(View.INVISIBLE);
		nameTexts[1].setText(context.getResources().getString(
				R.string.bwc_status_name_deviceid));
		valueTexts[1].setText(" ");

		mTableLayout.addView(tableRows[1]);
		// third row
		addChildView(++count, CONNECT_STATUS);
		typeTexts[2].setText(context.getResources().getString(
				R.string.bwc_status));
		typeTexts[2].setVisibility(View.INVISIBLE);
		nameTexts[2].setText(context.getResources().getString(
				R.string.bwc_status_name_status));
		valueTexts[2].setText(" ");

		mTableLayout.addView(tableRows[2]);
		// fourth row
		addChildView(++count, CHANNEL_NUM);
		typeTexts[3].setText(context.getResources().getString(
				R.string.bwc_status));
		typeTexts[3].setVisibility(View.INVISIBLE);
		nameTexts[3].setText(context.getResources().getString(
				R.string.channel));
		valueTexts[3].setText(" ");

		mTableLayout.addView(tableRows[3]);

		// Steps count past the fourth row: starting from 0, the rows use 0 to 3 and count ends at
		// 4, so the next camera's first row gets the even background again.
		count++;
	}

	private void addChildView(int count, int i) {
		tableRows[i] = (TableRow) LayoutInflater.from(MyApp.newInstance())
				.inflate(R.layout.device_profile_base_info_item, null, false);
		// Even counts get profile_text_item_bg and odd counts get profile_text_item_bg_default.
		if (count % 2 == 0) {
			tableRows[i]
					.setBackgroundResource(R.drawable.profile_text_item_bg);
		} else {
			tableRows[i]
					.setBackgroundResource(R.drawable.profile_text_item_bg_default);
		}
		typeTexts[i] = (TextView) tableRows[i].findViewById(R.id.base_info_type);
		nameTexts[i] = (TextView) tableRows[i].findViewById(R.id.base_info_name);
		valueTexts[i] = (TextView) tableRows[i].findViewById(R.id.base_info_value);
	}

	public void updateTextView(BwcStatus bwcStatus) {
		// A null status leaves the rows unchanged; addView must already have created the rows, or
		// the first setText fails.
		if (bwcStatus != null && valueTexts.length != 0) {
			// first
			valueTexts[0].setText(bwcStatus.getPoliceId());
			// second
			valueTexts[1].setText(bwcStatus.getDeviceId());
			// third
			valueTexts[2].setText(bwcStatus.getBwcConnectStatus(context));
			// fourth
			if (2 == bwcStatus.getStatus()) {
				// The channel row is re-inserted only if an earlier update detached it, and it
				// goes directly after the connection row so the row order is kept.
				if (tableRows[3].getParent() == null) {
					mTableLayout.addView(tableRows[3],
							mTableLayout.indexOfChild(tableRows[2]) + 1);
				}
				tableRows[3].setVisibility(View.VISIBLE);
				valueTexts[3].setText(String.valueOf(bwcStatus.getChannel()));
			} else {
				// For any status other than 2 the channel row is hidden and also removed from the
				// table, which is why the branch above re-adds it.
				tableRows[3].setVisibility(View.GONE);
				mTableLayout.removeView(tableRows[3]);
			}

			// Makes all four rows visible, including the channel row; after removal that row has
			// no parent, so it still does not appear.
			setViewVisibility(View.VISIBLE);
		}
	}

	private void setViewVisibility(int visibility) {
		for (int i = 0; i <= 3; i++) {
			tableRows[i].setVisibility(visibility);
		}
	}

}
