/*
 * Wraps the view tree of the gds_device_profile layout, whose root is a FrameLayout, and gives
 * typed access to 26 of its descendant views through final public fields. Callers either inflate
 * the layout with one of the two inflate overloads or pass an already inflated tree to bind. Both
 * paths end in bind, which looks up each required view by resource ID, stops at the first one that
 * is absent, and calls the private constructor only when all are present. The fields are filled
 * once, so a binding keeps pointing at the views it found even if the tree changes later.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symetia.gdstool.view.PullDownScrollView;
import com.prirotor.mdvr.direct.R;

/**
 * Layout binding class for layout <code>res/layout/gds_device_profile.xml</code>.
 */
public final class GdsDeviceProfileBinding implements ViewBinding {
  /**
   * Holds the view bind received, cast to FrameLayout. getRoot hands it back unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * None of these fields can be null once construction succeeds, because bind throws before
   * reaching the constructor whenever a lookup returns null.
   */
  @NonNull
  public final TableLayout baseInfoTablelayout;

  @NonNull
  public final TextView engineNum;

  @NonNull
  public final TextView equipmentNum;

  @NonNull
  public final TextView gpsStatus;

  @NonNull
  public final TextView networkState;

  @NonNull
  public final Button printserialPortsBtn;

  @NonNull
  public final TextView profileObdversionBootversion;

  @NonNull
  public final TextView profileObdversionDataversion;

  @NonNull
  public final TextView profileObdversionDevtype;

  @NonNull
  public final TextView profileObdversionDiagnosedversion;

  @NonNull
  public final TextView profileObdversionDownloadversion;

  @NonNull
  public final TextView profileObdversionGuid;

  @NonNull
  public final TextView profileObdversionHardversion;

  @NonNull
  public final TextView profileObdversionSerialversion;

  /**
   * Typed as FrameLayout, so the view with ID profile_progressBar must be a FrameLayout or a
   * subclass. Otherwise the assignment inside bind fails with a ClassCastException instead of
   * reaching the null check.
   */
  @NonNull
  public final FrameLayout profileProgressBar;

  @NonNull
  public final TextView profileServerIp;

  @NonNull
  public final TextView profileServerTcpPort;

  @NonNull
  public final TextView profileServerType;

  @NonNull
  public final TextView profileServerUdpPort;

  /**
   * Uses the PullDownScrollView class from com.symetia.gdstool.view. That is a different class
   * from the platform ScrollView held in scrollview.
   */
  @NonNull
  public final PullDownScrollView refreshRoot;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView systemDate;

  @NonNull
  public final TextView systemVersion;

  /**
   * Held as TableRow, so these two fields reference whole rows of the table rather than text cells
   * inside them.
   */
  @NonNull
  public final TableRow threeGModuleStatusTablerow;

  @NonNull
  public final TableRow threeGModuleTypeTablerow;

  @NonNull
  public final TextView vehicleName;

  /**
   * Only bind calls this constructor, and it passes views it has already null-checked. Keeping the
   * constructor private means no instance can be built with a missing view.
   */
  private GdsDeviceProfileBinding(@NonNull FrameLayout rootView,
      @NonNull TableLayout baseInfoTablelayout, @NonNull TextView engineNum,
      @NonNull TextView equipmentNum, @NonNull TextView gpsStatus, @NonNull TextView networkState,
      @NonNull Button printserialPortsBtn, @NonNull TextView profileObdversionBootversion,
      @NonNull TextView profileObdversionDataversion, @NonNull TextView profileObdversionDevtype,
      @NonNull TextView profileObdversionDiagnosedversion,
      @NonNull TextView profileObdversionDownloadversion, @NonNull TextView profileObdversionGuid,
      @NonNull TextView profileObdversionHardversion, @NonNull TextView profileObdversionSerialversion,
      @NonNull FrameLayout profileProgressBar, @NonNull TextView profileServerIp,
      @NonNull TextView profileServerTcpPort, @NonNull TextView profileServerType,
      @NonNull TextView profileServerUdpPort, @NonNull PullDownScrollView refreshRoot,
      @NonNull ScrollView scrollview, @NonNull TextView systemDate, @NonNull TextView systemVersion,
      @NonNull TableRow threeGModuleStatusTablerow, @NonNull TableRow threeGModuleTypeTablerow,
      @NonNull TextView vehicleName) {
    this.rootView = rootView;
    this.baseInfoTablelayout = baseInfoTablelayout;
    this.engineNum = engineNum;
    this.equipmentNum = equipmentNum;
    this.gpsStatus = gpsStatus;
    this.networkState = networkState;
    this.printserialPortsBtn = printserialPortsBtn;
    this.profileObdversionBootversion = profileObdversionBootversion;
    this.profileObdversionDataversion = profileObdversionDataversion;
    this.profileObdversionDevtype = profileObdversionDevtype;
    this.profileObdversionDiagnosedversion = profileObdversionDiagnosedversion;
    this.profileObdversionDownloadversion = profileObdversionDownloadversion;
    this.profileObdversionGuid = profileObdversionGuid;
    this.profileObdversionHardversion = profileObdversionHardversion;
    this.profileObdversionSerialversion = profileObdversionSerialversion;
    this.profileProgressBar = profileProgressBar;
    this.profileServerIp = profileServerIp;
    this.profileServerTcpPort = profileServerTcpPort;
    this.profileServerType = profileServerType;
    this.profileServerUdpPort = profileServerUdpPort;
    this.refreshRoot = refreshRoot;
    this.scrollview = scrollview;
    this.systemDate = systemDate;
    this.systemVersion = systemVersion;
    this.threeGModuleStatusTablerow = threeGModuleStatusTablerow;
    this.threeGModuleTypeTablerow = threeGModuleTypeTablerow;
    this.vehicleName = vehicleName;
  }

  /**
   * Narrows the View return type of the ViewBinding contract to FrameLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root therefore gets no layout parameters from a
   * container, and the caller must add it somewhere itself.
   */
  @NonNull
  public static GdsDeviceProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static GdsDeviceProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. The parent is still used to build the root's layout
    // parameters, and LayoutInflater then returns the inflated root instead of the parent, which
    // is the view bind has to search and cast.
    View root = inflater.inflate(R.layout.gds_device_profile, parent, false);
    if (attachToParent) {
      // Attaching after inflation adds the root as the last child of parent.
      parent.addView(root);
    }
    // When attachToParent is true, a lookup failure in bind throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree that contains these IDs, including one inflated elsewhere. findViewById
   * checks rootView itself and all of its descendants.
   */
  @NonNull
  public static GdsDeviceProfileBinding bind(@NonNull View rootView) {
    // Name of the binding field whose view was not found
    String missingId;
    // The labeled block lets each failed lookup jump straight to the throw below, skipping the
    // constructor. missingId always holds the field name of the lookup in progress. For example,
    // if the engineNum lookup returns null, the break leaves missingId as "engineNum" and the
    // exception reads "Missing required view with ID: engineNum".
    missingId: {
      missingId = "baseInfoTablelayout";
      // Lookups run in field order, and none after a missing view are attempted. So when several
      // views are absent, only the first is reported.
      TableLayout baseInfoTablelayout = rootView.findViewById(R.id.base_info_tablelayout);
      if (baseInfoTablelayout == null) {
        break missingId;
      }

      missingId = "engineNum";
      TextView engineNum = rootView.findViewById(R.id.engineNum);
      if (engineNum == null) {
        break missingId;
      }

      missingId = "equipmentNum";
      TextView equipmentNum = rootView.findViewById(R.id.equipmentNum);
      if (equipmentNum == null) {
        break missingId;
      }

      missingId = "gpsStatus";
      TextView gpsStatus = rootView.findViewById(R.id.gpsStatus);
      if (gpsStatus == null) {
        break missingId;
      }

      missingId = "networkState";
      TextView networkState = rootView.findViewById(R.id.networkState);
      if (networkState == null) {
        break missingId;
      }

      missingId = "printserialPortsBtn";
      Button printserialPortsBtn = rootView.findViewById(R.id.printserialPortsBtn);
      if (printserialPortsBtn == null) {
        break missingId;
      }

      missingId = "profileObdversionBootversion";
      TextView profileObdversionBootversion = rootView.findViewById(R.id.profile_obdversion_bootversion);
      if (profileObdversionBootversion == null) {
        break missingId;
      }

      missingId = "profileObdversionDataversion";
      TextView profileObdversionDataversion = rootView.findViewById(R.id.profile_obdversion_dataversion);
      if (profileObdversionDataversion == null) {
        break missingId;
      }

      missingId = "profileObdversionDevtype";
      TextView profileObdversionDevtype = rootView.findViewById(R.id.profile_obdversion_devtype);
      if (profileObdversionDevtype == null) {
        break missingId;
      }

      missingId = "profileObdversionDiagnosedversion";
      TextView profileObdversionDiagnosedversion = rootView.findViewById(R.id.profile_obdversion_diagnosedversion);
      if (profileObdversionDiagnosedversion == null) {
        break missingId;
      }

      missingId = "profileObdversionDownloadversion";
      TextView profileObdversionDownloadversion = rootView.findViewById(R.id.profile_obdversion_downloadversion);
      if (profileObdversionDownloadversion == null) {
        break missingId;
      }

      missingId = "profileObdversionGuid";
      TextView profileObdversionGuid = rootView.findViewById(R.id.profile_obdversion_guid);
      if (profileObdversionGuid == null) {
        break missingId;
      }

      missingId = "profileObdversionHardversion";
      TextView profileObdversionHardversion = rootView.findViewById(R.id.profile_obdversion_hardversion);
      if (profileObdversionHardversion == null) {
        break missingId;
      }

      missingId = "profileObdversionSerialversion";
      TextView profileObdversionSerialversion = rootView.findViewById(R.id.profile_obdversion_serialversion);
      if (profileObdversionSerialversion == null) {
        break missingId;
      }

      missingId = "profileProgressBar";
      FrameLayout profileProgressBar = rootView.findViewById(R.id.profile_progressBar);
      if (profileProgressBar == null) {
        break missingId;
      }

      missingId = "profileServerIp";
      TextView profileServerIp = rootView.findViewById(R.id.profile_server_ip);
      if (profileServerIp == null) {
        break missingId;
      }

      missingId = "profileServerTcpPort";
      TextView profileServerTcpPort = rootView.findViewById(R.id.profile_server_tcp_port);
      if (profileServerTcpPort == null) {
        break missingId;
      }

      missingId = "profileServerType";
      TextView profileServerType = rootView.findViewById(R.id.profile_server_type);
      if (profileServerType == null) {
        break missingId;
      }

      missingId = "profileServerUdpPort";
      TextView profileServerUdpPort = rootView.findViewById(R.id.profile_server_udp_port);
      if (profileServerUdpPort == null) {
        break missingId;
      }

      missingId = "refreshRoot";
      PullDownScrollView refreshRoot = rootView.findViewById(R.id.refresh_root);
      if (refreshRoot == null) {
        break missingId;
      }

      missingId = "scrollview";
      ScrollView scrollview = rootView.findViewById(R.id.scrollview);
      if (scrollview == null) {
        break missingId;
      }

      missingId = "systemDate";
      TextView systemDate = rootView.findViewById(R.id.systemDate);
      if (systemDate == null) {
        break missingId;
      }

      missingId = "systemVersion";
      TextView systemVersion = rootView.findViewById(R.id.systemVersion);
      if (systemVersion == null) {
        break missingId;
      }

      missingId = "threeGModuleStatusTablerow";
      TableRow threeGModuleStatusTablerow = rootView.findViewById(R.id.three_g_module_status_tablerow);
      if (threeGModuleStatusTablerow == null) {
        break missingId;
      }

      missingId = "threeGModuleTypeTablerow";
      TableRow threeGModuleTypeTablerow = rootView.findViewById(R.id.three_g_module_type_tablerow);
      if (threeGModuleTypeTablerow == null) {
        break missingId;
      }

      missingId = "vehicleName";
      TextView vehicleName = rootView.findViewById(R.id.vehicleName);
      if (vehicleName == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeed. The cast still throws ClassCastException if the
      // root of the tree is not a FrameLayout, even though every child was found.
      return new GdsDeviceProfileBinding((FrameLayout) rootView, baseInfoTablelayout, engineNum,
          equipmentNum, gpsStatus, networkState, printserialPortsBtn, profileObdversionBootversion,
          profileObdversionDataversion, profileObdversionDevtype, profileObdversionDiagnosedversion,
          profileObdversionDownloadversion, profileObdversionGuid, profileObdversionHardversion,
          profileObdversionSerialversion, profileProgressBar, profileServerIp,
          profileServerTcpPort, profileServerType, profileServerUdpPort, refreshRoot, scrollview,
          systemDate, systemVersion, threeGModuleStatusTablerow, threeGModuleTypeTablerow,
          vehicleName);
    }
    // The message carries the camel-case binding field name, not the layout's resource ID name.
    // For example, a missing profile_server_ip view is reported as profileServerIp.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
