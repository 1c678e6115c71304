/*
 * Binds a layout whose root is a ConstraintLayout and exposes no child views, so the binding
 * carries only that root. inflate creates it detached, attaches it if asked, and passes it to
 * bind.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import com.prirotor.mdvr.direct.R;

public final class ContentLocalListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private ContentLocalListBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ContentLocalListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentLocalListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_local_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There are no child lookups that would dereference rootView, and casting null does not throw in
   * Java. Without this check a null root would pass silently into the binding.
   */
  public static ContentLocalListBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any type other than ConstraintLayout throws ClassCastException here.
    return new ContentLocalListBinding((ConstraintLayout) rootView);
  }
}
