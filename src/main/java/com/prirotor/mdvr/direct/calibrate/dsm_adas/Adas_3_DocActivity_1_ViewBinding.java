/*
 * Connects the document screen's layout to its fields and its click handler. The constructor looks
 * up the previous button and the web view under a root view and stores them on the activity. It
 * also routes debounced clicks of the button to onViewClicked(). unbind() undoes this once,
 * clearing both fields and the listener.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class Adas_3_DocActivity_1_ViewBinding implements Unbinder {
  private Adas_3_DocActivity_1 target;

  private View view7f090095;

  /**
   * Searches the whole window decor view, so the activity's layout must already be set when this
   * runs, or the required lookups fail.
   */
  public Adas_3_DocActivity_1_ViewBinding(Adas_3_DocActivity_1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public Adas_3_DocActivity_1_ViewBinding(final Adas_3_DocActivity_1 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onViewClicked'");
    target.mBtnPrevious = Utils.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
    // Kept only so unbind() can remove the click listener from the same view.
    view7f090095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    Adas_3_DocActivity_1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnPrevious = null;
    target.mWebview = null;

    view7f090095.setOnClickListener(null);
    view7f090095 = null;
  }
}
