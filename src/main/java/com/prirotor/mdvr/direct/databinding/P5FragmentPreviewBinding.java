/*
 * Turns the p5_fragment_preview layout into an object that holds its NestedScrollView root and
 * typed, non-null references to twenty-seven of its views. Callers either inflate the layout
 * through one of the two inflate methods or pass an already inflated view to bind. Both paths end
 * in bind, which looks up every view by id and is the only caller of the private constructor. If
 * any looked-up view is absent, bind throws instead of returning a partial object, so every public
 * field of a returned instance is set.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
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
import com.prirotor.mdvr.direct.p5common.P5EditImageView;
import com.prirotor.mdvr.direct.p5common.TWebView;

public final class P5FragmentPreviewBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the view it is given to NestedScrollView, so the layout's
     * root element must be that type. Otherwise bind fails with ClassCastException, and only after
     * all the child lookups have succeeded.
     */
    private final NestedScrollView rootView;

    public final Button btnP5InputParam;

    public final ImageButton btnSpinnerMode;

    public final CheckBox checkboxCalibrationLine;

    public final CheckBox checkboxDetectionRectangle;

    public final ConstraintLayout constraintLayout;

    public final ImageView dir;

    public final TextView dirdown;

    public final TextView doorStatus;

    public final FrameLayout frameLayout;

    public final TextView getoffnum;

    public final TextView getonnum;

    /**
     * A ConstraintLayout Group: its visibility setting applies to the views it references in the
     * layout, so changing it affects several views at once.
     */
    public final Group groupP5Door;

    public final LinearLayout layoutCount;

    public final LinearLayout linearLayout;

    public final P5EditImageView p5CaptureImageview;

    public final IconView p5IconView;

    public final Button p5PreviewCaptureBtn;

    public final Button p5PreviewClearBtn;

    public final Button p5PreviewDownloadBtn;

    public final Button p5PreviewSaveBtn;

    /**
     * This field, p5CaptureImageview, p5IconView and webview are cast straight from findViewById.
     * The view with each id must be an instance of the declared class or a subclass, or bind
     * throws ClassCastException instead of the missing-view exception.
     */
    public final VideoSurfaceView p5PreviewSurfaceView;

    public final Spinner spinnerMode;

    public final TextView text1;

    public final TextView tvP5Door;

    public final TextView tvP5DoorTitle;

    public final TextView tvP5PreviewTip;

    public final TWebView webview;

    /**
     * Private so that instances come only from bind, which passes each argument only after
     * checking it against null; no check is repeated here.
     */
    private P5FragmentPreviewBinding(NestedScrollView rootView, Button btnP5InputParam,
            ImageButton btnSpinnerMode, CheckBox checkboxCalibrationLine,
            CheckBox checkboxDetectionRectangle, ConstraintLayout constraintLayout,
            ImageView dir, TextView dirdown, TextView doorStatus,
            FrameLayout frameLayout, TextView getoffnum, TextView getonnum,
            Group groupP5Door, LinearLayout layoutCount, LinearLayout linearLayout,
            P5EditImageView p5CaptureImageview, IconView p5IconView,
            Button p5PreviewCaptureBtn, Button p5PreviewClearBtn,
            Button p5PreviewDownloadBtn, Button p5PreviewSaveBtn,
            VideoSurfaceView p5PreviewSurfaceView, Spinner spinnerMode, TextView text1,
            TextView tvP5Door, TextView tvP5DoorTitle, TextView tvP5PreviewTip,
            TWebView webview) {
        this.rootView = rootView;
        this.btnP5InputParam = btnP5InputParam;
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
        this.groupP5Door = groupP5Door;
        this.layoutCount = layoutCount;
        this.linearLayout = linearLayout;
        this.p5CaptureImageview = p5CaptureImageview;
        this.p5IconView = p5IconView;
        this.p5PreviewCaptureBtn = p5PreviewCaptureBtn;
        this.p5PreviewClearBtn = p5PreviewClearBtn;
        this.p5PreviewDownloadBtn = p5PreviewDownloadBtn;
        this.p5PreviewSaveBtn = p5PreviewSaveBtn;
        this.p5PreviewSurfaceView = p5PreviewSurfaceView;
        this.spinnerMode = spinnerMode;
        this.text1 = text1;
        this.tvP5Door = tvP5Door;
        this.tvP5DoorTitle = tvP5DoorTitle;
        this.tvP5PreviewTip = tvP5PreviewTip;
        this.webview = webview;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's layout parameters are not resolved against a container and
     * the view is left unattached; the caller must add it to a hierarchy itself.
     */
    public static P5FragmentPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static P5FragmentPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can build layout parameters that match it.
        // Attaching is still done by hand below: an attaching inflate returns the parent, and bind
        // needs the new root itself.
        View root = inflater.inflate(R.layout.p5_fragment_preview, parent, false);
        // With attachToParent true and a null parent, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches only the freshly inflated root. Views elsewhere in the parent that reuse
        // these ids are therefore never picked up.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds the listed ids, not only one made by inflate;
     * findViewById checks the view itself and its descendants. Because the lookups run in a fixed
     * order, that order decides which name is reported when several views are missing.
     */
    public static P5FragmentPreviewBinding bind(View rootView) {
        // Name of the first required view that is missing from the layout
        String missingName;
        // The labelled block lets each failed lookup jump straight to the throw at the end, with
        // missingName still holding the name assigned just before that lookup.
        missingId: {
            // Example: if the layout has btn_p5_input_param but lacks btn_spinner_mode, the second
            // check breaks out while missingName is btnSpinnerMode. The exception message then
            // reads "Missing required view with ID: btnSpinnerMode".
            missingName = "btnP5InputParam";
            Button btnP5InputParam = (Button) rootView.findViewById(R.id.btn_p5_input_param);
            if (btnP5InputParam == null) {
                break missingId;
            }

            missingName = "btnSpinnerMode";
            ImageButton btnSpinnerMode = (ImageButton) rootView.findViewById(R.id.btn_spinner_mode);
            if (btnSpinnerMode == null) {
                break missingId;
            }

            missingName = "checkboxCalibrationLine";
            CheckBox checkboxCalibrationLine = (CheckBox) rootView.findViewById(R.id.checkbox_calibration_line);
            if (checkboxCalibrationLine == null) {
                break missingId;
            }

            missingName = "checkboxDetectionRectangle";
            CheckBox checkboxDetectionRectangle = (CheckBox) rootView.findViewById(R.id.checkbox_detection_rectangle);
            if (checkboxDetectionRectangle == null) {
                break missingId;
            }

            missingName = "constraintLayout";
            // The fully qualified R names the same class as the imported R, so this lookup behaves
            // exactly like the others.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(com.prirotor.mdvr.direct.R.id.constraintLayout);
            if (constraintLayout == null) {
                break missingId;
            }

            missingName = "dir";
            ImageView dir = (ImageView) rootView.findViewById(R.id.dir);
            if (dir == null) {
                break missingId;
            }

            missingName = "dirdown";
            TextView dirdown = (TextView) rootView.findViewById(R.id.dirdown);
            if (dirdown == null) {
                break missingId;
            }

            missingName = "doorStatus";
            TextView doorStatus = (TextView) rootView.findViewById(R.id.door_status);
            if (doorStatus == null) {
                break missingId;
            }

            missingName = "frameLayout";
            FrameLayout frameLayout = (FrameLayout) rootView.findViewById(R.id.frameLayout);
            if (frameLayout == null) {
                break missingId;
            }

            missingName = "getoffnum";
            TextView getoffnum = (TextView) rootView.findViewById(R.id.getoffnum);
            if (getoffnum == null) {
                break missingId;
            }

            missingName = "getonnum";
            TextView getonnum = (TextView) rootView.findViewById(R.id.getonnum);
            if (getonnum == null) {
                break missingId;
            }

            missingName = "groupP5Door";
            Group groupP5Door = (Group) rootView.findViewById(R.id.group_p5_door);
            if (groupP5Door == null) {
                break missingId;
            }

            missingName = "layoutCount";
            LinearLayout layoutCount = (LinearLayout) rootView.findViewById(R.id.layout_count);
            if (layoutCount == null) {
                break missingId;
            }

            missingName = "linearLayout";
            LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout);
            if (linearLayout == null) {
                break missingId;
            }

            missingName = "p5CaptureImageview";
            P5EditImageView p5CaptureImageview = (P5EditImageView) rootView.findViewById(R.id.p5_capture_imageview);
            if (p5CaptureImageview == null) {
                break missingId;
            }

            missingName = "p5IconView";
            IconView p5IconView = (IconView) rootView.findViewById(R.id.p5_icon_view);
            if (p5IconView == null) {
                break missingId;
            }

            missingName = "p5PreviewCaptureBtn";
            Button p5PreviewCaptureBtn = (Button) rootView.findViewById(R.id.p5_preview_capture_btn);
            if (p5PreviewCaptureBtn == null) {
                break missingId;
            }

            missingName = "p5PreviewClearBtn";
            Button p5PreviewClearBtn = (Button) rootView.findViewById(R.id.p5_preview_clear_btn);
            if (p5PreviewClearBtn == null) {
                break missingId;
            }

            missingName = "p5PreviewDownloadBtn";
            Button p5PreviewDownloadBtn = (Button) rootView.findViewById(R.id.p5_preview_download_btn);
            if (p5PreviewDownloadBtn == null) {
                break missingId;
            }

            missingName = "p5PreviewSaveBtn";
            Button p5PreviewSaveBtn = (Button) rootView.findViewById(R.id.p5_preview_save_btn);
            if (p5PreviewSaveBtn == null) {
                break missingId;
            }

            missingName = "p5PreviewSurfaceView";
            VideoSurfaceView p5PreviewSurfaceView = (VideoSurfaceView) rootView.findViewById(R.id.p5_preview_surface_view);
            if (p5PreviewSurfaceView == null) {
                break missingId;
            }

            missingName = "spinnerMode";
            Spinner spinnerMode = (Spinner) rootView.findViewById(R.id.spinner_mode);
            if (spinnerMode == null) {
                break missingId;
            }

            missingName = "text1";
            TextView text1 = (TextView) rootView.findViewById(R.id.text_1);
            if (text1 == null) {
                break missingId;
            }

            missingName = "tvP5Door";
            TextView tvP5Door = (TextView) rootView.findViewById(R.id.tv_p5_door);
            if (tvP5Door == null) {
                break missingId;
            }

            missingName = "tvP5DoorTitle";
            TextView tvP5DoorTitle = (TextView) rootView.findViewById(R.id.tv_p5_door_title);
            if (tvP5DoorTitle == null) {
                break missingId;
            }

            missingName = "tvP5PreviewTip";
            TextView tvP5PreviewTip = (TextView) rootView.findViewById(R.id.tv_p5_preview_tip);
            if (tvP5PreviewTip == null) {
                break missingId;
            }

            missingName = "webview";
            TWebView webview = (TWebView) rootView.findViewById(R.id.webview);
            if (webview == null) {
                break missingId;
            }

            // Reached only when all twenty-seven lookups returned a view; the cast of the root
            // happens here, last.
            return new P5FragmentPreviewBinding((NestedScrollView) rootView, btnP5InputParam, btnSpinnerMode,
                    checkboxCalibrationLine, checkboxDetectionRectangle, constraintLayout, dir, dirdown, doorStatus,
                    frameLayout, getoffnum, getonnum, groupP5Door, layoutCount, linearLayout, p5CaptureImageview,
                    p5IconView, p5PreviewCaptureBtn, p5PreviewClearBtn, p5PreviewDownloadBtn, p5PreviewSaveBtn,
                    p5PreviewSurfaceView, spinnerMode, text1, tvP5Door, tvP5DoorTitle, tvP5PreviewTip, webview);
        }
        // Reached only through a break. The message carries the field-style name, such as
        // doorStatus, rather than the resource name door_status. The exception type is
        // NullPointerException, which matters to any caller that catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
