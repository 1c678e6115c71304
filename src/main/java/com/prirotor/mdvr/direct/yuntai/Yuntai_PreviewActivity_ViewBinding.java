/*
 * Binds the preview screen's widgets to fields on a Yuntai_PreviewActivity and routes their clicks
 * to its handlers, then releases those bindings again. The constructor looks up each view by
 * resource id under a root view, casts it into the activity's field where there is one, and
 * attaches a click listener. Buttons in the first group forward to onViewClicked and the rest
 * forward to onViewClicked2. The only shared state is the target reference plus one retained
 * reference per clickable view. unbind() uses these to detach every listener and null every field,
 * and it may run only once per binding.
 */
package com.prirotor.mdvr.direct.yuntai;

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
 * Implements butterknife's Unbinder so the activity can hold this object and call unbind() when it
 * tears down its views.
 */
public class Yuntai_PreviewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null once unbind() has run, and unbind() uses that to detect a
   * second call.
   */
  private Yuntai_PreviewActivity target;

  /**
   * Each of these 21 fields keeps the view that received a click listener, so unbind() can clear
   * that listener. Views bound only to a handler method, such as the aperture buttons, have no
   * field on the activity and are reachable only through these.
   */
  private View btnExitView;
  private View btnPreviousView;
  private View btnNextView;
  private View btnLightView;
  private View btnWindshieldWiperView;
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
   * Uses the window's decor view as the search root, so every id below must be present somewhere
   * in the activity's content at construction time, normally after setContentView.
   */
  public Yuntai_PreviewActivity_ViewBinding(Yuntai_PreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. If an id is absent, or a view has a different type than its
   * field, the butterknife Utils call throws an IllegalStateException naming the field or method
   * from the description string. Construction then aborts part-way, with earlier fields already
   * assigned.
   */
  public Yuntai_PreviewActivity_ViewBinding(final Yuntai_PreviewActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view. It is copied into the matching field before
    // the next lookup overwrites it.
    View view;
    // Views that only need a field and no click handler are found and cast in one step with
    // findRequiredViewAsType.
    target.mVideoSurfaceView = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mVideoSurfaceView'", VideoSurfaceView.class);
    target.mGuideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'mGuideline'", Guideline.class);
    // Clickable views with a field take two steps: findRequiredView fetches the view, then
    // castView checks its type before it is stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    btnExitView = view;
    // butterknife's DebouncingOnClickListener shares one enabled flag across all its instances.
    // After one click is delivered, further clicks on any bound view are dropped until the main
    // thread re-enables the flag. A quick double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through unchanged, so the handler tells the buttons apart by
        // that view, for example by its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onViewClicked'");
    target.mBtnPrevious = Utils.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
    btnPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The view with id btn_calibration is the one stored in mBtnNext and kept in btnNextView.
    view = Utils.findRequiredView(source, R.id.btn_calibration, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_calibration, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The scroll view, radio group and seekbar get fields only and no listener, so unbind() nulls
    // them but has no listener to detach.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", HorizontalScrollView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    // BoxedVertical is used with no import, so it resolves from this same package.
    target.mVerticalSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mVerticalSeekbar'", BoxedVertical.class);
    // From here on, every listener forwards to onViewClicked2 rather than onViewClicked, so the
    // two handlers split the screen's controls between them.
    view = Utils.findRequiredView(source, R.id.btn_lightness, "field 'mBtnLight' and method 'onViewClicked2'");
    target.mBtnLight = Utils.castView(view, R.id.btn_lightness, "field 'mBtnLight'", ImageButton.class);
    btnLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked2(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_windshield_wiper, "field 'mBtnWindshildwiper' and method 'onViewClicked2'");
    target.mBtnWindshildwiper = Utils.castView(view, R.id.btn_windshield_wiper, "field 'mBtnWindshildwiper'", ImageButton.class);
    btnWindshieldWiperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked2(clicked);
      }
    });
    // The preset-position EditText also gets a debounced click listener, so tapping the text field
    // reaches onViewClicked2 like the buttons do.
    view = Utils.findRequiredView(source, R.id.text_preset_position, "field 'mTextPresetPosition' and method 'onViewClicked2'");
    target.mTextPresetPosition = Utils.castView(view, R.id.text_preset_position, "field 'mTextPresetPosition'", EditText.class);
    textPresetPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked2(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'mBtnLeft' and method 'onViewClicked2'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_left, "field 'mBtnLeft'", ImageButton.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked2(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_up, "field 'mBtnUp' and method 'onViewClicked2'");
    target.mBtnUp = Utils.castView(view, R.id.btn_up, "field 'mBtnUp'", ImageButton.class);
    btnUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked2(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'mBtnRight' and method 'onViewClicked2'");
    target.mBtnRight = Utils.castView(view, R.id.btn_right, "field 'mBtnRight'", ImageButton.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked2(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_down, "field 'mBtnDown' and method 'onViewClicked2'");
    target.mBtnDown = Utils.castView(view, R.id.btn_down, "field 'mBtnDown'", ImageButton.class);
    btnDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked2(clicked);
      }
    });
    // From here on, the views have no field on the activity. They are looked up only to attach the
    // onViewClicked2 listener, and the description string names only the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.btn_aperture_up, "method 'onViewClicked2'");
    btnApertureUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked2(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_aperture_down, "method 'onViewClicked2'");
    btnApertureDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked2(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_focal_length_up, "method 'onViewClicked2'");
    btnFocalLengthUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked2(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_focal_length_down, "method 'onViewClicked2'");
    btnFocalLengthDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked2(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scale_up, "method 'onViewClicked2'");
    btnScaleUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked2(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scale_down, "method 'onViewClicked2'");
    btnScaleDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked2(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_preset_position, "method 'onViewClicked2'");
    btnPresetPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked2(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onViewClicked2'");
    btnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked2(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invoke, "method 'onViewClicked2'");
    btnInvokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked2(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked2'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked2(clicked);
      }
    });
    // This is the last clickable binding. The constructor attaches 21 listeners in total: 3
    // forward to onViewClicked and 18 to onViewClicked2.
    view = Utils.findRequiredView(source, R.id.btn_speed, "method 'onViewClicked2'");
    btnSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked2(clicked);
      }
    });
  }

  /**
   * The activity should call this once, when its views go away, so that neither this object nor
   * the views keep the activity reachable through the listeners.
   */
  @Override
  public void unbind() {
    Yuntai_PreviewActivity target = this.target;
    // A second call, or a call after a failed teardown cleared target, fails here before any field
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call is rejected even if a later step
    // throws.
    this.target = null;

    // The 15 fields the constructor set on the activity are nulled here. Any activity code that
    // reads them after unbind() must handle null.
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

    // Each listener is set to null before the reference is dropped. Without this, the view would
    // keep the anonymous listener, and through it the activity, reachable for as long as the view
    // lives.
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnLightView.setOnClickListener(null);
    btnLightView = null;
    btnWindshieldWiperView.setOnClickListener(null);
    btnWindshieldWiperView = null;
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
    // This is the last of the 21 retained views. It mirrors the constructor's order, so any
    // binding added there needs a matching pair of lines here.
    btnSpeedView.setOnClickListener(null);
    btnSpeedView = null;
  }
}
