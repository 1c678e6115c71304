/*
 * Builds a typed holder for the views of the fragment_simple_bsd_height layout, whose root is a
 * ConstraintLayout holding edit fields, a progress bar, a group, title and button views, and
 * several labels. Callers either inflate the layout through one of the two inflate methods or pass
 * an already inflated root to bind. Both routes end in bind, which looks up every child by id and
 * passes them all to the private constructor. Each field is final and set once, so the object
 * always exposes the views that were present when bind ran.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances exist only
 * through bind, because the constructor is private.
 */
public final class FragmentSimpleBsdHeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final EditText editTextDistance2EarlyAlarm;

  @NonNull
  public final EditText editTextDistance3Alarm;

  @NonNull
  public final EditText editTextDistance3UrgentAlarm;

  @NonNull
  public final EditText editTextHeight2Ground;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of the views it
   * references in the layout, rather than showing or hiding a view of its own.
   */
  @NonNull
  public final Group group2;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  /**
   * Only stores references. By the time it runs, bind has already checked every argument against
   * null, and that check is what backs the NonNull annotations on the fields.
   */
  private FragmentSimpleBsdHeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout commonBtnLayout, @NonNull Button commonCancelBtn,
      @NonNull Button commonOkBtn, @NonNull TextView commonTitle,
      @NonNull ConstraintLayout commonTitleLayout, @NonNull EditText editTextDistance2EarlyAlarm,
      @NonNull EditText editTextDistance3Alarm, @NonNull EditText editTextDistance3UrgentAlarm,
      @NonNull EditText editTextHeight2Ground, @NonNull Group group2, @NonNull ProgressBar progress,
      @NonNull TextView text1, @NonNull TextView textView18, @NonNull TextView textView19,
      @NonNull TextView textView20, @NonNull TextView textView21, @NonNull TextView textView33,
      @NonNull TextView textView34, @NonNull TextView textView35) {
    this.rootView = rootView;
    this.commonBtnLayout = commonBtnLayout;
    this.commonCancelBtn = commonCancelBtn;
    this.commonOkBtn = commonOkBtn;
    this.commonTitle = commonTitle;
    this.commonTitleLayout = commonTitleLayout;
    this.editTextDistance2EarlyAlarm = editTextDistance2EarlyAlarm;
    this.editTextDistance3Alarm = editTextDistance3Alarm;
    this.editTextDistance3UrgentAlarm = editTextDistance3UrgentAlarm;
    this.editTextHeight2Ground = editTextHeight2Ground;
    this.group2 = group2;
    this.progress = progress;
    this.text1 = text1;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view that bind received, narrowed to ConstraintLayout, so showing it shows
    // all of the bound children.
    return rootView;
  }

  @NonNull
  public static FragmentSimpleBsdHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleBsdHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the layout's own root, because attaching
    // during inflation would return the parent instead. The parent is still passed so that the
    // root picks up layout parameters matching it.
    View root = inflater.inflate(R.layout.fragment_simple_bsd_height, parent, false);
    // Attaching is done by hand here, so when attachToParent is true the parent must be non-null,
    // or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleBsdHeightBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so the exception can report which view is missing.
    int id;
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw below. The return is
    // reached only when all 19 child lookups succeed.
    missingId: {
      // findViewById searches rootView and all of its descendants, so a view may sit at any depth
      // of the layout.
      id = R.id.common_btn_layout;
      missingId = "commonBtnLayout";
      // The found View is converted to the declared type on assignment. A view of a different type
      // under this id therefore throws ClassCastException instead of reaching the null check.
      LinearLayout commonBtnLayout = rootView.findViewById(id);
      if (commonBtnLayout == null) {
        // Lookups run in field order, so when several views are missing only the first one is
        // named. For example, if commonBtnLayout and progress are both absent, the message names
        // commonBtnLayout.
        break missingId;
      }

      id = R.id.common_cancel_btn;
      missingId = "commonCancelBtn";
      Button commonCancelBtn = rootView.findViewById(id);
      if (commonCancelBtn == null) {
        break missingId;
      }

      id = R.id.common_ok_btn;
      missingId = "commonOkBtn";
      Button commonOkBtn = rootView.findViewById(id);
      if (commonOkBtn == null) {
        break missingId;
      }

      id = R.id.common_title;
      missingId = "commonTitle";
      TextView commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.common_title_layout;
      missingId = "commonTitleLayout";
      ConstraintLayout commonTitleLayout = rootView.findViewById(id);
      if (commonTitleLayout == null) {
        break missingId;
      }

      id = R.id.editText_distance_2_early_alarm;
      missingId = "editTextDistance2EarlyAlarm";
      EditText editTextDistance2EarlyAlarm = rootView.findViewById(id);
      if (editTextDistance2EarlyAlarm == null) {
        break missingId;
      }

      id = R.id.editText_distance_3_alarm;
      missingId = "editTextDistance3Alarm";
      EditText editTextDistance3Alarm = rootView.findViewById(id);
      if (editTextDistance3Alarm == null) {
        break missingId;
      }

      id = R.id.editText_distance_3_urgent_alarm;
      missingId = "editTextDistance3UrgentAlarm";
      EditText editTextDistance3UrgentAlarm = rootView.findViewById(id);
      if (editTextDistance3UrgentAlarm == null) {
        break missingId;
      }

      id = R.id.editText_height_2_ground;
      missingId = "editTextHeight2Ground";
      EditText editTextHeight2Ground = rootView.findViewById(id);
      if (editTextHeight2Ground == null) {
        break missingId;
      }

      id = R.id.group2;
      missingId = "group2";
      Group group2 = rootView.findViewById(id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.progress;
      missingId = "progress";
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text_1;
      missingId = "text1";
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.textView18;
      missingId = "textView18";
      TextView textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      missingId = "textView19";
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      missingId = "textView20";
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      missingId = "textView21";
      TextView textView21 = rootView.findViewById(id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView33;
      missingId = "textView33";
      TextView textView33 = rootView.findViewById(id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView34;
      missingId = "textView34";
      TextView textView34 = rootView.findViewById(id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView35;
      missingId = "textView35";
      TextView textView35 = rootView.findViewById(id);
      if (textView35 == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top view is not a ConstraintLayout
      // fails here even when every child was found.
      return new FragmentSimpleBsdHeightBinding((ConstraintLayout) rootView, commonBtnLayout,
          commonCancelBtn, commonOkBtn, commonTitle, commonTitleLayout, editTextDistance2EarlyAlarm,
          editTextDistance3Alarm, editTextDistance3UrgentAlarm, editTextHeight2Ground, group2,
          progress, text1, textView18, textView19, textView20, textView21, textView33, textView34,
          textView35);
    }
    // Reached only through a break, at which point missingId holds the field name of the failed
    // lookup, not the resource name. For example, a missing text_1 view produces "Missing required
    // view with ID: text1".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
