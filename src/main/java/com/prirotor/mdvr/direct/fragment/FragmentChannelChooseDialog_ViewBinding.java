/*
 * Binds the views of a channel-choosing dialog fragment to its fields and routes clicks on its OK
 * and cancel buttons to the fragment's onViewClicked method. The constructor looks up each view by
 * id in the given source view, casts it to the field's type, and keeps the two button views so
 * that unbind can remove their listeners later. unbind clears every bound field and listener, and
 * it may run only once per binding.
 */
package com.prirotor.mdvr.direct.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class FragmentChannelChooseDialog_ViewBinding implements Unbinder {
  private FragmentChannelChooseDialog target;

  /**
   * Kept only so unbind can detach the OK button's click listener.
   */
  private View view2131231088;

  private View view2131231084;

  public FragmentChannelChooseDialog_ViewBinding(final FragmentChannelChooseDialog target,
      View source) {
    this.target = target;

    View view;
    target.mCommonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mCommonTitle'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.common_ok_btn, "field 'mCommonOkBtn' and method 'onViewClicked'");
    target.mCommonOkBtn = Utils.castView(view, R.id.common_ok_btn, "field 'mCommonOkBtn'", Button.class);
    view2131231088 = view;
    // Both buttons share one handler; the fragment tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_cancel_btn, "field 'mCommonCancelBtn' and method 'onViewClicked'");
    target.mCommonCancelBtn = Utils.castView(view, R.id.common_cancel_btn, "field 'mCommonCancelBtn'", Button.class);
    view2131231084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentChannelChooseDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitle = null;
    target.mListview = null;
    target.mCommonOkBtn = null;
    target.mCommonCancelBtn = null;

    view2131231088.setOnClickListener(null);
    view2131231088 = null;
    view2131231084.setOnClickListener(null);
    view2131231084 = null;
  }
}
