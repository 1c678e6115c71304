/*
 * Binds the activity_multi_rwatch_upgrade layout, rooted at a ConstraintLayout, to twelve typed
 * fields: two LinearLayouts, two buttons, a table and a table row, and six text views. Either
 * inflate overload produces the tree and delegates to bind, which checks each id in field order
 * and builds the binding only if every lookup succeeds. A missing view ends binding with a
 * NullPointerException naming its field, so callers get either every field non-null or no binding
 * at all. All ids come from the app's R except checkbox, which is taken from an SDK library's R.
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

public final class ActivityMultiRwatchUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final Button cancelBtn;

  /**
   * Declared TextView, so whatever view carries the library checkbox id must be a TextView, or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final TextView checkbox;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TableLayout tabLayout;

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
   * Private, and reached only from bind once all twelve views are non-null.
   */
  private ActivityMultiRwatchUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottom, @NonNull Button cancelBtn, @NonNull TextView checkbox,
      @NonNull Button okBtn, @NonNull TableLayout tabLayout, @NonNull TextView textResult,
      @NonNull TextView textTip, @NonNull TextView textType, @NonNull TextView textVersion,
      @NonNull TextView textView1, @NonNull TableRow title, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cancelBtn = cancelBtn;
    this.checkbox = checkbox;
    this.okBtn = okBtn;
    this.tabLayout = tabLayout;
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
  public static ActivityMultiRwatchUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiRwatchUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout params, while the addView
    // below controls attachment.
    View root = inflater.inflate(R.layout.activity_multi_rwatch_upgrade, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiRwatchUpgradeBinding bind(@NonNull View rootView) {
    // Holds the binding field name of the first view that is not found.
    String missingId;
    // A break from any check skips the return and lands on the throw, carrying the field name
    // stored most recently. For example, a tree that holds every earlier id but lacks text_tip
    // gives "Missing required view with ID: textTip".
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
      // This id comes from the com.symetia.sdk2 resource class, not the app's R, so the layout
      // must use that library's checkbox id for the lookup to succeed.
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

      // The ConstraintLayout cast happens last, so a wrong root type surfaces as
      // ClassCastException only after every child lookup has passed.
      return new ActivityMultiRwatchUpgradeBinding((ConstraintLayout) rootView, bottom, cancelBtn,
          checkbox, okBtn, tabLayout, textResult, textTip, textType, textVersion, textView1, title,
          top);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
