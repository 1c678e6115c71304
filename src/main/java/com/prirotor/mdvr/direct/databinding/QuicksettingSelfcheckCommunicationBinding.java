/*
 * Wraps the view tree inflated from R.layout.quicksetting_selfcheck_communication in an object
 * whose final fields point straight at its rows and value views, so callers can set text and
 * images without repeated lookups. Callers get an instance through either inflate overload, which
 * inflates the layout and hands its root to bind, or by calling bind directly on a hierarchy they
 * already hold. bind resolves every required view by ID in a fixed order, stops at the first one
 * it cannot find and throws. A binding object therefore exists only when all thirty-seven child
 * views were found. An instance holds only these view references and no other state.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

/**
 * Instances come only from the static factories because the constructor is private, and every
 * public field is fixed once construction ends.
 */
public final class QuicksettingSelfcheckCommunicationBinding implements ViewBinding {
  /**
   * The view that bind was called on, cast to ConstraintLayout; it is reachable only through
   * getRoot, which is the one method the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields come in pairs of a TableRow and the view inside it that carries the value; holding the
   * row as well as its TextView gives callers a handle on the whole line, such as its visibility,
   * separately from the text it shows.
   */
  @NonNull
  public final TableRow fourGModuleDialStatusTablerow;

  @NonNull
  public final TextView fourGModuleDialStatusTextview;

  @NonNull
  public final TableRow fourGModuleImeiTablerow;

  @NonNull
  public final TextView fourGModuleImeiTextview;

  @NonNull
  public final TableRow fourGModuleImsiTablerow;

  @NonNull
  public final TextView fourGModuleImsiTextview;

  @NonNull
  public final TableRow fourGModuleIpAddressTablerow;

  @NonNull
  public final TextView fourGModuleIpAddressTextview;

  /**
   * The signal line is the one pair whose value view is an ImageView rather than a TextView, so
   * its state is set as an image, not as text.
   */
  @NonNull
  public final ImageView fourGModuleSignalImageview;

  @NonNull
  public final TableRow fourGModuleSignalTablerow;

  @NonNull
  public final TableRow fourGModuleStatusTablerow;

  @NonNull
  public final TextView fourGModuleStatusTextview;

  @NonNull
  public final TableRow fourGModuleTypeTablerow;

  @NonNull
  public final TextView fourGModuleTypeTextview;

  @NonNull
  public final TableRow fourGModuleVersionInfoTablerow;

  @NonNull
  public final TextView fourGModuleVersionInfoTextview;

  @NonNull
  public final TableRow fourSimCardStatusTablerow;

  @NonNull
  public final TextView fourSimCardStatusTextview;

  /**
   * The TableLayout that contains the rows; bind looks it up between the four-prefixed and
   * three-prefixed groups, which matches the alphabetical order of the field names.
   */
  @NonNull
  public final TableLayout tableLayout;

  /**
   * The three-prefixed fields mirror the four-prefixed ones one for one: nine lines per prefix,
   * each a TableRow with its TextView, except the signal line, which pairs its row with an
   * ImageView.
   */
  @NonNull
  public final TableRow threeGModuleDialStatusTablerow;

  @NonNull
  public final TextView threeGModuleDialStatusTextview;

  @NonNull
  public final TableRow threeGModuleImeiTablerow;

  @NonNull
  public final TextView threeGModuleImeiTextview;

  @NonNull
  public final TableRow threeGModuleImsiTablerow;

  @NonNull
  public final TextView threeGModuleImsiTextview;

  @NonNull
  public final TableRow threeGModuleIpAddressTablerow;

  @NonNull
  public final TextView threeGModuleIpAddressTextview;

  @NonNull
  public final ImageView threeGModuleSignalImageview;

  @NonNull
  public final TableRow threeGModuleSignalTablerow;

  @NonNull
  public final TableRow threeGModuleStatusTablerow;

  @NonNull
  public final TextView threeGModuleStatusTextview;

  @NonNull
  public final TableRow threeGModuleTypeTablerow;

  @NonNull
  public final TextView threeGModuleTypeTextview;

  @NonNull
  public final TableRow threeGModuleVersionInfoTablerow;

  @NonNull
  public final TextView threeGModuleVersionInfoTextview;

  @NonNull
  public final TableRow threeSimCardStatusTablerow;

  @NonNull
  public final TextView threeSimCardStatusTextview;

  /**
   * Private, so the only caller is bind, which has already checked that none of these arguments is
   * null; the constructor stores references and does no checking of its own.
   */
  private QuicksettingSelfcheckCommunicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TableRow fourGModuleDialStatusTablerow,
      @NonNull TextView fourGModuleDialStatusTextview, @NonNull TableRow fourGModuleImeiTablerow,
      @NonNull TextView fourGModuleImeiTextview, @NonNull TableRow fourGModuleImsiTablerow,
      @NonNull TextView fourGModuleImsiTextview, @NonNull TableRow fourGModuleIpAddressTablerow,
      @NonNull TextView fourGModuleIpAddressTextview, @NonNull ImageView fourGModuleSignalImageview,
      @NonNull TableRow fourGModuleSignalTablerow, @NonNull TableRow fourGModuleStatusTablerow,
      @NonNull TextView fourGModuleStatusTextview, @NonNull TableRow fourGModuleTypeTablerow,
      @NonNull TextView fourGModuleTypeTextview,
      @NonNull TableRow fourGModuleVersionInfoTablerow,
      @NonNull TextView fourGModuleVersionInfoTextview,
      @NonNull TableRow fourSimCardStatusTablerow, @NonNull TextView fourSimCardStatusTextview,
      @NonNull TableLayout tableLayout, @NonNull TableRow threeGModuleDialStatusTablerow,
      @NonNull TextView threeGModuleDialStatusTextview,
      @NonNull TableRow threeGModuleImeiTablerow, @NonNull TextView threeGModuleImeiTextview,
      @NonNull TableRow threeGModuleImsiTablerow, @NonNull TextView threeGModuleImsiTextview,
      @NonNull TableRow threeGModuleIpAddressTablerow,
      @NonNull TextView threeGModuleIpAddressTextview,
      @NonNull ImageView threeGModuleSignalImageview,
      @NonNull TableRow threeGModuleSignalTablerow, @NonNull TableRow threeGModuleStatusTablerow,
      @NonNull TextView threeGModuleStatusTextview, @NonNull TableRow threeGModuleTypeTablerow,
      @NonNull TextView threeGModuleTypeTextview,
      @NonNull TableRow threeGModuleVersionInfoTablerow,
      @NonNull TextView threeGModuleVersionInfoTextview,
      @NonNull TableRow threeSimCardStatusTablerow,
      @NonNull TextView threeSimCardStatusTextview) {
    // Plain reference assignments: each field refers to the same view object that sits in the
    // inflated hierarchy, so changes made through a field act on the displayed view itself.
    this.rootView = rootView;
    this.fourGModuleDialStatusTablerow = fourGModuleDialStatusTablerow;
    this.fourGModuleDialStatusTextview = fourGModuleDialStatusTextview;
    this.fourGModuleImeiTablerow = fourGModuleImeiTablerow;
    this.fourGModuleImeiTextview = fourGModuleImeiTextview;
    this.fourGModuleImsiTablerow = fourGModuleImsiTablerow;
    this.fourGModuleImsiTextview = fourGModuleImsiTextview;
    this.fourGModuleIpAddressTablerow = fourGModuleIpAddressTablerow;
    this.fourGModuleIpAddressTextview = fourGModuleIpAddressTextview;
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
    this.tableLayout = tableLayout;
    this.threeGModuleDialStatusTablerow = threeGModuleDialStatusTablerow;
    this.threeGModuleDialStatusTextview = threeGModuleDialStatusTextview;
    this.threeGModuleImeiTablerow = threeGModuleImeiTablerow;
    this.threeGModuleImeiTextview = threeGModuleImeiTextview;
    this.threeGModuleImsiTablerow = threeGModuleImsiTablerow;
    this.threeGModuleImsiTextview = threeGModuleImsiTextview;
    this.threeGModuleIpAddressTablerow = threeGModuleIpAddressTablerow;
    this.threeGModuleIpAddressTextview = threeGModuleIpAddressTextview;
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
  }

  /**
   * Returns the same root that was passed to bind; the covariant ConstraintLayout return type
   * saves callers a cast when they need layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes get no
   * LayoutParams from a parent and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static QuicksettingSelfcheckCommunicationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to build layout parameters for the root even though
   * the root is not attached yet; attachToParent then decides whether the root is added with
   * addView. Passing attachToParent true with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static QuicksettingSelfcheckCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent; bind must receive that root, and attachment is done separately below.
    View root = inflater.inflate(R.layout.quicksetting_selfcheck_communication, parent, false);
    if (attachToParent) {
      // Added only after inflation, so the returned binding still points at the layout root;
      // addView uses the layout parameters the inflater built from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by ID and builds the binding. It throws
   * NullPointerException naming the first field whose view is not found, and ClassCastException if
   * rootView is not a ConstraintLayout or a found view is not of the field's type. Example: a
   * hierarchy with every ID except R.id.four_g_module_imsi_tablerow fails on the fifth lookup with
   * "Missing required view with ID: fourGModuleImsiTablerow", and the thirty-two lookups after it
   * never run.
   */
  @NonNull
  public static QuicksettingSelfcheckCommunicationBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; each step assigns it just before calling
    // findViewById.
    int id;
    // Set only on the failure path, to the field name rather than the resource name of the view
    // that was not found. It is always assigned by the time control reaches the throw, because the
    // block's only exit other than return is a break that follows an assignment.
    String missingId;
    // Labeled block used as a forward jump: every failed lookup breaks out to the single throw
    // after the block, and success leaves through the return inside it, so the throw runs only on
    // failure.
    missingId: {
      // findViewById checks rootView itself and then its descendants. The generic result is cast
      // to the declared type on assignment, so an ID attached to a different kind of view fails
      // here with ClassCastException rather than returning null.
      id = R.id.four_g_module_dial_status_tablerow;
      TableRow fourGModuleDialStatusTablerow = rootView.findViewById(id);
      // A null result means no view with this ID exists under rootView; the name recorded next is
      // what the exception message will show.
      if (fourGModuleDialStatusTablerow == null) {
        missingId = "fourGModuleDialStatusTablerow";
        break missingId;
      }

      id = R.id.four_g_module_dial_status_textview;
      TextView fourGModuleDialStatusTextview = rootView.findViewById(id);
      if (fourGModuleDialStatusTextview == null) {
        missingId = "fourGModuleDialStatusTextview";
        break missingId;
      }

      id = R.id.four_g_module_imei_tablerow;
      TableRow fourGModuleImeiTablerow = rootView.findViewById(id);
      if (fourGModuleImeiTablerow == null) {
        missingId = "fourGModuleImeiTablerow";
        break missingId;
      }

      id = R.id.four_g_module_imei_textview;
      TextView fourGModuleImeiTextview = rootView.findViewById(id);
      if (fourGModuleImeiTextview == null) {
        missingId = "fourGModuleImeiTextview";
        break missingId;
      }

      id = R.id.four_g_module_imsi_tablerow;
      TableRow fourGModuleImsiTablerow = rootView.findViewById(id);
      if (fourGModuleImsiTablerow == null) {
        missingId = "fourGModuleImsiTablerow";
        break missingId;
      }

      id = R.id.four_g_module_imsi_textview;
      TextView fourGModuleImsiTextview = rootView.findViewById(id);
      if (fourGModuleImsiTextview == null) {
        missingId = "fourGModuleImsiTextview";
        break missingId;
      }

      id = R.id.four_g_module_ip_address_tablerow;
      TableRow fourGModuleIpAddressTablerow = rootView.findViewById(id);
      if (fourGModuleIpAddressTablerow == null) {
        missingId = "fourGModuleIpAddressTablerow";
        break missingId;
      }

      id = R.id.four_g_module_ip_address_textview;
      TextView fourGModuleIpAddressTextview = rootView.findViewById(id);
      if (fourGModuleIpAddressTextview == null) {
        missingId = "fourGModuleIpAddressTextview";
        break missingId;
      }

      // The image view is looked up before its TableRow because lookups follow alphabetical field
      // order, not the row-then-value order used elsewhere; when both are absent, the image view
      // is the one reported.
      id = R.id.four_g_module_signal_imageview;
      ImageView fourGModuleSignalImageview = rootView.findViewById(id);
      if (fourGModuleSignalImageview == null) {
        missingId = "fourGModuleSignalImageview";
        break missingId;
      }

      id = R.id.four_g_module_signal_tablerow;
      TableRow fourGModuleSignalTablerow = rootView.findViewById(id);
      if (fourGModuleSignalTablerow == null) {
        missingId = "fourGModuleSignalTablerow";
        break missingId;
      }

      id = R.id.four_g_module_status_tablerow;
      TableRow fourGModuleStatusTablerow = rootView.findViewById(id);
      if (fourGModuleStatusTablerow == null) {
        missingId = "fourGModuleStatusTablerow";
        break missingId;
      }

      id = R.id.four_g_module_status_textview;
      TextView fourGModuleStatusTextview = rootView.findViewById(id);
      if (fourGModuleStatusTextview == null) {
        missingId = "fourGModuleStatusTextview";
        break missingId;
      }

      id = R.id.four_g_module_type_tablerow;
      TableRow fourGModuleTypeTablerow = rootView.findViewById(id);
      if (fourGModuleTypeTablerow == null) {
        missingId = "fourGModuleTypeTablerow";
        break missingId;
      }

      id = R.id.four_g_module_type_textview;
      TextView fourGModuleTypeTextview = rootView.findViewById(id);
      if (fourGModuleTypeTextview == null) {
        missingId = "fourGModuleTypeTextview";
        break missingId;
      }

      id = R.id.four_g_module_version_info_tablerow;
      TableRow fourGModuleVersionInfoTablerow = rootView.findViewById(id);
      if (fourGModuleVersionInfoTablerow == null) {
        missingId = "fourGModuleVersionInfoTablerow";
        break missingId;
      }

      id = R.id.four_g_module_version_info_textview;
      TextView fourGModuleVersionInfoTextview = rootView.findViewById(id);
      if (fourGModuleVersionInfoTextview == null) {
        missingId = "fourGModuleVersionInfoTextview";
        break missingId;
      }

      id = R.id.four_sim_card_status_tablerow;
      TableRow fourSimCardStatusTablerow = rootView.findViewById(id);
      if (fourSimCardStatusTablerow == null) {
        missingId = "fourSimCardStatusTablerow";
        break missingId;
      }

      id = R.id.four_sim_card_status_textview;
      TextView fourSimCardStatusTextview = rootView.findViewById(id);
      if (fourSimCardStatusTextview == null) {
        missingId = "fourSimCardStatusTextview";
        break missingId;
      }

      // tableLayout is checked after all four-prefixed views and before the three-prefixed ones;
      // if it is absent, the error names tableLayout even when later rows are also absent.
      id = R.id.tableLayout;
      TableLayout tableLayout = rootView.findViewById(id);
      if (tableLayout == null) {
        missingId = "tableLayout";
        break missingId;
      }

      // The three-prefixed lookups repeat the four-prefixed sequence with the other set of IDs; a
      // layout that defines only one group fails as soon as the first ID of the group it lacks is
      // looked up.
      id = R.id.three_g_module_dial_status_tablerow;
      TableRow threeGModuleDialStatusTablerow = rootView.findViewById(id);
      if (threeGModuleDialStatusTablerow == null) {
        missingId = "threeGModuleDialStatusTablerow";
        break missingId;
      }

      id = R.id.three_g_module_dial_status_textview;
      TextView threeGModuleDialStatusTextview = rootView.findViewById(id);
      if (threeGModuleDialStatusTextview == null) {
        missingId = "threeGModuleDialStatusTextview";
        break missingId;
      }

      id = R.id.three_g_module_imei_tablerow;
      TableRow threeGModuleImeiTablerow = rootView.findViewById(id);
      if (threeGModuleImeiTablerow == null) {
        missingId = "threeGModuleImeiTablerow";
        break missingId;
      }

      id = R.id.three_g_module_imei_textview;
      TextView threeGModuleImeiTextview = rootView.findViewById(id);
      if (threeGModuleImeiTextview == null) {
        missingId = "threeGModuleImeiTextview";
        break missingId;
      }

      id = R.id.three_g_module_imsi_tablerow;
      TableRow threeGModuleImsiTablerow = rootView.findViewById(id);
      if (threeGModuleImsiTablerow == null) {
        missingId = "threeGModuleImsiTablerow";
        break missingId;
      }

      id = R.id.three_g_module_imsi_textview;
      TextView threeGModuleImsiTextview = rootView.findViewById(id);
      if (threeGModuleImsiTextview == null) {
        missingId = "threeGModuleImsiTextview";
        break missingId;
      }

      id = R.id.three_g_module_ip_address_tablerow;
      TableRow threeGModuleIpAddressTablerow = rootView.findViewById(id);
      if (threeGModuleIpAddressTablerow == null) {
        missingId = "threeGModuleIpAddressTablerow";
        break missingId;
      }

      id = R.id.three_g_module_ip_address_textview;
      TextView threeGModuleIpAddressTextview = rootView.findViewById(id);
      if (threeGModuleIpAddressTextview == null) {
        missingId = "threeGModuleIpAddressTextview";
        break missingId;
      }

      id = R.id.three_g_module_signal_imageview;
      ImageView threeGModuleSignalImageview = rootView.findViewById(id);
      if (threeGModuleSignalImageview == null) {
        missingId = "threeGModuleSignalImageview";
        break missingId;
      }

      id = R.id.three_g_module_signal_tablerow;
      TableRow threeGModuleSignalTablerow = rootView.findViewById(id);
      if (threeGModuleSignalTablerow == null) {
        missingId = "threeGModuleSignalTablerow";
        break missingId;
      }

      id = R.id.three_g_module_status_tablerow;
      TableRow threeGModuleStatusTablerow = rootView.findViewById(id);
      if (threeGModuleStatusTablerow == null) {
        missingId = "threeGModuleStatusTablerow";
        break missingId;
      }

      id = R.id.three_g_module_status_textview;
      TextView threeGModuleStatusTextview = rootView.findViewById(id);
      if (threeGModuleStatusTextview == null) {
        missingId = "threeGModuleStatusTextview";
        break missingId;
      }

      id = R.id.three_g_module_type_tablerow;
      TableRow threeGModuleTypeTablerow = rootView.findViewById(id);
      if (threeGModuleTypeTablerow == null) {
        missingId = "threeGModuleTypeTablerow";
        break missingId;
      }

      id = R.id.three_g_module_type_textview;
      TextView threeGModuleTypeTextview = rootView.findViewById(id);
      if (threeGModuleTypeTextview == null) {
        missingId = "threeGModuleTypeTextview";
        break missingId;
      }

      id = R.id.three_g_module_version_info_tablerow;
      TableRow threeGModuleVersionInfoTablerow = rootView.findViewById(id);
      if (threeGModuleVersionInfoTablerow == null) {
        missingId = "threeGModuleVersionInfoTablerow";
        break missingId;
      }

      id = R.id.three_g_module_version_info_textview;
      TextView threeGModuleVersionInfoTextview = rootView.findViewById(id);
      if (threeGModuleVersionInfoTextview == null) {
        missingId = "threeGModuleVersionInfoTextview";
        break missingId;
      }

      id = R.id.three_sim_card_status_tablerow;
      TableRow threeSimCardStatusTablerow = rootView.findViewById(id);
      if (threeSimCardStatusTablerow == null) {
        missingId = "threeSimCardStatusTablerow";
        break missingId;
      }

      // Last required view; once it is found, every local is non-null and the constructor can run.
      id = R.id.three_sim_card_status_textview;
      TextView threeSimCardStatusTextview = rootView.findViewById(id);
      if (threeSimCardStatusTextview == null) {
        missingId = "threeSimCardStatusTextview";
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root of the wrong class is reported as
      // ClassCastException only when every child ID was found. Arguments must follow the
      // constructor's parameter order exactly, because many neighbouring parameters share a type
      // and a swap would still compile.
      return new QuicksettingSelfcheckCommunicationBinding((ConstraintLayout) rootView,
          fourGModuleDialStatusTablerow, fourGModuleDialStatusTextview, fourGModuleImeiTablerow,
          fourGModuleImeiTextview, fourGModuleImsiTablerow, fourGModuleImsiTextview,
          fourGModuleIpAddressTablerow, fourGModuleIpAddressTextview, fourGModuleSignalImageview,
          fourGModuleSignalTablerow, fourGModuleStatusTablerow, fourGModuleStatusTextview,
          fourGModuleTypeTablerow, fourGModuleTypeTextview, fourGModuleVersionInfoTablerow,
          fourGModuleVersionInfoTextview, fourSimCardStatusTablerow, fourSimCardStatusTextview,
          tableLayout, threeGModuleDialStatusTablerow, threeGModuleDialStatusTextview,
          threeGModuleImeiTablerow, threeGModuleImeiTextview, threeGModuleImsiTablerow,
          threeGModuleImsiTextview, threeGModuleIpAddressTablerow, threeGModuleIpAddressTextview,
          threeGModuleSignalImageview, threeGModuleSignalTablerow, threeGModuleStatusTablerow,
          threeGModuleStatusTextview, threeGModuleTypeTablerow, threeGModuleTypeTextview,
          threeGModuleVersionInfoTablerow, threeGModuleVersionInfoTextview,
          threeSimCardStatusTablerow, threeSimCardStatusTextview);
    }
    // Reached only through a break; the message joins a fixed prefix with the field name, for
    // example "Missing required view with ID: tableLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
