/*
 * Wraps the views of the activity_quick_setting_communication layout in one object, with a typed
 * final field for each view, so callers reach each control without repeated lookups. Callers
 * either call inflate, which builds the view tree and hands its root to bind, or call bind on a
 * tree they already hold. bind looks up every required id in a fixed order. It stops at the first
 * one that is absent and throws naming that field; otherwise it passes all views to the private
 * constructor. Once built, the binding never changes: every field is final and set exactly once.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

/**
 * Instances exist only through bind or the inflate overloads, because the constructor is private.
 * Each field is then non-null, since bind refuses to build a binding while any view is missing.
 */
public final class ActivityQuickSettingCommunicationBinding implements ViewBinding {
  /**
   * The layout's top-level view is kept private and handed out through getRoot. bind casts the
   * given root to ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers and the guidelines below are ConstraintLayout positioning helpers. They are held here
   * like any other view with an id, and bind still fails if one of them is removed from the
   * layout.
   */
  @NonNull
  public final Barrier barrierCommunication;

  @NonNull
  public final Barrier barrierServerSetup;

  @NonNull
  public final Button btnAddServer;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText editTextAPN;

  @NonNull
  public final EditText editTextBackupIp;

  @NonNull
  public final EditText editTextBackupTcpPort;

  @NonNull
  public final EditText editTextMainIp;

  @NonNull
  public final EditText editTextMainTcpPort;

  @NonNull
  public final EditText editTextNumber;

  @NonNull
  public final EditText editTextNumber1;

  @NonNull
  public final EditText editTextNumber2;

  @NonNull
  public final EditText editTextNumber3;

  @NonNull
  public final EditText editTextPassword;

  /**
   * Declared as TextView, not EditText, because bind looks it up as a TextView. Code using this
   * field gets only TextView methods unless it casts.
   */
  @NonNull
  public final TextView editTextServerType;

  @NonNull
  public final EditText editTextUserName;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references, so
   * changing this one field's visibility shows or hides that whole set of views at once.
   */
  @NonNull
  public final Group groupCommunication;

  @NonNull
  public final Group groupServerSetup;

  @NonNull
  public final Guideline guidelineCommunicationDial;

  @NonNull
  public final Guideline guidelineCommunicationLeft;

  @NonNull
  public final Guideline guidelineCommunicationMid;

  @NonNull
  public final Guideline guidelineServerSetup;

  /**
   * Typed as a FrameLayout container. Views nested inside it that have no field of their own are
   * reached through it, for example with getChildAt.
   */
  @NonNull
  public final FrameLayout progressbar;

  /**
   * Bound as the RadioGroup container only; the buttons inside it have no fields in this class, so
   * callers read the choice through getCheckedRadioButtonId.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Selection state lives in the Spinner itself and this binding keeps no copy, so
   * getSelectedItemPosition on the field always reflects the current widget.
   */
  @NonNull
  public final Spinner spinnerActiveMode;

  @NonNull
  public final Spinner spinnerCertification;

  @NonNull
  public final Spinner spinnerEnableNetwork;

  @NonNull
  public final Spinner spinnerNetworkType;

  @NonNull
  public final Spinner spinnerProtocolType;

  /**
   * The numbered text views are bound because they carry ids in the layout, and bind treats them
   * as required like every other field.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textViewServerIP1;

  @NonNull
  public final TextView textViewServerIP2;

  @NonNull
  public final TextView textViewServerPort1;

  @NonNull
  public final TextView textViewServerPort2;

  /**
   * Only bind calls this, and only after every lookup returned a view, which is what makes the
   * NonNull annotations hold. Each parameter is copied to the field of the same name, so argument
   * order at the call site must match this parameter list.
   */
  private ActivityQuickSettingCommunicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierCommunication, @NonNull Barrier barrierServerSetup,
      @NonNull Button btnAddServer, @NonNull Button btnNext, @NonNull Button btnPrevious,
      @NonNull CheckBox checkBox, @NonNull EditText editTextAPN,
      @NonNull EditText editTextBackupIp, @NonNull EditText editTextBackupTcpPort,
      @NonNull EditText editTextMainIp, @NonNull EditText editTextMainTcpPort,
      @NonNull EditText editTextNumber, @NonNull EditText editTextNumber1,
      @NonNull EditText editTextNumber2, @NonNull EditText editTextNumber3,
      @NonNull EditText editTextPassword, @NonNull TextView editTextServerType,
      @NonNull EditText editTextUserName, @NonNull Group groupCommunication,
      @NonNull Group groupServerSetup, @NonNull Guideline guidelineCommunicationDial,
      @NonNull Guideline guidelineCommunicationLeft, @NonNull Guideline guidelineCommunicationMid,
      @NonNull Guideline guidelineServerSetup, @NonNull FrameLayout progressbar,
      @NonNull RadioGroup radioGroup, @NonNull ScrollView scrollview,
      @NonNull Spinner spinnerActiveMode, @NonNull Spinner spinnerCertification,
      @NonNull Spinner spinnerEnableNetwork, @NonNull Spinner spinnerNetworkType,
      @NonNull Spinner spinnerProtocolType, @NonNull TextView textView10, @NonNull TextView textView20,
      @NonNull TextView textView21, @NonNull TextView textView22, @NonNull TextView textView23,
      @NonNull TextView textView24, @NonNull TextView textView25, @NonNull TextView textView26,
      @NonNull TextView textView27, @NonNull TextView textView28, @NonNull TextView textView29,
      @NonNull TextView textView30, @NonNull TextView textView31, @NonNull TextView textView32,
      @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView textViewServerIP1, @NonNull TextView textViewServerIP2,
      @NonNull TextView textViewServerPort1, @NonNull TextView textViewServerPort2) {
    // Stored as the narrower ConstraintLayout type so getRoot can return it without a cast.
    this.rootView = rootView;
    this.barrierCommunication = barrierCommunication;
    this.barrierServerSetup = barrierServerSetup;
    this.btnAddServer = btnAddServer;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.checkBox = checkBox;
    this.editTextAPN = editTextAPN;
    this.editTextBackupIp = editTextBackupIp;
    this.editTextBackupTcpPort = editTextBackupTcpPort;
    this.editTextMainIp = editTextMainIp;
    this.editTextMainTcpPort = editTextMainTcpPort;
    this.editTextNumber = editTextNumber;
    this.editTextNumber1 = editTextNumber1;
    this.editTextNumber2 = editTextNumber2;
    this.editTextNumber3 = editTextNumber3;
    this.editTextPassword = editTextPassword;
    this.editTextServerType = editTextServerType;
    this.editTextUserName = editTextUserName;
    this.groupCommunication = groupCommunication;
    this.groupServerSetup = groupServerSetup;
    this.guidelineCommunicationDial = guidelineCommunicationDial;
    this.guidelineCommunicationLeft = guidelineCommunicationLeft;
    this.guidelineCommunicationMid = guidelineCommunicationMid;
    this.guidelineServerSetup = guidelineServerSetup;
    this.progressbar = progressbar;
    this.radioGroup = radioGroup;
    this.scrollview = scrollview;
    this.spinnerActiveMode = spinnerActiveMode;
    this.spinnerCertification = spinnerCertification;
    this.spinnerEnableNetwork = spinnerEnableNetwork;
    this.spinnerNetworkType = spinnerNetworkType;
    this.spinnerProtocolType = spinnerProtocolType;
    this.textView10 = textView10;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textViewServerIP1 = textViewServerIP1;
    this.textViewServerIP2 = textViewServerIP2;
    this.textViewServerPort1 = textViewServerPort1;
    this.textViewServerPort2 = textViewServerPort2;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which satisfies ViewBinding. An activity
   * typically passes it to setContentView, and repeated calls return the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
   * here. The container that later receives the root, such as the activity content area via
   * setContentView, supplies them.
   */
  @NonNull
  public static ActivityQuickSettingCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickSettingCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: with attach set to true it would return the
    // parent instead of the inflated root, and bind needs the root. The parent is still passed so
    // that the root gets LayoutParams generated from it.
    View root = inflater.inflate(R.layout.activity_quick_setting_communication, parent, false);
    // Attaching by hand after inflation keeps the return value pointing at the root. parent must
    // be non-null whenever attachToParent is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that already exists, for example one inflated elsewhere. findViewById searches
   * rootView and all its descendants, so the views may sit at any depth. Each id is assigned to a
   * local of its field's class, so a view with a matching id but an incompatible class fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityQuickSettingCommunicationBinding bind(@NonNull View rootView) {
    // Both locals are overwritten before every lookup, so when a lookup fails they still describe
    // that view; only name reaches the exception message.
    int id;
    // Field name of the first view that could not be found
    String name;
    // Labeled block used as an early exit: each failed lookup breaks out past the return and lands
    // on the throw below. For example, if the layout lacked editTextAPN, the six lookups before it
    // would succeed and name would be set to editTextAPN. The null check would then break, and the
    // exception message would end with that field name.
    missingId: {
      id = R.id.barrier_communication;
      name = "barrierCommunication";
      Barrier barrierCommunication = rootView.findViewById(id);
      // findViewById returns null when no view in the tree carries the id, and that null is the
      // only condition this method checks for each view.
      if (barrierCommunication == null) {
        break missingId;
      }

      id = R.id.barrier_server_setup;
      name = "barrierServerSetup";
      Barrier barrierServerSetup = rootView.findViewById(id);
      if (barrierServerSetup == null) {
        break missingId;
      }

      id = R.id.btn_add_server;
      name = "btnAddServer";
      Button btnAddServer = rootView.findViewById(id);
      if (btnAddServer == null) {
        break missingId;
      }

      id = R.id.btn_next;
      name = "btnNext";
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      name = "btnPrevious";
      Button btnPrevious = rootView.findViewById(id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.checkBox;
      name = "checkBox";
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.editTextAPN;
      name = "editTextAPN";
      EditText editTextAPN = rootView.findViewById(id);
      if (editTextAPN == null) {
        break missingId;
      }

      id = R.id.editTextBackupIp;
      name = "editTextBackupIp";
      EditText editTextBackupIp = rootView.findViewById(id);
      if (editTextBackupIp == null) {
        break missingId;
      }

      id = R.id.editTextBackupTcpPort;
      name = "editTextBackupTcpPort";
      EditText editTextBackupTcpPort = rootView.findViewById(id);
      if (editTextBackupTcpPort == null) {
        break missingId;
      }

      id = R.id.editTextMainIp;
      name = "editTextMainIp";
      EditText editTextMainIp = rootView.findViewById(id);
      if (editTextMainIp == null) {
        break missingId;
      }

      id = R.id.editTextMainTcpPort;
      name = "editTextMainTcpPort";
      EditText editTextMainTcpPort = rootView.findViewById(id);
      if (editTextMainTcpPort == null) {
        break missingId;
      }

      id = R.id.editTextNumber;
      name = "editTextNumber";
      EditText editTextNumber = rootView.findViewById(id);
      if (editTextNumber == null) {
        break missingId;
      }

      id = R.id.editTextNumber1;
      name = "editTextNumber1";
      EditText editTextNumber1 = rootView.findViewById(id);
      if (editTextNumber1 == null) {
        break missingId;
      }

      id = R.id.editTextNumber2;
      name = "editTextNumber2";
      EditText editTextNumber2 = rootView.findViewById(id);
      if (editTextNumber2 == null) {
        break missingId;
      }

      id = R.id.editTextNumber3;
      name = "editTextNumber3";
      EditText editTextNumber3 = rootView.findViewById(id);
      if (editTextNumber3 == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      name = "editTextPassword";
      EditText editTextPassword = rootView.findViewById(id);
      if (editTextPassword == null) {
        break missingId;
      }

      // Found as a TextView; if the layout declares an EditText with this id the lookup still
      // succeeds, since EditText is a TextView subclass.
      id = R.id.editTextServerType;
      name = "editTextServerType";
      TextView editTextServerType = rootView.findViewById(id);
      if (editTextServerType == null) {
        break missingId;
      }

      id = R.id.editTextUserName;
      name = "editTextUserName";
      EditText editTextUserName = rootView.findViewById(id);
      if (editTextUserName == null) {
        break missingId;
      }

      // Groups are found like ordinary views. The ids a Group references are resolved by
      // ConstraintLayout itself, not by this method, so a Group whose referenced views are gone is
      // not detected here.
      id = R.id.group_communication;
      name = "groupCommunication";
      Group groupCommunication = rootView.findViewById(id);
      if (groupCommunication == null) {
        break missingId;
      }

      id = R.id.group_server_setup;
      name = "groupServerSetup";
      Group groupServerSetup = rootView.findViewById(id);
      if (groupServerSetup == null) {
        break missingId;
      }

      id = R.id.guideline_communication_dial;
      name = "guidelineCommunicationDial";
      Guideline guidelineCommunicationDial = rootView.findViewById(id);
      if (guidelineCommunicationDial == null) {
        break missingId;
      }

      id = R.id.guideline_communication_left;
      name = "guidelineCommunicationLeft";
      Guideline guidelineCommunicationLeft = rootView.findViewById(id);
      if (guidelineCommunicationLeft == null) {
        break missingId;
      }

      id = R.id.guideline_communication_mid;
      name = "guidelineCommunicationMid";
      Guideline guidelineCommunicationMid = rootView.findViewById(id);
      if (guidelineCommunicationMid == null) {
        break missingId;
      }

      id = R.id.guideline_server_setup;
      name = "guidelineServerSetup";
      Guideline guidelineServerSetup = rootView.findViewById(id);
      if (guidelineServerSetup == null) {
        break missingId;
      }

      // The view with id progressbar must be a FrameLayout or a subclass of it for this assignment
      // to succeed.
      id = R.id.progressbar;
      name = "progressbar";
      FrameLayout progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      name = "radioGroup";
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.scrollview;
      name = "scrollview";
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      // Spinners are only located here. The binding sets no adapters or selection listeners, so
      // the owning screen must attach them before the spinners show entries.
      id = R.id.spinner_ActiveMode;
      name = "spinnerActiveMode";
      Spinner spinnerActiveMode = rootView.findViewById(id);
      if (spinnerActiveMode == null) {
        break missingId;
      }

      id = R.id.spinner_certification;
      name = "spinnerCertification";
      Spinner spinnerCertification = rootView.findViewById(id);
      if (spinnerCertification == null) {
        break missingId;
      }

      id = R.id.spinner_enable_network;
      name = "spinnerEnableNetwork";
      Spinner spinnerEnableNetwork = rootView.findViewById(id);
      if (spinnerEnableNetwork == null) {
        break missingId;
      }

      id = R.id.spinner_network_type;
      name = "spinnerNetworkType";
      Spinner spinnerNetworkType = rootView.findViewById(id);
      if (spinnerNetworkType == null) {
        break missingId;
      }

      id = R.id.spinner_protocol_type;
      name = "spinnerProtocolType";
      Spinner spinnerProtocolType = rootView.findViewById(id);
      if (spinnerProtocolType == null) {
        break missingId;
      }

      // Lookups run in field-list order, not the visual layout order, so textView10 is checked
      // before textView8 and textView9. When several views are missing, the one reported is the
      // first in this order.
      id = R.id.textView10;
      name = "textView10";
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView20;
      name = "textView20";
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      name = "textView21";
      TextView textView21 = rootView.findViewById(id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      name = "textView22";
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      name = "textView23";
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView24;
      name = "textView24";
      TextView textView24 = rootView.findViewById(id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      name = "textView25";
      TextView textView25 = rootView.findViewById(id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView26;
      name = "textView26";
      TextView textView26 = rootView.findViewById(id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView27;
      name = "textView27";
      TextView textView27 = rootView.findViewById(id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      name = "textView28";
      TextView textView28 = rootView.findViewById(id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView29;
      name = "textView29";
      TextView textView29 = rootView.findViewById(id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView30;
      name = "textView30";
      TextView textView30 = rootView.findViewById(id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView31;
      name = "textView31";
      TextView textView31 = rootView.findViewById(id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView32;
      name = "textView32";
      TextView textView32 = rootView.findViewById(id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView8;
      name = "textView8";
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      name = "textView9";
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textViewServerIP1;
      name = "textViewServerIP1";
      TextView textViewServerIP1 = rootView.findViewById(id);
      if (textViewServerIP1 == null) {
        break missingId;
      }

      id = R.id.textViewServerIP2;
      name = "textViewServerIP2";
      TextView textViewServerIP2 = rootView.findViewById(id);
      if (textViewServerIP2 == null) {
        break missingId;
      }

      id = R.id.textViewServerPort1;
      name = "textViewServerPort1";
      TextView textViewServerPort1 = rootView.findViewById(id);
      if (textViewServerPort1 == null) {
        break missingId;
      }

      // This is the last required lookup; reaching the return below means every field has a view.
      id = R.id.textViewServerPort2;
      name = "textViewServerPort2";
      TextView textViewServerPort2 = rootView.findViewById(id);
      if (textViewServerPort2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups succeed. A wrong root type
      // with all ids present therefore fails with ClassCastException instead of the missing-view
      // error.
      return new ActivityQuickSettingCommunicationBinding((ConstraintLayout) rootView,
          barrierCommunication, barrierServerSetup, btnAddServer, btnNext, btnPrevious, checkBox,
          editTextAPN, editTextBackupIp, editTextBackupTcpPort, editTextMainIp, editTextMainTcpPort,
          editTextNumber, editTextNumber1, editTextNumber2, editTextNumber3, editTextPassword,
          editTextServerType, editTextUserName, groupCommunication, groupServerSetup,
          guidelineCommunicationDial, guidelineCommunicationLeft, guidelineCommunicationMid,
          guidelineServerSetup, progressbar, radioGroup, scrollview, spinnerActiveMode,
          spinnerCertification, spinnerEnableNetwork, spinnerNetworkType, spinnerProtocolType,
          textView10, textView20, textView21, textView22, textView23, textView24, textView25,
          textView26, textView27, textView28, textView29, textView30, textView31, textView32,
          textView8, textView9, textViewServerIP1, textViewServerIP2, textViewServerPort1,
          textViewServerPort2);
    }
    // Reached only through break missingId. The message names the field, not the resource id. Only
    // the first missing view is reported, so several removed views surface one exception at a time
    // as each one is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
