/*
 * Gives typed access to a LinearLayout root with a button row, four TextViews, two TimePicker
 * widgets from the com.com.timeline.view package, and cancel and OK buttons. inflate creates and
 * optionally attaches the hierarchy, then calls bind. bind resolves all nine children in
 * declaration order and throws at the first one that is missing, so a returned binding has every
 * field set.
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
import android.widget.TextView;

import com.com.timeline.view.TimePicker;
import com.prirotor.mdvr.direct.R;

public final class TimestampBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonBtnLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textEndTime;

  @NonNull
  public final TextView textStartTime;

  /**
   * This TimePicker is the class imported from com.com.timeline.view, not
   * android.widget.TimePicker. Its API is defined there.
   */
  @NonNull
  public final TimePicker timePicker1;

  @NonNull
  public final TimePicker timePicker2;

  @NonNull
  public final Button timestampBtnCancel;

  @NonNull
  public final Button timestampBtnOk;

  /**
   * The constructor is private and only bind calls it. Several parameters share a type, so the
   * argument order in bind must match this parameter list.
   */
  private TimestampBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonBtnLayout, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView textEndTime, @NonNull TextView textStartTime,
      @NonNull TimePicker timePicker1, @NonNull TimePicker timePicker2,
      @NonNull Button timestampBtnCancel, @NonNull Button timestampBtnOk) {
    this.rootView = rootView;
    this.commonBtnLayout = commonBtnLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.textEndTime = textEndTime;
    this.textStartTime = textStartTime;
    this.timePicker1 = timePicker1;
    this.timePicker2 = timePicker2;
    this.timestampBtnCancel = timestampBtnCancel;
    this.timestampBtnOk = timestampBtnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimestampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimestampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the inflated LinearLayout as the return value while still using the
    // parent for layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.timestamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimestampBinding bind(@NonNull View rootView) {
    // missingId holds the name of the field whose view is looked up, for the error message.
    String missingId;
    missingId: {
      missingId = "commonBtnLayout";
      LinearLayout commonBtnLayout = rootView.findViewById(R.id.common_btn_layout);
      if (commonBtnLayout == null) {
        break missingId;
      }

      missingId = "text1";
      // R.id.text1 here comes from the app's own R class, imported above, and not from the
      // platform's android.R.
      TextView text1 = rootView.findViewById(R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      missingId = "text2";
      TextView text2 = rootView.findViewById(R.id.text2);
      if (text2 == null) {
        break missingId;
      }

      missingId = "textEndTime";
      TextView textEndTime = rootView.findViewById(R.id.text_endTime);
      if (textEndTime == null) {
        break missingId;
      }

      missingId = "textStartTime";
      TextView textStartTime = rootView.findViewById(R.id.text_startTime);
      if (textStartTime == null) {
        break missingId;
      }

      missingId = "timePicker1";
      // A view with this ID that is not this TimePicker class fails with ClassCastException at the
      // assignment, rather than returning null.
      TimePicker timePicker1 = rootView.findViewById(R.id.timePicker1);
      if (timePicker1 == null) {
        break missingId;
      }

      missingId = "timePicker2";
      TimePicker timePicker2 = rootView.findViewById(R.id.timePicker2);
      if (timePicker2 == null) {
        break missingId;
      }

      missingId = "timestampBtnCancel";
      Button timestampBtnCancel = rootView.findViewById(R.id.timestamp_btn_cancel);
      if (timestampBtnCancel == null) {
        break missingId;
      }

      missingId = "timestampBtnOk";
      Button timestampBtnOk = rootView.findViewById(R.id.timestamp_btn_ok);
      if (timestampBtnOk == null) {
        break missingId;
      }

      // This line is reached only after all nine lookups succeed. A root that is not a
      // LinearLayout throws ClassCastException in the cast.
      return new TimestampBinding((LinearLayout) rootView, commonBtnLayout, text1, text2,
          textEndTime, textStartTime, timePicker1, timePicker2, timestampBtnCancel,
          timestampBtnOk);
    }
    // Example: if text_endTime is absent, the message is "Missing required view with ID:
    // textEndTime". That is the field name, not the resource ID, and the four views after it are
    // never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
