/*
 * Wraps the views of the layout_green_drive_configuration layout, whose root is a ScrollView, in
 * one object with twenty typed fields. The fields form four groups of five that share a name
 * prefix: export, import, remoteExport and remoteImport. Each group has an error-info text view,
 * an image view, a linear layout, a progress bar and a schedule text view. inflate builds the view
 * tree and passes its root to bind, which looks up all twenty views in a fixed order and either
 * builds the object or throws, naming the first view that is absent. Callers that already hold an
 * inflated root can call bind directly.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

/**
 * Instances hold only the views found at bind time. Every field is final, so the set of views
 * never changes after construction.
 */
public final class LayoutGreenDriveConfigurationBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as ScrollView because bind casts the root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * First field of the export group. The import, remoteExport and remoteImport groups repeat the
   * same five view types in the same order.
   */
  @NonNull
  public final TextView exportConfigErrorInfoTextview;

  @NonNull
  public final ImageView exportConfigImageview;

  @NonNull
  public final LinearLayout exportConfigLinearlayout;

  @NonNull
  public final ProgressBar exportConfigProgressbar;

  @NonNull
  public final TextView exportConfigScheduleTextview;

  /**
   * Import group, bound from the import_config_* IDs.
   */
  @NonNull
  public final TextView importConfigErrorInfoTextview;

  @NonNull
  public final ImageView importConfigImageview;

  @NonNull
  public final LinearLayout importConfigLinearlayout;

  @NonNull
  public final ProgressBar importConfigProgressbar;

  @NonNull
  public final TextView importConfigScheduleTextview;

  /**
   * remoteExport group, bound from the remote_export_config_* IDs.
   */
  @NonNull
  public final TextView remoteExportConfigErrorInfoTextview;

  @NonNull
  public final ImageView remoteExportConfigImageview;

  @NonNull
  public final LinearLayout remoteExportConfigLinearlayout;

  @NonNull
  public final ProgressBar remoteExportConfigProgressbar;

  @NonNull
  public final TextView remoteExportConfigScheduleTextview;

  /**
   * remoteImport group, bound from the remote_import_config_* IDs. Its last member is also the
   * last lookup in bind.
   */
  @NonNull
  public final TextView remoteImportConfigErrorInfoTextview;

  @NonNull
  public final ImageView remoteImportConfigImageview;

  @NonNull
  public final LinearLayout remoteImportConfigLinearlayout;

  @NonNull
  public final ProgressBar remoteImportConfigProgressbar;

  @NonNull
  public final TextView remoteImportConfigScheduleTextview;

  /**
   * Private, so bind is the only caller. The argument order must match the field order. Many
   * parameters share a type, so swapping two of the same type would still compile but would bind
   * the wrong views.
   */
  private LayoutGreenDriveConfigurationBinding(@NonNull ScrollView rootView,
      @NonNull TextView exportConfigErrorInfoTextview, @NonNull ImageView exportConfigImageview,
      @NonNull LinearLayout exportConfigLinearlayout, @NonNull ProgressBar exportConfigProgressbar,
      @NonNull TextView exportConfigScheduleTextview, @NonNull TextView importConfigErrorInfoTextview,
      @NonNull ImageView importConfigImageview, @NonNull LinearLayout importConfigLinearlayout,
      @NonNull ProgressBar importConfigProgressbar, @NonNull TextView importConfigScheduleTextview,
      @NonNull TextView remoteExportConfigErrorInfoTextview,
      @NonNull ImageView remoteExportConfigImageview,
      @NonNull LinearLayout remoteExportConfigLinearlayout,
      @NonNull ProgressBar remoteExportConfigProgressbar,
      @NonNull TextView remoteExportConfigScheduleTextview,
      @NonNull TextView remoteImportConfigErrorInfoTextview,
      @NonNull ImageView remoteImportConfigImageview,
      @NonNull LinearLayout remoteImportConfigLinearlayout,
      @NonNull ProgressBar remoteImportConfigProgressbar,
      @NonNull TextView remoteImportConfigScheduleTextview) {
    this.rootView = rootView;
    this.exportConfigErrorInfoTextview = exportConfigErrorInfoTextview;
    this.exportConfigImageview = exportConfigImageview;
    this.exportConfigLinearlayout = exportConfigLinearlayout;
    this.exportConfigProgressbar = exportConfigProgressbar;
    this.exportConfigScheduleTextview = exportConfigScheduleTextview;
    this.importConfigErrorInfoTextview = importConfigErrorInfoTextview;
    this.importConfigImageview = importConfigImageview;
    this.importConfigLinearlayout = importConfigLinearlayout;
    this.importConfigProgressbar = importConfigProgressbar;
    this.importConfigScheduleTextview = importConfigScheduleTextview;
    this.remoteExportConfigErrorInfoTextview = remoteExportConfigErrorInfoTextview;
    this.remoteExportConfigImageview = remoteExportConfigImageview;
    this.remoteExportConfigLinearlayout = remoteExportConfigLinearlayout;
    this.remoteExportConfigProgressbar = remoteExportConfigProgressbar;
    this.remoteExportConfigScheduleTextview = remoteExportConfigScheduleTextview;
    this.remoteImportConfigErrorInfoTextview = remoteImportConfigErrorInfoTextview;
    this.remoteImportConfigImageview = remoteImportConfigImageview;
    this.remoteImportConfigLinearlayout = remoteImportConfigLinearlayout;
    this.remoteImportConfigProgressbar = remoteImportConfigProgressbar;
    this.remoteImportConfigScheduleTextview = remoteImportConfigScheduleTextview;
  }

  /**
   * Returns the ScrollView root, which is the view callers place on screen; the other fields are
   * all descendants found under it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGreenDriveConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGreenDriveConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root instead of parent. The parent
    // is still used to build the root's layout params, and the view is added afterwards only when
    // the caller asks for it.
    View root = inflater.inflate(R.layout.layout_green_drive_configuration, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGreenDriveConfigurationBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each step records the field name before its lookup, so breaking out leaves missingId naming
    // the view just found missing. The first missing view ends the search, and later views are not
    // checked.
    missingId: {
      missingId = "exportConfigErrorInfoTextview";
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth under the ScrollView.
      TextView exportConfigErrorInfoTextview = rootView.findViewById(R.id.export_config_error_info_textview);
      if (exportConfigErrorInfoTextview == null) {
        break missingId;
      }

      missingId = "exportConfigImageview";
      ImageView exportConfigImageview = rootView.findViewById(R.id.export_config_imageview);
      if (exportConfigImageview == null) {
        break missingId;
      }

      missingId = "exportConfigLinearlayout";
      LinearLayout exportConfigLinearlayout = rootView.findViewById(R.id.export_config_linearlayout);
      if (exportConfigLinearlayout == null) {
        break missingId;
      }

      missingId = "exportConfigProgressbar";
      ProgressBar exportConfigProgressbar = rootView.findViewById(R.id.export_config_progressbar);
      if (exportConfigProgressbar == null) {
        break missingId;
      }

      missingId = "exportConfigScheduleTextview";
      TextView exportConfigScheduleTextview = rootView.findViewById(R.id.export_config_schedule_textview);
      if (exportConfigScheduleTextview == null) {
        break missingId;
      }

      // Import group lookups, using the same pattern and order as the export group.
      missingId = "importConfigErrorInfoTextview";
      TextView importConfigErrorInfoTextview = rootView.findViewById(R.id.import_config_error_info_textview);
      if (importConfigErrorInfoTextview == null) {
        break missingId;
      }

      missingId = "importConfigImageview";
      ImageView importConfigImageview = rootView.findViewById(R.id.import_config_imageview);
      if (importConfigImageview == null) {
        break missingId;
      }

      missingId = "importConfigLinearlayout";
      LinearLayout importConfigLinearlayout = rootView.findViewById(R.id.import_config_linearlayout);
      if (importConfigLinearlayout == null) {
        break missingId;
      }

      missingId = "importConfigProgressbar";
      ProgressBar importConfigProgressbar = rootView.findViewById(R.id.import_config_progressbar);
      if (importConfigProgressbar == null) {
        break missingId;
      }

      missingId = "importConfigScheduleTextview";
      TextView importConfigScheduleTextview = rootView.findViewById(R.id.import_config_schedule_textview);
      if (importConfigScheduleTextview == null) {
        break missingId;
      }

      // Remote export group lookups.
      missingId = "remoteExportConfigErrorInfoTextview";
      TextView remoteExportConfigErrorInfoTextview = rootView.findViewById(R.id.remote_export_config_error_info_textview);
      if (remoteExportConfigErrorInfoTextview == null) {
        break missingId;
      }

      missingId = "remoteExportConfigImageview";
      ImageView remoteExportConfigImageview = rootView.findViewById(R.id.remote_export_config_imageview);
      if (remoteExportConfigImageview == null) {
        break missingId;
      }

      missingId = "remoteExportConfigLinearlayout";
      LinearLayout remoteExportConfigLinearlayout = rootView.findViewById(R.id.remote_export_config_linearlayout);
      if (remoteExportConfigLinearlayout == null) {
        break missingId;
      }

      missingId = "remoteExportConfigProgressbar";
      ProgressBar remoteExportConfigProgressbar = rootView.findViewById(R.id.remote_export_config_progressbar);
      if (remoteExportConfigProgressbar == null) {
        break missingId;
      }

      missingId = "remoteExportConfigScheduleTextview";
      TextView remoteExportConfigScheduleTextview = rootView.findViewById(R.id.remote_export_config_schedule_textview);
      if (remoteExportConfigScheduleTextview == null) {
        break missingId;
      }

      // Remote import group lookups. Once the last of these succeeds, all twenty views are known
      // to exist.
      missingId = "remoteImportConfigErrorInfoTextview";
      TextView remoteImportConfigErrorInfoTextview = rootView.findViewById(R.id.remote_import_config_error_info_textview);
      if (remoteImportConfigErrorInfoTextview == null) {
        break missingId;
      }

      missingId = "remoteImportConfigImageview";
      ImageView remoteImportConfigImageview = rootView.findViewById(R.id.remote_import_config_imageview);
      if (remoteImportConfigImageview == null) {
        break missingId;
      }

      missingId = "remoteImportConfigLinearlayout";
      LinearLayout remoteImportConfigLinearlayout = rootView.findViewById(R.id.remote_import_config_linearlayout);
      if (remoteImportConfigLinearlayout == null) {
        break missingId;
      }

      missingId = "remoteImportConfigProgressbar";
      ProgressBar remoteImportConfigProgressbar = rootView.findViewById(R.id.remote_import_config_progressbar);
      if (remoteImportConfigProgressbar == null) {
        break missingId;
      }

      missingId = "remoteImportConfigScheduleTextview";
      TextView remoteImportConfigScheduleTextview = rootView.findViewById(R.id.remote_import_config_schedule_textview);
      if (remoteImportConfigScheduleTextview == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The cast throws ClassCastException if bind
      // was given a root that is not a ScrollView.
      return new LayoutGreenDriveConfigurationBinding((ScrollView) rootView,
          exportConfigErrorInfoTextview, exportConfigImageview, exportConfigLinearlayout,
          exportConfigProgressbar, exportConfigScheduleTextview, importConfigErrorInfoTextview,
          importConfigImageview, importConfigLinearlayout, importConfigProgressbar,
          importConfigScheduleTextview, remoteExportConfigErrorInfoTextview,
          remoteExportConfigImageview, remoteExportConfigLinearlayout,
          remoteExportConfigProgressbar, remoteExportConfigScheduleTextview,
          remoteImportConfigErrorInfoTextview, remoteImportConfigImageview,
          remoteImportConfigLinearlayout, remoteImportConfigProgressbar,
          remoteImportConfigScheduleTextview);
    }
    // Reached only through a break. For instance, if remote_export_config_progressbar is absent,
    // the message is "Missing required view with ID: remoteExportConfigProgressbar", which gives
    // the field name, not the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
