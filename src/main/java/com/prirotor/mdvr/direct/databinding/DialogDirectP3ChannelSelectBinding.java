/*
 * Binds the channel-select dialog, a LinearLayout root with two channel buttons, a cancel button,
 * a radio group, a title and a tip text, to typed public fields. inflate builds the tree from
 * R.layout.dialog_direct_p3_channel_select and hands it to bind. bind looks up all eight children
 * by ID and constructs the binding only after each lookup succeeds. A failed lookup ends in a
 * NullPointerException carrying the missing field's name, so the fields of any instance are all
 * non-null.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class DialogDirectP3ChannelSelectBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnChannel1;

  public final Button btnChannel2;

  public final LinearLayout commonBtnLayout;

  public final Button commonCancelBtn;

  public final TextView commonTitle;

  public final LinearLayout commonTitleLayout;

  public final RadioGroup layoutRadioGroup;

  public final TextView textTip;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * null-checked there.
   */
  private DialogDirectP3ChannelSelectBinding(LinearLayout rootView,
      Button btnChannel1, Button btnChannel2,
      LinearLayout commonBtnLayout, Button commonCancelBtn,
      TextView commonTitle, LinearLayout commonTitleLayout,
      RadioGroup layoutRadioGroup, TextView textTip) {
    this.rootView = rootView;
    this.btnChannel1 = btnChannel1;
    this.btnChannel2 = btnChannel2;
    this.commonBtnLayout = commonBtnLayout;
    this.commonCancelBtn = commonCancelBtn;
    this.commonTitle = commonTitle;
    this.commonTitleLayout = commonTitleLayout;
    this.layoutRadioGroup = layoutRadioGroup;
    this.textTip = textTip;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attaching.
   */
  public static DialogDirectP3ChannelSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDirectP3ChannelSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the new root and not parent; the root is attached
    // separately when requested.
    View root = inflater.inflate(R.layout.dialog_direct_p3_channel_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With eight lookups in sequence, the first absent ID wins. If btn_channel_1 and btn_channel_2
   * resolve but common_btn_layout does not, the later IDs are never queried and the message ends
   * in commonBtnLayout.
   */
  public static DialogDirectP3ChannelSelectBinding bind(View rootView) {
    int id;
    String missingView;
    missingId: {
      id = R.id.btn_channel_1;
      missingView = "btnChannel1";
      Button btnChannel1 = rootView.findViewById(id);
      if (btnChannel1 == null) {
        break missingId;
      }

      id = R.id.btn_channel_2;
      missingView = "btnChannel2";
      Button btnChannel2 = rootView.findViewById(id);
      if (btnChannel2 == null) {
        break missingId;
      }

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

      id = R.id.layout_radio_group;
      missingView = "layoutRadioGroup";
      RadioGroup layoutRadioGroup = rootView.findViewById(id);
      if (layoutRadioGroup == null) {
        break missingId;
      }

      id = R.id.text_tip;
      missingView = "textTip";
      TextView textTip = rootView.findViewById(id);
      if (textTip == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so binding a view of another type throws
      // ClassCastException even when all children were found.
      return new DialogDirectP3ChannelSelectBinding((LinearLayout) rootView, btnChannel1,
          btnChannel2, commonBtnLayout, commonCancelBtn, commonTitle, commonTitleLayout,
          layoutRadioGroup, textTip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
