/*
 * Gives typed access to a ConstraintLayout root holding five TextViews and one ScrollView. inflate
 * creates the hierarchy, optionally attaches it to a parent, and delegates to bind. bind resolves
 * the six children by ID in declaration order and jumps to a single throw at the first one that is
 * missing, so every public field of a returned binding is non-null.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class UserArgreementDialogBinding implements ViewBinding {
  /**
   * The root type is the support-library ConstraintLayout, and bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAgreementAgree;

  @NonNull
  public final TextView btnAgreementNotused;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvUserAgreementBottom;

  @NonNull
  public final TextView tvUserAgreementTop;

  /**
   * The constructor is private and reached only from bind. Five parameters are TextViews, so a
   * reordered argument in bind would compile but assign the wrong views. Keep this list and that
   * call aligned.
   */
  private UserArgreementDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAgreementAgree, @NonNull TextView btnAgreementNotused,
      @NonNull ScrollView content, @NonNull TextView textView3,
      @NonNull TextView tvUserAgreementBottom, @NonNull TextView tvUserAgreementTop) {
    this.rootView = rootView;
    this.btnAgreementAgree = btnAgreementAgree;
    this.btnAgreementNotused = btnAgreementNotused;
    this.content = content;
    this.textView3 = textView3;
    this.tvUserAgreementBottom = tvUserAgreementBottom;
    this.tvUserAgreementTop = tvUserAgreementTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserArgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserArgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the ConstraintLayout, not the parent. Attaching is then
    // done separately, and only with a non-null parent.
    View root = inflater.inflate(R.layout.user_argreement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserArgreementDialogBinding bind(@NonNull View rootView) {
    // missingId holds the name of the field whose view is looked up, for the error message.
    String missingId;
    missingId: {
      missingId = "btnAgreementAgree";
      // The two btn fields are typed TextView. A view with this ID of another class fails at this
      // assignment with ClassCastException, while a missing view yields null.
      TextView btnAgreementAgree = rootView.findViewById(R.id.btn_agreement_agree);
      if (btnAgreementAgree == null) {
        break missingId;
      }

      missingId = "btnAgreementNotused";
      TextView btnAgreementNotused = rootView.findViewById(R.id.btn_agreement_notused);
      if (btnAgreementNotused == null) {
        break missingId;
      }

      missingId = "content";
      // Lookups stop at the first null, so a missing content view means textView3 and the two tv
      // fields are never searched.
      ScrollView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "textView3";
      TextView textView3 = rootView.findViewById(R.id.textView3);
      if (textView3 == null) {
        break missingId;
      }

      missingId = "tvUserAgreementBottom";
      TextView tvUserAgreementBottom = rootView.findViewById(R.id.tv_user_agreement_bottom);
      if (tvUserAgreementBottom == null) {
        break missingId;
      }

      missingId = "tvUserAgreementTop";
      TextView tvUserAgreementTop = rootView.findViewById(R.id.tv_user_agreement_top);
      if (tvUserAgreementTop == null) {
        break missingId;
      }

      // This line runs only after all six views are found. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new UserArgreementDialogBinding((ConstraintLayout) rootView, btnAgreementAgree,
          btnAgreementNotused, content, textView3, tvUserAgreementBottom, tvUserAgreementTop);
    }
    // Example: if tv_user_agreement_bottom is absent, missingId was last set to
    // "tvUserAgreementBottom", so the message is "Missing required view with ID:
    // tvUserAgreementBottom".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
