/*
 * Gives typed access to the views of the fragment_maintain_server_status layout. The inflate
 * overloads inflate it and pass the root to bind. bind finds the MyListView, the
 * PullDownScrollView and the ScrollView by ID and builds the binding only when all three exist.
 * Otherwise it throws a NullPointerException that names the first missing one.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.view.MyListView;
import com.prirotor.mdvr.direct.view.PullDownScrollView;

public final class FragmentMaintainServerStatusBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MyListView lvServerStatus;

  public final PullDownScrollView refreshRoot;

  public final ScrollView scrollview;

  private FragmentMaintainServerStatusBinding(LinearLayout rootView, MyListView lvServerStatus,
      PullDownScrollView refreshRoot, ScrollView scrollview) {
    this.rootView = rootView;
    this.lvServerStatus = lvServerStatus;
    this.refreshRoot = refreshRoot;
    this.scrollview = scrollview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentMaintainServerStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMaintainServerStatusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned View is the layout root that bind casts. Attaching, if
    // requested, is a separate addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_maintain_server_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMaintainServerStatusBinding bind(View rootView) {
    int id;
    String missingId;
    // Views are checked in the order list, refresh root, scroll view. If refresh_root is absent,
    // the error names refreshRoot and scrollview is never searched.
    missing: {
      id = R.id.lv_server_status;
      missingId = "lvServerStatus";
      MyListView lvServerStatus = (MyListView) rootView.findViewById(id);
      if (lvServerStatus == null) {
        break missing;
      }

      id = R.id.refresh_root;
      missingId = "refreshRoot";
      PullDownScrollView refreshRoot = (PullDownScrollView) rootView.findViewById(id);
      if (refreshRoot == null) {
        break missing;
      }

      id = R.id.scrollview;
      missingId = "scrollview";
      ScrollView scrollview = (ScrollView) rootView.findViewById(id);
      if (scrollview == null) {
        break missing;
      }

      // Casting the root to LinearLayout fails with ClassCastException when bind is given a view
      // of another type.
      return new FragmentMaintainServerStatusBinding((LinearLayout) rootView, lvServerStatus,
          refreshRoot, scrollview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
