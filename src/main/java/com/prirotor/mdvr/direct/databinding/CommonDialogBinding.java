/*
 * Binds a generic dialog layout with a title, a warning image, content text and a button row with
 * OK and Cancel. A binding comes either from inflate, which defers to bind, or from bind called
 * directly on a LinearLayout root that is already inflated. All seven views must be present, or
 * bind throws NullPointerException naming the missing field.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class CommonDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout commonBtnLayout;

  public final Button commonCancelBtn;

  public final TextView commonContent;

  public final Button commonOkBtn;

  public final TextView commonTitle;

  public final LinearLayout commonTitleLayout;

  public final ImageView imgWarning;

  private CommonDialogBinding(LinearLayout rootView,
      LinearLayout commonBtnLayout, Button commonCancelBtn,
      TextView commonContent, Button commonOkBtn, TextView commonTitle,
      LinearLayout commonTitleLayout, ImageView imgWarning) {
    this.rootView = rootView;
    this.commonBtnLayout = commonBtnLayout;
    this.commonCancelBtn = commonCancelBtn;
    this.commonContent = commonContent;
    this.commonOkBtn = commonOkBtn;
    this.commonTitle = commonTitle;
    this.commonTitleLayout = commonTitleLayout;
    this.imgWarning = imgWarning;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommonDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because addView is called on it. When
   * it is false a null parent is accepted, but the root's layout_* attributes are then not
   * applied.
   */
  public static CommonDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is checked at once, so the exception reports the first missing view in this order:
   * commonBtnLayout, commonCancelBtn, commonContent, commonOkBtn, commonTitle, commonTitleLayout,
   * imgWarning.
   */
  public static CommonDialogBinding bind(View rootView) {
    LinearLayout commonBtnLayout = rootView.findViewById(R.id.common_btn_layout);
    if (commonBtnLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("commonBtnLayout"));
    }

    Button commonCancelBtn = rootView.findViewById(R.id.common_cancel_btn);
    if (commonCancelBtn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("commonCancelBtn"));
    }

    TextView commonContent = rootView.findViewById(R.id.common_content);
    if (commonContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("commonContent"));
    }

    Button commonOkBtn = rootView.findViewById(R.id.common_ok_btn);
    if (commonOkBtn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("commonOkBtn"));
    }

    TextView commonTitle = rootView.findViewById(R.id.common_title);
    if (commonTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("commonTitle"));
    }

    LinearLayout commonTitleLayout = rootView.findViewById(R.id.common_title_layout);
    if (commonTitleLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("commonTitleLayout"));
    }

    ImageView imgWarning = rootView.findViewById(R.id.img_warning);
    if (imgWarning == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("imgWarning"));
    }

    // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
    return new CommonDialogBinding((LinearLayout) rootView, commonBtnLayout, commonCancelBtn,
        commonContent, commonOkBtn, commonTitle, commonTitleLayout, imgWarning);
  }
}
