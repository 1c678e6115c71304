/*
 * Binds the AI home layout so callers reach its nineteen buttons, a guideline and one text view
 * through typed final fields instead of repeated lookups. An instance comes only from inflate,
 * which builds the tree from the layout resource, or from bind, which takes an existing tree. Both
 * paths end in bind. bind looks up all twenty-one children in a fixed order and either returns a
 * binding with every field set or throws, naming the first view it could not find. Beyond these
 * references the binding keeps no state.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class ActivityAiHome1Binding implements ViewBinding {
  /**
   * The root is not a public field, so callers reach it through getRoot, which returns the same
   * view that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn1062C28;

  @NonNull
  public final Button btn4Dots;

  @NonNull
  public final Button btnAdas;

  @NonNull
  public final Button btnAvm;

  @NonNull
  public final Button btnBsd;

  @NonNull
  public final Button btnBsdArticulated;

  @NonNull
  public final Button btnBusParking;

  @NonNull
  public final Button btnC27;

  @NonNull
  public final Button btnC28;

  @NonNull
  public final Button btnC34;

  @NonNull
  public final Button btnC53;

  @NonNull
  public final Button btnDriverRegist;

  @NonNull
  public final Button btnDsc;

  @NonNull
  public final Button btnDsm;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnHuanwei;

  @NonNull
  public final Button btnJpForget;

  @NonNull
  public final Button btnStandForget;

  @NonNull
  public final Button btnYuntai;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView text;

  /**
   * Private constructor: only bind creates instances, and only after every lookup has returned a
   * non-null view.
   */
  private ActivityAiHome1Binding(@NonNull ConstraintLayout rootView, @NonNull Button btn1062C28,
      @NonNull Button btn4Dots, @NonNull Button btnAdas, @NonNull Button btnAvm,
      @NonNull Button btnBsd, @NonNull Button btnBsdArticulated, @NonNull Button btnBusParking,
      @NonNull Button btnC27, @NonNull Button btnC28, @NonNull Button btnC34,
      @NonNull Button btnC53, @NonNull Button btnDriverRegist, @NonNull Button btnDsc,
      @NonNull Button btnDsm, @NonNull Button btnExit, @NonNull Button btnHuanwei,
      @NonNull Button btnJpForget, @NonNull Button btnStandForget, @NonNull Button btnYuntai,
      @NonNull Guideline guideline, @NonNull TextView text) {
    this.rootView = rootView;
    this.btn1062C28 = btn1062C28;
    this.btn4Dots = btn4Dots;
    this.btnAdas = btnAdas;
    this.btnAvm = btnAvm;
    this.btnBsd = btnBsd;
    this.btnBsdArticulated = btnBsdArticulated;
    this.btnBusParking = btnBusParking;
    this.btnC27 = btnC27;
    this.btnC28 = btnC28;
    this.btnC34 = btnC34;
    this.btnC53 = btnC53;
    this.btnDriverRegist = btnDriverRegist;
    this.btnDsc = btnDsc;
    this.btnDsm = btnDsm;
    this.btnExit = btnExit;
    this.btnHuanwei = btnHuanwei;
    this.btnJpForget = btnJpForget;
    this.btnStandForget = btnStandForget;
    this.btnYuntai = btnYuntai;
    this.guideline = guideline;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiHome1Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: inflates with no parent and without attaching, leaving it to the caller to
    // place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiHome1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root, but false keeps the inflater
    // from attaching it. Attaching is done below only on request.
    View root = inflater.inflate(R.layout.activity_ai_home_1, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, so callers must
    // supply a parent whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiHome1Binding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up. A break out of the labeled block leaves it
    // naming the view that was missing.
    String missingId;
    missingId: {
      missingId = "btn1062C28";
      // Here every resource ID matches its field name, so the error message also gives the exact
      // ID to look for in the layout.
      Button btn1062C28 = rootView.findViewById(R.id.btn1062C28);
      if (btn1062C28 == null) {
        break missingId;
      }

      missingId = "btn4Dots";
      Button btn4Dots = rootView.findViewById(R.id.btn4Dots);
      if (btn4Dots == null) {
        break missingId;
      }

      missingId = "btnAdas";
      Button btnAdas = rootView.findViewById(R.id.btnAdas);
      if (btnAdas == null) {
        break missingId;
      }

      missingId = "btnAvm";
      Button btnAvm = rootView.findViewById(R.id.btnAvm);
      if (btnAvm == null) {
        break missingId;
      }

      missingId = "btnBsd";
      Button btnBsd = rootView.findViewById(R.id.btnBsd);
      if (btnBsd == null) {
        break missingId;
      }

      missingId = "btnBsdArticulated";
      Button btnBsdArticulated = rootView.findViewById(R.id.btnBsdArticulated);
      if (btnBsdArticulated == null) {
        break missingId;
      }

      missingId = "btnBusParking";
      Button btnBusParking = rootView.findViewById(R.id.btnBusParking);
      if (btnBusParking == null) {
        break missingId;
      }

      missingId = "btnC27";
      Button btnC27 = rootView.findViewById(R.id.btnC27);
      if (btnC27 == null) {
        break missingId;
      }

      missingId = "btnC28";
      Button btnC28 = rootView.findViewById(R.id.btnC28);
      if (btnC28 == null) {
        break missingId;
      }

      missingId = "btnC34";
      Button btnC34 = rootView.findViewById(R.id.btnC34);
      if (btnC34 == null) {
        break missingId;
      }

      missingId = "btnC53";
      Button btnC53 = rootView.findViewById(R.id.btnC53);
      if (btnC53 == null) {
        break missingId;
      }

      missingId = "btnDriverRegist";
      Button btnDriverRegist = rootView.findViewById(R.id.btnDriverRegist);
      if (btnDriverRegist == null) {
        break missingId;
      }

      missingId = "btnDsc";
      Button btnDsc = rootView.findViewById(R.id.btnDsc);
      if (btnDsc == null) {
        break missingId;
      }

      missingId = "btnDsm";
      Button btnDsm = rootView.findViewById(R.id.btnDsm);
      if (btnDsm == null) {
        break missingId;
      }

      // Lookups run in the order written, not by importance, so a layout missing both btnDsm and
      // btnExit is reported as missing btnDsm only.
      missingId = "btnExit";
      Button btnExit = rootView.findViewById(R.id.btnExit);
      if (btnExit == null) {
        break missingId;
      }

      missingId = "btnHuanwei";
      Button btnHuanwei = rootView.findViewById(R.id.btnHuanwei);
      if (btnHuanwei == null) {
        break missingId;
      }

      missingId = "btnJpForget";
      Button btnJpForget = rootView.findViewById(R.id.btnJpForget);
      if (btnJpForget == null) {
        break missingId;
      }

      missingId = "btnStandForget";
      Button btnStandForget = rootView.findViewById(R.id.btnStandForget);
      if (btnStandForget == null) {
        break missingId;
      }

      missingId = "btnYuntai";
      Button btnYuntai = rootView.findViewById(R.id.btnYuntai);
      if (btnYuntai == null) {
        break missingId;
      }

      missingId = "guideline";
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      missingId = "text";
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast requires the layout's top element
      // to be a ConstraintLayout and throws ClassCastException if it is not.
      return new ActivityAiHome1Binding((ConstraintLayout) rootView, btn1062C28, btn4Dots, btnAdas,
          btnAvm, btnBsd, btnBsdArticulated, btnBusParking, btnC27, btnC28, btnC34, btnC53,
          btnDriverRegist, btnDsc, btnDsm, btnExit, btnHuanwei, btnJpForget, btnStandForget,
          btnYuntai, guideline, text);
    }
    // Reached only through a break. For example, a missing btnYuntai view gives "Missing required
    // view with ID: btnYuntai".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
