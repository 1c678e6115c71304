/*
 * Binds the io_detail_data_preview layout, rooted in a LinearLayout, and holds four TextViews
 * whose IDs run from data_preview_io1_highorlow_tv to data_preview_io4_highorlow_tv. The inflate
 * overloads create the view tree and then defer to bind. bind looks up the four views in numeric
 * order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing field.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

/**
 * Layout binding class for layout <code>res/layout/io_detail_data_preview.xml</code>.
 */
public final class IoDetailDataPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names mirror the IDs in camel case, so data_preview_io1_highorlow_tv becomes
   * dataPreviewIo1HighorlowTv. That field name is what bind reports if the view is absent.
   */
  @NonNull
  public final TextView dataPreviewIo1HighorlowTv;

  @NonNull
  public final TextView dataPreviewIo2HighorlowTv;

  @NonNull
  public final TextView dataPreviewIo3HighorlowTv;

  @NonNull
  public final TextView dataPreviewIo4HighorlowTv;

  private IoDetailDataPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dataPreviewIo1HighorlowTv, @NonNull TextView dataPreviewIo2HighorlowTv,
      @NonNull TextView dataPreviewIo3HighorlowTv, @NonNull TextView dataPreviewIo4HighorlowTv) {
    this.rootView = rootView;
    this.dataPreviewIo1HighorlowTv = dataPreviewIo1HighorlowTv;
    this.dataPreviewIo2HighorlowTv = dataPreviewIo2HighorlowTv;
    this.dataPreviewIo3HighorlowTv = dataPreviewIo3HighorlowTv;
    this.dataPreviewIo4HighorlowTv = dataPreviewIo4HighorlowTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IoDetailDataPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IoDetailDataPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout parameters built from parent but is not attached here, so inflate
    // returns the inflated root rather than parent.
    View root = inflater.inflate(R.layout.io_detail_data_preview, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IoDetailDataPreviewBinding bind(@NonNull View rootView) {
    // Name of the binding field whose view was not found
    String missingId;
    // For example, if io1 and io2 are found but io3 is not, missingId is
    // "dataPreviewIo3HighorlowTv" when the break fires, and io4 is never looked up.
    missingId: {
      missingId = "dataPreviewIo1HighorlowTv";
      TextView dataPreviewIo1HighorlowTv = rootView.findViewById(R.id.data_preview_io1_highorlow_tv);
      if (dataPreviewIo1HighorlowTv == null) {
        break missingId;
      }

      missingId = "dataPreviewIo2HighorlowTv";
      TextView dataPreviewIo2HighorlowTv = rootView.findViewById(R.id.data_preview_io2_highorlow_tv);
      if (dataPreviewIo2HighorlowTv == null) {
        break missingId;
      }

      missingId = "dataPreviewIo3HighorlowTv";
      TextView dataPreviewIo3HighorlowTv = rootView.findViewById(R.id.data_preview_io3_highorlow_tv);
      if (dataPreviewIo3HighorlowTv == null) {
        break missingId;
      }

      missingId = "dataPreviewIo4HighorlowTv";
      TextView dataPreviewIo4HighorlowTv = rootView.findViewById(R.id.data_preview_io4_highorlow_tv);
      if (dataPreviewIo4HighorlowTv == null) {
        break missingId;
      }

      // Reached only with all four views non-null. The LinearLayout cast fails with
      // ClassCastException for any other root type.
      return new IoDetailDataPreviewBinding((LinearLayout) rootView, dataPreviewIo1HighorlowTv,
          dataPreviewIo2HighorlowTv, dataPreviewIo3HighorlowTv, dataPreviewIo4HighorlowTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
