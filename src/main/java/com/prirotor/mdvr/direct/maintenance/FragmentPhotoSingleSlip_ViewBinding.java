/*
 * Binds the fragment's view fields to their ids in the given layout and wires the delete, retake
 * and return buttons to onDelete, onTakePic and returnToThumbnail through debouncing click
 * listeners. It keeps the three button views so unbind can clear their listeners along with the
 * fragment's fields.
 */
package com.prirotor.mdvr.direct.maintenance;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class FragmentPhotoSingleSlip_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which marks the binding as cleared.
   */
  private FragmentPhotoSingleSlip target;

  /**
   * Delete button, kept so unbind can remove its click listener.
   */
  private View deleteView;

  private View takePicView;

  private View returnView;

  /**
   * Each lookup requires the id to be present in source, and the typed lookups also check the
   * view's class. The return button has no field and is only wired to a method.
   */
  public FragmentPhotoSingleSlip_ViewBinding(final FragmentPhotoSingleSlip target, View source) {
    this.target = target;

    View view;
    target.group = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'group'", ViewGroup.class);
    target.mSlipViewPager = Utils.findRequiredViewAsType(source, R.id.slip_viewpager, "field 'mSlipViewPager'", ViewPager.class);
    target.mLayPagerView = Utils.findRequiredView(source, R.id.layout_pager, "field 'mLayPagerView'");
    target.mLayNoPicturesView = Utils.findRequiredView(source, R.id.layout_no_picture, "field 'mLayNoPicturesView'");
    target.mChannelTextView = Utils.findRequiredViewAsType(source, R.id.tv_picture_channel_num, "field 'mChannelTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_slippic_delete, "field 'mDeleteButton' and method 'onDelete'");
    target.mDeleteButton = Utils.castView(view, R.id.btn_slippic_delete, "field 'mDeleteButton'", Button.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete(p0);
      }
    });
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.text_car_number, "field 'carNumber'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'textTitle'", TextView.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'textCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_slippic_takepic, "field 'btnTakePicture' and method 'onTakePic'");
    target.btnTakePicture = Utils.castView(view, R.id.btn_slippic_takepic, "field 'btnTakePicture'", Button.class);
    takePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePic(p0);
      }
    });
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.layout_constraint, "field 'mConstraintLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_slippic_return, "method 'returnToThumbnail'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnToThumbnail(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentPhotoSingleSlip target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.group = null;
    target.mSlipViewPager = null;
    target.mLayPagerView = null;
    target.mLayNoPicturesView = null;
    target.mChannelTextView = null;
    target.mDeleteButton = null;
    target.carNumber = null;
    target.textTitle = null;
    target.textCount = null;
    target.btnTakePicture = null;
    target.mConstraintLayout = null;

    // Removing the listeners drops the handlers that call back into the fragment.
    deleteView.setOnClickListener(null);
    deleteView = null;
    takePicView.setOnClickListener(null);
    takePicView = null;
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
