/*
 * Fetches the device's current fault report, groups the faults by video channel, by storage device
 * and as GPS faults, and turns each group into table rows. getData must run before fillView: it
 * empties the three collections and refills them through parseFault, so each poll shows only the
 * faults in the latest report. fillView builds the rows in the order video, storage, GPS, and
 * copies them into CurrentManager's static faultViewsList. It then rebuilds the table as fault
 * rows followed by the device rows already held in CurrentManager.deviceViewsList. In each group
 * only the first row carries the group title.
 */
package com.prirotor.mdvr.direct.baseInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.symetia.ibase.entity.V5FaultChannelEntity;
import com.symetia.ibase.entity.V5FaultChildEntity;
import com.symetia.ibase.entity.V5FaultEntity;
import com.symetia.ibase.entity.V5FaultReportEntity;
import com.symetia.ibase.entity.V5FaultStorageEntity;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CurrentFaultManager extends BaseManager {
    /**
     * Key is the zero-based channel bit position taken from the channel mask; the value is the set
     * of fault ids reported on that channel.
     */
    private Map<Integer,Set<Integer>> mVideoFaultMap=new ConcurrentHashMap<>();
    /**
     * Key packs storage type and device index as (type << 4) | index, so SD type 2 with index 1
     * becomes 0x21 = 33; the value is the set of fault ids on that device.
     */
    private Map<Integer,Set<Integer>> mStorageFaultMap=new ConcurrentHashMap<>();
    /**
     * Only fault ids 1 and 2 are ever added here.
     */
    private Set<Integer> mGpsSet=new HashSet<>();
    private List<View> oldFaultsRows=new ArrayList<>();
    @Override
    public void getData() {
        // A null report makes parseFault return at once, so after the clears below fillView shows
        // no fault rows at all.
        V5FaultReportEntity entity =  mGeneral.queryFaultReport();
        // Clearing before parsing drops faults that were in the previous report but are no longer
        // reported.
        mVideoFaultMap.clear();
        mStorageFaultMap.clear();
        mGpsSet.clear();
        parseFault(entity);
    }

    @Override
    public void fillView(TableLayout mTableLayout){
        // The order of these three calls is the order the groups appear in the table.
        ArrayList<View> mRows = new ArrayList<View>();
        setVideoFault(mRows);
        setStorageFault(mRows);
        setGpsFualt(mRows);

        // The list is static and shared with CurrentManager, so the device manager's own redraw
        // can re-add these fault rows above its rows.
        CurrentManager.faultViewsList.clear();
        CurrentManager.faultViewsList.addAll(mRows);

        // Everything is removed first because the table is rebuilt from both shared lists;
        // appending would duplicate rows on every poll.
        mTableLayout.removeAllViews();
        updateAllViewListToTableLayout(mTableLayout, CurrentManager.faultViewsList, CurrentManager.deviceViewsList);
    }

    /**
     * 处理从设备获取的故障
     * @param entity
     */
    private synchronized void parseFault(V5FaultReportEntity entity){
        // Nothing is recorded for a null report; the caller has already cleared the collections.
        if(entity==null)
            return;
        V5FaultEntity[] v5FaultArray = entity.v5FaultArray;
        if(v5FaultArray!=null){
            for(int i=0;i<v5FaultArray.length;i++){
                if(v5FaultArray==null)
                    break;
                V5FaultEntity mV5Fault=v5FaultArray[i];
                if(mV5Fault==null)
                    continue;
                //gps故障
                if(mV5Fault.faultId==1||mV5Fault.faultId==2)
                    mGpsSet.add(mV5Fault.faultId);
                V5FaultChildEntity childEntity = mV5Fault.v5FaultChildEntity;

                if(childEntity==null)
                    continue;
                V5FaultChannelEntity entry = childEntity.v5FaultChannelEntity;
                if (entry != null) {
                    // A channel counts only if it is set in both fields, e.g. channelBit 0b0110
                    // and channelMask 0b0011 give 0b0010, which is channel 1.
                    long channelMask = entry.channelBit & entry.channelMask;
                    List<Integer> channelList = bit2DeviceList(channelMask);
                    for(Integer deviceid:channelList){
                        // Sets created here always receive an id before being stored, so no stored
                        // set is empty; HashSet drops an id reported twice for one channel.
                        Set<Integer> mSet=mVideoFaultMap.get(deviceid);
                        if(mSet==null)
                            mSet=new HashSet<Integer>();
                        mSet.add(mV5Fault.faultId);
                        mVideoFaultMap.put(deviceid, mSet);
                    }
                }
                V5FaultStorageEntity[] entities = childEntity.v5FaultStorageEntityArray;
                if(entities!=null){
                    for(int j=0;j<entities.length;j++){
                        V5FaultStorageEntity mStorageFault=entities[j];
                        // The index must fit in 4 bits; a larger value would run into the type
                        // bits of the packed key.
                        int index = mStorageFault.index;
                        //高位为存储类型，低4位为存储设备索引
                        index = (mStorageFault.type << 4) | index;
                        // Several fault entries naming the same storage device merge into one set
                        // under the same packed key.
                        Set<Integer> faultSet = mStorageFaultMap.get(index);
                        if(faultSet==null)
                            faultSet=new HashSet<Integer>();
                        faultSet.add(mV5Fault.faultId);
                        mStorageFaultMap.put(index,faultSet);
                    }
                }
            }
        }
    }

    /**
     * Makes one row per channel and fault pair: the first fault of a channel gets the channel
     * label, and each further fault gets a fresh row whose name cell is not set. Rows follow map
     * iteration order, which is not sorted by channel.
     */
    private synchronized void setVideoFault(List<View> mRows){
        List<View> mVideoFaultRows=new ArrayList<View>();
        Iterator<Entry<Integer, Set<Integer>>> iterator = mVideoFaultMap.entrySet().iterator();
        boolean flag=true;
        while(iterator.hasNext()){
            Map.Entry<Integer, Set<Integer>> next = iterator.next();
            // One row is inflated up front for each channel; it is added only when the first fault
            // id is read, and the sets are never empty.
            TableRow mNoSignalRow = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
            TextView title = (TextView) mNoSignalRow.findViewById(R.id.base_info_type);
            TextView left = (TextView) mNoSignalRow.findViewById(R.id.base_info_name);
            TextView right = (TextView) mNoSignalRow.findViewById(R.id.base_info_value);
            if(flag){
                title.setText(R.string.videotape_fault);
                flag=false;
            }
            int channelIndex = next.getKey();
            Set<Integer> mSet = next.getValue();
            Iterator<Integer> childIt = mSet.iterator();
            boolean flag2=true;
            while(childIt.hasNext()){
                Integer faultId = childIt.next();
                if(flag2){
                    String channel = MyApp.newInstance().getResources().getString(R.string.channel);
                    // The label is the channel string directly followed by the one-based number,
                    // so key 0 shows as the channel text plus 1.
                    left.setText(channel+(channelIndex+1));
                    right.setText(getFaultResourceId(faultId));
                    mVideoFaultRows.add(mNoSignalRow);
                    flag2=false;
                }else{
                    mNoSignalRow = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
                    title = (TextView) mNoSignalRow.findViewById(R.id.base_info_type);
                    left = (TextView) mNoSignalRow.findViewById(R.id.base_info_name);
                    right = (TextView) mNoSignalRow.findViewById(R.id.base_info_value);
                    right.setText(getFaultResourceId(faultId));
                    mVideoFaultRows.add(mNoSignalRow);
                }
            }
        }
        mRows.addAll(mVideoFaultRows);
    }

    /**
     * Same row pattern as the video group, except that every extra fault row for a device repeats
     * the device name. The packed key is split back into type and index for the label.
     */
    private void setStorageFault(List<View> mRows){
        List<View> mStorageFaultRows=new ArrayList<View>();
        Iterator<Entry<Integer, Set<Integer>>> iterator = mStorageFaultMap.entrySet().iterator();
        boolean flag=true;
        while(iterator.hasNext()){
            Map.Entry<Integer, Set<Integer>> next = iterator.next();
            int deviceIndex = next.getKey();
            Set<Integer> faults = next.getValue();
            TableRow mStorageRow = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
            TextView title = (TextView) mStorageRow.findViewById(R.id.base_info_type);
            TextView left = (TextView) mStorageRow.findViewById(R.id.base_info_name);
            TextView right = (TextView) mStorageRow.findViewById(R.id.base_info_value);
            if(flag){
                title.setText(R.string.hard_disk_fault);
                flag=false;
            }
            Iterator<Integer> faultIt = faults.iterator();
            boolean flag2=true;
            while(faultIt.hasNext()){
                Integer faultId = faultIt.next();
                if(flag2){
                    int storageIndex = deviceIndex & 0x0F;//存储设备索引
                    // Example: key 33 gives index 1 and type 2, shown as SD card 2.
                    int storageType= deviceIndex >> 4;//0硬盘   1U  2SD
                    if(storageType==0){//硬盘
                        left.setText(MyApp.newInstance().getResources().getString(R.string.hard_disk)+" "+(storageIndex+1));
                        right.setText(getFaultResourceId(faultId));
                    }else if(storageType==2){//SD
                        left.setText(MyApp.newInstance().getResources().getString(R.string.sd_card)+" "+(storageIndex+1));
                        right.setText(getFaultResourceId(faultId));
                    }else if(storageType==1){//U
                        // USB rows carry no number, and the value is always the USB fault text
                        // whatever the fault id.
                        left.setText(MyApp.newInstance().getResources().getString(R.string.flash_card)+" ");
                        right.setText(getFaultResourceIdByU());
                    }
                    // A row whose type is none of 0, 1 or 2 is still added, with its name and
                    // value cells left unset.
                    mStorageFaultRows.add(mStorageRow);
                    flag2=false;
                }else{
                    mStorageRow = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
                    title = (TextView) mStorageRow.findViewById(R.id.base_info_type);
                    left = (TextView) mStorageRow.findViewById(R.id.base_info_name);
                    right = (TextView) mStorageRow.findViewById(R.id.base_info_value);
                    int storageIndex = deviceIndex & 0x0F;//存储设备索引
                    int storageType = deviceIndex >> 4;//0硬盘   1U  2SD
                    if(storageType==0){//硬盘
                        left.setText(MyApp.newInstance().getResources().getString(R.string.hard_disk)+" "+(storageIndex+1));
                        right.setText(getFaultResourceId(faultId));
                    }else if(storageType==2){//SD
                        left.setText(MyApp.newInstance().getResources().getString(R.string.sd_card)+" "+(storageIndex+1));
                        right.setText(getFaultResourceId(faultId));
                    }else if(storageType==1){//U
                        left.setText(MyApp.newInstance().getResources().getString(R.string.flash_card)+" ");
                        right.setText(getFaultResourceIdByU());
                    }
                    mStorageFaultRows.add(mStorageRow);
                }
            }
        }
        mRows.addAll(mStorageFaultRows);
    }

    /**
     * One row per GPS fault id, with an empty name cell and the GPS title only on the first row.
     */
    private void setGpsFualt(List<View> mRows){
        List<View> gpsRows=new ArrayList<View>();
        Iterator<Integer> iterator = mGpsSet.iterator();
        boolean flag=true;
        while(iterator.hasNext()){
            Integer faultId = iterator.next();
            TableRow mTableRow = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
            TextView title = (TextView) mTableRow.findViewById(R.id.base_info_type);
            TextView left = (TextView) mTableRow.findViewById(R.id.base_info_name);
            TextView right = (TextView) mTableRow.findViewById(R.id.base_info_value);
            if(flag){
                title.setText(R.string.gps_fault);
                flag=false;
            }
            left.setText("");
            right.setText(getFaultResourceId(faultId));
            gpsRows.add(mTableRow);
        }
        mRows.addAll(gpsRows);
    }
    /**
     * 返回低32位中为1的位的序号
     */
    private List<Integer> bit2DeviceList(long number){
        // Positions come out in ascending order, e.g. 0b101 gives [0, 2]; bits 32 and above are
        // ignored.
        List<Integer> mDeviceArray=new ArrayList<Integer>();
        int j = 32;
        for (int i = 0; i < j; i++) {
            if (((number>>i) & 0x01) == 1)
                 mDeviceArray.add(i);
        }
        return mDeviceArray;
    }

    @Override
    public void childClear() {

    }

    @Override
    public int getTabTitleResId() {
        // Returns no title; the tab title comes from CurrentManager, which holds this manager.
        return 0;
    }

    protected int getFaultResourceId(int faultId){
        // Ids 1 through 8 map to their own fault text, and any other id falls back to the unknown
        // string.
        switch(faultId){
            case 0x01:
                return R.string.fault_1;
            case 0x02:
                return R.string.fault_2;
            case 0x03:
                return R.string.fault_3;
            case 0x04:
                return R.string.fault_4;
            case 0x05:
                return R.string.fault_5;
            case 0x06:
                return R.string.fault_6;
            case 0x07:
                return R.string.fault_7;
            case 0x08:
                return R.string.fault_8;
        }
        return R.string.unknown;
    }

    protected int getFaultResourceIdByU(){
        return R.string.fault_usb;
    }
}
