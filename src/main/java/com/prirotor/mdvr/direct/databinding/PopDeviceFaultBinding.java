/*
 * Wraps the pop_device_fault layout: a LinearLayout root holding a CheckBox, a LinearLayout and a
 * ListView. inflate builds the tree and passes its root to bind. bind resolves the three ids in
 * field order and either returns a holder with all fields non-null or throws naming the first one
 * missing.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.prirotor.mdvr.direct.R;

public final class PopDeviceFaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is found under cb_all_selected and typed as CheckBox. A view of another type under
   * that id makes bind throw ClassCastException.
   */
  @NonNull
  public final CheckBox cbAllSelected;

  @NonNull
  public final LinearLayout laySelectAll;

  @NonNull
  public final ListView popFaultListview;

  private PopDeviceFaultBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAllSelected,
      @NonNull LinearLayout laySelectAll, @NonNull ListView popFaultListview) {
    // This constructor is called only by bind, after all three lookups returned non-null.
    this.rootView = rootView;
    this.cbAllSelected = cbAllSelected;
    this.laySelectAll = laySelectAll;
    this.popFaultListview = popFaultListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDeviceFaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDeviceFaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. The root is added to parent only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.pop_device_fault, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDeviceFaultBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The first null lookup breaks out with missingId naming that view. For example, a missing
    // pop_fault_listview gives "Missing required view with ID: popFaultListview" after the
    // checkbox and layout were already found.
    missingId: {
      id = R.id.cb_all_selected;
      missingId = "cbAllSelected";
      CheckBox cbAllSelected = rootView.findViewById(id);
      if (cbAllSelected == null) {
        break missingId;
      }

      id = R.id.lay_select_all;
      missingId = "laySelectAll";
      LinearLayout laySelectAll = rootView.findViewById(id);
      if (laySelectAll == null) {
        break missingId;
      }

      id = R.id.pop_fault_listview;
      missingId = "popFaultListview";
      ListView popFaultListview = rootView.findViewById(id);
      if (popFaultListview == null) {
        break missingId;
      }

      return new PopDeviceFaultBinding((LinearLayout) rootView, cbAllSelected, laySelectAll,
          popFaultListview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
