/*
 * Wraps the p2_fragment_edit_image layout: a LinearLayout root holding two TextViews, two
 * LinearLayouts, three ImageViews and one P2EditImageView, each exposed as a public final non-null
 * field. inflate turns R.layout.p2_fragment_edit_image into a view tree and passes its root to
 * bind. bind resolves the eight ids in declaration order. It then either calls the private
 * constructor with all of them or throws a NullPointerException naming the first field it could
 * not find. Nothing here reacts to the views after they are stored.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.p2common.P2EditImageView;

public final class P2FragmentEditImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView diaoloagDirdown;

  @NonNull
  public final TextView diaoloagDirup;

  @NonNull
  public final LinearLayout editBottomLineview;

  /**
   * Holds a LinearLayout, found under R.id.edit_image_view.
   */
  @NonNull
  public final LinearLayout editImageView;

  @NonNull
  public final ImageView inoroutside;

  @NonNull
  public final ImageView linedown;

  @NonNull
  public final ImageView lineup;

  /**
   * The only field of an app-specific view type. bind accepts it only if the view under
   * R.id.p2_dialog_image_content is a P2EditImageView or a subclass; otherwise the assignment
   * throws ClassCastException.
   */
  @NonNull
  public final P2EditImageView p2DialogImageContent;

  private P2FragmentEditImageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView diaoloagDirdown, @NonNull TextView diaoloagDirup,
      @NonNull LinearLayout editBottomLineview, @NonNull LinearLayout editImageView,
      @NonNull ImageView inoroutside, @NonNull ImageView linedown, @NonNull ImageView lineup,
      @NonNull P2EditImageView p2DialogImageContent) {
    this.rootView = rootView;
    this.diaoloagDirdown = diaoloagDirdown;
    this.diaoloagDirup = diaoloagDirup;
    this.editBottomLineview = editBottomLineview;
    this.editImageView = editImageView;
    this.inoroutside = inoroutside;
    this.linedown = linedown;
    this.lineup = lineup;
    this.p2DialogImageContent = p2DialogImageContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2FragmentEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called on it
   * directly after inflation.
   */
  @NonNull
  public static P2FragmentEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p2_fragment_edit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2FragmentEditImageBinding bind(@NonNull View view) {
    // Looks up each required view in order; the first one missing is reported by its field name.
    String missingId;
    missing: {
      // If diaoloag_dirdown is missing, the message names diaoloagDirdown and none of the later
      // lookups run.
      missingId = "diaoloagDirdown";
      TextView diaoloagDirdown = view.findViewById(R.id.diaoloag_dirdown);
      if (diaoloagDirdown == null) {
        break missing;
      }

      missingId = "diaoloagDirup";
      TextView diaoloagDirup = view.findViewById(R.id.diaoloag_dirup);
      if (diaoloagDirup == null) {
        break missing;
      }

      missingId = "editBottomLineview";
      LinearLayout editBottomLineview = view.findViewById(R.id.edit_bottom_lineview);
      if (editBottomLineview == null) {
        break missing;
      }

      missingId = "editImageView";
      LinearLayout editImageView = view.findViewById(R.id.edit_image_view);
      if (editImageView == null) {
        break missing;
      }

      missingId = "inoroutside";
      ImageView inoroutside = view.findViewById(R.id.inoroutside);
      if (inoroutside == null) {
        break missing;
      }

      missingId = "linedown";
      ImageView linedown = view.findViewById(R.id.linedown);
      if (linedown == null) {
        break missing;
      }

      missingId = "lineup";
      ImageView lineup = view.findViewById(R.id.lineup);
      if (lineup == null) {
        break missing;
      }

      // Checked last, so if both lineup and p2_dialog_image_content are missing the exception
      // names lineup.
      missingId = "p2DialogImageContent";
      P2EditImageView p2DialogImageContent = view.findViewById(R.id.p2_dialog_image_content);
      if (p2DialogImageContent == null) {
        break missing;
      }

      // The cast of the root to LinearLayout runs only after all eight children were found.
      return new P2FragmentEditImageBinding((LinearLayout) view, diaoloagDirdown, diaoloagDirup,
          editBottomLineview, editImageView, inoroutside, linedown, lineup, p2DialogImageContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
