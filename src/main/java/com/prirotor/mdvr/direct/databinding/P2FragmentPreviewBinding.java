/*
 * Holds direct references to the views of the p2_fragment_preview layout, so callers reach each
 * widget through a field instead of repeated lookups. Either inflate overload creates the layout's
 * root and passes it to bind. bind looks up twenty-five child views by resource ID in a fixed
 * order and builds the binding only if every one is found. The first lookup that returns null ends
 * the sequence, and bind throws a NullPointerException instead of returning a partial binding. The
 * root must be a FrameLayout, because bind casts it just before constructing the object.
 */
package com.prirotor.mdvr.direct.databinding;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldetor.video.view.IconView;
import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.p2common.P2EditImageView;

public final class P2FragmentPreviewBinding implements ViewBinding {
  /**
   * The view bind received, kept private and exposed only through getRoot, which returns it typed
   * as FrameLayout to satisfy the ViewBinding contract.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is final and set once in the constructor from a lookup that bind has
   * already null-checked, so callers can use it without their own null check.
   */
  @NonNull
  public final Button btnInputParam;

  @NonNull
  public final ImageButton btnSpinner;

  @NonNull
  public final CheckBox checkboxCalibrationLine;

  @NonNull
  public final CheckBox checkboxDetectionRectangle;

  @NonNull
  public final ImageView dir;

  @NonNull
  public final TextView dirdown;

  @NonNull
  public final TextView dirup;

  @NonNull
  public final TextView doorStatus;

  @NonNull
  public final TextView getoffnum;

  @NonNull
  public final TextView getonnum;

  @NonNull
  public final LinearLayout layoutCount;

  @NonNull
  public final P2EditImageView p2CaptureImageview;

  @NonNull
  public final IconView p2IconView;

  @NonNull
  public final TextView p2LeftVoiceTextview;

  @NonNull
  public final Button p2PreviewCaptureBtn;

  @NonNull
  public final Button p2PreviewClearBtn;

  @NonNull
  public final Button p2PreviewDownloadBtn;

  @NonNull
  public final LinearLayout p2PreviewLeftVoiceOnLinearlayout;

  @NonNull
  public final Button p2PreviewSaveBtn;

  @NonNull
  public final FrameLayout p2Progress;

  @NonNull
  public final ImageView p2VoiceOnImageview;

  @NonNull
  public final VideoSurfaceView previewVideview;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView text1;

  @NonNull
  public final WebView webview;

  /**
   * Private, so instances come only from bind, which has already rejected null lookups; the
   * constructor itself checks nothing and only stores the references.
   */
  private P2FragmentPreviewBinding(@NonNull FrameLayout rootView, @NonNull Button btnInputParam,
      @NonNull ImageButton btnSpinner, @NonNull CheckBox checkboxCalibrationLine,
      @NonNull CheckBox checkboxDetectionRectangle, @NonNull ImageView dir,
      @NonNull TextView dirdown, @NonNull TextView dirup, @NonNull TextView doorStatus,
      @NonNull TextView getoffnum, @NonNull TextView getonnum, @NonNull LinearLayout layoutCount,
      @NonNull P2EditImageView p2CaptureImageview, @NonNull IconView p2IconView,
      @NonNull TextView p2LeftVoiceTextview, @NonNull Button p2PreviewCaptureBtn,
      @NonNull Button p2PreviewClearBtn, @NonNull Button p2PreviewDownloadBtn,
      @NonNull LinearLayout p2PreviewLeftVoiceOnLinearlayout, @NonNull Button p2PreviewSaveBtn,
      @NonNull FrameLayout p2Progress, @NonNull ImageView p2VoiceOnImageview,
      @NonNull VideoSurfaceView previewVideview, @NonNull Spinner spinner, @NonNull TextView text1,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnInputParam = btnInputParam;
    this.btnSpinner = btnSpinner;
    this.checkboxCalibrationLine = checkboxCalibrationLine;
    this.checkboxDetectionRectangle = checkboxDetectionRectangle;
    this.dir = dir;
    this.dirdown = dirdown;
    this.dirup = dirup;
    this.doorStatus = doorStatus;
    this.getoffnum = getoffnum;
    this.getonnum = getonnum;
    this.layoutCount = layoutCount;
    this.p2CaptureImageview = p2CaptureImageview;
    this.p2IconView = p2IconView;
    this.p2LeftVoiceTextview = p2LeftVoiceTextview;
    this.p2PreviewCaptureBtn = p2PreviewCaptureBtn;
    this.p2PreviewClearBtn = p2PreviewClearBtn;
    this.p2PreviewDownloadBtn = p2PreviewDownloadBtn;
    this.p2PreviewLeftVoiceOnLinearlayout = p2PreviewLeftVoiceOnLinearlayout;
    this.p2PreviewSaveBtn = p2PreviewSaveBtn;
    this.p2Progress = p2Progress;
    this.p2VoiceOnImageview = p2VoiceOnImageview;
    this.previewVideview = previewVideview;
    this.spinner = spinner;
    this.text1 = text1;
    this.webview = webview;
  }

  /**
   * Returns the same view bind was given, with no new lookup; on the inflate paths this is the
   * freshly inflated layout root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and stays detached, so the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static P2FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P2FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachment is requested, so LayoutInflater returns the
    // layout's own root rather than the parent, and bind needs that root as its starting point; a
    // non-null parent is used here only to build the root's layout parameters.
    View root = inflater.inflate(R.layout.p2_fragment_preview, parent, false);
    // Attachment is done by hand after inflation, so attachToParent true with a null parent fails
    // at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child view is missing, the root is already attached to the
    // parent when the exception propagates.
    return bind(root);
  }

  /**
   * Accepts any built view, from inflate or from an existing layout; findViewById searches
   * rootView and its descendants, so each child may sit at any depth under the root.
   */
  @NonNull
  public static P2FragmentPreviewBinding bind(@NonNull View rootView) {
    // On the first missing view, its field name is reported.
    int id;
    // missingId is assigned only on a path that breaks out of the labelled block; the success path
    // returns from inside the block, so the throw below runs only after a failed lookup.
    String missingId;
    missingId: {
      // Each step stores the resource ID in id and assigns the found view to its declared widget
      // type; a view of another class under the same ID raises ClassCastException at that
      // assignment instead of reaching the null check.
      id = R.id.btn_input_param;
      Button btnInputParam = rootView.findViewById(id);
      // For example, if btn_input_param is absent, findViewById returns null, missingId becomes
      // btnInputParam, and none of the other twenty-four lookups run.
      if (btnInputParam == null) {
        missingId = "btnInputParam";
        break missingId;
      }

      id = R.id.btn_spinner;
      ImageButton btnSpinner = rootView.findViewById(id);
      if (btnSpinner == null) {
        missingId = "btnSpinner";
        break missingId;
      }

      id = R.id.checkbox_calibration_line;
      CheckBox checkboxCalibrationLine = rootView.findViewById(id);
      if (checkboxCalibrationLine == null) {
        missingId = "checkboxCalibrationLine";
        break missingId;
      }

      id = R.id.checkbox_detection_rectangle;
      CheckBox checkboxDetectionRectangle = rootView.findViewById(id);
      if (checkboxDetectionRectangle == null) {
        missingId = "checkboxDetectionRectangle";
        break missingId;
      }

      id = R.id.dir;
      ImageView dir = rootView.findViewById(id);
      if (dir == null) {
        missingId = "dir";
        break missingId;
      }

      id = R.id.dirdown;
      TextView dirdown = rootView.findViewById(id);
      if (dirdown == null) {
        missingId = "dirdown";
        break missingId;
      }

      id = R.id.dirup;
      TextView dirup = rootView.findViewById(id);
      if (dirup == null) {
        missingId = "dirup";
        break missingId;
      }

      id = R.id.door_status;
      TextView doorStatus = rootView.findViewById(id);
      if (doorStatus == null) {
        missingId = "doorStatus";
        break missingId;
      }

      id = R.id.getoffnum;
      TextView getoffnum = rootView.findViewById(id);
      if (getoffnum == null) {
        missingId = "getoffnum";
        break missingId;
      }

      id = R.id.getonnum;
      TextView getonnum = rootView.findViewById(id);
      if (getonnum == null) {
        missingId = "getonnum";
        break missingId;
      }

      id = R.id.layout_count;
      LinearLayout layoutCount = rootView.findViewById(id);
      if (layoutCount == null) {
        missingId = "layoutCount";
        break missingId;
      }

      id = R.id.p2_capture_imageview;
      P2EditImageView p2CaptureImageview = rootView.findViewById(id);
      if (p2CaptureImageview == null) {
        missingId = "p2CaptureImageview";
        break missingId;
      }

      id = R.id.p2_icon_view;
      IconView p2IconView = rootView.findViewById(id);
      if (p2IconView == null) {
        missingId = "p2IconView";
        break missingId;
      }

      id = R.id.p2_left_voice_textview;
      TextView p2LeftVoiceTextview = rootView.findViewById(id);
      if (p2LeftVoiceTextview == null) {
        missingId = "p2LeftVoiceTextview";
        break missingId;
      }

      id = R.id.p2_preview_capture_btn;
      Button p2PreviewCaptureBtn = rootView.findViewById(id);
      if (p2PreviewCaptureBtn == null) {
        missingId = "p2PreviewCaptureBtn";
        break missingId;
      }

      id = R.id.p2_preview_clear_btn;
      Button p2PreviewClearBtn = rootView.findViewById(id);
      if (p2PreviewClearBtn == null) {
        missingId = "p2PreviewClearBtn";
        break missingId;
      }

      id = R.id.p2_preview_download_btn;
      Button p2PreviewDownloadBtn = rootView.findViewById(id);
      if (p2PreviewDownloadBtn == null) {
        missingId = "p2PreviewDownloadBtn";
        break missingId;
      }

      id = R.id.p2_preview_left_voice_on_linearlayout;
      LinearLayout p2PreviewLeftVoiceOnLinearlayout = rootView.findViewById(id);
      if (p2PreviewLeftVoiceOnLinearlayout == null) {
        missingId = "p2PreviewLeftVoiceOnLinearlayout";
        break missingId;
      }

      id = R.id.p2_preview_save_btn;
      Button p2PreviewSaveBtn = rootView.findViewById(id);
      if (p2PreviewSaveBtn == null) {
        missingId = "p2PreviewSaveBtn";
        break missingId;
      }

      id = R.id.p2_progress;
      FrameLayout p2Progress = rootView.findViewById(id);
      if (p2Progress == null) {
        missingId = "p2Progress";
        break missingId;
      }

      id = R.id.p2_voice_on_imageview;
      ImageView p2VoiceOnImageview = rootView.findViewById(id);
      if (p2VoiceOnImageview == null) {
        missingId = "p2VoiceOnImageview";
        break missingId;
      }

      id = R.id.preview_videview;
      VideoSurfaceView previewVideview = rootView.findViewById(id);
      if (previewVideview == null) {
        missingId = "previewVideview";
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        missingId = "spinner";
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        missingId = "text1";
        break missingId;
      }

      // webview is looked up last, so its absence is reported only after the other twenty-four
      // views have all been found; the message then reads Missing required view with ID: webview.
      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        missingId = "webview";
        break missingId;
      }

      // Reached only when all twenty-five lookups succeed; the cast of rootView to FrameLayout
      // happens only here, so a root of another type surfaces as a ClassCastException after every
      // child was found.
      return new P2FragmentPreviewBinding((FrameLayout) rootView, btnInputParam, btnSpinner,
          checkboxCalibrationLine, checkboxDetectionRectangle, dir, dirdown, dirup, doorStatus,
          getoffnum, getonnum, layoutCount, p2CaptureImageview, p2IconView, p2LeftVoiceTextview,
          p2PreviewCaptureBtn, p2PreviewClearBtn, p2PreviewDownloadBtn,
          p2PreviewLeftVoiceOnLinearlayout, p2PreviewSaveBtn, p2Progress, p2VoiceOnImageview,
          previewVideview, spinner, text1, webview);
    }
    // The message joins the fixed prefix with the field name recorded at the failing step, not
    // with the numeric resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
