/*
 * Binds the views of the p3ahd_fragment_preview layout to typed, final fields, so callers reach
 * them without repeated lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up each of the thirty-one child views by resource ID in a fixed order, then
 * passes them with the root to the private constructor. If any lookup returns null, bind throws
 * instead of returning a partial binding, so every public field of a returned instance is
 * non-null. An instance holds only these references, and none of them change after construction.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.seldetor.video.view.IconView;
import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.p3common.P3EditImageView;

public final class P3ahdFragmentPreviewBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root to that type; it is exposed only through
   * getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public field below, this is set once by the constructor from bind's lookups and is
   * never null in an instance bind returns; the binding refers to the view but does not create it.
   */
  @NonNull
  public final Button btnInputParam;

  @NonNull
  public final ImageButton btnSpinner;

  @NonNull
  public final ImageButton btnSpinnerMode;

  @NonNull
  public final CheckBox checkboxCalibrationLine;

  @NonNull
  public final CheckBox checkboxDetectionRectangle;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView dir;

  @NonNull
  public final TextView dirdown;

  @NonNull
  public final TextView doorStatus;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView getoffnum;

  @NonNull
  public final TextView getonnum;

  @NonNull
  public final LinearLayout layoutCount;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final P3EditImageView p3CaptureImageview;

  @NonNull
  public final IconView p3IconView;

  @NonNull
  public final Button p3PreviewCaptureBtn;

  @NonNull
  public final Button p3PreviewClearBtn;

  @NonNull
  public final Button p3PreviewDownloadBtn;

  @NonNull
  public final Button p3PreviewSaveBtn;

  @NonNull
  public final VideoSurfaceView previewVideview;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Spinner spinnerMode;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textStateInvalid;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView tvP3Channel;

  @NonNull
  public final TextView tvP3Door;

  @NonNull
  public final TextView tvP3PreviewTip;

  @NonNull
  public final WebView webview;

  /**
   * Private, so instances come only from bind; it stores its arguments without checks because bind
   * has already rejected nulls, and the argument order must match bind's call.
   */
  private P3ahdFragmentPreviewBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnInputParam, @NonNull ImageButton btnSpinner,
      @NonNull ImageButton btnSpinnerMode, @NonNull CheckBox checkboxCalibrationLine,
      @NonNull CheckBox checkboxDetectionRectangle, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView dir, @NonNull TextView dirdown, @NonNull TextView doorStatus,
      @NonNull FrameLayout frameLayout, @NonNull TextView getoffnum, @NonNull TextView getonnum,
      @NonNull LinearLayout layoutCount, @NonNull LinearLayout linearLayout,
      @NonNull P3EditImageView p3CaptureImageview, @NonNull IconView p3IconView,
      @NonNull Button p3PreviewCaptureBtn, @NonNull Button p3PreviewClearBtn,
      @NonNull Button p3PreviewDownloadBtn, @NonNull Button p3PreviewSaveBtn,
      @NonNull VideoSurfaceView previewVideview, @NonNull Spinner spinner,
      @NonNull Spinner spinnerMode, @NonNull TextView text1, @NonNull TextView textStateInvalid,
      @NonNull TextView textView35, @NonNull TextView textView43, @NonNull TextView tvP3Channel,
      @NonNull TextView tvP3Door, @NonNull TextView tvP3PreviewTip, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnInputParam = btnInputParam;
    this.btnSpinner = btnSpinner;
    this.btnSpinnerMode = btnSpinnerMode;
    this.checkboxCalibrationLine = checkboxCalibrationLine;
    this.checkboxDetectionRectangle = checkboxDetectionRectangle;
    this.constraintLayout = constraintLayout;
    this.dir = dir;
    this.dirdown = dirdown;
    this.doorStatus = doorStatus;
    this.frameLayout = frameLayout;
    this.getoffnum = getoffnum;
    this.getonnum = getonnum;
    this.layoutCount = layoutCount;
    this.linearLayout = linearLayout;
    this.p3CaptureImageview = p3CaptureImageview;
    this.p3IconView = p3IconView;
    this.p3PreviewCaptureBtn = p3PreviewCaptureBtn;
    this.p3PreviewClearBtn = p3PreviewClearBtn;
    this.p3PreviewDownloadBtn = p3PreviewDownloadBtn;
    this.p3PreviewSaveBtn = p3PreviewSaveBtn;
    this.previewVideview = previewVideview;
    this.spinner = spinner;
    this.spinnerMode = spinnerMode;
    this.text1 = text1;
    this.textStateInvalid = textStateInvalid;
    this.textView35 = textView35;
    this.textView43 = textView43;
    this.tvP3Channel = tvP3Channel;
    this.tvP3Door = tvP3Door;
    this.tvP3PreviewTip = tvP3PreviewTip;
    this.webview = webview;
  }

  /**
   * Returns the same root that was passed to bind; when it came from inflate, it is attached to
   * the parent only if attachToParent was true.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root element's layout_ attributes are not resolved against any parent,
   * and nothing is attached.
   */
  @NonNull
  public static P3ahdFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P3ahdFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so inflate returns the layout's own root rather than
    // the parent, which is what bind needs; a non-null parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.p3ahd_fragment_preview, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here before bind runs,
    // so callers must pass a parent when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the freshly inflated tree, and any exception from bind reaches the caller
    // unchanged.
    return bind(root);
  }

  /**
   * Works on any inflated tree of this layout, not only one from inflate; the root must itself be
   * a NestedScrollView, or the final cast throws ClassCastException after every lookup has passed.
   */
  @NonNull
  public static P3ahdFragmentPreviewBinding bind(@NonNull View rootView) {
    // Each step records the field name that is reported if its view is missing.
    String missingName;
    // Each null check breaks out of this labeled block to the throw below; the only normal exit is
    // the return at its end, so the throw runs only when a view is missing.
    missingId: {
      missingName = "btnInputParam";
      // findViewById searches rootView and its descendants; the result is cast to Button on
      // assignment, so a view with this ID but another type throws ClassCastException rather than
      // being reported as missing.
      Button btnInputParam = rootView.findViewById(R.id.btn_input_param);
      if (btnInputParam == null) {
        break missingId;
      }

      missingName = "btnSpinner";
      // If btn_spinner is absent, missingName already holds "btnSpinner" when the break runs, so
      // the message reads "Missing required view with ID: btnSpinner", which is the field name and
      // not the resource name.
      ImageButton btnSpinner = rootView.findViewById(R.id.btn_spinner);
      if (btnSpinner == null) {
        break missingId;
      }

      missingName = "btnSpinnerMode";
      ImageButton btnSpinnerMode = rootView.findViewById(R.id.btn_spinner_mode);
      if (btnSpinnerMode == null) {
        break missingId;
      }

      missingName = "checkboxCalibrationLine";
      CheckBox checkboxCalibrationLine = rootView.findViewById(R.id.checkbox_calibration_line);
      if (checkboxCalibrationLine == null) {
        break missingId;
      }

      missingName = "checkboxDetectionRectangle";
      CheckBox checkboxDetectionRectangle = rootView.findViewById(R.id.checkbox_detection_rectangle);
      if (checkboxDetectionRectangle == null) {
        break missingId;
      }

      missingName = "constraintLayout";
      ConstraintLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      missingName = "dir";
      ImageView dir = rootView.findViewById(R.id.dir);
      if (dir == null) {
        break missingId;
      }

      missingName = "dirdown";
      TextView dirdown = rootView.findViewById(R.id.dirdown);
      if (dirdown == null) {
        break missingId;
      }

      missingName = "doorStatus";
      TextView doorStatus = rootView.findViewById(R.id.door_status);
      if (doorStatus == null) {
        break missingId;
      }

      missingName = "frameLayout";
      FrameLayout frameLayout = rootView.findViewById(R.id.frameLayout);
      if (frameLayout == null) {
        break missingId;
      }

      missingName = "getoffnum";
      TextView getoffnum = rootView.findViewById(R.id.getoffnum);
      if (getoffnum == null) {
        break missingId;
      }

      missingName = "getonnum";
      TextView getonnum = rootView.findViewById(R.id.getonnum);
      if (getonnum == null) {
        break missingId;
      }

      missingName = "layoutCount";
      LinearLayout layoutCount = rootView.findViewById(R.id.layout_count);
      if (layoutCount == null) {
        break missingId;
      }

      missingName = "linearLayout";
      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      missingName = "p3CaptureImageview";
      P3EditImageView p3CaptureImageview = rootView.findViewById(R.id.p3_capture_imageview);
      if (p3CaptureImageview == null) {
        break missingId;
      }

      missingName = "p3IconView";
      IconView p3IconView = rootView.findViewById(R.id.p3_icon_view);
      if (p3IconView == null) {
        break missingId;
      }

      missingName = "p3PreviewCaptureBtn";
      Button p3PreviewCaptureBtn = rootView.findViewById(R.id.p3_preview_capture_btn);
      if (p3PreviewCaptureBtn == null) {
        break missingId;
      }

      missingName = "p3PreviewClearBtn";
      Button p3PreviewClearBtn = rootView.findViewById(R.id.p3_preview_clear_btn);
      if (p3PreviewClearBtn == null) {
        break missingId;
      }

      missingName = "p3PreviewDownloadBtn";
      Button p3PreviewDownloadBtn = rootView.findViewById(R.id.p3_preview_download_btn);
      if (p3PreviewDownloadBtn == null) {
        break missingId;
      }

      missingName = "p3PreviewSaveBtn";
      Button p3PreviewSaveBtn = rootView.findViewById(R.id.p3_preview_save_btn);
      if (p3PreviewSaveBtn == null) {
        break missingId;
      }

      missingName = "previewVideview";
      VideoSurfaceView previewVideview = rootView.findViewById(R.id.preview_videview);
      if (previewVideview == null) {
        break missingId;
      }

      missingName = "spinner";
      Spinner spinner = rootView.findViewById(R.id.spinner);
      if (spinner == null) {
        break missingId;
      }

      missingName = "spinnerMode";
      Spinner spinnerMode = rootView.findViewById(R.id.spinner_mode);
      if (spinnerMode == null) {
        break missingId;
      }

      missingName = "text1";
      // The field name text1 and the resource name text_1 differ, and a failure here reports
      // text1.
      TextView text1 = rootView.findViewById(R.id.text_1);
      if (text1 == null) {
        break missingId;
      }

      missingName = "textStateInvalid";
      TextView textStateInvalid = rootView.findViewById(R.id.text_state_invalid);
      if (textStateInvalid == null) {
        break missingId;
      }

      missingName = "textView35";
      TextView textView35 = rootView.findViewById(R.id.textView35);
      if (textView35 == null) {
        break missingId;
      }

      missingName = "textView43";
      TextView textView43 = rootView.findViewById(R.id.textView43);
      if (textView43 == null) {
        break missingId;
      }

      missingName = "tvP3Channel";
      TextView tvP3Channel = rootView.findViewById(R.id.tv_p3_channel);
      if (tvP3Channel == null) {
        break missingId;
      }

      missingName = "tvP3Door";
      TextView tvP3Door = rootView.findViewById(R.id.tv_p3_door);
      if (tvP3Door == null) {
        break missingId;
      }

      missingName = "tvP3PreviewTip";
      TextView tvP3PreviewTip = rootView.findViewById(R.id.tv_p3_preview_tip);
      if (tvP3PreviewTip == null) {
        break missingId;
      }

      missingName = "webview";
      WebView webview = rootView.findViewById(R.id.webview);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null; the cast is the only check made on the
      // root's type.
      return new P3ahdFragmentPreviewBinding((NestedScrollView) rootView, btnInputParam, btnSpinner,
          btnSpinnerMode, checkboxCalibrationLine, checkboxDetectionRectangle, constraintLayout,
          dir, dirdown, doorStatus, frameLayout, getoffnum, getonnum, layoutCount, linearLayout,
          p3CaptureImageview, p3IconView, p3PreviewCaptureBtn, p3PreviewClearBtn,
          p3PreviewDownloadBtn, p3PreviewSaveBtn, previewVideview, spinner, spinnerMode, text1,
          textStateInvalid, textView35, textView43, tvP3Channel, tvP3Door, tvP3PreviewTip, webview);
    }
    // Only the first missing view is reported, because later IDs are never checked, so several
    // gaps surface one failed call at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
