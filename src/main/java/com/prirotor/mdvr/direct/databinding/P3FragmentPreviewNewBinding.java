/*
 * Binds the views of the p3_fragment_preview_new layout, whose root is a ConstraintLayout, to
 * typed final fields. inflate builds the view tree from that layout and passes its root to bind,
 * which resolves 29 child views by id in a fixed order. Construction happens only after every
 * lookup succeeds. The first null result stops the search and throws a NullPointerException
 * carrying that view's field name. Several fields are typed as app classes such as CrossP3NewView
 * and CommonCalibrateImageView, so the layout must declare those classes for the assignments in
 * bind to succeed.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.CommonCalibrateImageView;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.p3_new.CrossP3NewView;

/**
 * Every public field is final and non-null once an instance exists, since bind constructs the
 * object only after all lookups return a view.
 */
public final class P3FragmentPreviewNewBinding implements ViewBinding {
  /**
   * The root view is typed as ConstraintLayout because bind casts the passed root to that class
   * before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxCalibrationLine;

  /**
   * Bound from R.id.constraintLayout_left; the mixed-case resource name maps to this camel-case
   * field, which is the name reported if the view is absent.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutLeft;

  @NonNull
  public final ImageView dir;

  @NonNull
  public final TextView dirdown;

  @NonNull
  public final TextView doorStatus;

  @NonNull
  public final FrameLayout flCut;

  @NonNull
  public final FrameLayout flPreview;

  @NonNull
  public final TextView getoffnum;

  @NonNull
  public final TextView getonnum;

  @NonNull
  public final ImageView ivCapture;

  @NonNull
  public final ImageView ivDef;

  @NonNull
  public final ConstraintLayout laySign;

  @NonNull
  public final LinearLayout layoutCount;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llWebRight;

  /**
   * Typed as the app's CrossP3NewView, so the view with id p3_icon_view must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final CrossP3NewView p3IconView;

  /**
   * Typed as plain View, so any widget declared under p3_icon_view_shi is accepted and this lookup
   * can only fail by being absent.
   */
  @NonNull
  public final View p3IconViewShi;

  @NonNull
  public final Button p3PreviewCaptureBtn;

  @NonNull
  public final Button p3PreviewClearBtn;

  @NonNull
  public final VideoSurfaceView previewVideview;

  @NonNull
  public final RadioButton rbNormalStatus;

  @NonNull
  public final RadioButton rbSignStatus;

  @NonNull
  public final RadioGroup rgLogin;

  @NonNull
  public final TextView tvCalibrateClickAction;

  @NonNull
  public final TextView tvTips;

  /**
   * Also a plain View, so v_cover may be any widget class without breaking bind.
   */
  @NonNull
  public final View vCover;

  /**
   * Typed as the app's CommonCalibrateImageView, so the layout must use that class for
   * R.id.view_calibrate_show.
   */
  @NonNull
  public final CommonCalibrateImageView viewCalibrateShow;

  /**
   * Two separate WebView fields are bound, from web_main and webview_login, and bind requires both
   * to be present.
   */
  @NonNull
  public final WebView webMain;

  @NonNull
  public final WebView webviewLogin;

  /**
   * Private, so callers must go through bind, which guarantees that every argument is non-null;
   * each argument is stored unchanged into the field of the same name.
   */
  private P3FragmentPreviewNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxCalibrationLine, @NonNull ConstraintLayout constraintLayoutLeft,
      @NonNull ImageView dir, @NonNull TextView dirdown, @NonNull TextView doorStatus,
      @NonNull FrameLayout flCut, @NonNull FrameLayout flPreview, @NonNull TextView getoffnum,
      @NonNull TextView getonnum, @NonNull ImageView ivCapture, @NonNull ImageView ivDef,
      @NonNull ConstraintLayout laySign, @NonNull LinearLayout layoutCount,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llWebRight,
      @NonNull CrossP3NewView p3IconView, @NonNull View p3IconViewShi,
      @NonNull Button p3PreviewCaptureBtn, @NonNull Button p3PreviewClearBtn,
      @NonNull VideoSurfaceView previewVideview, @NonNull RadioButton rbNormalStatus,
      @NonNull RadioButton rbSignStatus, @NonNull RadioGroup rgLogin,
      @NonNull TextView tvCalibrateClickAction, @NonNull TextView tvTips, @NonNull View vCover,
      @NonNull CommonCalibrateImageView viewCalibrateShow, @NonNull WebView webMain,
      @NonNull WebView webviewLogin) {
    this.rootView = rootView;
    this.checkboxCalibrationLine = checkboxCalibrationLine;
    this.constraintLayoutLeft = constraintLayoutLeft;
    this.dir = dir;
    this.dirdown = dirdown;
    this.doorStatus = doorStatus;
    this.flCut = flCut;
    this.flPreview = flPreview;
    this.getoffnum = getoffnum;
    this.getonnum = getonnum;
    this.ivCapture = ivCapture;
    this.ivDef = ivDef;
    this.laySign = laySign;
    this.layoutCount = layoutCount;
    this.linearLayout = linearLayout;
    this.llWebRight = llWebRight;
    this.p3IconView = p3IconView;
    this.p3IconViewShi = p3IconViewShi;
    this.p3PreviewCaptureBtn = p3PreviewCaptureBtn;
    this.p3PreviewClearBtn = p3PreviewClearBtn;
    this.previewVideview = previewVideview;
    this.rbNormalStatus = rbNormalStatus;
    this.rbSignStatus = rbSignStatus;
    this.rgLogin = rgLogin;
    this.tvCalibrateClickAction = tvCalibrateClickAction;
    this.tvTips = tvTips;
    this.vCover = vCover;
    this.viewCalibrateShow = viewCalibrateShow;
    this.webMain = webMain;
    this.webviewLogin = webviewLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P3FragmentPreviewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and its root layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P3FragmentPreviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for resolving layout params; attaching is done
    // below so that it follows attachToParent.
    View root = inflater.inflate(R.layout.p3_fragment_preview_new, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    // Attachment happens before bind, so the view stays in parent even if a lookup later fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P3FragmentPreviewNewBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // A break from any lookup exits this block and skips the constructor call, landing on the
    // throw after it.
    missingId: {
      // Recording the field name first means a break reports the failing view. For example, a
      // layout lacking checkbox_calibration_line yields "Missing required view with ID:
      // checkboxCalibrationLine".
      missingId = "checkboxCalibrationLine";
      // findViewById returns null when no view in rootView's tree has this id. A view of a
      // non-CheckBox type under the id causes ClassCastException at this assignment instead of a
      // break.
      CheckBox checkboxCalibrationLine = rootView.findViewById(R.id.checkbox_calibration_line);
      if (checkboxCalibrationLine == null) {
        break missingId;
      }

      missingId = "constraintLayoutLeft";
      ConstraintLayout constraintLayoutLeft = rootView.findViewById(R.id.constraintLayout_left);
      if (constraintLayoutLeft == null) {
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
      TextView doorStatus = rootView.findViewById(R.id.door_status);
      if (doorStatus == null) {
        break missingId;
      }

      missingId = "flCut";
      FrameLayout flCut = rootView.findViewById(R.id.fl_cut);
      if (flCut == null) {
        break missingId;
      }

      missingId = "flPreview";
      FrameLayout flPreview = rootView.findViewById(R.id.fl_preview);
      if (flPreview == null) {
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

      missingId = "ivCapture";
      ImageView ivCapture = rootView.findViewById(R.id.iv_capture);
      if (ivCapture == null) {
        break missingId;
      }

      missingId = "ivDef";
      ImageView ivDef = rootView.findViewById(R.id.iv_def);
      if (ivDef == null) {
        break missingId;
      }

      missingId = "laySign";
      ConstraintLayout laySign = rootView.findViewById(R.id.lay_sign);
      if (laySign == null) {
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

      missingId = "llWebRight";
      LinearLayout llWebRight = rootView.findViewById(R.id.ll_web_right);
      if (llWebRight == null) {
        break missingId;
      }

      missingId = "p3IconView";
      CrossP3NewView p3IconView = rootView.findViewById(R.id.p3_icon_view);
      if (p3IconView == null) {
        break missingId;
      }

      missingId = "p3IconViewShi";
      View p3IconViewShi = rootView.findViewById(R.id.p3_icon_view_shi);
      if (p3IconViewShi == null) {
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

      missingId = "previewVideview";
      VideoSurfaceView previewVideview = rootView.findViewById(R.id.preview_videview);
      if (previewVideview == null) {
        break missingId;
      }

      missingId = "rbNormalStatus";
      RadioButton rbNormalStatus = rootView.findViewById(R.id.rb_normal_status);
      if (rbNormalStatus == null) {
        break missingId;
      }

      missingId = "rbSignStatus";
      RadioButton rbSignStatus = rootView.findViewById(R.id.rb_sign_status);
      if (rbSignStatus == null) {
        break missingId;
      }

      missingId = "rgLogin";
      RadioGroup rgLogin = rootView.findViewById(R.id.rg_login);
      if (rgLogin == null) {
        break missingId;
      }

      missingId = "tvCalibrateClickAction";
      TextView tvCalibrateClickAction = rootView.findViewById(R.id.tv_calibrate_click_action);
      if (tvCalibrateClickAction == null) {
        break missingId;
      }

      missingId = "tvTips";
      TextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      missingId = "vCover";
      View vCover = rootView.findViewById(R.id.v_cover);
      if (vCover == null) {
        break missingId;
      }

      missingId = "viewCalibrateShow";
      CommonCalibrateImageView viewCalibrateShow = rootView.findViewById(R.id.view_calibrate_show);
      if (viewCalibrateShow == null) {
        break missingId;
      }

      missingId = "webMain";
      WebView webMain = rootView.findViewById(R.id.web_main);
      if (webMain == null) {
        break missingId;
      }

      missingId = "webviewLogin";
      WebView webviewLogin = rootView.findViewById(R.id.webview_login);
      if (webviewLogin == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind is handed any other
      // root type, even after all 29 children were found.
      return new P3FragmentPreviewNewBinding((ConstraintLayout) rootView, checkboxCalibrationLine,
          constraintLayoutLeft, dir, dirdown, doorStatus, flCut, flPreview, getoffnum, getonnum,
          ivCapture, ivDef, laySign, layoutCount, linearLayout, llWebRight, p3IconView,
          p3IconViewShi, p3PreviewCaptureBtn, p3PreviewClearBtn, previewVideview, rbNormalStatus,
          rbSignStatus, rgLogin, tvCalibrateClickAction, tvTips, vCover, viewCalibrateShow, webMain,
          webviewLogin);
    }
    // Only a break reaches this line. Since lookup stops at the first null, the message names the
    // earliest missing view in the order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
