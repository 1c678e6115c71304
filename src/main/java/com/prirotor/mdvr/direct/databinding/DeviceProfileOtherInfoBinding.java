/*
 * Binds the other-info layout, whose root is a ConstraintLayout, to six typed fields: a
 * LinearLayout, a FrameLayout, a TableLayout and three Buttons. The inflate overloads produce the
 * tree and delegate to bind. bind fails with a NullPointerException naming the first absent id;
 * otherwise it builds a holder with final fields, and getRoot returns the bound root.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.prirotor.mdvr.direct.R;

public final class DeviceProfileOtherInfoBinding implements ViewBinding {
  /**
   * Unlike the operations bindings, the root here is a ConstraintLayout, so bind must be given a
   * tree with that root type.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout aiTestLayout;

  public final FrameLayout layoutLoadig;

  public final TableLayout tableLayout;

  public final Button testAlarm1;

  public final Button testAlarm2;

  public final Button testAlarm3;

  /**
   * Reached only from bind, after all six children were found.
   */
  private DeviceProfileOtherInfoBinding(ConstraintLayout rootView,
      LinearLayout aiTestLayout, FrameLayout layoutLoadig,
      TableLayout tableLayout, Button testAlarm1, Button testAlarm2,
      Button testAlarm3) {
    this.rootView = rootView;
    this.aiTestLayout = aiTestLayout;
    this.layoutLoadig = layoutLoadig;
    this.tableLayout = tableLayout;
    this.testAlarm1 = testAlarm1;
    this.testAlarm2 = testAlarm2;
    this.testAlarm3 = testAlarm3;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the root is returned detached.
   */
  public static DeviceProfileOtherInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DeviceProfileOtherInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_profile_other_info, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ai_test_layout first and testAlarm3 last; if testAlarm2 is absent, the message ends in
   * testAlarm2 and testAlarm3 is never looked up.
   */
  public static DeviceProfileOtherInfoBinding bind(View rootView) {
    // Each view's name is recorded before its lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "aiTestLayout";
      LinearLayout aiTestLayout = (LinearLayout) rootView.findViewById(R.id.ai_test_layout);
      if (aiTestLayout == null) {
        break missingId;
      }

      missingId = "layoutLoadig";
      FrameLayout layoutLoadig = (FrameLayout) rootView.findViewById(R.id.layout_loadig);
      if (layoutLoadig == null) {
        break missingId;
      }

      missingId = "tableLayout";
      TableLayout tableLayout = (TableLayout) rootView.findViewById(R.id.tableLayout);
      if (tableLayout == null) {
        break missingId;
      }

      missingId = "testAlarm1";
      Button testAlarm1 = (Button) rootView.findViewById(R.id.testAlarm1);
      if (testAlarm1 == null) {
        break missingId;
      }

      missingId = "testAlarm2";
      Button testAlarm2 = (Button) rootView.findViewById(R.id.testAlarm2);
      if (testAlarm2 == null) {
        break missingId;
      }

      missingId = "testAlarm3";
      Button testAlarm3 = (Button) rootView.findViewById(R.id.testAlarm3);
      if (testAlarm3 == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast throws if the root is not a
      // ConstraintLayout.
      return new DeviceProfileOtherInfoBinding((ConstraintLayout) rootView, aiTestLayout,
          layoutLoadig, tableLayout, testAlarm1, testAlarm2, testAlarm3);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
