/*
 * Binds the export_option_dialog layout to a FrameLayout root plus eighteen typed, non-null
 * sub-views. These are four radio buttons and a RadioGroup, six text views, a progress bar, four
 * layouts and two buttons. inflate creates the view tree and passes its root to bind, which can
 * also be called on a tree inflated elsewhere. bind resolves every view by id in a fixed order and
 * either returns a binding with all fields set or throws, naming the first view it could not find.
 * The fields are final and assigned once by the private constructor.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class ExportOptionDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting, so the layout's top element must be a
   * FrameLayout.
   */
  private final @NonNull
  FrameLayout rootView;

  /**
   * The four RadioButton fields are each found by their own id, independently of dataGroup; the
   * binding does not check which group a button sits in.
   */
  public final @NonNull
  RadioButton aviDataBtn;

  public final @NonNull
  LinearLayout commonBtnLayout;

  /**
   * Holds the RadioGroup found by R.id.data_group. Any checked state lives in the view, not in
   * this binding.
   */
  public final @NonNull
  RadioGroup dataGroup;

  public final @NonNull
  TextView endTimeTextview;

  public final @NonNull
  FrameLayout exportLoadingLayout;

  public final @NonNull
  TextView fileSizeTextview;

  public final @NonNull
  RadioButton h264PhoneBtn;

  public final @NonNull
  LinearLayout layoutExportCapacity;

  public final @NonNull
  LinearLayout layoutExportToPhone;

  public final @NonNull
  RadioButton mp4MdvrBtn;

  public final @NonNull
  RadioButton poolDataBtn;

  public final @NonNull
  ProgressBar queryFileSizeProgressbar;

  public final @NonNull
  TextView startTimeTextview;

  public final @NonNull
  TextView textExportToFlashTitle;

  /**
   * Uses the same id name as ExitLoadingBinding, but each binding searches only under the root it
   * was given.
   */
  public final @NonNull
  TextView textView1;

  public final @NonNull
  Button timestampBtnCancel;

  public final @NonNull
  Button timestampBtnOk;

  public final @NonNull
  TextView usbState;

  /**
   * Called only from bind. Several parameters share a view type, so swapping arguments at the call
   * would still compile and bind the wrong views to fields.
   */
  private ExportOptionDialogBinding(@NonNull FrameLayout rootView, @NonNull RadioButton aviDataBtn,
                                    @NonNull LinearLayout commonBtnLayout,
                                    @NonNull RadioGroup dataGroup, @NonNull TextView endTimeTextview,
                                    @NonNull FrameLayout exportLoadingLayout,
                                    @NonNull TextView fileSizeTextview,
                                    @NonNull RadioButton h264PhoneBtn,
                                    @NonNull LinearLayout layoutExportCapacity,
                                    @NonNull LinearLayout layoutExportToPhone,
                                    @NonNull RadioButton mp4MdvrBtn,
                                    @NonNull RadioButton poolDataBtn,
                                    @NonNull ProgressBar queryFileSizeProgressbar,
                                    @NonNull TextView startTimeTextview,
                                    @NonNull TextView textExportToFlashTitle,
                                    @NonNull TextView textView1, @NonNull Button timestampBtnCancel,
                                    @NonNull Button timestampBtnOk, @NonNull TextView usbState) {
    this.rootView = rootView;
    this.aviDataBtn = aviDataBtn;
    this.commonBtnLayout = commonBtnLayout;
    this.dataGroup = dataGroup;
    this.endTimeTextview = endTimeTextview;
    this.exportLoadingLayout = exportLoadingLayout;
    this.fileSizeTextview = fileSizeTextview;
    this.h264PhoneBtn = h264PhoneBtn;
    this.layoutExportCapacity = layoutExportCapacity;
    this.layoutExportToPhone = layoutExportToPhone;
    this.mp4MdvrBtn = mp4MdvrBtn;
    this.poolDataBtn = poolDataBtn;
    this.queryFileSizeProgressbar = queryFileSizeProgressbar;
    this.startTimeTextview = startTimeTextview;
    this.textExportToFlashTitle = textExportToFlashTitle;
    this.textView1 = textView1;
    this.timestampBtnCancel = timestampBtnCancel;
    this.timestampBtnOk = timestampBtnOk;
    this.usbState = usbState;
  }

  @Override
  public @NonNull
  FrameLayout getRoot() {
    return rootView;
  }

  public static ExportOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false, so the layout root, not parent, is returned and bound;
   * parent only supplies layout params. When attachToParent is true the root is added with
   * addView, which requires a non-null parent.
   */
  public static ExportOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
    View root = inflater.inflate(R.layout.export_option_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id and missingId first, so a null result breaks out of the labeled block
   * with missingId still naming that view. Lookups follow the field order and stop at the first
   * miss. For a tree containing every view except pool_data_btn and usb_state, the message ends in
   * "poolDataBtn", the eleventh lookup, and usbState is never checked.
   */
  public static ExportOptionDialogBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId:
    {
      id = R.id.avi_data_btn;
      missingId = "aviDataBtn";
      RadioButton aviDataBtn = rootView.findViewById(id);
      if (aviDataBtn == null) {
        break missingId;
      }

      id = R.id.common_btn_layout;
      missingId = "commonBtnLayout";
      LinearLayout commonBtnLayout = rootView.findViewById(id);
      if (commonBtnLayout == null) {
        break missingId;
      }

      id = R.id.data_group;
      missingId = "dataGroup";
      RadioGroup dataGroup = rootView.findViewById(id);
      if (dataGroup == null) {
        break missingId;
      }

      id = R.id.end_time_textview;
      missingId = "endTimeTextview";
      TextView endTimeTextview = rootView.findViewById(id);
      if (endTimeTextview == null) {
        break missingId;
      }

      id = R.id.export_loading_layout;
      missingId = "exportLoadingLayout";
      FrameLayout exportLoadingLayout = rootView.findViewById(id);
      if (exportLoadingLayout == null) {
        break missingId;
      }

      id = R.id.file_size_textview;
      missingId = "fileSizeTextview";
      TextView fileSizeTextview = rootView.findViewById(id);
      if (fileSizeTextview == null) {
        break missingId;
      }

      // Like every lookup here, a view of the wrong type with this id fails the implicit cast with
      // ClassCastException instead of reaching the missing-view exception.
      id = R.id.h264_phone_btn;
      missingId = "h264PhoneBtn";
      RadioButton h264PhoneBtn = rootView.findViewById(id);
      if (h264PhoneBtn == null) {
        break missingId;
      }

      id = R.id.layout_export_capacity;
      missingId = "layoutExportCapacity";
      LinearLayout layoutExportCapacity = rootView.findViewById(id);
      if (layoutExportCapacity == null) {
        break missingId;
      }

      id = R.id.layout_export_to_phone;
      missingId = "layoutExportToPhone";
      LinearLayout layoutExportToPhone = rootView.findViewById(id);
      if (layoutExportToPhone == null) {
        break missingId;
      }

      id = R.id.mp4_mdvr_btn;
      missingId = "mp4MdvrBtn";
      RadioButton mp4MdvrBtn = rootView.findViewById(id);
      if (mp4MdvrBtn == null) {
        break missingId;
      }

      id = R.id.pool_data_btn;
      missingId = "poolDataBtn";
      RadioButton poolDataBtn = rootView.findViewById(id);
      if (poolDataBtn == null) {
        break missingId;
      }

      id = R.id.query_file_size_progressbar;
      missingId = "queryFileSizeProgressbar";
      ProgressBar queryFileSizeProgressbar = rootView.findViewById(id);
      if (queryFileSizeProgressbar == null) {
        break missingId;
      }

      id = R.id.start_time_textview;
      missingId = "startTimeTextview";
      TextView startTimeTextview = rootView.findViewById(id);
      if (startTimeTextview == null) {
        break missingId;
      }

      id = R.id.text_export_to_flash_title;
      missingId = "textExportToFlashTitle";
      TextView textExportToFlashTitle = rootView.findViewById(id);
      if (textExportToFlashTitle == null) {
        break missingId;
      }

      id = R.id.textView1;
      missingId = "textView1";
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.timestamp_btn_cancel;
      missingId = "timestampBtnCancel";
      Button timestampBtnCancel = rootView.findViewById(id);
      if (timestampBtnCancel == null) {
        break missingId;
      }

      id = R.id.timestamp_btn_ok;
      missingId = "timestampBtnOk";
      Button timestampBtnOk = rootView.findViewById(id);
      if (timestampBtnOk == null) {
        break missingId;
      }

      id = R.id.usb_state;
      missingId = "usbState";
      TextView usbState = rootView.findViewById(id);
      if (usbState == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have returned non-null; the cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new ExportOptionDialogBinding((FrameLayout) rootView, aviDataBtn, commonBtnLayout,
                                           dataGroup, endTimeTextview, exportLoadingLayout,
                                           fileSizeTextview, h264PhoneBtn, layoutExportCapacity,
                                           layoutExportToPhone, mp4MdvrBtn, poolDataBtn,
                                           queryFileSizeProgressbar, startTimeTextview,
                                           textExportToFlashTitle, textView1, timestampBtnCancel,
                                           timestampBtnOk, usbState);
    }
    // missingId is always assigned here, because the only way out of the block besides the return
    // is a break made after it was set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
