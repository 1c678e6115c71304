/*
 * Wraps the adas_guide layout in an object with typed fields for two guidelines, one image view,
 * one linear layout and six text views, plus the root. inflate builds the tree, and bind turns it
 * into this object. bind looks up ten children in a fixed nested chain, so the object is built
 * only when every one of them exists. A missing view ends the chain with an exception naming that
 * field, so callers never receive a partially filled object.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class AdasGuideBinding implements ViewBinding {
    public final Guideline guideline1;
    public final Guideline guideline2;
    public final ImageView imageView3;
    public final LinearLayout linearLayout;
    /**
     * Kept private and returned through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final TextView textView14;
    public final TextView textView21;
    public final TextView textView23;
    public final TextView textView24;
    public final TextView textView25;
    public final TextView tvFilterAlarm;

    private AdasGuideBinding(ConstraintLayout rootView, Guideline guideline1, Guideline guideline2, ImageView imageView3, LinearLayout linearLayout, TextView textView14, TextView textView21, TextView textView23, TextView textView24, TextView textView25, TextView tvFilterAlarm) {
        this.rootView = rootView;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.imageView3 = imageView3;
        this.linearLayout = linearLayout;
        this.textView14 = textView14;
        this.textView21 = textView21;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.tvFilterAlarm = tvFilterAlarm;
    }

    @Override // android.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root has no layout params from a container;
     * the caller must add getRoot() to the hierarchy itself.
     */
    public static AdasGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdasGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater, because inflate would then return the
        // parent and bind would search the wrong root. parent is still passed so the root's layout
        // params fit it. If attachToParent is true, parent must not be null, since addView is
        // called on it directly.
        View root = inflater.inflate(R.layout.adas_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdasGuideBinding bind(View rootView) {
        // The ten lookups run in this order: guideline1, guideline2, imageView3, linearLayout,
        // textView14, textView21, textView23, textView24, textView25, tvFilterAlarm. Each runs
        // only if all earlier ones found their view. For example, a layout lacking textView21 and
        // tv_filter_alarm fails at textView21, and the last four IDs are never searched. Each cast
        // also needs the found view to be of the declared type.
        String missingId;
        Guideline guideline1 = (Guideline) rootView.findViewById(R.id.guideline1);
        if (guideline1 == null) {
            missingId = "guideline1";
        } else {
            Guideline guideline2 = (Guideline) rootView.findViewById(R.id.guideline2);
            if (guideline2 == null) {
                missingId = "guideline2";
            } else {
                ImageView imageView3 = (ImageView) rootView.findViewById(R.id.imageView3);
                if (imageView3 == null) {
                    missingId = "imageView3";
                } else {
                    LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout);
                    if (linearLayout == null) {
                        missingId = "linearLayout";
                    } else {
                        TextView textView14 = (TextView) rootView.findViewById(R.id.textView14);
                        if (textView14 == null) {
                            missingId = "textView14";
                        } else {
                            TextView textView21 = (TextView) rootView.findViewById(R.id.textView21);
                            if (textView21 == null) {
                                missingId = "textView21";
                            } else {
                                TextView textView23 = (TextView) rootView.findViewById(R.id.textView23);
                                if (textView23 == null) {
                                    missingId = "textView23";
                                } else {
                                    TextView textView24 = (TextView) rootView.findViewById(R.id.textView24);
                                    if (textView24 == null) {
                                        missingId = "textView24";
                                    } else {
                                        TextView textView25 = (TextView) rootView.findViewById(R.id.textView25);
                                        if (textView25 == null) {
                                            missingId = "textView25";
                                        } else {
                                            TextView tvFilterAlarm = (TextView) rootView.findViewById(R.id.tv_filter_alarm);
                                            if (tvFilterAlarm == null) {
                                                missingId = "tvFilterAlarm";
                                            } else {
                                                // Reached only after all ten lookups returned views.
                                                // The root must itself be a ConstraintLayout, or
                                                // this cast throws ClassCastException instead of the
                                                // missing-view error.
                                                return new AdasGuideBinding((ConstraintLayout) rootView, guideline1, guideline2, imageView3, linearLayout, textView14, textView21, textView23, textView24, textView25, tvFilterAlarm);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every successful path returns above, so this line runs only for a null lookup; the
        // message names the Java field, such as tvFilterAlarm, rather than the tv_filter_alarm
        // resource ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
