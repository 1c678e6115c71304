/*
 * Binds the views of a car-number screen to fields of SetCarNumberFragment and sends clicks on its
 * return and OK buttons to the fragment's onViewClicked. The constructor looks up each view in the
 * given source view and assigns it. unbind reverses this by nulling the view fields and detaching
 * both click listeners, and it may run only once per binding.
 */
package com.prirotor.mdvr.direct.maintenance;

import android.support.constraint.Barrier;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class SetCarNumberFragment_ViewBinding implements Unbinder {
  private SetCarNumberFragment target;

  /**
   * The two clickable views are kept here so that unbind can still remove their listeners after
   * the fragment's fields have been nulled.
   */
  private View btnReturnView;
  private View btnOkView;

  /**
   * Every lookup is required: a missing id or a view of the wrong class makes the Utils call
   * throw, and the quoted field description goes into the message.
   */
  public SetCarNumberFragment_ViewBinding(final SetCarNumberFragment target, View source) {
    this.target = target;

    target.mCommonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mCommonTitle'", TextView.class);
    target.mCommonTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_layout, "field 'mCommonTitleLayout'", LinearLayout.class);
    target.mTextView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'mTextView7'", TextView.class);
    target.mTextView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'mTextView11'", TextView.class);
    target.mTextInput = Utils.findRequiredViewAsType(source, R.id.text_input, "field 'mTextInput'", EditText.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
    View view;
    // Both buttons share one handler, so onViewClicked has to tell them apart by the id of the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.btn_return, "field 'mBtnReturn' and method 'onViewClicked'");
    target.mBtnReturn = Utils.castView(view, R.id.btn_return, "field 'mBtnReturn'", Button.class);
    btnReturnView = view;
    // Butter Knife's debouncing listener drops a click that comes right after one it has just
    // passed on, so a double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'onViewClicked'");
    target.mBtnOk = Utils.castView(view, R.id.btn_ok, "field 'mBtnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mBarrier = Utils.findRequiredViewAsType(source, R.id.barrier, "field 'mBarrier'", Barrier.class);
  }

  @Override
  public void unbind() {
    SetCarNumberFragment target = this.target;
    // Clearing this.target before anything else makes a second unbind throw instead of working on
    // fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitle = null;
    target.mCommonTitleLayout = null;
    target.mTextView7 = null;
    target.mTextView11 = null;
    target.mTextInput = null;
    target.mListview = null;
    target.mBtnReturn = null;
    target.mBtnOk = null;
    target.mBarrier = null;

    btnReturnView.setOnClickListener(null);
    btnReturnView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
