/*
 * Wraps the inflated user agreement tips dialog layout and keeps direct references to six required
 * child views and its ConstraintLayout root. Callers either use one of the two inflate methods,
 * which both end in bind, or pass an already inflated view straight to bind. bind finds every
 * child by resource ID once, so later code reads the public final fields instead of searching the
 * view tree again. If the layout lacks any of these IDs, bind throws instead of returning a
 * partial binding.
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

public final class UserArgreementTipsDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to ConstraintLayout, so the
   * layout's root element must be one.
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
   * Private, so instances come only from bind, which has already found every argument.
   */
  private UserArgreementTipsDialogBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static UserArgreementTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static UserArgreementTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the inflated layout
    // itself rather than parent. parent is still passed so the inflater can build layout params
    // for root.
    View root = inflater.inflate(R.layout.user_argreement_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the six IDs. A root that is not a ConstraintLayout fails
   * at the cast with ClassCastException.
   */
  @NonNull
  public static UserArgreementTipsDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its field name.
    int id;
    String missingId;
    // The labeled block lets each failed lookup jump straight to the throw below. Normal
    // completion of the block always ends in its return.
    missingId: {
      id = R.id.btn_agreement_agree;
      missingId = "btnAgreementAgree";
      TextView btnAgreementAgree = rootView.findViewById(id);
      if (btnAgreementAgree == null) {
        break missingId;
      }

      id = R.id.btn_agreement_notused;
      missingId = "btnAgreementNotused";
      TextView btnAgreementNotused = rootView.findViewById(id);
      if (btnAgreementNotused == null) {
        break missingId;
      }

      id = R.id.content;
      missingId = "content";
      ScrollView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.textView3;
      missingId = "textView3";
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement_bottom;
      missingId = "tvUserAgreementBottom";
      TextView tvUserAgreementBottom = rootView.findViewById(id);
      if (tvUserAgreementBottom == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement_top;
      missingId = "tvUserAgreementTop";
      TextView tvUserAgreementTop = rootView.findViewById(id);
      if (tvUserAgreementTop == null) {
        break missingId;
      }

      return new UserArgreementTipsDialogBinding((ConstraintLayout) rootView, btnAgreementAgree,
          btnAgreementNotused, content, textView3, tvUserAgreementBottom, tvUserAgreementTop);
    }
    // Example: a layout without tv_user_agreement_top gets through the first five lookups and
    // fails here with a message ending in "tvUserAgreementTop", which is the field name, not the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
