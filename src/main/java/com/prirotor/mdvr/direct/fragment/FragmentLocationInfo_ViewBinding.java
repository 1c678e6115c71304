/*
 * Binds the count text and its title label of FragmentLocationInfo by id; unbind nulls both fields
 * and throws if it is called a second time.
 */
package com.prirotor.mdvr.direct.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class FragmentLocationInfo_ViewBinding implements Unbinder {
  private FragmentLocationInfo target;

  public FragmentLocationInfo_ViewBinding(FragmentLocationInfo target, View source) {
    this.target = target;

    // Both views are required. A missing id or a wrong view type makes ButterKnife throw with the
    // quoted field name.
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotal'", TextView.class);
    target.mTileText = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'mTileText'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentLocationInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotal = null;
    target.mTileText = null;
  }
}
