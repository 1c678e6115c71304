/*
 * Turns the six_detail_data_preview layout into an object with a LinearLayout root, a Button, six
 * TextViews and a ScrollView. The inflate overloads create the tree and pass its root to bind, and
 * bind may also be used on a tree inflated elsewhere. bind checks that every view exists before
 * building the instance, so callers can use each field without null checks.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

/**
 * Only bind creates instances, through the private constructor. The fields are final, so each
 * binding keeps the views it was built with.
 */
public final class SixDetailDataPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdjust;

  @NonNull
  public final TextView dataPreviewSixAccX;

  @NonNull
  public final TextView dataPreviewSixAccY;

  @NonNull
  public final TextView dataPreviewSixAccZ;

  @NonNull
  public final TextView dataPreviewSixAngularX;

  @NonNull
  public final TextView dataPreviewSixAngularY;

  @NonNull
  public final TextView dataPreviewSixAngularZ;

  @NonNull
  public final ScrollView scrollview;

  private SixDetailDataPreviewBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdjust,
      @NonNull TextView dataPreviewSixAccX, @NonNull TextView dataPreviewSixAccY,
      @NonNull TextView dataPreviewSixAccZ, @NonNull TextView dataPreviewSixAngularX,
      @NonNull TextView dataPreviewSixAngularY, @NonNull TextView dataPreviewSixAngularZ,
      @NonNull ScrollView scrollview) {
    this.rootView = rootView;
    this.btnAdjust = btnAdjust;
    this.dataPreviewSixAccX = dataPreviewSixAccX;
    this.dataPreviewSixAccY = dataPreviewSixAccY;
    this.dataPreviewSixAccZ = dataPreviewSixAccZ;
    this.dataPreviewSixAngularX = dataPreviewSixAngularX;
    this.dataPreviewSixAngularY = dataPreviewSixAngularY;
    this.dataPreviewSixAngularZ = dataPreviewSixAngularZ;
    this.scrollview = scrollview;
  }

  /**
   * Returns the root typed as LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SixDetailDataPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches through the inflater. If attachToParent is true, the root is added to
   * parent afterwards, so parent must then be non-null. Passing a parent without attaching still
   * gives the root layout params suited to that parent.
   */
  @NonNull
  public static SixDetailDataPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.six_detail_data_preview, parent, false);
    // Adding the view here keeps the value passed to bind the layout's root, not the parent that
    // an attaching inflate would return.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the eight views by id in field order. The first absent one ends the search and causes
   * the throw below.
   */
  @NonNull
  public static SixDetailDataPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records the field name that is reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "btnAdjust";
      Button btnAdjust = rootView.findViewById(R.id.btn_adjust);
      if (btnAdjust == null) {
        break missingId;
      }

      missingId = "dataPreviewSixAccX";
      TextView dataPreviewSixAccX = rootView.findViewById(R.id.data_preview_six_acc_x);
      if (dataPreviewSixAccX == null) {
        break missingId;
      }

      missingId = "dataPreviewSixAccY";
      TextView dataPreviewSixAccY = rootView.findViewById(R.id.data_preview_six_acc_y);
      if (dataPreviewSixAccY == null) {
        break missingId;
      }

      missingId = "dataPreviewSixAccZ";
      TextView dataPreviewSixAccZ = rootView.findViewById(R.id.data_preview_six_acc_z);
      if (dataPreviewSixAccZ == null) {
        break missingId;
      }

      missingId = "dataPreviewSixAngularX";
      TextView dataPreviewSixAngularX = rootView.findViewById(R.id.data_preview_six_angular_x);
      if (dataPreviewSixAngularX == null) {
        break missingId;
      }

      missingId = "dataPreviewSixAngularY";
      TextView dataPreviewSixAngularY = rootView.findViewById(R.id.data_preview_six_angular_y);
      if (dataPreviewSixAngularY == null) {
        break missingId;
      }

      missingId = "dataPreviewSixAngularZ";
      TextView dataPreviewSixAngularZ = rootView.findViewById(R.id.data_preview_six_angular_z);
      if (dataPreviewSixAngularZ == null) {
        break missingId;
      }

      missingId = "scrollview";
      ScrollView scrollview = rootView.findViewById(R.id.scrollview);
      if (scrollview == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all lookups succeed. A root of another type
      // therefore gives ClassCastException, not the missing-view message.
      return new SixDetailDataPreviewBinding((LinearLayout) rootView, btnAdjust, dataPreviewSixAccX,
          dataPreviewSixAccY, dataPreviewSixAccZ, dataPreviewSixAngularX, dataPreviewSixAngularY,
          dataPreviewSixAngularZ, scrollview);
    }
    // Reached only via break. If, say, dataPreviewSixAccY is absent, the message names it and the
    // remaining lookups are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
