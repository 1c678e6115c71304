/*
 * Binds the fragment's grid, empty-state text and buttons by id, and routes clicks on the return
 * and take-picture buttons to onPre and onTakePic. unbind clears those fields and listeners and
 * may run only once.
 */
package com.prirotor.mdvr.direct.maintenance;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class FragmentMainTainPhotoThumbnails_ViewBinding implements Unbinder {
  private FragmentMainTainPhotoThumbnails target;

  private View mButtonToCameraView;

  private View mTakePicButtonView;

  public FragmentMainTainPhotoThumbnails_ViewBinding(final FragmentMainTainPhotoThumbnails target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv_thumbnails, "field 'mGridView'", GridView.class);
    target.mNoPictureTextView = Utils.findRequiredViewAsType(source, R.id.tv_operations_no_pictures, "field 'mNoPictureTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_thumbnail_return, "field 'mButtonToCamera' and method 'onPre'");
    target.mButtonToCamera = Utils.castView(view, R.id.btn_thumbnail_return, "field 'mButtonToCamera'", Button.class);
    // The button view is kept so that unbind can remove its listener later.
    mButtonToCameraView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // calls onPre only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPre(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_thumbnail_takepic, "method 'onTakePic'");
    mTakePicButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePic(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentMainTainPhotoThumbnails target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.mNoPictureTextView = null;
    target.mButtonToCamera = null;

    mButtonToCameraView.setOnClickListener(null);
    mButtonToCameraView = null;
    mTakePicButtonView.setOnClickListener(null);
    mTakePicButtonView = null;
  }
}
