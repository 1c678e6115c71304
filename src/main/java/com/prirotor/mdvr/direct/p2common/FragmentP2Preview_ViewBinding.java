/*
 * Binds FragmentP2Preview's spinner, spinner button and input-parameter button to their views by
 * id; a missing or wrongly typed view fails with an error naming the field. unbind clears those
 * three fields and may run only once.
 */
package com.prirotor.mdvr.direct.p2common;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class FragmentP2Preview_ViewBinding implements Unbinder {
  private FragmentP2Preview target;

  public FragmentP2Preview_ViewBinding(FragmentP2Preview target, View source) {
    this.target = target;

    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinner'", Spinner.class);
    target.mBtnSpinner = Utils.findRequiredViewAsType(source, R.id.btn_spinner, "field 'mBtnSpinner'", ImageButton.class);
    target.mBtnInputParam = Utils.findRequiredViewAsType(source, R.id.btn_input_param, "field 'mBtnInputParam'", Button.class);
  }

  @Override
  public void unbind() {
    FragmentP2Preview target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpinner = null;
    target.mBtnSpinner = null;
    target.mBtnInputParam = null;
  }
}
