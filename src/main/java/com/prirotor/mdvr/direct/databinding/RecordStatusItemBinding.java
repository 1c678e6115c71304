/*
 * Binds the view tree inflated from R.layout.record_status_item, keeping its LinearLayout root and
 * one TextView found by ID. inflate creates the tree and defers to bind, which throws if that view
 * is absent.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class RecordStatusItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same ID, R.id.tv_record_dialog_channel, as the matching field in
   * RecordDialogItemBinding; each binding searches only within its own root, so the shared ID does
   * not clash.
   */
  @NonNull
  public final TextView tvRecordDialogChannel;

  private RecordStatusItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRecordDialogChannel) {
    this.rootView = rootView;
    this.tvRecordDialogChannel = tvRecordDialogChannel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException "Missing required view with ID: tvRecordDialogChannel" if the ID
   * is not found under rootView. It throws ClassCastException if rootView is not a LinearLayout or
   * the found view is not a TextView.
   */
  @NonNull
  public static RecordStatusItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.tv_record_dialog_channel;
      TextView tvRecordDialogChannel = rootView.findViewById(id);
      if (tvRecordDialogChannel == null) {
        missingId = "tvRecordDialogChannel";
        break missingId;
      }

      return new RecordStatusItemBinding((LinearLayout) rootView, tvRecordDialogChannel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
