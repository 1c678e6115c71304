/*
 * Wraps the preview_item layout so callers reach its buttons, text labels, image views and
 * container layouts through typed fields instead of repeated lookups. Both inflate overloads lead
 * into bind. Bind looks up every required child of the root by ID in a fixed order and builds the
 * object only when all of them are found. The first absent view stops the lookup and raises a
 * NullPointerException naming that view's field, so a partly bound object is never returned. Once
 * built, the object only holds the references, and the views themselves stay owned by the inflated
 * hierarchy.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

/**
 * An immutable holder. Every field is final and set once by the private constructor, which only
 * bind calls, so all references are non-null whenever an instance exists.
 */
public final class PreviewItemBinding implements ViewBinding {
  /**
   * The inflated top-level view. Bind casts the view it is given to LinearLayout, so a root of any
   * other type fails with a ClassCastException before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The button, image, text and layout fields below are exposed directly. Each points to a
   * descendant of rootView found by its own resource ID, so changes made through them show on
   * screen wherever rootView is attached.
   */
  @NonNull
  public final Button btnPreviewLeftCalibrate;

  @NonNull
  public final Button btnPreviewLeftMark;

  @NonNull
  public final Button btnPreviewLeftRec;

  @NonNull
  public final Button btnPreviewLeftStop;

  @NonNull
  public final ImageView previewLeftAiCalibrationImageview;

  @NonNull
  public final RelativeLayout previewLeftAiCalibrationRelativeLayout;

  @NonNull
  public final TextView previewLeftAiCalibrationText;

  @NonNull
  public final RelativeLayout previewLeftCalibrateRelativeLayout;

  @NonNull
  public final RelativeLayout previewLeftCamSwitch12RelativeLayout;

  @NonNull
  public final TextView previewLeftCamSwitch12Textview;

  @NonNull
  public final RelativeLayout previewLeftCamSwitch34RelativeLayout;

  @NonNull
  public final TextView previewLeftCamSwitch34Textview;

  @NonNull
  public final ImageView previewLeftGpsOsdImageview;

  @NonNull
  public final RelativeLayout previewLeftGpsOsdRelativeLayout;

  @NonNull
  public final TextView previewLeftGpsOsdText;

  @NonNull
  public final RelativeLayout previewLeftGuideOnRelativeLayout;

  @NonNull
  public final ImageView previewLeftGuidelineOnImageview;

  @NonNull
  public final TextView previewLeftGuidelineTextview;

  @NonNull
  public final RelativeLayout previewLeftMarkRelativeLayout;

  @NonNull
  public final RelativeLayout previewLeftRecRelativeLayout;

  @NonNull
  public final RelativeLayout previewLeftStopRelativeLayout;

  @NonNull
  public final ImageView previewLeftVoiceOnImageview;

  @NonNull
  public final RelativeLayout previewLeftVoiceOnRelativeLayout;

  @NonNull
  public final TextView previewLeftVoiceTextview;

  /**
   * Stores the looked-up views without checks, because bind has already rejected any missing view.
   * The parameter order must match the argument order in bind. Several parameters share a type, so
   * a swapped pair would still compile but would bind the wrong view to a field.
   */
  private PreviewItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnPreviewLeftCalibrate,
      @NonNull Button btnPreviewLeftMark, @NonNull Button btnPreviewLeftRec,
      @NonNull Button btnPreviewLeftStop, @NonNull ImageView previewLeftAiCalibrationImageview,
      @NonNull RelativeLayout previewLeftAiCalibrationRelativeLayout,
      @NonNull TextView previewLeftAiCalibrationText,
      @NonNull RelativeLayout previewLeftCalibrateRelativeLayout,
      @NonNull RelativeLayout previewLeftCamSwitch12RelativeLayout,
      @NonNull TextView previewLeftCamSwitch12Textview,
      @NonNull RelativeLayout previewLeftCamSwitch34RelativeLayout,
      @NonNull TextView previewLeftCamSwitch34Textview,
      @NonNull ImageView previewLeftGpsOsdImageview,
      @NonNull RelativeLayout previewLeftGpsOsdRelativeLayout,
      @NonNull TextView previewLeftGpsOsdText,
      @NonNull RelativeLayout previewLeftGuideOnRelativeLayout,
      @NonNull ImageView previewLeftGuidelineOnImageview,
      @NonNull TextView previewLeftGuidelineTextview,
      @NonNull RelativeLayout previewLeftMarkRelativeLayout,
      @NonNull RelativeLayout previewLeftRecRelativeLayout,
      @NonNull RelativeLayout previewLeftStopRelativeLayout,
      @NonNull ImageView previewLeftVoiceOnImageview,
      @NonNull RelativeLayout previewLeftVoiceOnRelativeLayout,
      @NonNull TextView previewLeftVoiceTextview) {
    this.rootView = rootView;
    this.btnPreviewLeftCalibrate = btnPreviewLeftCalibrate;
    this.btnPreviewLeftMark = btnPreviewLeftMark;
    this.btnPreviewLeftRec = btnPreviewLeftRec;
    this.btnPreviewLeftStop = btnPreviewLeftStop;
    this.previewLeftAiCalibrationImageview = previewLeftAiCalibrationImageview;
    this.previewLeftAiCalibrationRelativeLayout = previewLeftAiCalibrationRelativeLayout;
    this.previewLeftAiCalibrationText = previewLeftAiCalibrationText;
    this.previewLeftCalibrateRelativeLayout = previewLeftCalibrateRelativeLayout;
    this.previewLeftCamSwitch12RelativeLayout = previewLeftCamSwitch12RelativeLayout;
    this.previewLeftCamSwitch12Textview = previewLeftCamSwitch12Textview;
    this.previewLeftCamSwitch34RelativeLayout = previewLeftCamSwitch34RelativeLayout;
    this.previewLeftCamSwitch34Textview = previewLeftCamSwitch34Textview;
    this.previewLeftGpsOsdImageview = previewLeftGpsOsdImageview;
    this.previewLeftGpsOsdRelativeLayout = previewLeftGpsOsdRelativeLayout;
    this.previewLeftGpsOsdText = previewLeftGpsOsdText;
    this.previewLeftGuideOnRelativeLayout = previewLeftGuideOnRelativeLayout;
    this.previewLeftGuidelineOnImageview = previewLeftGuidelineOnImageview;
    this.previewLeftGuidelineTextview = previewLeftGuidelineTextview;
    this.previewLeftMarkRelativeLayout = previewLeftMarkRelativeLayout;
    this.previewLeftRecRelativeLayout = previewLeftRecRelativeLayout;
    this.previewLeftStopRelativeLayout = previewLeftStopRelativeLayout;
    this.previewLeftVoiceOnImageview = previewLeftVoiceOnImageview;
    this.previewLeftVoiceOnRelativeLayout = previewLeftVoiceOnRelativeLayout;
    this.previewLeftVoiceTextview = previewLeftVoiceTextview;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, which is the view a caller adds to a
   * window or container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent the inflater has no container from
   * which to build layout parameters for the root view.
   */
  @NonNull
  public static PreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is used directly for addView.
   * When attachToParent is false, parent may be null and is only handed to the inflater.
   */
  @NonNull
  public static PreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater returns the layout's own root rather
    // than the parent. Passing parent still lets the inflater build matching layout parameters for
    // that root.
    View root = inflater.inflate(R.layout.preview_item, parent, false);
    // Attaching here, after inflation, keeps root pointing at the new view, which bind needs as
    // its starting point.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child surfaces here as the exception from bind, and by then the view may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy holds these IDs, including one inflated elsewhere.
   * findViewById searches rootView and all its descendants, so the IDs may sit at any depth, but
   * rootView itself must be a LinearLayout because of the cast at construction.
   */
  @NonNull
  public static PreviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    // missingId is set before each lookup, so when a lookup returns null the break carries that
    // view's name out of the block. The labeled block ends only by return or break, so the throw
    // below runs only after a failed lookup.
    missingId: {
      missingId = "btnPreviewLeftCalibrate";
      // Lookups run in this fixed order and stop at the first miss. For example, if both
      // btn_preview_left_calibrate and btn_preview_left_mark are absent, only
      // btnPreviewLeftCalibrate is reported. Adding a view means adding a lookup step here plus a
      // field, a constructor parameter and a constructor argument.
      Button btnPreviewLeftCalibrate = rootView.findViewById(R.id.btn_preview_left_calibrate);
      if (btnPreviewLeftCalibrate == null) {
        break missingId;
      }

      missingId = "btnPreviewLeftMark";
      Button btnPreviewLeftMark = rootView.findViewById(R.id.btn_preview_left_mark);
      if (btnPreviewLeftMark == null) {
        break missingId;
      }

      missingId = "btnPreviewLeftRec";
      Button btnPreviewLeftRec = rootView.findViewById(R.id.btn_preview_left_rec);
      if (btnPreviewLeftRec == null) {
        break missingId;
      }

      missingId = "btnPreviewLeftStop";
      Button btnPreviewLeftStop = rootView.findViewById(R.id.btn_preview_left_stop);
      if (btnPreviewLeftStop == null) {
        break missingId;
      }

      missingId = "previewLeftAiCalibrationImageview";
      ImageView previewLeftAiCalibrationImageview = rootView.findViewById(R.id.preview_left_ai__calibration_imageview);
      if (previewLeftAiCalibrationImageview == null) {
        break missingId;
      }

      missingId = "previewLeftAiCalibrationRelativeLayout";
      RelativeLayout previewLeftAiCalibrationRelativeLayout = rootView.findViewById(R.id.preview_left_ai_calibration_relativeLayout);
      if (previewLeftAiCalibrationRelativeLayout == null) {
        break missingId;
      }

      missingId = "previewLeftAiCalibrationText";
      TextView previewLeftAiCalibrationText = rootView.findViewById(R.id.preview_left_ai__calibration_text);
      if (previewLeftAiCalibrationText == null) {
        break missingId;
      }

      missingId = "previewLeftCalibrateRelativeLayout";
      RelativeLayout previewLeftCalibrateRelativeLayout = rootView.findViewById(R.id.preview_left_calibrate_relativeLayout);
      if (previewLeftCalibrateRelativeLayout == null) {
        break missingId;
      }

      missingId = "previewLeftCamSwitch12RelativeLayout";
      RelativeLayout previewLeftCamSwitch12RelativeLayout = rootView.findViewById(R.id.preview_left_cam_switch12_relativeLayout);
      if (previewLeftCamSwitch12RelativeLayout == null) {
        break missingId;
      }

      missingId = "previewLeftCamSwitch12Textview";
      TextView previewLeftCamSwitch12Textview = rootView.findViewById(R.id.preview_left_cam_switch12_textview);
      if (previewLeftCamSwitch12Textview == null) {
        break missingId;
      }

      missingId = "previewLeftCamSwitch34RelativeLayout";
      RelativeLayout previewLeftCamSwitch34RelativeLayout = rootView.findViewById(R.id.preview_left_cam_switch34_relativeLayout);
      if (previewLeftCamSwitch34RelativeLayout == null) {
        break missingId;
      }

      missingId = "previewLeftCamSwitch34Textview";
      TextView previewLeftCamSwitch34Textview = rootView.findViewById(R.id.preview_left_cam_switch34_textview);
      if (previewLeftCamSwitch34Textview == null) {
        break missingId;
      }

      missingId = "previewLeftGpsOsdImageview";
      ImageView previewLeftGpsOsdImageview = rootView.findViewById(R.id.preview_left_gps_osd_imageview);
      if (previewLeftGpsOsdImageview == null) {
        break missingId;
      }

      missingId = "previewLeftGpsOsdRelativeLayout";
      RelativeLayout previewLeftGpsOsdRelativeLayout = rootView.findViewById(R.id.preview_left_gps_osd_relativeLayout);
      if (previewLeftGpsOsdRelativeLayout == null) {
        break missingId;
      }

      missingId = "previewLeftGpsOsdText";
      TextView previewLeftGpsOsdText = rootView.findViewById(R.id.preview_left_gps_osd_text);
      if (previewLeftGpsOsdText == null) {
        break missingId;
      }

      missingId = "previewLeftGuideOnRelativeLayout";
      RelativeLayout previewLeftGuideOnRelativeLayout = rootView.findViewById(R.id.preview_left_guide_on_relativeLayout);
      if (previewLeftGuideOnRelativeLayout == null) {
        break missingId;
      }

      missingId = "previewLeftGuidelineOnImageview";
      ImageView previewLeftGuidelineOnImageview = rootView.findViewById(R.id.preview_left_guideline_on_imageview);
      if (previewLeftGuidelineOnImageview == null) {
        break missingId;
      }

      missingId = "previewLeftGuidelineTextview";
      TextView previewLeftGuidelineTextview = rootView.findViewById(R.id.preview_left_guideline_textview);
      if (previewLeftGuidelineTextview == null) {
        break missingId;
      }

      missingId = "previewLeftMarkRelativeLayout";
      RelativeLayout previewLeftMarkRelativeLayout = rootView.findViewById(R.id.preview_left_mark_relativeLayout);
      if (previewLeftMarkRelativeLayout == null) {
        break missingId;
      }

      missingId = "previewLeftRecRelativeLayout";
      RelativeLayout previewLeftRecRelativeLayout = rootView.findViewById(R.id.preview_left_rec_relativeLayout);
      if (previewLeftRecRelativeLayout == null) {
        break missingId;
      }

      missingId = "previewLeftStopRelativeLayout";
      RelativeLayout previewLeftStopRelativeLayout = rootView.findViewById(R.id.preview_left_stop_relativeLayout);
      if (previewLeftStopRelativeLayout == null) {
        break missingId;
      }

      missingId = "previewLeftVoiceOnImageview";
      ImageView previewLeftVoiceOnImageview = rootView.findViewById(R.id.preview_left_voice_on_imageview);
      if (previewLeftVoiceOnImageview == null) {
        break missingId;
      }

      missingId = "previewLeftVoiceOnRelativeLayout";
      RelativeLayout previewLeftVoiceOnRelativeLayout = rootView.findViewById(R.id.preview_left_voice_on_relativeLayout);
      if (previewLeftVoiceOnRelativeLayout == null) {
        break missingId;
      }

      missingId = "previewLeftVoiceTextview";
      TextView previewLeftVoiceTextview = rootView.findViewById(R.id.preview_left_voice_textview);
      if (previewLeftVoiceTextview == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups have succeeded. The arguments follow the
      // constructor's parameter list in order.
      return new PreviewItemBinding((LinearLayout) rootView, btnPreviewLeftCalibrate,
          btnPreviewLeftMark, btnPreviewLeftRec, btnPreviewLeftStop, previewLeftAiCalibrationImageview,
          previewLeftAiCalibrationRelativeLayout, previewLeftAiCalibrationText,
          previewLeftCalibrateRelativeLayout, previewLeftCamSwitch12RelativeLayout,
          previewLeftCamSwitch12Textview, previewLeftCamSwitch34RelativeLayout,
          previewLeftCamSwitch34Textview, previewLeftGpsOsdImageview, previewLeftGpsOsdRelativeLayout,
          previewLeftGpsOsdText, previewLeftGuideOnRelativeLayout, previewLeftGuidelineOnImageview,
          previewLeftGuidelineTextview, previewLeftMarkRelativeLayout, previewLeftRecRelativeLayout,
          previewLeftStopRelativeLayout, previewLeftVoiceOnImageview,
          previewLeftVoiceOnRelativeLayout, previewLeftVoiceTextview);
    }
    // The message carries the field-style name, not the resource name. For example, a missing
    // preview_left_gps_osd_text gives "Missing required view with ID: previewLeftGpsOsdText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
