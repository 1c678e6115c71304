/*
 * Builds the single connection-status row shown for a named serial port, colored and worded by the
 * connection flag.
 */
package com.prirotor.mdvr.direct.c6d_entity;

import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.entity.ItemInfo;
import com.prirotor.mdvr.direct.entity.ModuleInfo;

import java.util.ArrayList;
import java.util.List;

public class SerialInfo extends ModuleInfo {

   private static final long serialVersionUID = 1L;

   private String name;
   private boolean isConnected;

   private List<ItemInfo> mItemInfosList;

   public SerialInfo(String name, boolean isConnected) {
      this.name = name;
      this.isConnected = isConnected;
   }

   public boolean isConnected() {
      return isConnected;
   }

   @Override
   public List<ItemInfo> getItemInfosList(Object... args) {
      mItemInfosList = new ArrayList<ItemInfo>();
      // The stored flag is overwritten by args[0] on each call, so isConnected() afterwards
      // reports the last value passed here; args[0] must be a Boolean.
      isConnected = (boolean) args[0];
      buildSerialStatus();
      return mItemInfosList;
   }

   private void buildSerialStatus() {
      ItemInfo serialinfo = new ItemInfo();
      serialinfo.setTypeId(-1);
      // As with the numbered IO rows, the label is the literal port name, with typeId -1 instead
      // of a resource id.
      serialinfo.setType(name);
      serialinfo.setNameId(R.string.device_module_camera_status);
      serialinfo.setValueId(isConnected ? R.string.device_module_bluetooth_status_connected
            : R.string.device_module_bluetooth_status_notconnected);
      // Connected shows blue and disconnected red_light.
      serialinfo.setColorId(isConnected ? R.color.blue : R.color.red_light);
      mItemInfosList.add(serialinfo);
   }
}
