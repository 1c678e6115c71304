/*
 * Gives typed access to a dialog layout with a title row, a content area with a radio group
 * holding two radio buttons, and a button row with OK and Cancel. The one-argument inflate
 * delegates to the three-argument form with no parent. That form inflates the layout detached,
 * attaches it if asked, and calls bind. bind resolves all nine child views by ID and throws on the
 * first one missing, so the constructor only ever receives non-null views.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class ChooseDecodeTypeDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout commonBtnLayout;

  public final Button commonCancelBtn;

  public final LinearLayout commonContentLayout;

  public final Button commonOkBtn;

  public final TextView commonTitle;

  public final LinearLayout commonTitleLayout;

  public final RadioButton radio1;

  public final RadioButton radio2;

  public final RadioGroup radioGroup;

  private ChooseDecodeTypeDialogBinding(LinearLayout rootView,
      LinearLayout commonBtnLayout, Button commonCancelBtn,
      LinearLayout commonContentLayout, Button commonOkBtn,
      TextView commonTitle, LinearLayout commonTitleLayout,
      RadioButton radio1, RadioButton radio2, RadioGroup radioGroup) {
    this.rootView = rootView;
    this.commonBtnLayout = commonBtnLayout;
    this.commonCancelBtn = commonCancelBtn;
    this.commonContentLayout = commonContentLayout;
    this.commonOkBtn = commonOkBtn;
    this.commonTitle = commonTitle;
    this.commonTitleLayout = commonTitleLayout;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radioGroup = radioGroup;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment. The root's layout_* attributes are not
   * applied until the caller adds it to a parent.
   */
  public static ChooseDecodeTypeDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChooseDecodeTypeDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent instead of the new root.
    // Attachment is therefore done separately, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.choose_decode_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree under rootView, so the radio buttons are found even if
   * they sit inside radioGroup. The common_* IDs also appear in the other dialog bindings here,
   * and each lookup resolves only within its own root.
   */
  public static ChooseDecodeTypeDialogBinding bind(View rootView) {
    LinearLayout commonBtnLayout = rootView.findViewById(R.id.common_btn_layout);
    if (commonBtnLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("commonBtnLayout"));
    }

    Button commonCancelBtn = rootView.findViewById(R.id.common_cancel_btn);
    if (commonCancelBtn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("commonCancelBtn"));
    }

    LinearLayout commonContentLayout = rootView.findViewById(R.id.common_content_layout);
    if (commonContentLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("commonContentLayout"));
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

    RadioButton radio1 = rootView.findViewById(R.id.radio_1);
    if (radio1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("radio1"));
    }

    RadioButton radio2 = rootView.findViewById(R.id.radio_2);
    if (radio2 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("radio2"));
    }

    RadioGroup radioGroup = rootView.findViewById(R.id.radio_group);
    if (radioGroup == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("radioGroup"));
    }

    // The cast runs only after every lookup has succeeded. A root of any other type throws
    // ClassCastException here.
    return new ChooseDecodeTypeDialogBinding((LinearLayout) rootView, commonBtnLayout,
        commonCancelBtn, commonContentLayout, commonOkBtn, commonTitle, commonTitleLayout, radio1,
        radio2, radioGroup);
  }
}
