/*
 * Gives typed access to the five text views of the server_status_item layout. The inflate
 * overloads create the tree and delegate to bind. bind looks up each text view by id under the
 * root and builds the binding only when all five are present, so a constructed instance never
 * holds a null field.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class ServerStatusItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvServerStatusCpuShare;

  @NonNull
  public final TextView tvServerStatusDiskSpace;

  @NonNull
  public final TextView tvServerStatusPlatform;

  @NonNull
  public final TextView tvServerStatusServerName;

  @NonNull
  public final TextView tvServerStatusTakeupMemory;

  private ServerStatusItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvServerStatusCpuShare, @NonNull TextView tvServerStatusDiskSpace,
      @NonNull TextView tvServerStatusPlatform, @NonNull TextView tvServerStatusServerName,
      @NonNull TextView tvServerStatusTakeupMemory) {
    this.rootView = rootView;
    this.tvServerStatusCpuShare = tvServerStatusCpuShare;
    this.tvServerStatusDiskSpace = tvServerStatusDiskSpace;
    this.tvServerStatusPlatform = tvServerStatusPlatform;
    this.tvServerStatusServerName = tvServerStatusServerName;
    this.tvServerStatusTakeupMemory = tvServerStatusTakeupMemory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a standalone row: with no parent, the root's layout params come from
    // the layout alone and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false here, so the returned view is the row root, not the
    // parent. The addView below then attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.server_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerStatusItemBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its field name set.
    String missingId;
    // Each step sets missingId before its lookup, so breaking out leaves the name of the field
    // that failed. With only the disk space view missing, the message is "Missing required view
    // with ID: tvServerStatusDiskSpace". The order matters only for which name is reported when
    // several views are absent.
    missingId: {
      missingId = "tvServerStatusCpuShare";
      TextView tvServerStatusCpuShare = rootView.findViewById(R.id.tv_server_status_cpu_share);
      if (tvServerStatusCpuShare == null) {
        break missingId;
      }

      missingId = "tvServerStatusDiskSpace";
      TextView tvServerStatusDiskSpace = rootView.findViewById(R.id.tv_server_status_disk_space);
      if (tvServerStatusDiskSpace == null) {
        break missingId;
      }

      missingId = "tvServerStatusPlatform";
      TextView tvServerStatusPlatform = rootView.findViewById(R.id.tv_server_status_platform);
      if (tvServerStatusPlatform == null) {
        break missingId;
      }

      missingId = "tvServerStatusServerName";
      TextView tvServerStatusServerName = rootView.findViewById(R.id.tv_server_status_server_name);
      if (tvServerStatusServerName == null) {
        break missingId;
      }

      missingId = "tvServerStatusTakeupMemory";
      TextView tvServerStatusTakeupMemory = rootView.findViewById(R.id.tv_server_status_takeup_memory);
      if (tvServerStatusTakeupMemory == null) {
        break missingId;
      }

      return new ServerStatusItemBinding((LinearLayout) rootView, tvServerStatusCpuShare,
          tvServerStatusDiskSpace, tvServerStatusPlatform, tvServerStatusServerName,
          tvServerStatusTakeupMemory);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
