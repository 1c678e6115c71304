/*
 * Binds the activity_multi_sla_upgrade layout, rooted at a ConstraintLayout, to thirteen typed
 * fields: two LinearLayouts, two buttons, a table and its row, and seven text views including
 * textPosition. Both inflate overloads build the tree and delegate to bind, which looks up every
 * id in field order and constructs the binding only after all are found. The first absent view
 * aborts binding with a NullPointerException naming its field, so a binding never holds a null
 * view. One id, checkbox, is read from an SDK library's R rather than the app's.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class ActivityMultiSlaUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final Button cancelBtn;

  /**
   * Declared TextView, so the view under the library checkbox id must be a TextView, or the cast
   * in bind throws ClassCastException.
   */
  @NonNull
  public final TextView checkbox;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TableLayout tabLayout;

  @NonNull
  public final TextView textPosition;

  @NonNull
  public final TextView textResult;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final TextView textType;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TableRow title;

  @NonNull
  public final LinearLayout top;

  /**
   * Private, so instances come only from bind, after all thirteen views are confirmed non-null.
   */
  private ActivityMultiSlaUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottom, @NonNull Button cancelBtn, @NonNull TextView checkbox,
      @NonNull Button okBtn, @NonNull TableLayout tabLayout, @NonNull TextView textPosition,
      @NonNull TextView textResult, @NonNull TextView textTip, @NonNull TextView textType,
      @NonNull TextView textVersion, @NonNull TextView textView1, @NonNull TableRow title,
      @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cancelBtn = cancelBtn;
    this.checkbox = checkbox;
    this.okBtn = okBtn;
    this.tabLayout = tabLayout;
    this.textPosition = textPosition;
    this.textResult = textResult;
    this.textTip = textTip;
    this.textType = textType;
    this.textVersion = textVersion;
    this.textView1 = textView1;
    this.title = title;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiSlaUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the tree detached, with no container to derive the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiSlaUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment, if requested, happens through the
    // explicit addView.
    View root = inflater.inflate(R.layout.activity_multi_sla_upgrade, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiSlaUpgradeBinding bind(@NonNull View rootView) {
    // Holds the binding field name of the first view that is not found.
    String missingId;
    // Lookups follow field order and each stores its name before searching, so the reported field
    // is the first missing one. For example, a tree lacking both text_position and text_tip
    // reports "Missing required view with ID: textPosition".
    missingId: {
      missingId = "bottom";
      LinearLayout bottom = (LinearLayout) rootView.findViewById(R.id.bottom);
      if (bottom == null) {
        break missingId;
      }

      missingId = "cancelBtn";
      Button cancelBtn = (Button) rootView.findViewById(R.id.cancelBtn);
      if (cancelBtn == null) {
        break missingId;
      }

      missingId = "checkbox";
      // Resolved against com.symetia.sdk2.R rather than the app's R; the layout must carry that
      // library id or this lookup returns null.
      TextView checkbox = (TextView) rootView.findViewById(com.symetia.sdk2.R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      missingId = "okBtn";
      Button okBtn = (Button) rootView.findViewById(R.id.okBtn);
      if (okBtn == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TableLayout tabLayout = (TableLayout) rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "textPosition";
      // Compared with ActivityMultiRwatchUpgradeBinding, text_position is the only extra required
      // id, so a layout without it binds there but fails here.
      TextView textPosition = (TextView) rootView.findViewById(R.id.text_position);
      if (textPosition == null) {
        break missingId;
      }

      missingId = "textResult";
      TextView textResult = (TextView) rootView.findViewById(R.id.text_result);
      if (textResult == null) {
        break missingId;
      }

      missingId = "textTip";
      TextView textTip = (TextView) rootView.findViewById(R.id.text_tip);
      if (textTip == null) {
        break missingId;
      }

      missingId = "textType";
      TextView textType = (TextView) rootView.findViewById(R.id.text_type);
      if (textType == null) {
        break missingId;
      }

      missingId = "textVersion";
      TextView textVersion = (TextView) rootView.findViewById(R.id.text_version);
      if (textVersion == null) {
        break missingId;
      }

      missingId = "textView1";
      TextView textView1 = (TextView) rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      missingId = "title";
      TableRow title = (TableRow) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "top";
      LinearLayout top = (LinearLayout) rootView.findViewById(R.id.top);
      if (top == null) {
        break missingId;
      }

      // The root cast runs after all lookups, so a non-ConstraintLayout root throws
      // ClassCastException rather than the missing-view error.
      return new ActivityMultiSlaUpgradeBinding((ConstraintLayout) rootView, bottom, cancelBtn,
          checkbox, okBtn, tabLayout, textPosition, textResult, textTip, textType, textVersion,
          textView1, title, top);
    }
    // Only a break reaches this throw, since the block ends in a return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
