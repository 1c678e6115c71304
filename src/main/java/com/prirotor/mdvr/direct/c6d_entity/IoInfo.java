/*
 * Turns one IO channel reading into two display rows, status first and then usage.
 * getItemInfosList resets the row list and chains buildIoStatus and buildIoName, each appending
 * one ItemInfo and returning this. Status and usage come from the IoInfo in args[0], while the row
 * label depends on the receiver's own ioLength.
 */
package com.prirotor.mdvr.direct.c6d_entity;

import com.google.gson.annotations.SerializedName;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.entity.ItemInfo;
import com.prirotor.mdvr.direct.entity.ModuleInfo;
import com.prirotor.mdvr.direct.util.TypeUtils;

import java.util.ArrayList;
import java.util.List;

public class IoInfo extends ModuleInfo {
	private static final int LOW = 0;

	private static final int HIGTH = 1;

	private static final int OPEN_CIRCUIT = 2;

	private static final int CLOSED_CIRCUIT = 3;

	@SerializedName("SNO")
	private int sNo;

	@SerializedName("NAME")
	private String ioName;

	@SerializedName("STATUS")
	private int ioStatus;
	@SerializedName("USG")
	private int use;

	private int ioLength;

	public void setIoName(String ioName) {
		this.ioName = ioName;
	}

	public void setIoStatus(int ioStatus) {
		this.ioStatus = ioStatus;
	}

	public int getsNo() {
		return sNo;
	}

	public void setIoLength(int ioLength) {
		this.ioLength = ioLength;
	}

    private List<ItemInfo> itemInfosList;

	@Override
	public List<ItemInfo> getItemInfosList(Object... args) {
		IoInfo ioInfo = (IoInfo) args[0];
		itemInfosList = new ArrayList<ItemInfo>();
		buildIoStatus(ioInfo, ioInfo.sNo).buildIoName(ioInfo);
        return itemInfosList;}

	private IoInfo buildIoStatus(IoInfo ioInfo, int sNo) {
		ItemInfo io = new ItemInfo();
		// ioLength comes from this object, not from ioInfo: 1 gives the generic IO label, and
		// anything else labels the row by number, e.g. sNo 3 gives "IO 3".
		if (1 == ioLength) {
			io.setTypeId(R.string.device_module_io);
		} else {
			io.setTypeId(-1);
			io.setType("IO " + sNo);
		}
		io.setNameId(R.string.device_module_io_status);
		// Only status 0 (LOW) is white; every other code, known or not, is red_light.
		io.setColorId(ioInfo.ioStatus == 0 ? R.color.white
				: R.color.red_light);
		io.setValueId(getIoStatusId(ioInfo.ioStatus));
		itemInfosList.add(io);
		return this;
	}

	private IoInfo buildIoName(IoInfo ioInfo) {
		ItemInfo io = new ItemInfo();
		io.setNameId(R.string.device_module_io_user);
		io.setValueId(-1);
		// Unlike the status row, use 0 is red_light and any other value is white.
		io.setColorId(ioInfo.use == 0 ? R.color.red_light
				: R.color.white);
		io.setValueId(TypeUtils.getIOUseResourceId(ioInfo.use));
		itemInfosList.add(io);
		return this;
	}

	private int getIoStatusId(int ioStatus) {
		switch (ioStatus) {
		case LOW:
			return R.string.io_status_status_low;
		case HIGTH:
			return R.string.io_status_status_hight;
		case OPEN_CIRCUIT:
			return R.string.io_status_status_open_circuit;
		case CLOSED_CIRCUIT:
			return R.string.io_status_status_closed_circuit;
		}
		// Codes outside 0 to 3, e.g. 7 or -1, fall back to the not-acquired text.
		return R.string.io_status_status_not_acquired;
	}
}
