/*
 * Binds the pop_fault_reason layout, a ScrollView holding two text views named for a fault reason
 * and a repair advice. Callers either inflate it, optionally attaching it to a parent, or pass an
 * existing root to bind; both paths end in bind, which returns a binding only when both views are
 * present.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class PopFaultReasonBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvPlatformFaultReason;

  @NonNull
  public final TextView tvPlatformRepairAdvice;

  private PopFaultReasonBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvPlatformFaultReason, @NonNull TextView tvPlatformRepairAdvice) {
    this.rootView = rootView;
    this.tvPlatformFaultReason = tvPlatformFaultReason;
    this.tvPlatformRepairAdvice = tvPlatformRepairAdvice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFaultReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFaultReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; with attachToParent true the root is added to
    // parent explicitly, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.pop_fault_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFaultReasonBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labelled block turns any failed lookup into a jump to the throw below; falling through
    // to the return happens only when both views exist.
    missingId: {
      id = R.id.tv_platform_fault_reason;
      missingId = "tvPlatformFaultReason";
      TextView tvPlatformFaultReason = (TextView) rootView.findViewById(id);
      if (tvPlatformFaultReason == null) {
        break missingId;
      }

      id = R.id.tv_platform_repair_advice;
      missingId = "tvPlatformRepairAdvice";
      TextView tvPlatformRepairAdvice = (TextView) rootView.findViewById(id);
      if (tvPlatformRepairAdvice == null) {
        break missingId;
      }

      return new PopFaultReasonBinding((ScrollView) rootView, tvPlatformFaultReason,
          tvPlatformRepairAdvice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
