/*
 * Holds the views of the dialog_date_time_layout layout: a date picker, a time picker and two
 * buttons, all found under a LinearLayout root. inflate builds the tree and passes its root to
 * bind. bind looks the four views up in a fixed order and either returns a binding holding all of
 * them or throws a NullPointerException naming the first one absent.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.prirotor.mdvr.direct.R;

public final class DialogDateTimeLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final DatePicker datePicker;

  public final TimePicker timePicker;

  public final Button tvCancel;

  public final Button tvOk;

  private DialogDateTimeLayoutBinding(LinearLayout rootView,
      DatePicker datePicker, TimePicker timePicker, Button tvCancel,
      Button tvOk) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.timePicker = timePicker;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogDateTimeLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDateTimeLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attachment happens in the next step
    // so that bind sees the inflated root.
    View root = inflater.inflate(R.layout.dialog_date_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogDateTimeLayoutBinding bind(View rootView) {
    String missingId;
    // The label lets any failed lookup leave the block with missingId still holding that field's
    // name; e.g. with tv_cancel absent, the tv_ok check is never reached and the message ends in
    // "tvCancel".
    missingId: {
      missingId = "datePicker";
      DatePicker datePicker = (DatePicker) rootView.findViewById(R.id.date_picker);
      if (datePicker == null) {
        break missingId;
      }

      missingId = "timePicker";
      TimePicker timePicker = (TimePicker) rootView.findViewById(R.id.time_picker);
      if (timePicker == null) {
        break missingId;
      }

      missingId = "tvCancel";
      Button tvCancel = (Button) rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvOk";
      Button tvOk = (Button) rootView.findViewById(R.id.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogDateTimeLayoutBinding((LinearLayout) rootView, datePicker, timePicker,
          tvCancel, tvOk);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
