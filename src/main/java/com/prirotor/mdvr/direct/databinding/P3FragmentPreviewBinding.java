/*
 * Binds the views of the p3_fragment_preview layout to typed final fields, so callers can reach
 * each widget without doing their own lookups. Both inflate overloads inflate that layout and hand
 * its root to bind. bind looks up 30 required child views by resource id in a fixed order and
 * builds the binding only when every one is found. The first absent view stops the search and
 * raises a NullPointerException that names the field it would have filled. bind casts the root to
 * NestedScrollView, and getRoot later returns that same object.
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

/**
 * Instances come only from bind, so each public field holds a non-null view from one inflated
 * tree, and because the fields are final they keep pointing at that tree for the binding's
 * lifetime.
 */
public final class P3FragmentPreviewBinding implements ViewBinding {
  /**
   * The outermost view of the layout is kept private and exposed through getRoot with its concrete
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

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

  /**
   * Bound from R.id.dirdown as a TextView, while the similarly named dir field above is an
   * ImageView, so each must keep its widget type in the layout.
   */
  @NonNull
  public final TextView dirdown;

  /**
   * Bound from R.id.door_status; the field name differs from the resource name, and a missing view
   * is reported under this field name.
   */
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

  /**
   * Typed as the app's P3EditImageView, so the element with id p3_capture_imageview must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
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

  /**
   * Typed as the library's VideoSurfaceView, so the layout must declare that class under
   * R.id.preview_videview.
   */
  @NonNull
  public final VideoSurfaceView previewVideview;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Spinner spinnerMode;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView tvP3Channel;

  @NonNull
  public final TextView tvP3Door;

  @NonNull
  public final TextView tvP3PreviewTip;

  @NonNull
  public final TextView tvP5DoorTitle;

  @NonNull
  public final WebView webview;

  /**
   * Kept private so that only bind, after all 30 lookups succeed, can create an instance; each
   * argument is stored into the field of the same name.
   */
  private P3FragmentPreviewBinding(@NonNull NestedScrollView rootView, @NonNull Button btnInputParam,
      @NonNull ImageButton btnSpinner, @NonNull ImageButton btnSpinnerMode,
      @NonNull CheckBox checkboxCalibrationLine, @NonNull CheckBox checkboxDetectionRectangle,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView dir, @NonNull TextView dirdown,
      @NonNull TextView doorStatus, @NonNull FrameLayout frameLayout, @NonNull TextView getoffnum,
      @NonNull TextView getonnum, @NonNull LinearLayout layoutCount,
      @NonNull LinearLayout linearLayout, @NonNull P3EditImageView p3CaptureImageview,
      @NonNull IconView p3IconView, @NonNull Button p3PreviewCaptureBtn,
      @NonNull Button p3PreviewClearBtn, @NonNull Button p3PreviewDownloadBtn,
      @NonNull Button p3PreviewSaveBtn, @NonNull VideoSurfaceView previewVideview,
      @NonNull Spinner spinner, @NonNull Spinner spinnerMode, @NonNull TextView text1,
      @NonNull TextView textView35, @NonNull TextView tvP3Channel, @NonNull TextView tvP3Door,
      @NonNull TextView tvP3PreviewTip, @NonNull TextView tvP5DoorTitle, @NonNull WebView webview) {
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
    this.textView35 = textView35;
    this.tvP3Channel = tvP3Channel;
    this.tvP3Door = tvP3Door;
    this.tvP3PreviewTip = tvP3PreviewTip;
    this.tvP5DoorTitle = tvP5DoorTitle;
    this.webview = webview;
  }

  /**
   * Returns the exact root object that was passed to bind, already typed as NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container and the view starts detached.
   */
  @NonNull
  public static P3FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P3FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent forced to false lets the inflater build layout params
    // from parent, while the attach step stays under this method's control.
    View root = inflater.inflate(R.layout.p3_fragment_preview, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The view is added before bind runs, so a failed lookup still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P3FragmentPreviewBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Any break below leaves this labeled block and goes straight to the throw, skipping the
    // constructor. Control reaches the return only when every lookup found a view.
    missingId: {
      // missingId is set before each lookup, so a break reports the view that just failed. For
      // example, a root without btn_input_param ends with the message "Missing required view with
      // ID: btnInputParam".
      missingId = "btnInputParam";
      // findViewById searches rootView and its descendants and returns null when no id matches. A
      // view of the wrong type under this id is not null here; it fails with ClassCastException at
      // the assignment instead.
      Button btnInputParam = rootView.findViewById(R.id.btn_input_param);
      if (btnInputParam == null) {
        break missingId;
      }

      missingId = "btnSpinner";
      ImageButton btnSpinner = rootView.findViewById(R.id.btn_spinner);
      if (btnSpinner == null) {
        break missingId;
      }

      missingId = "btnSpinnerMode";
      ImageButton btnSpinnerMode = rootView.findViewById(R.id.btn_spinner_mode);
      if (btnSpinnerMode == null) {
        break missingId;
      }

      missingId = "checkboxCalibrationLine";
      CheckBox checkboxCalibrationLine = rootView.findViewById(R.id.checkbox_calibration_line);
      if (checkboxCalibrationLine == null) {
        break missingId;
      }

      missingId = "checkboxDetectionRectangle";
      CheckBox checkboxDetectionRectangle = rootView.findViewById(R.id.checkbox_detection_rectangle);
      if (checkboxDetectionRectangle == null) {
        break missingId;
      }

      missingId = "constraintLayout";
      ConstraintLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      missingId = "dir";
      ImageView dir = rootView.findViewById(R.id.dir);
      if (dir == null) {
        break missingId;
      }

      missingId = "dirdown";
      TextView dirdown = rootView.findViewById(R.id.dirdown);
      if (dirdown == null) {
        break missingId;
      }

      missingId = "doorStatus";
      // The recorded name is the field name rather than the resource name, so an absent
      // door_status appears as doorStatus in the exception.
      TextView doorStatus = rootView.findViewById(R.id.door_status);
      if (doorStatus == null) {
        break missingId;
      }

      missingId = "frameLayout";
      FrameLayout frameLayout = rootView.findViewById(R.id.frameLayout);
      if (frameLayout == null) {
        break missingId;
      }

      missingId = "getoffnum";
      TextView getoffnum = rootView.findViewById(R.id.getoffnum);
      if (getoffnum == null) {
        break missingId;
      }

      missingId = "getonnum";
      TextView getonnum = rootView.findViewById(R.id.getonnum);
      if (getonnum == null) {
        break missingId;
      }

      missingId = "layoutCount";
      LinearLayout layoutCount = rootView.findViewById(R.id.layout_count);
      if (layoutCount == null) {
        break missingId;
      }

      missingId = "linearLayout";
      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      missingId = "p3CaptureImageview";
      P3EditImageView p3CaptureImageview = rootView.findViewById(R.id.p3_capture_imageview);
      if (p3CaptureImageview == null) {
        break missingId;
      }

      missingId = "p3IconView";
      IconView p3IconView = rootView.findViewById(R.id.p3_icon_view);
      if (p3IconView == null) {
        break missingId;
      }

      missingId = "p3PreviewCaptureBtn";
      Button p3PreviewCaptureBtn = rootView.findViewById(R.id.p3_preview_capture_btn);
      if (p3PreviewCaptureBtn == null) {
        break missingId;
      }

      missingId = "p3PreviewClearBtn";
      Button p3PreviewClearBtn = rootView.findViewById(R.id.p3_preview_clear_btn);
      if (p3PreviewClearBtn == null) {
        break missingId;
      }

      missingId = "p3PreviewDownloadBtn";
      Button p3PreviewDownloadBtn = rootView.findViewById(R.id.p3_preview_download_btn);
      if (p3PreviewDownloadBtn == null) {
        break missingId;
      }

      missingId = "p3PreviewSaveBtn";
      Button p3PreviewSaveBtn = rootView.findViewById(R.id.p3_preview_save_btn);
      if (p3PreviewSaveBtn == null) {
        break missingId;
      }

      missingId = "previewVideview";
      VideoSurfaceView previewVideview = rootView.findViewById(R.id.preview_videview);
      if (previewVideview == null) {
        break missingId;
      }

      missingId = "spinner";
      Spinner spinner = rootView.findViewById(R.id.spinner);
      if (spinner == null) {
        break missingId;
      }

      missingId = "spinnerMode";
      Spinner spinnerMode = rootView.findViewById(R.id.spinner_mode);
      if (spinnerMode == null) {
        break missingId;
      }

      missingId = "text1";
      // The resource is text_1 while the field is text1; the exception message would show text1.
      TextView text1 = rootView.findViewById(R.id.text_1);
      if (text1 == null) {
        break missingId;
      }

      missingId = "textView35";
      TextView textView35 = rootView.findViewById(R.id.textView35);
      if (textView35 == null) {
        break missingId;
      }

      missingId = "tvP3Channel";
      TextView tvP3Channel = rootView.findViewById(R.id.tv_p3_channel);
      if (tvP3Channel == null) {
        break missingId;
      }

      missingId = "tvP3Door";
      TextView tvP3Door = rootView.findViewById(R.id.tv_p3_door);
      if (tvP3Door == null) {
        break missingId;
      }

      missingId = "tvP3PreviewTip";
      TextView tvP3PreviewTip = rootView.findViewById(R.id.tv_p3_preview_tip);
      if (tvP3PreviewTip == null) {
        break missingId;
      }

      missingId = "tvP5DoorTitle";
      TextView tvP5DoorTitle = rootView.findViewById(R.id.tv_p5_door_title);
      if (tvP5DoorTitle == null) {
        break missingId;
      }

      missingId = "webview";
      WebView webview = rootView.findViewById(R.id.webview);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView. Any other root type fails here with
      // ClassCastException, even after all children were found.
      return new P3FragmentPreviewBinding((NestedScrollView) rootView, btnInputParam, btnSpinner,
          btnSpinnerMode, checkboxCalibrationLine, checkboxDetectionRectangle, constraintLayout,
          dir, dirdown, doorStatus, frameLayout, getoffnum, getonnum, layoutCount, linearLayout,
          p3CaptureImageview, p3IconView, p3PreviewCaptureBtn, p3PreviewClearBtn,
          p3PreviewDownloadBtn, p3PreviewSaveBtn, previewVideview, spinner, spinnerMode, text1,
          textView35, tvP3Channel, tvP3Door, tvP3PreviewTip, tvP5DoorTitle, webview);
    }
    // Reached only through a break. Because the search stops at the first null, only the earliest
    // missing view in lookup order is named, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
