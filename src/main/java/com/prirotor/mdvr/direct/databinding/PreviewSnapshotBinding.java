/*
 * Wraps the preview_snapshot layout, giving typed access to its cancel and save buttons and one
 * text view. The inflate overloads lead to bind, which finds the three views by ID in order. If
 * one is absent, bind throws a NullPointerException naming the first missing view instead of
 * returning a partial object.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class PreviewSnapshotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button previewSnapshotCancel;

  @NonNull
  public final Button previewSnapshotSave;

  @NonNull
  public final TextView textView1;

  /**
   * The parameter order mirrors the constructor call in bind. The two Button parameters share a
   * type, so swapping them would compile but would mislabel cancel and save.
   */
  private PreviewSnapshotBinding(@NonNull LinearLayout rootView,
      @NonNull Button previewSnapshotCancel, @NonNull Button previewSnapshotSave,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.previewSnapshotCancel = previewSnapshotCancel;
    this.previewSnapshotSave = previewSnapshotSave;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewSnapshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewSnapshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view to parent afterwards, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.preview_snapshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewSnapshotBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "previewSnapshotCancel";
      Button previewSnapshotCancel = rootView.findViewById(R.id.preview_snapshot_cancel);
      if (previewSnapshotCancel == null) {
        break missingId;
      }

      missingId = "previewSnapshotSave";
      Button previewSnapshotSave = rootView.findViewById(R.id.preview_snapshot_save);
      if (previewSnapshotSave == null) {
        break missingId;
      }

      // If both buttons exist but textView1 does not, the exception message ends with textView1.
      missingId = "textView1";
      TextView textView1 = rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      // Fails with a ClassCastException if rootView is not a LinearLayout.
      return new PreviewSnapshotBinding((LinearLayout) rootView, previewSnapshotCancel,
          previewSnapshotSave, textView1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
