/*
 * Abstract base for table managers that build their own content: start passes the layout straight
 * to the subclass's useOwnStartMethod, and subclasses also supply getData, clear and fillView,
 * while rows get striped backgrounds.
 */
package com.prirotor.mdvr.direct.baseInfo;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.prirotor.mdvr.direct.R;

public abstract class BaseRegularRefreshManager extends BaseManager {

	@Override
	public void start(TableLayout mcLayout) {
		useOwnStartMethod(mcLayout);
	}

	// Alternates row backgrounds; rows of nested tables count only when not gone.
	@Override
	protected void initialTablelayoutBackground(TableLayout layout) {
		// One counter runs across top-level rows and nested tables, so the stripes carry on
		// unbroken; the first row counted (count 1) gets profile_text_item_bg and the second gets
		// the default.
		int count = 0;
		for (int i = 0; i < layout.getChildCount(); i++) {
			// Direct rows are counted whatever their visibility.
			if (layout.getChildAt(i) instanceof TableRow) {
				count++;
				layout.getChildAt(i).setBackgroundResource(
						count % 2 == 0 ? R.drawable.profile_text_item_bg_default
								: R.drawable.profile_text_item_bg);
			} else if (layout.getChildAt(i) instanceof TableLayout) {
				for (int j = 0; j < ((TableLayout) layout.getChildAt(i))
						.getChildCount(); j++) {
					if (((TableLayout) layout.getChildAt(i)).getChildAt(j)
							.getVisibility() != View.GONE) {
						count++;
						((TableLayout) layout.getChildAt(i)).getChildAt(j)
								.setBackgroundResource(
										count % 2 == 0 ? R.drawable.profile_text_item_bg_default
												: R.drawable.profile_text_item_bg);
					}
				}
			}
		}

	}

	public abstract void getData();

	public abstract void clear();

	public abstract void useOwnStartMethod(TableLayout tl);

	public abstract void fillView(TableLayout tl);
}
