/*
 * Wraps the views of the device_maintain_home layout: a LinearLayout root, five Button views,
 * several TextView, LinearLayout and ListView views, and a nested binding for an included layout.
 * The inflate overloads end in bind, which resolves sixteen ids in field order with findViewById
 * and builds the object through the private constructor. One field differs from the rest: for
 * layout_screensnot, bind finds the view and passes it to
 * DeviceProfileOperationsChannelCaptureBinding.bind, storing that binding rather than the view. An
 * id that finds nothing stops the remaining lookups and ends in NullPointerException.
 */
package com.prirotor.mdvr.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirotor.mdvr.direct.R;

public final class DeviceMaintainHomeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; a layout whose top element is another type
   * fails with ClassCastException in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOperatesMaintainTakePicture;

  @NonNull
  public final Button btnOperationsCameraSnot;

  @NonNull
  public final Button btnOperationsDevicesVerify;

  @NonNull
  public final Button btnOperationsExportMaintainRecord;

  @NonNull
  public final Button btnOperationsMaintainComplete;

  /**
   * Declared as TextView although its name starts with btn; bind assigns the lookup to TextView,
   * so the layout element may be any TextView, Button included.
   */
  @NonNull
  public final TextView btnOperationsMaintainLogin;

  @NonNull
  public final LinearLayout layFaultList;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Holds the binding object returned by DeviceProfileOperationsChannelCaptureBinding.bind for the
   * view with id layout_screensnot, not the view itself.
   */
  @NonNull
  public final DeviceProfileOperationsChannelCaptureBinding layoutScreensnot;

  @NonNull
  public final ListView listviewFault;

  @NonNull
  public final ListView listviewVideo;

  @NonNull
  public final ListView lvDeviceVerifyMemoryStatus;

  @NonNull
  public final TextView tvDeviceVerifyVideoStatus;

  @NonNull
  public final TextView tvNotFault;

  @NonNull
  public final TextView tvStandardNotFault;

  @NonNull
  public final TextView tvV232DoesNotSupportPromptWords;

  /**
   * Private; bind is the only caller and supplies every argument already checked for null.
   */
  private DeviceMaintainHomeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOperatesMaintainTakePicture, @NonNull Button btnOperationsCameraSnot,
      @NonNull Button btnOperationsDevicesVerify, @NonNull Button btnOperationsExportMaintainRecord,
      @NonNull Button btnOperationsMaintainComplete, @NonNull TextView btnOperationsMaintainLogin,
      @NonNull LinearLayout layFaultList, @NonNull LinearLayout layoutMain,
      @NonNull DeviceProfileOperationsChannelCaptureBinding layoutScreensnot,
      @NonNull ListView listviewFault, @NonNull ListView listviewVideo,
      @NonNull ListView lvDeviceVerifyMemoryStatus, @NonNull TextView tvDeviceVerifyVideoStatus,
      @NonNull TextView tvNotFault, @NonNull TextView tvStandardNotFault,
      @NonNull TextView tvV232DoesNotSupportPromptWords) {
    this.rootView = rootView;
    this.btnOperatesMaintainTakePicture = btnOperatesMaintainTakePicture;
    this.btnOperationsCameraSnot = btnOperationsCameraSnot;
    this.btnOperationsDevicesVerify = btnOperationsDevicesVerify;
    this.btnOperationsExportMaintainRecord = btnOperationsExportMaintainRecord;
    this.btnOperationsMaintainComplete = btnOperationsMaintainComplete;
    this.btnOperationsMaintainLogin = btnOperationsMaintainLogin;
    this.layFaultList = layFaultList;
    this.layoutMain = layoutMain;
    this.layoutScreensnot = layoutScreensnot;
    this.listviewFault = listviewFault;
    this.listviewVideo = listviewVideo;
    this.lvDeviceVerifyMemoryStatus = lvDeviceVerifyMemoryStatus;
    this.tvDeviceVerifyVideoStatus = tvDeviceVerifyVideoStatus;
    this.tvNotFault = tvNotFault;
    this.tvStandardNotFault = tvStandardNotFault;
    this.tvV232DoesNotSupportPromptWords = tvV232DoesNotSupportPromptWords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceMaintainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceMaintainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the returned view is the layout root; the parent,
    // when present, still supplies layout parameters.
    View root = inflater.inflate(R.layout.device_maintain_home, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceMaintainHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    int id;
    String missingId;
    missingId: {
      // Order matters for the error message: with the take-picture and login views both absent,
      // the exception names btnOperatesMaintainTakePicture.
      id = R.id.btn_operates_maintain_take_picture;
      Button btnOperatesMaintainTakePicture = rootView.findViewById(id);
      if (btnOperatesMaintainTakePicture == null) {
        missingId = "btnOperatesMaintainTakePicture";
        break missingId;
      }

      id = R.id.btn_operations_camera_snot;
      Button btnOperationsCameraSnot = rootView.findViewById(id);
      if (btnOperationsCameraSnot == null) {
        missingId = "btnOperationsCameraSnot";
        break missingId;
      }

      id = R.id.btn_operations_devices_verify;
      Button btnOperationsDevicesVerify = rootView.findViewById(id);
      if (btnOperationsDevicesVerify == null) {
        missingId = "btnOperationsDevicesVerify";
        break missingId;
      }

      id = R.id.btn_operations_export_maintain_record;
      Button btnOperationsExportMaintainRecord = rootView.findViewById(id);
      if (btnOperationsExportMaintainRecord == null) {
        missingId = "btnOperationsExportMaintainRecord";
        break missingId;
      }

      id = R.id.btn_operations_maintain_complete;
      Button btnOperationsMaintainComplete = rootView.findViewById(id);
      if (btnOperationsMaintainComplete == null) {
        missingId = "btnOperationsMaintainComplete";
        break missingId;
      }

      id = R.id.btn_operations_maintain_login;
      // Looked up as TextView to match the field type; if the element under this id is not a
      // TextView, the assignment throws ClassCastException.
      TextView btnOperationsMaintainLogin = rootView.findViewById(id);
      if (btnOperationsMaintainLogin == null) {
        missingId = "btnOperationsMaintainLogin";
        break missingId;
      }

      id = R.id.lay_fault_list;
      LinearLayout layFaultList = rootView.findViewById(id);
      if (layFaultList == null) {
        missingId = "layFaultList";
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = rootView.findViewById(id);
      if (layoutMain == null) {
        missingId = "layoutMain";
        break missingId;
      }

      id = R.id.layout_screensnot;
      // Fetched as a plain View because only its nested binding is kept; the null check here
      // covers the include itself, not the views inside it.
      View layoutScreensnot = rootView.findViewById(id);
      if (layoutScreensnot == null) {
        missingId = "layoutScreensnot";
        break missingId;
      }
      // The nested bind runs before listviewFault is looked up, so if it throws, none of the
      // lookups below run and its exception is what the caller sees.
      DeviceProfileOperationsChannelCaptureBinding binding_layoutScreensnot = DeviceProfileOperationsChannelCaptureBinding.bind(layoutScreensnot);

      id = R.id.listview_fault;
      ListView listviewFault = rootView.findViewById(id);
      if (listviewFault == null) {
        missingId = "listviewFault";
        break missingId;
      }

      id = R.id.listview_video;
      ListView listviewVideo = rootView.findViewById(id);
      if (listviewVideo == null) {
        missingId = "listviewVideo";
        break missingId;
      }

      id = R.id.lv_device_verify_memory_status;
      ListView lvDeviceVerifyMemoryStatus = rootView.findViewById(id);
      if (lvDeviceVerifyMemoryStatus == null) {
        missingId = "lvDeviceVerifyMemoryStatus";
        break missingId;
      }

      id = R.id.tv_device_verify_video_status;
      TextView tvDeviceVerifyVideoStatus = rootView.findViewById(id);
      if (tvDeviceVerifyVideoStatus == null) {
        missingId = "tvDeviceVerifyVideoStatus";
        break missingId;
      }

      id = R.id.tv_not_fault;
      TextView tvNotFault = rootView.findViewById(id);
      if (tvNotFault == null) {
        missingId = "tvNotFault";
        break missingId;
      }

      id = R.id.tv_standard_not_fault;
      TextView tvStandardNotFault = rootView.findViewById(id);
      if (tvStandardNotFault == null) {
        missingId = "tvStandardNotFault";
        break missingId;
      }

      id = R.id.tv_v232_does_not_support_prompt_words;
      TextView tvV232DoesNotSupportPromptWords = rootView.findViewById(id);
      if (tvV232DoesNotSupportPromptWords == null) {
        missingId = "tvV232DoesNotSupportPromptWords";
        break missingId;
      }

      // All sixteen lookups succeeded; the nested binding, not the raw layoutScreensnot view, goes
      // into the constructor.
      return new DeviceMaintainHomeBinding((LinearLayout) rootView, btnOperatesMaintainTakePicture,
          btnOperationsCameraSnot, btnOperationsDevicesVerify, btnOperationsExportMaintainRecord,
          btnOperationsMaintainComplete, btnOperationsMaintainLogin, layFaultList, layoutMain,
          binding_layoutScreensnot, listviewFault, listviewVideo, lvDeviceVerifyMemoryStatus,
          tvDeviceVerifyVideoStatus, tvNotFault, tvStandardNotFault, tvV232DoesNotSupportPromptWords);
    }
    // Example: a layout without tv_not_fault passes the thirteen earlier lookups and throws with
    // "Missing required view with ID: tvNotFault".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
