/*
 * Wraps the progress_view layout, whose root is a RelativeLayout, in an object that exposes that
 * root and one RelativeLayout found under the progress_view ID. The inflate methods create the
 * layout and hand its root to bind, which throws if that ID is absent.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class ProgressViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout progressView;

  private ProgressViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressViewBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "progressView";
      // findViewById also checks the root itself. If the root carries the progress_view ID,
      // progressView and the root are the same object.
      RelativeLayout progressView = rootView.findViewById(R.id.progress_view);
      if (progressView == null) {
        break missingId;
      }

      return new ProgressViewBinding((RelativeLayout) rootView, progressView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
