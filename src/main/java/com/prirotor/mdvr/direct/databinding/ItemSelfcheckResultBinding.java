/*
 * Binds one item_selfcheck_result row. The root is a TableRow holding three TextViews found by the
 * IDs text_1, text_channel and text_status. Either inflate overload inflates the row and passes it
 * to bind, which checks the three lookups in that order and throws on the first missing one.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

/**
 * Layout binding class for layout <code>res/layout/item_selfcheck_result.xml</code>.
 */
public final class ItemSelfcheckResultBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  /**
   * Found through R.id.text_1. The field name drops the underscore, and that camel-case name is
   * what bind reports if the view is absent.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textChannel;

  @NonNull
  public final TextView textStatus;

  private ItemSelfcheckResultBinding(@NonNull TableRow rootView, @NonNull TextView text1,
      @NonNull TextView textChannel, @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.text1 = text1;
    this.textChannel = textChannel;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelfcheckResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelfcheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout parameters come from whatever parent is given, so the row gets the
    // parameter type of that container even though attachment happens separately below.
    View root = inflater.inflate(R.layout.item_selfcheck_result, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelfcheckResultBinding bind(@NonNull View rootView) {
    // Name of the binding field whose view was not found
    String missingId;
    missingId: {
      missingId = "text1";
      TextView text1 = rootView.findViewById(R.id.text_1);
      if (text1 == null) {
        break missingId;
      }

      missingId = "textChannel";
      TextView textChannel = rootView.findViewById(R.id.text_channel);
      if (textChannel == null) {
        break missingId;
      }

      missingId = "textStatus";
      TextView textStatus = rootView.findViewById(R.id.text_status);
      if (textStatus == null) {
        break missingId;
      }

      // The TableRow cast throws ClassCastException if bind receives a tree whose root is not a
      // TableRow.
      return new ItemSelfcheckResultBinding((TableRow) rootView, text1, textChannel, textStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
