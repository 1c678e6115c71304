/*
 * Binds FragmentCamera's views in the Butter Knife style. The constructor finds each required view
 * in the source, stores it in the fragment's field and attaches debouncing click listeners that
 * route to onViewClicked, onTakePic, onPre and onBrowsePic. unbind reverses this by clearing the
 * fields and the listeners, and a second call throws. The extra View fields keep each clickable
 * view so that its listener can be removed later, including the picture button, which has no field
 * in the fragment.
 */
package com.prirotor.mdvr.direct.maintenance;

import android.support.constraint.ConstraintLayout;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class FragmentCamera_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private FragmentCamera target;

  private View btnSetCarnumberView;

  private View btnTakepicTakepicView;

  private View btnTakepicReturnView;

  private View btnTakepicPictureView;

  public FragmentCamera_ViewBinding(final FragmentCamera target, View source) {
    this.target = target;

    // Reused to hold each view just found, so the same view gets both the field assignment and the
    // click listener.
    View b;
    // findRequiredView throws if the id is missing from the layout, using the description string
    // in its message; castView then checks that the view is a Button.
    target.mBtnSetCarnumber = Utils.castView(b = Utils.findRequiredView(source, R.id.btn_set_carnumber, "field 'mBtnSetCarnumber' and method 'onViewClicked'"), R.id.btn_set_carnumber, "field 'mBtnSetCarnumber'", Button.class);
    btnSetCarnumberView = b;
    // The debouncing listener drops rapid repeat clicks, so a double tap triggers onViewClicked
    // only once.
    b.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.camera_surfaceView, "field 'mSurfaceView'", SurfaceView.class);
    target.mFocusView = Utils.findRequiredView(source, R.id.view_focus, "field 'mFocusView'");
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mFrameLayout'", RelativeLayout.class);
    target.mTakePicButton = Utils.castView(b = Utils.findRequiredView(source, R.id.btn_takepic_takepic, "field 'mTakePicButton' and method 'onTakePic'"), R.id.btn_takepic_takepic, "field 'mTakePicButton'", Button.class);
    btnTakepicTakepicView = b;
    b.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePic(p0);
      }
    });
    target.mTextCarNumber = Utils.findRequiredViewAsType(source, R.id.text_car_number, "field 'mTextCarNumber'", TextView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.layout_constraint, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mTakePicPreBtn = Utils.castView(b = Utils.findRequiredView(source, R.id.btn_takepic_return, "field 'mTakePicPreBtn' and method 'onPre'"), R.id.btn_takepic_return, "field 'mTakePicPreBtn'", Button.class);
    btnTakepicReturnView = b;
    b.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPre(p0);
      }
    });
    // This view only has a click handler and no field in the fragment, so its reference exists
    // solely to remove the listener in unbind.
    b = Utils.findRequiredView(source, R.id.btn_takepic_picture, "method 'onBrowsePic'");
    btnTakepicPictureView = b;
    b.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrowsePic(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentCamera target = this.target;
    // Calling unbind twice fails here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSetCarnumber = null;
    target.mSurfaceView = null;
    target.mFocusView = null;
    target.mFrameLayout = null;
    target.mTakePicButton = null;
    target.mTextCarNumber = null;
    target.mConstraintLayout = null;
    target.mTakePicPreBtn = null;

    // Removing the listeners matters because the anonymous listeners capture the fragment;
    // otherwise the views would keep it reachable.
    btnSetCarnumberView.setOnClickListener(null);
    btnSetCarnumberView = null;
    btnTakepicTakepicView.setOnClickListener(null);
    btnTakepicTakepicView = null;
    btnTakepicReturnView.setOnClickListener(null);
    btnTakepicReturnView = null;
    btnTakepicPictureView.setOnClickListener(null);
    btnTakepicPictureView = null;
  }
}
