/*
 * Builds the history-fault tab of the device base-info table from the report returned by
 * mGeneral.queryHistoryFaultReport(). getData clears three groupings and parseFault refills them:
 * video faults per channel, faults per storage device, and the set of fault ids 1 and 2. fillView
 * must run after getData. It turns each grouping into inflated TableRows in the order video,
 * storage, GPS, keeps them in faultsRows and passes them to updateAllViewListToTableLayout. A
 * group's heading appears only on its first row, and every fault id is shown through
 * getFaultResourceId, so ids outside 1 to 8 read as unknown.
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
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 历史故障,未知的故障编号显示为未知
 */
public class HistoryFaultManager extends BaseManager {
    /**
     * 主要是便于根据通道进行故障的过滤和归并
     */
    private Map<Integer, Set<Integer>> mVideoFaultMap = new TreeMap<>();
    /**
     * Storage faults keyed by the packed value index | type << 4, so the TreeMap orders rows by
     * device type first and index second; for example type 2, index 1 gives key 33, which sorts
     * after every type 0 or type 1 device.
     */
    private Map<Integer, Set<Integer>> mStorageFaultMap = new TreeMap<>();
    /**
     * Fault ids 1 and 2 taken from the report; because this is a set, each id yields at most one
     * GPS row however often it is reported.
     */
    private Set<Integer> mGpsSet = new HashSet<>();
    /**
     * Rows produced by the latest fillView, replaced as a whole on every call.
     */
    private List<View> faultsRows = new ArrayList<>();

    @Override
    public boolean shouldShowTab() {
        return false;
    }

    @Override
    public void getData() {
        V5FaultReportEntity fault = mGeneral.queryHistoryFaultReport();
        // Clearing happens before parsing, so a null report, which parseFault ignores, leaves all
        // three groups empty instead of showing the previous query's faults.
        mVideoFaultMap.clear();
        mStorageFaultMap.clear();
        mGpsSet.clear();
        parseFault(fault);
    }

    @Override
    public void fillView(TableLayout tableLayout) {
        tableLayout.removeAllViews();
        // Rows are gathered in a local list and only then swapped into faultsRows, so the three
        // setters append in a fixed order: video, storage, GPS.
        List<View> tempRows = new ArrayList<>();
        setVideoFault(tempRows);
        setStorageFault(tempRows);
        setGpsFualt(tempRows);
        faultsRows.clear();
        faultsRows.addAll(tempRows);

        tableLayout.removeAllViews();
        updateAllViewListToTableLayout(tableLayout, faultsRows);
    }

    /*==============================
     * 基本信息 : 内部实现函数
     *==============================*/
    private void parseFault(V5FaultReportEntity fault) {
        // Walks every non-null fault in the report and files its id into the groupings; one fault
        // can land in the GPS set, in several video channels and in several storage devices at
        // once. A null report or a null fault array adds nothing.
        if (fault == null) {
            return;
        }
        V5FaultEntity[] faults = fault.v5FaultArray;
        if (faults != null) {
            for (int i = 0; i < faults.length; i++) {
                if (faults == null) {
                    continue;
                }
                V5FaultEntity f = faults[i];
                if (f == null) {
                    continue;
                }
                // Membership in the GPS set depends only on the id, regardless of whether the
                // fault also carries channel or storage details.
                if (f.faultId == 1 || f.faultId == 2) {
                    mGpsSet.add(f.faultId);
                }
                V5FaultChildEntity child = f.v5FaultChildEntity;
                if (child != null) {
                    V5FaultChannelEntity channel = child.v5FaultChannelEntity;
                    if (channel != null) {
                        // A channel is counted only when its bit is set in both channelMask and
                        // channelBit; e.g. mask 0b0111 and bit 0b0101 give 0b0101, so channels 0
                        // and 2 each receive this fault id.
                        List<Integer> channlList = bit2DeviceList((channel.channelMask & channel.channelBit));
                        for (Integer chlIdx : channlList) {
                            // A missing set is created and stored back with put, so later faults
                            // on the same channel merge into it and a repeated id stays single.
                            Set<Integer> faultSet = mVideoFaultMap.get(chlIdx);
                            if (faultSet == null) {
                                faultSet = new HashSet<>();
                            }
                            faultSet.add(f.faultId);
                            mVideoFaultMap.put(chlIdx, faultSet);
                        }
                    }
                    V5FaultStorageEntity[] devices = child.v5FaultStorageEntityArray;
                    if (devices != null) {
                        for (int j = 0; j < devices.length; j++) {
                            V5FaultStorageEntity d = devices[j];
                            // The type goes into bits 4 and up and the index into the low four
                            // bits; setStorageFault decodes the key with & 0x0F and >> 4, which
                            // recovers the index only while it is below 16.
                            int key = d.index | d.type << 4;
                            Set<Integer> faultSet = mStorageFaultMap.get(key);
                            if (faultSet == null) {
                                faultSet = new HashSet<>();
                            }
                            faultSet.add(f.faultId);
                            mStorageFaultMap.put(key, faultSet);
                        }
                    }
                }
            }
        }
    }

    /**
     * 录像故障
     *
     * @param rows
     */
    private void setVideoFault(List<View> rows) {
        List<View> linevRowsTemp = new ArrayList<>();
        // Only the first row of the first channel gets the videotape-fault heading, so the group
        // reads as one block.
        boolean isFirst = true;
        for (Map.Entry<Integer, Set<Integer>> entry : mVideoFaultMap.entrySet()) {
            TableRow row = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
            TextView typeview = (TextView) row.findViewById(R.id.base_info_type);
            TextView nameview = (TextView) row.findViewById(R.id.base_info_name);
            TextView valueview = (TextView) row.findViewById(R.id.base_info_value);
            if (isFirst) {
                typeview.setText(R.string.videotape_fault);
                isFirst = false;
            }
            boolean special = true;
            int channel = entry.getKey();
            Set<Integer> faults = entry.getValue();
            // The first fault of a channel reuses the row built above and carries the channel
            // label; each further fault gets its own row with blank type and name columns, so a
            // channel with three faults spans three rows.
            for (Integer integer : faults) {
                if (special) {
                    special = false;
                    String value = MyApp.newInstance().getResources().getString(R.string.channel);
                    // Channels are zero-based in the map and shown one-based: channel 0 is
                    // labelled with the channel string followed by 1.
                    nameview.setText(value + (channel + 1));
                    valueview.setText(getFaultResourceId(integer));
                    linevRowsTemp.add(row);
                } else {
                    row = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
                    typeview = (TextView) row.findViewById(R.id.base_info_type);
                    nameview = (TextView) row.findViewById(R.id.base_info_name);
                    valueview = (TextView) row.findViewById(R.id.base_info_value);
                    valueview.setText(getFaultResourceId(integer));
                    linevRowsTemp.add(row);
                }
            }
        }
        rows.addAll(linevRowsTemp);
    }

    /**
     * 存储设备故障
     *
     * @param rows
     */
    private void setStorageFault(List<View> rows) {
        List<View> lineRowsTemp = new ArrayList<>();
        boolean isFirst = true;
        // Entries come out in ascending key order, which means by type and then by index.
        for (Map.Entry<Integer, Set<Integer>> entry : mStorageFaultMap.entrySet()) {
            int type_index = entry.getKey();
            Set<Integer> faults = entry.getValue();
            TableRow row = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
            TextView typeview = (TextView) row.findViewById(R.id.base_info_type);
            TextView nameview = (TextView) row.findViewById(R.id.base_info_name);
            TextView valueview = (TextView) row.findViewById(R.id.base_info_value);
            if (isFirst) {
                typeview.setText(R.string.hard_disk_fault);
                isFirst = false;
            }
            boolean special = true;
            for (Integer integer : faults) {
                if (special) {
                    special = false;
                    // Unpacks the key built in parseFault: key 33 gives index 1 and type 2, shown
                    // as the SD card label followed by " 2". Types 0, 1 and 2 select the
                    // hard-disk, flash-card and SD-card labels.
                    int index = (type_index & 0x0F);
                    int type = type_index >> 4;
                    if (type == 0) {
                        String value = MyApp.newInstance().getResources().getString(R.string.hard_disk);
                        nameview.setText(value + " " + (index + 1));
                        valueview.setText(getFaultResourceId(integer));
                    } else if (type == 2) {
                        String value = MyApp.newInstance().getResources().getString(R.string.sd_card);
                        nameview.setText(value + " " + (index + 1));
                        valueview.setText(getFaultResourceId(integer));
                    } else if (type == 1) {
                        String value = MyApp.newInstance().getResources().getString(R.string.flash_card);
                        nameview.setText(value + " " + (index + 1));
                        valueview.setText(getFaultResourceId(integer));
                    }
                    lineRowsTemp.add(row);
                } else {
                    // Unlike the video group, each follow-up row for the same device repeats the
                    // device label next to the further fault id.
                    row = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
                    typeview = (TextView) row.findViewById(R.id.base_info_type);
                    nameview = (TextView) row.findViewById(R.id.base_info_name);
                    valueview = (TextView) row.findViewById(R.id.base_info_value);
                    int index = (type_index & 0x0F);
                    int type = type_index >> 4;
                    if (type == 0) {
                        String value = MyApp.newInstance().getResources().getString(R.string.hard_disk);
                        nameview.setText(value + " " + (index + 1));
                        valueview.setText(getFaultResourceId(integer));
                    } else if (type == 2) {
                        String value = MyApp.newInstance().getResources().getString(R.string.sd_card);
                        nameview.setText(value + " " + (index + 1));
                        valueview.setText(getFaultResourceId(integer));
                    } else if (type == 1) {
                        String value = MyApp.newInstance().getResources().getString(R.string.flash_card);
                        nameview.setText(value + " " + (index + 1));
                        valueview.setText(getFaultResourceId(integer));
                    }
                    lineRowsTemp.add(row);
                }
            }
        }
        rows.addAll(lineRowsTemp);
    }

    private void setGpsFualt(List<View> rows) {
        List<View> lineRowsTemp = new ArrayList<>();
        boolean isFirst = true;

        // One row per id in the set, with an empty name column; the GPS heading is set on the
        // first row only.
        for (Integer fualt : mGpsSet) {
            TableRow row = (TableRow) LayoutInflater.from(MyApp.newInstance()).inflate(R.layout.device_profile_base_info_item, null, false);
            TextView typeview = (TextView) row.findViewById(R.id.base_info_type);
            TextView nameview = (TextView) row.findViewById(R.id.base_info_name);
            TextView valueview = (TextView) row.findViewById(R.id.base_info_value);
            if (isFirst) {
                typeview.setText(R.string.gps_fault);
                isFirst = false;
            }
            nameview.setText("");
            valueview.setText(getFaultResourceId(fualt));
            lineRowsTemp.add(row);
        }
        rows.addAll(lineRowsTemp);
    }

    /**
     * Returns the positions of the set bits among the lowest 32, in ascending order; e.g. 0b1010
     * yields [1, 3]. Higher bits of the long are not examined.
     */
    private List<Integer> bit2DeviceList(long v) {
        List<Integer> result = new ArrayList<>();
        for (int i = 0; i < 32; i++) {
            if (((v >> i) & 0x01) == 0x01) {
                result.add(i);
            }
        }
        return result;
    }

    /**
     * Maps fault ids 1 to 8 to their own strings; any other id, including zero and negatives,
     * falls back to the unknown string, as the class comment requires.
     */
    protected int getFaultResourceId(int faultId) {
        int result;
        switch (faultId) {
            case 1:
                result = R.string.fault_1;
                break;
            case 2:
                result = R.string.fault_2;
                break;
            case 3:
                result = R.string.fault_3;
                break;
            case 4:
                result = R.string.fault_4;
                break;
            case 5:
                result = R.string.fault_5;
                break;
            case 6:
                result = R.string.fault_6;
                break;
            case 7:
                result = R.string.fault_7;
                break;
            case 8:
                result = R.string.fault_8;
                break;
            default:
                result = R.string.unknown;
        }
        return result;
    }

    @Override
    public void childClear() {

    }

    @Override
    public int getTabTitleResId() {
        return R.string.history_fault;
    }
}
