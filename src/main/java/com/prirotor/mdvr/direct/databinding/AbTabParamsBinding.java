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
 * Binds R.layout.ab_tab_params, which has a single required text view.
 */
public final class AbTabParamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView abTabParamsTextview;

  private AbTabParamsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView abTabParamsTextview) {
    this.rootView = rootView;
    this.abTabParamsTextview = abTabParamsTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static AbTabParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static AbTabParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root only supplies layout params here; attaching is done separately, and a null root
    // with true throws a NullPointerException.
    View rootView = inflater.inflate(R.layout.ab_tab_params, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds the specified View to a new instance of {@link AbTabParamsBinding}.
   */
  @NonNull
  public static AbTabParamsBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found
    String missingId;
    // missingId is set before the lookup so the exception can name the view that failed.
    missingId: {
      missingId = "abTabParamsTextview";
      TextView abTabParamsTextview = rootView.findViewById(R.id.ab_tab_params_textview);
      if (abTabParamsTextview == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or the cast throws.
      return new AbTabParamsBinding((LinearLayout) rootView, abTabParamsTextview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
