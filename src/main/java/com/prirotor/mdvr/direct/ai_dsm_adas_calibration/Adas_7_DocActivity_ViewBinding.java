/*
 * Binds the previous-step button and web view of Adas_7_DocActivity from a root view, and routes
 * button clicks through a debouncing listener to the activity's no-argument onViewClicked. The
 * one-argument constructor uses the activity window's decor view as that root, and unbind releases
 * the fields and the listener.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class Adas_7_DocActivity_ViewBinding implements Unbinder {
  private Adas_7_DocActivity target;

  private View view2131230886;

  public Adas_7_DocActivity_ViewBinding(Adas_7_DocActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Adas_7_DocActivity_ViewBinding(final Adas_7_DocActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onViewClicked'");
    target.mBtnPrevious = Utils.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
    view2131230886 = view;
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
    Adas_7_DocActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnPrevious = null;
    target.mWebview = null;

    // The button is kept in its own field so its click listener can still be detached after the
    // target reference is dropped.
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
  }
}
