/*
 * Connects Yuntai_PreviewActivity to its layout. Each required view is looked up by id, cast to
 * the declared field type and stored in the activity. Clickable views get a debounced listener
 * that forwards to onViewClicked (exit, previous, capture) or onViewClicked2 (all other controls).
 * Every view that gets a listener is also kept in a private field, so unbind can detach it later.
 * unbind nulls the activity's view fields and the listener references, and a second call throws.
 */
package com.prirotor.mdvr.direct.calibrate.yuntai;

import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.R;

/**
 * One instance per bound activity; target is its only link back and unbind clears it.
 */
public class Yuntai_PreviewActivity_ViewBinding implements Unbinder {
  private Yuntai_PreviewActivity target;

  /**
   * Kept so unbind can remove the click listeners; several of these views have no field in the
   * activity.
   */
  private View btnExitView;
  private View btnPreviousView;
  private View btnNextView;
  private View btnLightView;
  private View btnWindshildwiperView;
  /**
   * The preset text field also gets a click listener, so tapping it calls onViewClicked2 with its
   * id.
   */
  private View textPresetPositionView;
  private View btnLeftView;
  private View btnUpView;
  private View btnRightView;
  private View btnDownView;
  private View btnApertureUpView;
  private View btnApertureDownView;
  private View btnFocalLengthUpView;
  private View btnFocalLengthDownView;
  private View btnScaleUpView;
  private View btnScaleDownView;
  private View btnPresetPositionView;
  private View btnSettingView;
  private View btnInvokeView;
  private View btnDeleteView;
  private View btnSpeedView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  public Yuntai_PreviewActivity_ViewBinding(Yuntai_PreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up under source; a missing id or wrong type throws, and the quoted
   * description names the field or method in that error message.
   */
  public Yuntai_PreviewActivity_ViewBinding(final Yuntai_PreviewActivity target, View source) {
    this.target = target;

    View view;
    // R.id.preview fills mVideoSurfaceView, which initViews hands to the base class.
    target.mVideoSurfaceView = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mVideoSurfaceView'", VideoSurfaceView.class);
    target.mGuideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'mGuideline'", Guideline.class);
    // Each binding below follows the same steps: find the view, cast it into the activity field,
    // keep the view here, then attach the listener.
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    btnExitView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // debounced, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onViewClicked'");
    target.mBtnPrevious = Utils.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
    btnPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The capture button has layout id btn_calibration but fills mBtnNext, so onViewClicked
    // receives btn_calibration as the id.
    view = Utils.findRequiredView(source, R.id.btn_calibration, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_calibration, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", HorizontalScrollView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    // R.id.seekbar must be a BoxedVertical; it is the vertical speed slider.
    target.mVerticalSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mVerticalSeekbar'", BoxedVertical.class);
    // From here on, clicks go to onViewClicked2 instead of onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_lightness, "field 'mBtnLight' and method 'onViewClicked2'");
    target.mBtnLight = Utils.castView(view, R.id.btn_lightness, "field 'mBtnLight'", ImageButton.class);
    btnLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_windshield_wiper, "field 'mBtnWindshildwiper' and method 'onViewClicked2'");
    target.mBtnWindshildwiper = Utils.castView(view, R.id.btn_windshield_wiper, "field 'mBtnWindshildwiper'", ImageButton.class);
    btnWindshildwiperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_preset_position, "field 'mTextPresetPosition' and method 'onViewClicked2'");
    target.mTextPresetPosition = Utils.castView(view, R.id.text_preset_position, "field 'mTextPresetPosition'", EditText.class);
    textPresetPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // Direction buttons get this click listener as well as the touch listener set in initViews;
    // that touch listener returns false, so both run.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'mBtnLeft' and method 'onViewClicked2'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_left, "field 'mBtnLeft'", ImageButton.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_up, "field 'mBtnUp' and method 'onViewClicked2'");
    target.mBtnUp = Utils.castView(view, R.id.btn_up, "field 'mBtnUp'", ImageButton.class);
    btnUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'mBtnRight' and method 'onViewClicked2'");
    target.mBtnRight = Utils.castView(view, R.id.btn_right, "field 'mBtnRight'", ImageButton.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_down, "field 'mBtnDown' and method 'onViewClicked2'");
    target.mBtnDown = Utils.castView(view, R.id.btn_down, "field 'mBtnDown'", ImageButton.class);
    btnDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // These controls are bound only to the method, so the activity has no field for them and the
    // view reference lives only here.
    view = Utils.findRequiredView(source, R.id.btn_aperture_up, "method 'onViewClicked2'");
    btnApertureUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_aperture_down, "method 'onViewClicked2'");
    btnApertureDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_focal_length_up, "method 'onViewClicked2'");
    btnFocalLengthUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_focal_length_down, "method 'onViewClicked2'");
    btnFocalLengthDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scale_up, "method 'onViewClicked2'");
    btnScaleUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scale_down, "method 'onViewClicked2'");
    btnScaleDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // btn_preset_position has no case in onViewClicked2, so its click only hides the slider and
    // sets the channel.
    view = Utils.findRequiredView(source, R.id.btn_preset_position, "method 'onViewClicked2'");
    btnPresetPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // Setting, invoke and delete all read the preset text field inside onViewClicked2.
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onViewClicked2'");
    btnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invoke, "method 'onViewClicked2'");
    btnInvokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked2'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // The speed button toggles the slider through onViewClicked2.
    view = Utils.findRequiredView(source, R.id.btn_speed, "method 'onViewClicked2'");
    btnSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
  }

  /**
   * Releases the activity: target is cleared first so a repeated call fails on the check, then
   * every view field and listener is dropped.
   */
  @Override
  public void unbind() {
    Yuntai_PreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views that have activity fields are nulled here; the method-only views have none.
    target.mVideoSurfaceView = null;
    target.mGuideline = null;
    target.mBtnExit = null;
    target.mBtnPrevious = null;
    target.mBtnNext = null;
    target.mScrollView = null;
    target.mRadioGroup = null;
    target.mVerticalSeekbar = null;
    target.mBtnLight = null;
    target.mBtnWindshildwiper = null;
    target.mTextPresetPosition = null;
    target.mBtnLeft = null;
    target.mBtnUp = null;
    target.mBtnRight = null;
    target.mBtnDown = null;

    // Each listener captures target, so clearing them drops those references to the activity.
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnLightView.setOnClickListener(null);
    btnLightView = null;
    btnWindshildwiperView.setOnClickListener(null);
    btnWindshildwiperView = null;
    textPresetPositionView.setOnClickListener(null);
    textPresetPositionView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnUpView.setOnClickListener(null);
    btnUpView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    btnDownView.setOnClickListener(null);
    btnDownView = null;
    btnApertureUpView.setOnClickListener(null);
    btnApertureUpView = null;
    btnApertureDownView.setOnClickListener(null);
    btnApertureDownView = null;
    btnFocalLengthUpView.setOnClickListener(null);
    btnFocalLengthUpView = null;
    btnFocalLengthDownView.setOnClickListener(null);
    btnFocalLengthDownView = null;
    btnScaleUpView.setOnClickListener(null);
    btnScaleUpView = null;
    btnScaleDownView.setOnClickListener(null);
    btnScaleDownView = null;
    btnPresetPositionView.setOnClickListener(null);
    btnPresetPositionView = null;
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
    btnInvokeView.setOnClickListener(null);
    btnInvokeView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnSpeedView.setOnClickListener(null);
    btnSpeedView = null;
  }
}
