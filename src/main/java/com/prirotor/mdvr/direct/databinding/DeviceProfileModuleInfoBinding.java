/*
 * Holds typed references to the views of the device_profile_module_info layout and builds them in
 * a single pass over the view tree. The layout is a set of TableRow entries, each paired with a
 * TextView or ImageView that shows its value, plus a TableLayout and two further TextViews.
 * Callers get an instance from inflate, which inflates the layout and can attach it to a parent,
 * or from bind, which works on a root that is already inflated. Both paths end in bind, which
 * looks up each view by resource id and stops at the first one it cannot find, throwing a
 * NullPointerException that names the binding field. Only when every lookup succeeds does bind
 * cast the root to ScrollView and hand all views to the private constructor, so each public field
 * of a returned binding refers to a view found under that root.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every reference is
 * final and set only in the constructor, so a binding never switches to other views after it is
 * built; the views themselves stay mutable.
 */
public final class DeviceProfileModuleInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed through getRoot, which narrows the
   * ViewBinding return type to ScrollView so callers need no cast.
   */
  private final ScrollView rootView;

  /**
   * Each entry here is a TableRow plus the view that shows its value, held as two fields. Code can
   * therefore change the row as a whole, such as its visibility, or only its content. Like every
   * field, it is non-null in any instance from bind, which refuses to build one otherwise.
   */
  public final TableRow bdModuleSourceTablerow;

  public final TextView bdModuleSourceTextview;

  public final TableRow bdModuleStatusTablerow;

  public final TextView bdModuleStatusTextview;

  /**
   * The bd satellites rows for angle, number and speed mirror the gps satellites rows further
   * down: one TableRow and one TextView each, with parallel id names.
   */
  public final TableRow bdSatellitesAngleTablerow;

  public final TextView bdSatellitesAngleTextview;

  public final TableRow bdSatellitesNumberTablerow;

  public final TextView bdSatellitesNumberTextview;

  public final TableRow bdSatellitesSpeedTablerow;

  public final TextView bdSatellitesSpeedTextview;

  /**
   * Fan status is a single row and text view without a module prefix, unlike the grouped entries
   * around it.
   */
  public final TableRow fanStatusTablerow;

  public final TextView fanStatusTextview;

  /**
   * The fourG fields form a block parallel to the threeG block below. It has the same suffixes and
   * the same view types, so a change to one block's layout ids usually has a twin in the other.
   */
  public final TableRow fourGModuleDialStatusTablerow;

  public final TextView fourGModuleDialStatusTextview;

  public final TableRow fourGModuleImeiTablerow;

  public final TextView fourGModuleImeiTextview;

  public final TableRow fourGModuleImsiTablerow;

  public final TextView fourGModuleImsiTextview;

  public final TableRow fourGModuleIpAddressTablerow;

  public final TextView fourGModuleIpAddressTextview;

  /**
   * Declared ahead of its row because fields follow alphabetical name order, not the pairing. The
   * model row's value view has Status in its name while the row itself does not.
   */
  public final TextView fourGModuleModelStatusTextview;

  public final TableRow fourGModuleModelTablerow;

  /**
   * Signal is shown through an ImageView instead of a TextView. The same holds for the threeG and
   * wifi signal entries, so text cannot be set on these three.
   */
  public final ImageView fourGModuleSignalImageview;

  public final TableRow fourGModuleSignalTablerow;

  public final TableRow fourGModuleStatusTablerow;

  public final TextView fourGModuleStatusTextview;

  public final TableRow fourGModuleTypeTablerow;

  public final TextView fourGModuleTypeTextview;

  public final TableRow fourGModuleVersionInfoTablerow;

  public final TextView fourGModuleVersionInfoTextview;

  /**
   * fourSimCardStatus lacks the GModule part of the other fourG names, so a search for the
   * fourGModule prefix misses this pair.
   */
  public final TableRow fourSimCardStatusTablerow;

  public final TextView fourSimCardStatusTextview;

  /**
   * The gps module pairs for source and status, followed by the gps satellites pairs, repeat the
   * bd layout of fields one for one.
   */
  public final TableRow gpsModuleSourceTablerow;

  public final TextView gpsModuleSourceTextview;

  public final TableRow gpsModuleStatusTablerow;

  public final TextView gpsModuleStatusTextview;

  public final TableRow gpsSatellitesAngleTablerow;

  public final TextView gpsSatellitesAngleTextview;

  public final TableRow gpsSatellitesNumberTablerow;

  public final TextView gpsSatellitesNumberTextview;

  public final TableRow gpsSatellitesSpeedTablerow;

  public final TextView gpsSatellitesSpeedTextview;

  /**
   * The obd module status pair stands alone, with no source or satellites rows around it.
   */
  public final TableRow obdModuleStatusTablerow;

  public final TextView obdModuleStatusTextview;

  /**
   * The rwatch module status pair is, like obd, a lone row and text view.
   */
  public final TableRow rwatchModuleStatusTablerow;

  public final TextView rwatchModuleStatusTextview;

  /**
   * Sound light alarm status pair; it is the last TableRow before the three non-row views that
   * come next in alphabetical order.
   */
  public final TableRow soundLightAlarmStatusTablerow;

  public final TextView soundLightAlarmStatusTextview;

  /**
   * The only TableLayout bound here. bind checks it like any row, so a layout lacking the id
   * R.id.tableLayout fails even when every row is present.
   */
  public final TableLayout tableLayout;

  /**
   * Maps to the resource id text_1. The field name drops the underscore, which matters when
   * searching the layout for it.
   */
  public final TextView text1;

  /**
   * Maps to the resource id text_name. Like text1, it is not paired with any TableRow.
   */
  public final TextView textName;

  /**
   * Start of the threeG block, which pairs rows and views exactly as the fourG block does,
   * including an ImageView for signal and a text view for model status.
   */
  public final TableRow threeGModuleDialStatusTablerow;

  public final TextView threeGModuleDialStatusTextview;

  public final TableRow threeGModuleImeiTablerow;

  public final TextView threeGModuleImeiTextview;

  public final TableRow threeGModuleImsiTablerow;

  public final TextView threeGModuleImsiTextview;

  public final TableRow threeGModuleIpAddressTablerow;

  public final TextView threeGModuleIpAddressTextview;

  public final TextView threeGModuleModelStatusTextview;

  public final TableRow threeGModuleModelTablerow;

  public final ImageView threeGModuleSignalImageview;

  public final TableRow threeGModuleSignalTablerow;

  public final TableRow threeGModuleStatusTablerow;

  public final TextView threeGModuleStatusTextview;

  public final TableRow threeGModuleTypeTablerow;

  public final TextView threeGModuleTypeTextview;

  public final TableRow threeGModuleVersionInfoTablerow;

  public final TextView threeGModuleVersionInfoTextview;

  /**
   * threeSimCardStatus, like its fourG counterpart, omits GModule from its name and sorts after
   * the version info pair.
   */
  public final TableRow threeSimCardStatusTablerow;

  public final TextView threeSimCardStatusTextview;

  /**
   * The wifi group has no dial, IMEI, IMSI, type or version rows, but adds a MAC address pair. The
   * value view of its ESSID row carries a different stem, wifiModuleModuleEssidTextview.
   */
  public final TableRow wifiModuleEssidTablerow;

  public final TableRow wifiModuleIpAddressTablerow;

  public final TextView wifiModuleIpAddressTextview;

  public final TableRow wifiModuleMacAddressTablerow;

  public final TextView wifiModuleMacAddressTextview;

  /**
   * Value view for wifiModuleEssidTablerow despite the doubled Module in its name. Because of that
   * name it sorts after the MAC address fields rather than beside its row.
   */
  public final TextView wifiModuleModuleEssidTextview;

  /**
   * Wifi signal, like the cellular signals, is an ImageView. Its row follows it in field order for
   * the same alphabetical reason.
   */
  public final ImageView wifiModuleSignalImageview;

  public final TableRow wifiModuleSignalTablerow;

  public final TableRow wifiModuleStatusTablerow;

  public final TextView wifiModuleStatusTextview;

  /**
   * Private, so bind is the only way to build an instance. It stores its arguments without
   * checking them and relies on bind having already rejected any null lookup. Many neighbouring
   * parameters share a type, so the argument list in bind must match this order exactly: a swapped
   * pair would still compile and silently bind the wrong views.
   */
  private DeviceProfileModuleInfoBinding(ScrollView rootView, TableRow bdModuleSourceTablerow,
      TextView bdModuleSourceTextview, TableRow bdModuleStatusTablerow,
      TextView bdModuleStatusTextview, TableRow bdSatellitesAngleTablerow,
      TextView bdSatellitesAngleTextview, TableRow bdSatellitesNumberTablerow,
      TextView bdSatellitesNumberTextview, TableRow bdSatellitesSpeedTablerow,
      TextView bdSatellitesSpeedTextview, TableRow fanStatusTablerow, TextView fanStatusTextview,
      TableRow fourGModuleDialStatusTablerow, TextView fourGModuleDialStatusTextview,
      TableRow fourGModuleImeiTablerow, TextView fourGModuleImeiTextview,
      TableRow fourGModuleImsiTablerow, TextView fourGModuleImsiTextview,
      TableRow fourGModuleIpAddressTablerow, TextView fourGModuleIpAddressTextview,
      TextView fourGModuleModelStatusTextview, TableRow fourGModuleModelTablerow,
      ImageView fourGModuleSignalImageview, TableRow fourGModuleSignalTablerow,
      TableRow fourGModuleStatusTablerow, TextView fourGModuleStatusTextview,
      TableRow fourGModuleTypeTablerow, TextView fourGModuleTypeTextview,
      TableRow fourGModuleVersionInfoTablerow, TextView fourGModuleVersionInfoTextview,
      TableRow fourSimCardStatusTablerow, TextView fourSimCardStatusTextview,
      TableRow gpsModuleSourceTablerow, TextView gpsModuleSourceTextview,
      TableRow gpsModuleStatusTablerow, TextView gpsModuleStatusTextview,
      TableRow gpsSatellitesAngleTablerow, TextView gpsSatellitesAngleTextview,
      TableRow gpsSatellitesNumberTablerow, TextView gpsSatellitesNumberTextview,
      TableRow gpsSatellitesSpeedTablerow, TextView gpsSatellitesSpeedTextview,
      TableRow obdModuleStatusTablerow, TextView obdModuleStatusTextview,
      TableRow rwatchModuleStatusTablerow, TextView rwatchModuleStatusTextview,
      TableRow soundLightAlarmStatusTablerow, TextView soundLightAlarmStatusTextview,
      TableLayout tableLayout, TextView text1, TextView textName,
      TableRow threeGModuleDialStatusTablerow, TextView threeGModuleDialStatusTextview,
      TableRow threeGModuleImeiTablerow, TextView threeGModuleImeiTextview,
      TableRow threeGModuleImsiTablerow, TextView threeGModuleImsiTextview,
      TableRow threeGModuleIpAddressTablerow, TextView threeGModuleIpAddressTextview,
      TextView threeGModuleModelStatusTextview, TableRow threeGModuleModelTablerow,
      ImageView threeGModuleSignalImageview, TableRow threeGModuleSignalTablerow,
      TableRow threeGModuleStatusTablerow, TextView threeGModuleStatusTextview,
      TableRow threeGModuleTypeTablerow, TextView threeGModuleTypeTextview,
      TableRow threeGModuleVersionInfoTablerow, TextView threeGModuleVersionInfoTextview,
      TableRow threeSimCardStatusTablerow, TextView threeSimCardStatusTextview,
      TableRow wifiModuleEssidTablerow, TableRow wifiModuleIpAddressTablerow,
      TextView wifiModuleIpAddressTextview, TableRow wifiModuleMacAddressTablerow,
      TextView wifiModuleMacAddressTextview, TextView wifiModuleModuleEssidTextview,
      ImageView wifiModuleSignalImageview, TableRow wifiModuleSignalTablerow,
      TableRow wifiModuleStatusTablerow, TextView wifiModuleStatusTextview) {
    // getRoot returns this exact object, the same one that was passed to bind, so getRoot() ==
    // rootView holds for the caller.
    this.rootView = rootView;
    this.bdModuleSourceTablerow = bdModuleSourceTablerow;
    this.bdModuleSourceTextview = bdModuleSourceTextview;
    this.bdModuleStatusTablerow = bdModuleStatusTablerow;
    this.bdModuleStatusTextview = bdModuleStatusTextview;
    this.bdSatellitesAngleTablerow = bdSatellitesAngleTablerow;
    this.bdSatellitesAngleTextview = bdSatellitesAngleTextview;
    this.bdSatellitesNumberTablerow = bdSatellitesNumberTablerow;
    this.bdSatellitesNumberTextview = bdSatellitesNumberTextview;
    this.bdSatellitesSpeedTablerow = bdSatellitesSpeedTablerow;
    this.bdSatellitesSpeedTextview = bdSatellitesSpeedTextview;
    this.fanStatusTablerow = fanStatusTablerow;
    this.fanStatusTextview = fanStatusTextview;
    this.fourGModuleDialStatusTablerow = fourGModuleDialStatusTablerow;
    this.fourGModuleDialStatusTextview = fourGModuleDialStatusTextview;
    this.fourGModuleImeiTablerow = fourGModuleImeiTablerow;
    this.fourGModuleImeiTextview = fourGModuleImeiTextview;
    this.fourGModuleImsiTablerow = fourGModuleImsiTablerow;
    this.fourGModuleImsiTextview = fourGModuleImsiTextview;
    this.fourGModuleIpAddressTablerow = fourGModuleIpAddressTablerow;
    this.fourGModuleIpAddressTextview = fourGModuleIpAddressTextview;
    this.fourGModuleModelStatusTextview = fourGModuleModelStatusTextview;
    this.fourGModuleModelTablerow = fourGModuleModelTablerow;
    this.fourGModuleSignalImageview = fourGModuleSignalImageview;
    this.fourGModuleSignalTablerow = fourGModuleSignalTablerow;
    this.fourGModuleStatusTablerow = fourGModuleStatusTablerow;
    this.fourGModuleStatusTextview = fourGModuleStatusTextview;
    this.fourGModuleTypeTablerow = fourGModuleTypeTablerow;
    this.fourGModuleTypeTextview = fourGModuleTypeTextview;
    this.fourGModuleVersionInfoTablerow = fourGModuleVersionInfoTablerow;
    this.fourGModuleVersionInfoTextview = fourGModuleVersionInfoTextview;
    this.fourSimCardStatusTablerow = fourSimCardStatusTablerow;
    this.fourSimCardStatusTextview = fourSimCardStatusTextview;
    this.gpsModuleSourceTablerow = gpsModuleSourceTablerow;
    this.gpsModuleSourceTextview = gpsModuleSourceTextview;
    this.gpsModuleStatusTablerow = gpsModuleStatusTablerow;
    this.gpsModuleStatusTextview = gpsModuleStatusTextview;
    this.gpsSatellitesAngleTablerow = gpsSatellitesAngleTablerow;
    this.gpsSatellitesAngleTextview = gpsSatellitesAngleTextview;
    this.gpsSatellitesNumberTablerow = gpsSatellitesNumberTablerow;
    this.gpsSatellitesNumberTextview = gpsSatellitesNumberTextview;
    this.gpsSatellitesSpeedTablerow = gpsSatellitesSpeedTablerow;
    this.gpsSatellitesSpeedTextview = gpsSatellitesSpeedTextview;
    this.obdModuleStatusTablerow = obdModuleStatusTablerow;
    this.obdModuleStatusTextview = obdModuleStatusTextview;
    this.rwatchModuleStatusTablerow = rwatchModuleStatusTablerow;
    this.rwatchModuleStatusTextview = rwatchModuleStatusTextview;
    this.soundLightAlarmStatusTablerow = soundLightAlarmStatusTablerow;
    this.soundLightAlarmStatusTextview = soundLightAlarmStatusTextview;
    // tableLayout, text1 and textName sit between the sound light alarm pair and the threeG pairs
    // only because of alphabetical order; none of them belongs to a row.
    this.tableLayout = tableLayout;
    this.text1 = text1;
    this.textName = textName;
    this.threeGModuleDialStatusTablerow = threeGModuleDialStatusTablerow;
    this.threeGModuleDialStatusTextview = threeGModuleDialStatusTextview;
    this.threeGModuleImeiTablerow = threeGModuleImeiTablerow;
    this.threeGModuleImeiTextview = threeGModuleImeiTextview;
    this.threeGModuleImsiTablerow = threeGModuleImsiTablerow;
    this.threeGModuleImsiTextview = threeGModuleImsiTextview;
    this.threeGModuleIpAddressTablerow = threeGModuleIpAddressTablerow;
    this.threeGModuleIpAddressTextview = threeGModuleIpAddressTextview;
    this.threeGModuleModelStatusTextview = threeGModuleModelStatusTextview;
    this.threeGModuleModelTablerow = threeGModuleModelTablerow;
    this.threeGModuleSignalImageview = threeGModuleSignalImageview;
    this.threeGModuleSignalTablerow = threeGModuleSignalTablerow;
    this.threeGModuleStatusTablerow = threeGModuleStatusTablerow;
    this.threeGModuleStatusTextview = threeGModuleStatusTextview;
    this.threeGModuleTypeTablerow = threeGModuleTypeTablerow;
    this.threeGModuleTypeTextview = threeGModuleTypeTextview;
    this.threeGModuleVersionInfoTablerow = threeGModuleVersionInfoTablerow;
    this.threeGModuleVersionInfoTextview = threeGModuleVersionInfoTextview;
    this.threeSimCardStatusTablerow = threeSimCardStatusTablerow;
    this.threeSimCardStatusTextview = threeSimCardStatusTextview;
    this.wifiModuleEssidTablerow = wifiModuleEssidTablerow;
    this.wifiModuleIpAddressTablerow = wifiModuleIpAddressTablerow;
    this.wifiModuleIpAddressTextview = wifiModuleIpAddressTextview;
    this.wifiModuleMacAddressTablerow = wifiModuleMacAddressTablerow;
    this.wifiModuleMacAddressTextview = wifiModuleMacAddressTextview;
    this.wifiModuleModuleEssidTextview = wifiModuleModuleEssidTextview;
    this.wifiModuleSignalImageview = wifiModuleSignalImageview;
    this.wifiModuleSignalTablerow = wifiModuleSignalTablerow;
    this.wifiModuleStatusTablerow = wifiModuleStatusTablerow;
    // Last assignment. The constructor does nothing else, so building the binding adds no view
    // lookups beyond those already done in bind.
    this.wifiModuleStatusTextview = wifiModuleStatusTextview;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, LayoutInflater cannot resolve
   * the root's layout parameters against a container, and nothing is attached. The caller must add
   * getRoot() to a view hierarchy itself.
   */
  public static DeviceProfileModuleInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, the null parent reaches
   * parent.addView and throws NullPointerException. A non-null parent with attachToParent false is
   * still useful, because the inflater uses it to build layout parameters for the root.
   */
  public static DeviceProfileModuleInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false is passed to the inflater even when attachment is wanted, so inflate returns the
    // layout's own root rather than the parent. That root is the ScrollView that bind must
    // receive.
    View root = inflater.inflate(R.layout.device_profile_module_info, parent, false);
    // Attaching by hand after inflation gives the same end state as letting the inflater attach,
    // with the root added as the parent's last child, while keeping root pointing at the inflated
    // layout.
    if (attachToParent) {
      parent.addView(root);
    }
    // A lookup failure in bind propagates out of inflate unchanged. When attachToParent was true,
    // the root has already been added to parent by then, so the parent keeps a child that has no
    // binding.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every id below, for example one inflated elsewhere from
   * the same layout. rootView itself must be a ScrollView, but the cast that checks this runs only
   * after all lookups succeed. A null rootView fails with NullPointerException at the first
   * findViewById call.
   */
  public static DeviceProfileModuleInfoBinding bind(View rootView) {
    // id is overwritten before each lookup, so at a break it holds the resource id that was not
    // found, alongside missingName.
    int id;
    // Binding field name of the first view that could not be found
    String missingName;
    // Labeled block used as a forward jump. Each failed check breaks straight out of it to the
    // throw below, skipping the remaining lookups and the constructor call. The only normal exit
    // from the block is the return, so any code after the block runs only when a lookup failed.
    missingId: {
      // Lookups run in alphabetical order of the field names, so when several views are missing
      // the message names the one that comes first. For example, with fanStatusTextview and
      // wifiModuleStatusTextview both absent, the exception names fanStatusTextview, and the wifi
      // lookups never run.
      id = R.id.bd_module_source_tablerow;
      missingName = "bdModuleSourceTablerow";
      // findViewById checks rootView and then its descendants, and returns null when no view has
      // the id. The result is cast to the declared local type, so a view with this id but of an
      // unrelated class throws ClassCastException here instead of taking the missing-view path.
      TableRow bdModuleSourceTablerow = rootView.findViewById(id);
      if (bdModuleSourceTablerow == null) {
        break missingId;
      }

      // A TextView check passes for any subclass of TextView carrying the id, since the cast
      // accepts subclasses; only absence or an unrelated class is caught.
      id = R.id.bd_module_source_textview;
      missingName = "bdModuleSourceTextview";
      TextView bdModuleSourceTextview = rootView.findViewById(id);
      if (bdModuleSourceTextview == null) {
        break missingId;
      }

      id = R.id.bd_module_status_tablerow;
      missingName = "bdModuleStatusTablerow";
      TableRow bdModuleStatusTablerow = rootView.findViewById(id);
      if (bdModuleStatusTablerow == null) {
        break missingId;
      }

      id = R.id.bd_module_status_textview;
      missingName = "bdModuleStatusTextview";
      TextView bdModuleStatusTextview = rootView.findViewById(id);
      if (bdModuleStatusTextview == null) {
        break missingId;
      }

      // The three bd satellites pairs are checked row first, then text view, in the order angle,
      // number, speed, which is simply their alphabetical order.
      id = R.id.bd_satellites_angle_tablerow;
      missingName = "bdSatellitesAngleTablerow";
      TableRow bdSatellitesAngleTablerow = rootView.findViewById(id);
      if (bdSatellitesAngleTablerow == null) {
        break missingId;
      }

      id = R.id.bd_satellites_angle_textview;
      missingName = "bdSatellitesAngleTextview";
      TextView bdSatellitesAngleTextview = rootView.findViewById(id);
      if (bdSatellitesAngleTextview == null) {
        break missingId;
      }

      id = R.id.bd_satellites_number_tablerow;
      missingName = "bdSatellitesNumberTablerow";
      TableRow bdSatellitesNumberTablerow = rootView.findViewById(id);
      if (bdSatellitesNumberTablerow == null) {
        break missingId;
      }

      id = R.id.bd_satellites_number_textview;
      missingName = "bdSatellitesNumberTextview";
      TextView bdSatellitesNumberTextview = rootView.findViewById(id);
      if (bdSatellitesNumberTextview == null) {
        break missingId;
      }

      id = R.id.bd_satellites_speed_tablerow;
      missingName = "bdSatellitesSpeedTablerow";
      TableRow bdSatellitesSpeedTablerow = rootView.findViewById(id);
      if (bdSatellitesSpeedTablerow == null) {
        break missingId;
      }

      id = R.id.bd_satellites_speed_textview;
      missingName = "bdSatellitesSpeedTextview";
      TextView bdSatellitesSpeedTextview = rootView.findViewById(id);
      if (bdSatellitesSpeedTextview == null) {
        break missingId;
      }

      // The fan pair is checked between the bd and fourG groups. A layout missing only the fan row
      // reports fanStatusTablerow, and its text view is never looked up.
      id = R.id.fan_status_tablerow;
      missingName = "fanStatusTablerow";
      TableRow fanStatusTablerow = rootView.findViewById(id);
      if (fanStatusTablerow == null) {
        break missingId;
      }

      id = R.id.fan_status_textview;
      missingName = "fanStatusTextview";
      TextView fanStatusTextview = rootView.findViewById(id);
      if (fanStatusTextview == null) {
        break missingId;
      }

      // The fourG lookups follow the same pattern. Each pair is checked row first, except where
      // name order puts the value view ahead of its row, as with the model status text view and
      // the signal image view.
      id = R.id.four_g_module_dial_status_tablerow;
      missingName = "fourGModuleDialStatusTablerow";
      TableRow fourGModuleDialStatusTablerow = rootView.findViewById(id);
      if (fourGModuleDialStatusTablerow == null) {
        break missingId;
      }

      id = R.id.four_g_module_dial_status_textview;
      missingName = "fourGModuleDialStatusTextview";
      TextView fourGModuleDialStatusTextview = rootView.findViewById(id);
      if (fourGModuleDialStatusTextview == null) {
        break missingId;
      }

      id = R.id.four_g_module_imei_tablerow;
      missingName = "fourGModuleImeiTablerow";
      TableRow fourGModuleImeiTablerow = rootView.findViewById(id);
      if (fourGModuleImeiTablerow == null) {
        break missingId;
      }

      id = R.id.four_g_module_imei_textview;
      missingName = "fourGModuleImeiTextview";
      TextView fourGModuleImeiTextview = rootView.findViewById(id);
      if (fourGModuleImeiTextview == null) {
        break missingId;
      }

      id = R.id.four_g_module_imsi_tablerow;
      missingName = "fourGModuleImsiTablerow";
      TableRow fourGModuleImsiTablerow = rootView.findViewById(id);
      if (fourGModuleImsiTablerow == null) {
        break missingId;
      }

      id = R.id.four_g_module_imsi_textview;
      missingName = "fourGModuleImsiTextview";
      TextView fourGModuleImsiTextview = rootView.findViewById(id);
      if (fourGModuleImsiTextview == null) {
        break missingId;
      }

      id = R.id.four_g_module_ip_address_tablerow;
      missingName = "fourGModuleIpAddressTablerow";
      TableRow fourGModuleIpAddressTablerow = rootView.findViewById(id);
      if (fourGModuleIpAddressTablerow == null) {
        break missingId;
      }

      id = R.id.four_g_module_ip_address_textview;
      missingName = "fourGModuleIpAddressTextview";
      TextView fourGModuleIpAddressTextview = rootView.findViewById(id);
      if (fourGModuleIpAddressTextview == null) {
        break missingId;
      }

      // The text view is checked before its row. If both the model text view and the model row are
      // missing, the message names fourGModuleModelStatusTextview.
      id = R.id.four_g_module_model_status_textview;
      missingName = "fourGModuleModelStatusTextview";
      TextView fourGModuleModelStatusTextview = rootView.findViewById(id);
      if (fourGModuleModelStatusTextview == null) {
        break missingId;
      }

      id = R.id.four_g_module_model_tablerow;
      missingName = "fourGModuleModelTablerow";
      TableRow fourGModuleModelTablerow = rootView.findViewById(id);
      if (fourGModuleModelTablerow == null) {
        break missingId;
      }

      // Signal entries are bound as ImageView, so a TextView carrying this id fails the cast
      // rather than the null check.
      id = R.id.four_g_module_signal_imageview;
      missingName = "fourGModuleSignalImageview";
      ImageView fourGModuleSignalImageview = rootView.findViewById(id);
      if (fourGModuleSignalImageview == null) {
        break missingId;
      }

      id = R.id.four_g_module_signal_tablerow;
      missingName = "fourGModuleSignalTablerow";
      TableRow fourGModuleSignalTablerow = rootView.findViewById(id);
      if (fourGModuleSignalTablerow == null) {
        break missingId;
      }

      id = R.id.four_g_module_status_tablerow;
      missingName = "fourGModuleStatusTablerow";
      TableRow fourGModuleStatusTablerow = rootView.findViewById(id);
      if (fourGModuleStatusTablerow == null) {
        break missingId;
      }

      id = R.id.four_g_module_status_textview;
      missingName = "fourGModuleStatusTextview";
      TextView fourGModuleStatusTextview = rootView.findViewById(id);
      if (fourGModuleStatusTextview == null) {
        break missingId;
      }

      id = R.id.four_g_module_type_tablerow;
      missingName = "fourGModuleTypeTablerow";
      TableRow fourGModuleTypeTablerow = rootView.findViewById(id);
      if (fourGModuleTypeTablerow == null) {
        break missingId;
      }

      id = R.id.four_g_module_type_textview;
      missingName = "fourGModuleTypeTextview";
      TextView fourGModuleTypeTextview = rootView.findViewById(id);
      if (fourGModuleTypeTextview == null) {
        break missingId;
      }

      id = R.id.four_g_module_version_info_tablerow;
      missingName = "fourGModuleVersionInfoTablerow";
      TableRow fourGModuleVersionInfoTablerow = rootView.findViewById(id);
      if (fourGModuleVersionInfoTablerow == null) {
        break missingId;
      }

      id = R.id.four_g_module_version_info_textview;
      missingName = "fourGModuleVersionInfoTextview";
      TextView fourGModuleVersionInfoTextview = rootView.findViewById(id);
      if (fourGModuleVersionInfoTextview == null) {
        break missingId;
      }

      // The SIM card pair closes the fourG section. Because of its name it is checked after the
      // version info pair, not next to the module status pair.
      id = R.id.four_sim_card_status_tablerow;
      missingName = "fourSimCardStatusTablerow";
      TableRow fourSimCardStatusTablerow = rootView.findViewById(id);
      if (fourSimCardStatusTablerow == null) {
        break missingId;
      }

      id = R.id.four_sim_card_status_textview;
      missingName = "fourSimCardStatusTextview";
      TextView fourSimCardStatusTextview = rootView.findViewById(id);
      if (fourSimCardStatusTextview == null) {
        break missingId;
      }

      // The gps group repeats the bd checks in the same relative order: source, status, then the
      // three satellites pairs.
      id = R.id.gps_module_source_tablerow;
      missingName = "gpsModuleSourceTablerow";
      TableRow gpsModuleSourceTablerow = rootView.findViewById(id);
      if (gpsModuleSourceTablerow == null) {
        break missingId;
      }

      id = R.id.gps_module_source_textview;
      missingName = "gpsModuleSourceTextview";
      TextView gpsModuleSourceTextview = rootView.findViewById(id);
      if (gpsModuleSourceTextview == null) {
        break missingId;
      }

      id = R.id.gps_module_status_tablerow;
      missingName = "gpsModuleStatusTablerow";
      TableRow gpsModuleStatusTablerow = rootView.findViewById(id);
      if (gpsModuleStatusTablerow == null) {
        break missingId;
      }

      id = R.id.gps_module_status_textview;
      missingName = "gpsModuleStatusTextview";
      TextView gpsModuleStatusTextview = rootView.findViewById(id);
      if (gpsModuleStatusTextview == null) {
        break missingId;
      }

      id = R.id.gps_satellites_angle_tablerow;
      missingName = "gpsSatellitesAngleTablerow";
      TableRow gpsSatellitesAngleTablerow = rootView.findViewById(id);
      if (gpsSatellitesAngleTablerow == null) {
        break missingId;
      }

      id = R.id.gps_satellites_angle_textview;
      missingName = "gpsSatellitesAngleTextview";
      TextView gpsSatellitesAngleTextview = rootView.findViewById(id);
      if (gpsSatellitesAngleTextview == null) {
        break missingId;
      }

      id = R.id.gps_satellites_number_tablerow;
      missingName = "gpsSatellitesNumberTablerow";
      TableRow gpsSatellitesNumberTablerow = rootView.findViewById(id);
      if (gpsSatellitesNumberTablerow == null) {
        break missingId;
      }

      id = R.id.gps_satellites_number_textview;
      missingName = "gpsSatellitesNumberTextview";
      TextView gpsSatellitesNumberTextview = rootView.findViewById(id);
      if (gpsSatellitesNumberTextview == null) {
        break missingId;
      }

      id = R.id.gps_satellites_speed_tablerow;
      missingName = "gpsSatellitesSpeedTablerow";
      TableRow gpsSatellitesSpeedTablerow = rootView.findViewById(id);
      if (gpsSatellitesSpeedTablerow == null) {
        break missingId;
      }

      id = R.id.gps_satellites_speed_textview;
      missingName = "gpsSatellitesSpeedTextview";
      TextView gpsSatellitesSpeedTextview = rootView.findViewById(id);
      if (gpsSatellitesSpeedTextview == null) {
        break missingId;
      }

      // The obd and rwatch pairs each need both their row and their text view; a layout that drops
      // one of these entries must drop both fields and their checks here.
      id = R.id.obd_module_status_tablerow;
      missingName = "obdModuleStatusTablerow";
      TableRow obdModuleStatusTablerow = rootView.findViewById(id);
      if (obdModuleStatusTablerow == null) {
        break missingId;
      }

      id = R.id.obd_module_status_textview;
      missingName = "obdModuleStatusTextview";
      TextView obdModuleStatusTextview = rootView.findViewById(id);
      if (obdModuleStatusTextview == null) {
        break missingId;
      }

      id = R.id.rwatch_module_status_tablerow;
      missingName = "rwatchModuleStatusTablerow";
      TableRow rwatchModuleStatusTablerow = rootView.findViewById(id);
      if (rwatchModuleStatusTablerow == null) {
        break missingId;
      }

      id = R.id.rwatch_module_status_textview;
      missingName = "rwatchModuleStatusTextview";
      TextView rwatchModuleStatusTextview = rootView.findViewById(id);
      if (rwatchModuleStatusTextview == null) {
        break missingId;
      }

      // The sound light alarm pair is the last TableRow before the non-row views.
      id = R.id.sound_light_alarm_status_tablerow;
      missingName = "soundLightAlarmStatusTablerow";
      TableRow soundLightAlarmStatusTablerow = rootView.findViewById(id);
      if (soundLightAlarmStatusTablerow == null) {
        break missingId;
      }

      id = R.id.sound_light_alarm_status_textview;
      missingName = "soundLightAlarmStatusTextview";
      TextView soundLightAlarmStatusTextview = rootView.findViewById(id);
      if (soundLightAlarmStatusTextview == null) {
        break missingId;
      }

      // This id is written in camel case, R.id.tableLayout, unlike the snake-case ids around it.
      // The R.id reference and the missingName string must be kept in step with the layout's id.
      id = R.id.tableLayout;
      missingName = "tableLayout";
      TableLayout tableLayout = rootView.findViewById(id);
      if (tableLayout == null) {
        break missingId;
      }

      // The resource id text_1 feeds the field text1. The missingName string uses the field
      // spelling, so an error message shows text1, not text_1.
      id = R.id.text_1;
      missingName = "text1";
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_name;
      missingName = "textName";
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      // The threeG lookups mirror the fourG ones line for line, with the same text-view-before-row
      // cases for model status and signal.
      id = R.id.three_g_module_dial_status_tablerow;
      missingName = "threeGModuleDialStatusTablerow";
      TableRow threeGModuleDialStatusTablerow = rootView.findViewById(id);
      if (threeGModuleDialStatusTablerow == null) {
        break missingId;
      }

      id = R.id.three_g_module_dial_status_textview;
      missingName = "threeGModuleDialStatusTextview";
      TextView threeGModuleDialStatusTextview = rootView.findViewById(id);
      if (threeGModuleDialStatusTextview == null) {
        break missingId;
      }

      id = R.id.three_g_module_imei_tablerow;
      missingName = "threeGModuleImeiTablerow";
      TableRow threeGModuleImeiTablerow = rootView.findViewById(id);
      if (threeGModuleImeiTablerow == null) {
        break missingId;
      }

      id = R.id.three_g_module_imei_textview;
      missingName = "threeGModuleImeiTextview";
      TextView threeGModuleImeiTextview = rootView.findViewById(id);
      if (threeGModuleImeiTextview == null) {
        break missingId;
      }

      id = R.id.three_g_module_imsi_tablerow;
      missingName = "threeGModuleImsiTablerow";
      TableRow threeGModuleImsiTablerow = rootView.findViewById(id);
      if (threeGModuleImsiTablerow == null) {
        break missingId;
      }

      id = R.id.three_g_module_imsi_textview;
      missingName = "threeGModuleImsiTextview";
      TextView threeGModuleImsiTextview = rootView.findViewById(id);
      if (threeGModuleImsiTextview == null) {
        break missingId;
      }

      id = R.id.three_g_module_ip_address_tablerow;
      missingName = "threeGModuleIpAddressTablerow";
      TableRow threeGModuleIpAddressTablerow = rootView.findViewById(id);
      if (threeGModuleIpAddressTablerow == null) {
        break missingId;
      }

      id = R.id.three_g_module_ip_address_textview;
      missingName = "threeGModuleIpAddressTextview";
      TextView threeGModuleIpAddressTextview = rootView.findViewById(id);
      if (threeGModuleIpAddressTextview == null) {
        break missingId;
      }

      // As in the fourG block, the model text view precedes its row. A missing row alone reports
      // threeGModuleModelTablerow only after the text view has been found.
      id = R.id.three_g_module_model_status_textview;
      missingName = "threeGModuleModelStatusTextview";
      TextView threeGModuleModelStatusTextview = rootView.findViewById(id);
      if (threeGModuleModelStatusTextview == null) {
        break missingId;
      }

      id = R.id.three_g_module_model_tablerow;
      missingName = "threeGModuleModelTablerow";
      TableRow threeGModuleModelTablerow = rootView.findViewById(id);
      if (threeGModuleModelTablerow == null) {
        break missingId;
      }

      id = R.id.three_g_module_signal_imageview;
      missingName = "threeGModuleSignalImageview";
      ImageView threeGModuleSignalImageview = rootView.findViewById(id);
      if (threeGModuleSignalImageview == null) {
        break missingId;
      }

      id = R.id.three_g_module_signal_tablerow;
      missingName = "threeGModuleSignalTablerow";
      TableRow threeGModuleSignalTablerow = rootView.findViewById(id);
      if (threeGModuleSignalTablerow == null) {
        break missingId;
      }

      id = R.id.three_g_module_status_tablerow;
      missingName = "threeGModuleStatusTablerow";
      TableRow threeGModuleStatusTablerow = rootView.findViewById(id);
      if (threeGModuleStatusTablerow == null) {
        break missingId;
      }

      id = R.id.three_g_module_status_textview;
      missingName = "threeGModuleStatusTextview";
      TextView threeGModuleStatusTextview = rootView.findViewById(id);
      if (threeGModuleStatusTextview == null) {
        break missingId;
      }

      id = R.id.three_g_module_type_tablerow;
      missingName = "threeGModuleTypeTablerow";
      TableRow threeGModuleTypeTablerow = rootView.findViewById(id);
      if (threeGModuleTypeTablerow == null) {
        break missingId;
      }

      id = R.id.three_g_module_type_textview;
      missingName = "threeGModuleTypeTextview";
      TextView threeGModuleTypeTextview = rootView.findViewById(id);
      if (threeGModuleTypeTextview == null) {
        break missingId;
      }

      id = R.id.three_g_module_version_info_tablerow;
      missingName = "threeGModuleVersionInfoTablerow";
      TableRow threeGModuleVersionInfoTablerow = rootView.findViewById(id);
      if (threeGModuleVersionInfoTablerow == null) {
        break missingId;
      }

      id = R.id.three_g_module_version_info_textview;
      missingName = "threeGModuleVersionInfoTextview";
      TextView threeGModuleVersionInfoTextview = rootView.findViewById(id);
      if (threeGModuleVersionInfoTextview == null) {
        break missingId;
      }

      // The threeG SIM card pair is checked last in its block because of its name, as with fourG.
      id = R.id.three_sim_card_status_tablerow;
      missingName = "threeSimCardStatusTablerow";
      TableRow threeSimCardStatusTablerow = rootView.findViewById(id);
      if (threeSimCardStatusTablerow == null) {
        break missingId;
      }

      id = R.id.three_sim_card_status_textview;
      missingName = "threeSimCardStatusTextview";
      TextView threeSimCardStatusTextview = rootView.findViewById(id);
      if (threeSimCardStatusTextview == null) {
        break missingId;
      }

      // No text view named wifiModuleEssidTextview exists. The value view for this row is looked
      // up later as wifi_module_module_essid_textview, between the MAC address pair and the signal
      // image view.
      id = R.id.wifi_module_essid_tablerow;
      missingName = "wifiModuleEssidTablerow";
      TableRow wifiModuleEssidTablerow = rootView.findViewById(id);
      if (wifiModuleEssidTablerow == null) {
        break missingId;
      }

      id = R.id.wifi_module_ip_address_tablerow;
      missingName = "wifiModuleIpAddressTablerow";
      TableRow wifiModuleIpAddressTablerow = rootView.findViewById(id);
      if (wifiModuleIpAddressTablerow == null) {
        break missingId;
      }

      id = R.id.wifi_module_ip_address_textview;
      missingName = "wifiModuleIpAddressTextview";
      TextView wifiModuleIpAddressTextview = rootView.findViewById(id);
      if (wifiModuleIpAddressTextview == null) {
        break missingId;
      }

      id = R.id.wifi_module_mac_address_tablerow;
      missingName = "wifiModuleMacAddressTablerow";
      TableRow wifiModuleMacAddressTablerow = rootView.findViewById(id);
      if (wifiModuleMacAddressTablerow == null) {
        break missingId;
      }

      id = R.id.wifi_module_mac_address_textview;
      missingName = "wifiModuleMacAddressTextview";
      TextView wifiModuleMacAddressTextview = rootView.findViewById(id);
      if (wifiModuleMacAddressTextview == null) {
        break missingId;
      }

      // The ESSID value view is checked separately from its row; a layout that renames only this
      // id fails here with wifiModuleModuleEssidTextview.
      id = R.id.wifi_module_module_essid_textview;
      missingName = "wifiModuleModuleEssidTextview";
      TextView wifiModuleModuleEssidTextview = rootView.findViewById(id);
      if (wifiModuleModuleEssidTextview == null) {
        break missingId;
      }

      // Like the cellular signals, wifi signal must be an ImageView, and it is checked before its
      // row.
      id = R.id.wifi_module_signal_imageview;
      missingName = "wifiModuleSignalImageview";
      ImageView wifiModuleSignalImageview = rootView.findViewById(id);
      if (wifiModuleSignalImageview == null) {
        break missingId;
      }

      id = R.id.wifi_module_signal_tablerow;
      missingName = "wifiModuleSignalTablerow";
      TableRow wifiModuleSignalTablerow = rootView.findViewById(id);
      if (wifiModuleSignalTablerow == null) {
        break missingId;
      }

      id = R.id.wifi_module_status_tablerow;
      missingName = "wifiModuleStatusTablerow";
      TableRow wifiModuleStatusTablerow = rootView.findViewById(id);
      if (wifiModuleStatusTablerow == null) {
        break missingId;
      }

      // Last check. If it passes, every view is non-null, and the only failure left is the
      // ScrollView cast below.
      id = R.id.wifi_module_status_textview;
      missingName = "wifiModuleStatusTextview";
      TextView wifiModuleStatusTextview = rootView.findViewById(id);
      if (wifiModuleStatusTextview == null) {
        break missingId;
      }

      // The cast of rootView happens only here, so a root that is not a ScrollView still costs a
      // full set of lookups before it throws ClassCastException. The argument order must mirror
      // the constructor's parameter list exactly.
      return new DeviceProfileModuleInfoBinding((ScrollView) rootView, bdModuleSourceTablerow,
          bdModuleSourceTextview, bdModuleStatusTablerow, bdModuleStatusTextview,
          bdSatellitesAngleTablerow, bdSatellitesAngleTextview, bdSatellitesNumberTablerow,
          bdSatellitesNumberTextview, bdSatellitesSpeedTablerow, bdSatellitesSpeedTextview,
          fanStatusTablerow, fanStatusTextview, fourGModuleDialStatusTablerow,
          fourGModuleDialStatusTextview, fourGModuleImeiTablerow, fourGModuleImeiTextview,
          fourGModuleImsiTablerow, fourGModuleImsiTextview, fourGModuleIpAddressTablerow,
          fourGModuleIpAddressTextview, fourGModuleModelStatusTextview, fourGModuleModelTablerow,
          fourGModuleSignalImageview, fourGModuleSignalTablerow, fourGModuleStatusTablerow,
          fourGModuleStatusTextview, fourGModuleTypeTablerow, fourGModuleTypeTextview,
          fourGModuleVersionInfoTablerow, fourGModuleVersionInfoTextview, fourSimCardStatusTablerow,
          fourSimCardStatusTextview, gpsModuleSourceTablerow, gpsModuleSourceTextview,
          gpsModuleStatusTablerow, gpsModuleStatusTextview, gpsSatellitesAngleTablerow,
          gpsSatellitesAngleTextview, gpsSatellitesNumberTablerow, gpsSatellitesNumberTextview,
          gpsSatellitesSpeedTablerow, gpsSatellitesSpeedTextview, obdModuleStatusTablerow,
          obdModuleStatusTextview, rwatchModuleStatusTablerow, rwatchModuleStatusTextview,
          soundLightAlarmStatusTablerow, soundLightAlarmStatusTextview, tableLayout, text1, textName,
          threeGModuleDialStatusTablerow, threeGModuleDialStatusTextview, threeGModuleImeiTablerow,
          threeGModuleImeiTextview, threeGModuleImsiTablerow, threeGModuleImsiTextview,
          threeGModuleIpAddressTablerow, threeGModuleIpAddressTextview,
          threeGModuleModelStatusTextview, threeGModuleModelTablerow, threeGModuleSignalImageview,
          threeGModuleSignalTablerow, threeGModuleStatusTablerow, threeGModuleStatusTextview,
          threeGModuleTypeTablerow, threeGModuleTypeTextview, threeGModuleVersionInfoTablerow,
          threeGModuleVersionInfoTextview, threeSimCardStatusTablerow, threeSimCardStatusTextview,
          wifiModuleEssidTablerow, wifiModuleIpAddressTablerow, wifiModuleIpAddressTextview,
          wifiModuleMacAddressTablerow, wifiModuleMacAddressTextview, wifiModuleModuleEssidTextview,
          wifiModuleSignalImageview, wifiModuleSignalTablerow, wifiModuleStatusTablerow,
          wifiModuleStatusTextview);
    }
    // Reached only through a break. missingName holds the field name set just before the failing
    // lookup; for example, a missing R.id.text_name gives the message "Missing required view with
    // ID: textName". The message names the binding field, not the resource id, and bind returns no
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
