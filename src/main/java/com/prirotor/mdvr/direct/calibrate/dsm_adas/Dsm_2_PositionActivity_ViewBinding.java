/*
 * Connects Dsm_2_PositionActivity's annotated fields and its onViewClicked handler to the views of
 * its layout, and undoes that link in unbind. The constructor finds each required id under a root
 * view and casts it to the field's type. It also stores the three buttons a second time in private
 * fields, so that unbind can later detach their click listeners. Each button's listener forwards
 * to the one onViewClicked, which picks the action by view id. unbind may run only once per
 * instance; a second call throws.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

@SuppressWarnings("ALL")
public class Dsm_2_PositionActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; it is set to null once unbind has run, and that is how a
   * repeated unbind is detected.
   */
  private Dsm_2_PositionActivity target;

  /**
   * Kept only so unbind can remove this button's click listener; the next two fields serve the
   * same purpose for the other buttons.
   */
  private View view2131230866;

  private View view2131230913;

  private View view2131230890;

  @UiThread
  public Dsm_2_PositionActivity_ViewBinding(Dsm_2_PositionActivity target) {
    // Uses the window's decor view as the lookup root, so any id anywhere in the activity's view
    // tree can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dsm_2_PositionActivity_ViewBinding(final Dsm_2_PositionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception instead of returning null when the id is absent. The
    // message string names the field and method, so the error points back to the annotated
    // declaration.
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    view2131230866 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks before calling doClick,
    // so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onViewClicked'");
    target.mBtnPrevious = Utils.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
    view2131230913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    view2131230890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views have no click handler. Each is found and type-checked in a single call
    // and is not kept for unbind.
    target.mText1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'mText1'", TextView.class);
    target.mGuideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'mGuideline'", Guideline.class);
    target.mCheckBoxSideLeft = Utils.findRequiredViewAsType(source, R.id.checkBox_side_left, "field 'mCheckBoxSideLeft'", RadioButton.class);
    target.mCheckBoxSideRight = Utils.findRequiredViewAsType(source, R.id.checkBox_side_right, "field 'mCheckBoxSideRight'", RadioButton.class);
    target.mCheckBoxFront = Utils.findRequiredViewAsType(source, R.id.checkBox_front, "field 'mCheckBoxFront'", RadioButton.class);
    target.mCheckBoxSide = Utils.findRequiredViewAsType(source, R.id.checkBox_side, "field 'mCheckBoxSide'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextDescribe1 = Utils.findRequiredViewAsType(source, R.id.text_describe_1, "field 'mTextDescribe1'", TextView.class);
    target.mTextDescribe2 = Utils.findRequiredViewAsType(source, R.id.text_describe_2, "field 'mTextDescribe2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dsm_2_PositionActivity target = this.target;
    // Guards against a second unbind: target is cleared on the next line, so this check trips on
    // any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so they can be released
    // even while the activity object is still reachable.
    target.mBtnExit = null;
    target.mBtnPrevious = null;
    target.mBtnNext = null;
    target.mText1 = null;
    target.mGuideline = null;
    target.mCheckBoxSideLeft = null;
    target.mCheckBoxSideRight = null;
    target.mCheckBoxFront = null;
    target.mCheckBoxSide = null;
    target.mRadioGroup = null;
    target.mImageView = null;
    target.mTextTitle = null;
    target.mTextDescribe1 = null;
    target.mTextDescribe2 = null;

    // Each anonymous listener captured target. Removing it also removes the button's path back to
    // the activity.
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
    view2131230913.setOnClickListener(null);
    view2131230913 = null;
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
  }
}
