/*
 * Gives typed access to the preview_controller layout, a LinearLayout with four adjustment rows
 * named colority, contrast, light and saturation. Each row contributes four views, an icon, its
 * own LinearLayout, a SeekBar and a TextView, giving sixteen public fields besides the root. Both
 * inflate overloads end in bind, which looks up all sixteen IDs in row order and only then builds
 * the binding through the private constructor. If any lookup returns null, bind throws with that
 * view's field name and no binding is created, so callers never hold one with a null field.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class PreviewControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Icon of the colority row; the row container, seekbar and label follow as the next three
   * fields, and the contrast, light and saturation rows repeat that pattern.
   */
  @NonNull
  public final ImageView colorityImageview;

  @NonNull
  public final LinearLayout colorityLinearlayout;

  @NonNull
  public final SeekBar coloritySeekbar;

  @NonNull
  public final TextView colorityTextview;

  @NonNull
  public final ImageView contrastImageview;

  @NonNull
  public final LinearLayout contrastLinearlayout;

  @NonNull
  public final SeekBar contrastSeekbar;

  @NonNull
  public final TextView contrastTextview;

  @NonNull
  public final ImageView lightImageview;

  @NonNull
  public final LinearLayout lightLinearlayout;

  @NonNull
  public final SeekBar lightSeekbar;

  @NonNull
  public final TextView lightTextview;

  @NonNull
  public final ImageView saturationImageview;

  @NonNull
  public final LinearLayout saturationLinearlayout;

  @NonNull
  public final SeekBar saturationSeekbar;

  @NonNull
  public final TextView saturationTextview;

  /**
   * The constructor is private, so bind is the only way to create a binding and every argument it
   * receives has already been checked for null.
   */
  private PreviewControllerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView colorityImageview, @NonNull LinearLayout colorityLinearlayout,
      @NonNull SeekBar coloritySeekbar, @NonNull TextView colorityTextview,
      @NonNull ImageView contrastImageview, @NonNull LinearLayout contrastLinearlayout,
      @NonNull SeekBar contrastSeekbar, @NonNull TextView contrastTextview,
      @NonNull ImageView lightImageview, @NonNull LinearLayout lightLinearlayout,
      @NonNull SeekBar lightSeekbar, @NonNull TextView lightTextview,
      @NonNull ImageView saturationImageview, @NonNull LinearLayout saturationLinearlayout,
      @NonNull SeekBar saturationSeekbar, @NonNull TextView saturationTextview) {
    this.rootView = rootView;
    this.colorityImageview = colorityImageview;
    this.colorityLinearlayout = colorityLinearlayout;
    this.coloritySeekbar = coloritySeekbar;
    this.colorityTextview = colorityTextview;
    this.contrastImageview = contrastImageview;
    this.contrastLinearlayout = contrastLinearlayout;
    this.contrastSeekbar = contrastSeekbar;
    this.contrastTextview = contrastTextview;
    this.lightImageview = lightImageview;
    this.lightLinearlayout = lightLinearlayout;
    this.lightSeekbar = lightSeekbar;
    this.lightTextview = lightTextview;
    this.saturationImageview = saturationImageview;
    this.saturationLinearlayout = saturationLinearlayout;
    this.saturationSeekbar = saturationSeekbar;
    this.saturationTextview = saturationTextview;
  }

  /**
   * Returns the LinearLayout that bind cast from the view it was given, not any of the four row
   * containers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment; the root then gets
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater while passing false keeps attachment under this method's
    // control: the inflated root is sized for parent but added only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.preview_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewControllerBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run row by row, and within a row as icon, container, seekbar, text; missingId is
    // updated just before each lookup, so the exception names the first absent view in that order.
    // For example, a layout lacking both light_seekbar and saturation_textview reports
    // lightSeekbar.
    missingId: {
      id = R.id.colority_imageview;
      missingId = "colorityImageview";
      ImageView colorityImageview = (ImageView) rootView.findViewById(id);
      if (colorityImageview == null) {
        break missingId;
      }

      id = R.id.colority_linearlayout;
      missingId = "colorityLinearlayout";
      LinearLayout colorityLinearlayout = (LinearLayout) rootView.findViewById(id);
      if (colorityLinearlayout == null) {
        break missingId;
      }

      id = R.id.colority_seekbar;
      missingId = "coloritySeekbar";
      SeekBar coloritySeekbar = (SeekBar) rootView.findViewById(id);
      if (coloritySeekbar == null) {
        break missingId;
      }

      id = R.id.colority_textview;
      missingId = "colorityTextview";
      TextView colorityTextview = (TextView) rootView.findViewById(id);
      if (colorityTextview == null) {
        break missingId;
      }

      id = R.id.contrast_imageview;
      missingId = "contrastImageview";
      ImageView contrastImageview = (ImageView) rootView.findViewById(id);
      if (contrastImageview == null) {
        break missingId;
      }

      id = R.id.contrast_linearlayout;
      missingId = "contrastLinearlayout";
      LinearLayout contrastLinearlayout = (LinearLayout) rootView.findViewById(id);
      if (contrastLinearlayout == null) {
        break missingId;
      }

      id = R.id.contrast_seekbar;
      missingId = "contrastSeekbar";
      SeekBar contrastSeekbar = (SeekBar) rootView.findViewById(id);
      if (contrastSeekbar == null) {
        break missingId;
      }

      id = R.id.contrast_textview;
      missingId = "contrastTextview";
      TextView contrastTextview = (TextView) rootView.findViewById(id);
      if (contrastTextview == null) {
        break missingId;
      }

      // The light row starts here; a missing view at this point means every colority and contrast
      // view was already found.
      id = R.id.light_imageview;
      missingId = "lightImageview";
      ImageView lightImageview = (ImageView) rootView.findViewById(id);
      if (lightImageview == null) {
        break missingId;
      }

      id = R.id.light_linearlayout;
      missingId = "lightLinearlayout";
      LinearLayout lightLinearlayout = (LinearLayout) rootView.findViewById(id);
      if (lightLinearlayout == null) {
        break missingId;
      }

      id = R.id.light_seekbar;
      missingId = "lightSeekbar";
      SeekBar lightSeekbar = (SeekBar) rootView.findViewById(id);
      if (lightSeekbar == null) {
        break missingId;
      }

      id = R.id.light_textview;
      missingId = "lightTextview";
      TextView lightTextview = (TextView) rootView.findViewById(id);
      if (lightTextview == null) {
        break missingId;
      }

      id = R.id.saturation_imageview;
      missingId = "saturationImageview";
      ImageView saturationImageview = (ImageView) rootView.findViewById(id);
      if (saturationImageview == null) {
        break missingId;
      }

      id = R.id.saturation_linearlayout;
      missingId = "saturationLinearlayout";
      LinearLayout saturationLinearlayout = (LinearLayout) rootView.findViewById(id);
      if (saturationLinearlayout == null) {
        break missingId;
      }

      id = R.id.saturation_seekbar;
      missingId = "saturationSeekbar";
      SeekBar saturationSeekbar = (SeekBar) rootView.findViewById(id);
      if (saturationSeekbar == null) {
        break missingId;
      }

      id = R.id.saturation_textview;
      missingId = "saturationTextview";
      TextView saturationTextview = (TextView) rootView.findViewById(id);
      if (saturationTextview == null) {
        break missingId;
      }

      // Only reached when all sixteen lookups succeeded; the root itself is cast to LinearLayout,
      // which throws ClassCastException if the layout's top view is of another type.
      return new PreviewControllerBinding((LinearLayout) rootView, colorityImageview,
          colorityLinearlayout, coloritySeekbar, colorityTextview, contrastImageview,
          contrastLinearlayout, contrastSeekbar, contrastTextview, lightImageview,
          lightLinearlayout, lightSeekbar, lightTextview, saturationImageview,
          saturationLinearlayout, saturationSeekbar, saturationTextview);
    }
    // The message joins the fixed prefix with the field name, giving for instance "Missing
    // required view with ID: contrastSeekbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
