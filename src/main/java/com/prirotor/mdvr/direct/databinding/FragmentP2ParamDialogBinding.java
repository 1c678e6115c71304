/*
 * Binds the 26 child views of the fragment_p2_param_dialog layout, plus its ConstraintLayout root,
 * to typed public final fields. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated root to bind. Both paths end in bind, which finds each
 * view by resource ID in a fixed order and stops at the first one that is absent. The private
 * constructor is called only when every lookup succeeds, so any instance holds all 26 views, and
 * getRoot hands back the root for display.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class FragmentP2ParamDialogBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. bind obtains it by casting the view it was given, so it
   * is the same object the caller passed in or that inflate produced.
   */
  private final ConstraintLayout rootView;

  public final ImageButton btnSpinner;

  public final LinearLayout commonBtnLayout;

  public final Button commonCancelBtn;

  public final Button commonOkBtn;

  public final TextView commonTitle;

  public final ConstraintLayout commonTitleLayout;

  public final EditText editTextDistance2DoorEdge;

  public final EditText editTextDistance2ImageCenter;

  public final EditText editTextDistance2LeftDoor;

  public final EditText editTextDistance2RightDoor;

  public final EditText editTextHeight2Ground;

  /**
   * Group and Guideline are ConstraintLayout helper classes that are Views themselves, so bind
   * finds them by ID and requires them just like the visible widgets.
   */
  public final Group group;

  public final Guideline guideline;

  public final ProgressBar progress;

  public final Spinner spinner;

  /**
   * text1 and the ten numbered TextView fields are looked up under matching IDs (text_1 for
   * text1), in the order they are declared here.
   */
  public final TextView text1;

  public final TextView textView18;

  public final TextView textView19;

  public final TextView textView33;

  public final TextView textView34;

  public final TextView textView36;

  public final TextView textView37;

  public final TextView textView38;

  public final TextView textView39;

  public final TextView textView40;

  public final TextView textView41;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so no
   * field is ever null. The argument list in bind must keep this parameter order. Runs of
   * same-typed parameters, such as the five EditTexts and the ten numbered TextViews, mean a
   * swapped argument still compiles but binds a field to the wrong view.
   */
  private FragmentP2ParamDialogBinding(ConstraintLayout rootView, ImageButton btnSpinner,
      LinearLayout commonBtnLayout, Button commonCancelBtn, Button commonOkBtn,
      TextView commonTitle, ConstraintLayout commonTitleLayout, EditText editTextDistance2DoorEdge,
      EditText editTextDistance2ImageCenter, EditText editTextDistance2LeftDoor,
      EditText editTextDistance2RightDoor, EditText editTextHeight2Ground, Group group,
      Guideline guideline, ProgressBar progress, Spinner spinner, TextView text1,
      TextView textView18, TextView textView19, TextView textView33, TextView textView34,
      TextView textView36, TextView textView37, TextView textView38, TextView textView39,
      TextView textView40, TextView textView41) {
    this.rootView = rootView;
    this.btnSpinner = btnSpinner;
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
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller adds it wherever needed.
   */
  public static FragmentP2ParamDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentP2ParamDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate returning the dialog's own root instead of parent, which bind
    // needs to cast to ConstraintLayout. Parent still supplies layout params. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_p2_param_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentP2ParamDialogBinding bind(View rootView) {
    int id;
    String missingId;
    // Each step sets missingId before its findViewById, so a break leaves the name of the view
    // that failed, and views after it are never searched. For example, if common_ok_btn is
    // missing, then btnSpinner, commonBtnLayout and commonCancelBtn were found, the exception
    // reads "Missing required view with ID: commonOkBtn", and the remaining 22 lookups are
    // skipped.
    missing: {
      id = R.id.btn_spinner;
      missingId = "btnSpinner";
      // Each cast assumes the layout declares that ID on a view of the matching class. A mismatch
      // throws ClassCastException here rather than the NullPointerException used for absent views.
      ImageButton btnSpinner = (ImageButton) rootView.findViewById(id);
      if (btnSpinner == null) {
        break missing;
      }

      id = R.id.common_btn_layout;
      missingId = "commonBtnLayout";
      LinearLayout commonBtnLayout = (LinearLayout) rootView.findViewById(id);
      if (commonBtnLayout == null) {
        break missing;
      }

      id = R.id.common_cancel_btn;
      missingId = "commonCancelBtn";
      Button commonCancelBtn = (Button) rootView.findViewById(id);
      if (commonCancelBtn == null) {
        break missing;
      }

      id = R.id.common_ok_btn;
      missingId = "commonOkBtn";
      Button commonOkBtn = (Button) rootView.findViewById(id);
      if (commonOkBtn == null) {
        break missing;
      }

      id = R.id.common_title;
      missingId = "commonTitle";
      TextView commonTitle = (TextView) rootView.findViewById(id);
      if (commonTitle == null) {
        break missing;
      }

      id = R.id.common_title_layout;
      missingId = "commonTitleLayout";
      ConstraintLayout commonTitleLayout = (ConstraintLayout) rootView.findViewById(id);
      if (commonTitleLayout == null) {
        break missing;
      }

      id = R.id.editText_distance_2_door_edge;
      missingId = "editTextDistance2DoorEdge";
      EditText editTextDistance2DoorEdge = (EditText) rootView.findViewById(id);
      if (editTextDistance2DoorEdge == null) {
        break missing;
      }

      id = R.id.editText_distance_2_image_center;
      missingId = "editTextDistance2ImageCenter";
      EditText editTextDistance2ImageCenter = (EditText) rootView.findViewById(id);
      if (editTextDistance2ImageCenter == null) {
        break missing;
      }

      id = R.id.editText_distance_2_left_door;
      missingId = "editTextDistance2LeftDoor";
      EditText editTextDistance2LeftDoor = (EditText) rootView.findViewById(id);
      if (editTextDistance2LeftDoor == null) {
        break missing;
      }

      id = R.id.editText_distance_2_right_door;
      missingId = "editTextDistance2RightDoor";
      EditText editTextDistance2RightDoor = (EditText) rootView.findViewById(id);
      if (editTextDistance2RightDoor == null) {
        break missing;
      }

      id = R.id.editText_height_2_ground;
      missingId = "editTextHeight2Ground";
      EditText editTextHeight2Ground = (EditText) rootView.findViewById(id);
      if (editTextHeight2Ground == null) {
        break missing;
      }

      id = R.id.group;
      missingId = "group";
      Group group = (Group) rootView.findViewById(id);
      if (group == null) {
        break missing;
      }

      id = R.id.guideline;
      missingId = "guideline";
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missing;
      }

      id = R.id.progress;
      missingId = "progress";
      ProgressBar progress = (ProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missing;
      }

      id = R.id.spinner;
      missingId = "spinner";
      Spinner spinner = (Spinner) rootView.findViewById(id);
      if (spinner == null) {
        break missing;
      }

      id = R.id.text_1;
      missingId = "text1";
      TextView text1 = (TextView) rootView.findViewById(id);
      if (text1 == null) {
        break missing;
      }

      id = R.id.textView18;
      missingId = "textView18";
      TextView textView18 = (TextView) rootView.findViewById(id);
      if (textView18 == null) {
        break missing;
      }

      id = R.id.textView19;
      missingId = "textView19";
      TextView textView19 = (TextView) rootView.findViewById(id);
      if (textView19 == null) {
        break missing;
      }

      id = R.id.textView33;
      missingId = "textView33";
      TextView textView33 = (TextView) rootView.findViewById(id);
      if (textView33 == null) {
        break missing;
      }

      id = R.id.textView34;
      missingId = "textView34";
      TextView textView34 = (TextView) rootView.findViewById(id);
      if (textView34 == null) {
        break missing;
      }

      id = R.id.textView36;
      missingId = "textView36";
      TextView textView36 = (TextView) rootView.findViewById(id);
      if (textView36 == null) {
        break missing;
      }

      id = R.id.textView37;
      missingId = "textView37";
      TextView textView37 = (TextView) rootView.findViewById(id);
      if (textView37 == null) {
        break missing;
      }

      id = R.id.textView38;
      missingId = "textView38";
      TextView textView38 = (TextView) rootView.findViewById(id);
      if (textView38 == null) {
        break missing;
      }

      id = R.id.textView39;
      missingId = "textView39";
      TextView textView39 = (TextView) rootView.findViewById(id);
      if (textView39 == null) {
        break missing;
      }

      id = R.id.textView40;
      missingId = "textView40";
      TextView textView40 = (TextView) rootView.findViewById(id);
      if (textView40 == null) {
        break missing;
      }

      id = R.id.textView41;
      missingId = "textView41";
      TextView textView41 = (TextView) rootView.findViewById(id);
      if (textView41 == null) {
        break missing;
      }

      // Reached only after all 26 lookups succeeded. The final cast requires the root passed to
      // bind to be a ConstraintLayout.
      return new FragmentP2ParamDialogBinding((ConstraintLayout) rootView, btnSpinner,
          commonBtnLayout, commonCancelBtn, commonOkBtn, commonTitle, commonTitleLayout,
          editTextDistance2DoorEdge, editTextDistance2ImageCenter, editTextDistance2LeftDoor,
          editTextDistance2RightDoor, editTextHeight2Ground, group, guideline, progress, spinner,
          text1, textView18, textView19, textView33, textView34, textView36, textView37, textView38,
          textView39, textView40, textView41);
    }
    // Reached only through a break, so missingId always holds the field name of the first view for
    // which findViewById returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
