/*
 * Gives typed, non-null access to ten child views of the layout_set_car_number_dialog layout,
 * whose root is a ConstraintLayout: two buttons, an edit text, a list view, a barrier and several
 * text views and layouts. Either inflate overload inflates that layout and passes its root to
 * bind, and bind can also be called on a view inflated elsewhere. bind finds every child by ID and
 * builds an instance only when all ten are present, so a constructed binding never holds a null
 * view.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class LayoutSetCarNumberDialogBinding implements ViewBinding {
  /**
   * Kept with its concrete ConstraintLayout type so getRoot can return it without the caller
   * casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnReturn;

  @NonNull
  public final TextView commonTitle;

  @NonNull
  public final LinearLayout commonTitleLayout;

  @NonNull
  public final RelativeLayout layoutButtons;

  @NonNull
  public final ListView listview;

  @NonNull
  public final EditText textInput;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView7;

  /**
   * Some parameters share a type (btnOk and btnReturn are both Button, three are TextView), so
   * bind must pass arguments in exactly this order; swapping two of the same type still compiles
   * but puts views in the wrong fields.
   */
  private LayoutSetCarNumberDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Button btnOk, @NonNull Button btnReturn,
      @NonNull TextView commonTitle, @NonNull LinearLayout commonTitleLayout,
      @NonNull RelativeLayout layoutButtons, @NonNull ListView listview,
      @NonNull EditText textInput, @NonNull TextView textView11, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnOk = btnOk;
    this.btnReturn = btnReturn;
    this.commonTitle = commonTitle;
    this.commonTitleLayout = commonTitleLayout;
    this.layoutButtons = layoutButtons;
    this.listview = listview;
    this.textInput = textInput;
    this.textView11 = textView11;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the view with no parent and leaves it detached, so the caller must place getRoot() in
   * a container.
   */
  @NonNull
  public static LayoutSetCarNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetCarNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the layout's own root, which bind needs,
    // and attaching is done by hand just after; a non-null parent still supplies layout parameters
    // for that root.
    View root = inflater.inflate(R.layout.layout_set_car_number_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first lookup that returns null breaks out of the labeled block with missingId set to that
   * view's name; for example, if btnOk and listview were both missing, only btnOk is reported
   * because it is checked first.
   */
  @NonNull
  public static LayoutSetCarNumberDialogBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.barrier;
      missingId = "barrier";
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      missingId = "btnOk";
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_return;
      missingId = "btnReturn";
      Button btnReturn = rootView.findViewById(id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.common_title;
      missingId = "commonTitle";
      TextView commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.common_title_layout;
      missingId = "commonTitleLayout";
      LinearLayout commonTitleLayout = rootView.findViewById(id);
      if (commonTitleLayout == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      missingId = "layoutButtons";
      RelativeLayout layoutButtons = rootView.findViewById(id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.listview;
      missingId = "listview";
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.text_input;
      missingId = "textInput";
      EditText textInput = rootView.findViewById(id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.textView11;
      missingId = "textView11";
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView7;
      missingId = "textView7";
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new LayoutSetCarNumberDialogBinding((ConstraintLayout) rootView, barrier, btnOk,
          btnReturn, commonTitle, commonTitleLayout, layoutButtons, listview, textInput, textView11,
          textView7);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
