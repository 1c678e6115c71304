/*
 * Binds ImageExampleActivity's previous and next buttons, example image, help text and root
 * constraint layout to its package-private fields by id, and nulls them on unbind.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, so the layout must
 * contain all five ids.
 */
package com.prirotor.mdvr.direct;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ImageExampleActivity_ViewBinding implements Unbinder {
  private ImageExampleActivity target;

  public ImageExampleActivity_ViewBinding(ImageExampleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageExampleActivity_ViewBinding(ImageExampleActivity target, View source) {
    this.target = target;

    target.mBtnPrevious = Utils.findRequiredViewAsType(source, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", Button.class);
    target.mImageEg = Utils.findRequiredViewAsType(source, R.id.image_eg, "field 'mImageEg'", ImageView.class);
    target.textHelp = Utils.findRequiredViewAsType(source, R.id.text_help, "field 'textHelp'", TextView.class);
    target.mLayoutConstraint = Utils.findRequiredViewAsType(source, R.id.layout_constraint, "field 'mLayoutConstraint'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ImageExampleActivity target = this.target;
    // Calling unbind twice throws. The stored target is dropped before the fields are cleared, so
    // this binding never touches the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnPrevious = null;
    target.mBtnNext = null;
    target.mImageEg = null;
    target.textHelp = null;
    target.mLayoutConstraint = null;
  }
}
