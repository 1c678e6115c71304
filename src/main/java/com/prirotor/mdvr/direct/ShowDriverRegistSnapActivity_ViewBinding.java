/*
 * Binds the snapshot screen's four views into the activity's package-private fields by id, using
 * ButterKnife's helpers. A missing view or one of the wrong type fails with a message naming the
 * field. unbind nulls those fields and the stored target, so a second unbind throws.
 */
package com.prirotor.mdvr.direct;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShowDriverRegistSnapActivity_ViewBinding implements Unbinder {
  private ShowDriverRegistSnapActivity target;

  @UiThread
  public ShowDriverRegistSnapActivity_ViewBinding(ShowDriverRegistSnapActivity target) {
    // With no root view given, lookup starts from the window's decor view, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowDriverRegistSnapActivity_ViewBinding(ShowDriverRegistSnapActivity target,
      View source) {
    this.target = target;

    target.mImageSnap = Utils.findRequiredViewAsType(source, R.id.image_snap, "field 'mImageSnap'", ImageView.class);
    target.mCommonOkBtn = Utils.findRequiredViewAsType(source, R.id.common_ok_btn, "field 'mCommonOkBtn'", Button.class);
    target.mCommonCancelBtn = Utils.findRequiredViewAsType(source, R.id.common_cancel_btn, "field 'mCommonCancelBtn'", Button.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'mConstraintLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowDriverRegistSnapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail fast instead of silently doing
    // nothing.
    this.target = null;

    target.mImageSnap = null;
    target.mCommonOkBtn = null;
    target.mCommonCancelBtn = null;
    target.mConstraintLayout = null;
  }
}
