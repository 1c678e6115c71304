/*
 * Binds the fragment_screensnot_preview layout to typed fields: a FrameLayout root, three buttons,
 * several layouts, and the custom IconLayout, IndicatorView, VideoLayout and VideoFrameLayout
 * views. inflate builds the tree and passes it to bind. bind finds each of the ten required ids
 * beneath the root and constructs the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing field. Fields are final references fixed at
 * construction.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.seldetor.video.view.IconLayout;
import com.seldetor.video.view.IndicatorView;
import com.seldetor.video.view.VideoLayout;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.view.VideoFrameLayout;

public final class FragmentScreensnotPreviewBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is distinct from the frameLayout field unless the root itself
     * carries that id, because findViewById checks the root before its children.
     */
    private final FrameLayout rootView;

    public final Button btnScreenshotBrowse;

    public final Button btnScreenshotCapture;

    public final Button btnScreenshotReturn;

    public final FrameLayout frameLayout;

    public final IconLayout iconLayout;

    public final IndicatorView idIndicator;

    public final LinearLayout layMaintainPb;

    public final RelativeLayout preViewBottom;

    public final VideoFrameLayout videoFramelayout;

    public final VideoLayout videoLayout;

    /**
     * Called only from bind after all ten lookups succeed, so every public field is non-null; the
     * call at the end of bind relies on this parameter order.
     */
    private FragmentScreensnotPreviewBinding(FrameLayout rootView, Button btnScreenshotBrowse,
            Button btnScreenshotCapture, Button btnScreenshotReturn,
            FrameLayout frameLayout, IconLayout iconLayout, IndicatorView idIndicator,
            LinearLayout layMaintainPb, RelativeLayout preViewBottom,
            VideoFrameLayout videoFramelayout, VideoLayout videoLayout) {
        this.rootView = rootView;
        this.btnScreenshotBrowse = btnScreenshotBrowse;
        this.btnScreenshotCapture = btnScreenshotCapture;
        this.btnScreenshotReturn = btnScreenshotReturn;
        this.frameLayout = frameLayout;
        this.iconLayout = iconLayout;
        this.idIndicator = idIndicator;
        this.layMaintainPb = layMaintainPb;
        this.preViewBottom = preViewBottom;
        this.videoFramelayout = videoFramelayout;
        this.videoLayout = videoLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentScreensnotPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent when attachToParent is true, since addView is called on it
     * directly.
     */
    public static FragmentScreensnotPreviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the inflater returns the layout's own root rather than
        // the parent; the parent is still used to build the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_screensnot_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes any view whose subtree has these ids, e.g. one inflated elsewhere, not only the result
     * of inflate.
     */
    public static FragmentScreensnotPreviewBinding bind(View rootView) {
        // Required views are looked up in order; the first missing one is reported by its field name.
        int id;
        String missingName;
        missingId: {
            id = R.id.btn_screenshot_browse;
            missingName = "btnScreenshotBrowse";
            Button btnScreenshotBrowse = rootView.findViewById(id);
            if (btnScreenshotBrowse == null) {
                break missingId;
            }

            id = R.id.btn_screenshot_capture;
            missingName = "btnScreenshotCapture";
            Button btnScreenshotCapture = rootView.findViewById(id);
            if (btnScreenshotCapture == null) {
                break missingId;
            }

            id = R.id.btn_screenshot_return;
            missingName = "btnScreenshotReturn";
            Button btnScreenshotReturn = rootView.findViewById(id);
            if (btnScreenshotReturn == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            missingName = "frameLayout";
            FrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.icon_layout;
            missingName = "iconLayout";
            // The custom view types are checked only by the cast findViewById performs on
            // assignment. A view with this id but another class throws ClassCastException instead
            // of the missing-view exception.
            IconLayout iconLayout = rootView.findViewById(id);
            if (iconLayout == null) {
                break missingId;
            }

            id = R.id.id_indicator;
            missingName = "idIndicator";
            IndicatorView idIndicator = rootView.findViewById(id);
            if (idIndicator == null) {
                break missingId;
            }

            id = R.id.lay_maintain_pb;
            missingName = "layMaintainPb";
            LinearLayout layMaintainPb = rootView.findViewById(id);
            if (layMaintainPb == null) {
                break missingId;
            }

            id = R.id.pre_view_bottom;
            missingName = "preViewBottom";
            RelativeLayout preViewBottom = rootView.findViewById(id);
            if (preViewBottom == null) {
                break missingId;
            }

            id = R.id.video_framelayout;
            missingName = "videoFramelayout";
            VideoFrameLayout videoFramelayout = rootView.findViewById(id);
            if (videoFramelayout == null) {
                break missingId;
            }

            id = R.id.video_layout;
            missingName = "videoLayout";
            VideoLayout videoLayout = rootView.findViewById(id);
            if (videoLayout == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null; casting the root to FrameLayout
            // fails with ClassCastException for any other root type.
            return new FragmentScreensnotPreviewBinding((FrameLayout) rootView, btnScreenshotBrowse,
                    btnScreenshotCapture, btnScreenshotReturn, frameLayout, iconLayout, idIndicator, layMaintainPb,
                    preViewBottom, videoFramelayout, videoLayout);
        }
        // missingName still holds the name set just before the failed lookup, e.g. "Missing
        // required view with ID: videoLayout" when only video_layout is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
