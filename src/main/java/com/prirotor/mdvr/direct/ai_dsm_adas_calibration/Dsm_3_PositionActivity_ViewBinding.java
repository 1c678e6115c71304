/*
 * Wires a Dsm_3_PositionActivity to its layout and tears that wiring down again. The constructor
 * looks up each required view by id under a root view and casts it into the matching activity
 * field. It gives each of the six buttons a debouncing listener that hands the clicked view to
 * onViewClicked(View), where the activity tells them apart by id. The two spinners, the text view
 * and the guideline get fields only. unbind may run once: it nulls every field, then uses its own
 * references to detach the six listeners, and a second call throws.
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

public class Dsm_3_PositionActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it back to null, which is how a repeated call is
   * detected.
   */
  private Dsm_3_PositionActivity target;

  /**
   * Kept apart from the activity's own mBtnExit so unbind can still reach the view to detach its
   * listener after that field has been nulled; the view fields below do the same for their
   * buttons.
   */
  private View viewBtnExit;

  private View viewBtnPrevious;

  private View viewBtnNext;

  private View viewBtnSide;

  private View viewBtnSpinner1;

  private View viewBtnSpinner2;

  public Dsm_3_PositionActivity_ViewBinding(Dsm_3_PositionActivity target) {
    // Binds against the window's decor view, so every id is searched across the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public Dsm_3_PositionActivity_ViewBinding(final Dsm_3_PositionActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception raised when the id is absent or the view has
    // another type, so a missing button stops binding instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    viewBtnExit = view;
    // The anonymous listener captures target, which is why unbind must remove it to stop the view
    // holding on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onViewClicked'");
    target.mBtnPrevious = Utils.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
    viewBtnPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_side, "field 'mBtnSide' and method 'onViewClicked'");
    target.mBtnSide = Utils.castView(view, R.id.btn_side, "field 'mBtnSide'", Button.class);
    viewBtnSide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // No listener here, so the spinner needs no stored view and unbind only nulls its field.
    target.mSpinnerCamera = Utils.findRequiredViewAsType(source, R.id.spinner_camera, "field 'mSpinnerCamera'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_spinner_1, "field 'mBtnSpinner1' and method 'onViewClicked'");
    target.mBtnSpinner1 = Utils.castView(view, R.id.btn_spinner_1, "field 'mBtnSpinner1'", ImageButton.class);
    viewBtnSpinner1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mSpinnerPosition = Utils.findRequiredViewAsType(source, R.id.spinner_position, "field 'mSpinnerPosition'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_spinner_2, "field 'mBtnSpinner2' and method 'onViewClicked'");
    target.mBtnSpinner2 = Utils.castView(view, R.id.btn_spinner_2, "field 'mBtnSpinner2'", ImageButton.class);
    viewBtnSpinner2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mText1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'mText1'", TextView.class);
    target.mGuideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'mGuideline'", Guideline.class);
  }

  @Override
  public void unbind() {
    Dsm_3_PositionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the guard above.
    this.target = null;

    target.mBtnExit = null;
    target.mBtnPrevious = null;
    target.mBtnNext = null;
    target.mBtnSide = null;
    target.mSpinnerCamera = null;
    target.mBtnSpinner1 = null;
    target.mSpinnerPosition = null;
    target.mBtnSpinner2 = null;
    target.mText1 = null;
    target.mGuideline = null;

    viewBtnExit.setOnClickListener(null);
    viewBtnExit = null;
    viewBtnPrevious.setOnClickListener(null);
    viewBtnPrevious = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnSide.setOnClickListener(null);
    viewBtnSide = null;
    viewBtnSpinner1.setOnClickListener(null);
    viewBtnSpinner1 = null;
    viewBtnSpinner2.setOnClickListener(null);
    viewBtnSpinner2 = null;
  }
}
