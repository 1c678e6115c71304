/*
 * Wraps the selected_timestamp layout so callers reach its five child views through typed fields
 * instead of repeated lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind resolves each child once and fails fast if one is absent. bind can also be called on a tree
 * that already exists.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class SelectedTimestampBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endTimestampTextView;

  @NonNull
  public final LinearLayout selectedTimestampLinearLayout;

  @NonNull
  public final TextView startTimestampTextview;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textViewDate;

  private SelectedTimestampBinding(@NonNull LinearLayout rootView,
      @NonNull TextView endTimestampTextView,
      @NonNull LinearLayout selectedTimestampLinearLayout,
      @NonNull TextView startTimestampTextview, @NonNull TextView textView1,
      @NonNull TextView textViewDate) {
    this.rootView = rootView;
    this.endTimestampTextView = endTimestampTextView;
    this.selectedTimestampLinearLayout = selectedTimestampLinearLayout;
    this.startTimestampTextview = startTimestampTextview;
    this.textView1 = textView1;
    this.textViewDate = textViewDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedTimestampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedTimestampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so bind always
    // receives the layout's own root. Passing attachToParent true with a null parent reaches
    // addView on null.
    View root = inflater.inflate(R.layout.selected_timestamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedTimestampBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its field name set.
    String missingId;
    // Lookups run in field order and stop at the first null. If textView1 is absent, the first
    // three succeed and the message ends in "textView1", which is the field name rather than the
    // resource name.
    missingId: {
      missingId = "endTimestampTextView";
      TextView endTimestampTextView = rootView.findViewById(R.id.end_timestamp_textView);
      if (endTimestampTextView == null) {
        break missingId;
      }

      missingId = "selectedTimestampLinearLayout";
      LinearLayout selectedTimestampLinearLayout = rootView.findViewById(R.id.selected_timestamp_linearLayout);
      if (selectedTimestampLinearLayout == null) {
        break missingId;
      }

      missingId = "startTimestampTextview";
      TextView startTimestampTextview = rootView.findViewById(R.id.start_timestamp_textview);
      if (startTimestampTextview == null) {
        break missingId;
      }

      missingId = "textView1";
      TextView textView1 = rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      missingId = "textViewDate";
      TextView textViewDate = rootView.findViewById(R.id.textView_date);
      if (textViewDate == null) {
        break missingId;
      }

      // A root of another type fails here with a ClassCastException, not the missing-view message.
      return new SelectedTimestampBinding((LinearLayout) rootView, endTimestampTextView,
          selectedTimestampLinearLayout, startTimestampTextview, textView1, textViewDate);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
