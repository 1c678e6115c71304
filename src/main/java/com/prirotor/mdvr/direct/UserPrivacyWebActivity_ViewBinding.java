/*
 * Binds the agreement screen's WebView and back button into the activity by id, and attaches a
 * debouncing click listener that calls onViewClicked. The button view is kept in a field so unbind
 * can detach that listener before clearing the activity's fields and the target.
 */
package com.prirotor.mdvr.direct;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserPrivacyWebActivity_ViewBinding implements Unbinder {
  private UserPrivacyWebActivity target;

  /**
   * Kept so unbind can remove the click listener even after the target's fields are nulled.
   */
  private View helpBackBtnView;

  @UiThread
  public UserPrivacyWebActivity_ViewBinding(UserPrivacyWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPrivacyWebActivity_ViewBinding(final UserPrivacyWebActivity target, View source) {
    this.target = target;

    View view;
    target.mHelpWebview = Utils.findRequiredViewAsType(source, R.id.help_webview, "field 'mHelpWebview'", WebView.class);
    // Looks up the view without a type first, so it can serve both as the field value and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.help_back_btn, "field 'mHelpBackBtn' and method 'onViewClicked'");
    target.mHelpBackBtn = Utils.castView(view, R.id.help_back_btn, "field 'mHelpBackBtn'", Button.class);
    helpBackBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPrivacyWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHelpWebview = null;
    target.mHelpBackBtn = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    helpBackBtnView.setOnClickListener(null);
    helpBackBtnView = null;
  }
}
