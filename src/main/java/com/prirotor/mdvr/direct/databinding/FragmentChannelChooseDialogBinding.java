/*
 * Binds the channel-choose dialog layout, rooted in a ConstraintLayout, to seven typed fields:
 * title and button-row containers, OK and cancel buttons, a title text, a list and one more text
 * view. inflate builds the view tree without attaching it, adds it to the parent when asked, and
 * then passes the root to bind. bind resolves every field by ID before the private constructor
 * runs, so every field of any instance that exists is non-null.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class FragmentChannelChooseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout commonBtnLayout;

  @NonNull
  public final Button commonCancelBtn;

  @NonNull
  public final Button commonOkBtn;

  @NonNull
  public final TextView commonTitle;

  @NonNull
  public final LinearLayout commonTitleLayout;

  @NonNull
  public final ListView listview;

  /**
   * Filled from the view with ID text_1; the field name drops the underscore from that ID.
   */
  @NonNull
  public final TextView text1;

  private FragmentChannelChooseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout commonBtnLayout, @NonNull Button commonCancelBtn,
      @NonNull Button commonOkBtn, @NonNull TextView commonTitle,
      @NonNull LinearLayout commonTitleLayout, @NonNull ListView listview,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.commonBtnLayout = commonBtnLayout;
    this.commonCancelBtn = commonCancelBtn;
    this.commonOkBtn = commonOkBtn;
    this.commonTitle = commonTitle;
    this.commonTitleLayout = commonTitleLayout;
    this.listview = listview;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout params from the layout file are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps LayoutInflater from attaching, so it returns the new root rather than
    // the parent. The manual addView that follows throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_channel_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelChooseDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    String missingName;
    // Lookups run in field order. If commonOkBtn is missing, the remaining four lookups are
    // skipped, and the exception message ends with commonOkBtn.
    missingId: {
      missingName = "commonBtnLayout";
      LinearLayout commonBtnLayout = rootView.findViewById(R.id.common_btn_layout);
      if (commonBtnLayout == null) {
        break missingId;
      }

      missingName = "commonCancelBtn";
      Button commonCancelBtn = rootView.findViewById(R.id.common_cancel_btn);
      if (commonCancelBtn == null) {
        break missingId;
      }

      missingName = "commonOkBtn";
      Button commonOkBtn = rootView.findViewById(R.id.common_ok_btn);
      if (commonOkBtn == null) {
        break missingId;
      }

      missingName = "commonTitle";
      TextView commonTitle = rootView.findViewById(R.id.common_title);
      if (commonTitle == null) {
        break missingId;
      }

      missingName = "commonTitleLayout";
      LinearLayout commonTitleLayout = rootView.findViewById(R.id.common_title_layout);
      if (commonTitleLayout == null) {
        break missingId;
      }

      missingName = "listview";
      ListView listview = rootView.findViewById(R.id.listview);
      if (listview == null) {
        break missingId;
      }

      missingName = "text1";
      TextView text1 = rootView.findViewById(R.id.text_1);
      if (text1 == null) {
        break missingId;
      }

      // bind needs the view it is given to be a ConstraintLayout; any other root type fails this
      // cast with ClassCastException.
      return new FragmentChannelChooseDialogBinding((ConstraintLayout) rootView, commonBtnLayout,
          commonCancelBtn, commonOkBtn, commonTitle, commonTitleLayout, listview, text1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
