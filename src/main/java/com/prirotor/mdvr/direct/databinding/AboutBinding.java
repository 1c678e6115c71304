/*
 * Binds the about layout: a LinearLayout root holding three TextViews and one ImageView, one of
 * the TextViews carrying an ID that names a user-agreement title. inflate creates the view tree
 * and passes it to bind. bind looks up all four children before constructing the object, so
 * callers get either a complete set of non-null fields or an exception.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class AboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buildVersion;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvUserAgreementTitle;

  private AboutBinding(@NonNull LinearLayout rootView, @NonNull TextView buildVersion,
      @NonNull ImageView imageView1, @NonNull TextView textView1,
      @NonNull TextView tvUserAgreementTitle) {
    this.rootView = rootView;
    this.buildVersion = buildVersion;
    this.imageView1 = imageView1;
    this.textView1 = textView1;
    this.tvUserAgreementTitle = tvUserAgreementTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if requested, is done by the
    // explicit addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its field name.
    String missingId;
    missingId: {
      missingId = "buildVersion";
      // The buildVersion field maps to R.id.build_version; if it is absent, the error names
      // buildVersion, the field spelling, not the resource name.
      TextView buildVersion = rootView.findViewById(R.id.build_version);
      if (buildVersion == null) {
        break missingId;
      }

      missingId = "imageView1";
      ImageView imageView1 = rootView.findViewById(R.id.imageView1);
      if (imageView1 == null) {
        break missingId;
      }

      missingId = "textView1";
      TextView textView1 = rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      missingId = "tvUserAgreementTitle";
      TextView tvUserAgreementTitle = rootView.findViewById(R.id.tv_user_agreement_title);
      if (tvUserAgreementTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the bound view itself to be
      // a LinearLayout.
      return new AboutBinding((LinearLayout) rootView, buildVersion, imageView1, textView1,
          tvUserAgreementTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
