/*
 * Binds the device-fault search layout: a LinearLayout root holding a search button, two
 * EditTexts, a container and a LoadListView from the app's own view package. The inflate overloads
 * inflate the layout detached, optionally add it to a parent, and pass the root to bind. bind
 * resolves the five children in order and either builds a fully populated binding or throws,
 * naming the first one it could not find.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.view.LoadListView;

public final class FragmentMaintainDeviceFaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeviceFaultSearch;

  @NonNull
  public final EditText etFaultSearchFaulttype;

  @NonNull
  public final EditText etSearchKey;

  @NonNull
  public final LinearLayout layFaultSearchFaulttype;

  /**
   * Typed as the app's own LoadListView. The generic findViewById result is cast to it in bind, so
   * a plain list view under listview_device_fault there fails with ClassCastException.
   */
  @NonNull
  public final LoadListView listviewDeviceFault;

  private FragmentMaintainDeviceFaultBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDeviceFaultSearch, @NonNull EditText etFaultSearchFaulttype,
      @NonNull EditText etSearchKey, @NonNull LinearLayout layFaultSearchFaulttype,
      @NonNull LoadListView listviewDeviceFault) {
    this.rootView = rootView;
    this.btnDeviceFaultSearch = btnDeviceFaultSearch;
    this.etFaultSearchFaulttype = etFaultSearchFaulttype;
    this.etSearchKey = etSearchKey;
    this.layFaultSearchFaulttype = layFaultSearchFaulttype;
    this.listviewDeviceFault = listviewDeviceFault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintainDeviceFaultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the returned root stands alone until a caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintainDeviceFaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater never attaches here, so its return value is always the inflated root that
    // bind expects.
    View root = inflater.inflate(R.layout.fragment_maintain_device_fault, parent, false);
    if (attachToParent) {
      // Manual attaching reads parent, so a null parent with attachToParent true throws before
      // bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintainDeviceFaultBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    String missingName;
    // A break from any lookup lands on the throw after the block. For example, a missing
    // etSearchKey stops the lookups before layFaultSearchFaulttype and listviewDeviceFault.
    missingId: {
      missingName = "btnDeviceFaultSearch";
      Button btnDeviceFaultSearch = rootView.findViewById(R.id.btn_device_fault_search);
      if (btnDeviceFaultSearch == null) {
        break missingId;
      }

      missingName = "etFaultSearchFaulttype";
      EditText etFaultSearchFaulttype = rootView.findViewById(R.id.et_fault_search_faulttype);
      if (etFaultSearchFaulttype == null) {
        break missingId;
      }

      missingName = "etSearchKey";
      EditText etSearchKey = rootView.findViewById(R.id.et_search_key);
      if (etSearchKey == null) {
        break missingId;
      }

      missingName = "layFaultSearchFaulttype";
      LinearLayout layFaultSearchFaulttype = rootView.findViewById(R.id.lay_fault_search_faulttype);
      if (layFaultSearchFaulttype == null) {
        break missingId;
      }

      missingName = "listviewDeviceFault";
      LoadListView listviewDeviceFault = rootView.findViewById(R.id.listview_device_fault);
      if (listviewDeviceFault == null) {
        break missingId;
      }

      // Requires the view passed to bind to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new FragmentMaintainDeviceFaultBinding((LinearLayout) rootView, btnDeviceFaultSearch,
          etFaultSearchFaulttype, etSearchKey, layFaultSearchFaulttype, listviewDeviceFault);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
