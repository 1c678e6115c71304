/*
 * Binds the password dialog layout, a LinearLayout root holding title and button rows, to typed
 * fields for its title text, its OK and cancel buttons and the containers around them. inflate
 * creates the view tree from R.layout.dialog_526_password_dialog and passes it to bind. bind finds
 * all six children by ID and only then calls the private constructor, so an instance never holds a
 * null field.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class Dialog526PasswordDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout commonBtnLayout;

  public final Button commonCancelBtn;

  public final Button commonOkBtn;

  public final TextView commonTitle;

  public final LinearLayout commonTitleLayout;

  public final LinearLayout layoutParent;

  private Dialog526PasswordDialogBinding(LinearLayout rootView,
      LinearLayout commonBtnLayout, Button commonCancelBtn,
      Button commonOkBtn, TextView commonTitle,
      LinearLayout commonTitleLayout, LinearLayout layoutParent) {
    this.rootView = rootView;
    this.commonBtnLayout = commonBtnLayout;
    this.commonCancelBtn = commonCancelBtn;
    this.commonOkBtn = commonOkBtn;
    this.commonTitle = commonTitle;
    this.commonTitleLayout = commonTitleLayout;
    this.layoutParent = layoutParent;
  }

  /**
   * Narrows the View return type declared by ViewBinding to LinearLayout, so callers get the
   * concrete type without a cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  public static Dialog526PasswordDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static Dialog526PasswordDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so the inflater returns the inflated root rather than
    // parent. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_526_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the six IDs in field order and stops at the first one that is absent. missingView then
   * holds that field's name, for example "commonOkBtn" when only the two lookups before it
   * resolve. The cast of rootView to LinearLayout assumes the layout's root is one.
   */
  public static Dialog526PasswordDialogBinding bind(View rootView) {
    int id;
    String missingView;
    missingId: {
      id = R.id.common_btn_layout;
      missingView = "commonBtnLayout";
      LinearLayout commonBtnLayout = rootView.findViewById(id);
      if (commonBtnLayout == null) {
        break missingId;
      }

      id = R.id.common_cancel_btn;
      missingView = "commonCancelBtn";
      Button commonCancelBtn = rootView.findViewById(id);
      if (commonCancelBtn == null) {
        break missingId;
      }

      id = R.id.common_ok_btn;
      missingView = "commonOkBtn";
      Button commonOkBtn = rootView.findViewById(id);
      if (commonOkBtn == null) {
        break missingId;
      }

      id = R.id.common_title;
      missingView = "commonTitle";
      TextView commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.common_title_layout;
      missingView = "commonTitleLayout";
      LinearLayout commonTitleLayout = rootView.findViewById(id);
      if (commonTitleLayout == null) {
        break missingId;
      }

      id = R.id.layout_parent;
      missingView = "layoutParent";
      LinearLayout layoutParent = rootView.findViewById(id);
      if (layoutParent == null) {
        break missingId;
      }

      return new Dialog526PasswordDialogBinding((LinearLayout) rootView, commonBtnLayout,
          commonCancelBtn, commonOkBtn, commonTitle, commonTitleLayout, layoutParent);
    }
    // Only a break lands here; a complete lookup returns before reaching it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
