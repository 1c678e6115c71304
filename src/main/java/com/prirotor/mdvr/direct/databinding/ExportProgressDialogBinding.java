/*
 * Binds the export_progress_dialog layout to a FrameLayout root and seven typed, non-null
 * sub-views: a progress bar, two text views, two layouts, and cancel and close buttons. inflate
 * builds the view tree and passes its root to bind; bind may also be called on a tree inflated
 * elsewhere. bind finds each view by id in order and either returns a binding with every field set
 * or throws, naming the first absent view.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class ExportProgressDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives, so the layout's top element must be a
   * FrameLayout.
   */
  private final @NonNull
  FrameLayout rootView;

  public final @NonNull
  LinearLayout commonBtnLayout;

  public final @NonNull
  ProgressBar exportProgressbar;

  public final @NonNull
  TextView exportTipTextview;

  public final @NonNull
  LinearLayout loadingLinearlayout;

  public final @NonNull
  TextView progressDescTextview;

  /**
   * Found by R.id.timestamp_btn_cancel, the same id name ExportOptionDialogBinding uses; each
   * binding searches only under the root it was given.
   */
  public final @NonNull
  Button timestampBtnCancel;

  public final @NonNull
  Button timestampBtnClose;

  /**
   * Called only from bind. Six parameters share their view type with another parameter, so an
   * order swap at the call would compile and bind the wrong views.
   */
  private ExportProgressDialogBinding(@NonNull FrameLayout rootView,
                                      @NonNull LinearLayout commonBtnLayout,
                                      @NonNull ProgressBar exportProgressbar,
                                      @NonNull TextView exportTipTextview,
                                      @NonNull LinearLayout loadingLinearlayout,
                                      @NonNull TextView progressDescTextview,
                                      @NonNull Button timestampBtnCancel,
                                      @NonNull Button timestampBtnClose) {
    this.rootView = rootView;
    this.commonBtnLayout = commonBtnLayout;
    this.exportProgressbar = exportProgressbar;
    this.exportTipTextview = exportTipTextview;
    this.loadingLinearlayout = loadingLinearlayout;
    this.progressDescTextview = progressDescTextview;
    this.timestampBtnCancel = timestampBtnCancel;
    this.timestampBtnClose = timestampBtnClose;
  }

  @Override
  public @NonNull
  FrameLayout getRoot() {
    return rootView;
  }

  public static ExportProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, so the returned view is the layout root and parent only supplies layout
   * params. addView performs the attach when attachToParent is true, which needs a non-null
   * parent.
   */
  public static ExportProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
    View root = inflater.inflate(R.layout.export_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id and missingId before findViewById, so a null result leaves the labeled
   * block through break with missingId naming that view. For example, a tree missing only
   * timestamp_btn_close passes six lookups and then throws "Missing required view with ID:
   * timestampBtnClose".
   */
  public static ExportProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId:
    {
      id = R.id.common_btn_layout;
      missingId = "commonBtnLayout";
      LinearLayout commonBtnLayout = rootView.findViewById(id);
      if (commonBtnLayout == null) {
        break missingId;
      }

      id = R.id.export_progressbar;
      missingId = "exportProgressbar";
      ProgressBar exportProgressbar = rootView.findViewById(id);
      if (exportProgressbar == null) {
        break missingId;
      }

      id = R.id.export_tip_textview;
      missingId = "exportTipTextview";
      TextView exportTipTextview = rootView.findViewById(id);
      if (exportTipTextview == null) {
        break missingId;
      }

      id = R.id.loading_linearlayout;
      missingId = "loadingLinearlayout";
      LinearLayout loadingLinearlayout = rootView.findViewById(id);
      if (loadingLinearlayout == null) {
        break missingId;
      }

      id = R.id.progress_desc_textview;
      missingId = "progressDescTextview";
      TextView progressDescTextview = rootView.findViewById(id);
      if (progressDescTextview == null) {
        break missingId;
      }

      id = R.id.timestamp_btn_cancel;
      missingId = "timestampBtnCancel";
      Button timestampBtnCancel = rootView.findViewById(id);
      if (timestampBtnCancel == null) {
        break missingId;
      }

      id = R.id.timestamp_btn_close;
      missingId = "timestampBtnClose";
      Button timestampBtnClose = rootView.findViewById(id);
      if (timestampBtnClose == null) {
        break missingId;
      }

      // Built only after all seven lookups succeed; the cast to FrameLayout throws
      // ClassCastException if the root is another type.
      return new ExportProgressDialogBinding((FrameLayout) rootView, commonBtnLayout,
                                             exportProgressbar, exportTipTextview,
                                             loadingLinearlayout, progressDescTextview,
                                             timestampBtnCancel, timestampBtnClose);
    }
    // Reached only by a break, so missingId always holds the name of the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
