/*
 * Connects FragmentCaptureSlip to its layout. The constructor looks up each required view by id
 * and stores it in the fragment's fields, then sends clicks on the return and take-picture buttons
 * to the fragment's handlers. unbind reverses all of that. The two button views are kept in fields
 * so unbind can detach their listeners. unbind may run only once.
 */
package com.prirotor.mdvr.direct.maintenance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class FragmentCaptureSlip_ViewBinding implements Unbinder {
  private FragmentCaptureSlip target;

  private View view7f0800de;

  private View view7f0800df;

  @UiThread
  public FragmentCaptureSlip_ViewBinding(final FragmentCaptureSlip target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // text names the field in that error message.
    target.group = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'group'", ViewGroup.class);
    target.mSlipViewPager = Utils.findRequiredViewAsType(source, R.id.slip_viewpager, "field 'mSlipViewPager'", ViewPager.class);
    target.mLayPagerView = Utils.findRequiredView(source, R.id.layout_pager, "field 'mLayPagerView'");
    target.mLayNoPicturesView = Utils.findRequiredView(source, R.id.layout_no_picture, "field 'mLayNoPicturesView'");
    target.mChannelTextView = Utils.findRequiredViewAsType(source, R.id.tv_picture_channel_num, "field 'mChannelTextView'", TextView.class);
    target.mLicenseTextView = Utils.findRequiredViewAsType(source, R.id.tv_picture_license, "field 'mLicenseTextView'", TextView.class);
    // The view is kept in view7f0800de so unbind can clear its listener later. Each click is
    // passed on to onReturnToThumbnail with the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_slippic_return, "method 'onReturnToThumbnail'");
    view7f0800de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturnToThumbnail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_slippic_takepic, "method 'onTakePic'");
    view7f0800df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePic(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCaptureSlip target = this.target;
    // target is cleared first, so a second call stops here before it can touch fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.group = null;
    target.mSlipViewPager = null;
    target.mLayPagerView = null;
    target.mLayNoPicturesView = null;
    target.mChannelTextView = null;
    target.mLicenseTextView = null;

    // Removing the listeners drops the anonymous classes' references to the fragment they
    // captured.
    view7f0800de.setOnClickListener(null);
    view7f0800de = null;
    view7f0800df.setOnClickListener(null);
    view7f0800df = null;
  }
}
