/*
 * Binds the export dialog's views into the fragment's fields by id, casting each to its declared
 * widget type. It attaches a debouncing click listener to the cancel button that calls
 * onViewClicked. unbind clears those fields and the listener, and throws if it runs twice; the
 * fragment calls it from onDestroyView.
 */
package com.prirotor.mdvr.direct.InportExportEntity.UI;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class FragmentExportEvidenceDataDialog_ViewBinding implements Unbinder {
  private FragmentExportEvidenceDataDialog target;

  private View mCommonCancelBtnView;

  public FragmentExportEvidenceDataDialog_ViewBinding(final FragmentExportEvidenceDataDialog target,
      View source) {
    this.target = target;

    View view;
    target.mCommonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mCommonTitle'", TextView.class);
    // The cancel button is looked up once as a plain View. It is then cast into the Button field
    // and also kept here so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.common_cancel_btn, "field 'mCommonCancelBtn' and method 'onViewClicked'");
    target.mCommonCancelBtn = Utils.castView(view, R.id.common_cancel_btn, "field 'mCommonCancelBtn'", Button.class);
    mCommonCancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextProgress = Utils.findRequiredViewAsType(source, R.id.text_progress, "field 'mTextProgress'", TextView.class);
    target.mTextError = Utils.findRequiredViewAsType(source, R.id.text_error, "field 'mTextError'", TextView.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
    target.mTextStep = Utils.findRequiredViewAsType(source, R.id.text_step, "field 'mTextStep'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared first, so a second unbind fails at once while the
    // field clearing below still reaches the fragment.
    FragmentExportEvidenceDataDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitle = null;
    target.mCommonCancelBtn = null;
    target.mTextProgress = null;
    target.mTextError = null;
    target.mProgressbar = null;
    target.mTextStep = null;

    mCommonCancelBtnView.setOnClickListener(null);
    mCommonCancelBtnView = null;
  }
}
