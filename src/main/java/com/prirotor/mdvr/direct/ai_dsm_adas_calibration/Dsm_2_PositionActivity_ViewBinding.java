/*
 * Wires Dsm_2_PositionActivity to its layout. Six buttons get fields plus debouncing listeners
 * that forward to onViewClicked, while the spinner, a text view and a guideline are only assigned
 * to fields. Required lookups make all nine ids mandatory in the layout, and castView or
 * findRequiredViewAsType throw if a view has an unexpected type. unbind nulls the nine fields,
 * then clears the six listeners through the privately kept views, and may run only once.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public class Dsm_2_PositionActivity_ViewBinding implements Unbinder {
  private Dsm_2_PositionActivity target;

  private View exitView;
  private View previousView;
  private View nextView;
  private View sideView;
  private View spinner1View;
  private View spinner2View;

  public Dsm_2_PositionActivity_ViewBinding(Dsm_2_PositionActivity target) {
    // With the decor view as root, ids are searched across the whole window, so binding has to
    // follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public Dsm_2_PositionActivity_ViewBinding(final Dsm_2_PositionActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view goes through the same steps: find it, cast it into the activity field,
    // remember it for unbind, then attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onViewClicked'");
    target.mBtnPrevious = Utils.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
    previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_side is bound and forwarded like the others, but onViewClicked has no branch for its id,
    // so its clicks have no effect there.
    view = Utils.findRequiredView(source, R.id.btn_side, "field 'mBtnSide' and method 'onViewClicked'");
    target.mBtnSide = Utils.castView(view, R.id.btn_side, "field 'mBtnSide'", Button.class);
    sideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_spinner_1, "field 'mBtnSpinner1' and method 'onViewClicked'");
    target.mBtnSpinner1 = Utils.castView(view, R.id.btn_spinner_1, "field 'mBtnSpinner1'", ImageButton.class);
    spinner1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The spinner gets no listener here; the activity reads its selection when next is pressed,
    // and btn_spinner_2 opens it.
    target.mSpinnerPosition = Utils.findRequiredViewAsType(source, R.id.spinner_position, "field 'mSpinnerPosition'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_spinner_2, "field 'mBtnSpinner2' and method 'onViewClicked'");
    target.mBtnSpinner2 = Utils.castView(view, R.id.btn_spinner_2, "field 'mBtnSpinner2'", ImageButton.class);
    spinner2View = view;
    // Debouncing ignores a click that arrives before the previous debounced click has been
    // handled, which keeps a double tap on next from sending two position writes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mText1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'mText1'", TextView.class);
    target.mGuideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'mGuideline'", Guideline.class);
  }

  @Override
  public void unbind() {
    Dsm_2_PositionActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnExit = null;
    target.mBtnPrevious = null;
    target.mBtnNext = null;
    target.mBtnSide = null;
    target.mBtnSpinner1 = null;
    target.mSpinnerPosition = null;
    target.mBtnSpinner2 = null;
    target.mText1 = null;
    target.mGuideline = null;

    // Each anonymous listener captured the activity through the constructor parameter, so removing
    // the listener is what stops these views from holding the activity.
    exitView.setOnClickListener(null);
    exitView = null;
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    sideView.setOnClickListener(null);
    sideView = null;
    spinner1View.setOnClickListener(null);
    spinner1View = null;
    spinner2View.setOnClickListener(null);
    spinner2View = null;
  }
}
