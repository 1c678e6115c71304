/*
 * Wires the click handlers of an AiCalibrationHomeActivity. The constructor looks up each button
 * and the back view in the given root view, and routes all their clicks through one debounced
 * listener type to target.onViewClicked, which tells them apart by view id. Each found view is
 * kept in its own field, so unbind can detach the listeners and drop the references. The
 * one-argument constructor uses the activity window's decor view as the root. A second call to
 * unbind throws IllegalStateException, because the first call clears target.
 */
package com.prirotor.mdvr.direct.calibrate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

public final class AiCalibrationHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private AiCalibrationHomeActivity target;

  /**
   * Each view field holds the view found for one id, so unbind can reach it after binding.
   */
  private View view2131230866;

  private View view2131230821;

  private View view2131230863;

  private View view2131230836;

  private View view2131230842;

  private View view2131230820;

  private View view2131230861;

  private View view2131230974;

  private View view2131230840;

  private View view2131230873;

  private View view2131230839;

  private View view2131230841;

  private View view2131230862;

  private View view2131230818;

  private View view2131230834;

  private View view2131230837;

  private View view2131230843;

  private View view2131230876;

  private View view2131230958;

  public AiCalibrationHomeActivity_ViewBinding(AiCalibrationHomeActivity target) {
    // Binding from the decor view lets the lookups find any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public AiCalibrationHomeActivity_ViewBinding(final AiCalibrationHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, naming 'onViewClicked' in its
    // message, so a layout without one of these ids fails here.
    view = Utils.findRequiredView(source, R.id.btn_bsd, "method 'onViewClicked'");
    view2131230866 = view;
    // DebouncingOnClickListener ignores a further click that arrives before its reset runs on the
    // main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so the activity dispatches on p0's id.
        target.onViewClicked(p0);
      }
    });
    // Same lookup and listener as above; every view bound in this constructor follows this
    // pattern.
    view = Utils.findRequiredView(source, R.id.btn_bus_parking, "method 'onViewClicked'");
    view2131230821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_c27, "method 'onViewClicked'");
    view2131230863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_c28, "method 'onViewClicked'");
    view2131230836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_1062_c28 gets its own field and listener, separate from btn_c28; onViewClicked must tell
    // the two ids apart.
    view = Utils.findRequiredView(source, R.id.btn_1062_c28, "method 'onViewClicked'");
    view2131230842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_c34, "method 'onViewClicked'");
    view2131230820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bsd_articulated, "method 'onViewClicked'");
    view2131230861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is bound to the same click handler as the buttons; onViewClicked finishes the
    // screen for its id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131230974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding order does not matter to behaviour, because each view has its own field and
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_avm, "method 'onViewClicked'");
    view2131230840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_adas, "method 'onViewClicked'");
    view2131230873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dsm, "method 'onViewClicked'");
    view2131230839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // As with the other buttons, a missing view here stops the whole binding with an exception.
    view = Utils.findRequiredView(source, R.id.btn_driver_regist, "method 'onViewClicked'");
    view2131230841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_4_dots, "method 'onViewClicked'");
    view2131230862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every listener targets the same method, so adding a view here also needs a matching case in
    // onViewClicked to have any effect.
    view = Utils.findRequiredView(source, R.id.btn_yuntai, "method 'onViewClicked'");
    view2131230818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_huanwei, "method 'onViewClicked'");
    view2131230834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dsc, "method 'onViewClicked'");
    view2131230837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_c53, "method 'onViewClicked'");
    view2131230843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two forget buttons are bound separately and reach onViewClicked with different ids.
    view = Utils.findRequiredView(source, R.id.btn_jp_forget, "method 'onViewClicked'");
    view2131230876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding; a view added to this list also needs its own field here and a matching release
    // in unbind.
    view = Utils.findRequiredView(source, R.id.btn_stand_forget, "method 'onViewClicked'");
    view2131230958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Checked first so that a second unbind fails instead of touching fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener breaks the link from the view back to target; nulling the field lets
    // the binding drop the view.
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131230863.setOnClickListener(null);
    view2131230863 = null;
    view2131230836.setOnClickListener(null);
    view2131230836 = null;
    view2131230842.setOnClickListener(null);
    view2131230842 = null;
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
    view2131230861.setOnClickListener(null);
    view2131230861 = null;
    view2131230974.setOnClickListener(null);
    view2131230974 = null;
    view2131230840.setOnClickListener(null);
    view2131230840 = null;
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
    view2131230839.setOnClickListener(null);
    view2131230839 = null;
    view2131230841.setOnClickListener(null);
    view2131230841 = null;
    view2131230862.setOnClickListener(null);
    view2131230862 = null;
    view2131230818.setOnClickListener(null);
    view2131230818 = null;
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
    view2131230837.setOnClickListener(null);
    view2131230837 = null;
    view2131230843.setOnClickListener(null);
    view2131230843 = null;
    view2131230876.setOnClickListener(null);
    view2131230876 = null;
    // Must stay in step with the constructor: a view bound there but not released here keeps a
    // listener that reaches target.
    view2131230958.setOnClickListener(null);
    view2131230958 = null;
  }
}
