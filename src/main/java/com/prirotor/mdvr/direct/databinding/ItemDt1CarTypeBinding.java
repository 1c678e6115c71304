/*
 * Binds a layout whose root is a TableRow and exposes seven required children: a checkbox, a
 * container, a progress bar, three text views and a nested TableRow. Either inflate overload
 * builds the tree and calls bind. bind looks each child up in a fixed order and creates the
 * binding only when all are found; otherwise it throws with the first missing field name. The
 * checkbox ID comes from a library's resource class, while the other IDs come from the app's own
 * R.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

/**
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class ItemDt1CarTypeBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout setCarModelLayout;

  @NonNull
  public final ProgressBar setCarModelProgressbar;

  @NonNull
  public final TextView setCarModelSchedule;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textResult;

  /**
   * A second TableRow held apart from the root. findViewById also matches the view it is called
   * on, so it may be the root itself if the root carries this ID.
   */
  @NonNull
  public final TableRow title;

  private ItemDt1CarTypeBinding(@NonNull TableRow rootView, @NonNull CheckBox checkbox,
      @NonNull LinearLayout setCarModelLayout, @NonNull ProgressBar setCarModelProgressbar,
      @NonNull TextView setCarModelSchedule, @NonNull TextView textName,
      @NonNull TextView textResult, @NonNull TableRow title) {
    // The references are stored unchecked, because bind has already rejected any null one.
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.setCarModelLayout = setCarModelLayout;
    this.setCarModelProgressbar = setCarModelProgressbar;
    this.setCarModelSchedule = setCarModelSchedule;
    this.textName = textName;
    this.textResult = textResult;
    this.title = title;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDt1CarTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDt1CarTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent, if any, is used only to build layout params.
    View root = inflater.inflate(R.layout.item_dt1_car_type, parent, false);
    // When attachToParent is true, the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDt1CarTypeBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The first failed lookup assigns missingId and breaks out, skipping the remaining lookups and
    // the constructor. checkbox is checked first, so if it is missing, it is reported ahead of any
    // app-resource view that is also missing.
    missingId: {
      // This ID comes from com.symetia.sdk2.R rather than the app's R, so the view's ID in the
      // layout must match that library's resource.
      id = com.symetia.sdk2.R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        missingId = "checkbox";
        break missingId;
      }

      id = R.id.set_car_model_layout;
      LinearLayout setCarModelLayout = rootView.findViewById(id);
      if (setCarModelLayout == null) {
        missingId = "setCarModelLayout";
        break missingId;
      }

      id = R.id.set_car_model_progressbar;
      // The view with this ID must be a ProgressBar or a subclass; otherwise the typed
      // findViewById result throws ClassCastException instead of being reported as missing.
      ProgressBar setCarModelProgressbar = rootView.findViewById(id);
      if (setCarModelProgressbar == null) {
        missingId = "setCarModelProgressbar";
        break missingId;
      }

      id = R.id.set_car_model_schedule;
      TextView setCarModelSchedule = rootView.findViewById(id);
      if (setCarModelSchedule == null) {
        missingId = "setCarModelSchedule";
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        missingId = "textName";
        break missingId;
      }

      id = R.id.text_result;
      TextView textResult = rootView.findViewById(id);
      if (textResult == null) {
        missingId = "textResult";
        break missingId;
      }

      id = R.id.title;
      TableRow title = rootView.findViewById(id);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      // ClassCastException is thrown if the root passed to bind is not a TableRow.
      return new ItemDt1CarTypeBinding((TableRow) rootView, checkbox, setCarModelLayout,
          setCarModelProgressbar, setCarModelSchedule, textName, textResult, title);
    }
    // Reached only through a break, so missingId is always set; for example, a missing
    // set_car_model_schedule is reported as "setCarModelSchedule".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
