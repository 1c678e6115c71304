/*
 * Binds the export progress dialog layout to its progress bar and the text view that accompanies
 * it. inflate builds the tree from R.layout.dialog_export_record and passes it to bind. bind finds
 * both children by ID and only then calls the private constructor, so neither field is null in a
 * built instance.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class DialogExportRecordBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ProgressBar exportRecordProgressbar;

  public final TextView exportRecordScheduleTextview;

  private DialogExportRecordBinding(LinearLayout rootView,
      ProgressBar exportRecordProgressbar,
      TextView exportRecordScheduleTextview) {
    this.rootView = rootView;
    this.exportRecordProgressbar = exportRecordProgressbar;
    this.exportRecordScheduleTextview = exportRecordScheduleTextview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogExportRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. With false, parent only guides the layout
   * params the inflater creates.
   */
  public static DialogExportRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_export_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There are only two lookups. If export_record_progressbar is missing,
   * export_record_schedule_textview is never looked up and the message names
   * exportRecordProgressbar.
   */
  public static DialogExportRecordBinding bind(View rootView) {
    int id;
    String missingView;
    missingId: {
      id = R.id.export_record_progressbar;
      missingView = "exportRecordProgressbar";
      ProgressBar exportRecordProgressbar = rootView.findViewById(id);
      if (exportRecordProgressbar == null) {
        break missingId;
      }

      id = R.id.export_record_schedule_textview;
      missingView = "exportRecordScheduleTextview";
      TextView exportRecordScheduleTextview = rootView.findViewById(id);
      if (exportRecordScheduleTextview == null) {
        break missingId;
      }

      return new DialogExportRecordBinding((LinearLayout) rootView, exportRecordProgressbar,
          exportRecordScheduleTextview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
