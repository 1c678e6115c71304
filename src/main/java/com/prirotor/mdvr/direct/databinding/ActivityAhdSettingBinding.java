/*
 * Binds the views of the activity_ahd_setting layout to typed final fields, so callers can reach
 * them without looking each one up again. Both inflate methods inflate the layout and then call
 * bind; a caller that already holds an inflated tree can call bind directly. bind looks up all 21
 * child views by resource ID in a fixed order. It stops at the first one that is absent and
 * throws; otherwise it builds the object through the private constructor. After that the object
 * holds no other state, and getRoot returns the outermost FrameLayout.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

/**
 * Holds one final reference for each looked-up view, plus the root. The constructor is private, so
 * every instance comes from bind, either directly or through inflate.
 */
public final class ActivityAhdSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field below, this is assigned once in the constructor and is never null,
   * because bind refuses to construct the object while any lookup returned null.
   */
  @NonNull
  public final CheckBox ahdBackModeCheckbox;

  @NonNull
  public final FrameLayout ahdContainer;

  @NonNull
  public final LinearLayout backModeLayout;

  /**
   * Each of the four ImageButtons must exist under its own ID; a layout that drops any one of them
   * makes bind throw with that field's name.
   */
  @NonNull
  public final ImageButton btnAhdSettingUtcBottom;

  @NonNull
  public final ImageButton btnAhdSettingUtcLeft;

  @NonNull
  public final Button btnAhdSettingUtcOk;

  @NonNull
  public final ImageButton btnAhdSettingUtcRight;

  @NonNull
  public final ImageButton btnAhdSettingUtcTop;

  @NonNull
  public final Button btnAhdSetttingUtcBack;

  @NonNull
  public final Button btnSpinnerAngle;

  /**
   * The yes and no RadioButtons are stored beside the RadioGroups bound further down. This class
   * keeps no checked state, so callers read the selection from the views themselves.
   */
  @NonNull
  public final RadioButton btnSpinnerFlipNo;

  @NonNull
  public final RadioButton btnSpinnerFlipYes;

  @NonNull
  public final RadioButton btnSpinnerMirrorNo;

  @NonNull
  public final RadioButton btnSpinnerMirrorYes;

  @NonNull
  public final HorizontalScrollView hsAhdSettingUtc;

  @NonNull
  public final ImageView ivAhdSettingAngle;

  @NonNull
  public final RadioGroup rgAhdSettingUtc;

  @NonNull
  public final RadioGroup rgFlip;

  @NonNull
  public final RadioGroup rgMirro;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final TextView tvNotSupportUtcFunction;

  /**
   * Many parameters share a type, so the argument order must match the call at the end of bind
   * exactly; a swap would still compile and would bind the wrong views.
   */
  private ActivityAhdSettingBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox ahdBackModeCheckbox, @NonNull FrameLayout ahdContainer,
      @NonNull LinearLayout backModeLayout, @NonNull ImageButton btnAhdSettingUtcBottom,
      @NonNull ImageButton btnAhdSettingUtcLeft, @NonNull Button btnAhdSettingUtcOk,
      @NonNull ImageButton btnAhdSettingUtcRight, @NonNull ImageButton btnAhdSettingUtcTop,
      @NonNull Button btnAhdSetttingUtcBack, @NonNull Button btnSpinnerAngle,
      @NonNull RadioButton btnSpinnerFlipNo, @NonNull RadioButton btnSpinnerFlipYes,
      @NonNull RadioButton btnSpinnerMirrorNo, @NonNull RadioButton btnSpinnerMirrorYes,
      @NonNull HorizontalScrollView hsAhdSettingUtc, @NonNull ImageView ivAhdSettingAngle,
      @NonNull RadioGroup rgAhdSettingUtc, @NonNull RadioGroup rgFlip, @NonNull RadioGroup rgMirro,
      @NonNull RelativeLayout rlCenter, @NonNull TextView tvNotSupportUtcFunction) {
    // Plain assignment of each argument to its field; no views are looked up or checked here.
    this.rootView = rootView;
    this.ahdBackModeCheckbox = ahdBackModeCheckbox;
    this.ahdContainer = ahdContainer;
    this.backModeLayout = backModeLayout;
    this.btnAhdSettingUtcBottom = btnAhdSettingUtcBottom;
    this.btnAhdSettingUtcLeft = btnAhdSettingUtcLeft;
    this.btnAhdSettingUtcOk = btnAhdSettingUtcOk;
    this.btnAhdSettingUtcRight = btnAhdSettingUtcRight;
    this.btnAhdSettingUtcTop = btnAhdSettingUtcTop;
    this.btnAhdSetttingUtcBack = btnAhdSetttingUtcBack;
    this.btnSpinnerAngle = btnSpinnerAngle;
    this.btnSpinnerFlipNo = btnSpinnerFlipNo;
    this.btnSpinnerFlipYes = btnSpinnerFlipYes;
    this.btnSpinnerMirrorNo = btnSpinnerMirrorNo;
    this.btnSpinnerMirrorYes = btnSpinnerMirrorYes;
    this.hsAhdSettingUtc = hsAhdSettingUtc;
    this.ivAhdSettingAngle = ivAhdSettingAngle;
    this.rgAhdSettingUtc = rgAhdSettingUtc;
    this.rgFlip = rgFlip;
    this.rgMirro = rgMirro;
    this.rlCenter = rlCenter;
    this.tvNotSupportUtcFunction = tvNotSupportUtcFunction;
  }

  /**
   * Returns the same FrameLayout that bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to build layout parameters from, and the view is
   * left detached for the caller to place.
   */
  @NonNull
  public static ActivityAhdSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly and throws NullPointerException on null.
   */
  @NonNull
  public static ActivityAhdSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the inflater use parent to build layout parameters; the attach
    // itself is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_ahd_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing, the tree has already been added to
    // parent when bind throws.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. The root must be a FrameLayout; otherwise the cast at the
   * end throws ClassCastException, even after all lookups pass.
   */
  @NonNull
  public static ActivityAhdSettingBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if its view is missing.
    int id;
    String missingId;
    // The labeled block acts as a single failure exit: any break skips the remaining lookups and
    // the return, and falls through to the throw.
    missingId: {
      id = R.id.ahd_back_mode_checkbox;
      missingId = "ahdBackModeCheckbox";
      // findViewById searches the root and its descendants. A view found under this ID but of
      // another class fails at this assignment with ClassCastException and never reaches the null
      // check.
      CheckBox ahdBackModeCheckbox = rootView.findViewById(id);
      if (ahdBackModeCheckbox == null) {
        break missingId;
      }

      id = R.id.ahd_container;
      missingId = "ahdContainer";
      FrameLayout ahdContainer = rootView.findViewById(id);
      if (ahdContainer == null) {
        break missingId;
      }

      id = R.id.back_mode_layout;
      missingId = "backModeLayout";
      LinearLayout backModeLayout = rootView.findViewById(id);
      if (backModeLayout == null) {
        break missingId;
      }

      id = R.id.btn_ahd_setting_utc_bottom;
      missingId = "btnAhdSettingUtcBottom";
      ImageButton btnAhdSettingUtcBottom = rootView.findViewById(id);
      if (btnAhdSettingUtcBottom == null) {
        break missingId;
      }

      id = R.id.btn_ahd_setting_utc_left;
      missingId = "btnAhdSettingUtcLeft";
      ImageButton btnAhdSettingUtcLeft = rootView.findViewById(id);
      if (btnAhdSettingUtcLeft == null) {
        break missingId;
      }

      id = R.id.btn_ahd_setting_utc_ok;
      missingId = "btnAhdSettingUtcOk";
      Button btnAhdSettingUtcOk = rootView.findViewById(id);
      if (btnAhdSettingUtcOk == null) {
        break missingId;
      }

      id = R.id.btn_ahd_setting_utc_right;
      missingId = "btnAhdSettingUtcRight";
      ImageButton btnAhdSettingUtcRight = rootView.findViewById(id);
      if (btnAhdSettingUtcRight == null) {
        break missingId;
      }

      id = R.id.btn_ahd_setting_utc_top;
      missingId = "btnAhdSettingUtcTop";
      ImageButton btnAhdSettingUtcTop = rootView.findViewById(id);
      if (btnAhdSettingUtcTop == null) {
        break missingId;
      }

      id = R.id.btn_ahd_settting_utc_back;
      missingId = "btnAhdSetttingUtcBack";
      Button btnAhdSetttingUtcBack = rootView.findViewById(id);
      if (btnAhdSetttingUtcBack == null) {
        break missingId;
      }

      id = R.id.btn_spinner_angle;
      missingId = "btnSpinnerAngle";
      Button btnSpinnerAngle = rootView.findViewById(id);
      if (btnSpinnerAngle == null) {
        break missingId;
      }

      id = R.id.btn_spinner_flip_no;
      missingId = "btnSpinnerFlipNo";
      RadioButton btnSpinnerFlipNo = rootView.findViewById(id);
      if (btnSpinnerFlipNo == null) {
        break missingId;
      }

      id = R.id.btn_spinner_flip_yes;
      missingId = "btnSpinnerFlipYes";
      RadioButton btnSpinnerFlipYes = rootView.findViewById(id);
      if (btnSpinnerFlipYes == null) {
        break missingId;
      }

      id = R.id.btn_spinner_mirror_no;
      missingId = "btnSpinnerMirrorNo";
      RadioButton btnSpinnerMirrorNo = rootView.findViewById(id);
      if (btnSpinnerMirrorNo == null) {
        break missingId;
      }

      id = R.id.btn_spinner_mirror_yes;
      missingId = "btnSpinnerMirrorYes";
      RadioButton btnSpinnerMirrorYes = rootView.findViewById(id);
      if (btnSpinnerMirrorYes == null) {
        break missingId;
      }

      id = R.id.hs_ahd_setting_utc;
      missingId = "hsAhdSettingUtc";
      HorizontalScrollView hsAhdSettingUtc = rootView.findViewById(id);
      if (hsAhdSettingUtc == null) {
        break missingId;
      }

      id = R.id.iv_ahd_setting_angle;
      missingId = "ivAhdSettingAngle";
      ImageView ivAhdSettingAngle = rootView.findViewById(id);
      if (ivAhdSettingAngle == null) {
        break missingId;
      }

      id = R.id.rg_ahd_setting_utc;
      missingId = "rgAhdSettingUtc";
      RadioGroup rgAhdSettingUtc = rootView.findViewById(id);
      if (rgAhdSettingUtc == null) {
        break missingId;
      }

      id = R.id.rg_flip;
      missingId = "rgFlip";
      RadioGroup rgFlip = rootView.findViewById(id);
      if (rgFlip == null) {
        break missingId;
      }

      id = R.id.rg_mirro;
      missingId = "rgMirro";
      RadioGroup rgMirro = rootView.findViewById(id);
      if (rgMirro == null) {
        break missingId;
      }

      id = R.id.rl_center;
      missingId = "rlCenter";
      RelativeLayout rlCenter = rootView.findViewById(id);
      if (rlCenter == null) {
        break missingId;
      }

      // This is the last lookup. If both this view and an earlier one are missing, only the
      // earlier name is reported, because the first break ends the block.
      id = R.id.tv_not_support_utc_function;
      missingId = "tvNotSupportUtcFunction";
      TextView tvNotSupportUtcFunction = rootView.findViewById(id);
      if (tvNotSupportUtcFunction == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded, so every argument passed here is non-null.
      return new ActivityAhdSettingBinding((FrameLayout) rootView, ahdBackModeCheckbox, ahdContainer,
          backModeLayout, btnAhdSettingUtcBottom, btnAhdSettingUtcLeft, btnAhdSettingUtcOk,
          btnAhdSettingUtcRight, btnAhdSettingUtcTop, btnAhdSetttingUtcBack, btnSpinnerAngle,
          btnSpinnerFlipNo, btnSpinnerFlipYes, btnSpinnerMirrorNo, btnSpinnerMirrorYes,
          hsAhdSettingUtc, ivAhdSettingAngle, rgAhdSettingUtc, rgFlip, rgMirro, rlCenter,
          tvNotSupportUtcFunction);
    }
    // The message carries the field name, not the numeric ID. For example, if only rlCenter is
    // absent, the first 19 lookups pass and the text reads Missing required view with ID:
    // rlCenter.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
