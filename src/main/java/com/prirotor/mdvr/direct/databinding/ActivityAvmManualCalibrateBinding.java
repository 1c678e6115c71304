/*
 * Collects the thirteen views of the activity_avm_manual_calibrate layout (five buttons, a
 * DirectionButtons view, a frame layout, four radio buttons, a radio group and a scroll view) into
 * final fields. inflate builds the tree and passes it to bind, which looks up each view by ID in a
 * fixed order and stops with an exception at the first one missing. Only bind calls the private
 * constructor, so every field of an instance is non-null.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.prirotor.mdvr.direct.DirectionButtons;
import com.prirotor.mdvr.direct.R;

public final class ActivityAvmManualCalibrateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnCalibrate;

  @NonNull
  public final Button btnHelp;

  @NonNull
  public final Button btnRecall;

  @NonNull
  public final Button btnRefresh;

  /**
   * Typed as the project's DirectionButtons class, so the view under this ID must be that class or
   * a subclass.
   */
  @NonNull
  public final DirectionButtons directionButtons;

  @NonNull
  public final FrameLayout flCalibration;

  @NonNull
  public final RadioButton rbView1;

  @NonNull
  public final RadioButton rbView2;

  @NonNull
  public final RadioButton rbView3;

  @NonNull
  public final RadioButton rbView4;

  @NonNull
  public final RadioGroup rgChannels;

  @NonNull
  public final ScrollView svChannels;

  /**
   * Private; instances exist only after bind has found all thirteen views.
   */
  private ActivityAvmManualCalibrateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnCalibrate, @NonNull Button btnHelp,
      @NonNull Button btnRecall, @NonNull Button btnRefresh,
      @NonNull DirectionButtons directionButtons, @NonNull FrameLayout flCalibration,
      @NonNull RadioButton rbView1, @NonNull RadioButton rbView2, @NonNull RadioButton rbView3,
      @NonNull RadioButton rbView4, @NonNull RadioGroup rgChannels, @NonNull ScrollView svChannels) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCalibrate = btnCalibrate;
    this.btnHelp = btnHelp;
    this.btnRecall = btnRecall;
    this.btnRefresh = btnRefresh;
    this.directionButtons = directionButtons;
    this.flCalibration = flCalibration;
    this.rbView1 = rbView1;
    this.rbView2 = rbView2;
    this.rbView3 = rbView3;
    this.rbView4 = rbView4;
    this.rgChannels = rgChannels;
    this.svChannels = svChannels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvmManualCalibrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvmManualCalibrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root is returned, then attaches it by
    // addView; parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_avm_manual_calibrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvmManualCalibrateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingName;
    // For example, if rb_view3 is missing, the lookups from btnBack through rbView2 succeed,
    // rbView3 is null, the last three lookups are skipped, and the message names rbView3.
    missingId: {
      id = R.id.btnBack;
      missingName = "btnBack";
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCalibrate;
      missingName = "btnCalibrate";
      Button btnCalibrate = rootView.findViewById(id);
      if (btnCalibrate == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      missingName = "btnHelp";
      Button btnHelp = rootView.findViewById(id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnRecall;
      missingName = "btnRecall";
      Button btnRecall = rootView.findViewById(id);
      if (btnRecall == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      missingName = "btnRefresh";
      Button btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.directionButtons;
      missingName = "directionButtons";
      // A view of another type under this ID throws ClassCastException here, not the missing-view
      // error.
      DirectionButtons directionButtons = rootView.findViewById(id);
      if (directionButtons == null) {
        break missingId;
      }

      id = R.id.flCalibration;
      missingName = "flCalibration";
      FrameLayout flCalibration = rootView.findViewById(id);
      if (flCalibration == null) {
        break missingId;
      }

      id = R.id.rb_view1;
      missingName = "rbView1";
      // Each radio button is searched from rootView, so bind checks only that it exists somewhere
      // in the tree, not that it sits inside rgChannels.
      RadioButton rbView1 = rootView.findViewById(id);
      if (rbView1 == null) {
        break missingId;
      }

      id = R.id.rb_view2;
      missingName = "rbView2";
      RadioButton rbView2 = rootView.findViewById(id);
      if (rbView2 == null) {
        break missingId;
      }

      id = R.id.rb_view3;
      missingName = "rbView3";
      RadioButton rbView3 = rootView.findViewById(id);
      if (rbView3 == null) {
        break missingId;
      }

      id = R.id.rb_view4;
      missingName = "rbView4";
      RadioButton rbView4 = rootView.findViewById(id);
      if (rbView4 == null) {
        break missingId;
      }

      id = R.id.rgChannels;
      missingName = "rgChannels";
      RadioGroup rgChannels = rootView.findViewById(id);
      if (rgChannels == null) {
        break missingId;
      }

      id = R.id.sv_channels;
      missingName = "svChannels";
      ScrollView svChannels = rootView.findViewById(id);
      if (svChannels == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityAvmManualCalibrateBinding((ConstraintLayout) rootView, btnBack,
          btnCalibrate, btnHelp, btnRecall, btnRefresh, directionButtons, flCalibration, rbView1,
          rbView2, rbView3, rbView4, rgChannels, svChannels);
    }
    // Reached only through a break, so missingName always holds the field name of the first view
    // that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
