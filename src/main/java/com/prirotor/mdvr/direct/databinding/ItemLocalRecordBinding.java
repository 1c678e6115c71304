/*
 * Binds a ConstraintLayout row from R.layout.item_local_record together with its single text view.
 * inflate creates the row and hands it to bind, which must find the text view before the private
 * constructor runs.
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

public final class ItemLocalRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewCarName;

  private ItemLocalRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewCarName) {
    this.rootView = rootView;
    this.textViewCarName = textViewCarName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The row is inflated detached and added afterwards by addView, so attachToParent true requires
   * a non-null parent.
   */
  @NonNull
  public static ItemLocalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_local_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalRecordBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // With only one lookup, the throw below fires exactly when no view in rootView's tree has the
    // textViewCarName id. A tree that has it still fails with ClassCastException if rootView is
    // not a ConstraintLayout.
    missingId: {
      id = R.id.textViewCarName;
      TextView textViewCarName = rootView.findViewById(id);
      if (textViewCarName == null) {
        missingId = "textViewCarName";
        break missingId;
      }

      return new ItemLocalRecordBinding((ConstraintLayout) rootView, textViewCarName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
