/*
 * Describes one storage device as two display rows, a device row then a status row, and separately
 * judges drive health from a list of pass records. getItemInfosList reads the source
 * StorageInfoC6d from args[0] and a zero-based index from args[1], then chains buildStorageType
 * and buildStorageStatus, each appending to a freshly created list. The device row text is built
 * through mContext inherited from ModuleInfo, so that context must be set before rows are built.
 */
package com.prirotor.mdvr.direct.c6d_entity;

import com.google.gson.annotations.SerializedName;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.entity.ItemInfo;
import com.prirotor.mdvr.direct.entity.ModuleInfo;
import com.symetia.ibase.entity.PassRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Physical hard disk storage status.
 */
public class StorageInfoC6d extends ModuleInfo {

   private static final int STORAGE_EXTERNAL = 1;
   private static final int STORAGE_INTERNAL = 0;

   private static final int NO_STORAGE_DEVICE = 0;
   private static final int UNFORMATTED = 1;
   private static final int DEVICE_FULL = 2;
   private static final int NOT_RECORD = 3;
   private static final int RECORDING = 4;

   private static final int HARD_DISK = 0;
   private static final int SD_CARD = 1;
   private static final int U_DISK = 2;
   private static final int ESATE = 3;
   private static final int ARRAY_EQUIPMENT = 4;

   private static final long serialVersionUID = 1L;

   @SerializedName("ServerParam")
   private int storagePos;
   @SerializedName("SS")
   private int storageStatus;
   @SerializedName("ST")
   private int storageType;
   /**
    * storNum and passRecords are set from outside and are not read by the row builders.
    */
   private int storNum;
   private List<PassRecord> passRecords;
   private List<ItemInfo> itemInfosList;

   public int getStorNum() {
      return storNum;
   }

   public void setStorNum(int storNum) {
      this.storNum = storNum;
   }

   public List<PassRecord> getPassRecords() {
      return passRecords;
   }

   public void setPassRecords(List<PassRecord> passRecords) {
      this.passRecords = passRecords;
   }

   /**
    * No record list counts as normal. Otherwise the first record with health status 2 or more on a
    * storage type other than 1 makes the drive abnormal; e.g. health 3 with type 1 is skipped,
    * while health 2 with type 0 returns false.
    */
   public boolean isNormal() {
      if (passRecords == null) {
         return true;
      }
      for (PassRecord passRecord : passRecords) {
         if (passRecord.getHealthStatus() >= 2 && passRecord.getStorgeType() != 1) {
            return false;
         }
      }
      return true;
   }

   @Override
   public List<ItemInfo> getItemInfosList(Object... args) {
      itemInfosList = new ArrayList<ItemInfo>();
      StorageInfoC6d info = (StorageInfoC6d) args[0];
      // args[1] must be a boxed Integer; a null value throws on unboxing.
      int sNo = (int) args[1];
      buildStorageType(info.storageType, info.storagePos, sNo).buildStorageStatus(info.storageStatus);
      return itemInfosList;
   }

   private StorageInfoC6d buildStorageType(int storageType, int storagePos, int sno) {
      ItemInfo storageTypeinfo = new ItemInfo();
      storageTypeinfo.setTypeId(-1);
      // The index is shown one-based: sNo 0 gives the device text followed by " 1".
      storageTypeinfo.setType(mContext.getString(R.string.device_module_storage_device) + " " + (sno + 1));
      storageTypeinfo.setNameId(R.string.device_module_storage_device_name);
      // Only external storage gets a composed value of position text followed by type text; note
      // the check uses storagePos, the same field that getStoragePos tests.
      if (STORAGE_EXTERNAL == storagePos) {
         storageTypeinfo.setValueId(-1);
         // The two strings are joined with no separator, e.g. position 1 and type 1 give the
         // external text directly followed by the SD card text.
         storageTypeinfo.setValue(mContext.getString(getStoragePos(storagePos))
               + mContext.getString(getStorageTypeId(storageType)));
      } else {
         storageTypeinfo.setValueId(getStorageTypeId(storageType));
      }
      itemInfosList.add(storageTypeinfo);
      return this;
   }

   public int getStorageType() {
      return storageType;
   }

   public int getStorageStatus() {
      return storageStatus;
   }

   private void buildStorageStatus(int storageStatus) {
      ItemInfo storageStatusinfo = new ItemInfo();
      storageStatusinfo.setNameId(R.string.device_module_camera_status);
      storageStatusinfo.setValueId(getStorageStatusId(storageStatus));
      // Only RECORDING (4) is white; every other status, including no device or full, is
      // red_light.
      storageStatusinfo.setColorId(RECORDING == storageStatus ? R.color.white : R.color.red_light);
      itemInfosList.add(storageStatusinfo);
   }

   private int getStoragePos(int storagePos) {
      if (STORAGE_EXTERNAL == storagePos) {
         return R.string.device_module_storage_device_external;
      }
      return R.string.device_module_storage_device_internal;
   }

   private int getStorageStatusId(int storageStatus) {
      switch (storageStatus) {
      case NO_STORAGE_DEVICE:
         return R.string.opertaions_no_storage_device;
      case UNFORMATTED:
         return R.string.opertaions_unformatted;
      case DEVICE_FULL:
         return R.string.opertaions_storage_device_full;
      case NOT_RECORD:
         return R.string.opertaions_not_record;
      case RECORDING:
         return R.string.opertaions_recording;
      }
      // Unknown status codes show the same text as NO_STORAGE_DEVICE.
      return R.string.opertaions_no_storage_device;
   }

   public int getStorageTypeId(int storageType) {
      switch (storageType) {
      case HARD_DISK:
         return R.string.operations_hard_disk;
      case SD_CARD:
         return R.string.operations_sd_card;
      case U_DISK:
         return R.string.operations_u_disk;
      case ESATE:
         return R.string.operations_esate;
      case ARRAY_EQUIPMENT:
         return R.string.operations_array_equipment;
      }
      // Type codes outside 0 to 4 fall back to the generic other text.
      return R.string.operations_other;
   }
}
