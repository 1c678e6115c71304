/*
 * Gives typed access to a LinearLayout that holds one Button and three NumberPickers. inflate
 * creates the hierarchy, optionally attaches it, and delegates to bind. bind looks up each child
 * in field order, stops at the first one that is missing, and builds the binding only when all
 * four are found.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.prirotor.mdvr.direct.R;

public final class TimePickerWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button amPm;

  @NonNull
  public final NumberPicker hour;

  @NonNull
  public final NumberPicker minute;

  @NonNull
  public final NumberPicker seconds;

  private TimePickerWidgetBinding(@NonNull LinearLayout rootView, @NonNull Button amPm,
      @NonNull NumberPicker hour, @NonNull NumberPicker minute, @NonNull NumberPicker seconds) {
    this.rootView = rootView;
    this.amPm = amPm;
    this.hour = hour;
    this.minute = minute;
    this.seconds = seconds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, not the parent. Attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.time_picker_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerWidgetBinding bind(@NonNull View rootView) {
    // missingId holds the name of the field whose view is looked up, for the error message.
    String missingId;
    missingId: {
      missingId = "amPm";
      // Each lookup first records its field name in missingId, so a break always reports the view
      // that just failed.
      Button amPm = rootView.findViewById(R.id.amPm);
      if (amPm == null) {
        break missingId;
      }

      missingId = "hour";
      NumberPicker hour = rootView.findViewById(R.id.hour);
      if (hour == null) {
        break missingId;
      }

      missingId = "minute";
      NumberPicker minute = rootView.findViewById(R.id.minute);
      if (minute == null) {
        break missingId;
      }

      missingId = "seconds";
      NumberPicker seconds = rootView.findViewById(R.id.seconds);
      if (seconds == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TimePickerWidgetBinding((LinearLayout) rootView, amPm, hour, minute, seconds);
    }
    // Example: if amPm and hour are found but minute is not, missingId is "minute" and the message
    // is "Missing required view with ID: minute". The seconds view is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
