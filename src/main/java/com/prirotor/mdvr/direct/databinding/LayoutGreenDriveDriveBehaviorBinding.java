/*
 * Wraps the view tree of the layout_green_drive_drive_behavior resource: a LinearLayout root
 * holding thirty required views in ten groups of three, each group a CountTv TextView, a
 * LasttimeTv TextView (LastimeTv for runoff) and an Ll LinearLayout. Callers either use one of the
 * two inflate overloads, which both end in bind, or pass an already inflated root straight to
 * bind. bind resolves every view by resource id before any instance exists, so a binding that was
 * built never holds a null field. After construction the object only hands out the root and the
 * public final view references and keeps no other state.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * there is no way to build one with views that were not looked up first.
 */
public final class LayoutGreenDriveDriveBehaviorBinding implements ViewBinding {
  /**
   * Typed as LinearLayout rather than View because bind casts the root it is given; getRoot
   * returns this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor from a bind lookup that
   * already rejected null, so reading any of them on a built binding never yields null.
   */
  @NonNull
  public final TextView gdsDriveractionBatteryabnormalCountTv;

  @NonNull
  public final TextView gdsDriveractionBatteryabnormalLasttimeTv;

  @NonNull
  public final LinearLayout gdsDriveractionBatteryabnormalLl;

  @NonNull
  public final TextView gdsDriveractionCoastingCountTv;

  @NonNull
  public final TextView gdsDriveractionCoastingLasttimeTv;

  @NonNull
  public final LinearLayout gdsDriveractionCoastingLl;

  @NonNull
  public final TextView gdsDriveractionEngineoverturnCountTv;

  @NonNull
  public final TextView gdsDriveractionEngineoverturnLasttimeTv;

  @NonNull
  public final LinearLayout gdsDriveractionEngineoverturnLl;

  @NonNull
  public final TextView gdsDriveractionFatiguedrivingCountTv;

  @NonNull
  public final TextView gdsDriveractionFatiguedrivingLasttimeTv;

  @NonNull
  public final LinearLayout gdsDriveractionFatiguedrivingLl;

  @NonNull
  public final TextView gdsDriveractionIdleStopCountTv;

  @NonNull
  public final TextView gdsDriveractionIdleStopLasttimeTv;

  @NonNull
  public final LinearLayout gdsDriveractionIdleStopLl;

  @NonNull
  public final TextView gdsDriveractionKickdownCountTv;

  @NonNull
  public final TextView gdsDriveractionKickdownLasttimeTv;

  @NonNull
  public final LinearLayout gdsDriveractionKickdownLl;

  @NonNull
  public final TextView gdsDriveractionOverspeedCountTv;

  @NonNull
  public final TextView gdsDriveractionOverspeedLasttimeTv;

  @NonNull
  public final LinearLayout gdsDriveractionOverspeedLl;

  @NonNull
  public final TextView gdsDriveractionRapidaccCountTv;

  @NonNull
  public final TextView gdsDriveractionRapidaccLasttimeTv;

  @NonNull
  public final LinearLayout gdsDriveractionRapidaccLl;

  @NonNull
  public final TextView gdsDriveractionRapiddecCountTv;

  @NonNull
  public final TextView gdsDriveractionRapiddecLasttimeTv;

  @NonNull
  public final LinearLayout gdsDriveractionRapiddecLl;

  @NonNull
  public final TextView gdsDriveractionRunoffCountTv;

  /**
   * Spelled Lastime both here and in the resource id gds_driveraction_runoff_lastime_tv that bind
   * looks up, unlike the Lasttime of the other nine groups; code using this field must use this
   * spelling.
   */
  @NonNull
  public final TextView gdsDriveractionRunoffLastimeTv;

  @NonNull
  public final LinearLayout gdsDriveractionRunoffLl;

  /**
   * Stores views that bind has already checked and does no lookups or null checks itself; the call
   * in bind passes its thirty-one arguments positionally, so that call and this parameter order
   * must stay matched one for one.
   */
  private LayoutGreenDriveDriveBehaviorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gdsDriveractionBatteryabnormalCountTv,
      @NonNull TextView gdsDriveractionBatteryabnormalLasttimeTv,
      @NonNull LinearLayout gdsDriveractionBatteryabnormalLl,
      @NonNull TextView gdsDriveractionCoastingCountTv,
      @NonNull TextView gdsDriveractionCoastingLasttimeTv,
      @NonNull LinearLayout gdsDriveractionCoastingLl,
      @NonNull TextView gdsDriveractionEngineoverturnCountTv,
      @NonNull TextView gdsDriveractionEngineoverturnLasttimeTv,
      @NonNull LinearLayout gdsDriveractionEngineoverturnLl,
      @NonNull TextView gdsDriveractionFatiguedrivingCountTv,
      @NonNull TextView gdsDriveractionFatiguedrivingLasttimeTv,
      @NonNull LinearLayout gdsDriveractionFatiguedrivingLl,
      @NonNull TextView gdsDriveractionIdleStopCountTv,
      @NonNull TextView gdsDriveractionIdleStopLasttimeTv,
      @NonNull LinearLayout gdsDriveractionIdleStopLl,
      @NonNull TextView gdsDriveractionKickdownCountTv,
      @NonNull TextView gdsDriveractionKickdownLasttimeTv,
      @NonNull LinearLayout gdsDriveractionKickdownLl,
      @NonNull TextView gdsDriveractionOverspeedCountTv,
      @NonNull TextView gdsDriveractionOverspeedLasttimeTv,
      @NonNull LinearLayout gdsDriveractionOverspeedLl,
      @NonNull TextView gdsDriveractionRapidaccCountTv,
      @NonNull TextView gdsDriveractionRapidaccLasttimeTv,
      @NonNull LinearLayout gdsDriveractionRapidaccLl,
      @NonNull TextView gdsDriveractionRapiddecCountTv,
      @NonNull TextView gdsDriveractionRapiddecLasttimeTv,
      @NonNull LinearLayout gdsDriveractionRapiddecLl,
      @NonNull TextView gdsDriveractionRunoffCountTv,
      @NonNull TextView gdsDriveractionRunoffLastimeTv,
      @NonNull LinearLayout gdsDriveractionRunoffLl) {
    this.rootView = rootView;
    this.gdsDriveractionBatteryabnormalCountTv = gdsDriveractionBatteryabnormalCountTv;
    this.gdsDriveractionBatteryabnormalLasttimeTv = gdsDriveractionBatteryabnormalLasttimeTv;
    this.gdsDriveractionBatteryabnormalLl = gdsDriveractionBatteryabnormalLl;
    this.gdsDriveractionCoastingCountTv = gdsDriveractionCoastingCountTv;
    this.gdsDriveractionCoastingLasttimeTv = gdsDriveractionCoastingLasttimeTv;
    this.gdsDriveractionCoastingLl = gdsDriveractionCoastingLl;
    this.gdsDriveractionEngineoverturnCountTv = gdsDriveractionEngineoverturnCountTv;
    this.gdsDriveractionEngineoverturnLasttimeTv = gdsDriveractionEngineoverturnLasttimeTv;
    this.gdsDriveractionEngineoverturnLl = gdsDriveractionEngineoverturnLl;
    this.gdsDriveractionFatiguedrivingCountTv = gdsDriveractionFatiguedrivingCountTv;
    this.gdsDriveractionFatiguedrivingLasttimeTv = gdsDriveractionFatiguedrivingLasttimeTv;
    this.gdsDriveractionFatiguedrivingLl = gdsDriveractionFatiguedrivingLl;
    this.gdsDriveractionIdleStopCountTv = gdsDriveractionIdleStopCountTv;
    this.gdsDriveractionIdleStopLasttimeTv = gdsDriveractionIdleStopLasttimeTv;
    this.gdsDriveractionIdleStopLl = gdsDriveractionIdleStopLl;
    this.gdsDriveractionKickdownCountTv = gdsDriveractionKickdownCountTv;
    this.gdsDriveractionKickdownLasttimeTv = gdsDriveractionKickdownLasttimeTv;
    this.gdsDriveractionKickdownLl = gdsDriveractionKickdownLl;
    this.gdsDriveractionOverspeedCountTv = gdsDriveractionOverspeedCountTv;
    this.gdsDriveractionOverspeedLasttimeTv = gdsDriveractionOverspeedLasttimeTv;
    this.gdsDriveractionOverspeedLl = gdsDriveractionOverspeedLl;
    this.gdsDriveractionRapidaccCountTv = gdsDriveractionRapidaccCountTv;
    this.gdsDriveractionRapidaccLasttimeTv = gdsDriveractionRapidaccLasttimeTv;
    this.gdsDriveractionRapidaccLl = gdsDriveractionRapidaccLl;
    this.gdsDriveractionRapiddecCountTv = gdsDriveractionRapiddecCountTv;
    this.gdsDriveractionRapiddecLasttimeTv = gdsDriveractionRapiddecLasttimeTv;
    this.gdsDriveractionRapiddecLl = gdsDriveractionRapiddecLl;
    this.gdsDriveractionRunoffCountTv = gdsDriveractionRunoffCountTv;
    this.gdsDriveractionRunoffLastimeTv = gdsDriveractionRunoffLastimeTv;
    this.gdsDriveractionRunoffLl = gdsDriveractionRunoffLl;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers get the root
   * with its concrete type and need no cast.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached;
   * the caller must add getRoot() to a view tree to show it.
   */
  @NonNull
  public static LayoutGreenDriveDriveBehaviorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGreenDriveDriveBehaviorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build layout params for the root and
    // return the inflated root itself, which bind needs; with true it would return parent instead.
    View root = inflater.inflate(R.layout.layout_green_drive_drive_behavior, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException; with false a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so if a required view is missing the root is already inside
    // parent when bind throws.
    return bind(root);
  }

  /**
   * Looks up all thirty views with findViewById, which also checks rootView itself, in field order
   * from the batteryabnormal group to the runoff group. rootView must be a LinearLayout; any other
   * type reaches the cast only after all lookups succeed and then throws ClassCastException.
   */
  @NonNull
  public static LayoutGreenDriveDriveBehaviorBinding bind(@NonNull View rootView) {
    // The first view that cannot be found ends the lookups; its field name goes into the error.
    int id;
    // Holds the Java field name of the view being looked up, not its resource id name; for example
    // the idleStop count lookup stores gdsDriveractionIdleStopCountTv for id
    // gds_driveraction_idleStop_count_tv.
    String missingId;
    // Labeled block: every break jumps straight to the throw after it, and the only normal exit is
    // the return at its end, so the throw runs only when a lookup came back null.
    missingId: {
      // Each step sets id and missingId before its lookup, so when a break happens missingId names
      // exactly the view whose lookup just returned null.
      id = R.id.gds_driveraction_batteryabnormal_count_tv;
      missingId = "gdsDriveractionBatteryabnormalCountTv";
      TextView gdsDriveractionBatteryabnormalCountTv = rootView.findViewById(id);
      if (gdsDriveractionBatteryabnormalCountTv == null) {
        break missingId;
      }

      id = R.id.gds_driveraction_batteryabnormal_lasttime_tv;
      missingId = "gdsDriveractionBatteryabnormalLasttimeTv";
      TextView gdsDriveractionBatteryabnormalLasttimeTv = rootView.findViewById(id);
      if (gdsDriveractionBatteryabnormalLasttimeTv == null) {
        break missingId;
      }

      id = R.id.gds_driveraction_batteryabnormal_ll;
      missingId = "gdsDriveractionBatteryabnormalLl";
      LinearLayout gdsDriveractionBatteryabnormalLl = rootView.findViewById(id);
      if (gdsDriveractionBatteryabnormalLl == null) {
        break missingId;
      }

      // Lookup order decides which name is reported: if both gds_driveraction_coasting_ll and
      // gds_driveraction_runoff_ll are absent, the coasting check runs first and the message ends
      // in gdsDriveractionCoastingLl.
      id = R.id.gds_driveraction_coasting_count_tv;
      missingId = "gdsDriveractionCoastingCountTv";
      TextView gdsDriveractionCoastingCountTv = rootView.findViewById(id);
      if (gdsDriveractionCoastingCountTv == null) {
        break missingId;
      }

      id = R.id.gds_driveraction_coasting_lasttime_tv;
      missingId = "gdsDriveractionCoastingLasttimeTv";
      TextView gdsDriveractionCoastingLasttimeTv = rootView.findViewById(id);
      if (gdsDriveractionCoastingLasttimeTv == null) {
        break missingId;
      }

      id = R.id.gds_driveraction_coasting_ll;
      missingId = "gdsDriveractionCoastingLl";
      LinearLayout gdsDriveractionCoastingLl = rootView.findViewById(id);
      if (gdsDriveractionCoastingLl == null) {
        break missingId;
      }

      id = R.id.gds_driveraction_engineoverturn_count_tv;
      missingId = "gdsDriveractionEngineoverturnCountTv";
      TextView gdsDriveractionEngineoverturnCountTv = rootView.findViewById(id);
      if (gdsDriveractionEngineoverturnCountTv == null) {
        break missingId;
      }

      id = R.id.gds_driveraction_engineoverturn_lasttime_tv;
      missingId = "gdsDriveractionEngineoverturnLasttimeTv";
      TextView gdsDriveractionEngineoverturnLasttimeTv = rootView.findViewById(id);
      if (gdsDriveractionEngineoverturnLasttimeTv == null) {
        break missingId;
      }

      id = R.id.gds_driveraction_engineoverturn_ll;
      missingId = "gdsDriveractionEngineoverturnLl";
      LinearLayout gdsDriveractionEngineoverturnLl = rootView.findViewById(id);
      if (gdsDriveractionEngineoverturnLl == null) {
        break missingId;
      }

      id = R.id.gds_driveraction_fatiguedriving_count_tv;
      missingId = "gdsDriveractionFatiguedrivingCountTv";
      TextView gdsDriveractionFatiguedrivingCountTv = rootView.findViewById(id);
      if (gdsDriveractionFatiguedrivingCountTv == null) {
        break missingId;
      }

      id = R.id.gds_driveraction_fatiguedriving_lasttime_tv;
      missingId = "gdsDriveractionFatiguedrivingLasttimeTv";
      TextView gdsDriveractionFatiguedrivingLasttimeTv = rootView.findViewById(id);
      if (gdsDriveractionFatiguedrivingLasttimeTv == null) {
        break missingId;
      }

      id = R.id.gds_driveraction_fatiguedriving_ll;
      missingId = "gdsDriveractionFatiguedrivingLl";
      LinearLayout gdsDriveractionFatiguedrivingLl = rootView.findViewById(id);
      if (gdsDriveractionFatiguedrivingLl == null) {
        break missingId;
      }

      // The idleStop resource ids keep mixed case, so the lookup must use these exact R.id
      // constants, while missingId uses the camel-case field name.
      id = R.id.gds_driveraction_idleStop_count_tv;
      missingId = "gdsDriveractionIdleStopCountTv";
      TextView gdsDriveractionIdleStopCountTv = rootView.findViewById(id);
      if (gdsDriveractionIdleStopCountTv == null) {
        break missingId;
      }

      id = R.id.gds_driveraction_idleStop_lasttime_tv;
      missingId = "gdsDriveractionIdleStopLasttimeTv";
      TextView gdsDriveractionIdleStopLasttimeTv = rootView.findViewById(id);
      if (gdsDriveractionIdleStopLasttimeTv == null) {
        break missingId;
      }

      id = R.id.gds_driveraction_idleStop_ll;
      missingId = "gdsDriveractionIdleStopLl";
      LinearLayout gdsDriveractionIdleStopLl = rootView.findViewById(id);
      if (gdsDriveractionIdleStopLl == null) {
        break missingId;
      }

      id = R.id.gds_driveraction_kickdown_count_tv;
      missingId = "gdsDriveractionKickdownCountTv";
      TextView gdsDriveractionKickdownCountTv = rootView.findViewById(id);
      if (gdsDriveractionKickdownCountTv == null) {
        break missingId;
      }

      id = R.id.gds_driveraction_kickdown_lasttime_tv;
      missingId = "gdsDriveractionKickdownLasttimeTv";
      TextView gdsDriveractionKickdownLasttimeTv = rootView.findViewById(id);
      if (gdsDriveractionKickdownLasttimeTv == null) {
        break missingId;
      }

      id = R.id.gds_driveraction_kickdown_ll;
      missingId = "gdsDriveractionKickdownLl";
      LinearLayout gdsDriveractionKickdownLl = rootView.findViewById(id);
      if (gdsDriveractionKickdownLl == null) {
        break missingId;
      }

      id = R.id.gds_driveraction_overspeed_count_tv;
      missingId = "gdsDriveractionOverspeedCountTv";
      TextView gdsDriveractionOverspeedCountTv = rootView.findViewById(id);
      if (gdsDriveractionOverspeedCountTv == null) {
        break missingId;
      }

      id = R.id.gds_driveraction_overspeed_lasttime_tv;
      missingId = "gdsDriveractionOverspeedLasttimeTv";
      TextView gdsDriveractionOverspeedLasttimeTv = rootView.findViewById(id);
      if (gdsDriveractionOverspeedLasttimeTv == null) {
        break missingId;
      }

      id = R.id.gds_driveraction_overspeed_ll;
      missingId = "gdsDriveractionOverspeedLl";
      LinearLayout gdsDriveractionOverspeedLl = rootView.findViewById(id);
      if (gdsDriveractionOverspeedLl == null) {
        break missingId;
      }

      id = R.id.gds_driveraction_rapidacc_count_tv;
      missingId = "gdsDriveractionRapidaccCountTv";
      TextView gdsDriveractionRapidaccCountTv = rootView.findViewById(id);
      if (gdsDriveractionRapidaccCountTv == null) {
        break missingId;
      }

      id = R.id.gds_driveraction_rapidacc_lasttime_tv;
      missingId = "gdsDriveractionRapidaccLasttimeTv";
      TextView gdsDriveractionRapidaccLasttimeTv = rootView.findViewById(id);
      if (gdsDriveractionRapidaccLasttimeTv == null) {
        break missingId;
      }

      id = R.id.gds_driveraction_rapidacc_ll;
      missingId = "gdsDriveractionRapidaccLl";
      LinearLayout gdsDriveractionRapidaccLl = rootView.findViewById(id);
      if (gdsDriveractionRapidaccLl == null) {
        break missingId;
      }

      id = R.id.gds_driveraction_rapiddec_count_tv;
      missingId = "gdsDriveractionRapiddecCountTv";
      TextView gdsDriveractionRapiddecCountTv = rootView.findViewById(id);
      if (gdsDriveractionRapiddecCountTv == null) {
        break missingId;
      }

      id = R.id.gds_driveraction_rapiddec_lasttime_tv;
      missingId = "gdsDriveractionRapiddecLasttimeTv";
      TextView gdsDriveractionRapiddecLasttimeTv = rootView.findViewById(id);
      if (gdsDriveractionRapiddecLasttimeTv == null) {
        break missingId;
      }

      id = R.id.gds_driveraction_rapiddec_ll;
      missingId = "gdsDriveractionRapiddecLl";
      LinearLayout gdsDriveractionRapiddecLl = rootView.findViewById(id);
      if (gdsDriveractionRapiddecLl == null) {
        break missingId;
      }

      // The runoff group is checked last, so its views are reported missing only when all
      // twenty-seven earlier lookups succeeded.
      id = R.id.gds_driveraction_runoff_count_tv;
      missingId = "gdsDriveractionRunoffCountTv";
      TextView gdsDriveractionRunoffCountTv = rootView.findViewById(id);
      if (gdsDriveractionRunoffCountTv == null) {
        break missingId;
      }

      id = R.id.gds_driveraction_runoff_lastime_tv;
      missingId = "gdsDriveractionRunoffLastimeTv";
      TextView gdsDriveractionRunoffLastimeTv = rootView.findViewById(id);
      if (gdsDriveractionRunoffLastimeTv == null) {
        break missingId;
      }

      id = R.id.gds_driveraction_runoff_ll;
      missingId = "gdsDriveractionRunoffLl";
      LinearLayout gdsDriveractionRunoffLl = rootView.findViewById(id);
      if (gdsDriveractionRunoffLl == null) {
        break missingId;
      }

      // Reached only after all thirty views were found; arguments follow the constructor's
      // parameter order, and the cast throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutGreenDriveDriveBehaviorBinding((LinearLayout) rootView,
          gdsDriveractionBatteryabnormalCountTv, gdsDriveractionBatteryabnormalLasttimeTv,
          gdsDriveractionBatteryabnormalLl, gdsDriveractionCoastingCountTv,
          gdsDriveractionCoastingLasttimeTv, gdsDriveractionCoastingLl,
          gdsDriveractionEngineoverturnCountTv, gdsDriveractionEngineoverturnLasttimeTv,
          gdsDriveractionEngineoverturnLl, gdsDriveractionFatiguedrivingCountTv,
          gdsDriveractionFatiguedrivingLasttimeTv, gdsDriveractionFatiguedrivingLl,
          gdsDriveractionIdleStopCountTv, gdsDriveractionIdleStopLasttimeTv,
          gdsDriveractionIdleStopLl, gdsDriveractionKickdownCountTv,
          gdsDriveractionKickdownLasttimeTv, gdsDriveractionKickdownLl,
          gdsDriveractionOverspeedCountTv, gdsDriveractionOverspeedLasttimeTv,
          gdsDriveractionOverspeedLl, gdsDriveractionRapidaccCountTv,
          gdsDriveractionRapidaccLasttimeTv, gdsDriveractionRapidaccLl,
          gdsDriveractionRapiddecCountTv, gdsDriveractionRapiddecLasttimeTv,
          gdsDriveractionRapiddecLl, gdsDriveractionRunoffCountTv,
          gdsDriveractionRunoffLastimeTv, gdsDriveractionRunoffLl);
    }
    // A layout lacking gds_driveraction_kickdown_ll fails here with the message Missing required
    // view with ID: gdsDriveractionKickdownLl, after the seventeen lookups before it succeeded and
    // before any later one runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
