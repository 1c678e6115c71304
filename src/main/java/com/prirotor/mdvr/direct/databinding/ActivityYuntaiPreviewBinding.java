/*
 * Binds the activity_yuntai_preview layout to 31 typed view fields under a ConstraintLayout root:
 * sixteen ImageButtons, three Buttons, two TextViews, an EditText, five Guidelines, a
 * VideoSurfaceView, a RadioGroup, a HorizontalScrollView and a BoxedVertical. Instances come only
 * from bind, reached directly or through either inflate overload, and bind fills every field
 * before the private constructor runs, so no field of a constructed binding is null. The lookup
 * order in bind follows the field order and decides which absent view is reported when several are
 * missing. getRoot returns the root that bind received.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.seldetor.video.view.VideoSurfaceView;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.yuntai.BoxedVertical;

public final class ActivityYuntaiPreviewBinding implements ViewBinding {
    /**
     * Root view passed to bind. getRoot returns it with ViewBinding's View return type narrowed to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final ImageButton btnApertureDown;

    public final ImageButton btnApertureUp;

    public final Button btnCalibration;

    public final ImageButton btnDelete;

    public final ImageButton btnDown;

    public final Button btnExit;

    public final ImageButton btnFocalLengthDown;

    public final ImageButton btnFocalLengthUp;

    public final ImageButton btnInvoke;

    public final ImageButton btnLeft;

    public final ImageButton btnLightness;

    /**
     * Typed as TextView, so only TextView members are available through it. The view under id
     * btn_preset_position must be a TextView or a subclass such as Button for bind's assignment to
     * succeed.
     */
    public final TextView btnPresetPosition;

    public final Button btnPrevious;

    public final ImageButton btnRight;

    public final ImageButton btnScaleDown;

    public final ImageButton btnScaleUp;

    public final ImageButton btnSetting;

    public final ImageButton btnSpeed;

    public final ImageButton btnUp;

    public final ImageButton btnWindshieldWiper;

    /**
     * Five Guidelines named guideline and guideline3 through guideline6. They are required like
     * every other view, so removing one from the layout makes bind throw.
     */
    public final Guideline guideline;

    public final Guideline guideline3;

    public final Guideline guideline4;

    public final Guideline guideline5;

    public final Guideline guideline6;

    public final VideoSurfaceView preview;

    public final RadioGroup radioGroup;

    public final HorizontalScrollView scrollView;

    /**
     * BoxedVertical from the calibrate.yuntai package. bind only finds and stores it and sets no
     * range or value on it.
     */
    public final BoxedVertical seekbar;

    /**
     * EditText looked up from id text_preset_position. bind stores it as found, without reading or
     * setting its text.
     */
    public final EditText textPresetPosition;

    public final TextView textTip;

    /**
     * Private, so only bind creates instances, and only after every argument has been found.
     * Arguments are stored one-to-one into the public final fields.
     */
    private ActivityYuntaiPreviewBinding(ConstraintLayout rootView,
            ImageButton btnApertureDown, ImageButton btnApertureUp,
            Button btnCalibration, ImageButton btnDelete, ImageButton btnDown,
            Button btnExit, ImageButton btnFocalLengthDown,
            ImageButton btnFocalLengthUp, ImageButton btnInvoke,
            ImageButton btnLeft, ImageButton btnLightness,
            TextView btnPresetPosition, Button btnPrevious,
            ImageButton btnRight, ImageButton btnScaleDown,
            ImageButton btnScaleUp, ImageButton btnSetting,
            ImageButton btnSpeed, ImageButton btnUp,
            ImageButton btnWindshieldWiper, Guideline guideline,
            Guideline guideline3, Guideline guideline4,
            Guideline guideline5, Guideline guideline6,
            VideoSurfaceView preview, RadioGroup radioGroup,
            HorizontalScrollView scrollView, BoxedVertical seekbar,
            EditText textPresetPosition, TextView textTip) {
        this.rootView = rootView;
        this.btnApertureDown = btnApertureDown;
        this.btnApertureUp = btnApertureUp;
        this.btnCalibration = btnCalibration;
        this.btnDelete = btnDelete;
        this.btnDown = btnDown;
        this.btnExit = btnExit;
        this.btnFocalLengthDown = btnFocalLengthDown;
        this.btnFocalLengthUp = btnFocalLengthUp;
        this.btnInvoke = btnInvoke;
        this.btnLeft = btnLeft;
        this.btnLightness = btnLightness;
        this.btnPresetPosition = btnPresetPosition;
        this.btnPrevious = btnPrevious;
        this.btnRight = btnRight;
        this.btnScaleDown = btnScaleDown;
        this.btnScaleUp = btnScaleUp;
        this.btnSetting = btnSetting;
        this.btnSpeed = btnSpeed;
        this.btnUp = btnUp;
        this.btnWindshieldWiper = btnWindshieldWiper;
        this.guideline = guideline;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.preview = preview;
        this.radioGroup = radioGroup;
        this.scrollView = scrollView;
        this.seekbar = seekbar;
        this.textPresetPosition = textPresetPosition;
        this.textTip = textTip;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is unattached and gets no parent-derived layout params.
     * The caller must place getRoot() somewhere itself.
     */
    public static ActivityYuntaiPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false so the layout root, not the parent, is what gets bound. The parent
     * is used only for layout params until the explicit addView. A null parent with attachToParent
     * true throws NullPointerException at addView.
     */
    public static ActivityYuntaiPreviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_yuntai_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null rootView throws a plain NullPointerException at the first findViewById, before any
     * missing-view message can be built.
     */
    public static ActivityYuntaiPreviewBinding bind(View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its field name.
        String missingId;
        // Each failed lookup breaks out to the throw after this block. The normal path returns
        // inside the block, so reaching the throw means exactly one field, the last one assigned
        // to missingId, was absent.
        missingId: {
            missingId = "btnApertureDown";
            ImageButton btnApertureDown = rootView.findViewById(R.id.btn_aperture_down);
            if (btnApertureDown == null) {
                break missingId;
            }

            missingId = "btnApertureUp";
            ImageButton btnApertureUp = rootView.findViewById(R.id.btn_aperture_up);
            if (btnApertureUp == null) {
                break missingId;
            }

            missingId = "btnCalibration";
            Button btnCalibration = rootView.findViewById(R.id.btn_calibration);
            if (btnCalibration == null) {
                break missingId;
            }

            missingId = "btnDelete";
            ImageButton btnDelete = rootView.findViewById(R.id.btn_delete);
            if (btnDelete == null) {
                break missingId;
            }

            missingId = "btnDown";
            ImageButton btnDown = rootView.findViewById(R.id.btn_down);
            if (btnDown == null) {
                break missingId;
            }

            missingId = "btnExit";
            Button btnExit = rootView.findViewById(R.id.btn_exit);
            if (btnExit == null) {
                break missingId;
            }

            missingId = "btnFocalLengthDown";
            ImageButton btnFocalLengthDown = rootView.findViewById(R.id.btn_focal_length_down);
            if (btnFocalLengthDown == null) {
                break missingId;
            }

            missingId = "btnFocalLengthUp";
            ImageButton btnFocalLengthUp = rootView.findViewById(R.id.btn_focal_length_up);
            if (btnFocalLengthUp == null) {
                break missingId;
            }

            missingId = "btnInvoke";
            ImageButton btnInvoke = rootView.findViewById(R.id.btn_invoke);
            if (btnInvoke == null) {
                break missingId;
            }

            missingId = "btnLeft";
            ImageButton btnLeft = rootView.findViewById(R.id.btn_left);
            if (btnLeft == null) {
                break missingId;
            }

            missingId = "btnLightness";
            ImageButton btnLightness = rootView.findViewById(R.id.btn_lightness);
            if (btnLightness == null) {
                break missingId;
            }

            missingId = "btnPresetPosition";
            // findViewById is generic and takes its type from the variable, so a view of an
            // unrelated class under this id fails with ClassCastException instead of the
            // missing-view message. For example, an ImageButton under this id would fail, because
            // ImageButton is not a TextView.
            TextView btnPresetPosition = rootView.findViewById(R.id.btn_preset_position);
            if (btnPresetPosition == null) {
                break missingId;
            }

            missingId = "btnPrevious";
            Button btnPrevious = rootView.findViewById(R.id.btn_previous);
            if (btnPrevious == null) {
                break missingId;
            }

            missingId = "btnRight";
            ImageButton btnRight = rootView.findViewById(R.id.btn_right);
            if (btnRight == null) {
                break missingId;
            }

            missingId = "btnScaleDown";
            ImageButton btnScaleDown = rootView.findViewById(R.id.btn_scale_down);
            if (btnScaleDown == null) {
                break missingId;
            }

            missingId = "btnScaleUp";
            ImageButton btnScaleUp = rootView.findViewById(R.id.btn_scale_up);
            if (btnScaleUp == null) {
                break missingId;
            }

            missingId = "btnSetting";
            ImageButton btnSetting = rootView.findViewById(R.id.btn_setting);
            if (btnSetting == null) {
                break missingId;
            }

            missingId = "btnSpeed";
            ImageButton btnSpeed = rootView.findViewById(R.id.btn_speed);
            if (btnSpeed == null) {
                break missingId;
            }

            missingId = "btnUp";
            ImageButton btnUp = rootView.findViewById(R.id.btn_up);
            if (btnUp == null) {
                break missingId;
            }

            missingId = "btnWindshieldWiper";
            ImageButton btnWindshieldWiper = rootView.findViewById(R.id.btn_windshield_wiper);
            if (btnWindshieldWiper == null) {
                break missingId;
            }

            missingId = "guideline";
            Guideline guideline = rootView.findViewById(R.id.guideline);
            if (guideline == null) {
                break missingId;
            }

            missingId = "guideline3";
            Guideline guideline3 = rootView.findViewById(R.id.guideline3);
            if (guideline3 == null) {
                break missingId;
            }

            // If guideline4 were absent, guideline and guideline3 would resolve, missingId would
            // be "guideline4" when the break fires, and guideline5 onward would never be looked
            // up.
            missingId = "guideline4";
            Guideline guideline4 = rootView.findViewById(R.id.guideline4);
            if (guideline4 == null) {
                break missingId;
            }

            missingId = "guideline5";
            Guideline guideline5 = rootView.findViewById(R.id.guideline5);
            if (guideline5 == null) {
                break missingId;
            }

            missingId = "guideline6";
            Guideline guideline6 = rootView.findViewById(R.id.guideline6);
            if (guideline6 == null) {
                break missingId;
            }

            missingId = "preview";
            // The VideoSurfaceView is resolved by plain id like the other views. Any video setup
            // on it happens outside this binding.
            VideoSurfaceView preview = rootView.findViewById(R.id.preview);
            if (preview == null) {
                break missingId;
            }

            missingId = "radioGroup";
            RadioGroup radioGroup = rootView.findViewById(R.id.radioGroup);
            if (radioGroup == null) {
                break missingId;
            }

            missingId = "scrollView";
            HorizontalScrollView scrollView = rootView.findViewById(R.id.scrollView);
            if (scrollView == null) {
                break missingId;
            }

            missingId = "seekbar";
            // The declared type BoxedVertical must match the view class in the layout, or the
            // generic lookup throws ClassCastException.
            BoxedVertical seekbar = rootView.findViewById(R.id.seekbar);
            if (seekbar == null) {
                break missingId;
            }

            missingId = "textPresetPosition";
            EditText textPresetPosition = rootView.findViewById(R.id.text_preset_position);
            if (textPresetPosition == null) {
                break missingId;
            }

            missingId = "textTip";
            TextView textTip = rootView.findViewById(R.id.text_tip);
            if (textTip == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout. Arguments follow the
            // constructor's parameter order, so adding a view means inserting it in the same
            // position in both places.
            return new ActivityYuntaiPreviewBinding((ConstraintLayout) rootView, btnApertureDown, btnApertureUp,
                    btnCalibration, btnDelete, btnDown, btnExit, btnFocalLengthDown, btnFocalLengthUp, btnInvoke,
                    btnLeft, btnLightness, btnPresetPosition, btnPrevious, btnRight, btnScaleDown, btnScaleUp,
                    btnSetting, btnSpeed, btnUp, btnWindshieldWiper, guideline, guideline3, guideline4, guideline5,
                    guideline6, preview, radioGroup, scrollView, seekbar, textPresetPosition, textTip);
        }
        // Reports the field name, not the resource id. For example, a layout missing
        // btn_windshield_wiper produces "Missing required view with ID: btnWindshieldWiper".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
