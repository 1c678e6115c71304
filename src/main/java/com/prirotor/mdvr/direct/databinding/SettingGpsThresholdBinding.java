/*
 * Binds the views of the setting_gps_threshold layout to typed fields, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods or hands an already inflated view to bind. Both routes end in bind, which looks up 77
 * child views by id, stops at the first one that is absent and throws, and otherwise passes every
 * reference to the private constructor. An instance holds nothing beyond those references, and
 * getRoot returns the top FrameLayout that all of them were found under.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class SettingGpsThresholdBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same object bind received, cast to FrameLayout, and each
   * public field is this view or one inside it, because findViewById searches only this subtree.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a FrameLayout even though its id is gpsthreshold_progressBar, so callers work with
   * it through FrameLayout methods. If the layout placed another view type under that id, the cast
   * in bind would throw ClassCastException, not the NullPointerException used for absent views.
   */
  @NonNull
  public final FrameLayout gpsthresholdProgressBar;

  /**
   * The enginemiss group: a Button, a prompt and three EditText fields (duration, enginespeed and
   * speed). Only this group and glideair carry three inputs, so code that walks the groups
   * generically cannot assume a fixed number of inputs per group.
   */
  @NonNull
  public final Button settingGpsEnginemissBtn;

  @NonNull
  public final EditText settingGpsEnginemissDurationEt;

  @NonNull
  public final EditText settingGpsEnginemissEnginespeedEt;

  @NonNull
  public final TextView settingGpsEnginemissPrompt;

  @NonNull
  public final EditText settingGpsEnginemissSpeedEt;

  /**
   * The engineoverhigh group has a Button, a prompt and two EditText fields, duration and speed;
   * the low and medium levels below repeat this four-view shape. bind looks up each level
   * separately, so each level can be the one reported as absent on its own.
   */
  @NonNull
  public final Button settingGpsEngineoverhighBtn;

  @NonNull
  public final EditText settingGpsEngineoverhighDurationEt;

  @NonNull
  public final TextView settingGpsEngineoverhighPrompt;

  @NonNull
  public final EditText settingGpsEngineoverhighSpeedEt;

  /**
   * Same shape as engineoverhigh, with ids under setting_gps_engineoverlow_. bind looks these up
   * after the high level, so if views of both levels are absent, the exception names the
   * high-level view.
   */
  @NonNull
  public final Button settingGpsEngineoverlowBtn;

  @NonNull
  public final EditText settingGpsEngineoverlowDurationEt;

  @NonNull
  public final TextView settingGpsEngineoverlowPrompt;

  @NonNull
  public final EditText settingGpsEngineoverlowSpeedEt;

  /**
   * Medium comes after low here, because fields, constructor parameters and lookups all follow the
   * alphabetical order of the field names rather than a high, medium, low order. The same holds
   * for the idletolong, kickdown, rapidacc, rapiddec and sharpturn levels.
   */
  @NonNull
  public final Button settingGpsEngineovermediumBtn;

  @NonNull
  public final EditText settingGpsEngineovermediumDurationEt;

  @NonNull
  public final TextView settingGpsEngineovermediumPrompt;

  @NonNull
  public final EditText settingGpsEngineovermediumSpeedEt;

  /**
   * The glideair group has the same five-view shape as enginemiss: a Button, a prompt and
   * duration, enginespeed and speed EditText fields.
   */
  @NonNull
  public final Button settingGpsGlideairBtn;

  @NonNull
  public final EditText settingGpsGlideairDurationEt;

  @NonNull
  public final EditText settingGpsGlideairEnginespeedEt;

  @NonNull
  public final TextView settingGpsGlideairPrompt;

  @NonNull
  public final EditText settingGpsGlideairSpeedEt;

  /**
   * Under this spelling the three idletolong levels have only a Button and a prompt. Their single
   * EditText each is declared further down as settingGpsIdletoolong*DurationEt, with ids
   * setting_gps_idletoolong*_duration_et, so a search for only one spelling does not find the
   * whole group.
   */
  @NonNull
  public final Button settingGpsIdletolonghighBtn;

  @NonNull
  public final TextView settingGpsIdletolonghighPrompt;

  @NonNull
  public final Button settingGpsIdletolonglowBtn;

  @NonNull
  public final TextView settingGpsIdletolonglowPrompt;

  @NonNull
  public final Button settingGpsIdletolongmediumBtn;

  @NonNull
  public final TextView settingGpsIdletolongmediumPrompt;

  /**
   * Idletoolong sorts after Idletolong, so these three duration inputs follow all of the
   * idletolong buttons and prompts instead of sitting beside them. They hold the same position in
   * the constructor and in bind.
   */
  @NonNull
  public final EditText settingGpsIdletoolonghighDurationEt;

  @NonNull
  public final EditText settingGpsIdletoolonglowDurationEt;

  @NonNull
  public final EditText settingGpsIdletoolongmediumDurationEt;

  /**
   * The kickdown EditText fields are named Oil and Speed, without the Et suffix used elsewhere,
   * matching ids ending in _oil and _speed; their type is still EditText.
   */
  @NonNull
  public final Button settingGpsKickdownhighBtn;

  @NonNull
  public final EditText settingGpsKickdownhighOil;

  @NonNull
  public final TextView settingGpsKickdownhighPrompt;

  @NonNull
  public final EditText settingGpsKickdownhighSpeed;

  @NonNull
  public final Button settingGpsKickdownlowBtn;

  @NonNull
  public final EditText settingGpsKickdownlowOil;

  @NonNull
  public final TextView settingGpsKickdownlowPrompt;

  @NonNull
  public final EditText settingGpsKickdownlowSpeed;

  @NonNull
  public final Button settingGpsKickdownmediumBtn;

  @NonNull
  public final EditText settingGpsKickdownmediumOil;

  @NonNull
  public final TextView settingGpsKickdownmediumPrompt;

  @NonNull
  public final EditText settingGpsKickdownmediumSpeed;

  /**
   * Each rapidacc level has a Button, a prompt and two EditText fields, VehiclespeedEt and XEt,
   * backed by ids ending in _vehiclespeed_et and _x_et.
   */
  @NonNull
  public final Button settingGpsRapidacchighBtn;

  @NonNull
  public final TextView settingGpsRapidacchighPrompt;

  @NonNull
  public final EditText settingGpsRapidacchighVehiclespeedEt;

  @NonNull
  public final EditText settingGpsRapidacchighXEt;

  @NonNull
  public final Button settingGpsRapidacclowBtn;

  @NonNull
  public final TextView settingGpsRapidacclowPrompt;

  @NonNull
  public final EditText settingGpsRapidacclowVehiclespeedEt;

  @NonNull
  public final EditText settingGpsRapidacclowXEt;

  @NonNull
  public final Button settingGpsRapidaccmediumBtn;

  @NonNull
  public final TextView settingGpsRapidaccmediumPrompt;

  @NonNull
  public final EditText settingGpsRapidaccmediumVehiclespeedEt;

  @NonNull
  public final EditText settingGpsRapidaccmediumXEt;

  /**
   * The rapiddec levels repeat the rapidacc shape exactly, with ids under setting_gps_rapiddec.
   * The two families differ only by acc and dec in their names and share every type, so the
   * compiler cannot tell a rapidacc field from its rapiddec counterpart if one is used in place of
   * the other.
   */
  @NonNull
  public final Button settingGpsRapiddechighBtn;

  @NonNull
  public final TextView settingGpsRapiddechighPrompt;

  @NonNull
  public final EditText settingGpsRapiddechighVehiclespeedEt;

  @NonNull
  public final EditText settingGpsRapiddechighXEt;

  @NonNull
  public final Button settingGpsRapiddeclowBtn;

  @NonNull
  public final TextView settingGpsRapiddeclowPrompt;

  @NonNull
  public final EditText settingGpsRapiddeclowVehiclespeedEt;

  @NonNull
  public final EditText settingGpsRapiddeclowXEt;

  @NonNull
  public final Button settingGpsRapiddecmediumBtn;

  @NonNull
  public final TextView settingGpsRapiddecmediumPrompt;

  @NonNull
  public final EditText settingGpsRapiddecmediumVehiclespeedEt;

  @NonNull
  public final EditText settingGpsRapiddecmediumXEt;

  /**
   * Each sharpturn level has a single EditText named just Et, with ids ending in _et, alongside
   * its Button and prompt.
   */
  @NonNull
  public final Button settingGpsSharpturnhighBtn;

  @NonNull
  public final EditText settingGpsSharpturnhighEt;

  @NonNull
  public final TextView settingGpsSharpturnhighPrompt;

  @NonNull
  public final Button settingGpsSharpturnlowBtn;

  @NonNull
  public final EditText settingGpsSharpturnlowEt;

  @NonNull
  public final TextView settingGpsSharpturnlowPrompt;

  @NonNull
  public final Button settingGpsSharpturnmediumBtn;

  @NonNull
  public final EditText settingGpsSharpturnmediumEt;

  @NonNull
  public final TextView settingGpsSharpturnmediumPrompt;

  /**
   * Called only from bind, with the root cast to FrameLayout followed by the 77 children in
   * alphabetical field order. Many neighbouring parameters share a type, such as the two EditText
   * fields of each rapidacc level, so two arguments swapped in the call would still compile and
   * leave each field holding the other's view.
   */
  private SettingGpsThresholdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout gpsthresholdProgressBar, @NonNull Button settingGpsEnginemissBtn,
      @NonNull EditText settingGpsEnginemissDurationEt,
      @NonNull EditText settingGpsEnginemissEnginespeedEt,
      @NonNull TextView settingGpsEnginemissPrompt, @NonNull EditText settingGpsEnginemissSpeedEt,
      @NonNull Button settingGpsEngineoverhighBtn,
      @NonNull EditText settingGpsEngineoverhighDurationEt,
      @NonNull TextView settingGpsEngineoverhighPrompt,
      @NonNull EditText settingGpsEngineoverhighSpeedEt, @NonNull Button settingGpsEngineoverlowBtn,
      @NonNull EditText settingGpsEngineoverlowDurationEt,
      @NonNull TextView settingGpsEngineoverlowPrompt,
      @NonNull EditText settingGpsEngineoverlowSpeedEt,
      @NonNull Button settingGpsEngineovermediumBtn,
      @NonNull EditText settingGpsEngineovermediumDurationEt,
      @NonNull TextView settingGpsEngineovermediumPrompt,
      @NonNull EditText settingGpsEngineovermediumSpeedEt, @NonNull Button settingGpsGlideairBtn,
      @NonNull EditText settingGpsGlideairDurationEt,
      @NonNull EditText settingGpsGlideairEnginespeedEt,
      @NonNull TextView settingGpsGlideairPrompt, @NonNull EditText settingGpsGlideairSpeedEt,
      @NonNull Button settingGpsIdletolonghighBtn,
      @NonNull TextView settingGpsIdletolonghighPrompt, @NonNull Button settingGpsIdletolonglowBtn,
      @NonNull TextView settingGpsIdletolonglowPrompt,
      @NonNull Button settingGpsIdletolongmediumBtn,
      @NonNull TextView settingGpsIdletolongmediumPrompt,
      @NonNull EditText settingGpsIdletoolonghighDurationEt,
      @NonNull EditText settingGpsIdletoolonglowDurationEt,
      @NonNull EditText settingGpsIdletoolongmediumDurationEt,
      @NonNull Button settingGpsKickdownhighBtn, @NonNull EditText settingGpsKickdownhighOil,
      @NonNull TextView settingGpsKickdownhighPrompt,
      @NonNull EditText settingGpsKickdownhighSpeed, @NonNull Button settingGpsKickdownlowBtn,
      @NonNull EditText settingGpsKickdownlowOil, @NonNull TextView settingGpsKickdownlowPrompt,
      @NonNull EditText settingGpsKickdownlowSpeed, @NonNull Button settingGpsKickdownmediumBtn,
      @NonNull EditText settingGpsKickdownmediumOil,
      @NonNull TextView settingGpsKickdownmediumPrompt,
      @NonNull EditText settingGpsKickdownmediumSpeed, @NonNull Button settingGpsRapidacchighBtn,
      @NonNull TextView settingGpsRapidacchighPrompt,
      @NonNull EditText settingGpsRapidacchighVehiclespeedEt,
      @NonNull EditText settingGpsRapidacchighXEt, @NonNull Button settingGpsRapidacclowBtn,
      @NonNull TextView settingGpsRapidacclowPrompt,
      @NonNull EditText settingGpsRapidacclowVehiclespeedEt,
      @NonNull EditText settingGpsRapidacclowXEt, @NonNull Button settingGpsRapidaccmediumBtn,
      @NonNull TextView settingGpsRapidaccmediumPrompt,
      @NonNull EditText settingGpsRapidaccmediumVehiclespeedEt,
      @NonNull EditText settingGpsRapidaccmediumXEt, @NonNull Button settingGpsRapiddechighBtn,
      @NonNull TextView settingGpsRapiddechighPrompt,
      @NonNull EditText settingGpsRapiddechighVehiclespeedEt,
      @NonNull EditText settingGpsRapiddechighXEt, @NonNull Button settingGpsRapiddeclowBtn,
      @NonNull TextView settingGpsRapiddeclowPrompt,
      @NonNull EditText settingGpsRapiddeclowVehiclespeedEt,
      @NonNull EditText settingGpsRapiddeclowXEt, @NonNull Button settingGpsRapiddecmediumBtn,
      @NonNull TextView settingGpsRapiddecmediumPrompt,
      @NonNull EditText settingGpsRapiddecmediumVehiclespeedEt,
      @NonNull EditText settingGpsRapiddecmediumXEt, @NonNull Button settingGpsSharpturnhighBtn,
      @NonNull EditText settingGpsSharpturnhighEt,
      @NonNull TextView settingGpsSharpturnhighPrompt, @NonNull Button settingGpsSharpturnlowBtn,
      @NonNull EditText settingGpsSharpturnlowEt, @NonNull TextView settingGpsSharpturnlowPrompt,
      @NonNull Button settingGpsSharpturnmediumBtn,
      @NonNull EditText settingGpsSharpturnmediumEt,
      @NonNull TextView settingGpsSharpturnmediumPrompt) {
    // Each assignment stores the reference bind found, and nothing is looked up again. A change a
    // caller makes through a field, such as setting an EditText's text, therefore acts on the live
    // view in the layout.
    this.rootView = rootView;
    this.gpsthresholdProgressBar = gpsthresholdProgressBar;
    this.settingGpsEnginemissBtn = settingGpsEnginemissBtn;
    this.settingGpsEnginemissDurationEt = settingGpsEnginemissDurationEt;
    this.settingGpsEnginemissEnginespeedEt = settingGpsEnginemissEnginespeedEt;
    this.settingGpsEnginemissPrompt = settingGpsEnginemissPrompt;
    this.settingGpsEnginemissSpeedEt = settingGpsEnginemissSpeedEt;
    this.settingGpsEngineoverhighBtn = settingGpsEngineoverhighBtn;
    this.settingGpsEngineoverhighDurationEt = settingGpsEngineoverhighDurationEt;
    this.settingGpsEngineoverhighPrompt = settingGpsEngineoverhighPrompt;
    this.settingGpsEngineoverhighSpeedEt = settingGpsEngineoverhighSpeedEt;
    this.settingGpsEngineoverlowBtn = settingGpsEngineoverlowBtn;
    this.settingGpsEngineoverlowDurationEt = settingGpsEngineoverlowDurationEt;
    this.settingGpsEngineoverlowPrompt = settingGpsEngineoverlowPrompt;
    this.settingGpsEngineoverlowSpeedEt = settingGpsEngineoverlowSpeedEt;
    this.settingGpsEngineovermediumBtn = settingGpsEngineovermediumBtn;
    this.settingGpsEngineovermediumDurationEt = settingGpsEngineovermediumDurationEt;
    this.settingGpsEngineovermediumPrompt = settingGpsEngineovermediumPrompt;
    this.settingGpsEngineovermediumSpeedEt = settingGpsEngineovermediumSpeedEt;
    this.settingGpsGlideairBtn = settingGpsGlideairBtn;
    this.settingGpsGlideairDurationEt = settingGpsGlideairDurationEt;
    this.settingGpsGlideairEnginespeedEt = settingGpsGlideairEnginespeedEt;
    this.settingGpsGlideairPrompt = settingGpsGlideairPrompt;
    this.settingGpsGlideairSpeedEt = settingGpsGlideairSpeedEt;
    this.settingGpsIdletolonghighBtn = settingGpsIdletolonghighBtn;
    this.settingGpsIdletolonghighPrompt = settingGpsIdletolonghighPrompt;
    this.settingGpsIdletolonglowBtn = settingGpsIdletolonglowBtn;
    this.settingGpsIdletolonglowPrompt = settingGpsIdletolonglowPrompt;
    this.settingGpsIdletolongmediumBtn = settingGpsIdletolongmediumBtn;
    this.settingGpsIdletolongmediumPrompt = settingGpsIdletolongmediumPrompt;
    this.settingGpsIdletoolonghighDurationEt = settingGpsIdletoolonghighDurationEt;
    this.settingGpsIdletoolonglowDurationEt = settingGpsIdletoolonglowDurationEt;
    this.settingGpsIdletoolongmediumDurationEt = settingGpsIdletoolongmediumDurationEt;
    // The fields are final, so an instance can never be pointed at other views; binding a freshly
    // inflated layout needs a new call to bind or inflate, which returns a new instance.
    this.settingGpsKickdownhighBtn = settingGpsKickdownhighBtn;
    this.settingGpsKickdownhighOil = settingGpsKickdownhighOil;
    this.settingGpsKickdownhighPrompt = settingGpsKickdownhighPrompt;
    this.settingGpsKickdownhighSpeed = settingGpsKickdownhighSpeed;
    this.settingGpsKickdownlowBtn = settingGpsKickdownlowBtn;
    this.settingGpsKickdownlowOil = settingGpsKickdownlowOil;
    this.settingGpsKickdownlowPrompt = settingGpsKickdownlowPrompt;
    this.settingGpsKickdownlowSpeed = settingGpsKickdownlowSpeed;
    this.settingGpsKickdownmediumBtn = settingGpsKickdownmediumBtn;
    this.settingGpsKickdownmediumOil = settingGpsKickdownmediumOil;
    this.settingGpsKickdownmediumPrompt = settingGpsKickdownmediumPrompt;
    this.settingGpsKickdownmediumSpeed = settingGpsKickdownmediumSpeed;
    this.settingGpsRapidacchighBtn = settingGpsRapidacchighBtn;
    this.settingGpsRapidacchighPrompt = settingGpsRapidacchighPrompt;
    this.settingGpsRapidacchighVehiclespeedEt = settingGpsRapidacchighVehiclespeedEt;
    this.settingGpsRapidacchighXEt = settingGpsRapidacchighXEt;
    this.settingGpsRapidacclowBtn = settingGpsRapidacclowBtn;
    this.settingGpsRapidacclowPrompt = settingGpsRapidacclowPrompt;
    this.settingGpsRapidacclowVehiclespeedEt = settingGpsRapidacclowVehiclespeedEt;
    this.settingGpsRapidacclowXEt = settingGpsRapidacclowXEt;
    this.settingGpsRapidaccmediumBtn = settingGpsRapidaccmediumBtn;
    this.settingGpsRapidaccmediumPrompt = settingGpsRapidaccmediumPrompt;
    this.settingGpsRapidaccmediumVehiclespeedEt = settingGpsRapidaccmediumVehiclespeedEt;
    this.settingGpsRapidaccmediumXEt = settingGpsRapidaccmediumXEt;
    this.settingGpsRapiddechighBtn = settingGpsRapiddechighBtn;
    this.settingGpsRapiddechighPrompt = settingGpsRapiddechighPrompt;
    this.settingGpsRapiddechighVehiclespeedEt = settingGpsRapiddechighVehiclespeedEt;
    this.settingGpsRapiddechighXEt = settingGpsRapiddechighXEt;
    this.settingGpsRapiddeclowBtn = settingGpsRapiddeclowBtn;
    this.settingGpsRapiddeclowPrompt = settingGpsRapiddeclowPrompt;
    this.settingGpsRapiddeclowVehiclespeedEt = settingGpsRapiddeclowVehiclespeedEt;
    this.settingGpsRapiddeclowXEt = settingGpsRapiddeclowXEt;
    this.settingGpsRapiddecmediumBtn = settingGpsRapiddecmediumBtn;
    this.settingGpsRapiddecmediumPrompt = settingGpsRapiddecmediumPrompt;
    this.settingGpsRapiddecmediumVehiclespeedEt = settingGpsRapiddecmediumVehiclespeedEt;
    this.settingGpsRapiddecmediumXEt = settingGpsRapiddecmediumXEt;
    this.settingGpsSharpturnhighBtn = settingGpsSharpturnhighBtn;
    this.settingGpsSharpturnhighEt = settingGpsSharpturnhighEt;
    this.settingGpsSharpturnhighPrompt = settingGpsSharpturnhighPrompt;
    this.settingGpsSharpturnlowBtn = settingGpsSharpturnlowBtn;
    this.settingGpsSharpturnlowEt = settingGpsSharpturnlowEt;
    this.settingGpsSharpturnlowPrompt = settingGpsSharpturnlowPrompt;
    this.settingGpsSharpturnmediumBtn = settingGpsSharpturnmediumBtn;
    this.settingGpsSharpturnmediumEt = settingGpsSharpturnmediumEt;
    this.settingGpsSharpturnmediumPrompt = settingGpsSharpturnmediumPrompt;
  }

  /**
   * Implements ViewBinding.getRoot with the return type narrowed from View to FrameLayout, which
   * Java allows for an override. Callers get FrameLayout methods without a cast, and the value is
   * fixed at construction.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * For callers that attach the root themselves or use it as a whole screen. It delegates with a
   * null parent and attachToParent false, so the addView branch of the three-argument version is
   * never taken from here.
   */
  @NonNull
  public static SettingGpsThresholdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because the method calls
   * parent.addView on it directly. A null parent with true throws NullPointerException after
   * inflation has already happened.
   */
  @NonNull
  public static SettingGpsThresholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own top view instead
    // of the parent, which is what bind needs to cast and search. Passing a non-null parent still
    // lets the inflater build the root's layout parameters from it.
    View root = inflater.inflate(R.layout.setting_gps_threshold, parent, false);
    if (attachToParent) {
      // Adding the view by hand gives the same parent link as inflating with attachToRoot true,
      // while root keeps pointing at the inflated view. This runs before bind, so if bind then
      // throws for an absent view, the view is already in the parent.
      parent.addView(root);
    }
    // Each inflate path ends here, so the checks for absent views and the resulting exception are
    // the same however a binding is created.
    return bind(root);
  }

  /**
   * Accepts any view, not only one made by inflate, provided it is a FrameLayout that contains all
   * 77 ids with their declared types. bind runs 77 findViewById searches of the subtree, so it is
   * meant to be called once per inflated layout and the instance kept.
   */
  @NonNull
  public static SettingGpsThresholdBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its name for the exception below.
    String missingId;
    // A labeled block: break missingId leaves the block and skips the return, landing on the
    // throw. The block ends with a return and cannot complete normally, so the compiler can prove
    // missingId is assigned before the throw reads it.
    missingId: {
      // findViewById returns View, and casting null succeeds, so an absent id reaches the null
      // test. A view of another type under the id throws ClassCastException at this cast instead,
      // before the test runs.
      FrameLayout gpsthresholdProgressBar = (FrameLayout) rootView.findViewById(R.id.gpsthreshold_progressBar);
      if (gpsthresholdProgressBar == null) {
        missingId = "gpsthresholdProgressBar";
        break missingId;
      }
      // Within a group the lookups follow the field order. For enginemiss that is btn,
      // duration_et, enginespeed_et, prompt, speed_et, so the first absent one of these is the one
      // reported.
      Button settingGpsEnginemissBtn = (Button) rootView.findViewById(R.id.setting_gps_enginemiss_btn);
      if (settingGpsEnginemissBtn == null) {
        missingId = "settingGpsEnginemissBtn";
        break missingId;
      }
      EditText settingGpsEnginemissDurationEt = (EditText) rootView.findViewById(R.id.setting_gps_enginemiss_duration_et);
      if (settingGpsEnginemissDurationEt == null) {
        missingId = "settingGpsEnginemissDurationEt";
        break missingId;
      }
      EditText settingGpsEnginemissEnginespeedEt = (EditText) rootView.findViewById(R.id.setting_gps_enginemiss_enginespeed_et);
      if (settingGpsEnginemissEnginespeedEt == null) {
        missingId = "settingGpsEnginemissEnginespeedEt";
        break missingId;
      }
      TextView settingGpsEnginemissPrompt = (TextView) rootView.findViewById(R.id.setting_gps_enginemiss_prompt);
      if (settingGpsEnginemissPrompt == null) {
        missingId = "settingGpsEnginemissPrompt";
        break missingId;
      }
      EditText settingGpsEnginemissSpeedEt = (EditText) rootView.findViewById(R.id.setting_gps_enginemiss_speed_et);
      if (settingGpsEnginemissSpeedEt == null) {
        missingId = "settingGpsEnginemissSpeedEt";
        break missingId;
      }
      // If this id is absent, six lookups have already passed (gpsthreshold_progressBar and the
      // five enginemiss views), and their locals are discarded when the break leaves the block.
      Button settingGpsEngineoverhighBtn = (Button) rootView.findViewById(R.id.setting_gps_engineoverhigh_btn);
      if (settingGpsEngineoverhighBtn == null) {
        missingId = "settingGpsEngineoverhighBtn";
        break missingId;
      }
      EditText settingGpsEngineoverhighDurationEt = (EditText) rootView.findViewById(R.id.setting_gps_engineoverhigh_duration_et);
      if (settingGpsEngineoverhighDurationEt == null) {
        missingId = "settingGpsEngineoverhighDurationEt";
        break missingId;
      }
      TextView settingGpsEngineoverhighPrompt = (TextView) rootView.findViewById(R.id.setting_gps_engineoverhigh_prompt);
      if (settingGpsEngineoverhighPrompt == null) {
        missingId = "settingGpsEngineoverhighPrompt";
        break missingId;
      }
      EditText settingGpsEngineoverhighSpeedEt = (EditText) rootView.findViewById(R.id.setting_gps_engineoverhigh_speed_et);
      if (settingGpsEngineoverhighSpeedEt == null) {
        missingId = "settingGpsEngineoverhighSpeedEt";
        break missingId;
      }
      Button settingGpsEngineoverlowBtn = (Button) rootView.findViewById(R.id.setting_gps_engineoverlow_btn);
      if (settingGpsEngineoverlowBtn == null) {
        missingId = "settingGpsEngineoverlowBtn";
        break missingId;
      }
      EditText settingGpsEngineoverlowDurationEt = (EditText) rootView.findViewById(R.id.setting_gps_engineoverlow_duration_et);
      if (settingGpsEngineoverlowDurationEt == null) {
        missingId = "settingGpsEngineoverlowDurationEt";
        break missingId;
      }
      TextView settingGpsEngineoverlowPrompt = (TextView) rootView.findViewById(R.id.setting_gps_engineoverlow_prompt);
      if (settingGpsEngineoverlowPrompt == null) {
        missingId = "settingGpsEngineoverlowPrompt";
        break missingId;
      }
      EditText settingGpsEngineoverlowSpeedEt = (EditText) rootView.findViewById(R.id.setting_gps_engineoverlow_speed_et);
      if (settingGpsEngineoverlowSpeedEt == null) {
        missingId = "settingGpsEngineoverlowSpeedEt";
        break missingId;
      }
      Button settingGpsEngineovermediumBtn = (Button) rootView.findViewById(R.id.setting_gps_engineovermedium_btn);
      if (settingGpsEngineovermediumBtn == null) {
        missingId = "settingGpsEngineovermediumBtn";
        break missingId;
      }
      EditText settingGpsEngineovermediumDurationEt = (EditText) rootView.findViewById(R.id.setting_gps_engineovermedium_duration_et);
      if (settingGpsEngineovermediumDurationEt == null) {
        missingId = "settingGpsEngineovermediumDurationEt";
        break missingId;
      }
      TextView settingGpsEngineovermediumPrompt = (TextView) rootView.findViewById(R.id.setting_gps_engineovermedium_prompt);
      if (settingGpsEngineovermediumPrompt == null) {
        missingId = "settingGpsEngineovermediumPrompt";
        break missingId;
      }
      EditText settingGpsEngineovermediumSpeedEt = (EditText) rootView.findViewById(R.id.setting_gps_engineovermedium_speed_et);
      if (settingGpsEngineovermediumSpeedEt == null) {
        missingId = "settingGpsEngineovermediumSpeedEt";
        break missingId;
      }
      Button settingGpsGlideairBtn = (Button) rootView.findViewById(R.id.setting_gps_glideair_btn);
      if (settingGpsGlideairBtn == null) {
        missingId = "settingGpsGlideairBtn";
        break missingId;
      }
      EditText settingGpsGlideairDurationEt = (EditText) rootView.findViewById(R.id.setting_gps_glideair_duration_et);
      if (settingGpsGlideairDurationEt == null) {
        missingId = "settingGpsGlideairDurationEt";
        break missingId;
      }
      EditText settingGpsGlideairEnginespeedEt = (EditText) rootView.findViewById(R.id.setting_gps_glideair_enginespeed_et);
      if (settingGpsGlideairEnginespeedEt == null) {
        missingId = "settingGpsGlideairEnginespeedEt";
        break missingId;
      }
      TextView settingGpsGlideairPrompt = (TextView) rootView.findViewById(R.id.setting_gps_glideair_prompt);
      if (settingGpsGlideairPrompt == null) {
        missingId = "settingGpsGlideairPrompt";
        break missingId;
      }
      EditText settingGpsGlideairSpeedEt = (EditText) rootView.findViewById(R.id.setting_gps_glideair_speed_et);
      if (settingGpsGlideairSpeedEt == null) {
        missingId = "settingGpsGlideairSpeedEt";
        break missingId;
      }
      // The idletolong family takes nine lookups: three button and prompt pairs under this
      // spelling, then three duration inputs under idletoolong.
      Button settingGpsIdletolonghighBtn = (Button) rootView.findViewById(R.id.setting_gps_idletolonghigh_btn);
      if (settingGpsIdletolonghighBtn == null) {
        missingId = "settingGpsIdletolonghighBtn";
        break missingId;
      }
      TextView settingGpsIdletolonghighPrompt = (TextView) rootView.findViewById(R.id.setting_gps_idletolonghigh_prompt);
      if (settingGpsIdletolonghighPrompt == null) {
        missingId = "settingGpsIdletolonghighPrompt";
        break missingId;
      }
      Button settingGpsIdletolonglowBtn = (Button) rootView.findViewById(R.id.setting_gps_idletolonglow_btn);
      if (settingGpsIdletolonglowBtn == null) {
        missingId = "settingGpsIdletolonglowBtn";
        break missingId;
      }
      TextView settingGpsIdletolonglowPrompt = (TextView) rootView.findViewById(R.id.setting_gps_idletolonglow_prompt);
      if (settingGpsIdletolonglowPrompt == null) {
        missingId = "settingGpsIdletolonglowPrompt";
        break missingId;
      }
      Button settingGpsIdletolongmediumBtn = (Button) rootView.findViewById(R.id.setting_gps_idletolongmedium_btn);
      if (settingGpsIdletolongmediumBtn == null) {
        missingId = "settingGpsIdletolongmediumBtn";
        break missingId;
      }
      TextView settingGpsIdletolongmediumPrompt = (TextView) rootView.findViewById(R.id.setting_gps_idletolongmedium_prompt);
      if (settingGpsIdletolongmediumPrompt == null) {
        missingId = "settingGpsIdletolongmediumPrompt";
        break missingId;
      }
      // R.id constants are generated at build time for ids defined anywhere in the app's
      // resources, so an id removed from every layout fails the build here. The null test catches
      // an id that exists somewhere but is absent from the layout rootView holds.
      EditText settingGpsIdletoolonghighDurationEt = (EditText) rootView.findViewById(R.id.setting_gps_idletoolonghigh_duration_et);
      if (settingGpsIdletoolonghighDurationEt == null) {
        missingId = "settingGpsIdletoolonghighDurationEt";
        break missingId;
      }
      EditText settingGpsIdletoolonglowDurationEt = (EditText) rootView.findViewById(R.id.setting_gps_idletoolonglow_duration_et);
      if (settingGpsIdletoolonglowDurationEt == null) {
        missingId = "settingGpsIdletoolonglowDurationEt";
        break missingId;
      }
      EditText settingGpsIdletoolongmediumDurationEt = (EditText) rootView.findViewById(R.id.setting_gps_idletoolongmedium_duration_et);
      if (settingGpsIdletoolongmediumDurationEt == null) {
        missingId = "settingGpsIdletoolongmediumDurationEt";
        break missingId;
      }
      // The kickdown family is twelve lookups, high, then low, then medium, each in the order btn,
      // oil, prompt, speed.
      Button settingGpsKickdownhighBtn = (Button) rootView.findViewById(R.id.setting_gps_kickdownhigh_btn);
      if (settingGpsKickdownhighBtn == null) {
        missingId = "settingGpsKickdownhighBtn";
        break missingId;
      }
      EditText settingGpsKickdownhighOil = (EditText) rootView.findViewById(R.id.setting_gps_kickdownhigh_oil);
      if (settingGpsKickdownhighOil == null) {
        missingId = "settingGpsKickdownhighOil";
        break missingId;
      }
      TextView settingGpsKickdownhighPrompt = (TextView) rootView.findViewById(R.id.setting_gps_kickdownhigh_prompt);
      if (settingGpsKickdownhighPrompt == null) {
        missingId = "settingGpsKickdownhighPrompt";
        break missingId;
      }
      EditText settingGpsKickdownhighSpeed = (EditText) rootView.findViewById(R.id.setting_gps_kickdownhigh_speed);
      if (settingGpsKickdownhighSpeed == null) {
        missingId = "settingGpsKickdownhighSpeed";
        break missingId;
      }
      Button settingGpsKickdownlowBtn = (Button) rootView.findViewById(R.id.setting_gps_kickdownlow_btn);
      if (settingGpsKickdownlowBtn == null) {
        missingId = "settingGpsKickdownlowBtn";
        break missingId;
      }
      EditText settingGpsKickdownlowOil = (EditText) rootView.findViewById(R.id.setting_gps_kickdownlow_oil);
      if (settingGpsKickdownlowOil == null) {
        missingId = "settingGpsKickdownlowOil";
        break missingId;
      }
      TextView settingGpsKickdownlowPrompt = (TextView) rootView.findViewById(R.id.setting_gps_kickdownlow_prompt);
      if (settingGpsKickdownlowPrompt == null) {
        missingId = "settingGpsKickdownlowPrompt";
        break missingId;
      }
      EditText settingGpsKickdownlowSpeed = (EditText) rootView.findViewById(R.id.setting_gps_kickdownlow_speed);
      if (settingGpsKickdownlowSpeed == null) {
        missingId = "settingGpsKickdownlowSpeed";
        break missingId;
      }
      Button settingGpsKickdownmediumBtn = (Button) rootView.findViewById(R.id.setting_gps_kickdownmedium_btn);
      if (settingGpsKickdownmediumBtn == null) {
        missingId = "settingGpsKickdownmediumBtn";
        break missingId;
      }
      EditText settingGpsKickdownmediumOil = (EditText) rootView.findViewById(R.id.setting_gps_kickdownmedium_oil);
      if (settingGpsKickdownmediumOil == null) {
        missingId = "settingGpsKickdownmediumOil";
        break missingId;
      }
      TextView settingGpsKickdownmediumPrompt = (TextView) rootView.findViewById(R.id.setting_gps_kickdownmedium_prompt);
      if (settingGpsKickdownmediumPrompt == null) {
        missingId = "settingGpsKickdownmediumPrompt";
        break missingId;
      }
      EditText settingGpsKickdownmediumSpeed = (EditText) rootView.findViewById(R.id.setting_gps_kickdownmedium_speed);
      if (settingGpsKickdownmediumSpeed == null) {
        missingId = "settingGpsKickdownmediumSpeed";
        break missingId;
      }
      // From here rapidacc and rapiddec each contribute twelve lookups in identical order per
      // level: btn, prompt, vehiclespeed_et, x_et.
      Button settingGpsRapidacchighBtn = (Button) rootView.findViewById(R.id.setting_gps_rapidacchigh_btn);
      if (settingGpsRapidacchighBtn == null) {
        missingId = "settingGpsRapidacchighBtn";
        break missingId;
      }
      TextView settingGpsRapidacchighPrompt = (TextView) rootView.findViewById(R.id.setting_gps_rapidacchigh_prompt);
      if (settingGpsRapidacchighPrompt == null) {
        missingId = "settingGpsRapidacchighPrompt";
        break missingId;
      }
      EditText settingGpsRapidacchighVehiclespeedEt = (EditText) rootView.findViewById(R.id.setting_gps_rapidacchigh_vehiclespeed_et);
      if (settingGpsRapidacchighVehiclespeedEt == null) {
        missingId = "settingGpsRapidacchighVehiclespeedEt";
        break missingId;
      }
      EditText settingGpsRapidacchighXEt = (EditText) rootView.findViewById(R.id.setting_gps_rapidacchigh_x_et);
      if (settingGpsRapidacchighXEt == null) {
        missingId = "settingGpsRapidacchighXEt";
        break missingId;
      }
      Button settingGpsRapidacclowBtn = (Button) rootView.findViewById(R.id.setting_gps_rapidacclow_btn);
      if (settingGpsRapidacclowBtn == null) {
        missingId = "settingGpsRapidacclowBtn";
        break missingId;
      }
      TextView settingGpsRapidacclowPrompt = (TextView) rootView.findViewById(R.id.setting_gps_rapidacclow_prompt);
      if (settingGpsRapidacclowPrompt == null) {
        missingId = "settingGpsRapidacclowPrompt";
        break missingId;
      }
      EditText settingGpsRapidacclowVehiclespeedEt = (EditText) rootView.findViewById(R.id.setting_gps_rapidacclow_vehiclespeed_et);
      if (settingGpsRapidacclowVehiclespeedEt == null) {
        missingId = "settingGpsRapidacclowVehiclespeedEt";
        break missingId;
      }
      EditText settingGpsRapidacclowXEt = (EditText) rootView.findViewById(R.id.setting_gps_rapidacclow_x_et);
      if (settingGpsRapidacclowXEt == null) {
        missingId = "settingGpsRapidacclowXEt";
        break missingId;
      }
      Button settingGpsRapidaccmediumBtn = (Button) rootView.findViewById(R.id.setting_gps_rapidaccmedium_btn);
      if (settingGpsRapidaccmediumBtn == null) {
        missingId = "settingGpsRapidaccmediumBtn";
        break missingId;
      }
      TextView settingGpsRapidaccmediumPrompt = (TextView) rootView.findViewById(R.id.setting_gps_rapidaccmedium_prompt);
      if (settingGpsRapidaccmediumPrompt == null) {
        missingId = "settingGpsRapidaccmediumPrompt";
        break missingId;
      }
      EditText settingGpsRapidaccmediumVehiclespeedEt = (EditText) rootView.findViewById(R.id.setting_gps_rapidaccmedium_vehiclespeed_et);
      if (settingGpsRapidaccmediumVehiclespeedEt == null) {
        missingId = "settingGpsRapidaccmediumVehiclespeedEt";
        break missingId;
      }
      EditText settingGpsRapidaccmediumXEt = (EditText) rootView.findViewById(R.id.setting_gps_rapidaccmedium_x_et);
      if (settingGpsRapidaccmediumXEt == null) {
        missingId = "settingGpsRapidaccmediumXEt";
        break missingId;
      }
      // This is the 57th lookup: one for the progress bar, five for enginemiss, twelve for
      // engineover, five for glideair, nine for idletolong, twelve for kickdown and twelve for
      // rapidacc come before it.
      Button settingGpsRapiddechighBtn = (Button) rootView.findViewById(R.id.setting_gps_rapiddechigh_btn);
      if (settingGpsRapiddechighBtn == null) {
        missingId = "settingGpsRapiddechighBtn";
        break missingId;
      }
      TextView settingGpsRapiddechighPrompt = (TextView) rootView.findViewById(R.id.setting_gps_rapiddechigh_prompt);
      if (settingGpsRapiddechighPrompt == null) {
        missingId = "settingGpsRapiddechighPrompt";
        break missingId;
      }
      EditText settingGpsRapiddechighVehiclespeedEt = (EditText) rootView.findViewById(R.id.setting_gps_rapiddechigh_vehiclespeed_et);
      if (settingGpsRapiddechighVehiclespeedEt == null) {
        missingId = "settingGpsRapiddechighVehiclespeedEt";
        break missingId;
      }
      EditText settingGpsRapiddechighXEt = (EditText) rootView.findViewById(R.id.setting_gps_rapiddechigh_x_et);
      if (settingGpsRapiddechighXEt == null) {
        missingId = "settingGpsRapiddechighXEt";
        break missingId;
      }
      Button settingGpsRapiddeclowBtn = (Button) rootView.findViewById(R.id.setting_gps_rapiddeclow_btn);
      if (settingGpsRapiddeclowBtn == null) {
        missingId = "settingGpsRapiddeclowBtn";
        break missingId;
      }
      TextView settingGpsRapiddeclowPrompt = (TextView) rootView.findViewById(R.id.setting_gps_rapiddeclow_prompt);
      if (settingGpsRapiddeclowPrompt == null) {
        missingId = "settingGpsRapiddeclowPrompt";
        break missingId;
      }
      EditText settingGpsRapiddeclowVehiclespeedEt = (EditText) rootView.findViewById(R.id.setting_gps_rapiddeclow_vehiclespeed_et);
      if (settingGpsRapiddeclowVehiclespeedEt == null) {
        missingId = "settingGpsRapiddeclowVehiclespeedEt";
        break missingId;
      }
      EditText settingGpsRapiddeclowXEt = (EditText) rootView.findViewById(R.id.setting_gps_rapiddeclow_x_et);
      if (settingGpsRapiddeclowXEt == null) {
        missingId = "settingGpsRapiddeclowXEt";
        break missingId;
      }
      Button settingGpsRapiddecmediumBtn = (Button) rootView.findViewById(R.id.setting_gps_rapiddecmedium_btn);
      if (settingGpsRapiddecmediumBtn == null) {
        missingId = "settingGpsRapiddecmediumBtn";
        break missingId;
      }
      TextView settingGpsRapiddecmediumPrompt = (TextView) rootView.findViewById(R.id.setting_gps_rapiddecmedium_prompt);
      if (settingGpsRapiddecmediumPrompt == null) {
        missingId = "settingGpsRapiddecmediumPrompt";
        break missingId;
      }
      EditText settingGpsRapiddecmediumVehiclespeedEt = (EditText) rootView.findViewById(R.id.setting_gps_rapiddecmedium_vehiclespeed_et);
      if (settingGpsRapiddecmediumVehiclespeedEt == null) {
        missingId = "settingGpsRapiddecmediumVehiclespeedEt";
        break missingId;
      }
      EditText settingGpsRapiddecmediumXEt = (EditText) rootView.findViewById(R.id.setting_gps_rapiddecmedium_x_et);
      if (settingGpsRapiddecmediumXEt == null) {
        missingId = "settingGpsRapiddecmediumXEt";
        break missingId;
      }
      // sharpturn is the last family; its nine lookups bring the total to 77, not counting the
      // root, which is never looked up, only cast.
      Button settingGpsSharpturnhighBtn = (Button) rootView.findViewById(R.id.setting_gps_sharpturnhigh_btn);
      if (settingGpsSharpturnhighBtn == null) {
        missingId = "settingGpsSharpturnhighBtn";
        break missingId;
      }
      EditText settingGpsSharpturnhighEt = (EditText) rootView.findViewById(R.id.setting_gps_sharpturnhigh_et);
      if (settingGpsSharpturnhighEt == null) {
        missingId = "settingGpsSharpturnhighEt";
        break missingId;
      }
      TextView settingGpsSharpturnhighPrompt = (TextView) rootView.findViewById(R.id.setting_gps_sharpturnhigh_prompt);
      if (settingGpsSharpturnhighPrompt == null) {
        missingId = "settingGpsSharpturnhighPrompt";
        break missingId;
      }
      Button settingGpsSharpturnlowBtn = (Button) rootView.findViewById(R.id.setting_gps_sharpturnlow_btn);
      if (settingGpsSharpturnlowBtn == null) {
        missingId = "settingGpsSharpturnlowBtn";
        break missingId;
      }
      EditText settingGpsSharpturnlowEt = (EditText) rootView.findViewById(R.id.setting_gps_sharpturnlow_et);
      if (settingGpsSharpturnlowEt == null) {
        missingId = "settingGpsSharpturnlowEt";
        break missingId;
      }
      TextView settingGpsSharpturnlowPrompt = (TextView) rootView.findViewById(R.id.setting_gps_sharpturnlow_prompt);
      if (settingGpsSharpturnlowPrompt == null) {
        missingId = "settingGpsSharpturnlowPrompt";
        break missingId;
      }
      Button settingGpsSharpturnmediumBtn = (Button) rootView.findViewById(R.id.setting_gps_sharpturnmedium_btn);
      if (settingGpsSharpturnmediumBtn == null) {
        missingId = "settingGpsSharpturnmediumBtn";
        break missingId;
      }
      EditText settingGpsSharpturnmediumEt = (EditText) rootView.findViewById(R.id.setting_gps_sharpturnmedium_et);
      if (settingGpsSharpturnmediumEt == null) {
        missingId = "settingGpsSharpturnmediumEt";
        break missingId;
      }
      // The final check. Passing it means all 77 locals are non-null, which is the only way the
      // constructor call below is reached.
      TextView settingGpsSharpturnmediumPrompt = (TextView) rootView.findViewById(R.id.setting_gps_sharpturnmedium_prompt);
      if (settingGpsSharpturnmediumPrompt == null) {
        missingId = "settingGpsSharpturnmediumPrompt";
        break missingId;
      }
      // rootView is cast only here, after every lookup, so a root that is not a FrameLayout still
      // costs 77 searches before the ClassCastException. The arguments must keep the constructor's
      // parameter order, which is alphabetical by field name.
      return new SettingGpsThresholdBinding((FrameLayout) rootView, gpsthresholdProgressBar,
          settingGpsEnginemissBtn, settingGpsEnginemissDurationEt, settingGpsEnginemissEnginespeedEt,
          settingGpsEnginemissPrompt, settingGpsEnginemissSpeedEt, settingGpsEngineoverhighBtn,
          settingGpsEngineoverhighDurationEt, settingGpsEngineoverhighPrompt,
          settingGpsEngineoverhighSpeedEt, settingGpsEngineoverlowBtn,
          settingGpsEngineoverlowDurationEt, settingGpsEngineoverlowPrompt,
          settingGpsEngineoverlowSpeedEt, settingGpsEngineovermediumBtn,
          settingGpsEngineovermediumDurationEt, settingGpsEngineovermediumPrompt,
          settingGpsEngineovermediumSpeedEt, settingGpsGlideairBtn,
          settingGpsGlideairDurationEt, settingGpsGlideairEnginespeedEt, settingGpsGlideairPrompt,
          settingGpsGlideairSpeedEt, settingGpsIdletolonghighBtn, settingGpsIdletolonghighPrompt,
          settingGpsIdletolonglowBtn, settingGpsIdletolonglowPrompt, settingGpsIdletolongmediumBtn,
          settingGpsIdletolongmediumPrompt, settingGpsIdletoolonghighDurationEt,
          settingGpsIdletoolonglowDurationEt, settingGpsIdletoolongmediumDurationEt,
          settingGpsKickdownhighBtn, settingGpsKickdownhighOil, settingGpsKickdownhighPrompt,
          settingGpsKickdownhighSpeed, settingGpsKickdownlowBtn, settingGpsKickdownlowOil,
          settingGpsKickdownlowPrompt, settingGpsKickdownlowSpeed, settingGpsKickdownmediumBtn,
          settingGpsKickdownmediumOil, settingGpsKickdownmediumPrompt,
          settingGpsKickdownmediumSpeed, settingGpsRapidacchighBtn, settingGpsRapidacchighPrompt,
          settingGpsRapidacchighVehiclespeedEt, settingGpsRapidacchighXEt,
          settingGpsRapidacclowBtn, settingGpsRapidacclowPrompt,
          settingGpsRapidacclowVehiclespeedEt, settingGpsRapidacclowXEt,
          settingGpsRapidaccmediumBtn, settingGpsRapidaccmediumPrompt,
          settingGpsRapidaccmediumVehiclespeedEt, settingGpsRapidaccmediumXEt,
          settingGpsRapiddechighBtn, settingGpsRapiddechighPrompt,
          settingGpsRapiddechighVehiclespeedEt, settingGpsRapiddechighXEt,
          settingGpsRapiddeclowBtn, settingGpsRapiddeclowPrompt,
          settingGpsRapiddeclowVehiclespeedEt, settingGpsRapiddeclowXEt,
          settingGpsRapiddecmediumBtn, settingGpsRapiddecmediumPrompt,
          settingGpsRapiddecmediumVehiclespeedEt, settingGpsRapiddecmediumXEt,
          settingGpsSharpturnhighBtn, settingGpsSharpturnhighEt, settingGpsSharpturnhighPrompt,
          settingGpsSharpturnlowBtn, settingGpsSharpturnlowEt, settingGpsSharpturnlowPrompt,
          settingGpsSharpturnmediumBtn, settingGpsSharpturnmediumEt,
          settingGpsSharpturnmediumPrompt);
    }
    // Reached only through a break. concat appends the camel-case field name, not the resource id,
    // so an absent setting_gps_kickdownlow_oil is reported as Missing required view with ID:
    // settingGpsKickdownlowOil. The exception is a NullPointerException, so a handler for other
    // exception types will not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
