/*
 * Holds typed, non-null references to the image view and text view inside a LinearLayout-rooted
 * tree loaded from R.layout.gds_ab_tab_profile. inflate loads the layout and delegates to bind,
 * which resolves both children by ID before calling the private constructor.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class GdsAbTabProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView abTabProfileImageview;

  @NonNull
  public final TextView abTabProfileTextview;

  private GdsAbTabProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView abTabProfileImageview, @NonNull TextView abTabProfileTextview) {
    this.rootView = rootView;
    this.abTabProfileImageview = abTabProfileImageview;
    this.abTabProfileTextview = abTabProfileTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GdsAbTabProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GdsAbTabProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gds_ab_tab_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdsAbTabProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "abTabProfileImageview";
      ImageView abTabProfileImageview = rootView.findViewById(R.id.ab_tab_profile_imageview);
      if (abTabProfileImageview == null) {
        break missingId;
      }

      missingId = "abTabProfileTextview";
      TextView abTabProfileTextview = rootView.findViewById(R.id.ab_tab_profile_textview);
      if (abTabProfileTextview == null) {
        break missingId;
      }

      // The root is cast without a check, so a view that is not a LinearLayout fails here with
      // ClassCastException even when both children were found.
      return new GdsAbTabProfileBinding((LinearLayout) rootView, abTabProfileImageview,
          abTabProfileTextview);
    }
    // missingId is set before each lookup, so here it names the view that failed. If the image
    // view is found but the text view is not, the message reads "Missing required view with ID:
    // abTabProfileTextview", which is the field name and not the XML ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
