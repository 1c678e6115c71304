/*
 * Connects FragmentScreenshotPre to its layout: it looks up the bottom preview view and wires the
 * return, browse and capture buttons to onPre, onBrowse and onCapture. unbind reverses this so the
 * fragment and views can be released.
 */
package com.prirotor.mdvr.direct.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class FragmentScreenshotPre_ViewBinding extends BasePreFragment_ViewBinding {
  private FragmentScreenshotPre target;

  /**
   * Each view field holds one button so unbind can remove its click listener later.
   */
  private View view2131230931;

  private View view2131230929;

  private View view2131230930;

  public FragmentScreenshotPre_ViewBinding(final FragmentScreenshotPre target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field or method in that error.
    target.mBottomPreView = Utils.findRequiredView(source, R.id.pre_view_bottom, "field 'mBottomPreView'");
    View view;
    view = Utils.findRequiredView(source, R.id.btn_screenshot_return, "method 'onPre'");
    view2131230931 = view;
    // DebouncingOnClickListener ignores clicks that come too soon after an earlier click, so a
    // double tap does not start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPre(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_screenshot_browse, "method 'onBrowse'");
    view2131230929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrowse(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_screenshot_capture, "method 'onCapture'");
    view2131230930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCapture(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentScreenshotPre target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomPreView = null;

    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
    view2131230930.setOnClickListener(null);
    view2131230930 = null;

    super.unbind();
  }
}
