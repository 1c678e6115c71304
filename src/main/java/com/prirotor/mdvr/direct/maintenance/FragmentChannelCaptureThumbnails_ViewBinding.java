/*
 * Connects FragmentChannelCaptureThumbnails to its layout. The constructor fills the grid and
 * no-pictures text fields and sends clicks on the return button to onPre. unbind clears those
 * fields and that listener. A second unbind throws because target is already null.
 */
package com.prirotor.mdvr.direct.maintenance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class FragmentChannelCaptureThumbnails_ViewBinding implements Unbinder {
  private FragmentChannelCaptureThumbnails target;

  private View view7f0800f3;

  @UiThread
  public FragmentChannelCaptureThumbnails_ViewBinding(
      final FragmentChannelCaptureThumbnails target, View source) {
    this.target = target;

    View view;
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv_thumbnails, "field 'mGridView'", GridView.class);
    target.mNoPictureTextView = Utils.findRequiredViewAsType(source, R.id.tv_operations_no_pictures, "field 'mNoPictureTextView'", TextView.class);
    // Kept in view7f0800f3 so unbind can remove the click listener, which holds the fragment as
    // target.
    view = Utils.findRequiredView(source, R.id.btn_thumbnail_return, "method 'onPre'");
    view7f0800f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPre(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentChannelCaptureThumbnails target = this.target;
    // Clearing target before the fields means any later call fails here instead of acting on a
    // fragment that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.mNoPictureTextView = null;

    view7f0800f3.setOnClickListener(null);
    view7f0800f3 = null;
  }
}
