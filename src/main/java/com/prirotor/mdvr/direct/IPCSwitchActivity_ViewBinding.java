/*
 * Looks up the confirm button, cancel button and progress overlay by id and stores them in the
 * activity's public fields, then clears them again on unbind. The one-argument constructor
 * searches the window's decor view.
 */
package com.prirotor.mdvr.direct;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IPCSwitchActivity_ViewBinding implements Unbinder {
  private IPCSwitchActivity target;

  public IPCSwitchActivity_ViewBinding(IPCSwitchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IPCSwitchActivity_ViewBinding(IPCSwitchActivity target, View source) {
    this.target = target;

    target.mOkBtn = Utils.findRequiredViewAsType(source, R.id.ipc_bind_ok_btn, "field 'mOkBtn'", Button.class);
    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.ipc_bind_cancel_btn, "field 'mCancelBtn'", Button.class);
    target.mProgressBarLayout = Utils.findRequiredViewAsType(source, R.id.ipc_bind_progressBar, "field 'mProgressBarLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    IPCSwitchActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing. The target is cleared before
    // its fields, so any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOkBtn = null;
    target.mCancelBtn = null;
    target.mProgressBarLayout = null;
  }
}
