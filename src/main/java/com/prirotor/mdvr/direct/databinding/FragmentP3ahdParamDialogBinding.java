/*
 * Collects the views of layout fragment_p3ahd_param_dialog into typed final fields. It follows the
 * same steps as FragmentP3ParamDialogBinding and adds two CheckBoxes, checkboxAcc and
 * checkboxWheelchairs, plus textView42 and textView43, for 30 required child views. Either inflate
 * overload inflates the layout, attaches it to a parent only on request, and passes the root to
 * bind. bind looks up each id in declaration order, stops at the first one it cannot find, and
 * throws a NullPointerException naming that field. Otherwise it builds an instance whose fields
 * are all non-null and never reassigned.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class FragmentP3ahdParamDialogBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot. It must be a ConstraintLayout, because bind casts
   * the incoming view to that type before the constructor stores it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields below are references into rootView's hierarchy rather than copies. The
   * constructor sets each one exactly once.
   */
  @NonNull
  public final ImageButton btnSpinner;

  /**
   * The two CheckBox fields exist only in this binding, so code written against the other dialog's
   * binding cannot read them.
   */
  @NonNull
  public final CheckBox checkboxAcc;

  @NonNull
  public final CheckBox checkboxWheelchairs;

  @NonNull
  public final LinearLayout commonBtnLayout;

  @NonNull
  public final Button commonCancelBtn;

  @NonNull
  public final Button commonOkBtn;

  @NonNull
  public final TextView commonTitle;

  @NonNull
  public final ConstraintLayout commonTitleLayout;

  @NonNull
  public final EditText editTextDistance2DoorEdge;

  @NonNull
  public final EditText editTextDistance2ImageCenter;

  @NonNull
  public final EditText editTextDistance2LeftDoor;

  @NonNull
  public final EditText editTextDistance2RightDoor;

  @NonNull
  public final EditText editTextHeight2Ground;

  /**
   * Group forwards its visibility to the views listed for it in the layout. Toggling it hides or
   * shows all of them together, not the Group alone.
   */
  @NonNull
  public final Group group;

  /**
   * Guideline takes up no space and is never drawn. It only serves as an anchor for constraints.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  /**
   * Private, so bind is the sole way to get an instance, and bind passes values only after all 30
   * lookups have returned non-null. Because parameters of the same type sit side by side, any
   * reordering here must be matched at the call in bind, or the fields will silently point at the
   * wrong views.
   */
  private FragmentP3ahdParamDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnSpinner, @NonNull CheckBox checkboxAcc,
      @NonNull CheckBox checkboxWheelchairs, @NonNull LinearLayout commonBtnLayout,
      @NonNull Button commonCancelBtn, @NonNull Button commonOkBtn, @NonNull TextView commonTitle,
      @NonNull ConstraintLayout commonTitleLayout, @NonNull EditText editTextDistance2DoorEdge,
      @NonNull EditText editTextDistance2ImageCenter, @NonNull EditText editTextDistance2LeftDoor,
      @NonNull EditText editTextDistance2RightDoor, @NonNull EditText editTextHeight2Ground,
      @NonNull Group group, @NonNull Guideline guideline, @NonNull ProgressBar progress,
      @NonNull Spinner spinner, @NonNull TextView text1, @NonNull TextView textView18,
      @NonNull TextView textView19, @NonNull TextView textView33, @NonNull TextView textView34,
      @NonNull TextView textView36, @NonNull TextView textView37, @NonNull TextView textView38,
      @NonNull TextView textView39, @NonNull TextView textView40, @NonNull TextView textView41,
      @NonNull TextView textView42, @NonNull TextView textView43) {
    this.rootView = rootView;
    this.btnSpinner = btnSpinner;
    this.checkboxAcc = checkboxAcc;
    this.checkboxWheelchairs = checkboxWheelchairs;
    this.commonBtnLayout = commonBtnLayout;
    this.commonCancelBtn = commonCancelBtn;
    this.commonOkBtn = commonOkBtn;
    this.commonTitle = commonTitle;
    this.commonTitleLayout = commonTitleLayout;
    this.editTextDistance2DoorEdge = editTextDistance2DoorEdge;
    this.editTextDistance2ImageCenter = editTextDistance2ImageCenter;
    this.editTextDistance2LeftDoor = editTextDistance2LeftDoor;
    this.editTextDistance2RightDoor = editTextDistance2RightDoor;
    this.editTextHeight2Ground = editTextHeight2Ground;
    this.group = group;
    this.guideline = guideline;
    this.progress = progress;
    this.spinner = spinner;
    this.text1 = text1;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.textView43 = textView43;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout handed to bind, covariantly narrowing ViewBinding's View return
    // type.
    return rootView;
  }

  @NonNull
  public static FragmentP3ahdParamDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and attachToParent false, so the root
    // is returned detached and without LayoutParams derived from its own layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP3ahdParamDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. Passing false makes it return the inflated root,
    // which bind needs, while parent is still used to generate LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_p3ahd_param_dialog, parent, false);
    if (attachToParent) {
      // Performs the attach itself when requested. A null parent combined with attachToParent true
      // throws NullPointerException at this call.
      parent.addView(root);
    }
    // Because binding happens after the attach, a failed lookup throws while the inflated view is
    // already a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentP3ahdParamDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    int id;
    // Set to the current field's name right before each lookup. Since every break follows such an
    // assignment, the throw below always has a name to report, and the compiler accepts it as
    // definitely assigned.
    String missingName;
    // The labelled block acts as a single exit for every failure: any break jumps past the return
    // straight to the throw.
    missingId: {
      id = R.id.btn_spinner;
      missingName = "btnSpinner";
      // findViewById walks rootView and its descendants for the id. A view of an unexpected class
      // fails the cast with ClassCastException, which is not turned into the named
      // NullPointerException.
      ImageButton btnSpinner = (ImageButton) rootView.findViewById(id);
      if (btnSpinner == null) {
        break missingId;
      }

      // The CheckBox lookups come right after btnSpinner, so if checkbox_acc is missing, none of
      // the later views, including the common_* ones, are checked at all.
      id = R.id.checkbox_acc;
      missingName = "checkboxAcc";
      CheckBox checkboxAcc = (CheckBox) rootView.findViewById(id);
      if (checkboxAcc == null) {
        break missingId;
      }

      id = R.id.checkbox_wheelchairs;
      missingName = "checkboxWheelchairs";
      CheckBox checkboxWheelchairs = (CheckBox) rootView.findViewById(id);
      if (checkboxWheelchairs == null) {
        break missingId;
      }

      id = R.id.common_btn_layout;
      missingName = "commonBtnLayout";
      LinearLayout commonBtnLayout = (LinearLayout) rootView.findViewById(id);
      if (commonBtnLayout == null) {
        break missingId;
      }

      id = R.id.common_cancel_btn;
      missingName = "commonCancelBtn";
      Button commonCancelBtn = (Button) rootView.findViewById(id);
      if (commonCancelBtn == null) {
        break missingId;
      }

      id = R.id.common_ok_btn;
      missingName = "commonOkBtn";
      Button commonOkBtn = (Button) rootView.findViewById(id);
      if (commonOkBtn == null) {
        break missingId;
      }

      id = R.id.common_title;
      missingName = "commonTitle";
      TextView commonTitle = (TextView) rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.common_title_layout;
      missingName = "commonTitleLayout";
      ConstraintLayout commonTitleLayout = (ConstraintLayout) rootView.findViewById(id);
      if (commonTitleLayout == null) {
        break missingId;
      }

      id = R.id.editText_distance_2_door_edge;
      missingName = "editTextDistance2DoorEdge";
      EditText editTextDistance2DoorEdge = (EditText) rootView.findViewById(id);
      if (editTextDistance2DoorEdge == null) {
        break missingId;
      }

      id = R.id.editText_distance_2_image_center;
      missingName = "editTextDistance2ImageCenter";
      EditText editTextDistance2ImageCenter = (EditText) rootView.findViewById(id);
      if (editTextDistance2ImageCenter == null) {
        break missingId;
      }

      id = R.id.editText_distance_2_left_door;
      missingName = "editTextDistance2LeftDoor";
      EditText editTextDistance2LeftDoor = (EditText) rootView.findViewById(id);
      if (editTextDistance2LeftDoor == null) {
        break missingId;
      }

      id = R.id.editText_distance_2_right_door;
      missingName = "editTextDistance2RightDoor";
      EditText editTextDistance2RightDoor = (EditText) rootView.findViewById(id);
      if (editTextDistance2RightDoor == null) {
        break missingId;
      }

      id = R.id.editText_height_2_ground;
      missingName = "editTextHeight2Ground";
      EditText editTextHeight2Ground = (EditText) rootView.findViewById(id);
      if (editTextHeight2Ground == null) {
        break missingId;
      }

      id = R.id.group;
      missingName = "group";
      Group group = (Group) rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.guideline;
      missingName = "guideline";
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.progress;
      missingName = "progress";
      ProgressBar progress = (ProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.spinner;
      missingName = "spinner";
      Spinner spinner = (Spinner) rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      // Names in messages come from fields, not resource ids: a missing text_1 is reported as
      // "text1", and a missing editText_height_2_ground as "editTextHeight2Ground".
      id = R.id.text_1;
      missingName = "text1";
      TextView text1 = (TextView) rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.textView18;
      missingName = "textView18";
      TextView textView18 = (TextView) rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      missingName = "textView19";
      TextView textView19 = (TextView) rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView33;
      missingName = "textView33";
      TextView textView33 = (TextView) rootView.findViewById(id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView34;
      missingName = "textView34";
      TextView textView34 = (TextView) rootView.findViewById(id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView36;
      missingName = "textView36";
      TextView textView36 = (TextView) rootView.findViewById(id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView37;
      missingName = "textView37";
      TextView textView37 = (TextView) rootView.findViewById(id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView38;
      missingName = "textView38";
      TextView textView38 = (TextView) rootView.findViewById(id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView39;
      missingName = "textView39";
      TextView textView39 = (TextView) rootView.findViewById(id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView40;
      missingName = "textView40";
      TextView textView40 = (TextView) rootView.findViewById(id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView41;
      missingName = "textView41";
      TextView textView41 = (TextView) rootView.findViewById(id);
      if (textView41 == null) {
        break missingId;
      }

      // Only the first absent view is reported. If textView41 and textView42 are both missing,
      // missingName is "textView41" when the break happens, and textView42 is never looked up.
      id = R.id.textView42;
      missingName = "textView42";
      TextView textView42 = (TextView) rootView.findViewById(id);
      if (textView42 == null) {
        break missingId;
      }

      // The final lookup. Reaching the return below means all 30 views were found with the
      // expected types.
      id = R.id.textView43;
      missingName = "textView43";
      TextView textView43 = (TextView) rootView.findViewById(id);
      if (textView43 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here. Argument order follows the constructor's
      // parameters one for one.
      return new FragmentP3ahdParamDialogBinding((ConstraintLayout) rootView, btnSpinner,
          checkboxAcc, checkboxWheelchairs, commonBtnLayout, commonCancelBtn, commonOkBtn,
          commonTitle, commonTitleLayout, editTextDistance2DoorEdge, editTextDistance2ImageCenter,
          editTextDistance2LeftDoor, editTextDistance2RightDoor, editTextHeight2Ground, group,
          guideline, progress, spinner, text1, textView18, textView19, textView33, textView34,
          textView36, textView37, textView38, textView39, textView40, textView41, textView42,
          textView43);
    }
    // Runs only after a break. For example, an absent checkbox_wheelchairs yields "Missing
    // required view with ID: checkboxWheelchairs".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
