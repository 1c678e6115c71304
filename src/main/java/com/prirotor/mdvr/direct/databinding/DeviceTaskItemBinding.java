/*
 * Wraps one inflated device task item layout, whose root is a LinearLayout, and holds direct
 * references to its check button and six text views so a row can be filled without repeated
 * lookups. An instance comes from inflate, which builds the tree from R.layout.device_task_item
 * and hands it to bind, or from bind called directly on a view that is already inflated. bind
 * resolves every child by ID once. The private constructor only stores what bind found, so every
 * public field is non-null in any instance that exists.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.mdvr.direct.R;

public final class DeviceTaskItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  private final LinearLayout rootView;

  public final Button btnDeviceFaultCheck;

  public final TextView tvDeviceFaultCarno;

  public final TextView tvDeviceFaultChipcode;

  public final TextView tvDeviceFaultCreatetime;

  public final TextView tvDeviceFaultRepairState;

  public final TextView tvDeviceFaultType;

  public final TextView tvMaintainceTaskLookMaintenanceMan;

  private DeviceTaskItemBinding(LinearLayout rootView, Button btnDeviceFaultCheck,
      TextView tvDeviceFaultCarno, TextView tvDeviceFaultChipcode,
      TextView tvDeviceFaultCreatetime, TextView tvDeviceFaultRepairState,
      TextView tvDeviceFaultType, TextView tvMaintainceTaskLookMaintenanceMan) {
    this.rootView = rootView;
    this.btnDeviceFaultCheck = btnDeviceFaultCheck;
    this.tvDeviceFaultCarno = tvDeviceFaultCarno;
    this.tvDeviceFaultChipcode = tvDeviceFaultChipcode;
    this.tvDeviceFaultCreatetime = tvDeviceFaultCreatetime;
    this.tvDeviceFaultRepairState = tvDeviceFaultRepairState;
    this.tvDeviceFaultType = tvDeviceFaultType;
    this.tvMaintainceTaskLookMaintenanceMan = tvMaintainceTaskLookMaintenanceMan;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  public static DeviceTaskItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  public static DeviceTaskItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps the return value as the inflated root.
    // LayoutInflater returns the parent instead when asked to attach, and bind could not cast that
    // to this layout's root. Passing parent still lets the inflater build layout params that match
    // it.
    View root = inflater.inflate(R.layout.device_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order. The first lookup that returns null breaks out
   * of the labeled block, skipping the constructor call, and the throw reports the name recorded
   * just before that lookup. For example, if the first three views exist but
   * tv_device_fault_createtime does not, the message ends in tvDeviceFaultCreatetime. rootView
   * must itself be a LinearLayout, or the cast at the end throws ClassCastException.
   */
  public static DeviceTaskItemBinding bind(View rootView) {
    int id;
    // Updated before each lookup so that, on a break, it names the view that was missing.
    String missingView;
    missingId: {
      id = R.id.btn_device_fault_check;
      missingView = "btnDeviceFaultCheck";
      Button btnDeviceFaultCheck = rootView.findViewById(id);
      if (btnDeviceFaultCheck == null) {
        break missingId;
      }

      id = R.id.tv_device_fault_carno;
      missingView = "tvDeviceFaultCarno";
      TextView tvDeviceFaultCarno = rootView.findViewById(id);
      if (tvDeviceFaultCarno == null) {
        break missingId;
      }

      id = R.id.tv_device_fault_chipcode;
      missingView = "tvDeviceFaultChipcode";
      TextView tvDeviceFaultChipcode = rootView.findViewById(id);
      if (tvDeviceFaultChipcode == null) {
        break missingId;
      }

      id = R.id.tv_device_fault_createtime;
      missingView = "tvDeviceFaultCreatetime";
      TextView tvDeviceFaultCreatetime = rootView.findViewById(id);
      if (tvDeviceFaultCreatetime == null) {
        break missingId;
      }

      id = R.id.tv_device_fault_repair_state;
      missingView = "tvDeviceFaultRepairState";
      TextView tvDeviceFaultRepairState = rootView.findViewById(id);
      if (tvDeviceFaultRepairState == null) {
        break missingId;
      }

      id = R.id.tv_device_fault_type;
      missingView = "tvDeviceFaultType";
      TextView tvDeviceFaultType = rootView.findViewById(id);
      if (tvDeviceFaultType == null) {
        break missingId;
      }

      id = R.id.tv_maintaince_task_look_maintenance_man;
      missingView = "tvMaintainceTaskLookMaintenanceMan";
      TextView tvMaintainceTaskLookMaintenanceMan = rootView.findViewById(id);
      if (tvMaintainceTaskLookMaintenanceMan == null) {
        break missingId;
      }

      return new DeviceTaskItemBinding((LinearLayout) rootView, btnDeviceFaultCheck,
          tvDeviceFaultCarno, tvDeviceFaultChipcode, tvDeviceFaultCreatetime,
          tvDeviceFaultRepairState, tvDeviceFaultType, tvMaintainceTaskLookMaintenanceMan);
    }
    // Reached only through a break, since the block otherwise ends in a return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
