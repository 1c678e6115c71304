/*
 * Holds typed references to the views of the fragment_super_input_dialog layout: a LinearLayout
 * root with a title, four edit fields, two buttons and two nested LinearLayouts. The inflate
 * methods create the layout and pass its root to bind, while bind alone can wrap a root that was
 * inflated elsewhere. bind finds each child by id, stops at the first one it cannot find, and
 * otherwise builds the immutable binding through the private constructor.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

/**
 * Exposes each child as a public final field, so callers use the views directly without their own
 * findViewById calls.
 */
public final class FragmentSuperInputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hwconfigSuperEditPasswordLl;

  @NonNull
  public final Button hwconfigSuperInputCancelBtn;

  @NonNull
  public final Button hwconfigSuperInputOkBtn;

  @NonNull
  public final EditText hwconfigSuperInputPasswordEt;

  @NonNull
  public final TextView hwconfigSuperInputTitleTv;

  @NonNull
  public final EditText hwconfigSuperNewPasswordEt;

  @NonNull
  public final EditText hwconfigSuperOldPasswordEt;

  @NonNull
  public final LinearLayout hwconfigSuperPasswordLl;

  @NonNull
  public final EditText hwconfigSuperSurePasswordEt;

  /**
   * Receives views that bind has already found and checked against null, and stores them
   * unchanged.
   */
  private FragmentSuperInputDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hwconfigSuperEditPasswordLl,
      @NonNull Button hwconfigSuperInputCancelBtn, @NonNull Button hwconfigSuperInputOkBtn,
      @NonNull EditText hwconfigSuperInputPasswordEt, @NonNull TextView hwconfigSuperInputTitleTv,
      @NonNull EditText hwconfigSuperNewPasswordEt, @NonNull EditText hwconfigSuperOldPasswordEt,
      @NonNull LinearLayout hwconfigSuperPasswordLl,
      @NonNull EditText hwconfigSuperSurePasswordEt) {
    this.rootView = rootView;
    this.hwconfigSuperEditPasswordLl = hwconfigSuperEditPasswordLl;
    this.hwconfigSuperInputCancelBtn = hwconfigSuperInputCancelBtn;
    this.hwconfigSuperInputOkBtn = hwconfigSuperInputOkBtn;
    this.hwconfigSuperInputPasswordEt = hwconfigSuperInputPasswordEt;
    this.hwconfigSuperInputTitleTv = hwconfigSuperInputTitleTv;
    this.hwconfigSuperNewPasswordEt = hwconfigSuperNewPasswordEt;
    this.hwconfigSuperOldPasswordEt = hwconfigSuperOldPasswordEt;
    this.hwconfigSuperPasswordLl = hwconfigSuperPasswordLl;
    this.hwconfigSuperSurePasswordEt = hwconfigSuperSurePasswordEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout that was passed to bind, which is the view to show or add to a
    // container.
    return rootView;
  }

  @NonNull
  public static FragmentSuperInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent and no attaching, so the
    // returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuperInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting layout parameters. Keeping attach false makes the
    // inflater return the layout root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_super_input_dialog, parent, false);
    // If attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuperInputDialogBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so the exception can report which view is missing.
    int id;
    String missingId;
    // Every lookup either succeeds and falls through to the next one, or breaks to the throw. With
    // nine lookups, the constructor call is reached only when all nine views were found.
    missingId: {
      id = R.id.hwconfig_super_edit_password_ll;
      missingId = "hwconfigSuperEditPasswordLl";
      LinearLayout hwconfigSuperEditPasswordLl = rootView.findViewById(id);
      if (hwconfigSuperEditPasswordLl == null) {
        // The search order decides which name is reported. For example, if hwconfigSuperInputOkBtn
        // and hwconfigSuperSurePasswordEt are both missing, only hwconfigSuperInputOkBtn appears
        // in the message.
        break missingId;
      }

      id = R.id.hwconfig_super_input_cancel_btn;
      missingId = "hwconfigSuperInputCancelBtn";
      Button hwconfigSuperInputCancelBtn = rootView.findViewById(id);
      if (hwconfigSuperInputCancelBtn == null) {
        break missingId;
      }

      id = R.id.hwconfig_super_input_ok_btn;
      missingId = "hwconfigSuperInputOkBtn";
      Button hwconfigSuperInputOkBtn = rootView.findViewById(id);
      if (hwconfigSuperInputOkBtn == null) {
        break missingId;
      }

      id = R.id.hwconfig_super_input_password_et;
      missingId = "hwconfigSuperInputPasswordEt";
      EditText hwconfigSuperInputPasswordEt = rootView.findViewById(id);
      if (hwconfigSuperInputPasswordEt == null) {
        break missingId;
      }

      id = R.id.hwconfig_super_input_title_tv;
      missingId = "hwconfigSuperInputTitleTv";
      TextView hwconfigSuperInputTitleTv = rootView.findViewById(id);
      if (hwconfigSuperInputTitleTv == null) {
        break missingId;
      }

      id = R.id.hwconfig_super_new_password_et;
      missingId = "hwconfigSuperNewPasswordEt";
      EditText hwconfigSuperNewPasswordEt = rootView.findViewById(id);
      if (hwconfigSuperNewPasswordEt == null) {
        break missingId;
      }

      id = R.id.hwconfig_super_old_password_et;
      missingId = "hwconfigSuperOldPasswordEt";
      EditText hwconfigSuperOldPasswordEt = rootView.findViewById(id);
      if (hwconfigSuperOldPasswordEt == null) {
        break missingId;
      }

      id = R.id.hwconfig_super_password_ll;
      missingId = "hwconfigSuperPasswordLl";
      LinearLayout hwconfigSuperPasswordLl = rootView.findViewById(id);
      if (hwconfigSuperPasswordLl == null) {
        break missingId;
      }

      id = R.id.hwconfig_super_sure_password_et;
      missingId = "hwconfigSuperSurePasswordEt";
      EditText hwconfigSuperSurePasswordEt = rootView.findViewById(id);
      if (hwconfigSuperSurePasswordEt == null) {
        break missingId;
      }

      // A root that is not a LinearLayout raises ClassCastException at this cast, even when every
      // child lookup succeeded.
      return new FragmentSuperInputDialogBinding((LinearLayout) rootView,
          hwconfigSuperEditPasswordLl, hwconfigSuperInputCancelBtn, hwconfigSuperInputOkBtn,
          hwconfigSuperInputPasswordEt, hwconfigSuperInputTitleTv, hwconfigSuperNewPasswordEt,
          hwconfigSuperOldPasswordEt, hwconfigSuperPasswordLl, hwconfigSuperSurePasswordEt);
    }
    // Carries the field name stored just before the failing lookup, so the message points to the
    // view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
