/*
 * Holds typed references to a table row and the eight views inside it, so callers can reach them
 * without repeated lookups. Both inflate overloads create the row from R.layout.item_export_param
 * and pass it to bind. bind looks up each child by id in a fixed order and stops at the first one
 * that is missing. The private constructor runs only after every lookup has succeeded, and all
 * fields are final, so a binding stays tied to the one view tree it was built from.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class ItemExportParamBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to TableRow only after all eight lookups pass,
   * so a root of another class throws ClassCastException instead of the missing-view message.
   */
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final Button exportAlarmLogCancelBtn;

  @NonNull
  public final TextView exportAlarmLogErrorInfoTextview;

  @NonNull
  public final ImageView exportAlarmLogImageview;

  @NonNull
  public final LinearLayout exportAlarmLogLinearlayout;

  @NonNull
  public final ProgressBar exportAlarmLogProgressbar;

  @NonNull
  public final TextView exportAlarmLogScheduleTextview;

  @NonNull
  public final TextView exportAlarmLogTextview;

  @NonNull
  public final ImageView setLogImageview;

  private ItemExportParamBinding(@NonNull TableRow rootView, @NonNull Button exportAlarmLogCancelBtn,
      @NonNull TextView exportAlarmLogErrorInfoTextview, @NonNull ImageView exportAlarmLogImageview,
      @NonNull LinearLayout exportAlarmLogLinearlayout, @NonNull ProgressBar exportAlarmLogProgressbar,
      @NonNull TextView exportAlarmLogScheduleTextview, @NonNull TextView exportAlarmLogTextview,
      @NonNull ImageView setLogImageview) {
    this.rootView = rootView;
    this.exportAlarmLogCancelBtn = exportAlarmLogCancelBtn;
    this.exportAlarmLogErrorInfoTextview = exportAlarmLogErrorInfoTextview;
    this.exportAlarmLogImageview = exportAlarmLogImageview;
    this.exportAlarmLogLinearlayout = exportAlarmLogLinearlayout;
    this.exportAlarmLogProgressbar = exportAlarmLogProgressbar;
    this.exportAlarmLogScheduleTextview = exportAlarmLogScheduleTextview;
    this.exportAlarmLogTextview = exportAlarmLogTextview;
    this.setLogImageview = setLogImageview;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the layout root's layout_ attributes into layout
   * params.
   */
  @NonNull
  public static ItemExportParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, so it returns the new row rather than
   * the parent, while a given parent still resolves the root's layout params. Attaching happens
   * afterwards through addView, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ItemExportParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_export_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, such as one inflated elsewhere. findViewById
   * checks the view itself and then its descendants.
   */
  @NonNull
  public static ItemExportParamBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // In this labeled block, each failed lookup records the field name and breaks out to the
    // throw. Only the first missing view is reported: if both the cancel button and the progress
    // bar are absent, the message names exportAlarmLogCancelBtn.
    missingId: {
      id = R.id.export_alarm_log_cancel_btn;
      Button exportAlarmLogCancelBtn = rootView.findViewById(id);
      if (exportAlarmLogCancelBtn == null) {
        missingId = "exportAlarmLogCancelBtn";
        break missingId;
      }

      id = R.id.export_alarm_log_error_info_textview;
      TextView exportAlarmLogErrorInfoTextview = rootView.findViewById(id);
      if (exportAlarmLogErrorInfoTextview == null) {
        missingId = "exportAlarmLogErrorInfoTextview";
        break missingId;
      }

      id = R.id.export_alarm_log_imageview;
      ImageView exportAlarmLogImageview = rootView.findViewById(id);
      if (exportAlarmLogImageview == null) {
        missingId = "exportAlarmLogImageview";
        break missingId;
      }

      id = R.id.export_alarm_log_linearlayout;
      LinearLayout exportAlarmLogLinearlayout = rootView.findViewById(id);
      if (exportAlarmLogLinearlayout == null) {
        missingId = "exportAlarmLogLinearlayout";
        break missingId;
      }

      id = R.id.export_alarm_log_progressbar;
      ProgressBar exportAlarmLogProgressbar = rootView.findViewById(id);
      if (exportAlarmLogProgressbar == null) {
        missingId = "exportAlarmLogProgressbar";
        break missingId;
      }

      id = R.id.export_alarm_log_schedule_textview;
      TextView exportAlarmLogScheduleTextview = rootView.findViewById(id);
      if (exportAlarmLogScheduleTextview == null) {
        missingId = "exportAlarmLogScheduleTextview";
        break missingId;
      }

      id = R.id.export_alarm_log_textview;
      TextView exportAlarmLogTextview = rootView.findViewById(id);
      if (exportAlarmLogTextview == null) {
        missingId = "exportAlarmLogTextview";
        break missingId;
      }

      id = R.id.set_log_imageview;
      ImageView setLogImageview = rootView.findViewById(id);
      if (setLogImageview == null) {
        missingId = "setLogImageview";
        break missingId;
      }

      return new ItemExportParamBinding((TableRow) rootView, exportAlarmLogCancelBtn,
          exportAlarmLogErrorInfoTextview, exportAlarmLogImageview, exportAlarmLogLinearlayout,
          exportAlarmLogProgressbar, exportAlarmLogScheduleTextview, exportAlarmLogTextview,
          setLogImageview);
    }
    // Reached only through a break. The message is the prefix followed by the field name recorded
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
