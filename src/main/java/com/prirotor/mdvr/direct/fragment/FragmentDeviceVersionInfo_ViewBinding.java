/*
 * Butter Knife view binding for FragmentDeviceVersionInfo. The constructor looks up the table by
 * R.id.tableLayout and stores it in mTableLayout, and unbind clears that field again.
 */
package com.prirotor.mdvr.direct.fragment;

import android.view.View;
import android.widget.TableLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class FragmentDeviceVersionInfo_ViewBinding implements Unbinder {
  private FragmentDeviceVersionInfo target;

  public FragmentDeviceVersionInfo_ViewBinding(FragmentDeviceVersionInfo target, View source) {
    this.target = target;

    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'mTableLayout'", TableLayout.class);
  }

  @Override
  public void unbind() {
    FragmentDeviceVersionInfo target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTableLayout = null;
  }
}
