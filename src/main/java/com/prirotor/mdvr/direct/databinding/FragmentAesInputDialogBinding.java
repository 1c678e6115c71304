/*
 * Binds the fragment_aes_input_dialog layout, whose root is a ConstraintLayout. It exposes twelve
 * child views: the shared title and button views, one EditText, and three ImageView and
 * LinearLayout pairs. Inflating goes through bind, which resolves each view by ID in declaration
 * order and throws, naming the field, at the first one missing. getRoot returns the
 * ConstraintLayout, so code that adds this view elsewhere gets that type rather than a plain View.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class FragmentAesInputDialogBinding implements ViewBinding {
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
  public final EditText etKey;

  /**
   * The ImageView fields and the LinearLayout fields share the suffixes 128, 192 and 256. Nothing
   * in this class links the members of a pair; each is an independent reference.
   */
  @NonNull
  public final ImageView ivAes128;

  @NonNull
  public final ImageView ivAes192;

  @NonNull
  public final ImageView ivAes256;

  @NonNull
  public final LinearLayout llAes128;

  @NonNull
  public final LinearLayout llAes192;

  @NonNull
  public final LinearLayout llAes256;

  /**
   * Private; instances exist only once bind has confirmed all twelve views.
   */
  private FragmentAesInputDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout commonBtnLayout, @NonNull Button commonCancelBtn,
      @NonNull Button commonOkBtn, @NonNull TextView commonTitle,
      @NonNull LinearLayout commonTitleLayout, @NonNull EditText etKey, @NonNull ImageView ivAes128,
      @NonNull ImageView ivAes192, @NonNull ImageView ivAes256, @NonNull LinearLayout llAes128,
      @NonNull LinearLayout llAes192, @NonNull LinearLayout llAes256) {
    this.rootView = rootView;
    this.commonBtnLayout = commonBtnLayout;
    this.commonCancelBtn = commonCancelBtn;
    this.commonOkBtn = commonOkBtn;
    this.commonTitle = commonTitle;
    this.commonTitleLayout = commonTitleLayout;
    this.etKey = etKey;
    this.ivAes128 = ivAes128;
    this.ivAes192 = ivAes192;
    this.ivAes256 = ivAes256;
    this.llAes128 = llAes128;
    this.llAes192 = llAes192;
    this.llAes256 = llAes256;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAesInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is built without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAesInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: attaching, when wanted, happens through addView on the next
    // lines instead of inside the inflater.
    View root = inflater.inflate(R.layout.fragment_aes_input_dialog, parent, false);
    // Requires a non-null parent; a null one makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAesInputDialogBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step records the field name before its lookup, so breaking out of this block carries
    // the first missing name to the throw. A tree without iv_aes_192 yields a message ending in
    // "ivAes192".
    missingId: {
      missingId = "commonBtnLayout";
      LinearLayout commonBtnLayout = rootView.findViewById(R.id.common_btn_layout);
      if (commonBtnLayout == null) {
        break missingId;
      }

      missingId = "commonCancelBtn";
      Button commonCancelBtn = rootView.findViewById(R.id.common_cancel_btn);
      if (commonCancelBtn == null) {
        break missingId;
      }

      missingId = "commonOkBtn";
      Button commonOkBtn = rootView.findViewById(R.id.common_ok_btn);
      if (commonOkBtn == null) {
        break missingId;
      }

      missingId = "commonTitle";
      TextView commonTitle = rootView.findViewById(R.id.common_title);
      if (commonTitle == null) {
        break missingId;
      }

      missingId = "commonTitleLayout";
      LinearLayout commonTitleLayout = rootView.findViewById(R.id.common_title_layout);
      if (commonTitleLayout == null) {
        break missingId;
      }

      missingId = "etKey";
      // etKey is checked sixth. If both it and ll_aes_256 are absent, only "etKey" is reported.
      EditText etKey = rootView.findViewById(R.id.et_key);
      if (etKey == null) {
        break missingId;
      }

      missingId = "ivAes128";
      ImageView ivAes128 = rootView.findViewById(R.id.iv_aes_128);
      if (ivAes128 == null) {
        break missingId;
      }

      missingId = "ivAes192";
      ImageView ivAes192 = rootView.findViewById(R.id.iv_aes_192);
      if (ivAes192 == null) {
        break missingId;
      }

      missingId = "ivAes256";
      ImageView ivAes256 = rootView.findViewById(R.id.iv_aes_256);
      if (ivAes256 == null) {
        break missingId;
      }

      missingId = "llAes128";
      LinearLayout llAes128 = rootView.findViewById(R.id.ll_aes_128);
      if (llAes128 == null) {
        break missingId;
      }

      missingId = "llAes192";
      LinearLayout llAes192 = rootView.findViewById(R.id.ll_aes_192);
      if (llAes192 == null) {
        break missingId;
      }

      missingId = "llAes256";
      LinearLayout llAes256 = rootView.findViewById(R.id.ll_aes_256);
      if (llAes256 == null) {
        break missingId;
      }

      // Runs only after every lookup succeeds; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new FragmentAesInputDialogBinding((ConstraintLayout) rootView, commonBtnLayout,
          commonCancelBtn, commonOkBtn, commonTitle, commonTitleLayout, etKey, ivAes128, ivAes192,
          ivAes256, llAes128, llAes192, llAes256);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
