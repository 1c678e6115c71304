/*
 * Connects the fourteen buttons of AiCalibrationHomeActivity to its fields and routes each
 * button's click to onViewClicked. The constructor looks up each view by id, casts it to Button,
 * stores it in the matching field, and keeps it in a view2131230… field so its listener can be
 * removed later. unbind reverses this once: it clears the fields and listeners, and it throws if
 * called again.
 */
package com.prirotor.mdvr.direct.ai_dsm_adas_calibration;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirotor.mdvr.direct.R;

/**
 * Each view2131230… field holds one bound button, so unbind can detach that button's click
 * listener.
 */
public class AiCalibrationHomeActivity_ViewBinding implements Unbinder {
  private AiCalibrationHomeActivity target;

  private View view2131230870;

  private View view2131230832;

  private View view2131230867;

  private View view2131230846;

  private View view2131230850;

  private View view2131230876;

  private View view2131230831;

  private View view2131230865;

  private View view2131230848;

  private View view2131230969;

  private View view2131230847;

  private View view2131230849;

  private View view2131230866;

  private View view2131230830;

  public AiCalibrationHomeActivity_ViewBinding(AiCalibrationHomeActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AiCalibrationHomeActivity_ViewBinding(AiCalibrationHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id. The message string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    view2131230870 = view;
    // A debouncing listener filters rapid repeat clicks before passing the view to onViewClicked,
    // which finishes the menu for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound to onViewClicked, which opens Adas_choose_channel_PreviewActivity for this button.
    view = Utils.findRequiredView(source, R.id.btn_adas, "field 'mBtnAdas' and method 'onViewClicked'");
    target.mBtnAdas = Utils.castView(view, R.id.btn_adas, "field 'mBtnAdas'", Button.class);
    view2131230832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound to onViewClicked, which opens Dsm_choose_channel_PreviewActivity.
    view = Utils.findRequiredView(source, R.id.btn_dsm, "field 'mBtnDsm' and method 'onViewClicked'");
    target.mBtnDsm = Utils.castView(view, R.id.btn_dsm, "field 'mBtnDsm'", Button.class);
    view2131230867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound to onViewClicked, which opens Bsd_1_ChooseActivity.
    view = Utils.findRequiredView(source, R.id.btn_bsd, "field 'mBtnBsd' and method 'onViewClicked'");
    target.mBtnBsd = Utils.castView(view, R.id.btn_bsd, "field 'mBtnBsd'", Button.class);
    view2131230846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound to onViewClicked, which opens C34_PreviewActivity.
    view = Utils.findRequiredView(source, R.id.btn_c34, "field 'mBtnC34' and method 'onViewClicked'");
    target.mBtnC34 = Utils.castView(view, R.id.btn_c34, "field 'mBtnC34'", Button.class);
    view2131230850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound to onViewClicked, which opens HuanweiPreviewActivity.
    view = Utils.findRequiredView(source, R.id.btn_huanwei, "field 'mBtnHuanwei' and method 'onViewClicked'");
    target.mBtnHuanwei = Utils.castView(view, R.id.btn_huanwei, "field 'mBtnHuanwei'", Button.class);
    view2131230876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound to onViewClicked, which opens Dots_PreviewActivity.
    view = Utils.findRequiredView(source, R.id.btn_4_dots, "field 'mBtn4Dots' and method 'onViewClicked'");
    target.mBtn4Dots = Utils.castView(view, R.id.btn_4_dots, "field 'mBtn4Dots'", Button.class);
    view2131230831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound to onViewClicked, which opens DriverRegist_PreviewActivity.
    view = Utils.findRequiredView(source, R.id.btn_driver_regist, "field 'mBtnDriverRegist' and method 'onViewClicked'");
    target.mBtnDriverRegist = Utils.castView(view, R.id.btn_driver_regist, "field 'mBtnDriverRegist'", Button.class);
    view2131230865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound to onViewClicked, which opens C27_PreviewActivity.
    view = Utils.findRequiredView(source, R.id.btn_c27, "field 'mBtnC27' and method 'onViewClicked'");
    target.mBtnC27 = Utils.castView(view, R.id.btn_c27, "field 'mBtnC27'", Button.class);
    view2131230848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound to onViewClicked, which opens Yuntai_PreviewActivity.
    view = Utils.findRequiredView(source, R.id.btn_yuntai, "field 'mBtnYunTai' and method 'onViewClicked'");
    target.mBtnYunTai = Utils.castView(view, R.id.btn_yuntai, "field 'mBtnYunTai'", Button.class);
    view2131230969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound to onViewClicked, which opens BusParking_PreviewActivity.
    view = Utils.findRequiredView(source, R.id.btn_bus_parking, "field 'mBtnBusParking' and method 'onViewClicked'");
    target.mBtnBusParking = Utils.castView(view, R.id.btn_bus_parking, "field 'mBtnBusParking'", Button.class);
    view2131230847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id btn_c28 goes to the mBtn718C28 field. onViewClicked opens C28PreviewActivity for it.
    view = Utils.findRequiredView(source, R.id.btn_c28, "field 'mBtn718C28' and method 'onViewClicked'");
    target.mBtn718C28 = Utils.castView(view, R.id.btn_c28, "field 'mBtn718C28'", Button.class);
    view2131230849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound to onViewClicked, which opens DSC_previewActivity. initViews may hide this button
    // depending on the platform version.
    view = Utils.findRequiredView(source, R.id.btn_dsc, "field 'mBtnDSC' and method 'onViewClicked'");
    target.mBtnDSC = Utils.castView(view, R.id.btn_dsc, "field 'mBtnDSC'", Button.class);
    view2131230866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound to onViewClicked, which opens C28_1062_PreviewActivity.
    view = Utils.findRequiredView(source, R.id.btn_1062_c28, "field 'mBtn1062C28' and method 'onViewClicked'");
    target.mBtn1062C28 = Utils.castView(view, R.id.btn_1062_c28, "field 'mBtn1062C28'", Button.class);
    view2131230830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AiCalibrationHomeActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of acting on cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views after unbinding.
    target.mBtnExit = null;
    target.mBtnAdas = null;
    target.mBtnDsm = null;
    target.mBtnBsd = null;
    target.mBtnC34 = null;
    target.mBtnHuanwei = null;
    target.mBtn4Dots = null;
    target.mBtnDriverRegist = null;
    target.mBtnC27 = null;
    target.mBtnYunTai = null;
    target.mBtnBusParking = null;
    target.mBtn718C28 = null;
    target.mBtnDSC = null;
    target.mBtn1062C28 = null;

    // Removing each listener drops the callback that refers to the activity. The stored view
    // reference is then cleared.
    view2131230870.setOnClickListener(null);
    view2131230870 = null;
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131230867.setOnClickListener(null);
    view2131230867 = null;
    view2131230846.setOnClickListener(null);
    view2131230846 = null;
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
    view2131230876.setOnClickListener(null);
    view2131230876 = null;
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
    view2131230865.setOnClickListener(null);
    view2131230865 = null;
    view2131230848.setOnClickListener(null);
    view2131230848 = null;
    view2131230969.setOnClickListener(null);
    view2131230969 = null;
    view2131230847.setOnClickListener(null);
    view2131230847 = null;
    view2131230849.setOnClickListener(null);
    view2131230849 = null;
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
  }
}
