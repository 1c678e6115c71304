/*
 * Binds the view tree inflated from R.layout.record_dialog_item to six TextView fields, each found
 * by ID under a LinearLayout root. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks the six views up in alphabetical field order and throws on the first one it
 * cannot find, so every field of a returned instance is non-null.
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

public final class RecordDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRecordDialogBitRate;

  @NonNull
  public final TextView tvRecordDialogBootTime;

  @NonNull
  public final TextView tvRecordDialogChannel;

  @NonNull
  public final TextView tvRecordDialogCurrentSetting;

  @NonNull
  public final TextView tvRecordDialogReferenceBitRate;

  @NonNull
  public final TextView tvRecordDialogTime;

  /**
   * Private; bind is the only caller and supplies the root and six views it has already checked to
   * be non-null.
   */
  private RecordDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRecordDialogBitRate, @NonNull TextView tvRecordDialogBootTime,
      @NonNull TextView tvRecordDialogChannel, @NonNull TextView tvRecordDialogCurrentSetting,
      @NonNull TextView tvRecordDialogReferenceBitRate, @NonNull TextView tvRecordDialogTime) {
    this.rootView = rootView;
    this.tvRecordDialogBitRate = tvRecordDialogBitRate;
    this.tvRecordDialogBootTime = tvRecordDialogBootTime;
    this.tvRecordDialogChannel = tvRecordDialogChannel;
    this.tvRecordDialogCurrentSetting = tvRecordDialogCurrentSetting;
    this.tvRecordDialogReferenceBitRate = tvRecordDialogReferenceBitRate;
    this.tvRecordDialogTime = tvRecordDialogTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root itself; when attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.record_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a root lacking R.id.tv_record_dialog_channel passes the first two lookups and then
   * throws "Missing required view with ID: tvRecordDialogChannel" without checking the last three.
   * A root that is not a LinearLayout fails with ClassCastException at the constructor call
   * instead.
   */
  @NonNull
  public static RecordDialogItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.tv_record_dialog_bit_rate;
      TextView tvRecordDialogBitRate = rootView.findViewById(id);
      if (tvRecordDialogBitRate == null) {
        missingId = "tvRecordDialogBitRate";
        break missingId;
      }

      id = R.id.tv_record_dialog_boot_time;
      TextView tvRecordDialogBootTime = rootView.findViewById(id);
      if (tvRecordDialogBootTime == null) {
        missingId = "tvRecordDialogBootTime";
        break missingId;
      }

      id = R.id.tv_record_dialog_channel;
      TextView tvRecordDialogChannel = rootView.findViewById(id);
      if (tvRecordDialogChannel == null) {
        missingId = "tvRecordDialogChannel";
        break missingId;
      }

      id = R.id.tv_record_dialog_current_setting;
      TextView tvRecordDialogCurrentSetting = rootView.findViewById(id);
      if (tvRecordDialogCurrentSetting == null) {
        missingId = "tvRecordDialogCurrentSetting";
        break missingId;
      }

      id = R.id.tv_record_dialog_reference_bit_rate;
      TextView tvRecordDialogReferenceBitRate = rootView.findViewById(id);
      if (tvRecordDialogReferenceBitRate == null) {
        missingId = "tvRecordDialogReferenceBitRate";
        break missingId;
      }

      id = R.id.tv_record_dialog_time;
      TextView tvRecordDialogTime = rootView.findViewById(id);
      if (tvRecordDialogTime == null) {
        missingId = "tvRecordDialogTime";
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed, and the arguments
      // follow the constructor's parameter order.
      return new RecordDialogItemBinding((LinearLayout) rootView, tvRecordDialogBitRate,
          tvRecordDialogBootTime, tvRecordDialogChannel, tvRecordDialogCurrentSetting,
          tvRecordDialogReferenceBitRate, tvRecordDialogTime);
    }
    // Reached only through a break, after missingId has been set to the name of the field whose
    // view was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
