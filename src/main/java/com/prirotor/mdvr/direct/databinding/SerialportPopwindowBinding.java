/*
 * Binds the LinearLayout root of R.layout.serialport_popwindow to its two buttons, cancel and
 * save. The inflate overloads inflate the layout and hand the root to bind, which looks up both
 * buttons by ID and builds the instance only if both exist; otherwise it throws, naming the
 * missing button.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class SerialportPopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button save;

  private SerialportPopwindowBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button save) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SerialportPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SerialportPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.serialport_popwindow, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SerialportPopwindowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its binding name.
    int id;
    String missingId;
    missingId: {
      id = R.id.cancel;
      missingId = "cancel";
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.save;
      missingId = "save";
      Button save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      // cancel is checked first, so when both buttons are absent the message names cancel; a root
      // that is not a LinearLayout makes this cast throw ClassCastException.
      return new SerialportPopwindowBinding((LinearLayout) rootView, cancel, save);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
