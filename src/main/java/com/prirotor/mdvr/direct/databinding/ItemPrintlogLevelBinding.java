/*
 * Binds a ConstraintLayout row from R.layout.item_printlog_level and its one text view. Either
 * inflate overload passes the new row to bind, which finds tv_printlog_level before building the
 * instance.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class ItemPrintlogLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPrintlogLevel;

  private ItemPrintlogLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPrintlogLevel) {
    this.rootView = rootView;
    this.tvPrintlogLevel = tvPrintlogLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintlogLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflated detached and attached afterwards with addView, so attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static ItemPrintlogLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_printlog_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintlogLevelBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A single lookup, so a missing tv_printlog_level always produces the message naming
    // tvPrintlogLevel. A found view with a root of the wrong class fails at the cast instead.
    missingId: {
      id = R.id.tv_printlog_level;
      TextView tvPrintlogLevel = rootView.findViewById(id);
      if (tvPrintlogLevel == null) {
        missingId = "tvPrintlogLevel";
        break missingId;
      }

      return new ItemPrintlogLevelBinding((ConstraintLayout) rootView, tvPrintlogLevel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
