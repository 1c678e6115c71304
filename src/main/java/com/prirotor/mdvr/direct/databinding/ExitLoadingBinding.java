/*
 * Binds the exit_loading layout, whose root must be a LinearLayout, and exposes its single
 * TextView. inflate produces the view tree, and bind looks up textView1, throwing if it is absent.
 */
package com.prirotor.mdvr.direct.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class ExitLoadingBinding implements ViewBinding {
  private final @NonNull
  LinearLayout rootView;

  public final @NonNull
  TextView textView1;

  private ExitLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.textView1 = textView1;
  }

  @Override
  public @NonNull
  LinearLayout getRoot() {
    return rootView;
  }

  public static ExitLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly, so the result is the layout root. addView attaches it when
   * asked, which needs a non-null parent.
   */
  public static ExitLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exit_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one lookup, the only possible message is "Missing required view with ID: textView1".
   * The cast to LinearLayout runs only after that lookup succeeds.
   */
  public static ExitLoadingBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId:
    {
      id = R.id.textView1;
      missingId = "textView1";
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      return new ExitLoadingBinding((LinearLayout) rootView, textView1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
