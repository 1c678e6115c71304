/*
 * Binds the fragment's tab strip and table views by resource id when it is built, and sets both
 * fields back to null on unbind.
 */
package com.prirotor.mdvr.direct.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class FragmentDeviceBaseInfo_new_ViewBinding implements Unbinder {
  private FragmentDeviceBaseInfo_new target;

  public FragmentDeviceBaseInfo_new_ViewBinding(FragmentDeviceBaseInfo_new target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks either id or the view has another type.
    target.mLayoutTabs = Utils.findRequiredViewAsType(source, R.id.layout_tabs, "field 'mLayoutTabs'", LinearLayout.class);
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.base_info_tablelayout, "field 'mTableLayout'", TableLayout.class);
  }

  @Override
  public void unbind() {
    FragmentDeviceBaseInfo_new target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutTabs = null;
    target.mTableLayout = null;
  }
}
