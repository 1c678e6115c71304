/*
 * Gives typed access to a LinearLayout root from R.layout.layout_gds_main and seven views inside
 * it, including a FrameLayout named container, two text views, a progress bar and a
 * RelativeLayout. Both inflate overloads end in bind. bind searches the tree for each id in field
 * order, throws naming the first field it cannot find, and otherwise constructs the binding.
 * Callers then reach the views directly through the final public fields.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class LayoutGdsMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView abMoreImageview;

  /**
   * The result of findViewById is cast at assignment in bind, so a view with the container id that
   * is not a FrameLayout throws ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView essidTextview;

  @NonNull
  public final TextView mainGdsGradeTv;

  @NonNull
  public final ProgressBar mainGdsProgressbar;

  @NonNull
  public final RelativeLayout mainGdsUpgradeLoading;

  /**
   * Found by id like the other fields. findViewById also checks the root itself, so a root
   * carrying the top id would make this field the same object as getRoot().
   */
  @NonNull
  public final LinearLayout top;

  private LayoutGdsMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView abMoreImageview, @NonNull FrameLayout container,
      @NonNull TextView essidTextview, @NonNull TextView mainGdsGradeTv,
      @NonNull ProgressBar mainGdsProgressbar, @NonNull RelativeLayout mainGdsUpgradeLoading,
      @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.abMoreImageview = abMoreImageview;
    this.container = container;
    this.essidTextview = essidTextview;
    this.mainGdsGradeTv = mainGdsGradeTv;
    this.mainGdsProgressbar = mainGdsProgressbar;
    this.mainGdsUpgradeLoading = mainGdsUpgradeLoading;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGdsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached, with a given parent used only to resolve the root's layout params.
   * attachToParent true then adds it with addView and so needs a non-null parent.
   */
  @NonNull
  public static LayoutGdsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gds_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGdsMainBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups stop at the first null. For example, a tree missing both essid_textview and top
    // reports only essidTextview. Views found before the missing one are discarded.
    missingId: {
      id = R.id.ab_more_imageview;
      ImageView abMoreImageview = rootView.findViewById(id);
      if (abMoreImageview == null) {
        missingId = "abMoreImageview";
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        missingId = "container";
        break missingId;
      }

      id = R.id.essid_textview;
      TextView essidTextview = rootView.findViewById(id);
      if (essidTextview == null) {
        missingId = "essidTextview";
        break missingId;
      }

      id = R.id.main_gds_grade_tv;
      TextView mainGdsGradeTv = rootView.findViewById(id);
      if (mainGdsGradeTv == null) {
        missingId = "mainGdsGradeTv";
        break missingId;
      }

      id = R.id.main_gds_progressbar;
      ProgressBar mainGdsProgressbar = rootView.findViewById(id);
      if (mainGdsProgressbar == null) {
        missingId = "mainGdsProgressbar";
        break missingId;
      }

      id = R.id.main_gds_upgrade_loading;
      RelativeLayout mainGdsUpgradeLoading = rootView.findViewById(id);
      if (mainGdsUpgradeLoading == null) {
        missingId = "mainGdsUpgradeLoading";
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        missingId = "top";
        break missingId;
      }

      // The LinearLayout cast on the root runs after all seven lookups succeed.
      return new LayoutGdsMainBinding((LinearLayout) rootView, abMoreImageview, container,
          essidTextview, mainGdsGradeTv, mainGdsProgressbar, mainGdsUpgradeLoading, top);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
