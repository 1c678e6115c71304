/*
 * Binds a LinearLayout screen from the device_profile_hwconfig layout to thirty typed child
 * references: buttons, text views, progress bars, and nested linear and relative layouts. Calling
 * code can then change them without doing its own id lookups. Both inflate overloads lead into
 * bind, which resolves each child by id in a fixed sequence and constructs the binding only after
 * every lookup has succeeded. The object holds nothing beyond these final references and never
 * reads or changes any view's content, visibility or listeners. All behaviour attached to these
 * views therefore lives in the code that receives the binding.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

/**
 * Each public field is final and non-null once construction succeeds, so callers may dereference
 * any of them without checks. The references belong to the one view tree they were found in, and
 * binding a second inflated tree yields a separate instance with its own views.
 */
public final class DeviceProfileHwconfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hwconfigCheckContainerLl;

  @NonNull
  public final LinearLayout hwconfigDataViewLl;

  /**
   * The export fields span seven separate lookups: button, error text, two containers, progress
   * bar, schedule text and title. Each one must be present in the layout for bind to succeed,
   * whatever the screen later shows.
   */
  @NonNull
  public final Button hwconfigExportBtn;

  @NonNull
  public final TextView hwconfigExportErrorInfoTextview;

  @NonNull
  public final LinearLayout hwconfigExportLinearlayout;

  @NonNull
  public final RelativeLayout hwconfigExportLl;

  /**
   * Typed as ProgressBar, so the view under hwconfig_export_progressbar must be a ProgressBar or a
   * subclass. A different widget there fails in bind with ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final ProgressBar hwconfigExportProgressbar;

  @NonNull
  public final TextView hwconfigExportScheduleTextview;

  @NonNull
  public final TextView hwconfigExportTitileTv;

  @NonNull
  public final Button hwconfigGeneralBackBtn;

  @NonNull
  public final Button hwconfigGeneralBtn;

  /**
   * The general and super groups each pair a list container with their buttons: three general
   * fields and six super fields in total. Like every other field, all nine must resolve.
   */
  @NonNull
  public final LinearLayout hwconfigGeneralBtnListLl;

  @NonNull
  public final Button hwconfigImportBtn;

  @NonNull
  public final TextView hwconfigImportErrorInfoTextview;

  @NonNull
  public final RelativeLayout hwconfigImportExportRl;

  @NonNull
  public final LinearLayout hwconfigImportLinearlayout;

  @NonNull
  public final RelativeLayout hwconfigImportLl;

  @NonNull
  public final ProgressBar hwconfigImportProgressbar;

  @NonNull
  public final TextView hwconfigImportScheduleTextview;

  @NonNull
  public final TextView hwconfigImportTitleTv;

  @NonNull
  public final Button hwconfigSuperBackBtn;

  @NonNull
  public final Button hwconfigSuperBtn;

  @NonNull
  public final LinearLayout hwconfigSuperBtnListLl;

  @NonNull
  public final Button hwconfigSuperCreateBtn;

  @NonNull
  public final Button hwconfigSuperEditinfoBtn;

  @NonNull
  public final Button hwconfigSuperHelpBtn;

  @NonNull
  public final LinearLayout hwconfigTitleCheckLl;

  /**
   * layMain is looked up by id and is a separate reference from rootView. findViewById also
   * matches the view it is called on, so if the root itself carried lay_main, both references
   * would be the same object.
   */
  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final TextView tvHwconfigCheckTitle;

  /**
   * This view is looked up last, so when several views are absent the exception names this one
   * only if all twenty-nine before it were found.
   */
  @NonNull
  public final TextView tvV232DoesNotSupportPromptWords;

  /**
   * The constructor is private, so bind is the only way to create a binding, which is what upholds
   * the non-null contract on every field. The argument order mirrors the lookup order in bind.
   */
  private DeviceProfileHwconfigBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hwconfigCheckContainerLl, @NonNull LinearLayout hwconfigDataViewLl,
      @NonNull Button hwconfigExportBtn, @NonNull TextView hwconfigExportErrorInfoTextview,
      @NonNull LinearLayout hwconfigExportLinearlayout, @NonNull RelativeLayout hwconfigExportLl,
      @NonNull ProgressBar hwconfigExportProgressbar,
      @NonNull TextView hwconfigExportScheduleTextview, @NonNull TextView hwconfigExportTitileTv,
      @NonNull Button hwconfigGeneralBackBtn, @NonNull Button hwconfigGeneralBtn,
      @NonNull LinearLayout hwconfigGeneralBtnListLl, @NonNull Button hwconfigImportBtn,
      @NonNull TextView hwconfigImportErrorInfoTextview,
      @NonNull RelativeLayout hwconfigImportExportRl,
      @NonNull LinearLayout hwconfigImportLinearlayout, @NonNull RelativeLayout hwconfigImportLl,
      @NonNull ProgressBar hwconfigImportProgressbar,
      @NonNull TextView hwconfigImportScheduleTextview, @NonNull TextView hwconfigImportTitleTv,
      @NonNull Button hwconfigSuperBackBtn, @NonNull Button hwconfigSuperBtn,
      @NonNull LinearLayout hwconfigSuperBtnListLl, @NonNull Button hwconfigSuperCreateBtn,
      @NonNull Button hwconfigSuperEditinfoBtn, @NonNull Button hwconfigSuperHelpBtn,
      @NonNull LinearLayout hwconfigTitleCheckLl, @NonNull LinearLayout layMain,
      @NonNull TextView tvHwconfigCheckTitle, @NonNull TextView tvV232DoesNotSupportPromptWords) {
    this.rootView = rootView;
    this.hwconfigCheckContainerLl = hwconfigCheckContainerLl;
    this.hwconfigDataViewLl = hwconfigDataViewLl;
    this.hwconfigExportBtn = hwconfigExportBtn;
    this.hwconfigExportErrorInfoTextview = hwconfigExportErrorInfoTextview;
    this.hwconfigExportLinearlayout = hwconfigExportLinearlayout;
    this.hwconfigExportLl = hwconfigExportLl;
    this.hwconfigExportProgressbar = hwconfigExportProgressbar;
    this.hwconfigExportScheduleTextview = hwconfigExportScheduleTextview;
    this.hwconfigExportTitileTv = hwconfigExportTitileTv;
    this.hwconfigGeneralBackBtn = hwconfigGeneralBackBtn;
    this.hwconfigGeneralBtn = hwconfigGeneralBtn;
    this.hwconfigGeneralBtnListLl = hwconfigGeneralBtnListLl;
    this.hwconfigImportBtn = hwconfigImportBtn;
    this.hwconfigImportErrorInfoTextview = hwconfigImportErrorInfoTextview;
    this.hwconfigImportExportRl = hwconfigImportExportRl;
    this.hwconfigImportLinearlayout = hwconfigImportLinearlayout;
    this.hwconfigImportLl = hwconfigImportLl;
    this.hwconfigImportProgressbar = hwconfigImportProgressbar;
    this.hwconfigImportScheduleTextview = hwconfigImportScheduleTextview;
    this.hwconfigImportTitleTv = hwconfigImportTitleTv;
    this.hwconfigSuperBackBtn = hwconfigSuperBackBtn;
    this.hwconfigSuperBtn = hwconfigSuperBtn;
    this.hwconfigSuperBtnListLl = hwconfigSuperBtnListLl;
    this.hwconfigSuperCreateBtn = hwconfigSuperCreateBtn;
    this.hwconfigSuperEditinfoBtn = hwconfigSuperEditinfoBtn;
    this.hwconfigSuperHelpBtn = hwconfigSuperHelpBtn;
    this.hwconfigTitleCheckLl = hwconfigTitleCheckLl;
    this.layMain = layMain;
    this.tvHwconfigCheckTitle = tvHwconfigCheckTitle;
    this.tvV232DoesNotSupportPromptWords = tvV232DoesNotSupportPromptWords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that was passed to bind. After the one-argument inflate, this is an
    // unattached LinearLayout that the caller must place in a hierarchy itself.
    return rootView;
  }

  @NonNull
  public static DeviceProfileHwconfigBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_* attributes on the layout's root are not turned into layout
    // parameters. The root takes its parameters from wherever the caller later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceProfileHwconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed because an attaching inflate returns the parent, while bind must
    // receive the inflated LinearLayout. The parent is used only to build layout parameters.
    View root = inflater.inflate(R.layout.device_profile_hwconfig, parent, false);
    // When attachToParent is true, parent must be non-null. The root is added to parent before
    // bind runs, so if bind then throws, the view is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate. The view must be a LinearLayout whose tree
   * contains all thirty ids. Each lookup is a separate search over the root and its descendants.
   */
  @NonNull
  public static DeviceProfileHwconfigBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its field name.
    int id;
    String missingView;
    missingId: {
      // id and missingView are assigned before each search, so after a break they still describe
      // the step that failed.
      id = R.id.hwconfig_check_container_ll;
      missingView = "hwconfigCheckContainerLl";
      LinearLayout hwconfigCheckContainerLl = rootView.findViewById(id);
      if (hwconfigCheckContainerLl == null) {
        break missingId;
      }

      id = R.id.hwconfig_data_view_ll;
      missingView = "hwconfigDataViewLl";
      LinearLayout hwconfigDataViewLl = rootView.findViewById(id);
      if (hwconfigDataViewLl == null) {
        break missingId;
      }

      id = R.id.hwconfig_export_btn;
      missingView = "hwconfigExportBtn";
      // findViewById is generic, so this assignment performs a cast. Under hwconfig_export_btn, a
      // TextView that is not a Button throws ClassCastException here instead of breaking to the
      // missing-view exception.
      Button hwconfigExportBtn = rootView.findViewById(id);
      if (hwconfigExportBtn == null) {
        break missingId;
      }

      id = R.id.hwconfig_export_error_info_textview;
      missingView = "hwconfigExportErrorInfoTextview";
      TextView hwconfigExportErrorInfoTextview = rootView.findViewById(id);
      if (hwconfigExportErrorInfoTextview == null) {
        break missingId;
      }

      id = R.id.hwconfig_export_linearlayout;
      missingView = "hwconfigExportLinearlayout";
      LinearLayout hwconfigExportLinearlayout = rootView.findViewById(id);
      if (hwconfigExportLinearlayout == null) {
        break missingId;
      }

      id = R.id.hwconfig_export_ll;
      missingView = "hwconfigExportLl";
      // Nested containers are found anywhere in the subtree, so hwconfig_export_ll may sit at any
      // depth under the root. If an id repeats, the first match in traversal order is the one
      // bound.
      RelativeLayout hwconfigExportLl = rootView.findViewById(id);
      if (hwconfigExportLl == null) {
        break missingId;
      }

      id = R.id.hwconfig_export_progressbar;
      missingView = "hwconfigExportProgressbar";
      ProgressBar hwconfigExportProgressbar = rootView.findViewById(id);
      // findViewById ignores visibility, so a view marked gone still passes this null check; only
      // a view absent from the tree reaches the break.
      if (hwconfigExportProgressbar == null) {
        break missingId;
      }

      id = R.id.hwconfig_export_schedule_textview;
      missingView = "hwconfigExportScheduleTextview";
      TextView hwconfigExportScheduleTextview = rootView.findViewById(id);
      if (hwconfigExportScheduleTextview == null) {
        break missingId;
      }

      id = R.id.hwconfig_export_titile_tv;
      missingView = "hwconfigExportTitileTv";
      TextView hwconfigExportTitileTv = rootView.findViewById(id);
      if (hwconfigExportTitileTv == null) {
        break missingId;
      }

      id = R.id.hwconfig_general_back_btn;
      missingView = "hwconfigGeneralBackBtn";
      Button hwconfigGeneralBackBtn = rootView.findViewById(id);
      if (hwconfigGeneralBackBtn == null) {
        break missingId;
      }

      id = R.id.hwconfig_general_btn;
      missingView = "hwconfigGeneralBtn";
      Button hwconfigGeneralBtn = rootView.findViewById(id);
      if (hwconfigGeneralBtn == null) {
        break missingId;
      }

      id = R.id.hwconfig_general_btn_list_ll;
      missingView = "hwconfigGeneralBtnListLl";
      LinearLayout hwconfigGeneralBtnListLl = rootView.findViewById(id);
      if (hwconfigGeneralBtnListLl == null) {
        break missingId;
      }

      id = R.id.hwconfig_import_btn;
      missingView = "hwconfigImportBtn";
      Button hwconfigImportBtn = rootView.findViewById(id);
      if (hwconfigImportBtn == null) {
        break missingId;
      }

      id = R.id.hwconfig_import_error_info_textview;
      missingView = "hwconfigImportErrorInfoTextview";
      TextView hwconfigImportErrorInfoTextview = rootView.findViewById(id);
      if (hwconfigImportErrorInfoTextview == null) {
        break missingId;
      }

      id = R.id.hwconfig_import_export_rl;
      missingView = "hwconfigImportExportRl";
      // This lookup sits between the import error text and the import container. The order follows
      // the constructor's parameter order, not the nesting in the layout.
      RelativeLayout hwconfigImportExportRl = rootView.findViewById(id);
      if (hwconfigImportExportRl == null) {
        break missingId;
      }

      id = R.id.hwconfig_import_linearlayout;
      missingView = "hwconfigImportLinearlayout";
      LinearLayout hwconfigImportLinearlayout = rootView.findViewById(id);
      if (hwconfigImportLinearlayout == null) {
        break missingId;
      }

      id = R.id.hwconfig_import_ll;
      missingView = "hwconfigImportLl";
      RelativeLayout hwconfigImportLl = rootView.findViewById(id);
      if (hwconfigImportLl == null) {
        break missingId;
      }

      id = R.id.hwconfig_import_progressbar;
      missingView = "hwconfigImportProgressbar";
      ProgressBar hwconfigImportProgressbar = rootView.findViewById(id);
      if (hwconfigImportProgressbar == null) {
        break missingId;
      }

      id = R.id.hwconfig_import_schedule_textview;
      missingView = "hwconfigImportScheduleTextview";
      TextView hwconfigImportScheduleTextview = rootView.findViewById(id);
      if (hwconfigImportScheduleTextview == null) {
        break missingId;
      }

      id = R.id.hwconfig_import_title_tv;
      missingView = "hwconfigImportTitleTv";
      TextView hwconfigImportTitleTv = rootView.findViewById(id);
      if (hwconfigImportTitleTv == null) {
        break missingId;
      }

      id = R.id.hwconfig_super_back_btn;
      missingView = "hwconfigSuperBackBtn";
      Button hwconfigSuperBackBtn = rootView.findViewById(id);
      if (hwconfigSuperBackBtn == null) {
        break missingId;
      }

      id = R.id.hwconfig_super_btn;
      missingView = "hwconfigSuperBtn";
      Button hwconfigSuperBtn = rootView.findViewById(id);
      if (hwconfigSuperBtn == null) {
        break missingId;
      }

      id = R.id.hwconfig_super_btn_list_ll;
      missingView = "hwconfigSuperBtnListLl";
      LinearLayout hwconfigSuperBtnListLl = rootView.findViewById(id);
      if (hwconfigSuperBtnListLl == null) {
        break missingId;
      }

      id = R.id.hwconfig_super_create_btn;
      missingView = "hwconfigSuperCreateBtn";
      Button hwconfigSuperCreateBtn = rootView.findViewById(id);
      if (hwconfigSuperCreateBtn == null) {
        break missingId;
      }

      id = R.id.hwconfig_super_editinfo_btn;
      missingView = "hwconfigSuperEditinfoBtn";
      Button hwconfigSuperEditinfoBtn = rootView.findViewById(id);
      if (hwconfigSuperEditinfoBtn == null) {
        break missingId;
      }

      id = R.id.hwconfig_super_help_btn;
      missingView = "hwconfigSuperHelpBtn";
      Button hwconfigSuperHelpBtn = rootView.findViewById(id);
      if (hwconfigSuperHelpBtn == null) {
        break missingId;
      }

      id = R.id.hwconfig_title_check_ll;
      missingView = "hwconfigTitleCheckLl";
      LinearLayout hwconfigTitleCheckLl = rootView.findViewById(id);
      if (hwconfigTitleCheckLl == null) {
        break missingId;
      }

      id = R.id.lay_main;
      missingView = "layMain";
      LinearLayout layMain = rootView.findViewById(id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.tv_hwconfig_check_title;
      missingView = "tvHwconfigCheckTitle";
      TextView tvHwconfigCheckTitle = rootView.findViewById(id);
      if (tvHwconfigCheckTitle == null) {
        break missingId;
      }

      id = R.id.tv_v232_does_not_support_prompt_words;
      missingView = "tvV232DoesNotSupportPromptWords";
      TextView tvV232DoesNotSupportPromptWords = rootView.findViewById(id);
      if (tvV232DoesNotSupportPromptWords == null) {
        break missingId;
      }

      // Reached only after all thirty lookups returned non-null. The cast then requires the root
      // itself to be a LinearLayout; for example, a FrameLayout holding every id still fails here
      // with ClassCastException.
      return new DeviceProfileHwconfigBinding((LinearLayout) rootView, hwconfigCheckContainerLl,
          hwconfigDataViewLl, hwconfigExportBtn, hwconfigExportErrorInfoTextview,
          hwconfigExportLinearlayout, hwconfigExportLl, hwconfigExportProgressbar,
          hwconfigExportScheduleTextview, hwconfigExportTitileTv, hwconfigGeneralBackBtn,
          hwconfigGeneralBtn, hwconfigGeneralBtnListLl, hwconfigImportBtn,
          hwconfigImportErrorInfoTextview, hwconfigImportExportRl, hwconfigImportLinearlayout,
          hwconfigImportLl, hwconfigImportProgressbar, hwconfigImportScheduleTextview,
          hwconfigImportTitleTv, hwconfigSuperBackBtn, hwconfigSuperBtn, hwconfigSuperBtnListLl,
          hwconfigSuperCreateBtn, hwconfigSuperEditinfoBtn, hwconfigSuperHelpBtn,
          hwconfigTitleCheckLl, layMain, tvHwconfigCheckTitle, tvV232DoesNotSupportPromptWords);
    }
    // missingView holds the name set by the last step attempted. For example, if
    // hwconfig_import_btn is absent, twelve lookups have passed and the message ends in
    // hwconfigImportBtn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
