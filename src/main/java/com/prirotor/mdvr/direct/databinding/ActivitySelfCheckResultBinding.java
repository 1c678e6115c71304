/*
 * Binds six views of R.layout.activity_self_check_result. inflate builds the tree from that layout
 * and calls bind. bind looks up each id under the root and either builds a binding with every
 * field non-null or throws on the first id it cannot find.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class ActivitySelfCheckResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final FrameLayout profileProgressBar;

  @NonNull
  public final TableLayout tabLayout;

  @NonNull
  public final TextView text;

  /**
   * Only bind calls this, with arguments in field order, so every field is non-null.
   */
  private ActivitySelfCheckResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnPrevious, @NonNull Button btnRefresh,
      @NonNull FrameLayout profileProgressBar, @NonNull TableLayout tabLayout,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnRefresh = btnRefresh;
    this.profileProgressBar = profileProgressBar;
    this.tabLayout = tabLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfCheckResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own top view; with attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_self_check_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfCheckResultBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Example: if R.id.btn_refresh is absent, btnNext and btnPrevious resolve, the third lookup
    // breaks, and the exception names btnRefresh.
    missingId: {
      id = R.id.btn_next;
      missingId = "btnNext";
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      missingId = "btnPrevious";
      Button btnPrevious = rootView.findViewById(id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      missingId = "btnRefresh";
      Button btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.profile_progressBar;
      missingId = "profileProgressBar";
      FrameLayout profileProgressBar = rootView.findViewById(id);
      if (profileProgressBar == null) {
        break missingId;
      }

      // Typed TableLayout; a view of another class under this id throws ClassCastException here
      // rather than a missing-id error.
      id = R.id.tabLayout;
      missingId = "tabLayout";
      TableLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text;
      missingId = "text";
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; the cast runs only after all six lookups succeed.
      return new ActivitySelfCheckResultBinding((ConstraintLayout) rootView, btnNext, btnPrevious,
          btnRefresh, profileProgressBar, tabLayout, text);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
