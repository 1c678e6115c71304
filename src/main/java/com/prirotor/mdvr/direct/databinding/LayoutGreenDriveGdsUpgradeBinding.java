/*
 * Binds the layout_green_drive_gds_upgrade resource: a LinearLayout root with eight required
 * views, one Button, three TextViews, two Spinners and two RelativeLayouts, all resolved once by
 * bind and then exposed as public final fields. Both inflate overloads funnel into bind, so every
 * instance has passed the same all-or-nothing lookup.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class LayoutGreenDriveGdsUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGdsUpgrade;

  @NonNull
  public final TextView gdsUpgradeErrorPromptTv;

  /**
   * Both Spinner fields are plain references to the inflated views; the binding sets no adapter,
   * selection or listener on them.
   */
  @NonNull
  public final Spinner gdsUpgradeNativeFileSp;

  @NonNull
  public final TextView gdsUpgradeTextview;

  @NonNull
  public final TextView gdsUpgradeTextview2;

  @NonNull
  public final Spinner gdsUpgradeTypeSp;

  @NonNull
  public final RelativeLayout gdsUpgradeUpgradeFile;

  @NonNull
  public final RelativeLayout gdsUpgradeUpgradeType;

  private LayoutGreenDriveGdsUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGdsUpgrade, @NonNull TextView gdsUpgradeErrorPromptTv,
      @NonNull Spinner gdsUpgradeNativeFileSp, @NonNull TextView gdsUpgradeTextview,
      @NonNull TextView gdsUpgradeTextview2, @NonNull Spinner gdsUpgradeTypeSp,
      @NonNull RelativeLayout gdsUpgradeUpgradeFile,
      @NonNull RelativeLayout gdsUpgradeUpgradeType) {
    this.rootView = rootView;
    this.btnGdsUpgrade = btnGdsUpgrade;
    this.gdsUpgradeErrorPromptTv = gdsUpgradeErrorPromptTv;
    this.gdsUpgradeNativeFileSp = gdsUpgradeNativeFileSp;
    this.gdsUpgradeTextview = gdsUpgradeTextview;
    this.gdsUpgradeTextview2 = gdsUpgradeTextview2;
    this.gdsUpgradeTypeSp = gdsUpgradeTypeSp;
    this.gdsUpgradeUpgradeFile = gdsUpgradeUpgradeFile;
    this.gdsUpgradeUpgradeType = gdsUpgradeUpgradeType;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGreenDriveGdsUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGreenDriveGdsUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout root itself, which
    // bind then casts; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.layout_green_drive_gds_upgrade, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException;
    // the root is already added if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGreenDriveGdsUpgradeBinding bind(@NonNull View rootView) {
    // The first view that cannot be found ends the lookups; its field name goes into the error.
    int id;
    // Field name of the current lookup, such as gdsUpgradeTextview2 for id gds_upgrade_textview2,
    // reported if that lookup returns null.
    String missingId;
    missingId: {
      id = R.id.btn_gds_upgrade;
      missingId = "btnGdsUpgrade";
      Button btnGdsUpgrade = rootView.findViewById(id);
      if (btnGdsUpgrade == null) {
        break missingId;
      }

      id = R.id.gds_upgrade_error_prompt_tv;
      missingId = "gdsUpgradeErrorPromptTv";
      TextView gdsUpgradeErrorPromptTv = rootView.findViewById(id);
      if (gdsUpgradeErrorPromptTv == null) {
        break missingId;
      }

      id = R.id.gds_upgrade_native_file_sp;
      missingId = "gdsUpgradeNativeFileSp";
      Spinner gdsUpgradeNativeFileSp = rootView.findViewById(id);
      if (gdsUpgradeNativeFileSp == null) {
        break missingId;
      }

      id = R.id.gds_upgrade_textview;
      missingId = "gdsUpgradeTextview";
      TextView gdsUpgradeTextview = rootView.findViewById(id);
      if (gdsUpgradeTextview == null) {
        break missingId;
      }

      id = R.id.gds_upgrade_textview2;
      missingId = "gdsUpgradeTextview2";
      TextView gdsUpgradeTextview2 = rootView.findViewById(id);
      if (gdsUpgradeTextview2 == null) {
        break missingId;
      }

      id = R.id.gds_upgrade_type_sp;
      missingId = "gdsUpgradeTypeSp";
      Spinner gdsUpgradeTypeSp = rootView.findViewById(id);
      if (gdsUpgradeTypeSp == null) {
        break missingId;
      }

      id = R.id.gds_upgrade_upgrade_file;
      missingId = "gdsUpgradeUpgradeFile";
      RelativeLayout gdsUpgradeUpgradeFile = rootView.findViewById(id);
      if (gdsUpgradeUpgradeFile == null) {
        break missingId;
      }

      id = R.id.gds_upgrade_upgrade_type;
      missingId = "gdsUpgradeUpgradeType";
      RelativeLayout gdsUpgradeUpgradeType = rootView.findViewById(id);
      if (gdsUpgradeUpgradeType == null) {
        break missingId;
      }

      // Reached only after all eight views were found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new LayoutGreenDriveGdsUpgradeBinding((LinearLayout) rootView, btnGdsUpgrade,
          gdsUpgradeErrorPromptTv, gdsUpgradeNativeFileSp, gdsUpgradeTextview, gdsUpgradeTextview2,
          gdsUpgradeTypeSp, gdsUpgradeUpgradeFile, gdsUpgradeUpgradeType);
    }
    // gds_upgrade_native_file_sp is checked before gds_upgrade_type_sp, so if both spinners are
    // absent the message ends in gdsUpgradeNativeFileSp.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
