/*
 * Binds the views of the fragment_maintain_look_task layout to typed public final fields. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up the seven child
 * views by resource ID in a fixed order and calls the private constructor only when every lookup
 * returns a view. Otherwise it throws a NullPointerException naming the first missing view, so a
 * binding never holds a null field.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.view.LoadListView;

public final class FragmentMaintainLookTaskBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the declared return type to
   * LinearLayout.
   */
  private final LinearLayout rootView;

  public final Button btnDeviceFaultSearch;

  public final EditText etFaultTaskFaulttype;

  public final EditText etFaultTaskUsername;

  public final EditText etSearchKey;

  public final LinearLayout laySearchUsername;

  public final LinearLayout layTaskSearchFaulttype;

  public final LoadListView listviewTaskFault;

  private FragmentMaintainLookTaskBinding(LinearLayout rootView, Button btnDeviceFaultSearch,
      EditText etFaultTaskFaulttype, EditText etFaultTaskUsername, EditText etSearchKey,
      LinearLayout laySearchUsername, LinearLayout layTaskSearchFaulttype,
      LoadListView listviewTaskFault) {
    this.rootView = rootView;
    this.btnDeviceFaultSearch = btnDeviceFaultSearch;
    this.etFaultTaskFaulttype = etFaultTaskFaulttype;
    this.etFaultTaskUsername = etFaultTaskUsername;
    this.etSearchKey = etSearchKey;
    this.laySearchUsername = laySearchUsername;
    this.layTaskSearchFaulttype = layTaskSearchFaulttype;
    this.listviewTaskFault = listviewTaskFault;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentMaintainLookTaskBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  public static FragmentMaintainLookTaskBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which bind
    // needs. Parent, when given, still supplies layout params. Attaching happens afterwards
    // through addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_maintain_look_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMaintainLookTaskBinding bind(View rootView) {
    int id;
    String missingId;
    // Each step assigns missingId before its lookup, so breaking out leaves missingId naming the
    // first absent view in this order. For example, if btn_device_fault_search is found but
    // et_fault_task_faulttype is not, the message ends in etFaultTaskFaulttype and the later five
    // views are never searched.
    missing: {
      id = R.id.btn_device_fault_search;
      missingId = "btnDeviceFaultSearch";
      Button btnDeviceFaultSearch = (Button) rootView.findViewById(id);
      if (btnDeviceFaultSearch == null) {
        break missing;
      }

      id = R.id.et_fault_task_faulttype;
      missingId = "etFaultTaskFaulttype";
      EditText etFaultTaskFaulttype = (EditText) rootView.findViewById(id);
      if (etFaultTaskFaulttype == null) {
        break missing;
      }

      id = R.id.et_fault_task_username;
      missingId = "etFaultTaskUsername";
      EditText etFaultTaskUsername = (EditText) rootView.findViewById(id);
      if (etFaultTaskUsername == null) {
        break missing;
      }

      id = R.id.et_search_key;
      missingId = "etSearchKey";
      EditText etSearchKey = (EditText) rootView.findViewById(id);
      if (etSearchKey == null) {
        break missing;
      }

      id = R.id.lay_search_username;
      missingId = "laySearchUsername";
      LinearLayout laySearchUsername = (LinearLayout) rootView.findViewById(id);
      if (laySearchUsername == null) {
        break missing;
      }

      id = R.id.lay_task_search_faulttype;
      missingId = "layTaskSearchFaulttype";
      LinearLayout layTaskSearchFaulttype = (LinearLayout) rootView.findViewById(id);
      if (layTaskSearchFaulttype == null) {
        break missing;
      }

      id = R.id.listview_task_fault;
      missingId = "listviewTaskFault";
      LoadListView listviewTaskFault = (LoadListView) rootView.findViewById(id);
      if (listviewTaskFault == null) {
        break missing;
      }

      // This cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // when all seven children were found.
      return new FragmentMaintainLookTaskBinding((LinearLayout) rootView, btnDeviceFaultSearch,
          etFaultTaskFaulttype, etFaultTaskUsername, etSearchKey, laySearchUsername,
          layTaskSearchFaulttype, listviewTaskFault);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
