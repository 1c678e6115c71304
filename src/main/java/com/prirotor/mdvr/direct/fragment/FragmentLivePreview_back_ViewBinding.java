/*
 * Binds the views of a FragmentLivePreview_back layout to the fragment's fields and wires four
 * click handlers, following ButterKnife's binding pattern. The constructor first lets the base
 * binding bind the inherited fields. It then looks up each view by id, casts those declared as
 * concrete widgets, and attaches debouncing click listeners that call preViewRec, preViewMark,
 * preViewStop and preViewToCalibrate on the fragment. The clicked views are kept in fields so
 * unbind can detach their listeners. unbind undoes all of this: it drops the target reference,
 * nulls every bound field, removes the listeners and finally lets the base binding clear its own
 * fields.
 */
package com.prirotor.mdvr.direct.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class FragmentLivePreview_back_ViewBinding extends BasePreFragment_ViewBinding {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private FragmentLivePreview_back target;

  /**
   * The four views that received click listeners, held only so unbind can remove those listeners
   * later.
   */
  private View recClickView;
  private View markClickView;
  private View stopClickView;
  private View calibrateClickView;

  public FragmentLivePreview_back_ViewBinding(final FragmentLivePreview_back target, View source) {
    // The base binding runs first, so fields inherited from the base fragment are bound before
    // this class's own fields.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredViewAsType call looks up the id in source and casts the view to the given
    // class. If the view is missing or of another type, ButterKnife throws an exception whose
    // message uses the quoted description to name the field.
    target.mPreviewControllerFrameLayout = Utils.findRequiredViewAsType(source, R.id.preview_controller_framelayout, "field 'mPreviewControllerFrameLayout'", FrameLayout.class);
    // Colority, contrast, saturation and light each bind the same four views: a containing layout,
    // a seek bar, a value text and an icon.
    target.mColorityLinearLayout = Utils.findRequiredViewAsType(source, R.id.colority_linearlayout, "field 'mColorityLinearLayout'", LinearLayout.class);
    target.mColoritySeekBar = Utils.findRequiredViewAsType(source, R.id.colority_seekbar, "field 'mColoritySeekBar'", SeekBar.class);
    target.mColorityTextView = Utils.findRequiredViewAsType(source, R.id.colority_textview, "field 'mColorityTextView'", TextView.class);
    target.mColorityImageView = Utils.findRequiredViewAsType(source, R.id.colority_imageview, "field 'mColorityImageView'", ImageView.class);
    target.mContrastLinearLayout = Utils.findRequiredViewAsType(source, R.id.contrast_linearlayout, "field 'mContrastLinearLayout'", LinearLayout.class);
    target.mContrastSeekBar = Utils.findRequiredViewAsType(source, R.id.contrast_seekbar, "field 'mContrastSeekBar'", SeekBar.class);
    target.mContrastTextView = Utils.findRequiredViewAsType(source, R.id.contrast_textview, "field 'mContrastTextView'", TextView.class);
    target.mContrastImageView = Utils.findRequiredViewAsType(source, R.id.contrast_imageview, "field 'mContrastImageView'", ImageView.class);
    target.mSaturationLinearLayout = Utils.findRequiredViewAsType(source, R.id.saturation_linearlayout, "field 'mSaturationLinearLayout'", LinearLayout.class);
    target.mSaturationSeekbar = Utils.findRequiredViewAsType(source, R.id.saturation_seekbar, "field 'mSaturationSeekbar'", SeekBar.class);
    target.mSaturationTextView = Utils.findRequiredViewAsType(source, R.id.saturation_textview, "field 'mSaturationTextView'", TextView.class);
    target.mSaturationImageView = Utils.findRequiredViewAsType(source, R.id.saturation_imageview, "field 'mSaturationImageView'", ImageView.class);
    target.mLightLinearLayout = Utils.findRequiredViewAsType(source, R.id.light_linearlayout, "field 'mLightLinearLayout'", LinearLayout.class);
    target.mLightSeekBar = Utils.findRequiredViewAsType(source, R.id.light_seekbar, "field 'mLightSeekBar'", SeekBar.class);
    target.mLightTextView = Utils.findRequiredViewAsType(source, R.id.light_textview, "field 'mLightTextView'", TextView.class);
    target.mLightImageView = Utils.findRequiredViewAsType(source, R.id.light_imageview, "field 'mLightImageView'", ImageView.class);
    // The voice and guide-line rows each bind a layout, an icon and a label. The two camera switch
    // rows below bind a layout and a label each.
    target.mPreviewLeftVoiceRelativeLayout = Utils.findRequiredViewAsType(source, R.id.preview_left_voice_on_relativeLayout, "field 'mPreviewLeftVoiceRelativeLayout'", RelativeLayout.class);
    target.mPreviewLeftVoiceImageView = Utils.findRequiredViewAsType(source, R.id.preview_left_voice_on_imageview, "field 'mPreviewLeftVoiceImageView'", ImageView.class);
    target.mPreviewLeftVoiceTextView = Utils.findRequiredViewAsType(source, R.id.preview_left_voice_textview, "field 'mPreviewLeftVoiceTextView'", TextView.class);
    target.mPreviewLeftGuideLineRelativeLayout = Utils.findRequiredViewAsType(source, R.id.preview_left_guide_on_relativeLayout, "field 'mPreviewLeftGuideLineRelativeLayout'", RelativeLayout.class);
    target.mPreviewLeftGuideLineImageView = Utils.findRequiredViewAsType(source, R.id.preview_left_guideline_on_imageview, "field 'mPreviewLeftGuideLineImageView'", ImageView.class);
    target.mPreviewLeftGuideLineTextView = Utils.findRequiredViewAsType(source, R.id.preview_left_guideline_textview, "field 'mPreviewLeftGuideLineTextView'", TextView.class);
    target.mChannelOneCamSwitchLayout = Utils.findRequiredViewAsType(source, R.id.preview_left_cam_switch12_relativeLayout, "field 'mChannelOneCamSwitchLayout'", RelativeLayout.class);
    target.mChannelOneCamSwitchTesxtview = Utils.findRequiredViewAsType(source, R.id.preview_left_cam_switch12_textview, "field 'mChannelOneCamSwitchTesxtview'", TextView.class);
    target.mChannelTwoCamSwitchLayout = Utils.findRequiredViewAsType(source, R.id.preview_left_cam_switch34_relativeLayout, "field 'mChannelTwoCamSwitchLayout'", RelativeLayout.class);
    target.mChannelTwoCamSwitchTesxtview = Utils.findRequiredViewAsType(source, R.id.preview_left_cam_switch34_textview, "field 'mChannelTwoCamSwitchTesxtview'", TextView.class);
    target.mEditBtn = Utils.findRequiredViewAsType(source, R.id.preview_controller_edit_btn, "field 'mEditBtn'", Button.class);
    // These fields are typed as plain View, so findRequiredView is used with no cast.
    target.mOverlayControlLayout = Utils.findRequiredView(source, R.id.layout_overlay_control, "field 'mOverlayControlLayout'");
    target.aiCalibrationLayout = Utils.findRequiredView(source, R.id.preview_left_ai_calibration_relativeLayout, "field 'aiCalibrationLayout'");
    target.mPreviewLeftRecRelativeLayout = Utils.findRequiredView(source, R.id.preview_left_rec_relativeLayout, "field 'mPreviewLeftRecRelativeLayout'");
    target.mPreviewLeftMarkRelativeLayout = Utils.findRequiredView(source, R.id.preview_left_mark_relativeLayout, "field 'mPreviewLeftMarkRelativeLayout'");
    target.mPreviewLeftStopRelativeLayout = Utils.findRequiredView(source, R.id.preview_left_stop_relativeLayout, "field 'mPreviewLeftStopRelativeLayout'");
    target.mPreviewLeftCalibrateRelativeLayout = Utils.findRequiredView(source, R.id.preview_left_calibrate_relativeLayout, "field 'mPreviewLeftCalibrateRelativeLayout'");
    target.mLoadingView = Utils.findRequiredView(source, R.id.preview_progressBar, "field 'mLoadingView'");
    target.mPreviewLeftGpsOsdRelativeLayout = Utils.findRequiredView(source, R.id.preview_left_gps_osd_relativeLayout, "field 'mPreviewLeftGpsOsdRelativeLayout'");
    // Rec, mark and stop follow one pattern: find the view once, cast it into the button field,
    // keep it for unbind, then attach a listener. The description names both the field and the
    // method, so an error for a missing id mentions both.
    view = Utils.findRequiredView(source, R.id.btn_preview_left_rec, "field 'mRecButton' and method 'preViewRec'");
    target.mRecButton = Utils.castView(view, R.id.btn_preview_left_rec, "field 'mRecButton'", Button.class);
    recClickView = view;
    // DebouncingOnClickListener lets doClick run for one click and ignores further clicks until
    // the main thread has handled it, so a quick double tap calls preViewRec once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preViewRec(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_preview_left_mark, "field 'mMarkButton' and method 'preViewMark'");
    target.mMarkButton = Utils.castView(view, R.id.btn_preview_left_mark, "field 'mMarkButton'", Button.class);
    markClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preViewMark(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_preview_left_stop, "field 'mStopButton' and method 'preViewStop'");
    target.mStopButton = Utils.castView(view, R.id.btn_preview_left_stop, "field 'mStopButton'", Button.class);
    stopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preViewStop(p0);
      }
    });
    // mTextFps and mLiveDialogView are only bound and get no handlers.
    target.mTextFps = Utils.findRequiredViewAsType(source, R.id.text_fps, "field 'mTextFps'", TextView.class);
    target.mLiveDialogView = Utils.findRequiredView(source, R.id.live_progressBar, "field 'mLiveDialogView'");
    // The calibrate layout, bound as a field above, also gets the preViewToCalibrate click handler.
    view = Utils.findRequiredView(source, R.id.preview_left_calibrate_relativeLayout, "method 'preViewToCalibrate'");
    // This view is now referenced by both mPreviewLeftCalibrateRelativeLayout and
    // calibrateClickView, and unbind clears each reference separately.
    calibrateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preViewToCalibrate(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentLivePreview_back target = this.target;
    // A second call throws because the first call already nulled target. The local copy keeps the
    // fragment reachable for the clearing below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the fragment keeps no views once its layout
    // is gone.
    target.mPreviewControllerFrameLayout = null;
    target.mColorityLinearLayout = null;
    target.mColoritySeekBar = null;
    target.mColorityTextView = null;
    target.mColorityImageView = null;
    target.mContrastLinearLayout = null;
    target.mContrastSeekBar = null;
    target.mContrastTextView = null;
    target.mContrastImageView = null;
    target.mSaturationLinearLayout = null;
    target.mSaturationSeekbar = null;
    target.mSaturationTextView = null;
    target.mSaturationImageView = null;
    target.mLightLinearLayout = null;
    target.mLightSeekBar = null;
    target.mLightTextView = null;
    target.mLightImageView = null;
    target.mPreviewLeftVoiceRelativeLayout = null;
    target.mPreviewLeftVoiceImageView = null;
    target.mPreviewLeftVoiceTextView = null;
    target.mPreviewLeftGuideLineRelativeLayout = null;
    target.mPreviewLeftGuideLineImageView = null;
    target.mPreviewLeftGuideLineTextView = null;
    target.mChannelOneCamSwitchLayout = null;
    target.mChannelOneCamSwitchTesxtview = null;
    target.mChannelTwoCamSwitchLayout = null;
    target.mChannelTwoCamSwitchTesxtview = null;
    target.mEditBtn = null;
    target.mOverlayControlLayout = null;
    target.aiCalibrationLayout = null;
    target.mPreviewLeftRecRelativeLayout = null;
    target.mPreviewLeftMarkRelativeLayout = null;
    target.mPreviewLeftStopRelativeLayout = null;
    target.mPreviewLeftCalibrateRelativeLayout = null;
    target.mLoadingView = null;
    target.mPreviewLeftGpsOsdRelativeLayout = null;
    target.mRecButton = null;
    target.mMarkButton = null;
    target.mStopButton = null;
    target.mTextFps = null;
    target.mLiveDialogView = null;

    // The listeners are removed from the kept views because each one captures target and would
    // otherwise still call into the fragment.
    recClickView.setOnClickListener(null);
    recClickView = null;
    markClickView.setOnClickListener(null);
    markClickView = null;
    stopClickView.setOnClickListener(null);
    stopClickView = null;
    calibrateClickView.setOnClickListener(null);
    calibrateClickView = null;

    // The base binding is cleared last, the reverse of the constructor order.
    super.unbind();
  }
}
